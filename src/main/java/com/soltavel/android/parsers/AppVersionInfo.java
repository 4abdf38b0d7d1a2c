package com.soltavel.android.parsers;

/**
 * The "appversion" object of app-version-info: version_no, update_forcefully and message.
 */
public class AppVersionInfo {
    private String version_no, message;
    private Integer update_forcefully;

    public String getVersionNo() {
        return version_no;
    }

    public Integer getUpdateForcefully() {
        return update_forcefully;
    }

    public String getMessage() {
        return message;
    }
}
