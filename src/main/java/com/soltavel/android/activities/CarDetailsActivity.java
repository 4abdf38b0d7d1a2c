/*
 * Shows one vehicle's details from a parcelable intent extra. The vehicle is turned into JSON with
 * Gson and read back as a JSONObject so each detail row can look up its value by a key string.
 * Headers and keys come from two resource arrays matched by index, and empty or missing values
 * hide their row. A horizontal list shows highlights whose tap opens the description in the base
 * class's self-dismissing dialog. The share icon builds a link from the vehicle permalink,
 * shortens it with Firebase Dynamic Links and opens a text share chooser.
 */
package com.soltavel.android.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.parsers.vehicle.VehicleData;

import org.json.JSONObject;

public class CarDetailsActivity extends BaseFragmentActivity implements View.OnClickListener {
    public MyApplication mApplication;
    private TextView mTextViewTitle;
    private ImageView mImageViewBack;
    /**
     * Holds this activity, so the adapters, layout managers and the link listener use the activity
     * as their context.
     */
    private BaseFragmentActivity mActivity;
    private String[] mArrayHeader;
    private String[] mArrayKey;
    private VehicleData mCarDetailParser;
    private JSONObject mJsonObject;
    private ImageView mImageViewShare;
    private RecyclerView rcvHighlights;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        mActivity = this;
        mApplication = (MyApplication) getApplication();
        // The header array sets the row count; the key at the same index names the JSON field for
        // that row. A shorter key array makes the lookup throw, and that row is hidden by the
        // catch.
        mArrayHeader = getResources().getStringArray(R.array.array_vehicle_details);
        mArrayKey = getResources().getStringArray(R.array.array_vehicle_details_key);
        // The extra is read under the b_data key; readClassData must run after this and before the
        // lists bind, because row binding reads mJsonObject.
        mCarDetailParser = getIntent().getParcelableExtra(getString(R.string.b_data));
        readClassData();
        getWidgetReference();
        registerEvent();

        try {
            // The title is make id and model id joined by a space; for "X" and "Y" it reads "X Y".
            // A failure is printed and the toolbar title stays unchanged.
            mTextViewTitle.setText(mCarDetailParser.getMakeId() + " " + mCarDetailParser.getModelId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Field names in mJsonObject are those Gson writes for VehicleData, so the key array must use
     * the same names. If parsing fails, mJsonObject stays null and each detail row is hidden by
     * the adapter's catch.
     */
    public void readClassData() {
        Gson gson = new Gson();
        String carDetailData = gson.toJson(mCarDetailParser);
        try {
            mJsonObject = new JSONObject(carDetailData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getWidgetReference() {
        mTextViewTitle = findViewById(R.id.toolbar_default_textview_title);
        mImageViewBack = findViewById(R.id.toolbar_default_imageview_back);
        mImageViewShare = findViewById(R.id.ivShare);
        rcvHighlights = findViewById(R.id.rcvHighlights);
        RecyclerView mRecyclerView = findViewById(R.id.a_car_details_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The highlights list scrolls horizontally, while the details list uses the default
        // vertical layout.
        LinearLayoutManager llManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rcvHighlights.setLayoutManager(llManager);
        rcvHighlights.setHasFixedSize(true);
        rcvHighlights.setItemAnimator(new DefaultItemAnimator());
        try {
            // Setting the adapters here only registers them; binding happens later, after
            // readClassData has already filled mJsonObject.
            mRecyclerView.setAdapter(new CarDetailsAdapter());
            rcvHighlights.setAdapter(new HighLightsAdapter());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerEvent() {
        mImageViewBack.setOnClickListener(this);
        mImageViewShare.setOnClickListener(this);
    }


    @Override
    public MyApplication getMyApplication() {
        return mApplication;
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean isBackStack) {

    }

    @Override
    public void setHeaderTitle(int id) {

    }

    @Override
    public void onClick(View v) {
        // The listener is shared by the back and share icons, so the clicked view is compared by
        // identity to pick the action.
        if (v == mImageViewBack) {
            finish();
        } else if (v == mImageViewShare) {
            createLink();
        }
    }

    /**
     * Asynchronous: the listener runs on completion, tied to this activity. On success the short
     * link text goes to a plain-text share chooser; on failure the task is only logged and nothing
     * is shown.
     */
    public void createLink() {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(createUri())
                .setDomainUriPrefix(getString(R.string.share_domain_prefix))
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.maa").build())
                .buildShortDynamicLink()
                .addOnCompleteListener(mActivity, task -> {
                    if (task.isSuccessful()) {
                        // Short link created
                        Uri shortLink = task.getResult().getShortLink();
                        StaticData.MyLog("---Link--", shortLink.toString());


                        ShareCompat.IntentBuilder.from(mActivity)
                                .setType("text/plain")
                                .setChooserTitle(getString(R.string.share_title))
                                .setText(shortLink.toString())
                                .startChooser();

                    } else {
                        // Error
                        StaticData.MyLog("---Error--", task.toString());
                    }
                });
    }


    public Uri createUri() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority(getString(R.string.share_domain));
        builder.appendQueryParameter("car_id", mCarDetailParser.getPermalink());
        StaticData.MyLog("---ID--", mCarDetailParser.getPermalink());
        return builder.build();
    }

    public class CarDetailsAdapter extends RecyclerView.Adapter<CarDetailsAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_car_details, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The header is set before the value check, so a row's header text is filled even when
            // the row is then hidden.
            holder.mTextViewHeader.setText(mArrayHeader[position]);

            try {
                // Both an empty value and an absent key collapse the row by hiding its layout.
                // An absent key throws in getString and reaches the catch.
                if (mJsonObject.getString(mArrayKey[position]).isEmpty()) {
                    holder.mLayoutMain.setVisibility(View.GONE);
                    // Setting the height to 0 as well as GONE collapses the row's space. Because
                    // holders are recycled, the visible branch has to restore both the visibility
                    // and WRAP_CONTENT.
                    holder.mLayoutMain.getLayoutParams().height = 0;
                } else {
                    holder.mLayoutMain.setVisibility(View.VISIBLE);
                    holder.mLayoutMain.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.mTextViewValue.setText(mJsonObject.getString(mArrayKey[position]));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as an absent key, a null mJsonObject or an index past the key
                // array, collapses the row the same way as an empty value.
                holder.mLayoutMain.setVisibility(View.GONE);
                holder.mLayoutMain.getLayoutParams().height = 0;
            }

        }

        @Override
        public int getItemCount() {
            // The header array alone decides the count, so every header gets a row even if its
            // value is hidden.
            return mArrayHeader.length;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView mTextViewHeader, mTextViewValue;
            LinearLayout mLayoutMain;

            public MyViewHolder(View view) {
                super(view);
                mTextViewHeader = view.findViewById(R.id.r_car_details_textview_key);
                mTextViewValue = view.findViewById(R.id.r_car_details_textview_value);
                mLayoutMain = view.findViewById(R.id.main_parent_view);
            }
        }
    }

    public class HighLightsAdapter extends RecyclerView.Adapter<HighLightsAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_highligt, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // When the current language is exactly "en", the English title and description are
            // used; any other language uses the Ar-suffixed fields. Tapping the title or the logo
            // shows the description through showToast, for the position captured at bind time.
            holder.tvTitle.setText(mApplication.getCurrentLang().equals("en") ? mCarDetailParser.getHighlights().get(position).getTitle() : mCarDetailParser.getHighlights().get(position).getTitleAr());
            holder.tvTitle.setOnClickListener(v -> showToast(mApplication.getCurrentLang().equals("en") ? mCarDetailParser.getHighlights().get(position).getDescription() : mCarDetailParser.getHighlights().get(position).getDescriptionAr()));
            holder.ivLogo.setOnClickListener(v -> showToast(mApplication.getCurrentLang().equals("en") ? mCarDetailParser.getHighlights().get(position).getDescription() : mCarDetailParser.getHighlights().get(position).getDescriptionAr()));
        }

        @Override
        public int getItemCount() {
            // A null highlights list gives zero items, so the horizontal list stays empty.
            return mCarDetailParser.getHighlights() != null ? mCarDetailParser.getHighlights().size() : 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ivLogo;
            TextView tvTitle;

            public MyViewHolder(View view) {
                super(view);
                ivLogo = view.findViewById(R.id.ivLogo);
                tvTitle = view.findViewById(R.id.tvTitle);
            }
        }
    }
}
