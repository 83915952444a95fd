/*
 * Passes a PreferenceActivity's content, menu, title and lifecycle calls through one
 * AppCompatDelegate, so an AppCompat toolbar can serve as its action bar. The delegate is created
 * lazily on first use, bound to this activity, with no callback.
 */
package com.dorvodor.photographertools.common

import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceActivity
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar

/**
 * A PreferenceActivity with the AppCompat action bar: an AppCompatDelegate takes the activity's
 * content views, toolbar, title and menu, so the settings screens look like the app's others.
 */
abstract class AppCompatPreferenceActivity : PreferenceActivity() {
    private val delegate: AppCompatDelegate by lazy { AppCompatDelegate.create(this, null) }

    val supportActionBar: ActionBar?
        get() = delegate.supportActionBar

    fun setSupportActionBar(toolbar: Toolbar?) = delegate.setSupportActionBar(toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        // installViewFactory and the delegate's onCreate run before super.onCreate, so the
        // AppCompat view factory is in place before the framework creates any views.
        delegate.installViewFactory()
        delegate.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // After onCreate, each lifecycle hook calls super first and then the delegate, here and in
        // resume, configuration change, stop and destroy.
        delegate.onPostCreate(savedInstanceState)
    }

    /**
     * Menus that subclasses inflate use the delegate's inflater, so menu resources are read
     * through AppCompat.
     */
    override fun getMenuInflater(): MenuInflater = delegate.menuInflater

    /**
     * Every setContentView and addContentView goes to the delegate, so the views go into the
     * delegate's content area beneath its toolbar.
     */
    override fun setContentView(layoutResID: Int) = delegate.setContentView(layoutResID)

    override fun setContentView(view: View) = delegate.setContentView(view)

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) = delegate.setContentView(view, params)

    override fun addContentView(view: View, params: ViewGroup.LayoutParams) = delegate.addContentView(view, params)

    override fun onPostResume() {
        super.onPostResume()
        delegate.onPostResume()
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        // The title is passed to the delegate as well, so the AppCompat action bar shows it.
        delegate.setTitle(title)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        delegate.onConfigurationChanged(newConfig)
    }

    override fun onStop() {
        super.onStop()
        delegate.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate.onDestroy()
    }

    /**
     * Menu invalidation goes to the delegate, which rebuilds the AppCompat action bar's menu.
     */
    override fun invalidateOptionsMenu() = delegate.invalidateOptionsMenu()
}
