/*
 * Shows a five-page onboarding ViewPager that mixes intro pages with ad fragments. It moves
 * forward when goToNextPage is called and leaves for SplashActivity through finishOnboarding.
 * onCreate must run before either method, because both read the lateinit viewpager or start the
 * next screen from a fully built activity. Each step is logged as a Firebase Analytics event.
 */
package com.calculator.hidevideo.hidephoto.onboarding2

import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.app.AppCompatActivity
import app.binding.parts.DispatchRunnable
import model.LanguageItem
import com.calculator.hidevideo.hidephoto.R
import com.calculator.hidevideo.hidephoto.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.onboarding.OnboardingAdFragment
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.PageChangeListener
import kotlin.jvm.internal.Ref
import prefs.PrefsManager

class OnBoardingActivitiy2 : AppCompatActivity() {

    lateinit var viewpager: ViewPager
    lateinit var adapter: OnboardingPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved language is applied before setContentView, so that call happens before the
        // layout is inflated; with none stored, the language step is skipped.
        val languageItem = PrefsManager.getInstance().get(LanguageItem::class.java, "CAL_LANG") as LanguageItem?
        if (languageItem != null) {
            app.ui.ScreenHelper.applyLanguage(languageItem.code, resources)
        }
        setContentView(R.layout.onboarding_activity)
        viewpager = findViewById(R.id.slider)
        adapter = OnboardingPagerAdapter(supportFragmentManager)

        // Pages are added in order and alternate: index 0, OnboardingAdFragment with param1 0, index
        // 1, OnboardingAdFragment with param1 1, index 2. That gives five pages, positions 0 to 4.
        adapter.addFragment(app.ui.ScreenHelper.newOnboardingPage(0), "Home")
        adapter.addFragment(OnboardingAdFragment().apply {
            arguments = Bundle().apply {
                putInt("param1", 0)
            }
        }, "Profile")

        adapter.addFragment(app.ui.ScreenHelper.newOnboardingPage(1), "Home")
        adapter.addFragment(OnboardingAdFragment().apply {
            arguments = Bundle().apply {
                putInt("param1", 1)
            }
        }, "Profile")

        adapter.addFragment(app.ui.ScreenHelper.newOnboardingPage(2), "Home")

        viewpager.adapter = adapter
        val pageChangeListener = PageChangeListener(this)
        viewpager.addOnPageChangeListener(pageChangeListener)
        // Posted to the pager's message queue, so it runs after onCreate returns. The listener is
        // handed over wrapped in a Kotlin Ref holder.
        viewpager.post(DispatchRunnable(5, Ref.ObjectRef<PageChangeListener>().apply { element = pageChangeListener }, this))

        FirebaseAnalytics.getInstance(this).logEvent("intro_page_e13_onCreate", null)
    }

    fun goToNextPage() {
        // The event name carries the position being left; for example, moving from page 2 to page
        // 3 logs "intro_page_e13_nextAction_2".
        FirebaseAnalytics.getInstance(this).logEvent("intro_page_e13_nextAction_" + viewpager.getCurrentItem(), null)
        // With five pages the check passes at every position from 0 to 4. From position 4 it asks
        // for 5, which ViewPager clamps to the last page.
        if (viewpager.getCurrentItem() < adapter.fragments.size) {
            viewpager.setCurrentItem(viewpager.getCurrentItem() + 1)
        }
    }

    fun finishOnboarding() {
        // Starts the splash screen with the extra "pass" set to true, then finishes this activity
        // so it leaves the back stack. finish only marks the activity to close, so the event below
        // is still logged.
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("pass", true)
       startActivity(intent)
        finish()

        FirebaseAnalytics.getInstance(this).logEvent("intro_page_e13_startAction", null)
    }
}
