/*
 * Checks BrowserActivity's address bar, back key and home button against Robolectric's shadow
 * WebView. open() builds the activity, finds the web view and bar, and records the start page.
 * typeAndEnter records each later load the same way, so the shadow's history grows as a real
 * WebView's would and back navigation can be asserted.
 */
package com.calculator.hidevideo.hidephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private BrowserActivity activity;
    private WebView web;
    private AutoCompleteTextView bar;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        web = activity.findViewById(R.id.simpleWebView);
        bar = activity.findViewById(R.id.et_search_bar);
        // The start page is recorded so the history begins with one entry.
        loaded();
    }

    /** The shadow records loads but keeps no history; enter the last load as a WebView would. */
    private void loaded() {
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
    }

    private void typeAndEnter(String text) {
        bar.setText(text);
        // Only the key-down of Enter is sent, and the asserts below show that it is enough to
        // trigger a load.
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        loaded();
    }

    @Test
    public void addressLoadsAsUrlAndWordsAsSearch() {
        assertEquals("https://www.google.com", shadowOf(web).getLastLoadedUrl());

        typeAndEnter("example.com");
        assertEquals("https://example.com", shadowOf(web).getLastLoadedUrl());

        typeAndEnter("two words");
        // Text with a space is sent as a search, with the space encoded as %20.
        assertEquals("https://www.google.com/search?q=two%20words", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughHistoryAndHomeClearsIt() {
        typeAndEnter("example.com");
        typeAndEnter("https://example.org/page");

        // With three entries, back steps once to example.com and the activity stays open.
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals("https://example.com", web.getOriginalUrl());
        assertFalse(activity.isFinishing());

        // Home clears history and reloads the start page. After that load is recorded, back has
        // nowhere to go, so the goBack count stays 1 and the activity finishes.
        activity.findViewById(R.id.btn_home).performClick();
        loaded();
        assertTrue(shadowOf(web).wasClearHistoryCalled());
        assertEquals("https://www.google.com", shadowOf(web).getLastLoadedUrl());
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
