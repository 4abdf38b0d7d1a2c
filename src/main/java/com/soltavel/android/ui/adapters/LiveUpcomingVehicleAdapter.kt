/*
 * Lists auction vehicles and marks which of them are wishlisted. The wishlist is kept apart from
 * the items as a list of vehicle ids. setWishList swaps that list in and rebinds every row, and
 * each bind checks the row's id against it to choose the icon. Card and icon click listeners are
 * attached on each bind and report the item at the tapped position to the inherited listener.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.ListItemClickType

class LiveUpcomingVehicleAdapter : BaseRecyclerViewAdapter<VehicleModel, LiveUpcomingVehicleAdapter.MyViewHolder>() {
    /**
     * Holds the ids of wishlisted vehicles. Each bound row checks its VehicleModel.id against them
     * with contains, which is a linear scan.
     */
    var wishListIds = arrayListOf<String>()
    /**
     * The public var already produces a JVM getter named getWishListIds, so this function gets
     * another JVM name to avoid a signature clash. From Kotlin it returns the same list object.
     */
    @JvmName("wishListIdsCall") fun getWishListIds() = wishListIds

    /**
     * Keeps the caller's list itself, so later changes to it appear on the next bind.
     * notifyDataSetChanged rebinds all rows, and that is what refreshes the icons, since the ids
     * are not part of items.
     */
    fun setWishList(wishLists: ArrayList<String>) {
        wishListIds = wishLists
        notifyDataSetChanged()
    }

    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_upcoming_vehicle, parent, false)
        return MyViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val data = items[position]
        viewHolder.apply {
            tvVehicleName.context.apply {
                imgVehicleImage.loadVehicleImage(data.featuredImage)
                tvVehicleName.text = "${data.title} ${data.year}"
                tvVehicleNo.text = data.orderNo
                tvStockAmount.text = data.newIndex
                tvVehicleAmount.setPrice(data.bidStarting)

                // For example, with wishListIds ["a", "b"], a row with id "b" gets icon_mask_group
                // and a row with id "c" gets icon_favourites.
                imgWishList.setImageDrawable(
                    ContextCompat.getDrawable(
                        imgWishList.context,
                        if (wishListIds.contains(data.id)) R.drawable.icon_mask_group else R.drawable.icon_favourites
                    )
                )

                // The listener is replaced on every bind instead of being set once. It still reads
                // the position when tapped, so a recycled holder reports its current item.
                imgWishList.setOnClickListener {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener?.onItemClick(
                        items[adapterPosition],
                        adapterPosition,
                        ListItemClickType.WISHLIST_ACTION
                    )
                }
            }
            // A tap on the whole card reports VIEW_DETAILS. Taps that arrive while the holder has
            // no position are dropped.
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }
        }
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These two views are looked up as plain ImageView, so any ImageView subclass in the
         * layout matches.
         */
        val imgVehicleImage by lazy { view.findViewById<ImageView>(R.id.imgVehicleImage) }
        val tvVehicleNo by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleNo) }
        val imgWishList by lazy { view.findViewById<ImageView>(R.id.imgWishList) }
        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val tvVehicleAmount by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleAmount) }
        val tvStockAmount by lazy { view.findViewById<AppCompatTextView>(R.id.tvStockAmount) }
    }
}
