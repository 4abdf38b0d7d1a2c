package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields every reply of the older API carries (status, message, token_valid), and those of the
 * upload and .php replies (ws_status, imagename, picture). Gson keys them by these field names.
 * Subclasses that parcel their own fields override writeToParcel.
 */
public class BaseParser implements Parcelable {
    private boolean status;
    private String message, token_valid, ws_status, imagename, picture;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken_valid() {
        return token_valid;
    }

    public String getWs_status() {
        return ws_status;
    }

    public String getImagename() {
        return imagename;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(message);
        dest.writeString(token_valid);
        dest.writeString(ws_status);
        dest.writeString(imagename);
        dest.writeString(picture);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
