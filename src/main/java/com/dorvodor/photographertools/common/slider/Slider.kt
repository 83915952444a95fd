package com.dorvodor.photographertools.common.slider

/** A slider over values of T ([DraggableSlider] is one over a Calendar); nothing calls a member through it. */
interface Slider<T>
