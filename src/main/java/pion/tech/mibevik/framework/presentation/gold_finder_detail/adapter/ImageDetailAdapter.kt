package pion.tech.mibevik.framework.presentation.gold_finder_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.R
import pion.tech.mibevik.utils.loadImage

/**
 * Pages of a gold mine's images, one image address per page.
 */
class ImageDetailAdapter : RecyclerView.Adapter<ImageDetailAdapter.ViewHolder>() {
    private val list: MutableList<String> = mutableListOf()

    fun setData(list: List<String>) {
        // The caller may pass the same list instance it keeps filling, so it is copied first.
        val copy = list.toList()
        this.list.clear()
        this.list.addAll(copy)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val imageView: ImageView, itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_detail, parent, false)
        // ViewPager2 requires pages that fill it.
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ViewHolder(view.requireViewById<ImageView>(R.id.ivDetail), view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.loadImage(list[position])
    }
}
