/*
 * Supplies the calling thread's ThreadLocalRandom as the Random. That instance belongs to its
 * thread, so each thread should call createRandom() itself rather than share one result.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.platform.RandomSourceBase;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override // app.platform.RandomSourceBase
    public final Random createRandom() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandomCurrent, "current()");
        return threadLocalRandomCurrent;
    }
}
