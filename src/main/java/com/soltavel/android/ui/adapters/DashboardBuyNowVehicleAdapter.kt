/*
 * Shows up to five buy-now vehicles as dashboard cards, filling each recycled card from a
 * VehicleModel and reporting taps through the listener it inherits, along with items, from
 * BaseRecyclerViewAdapter. bindItemViewHolder copies the name, highlight, odometer, engine type,
 * damage, buy-now price and wishlist state into the holder's views. The click handlers fetch the
 * vehicle again by adapter position. A tap on the card reports VIEW_DETAILS, and a tap on the
 * wishlist icon reports WISHLIST_ACTION.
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

class DashboardBuyNowVehicleAdapter : BaseRecyclerViewAdapter<VehicleModel, DashboardBuyNowVehicleAdapter.MyViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dashboard_buy_now_vehicle, parent, false)
        )
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val item = items[position]

        // Set on every bind, because a recycled holder would otherwise keep the icon of its
        // previous vehicle.
        viewHolder.imgWishList.setImageDrawable(
            ContextCompat.getDrawable(
                viewHolder.imgWishList.context,
                if (item.wishListed) R.drawable.icon_mask_group else R.drawable.icon_favourites
            )
        )
        viewHolder.imgVehicleImage.loadVehicleImage(item.featuredImage)
        viewHolder.tvVehicleName.text = item.vehicleName
        viewHolder.tvVehicleHighlight.text = item.highlights1Title
        // For example, odometer 45000 with type km shows as 45000 km.
        viewHolder.tvOdometerValue.text = "${item.odometer} ${item.odometerType}"
        viewHolder.tvEngineTypeValue.text = item.engineType
        viewHolder.tvDamageValue.text = item.primaryDamage
        viewHolder.tvBuyNowPriceValue.setPrice(item.buynowPrice)
    }

    // The dashboard shows at most five vehicles
    override fun getItemCount() = if (items.size <= 5) items.size else 5

    /**
     * Each view is looked up lazily on first access and then cached. imgWishList is read in init,
     * so its lookup runs at construction.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val tvOdometerValue by lazy { view.findViewById<AppCompatTextView>(R.id.tvOdometerValue) }
        val tvEngineTypeValue by lazy { view.findViewById<AppCompatTextView>(R.id.tvEngineTypeValue) }
        val tvBuyNowPriceValue by lazy { view.findViewById<AppCompatTextView>(R.id.tvBuyNowPriceValue) }
        val tvDamageValue by lazy { view.findViewById<AppCompatTextView>(R.id.tvDamageValue) }
        val tvViewDetails by lazy { view.findViewById<AppCompatTextView>(R.id.tvViewDetails) }
        val tvVehicleHighlight by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleHighlight) }
        val imgVehicleImage by lazy { view.findViewById<AppCompatImageView>(R.id.imgVehicleImage) }
        val imgWishList by lazy { view.findViewById<AppCompatImageView>(R.id.imgWishList) }

        init {
            view.setOnClickListener {
                // A tap during removal or relayout gives NO_POSITION, which would make
                // items[adapterPosition] throw, so it is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }

            // A tap on the icon is handled here alone, because this child view has its own click
            // listener, so the card's listener does not fire.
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
