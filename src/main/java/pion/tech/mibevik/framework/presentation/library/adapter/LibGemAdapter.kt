/*
 * RecyclerView adapter that shows gem entries as rows with an image, name and detail, and forwards
 * row taps to the constructor callback. It keeps its own list, which setData replaces whole before
 * redrawing every row; the fragment's search calls it with each filtered result.
 */
package pion.tech.mibevik.framework.presentation.library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.databinding.ViewItemLibGemBinding
import pion.tech.mibevik.framework.model.GemModel
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.setPreventDoubleClickScaleView
import pion.tech.mibevik.utils.loadImage

class LibGemAdapter(
    private val onItemClick: (GemModel) -> Unit
) : RecyclerView.Adapter<LibGemAdapter.MyViewHolder>() {
    private val list = arrayListOf<GemModel>()

    /**
     * Copies the items into the private list, so later changes to the caller's list don't reach
     * the rows; every call forces a full rebind.
     */
    fun setData(list: List<GemModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ViewItemLibGemBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = list[position]
        holder.binding.apply {
            // gemImage is appended straight to Constant.IMAGES_URL with no separator added, so it
            // must fit that base as written.
            ivImage.loadImage("${Constant.IMAGES_URL}${data.gemImage}")
            tvName.text = data.gemName
            tvDetail.text = data.gemDetail
            // The listener is set on each bind and captures this position's data, so a recycled
            // view reports the item currently bound.
            root.setPreventDoubleClickScaleView {
                onItemClick(data)
            }
        }
    }

    class MyViewHolder(val binding: ViewItemLibGemBinding): RecyclerView.ViewHolder(binding.root)
}
