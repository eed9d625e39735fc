/*
 * Keeps a td_2 instance privately and adds no members of its own.
 */
package app.analytics.smartlook

import com.smartlook.td_2

class SetupConfigurationApi(private val api: td_2)
