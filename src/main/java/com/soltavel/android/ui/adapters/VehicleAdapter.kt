/*
 * Binds VehicleModel items into rows from BaseVehicleAdapter and turns taps into listener calls.
 * Each bind first writes the shared fields: name, highlight, odometer, damage, engine type and
 * image. It then resets rows 4 and 5 to visible and sets the order-number badge and wishlist icon,
 * before the saleType branch adjusts them. The wishlist icon, the whole row and the button all get
 * new click listeners on every bind. Each listener reads the holder's position at click time.
 * isFromWishlist changes only which icon is drawn.
 */
package com.soltavel.android.ui.adapters

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.extensions.loadVehicleImage
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.utils.ListItemClickType

/**
 * Rows are laid out by saleType. Fields 3–5 and the button are relabeled per type over the
 * shared holder views.
 */
class VehicleAdapter : BaseVehicleAdapter<VehicleModel>() {
    /**
     * When true, every row draws icon_mask_group, whatever item.wishListed holds.
     */
    var isFromWishlist = false
    /**
     * With no argument the flag is cleared. Nothing is redrawn here, so rows already bound keep
     * their icon until they are bound again.
     */
    fun setIsFromWishList(fromWishList: Boolean = false) {
        this.isFromWishlist = fromWishList
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val item = items[position]
        val context = viewHolder.tvVehicleName.context

        viewHolder.tvVehicleName.text = item.vehicleName
        viewHolder.tvVehicleHighlight.text = item.highlights1Title
        // These are defaults. The auction branches later replace value3 (engine type) with
        // auctionDate.
        viewHolder.tvValue1.text = item.odometerValue
        viewHolder.tvValue2.text = item.primaryDamage
        viewHolder.tvValue3.text = item.engineType
        viewHolder.imgVehicleImage.loadVehicleImage(item.featuredImage)

        // Rows 4 and 5 are made visible again on every bind, because normal, buy_now and book_now
        // hide them; without this a recycled holder could stay hidden for an auction item.
        viewHolder.tvLabel4.isVisible = true
        viewHolder.tvValue4.isVisible = true
        viewHolder.tvLabel5.isVisible = true
        viewHolder.tvValue5.isVisible = true

        // An empty orderNo hides both the badge background and its text.
        viewHolder.imgVehicleNoBg.isVisible = item.orderNo.isNotEmpty()
        viewHolder.tvVehicleNo.isVisible = item.orderNo.isNotEmpty()
        viewHolder.tvVehicleNo.text = item.orderNo

        // icon_favourites is shown only when neither the item nor the screen flag marks it
        // wishlisted; for example, wishListed false and isFromWishlist true give icon_mask_group.
        viewHolder.imgWishList.setImageDrawable(
            ContextCompat.getDrawable(
                viewHolder.imgWishList.context,
                if (!item.wishListed && !isFromWishlist) R.drawable.icon_favourites else R.drawable.icon_mask_group
            )
        )

        // A saleType other than these five strings leaves label 3, labels 4 and 5 and the button
        // text as the holder's previous bind left them.
        when (item.saleType) {
            "bid_buy_now" -> {
                // bid_buy_now and bid_now fill the same fields; they differ only in the button
                // text.
                viewHolder.btnViewDetails.text = context.getString(R.string.lbl_bid_buy_now)
                viewHolder.tvLabel3.text = context.getString(R.string.lbl_auction_date)
                viewHolder.tvValue2.text = item.primaryDamage
                viewHolder.tvValue3.text = item.auctionDate
                viewHolder.tvLabel4.text = context.getString(R.string.lbl_starting_bid)
                viewHolder.tvValue4.setPrice(item.bidStarting)
                viewHolder.tvLabel5.text =
                    context.getString(R.string.lbl_current_high_bid)
                viewHolder.tvValue5.setPrice(item.latestPrebid)
            }

            "normal" -> {
                
                // Row 3 keeps the engine type set above, and rows 4 and 5 are hidden.
                viewHolder.tvLabel3.text = context.getString(R.string.lbl_engine_type)
                viewHolder.tvLabel4.isVisible = false
                viewHolder.tvValue4.isVisible = false
                viewHolder.tvLabel5.isVisible = false
                viewHolder.tvValue5.isVisible = false
                viewHolder.btnViewDetails.text = context.getString(R.string.lbl_view_details)
            }

            "bid_now" -> {
                viewHolder.btnViewDetails.text = context.getString(R.string.lbl_bid_now)
                viewHolder.tvLabel3.text = context.getString(R.string.lbl_auction_date)
                viewHolder.tvValue3.text = item.auctionDate
                viewHolder.tvValue2.text = item.primaryDamage
                viewHolder.tvLabel4.text = context.getString(R.string.lbl_starting_bid)
                viewHolder.tvValue4.setPrice(item.bidStarting)
                viewHolder.tvLabel5.text = context.getString(R.string.lbl_current_high_bid)
                viewHolder.tvValue5.setPrice(item.latestPrebid)
            }

            "buy_now" -> {

                viewHolder.tvLabel3.text = context.getString(R.string.lbl_engine_type)
                viewHolder.btnViewDetails.text = context.getString(R.string.lbl_buy_now)
                // Row 4 shows buynowPrice and row 5 is hidden; row 3 stays engine type.
                viewHolder.tvLabel4.text = context.getString(R.string.lbl_buy_now_price)
                viewHolder.tvValue4.setPrice(item.buynowPrice)
                viewHolder.tvLabel5.isVisible = false
                viewHolder.tvValue5.isVisible = false
            }

            "book_now" -> {

                viewHolder.tvLabel3.text = context.getString(R.string.lbl_engine_type)
                viewHolder.btnViewDetails.text = context.getString(R.string.lbl_book_now)
                viewHolder.tvLabel4.text = context.getString(R.string.lbl_book_now_price)
                // Same layout as buy_now, but row 4 shows futurePrice under the book-now label.
                viewHolder.tvValue4.setPrice(item.futurePrice)
                viewHolder.tvLabel5.isVisible = false
                viewHolder.tvValue5.isVisible = false
            }
        }
        // Setting the listener on every bind replaces the previous one. The item comes from
        // adapterPosition when tapped, not from the position passed in here.
        viewHolder.imgWishList.setOnClickListener {
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[viewHolder.adapterPosition],
                viewHolder.adapterPosition,
                ListItemClickType.WISHLIST_ACTION
            )
        }

        // A tap on the whole row and a tap on the button both report VIEW_DETAILS, so the listener
        // cannot tell them apart.
        viewHolder.itemView.setOnClickListener {
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[viewHolder.adapterPosition],
                viewHolder.adapterPosition,
                ListItemClickType.VIEW_DETAILS
            )
        }

        // The button keeps this listener whatever text the saleType branch gave it.
        viewHolder.btnViewDetails.setOnClickListener {
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener?.onItemClick(
                items[viewHolder.adapterPosition],
                viewHolder.adapterPosition,
                ListItemClickType.VIEW_DETAILS
            )
        }
    }

}
