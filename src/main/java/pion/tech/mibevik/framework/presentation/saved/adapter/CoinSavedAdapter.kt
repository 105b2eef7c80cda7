/*
 * Lists saved coins in a RecyclerView, one row per CoinEntity. The caller pushes the whole list
 * through setData. Each row hands its entity back through onItemClick when the row is tapped, or
 * through onItemDelete when the delete icon is tapped. The rows change only when setData runs
 * again.
 */
package pion.tech.mibevik.framework.presentation.saved.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.databinding.ViewItemSavedCoinBinding
import pion.tech.mibevik.framework.database.entities.CoinEntity
import pion.tech.mibevik.util.setPreventDoubleClick
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

class CoinSavedAdapter(private val onItemClick : (CoinEntity) -> Unit, private val onItemDelete : (CoinEntity) -> Unit) : RecyclerView.Adapter<CoinSavedAdapter.MyViewHolder>()  {

    private val listCoinSaved = mutableListOf<CoinEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<CoinEntity>){
        // The entries are copied into the adapter's own list, so later edits to the caller's list
        // stay hidden until setData is called again. An empty list leaves zero rows.
        listCoinSaved.clear()
        listCoinSaved.addAll(data)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding : ViewItemSavedCoinBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ViewItemSavedCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return listCoinSaved.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Position indexes the adapter's copy, which getItemCount sizes.
        val item = listCoinSaved[position]
        with(holder.binding){
            ivImage.setImageURI(Uri.parse(item.coinImage))
            tvName.text = item.coinName
            // The two saved parts are joined with a dash: date part A and time part B show as "A -
            // B".
            tvTime.text = item.dateSaved +" - "+item.timeSaved

            tvDetail.text = item.coinDetail

            root.setPreventDoubleClick { onItemClick(item) }
            ivDelete.setPreventDoubleClickScaleView { onItemDelete(item) }

        }

    }

}
