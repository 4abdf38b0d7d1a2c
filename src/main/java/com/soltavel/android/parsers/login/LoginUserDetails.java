/*
 * A read-only holder filled from JSON by field name. It has no setters or logic of its own. The
 * string fields stay null unless a value is filled in.
 */
package com.soltavel.android.parsers.login;

/**
 * The "user" object of the login and user-details replies. seller is 1 for a user who is also a
 * seller.
 */
public class LoginUserDetails {
    private String firstname, lastname, email, companyName, addr1, addr2, state, city, zipcode;
    private String phoneNumber, country, picture, buyertype;
    /**
     * This is an int, not an Integer, so a missing seller value reads as 0, the same as an
     * explicit 0.
     */
    private int seller;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddr1() {
        return addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountry() {
        return country;
    }

    public String getPicture() {
        return picture;
    }

    public String getBuyertype() {
        return buyertype;
    }

    public int getSeller() {
        return seller;
    }
}
