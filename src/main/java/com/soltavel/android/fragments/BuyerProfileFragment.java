/*
 * Loads the signed-in user's profile from the server into an editable form, lets the user replace
 * the profile photo, and sends the edited profile back as an update. onCreateView binds the
 * widgets and calls getProfileData. That fills the form and only then calls getCountries, so the
 * saved country id is already known when the spinner is built. A picked photo goes through the
 * camera or gallery picker, then a crop, then onActivityResult and callUploadPicture. The uploaded
 * name stored in mStringProfilePictureName is what callUpdate later sends. The pending crop path,
 * country id, member type and picture name are fields shared between these asynchronous steps.
 */
package com.soltavel.android.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.soltavel.android.R;
import com.soltavel.android.Webapi.WebAPIClient;
import com.soltavel.android.activities.BaseFragmentActivity;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.CountryListParser;
import com.soltavel.android.parsers.LoginParser;
import com.soltavel.android.parsers.login.BuyerRequest;
import com.soltavel.android.parsers.login.BuyerSignUpResponse;
import com.soltavel.android.parsers.login.LoginUserDetails;
import com.soltavel.android.widgets.TransparentProgressDialog;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick serves both the update text and the profile image, told apart by comparing the view
 * reference.
 */
public class BuyerProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout, returned by onCreateView and searched by getWidgetReference.
     */
    public View mView;
    /**
     * Set by casting getActivity() in onCreateView, so the host must be a BaseFragmentActivity or
     * the cast throws ClassCastException. Every web call, alert dialog and preference write goes
     * through it.
     */
    private BaseFragmentActivity mActivity;
    public BaseParser mBaseParser;

    private MaterialEditText mEditTextFirstName;
    private MaterialEditText mEditTextLastName;
    private MaterialEditText mEditTextEmail;
    private MaterialEditText mEditTextConfirmEmail;
    private MaterialEditText mEditTextAddress;
    private MaterialEditText mEditTextAddress2;
    private MaterialEditText mEditTextState;
    private MaterialEditText mEditTextCity;
    private MaterialEditText mEditTextPostal;
    private MaterialEditText mEditTextCompany;
    private MaterialEditText mEditTextPhone;

    private TextView mTextViewUpdate;

    private RadioButton mRadioButtonIndividual;
    private RadioButton mRadioButtonBusiness;

    private Spinner mSpinnerCountry;

    /**
     * An empty string means no country is chosen, and validateSelectField in validateFields
     * compares against "". It is filled from the loaded profile and then replaced by spinner
     * selections.
     */
    private String mStringCountryId = "";
    /**
     * "1" is an individual and "2" is a business member. The individual radio listener switches
     * between them, and validateFields depends on these two values.
     */
    private String mStringMemberType = "2";
    /**
     * Server-side picture name, which is appended to StaticData.IMAGE_URL for display. It starts
     * as the loaded profile's value, is replaced after a successful upload, and is sent by
     * callUpdate.
     */
    private String mStringProfilePictureName = "";

    private TransparentProgressDialog mProgressDialog;
    private ImageView mImageViewProfile;

    /**
     * Local file the cropper writes to. It is chosen when a picker option is tapped and read back
     * in onActivityResult, which runs after the crop screen closes.
     */
    private String mStringPhotoPath = "";

    /**
     * Passed as the request object to the country call, then replaced by the object the callback
     * returns.
     */
    private CountryListParser mCountryListParser = new CountryListParser();
    /**
     * Replaced by the profile response in getProfileData; callUpdate later reads
     * getResult().getSeller() from it, so an update needs a loaded profile.
     */
    private LoginParser mUserParser = new LoginParser();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_buyer_profile, container, false);
        // mActivity must be set before getWidgetReference, because the progress dialog is built
        // with it there.
        mActivity = (BaseFragmentActivity) getActivity();
        mActivity.setHeaderTitle(R.string.title_profile);
        mActivity.setBackButtonVisible(View.VISIBLE);
        mActivity.setSearchButtonVisible(View.GONE);
        // Widgets are looked up before listeners are registered and before the profile request,
        // whose callback writes into them.
        getWidgetReference(mView);
        registerOnClick();
        getProfileData();
        return mView;
    }

    private void getWidgetReference(View view) {

        mRadioButtonIndividual = view.findViewById(R.id.a_buyer_register_rb_individual);
        mRadioButtonBusiness = view.findViewById(R.id.a_buyer_register_rb_business);
        mImageViewProfile = view.findViewById(R.id.a_buyer_register_img_picture);
        mEditTextFirstName = view.findViewById(R.id.a_buyer_register_edittext_fname);
        mEditTextLastName = view.findViewById(R.id.a_buyer_register_edittext_lname);
        mEditTextEmail = view.findViewById(R.id.a_buyer_register_edittext_email);
        mEditTextConfirmEmail = view.findViewById(R.id.a_buyer_register_edittext_confirm_email);
        mEditTextCompany = view.findViewById(R.id.a_buyer_register_edittext_company_name);
        mEditTextAddress = view.findViewById(R.id.a_buyer_register_edittext_address);
        mEditTextAddress2 = view.findViewById(R.id.a_buyer_register_edittext_address2);
        mEditTextState = view.findViewById(R.id.a_buyer_register_edittext_state);
        mEditTextCity = view.findViewById(R.id.a_buyer_register_edittext_city);
        mEditTextPostal = view.findViewById(R.id.a_buyer_register_edittext_postal);
        mEditTextPhone = view.findViewById(R.id.a_buyer_register_edittext_phone);
        mSpinnerCountry = view.findViewById(R.id.a_buyer_register_spinner_country);
        mTextViewUpdate = view.findViewById(R.id.tvUpdate);

        // Shown by callUpdate and dismissed in both of its callbacks; the photo upload does not
        // use it.
        mProgressDialog = new TransparentProgressDialog(mActivity);
    }

    private void registerOnClick() {
        mTextViewUpdate.setOnClickListener(this);
        mImageViewProfile.setOnClickListener(this);
        // The listener runs on each change of the individual button's checked state, including the
        // change made by setProfileData. For example, a loaded buyertype of "1" checks individual,
        // sets the member type to "1" and hides the company field. The else branch runs whenever
        // individual becomes unchecked.
        mRadioButtonIndividual.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                mStringMemberType = "1";
                mEditTextCompany.setVisibility(View.GONE);
                mEditTextAddress.setHint(R.string.lbl_individual_address);
                mEditTextAddress2.setHint(R.string.lbl_individual_address2);
            } else {
                mStringMemberType = "2";
                mEditTextCompany.setVisibility(View.VISIBLE);
                mEditTextAddress.setHint(R.string.lbl_company_address);
                mEditTextAddress2.setHint(R.string.lbl_company_address2);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mTextViewUpdate) {
            validateFields();
        }
        else if (view == mImageViewProfile) {
            showImagePickerDialog();
        }
    }

    private void setProfileData(LoginUserDetails userDetails) {
        mEditTextFirstName.setText(userDetails.getFirstname());
        mEditTextLastName.setText(userDetails.getLastname());
        mEditTextEmail.setText(userDetails.getEmail());
        // Confirm email is prefilled with the same value, so checkConfirmField in validateFields
        // passes unless the user edits one of the two fields.
        mEditTextConfirmEmail.setText(userDetails.getEmail());
        mEditTextCompany.setText(userDetails.getCompanyName());
        mEditTextAddress.setText(userDetails.getAddr1());
        mEditTextAddress2.setText(userDetails.getAddr2());
        mEditTextState.setText(userDetails.getState());
        mEditTextCity.setText(userDetails.getCity());
        mEditTextPostal.setText(userDetails.getZipcode());
        mEditTextPhone.setText(userDetails.getPhoneNumber());
        mStringCountryId = userDetails.getCountry();
        mStringProfilePictureName = userDetails.getPicture();
        // Overwrites whatever the radio listener set earlier; checking a radio below may run the
        // listener again and rewrite it to "1" or "2".
        mStringMemberType = userDetails.getBuyertype();

        // Any value other than "2" is shown as individual.
        if (mStringMemberType.equalsIgnoreCase("2"))
            mRadioButtonBusiness.setChecked(true);
        else
            mRadioButtonIndividual.setChecked(true);

        // The image URL is the base URL plus the stored name; the placeholder shows until loading
        // finishes, and CircleCrop renders it round.
        Glide.with(mActivity)
                .load(StaticData.IMAGE_URL + mStringProfilePictureName)
                .placeholder(R.drawable.profile_placeholder)
                .transform(new CircleCrop())
                .into(mImageViewProfile);
    }

    /**
     * Called only from the profile success path, so mStringCountryId already holds the saved
     * country when setCountryData looks for it. Both a false status and a failed call show the
     * message in an alert.
     */
    private void getCountries() {
        mActivity.getWebMethod().callCountryListAPI(mCountryListParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object object, String message) {
                mCountryListParser = (CountryListParser) object;
                if (mCountryListParser.isStatus()) {
                    setCountryData();
                } else {
                    mActivity.getAppAlertDialog().showDialog(message, false);
                }
            }

            @Override
            public void onFailed(String message, boolean isRetryRequire) {
                mActivity.getAppAlertDialog().showDialog(message, false);
            }
        });
    }

    private void getProfileData() {
        // User id and token come from the values the application stores for the logged-in user.
        mActivity.getWebMethod().callGetUserDetailsAPI(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)),
                mActivity.getMyApplication().getUserFiled(getString(R.string.sp_token)),
                mUserParser, new InterfaceWebResponse() {
                    @Override
                    public void onSuccess(Object object, String message) {
                        mUserParser = (LoginParser) object;
                        // With a false status nothing is shown, the form stays empty and the
                        // country list is never requested.
                        if (mUserParser.isStatus()) {
                            setProfileData(mUserParser.getResult());
                            getCountries();
                        }
                    }

                    @Override
                    public void onFailed(String message, boolean isRetryRequire) {
                        mActivity.getAppAlertDialog().showDialog(message, false);
                    }
                });
    }

    /**
     * Builds an array one longer than the country list: index 0 holds the "select country" prompt
     * and index i holds country i-1. For example, with three countries the count is 4. If the
     * saved id matches the second country, position becomes 2. With no match, position stays 0 and
     * the prompt is selected.
     */
    private void setCountryData() {
        int count = mCountryListParser.getResult().size() + 1;
        String[] countryNames = new String[count];
        int position = 0;
        countryNames[position] = mActivity.getString(R.string.lbl_select_country);
        for (int i = 1; i < count; i++) {
            // The current language is checked for each row: "en" takes getTitle and any other
            // language takes getTitle_ar.
            if (mActivity.getMyApplication().getCurrentLang().equalsIgnoreCase("en"))
                countryNames[i] = mCountryListParser.getResult().get(i - 1).getTitle();
            else
                countryNames[i] = mCountryListParser.getResult().get(i - 1).getTitle_ar();

            // If several entries share the saved id, the last match wins because the loop keeps
            // overwriting position.
            if (mStringCountryId.equals(mCountryListParser.getResult().get(i - 1).get_id())) {
                position = i;
            }

        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.row_spinner_selected, countryNames);
        adapter.setDropDownViewResource(R.layout.row_spinner_text);
        mSpinnerCountry.setAdapter(adapter);
        mSpinnerCountry.setSelection(position);
        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The same i-1 offset maps the spinner row back to a country. Row 0, the prompt,
                // clears the id so validation rejects it.
                mStringCountryId = i == 0 ? "" : mCountryListParser.getResult().get(i - 1).get_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    //file pick from CAMERA / GALLERY dialog
    private void showImagePickerDialog() {
        // If a permission is missing, the request is made and the dialog is not shown.
        // onRequestPermissionsResult opens it again once the first permission is granted.
        if (!checkAndRequestPermissions())
            return;
        final Dialog mDialogImagePicker = new Dialog(mActivity);
        mDialogImagePicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is made transparent so only the layout's own background shows. The
        // width is set to MATCH_PARENT after setContentView.
        mDialogImagePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogImagePicker.setContentView(R.layout.dialog_pic_photo);
        mDialogImagePicker.setCancelable(true);
        mDialogImagePicker.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        TextView mTextViewCamera = mDialogImagePicker.findViewById(R.id.d_pic_photo_textview_camera);
        TextView mTextViewGallery = mDialogImagePicker.findViewById(R.id.d_pic_photo_textview_gallery);

        mTextViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file name is the current time in milliseconds plus ".png" inside the app
                // image directory. It is kept in a field because onActivityResult reads it after
                // the cropper returns.
                mStringPhotoPath = StaticData.getImageDirectory(mActivity) + "/" + System.currentTimeMillis() + ".png";
                UCrop.Options options = new UCrop.Options();
                options.setActiveWidgetColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                // Free-style cropping lets the user resize the crop box without a fixed aspect
                // ratio; the three colours are applied to the crop screen.
                options.setFreeStyleCropEnabled(true);
                // Each image the picker emits becomes the crop source, and the cropped output is
                // written to mStringPhotoPath. The crop is started from the activity rather than
                // the fragment.
                RxImagePicker.with(mActivity).requestImage(Sources.CAMERA)
                        .subscribe(uri ->  UCrop.of(uri, Uri.fromFile(new File(mStringPhotoPath))).withOptions(options).start(mActivity));
                // The dialog is closed right after subscribing; picking and cropping continue on
                // their own.
                mDialogImagePicker.cancel();
            }
        });

        // The gallery path builds the same file name and crop options; only the picker source
        // differs.
        mTextViewGallery.setOnClickListener(view -> {
            mStringPhotoPath = StaticData.getImageDirectory(mActivity) + "/" + System.currentTimeMillis() + ".png";
            UCrop.Options options = new UCrop.Options();
            options.setActiveWidgetColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
            options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
            options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
            options.setFreeStyleCropEnabled(true);
            RxImagePicker.with(mActivity).requestImage(Sources.GALLERY)
                    .subscribe(uri -> UCrop.of(uri, Uri.fromFile(new File(mStringPhotoPath))).withOptions(options).start(mActivity));
            mDialogImagePicker.cancel();
        });

        mDialogImagePicker.show();
    }

    /**
     * Runtime checks run only above API 22, because earlier versions grant manifest permissions at
     * install and return true at once. Only missing permissions are requested, and the fragment's
     * requestPermissions routes the answer to this fragment's onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int camera = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
            int writeExternalStorage = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            List<String> listPermissionsNeeded = new ArrayList<>();

            if (camera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }
            if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), StaticData.REQUEST_CAMERA);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. For example, if camera and storage were both
        // requested, camera was granted and storage was denied, the dialog path runs again and
        // checkAndRequestPermissions requests storage a second time.
        if (requestCode == StaticData.REQUEST_CAMERA
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showImagePickerDialog();
        }
    }

    /**
     * The whole file is sent as one multipart part named "file", using the file's own name. A
     * successful reply only changes mStringProfilePictureName; nothing is saved to the profile
     * until callUpdate runs.
     */
    private void callUploadPicture(String imageOf, String filePath) {
        StaticData.MyLog("Picture Path:", filePath);
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        WebAPIClient.getInstance(mActivity).uploadPhotoAPI(body, new Callback<BaseParser>() {
            @Override
            public void onResponse(Call<BaseParser> call, Response<BaseParser> response) {
                // A null body, such as a non-2xx reply, is ignored without a message.
                BaseParser baseParser = response.body();
                if (baseParser != null) {
                    if (baseParser.isStatus()) {
                        mStringProfilePictureName = baseParser.getPicture();
                        System.out.println("====RES===" + baseParser.getPicture());
                    } else {
                        mActivity.getAppAlertDialog().showDialog(baseParser.getMessage(), false);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseParser> call, Throwable t) {
                System.out.println("====ERR===" + t.toString());
            }
        });
    }

    /**
     * Each check runs only when the one before it passed, so the first failing field stops the
     * chain and callUpdate runs only when all pass. An empty email skips both the format and the
     * confirm checks: an empty email with confirm "x" still passes. State, postal code and the
     * second address line are not checked.
     */
    private void validateFields() {
        if (mActivity.getAppAlertDialog().validateBlankField(mEditTextFirstName)) {
            if (mActivity.getAppAlertDialog().validateBlankField(mEditTextLastName)) {
                if (mEditTextEmail.getText().toString().trim().length() == 0 ||
                        (mActivity.getAppAlertDialog().validateBlankField(mEditTextEmail)
                                && mActivity.getAppAlertDialog().checkValidEmail(mEditTextEmail))) {
                    if (mEditTextEmail.getText().toString().trim().length() == 0 ||
                            (mActivity.getAppAlertDialog().validateBlankField(mEditTextEmail)
                                    && mActivity.getAppAlertDialog().checkConfirmField(mEditTextEmail,
                                    mEditTextConfirmEmail, getString(R.string.validation_confirm_email)))) {
                        // company name is only required for business members ("2")
                        if (mStringMemberType.equalsIgnoreCase("1") || mStringMemberType.equalsIgnoreCase("2") && mActivity.getAppAlertDialog().validateBlankField(mEditTextCompany))
                            if (mActivity.getAppAlertDialog().validateBlankField(mEditTextAddress))
                                if (mActivity.getAppAlertDialog().validateSelectField(mStringCountryId, "", getString(R.string.validation_country)))
                                    if (mActivity.getAppAlertDialog().validateBlankField(mEditTextCity))
                                        if (mActivity.getAppAlertDialog().validateBlankField(mEditTextPhone))
                                            callUpdate();
                    }
                }
            }
        }
    }

    /**
     * A role list is built: "1" always, plus "2" when the loaded profile's seller flag equals 1.
     * The request is built from trimmed field values and the stored state.
     */
    private void callUpdate() {
        mProgressDialog.show();

        List<String> permissions = new ArrayList<>();
        permissions.add("1");

        if(mUserParser.getResult().getSeller() == 1) {
            permissions.add("2");
        }

        BuyerRequest buyerRequest = new BuyerRequest();
        // Both the old id and the action id are the stored user id.
        buyerRequest.setOldid(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)));
        buyerRequest.setFirstname(mEditTextFirstName.getText().toString().trim());
        buyerRequest.setLastname(mEditTextLastName.getText().toString().trim());
        buyerRequest.setEmail(mEditTextEmail.getText().toString().trim());
        buyerRequest.setAddr1(mEditTextAddress.getText().toString().trim());
        buyerRequest.setAddr2(mEditTextAddress2.getText().toString().trim());
        buyerRequest.setCompanyName(mEditTextCompany.getText().toString().trim());
        buyerRequest.setCountry(mStringCountryId);
        buyerRequest.setState(mEditTextState.getText().toString().trim());
        buyerRequest.setCity(mEditTextCity.getText().toString().trim());
        buyerRequest.setZipcode(mEditTextPostal.getText().toString().trim());
        buyerRequest.setPhoneNumber(mEditTextPhone.getText().toString().trim());
        // Holds the most recent successful upload, or the name from the loaded profile if no
        // upload has finished yet.
        buyerRequest.setPicture(mStringProfilePictureName);
        buyerRequest.setActionType("update_profile");
        buyerRequest.setUsertype("user");
        buyerRequest.setBuyertype(mStringMemberType);
        buyerRequest.setPermissions(permissions);
        buyerRequest.setActionRole("user");
        buyerRequest.setActionId(mActivity.getMyApplication().getUserFiled(getString(R.string.sp_user_id)));

        WebAPIClient.getInstance(mActivity).updateProfile(buyerRequest, new Callback<BuyerSignUpResponse>() {
            @Override
            public void onResponse(Call<BuyerSignUpResponse> call, Response<BuyerSignUpResponse> response) {

                // A null body, such as a non-2xx reply, dismisses the progress dialog and shows a
                // general failure message.
                mProgressDialog.dismiss();
                BuyerSignUpResponse buyerSignUpResponse = response.body();

                if (buyerSignUpResponse != null) {
                    if (buyerSignUpResponse.isStatus()) {
                        // On success the picture name and the display name "First Last" are
                        // written to preferences and applied before setLoginText refreshes the
                        // host's login text.
                        mActivity.mEditor.putString("picture", mStringProfilePictureName);
                        mActivity.mEditor.putString(mActivity.getString(R.string.sp_user_name), mEditTextFirstName.getText().toString().trim() + " " + mEditTextLastName.getText().toString().trim());
                        mActivity.mEditor.apply();
                        mActivity.setLoginText();
                        mActivity.getAppAlertDialog().showDialog(buyerSignUpResponse.getMessage(), true);
                    }
                    else {
                        mActivity.getAppAlertDialog().showDialog(buyerSignUpResponse.getMessage(), false);
                    }
                } else {
                    mActivity.getAppAlertDialog().showDialog(mActivity.getString(R.string.validation_failed), false);
                }
            }

            @Override
            public void onFailure(Call<BuyerSignUpResponse> call, Throwable t) {

                // Dismissed here too, so a network failure never leaves the progress dialog
                // showing.
                mProgressDialog.dismiss();
                t.printStackTrace();
                mActivity.getAppAlertDialog().showDialog(mActivity.getString(R.string.validation_failed), false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the cropper's request code is handled. A successful crop shows the local file at
        // once and starts the upload, so the preview appears before the server answers.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            StaticData.MyLog("path : ", mStringPhotoPath);

            // The preview is loaded from the local path without CircleCrop, unlike the image
            // loaded in setProfileData.
            Glide.with(mActivity).load(mStringPhotoPath).placeholder(R.drawable.no_image).into(mImageViewProfile);

            callUploadPicture("1", mStringPhotoPath);

        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {
            // A crop error is read from the result intent and shown as a toast built from the
            // throwable's text.
            final Throwable cropError = UCrop.getError(data);
            mActivity.showToast(cropError.toString());
        }

    }

}
