/*
 * A timer task that ends the whole process with exit status -1 when it fires.
 */
package com.dorvodor.photographertools.common

import java.util.TimerTask

class ExitAfterTimeoutTask : TimerTask() {
    override fun run() {
        System.exit(-1)
    }
}
