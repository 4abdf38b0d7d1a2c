/*
 * A write-only request object: callers fill it through setters, and there are no getters. The
 * fields are read only when the object is turned into JSON. Any field never set stays null, except
 * subscribeNewsletter, which is false.
 */
package com.soltavel.android.parsers.login;

import java.util.List;

/**
 * JSON body of post-user, keyed by these field names: a new buyer (action_type "add_user") or a
 * profile update ("update_profile", with oldid and action_id).
 */
public class BuyerRequest {
    /**
     * The field names are the JSON keys, with their mixed snake and camel case, so renaming a
     * field renames its key.
     */
    private String oldid, firstname, lastname, email, password, addr1, addr2, companyName, country;
    private String state, city, zipcode, phoneNumber, buyertype, usertype, userName, picture;
    /**
     * The setters use camelCase names, such as setActionType, while these fields keep the
     * underscored keys.
     */
    private String action_type, action_role, action_id;
    /**
     * This is a primitive, so it is false rather than null when never set.
     */
    private boolean subscribeNewsletter;
    /**
     * The caller's list is stored by reference, so later changes to it show in this body.
     */
    private List<String> permissions;

    public void setOldid(String oldid) {
        this.oldid = oldid;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setBuyertype(String buyertype) {
        this.buyertype = buyertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setActionType(String actionType) {
        this.action_type = actionType;
    }

    public void setActionRole(String actionRole) {
        this.action_role = actionRole;
    }

    public void setActionId(String actionId) {
        this.action_id = actionId;
    }

    public void setSubscribeNewsletter(boolean subscribeNewsletter) {
        this.subscribeNewsletter = subscribeNewsletter;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }
}
