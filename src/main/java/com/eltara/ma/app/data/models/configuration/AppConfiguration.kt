/*
 * Holds the app's whole remote configuration as one Gson-mapped, Serializable object. It covers
 * language lists and message maps, the tutorial, services, carousel, tab bar, shortcuts, versions
 * and timing settings. Each JSON key is fixed by @SerializedName, so renaming a property does not
 * change parsing.
 */
package com.eltara.ma.app.data.models.configuration

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several parameters have no default, so Kotlin emits no no-arg constructor and Gson builds
 * instances without running one. As a result, a key missing from the JSON leaves its field null,
 * even scrollDuration with its 4 or dataHash with its non-null type.
 */
data class AppConfiguration(
    @SerializedName("appLanguagesList")
    var appLanguagesList: List<LanguageList>?=emptyList(),
    @SerializedName("appTutorial")
    var appTutorial: AppTutorial?= AppTutorial(),
    @SerializedName("appLanguagesData")
    var appLanguagesData: Map<String?, MessageVariant?>,
    @SerializedName("appErrorMessages")
    var appErrorMessages: Map<String?, MessageVariant?>,
    @SerializedName("appInfoMessages")
    var appInfoMessages: Map<String?, MessageVariant?>,
    @SerializedName("pwdConfig")
    var pwdConfig: String? = "",
    @SerializedName("services")
    var services: List<Service>? = emptyList(),
    @SerializedName("carousel")
    var carousel: List<Carousel>? = emptyList(),
    @SerializedName("dataHash")
    var dataHash: String,
    @SerializedName("otpDurationDTO")
    var otpDurationDTO: OtpDuration? = OtpDuration(),
    @SerializedName("rafraichissementDTO")
    var rafraichissementDTO: RafraichissementDTO? = RafraichissementDTO(),
    @SerializedName("scrollDuration")
    var scrollDuration: Int? = 4,
    @SerializedName("homeTabBarDTOS")
    var homeTabBarDTOS: List<TabBar>? = emptyList(),
    @SerializedName("appParams")
    var appParams: AppParams? = AppParams(),
    @SerializedName("defaultShortcuts")
    var defaultShortcuts: List<DefaultShortcut>? = emptyList(),
    @SerializedName("appVersionDTOS")
    var appVersionDTOS: List<AppVersionDTOS>? = emptyList(),
    @SerializedName("whatsNew")
    var whatsNew: Map<String?, String?>
) : Serializable {
}
