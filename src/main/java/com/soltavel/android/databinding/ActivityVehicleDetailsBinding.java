/*
 * Holds a typed reference to each view of the activity_vehicle_details layout, plus a bindable
 * view-model slot. Static factories either inflate that layout or bind a view that is already
 * inflated. Both routes go through ViewDataBinding, which calls the constructor with the views in
 * a fixed parameter order, and the constructor stores each one in a final field. Callers get the
 * binding first and then call setVehicleDetailsVM. Until that call, getVehicleDetailsVM returns
 * null.
 */
package com.soltavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltavel.android.R;
import com.soltavel.android.ui.viewmodels.VehicleDetailsVM;

public abstract class ActivityVehicleDetailsBinding extends ViewDataBinding {
  /**
   * Each public final field holds one view from the layout. It is assigned once in the constructor
   * and never reassigned, and the NonNull marks tell callers they can use it without a null check.
   */
  @NonNull
  public final AppCompatButton btnBidNow;

  /**
   * Although named like the button fields around it, this field is typed as AppCompatTextView, so
   * any code that casts it to AppCompatButton will throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnBuyNow;

  @NonNull
  public final AppCompatButton btnGetQuote;

  @NonNull
  public final AppCompatEditText editDestination;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgExpand;

  @NonNull
  public final AppCompatImageView imgFavourite;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgWhatsApp;

  @NonNull
  public final LinearLayoutCompat layoutBidNow;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayoutCompat layoutBuyNow;

  @NonNull
  public final LinearLayoutCompat layoutDetails1;

  @NonNull
  public final LinearLayoutCompat layoutDetails2;

  @NonNull
  public final RelativeLayout layoutExpand;

  @NonNull
  public final RelativeLayout layoutGetQuote;

  @NonNull
  public final FrameLayout layoutSpinner;

  /**
   * The group and both radio buttons are exposed as separate fields, so a caller can read the
   * checked id from the group or check either button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rdDomestic;

  @NonNull
  public final RadioButton rdInternational;

  /**
   * Nothing in this class attaches a layout manager or adapter, and a RecyclerView shows no rows
   * until the screen code supplies both.
   */
  @NonNull
  public final RecyclerView recyclerViewSimilarVehicle;

  /**
   * The spinner lists no entries until an adapter is set on it elsewhere.
   */
  @NonNull
  public final AppCompatSpinner spnEmirates;

  @NonNull
  public final AppCompatTextView tvBid;

  @NonNull
  public final AppCompatTextView tvBidInformation;

  @NonNull
  public final AppCompatTextView tvBodyStyle;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvBuyNowValue;

  @NonNull
  public final AppCompatTextView tvCurrentBid;

  @NonNull
  public final AppCompatTextView tvCurrentBidValue;

  @NonNull
  public final AppCompatTextView tvCylinders;

  @NonNull
  public final AppCompatTextView tvDocType;

  @NonNull
  public final AppCompatTextView tvDocTypeLabel;

  @NonNull
  public final AppCompatTextView tvDriveType;

  @NonNull
  public final AppCompatTextView tvDriveTypeLabel;

  @NonNull
  public final AppCompatTextView tvEngineType;

  @NonNull
  public final AppCompatTextView tvExteriorColor;

  @NonNull
  public final AppCompatTextView tvExteriorColorLabel;

  @NonNull
  public final AppCompatTextView tvFuel;

  @NonNull
  public final AppCompatTextView tvHighlights1;

  @NonNull
  public final AppCompatTextView tvHighlights1Label;

  @NonNull
  public final AppCompatTextView tvHighlights2;

  @NonNull
  public final AppCompatTextView tvHighlights2Label;

  @NonNull
  public final AppCompatTextView tvImageCount;

  @NonNull
  public final AppCompatTextView tvInteriorColor;

  @NonNull
  public final AppCompatTextView tvInteriorColorLabel;

  @NonNull
  public final AppCompatTextView tvKeys;

  @NonNull
  public final AppCompatTextView tvLeftTime;

  @NonNull
  public final AppCompatTextView tvLeftTimeValue;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMinus;

  @NonNull
  public final AppCompatTextView tvOdometer;

  @NonNull
  public final AppCompatTextView tvParticipating;

  @NonNull
  public final AppCompatTextView tvPlus;

  @NonNull
  public final AppCompatTextView tvPrimaryDamage;

  @NonNull
  public final AppCompatTextView tvPrimaryDamageLabel;

  @NonNull
  public final AppCompatTextView tvShippingQuote;

  @NonNull
  public final AppCompatTextView tvSimilarVehicles;

  @NonNull
  public final AppCompatTextView tvSold;

  @NonNull
  public final AppCompatTextView tvSpecification;

  @NonNull
  public final AppCompatTextView tvSpecificationLabel;

  @NonNull
  public final AppCompatTextView tvTestDrive;

  @NonNull
  public final AppCompatTextView tvTestDriveLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTransmission;

  @NonNull
  public final AppCompatTextView tvTransmissionLabel;

  @NonNull
  public final AppCompatTextView tvVehicleInfo;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  @NonNull
  public final AppCompatTextView tvVinNo;

  /**
   * This field and viewMiddle are typed as plain View, so only generic View operations such as
   * visibility changes are available without a cast.
   */
  @NonNull
  public final View viewExpandedMiddle;

  @NonNull
  public final View viewMiddle;

  /**
   * A ViewPager renders no pages until a PagerAdapter is set, and this class does not set one.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Layout expressions read the view model from this field. It stays null until
   * setVehicleDetailsVM stores a value, and it is protected so that the implementing subclass can
   * write it.
   */
  @Bindable
  protected VehicleDetailsVM mVehicleDetailsVM;

  /**
   * The view parameters must arrive in exactly this order, because each is copied into the field
   * of the same name. _bindingComponent and _localFieldCount go unchanged to ViewDataBinding,
   * which uses the count to size the set of observable fields it watches.
   */
  protected ActivityVehicleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBidNow, AppCompatTextView btnBuyNow, AppCompatButton btnGetQuote,
      AppCompatEditText editDestination, AppCompatImageView imgBack, AppCompatImageView imgExpand,
      AppCompatImageView imgFavourite, AppCompatImageView imgShare, AppCompatImageView imgWhatsApp,
      LinearLayoutCompat layoutBidNow, RelativeLayout layoutBottom, LinearLayoutCompat layoutBuyNow,
      LinearLayoutCompat layoutDetails1, LinearLayoutCompat layoutDetails2,
      RelativeLayout layoutExpand, RelativeLayout layoutGetQuote, FrameLayout layoutSpinner,
      RadioGroup radioGroup, RadioButton rdDomestic, RadioButton rdInternational,
      RecyclerView recyclerViewSimilarVehicle, AppCompatSpinner spnEmirates,
      AppCompatTextView tvBid, AppCompatTextView tvBidInformation, AppCompatTextView tvBodyStyle,
      AppCompatTextView tvBuyNow, AppCompatTextView tvBuyNowValue, AppCompatTextView tvCurrentBid,
      AppCompatTextView tvCurrentBidValue, AppCompatTextView tvCylinders,
      AppCompatTextView tvDocType, AppCompatTextView tvDocTypeLabel,
      AppCompatTextView tvDriveType, AppCompatTextView tvDriveTypeLabel,
      AppCompatTextView tvEngineType, AppCompatTextView tvExteriorColor,
      AppCompatTextView tvExteriorColorLabel, AppCompatTextView tvFuel,
      AppCompatTextView tvHighlights1, AppCompatTextView tvHighlights1Label,
      AppCompatTextView tvHighlights2, AppCompatTextView tvHighlights2Label,
      AppCompatTextView tvImageCount, AppCompatTextView tvInteriorColor,
      AppCompatTextView tvInteriorColorLabel, AppCompatTextView tvKeys,
      AppCompatTextView tvLeftTime, AppCompatTextView tvLeftTimeValue,
      AppCompatTextView tvMessage, AppCompatTextView tvMinus, AppCompatTextView tvOdometer,
      AppCompatTextView tvParticipating, AppCompatTextView tvPlus,
      AppCompatTextView tvPrimaryDamage, AppCompatTextView tvPrimaryDamageLabel,
      AppCompatTextView tvShippingQuote, AppCompatTextView tvSimilarVehicles,
      AppCompatTextView tvSold, AppCompatTextView tvSpecification,
      AppCompatTextView tvSpecificationLabel, AppCompatTextView tvTestDrive,
      AppCompatTextView tvTestDriveLabel, AppCompatTextView tvTitle,
      AppCompatTextView tvTransmission, AppCompatTextView tvTransmissionLabel,
      AppCompatTextView tvVehicleInfo, AppCompatTextView tvVehicleName,
      AppCompatTextView tvVinNo, View viewExpandedMiddle, View viewMiddle, ViewPager viewPager) {
    // Java requires the superclass call to run first, so the root view and component are
    // registered before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference without checking it, so a null argument would break the
    // NonNull promise on that field.
    this.btnBidNow = btnBidNow;
    this.btnBuyNow = btnBuyNow;
    this.btnGetQuote = btnGetQuote;
    this.editDestination = editDestination;
    this.imgBack = imgBack;
    this.imgExpand = imgExpand;
    this.imgFavourite = imgFavourite;
    this.imgShare = imgShare;
    this.imgWhatsApp = imgWhatsApp;
    this.layoutBidNow = layoutBidNow;
    this.layoutBottom = layoutBottom;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutDetails1 = layoutDetails1;
    this.layoutDetails2 = layoutDetails2;
    this.layoutExpand = layoutExpand;
    this.layoutGetQuote = layoutGetQuote;
    this.layoutSpinner = layoutSpinner;
    this.radioGroup = radioGroup;
    this.rdDomestic = rdDomestic;
    this.rdInternational = rdInternational;
    this.recyclerViewSimilarVehicle = recyclerViewSimilarVehicle;
    this.spnEmirates = spnEmirates;
    this.tvBid = tvBid;
    this.tvBidInformation = tvBidInformation;
    this.tvBodyStyle = tvBodyStyle;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyNowValue = tvBuyNowValue;
    this.tvCurrentBid = tvCurrentBid;
    this.tvCurrentBidValue = tvCurrentBidValue;
    this.tvCylinders = tvCylinders;
    this.tvDocType = tvDocType;
    this.tvDocTypeLabel = tvDocTypeLabel;
    this.tvDriveType = tvDriveType;
    this.tvDriveTypeLabel = tvDriveTypeLabel;
    this.tvEngineType = tvEngineType;
    this.tvExteriorColor = tvExteriorColor;
    this.tvExteriorColorLabel = tvExteriorColorLabel;
    this.tvFuel = tvFuel;
    this.tvHighlights1 = tvHighlights1;
    this.tvHighlights1Label = tvHighlights1Label;
    this.tvHighlights2 = tvHighlights2;
    this.tvHighlights2Label = tvHighlights2Label;
    this.tvImageCount = tvImageCount;
    this.tvInteriorColor = tvInteriorColor;
    this.tvInteriorColorLabel = tvInteriorColorLabel;
    this.tvKeys = tvKeys;
    this.tvLeftTime = tvLeftTime;
    this.tvLeftTimeValue = tvLeftTimeValue;
    this.tvMessage = tvMessage;
    this.tvMinus = tvMinus;
    this.tvOdometer = tvOdometer;
    this.tvParticipating = tvParticipating;
    this.tvPlus = tvPlus;
    this.tvPrimaryDamage = tvPrimaryDamage;
    this.tvPrimaryDamageLabel = tvPrimaryDamageLabel;
    this.tvShippingQuote = tvShippingQuote;
    this.tvSimilarVehicles = tvSimilarVehicles;
    this.tvSold = tvSold;
    this.tvSpecification = tvSpecification;
    this.tvSpecificationLabel = tvSpecificationLabel;
    this.tvTestDrive = tvTestDrive;
    this.tvTestDriveLabel = tvTestDriveLabel;
    this.tvTitle = tvTitle;
    this.tvTransmission = tvTransmission;
    this.tvTransmissionLabel = tvTransmissionLabel;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvVehicleName = tvVehicleName;
    this.tvVinNo = tvVinNo;
    this.viewExpandedMiddle = viewExpandedMiddle;
    this.viewMiddle = viewMiddle;
    this.viewPager = viewPager;
  }

  /**
   * The method is abstract, so every binding returned by the factories is an instance of a
   * concrete subclass that implements it. The parameter is Nullable, so passing null is allowed.
   */
  public abstract void setVehicleDetailsVM(@Nullable VehicleDetailsVM vehicleDetailsVM);

  @Nullable
  public VehicleDetailsVM getVehicleDetailsVM() {
    return mVehicleDetailsVM;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component. Following
   * LayoutInflater rules, attachToRoot true adds the inflated view to root, while false only uses
   * root to build layout params.
   */
  @NonNull
  public static ActivityVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_vehicle_details under the given parent and returns the
    // binding. The type argument makes that result come back typed as this class.
    return ViewDataBinding.<ActivityVehicleDetailsBinding>inflateInternal(inflater, R.layout.activity_vehicle_details, root, attachToRoot, component);
  }

  /**
   * This overload uses no parent, so LayoutInflater ignores the layout_ attributes on the layout's
   * root element. That fits a caller that hands the root view to setContentView.
   */
  @NonNull
  public static ActivityVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false make this the no-parent form of inflateInternal,
    // matching the single-argument overload above it.
    return ViewDataBinding.<ActivityVehicleDetailsBinding>inflateInternal(inflater, R.layout.activity_vehicle_details, null, false, component);
  }

  /**
   * Use this when the layout is already inflated, for example by setContentView. It binds the
   * existing view tree instead of creating a new one.
   */
  public static ActivityVehicleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, and the cast narrows it to
    // this class so the typed fields are reachable.
    return (ActivityVehicleDetailsBinding)bind(component, view, R.layout.activity_vehicle_details);
  }
}
