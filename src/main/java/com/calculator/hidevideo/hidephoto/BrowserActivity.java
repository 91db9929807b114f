/*
 * In-app web browser shown behind the shared lock overlay. onCreate builds the view binding by
 * hand and throws if any required view is missing. It then configures the WebView, attaches the
 * search bar's suggestion adapter and listeners, and opens the Google home page. searchAndLoad
 * turns whatever is typed in the search bar into a URL, writes that URL back into the bar and
 * loads it. lockNow and unlockNow only show or hide the lock overlay. The back button walks the
 * WebView history before it leaves the activity.
 */
package com.calculator.hidevideo.hidephoto;

import androidx.viewbinding.ViewBindings;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.layouts.ActivityBrowserBinding;
import com.calculator.hidevideo.hidephoto.adapter.StringFilterAdapter;

public class BrowserActivity extends BaseLockActivity implements View.OnClickListener {
    public ActivityBrowserBinding binding;

    public static void searchAndLoad(BrowserActivity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        View currentFocus = activity.getCurrentFocus();
        // hideSoftInputFromWindow reads a window token from a view. When nothing has focus, a new
        // View is created so that currentFocus is never null when its token is read.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        // Input that is not a URL is turned into a Google search
        if (!Patterns.WEB_URL.matcher(((AutoCompleteTextView) activity.binding.searchBar).getText()).matches()) {
            ((AutoCompleteTextView) activity.binding.searchBar).setText("https://www.google.com/search?q=" + Uri.encode(((AutoCompleteTextView) activity.binding.searchBar).getText().toString()));
        }
        // An address typed without a scheme (example.com) does not load; it is opened over https.
        if (!((AutoCompleteTextView) activity.binding.searchBar).getText().toString().contains("://")) {
            ((AutoCompleteTextView) activity.binding.searchBar).setText("https://" + ((AutoCompleteTextView) activity.binding.searchBar).getText());
        }
        ((WebView) activity.binding.webView).loadUrl(((AutoCompleteTextView) activity.binding.searchBar).getText().toString());
    }

    /**
     * The lock overlay is made visible on top of the page. Hiding it again is left to unlockNow.
     */
    @Override
    public final void lockNow() {
        ((app.ui.binding.LockLayoutBinding) this.binding.lockScreen).getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * GONE takes the overlay out of the layout entirely rather than leaving an invisible view that
     * still takes up space.
     */
    @Override
    public final void unlockNow() {
        ((app.ui.binding.LockLayoutBinding) this.binding.lockScreen).getRoot().setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. Its root gets real layout parameters only once
        // it is passed to setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_browser, null, false);
        // missingId always holds the ID being looked up right now. Each successful lookup advances
        // it, so the exception at the end names the first view that was not found.
        int missingId = R.id.browser_toolbar;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.browser_toolbar);
        if (relativeLayout != null) {
            missingId = R.id.btn_home;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_home);
            if (imageView != null) {
                missingId = R.id.btn_search;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_search);
                if (imageView2 != null) {
                    missingId = R.id.btn_search_cancel;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_search_cancel);
                    if (imageView3 != null) {
                        missingId = R.id.btn_settings;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_settings);
                        if (imageView4 != null) {
                            missingId = R.id.et_search_bar;
                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.et_search_bar);
                            if (autoCompleteTextView != null) {
                                missingId = R.id.lockScreen;
                                View lockScreenView = ViewBindings.findChildViewById(inflate, R.id.lockScreen);
                                if (lockScreenView != null) {
                                    // The included lock layout gets its own binding, which is
                                    // stored inside the activity binding as lockScreen.
                                    app.ui.binding.LockLayoutBinding lockScreenBinding = app.ui.binding.LockLayoutBinding.bind(lockScreenView);
                                    missingId = R.id.simpleWebView;
                                    WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.simpleWebView);
                                    if (webView != null) {
                                        LinearLayout linearLayout = (LinearLayout) inflate;
                                        // All views were found. The root is cast to LinearLayout,
                                        // so the layout's root element must be of that type.
                                        this.binding = new ActivityBrowserBinding(linearLayout, relativeLayout, imageView, imageView2, imageView3, imageView4, autoCompleteTextView, lockScreenBinding, webView, 1);
                                        setContentView(linearLayout);
                                        ((WebView) this.binding.webView).getSettings().setJavaScriptEnabled(true);
                                        ((WebView) this.binding.webView).getSettings().setDomStorageEnabled(true);
                                        ((WebView) this.binding.webView).getSettings().setAllowUniversalAccessFromFileURLs(false);
                                        ((WebView) this.binding.webView).getSettings().setAllowFileAccessFromFileURLs(false);
                                        ((WebView) this.binding.webView).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                        // The adapter starts with an empty suggestion list. Its
                                        // items and context fields are assigned directly after
                                        // construction.
                                        StringFilterAdapter stringFilterAdapter = new StringFilterAdapter(this, android.R.layout.simple_list_item_1);
                                        stringFilterAdapter.items = new ArrayList<>();
                                        stringFilterAdapter.context = this;
                                        ((AutoCompleteTextView) this.binding.searchBar).setAdapter(stringFilterAdapter);
                                        ((AutoCompleteTextView) this.binding.searchBar).setOnFocusChangeListener(new BrowserFocusListener(this, 0));
                                        ((AutoCompleteTextView) this.binding.searchBar).setOnKeyListener(new BrowserEnterKeyListener(this));
                                        ((AutoCompleteTextView) this.binding.searchBar).setOnItemClickListener(new BrowserSuggestionClickListener(this, 0));
                                        ((ImageView) this.binding.btnHome).setOnClickListener(this);
                                        ((WebView) this.binding.webView).clearHistory();
                                        ((WebView) this.binding.webView).loadUrl("https://www.google.com");
                                        ((WebView) this.binding.webView).setWebViewClient(new BrowserWebViewClient(this));
                                        ((AutoCompleteTextView) this.binding.searchBar).setOnFocusChangeListener(new BrowserFocusListener(this, 1));
                                        ((AutoCompleteTextView) this.binding.searchBar).requestFocus();
                                        // A second binding is created on the same lock-overlay
                                        // root that binding.lockScreen already holds, and that
                                        // binding is handed to initLockScreen.
                                        initLockScreen(app.ui.binding.LockLayoutBinding.bind(((app.ui.binding.LockLayoutBinding) this.binding.lockScreen).getRoot()));
                                        // Returning here skips the throw. The throw is reached
                                        // only when one of the lookups returns null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full resource name of the missing ID, so the message shows
        // which view, for example simpleWebView, is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // An index above 0 means an earlier page exists in this WebView, so back goes to that
        // page. At index 0, back falls through to the normal activity behavior.
        if (((WebView) this.binding.webView).copyBackForwardList().getCurrentIndex() > 0) {
            ((WebView) this.binding.webView).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the home button is handled here. Clicks from any other view that uses this listener
        // do nothing.
        int id = view.getId();
        if (id == R.id.btn_home) {
            ((WebView) binding.webView).clearHistory();
            ((WebView) this.binding.webView).loadUrl("https://www.google.com");
        }
    }
}
