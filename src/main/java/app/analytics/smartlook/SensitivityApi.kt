/*
 * Keeps an sd_2 instance privately and adds no members of its own.
 */
package app.analytics.smartlook

import com.smartlook.sd_2

class SensitivityApi(private val api: sd_2)
