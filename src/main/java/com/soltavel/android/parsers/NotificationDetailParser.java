/*
 * Holds one notification as nine strings, all starting empty, and can be carried in a Parcel. Only
 * the first six fields, id through created_date, pass through writeToParcel and readFromParcel, in
 * the same order on both sides. version_no, update_forcefully and message are never written, so an
 * object rebuilt by CREATOR carries no values for them from the sender.
 */
package com.soltavel.android.parsers;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationDetailParser implements Parcelable{
    /**
     * Each field defaults to an empty string, so the getters return "" rather than null until a
     * value is set; a parcel can still hand back null if null was written for one of the six
     * parcelled fields.
     */
    private String id = "", notification_message = "", type_value = "", content_id ="", read_status = "",    created_date = "", version_no = "", update_forcefully = "", message = "";
    public NotificationDetailParser(){

    }
    /**
     * Field initializers run before readFromParcel, so the three fields that are not parcelled end
     * up as empty strings in the rebuilt object.
     */
    private NotificationDetailParser(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<NotificationDetailParser> CREATOR = new Creator<NotificationDetailParser>() {
        public NotificationDetailParser createFromParcel(Parcel in) {
            return new NotificationDetailParser(in);
        }

        public NotificationDetailParser[] newArray(int size) {
            return new NotificationDetailParser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(notification_message);
        dest.writeString(type_value);
        dest.writeString(content_id);
        dest.writeString(read_status);
        dest.writeString(created_date);

    }
    /**
     * Reads the six strings in exactly the order writeToParcel wrote them; the order is the only
     * link between a value and its field, since the parcel holds no names.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        notification_message = in.readString();
        type_value = in.readString();
        content_id = in.readString();
        read_status = in.readString();
        created_date = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_value() {
        return type_value;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getNotification_message() {
        return notification_message;
    }

    public void setNotification_message(String notification_message) {
        this.notification_message = notification_message;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    public String getUpdate_forcefully() {
        return update_forcefully;
    }

    public void setUpdate_forcefully(String update_forcefully) {
        this.update_forcefully = update_forcefully;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
