/*
 * Shows the selectable languages as RecyclerView rows, each with the language name and a selected
 * or unselected check icon. A tap on a row passes that row's model to the onClickLanguage callback
 * given to the constructor. Rows are read from the ListAdapter's current list, and list changes
 * are compared by LanguageSettingModelDiffUtils.
 */
package pion.tech.mibevik.framework.presentation.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.R
import co.mibevik.databinding.ViewItemLanguageBinding
import pion.tech.mibevik.util.setImage
import pion.tech.mibevik.util.setPreventDoubleClick

class SettingLanguageAdapter(
    val onClickLanguage: (item: LanguageSettingModel) -> Unit
) : ListAdapter<LanguageSettingModel, SettingLanguageAdapter.ViewHolder>(
    LanguageSettingModelDiffUtils(),
) {
    inner class ViewHolder(val binding: ViewItemLanguageBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanguageSettingModel) {

            binding.tvLanguage.text = item.name
            
            // The icon depends only on isSelect, so moving the selection means submitting a new
            // list with changed isSelect values rather than editing views.
            if (item.isSelect) {
                binding.imgCheck.setImage(R.drawable.ic_new_selected)
            } else {
                binding.imgCheck.setImage(R.drawable.ic_new_unselected)
            }

            // The listener is set again on each bind, so the callback receives the item now bound
            // to this holder and not one from an earlier use of the recycled view.
            binding.layoutItem.setPreventDoubleClick {
                onClickLanguage(item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewItemLanguageBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_item_language,
                parent,
                false
            )
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }
}
