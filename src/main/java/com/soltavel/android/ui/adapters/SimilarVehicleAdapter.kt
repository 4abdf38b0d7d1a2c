/*
 * Shows VehicleModel items as auction-vehicle cards and reports taps to the base adapter's
 * listener. createItemViewHolder inflates one card per holder. bindItemViewHolder writes every
 * label and value from the item at that position. MyViewHolder finds its views lazily and attaches
 * its click listeners once, in init. Each listener reads the holder's current adapter position at
 * click time, so it follows the row if the list shifts.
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
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

class SimilarVehicleAdapter :
    BaseRecyclerViewAdapter<VehicleModel, SimilarVehicleAdapter.MyViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
     * so the layout params from the row's root are applied.
     */
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dashboard_auction_vehicle, parent, false)
        )
    }

    /**
     * Every view is written on each bind, so a recycled holder keeps no text or icon from the item
     * it showed before.
     */
    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val item = items[position]
        // Any view in the row gives the context needed for string and drawable lookups.
        val context = viewHolder.tvLabel3.context

        viewHolder.tvLabel3.text = context.getString(R.string.lbl_title_type)
        viewHolder.tvLabel4.text = context.getString(R.string.lbl_auction_date)
        viewHolder.tvLabel5.text = context.getString(R.string.lbl_starting_bid)

        // Both branches set a drawable, so a recycled row never keeps the wrong state:
        // icon_mask_group when wishListed is true, icon_favourites otherwise.
        viewHolder.imgWishList.setImageDrawable(
            ContextCompat.getDrawable(
                viewHolder.imgWishList.context,
                if (item.wishListed) R.drawable.icon_mask_group else R.drawable.icon_favourites
            )
        )
        viewHolder.imgVehicleImage.loadVehicleImage(item.featuredImage)
        viewHolder.tvVehicleName.text = item.vehicleName
        viewHolder.tvVehicleHighlight.text = item.highlights1Title
        // Value and unit are joined with one space; for example odometer 12000 and odometerType
        // "km" give "12000 km".
        viewHolder.tvValue1.text = "${item.odometer} ${item.odometerType}"
        // Rewrites auctionDate from the year-month-day pattern into day/month/year order.
        viewHolder.tvValue4.text = DateUtils.changeDateFormat(
            "yyyy-MM-dd",
            "dd/MM/yyyy",
            item.auctionDate
        )
        viewHolder.tvValue2.text = item.primaryDamage
        viewHolder.tvValue3.text = item.documentType
        viewHolder.tvValue5.setPrice(item.bidStarting)
    }

    /**
     * Declared inner so the click listeners can reach the adapter's items and listener.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lazy lookup calls findViewById once, on first access, and reuses that view
         * afterwards.
         */
        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val tvValue1 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue1) }
        val tvValue3 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue3) }
        val tvValue4 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue4) }
        val tvValue5 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue5) }
        val tvValue2 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue2) }
        val tvLabel3 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel3) }
        val tvLabel4 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel4) }
        val tvLabel5 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel5) }
        val tvViewDetails by lazy { view.findViewById<AppCompatTextView>(R.id.tvViewDetails) }
        val tvVehicleHighlight by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleHighlight) }
        val imgVehicleImage by lazy { view.findViewById<AppCompatImageView>(R.id.imgVehicleImage) }
        val imgWishList by lazy { view.findViewById<AppCompatImageView>(R.id.imgWishList) }

        /**
         * The listeners are set once per holder, not once per bind, so they must not capture a
         * bound item; they look the item up from adapterPosition when tapped.
         */
        init {
            view.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or has a pending
                // update; returning early avoids reading items at index -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }

            // The wishlist icon sends WISHLIST_ACTION instead of VIEW_DETAILS, so the listener can
            // tell a wishlist toggle from opening the vehicle.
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
