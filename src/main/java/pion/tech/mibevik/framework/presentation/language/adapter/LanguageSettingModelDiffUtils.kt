package pion.tech.mibevik.framework.presentation.language.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * A row is the same language when its locale code matches; it rebinds when any field changed.
 */
class LanguageSettingModelDiffUtils : DiffUtil.ItemCallback<LanguageSettingModel>() {
    override fun areItemsTheSame(oldItem: LanguageSettingModel, newItem: LanguageSettingModel) =
        oldItem.localeCode == newItem.localeCode

    override fun areContentsTheSame(oldItem: LanguageSettingModel, newItem: LanguageSettingModel) =
        oldItem == newItem
}
