/*
 * Shows up to ten VehicleModel cards in a RecyclerView through the BaseRecyclerViewAdapter hooks.
 * createItemViewHolder inflates a card, and bindItemViewHolder copies one item's wishlist state,
 * image, name, highlight, bid and odometer text onto it. getItemCount caps the rows. Each holder's
 * click listeners read the inherited items list and listener when tapped, and report the item, its
 * position and a ListItemClickType.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.ListItemClickType

class DashboardFeaturedVehicleAdapter :
    BaseRecyclerViewAdapter<VehicleModel, DashboardFeaturedVehicleAdapter.MyViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dashboard_featured_vehicle, parent, false)
        )
    }

    /**
     * Every field is set on each call, and the wishlist icon is set in both branches, because a
     * recycled holder still shows what the previous position put there.
     */
    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val currentItem: VehicleModel = items[position]
        viewHolder.apply {
            imgWishList.setImageDrawable(
                ContextCompat.getDrawable(
                    imgWishList.context, if (currentItem.wishListed)
                        R.drawable.icon_mask_group else R.drawable.icon_favourites
                )
            )
            imgVehicleImage.loadVehicleImage(currentItem.featuredImage)
            // Make and model are joined by one space, so make "A" and model "B" show as "A B".
            tvVehicleName.text = "${currentItem.makeTitle} ${currentItem.modelTitle}"
            tvVehicleHighlight.text = currentItem.highlights1Title
            tvCurrentBid.setPrice(currentItem.latestPrebid)
            tvVehicleDetails.text = currentItem.odometerDetails
        }
    }

    /**
     * Caps the rows at ten. With 14 items it returns 10, so items 10 to 13 are never bound or
     * clickable. With 3 items it returns 3.
     */
    override fun getItemCount(): Int {
        return if (items.size <= 10)
            items.size
        else
            10
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up on first access and then cached. The lookup throws if the layout
         * holds another view type there.
         */
        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val tvVehicleDetails by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleDetails) }
        val tvCurrentBid by lazy { view.findViewById<AppCompatTextView>(R.id.tvCurrentBid) }
        val tvViewDetails by lazy { view.findViewById<AppCompatTextView>(R.id.tvViewDetails) }
        val tvVehicleHighlight by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleHighlight) }
        val imgVehicleImage by lazy { view.findViewById<AppCompatImageView>(R.id.imgVehicleImage) }
        val imgWishList by lazy { view.findViewById<AppCompatImageView>(R.id.imgWishList) }

        /**
         * Listeners are attached once per holder, not per bind, so they look up the item by
         * adapterPosition at tap time.
         */
        init {
            view.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the holder is not tied to a data
                // position, and returning early avoids reading items[-1].
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition, ListItemClickType.VIEW_DETAILS
                )
            }

            // Using imgWishList here resolves its lazy lookup when the holder is built. Its own
            // listener takes the tap, so it sends WISHLIST_ACTION, not VIEW_DETAILS.
            imgWishList.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition, ListItemClickType.WISHLIST_ACTION
                )
            }
        }
    }
}
