/*
 * Names the kinds of action a tap on a list row can request.
 */
package com.soltavel.android.utils

enum class ListItemClickType {
    DELETE, VIEW_DETAILS, WISHLIST_ACTION, EDIT_DETAILS, ACCEPT, MULTIPLE_SELECTION, PAYMENT_DUE, DOWNLOAD_INVOICE, OPEN_MAP
}
