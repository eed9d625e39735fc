/*
 * Bundles one wireframe frame with its frame statistics.
 */
package app.wireframe.stats

import com.smartlook.sdk.wireframe.model.Wireframe

import framestats.FrameStats

data class FrameData(
    val frame: Wireframe.Frame,
    val stats:FrameStats
)
