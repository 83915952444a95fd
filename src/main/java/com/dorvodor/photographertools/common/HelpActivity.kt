/*
 * Base screen for help pages. It inflates a layout, sets a title and a toolbar with an up button,
 * then fills the optional home-page link, the content text and the app info fields; subclasses
 * supply the URL and the content. When the layout has a bottom view, scrolling down slides that
 * view out and scrolling up slides it back. The shared animating flag allows one slide animation
 * at a time.
 */
package com.dorvodor.photographertools.common

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.common.AppHelper
import app.common.AppInfo
import app.common.UpdateChecker
import app.resources2.AnimRes
import app.resources2.StringIds
import com.solriza.common.ResponsiveScrollView

abstract class HelpActivity(@LayoutRes private val layout: Int = R.layout.help, @StringRes private val title: Int = StringIds.action_help) : AppCompatActivity() {

    /**
     * True from the start of a slide animation until its end listener clears it. While it is set,
     * scroll events cannot start another slide.
     */
    @Transient
    private var animating = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The stored locale under the "language" key is applied again after every configuration
        // change.
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        AppHelper.applyStoredLocale(this, preferences, "language")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The locale is applied before setContentView and setTitle run.
        AppHelper.applyStoredLocale(this, preferences, "language")

        setContentView(layout);
        setTitle(title);

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)

        // setup listeners
        if (getHomePageUrl() != null) {
            // The link is shown only when the URL is non-null and the layout has a home_page view.
            // A click opens the URL with ACTION_VIEW.
            findViewById<TextView>(R.id.home_page)?.let { homePage ->
                homePage.text = getHomePageUrl()
                homePage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val homePageIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getHomePageUrl()))
                        startActivity(homePageIntent)
                    }
                })
                homePage.visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.content)?.let { content ->
            content.text = getContentText()
        }
        AppInfo.setAppName(this, R.id.application)
        AppInfo.setVersionText(this, R.id.version, StringIds.version)
        UpdateChecker.setupCheckButton(this, R.id.check_version, StringIds.button_check_update)
        AppInfo.setCopyrightYear(this, R.id.copyright, StringIds.velnotra_copyright)

        val bottom: View? = findViewById<View>(R.id.bottom)
        if (bottom != null) {
            // Any layout that has a bottom view must also have a scroller view: the result goes
            // into a non-null type, so a missing scroller throws here.
            val scroller: ResponsiveScrollView = findViewById<ResponsiveScrollView>(R.id.scroller)
            val scrollListener = object : ResponsiveScrollView.OnScrollListener {
                override fun onScrollIdle(v: ResponsiveScrollView) {
                }

                override fun onScrolled(v: ResponsiveScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // Negative scroll positions are ignored. A scroll that does not change Y
                    // starts nothing. For example, a move from 100 to 140 hides a visible bar, and
                    // a move from 140 to 90 shows a hidden one.
                    if (!animating && scrollY >= 0 && oldScrollY >= 0) {
                        if (scrollY > oldScrollY) {
                            // The visibility checks prevent repeats. Visibility changes only when
                            // an animation ends, so during a slide the bar keeps its old state,
                            // and the animating flag blocks new slides.
                            if (bottom.visibility == View.VISIBLE) {
                                animating = true
                                animateSlideDown(bottom)
                            }
                        } else if (scrollY < oldScrollY) {
                            if (bottom.visibility == View.GONE) {
                                animating = true
                                animateSlideUp(bottom)
                            }
                        }
                    }
                }

            }
            scroller.onScrollListener = scrollListener
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's up button is handled here, and it acts like back. All other items
        // return false without calling super.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return false
    }

    /**
     * Plays the slide-down animation. The view becomes GONE only at the end, and then the
     * animating flag is cleared so the next scroll can start another slide.
     */
    private fun animateSlideDown(target: View) {
        val anim = AnimationUtils.loadAnimation(applicationContext, AnimRes.slide_down)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                target.visibility = View.GONE;
                animating = false;
            }
        })
        target.startAnimation(anim)
    }

    /**
     * Makes the view VISIBLE when the slide-up animation ends, then clears the animating flag.
     * Until then the view stays GONE.
     */
    private fun animateSlideUp(target: View) {
        val anim = AnimationUtils.loadAnimation(applicationContext, AnimRes.slide_up)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                target.visibility = View.VISIBLE;
                animating = false;
            }
        })
        target.startAnimation(anim)
    }

    /**
     * A null URL keeps the home-page link hidden. This method is called again for the link text
     * and when the link is clicked.
     */
    protected abstract fun getHomePageUrl() : String?
    abstract fun getContentText() : CharSequence
}
