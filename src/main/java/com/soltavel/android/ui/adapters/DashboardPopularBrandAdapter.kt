/*
 * Lists every BrandModel in a RecyclerView with no row cap, showing each brand's logo and its
 * title followed by its count. A tap on a row sends the item and its position to the inherited
 * listener as VIEW_DETAILS.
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
import com.soltavel.android.extensions.loadMasterImage
import com.soltavel.android.ui.models.BrandModel
import com.soltavel.android.utils.ListItemClickType

class DashboardPopularBrandAdapter :
    BaseRecyclerViewAdapter<BrandModel, DashboardPopularBrandAdapter.MyViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dashboard_popular_brand, parent, false)
        )
    }

    /**
     * The logo and label are set on each bind because holders are reused for other positions.
     */
    override fun bindItemViewHolder(viewHolder: MyViewHolder, position: Int) {
        val currentItem: BrandModel = items[position]
        viewHolder.apply {
            imgBrandLogo.loadMasterImage(currentItem.logo)
            // The count is shown in brackets after the title, so title "X" with count 12 reads "X
            // (12)".
            tvBrandName.text = "${currentItem.title} (${currentItem.count})"
        }
    }

    /**
     * Unlike a capped list, this returns the full size: 30 brands give 30 rows, and an empty list
     * gives none.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvBrandName by lazy { view.findViewById<AppCompatTextView>(R.id.tvBrandName) }
        val imgBrandLogo by lazy { view.findViewById<AppCompatImageView>(R.id.imgBrandLogo) }

        init {
            view.setOnClickListener {
                // A holder with no data position reports NO_POSITION (-1), so the tap is dropped
                // instead of reading items[-1].
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(
                    items[adapterPosition],
                    adapterPosition, ListItemClickType.VIEW_DETAILS
                )
            }
        }
    }
}
