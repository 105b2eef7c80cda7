/*
 * Shows gems in cells holding an image, a name and a detail line, and passes the tapped gem to the
 * constructor callback. setData replaces the whole contents and redraws every cell. There is no
 * partial update.
 */
package pion.tech.mibevik.framework.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.databinding.ViewItemGemBinding
import pion.tech.mibevik.framework.model.GemModel
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.setPreventDoubleClick
import pion.tech.mibevik.utils.loadImage

/**
 * Horizontal gem list with no cap and no header cell, so positions map one-to-one to the data.
 */
class GemsAdapter(private val onItemClick: (GemModel) -> Unit) : RecyclerView.Adapter<GemsAdapter.MyViewHolder>() {
    /**
     * The adapter keeps its own list, so later changes to the list the caller passed in are not
     * seen here.
     */
    private val list: MutableList<GemModel> = mutableListOf()

    fun setData(list: List<GemModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: ViewItemGemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ViewItemGemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.ivGem.loadImage("${Constant.MEDIA_URL}${item.gemImage}")
        holder.binding.tvName.text = item.gemName
        holder.binding.tvDes.text = item.gemDetail
        // The click listener is set again on every bind because holders are recycled. A reused
        // holder must report the gem now bound, not an earlier one.
        holder.binding.root.setPreventDoubleClick {
            onItemClick.invoke(item)
        }
    }
}
