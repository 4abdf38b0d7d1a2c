/*
 * Callbacks for live bidding events: timer ticks, latest bids, completion, pause state, button
 * state, limits, approval and deposit notices.
 */
package com.soltavel.android.interfaces;

public interface InterfaceSocketResponse {
    void onTimerShow(int t);

    void onLatestBid(String id, int bid);

    default void onCompleteStatus(String id, int isContinue, int bid) {}

    /**
     * Forwards to the three-argument form, dropping status; that form does nothing unless
     * overridden.
     */
    default void onCompleteStatus(String id, int isContinue, int bid, String status) { onCompleteStatus(id, isContinue, bid); }

    void onStartPauseStatus(String id, int isPause);

    void onButtonStatus(int isOff, String msg);

    void onDisabledBid();

    void onGetReachedLimit(String msg);

    void onApproveStatus(int status);

    void onNoDepositAdd(String msg);
}
