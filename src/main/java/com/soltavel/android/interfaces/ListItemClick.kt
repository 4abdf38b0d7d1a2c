/*
 * Callback for a list item action: the item, its position and action type.
 */
package com.soltavel.android.interfaces

import com.soltavel.android.utils.ListItemClickType

interface ListItemClick {
    fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType)
}
