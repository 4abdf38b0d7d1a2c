/*
 * Shows one vehicle's full details: its image carousel, auction countdown, bid or buy controls,
 * similar vehicles and a shipping quote form. On create it reads the intent extras into the view
 * model and wires the listeners, then asks the view model for the vehicle details and the country
 * list with this activity as the callback. The results come back through onSuccess, which
 * dispatches on the API name to fill the screen, store the countries or reload the details. One
 * main-thread handler drives both the image auto-scroll and the once-a-second countdown, and
 * onDestroy clears both at once.
 */
package com.soltavel.android.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.common.util.CollectionUtils
import com.google.android.material.textfield.TextInputEditText
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseActivity
import com.soltavel.android.databinding.ActivityVehicleDetailsBinding
import com.soltavel.android.extensions.setColorSpannableText
import com.soltavel.android.extensions.setFontSpannableText
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.InterfaceViewPagerClick
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.adapters.VehicleImageViewpagerAdapter
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.MasterItemModel
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.VehicleDetailsVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.DateUtils
import com.soltavel.android.utils.LanguageManager
import com.soltavel.android.utils.ListItemClickType
import com.soltavel.android.utils.PreferenceHelper
import com.soltavel.android.widgets.CustomDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity passes itself as the APICallback for the details, country, pre-bid, booking and
 * buy-now requests, so every one of those results arrives in onSuccess.
 */
class VehicleDetailsActivity : BaseActivity<ActivityVehicleDetailsBinding, VehicleDetailsVM>(R.layout.activity_vehicle_details), APICallback {

    private lateinit var viewDataBinding: ActivityVehicleDetailsBinding
    /**
     * This lateinit field is assigned only inside getViewModel, so any earlier use of viewModel
     * would throw.
     */
    private lateinit var viewModel: VehicleDetailsVM
    /**
     * Holds the carousel's auto-scroll task so it can be cancelled before a new one is posted;
     * otherwise two tasks would advance the pager twice per tick.
     */
    private var mViewpagerRunnableInterval: Runnable? = null
    /**
     * Created on the main looper because its tasks touch views; the auction countdown also posts
     * to this handler.
     */
    private var mviewpagerHandler: Handler? = Handler(Looper.getMainLooper())
    private var vehicleImageViewpagerAdapter: VehicleImageViewpagerAdapter? = null

    private var isBidLayoutExpand: Boolean = false
    /**
     * The bid amount the user is about to place, moved up and down in steps of 500 by the plus and
     * minus buttons.
     */
    private var latestBid: Int = 0
    /**
     * The minimum bid as first computed in setVehicleDetails; the minus button never takes
     * latestBid below it.
     */
    private var currentBid: Int = 0

    override fun getBindingVariable(): Int {
        return BR.vehicleDetailsVM
    }

    override fun getViewModel(): VehicleDetailsVM {
        // ViewModelProvider returns the same VehicleDetailsVM across configuration changes, so
        // loaded details survive a rotation.
        viewModel = ViewModelProvider(this).get(VehicleDetailsVM::class.java)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = getViewDataBinding()
        initView()
    }

    private fun initView() {
        // The similar-vehicle click handler below starts this same activity with a vehicle_id
        // extra. The permalink is an alternative key, and either, both or neither may be present.
        if (intent.hasExtra("vehicle_id")) {
            val vehicleId = intent.getStringExtra("vehicle_id")!!
            viewModel.vehicleId = vehicleId
        }
        if (intent.hasExtra("permalink")) {
            val permalink = intent.getStringExtra("permalink")!!
            viewModel.permalink = permalink
        }
        viewDataBinding.tvTitle.setText(getString(R.string.lbl_vehicle_details))
        initClickListener()
        initShippingQuoteLayout()
        // Checking the button after initShippingQuoteLayout has attached the group listener makes
        // that listener build the first spinner list and clear the destination.
        viewDataBinding.rdDomestic.isChecked = true
        // Both requests report back to onSuccess, and the order in which they finish is not fixed.
        viewModel.getVehicleDetails(this)
        viewModel.getCountry(this)
    }

    /**
     * Builds the carousel for a non-empty image list and starts auto-scrolling; an empty or null
     * list leaves the pager untouched.
     */
    private fun initVehicleImageViewPager(imageList: ArrayList<String>) {
        if (!CollectionUtils.isEmpty(imageList)) {
            vehicleImageViewpagerAdapter = VehicleImageViewpagerAdapter(this, imageList, object : InterfaceViewPagerClick {
                // Touching an image pauses auto-scroll by removing the pending task.
                override fun onImageClick() {
                    if (mviewpagerHandler != null && mViewpagerRunnableInterval != null) {
                        mviewpagerHandler!!.removeCallbacks(mViewpagerRunnableInterval!!)
                    }
                }

                // On release, the next page change waits 5000 ms and then repeats every 3000 ms.
                // The task re-posts itself before scrolling so the cycle keeps going.
                override fun onImageClickRelease() {
                    if (mviewpagerHandler != null && mViewpagerRunnableInterval != null) {
                        mviewpagerHandler!!.removeCallbacks(mViewpagerRunnableInterval!!)
                    }
                    mViewpagerRunnableInterval = Runnable {
                        mviewpagerHandler!!.postDelayed(mViewpagerRunnableInterval!!, 3000)
                        manageBannerAutoScroll()
                    }
                    mviewpagerHandler!!.postDelayed(mViewpagerRunnableInterval!!, 5000)
                }
            })
            viewDataBinding.viewPager.adapter = vehicleImageViewpagerAdapter
            // Labels are 1-based, so the first of 5 images shows as 1 of 5.
            viewDataBinding.tvImageCount.text = getString(R.string.lbl_vehicle_image_count, viewDataBinding.viewPager.currentItem + 1, imageList.size)
            viewDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // The count is refreshed while the page is scrolled rather than only on selection,
                // so the label follows the swipe as it moves.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    viewDataBinding.tvImageCount.text = getString(R.string.lbl_vehicle_image_count, position + 1, imageList.size)
                }
                override fun onPageSelected(position: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Removes any task left from an earlier call before replacing the reference; the old
            // task would otherwise stay queued and lost.
            if (mviewpagerHandler != null && mViewpagerRunnableInterval != null) {
                mviewpagerHandler!!.removeCallbacks(mViewpagerRunnableInterval!!)
            }
            mViewpagerRunnableInterval = object : Runnable {
                override fun run() {
                    // Re-posting first keeps the 3000 ms cadence, even if manageBannerAutoScroll
                    // throws.
                    mviewpagerHandler!!.postDelayed(this, 3000L)
                    manageBannerAutoScroll()
                }
            }
            mviewpagerHandler!!.postDelayed(mViewpagerRunnableInterval!!, 3000L)
        }
    }

    /**
     * Advances one page and wraps to the start; with 4 images, page 2 goes to 3 and page 3 goes
     * back to 0. It needs the adapter set by initVehicleImageViewPager.
     */
    private fun manageBannerAutoScroll() {
        if (viewDataBinding.viewPager.currentItem < vehicleImageViewpagerAdapter!!.count - 1) {
            viewDataBinding.viewPager.setCurrentItem(viewDataBinding.viewPager.currentItem + 1)
        } else {
            viewDataBinding.viewPager.setCurrentItem(0)
        }
    }

    /**
     * With no related vehicles, the list and its heading are hidden. The click listener is still
     * attached to the view model's adapter either way.
     */
    private fun initSimilarVehicleList() {
        if (!CollectionUtils.isEmpty(viewModel.vehicleObject.relatedVehicles)) {
            viewModel.similarVehicleAdapter.addAll(viewModel.vehicleObject.relatedVehicles, true)
            viewDataBinding.recyclerViewSimilarVehicle.adapter = viewModel.similarVehicleAdapter
        } else {
            viewDataBinding.recyclerViewSimilarVehicle.visibility = View.GONE
            viewDataBinding.tvSimilarVehicles.visibility = View.GONE
        }
        viewModel.similarVehicleAdapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                // The adapter is expected to pass a non-null VehicleModel; anything else throws
                // here.
                val vehicleObject = (mObject as VehicleModel?)!!
                when (actionType) {
                    ListItemClickType.VIEW_DETAILS -> {
                        val intent = Intent(this@VehicleDetailsActivity, VehicleDetailsActivity::class.java)
                        intent.putExtra("vehicle_id", vehicleObject.id)
                        startActivity(intent)
                    }
                    ListItemClickType.WISHLIST_ACTION -> {
                        // The block passed in flips the local wishListed flag. It then rebinds
                        // only that row, using the updated model as the payload.
                        vehicleWishlistAction(vehicleObject.id, vehicleObject.wishListed) {
                            vehicleObject.wishListed = !vehicleObject.wishListed
                            viewModel.similarVehicleAdapter.items[position] = vehicleObject
                            viewModel.similarVehicleAdapter.notifyItemChanged(position, vehicleObject)
                        }
                    }
                    else -> { }
                }
            }
        })
    }

    private fun initShippingQuoteLayout() {
        // The list depends on the position of the checked button in the group, not on its id.
        // Index 0 gives the fixed emirate list and index 1 gives the countries.
        viewDataBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton: View = viewDataBinding.radioGroup.findViewById<View>(checkedId)
            when (viewDataBinding.radioGroup.indexOfChild(radioButton)) {
                0 -> {
                    val list = ArrayList<String>()
                    list.add(getString(R.string.lbl_abu_dhabi))
                    list.add(getString(R.string.lbl_dubai))
                    list.add(getString(R.string.lbl_sharjah))
                    list.add(getString(R.string.lbl_ajman))
                    list.add(getString(R.string.lbl_ras_al_khaima))
                    list.add(getString(R.string.lbl_um_al_quwain))
                    list.add(getString(R.string.lbl_fujairah))
                    // The hint must stay last, because initEmirateSpinner hides the last entry
                    // from the dropdown and selects it as the placeholder.
                    list.add(getString(R.string.lbl_select_your_emirates))
                    initEmirateSpinner(list)
                    // Clearing the text fires the TextWatcher below, which disables the quote
                    // button until a new destination is typed.
                    viewDataBinding.editDestination.setText("")
                    viewDataBinding.editDestination.setHint(getString(R.string.lbl_select_your_destination))
                }
                1 -> {
                    // The list is built from the countries stored when the
                    // shipping-master-list/CNT result arrives. Before that arrives it holds only
                    // the hint, and this filter keeps only entries whose code is CNT, ignoring
                    // case.
                    val countryList: ArrayList<String> = java.util.ArrayList<String>(viewModel.countryList.filter { it.code.equals("CNT", true) }.map { it.title })
                    countryList.add(getString(R.string.lbl_select_country))
                    initEmirateSpinner(countryList)
                    viewDataBinding.editDestination.setText("")
                    viewDataBinding.editDestination.setHint(getString(R.string.lbl_select_your_port))
                }
            }
        }
        viewDataBinding.editDestination.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit re-evaluates the quote button, so an empty destination disables it
                // again.
                managedGetQuoteButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initEmirateSpinner(list: ArrayList<String>) {
        // The last entry is the hint; it is shown as the selection but left out of the dropdown.
        viewDataBinding.spnEmirates.adapter = object : ArrayAdapter<String>(this@VehicleDetailsActivity, R.layout.layout_spinner_vehicle_detail, list) {
            // Hides the hint from the dropdown; with 8 entries only the first 7 can be picked, yet
            // index 7 can still be set by setSelection.
            override fun getCount(): Int {
                return list.size - 1
            }
        }

        viewDataBinding.spnEmirates.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The spinner's first child is the visible selected view. It is grey while the hint is
            // shown and black for a real choice, and the check on childCount skips the call before
            // layout.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (parent != null) {
                    if (parent.childCount > 0) {
                        val selectedView = parent.getChildAt(0) as TextView?
                        if (position == list.size - 1) {
                            selectedView!!.setTextColor(ContextCompat.getColor(this@VehicleDetailsActivity, R.color.gray_3))
                        } else {
                            selectedView!!.setTextColor(ContextCompat.getColor(this@VehicleDetailsActivity, R.color.black_1))
                        }
                        managedGetQuoteButton()
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Shows the hint as the first selection, which also triggers onItemSelected and the button
        // check.
        viewDataBinding.spnEmirates.setSelection(list.size - 1)
    }

    /**
     * The hint's index always equals the adapter count, because getCount leaves the hint out. With
     * 8 entries the count is 7 and the hint sits at 7, so the button stays disabled until a real
     * entry is picked and the destination is not empty.
     */
    fun managedGetQuoteButton() {
        val currentPosition = viewDataBinding.spnEmirates.selectedItemPosition
        val maxCount = viewDataBinding.spnEmirates.count
        if (currentPosition == maxCount || viewDataBinding.editDestination.text!!.isEmpty()) {
            viewDataBinding.btnGetQuote.isEnabled = false
            viewDataBinding.btnGetQuote.isClickable = false
        } else {
            viewDataBinding.btnGetQuote.isEnabled = true
            viewDataBinding.btnGetQuote.isClickable = true
        }
    }

    private fun managedBidExpandView() {
    }

    /**
     * Sends the vehicle's web link as plain text only to WhatsApp. If that package has no matching
     * activity, it shows a toast instead of a chooser.
     */
    private fun shareVehicle() {
        // This assumes the details have loaded; tapping before that throws.
        val vehicleObject = viewModel.vehicleDetails.get()!!
        val vehicleUrl = "https://cars.example/vehicle/" + vehicleObject.permalink
        val uri = Uri.parse(vehicleUrl)
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.setPackage("com.whatsapp")
        sendIntent.putExtra(Intent.EXTRA_TEXT, uri.toString())
        if (sendIntent.resolveActivity(packageManager) == null) {
            Toast.makeText(this, "Please install whatsapp first.", Toast.LENGTH_SHORT).show()
        } else {
            startActivity(sendIntent)
        }
    }

    private fun initClickListener() {

        viewDataBinding.imgBack.setOnClickListener {
            finish()
        }

        viewDataBinding.imgWhatsApp.setOnClickListener {
            shareVehicle()
        }

        // The quote button never sends a request; it only shows a fixed message in a one-button
        // alert.
        viewDataBinding.btnGetQuote.setOnClickListener {
            val message = getString(R.string.msg_online_quote_temporary_unavailable)
            AlertUtils.showSingleButtonAlertDialog(this, false, AlertDetailsModel(message = message))
        }

        viewDataBinding.imgFavourite.setOnClickListener {
            // Sends the current wishlist state, and the block passed in flips the local flag and
            // swaps the heart icon to match.
            vehicleWishlistAction(viewModel.vehicleDetails.get()!!.id, viewModel.vehicleDetails.get()!!.wishListed) {
                viewModel.vehicleDetails.get()!!.wishListed = !viewModel.vehicleDetails.get()!!.wishListed
                viewDataBinding.imgFavourite.setImageDrawable(ContextCompat.getDrawable(this, if (viewModel.vehicleDetails.get()!!.wishListed) R.drawable.icon_favourite_red else R.drawable.icon_favourites))
            }
        }

        viewDataBinding.imgExpand.setOnClickListener {
            isBidLayoutExpand = !isBidLayoutExpand
            managedBidExpandView()
        }

        viewDataBinding.tvMinus.setOnClickListener {
            // The floor holds because the plus button also moves in steps of 500. From 10500, two
            // pluses give 11500, two minuses return to 10500, and a further minus does nothing.
            if (latestBid > currentBid) {
                latestBid -= 500
                viewDataBinding.tvBid.setPrice(latestBid)
            }
        }

        viewDataBinding.tvPlus.setOnClickListener {
            latestBid += 500
            viewDataBinding.tvBid.setPrice(latestBid)
        }

        viewDataBinding.btnBidNow.setOnClickListener {
            if (isLogin()) {
                // At or below 10800 the user gets the pre-bid message with an empty button action.
                // Above it, the bid confirmation dialog opens and sends latestBid.
                if (viewModel.vehicleDetails.get()!!.diffSeconds <= 10800f) {
                    val message = getString(R.string.msg_pre_bid)
                    AlertUtils.showSingleButtonAlertDialog(this, false, AlertDetailsModel(message = message)) {

                    }
                } else {
                    showConfirmationDialog(true)
                }
            }
        }

        // Book and buy share one confirmation dialog; it picks booking or buying from saleType.
        viewDataBinding.btnBuyNow.setOnClickListener {
            if (isLogin()) {
                showConfirmationDialog()
            }
        }

        viewDataBinding.imgShare.setOnClickListener {
            openShareDialog()
        }

    }

    /**
     * Runs only after the details API succeeds, and may run again when a later action reloads the
     * details.
     */
    private fun setVehicleDetails() {
        // Status 2 or 3 shows the sold label and hides the favourite button; any other value
        // leaves both as the layout set them.
        if (viewModel.vehicleDetails.get()!!.vehicleStatus == "2" || viewModel.vehicleDetails.get()!!.vehicleStatus == "3") {
            viewDataBinding.tvSold.visibility = View.VISIBLE
            viewDataBinding.imgFavourite.visibility = View.GONE
        }
        viewDataBinding.imgFavourite.setImageDrawable(ContextCompat.getDrawable(this, if (viewModel.vehicleDetails.get()!!.wishListed) R.drawable.icon_favourite_red else R.drawable.icon_favourites))
        viewDataBinding.tvVinNo.text = getString(R.string.lbl_vin_no, viewModel.vehicleDetails.get()!!.vinNumber)
        viewDataBinding.tvVinNo.setColorSpannableText(getString(R.string.lbl_vin_label), ContextCompat.getColor(this, R.color.black_1))
        viewDataBinding.tvVinNo.setFontSpannableText(this, getString(R.string.lbl_vin_label), getString(R.string.medium_font))
        // The opening bid is one increment above the highest pre-bid, or above the starting bid if
        // there is none. With a start of 10000 and an increment of 500 it is 10500; with a pre-bid
        // of 12000 it is 12500.
        latestBid = if (viewModel.vehicleDetails.get()!!.latestPrebid == 0) {
            viewModel.vehicleDetails.get()!!.bidStarting + viewModel.vehicleDetails.get()!!.bidIncrement
        } else {
            viewModel.vehicleDetails.get()!!.latestPrebid + viewModel.vehicleDetails.get()!!.bidIncrement
        }
        currentBid = latestBid
        // This shows the raw latestPrebid, so it reads 0 when there has been no pre-bid.
        viewDataBinding.tvCurrentBidValue.setPrice(viewModel.vehicleDetails.get()!!.latestPrebid)
        viewDataBinding.tvBid.setPrice(latestBid)
        if (!CollectionUtils.isEmpty(viewModel.vehicleDetails.get()!!.otherImages)) {
            viewDataBinding.viewPager.visibility = View.VISIBLE
            viewDataBinding.tvImageCount.visibility = View.VISIBLE
            initVehicleImageViewPager(viewModel.vehicleDetails.get()!!.otherImages)
        } else {
            viewDataBinding.viewPager.visibility = View.GONE
            viewDataBinding.tvImageCount.visibility = View.GONE
        }
        if (viewModel.vehicleDetails.get()!!.auctionDate.isNotEmpty()) {
            if (viewModel.vehicleDetails.get()!!.auctionTime.isNotEmpty()) {
                // Posting to the shared handler means onDestroy stops the countdown together with
                // the carousel. The task re-posts itself every 1000 ms before updating the text.
                val mTimerHandler = mviewpagerHandler!!
                mTimerHandler.post(object : Runnable {
                    override fun run() {
                        mTimerHandler.postDelayed(this, 1000L)
                        // The time field is expected as hours and minutes, so appending :00 yields
                        // the yyyy-MM-dd HH:mm:ss form that setAuctionDateTime parses.
                        setAuctionDateTime(viewModel.vehicleDetails.get()!!.auctionDate + " " + viewModel.vehicleDetails.get()!!.auctionTime + ":00")
                    }
                })
            }
        }
        // A live vehicle hides the countdown and shows the participating label, whatever its sale
        // type.
        if (viewModel.vehicleDetails.get()!!.isInLive == 1) {
            viewDataBinding.tvBidInformation.text = getString(R.string.lbl_bid_information)
            viewDataBinding.tvLeftTime.visibility = View.GONE
            viewDataBinding.tvLeftTimeValue.visibility = View.GONE
            viewDataBinding.tvParticipating.visibility = View.VISIBLE
        } else {
            when (viewModel.vehicleDetails.get()!!.saleType) {
                "bid_now" -> {
                    viewDataBinding.layoutExpand.visibility = View.VISIBLE
                    viewDataBinding.tvBidInformation.text = getString(R.string.lbl_bid_information)
                    viewDataBinding.layoutBidNow.visibility = View.VISIBLE
                    // If the logged-in user holds the current pre-bid, the button reads as an
                    // increase. loginInfo must be non-null whenever isLogin is true.
                    if (PreferenceHelper.isLogin() && viewModel.vehicleDetails.get()!!.prebidUserid == viewModel.loginInfo!!.id) {
                        viewDataBinding.btnBidNow.text = getString(R.string.lbl_increase_bid)
                    }
                }
                "buy_now" -> {
                    // The buy-now price comes from buynowPrice, but the book-now branch below
                    // shows futurePrice instead.
                    viewDataBinding.layoutExpand.visibility = View.GONE
                    viewDataBinding.tvBidInformation.text = getString(R.string.lbl_buy_now_information)
                    viewDataBinding.btnBuyNow.text = getString(R.string.lbl_buy_now)
                    viewDataBinding.layoutBuyNow.visibility = View.VISIBLE
                    viewDataBinding.tvBuyNowValue.setPrice(viewModel.vehicleDetails.get()!!.buynowPrice)
                }
                "book_now" -> {
                    viewDataBinding.layoutExpand.visibility = View.GONE
                    viewDataBinding.tvBidInformation.text = getString(R.string.lbl_book_now_information)
                    viewDataBinding.tvBuyNow.text = getString(R.string.lbl_book_now_price)
                    viewDataBinding.btnBuyNow.text = getString(R.string.lbl_book_now)
                    viewDataBinding.layoutBuyNow.visibility = View.VISIBLE
                    viewDataBinding.tvBuyNowValue.setPrice(viewModel.vehicleDetails.get()!!.futurePrice)
                }
                "bid_buy_now" -> {
                    viewDataBinding.layoutExpand.visibility = View.VISIBLE
                    viewDataBinding.tvBidInformation.text = getString(R.string.lbl_bid_information)
                    viewDataBinding.layoutBidNow.visibility = View.VISIBLE
                    if (PreferenceHelper.isLogin() && viewModel.vehicleDetails.get()!!.prebidUserid == viewModel.loginInfo!!.id) {
                        viewDataBinding.btnBidNow.text = getString(R.string.lbl_increase_bid)
                    }
                    viewDataBinding.btnBuyNow.text = getString(R.string.lbl_buy_now)
                    viewDataBinding.layoutBuyNow.visibility = View.VISIBLE
                    viewDataBinding.tvBuyNowValue.setPrice(viewModel.vehicleDetails.get()!!.buynowPrice)
                }
                "normal" -> {
                    // Normal sale hides the whole bottom action area; an unknown sale type leaves
                    // the layout as inflated.
                    viewDataBinding.layoutBottom.visibility = View.GONE
                }
                else -> {

                }
            }
        }
    }

    /**
     * Turns the UTC auction time into local time, then shows the days, hours, minutes and seconds
     * left. A diff of 93,784,000 ms gives 93784 s, 1563 min and 26 h, which displays as 1 day, 2
     * h, 3 min, 4 s.
     */
    fun setAuctionDateTime(inputDate: String) {

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val convertedDate = DateUtils.convertUTCToLocal(date = inputDate)
        // The format must match what convertUTCToLocal returns; a mismatch makes parse throw on
        // every countdown tick.
        val oldDate = dateFormat.parse(convertedDate)

        val currentDate = Date()

        // Once the auction time passes the display stays at zero instead of going negative.
        val diff: Long = maxOf(0L, oldDate!!.time - currentDate.time)

        val seconds = diff / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24


        viewDataBinding.tvLeftTimeValue.text = getString(R.string.lbl_left_time, days, hours % 24, minutes % 60, seconds % 60)

    }

    /**
     * With forBid set, the dialog confirms a pre-bid of latestBid. Otherwise it asks to book or
     * buy and turns the terms and privacy text into coloured, clickable spans.
     */
    private fun showConfirmationDialog(forBid: Boolean = false) {
        val dialog = CustomDialog(this, false)
        dialog.setContentView(R.layout.dialog_book_now_confirmation)
        val tvMessage = dialog.findViewById<AppCompatTextView>(R.id.tvMessage)
        val tvSubTitle = dialog.findViewById<AppCompatTextView>(R.id.tvSubTitle)
        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.btnCancel)
        val btnYes = dialog.findViewById<AppCompatButton>(R.id.btnYes)
        if (forBid) {
            tvSubTitle.visibility = View.GONE
            tvMessage.text = getString(R.string.msg_bid_confirmation)
            btnYes.text = getString(R.string.lbl_confirm_your_bid)
        } else {
            if (viewModel.vehicleDetails.get()!!.saleType == "book_now") {
                tvSubTitle.text = getString(R.string.lbl_you_want_to_book_this_vehicle)
            } else {
                tvSubTitle.text = getString(R.string.lbl_you_want_to_buy_this_vehicle)
            }
            // The click spans are attached before the colour spans so both apply to the same
            // phrases in tvMessage.
            initPrivacyTermClick(tvMessage)
            tvMessage.setColorSpannableText(getString(R.string.lbl_terms_and_conditions), ContextCompat.getColor(this, R.color.blue_1))
            tvMessage.setColorSpannableText(getString(R.string.lbl_privacy_policy), ContextCompat.getColor(this, R.color.blue_1))
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnYes.setOnClickListener {
            if (forBid) {
                // The request result goes to onSuccess, where any API name other than details or
                // countries triggers a details reload.
                viewModel.vehiclePreBid(this, latestBid)
            } else {
                if (viewModel.vehicleDetails.get()!!.saleType == "book_now") {
                    viewModel.vehicleBooking(this)
                } else {
                    viewModel.vehicleBuyNow(this)
                }
            }
            // The dialog closes right after the request starts, without waiting for its result.
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun openShareDialog() {
        val dialog = CustomDialog(this, false)
        dialog.setContentView(R.layout.dialog_send_email)
        val imgClose = dialog.findViewById<AppCompatImageView>(R.id.imgClose)
        val editName = dialog.findViewById<TextInputEditText>(R.id.editName)
        val editEmail = dialog.findViewById<TextInputEditText>(R.id.editEmail)
        val btnSend = dialog.findViewById<AppCompatButton>(R.id.btnSend)


        imgClose.setOnClickListener {
            dialog.dismiss()
        }

        btnSend.setOnClickListener {
            // Invalid input sends nothing and leaves the dialog open; the view model's validation
            // is given the fields themselves.
            if (viewModel.isShareDetailsValid(editName, editEmail)) {
                viewModel.sendEmail(editName.text.toString(), editEmail.text.toString(), object : APICallback {
                    override fun onSuccess(mObject: Any?, apiName: String) {
                        val message = getString(R.string.msg_send_email_msg)
                        // The share dialog closes only when the user acknowledges the success
                        // alert; on failure it stays open.
                        AlertUtils.showSingleButtonAlertDialog(this@VehicleDetailsActivity, false, AlertDetailsModel(message = message)) {
                            dialog.dismiss()
                        }
                    }
                })
            }
        }
        dialog.showDialog()
    }

    /**
     * Dispatches on the API name. Details fill the screen and the similar list, the country result
     * replaces the stored list, and any other result reloads the details.
     */
    override fun onSuccess(mObject: Any?, apiName: String) {
        if (apiName == "app-vehicle-full-details") {
            setVehicleDetails()
            initSimilarVehicleList()
        } else if (apiName == "shipping-master-list/CNT") {
            // The unchecked cast expects a list of MasterItemModel. The spinner only sees the new
            // countries when the international option is next selected.
            viewModel.countryList = mObject as ArrayList<MasterItemModel>
        } else {
            viewModel.getVehicleDetails(this)
        }
    }

    override fun onDestroy() {
        // A null token removes every pending task on the handler, stopping both the carousel and
        // the countdown so neither touches views after destruction.
        mviewpagerHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context makes every getString in this activity resolve in the language
        // LanguageManager returns.
        super.attachBaseContext(LanguageManager.setLocale(newBase))
    }

}
