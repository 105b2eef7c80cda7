/*
 * Shows coins as a grid in which list index 0 holds a blank placeholder that becomes the "more"
 * tile, and the later indices show each coin's image and name. setData rebuilds the backing list
 * with that placeholder first. getItemViewType and getItemCount then read positions against that
 * same list, so no index shifting is needed when binding. Clicks go to one of the two constructor
 * callbacks, depending on the cell type.
 */
package pion.tech.mibevik.framework.presentation.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.databinding.ViewItemCoinBinding
import co.mibevik.databinding.ViewItemMoreCoinBinding
import pion.tech.mibevik.framework.model.CoinModel
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.setPreventDoubleClick
import pion.tech.mibevik.utils.loadImage

/**
 * Three-column coin grid whose first cell is always a "more" tile and the rest are coins, capped at
 * six cells in total.
 */
class CoinsAdapter(
    private val onItemClick: (CoinModel) -> Unit,
    private val onMoreClick: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for coin cells. Any position other than 0 gets this type.
     */
    private var TYPE_ITEM = 0
    private val TYPE_MORE = 1
    private var list: MutableList<CoinModel> = mutableListOf()
    fun setData(list: List<CoinModel>) {
        this.list.clear()
        // position 0 is a placeholder for the "more" item
        this.list.add(CoinModel(0L, "", "", ""))
        // After this step each coin sits at its input index plus one. Input [A, B] becomes
        // [placeholder, A, B].
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_MORE) {
            val binding =
                ViewItemMoreCoinBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            MoreViewHolder(binding)
        } else {
            val binding =
                ViewItemCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // The position is used directly as the list index because the placeholder fills index
            // 0. Position 1 is the first coin passed to setData.
            val item = list[position]
            holder.bind(item)
        } else if (holder is MoreViewHolder) {
            holder.bind()
        }

    }

    override fun getItemCount(): Int {
        // With 10 coins the list holds 11 entries, so 6 cells show: the more tile and the first 5
        // coins. Empty input still shows the more tile alone. Before setData is first called there
        // are 0 cells.
        return if (list.size <= 6) list.size else 6
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_MORE else TYPE_ITEM
    }

    inner class ItemViewHolder(val binding: ViewItemCoinBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CoinModel) {
            // The image address is MEDIA_URL with the coin's image path appended.
            binding.ivCoin.loadImage("${Constant.MEDIA_URL}${item.coinImage}")
            binding.tvName.text = item.coinName
            binding.root.setPreventDoubleClick {
                onItemClick.invoke(item)
            }
        }
    }

    inner class MoreViewHolder(val binding: ViewItemMoreCoinBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setPreventDoubleClick {
                onMoreClick.invoke()
            }
        }
    }
}
