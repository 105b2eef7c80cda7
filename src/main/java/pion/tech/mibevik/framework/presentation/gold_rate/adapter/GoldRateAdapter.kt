/*
 * Shows a fixed list of gold prices as rows, one row per entry, each with its date, price and
 * change.
 */
package pion.tech.mibevik.framework.presentation.gold_rate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.databinding.ViewItemGoldPriceBinding
import pion.tech.mibevik.framework.model.GoldPriceModel

/**
 * The list is never changed after construction, so new data needs a new adapter, as bindViewDetail
 * creates on every update.
 */
class GoldRateAdapter(private val list: List<GoldPriceModel>) :
    RecyclerView.Adapter<GoldRateAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ViewItemGoldPriceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            tvDate.text = model.date
            // The price appears as its plain toString text, with no number formatting applied
            // here.
            tvPrice.text = model.price.toString()
            tvChange.text = model.change
        }
    }

    inner class MyViewHolder(val binding: ViewItemGoldPriceBinding) : RecyclerView.ViewHolder(binding.root)
}
