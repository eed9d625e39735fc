/*
 * Holds a thread-safe video usage count that callers can read or reset to zero, and logs each
 * reset.
 */
package app.video

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import logging.Logger

class VideoUsageControl(val executor: Executor) {

    val videoUsage = AtomicInteger(0)

    fun getUsageCount(): Int {
        return videoUsage.get()
    }

    fun resetUsage() {
        videoUsage.set(0)
        Logger.log("VideoUsageControl", "resetDirectly: mVideoUsage reset!")
    }
}
