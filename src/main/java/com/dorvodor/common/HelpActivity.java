/*
 * Base help screen: onCreate inflates the layout and title given to the constructor, fills the
 * optional home-page and content views from the two abstract hooks, and passes view ids to
 * app-info helpers. If the layout has a bottom view, a listener on the ResponsiveScrollView slides
 * it out on downward scrolls and back in on upward ones, and the animating flag allows one slide
 * at a time. Configuration changes reapply the locale stored under LANGUAGE_KEY.
 */
package com.dorvodor.common;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppHelper;
import app.common.AppInfo;
import app.common.UpdateChecker;
import app.resources2.AnimRes;
import app.resources2.StringIds;
import com.dorvodor.photographertools.common.R;

public abstract class HelpActivity extends AppCompatActivity
{
    private int layoutRes;

    private int titleRes;

    /**
     * Uses the shared help layout and help title; a subclass with its own layout calls the two-id
     * constructor instead.
     */
    public HelpActivity()
    {
        this(R.layout.help, StringIds.action_help);
    }

    public HelpActivity(final int layoutRes, final int titleRes)
    {
        this.layoutRes = layoutRes;
        this.titleRes = titleRes;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Runs after the superclass has applied the change, then hands the default shared
        // preferences and LANGUAGE_KEY to AppHelper.applyStoredLocale.
        AppHelper.applyStoredLocale(this, PreferenceManager.getDefaultSharedPreferences(this), HelpActivity.LANGUAGE_KEY);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        setTitle(titleRes);

        // The home-page row keeps its layout-defined state unless a URL is returned and a
        // home_page view exists. The click handler calls getHomePageUrl again, so a click opens
        // whatever that method returns at click time.
        if (getHomePageUrl() != null)
        {
            final TextView homePage = findViewById(R.id.home_page);
            if (homePage != null)
            {
                homePage.setText(getHomePageUrl());
                homePage.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getHomePageUrl()));
                        startActivity(intent);
                    }
                });
                homePage.setVisibility(View.VISIBLE);
            }
        }

        final TextView content = findViewById(R.id.content);
        if (content != null)
        {
            content.setText(getContent());
        }

        AppInfo.setAppName(this, R.id.application);
        AppInfo.setVersionText(this, R.id.version, StringIds.version);
        UpdateChecker.Companion.setupCheckButton(this, R.id.check_version, StringIds.button_check_update);
        AppInfo.setCopyrightYear(this, R.id.copyright, StringIds.velnotra_copyright);

        final View bottom = findViewById(R.id.bottom);
        if (bottom != null)
        {
            final ResponsiveScrollView scroller = findViewById(R.id.scroller);
            scroller.setOnScrollListener(new ResponsiveScrollView.OnScrollListener()
            {
                @Override
                public void onScrollSettled(final ResponsiveScrollView vScrollView)
                {
                }

                @Override
                public void onScrolled(final ResponsiveScrollView vScrollView, final int vX, final int vY, final int vOldX, final int vOldY)
                {
                    // Negative offsets are skipped, and so is any change while a slide is running.
                    // Example: vOldY 120 to vY 150 is a downward scroll, so a VISIBLE bar starts
                    // hiding, and 150 to 130 shows it if it is GONE. Visibility flips only when an
                    // animation ends, so mid-slide the bar still reports its old state, and only
                    // the animating flag blocks a second slide.
                    if (!animating && vY >= 0 && vOldY >= 0)
                    {
                        if (vY > vOldY)
                        {
                            if (bottom.getVisibility() == View.VISIBLE)
                            {
                                animating = true;
                                hideWithSlideDown(bottom);
                            }
                        }
                        else if (vY < vOldY)
                        {
                            if (bottom.getVisibility() == View.GONE)
                            {
                                animating = true;
                                showWithSlideUp(bottom);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Set before a slide starts and cleared in onAnimationEnd; while it is true, scroll events
     * start nothing.
     */
    private transient boolean animating = false;

    private void showWithSlideUp(final View view)
    {
        final Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.slide_up);
        animationFadeIn.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(final Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(final Animation animation)
            {
                view.setVisibility(View.VISIBLE);
                animating = false;
            }

            @Override
            public void onAnimationRepeat(final Animation animation)
            {
            }
        });
        view.startAnimation(animationFadeIn);
    }

    private void hideWithSlideDown(final View view)
    {
        final Animation animationFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.slide_down);
        animationFadeOut.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(final Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(final Animation animation)
            {
                // GONE is set only after the slide-down has played, and clearing animating lets
                // the next upward scroll bring the bar back.
                view.setVisibility(View.GONE);
                animating = false;
            }

            @Override
            public void onAnimationRepeat(final Animation animation)
            {
            }
        });
        view.startAnimation(animationFadeOut);
    }

    /**
     * Supplies the text for the content view; it is called only when the layout contains that
     * view.
     */
    public abstract CharSequence getContent();

    /**
     * Returning null leaves the home-page row untouched; otherwise the string is shown as text and
     * parsed into the ACTION_VIEW link.
     */
    protected abstract String getHomePageUrl();

    private static final String LANGUAGE_KEY = "language"; //$NON-NLS-1$
}
