/*
 * Base RecyclerView adapter that keeps its rows in its own ArrayList and leaves holder creation
 * and binding to two abstract methods. viewType is ignored, so every row gets its holder from
 * createItemViewHolder.
 */
package com.soltavel.android.base

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltavel.android.interfaces.ListItemClick

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val items = ArrayList<T>()
    var listener: ListItemClick? = null

    abstract fun createItemViewHolder(parent: ViewGroup): VH

    abstract fun bindItemViewHolder(viewHolder: VH, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createItemViewHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) = bindItemViewHolder(holder, position)

    override fun getItemCount(): Int = items.size

    fun setOnItemClickListener(listener: ListItemClick) {
        this.listener = listener
    }

    /**
     * JvmName avoids a clash with the getItems getter that the items property already produces on
     * the JVM.
     */
    @JvmName("itemList")
    fun getItems(): ArrayList<T> = items

    // clear = true replaces the rows (page 1); otherwise the list is appended.
    @SuppressLint("NotifyDataSetChanged")
    @Suppress("UNCHECKED_CAST")
    fun addAll(list: ArrayList<*>, clear: Boolean = false) {
        if (clear) items.clear()
        // Unchecked cast: elements of the wrong type fail only later, when they are read as T.
        items.addAll(list as ArrayList<T>)
        notifyDataSetChanged()
    }
}
