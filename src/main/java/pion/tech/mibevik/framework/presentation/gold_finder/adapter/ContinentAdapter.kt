/*
 * Displays continent cards in a RecyclerView. setData replaces the whole list and redraws every
 * row. Each row takes its image and background tint by position from two fixed five-entry lists.
 * Its text and its click id come from the model. Rows therefore only bind for positions 0 to 4,
 * and the card art follows list order rather than the model's content.
 */
package pion.tech.mibevik.framework.presentation.gold_finder.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.R
import co.mibevik.databinding.ViewItemContinentBinding
import pion.tech.mibevik.framework.model.ContinentModel
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

class ContinentAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<ContinentAdapter.MyViewHolder>() {
    private val list = ArrayList<ContinentModel>()
    /**
     * Indexed by adapter position, so the order of the incoming list decides which image each
     * continent gets.
     */
    private val listContinentImage = listOf(
        R.drawable.ic_asian,
        R.drawable.ic_africa,
        R.drawable.ic_europe,
        R.drawable.ic_america,
        R.drawable.ic_oceania,
    )
    /**
     * Parallel to the image list, with one tint per position; positions 0 and 3 share one colour,
     * and so do 1 and 4.
     */
    private val listBgTint = listOf(
        pion.tech.commonRes.R.color.orange_fff,
        pion.tech.commonRes.R.color.green_cdf,
        pion.tech.commonRes.R.color.blue_bbf,
        pion.tech.commonRes.R.color.orange_fff,
        pion.tech.commonRes.R.color.green_cdf,
    )

    fun setData(
        listContinent: List<ContinentModel>,
    ) {
        // Clearing before adding makes each call a full replacement, and an empty input leaves no
        // rows.
        list.clear()
        list.addAll(listContinent)
        // Every visible row is rebound, since no per-item change is reported.
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: ViewItemContinentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MyViewHolder {
        return MyViewHolder(
            ViewItemContinentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int,
    ) {
        val model = list[position]
        holder.binding.apply {
            // For example, position 2 shows the third image whatever the model at that position
            // holds.
            ivContinent.setImageResource(listContinentImage[position])
            tvDes.text =
                root.context.getString(pion.tech.commonRes.R.string.top_10_largest_gold_mines_in) + " " + model.name
            root.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        root.context,
                        listBgTint[position]
                    )
                )
            // The id is captured from this row's model at bind time, so the callback receives the
            // model id, not the position.
            root.setPreventDoubleClickScaleView {
                onItemClick(model.id)
            }
        }
    }
}
