/*
 * Lets the user choose filter values for an auction and hands the chosen titles back to the screen
 * that launched it. onCreate restores earlier choices and the auction id from the Intent, wires
 * the views and listeners, and asks the server for the filter categories. The reply fills the left
 * category list and opens the first category. Tapping a category loads its values into the right
 * list. Tapping a value toggles its title in mArrayListAddedCategory, the one list that the value
 * ticks, the chip strip and the returned result all read. Apply returns that list with RESULT_OK;
 * the back icon and the back key finish without setting a result.
 */
package com.soltavel.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltavel.android.MyApplication;
import com.soltavel.android.R;
import com.soltavel.android.commons.AppAlertDialog;
import com.soltavel.android.commons.InterfaceWebResponse;
import com.soltavel.android.commons.StaticData;
import com.soltavel.android.commons.WebMethod;
import com.soltavel.android.parsers.CommonDataParser;
import com.soltavel.android.parsers.FilterListParser;
import com.soltavel.android.parsers.FilterParser;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseFragmentActivity implements View.OnClickListener {

    private BaseFragmentActivity mActivity;
    private int FILTER_CODE = 1;
    /**
     * Index of the highlighted category row. -1 means the price tab is active and no category row
     * is highlighted. CategoryAdpater compares each row's position with it.
     */
    private int intCategoryPosition = -1;
    private boolean isAvailable = false;
    /**
     * Of these strings, only mStringCategoryName is written, in setSubValue with the open
     * category's name.
     */
    private String mStringFilter = "", mStringMinPrice = "", mStringMaxPrice = "", mStringCategoryName = "";
    private ImageView mImageViewBack;
    private TextView mTextViewPrice, mTextViewAvailability, mTextViewClearAll, mTextViewApply;
    private EditText mEditTextMinPrice, mEditTextMaxPrice, mEditTextSearch;
    private ListView mListViewCategory, mListViewCategoryItems;
    private CardView mCardViewPrice, mCardViewAvailability;
    private RecyclerView mRecyclerView;
    private RelativeLayout mRelativeLayoutCategory;
    private LinearLayout mLinearLayoutAddedItems, mLinearLayoutPrice, mLinearLayoutCategoryItems;
    private CategoryAdpater mCategoryAdpater;
    private CategoryItemAdpater mCategoryItemAdpater;
    private AddedItemsAdapter mAddedItemsAdapter;

    /**
     * Selected value titles in the order they were picked. Values are matched only by title
     * string, so two values with the same title in different categories share one entry.
     */
    private ArrayList<String> mArrayListAddedCategory;
    private MyApplication mApplication;
    private AppAlertDialog mAppAlertDialog;
    private WebMethod mWebMethod;

    private FilterParser mFilterParser = new FilterParser();
    /**
     * Categories from the server, each with a name (getPropname) and its values (getPropdata).
     * Backs CategoryAdpater and is indexed by category row position.
     */
    private List<FilterListParser> mFilterListParsers = new ArrayList<>();
    /**
     * Values of the currently open category. Row positions in CategoryItemAdpater and in the value
     * click listener index straight into this list, so it must match what the adapter shows.
     */
    private List<CommonDataParser> mFilterDataParsers = new ArrayList<>();
    /**
     * Overwritten in onCreate by the Intent extra and sent with the filter request.
     */
    private String mStringAuctionID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        mActivity = this;

        mApplication = (MyApplication) getApplication();
        mAppAlertDialog = new AppAlertDialog(FilterActivity.this);
        mWebMethod = new WebMethod(mActivity, mApplication.getCurrentLang());

        mSharedPreferences = getSharedPreferences(getString(R.string.sp_file_name), MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        mEditor.apply();

        // Restores the caller's earlier selection so the ticks and chips reappear. If the extra is
        // absent this is null, and the check below swaps in an empty list.
        mArrayListAddedCategory = getIntent().getStringArrayListExtra(getString(R.string.b_filter_data));
        mStringAuctionID = getIntent().getStringExtra(getString(R.string.b_auction_id));

        if (mArrayListAddedCategory == null) {
            mArrayListAddedCategory = new ArrayList<>();
        }

        getWidgetReference();
        registerEvent();
        getFilterData();

        // Created here, but attached to mListViewCategory only once filter data arrives in
        // getFilterData. The price-tab click path calls notifyDataSetChanged on it.
        mCategoryAdpater = new CategoryAdpater();

        // Must run before any path that calls mAddedItemsAdapter.notifyDataSetChanged, such as a
        // value tap or Clear all.
        loadAddItems();


        // The chip strip starts open only when restored selections exist.
        if (mArrayListAddedCategory.size() > 0) {
            StaticData.expandView(mLinearLayoutAddedItems);
        } else {
            StaticData.collapseView(mLinearLayoutAddedItems);
        }
    }


    private void getWidgetReference() {
        mImageViewBack = findViewById(R.id.activity_filter_imageview_back);
        mTextViewPrice = findViewById(R.id.activity_filter_textview_price);
        mCardViewPrice = findViewById(R.id.activity_filter_card_price);
        mTextViewAvailability = findViewById(R.id.activity_filter_textview_availability);
        mTextViewClearAll = findViewById(R.id.activity_filter_textview_clear_all);
        mTextViewApply = findViewById(R.id.activity_filter_textview_apply);
        mEditTextMinPrice = findViewById(R.id.activity_filter_edittext_min_price);
        mEditTextMaxPrice = findViewById(R.id.activity_filter_edittext_max_price);
        mEditTextSearch = findViewById(R.id.activity_filter_edittext_search);
        mListViewCategory = findViewById(R.id.activity_filter_listview_category);
        mListViewCategoryItems = findViewById(R.id.activity_filter_listview_category_items);
        mRecyclerView = findViewById(R.id.activity_filter_recycleview_items);
        mLinearLayoutAddedItems = findViewById(R.id.activity_filter_linear_items);
        mLinearLayoutPrice = findViewById(R.id.activity_filter_linear_price);
        mLinearLayoutCategoryItems = findViewById(R.id.activity_filter_linear_category);
        mCardViewAvailability = findViewById(R.id.activity_filter_card_availabiltiy);

        // Initial state: the price tab is highlighted (white text on a primary-colored card) and
        // the category value panel is hidden.
        mTextViewPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        mCardViewPrice.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        mLinearLayoutCategoryItems.setVisibility(View.GONE);
    }


    private void registerEvent() {
        mImageViewBack.setOnClickListener(this);
        mCardViewPrice.setOnClickListener(this);
        mTextViewClearAll.setOnClickListener(this);
        mTextViewApply.setOnClickListener(this);
        mCardViewAvailability.setOnClickListener(this);
        // Returning true marks Done as handled, so TextView skips its default handling of that
        // action. Any other action returns false and gets the default.
        mEditTextMaxPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    return true;
                }
                return false;
            }
        });

        // Same Done handling as the max price field.
        mEditTextMinPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    return true;
                }
                return false;
            }
        });
        // Consumes only the Search action; other actions keep their default handling.
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Opens the tapped category, using the row index as its position in mFilterListParsers.
        mListViewCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setSubValue(i);
            }
        });
        // Toggles the tapped value's title. For example, tapping "Red" when absent adds it and its
        // row turns ticked; tapping it again removes it. Both the value list and the chip strip
        // are refreshed because both read mArrayListAddedCategory.
        mListViewCategoryItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!mArrayListAddedCategory.contains(mFilterDataParsers.get(position).getTitle())) {
                    mArrayListAddedCategory.add(mFilterDataParsers.get(position).getTitle());
                    mCategoryItemAdpater.notifyDataSetChanged();
                } else {
                    mArrayListAddedCategory.remove(mFilterDataParsers.get(position).getTitle());
                    mCategoryItemAdpater.notifyDataSetChanged();
                }
                mAddedItemsAdapter.notifyDataSetChanged();
                // New titles are appended, so scrolling to the last index keeps the newest chip in
                // view.
                mRecyclerView.scrollToPosition(mArrayListAddedCategory.size() - 1);

                // Empty selection collapses the strip. Size exactly 1 while the strip is gone
                // means the first pick, so the strip expands. Larger sizes leave the strip as it
                // is.
                if (mArrayListAddedCategory.size() == 0) {
                    StaticData.collapseView(mLinearLayoutAddedItems);
                } else if (mArrayListAddedCategory.size() == 1 && mLinearLayoutAddedItems.getVisibility() == View.GONE) {
                    StaticData.expandView(mLinearLayoutAddedItems);
                }
            }
        });
    }


    /**
     * Switches the right panel from price to the values of the category at position. It
     * un-highlights the price tab and stores position so CategoryAdpater repaints the highlight.
     * It then copies that category's values into mFilterDataParsers and attaches a fresh
     * CategoryItemAdpater. position must lie within mFilterListParsers.
     */
    public void setSubValue(int position) {
        mTextViewPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        mCardViewPrice.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        intCategoryPosition = position;
        mLinearLayoutPrice.setVisibility(View.GONE);
        mLinearLayoutCategoryItems.setVisibility(View.VISIBLE);
        mCategoryAdpater.notifyDataSetChanged();
        // Replaces the previous category's values, keeping the list that the value click listener
        // indexes in step with the rows.
        mFilterDataParsers.clear();
        mFilterDataParsers.addAll(mFilterListParsers.get(position).getPropdata());
        mStringCategoryName = mFilterListParsers.get(position).getPropname();
        mCategoryItemAdpater = new CategoryItemAdpater();
        mListViewCategoryItems.setAdapter(mCategoryItemAdpater);
    }

    @Override
    public void onClick(View view) {
        // The back icon finishes without a result, like the back key.
        if (view == mImageViewBack) {
            finish();
        } else if (view == mCardViewPrice) {
            // -1 clears every category row highlight on the next repaint, and the price panel
            // replaces the value panel.
            intCategoryPosition = -1;
            mCategoryAdpater.notifyDataSetChanged();
            mTextViewPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            mCardViewPrice.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            mLinearLayoutPrice.setVisibility(View.VISIBLE);
            mLinearLayoutCategoryItems.setVisibility(View.GONE);

        } else if (view == mCardViewAvailability) {

        } else if (view == mTextViewClearAll) {
            // Clears every selection across all categories, not only the open one.
            mArrayListAddedCategory.clear();
            // The value adapter exists only after some category was opened through setSubValue.
            if (mCategoryItemAdpater != null) {
                mCategoryItemAdpater.notifyDataSetChanged();
            }
            mAddedItemsAdapter.notifyDataSetChanged();
            StaticData.collapseView(mLinearLayoutAddedItems);
        } else if (view == mTextViewApply) {
            Intent intent = new Intent();
            // Uses the same extra key that onCreate reads, so the returned list has the same shape
            // as the incoming one.
            intent.putStringArrayListExtra(getString(R.string.b_filter_data), mArrayListAddedCategory);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void setHeaderTitle(int resTitleID) {

    }

    @Override
    public MyApplication getMyApplication() {
        return mApplication;
    }

    @Override
    public void replaceFragment(Fragment crFragment, boolean addToStack) {

    }

    @Override
    public void setBackButtonVisible(int visible) {

    }

    /**
     * Finishes without setResult, so the caller receives no selection from this path.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Horizontal chip strip with one chip per selected title, in selection order. Each chip's
     * remove icon deletes its entry.
     */
    public class AddedItemsAdapter extends RecyclerView.Adapter<AddedItemsAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView mTextViewTitle;
            ImageView mImageViewImage;

            public MyViewHolder(View view) {
                super(view);
                mTextViewTitle = view.findViewById(R.id.row_added_filter_item_textview_name);
                mImageViewImage = view.findViewById(R.id.row_added_filter_item_imageview_remove);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_added_fillter_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.mImageViewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured at bind time. Both adapters then refresh so
                    // the matching value row loses its tick.
                    mArrayListAddedCategory.remove(position);
                    mAddedItemsAdapter.notifyDataSetChanged();
                    if (mCategoryItemAdpater != null) {
                        mCategoryItemAdpater.notifyDataSetChanged();
                    }
                    // Same collapse and expand rule as the value tap listener.
                    if (mArrayListAddedCategory.size() == 0) {
                        StaticData.collapseView(mLinearLayoutAddedItems);
                    } else if (mArrayListAddedCategory.size() == 1 && mLinearLayoutAddedItems.getVisibility() == View.GONE) {
                        StaticData.expandView(mLinearLayoutAddedItems);
                    }
                }
            });
            // The chip text is the title string itself; no other data is kept per chip.
            holder.mTextViewTitle.setText(mArrayListAddedCategory.get(position));
        }

        @Override
        public int getItemCount() {
            return mArrayListAddedCategory.size();
        }
    }

    /**
     * Sets up the chip strip as a horizontal list. Fixed size tells RecyclerView that content
     * changes do not resize the view itself.
     */
    public void loadAddItems() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAddedItemsAdapter = new AddedItemsAdapter();
        mRecyclerView.setAdapter(mAddedItemsAdapter);
    }


    public void getFilterData() {
        // Each successful response is appended to mFilterListParsers, never replacing it.
        // setSubValue(0) then opens the first category when the data holds at least one entry.
        mActivity.getWebMethod().callGetFilterAPI(mStringAuctionID, mFilterParser, new InterfaceWebResponse() {
            @Override
            public void onSuccess(Object result, String strMesage) {
                mFilterParser = (FilterParser) result;
                // On a false status the server message is only toasted, and the category list
                // stays without an adapter.
                if (mFilterParser.isStatus()) {
                    mFilterListParsers.addAll(mFilterParser.getData());

                    // The adapter is attached only here, after the categories are loaded, so the
                    // list shows nothing until a successful reply.
                    mListViewCategory.setAdapter(mCategoryAdpater);
                    if (!mFilterListParsers.isEmpty()) {
                        setSubValue(0);
                    }

                } else {
                    mActivity.showToast(strMesage);
                }
            }

            @Override
            public void onFailed(String strMessage, boolean isRetry) {
                // Network or parse failures go to the shared alert dialog, passing the callback's
                // retry flag through.
                mActivity.getAppAlertDialog().showDialog(strMessage, isRetry);
            }
        });
    }

    /**
     * Left column of category names. getItem returns null and getItemId returns 0; the click
     * listener uses only the position argument.
     */
    public class CategoryAdpater extends BaseAdapter {

        /**
         * Holds the holder of the row currently being bound and is reassigned on every getView
         * call.
         */
        ViewHolder mViewHolder;

        @Override
        public int getCount() {
            return mFilterListParsers.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            // A new row is inflated only when no recycled view is offered; its holder is stored as
            // the view tag for reuse.
            if (convertView == null) {
                convertView = mActivity.getLayoutInflater().inflate(R.layout.row_filter_category, null);
                mViewHolder = new ViewHolder();

                mViewHolder.mTextViewTitle = convertView.findViewById(R.id.row_filter_category_textview_name);
                mViewHolder.mCardView = convertView.findViewById(R.id.row_filter_category_cardview);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // The open category gets a white background with primary-colored text; all other rows
            // get a transparent background with normal text color.
            if (intCategoryPosition == position) {
                mViewHolder.mTextViewTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                mViewHolder.mCardView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));

            } else {
                mViewHolder.mCardView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
                mViewHolder.mTextViewTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorText));
            }
            mViewHolder.mTextViewTitle.setText(mFilterListParsers.get(position).getPropname());
            return convertView;
        }
    }

    /**
     * Right column of values for the open category, each drawn with a checked or unchecked box
     * depending on whether its title is in mArrayListAddedCategory.
     */
    public class CategoryItemAdpater extends BaseAdapter {

        ViewHolder mViewHolder;

        @Override
        public int getCount() {
            return mFilterDataParsers.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            if (convertView == null) {
                convertView = mActivity.getLayoutInflater().inflate(R.layout.row_filter_category_item, null);
                mViewHolder = new ViewHolder();

                mViewHolder.mTextViewCategoryItem = convertView.findViewById(R.id.row_filter_category_item_textview_name);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // The tick depends only on title membership, so a title picked under another category
            // also shows as ticked here.
            if (mArrayListAddedCategory.contains(mFilterDataParsers.get(position).getTitle())) {
                mViewHolder.mTextViewCategoryItem.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.icon_chec_kbox_select), null, null, null);

            } else {
                mViewHolder.mTextViewCategoryItem.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.icon_check_baox), null, null, null);
            }
            // An empty record count shows just the title; otherwise the count is appended, so
            // "Red" with "12" shows "Red (12)".
            if (mFilterDataParsers.get(position).getTotalrecord().isEmpty()){
                mViewHolder.mTextViewCategoryItem.setText(mFilterDataParsers.get(position).getTitle());

            }else {
                mViewHolder.mTextViewCategoryItem.setText(mFilterDataParsers.get(position).getTitle() + " (" + mFilterDataParsers.get(position).getTotalrecord() + ")");
            }
            return convertView;
        }

    }

    /**
     * Shared by both adapters. Category rows fill mTextViewTitle and mCardView; value rows fill
     * only mTextViewCategoryItem.
     */
    public class ViewHolder {
        TextView mTextViewTitle, mTextViewCategoryItem;
        LinearLayout mCardView;
    }
}
