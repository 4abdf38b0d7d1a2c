/*
 * Shows a list of vehicle images in a RecyclerView, one row per ImageModel, and reports taps on
 * the rows to the listener held by the base adapter. Rows are inflated in createItemViewHolder and
 * filled in bindItemViewHolder, both overrides of BaseRecyclerViewAdapter. Each holder wires its
 * click handlers once, when it is created, and looks up the item by its current adapter position
 * at tap time rather than keeping the bound model. A tap on the row reports VIEW_DETAILS and a tap
 * on the remove icon reports DELETE, so the listener decides what each tap does.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.extensions.loadNormalImage
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.ui.models.ImageModel
import com.soltavel.android.utils.ListItemClickType

class VehicleImageAdapter: BaseRecyclerViewAdapter<ImageModel, VehicleImageAdapter.MyViewHolder>(){

    var isForEdit = false

    /**
     * Passing the parent with attachToRoot false lets the row take its layout params from the
     * RecyclerView while leaving the RecyclerView to attach the row itself.
     */
    override fun createItemViewHolder(parent: ViewGroup): VehicleImageAdapter.MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_vehicle_image,
            parent,
            false
        )
        return MyViewHolder(
            view
        )
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {

        val model = items[position]
        val holder = viewHolder
        // Server images go through the vehicle image loader, local ones are loaded directly
        if (model.isFromServer)
            holder.imgVehicleImage.loadVehicleImage(model.path)
        else
            holder.imgVehicleImage.loadNormalImage(model.path)

    }


    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are looked up on first access and then cached for the holder's lifetime, so
         * rebinding a recycled row does not search the view tree again.
         */
        val imgVehicleImage: AppCompatImageView by lazy { view.findViewById(R.id.imgVehicleImage) }
        val imgRemove: AppCompatImageView by lazy { view.findViewById(R.id.imgRemove) }

        init {

            // Because the listener is set once per holder, adapterPosition is read inside the
            // click so the tap matches the row's current index, even if items moved after binding.
            view.setOnClickListener {
                listener?.onItemClick(
                    items[this.adapterPosition],
                    this.adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }

            this.imgRemove.setOnClickListener {
                listener?.onItemClick(
                    items[this.adapterPosition],
                    this.adapterPosition,
                    ListItemClickType.DELETE
                )
            }

        }


    }
}
