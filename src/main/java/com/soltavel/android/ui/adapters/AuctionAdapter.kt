/*
 * Renders auction list rows, each showing location, vehicle count, formatted time and date, plus
 * either red live styling or a countdown to the start that updates every second.
 * bindItemViewHolder cancels any countdown left on a recycled holder, then styles the row as live
 * or upcoming. For upcoming rows it posts a self-reposting Runnable that calls setAuctionDateTime
 * to write the days, hours, minutes and seconds left. MyViewHolder saves the cards' original
 * strokes and backgrounds at creation so a row that was live can be restored. Its click listeners
 * send row taps and address taps to the listener with different click types.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.ui.models.AuctionModel
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AuctionAdapter : BaseRecyclerViewAdapter<AuctionModel, AuctionAdapter.MyViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_auction, parent, false)
        )
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val model = items[position]
        // The holder may still carry the Runnable from its previous bind; without removing it,
        // that loop would keep writing another auction's countdown into this recycled view.
        viewHolder.countdownRunnable?.let { viewHolder.tvAuctionStartTime.removeCallbacks(it) }

        // Only the value 1 counts as live; 0 or any other value takes the upcoming branch.
        if (model.isLive == 1) {
            viewHolder.cardLive.visibility = View.VISIBLE
            viewHolder.tvAuctionStartTime.visibility = View.GONE
            viewHolder.cardUAE.strokeColor = ContextCompat.getColor(
                viewHolder.cardUAE.context,
                R.color.red_1
            )
            viewHolder.tvUAE.setBackgroundColor(
                ContextCompat.getColor(
                    viewHolder.cardUAE.context,
                    R.color.red_1
                )
            )
            viewHolder.cardDay.strokeColor = ContextCompat.getColor(
                viewHolder.cardUAE.context,
                R.color.red_1
            )
            viewHolder.tvDay.setBackgroundColor(
                ContextCompat.getColor(
                    viewHolder.cardUAE.context,
                    R.color.red_1
                )
            )
            viewHolder.cardVehicles.strokeColor = ContextCompat.getColor(
                viewHolder.cardUAE.context,
                R.color.red_1
            )
            viewHolder.tvVehicles.setBackgroundColor(
                ContextCompat.getColor(
                    viewHolder.cardUAE.context,
                    R.color.red_1
                )
            )
        } else {
            viewHolder.cardLive.visibility = View.GONE
            viewHolder.tvAuctionStartTime.visibility = View.VISIBLE
            // Restores the styling captured when the holder was built. newDrawable gives each
            // label its own drawable from the saved constant state; if the label had no
            // background, the saved state is null and the background becomes null.
            viewHolder.cardUAE.strokeColor = viewHolder.defaultUaeStroke
            viewHolder.tvUAE.background = viewHolder.defaultUaeBackground?.newDrawable()
            viewHolder.cardDay.strokeColor = viewHolder.defaultDayStroke
            viewHolder.tvDay.background = viewHolder.defaultDayBackground?.newDrawable()
            viewHolder.cardVehicles.strokeColor = viewHolder.defaultVehiclesStroke
            viewHolder.tvVehicles.background = viewHolder.defaultVehiclesBackground?.newDrawable()
            // refresh the countdown every second
            val runnableCode: Runnable = object : Runnable {
                override fun run() {
                    // Reposting before updating keeps the 1000 ms loop alive. It stops only when
                    // the next bind of this holder removes it.
                    viewHolder.tvAuctionStartTime.postDelayed(this, 1000L)
                    // Joining auctionDate and auctionTime with ":00" turns "yyyy-MM-dd" plus
                    // "HH:mm" into "yyyy-MM-dd HH:mm:ss", the pattern setAuctionDateTime parses.
                    setAuctionDateTime(
                        viewHolder.tvAuctionStartTime,
                        "${model.auctionDate} ${model.auctionTime}:00"
                    )
                }
            }
            // post shows the first value on the next UI loop pass instead of after a one-second
            // delay. Storing the Runnable is what lets the next bind cancel it.
            viewHolder.tvAuctionStartTime.post(runnableCode)
            viewHolder.countdownRunnable = runnableCode
        }

        viewHolder.tvAuctionAddress.text = model.locationId
        viewHolder.tvNo.text = model.totalVehicles
        // Converts the 24-hour "HH:mm" time to 12-hour "hh:mm a", for example 14:30 to 02:30 PM.
        // The date is shown both as a full weekday name and as "MMMM dd".
        viewHolder.tvUaeTime.text = DateUtils.changeDateFormat(
            "HH:mm", "hh:mm a", model.auctionTime, false
        )
        viewHolder.tvDay.text = DateUtils.changeDateFormat(
            "yyyy-MM-dd", "EEEE", model.auctionDate, false
        )
        viewHolder.tvUaeDate.text = DateUtils.changeDateFormat(
            "yyyy-MM-dd", "MMMM dd", model.auctionDate, false
        )
    }

    /**
     * The input is converted from UTC to local time before parsing. A string that does not match
     * the pattern makes SimpleDateFormat.parse throw, and that happens inside the posted Runnable.
     */
    private fun setAuctionDateTime(tvAuctionStartTime: AppCompatTextView, inputDate: String) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val oldDate: Date = dateFormat.parse(DateUtils.convertUTCToLocal(date = inputDate))!!

        val currentDate: Date = Date()
        // Once the start has passed the label stays at zero.
        val dateDifference = maxOf(0L, oldDate.time - currentDate.time)
        // Each unit is whole milliseconds divided down, then reduced modulo the next larger unit.
        // For example, 90,061,000 ms gives day 1, hour 25 % 24 = 1, min 1501 % 60 = 1, sec 90061 %
        // 60 = 1.
        val day = dateDifference / (1000 * 60 * 60 * 24)
        val hour = (dateDifference / (1000 * 60 * 60)) % 24
        val min = (dateDifference / (1000 * 60)) % 60
        val sec = (dateDifference / 1000) % 60
        // lbl_auction_start_in receives four Long arguments in the order day, hour, min, sec.
        tvAuctionStartTime.text = tvAuctionStartTime.context.getString(
            R.string.lbl_auction_start_in,
            day,
            hour,
            min,
            sec
        )
    }

    /**
     * The class is inner so its click listeners can read the adapter's items and listener.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvAuctionStartTime by lazy { view.findViewById<AppCompatTextView>(R.id.tvAuctionStartTime) }
        val cardLive by lazy { view.findViewById<MaterialCardView>(R.id.cardLive) }
        val cardUAE by lazy { view.findViewById<MaterialCardView>(R.id.cardUAE) }
        val tvUAE by lazy { view.findViewById<AppCompatTextView>(R.id.tvUAE) }
        val tvUaeTime by lazy { view.findViewById<AppCompatTextView>(R.id.tvUaeTime) }
        val cardDay by lazy { view.findViewById<MaterialCardView>(R.id.cardDay) }
        val tvDay by lazy { view.findViewById<AppCompatTextView>(R.id.tvDay) }
        val tvUaeDate by lazy { view.findViewById<AppCompatTextView>(R.id.tvUaeDate) }
        val cardVehicles by lazy { view.findViewById<MaterialCardView>(R.id.cardVehicles) }
        val tvVehicles by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicles) }
        val tvNo by lazy { view.findViewById<AppCompatTextView>(R.id.tvNo) }
        val tvAuctionAddress by lazy { view.findViewById<AppCompatTextView>(R.id.tvAuctionAddress) }
        var countdownRunnable: Runnable? = null
        /**
         * These initializers run during construction, so reading cardUAE, tvUAE and the others
         * forces their lazy lookups. The saved values are the layout's styling before any bind
         * changes it.
         */
        val defaultUaeStroke = cardUAE.strokeColor
        val defaultDayStroke = cardDay.strokeColor
        val defaultVehiclesStroke = cardVehicles.strokeColor
        val defaultUaeBackground = tvUAE.background?.constantState
        val defaultDayBackground = tvDay.background?.constantState
        val defaultVehiclesBackground = tvVehicles.background?.constantState

        init {
            view.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) when the holder has no adapter position, for
                // example while its item is being removed; indexing items with it would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }
            // Reading tvAuctionAddress here resolves its lazy lookup when the holder is created,
            // as the default styles above do for the info cards; the other views resolve on first bind.
            tvAuctionAddress.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.OPEN_MAP
                )
            }
        }
    }
}
