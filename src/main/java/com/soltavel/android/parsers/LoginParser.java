/*
 * Carries the logged-in user's details as one LoginUserDetails object, which stays null until
 * setResult stores one and getResult hands it back.
 */
package com.soltavel.android.parsers;

import android.os.Parcelable;

import com.soltavel.android.parsers.login.LoginUserDetails;

/**
 * 
 * Parses the Json data from the server 
 *
 */

public class LoginParser extends BaseParser implements Parcelable {
    
    private LoginUserDetails user = null;

    public LoginUserDetails getResult() {
        return user;
    }

    public void setResult(LoginUserDetails result) {
        this.user = result;
    }    
}
