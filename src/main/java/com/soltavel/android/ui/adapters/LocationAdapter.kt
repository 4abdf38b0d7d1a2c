/*
 * Lists LocationModel items through data binding. Each row's layout takes the model as its
 * location variable and fills its own views from it. The adapter only inflates bindings, hands
 * each holder its item, and reports row taps to the inherited listener as VIEW_DETAILS.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.databinding.ItemLocationBinding
import com.soltavel.android.ui.models.LocationModel
import com.soltavel.android.utils.ListItemClickType

class LocationAdapter : BaseRecyclerViewAdapter<LocationModel, LocationAdapter.MyViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        // DataBindingUtil.inflate returns the generated ItemLocationBinding, and its root becomes
        // the holder's itemView.
        return MyViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_location, parent, false
            )
        )
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val data = items[position]
        viewHolder.bind(data)
    }

    open inner class MyViewHolder(binding: ItemLocationBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemLocationBinding = binding

        init {
            // Set once per holder. Reading adapterPosition at tap time keeps the tap correct after
            // rebinding, and taps without a position are ignored.
            binding.root.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }
        }

        open fun bind(obj: Any?) {
            // executePendingBindings applies the new value at once, so a recycled row does not
            // show its previous location for a frame.
            binding.setVariable(BR.location, obj)
            binding.executePendingBindings()
        }
    }
}
