/*
 * Provides one row layout and view holder for vehicle lists, with the item type S and the binding
 * left to each subclass. createItemViewHolder inflates item_vehicle for every row and wraps it in
 * MyViewHolder, which exposes each child view. Subclasses then fill, relabel or hide those views
 * in bindItemViewHolder. MyViewHolder is a nested class rather than an inner one, so it holds no
 * reference to an adapter instance, and the same holder type can serve any subclass.
 */
package com.soltavel.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.R
import com.soltavel.android.base.BaseRecyclerViewAdapter

abstract class BaseVehicleAdapter<S> : BaseRecyclerViewAdapter<S, BaseVehicleAdapter.MyViewHolder>() {
    /**
     * Passing parent with attachToRoot false gives the row the parent's layout params without
     * adding it to the parent. RecyclerView adds the view itself, and attaching it here as well
     * would fail.
     */
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Each view is looked up once, on first access, and then cached for the life of the holder.
     * The lookup throws if the view with that id in item_vehicle has another type.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The image views are ImageView, while imgEdit is looked up as AppCompatImageView. Keep
         * each type in step with the widget in the layout, or the lookup throws when the property
         * is first read.
         */
        val imgVehicleImage by lazy { view.findViewById<ImageView>(R.id.imgVehicleImage) }
        val imgWishList by lazy { view.findViewById<ImageView>(R.id.imgWishList) }
        val imgVehicleNoBg by lazy { view.findViewById<ImageView>(R.id.imgVehicleNoBg) }
        val imgEdit by lazy { view.findViewById<AppCompatImageView>(R.id.imgEdit) }
        val tvVehicleNo by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleNo) }
        val tvVehicleName by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleName) }
        val tvVehicleHighlight by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleHighlight) }
        /**
         * The six value and label pairs are generic slots with no fixed meaning. Each subclass
         * writes its own labels into them, and views it does not need stay in the layout, so it
         * has to hide them itself.
         */
        val tvValue1 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue1) }
        val tvValue2 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue2) }
        val tvValue3 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue3) }
        val tvValue4 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue4) }
        val tvValue5 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue5) }
        val tvValue6 by lazy { view.findViewById<AppCompatTextView>(R.id.tvValue6) }
        val tvLabel1 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel1) }
        val tvLabel2 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel2) }
        val tvLabel3 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel3) }
        val tvLabel4 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel4) }
        val tvLabel5 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel5) }
        val tvLabel6 by lazy { view.findViewById<AppCompatTextView>(R.id.tvLabel6) }
        val tvStatus by lazy { view.findViewById<AppCompatTextView>(R.id.tvStatus) }
        val tvStatusValue by lazy { view.findViewById<AppCompatTextView>(R.id.tvStatusValue) }
        val tvVehicleVin by lazy { view.findViewById<AppCompatTextView>(R.id.tvVehicleVin) }
        val btnViewDetails by lazy { view.findViewById<AppCompatButton>(R.id.btnViewDetails) }
    }
}
