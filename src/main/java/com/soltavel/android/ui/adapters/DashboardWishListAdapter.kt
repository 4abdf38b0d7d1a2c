/*
 * Lists up to five wishlisted vehicles on the dashboard, each card showing the featured image with
 * title and VIN on two lines. Holders are inflated from item_dashboard_wish_list and filled from a
 * VehicleModel on bind. Taps go to the inherited listener as VIEW_DETAILS for the card or
 * WISHLIST_ACTION for the icon.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.ListItemClickType

class DashboardWishListAdapter :
    BaseRecyclerViewAdapter<VehicleModel, DashboardWishListAdapter.MyViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dashboard_wish_list, parent, false)
        return MyViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val data = items[position]
        viewHolder.apply {
            imgVehicleImage.loadVehicleImage(data.featuredImage)
            // Title and VIN share one text view, joined by a newline so the VIN sits on a second
            // line.
            tvVehicleName.text = "${data.title}\n${data.vinNumber}"
        }
    }

    /**
     * Same five-row cap as DashboardUpcomingAuctionVehicleAdapter: a list of 12 shows only 5 rows.
     */
    override fun getItemCount(): Int = if (items.size <= 5) items.size else 5

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val imgVehicleImage by lazy { view.findViewById<AppCompatImageView>(R.id.imgVehicleImage) }
        /**
         * Looks up the view with id imgFavourite. Its click is wired in init, so this lookup runs
         * when the holder is built.
         */
        val imgWishList by lazy { view.findViewById<AppCompatImageView>(R.id.imgFavourite) }

        init {
            view.setOnClickListener {
                // A tap on a holder without an adapter position is ignored rather than indexing
                // items with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }
            imgWishList.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.WISHLIST_ACTION
                )
            }
        }
    }
}
