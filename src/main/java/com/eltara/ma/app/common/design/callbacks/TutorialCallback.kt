/*
 * Serializable hook that receives a link string whenever onLinkClicked is invoked.
 */
package com.eltara.ma.app.common.design.callbacks

import java.io.Serializable

interface TutorialCallback : Serializable {
    fun onLinkClicked(link: String)
}
