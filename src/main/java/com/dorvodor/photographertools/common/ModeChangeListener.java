/*
 * Listener contract for screen mode switches: an implementer gets the same old and new ScreenMode
 * twice, once before the switch and once after it.
 */
package com.dorvodor.photographertools.common;

import app.overlay.ScreenMode;

/**
 * Told by ModeManager of each change of the main screen's mode: before it (onModeChanging) and after it
 * (onModeChanged), with the old and the new mode.
 */
public interface ModeChangeListener {
    public void onModeChanged(ScreenMode oldMode, ScreenMode newMode);
    public void onModeChanging(ScreenMode oldMode, ScreenMode newMode);
}
