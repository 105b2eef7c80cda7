package pion.tech.mibevik.framework.presentation.language.adapter

/**
 * Row state for the language list; isSelected decides which check icon is drawn.
 */
data class LanguageSettingModel(
    val thumbnail: String,
    val nameCountry: String,
    val localeCode: String,
    val isSelected: Boolean
)
