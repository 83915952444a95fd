/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package com.dorvodor.orientation;

public interface SensorListener {
}
