package app.platform;

import java.util.Random;

/**
 * A random source that hands out a java.util.Random made by the subclass.
 */
public abstract class RandomSourceBase {
    /**
     * The subclass decides whether each call returns a new or a shared Random.
     */
    public abstract Random createRandom();
}
