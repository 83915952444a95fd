package callback

import app.common.DeviceOrientation

/** What a sensor orientation reader hands on: pitch, roll (degrees) and the device's orientation. */
typealias ReverseGeocodeCallback = (Float, Float, DeviceOrientation) -> Unit
