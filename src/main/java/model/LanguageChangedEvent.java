package model;

/**
 * EventBus event MyApplication posts each time the app comes to the foreground; open lockable
 * screens lock on it.
 */
public final class LanguageChangedEvent {
}
