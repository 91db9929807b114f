/*
 * Checks where the splash screen leads once its delay has passed. A plain launch goes to the
 * language screen, and a launch with the boolean extra "pass" set to true goes to the vault's main
 * screen. Both tests use startSplash, which builds the activity, checks that nothing has started
 * yet, advances virtual time by exactly SPLASH_DELAY_MS and returns the intent the splash then
 * fired.
 */
package com.calculator.hidevideo.hidephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent startSplash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Until the main looper is advanced, no activity may start, so navigation must wait for
        // the delay rather than happen during setup.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The delay runs out; no ad fills, so the close callback opens the next screen at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        // The splash must finish itself so it does not stay on the back stack behind the next
        // screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launchOpensLanguageScreen() {
        Intent next = startSplash(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterOnboardingOpensVault() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("pass", true);
        Intent next = startSplash(intent);
        // The expected screen is given as a fully qualified name string, not a class literal.
        assertEquals("com.calculator.hidevideo.hidephoto.MainActivity", next.getComponent().getClassName());
    }
}
