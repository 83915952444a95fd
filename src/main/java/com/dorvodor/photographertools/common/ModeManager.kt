/*
 * Holds the current screen mode, starting at Map, and tells each registered listener about every
 * change, in registration order.
 */
package com.dorvodor.photographertools.common

import app.overlay.ScreenMode

/**
 * 模式管理器：统一管理和切换模式
 * 支持注册多个监听器，在模式切换时通知所有监听器
 * 使用示例:
 * ModeManager.addListener(this)
 * ModeManager.setMode(ScreenMode.Map)
 */
object ModeManager {

    // 保存已注册的监听器
    private val listeners = mutableListOf<ModeChangeListener>()

    /**
     * 注册监听器
     *
     * @param listener ModeChangeListener 实例
     */
    @JvmStatic
    fun addListener(listener: ModeChangeListener?) {
        listener?.let {
            // There is no duplicate check, so registering the same listener twice makes it receive
            // every notification twice.
            listeners.add(it)
        }
    }

    /**
     * 通知所有监听器模式已切换
     *
     * @param old 旧模式
     * @param new 新模式
     */
    private fun notifyModeChanged(old: ScreenMode, new: ScreenMode) {
        listeners.forEach { it.onModeChanged(old, new) }
    }

    /**
     * 通知所有监听器模式即将切换
     *
     * @param old 旧模式
     * @param new 新模式
     */
    private fun notifyModeChanging(old: ScreenMode, new: ScreenMode) {
        listeners.forEach { it.onModeChanging(old, new) }
    }

    private var currentMode : ScreenMode = ScreenMode.Map

    @JvmStatic
    fun getMode() = currentMode

    @JvmStatic
    fun isOfflineGrids() = currentMode == ScreenMode.OfflineGrids

    @JvmStatic
    fun setMode(mode: ScreenMode) {
        // Setting the same mode again notifies no one. During onModeChanging, getMode still
        // returns the old mode; during onModeChanged, it returns the new one.
        if (mode != currentMode) {
            val oldMode = currentMode
            notifyModeChanging(oldMode, mode)
            currentMode = mode
            notifyModeChanged(oldMode, mode)
        }
    }

}
