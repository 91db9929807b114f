/*
 * Walks the app from launch through up to MAX_SCREENS screens and prints what each one shows; it
 * makes no assertions. launch resolves the launcher activity, creates the manifest providers, then
 * passes each returned intent back into show. show builds the activity, prints its visible texts
 * through printTexts, advances the main looper five seconds and returns the next started intent.
 * The walk stops when show returns null: a start that throws, a screen that opens nothing, or a
 * next intent with no explicit component.
 */
package com.calculator.hidevideo.hidephoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the launcher would: resolves the MAIN/LAUNCHER activity, starts it (Robolectric
 * has created MyApplication first), lets the main looper run, and prints each activity reached, the
 * texts it shows and the intent of the next screen, which it starts the way the system would.
 * Run: mvn -B -ntp test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Caps the walk at ten starts, so two screens that keep opening each other cannot loop
     * forever.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        System.out.println("[start] application: " + app.getClass().getName());
        // Providers are created before any activity is built, in the same order Android follows at
        // process start.
        installProviders(app);
        if (launcher == null) {
            System.out.println("[start] no MAIN/LAUNCHER activity in the manifest");
            return;
        }
        // The resolved component makes the intent explicit, which show needs because it loads the
        // class from getComponent(). NEW_TASK matches a start from outside any activity.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            intent = show(intent);
        }
    }

    // What Android does at process start and Robolectric leaves out: create the manifest's providers
    // (here androidx.startup's, which attaches ProcessLifecycleOwner).
    @SuppressWarnings("unchecked")
    private static void installProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        // providers is null when the manifest declares none, so there is nothing to create.
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            // Each provider class is loaded by its manifest name and created with its manifest
            // ProviderInfo. A class that cannot be found throws out of launch and fails the test.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            System.out.println("[start] provider: " + provider.name);
        }
    }

    // Starts the activity of the intent, runs the looper, prints it; returns the next screen's intent.
    @SuppressWarnings("unchecked")
    private static Intent show(Intent intent) {
        System.out.println("[start] starting " + intent);
        Activity activity;
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible, so the printed
            // views are the ones a user first sees.
            activity = Robolectric.buildActivity(type, intent).setup().get();
        } catch (Throwable e) {
            System.out.println("[start] could not start " + intent.getComponent().getClassName() + ": " + e);
            return null;
        }
        System.out.println("[start] activity reached: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView(), "  ");
        try {
            // Five seconds of virtual time lets posted delays such as a splash timer run. An
            // exception from a posted task is only logged, and the activity is still checked for a
            // next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        } catch (Throwable e) {
            System.out.println("[start] " + activity.getClass().getSimpleName() + " failed while running: " + e.toString().replace('\n', ' '));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The language screen waits for input, so the walk accepts the current choice by clicking
        // frDone and then reads what that started.
        if (next == null && activity instanceof LanguageActivity) {
            System.out.println("[start] the user keeps the language and taps Done");
            activity.findViewById(R.id.frDone).performClick();
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("[start] " + activity.getClass().getSimpleName() + " opened no further screen"
                    + (activity.isFinishing() ? " and finished" : ""));
            return null;
        }
        System.out.println("[start] next screen: " + next + (activity.isFinishing() ? " (" + activity.getClass().getSimpleName() + " finished)" : ""));
        // An implicit intent, such as a link opened in another app, has no component to load, so
        // the walk ends there.
        return next.getComponent() == null ? null : next;
    }

    private static void printTexts(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so only text a
        // user could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are left out, and so are buttons and edit fields, which are
        // TextViews too, when they are empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[start] " + indent + "text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children get the same indent as their parent, so the output is a flat list, not
                // an outline.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
