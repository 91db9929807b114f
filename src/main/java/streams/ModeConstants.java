/*
 * Holds two shared ModeToken instances, built with 1 and 2.
 */
package streams;

import app.binding.parts.ModeToken;

public abstract class ModeConstants {
   public static final ModeToken MODE_FIRST = new ModeToken(1);
   public static final ModeToken MODE_SECOND = new ModeToken(2);
}
