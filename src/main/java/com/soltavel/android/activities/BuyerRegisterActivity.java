package com.soltavel.android.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.Webapi.WebAPIClient;
import com.soltavel.android.commons.AppAlertDialog;
import com.soltavel.android.commons.InterfaceDialogClickListener;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.commons.WebMethod;
import com.soltavel.android.parsers.BaseParser;
import com.soltavel.android.parsers.CountryListParser;
import com.soltavel.android.parsers.MasterListDataParser;
import com.soltavel.android.parsers.login.BuyerRequest;
import com.soltavel.android.parsers.login.BuyerSignUpResponse;
import com.soltavel.android.widgets.FullScreenImageDialog;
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
 * Registration screen for a new buyer account. onCreate loads the country list into a spinner. The
 * user can crop and upload one profile picture and up to five document images. On submit the form
 * is checked in a fixed order and then sent as one sign-up request. The picker flow shares state
 * across calls: mStringPhotoPath and isProfileClick are set before the camera or gallery opens,
 * and onActivityResult reads them once the crop returns.
 */
public class BuyerRegisterActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Points to this same activity once onCreate runs. Dialogs, the web method and Glide are
     * reached through it from inside anonymous callbacks.
     */
    private BaseFragmentActivity mActivity;
    public MyApplication mApplication;
    public WebMethod mWebMethod;
    public BaseParser mBaseParser;

    private TextView mTextViewCreateAccount;
    private ImageView mImageViewBack;
    private ImageView mImageViewProfile;
    private RadioButton mRadioButtonIndividual;
    private Spinner mSpinnerCountry;

    private CheckBox mCheckBoxTerms, mCheckBoxNewLetters;

    private MaterialEditText mEditTextFirstName, mEditTextLastName, mEditTextEmail, mEditTextNameConfirmEmail;
    private MaterialEditText mEditTextPassword, mEditTextConfirmPassword, mEditTextUserName;
    private MaterialEditText mEditTextCompany, mEditTextAddress, mEditTextAddress2;
    private MaterialEditText mEditTextState, mEditTextCity, mEditTextPostal, mEditTextPhone;

    /**
     * Replaced by the object returned in getCountries. setCountryData and the spinner listener
     * both read its result list with indexes shifted by one, because spinner position 0 is a
     * prompt.
     */
    private CountryListParser mCountryListParser = new CountryListParser();
    /**
     * Stays empty until a real country is picked, and goes back to empty when the prompt row is
     * picked. validateFields compares it against "" to require a choice.
     */
    private String mStringCountryId = "";
    /**
     * Holds "1" while the individual radio button is checked and "2" otherwise. It starts at "2",
     * so the company field is required until the listener reports a change. It is sent as the
     * buyer type.
     */
    private String mStringMemberType = "2";
    /**
     * The file name the server returns for a type "1" upload. It stays empty until that upload
     * succeeds, and callRegister sends whatever it holds at that moment.
     */
    private String mStringProfilePictureName = "";
    private String mStringDocumentPictureNames = "";

    private RecyclerView mRecyclerViewImages;
    private DocumentsAdapter mQuestionImageAdapter;
    public AppAlertDialog mAppAlertDialog;
    private Dialog mDialogImagePicker;
    /**
     * Target file for the next crop result. Each camera or gallery tap overwrites it, and
     * onActivityResult uploads the file at this path.
     */
    private String mStringPhotoPath = "";
    /**
     * Local paths of uploaded document images, used for display. Index i matches
     * mListDocumentNames index i, which holds the server name for the same file. Both lists grow
     * and shrink together.
     */
    private ArrayList<String> mStringArrayListPhotos;
    private ArrayList<String> mListDocumentNames = new ArrayList<>();
    private TransparentProgressDialog mProgressDialog;
    /**
     * Decides which upload type onActivityResult uses. The profile image click sets it to true and
     * the adapter's add cell sets it to false, each before the picker opens.
     */
    private boolean isProfileClick = false;

    /**
     * Left empty, so fragment replacement does nothing on this screen.
     */
    @Override
    public void replaceFragment(Fragment fragment, boolean isAddToBack) {

    }

    /**
     * Left empty, so header title calls do nothing here.
     */
    @Override
    public void setHeaderTitle(int resId) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_register);
        mActivity = this;
        mApplication = (MyApplication) getApplication();
        mAppAlertDialog = new AppAlertDialog(this);
        mWebMethod = new WebMethod(mActivity, mApplication.getCurrentLang());
        mBaseParser = new BaseParser();
        // This list must exist before getWidgetReference attaches the adapter, because
        // getItemCount reads its size as soon as the list is laid out.
        mStringArrayListPhotos = new ArrayList<>();

        mProgressDialog = new TransparentProgressDialog(this);

        /**
         * Get WidgetReference
         */
        getWidgetReference();

        /**
         * Perform Action on Widget
         */
        registerEvent();

        // Starts the country request once the widgets exist. The spinner has no adapter until a
        // response with a true status reaches setCountryData.
        getCountries();
    }

    /**
     * getWidgetReference() used for getWidgetReference of all Widgets in Layout
     */
    private void getWidgetReference() {
        mImageViewBack = findViewById(R.id.toolbar_default_imageview_back);
        mRadioButtonIndividual = findViewById(R.id.a_buyer_register_rb_individual);
        mImageViewProfile = findViewById(R.id.a_buyer_register_img_picture);

        mEditTextFirstName = findViewById(R.id.a_buyer_register_edittext_fname);
        mEditTextLastName = findViewById(R.id.a_buyer_register_edittext_lname);
        mEditTextEmail = findViewById(R.id.a_buyer_register_edittext_email);
        mEditTextNameConfirmEmail = findViewById(R.id.a_buyer_register_edittext_confirm_email);
        mEditTextPassword = findViewById(R.id.a_buyer_register_edittext_password);
        mEditTextConfirmPassword = findViewById(R.id.a_buyer_register_edittext_confirm_password);
        mEditTextUserName = findViewById(R.id.a_buyer_register_edittext_username);
        mEditTextCompany = findViewById(R.id.a_buyer_register_edittext_company_name);
        mEditTextAddress = findViewById(R.id.a_buyer_register_edittext_address);
        mEditTextAddress2 = findViewById(R.id.a_buyer_register_edittext_address2);
        mEditTextState = findViewById(R.id.a_buyer_register_edittext_state);
        mEditTextCity = findViewById(R.id.a_buyer_register_edittext_city);
        mEditTextPostal = findViewById(R.id.a_buyer_register_edittext_postal);
        mEditTextPhone = findViewById(R.id.a_buyer_register_edittext_phone);

        mSpinnerCountry = findViewById(R.id.a_buyer_register_spinner_country);

        mCheckBoxTerms = findViewById(R.id.a_buyer_register_cb_terms);
        mCheckBoxNewLetters = findViewById(R.id.a_buyer_register_cb_newsletter);
        mTextViewCreateAccount = findViewById(R.id.a_buyer_register_textview_send);
        mRecyclerViewImages = findViewById(R.id.a_buyer_register_recyclerview_images);
        // A horizontal row for the document thumbnails and the trailing add cell.
        LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(mActivity);
        mLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewImages.setLayoutManager(mLayoutManager4);
        mRecyclerViewImages.setHasFixedSize(true);
        mRecyclerViewImages.setItemAnimator(new DefaultItemAnimator());
        mQuestionImageAdapter = new DocumentsAdapter();
        mRecyclerViewImages.setAdapter(mQuestionImageAdapter);

    }

    /**
     * registerEvent() used for Write event on Button
     */
    private void registerEvent() {
        mTextViewCreateAccount.setOnClickListener(this);
        mImageViewProfile.setOnClickListener(this);
        mImageViewBack.setOnClickListener(this);

        // Toggles the member type, the visibility of the company field and the address hints. It
        // fires only when the checked state changes, not for the initial state.
        mRadioButtonIndividual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored references. Any other view passed in is
        // ignored.
        if (v == mTextViewCreateAccount) {
            validateFields();
        } else if (v == mImageViewBack) {
            finish();
        } else if (v == mImageViewProfile) {
            // Must be set before the picker opens so that the later crop result is uploaded as the
            // profile picture, not as a document.
            isProfileClick = true;
            showImagePickerDialog();
        }
    }

    /**
     * Has the public (View) signature Android uses for onClick attributes in layouts. It opens the
     * terms URL in an external viewer and ticks the terms checkbox in the same step.
     */
    public void openTermsAndConditions(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StaticData.TERMS_URL)));
        mCheckBoxTerms.setChecked(true);
    }

    private void setCountryData() {
        // The array is one longer than the result list so slot 0 can hold the prompt. For example,
        // 3 countries give an array of length 4, and positions 1 to 3 map to results 0 to 2.
        String mArray[] = new String[mCountryListParser.getResult().size() + 1];
        mArray[0] = getString(R.string.lbl_select_country);
        for (int i = 1; i < mArray.length; i++) {
            // Uses the English title when the current language is "en" and the Arabic title for
            // any other language.
            if (getMyApplication().getCurrentLang().equalsIgnoreCase("en")) {
                mArray[i] = ((MasterListDataParser) mCountryListParser.getResult().get(i - 1)).getTitle();
            } else {
                mArray[i] = ((MasterListDataParser) mCountryListParser.getResult().get(i - 1)).getTitle_ar();
            }
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(BuyerRegisterActivity.this, R.layout.row_spinner_selected, mArray);
        adapter.setDropDownViewResource(R.layout
                .row_spinner_text);
        mSpinnerCountry.setAdapter(adapter);

        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to result i - 1. Position 0 clears the id, so picking the prompt
                // again makes validation fail.
                mStringCountryId = i == 0 ? "" : ((MasterListDataParser) mCountryListParser.getResult().get(i - 1)).get_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void getCountries() {
        mActivity.getWebMethod().callCountryListAPI(mCountryListParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object object, String Error) {
                // The parser passed in is replaced with the returned object. If its status is
                // false the spinner stays empty and the message is shown.
                mCountryListParser = (CountryListParser) object;
                // Fills the spinner only when the returned status is true. Otherwise the spinner
                // stays empty and country validation cannot pass.
                if (mCountryListParser.isStatus()) {
                    setCountryData();
                } else {
                    mActivity.getAppAlertDialog().showDialog(Error, false);
                }
            }

            @Override
            public void onFailed(String error, boolean blnIsUnAuthorized) {
                mActivity.getAppAlertDialog().showDialog(error, false);
            }
        });
    }

    /**
     * Each check runs only when every check above it has returned true, so the first failing field
     * stops the chain. The order is: names, email, username, password, company, address, country,
     * city, phone, then terms. Only after all of these pass is the network checked and the request
     * sent.
     */
    private void validateFields() {
        if (mAppAlertDialog.validateBlankField(mEditTextFirstName)) {
            if (mAppAlertDialog.validateBlankField(mEditTextLastName)) {
                // When the email is blank, both email checks are skipped and the chain continues.
                // Email is therefore optional, but a filled email must be valid and match the
                // confirm field.
                if (mEditTextEmail.getText().toString().trim().length() == 0
                        || (mAppAlertDialog.validateBlankField(mEditTextEmail) && mAppAlertDialog.checkValidEmail(mEditTextEmail))) {
                    if (mEditTextEmail.getText().toString().trim().length() == 0 || (mAppAlertDialog.validateBlankField(mEditTextEmail)) && mAppAlertDialog.checkConfirmField(mEditTextEmail, mEditTextNameConfirmEmail, getString(R.string.validation_confirm_email))) {
                        if (mAppAlertDialog.validateBlankField(mEditTextUserName)) {
                            if (mAppAlertDialog.validateBlankField(mEditTextPassword)) {
                                if (mAppAlertDialog.checkConfirmField(mEditTextPassword, mEditTextConfirmPassword, getString(R.string.validation_confirm_password))) {
                                    // Company name is required only for member type "2". Type "1"
                                    // skips the check, matching the field being hidden.
                                    if (mStringMemberType.equalsIgnoreCase("1") || (mStringMemberType.equalsIgnoreCase("2") && mAppAlertDialog.validateBlankField(mEditTextCompany))) {
                                        if (mAppAlertDialog.validateBlankField(mEditTextAddress)) {
                                            if (mAppAlertDialog.validateSelectField(mStringCountryId, "", getString(R.string.validation_country))) {
                                                if (mAppAlertDialog.validateBlankField(mEditTextCity)) {
                                                    if (mAppAlertDialog.validateBlankField(mEditTextPhone)) {
                                                        if (!mCheckBoxTerms.isChecked()) {
                                                            mAppAlertDialog.showDialog(getString(R.string.validation_terms), false);
                                                        } else {
                                                            // Connectivity is checked only after every field
                                                            // passes, so an offline user still sees field errors
                                                            // first.
                                                            if (isInternetAvailable()) {
                                                                //Call Register Service
                                                                callRegister();
                                                            } else {
                                                                mActivity.getAppAlertDialog().showDialog(getResources().getString(R.string.validation_no_internet), false);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean isInternetAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, and true while a connection is up or
        // being set up.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    private void callRegister() {

        // The progress dialog is dismissed in both callbacks below. If the response has no body,
        // it is dismissed and a general failure message follows.
        mProgressDialog.show();
        System.out.println("=====callRegister");

        // A one-element permissions list holding "1" is sent with each sign-up request.
        List<String> permissionList = new ArrayList<>();
        permissionList.add("1");

        BuyerRequest buyerRequest = new BuyerRequest();
        buyerRequest.setFirstname(mEditTextFirstName.getText().toString().trim());
        buyerRequest.setLastname(mEditTextLastName.getText().toString().trim());
        buyerRequest.setEmail(mEditTextEmail.getText().toString().trim());
        buyerRequest.setPassword(mEditTextPassword.getText().toString().trim());
        buyerRequest.setAddr1(mEditTextAddress.getText().toString().trim());
        buyerRequest.setAddr2(mEditTextAddress2.getText().toString().trim());
        // The company text is read even when the field is hidden for individuals, so any text
        // typed earlier is still sent.
        buyerRequest.setCompanyName(mEditTextCompany.getText().toString().trim());
        buyerRequest.setCountry(mStringCountryId);
        buyerRequest.setState(mEditTextState.getText().toString().trim());
        buyerRequest.setCity(mEditTextCity.getText().toString().trim());
        buyerRequest.setZipcode(mEditTextPostal.getText().toString().trim());
        buyerRequest.setPhoneNumber(mEditTextPhone.getText().toString().trim());
        buyerRequest.setBuyertype(mStringMemberType);
        // The user type "user" and action "add_user" are fixed strings. Only the form fields vary
        // between requests.
        buyerRequest.setUsertype("user");
        buyerRequest.setUserName(mEditTextUserName.getText().toString().trim());
        buyerRequest.setSubscribeNewsletter(mCheckBoxNewLetters.isChecked());
        // Empty if no profile upload has finished yet, including one that is still in flight when
        // the user submits.
        buyerRequest.setPicture(mStringProfilePictureName);
        buyerRequest.setPermissions(permissionList);
        buyerRequest.setActionType("add_user");

        // Retrofit delivers Android callbacks on the main thread, which is why the dialog and
        // alerts can be touched directly inside them.
        WebAPIClient.getInstance(this).signUp(buyerRequest, new Callback<BuyerSignUpResponse>() {
            @Override
            public void onResponse(Call<BuyerSignUpResponse> call, Response<BuyerSignUpResponse> response) {
                mProgressDialog.dismiss();
                BuyerSignUpResponse buyerSignUpResponse = response.body();

                if (buyerSignUpResponse != null) {

                    // The server message is shown in both cases. Only the boolean passed to
                    // showDialog changes with the status.
                    if (buyerSignUpResponse.isStatus()) {
                        mActivity.getAppAlertDialog().showDialog(buyerSignUpResponse.getMessage(), true);
                    } else {
                        mActivity.getAppAlertDialog().showDialog(buyerSignUpResponse.getMessage(), false);
                    }
                } else {
                    mActivity.getAppAlertDialog().showDialog(getResources().getString(R.string.validation_failed), false);
                }
            }

            @Override
            public void onFailure(Call<BuyerSignUpResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                t.printStackTrace();
                mActivity.getAppAlertDialog().showDialog(getResources().getString(R.string.validation_failed), false);
            }
        });

    }

    /**
     * Sends the file as a multipart part named "file" that carries the file's own name. On a
     * successful status, type "1" stores the returned picture name in mStringProfilePictureName;
     * any other type adds the path and the returned name to the document lists.
     * Failures are only logged and the user sees nothing.
     */
    private void callUploadPicture(String mImageType, String pImagePath) {
        StaticData.MyLog("Picture Path:", pImagePath);

        File file = new File(pImagePath);
        // Parsing any Media type file
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        WebAPIClient.getInstance(this).uploadPhotoAPI(fileToUpload, new Callback<BaseParser>() {
            @Override
            public void onResponse(Call<BaseParser> call, Response<BaseParser> response) {
                BaseParser fileResponse = response.body();
                if (fileResponse != null && fileResponse.isStatus()) {
                    // onActivityResult passes "1" for the profile picture and "2" for a document.
                    // Any value other than "1" is treated as a document.
                    if (mImageType.equals("1")) {
                        mStringProfilePictureName = fileResponse.getPicture();
                    } else {
                        // The local path and the server name are appended in the same step, which
                        // keeps the two lists index-aligned for display and removal.
                        mStringArrayListPhotos.add(pImagePath);
                        mListDocumentNames.add(fileResponse.getPicture());
                        mQuestionImageAdapter.notifyDataSetChanged();
                    }
                    System.out.println("====RES===" + fileResponse.getPicture());
                } else if (fileResponse != null) {
                    mActivity.getAppAlertDialog().showDialog(fileResponse.getMessage(), false);
                }
            }

            @Override
            public void onFailure(Call<BaseParser> call, Throwable t) {
                System.out.println("====ERR===" + t.toString());
            }
        });
    }

    @Override
    public MyApplication getMyApplication() {
        return mApplication;
    }

    /**
     * showImagePickerDialog() used for showImagePickerDialog
     */
    private void showImagePickerDialog() {

        // If any permission is missing, it is requested and the dialog is not built.
        // onRequestPermissionsResult calls this method again after a grant.
        if (!checkAndRequestPermissions()) {
            return;
        }

        mDialogImagePicker = new Dialog(mActivity);
        mDialogImagePicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background and full-width layout let the dialog layout draw its own
        // frame.
        mDialogImagePicker.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialogImagePicker.setContentView(R.layout.dialog_pic_photo);
        mDialogImagePicker.setCancelable(true);
        mDialogImagePicker.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView mTextViewCamera = mDialogImagePicker.findViewById(R.id.d_pic_photo_textview_camera);
        TextView mTextViewGallery = mDialogImagePicker.findViewById(R.id.d_pic_photo_textview_gallery);

        mTextViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh file name based on the current millisecond timestamp, inside the app
                // image directory. UCrop writes the cropped image here.
                mStringPhotoPath = StaticData.getImageDirectory(mActivity) + "/" + System.currentTimeMillis() + ".png";

                UCrop.Options options = new UCrop.Options();
                options.setActiveWidgetColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                options.setFreeStyleCropEnabled(true);
                // The camera result is handed to UCrop, which is started on this activity. Its
                // output comes back through onActivityResult with UCrop.REQUEST_CROP.
                RxImagePicker.with(mActivity).requestImage(Sources.CAMERA).subscribe(uri -> {
                    //Image URI received
                    UCrop.of(uri, Uri.fromFile(new File(mStringPhotoPath)))
                            .withOptions(options)
                            .start(mActivity);
                });

                // The dialog closes right after subscribing, and the picked image arrives later
                // through the subscription.
                mDialogImagePicker.cancel();
            }
        });

        // Same flow as the camera option, but the image comes from the gallery.
        mTextViewGallery.setOnClickListener(view -> {
            mStringPhotoPath = StaticData.getImageDirectory(mActivity) + "/" + System.currentTimeMillis() + ".png";

            UCrop.Options options = new UCrop.Options();
            options.setActiveWidgetColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
            options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
            options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
            options.setFreeStyleCropEnabled(true);
            RxImagePicker.with(mActivity).requestImage(Sources.GALLERY).subscribe(uri -> {
                //Image URI received
                UCrop.of(uri, Uri.fromFile(new File(mStringPhotoPath)))
                        .withOptions(options)
                        .start(mActivity);
            });

            mDialogImagePicker.cancel();
        });

        mDialogImagePicker.show();
    }

    private boolean checkAndRequestPermissions() {
        // Runtime checks apply only above API 22. On older versions the permissions are granted at
        // install and this returns true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            int camPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
            int writeExternalPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (camPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }
            if (writeExternalPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!listPermissionsNeeded.isEmpty()) {
                // Requests only the permissions not yet granted, under StaticData.REQUEST_CAMERA,
                // and returns false so the caller stops.
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), StaticData.REQUEST_CAMERA);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == StaticData.REQUEST_CAMERA) {
            // Only the first result is checked. If it was granted, showImagePickerDialog checks
            // again and asks once more for anything still missing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImagePickerDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Image Crop code
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            StaticData.MyLog("path : ", mStringPhotoPath);
            // For the profile picture, the cropped file is shown in the header image at once,
            // before the upload finishes.
            if (isProfileClick) {
                Glide.with(mActivity).load(mStringPhotoPath)
                        .placeholder(R.drawable.no_image)
                        .into(mImageViewProfile);
                callUploadPicture("1",mStringPhotoPath);
            } else {
                // Documents are not shown until the upload succeeds, because callUploadPicture
                // adds them to the list only then.
                callUploadPicture("2",mStringPhotoPath);
            }
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {
            // UCrop reads the error from the result intent, and the error text is shown as a
            // toast.
            final Throwable cropError = UCrop.getError(data);
            //Handle Error
            mActivity.showToast(cropError.toString());
        }
    }

    /**
     * Binds the document photo list to the horizontal row. While there are fewer than five photos
     * it adds one extra trailing cell that opens the picker. Each photo cell can open a
     * full-screen view or remove that photo.
     */
    private class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView mImageViewPhoto, mImageViewAddPhoto, mImageViewRemove;

            private MyViewHolder(View view) {
                super(view);
                mImageViewPhoto = view.findViewById(R.id.row_imageview_photo);
                mImageViewAddPhoto = view.findViewById(R.id.row_imageview_add_photo);
                mImageViewRemove = view.findViewById(R.id.row_imageview_remove);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_image, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The last position becomes the add cell while there are fewer than 5 photos. Every
            // other position loads the photo at that index.
            if (mStringArrayListPhotos.size() < 5 && position == getItemCount() - 1) {
                holder.mImageViewAddPhoto.setVisibility(View.VISIBLE);
                holder.mImageViewPhoto.setVisibility(View.GONE);
                holder.mImageViewRemove.setVisibility(View.GONE);
            } else {

                holder.mImageViewPhoto.setVisibility(View.VISIBLE);
                holder.mImageViewAddPhoto.setVisibility(View.GONE);
                holder.mImageViewRemove.setVisibility(View.VISIBLE);
                StaticData.MyLog("local : ", String.valueOf(position));

                Glide.with(mActivity).load(mStringArrayListPhotos.get(position))
                        .placeholder(R.drawable.no_image)
                        .into(holder.mImageViewPhoto);
            }

            // Listeners are attached in both branches, but on the add cell the photo view is
            // hidden, so only the add listener can be reached there.
            holder.mImageViewPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> mStringArrImages = new ArrayList<>();
                    for (int i = 0; i < mStringArrayListPhotos.size(); i++) {
                        mStringArrImages.add("file:///" + mStringArrayListPhotos.get(i));
                    }
                    new FullScreenImageDialog(mActivity, mStringArrImages, position);
                }
            });

            holder.mImageViewAddPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks the next crop result as a document before the picker opens.
                    isProfileClick = false;
                    showImagePickerDialog();
                }
            });

            holder.mImageViewRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal happens only after the user confirms the delete alert.
                    getAppAlertDialog().showDeleteAlert(getString(R.string.validation_remove_pic), new InterfaceDialogClickListener() {
                        @Override
                        public void onClick() {
                            // Removes the same index from both lists so paths and server names
                            // stay paired. The full refresh rebinds every row, so each listener
                            // gets its new position.
                            mStringArrayListPhotos.remove(position);
                            mListDocumentNames.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                }
            });


        }

        @Override
        public int getItemCount() {
            // One cell per photo, plus one add cell while there are fewer than five photos, so the
            // count never goes above five.
            int mInt = mStringArrayListPhotos.size();
            if (mInt < 5)
                mInt = mInt + 1;
            return mInt;
        }
    }
}
