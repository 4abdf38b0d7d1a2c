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

/**
 * Subclasses only fill in bindItemViewHolder. Every subclass shares the item_vehicle layout and
 * the view lookups in MyViewHolder.
 */
abstract class BaseVehicleAdapter<S> : BaseRecyclerViewAdapter<S, BaseVehicleAdapter.MyViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params in the XML are applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Each view is looked up once, on first access, and then cached for the life of the holder.
     * The cast throws if item_vehicle lacks the id or the view has another type.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgVehicleImage by lazy { view.findViewById<View>(R.id.imgVehicleImage) as ImageView }
        val imgWishList by lazy { view.findViewById<View>(R.id.imgWishList) as ImageView }
        val imgVehicleNoBg by lazy { view.findViewById<View>(R.id.imgVehicleNoBg) as ImageView }
        val imgEdit by lazy { view.findViewById<View>(R.id.imgEdit) as AppCompatImageView }
        val tvVehicleNo by lazy { view.findViewById<View>(R.id.tvVehicleNo) as AppCompatTextView }
        val tvVehicleName by lazy { view.findViewById<View>(R.id.tvVehicleName) as AppCompatTextView }
        val tvVehicleHighlight by lazy { view.findViewById<View>(R.id.tvVehicleHighlight) as AppCompatTextView }
        val tvValue1 by lazy { view.findViewById<View>(R.id.tvValue1) as AppCompatTextView }
        val tvValue2 by lazy { view.findViewById<View>(R.id.tvValue2) as AppCompatTextView }
        val tvValue3 by lazy { view.findViewById<View>(R.id.tvValue3) as AppCompatTextView }
        val tvValue4 by lazy { view.findViewById<View>(R.id.tvValue4) as AppCompatTextView }
        val tvValue5 by lazy { view.findViewById<View>(R.id.tvValue5) as AppCompatTextView }
        val tvValue6 by lazy { view.findViewById<View>(R.id.tvValue6) as AppCompatTextView }
        val tvLabel1 by lazy { view.findViewById<View>(R.id.tvLabel1) as AppCompatTextView }
        val tvLabel2 by lazy { view.findViewById<View>(R.id.tvLabel2) as AppCompatTextView }
        val tvLabel3 by lazy { view.findViewById<View>(R.id.tvLabel3) as AppCompatTextView }
        val tvLabel4 by lazy { view.findViewById<View>(R.id.tvLabel4) as AppCompatTextView }
        val tvLabel5 by lazy { view.findViewById<View>(R.id.tvLabel5) as AppCompatTextView }
        val tvLabel6 by lazy { view.findViewById<View>(R.id.tvLabel6) as AppCompatTextView }
        val tvStatus by lazy { view.findViewById<View>(R.id.tvStatus) as AppCompatTextView }
        val tvStatusValue by lazy { view.findViewById<View>(R.id.tvStatusValue) as AppCompatTextView }
        val tvVehicleVin by lazy { view.findViewById<View>(R.id.tvVehicleVin) as AppCompatTextView }
        val btnViewDetails by lazy { view.findViewById<View>(R.id.btnViewDetails) as AppCompatButton }
    }
}
