package app.language

/**
 * Language option shown in a language selection list.
 *
 * @property languageId Identifier of the language.
 * @property label Display name of the language.
 * @property tag Locale tag of the language.
 * @property title Optional title.
 * @property description Optional description.
 * @property active Whether the language is enabled.
 * @property default Whether this language is marked default.
 * @property icon Optional icon.
 * @property isSelected Selection state of the option.
 */
data class LanguageOptionData(
    val languageId: String?,
    val label: String?,
    val tag: String,
    val title: String?,
    val description: String?,
    val active: Boolean?,
    var default: Boolean?,
    val icon: String?,
    val isSelected: Boolean
)
