/*
 * Holds two CommonDataParser references, wishlist and result, in addition to whatever BaseParser
 * carries. Each starts null, and each getter returns exactly the reference last passed to its
 * setter.
 */
package com.soltavel.android.parsers;

import android.os.Parcelable;

public class WhishListParser extends BaseParser implements Parcelable {

    private CommonDataParser wishlist = null;
    private CommonDataParser result = null;

    public CommonDataParser getResult() {
        return result;
    }

    public void setResult(CommonDataParser result) {
        this.result = result;
    }

    public CommonDataParser getWishlist() {
        return wishlist;
    }

    public void setWishlist(CommonDataParser wishlist) {
        this.wishlist = wishlist;
    }
}
