/*
 * Callbacks for a request's outcome: a response and message, or a message and an alert flag.
 */
package com.soltavel.android.commons;

public interface InterfaceWebResponse {
    void onSuccess(Object response, String msg);
    void onFailed(String msg, boolean showAlert);
}
