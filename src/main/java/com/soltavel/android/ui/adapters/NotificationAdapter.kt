/*
 * Shows a list of notifications, each with a title, a message, a reformatted creation time and a
 * card colour tied to its read status. Rows are inflated from item_notification and filled from
 * NotificationDetails through the hooks of BaseRecyclerViewAdapter, whose items and listener this
 * class reads. Click handling is wired once per view holder rather than on every bind. Because the
 * holder is an inner class, it can reach the adapter's items and listener directly. It reports a
 * row tap as VIEW_DETAILS and a tap on the delete icon as DELETE.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.ui.models.NotificationDetails
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.ListItemClickType

class NotificationAdapter : BaseRecyclerViewAdapter<NotificationDetails, NotificationAdapter.MyViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        )
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val item = items[position]
        val holder = viewHolder
        val context = holder.tvDescription.context
        holder.tvNotificationTitle.text = item.title
        holder.tvDescription.text = item.message
        // The source pattern expects a timestamp with milliseconds and a literal Z. The result
        // shows day, month, year, hours and minutes.
        holder.tvDate.text = DateUtils.changeDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "dd/MM/yyyy HH:mm",
            item.createdDate,
            true
        )

        // A readStatus of 0 picks white_4, and any other value, such as 1 or -1, picks white_1.
        // Only exactly zero gets the distinct colour.
        holder.cardDetails.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                if (item.readStatus == 0) {
                    R.color.white_4
                } else {
                    R.color.white_1
                }
            )
        )
    }

    /**
     * Each view is looked up lazily and cached, so findViewById runs at most once per view in each
     * holder. imgDelete is first looked up in init, and the text views on the first bind.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardDetails: MaterialCardView by lazy { view.findViewById(R.id.cardDetails) }
        val imgDelete: AppCompatImageView by lazy { view.findViewById(R.id.imgDelete) }
        val tvNotificationTitle: AppCompatTextView by lazy { view.findViewById(R.id.tvNotificationTitle) }
        val tvDescription: AppCompatTextView by lazy { view.findViewById(R.id.tvDescription) }
        val tvDate: AppCompatTextView by lazy { view.findViewById(R.id.tvDate) }

        /**
         * Listeners set here stay in place across rebinds. adapterPosition is read at tap time, so
         * the reported item matches the row's current place. NO_POSITION is skipped because
         * items[-1] would throw.
         */
        init {
            view.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }
            imgDelete.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.DELETE
                )
            }
        }
    }
}
