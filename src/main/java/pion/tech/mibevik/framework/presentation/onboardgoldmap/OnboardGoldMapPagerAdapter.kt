/*
 * Shows a fixed pager of two pages, each with its own layout and image. getItemViewType returns
 * the position, so onCreateViewHolder inflates the first layout for type 0 and the second for any
 * other type. Each page's image is loaded with Glide when its view is created. onBindViewHolder is
 * empty, so a page holds no data for its position.
 */
package pion.tech.mibevik.framework.presentation.onboardgoldmap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import co.mibevik.R
import co.mibevik.databinding.PagerOnboardGoldMap1Binding
import co.mibevik.databinding.PagerOnboardGoldMap2Binding
import com.bumptech.glide.Glide

class OnboardGoldMapPagerAdapter : RecyclerView.Adapter<OnboardGoldMapPagerAdapter.ViewHolder>() {


    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding = if (viewType == 0) {
            PagerOnboardGoldMap1Binding.inflate(inflater, parent, false).apply {
                Glide.with(parent.context).load(R.drawable.img_onboard_goldmap_1).into(imageView)
            }

        } else {
            PagerOnboardGoldMap2Binding.inflate(inflater, parent, false).apply {
                Glide.with(parent.context).load(R.drawable.img_onboard_goldmap_2).into(imageView)
            }

        }
        return ViewHolder(binding.root)
    }

    /**
     * Keep this in step with getItemViewType: with more items, every position past 0 would get the
     * second layout.
     */
    override fun getItemCount(): Int = 2

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }
}
