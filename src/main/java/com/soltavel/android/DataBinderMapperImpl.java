/*
 * Turns this module's layout resource ids and root-view tags into binding objects. A static
 * SparseIntArray maps each R.layout id to a dense local code from 1 to 31. getDataBinder switches
 * on that code, checks the root view's tag against the one tag string each layout accepts, and
 * constructs the matching BindingImpl. getLayoutId runs the other way, from a tag string to its
 * R.layout id, and convertBrIdToString turns a BR variable number into its name. All three tables
 * are filled once in static initializers and are only read afterwards, and the two nested lookup
 * classes load on their first use.
 */
package com.soltavel.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltavel.android.databinding.*;

import java.util.HashMap;

/**
 * Lookups pass through three parallel tables that must agree for every layout: the resource-id
 * table below, the tag literal in the matching switch case, and the tag key in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean that no binding here handles the layout id. Adding a layout takes a new unused code, a
   * put in the static block, a case in getDataBinder and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;
  private static final int LAYOUT_ACTIVITYLIVEAUCTION = 2;
  private static final int LAYOUT_ACTIVITYLOGIN = 3;
  private static final int LAYOUT_ACTIVITYMAIN = 4;
  private static final int LAYOUT_ACTIVITYOTP = 5;
  private static final int LAYOUT_ACTIVITYREGISTRATION = 6;
  private static final int LAYOUT_ACTIVITYREGISTRATIONSTEP2 = 7;
  private static final int LAYOUT_ACTIVITYREGISTRATIONSTEP3 = 8;
  private static final int LAYOUT_ACTIVITYSPLASH = 9;
  private static final int LAYOUT_ACTIVITYVEHICLEDETAILS = 10;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 11;
  private static final int LAYOUT_FRAGMENTAUCTIONS = 12;
  private static final int LAYOUT_FRAGMENTCHANGELANGUAGE = 13;
  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 14;
  private static final int LAYOUT_FRAGMENTCONTACTUS = 15;
  private static final int LAYOUT_FRAGMENTDASHBOARD = 16;
  private static final int LAYOUT_FRAGMENTEDITPROFILE = 17;
  private static final int LAYOUT_FRAGMENTEDITSELLERVEHICLE = 18;
  private static final int LAYOUT_FRAGMENTLOCATIONS = 19;
  private static final int LAYOUT_FRAGMENTMYACCOUNT = 20;
  private static final int LAYOUT_FRAGMENTMYPROFILE = 21;
  private static final int LAYOUT_FRAGMENTMYWISHLIST = 22;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 23;
  private static final int LAYOUT_FRAGMENTPAYMENT = 24;
  private static final int LAYOUT_FRAGMENTSERVICESUPPORT = 25;
  private static final int LAYOUT_FRAGMENTTOPUPDEPOSIT = 26;
  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENTS = 27;
  private static final int LAYOUT_FRAGMENTVEHICLES = 28;
  private static final int LAYOUT_FRAGMENTVIEWPROFILE = 29;
  private static final int LAYOUT_FRAGMENTWALLET = 30;
  /**
   * The highest code, 31, equals the number of layouts and the starting capacity given to both
   * layout tables.
   */
  private static final int LAYOUT_ITEMLOCATION = 31;

  /**
   * Keyed by R.layout id and valued by local code; 31 is only the starting capacity, so further
   * puts still grow the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one resource id with one code; if two ids were equal, the later put would
    // overwrite the earlier one and that layout's code would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_auction, LAYOUT_ACTIVITYLIVEAUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_step_2, LAYOUT_ACTIVITYREGISTRATIONSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_step_3, LAYOUT_ACTIVITYREGISTRATIONSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_details, LAYOUT_ACTIVITYVEHICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auctions, LAYOUT_FRAGMENTAUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_language, LAYOUT_FRAGMENTCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_seller_vehicle, LAYOUT_FRAGMENTEDITSELLERVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locations, LAYOUT_FRAGMENTLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_wishlist, LAYOUT_FRAGMENTMYWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_support, LAYOUT_FRAGMENTSERVICESUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_up_deposit, LAYOUT_FRAGMENTTOPUPDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_documents, LAYOUT_FRAGMENTUPLOADDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicles, LAYOUT_FRAGMENTVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_profile, LAYOUT_FRAGMENTVIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
  }

  /**
   * Returns a binding for a single-root layout, or null for a layout id outside this table.
   * Example: R.layout.activity_login looks up code 3, the tag must equal
   * "layout/activity_login_0", and an ActivityLoginBindingImpl is built on the view; the same id
   * with any other tag throws instead of falling back to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Codes are always positive, so this test separates handled layouts from the 0 returned for
    // unknown ids; unknown ids skip the tag check entirely and reach the final return null.
    if(localizedLayoutId > 0) {
      // The root view must carry a tag before any case runs; a null tag fails here with
      // RuntimeException, even for a layout whose case would otherwise match.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare, then construct or throw. No case falls through,
      // and a code without a case would reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          // equals is called on the literal, so a tag that is not a String fails the comparison
          // and lands in the throw below rather than raising ClassCastException.
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag belongs to another layout or variant;
          // the message carries the received tag to show which one.
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEAUCTION: {
          if ("layout/activity_live_auction_0".equals(tag)) {
            return new ActivityLiveAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_auction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The ActivityMainBindingImpl built here clears this same tag from its root view in its
        // constructor.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        // Layout names keep their underscores and digits in the tag, so
        // activity_registration_step_2 expects "layout/activity_registration_step_2_0", while its
        // code constant drops the underscores.
        case  LAYOUT_ACTIVITYREGISTRATIONSTEP2: {
          if ("layout/activity_registration_step_2_0".equals(tag)) {
            return new ActivityRegistrationStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_step_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONSTEP3: {
          if ("layout/activity_registration_step_3_0".equals(tag)) {
            return new ActivityRegistrationStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_step_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEDETAILS: {
          if ("layout/activity_vehicle_details_0".equals(tag)) {
            return new ActivityVehicleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUCTIONS: {
          if ("layout/fragment_auctions_0".equals(tag)) {
            return new FragmentAuctionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auctions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGELANGUAGE: {
          if ("layout/fragment_change_language_0".equals(tag)) {
            return new FragmentChangeLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSELLERVEHICLE: {
          if ("layout/fragment_edit_seller_vehicle_0".equals(tag)) {
            return new FragmentEditSellerVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_seller_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONS: {
          if ("layout/fragment_locations_0".equals(tag)) {
            return new FragmentLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYACCOUNT: {
          if ("layout/fragment_my_account_0".equals(tag)) {
            return new FragmentMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYWISHLIST: {
          if ("layout/fragment_my_wishlist_0".equals(tag)) {
            return new FragmentMyWishlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_wishlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICESUPPORT: {
          if ("layout/fragment_service_support_0".equals(tag)) {
            return new FragmentServiceSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_support is invalid. Received: " + tag);
        }
        // Tag and class names follow the layout name, here fragment_top_up_deposit becoming
        // FragmentTopUpDepositBindingImpl; renaming a layout means changing both literals in this
        // case and the InnerLayoutIdLookup key together.
        case  LAYOUT_FRAGMENTTOPUPDEPOSIT: {
          if ("layout/fragment_top_up_deposit_0".equals(tag)) {
            return new FragmentTopUpDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_up_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADDOCUMENTS: {
          if ("layout/fragment_upload_documents_0".equals(tag)) {
            return new FragmentUploadDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLES: {
          if ("layout/fragment_vehicles_0".equals(tag)) {
            return new FragmentVehiclesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPROFILE: {
          if ("layout/fragment_view_profile_0".equals(tag)) {
            return new FragmentViewProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        // Code 31 is the last case; item_location is the one layout here whose name starts with
        // neither activity nor fragment.
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            return new ItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id, so a caller such as a merged mapper can
    // ask another mapper.
    return null;
  }

  /**
   * This overload builds nothing from an array of roots: it returns null for every layout id,
   * including the 31 that the single-view overload accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id, and both null and unknown tags give 0. Example:
   * "layout/fragment_wallet_0" yields R.layout.fragment_wallet, while "layout/fragment_wallet" is
   * not a key and yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null avoids loading InnerLayoutIdLookup; without this check, get(null)
    // would still miss and give 0.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here runs its static block, so the map is built on the first
    // non-null call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a missing key directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a BR variable number and returns null for numbers outside 0 to 29.
   * Example: 13 gives "loginVM" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the BR number-to-name table, loaded on the first convertBrIdToString call; keys run
   * densely from 0 to 29, matching the capacity of 30.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Entry 0 is "_all"; the remaining names follow ASCII order, with "location" before
      // "locationsVM" and "registrationStep2VM" before "registrationVM".
      sKeys.put(0, "_all");
      sKeys.put(1, "auctionsVM");
      sKeys.put(2, "basePaymentBidVM");
      sKeys.put(3, "baseViewModel");
      sKeys.put(4, "changePasswordVM");
      sKeys.put(5, "contactUsVM");
      sKeys.put(6, "dashboardVM");
      sKeys.put(7, "editSellerVehicleVM");
      sKeys.put(8, "forgotPasswordVM");
      sKeys.put(9, "fragment");
      sKeys.put(10, "homeVM");
      sKeys.put(11, "location");
      sKeys.put(12, "locationsVM");
      sKeys.put(13, "loginVM");
      sKeys.put(14, "myAccountVM");
      sKeys.put(15, "myProfileVM");
      sKeys.put(16, "myWishlistVM");
      sKeys.put(17, "notificationsVM");
      sKeys.put(18, "otpVM");
      sKeys.put(19, "profileVM");
      sKeys.put(20, "registrationStep2VM");
      sKeys.put(21, "registrationStep3VM");
      sKeys.put(22, "registrationVM");
      sKeys.put(23, "serviceSupportVM");
      sKeys.put(24, "topupVM");
      sKeys.put(25, "uploadDocumentsVM");
      sKeys.put(26, "vehicleDetailsVM");
      sKeys.put(27, "vehiclesVM");
      sKeys.put(28, "walletVM");
      // 29 is the highest key, so convertBrIdToString returns null for 30 and above and for
      // negative numbers.
      sKeys.put(29, "webViewVM");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads. Its keys must match, character for
   * character, the literals that the switch in getDataBinder compares against, or a tag resolved
   * here would then be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 31 is only the initial capacity; the map still accepts every put and grows as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so a tag taken
      // through getLayoutId and then getDataBinder lands on the case that checks that same tag.
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_live_auction_0", R.layout.activity_live_auction);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_registration_step_2_0", R.layout.activity_registration_step_2);
      sKeys.put("layout/activity_registration_step_3_0", R.layout.activity_registration_step_3);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_vehicle_details_0", R.layout.activity_vehicle_details);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_auctions_0", R.layout.fragment_auctions);
      sKeys.put("layout/fragment_change_language_0", R.layout.fragment_change_language);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_seller_vehicle_0", R.layout.fragment_edit_seller_vehicle);
      sKeys.put("layout/fragment_locations_0", R.layout.fragment_locations);
      sKeys.put("layout/fragment_my_account_0", R.layout.fragment_my_account);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_my_wishlist_0", R.layout.fragment_my_wishlist);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_service_support_0", R.layout.fragment_service_support);
      sKeys.put("layout/fragment_top_up_deposit_0", R.layout.fragment_top_up_deposit);
      sKeys.put("layout/fragment_upload_documents_0", R.layout.fragment_upload_documents);
      sKeys.put("layout/fragment_vehicles_0", R.layout.fragment_vehicles);
      sKeys.put("layout/fragment_view_profile_0", R.layout.fragment_view_profile);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      // This is the last of the 31 keys and pairs with the item_location case in getDataBinder.
      sKeys.put("layout/item_location_0", R.layout.item_location);
    }
  }
}
