/*
 * Lists String items in upload-document rows. Each row's holder finds its three text views lazily.
 * A tap on a row reports the item, its current adapter position and VIEW_DETAILS to the base
 * adapter's listener.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter
import com.soltavel.android.utils.ListItemClickType

class UploadedDocumentAdapter :
    BaseRecyclerViewAdapter<String, UploadedDocumentAdapter.MyViewHolder>() {

    /**
     * Inflates item_upload_document without attaching it, because RecyclerView adds the row to the
     * parent itself.
     */
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_upload_document, parent, false))
    }

    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val item = items[position]
    }

    /**
     * Inner class, so the click listener can read the adapter's items and listener.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDocumentType by lazy { view.findViewById<AppCompatTextView>(R.id.tvDocumentType) }
        val tvUploadedOn by lazy { view.findViewById<AppCompatTextView>(R.id.tvUploadedOn) }
        val tvStatus by lazy { view.findViewById<AppCompatTextView>(R.id.tvStatus) }

        /**
         * The listener is attached once per holder, and it resolves the item from adapterPosition
         * at click time instead of using the item first bound.
         */
        init {
            view.setOnClickListener {
                // Skips taps that arrive while the row has no adapter position, for example during
                // removal, so items is never indexed with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition,
                    ListItemClickType.VIEW_DETAILS
                )
            }
        }
    }
}
