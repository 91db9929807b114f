package androidx.lifecycle

/** The view model LifecycleLambda mode 0 creates. */
class SavedStateHandlesViewModel : ViewModel()
