/*
 * Lifecycle observer that, when its owner is destroyed, calls BindingCleaner.clear with both
 * arguments null.
 */
package com.torvefen.commons.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import binding.BindingCleaner

internal class FragmentViewBindingDelegateObserver : DefaultLifecycleObserver {
  override fun onDestroy(owner: LifecycleOwner) = BindingCleaner.clear(null, null)
}
