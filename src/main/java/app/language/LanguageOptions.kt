package app.language

import com.eltara.ma.app.data.models.configuration.LanguageList

/**
 * Maps a [LanguageList] to a [LanguageOptionData].
 */
fun LanguageList.toLanguageOptionData(): LanguageOptionData {
    // isSelected mirrors default, so the default language starts selected; a missing tag becomes
    // an empty string.
    return LanguageOptionData(
        languageId = languageId,
        label = label,
        tag = tag.orEmpty(),
        title = title,
        description = description,
        active = active,
        default = default,
        icon = icon,
        isSelected = default
    )
}

/**
 * Maps a list of [LanguageList] to language options.
 *
 * @return List of [LanguageOptionData].
 */
fun List<LanguageList>.toLanguageOptionDataList(): List<LanguageOptionData> =
    map { it.toLanguageOptionData() }
