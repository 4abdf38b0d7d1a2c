/*
 * Callback that AppAlertDialog runs when its confirming button is tapped.
 */
package com.soltavel.android.commons;

public interface InterfaceDialogClickListener {
    void onClick();
}
