package pion.tech.mibevik.framework.presentation.language.adapter

/**
 * Row state for the language list; isSelect decides which check icon is drawn.
 */
data class LanguageSettingModel(
    val img: String,
    val name: String,
    val localeCode: String,
    val isSelect: Boolean
)
