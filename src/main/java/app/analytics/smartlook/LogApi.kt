/*
 * Keeps an s5_2 instance privately and adds no members of its own.
 */
package app.analytics.smartlook

import com.smartlook.s5_2

class LogApi(private val api: s5_2) {

}
