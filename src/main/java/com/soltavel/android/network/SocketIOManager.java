/*
 * Manages one Socket.IO connection for a live auction. connectSocket opens the socket and binds
 * listeners to events whose names end in the auction id, setBids emits bids, and disConnectSocket
 * closes the socket and unbinds the same listeners. Each listener hops onto the Activity's UI
 * thread, pulls its values out of the event arguments and forwards them to the
 * InterfaceSocketResponse set through setOnResponse. The expected order is setOnResponse,
 * connectSocket, any setBids calls, then disConnectSocket with the same id. isConnected follows
 * the connect and disconnect events.
 */
package com.soltavel.android.network;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.soltavel.android.interfaces.InterfaceSocketResponse;
import com.soltavel.android.commons.StaticData;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketIOManager {
    /**
     * Receiver for every auction event, read inside the UI-thread runnables, so it must be set
     * before connectSocket lets events arrive.
     */
    private InterfaceSocketResponse mInterfaceSocketResponse;

    private Socket mSocket;
    private String TAG = "---SOCKET IO----";
    private String EVENT = "placebid";
    /**
     * Written only on the UI thread by the connect and disconnect listeners, so a read right after
     * connectSocket still sees the old value until the connect event has been handled.
     */
    public Boolean isConnected = false;

    private Activity mActivity;

    public SocketIOManager(Activity activity) {
        this.mActivity = activity;
    }

    public void setOnResponse(InterfaceSocketResponse callback) {
        mInterfaceSocketResponse = callback;
    }

    /**
     * Listeners are bound before connect() so no event that arrives right after the connection is
     * missed. A URISyntaxException from SOCKET_HOST only prints a trace and leaves mSocket as it
     * was.
     */
    public void connectSocket(String id) {
        try {
            mSocket = IO.socket(StaticData.SOCKET_HOST);
            mSocket.on("update-pause-start-auction-" + id, onStartPauseAction);
            mSocket.on("update-vehicle-status_" + id, onUpdateVehicleStatus);
            mSocket.on("backend-bid-placed_" + id, onGetBidPlaced);
            mSocket.on("latest-bid-data_" + id, onGetBidData);
            mSocket.on("nextvehicle-complete-auction-" + id, onGetCompleteStatus);
            mSocket.on("getSellingSocket_" + id, onGetTimer);
            mSocket.on("reached-credit-limit", onGetReachedLimit);
            mSocket.on("no-deposit-add", onNoDepositAdd);
            mSocket.on("disablebid_" + id, onDisableBid);
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.connect();

            StaticData.MyLog(TAG, "----ConnectSocket : ");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * The id must match the one given to connectSocket, because off() removes a listener only from
     * the exact event name it was bound to. Before any connect, mSocket is null and the generic
     * catch swallows the resulting exception.
     */
    public void disConnectSocket(String id) {
        try {
            mSocket.disconnect();
            mSocket.off("update-pause-start-auction-" + id, onStartPauseAction);
            mSocket.off("update-vehicle-status_" + id, onUpdateVehicleStatus);
            mSocket.off("backend-bid-placed_" + id, onGetBidPlaced);
            mSocket.off("latest-bid-data_" + id, onGetBidData);
            mSocket.off("nextvehicle-complete-auction-" + id, onGetCompleteStatus);
            mSocket.off("getSellingSocket_" + id, onGetTimer);
            mSocket.off("reached-credit-limit", onGetReachedLimit);
            mSocket.off("no-deposit-add", onNoDepositAdd);
            mSocket.off("disablebid_" + id, onDisableBid);
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);

            StaticData.MyLog(TAG, "disConnectSocket : ");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a prior connectSocket, since mSocket is used directly. The payload fixes action_role,
     * action_type and bidtype, sends an empty action_id and passes the caller's values through. A
     * JSONException only prints a trace, and the partly filled object is still emitted.
     */
    public void setBids(String id, int bid, String buyerId, String actionBy, String newIndex, String vin) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action_id", "");
            jsonObject.put("action_role", "user");
            jsonObject.put("action_type", "mobile_place_bid");
            jsonObject.put("auction_id", id);
            jsonObject.put("bidamount", bid);
            jsonObject.put("bidtype", "3");
            jsonObject.put("buyerid", buyerId);
            jsonObject.put("action_by", actionBy);
            jsonObject.put("new_index", newIndex);
            jsonObject.put("vin", vin);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit(EVENT, jsonObject);
        StaticData.MyLog(TAG, EVENT + " : " + jsonObject.toString());

    }

    /**
     * Expects args[0] to be a JSON object with a string "message" and an int "type"; if either key
     * is missing the callback is skipped.
     */
    private Emitter.Listener onStartPauseAction = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    try {
                        JSONObject json = (JSONObject) args[0];
                        StaticData.MyLog(TAG, "----SO--- : " + json.toString());
                        String message = json.getString("message");
                        int type = json.getInt("type");
                        mInterfaceSocketResponse.onStartPauseStatus(message, type);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Forwards only the int "type" of the JSON payload to onApproveStatus.
     */
    private Emitter.Listener onUpdateVehicleStatus = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    try {
                        JSONObject json = (JSONObject) args[0];
                        StaticData.MyLog(TAG, "---onUpdateVehicleStatus : " + args[0]);

                        int type = json.getInt("type");
                        mInterfaceSocketResponse.onApproveStatus(type);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Here the callback always runs: if args[0] is not an Integer or args[1] is not a String, the
     * defaults 0 and "" are passed. Arguments (3, "abc") forward onButtonStatus(3, "abc"). If
     * args[0] casts but args[1] does not, it forwards (3, "").
     */
    private Emitter.Listener onGetBidPlaced = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    String id = "";
                    int bidCount = 0;
                    try {
                        StaticData.MyLog(TAG, "---onGetBidPlaced : " + args);
                        bidCount = (int) args[0];
                        id = (String) args[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mInterfaceSocketResponse.onButtonStatus(bidCount, id);
                }
            });
        }
    };

    /**
     * Takes two positional arguments, a String and then an int; any cast failure or missing
     * argument skips onLatestBid entirely.
     */
    private Emitter.Listener onGetBidData = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    try {
                        StaticData.MyLog(TAG, "---onGetBidData : " + args);
                        mInterfaceSocketResponse.onLatestBid((String) args[0], (int) args[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * winnerid, won and complete_auction are required, and any absence skips the callback. status
     * is optional and arrives as an empty string when missing.
     */
    private Emitter.Listener onGetCompleteStatus = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    try {
                        StaticData.MyLog(TAG, "---onGetCompleteStatus : " + args);
                        JSONObject winnerObj = (JSONObject) args[0];
                        mInterfaceSocketResponse.onCompleteStatus(winnerObj.getString("winnerid"), winnerObj.getInt("won"),
                                winnerObj.getInt("complete_auction"), winnerObj.optString("status"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * The single argument must be an Integer; it is passed to onTimerShow unchanged.
     */
    private Emitter.Listener onGetTimer = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    try {
                        int count = (int) args[0];
                        StaticData.MyLog(TAG, "---onGetTimer : " + count);
                        mInterfaceSocketResponse.onTimerShow(count);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };


    /**
     * Bound to a fixed event name with no auction-id suffix, so it fires on this connection
     * whatever auction is open; args[0] must be a String.
     */
    private Emitter.Listener onGetReachedLimit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    try {
                        StaticData.MyLog(TAG, "---onGetReachedLimit : " + args.toString());
                        String strData = (String) args[0];
                        StaticData.MyLog(TAG, "---onGetReachedLimit : " + strData);
                        mInterfaceSocketResponse.onGetReachedLimit(strData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Also bound to a fixed name with no id suffix; a non-String first argument skips
     * onNoDepositAdd.
     */
    private Emitter.Listener onNoDepositAdd = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    try {
                        StaticData.MyLog(TAG, "---onNoDepositAdd : " + args.toString());
                        String strData = (String) args[0];
                        mInterfaceSocketResponse.onNoDepositAdd(strData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * The payload is ignored; any event on this name calls onDisabledBid.
     */
    private Emitter.Listener onDisableBid = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    try {
                        StaticData.MyLog(TAG, "---onDisableBid : ");
                        mInterfaceSocketResponse.onDisabledBid();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * The flag check logs "Connected" once per change from disconnected to connected; a repeat
     * connect event while the flag is set is not logged again.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {

                    if (!isConnected) {
                        StaticData.MyLog(TAG, "Connected");
                        isConnected = true;
                    }
                }
            });
        }
    };


    /**
     * Clears the flag on every disconnect event, so the next connect event logs again.
     */
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {

                    isConnected = false;
                    try {
                        StaticData.MyLog(TAG, "Disconnected : " + args.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };


    /**
     * Only logs the first argument; isConnected is left as it was.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @SuppressLint("LongLogTag")
        @Override
        public void call(final Object... args) {
            mActivity.runOnUiThread(new Runnable() {
                @SuppressLint("LongLogTag")
                @Override
                public void run() {
                    try {
                        StaticData.MyLog(TAG, "Error connecting" + "--" + args[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

}
