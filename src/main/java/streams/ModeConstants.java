package streams;

import app.binding.parts.FolderNameFocusListener;

/**
 * Two shared instances that differ only by the constructor argument, 1 or 2.
 */
public abstract class ModeConstants {
   public static final FolderNameFocusListener MODE_FIRST = new FolderNameFocusListener(1);
   public static final FolderNameFocusListener MODE_SECOND = new FolderNameFocusListener(2);
}
