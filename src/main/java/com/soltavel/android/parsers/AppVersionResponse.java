/*
 * Carries the app-version details found under the "appversion" JSON key on top of BaseParser; the
 * getter and the setter share the name appVersionInfo.
 */
package com.soltavel.android.parsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionResponse extends BaseParser {

    @SerializedName("appversion")
    @Expose
    private AppVersionInfo appversion;

    public AppVersionInfo appVersionInfo() {
        return appversion;
    }

    public void appVersionInfo(AppVersionInfo appversion) {
        this.appversion = appversion;
    }
}
