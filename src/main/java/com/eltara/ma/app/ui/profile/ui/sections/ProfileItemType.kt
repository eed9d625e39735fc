/*
 * Identifies each profile screen entry, logout included, for click handling.
 */
package com.eltara.ma.app.ui.profile.ui.sections

enum class ProfileItemType { NAME, PHONE, EMAIL, LANGUAGE, PASSWORD, ADDRESS, SETTINGS, SHARE_APP, CGU, LOGOUT }
