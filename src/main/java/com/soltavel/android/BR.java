/*
 * Integer ids, one for each named variable, numbered consecutively from 1 in character-code order
 * of the names, which places basePaymentBidVM before baseViewModel and vehicleDetailsVM before
 * vehiclesVM.
 */
package com.soltavel.android;

public class BR {
  /**
   * Zero is held by _all, so ids 1 to 29 each name exactly one variable, with no gaps or
   * duplicates.
   */
  public static final int _all = 0;

  public static final int auctionsVM = 1;

  public static final int basePaymentBidVM = 2;

  public static final int baseViewModel = 3;

  public static final int changePasswordVM = 4;

  public static final int contactUsVM = 5;

  public static final int dashboardVM = 6;

  public static final int editSellerVehicleVM = 7;

  public static final int forgotPasswordVM = 8;

  /**
   * fragment and location lack the VM suffix but still take their slots by name order, between
   * forgotPasswordVM and homeVM and between homeVM and locationsVM.
   */
  public static final int fragment = 9;

  public static final int homeVM = 10;

  public static final int location = 11;

  public static final int locationsVM = 12;

  public static final int loginVM = 13;

  public static final int myAccountVM = 14;

  public static final int myProfileVM = 15;

  public static final int myWishlistVM = 16;

  public static final int notificationsVM = 17;

  public static final int otpVM = 18;

  public static final int profileVM = 19;

  public static final int registrationStep2VM = 20;

  public static final int registrationStep3VM = 21;

  public static final int registrationVM = 22;

  public static final int serviceSupportVM = 23;

  public static final int topupVM = 24;

  public static final int uploadDocumentsVM = 25;

  public static final int vehicleDetailsVM = 26;

  public static final int vehiclesVM = 27;

  public static final int walletVM = 28;

  public static final int webViewVM = 29;
}
