/*
 * Drops repeat callbacks for the same key inside a time window, using one process-wide map of the
 * last accepted time per key. It also wraps lambdas into Android listeners: the click wrapper
 * calls straight through, and the long-click wrapper vibrates only when the callback returns true
 * and vibration is enabled.
 */
package com.dorvodor.photographertools.common

import android.view.View
import app.common.AppHelper

object ClickThrottle {

    private var lastClickTimes = HashMap<String, Long>()

    /**
     * 节流点击事件。
     *
     * 在指定时间内，点击同一个 key 只会执行一次 callback
     *
     * @param key 按钮或view唯一标识
     * @param callback 点击的业务逻辑
     * @param seconds 间隔时长，单位：秒
     */
    fun throttle(key: String, seconds: Long, callback: () -> Unit) {
        val lastClickTime = lastClickTimes[key]
        val currentTime = System.currentTimeMillis()
        // The gap must be strictly greater than the window: with seconds = 2 and a last run at
        // 1000 ms, a click at 3000 ms is dropped and one at 3001 ms runs.
        if (lastClickTime == null || currentTime - lastClickTime > seconds * 1000) {
            callback()
            lastClickTimes[key] = currentTime
        }
    }

    fun createClickListener(callback: (View) -> Unit): View.OnClickListener {
        return View.OnClickListener {
            invokeClick(callback, it)
        }
    }

    fun createLongClickListener(callback: (View) -> Boolean): View.OnLongClickListener {
        return View.OnLongClickListener {
            invokeLongClick(callback, it)
        }
    }

    private fun invokeClick(callback: (View) -> Unit, view: View) {
        callback.invoke(view)
    }

    private fun invokeLongClick(callback: (View) -> Boolean, view: View): Boolean {
        val result = callback(view)
        if (result && MainActivity.isVibrationEnabled()) {
            AppHelper.vibrate(view.context)
        }
        return result
    }
}
