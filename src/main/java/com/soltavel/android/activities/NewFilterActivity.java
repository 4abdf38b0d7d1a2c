/*
 * Lets the user pick a make, model and year as a filter and returns the picks to the calling
 * screen. onCreate reads the current picks from intent extras, finds the views and sets the
 * listeners, then loads the master list from the web API. Make entries (code MK) and year entries
 * (code YR) are set aside once. Choosing a make rebuilds the model spinner from MD entries under
 * that make, and choosing a model rebuilds the year spinner. Apply sends the three picks back as
 * extras with RESULT_OK.
 */
package com.soltavel.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.Webapi.WebAPIClient;
import com.soltavel.android.parsers.FilterDetailModel;
import com.soltavel.android.parsers.FilterModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewFilterActivity extends BaseFragmentActivity implements View.OnClickListener {

    private BaseFragmentActivity mActivity;
    private MyApplication mApplication;

    private ImageView mImageViewBack;

    private TextView mTextViewClearAll;


    private AppCompatSpinner spnMake;
    private AppCompatSpinner spnModel;
    private AppCompatSpinner spnYear;

    private TextView mTextViewApply;

    /**
     * Holds the _id of the chosen make, or an empty string when the hint row is chosen; onCreate
     * overwrites it with the caller's extra.
     */
    private String selectedMake = "";
    private String selectedModel = "";
    /**
     * Unlike make and model, the year is kept as its title text, not an _id.
     */
    private String selectedYear = "";

    private FilterModel mFilterParser;
    /**
     * Make entries in master-list order, so spinner position p maps to index p-1 because row 0 is
     * the hint.
     */
    private ArrayList<FilterDetailModel> mFilterMakeParser;
    /**
     * Rebuilt by setModelFilterData each time the make changes, so it only ever holds the models
     * now shown.
     */
    private ArrayList<FilterDetailModel> mFilterModelParser;
    private ArrayList<FilterDetailModel> mFilterYearParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_filter);

        mActivity = NewFilterActivity.this;
        mApplication = (MyApplication) mActivity.getApplication();

        // These values pre-select the matching spinner rows once the data arrives; an extra that
        // was never sent leaves the field null, which then matches no row.
        selectedMake = getIntent().getStringExtra("selectedMake");
        selectedModel = getIntent().getStringExtra("selectedModel");
        selectedYear = getIntent().getStringExtra("selectedYear");



        getWidgetReference();

        // Must run before getFilterData, because it creates the lists that the response callback
        // appends to.
        registerEvent();

        getFilterData();
    }

    /**
     * This method is used to get the view references of this screen.
     */
    private void getWidgetReference() {
        mImageViewBack = findViewById(R.id.activity_filter_imageview_back);
        mTextViewClearAll = findViewById(R.id.activity_filter_textview_clear_all);
        mTextViewApply = findViewById(R.id.activity_filter_textview_apply);

        spnMake = findViewById(R.id.spnMake);
        spnModel = findViewById(R.id.spnModel);
        spnYear = findViewById(R.id.spnYear);
    }

    /**
     * This method is used to initialize all variable and register the click and selection listeners.
     */
    private void registerEvent() {
        mImageViewBack.setOnClickListener(this);
        mTextViewClearAll.setOnClickListener(this);
        mTextViewApply.setOnClickListener(this);

        mFilterParser = new FilterModel();
        mFilterMakeParser = new ArrayList<>();
        mFilterModelParser = new ArrayList<>();
        mFilterYearParser = new ArrayList<>();

        spnMake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0){
                    // Subtracting one skips the hint row; for example, position 3 reads the third
                    // make in mFilterMakeParser.
                    selectedMake = mFilterMakeParser.get(position-1)._id;
                    setModelFilterData(mFilterParser,selectedMake);
                } else {
                    selectedMake = "";
                    // An empty make id makes setModelFilterData list every model instead of
                    // filtering by parent.
                    setModelFilterData(mFilterParser,"");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0){
                    selectedModel = mFilterModelParser.get(position-1)._id;
                } else {
                    selectedModel = "";
                }
                // Rebuilding the years here also re-selects the year stored in selectedYear, if it
                // is still in the list.
                setYearFilterData(mFilterYearParser);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0){
                    selectedYear = mFilterYearParser.get(position-1).title;
                } else {
                    selectedYear = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == mImageViewBack) {
            finish();
        } else if (v == mTextViewApply){
            // Each pick is sent as an empty string when its hint row is selected.
            Intent intent = new Intent();
            intent.putExtra("selectedMake", selectedMake);
            intent.putExtra("selectedModel", selectedModel);
            intent.putExtra("selectedYear", selectedYear);
            setResult(RESULT_OK,intent);
            finish();
        } else if (v == mTextViewClearAll){
            // Setting each spinner back to row 0 also runs its listener, which clears the matching
            // field and rebuilds the dependent lists.
            selectedModel = "";
            selectedMake = "";
            selectedYear = "";
            spnMake.setSelection(0);
            spnModel.setSelection(0);
            spnYear.setSelection(0);
        }
    }

    @Override
    public MyApplication getMyApplication() {
        return mApplication;
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {

    }

    @Override
    public void setHeaderTitle(int stringResourceId) {

    }

    @Override
    public void setBackButtonVisible(int i) {

    }

    @Override
    public void onBackPressed() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED, so the old picks
        // stay in place there.
        finish();
    }



    public void getFilterData() {
        WebAPIClient.getInstance(mActivity).getFilterList(new Callback<FilterModel>() {
            @Override
            public void onResponse(Call<FilterModel> call, Response<FilterModel> response) {
                // A failed or empty response leaves all spinners empty; onFailure does nothing
                // either.
                if (!response.isSuccessful() || response.body() == null) return;
                mFilterParser = response.body();
                // The lists are appended to, not cleared, so each call adds the MK and YR entries
                // again.
                for (int i=0;i< mFilterParser.masterlist.size();i++) {
                    if(mFilterParser.masterlist.get(i).code.equals("MK")){
                        mFilterMakeParser.add(mFilterParser.masterlist.get(i));
                    } if(mFilterParser.masterlist.get(i).code.equals("YR")){
                        mFilterYearParser.add(mFilterParser.masterlist.get(i));
                    }
                }
                setMakeFilterData(mFilterParser);
            }

            @Override
            public void onFailure(Call<FilterModel> call, Throwable t) {
            }
        });
    }

    private void setMakeFilterData(FilterModel mFilterParser) {

        ArrayList<String> strings = new ArrayList<>();

        strings.add(getString(R.string.hint_select_make));


        for (int i = 0; i < mFilterParser.masterlist.size(); i++) {
            if (mFilterParser.masterlist.get(i).code.equals("MK")) {
                // Labels follow the same MK order as mFilterMakeParser, so labels and entries stay
                // index-aligned; any language other than en shows title_ar.
                strings.add(mActivity.getMyApplication().getCurrentLang().equals("en")?mFilterParser.masterlist.get(i).title:mFilterParser.masterlist.get(i).title_ar);
            }
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(mActivity, R.layout.row_spinner_selected, strings);
        arrayAdapter.setDropDownViewResource(R.layout.row_spinner_text);
        spnMake.setAdapter(arrayAdapter);
        int selected = 0;

        // The loop does not stop at a match, so if ids repeat the last one wins; a match at index
        // 2 gives row 3.
        for(int i=0;i<mFilterMakeParser.size();i++){
            if(mFilterMakeParser.get(i)._id.equals(selectedMake)){
                selected = i +1;
            }
        }

        // When the spinner reports this selection, the make listener builds the model list.
        spnMake.setSelection(selected);

    }

    private void setModelFilterData(FilterModel mFilterParser, String make_id ) {

        ArrayList<String> strings = new ArrayList<>();

        strings.add(getString(R.string.hint_select_model));

        // Cleared first so the index-aligned entries match only the labels built below.
        mFilterModelParser.clear();

        for (int i = 0; i < mFilterParser.masterlist.size(); i++) {
            if (mFilterParser.masterlist.get(i).code.equals("MD")) {
                // No make chosen means every model is listed; otherwise a model is kept only if
                // its parent_id equals the make id.
                if(make_id.isEmpty()){
                    mFilterModelParser.add(mFilterParser.masterlist.get(i));
                    strings.add(mActivity.getMyApplication().getCurrentLang().equals("en")?mFilterParser.masterlist.get(i).title:mFilterParser.masterlist.get(i).title_ar);
                }else if(mFilterParser.masterlist.get(i).parent_id.equals(make_id)){
                    mFilterModelParser.add(mFilterParser.masterlist.get(i));
                    strings.add(mActivity.getMyApplication().getCurrentLang().equals("en")?mFilterParser.masterlist.get(i).title:mFilterParser.masterlist.get(i).title_ar);
                }

            }
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(mActivity, R.layout.row_spinner_selected, strings);
        arrayAdapter.setDropDownViewResource(R.layout.row_spinner_text);
        spnModel.setAdapter(arrayAdapter);

        int selected = 0;

        for(int i=0;i<mFilterModelParser.size();i++){
            if(mFilterModelParser.get(i)._id.equals(selectedModel)){
                selected = i +1;
            }
        }

        // Row 0 is used when the stored model is not under the chosen make.
        spnModel.setSelection(selected);


    }

    /**
     * Uses the list passed in, which is the YR list built in getFilterData; year labels show the
     * title without any language switch.
     */
    private void setYearFilterData(ArrayList<FilterDetailModel> mFilterYearParser) {

        ArrayList<String> strings = new ArrayList<>();

        strings.add(getString(R.string.hint_select_year));


        int selected = 0;

        for (int i = 0; i < mFilterYearParser.size(); i++) {
            strings.add(mFilterYearParser.get(i).title);
            // The label row and the selection match are found in one pass; a match at index 0
            // selects row 1.
            if(mFilterYearParser.get(i).title.equals(selectedYear)){
                selected = i +1;
            }
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(mActivity, R.layout.row_spinner_selected, strings);
        arrayAdapter.setDropDownViewResource(R.layout.row_spinner_text);

        spnYear.setAdapter(arrayAdapter);
        spnYear.setSelection(selected);
    }

}
