/*
 * Runs the seller sign-up screen: it loads a country list from the server into a spinner, lets the
 * user take or pick a profile picture, crop it and upload it, then checks the form and sends the
 * registration. onCreate binds the views, wires the click handlers and starts the country request,
 * and choosing a country stores its id in mStringCountryId. Tapping the picture first checks
 * runtime permissions, then shows a camera/gallery dialog; the picked image is cropped by UCrop
 * into mStringPhotoPath, and onActivityResult shows it and uploads it, keeping the returned name
 * in mStringProfilePictureName. The create-account button runs validateFields, which calls
 * callRegister with that name. Upload and registration both pass mBaseParser into the web call and
 * replace it with the parsed result.
 */
package com.soltavel.android.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.commons.AppAlertDialog;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.commons.WebMethod;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.CountryListParser;
import com.soltavel.android.parsers.MasterListDataParser;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the send button, the profile picture and the toolbar back
 * arrow, and overrides the base activity's abstract hooks.
 */
public class SellerRegisterActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Holds this activity typed as the base class, so the web, dialog and toast helpers are
     * reached as mActivity.getWebMethod(), getAppAlertDialog() and showToast().
     */
    private BaseFragmentActivity mActivity;
    public MyApplication mApplication;
    public AppAlertDialog mAppAlertDialog;
    public WebMethod mWebMethod;
    public BaseParser mBaseParser;

    private ImageView mImageViewBack, mImageViewProfile;
    private MaterialEditText mEditTextFirstName, mEditTextLastName, mEditTextEmail, mEditTextNameConfirmEmail,
            mEditTextPassword, mEditTextConfirmPassword, mEditTextUserName, mEditTextCompany, mEditTextAddress,
            mEditTextAddress2, mEditTextState, mEditTextCity, mEditTextPostal, mEditTextPhone, mEditTextSellerCode,
            mEditTextItemCode, mEditTextPosition, mEditTextBusinessNumber;

    private CheckBox mCheckBoxTerms, mCheckBoxNewLetters;
    private Spinner mSpinnerCountry;
    private TextView mTextViewCreateAccount;

    /**
     * Starts empty and is passed to the country request, then replaced by the parsed result.
     * Spinner position p maps to entry p - 1 of its result list, because position 0 is the hint
     * row.
     */
    private CountryListParser mCountryListParser = new CountryListParser();
    /**
     * Stays empty until a real country is picked; validateFields treats "" as not selected.
     */
    private String mStringCountryId = "";
    /**
     * The picture name stays empty until an upload succeeds, and callRegister sends it as it is,
     * so registering without a picture sends "". The photo path is the crop output file; it is set
     * before picking and read again in onActivityResult.
     */
    private String mStringProfilePictureName = "", mStringPhotoPath = "";
    private Dialog mDialogImagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before getWidgetReference, or every findViewById call would
        // return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_register);

        mActivity = SellerRegisterActivity.this;
        mApplication = (MyApplication) getApplication();
        mAppAlertDialog = new AppAlertDialog(mActivity);
        mWebMethod = new WebMethod(mActivity, mApplication.getCurrentLang());
        mBaseParser = new BaseParser();

        // Views are bound before registerEvent attaches listeners to them, and the country request
        // is started last. It returns through a callback, so the spinner stays without an adapter
        // until the reply arrives.
        getWidgetReference();
        registerEvent();
        getCountries();

    }

    private void getWidgetReference() {
        mImageViewBack = findViewById(R.id.toolbar_default_imageview_back);
        mImageViewProfile = findViewById(R.id.a_seller_register_img_picture);
        mEditTextFirstName = findViewById(R.id.a_seller_register_edittext_fname);
        mEditTextLastName = findViewById(R.id.a_seller_register_edittext_lname);
        mEditTextEmail = findViewById(R.id.a_seller_register_edittext_email);
        mEditTextNameConfirmEmail = findViewById(R.id.a_seller_register_edittext_confirm_email);
        mEditTextPassword = findViewById(R.id.a_seller_register_edittext_password);
        mEditTextConfirmPassword = findViewById(R.id.a_seller_register_edittext_confirm_password);
        mEditTextUserName = findViewById(R.id.a_seller_register_edittext_username);
        mEditTextCompany = findViewById(R.id.a_seller_register_edittext_company_name);
        mEditTextAddress = findViewById(R.id.a_seller_register_edittext_address);
        mEditTextAddress2 = findViewById(R.id.a_seller_register_edittext_address2);
        mEditTextState = findViewById(R.id.a_seller_register_edittext_state);
        mEditTextCity = findViewById(R.id.a_seller_register_edittext_city);
        mEditTextPostal = findViewById(R.id.a_seller_register_edittext_postal);
        mEditTextPhone = findViewById(R.id.a_seller_register_edittext_phone);
        mEditTextSellerCode = findViewById(R.id.a_seller_register_edittext_seller_code);
        mEditTextItemCode = findViewById(R.id.a_seller_register_edittext_item_code);
        mEditTextPosition = findViewById(R.id.a_seller_register_edittext_position);
        mEditTextBusinessNumber = findViewById(R.id.a_seller_register_edittext_business_phone);
        mSpinnerCountry = findViewById(R.id.a_seller_register_spinner_country);
        mCheckBoxTerms = findViewById(R.id.a_seller_register_cb_terms);
        mCheckBoxNewLetters = findViewById(R.id.a_seller_register_cb_newsletter);
        mTextViewCreateAccount = findViewById(R.id.a_seller_register_textview_send);
    }

    private void registerEvent() {
        mTextViewCreateAccount.setOnClickListener(this);
        mImageViewProfile.setOnClickListener(this);
        mImageViewBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares view references, not ids, so only the exact views bound in getWidgetReference
        // are matched.
        if (v == mTextViewCreateAccount) {
            validateFields();
        } else if (v == mImageViewBack) {
            finish();
        } else if (v == mImageViewProfile) {
            showImagePickerDialog();
        }
    }

    /**
     * Opens the terms page in whatever app handles ACTION_VIEW for that URL. It also ticks the
     * terms box, so the check at the end of validateFields passes after the user has opened the
     * page.
     */
    public void openTermsAndConditions(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StaticData.TERMS_URL)));
        mCheckBoxTerms.setChecked(true);
    }

    /**
     * Builds the spinner entries with a hint in slot 0. For example, 3 countries give a 4-slot
     * array: slot 0 holds the "select country" text and slots 1 to 3 hold countries 0 to 2.
     */
    private void setCountryData() {
        int size = mCountryListParser.getResult().size();
        String[] stringArray = new String[size + 1];
        stringArray[0] = getString(R.string.lbl_select_country);
        for (int i = 1; i < size + 1; i++) {
            // Uses the English title only when the current language is "en", ignoring case. Any
            // other language uses title_ar.
            if (getMyApplication().getCurrentLang().equalsIgnoreCase("en"))
                stringArray[i] = ((MasterListDataParser) mCountryListParser.getResult().get(i - 1)).getTitle();
            else
                stringArray[i] = ((MasterListDataParser) mCountryListParser.getResult().get(i - 1)).getTitle_ar();
        }

        // row_spinner_selected draws the closed spinner, and row_spinner_text draws each row of
        // the open dropdown.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(SellerRegisterActivity.this, R.layout.row_spinner_selected, stringArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.row_spinner_text);
        mSpinnerCountry.setAdapter(spinnerArrayAdapter);

        // Every selection overwrites mStringCountryId. Picking position 2 stores the id of result
        // entry 1, and going back to the hint clears it to "".
        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first entry is the "select country" hint
                mStringCountryId = position == 0 ? "" : ((MasterListDataParser) mCountryListParser.getResult().get(position - 1)).get_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Requests the country list. When the parsed status is false, or the call fails, the message
     * is shown in a dialog and no adapter is set. A country then cannot be chosen, so
     * validateFields stops at the country check.
     */
    private void getCountries() {
        mActivity.getWebMethod().callCountryListAPI(mCountryListParser, new InterfaceWebResponse() {

            @Override
            public void onSuccess(Object result, String message) {
                mCountryListParser = (CountryListParser) result;
                if (mCountryListParser.isStatus()) {
                    setCountryData();
                } else {
                    mActivity.getAppAlertDialog().showDialog(message, false);
                }
            }

            @Override
            public void onFailed(String message, boolean isInternetProblem) {
                mActivity.getAppAlertDialog().showDialog(message, false);

            }
        });
    }

    /**
     * The && chain stops at the first check that returns false, so fields are tested from top to
     * bottom and only the first problem is reported. An empty or blank email skips both email
     * clauses, while a non-empty one must be valid and match the confirm field. Company, second
     * address line and postal code are never checked. The terms box is tested only after every
     * field passes.
     */
    private void validateFields() {
        // Email is optional; when given it must be valid and match the confirmation
        if(mAppAlertDialog.validateBlankField(mEditTextFirstName)
                && mAppAlertDialog.validateBlankField(mEditTextLastName)
                && (mEditTextEmail.getText().toString().trim().length() == 0 || (mAppAlertDialog.validateBlankField(mEditTextEmail)
                    && mAppAlertDialog.checkValidEmail(mEditTextEmail)))
                && (mEditTextEmail.getText().toString().trim().length() == 0 || (mAppAlertDialog.validateBlankField(mEditTextEmail)
                    && mAppAlertDialog.checkConfirmField(mEditTextEmail, mEditTextNameConfirmEmail, getString(R.string.validation_confirm_email))))
                && mAppAlertDialog.validateBlankField(mEditTextUserName)
                && mAppAlertDialog.validateBlankField(mEditTextPassword)
                && mAppAlertDialog.checkConfirmField(mEditTextPassword ,mEditTextConfirmPassword, getString(R.string.validation_confirm_password))
                && mAppAlertDialog.validateBlankField(mEditTextAddress)
                && mAppAlertDialog.validateSelectField(mStringCountryId, "",getString(R.string.validation_country))
                && mAppAlertDialog.validateBlankField(mEditTextState)
                && mAppAlertDialog.validateBlankField(mEditTextCity)
                && mAppAlertDialog.validateBlankField(mEditTextSellerCode)
                && mAppAlertDialog.validateBlankField(mEditTextItemCode)
                && mAppAlertDialog.validateBlankField(mEditTextPosition)
                && mAppAlertDialog.validateBlankField(mEditTextPhone)
                && mAppAlertDialog.validateBlankField(mEditTextBusinessNumber)){

            // Shows the terms message instead of registering while the box is unticked.
            if(!mCheckBoxTerms.isChecked()){
                mAppAlertDialog.showDialog(getString(R.string.validation_terms), false);
            }else {
                callRegister();
            }

        }
    }

    /**
     * Sends every field trimmed, including both confirmation fields. The picture name is empty
     * unless an upload has succeeded, and the newsletter choice is sent as the string "true" or
     * "false".
     */
    private void callRegister() {
        mActivity.getWebMethod().callSellerRegisterAPI(mStringProfilePictureName, mEditTextFirstName.getText().toString().trim(),
                mEditTextLastName.getText().toString().trim(), mEditTextEmail.getText().toString().trim(),
                mEditTextNameConfirmEmail.getText().toString().trim(), mEditTextUserName.getText().toString().trim(),
                mEditTextPassword.getText().toString().trim(), mEditTextConfirmPassword.getText().toString().trim(),
                mEditTextCompany.getText().toString().trim(), mEditTextAddress.getText().toString().trim(),
                mEditTextAddress2.getText().toString().trim(), mStringCountryId,
                mEditTextState.getText().toString().trim(), mEditTextCity.getText().toString().trim(),
                mEditTextPostal.getText().toString().trim(), mEditTextPhone.getText().toString().trim(),
                mEditTextSellerCode.getText().toString().trim(), mEditTextItemCode.getText().toString().trim(),
                mEditTextPosition.getText().toString().trim(), mEditTextBusinessNumber.getText().toString().trim(),
                String.valueOf(mCheckBoxNewLetters.isChecked()),
                mBaseParser, new InterfaceWebResponse() {

                    @Override
                    public void onSuccess(Object result, String message) {
                        mBaseParser = (BaseParser) result;
                        // ws_status is compared as text, ignoring case, and only "true" makes
                        // showDialog receive true as its second argument.
                        if (mBaseParser.getWs_status().equalsIgnoreCase("true")) {
                            mActivity.getAppAlertDialog().showDialog(message, true);
                        } else {
                            mActivity.getAppAlertDialog().showDialog(message, false);
                        }

                    }

                    @Override
                    public void onFailed(String message, boolean isInternetProblem) {
                        // Passes the failure's isInternetProblem flag straight through as the
                        // dialog's second argument.
                        mActivity.getAppAlertDialog().showDialog(message, isInternetProblem);
                    }
                });

    }

    /**
     * Uploads the cropped file with the given media type; onActivityResult always passes "3". Only
     * a reply whose ws_status is "true" updates mStringProfilePictureName. A failed upload keeps
     * any earlier name, even though the new picture is already shown.
     */
    private void callUploadPicture(String mediaType, String mediaPath) {
        StaticData.MyLog("Picture Path:", mediaPath);
        mActivity.getWebMethod().callUploadPicAPI(mediaPath, mediaType, mBaseParser, new InterfaceWebResponse() {

            @Override
            public void onSuccess(Object result, String message) {
                // Replaces the shared parser, so the next registration call receives this upload's
                // parsed result as its parser argument.
                mBaseParser = (BaseParser) result;
                if (mBaseParser.getWs_status().equalsIgnoreCase("true")) {
                    mStringProfilePictureName = mBaseParser.getImagename();
                } else {
                    mActivity.getAppAlertDialog().showDialog(message, false);
                }
            }

            @Override
            public void onFailed(String message, boolean isInternetProblem) {
                mActivity.getAppAlertDialog().showDialog(message, isInternetProblem);
            }
        });
    }

    /**
     * Returns the application captured in onCreate. setCountryData calls it to read the current
     * language.
     */
    @Override
    public MyApplication getMyApplication() {
        return mApplication;
    }

    /**
     * Does nothing here; this screen has no header title to change.
     */
    @Override
    public void setHeaderTitle(int id) {

    }

    /**
     * Does nothing here; this activity hosts no fragments.
     */
    @Override
    public void replaceFragment(Fragment fragment, boolean isAdd) {

    }

    /**
     * Returns without showing anything when permissions are missing. onRequestPermissionsResult
     * calls this method again once the user grants them.
     */
    private void showImagePickerDialog() {
        if (!checkAndRequestPermissions()) {
            return;
        }
        mDialogImagePicker = new Dialog(mActivity);
        mDialogImagePicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set the Background Transparent in Alert Dialog.
        mDialogImagePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mDialogImagePicker.setContentView(R.layout.dialog_pic_photo);
        mDialogImagePicker.setCancelable(true);
        // The dialog takes the full screen width and only the height its content needs.
        mDialogImagePicker.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvCamera = mDialogImagePicker.findViewById(R.id.d_pic_photo_textview_camera);
        TextView tvGallery = mDialogImagePicker.findViewById(R.id.d_pic_photo_textview_gallery);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            // Builds a new timestamped .png path on each tap, so every pick writes a separate
            // file. The path is set before the picker opens because the crop callback and
            // onActivityResult read the field later.
            @Override
            public void onClick(View v) {
                //Click on Camera
                mStringPhotoPath = StaticData.getImageDirectory(mActivity) + '/' + System.currentTimeMillis() + ".png";
                // Colours the crop screen with the accent colour and allows a free aspect ratio
                // instead of a fixed one.
                UCrop.Options options = new UCrop.Options();
                options.setActiveWidgetColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setFreeStyleCropEnabled(true);
                // accept runs only after an image is taken. It starts UCrop with the chosen image
                // as input and mStringPhotoPath as output, and the result comes back to
                // onActivityResult under UCrop.REQUEST_CROP.
                RxImagePicker.with(mActivity).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        UCrop.of(uri, Uri.fromFile(new File(mStringPhotoPath)))
                                .withOptions(options)
                                .start(mActivity);
                    }
                });

                // Closes the dialog as soon as the picker is requested, without waiting for the
                // image.
                mDialogImagePicker.cancel();
            }
        });


        // Works the same way as the camera option, but picks from the gallery instead.
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Click on Gallery
                mStringPhotoPath = StaticData.getImageDirectory(mActivity) + '/' + System.currentTimeMillis() + ".png";
                UCrop.Options options = new UCrop.Options();
                options.setActiveWidgetColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setFreeStyleCropEnabled(true);
                RxImagePicker.with(mActivity).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        UCrop.of(uri, Uri.fromFile(new File(mStringPhotoPath)))
                                .withOptions(options)
                                .start(mActivity);
                    }
                });
                // Closes the dialog as soon as the gallery picker is requested, without waiting
                // for the image.
                mDialogImagePicker.cancel();
            }
        });

        mDialogImagePicker.show();
    }

    /**
     * Below Android 6.0 permissions are granted at install, so this returns true. On newer
     * versions it asks only for whichever of camera and external-storage write is missing, using
     * request code REQUEST_CAMERA. It returns false whenever a request is made.
     */
    private boolean checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
            int readExternalStorage = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            List<String> listPermissionsNeeded = new ArrayList<>();
            if (cameraPermission != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            if (readExternalStorage != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (!listPermissionsNeeded.isEmpty()) {
                // Requesting permissions is asynchronous, so the caller has to stop here and wait
                // for onRequestPermissionsResult.
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), StaticData.REQUEST_CAMERA);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to the REQUEST_CAMERA code and only looks at the first grant result.
        // Reopening the picker runs checkAndRequestPermissions again, which asks for any
        // permission that is still missing.
        if (requestCode == StaticData.REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showImagePickerDialog();
        }
    }

    /**
     * Handles only the crop request code. A finished crop shows the file and uploads it, a crop
     * error shows a toast, and a cancelled crop changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //Ucrop finished
            StaticData.MyLog("path : ", mStringPhotoPath);
            // Shows the local cropped file before the upload finishes, with no_image as the
            // placeholder while it loads.
            Glide.with(mActivity).load(mStringPhotoPath).placeholder(R.drawable.no_image).into(mImageViewProfile);
            callUploadPicture("3", mStringPhotoPath);
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {
            // Reads the error UCrop put in the result intent and shows its text in a toast.
            final Throwable cropError = UCrop.getError(intent);
            mActivity.showToast(cropError.toString());
        }
    }
}
