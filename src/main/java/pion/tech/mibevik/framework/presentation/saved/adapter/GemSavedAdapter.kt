/*
 * Lists saved gems in a RecyclerView, one row per GemEntity. setData replaces the adapter's copy
 * of the list and redraws every row. Row taps pass the entity to onItemClick, and delete-icon taps
 * pass it to onItemDelete. Removing the entity and refreshing the list are left to the caller.
 */
package pion.tech.mibevik.framework.presentation.saved.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.mibevik.databinding.ViewItemSavedGemBinding
import pion.tech.mibevik.framework.database.entities.GemEntity
import pion.tech.mibevik.util.setPreventDoubleClick
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

class GemSavedAdapter(private val onItemClick : (GemEntity) -> Unit, private val onItemDelete : (GemEntity) -> Unit) : RecyclerView.Adapter<GemSavedAdapter.MyViewHolder>() {

    private val listGemSaved = mutableListOf<GemEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<GemEntity>){
        // Clearing before addAll means each call replaces the rows and never appends. Passing the
        // same list twice still shows each entry once.
        listGemSaved.clear()
        listGemSaved.addAll(data)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding : ViewItemSavedGemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ViewItemSavedGemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return listGemSaved.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = listGemSaved[position]
        with(holder.binding){
            ivImage.setImageURI(Uri.parse(item.gemImage))
            tvName.text = item.gemName
            // The same "date - time" format as the coin rows: parts A and B become "A - B".
            tvTime.text = item.dateSaved +" - "+item.timeSaved

            tvDetail.text = item.gemDetail

            // The entity captured here is the one bound at this position, so a recycled row gets
            // new handlers on each bind.
            root.setPreventDoubleClick { onItemClick(item) }
            ivDelete.setPreventDoubleClickScaleView { onItemDelete(item) }
        }
    }
}
