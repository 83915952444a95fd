package com.dorvodor.photographertools.common.simulate

/** Whether the 3D scene draws its grid of azimuth and altitude lines. */
class GridSettings(val enabled: Boolean = true)
