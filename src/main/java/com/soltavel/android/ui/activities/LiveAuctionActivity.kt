/*
 * Runs a live-auction screen for one auction id at a time. It loads the current lot through the
 * view model, then follows socket events for bids, breaks, approvals and results. onResume asks
 * for the live list, and onSuccess turns that reply into a vehicle-details request whose reply
 * reaches setVehicleDetails, which fills the bid controls and the current bid. Socket callbacks
 * then update the same shared fields bidAmount, minBidAmount, maxBidAmount and currentAmount. Two
 * TextToSpeech engines and two SoundManagers make all audio, gated by isAllSoundStopped, which
 * stopSound sets and onResume clears. initView must store the auction id before onCreate connects
 * the socket with it.
 */
package com.soltavel.android.ui.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListAdapter

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseActivity
import com.soltavel.android.databinding.ActivityLiveAuctionBinding
import com.soltavel.android.extensions.formatPrice
import com.soltavel.android.extensions.setPrice
import com.soltavel.android.extensions.setRightIcon
import com.soltavel.android.extensions.smallTextByPosition
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.InterfaceSocketResponse
import com.soltavel.android.interfaces.InterfaceViewPagerClick
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.network.SocketIOManager
import com.soltavel.android.ui.adapters.VehicleImageViewpagerAdapter
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.AuctionListModel
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.LiveAuctionVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.LanguageManager
import com.soltavel.android.utils.ListItemClickType
import com.soltavel.android.utils.PreferenceHelper
import com.soltavel.android.utils.SoundManager

import java.util.Locale

import kotlin.random.Random

/**
 * Serves as the REST callback (onSuccess), the TextToSpeech init listener for both engines, and
 * the socket event listener; the base class receives the layout and gets the binding variable and
 * view model through the overrides below.
 */
class LiveAuctionActivity : BaseActivity<ActivityLiveAuctionBinding, LiveAuctionVM>(R.layout.activity_live_auction), APICallback, TextToSpeech.OnInitListener, InterfaceSocketResponse {
    private lateinit var viewDataBinding: ActivityLiveAuctionBinding
    private lateinit var viewModel: LiveAuctionVM
    private lateinit var popup: ListPopupWindow
    /**
     * Whether the extra vehicle details panel is open; each tap on tvVehicleInfo flips it.
     */
    private var isExpanded = false
    private lateinit var vehicleImageViewpagerAdapter: VehicleImageViewpagerAdapter
    /**
     * Amount the submit button will send. minBidAmount and maxBidAmount bound what the plus and
     * minus buttons may reach, and setPlusMinusButtonEnable checks the bounds.
     */
    private var bidAmount = 0
    private var minBidAmount = 0
    private var maxBidAmount = 0
    private val socketIOManager = SocketIOManager(this)

    /**
     * Speaks bid amounts and repeats them through mRunnableInterval; eventTextSpeech speaks
     * one-off event phrases.
     */
    private var tts: TextToSpeech? = null
    private var eventTextSpeech: TextToSpeech? = null
    private var bgSoundManager = SoundManager()
    private val bidSoundManager = SoundManager()
    /**
     * While true, no speech, music or bid tone starts; stopSound sets it and onResume clears it.
     */
    private var isAllSoundStopped = false
    /**
     * Pending five-second repeat of the spoken amount on mHandler; it is removed before any new
     * one is posted, so at most one is queued.
     */
    private var mRunnableInterval: Runnable? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var isAuctionChanged = true
    /**
     * Alternates on each setCurrentBid call, so the amount is spoken on the first, third, fifth
     * call and so on.
     */
    private var isBidChanges = true
    private var mViewpagerRunnableInterval: Runnable? = null
    private val mviewpagerHandler = Handler(Looper.getMainLooper())
    /**
     * Last amount given to setCurrentBid; speakOut reads it as its default whenever it runs, so a
     * queued repeat speaks the newest amount.
     */
    private var currentAmount = 0

    /**
     * Id of the layout variable the base class binds the view model to.
     */
    override fun getBindingVariable(): Int {
        return BR.auctionsVM
    }

    /**
     * Also caches the view model in the field, which every later method reads.
     */
    override fun getViewModel(): LiveAuctionVM {
        viewModel = ViewModelProvider(this).get(LiveAuctionVM::class.java)
        return viewModel
    }

    /**
     * Light mode is set before super.onCreate so the activity is built with it. initView must run
     * first because it stores the auction id that initLiveList and connectSocket read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        // Keeps the display on for the whole live session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewDataBinding = getViewDataBinding()
        initView()
        initLiveList()
        socketIOManager.connectSocket(viewModel.getAuctionId())
        socketIOManager.setOnResponse(this)
    }

    /**
     * Clears the stop flag, then reloads the list; its reply calls initBgSound, so the music comes
     * back after a pause.
     */
    override fun onResume() {
        super.onResume()
        isAllSoundStopped = false
        viewModel.getLiveAuctionList(this)
    }

    /**
     * Only silences audio; the socket stays connected while paused.
     */
    override fun onPause() {
        super.onPause()
        stopSound()
    }

    /**
     * Both engines report to onInit on this activity. The id!! throws if the intent has no
     * "auction_id" extra.
     */
    private fun initView() {
        tts = TextToSpeech(this, this)
        eventTextSpeech = TextToSpeech(this, this)
        viewDataBinding.tvTitle.text = getString(R.string.lbl_live_auction)
        initClickListener()

        val id = intent.getStringExtra("auction_id")
        viewModel.setAuctionId(id!!)
        initRecyclerView()
        manageBidSoundIcon()
    }

    /**
     * Wishlist taps toggle the vehicle id in the adapter's id set once the callback given to
     * vehicleWishlistAction runs. Any other tap asks for confirmation, silences audio and opens
     * the vehicle's details screen.
     */
    private fun initRecyclerView() {
        viewDataBinding.recyclerViewUpcoming.adapter = viewModel.getAdapter()
        viewModel.getAdapter().setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                // Items that are not VehicleModel throw a ClassCastException here.
                val vehicleObject = mObject as VehicleModel
                if (actionType == ListItemClickType.WISHLIST_ACTION) {
                    // Read before the request, so the callback reverses the state seen at tap
                    // time.
                    val isWishListed = viewModel.getAdapter().getWishListIds().contains(vehicleObject.id)
                    vehicleWishlistAction(vehicleObject.id, isWishListed) {
                        if (isWishListed)
                            viewModel.getAdapter().getWishListIds().remove(vehicleObject.id)
                        else
                            viewModel.getAdapter().getWishListIds().add(vehicleObject.id)
                        viewModel.getAdapter().notifyDataSetChanged()
                    }
                } else {
                    AlertUtils.showAlertWithButtons(this@LiveAuctionActivity, AlertDetailsModel(message = getString(R.string.msg_leave_live_auction)), {
                        stopSound()
                        viewDataBinding.imgMusic.setImageDrawable(ContextCompat.getDrawable(this@LiveAuctionActivity, R.drawable.icon_sound_off))
                        val intent = Intent(this@LiveAuctionActivity, VehicleDetailsActivity::class.java)
                        intent.putExtra("vehicle_id", vehicleObject.id)
                        startActivity(intent)
                    })
                }
            }
        })
    }

    private fun initLiveList() {
        // Without "auction_ids" (the older screens send only "auction_id") the list is that one id;
        // a single id hides the auction switcher.
        val auctionIds = intent.getStringArrayListExtra("auction_ids") ?: arrayListOf(viewModel.getAuctionId())
        // Returns before popup is built; with the layout gone, its click listener in
        // initClickListener cannot be reached.
        if (auctionIds.size == 1) {
            viewDataBinding.layoutLives.visibility = View.GONE
            return
        }
        viewDataBinding.layoutLives.visibility = View.VISIBLE
        // Labels follow list order. Example: ids [a, b, c] with b current give "Live 1", "Live 2",
        // "Live 3", and tvSelectedLive shows "Live 2".
        var i = 0
        val listIds = arrayListOf<String>()
        for (auction in auctionIds) {
            listIds.add("Live ${i+1}")
            if (auction == viewModel.getAuctionId()) viewDataBinding.tvSelectedLive.text = listIds[i]
            i++
        }
        // Posted so the popup is built after layout, with layoutLives attached as its anchor.
        viewDataBinding.layoutLives.post {
            popup = ListPopupWindow(this)
            val arrayAdapter: ArrayAdapter<String> = ArrayAdapter(
                this,
                android.R.layout.simple_list_item_1,
                listIds
            )
            popup.setAdapter(arrayAdapter)
            popup.setAnchorView(viewDataBinding.layoutLives)
            popup.setContentWidth(measureContentWidth(this, arrayAdapter))
            popup.setOnItemClickListener { parent, view, position, id ->
                run {
                    popup.dismiss()
                    // Picking the label already shown, compared ignoring case, does nothing.
                    if (!viewDataBinding.tvSelectedLive.text.toString().equals(listIds[position], true)) {
                        AlertUtils.showAlertWithButtons(this, AlertDetailsModel(message = getString(R.string.msg_change_auction)), {
                            isAuctionChanged = true
                            // The old id must be disconnected before setAuctionId replaces it;
                            // then the socket joins the new id and the list is fetched again for
                            // it.
                            socketIOManager.disConnectSocket(viewModel.getAuctionId())
                            viewModel.setAuctionId(auctionIds[position])
                            socketIOManager.connectSocket(viewModel.getAuctionId())
                            viewDataBinding.tvSelectedLive.text = listIds[position]
                            viewModel.getLiveAuctionList(this)
                        })
                    }
                }
            }
        }
    }

    /**
     * Measures every row with UNSPECIFIED specs and returns the widest measured width, or 0 for an
     * empty adapter. One row view is reused while the view type stays the same and dropped when it
     * changes; the FrameLayout serves only as the parent passed to getView.
     */
    private fun measureContentWidth(context: Context, adapter: ListAdapter): Int {
        val mMeasureParent: ViewGroup = FrameLayout(context)
        var maxWidth = 0
        var itemView: View? = null
        var itemType = 0
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val count = adapter.count
        for (i in 0 until count) {
            val positionType = adapter.getItemViewType(i)
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }
            itemView = adapter.getView(i, itemView, mMeasureParent)
            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val itemWidth = itemView.measuredWidth
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth
            }
        }
        return maxWidth
    }

    private fun initClickListener() {
        viewDataBinding.layoutLives.setOnClickListener {
            popup.show()
        }
        viewDataBinding.tvVehicleInfo.setOnClickListener {
            isExpanded = !isExpanded
            if (isExpanded) {
                viewDataBinding.tvVehicleInfo.setRightIcon(R.drawable.icon_up_arrow)
                viewDataBinding.layoutMoreDetails.visibility = View.VISIBLE
            } else {
                viewDataBinding.tvVehicleInfo.setRightIcon(R.drawable.icon_down_arrow)
                viewDataBinding.layoutMoreDetails.visibility = View.GONE
            }
        }
        viewDataBinding.imgBidSound.setOnClickListener {
            // The !! throws if the stored preference is null; the icon is refreshed from the new
            // value.
            PreferenceHelper.isBidSoundOn = !PreferenceHelper.isBidSoundOn!!
            manageBidSoundIcon()
        }
        viewDataBinding.imgMusic.setOnClickListener {
            PreferenceHelper.isMusicOn = !PreferenceHelper.isMusicOn!!
            initBgSound()
        }
        viewDataBinding.imgMic.setOnClickListener {
            // speakOut with the default amount either starts the repeating announcement or, when
            // now off, cancels it and stops speech.
            PreferenceHelper.isMicOn = !PreferenceHelper.isMicOn!!
            speakOut()
        }
        viewDataBinding.imgBack.setOnClickListener {
            onBackPressed()
        }
        viewDataBinding.tvSubmitBid.setOnClickListener {
            // isLogin gates bidding; the amount sent is whatever plus and minus have set.
            if (isLogin()) {
                submitBid(bidAmount.toString())
            }
        }
        viewDataBinding.imgPlus.setOnClickListener {
            increaseBid()
        }
        viewDataBinding.imgMinus.setOnClickListener {
            decreaseBid()
        }
    }

    private fun manageBidSoundIcon() {
        if (PreferenceHelper.isBidSoundOn!!)
            viewDataBinding.imgBidSound.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_bid_sound_on))
        else
            viewDataBinding.imgBidSound.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_bid_sound_off))
    }

    /**
     * Fills the submit button's progress over three seconds with 100 ms ticks, adding 5 per tick
     * from 10 (10, 15, 20 …), then resets the button when the timer finishes.
     */
    private fun initProgressAnimation() {
        var time = 10
        viewDataBinding.tvSubmitBid.setProgress(0)
        val timer = object : CountDownTimer(3000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                viewDataBinding.tvSubmitBid.setProgress(time)
                time += 5
            }

            override fun onFinish() {
                viewDataBinding.tvSubmitBid.reset()
            }
        }
        timer.start()
    }

    /**
     * Does nothing while the details holder is empty. Otherwise it rebuilds the image pager,
     * credit label, wishlist heart, upcoming count, bid controls and break banner from view model
     * state.
     */
    private fun setVehicleDetails() {
        val vehicleDetails = viewModel.getVehicleDetails().get()
        if (vehicleDetails != null) {
            val model = vehicleDetails

            initImageViewPager()
            if (viewModel.getLoginInfo() != null) {
                // Shown only when login info exists, with its creditLimit formatted.
                viewDataBinding.tvBidLimit.text = getString(R.string.lbl_available_bid_limit, viewModel.getLoginInfo()!!.creditLimit.formatPrice())
                viewDataBinding.tvBidLimit.visibility = View.VISIBLE
            } else {
                viewDataBinding.tvBidLimit.visibility = View.GONE
            }
            if (model.wishListed) {
                viewDataBinding.imgWishlist.visibility = View.VISIBLE
                viewDataBinding.imgWishlist.startAnimation(AnimationUtils.loadAnimation(this, R.anim.heart_pulse))
                showHeartAnimation()
            } else {
                viewDataBinding.imgWishlist.clearAnimation()
                viewDataBinding.imgWishlist.visibility = View.GONE
            }
            // The upcoming section shows only when the adapter has items.
            viewDataBinding.layoutUpcomingVehicle.visibility = if (!CollectionUtils.isEmpty(viewModel.getAdapter().getItems()))
                View.VISIBLE
            else View.GONE
            viewDataBinding.tvUpcomingVehicles.text = getString(R.string.lbl_upcoming_vehicles,
                viewModel.getAdapter().itemCount
            )
            // The !! throws if the auction or its bid list is null. With no bids, the starting
            // price becomes the first bid; otherwise the last bid plus one increment does.
            if (viewModel.getAuction()?.vehicleBids!!.isEmpty()) {
                setInitialBidAmount(model.bidStarting)
                // With amount 0 setCurrentBid writes "-" over the starting price that
                // setInitialBidAmount just put in tvCurrentBid.
                setCurrentBid(0, "")
            } else {
                setBidAmount(viewModel.getAuction()?.vehicleBids!!.last().bidAmount)
                setCurrentBid(viewModel.getAuction()?.vehicleBids!!.last().bidAmount, viewModel.getAuction()?.vehicleBids!!.last().bidBy)
            }
            setAuctionPaused()
        }
    }

    /**
     * Builds a new pager adapter on each details load and auto-advances it every 3 s. Pressing an
     * image cancels the loop, and releasing it restarts the loop after 5 s, then every 3 s. The
     * old runnable is removed before a new one is stored, so only one loop runs.
     */
    private fun initImageViewPager() {
        val imageList = viewModel.getVehicleDetails().get()!!.otherImages
        vehicleImageViewpagerAdapter = VehicleImageViewpagerAdapter(this, imageList, object : InterfaceViewPagerClick {
            override fun onImageClick() {
                if (mViewpagerRunnableInterval != null) {
                    mviewpagerHandler.removeCallbacks(mViewpagerRunnableInterval!!)
                }
            }

            override fun onImageClickRelease() {
                if (mViewpagerRunnableInterval != null) {
                    mviewpagerHandler.removeCallbacks(mViewpagerRunnableInterval!!)
                }
                // The lambda reposts itself through the field, read when it runs, since a lambda
                // cannot refer to itself as this.
                mViewpagerRunnableInterval = Runnable {
                    mviewpagerHandler.postDelayed(mViewpagerRunnableInterval!!, 3000)
                    manageBannerAutoScroll()
                }
                mviewpagerHandler.postDelayed(mViewpagerRunnableInterval!!, 5000)
            }
        })
        viewDataBinding.viewPager.adapter = vehicleImageViewpagerAdapter
        if (mViewpagerRunnableInterval != null) {
            mviewpagerHandler.removeCallbacks(mViewpagerRunnableInterval!!)
        }
        mViewpagerRunnableInterval = object : Runnable {
            override fun run() {
                mviewpagerHandler.postDelayed(this, 3000)
                manageBannerAutoScroll()
            }
        }
        mviewpagerHandler.postDelayed(mViewpagerRunnableInterval!!, 3000)
    }

    /**
     * Steps forward and wraps to the first page. With 3 images: 0 → 1 → 2 → 0. With none, count −
     * 1 is −1, so it just sets 0.
     */
    private fun manageBannerAutoScroll() {
        if (viewDataBinding.viewPager.currentItem < vehicleImageViewpagerAdapter.count - 1) {
            viewDataBinding.viewPager.currentItem = viewDataBinding.viewPager.currentItem + 1
        } else {
            viewDataBinding.viewPager.currentItem = 0
        }
    }

    /**
     * Sets the next bid to one increment above currentBidAmount and allows plus up to four
     * increments above it. Example: last bid 8000, increment 500 gives bid 8500, min 8500, max
     * 10000, so plus can be pressed three times.
     */
    private fun setBidAmount(currentBidAmount: Int) {
        this.bidAmount = viewModel.getVehicleDetails().get()!!.bidIncrement + currentBidAmount
        viewDataBinding.tvSubmitBid.text = getString(R.string.lbl_ade_bid_now, this.bidAmount.formatPrice())
        // Shrinks the last seven characters of the button label.
        viewDataBinding.tvSubmitBid.smallTextByPosition(viewDataBinding.tvSubmitBid.text.length - 7, viewDataBinding.tvSubmitBid.text.length)
        viewDataBinding.tvSubmitBid.alpha = 1f
        viewDataBinding.tvSubmitBid.isEnabled = true
        this.minBidAmount = bidAmount
        this.maxBidAmount = (viewModel.getVehicleDetails().get()!!.bidIncrement * 4) + currentBidAmount
        setPlusMinusButtonEnable()
    }

    /**
     * Makes no bounds check itself; setPlusMinusButtonEnable disables plus once bidAmount reaches
     * maxBidAmount.
     */
    private fun increaseBid() {
        this.bidAmount += viewModel.getVehicleDetails().get()!!.bidIncrement
        viewDataBinding.tvSubmitBid.text = getString(R.string.lbl_ade_bid_now, this.bidAmount.formatPrice())
        viewDataBinding.tvSubmitBid.smallTextByPosition(viewDataBinding.tvSubmitBid.text.length - 7, viewDataBinding.tvSubmitBid.text.length)
        setPlusMinusButtonEnable()
    }

    private fun decreaseBid() {
        // As with increaseBid, the lower bound holds only because minus is disabled at
        // minBidAmount.
        this.bidAmount -= viewModel.getVehicleDetails().get()!!.bidIncrement
        viewDataBinding.tvSubmitBid.text = getString(R.string.lbl_ade_bid_now, this.bidAmount.formatPrice())
        viewDataBinding.tvSubmitBid.smallTextByPosition(viewDataBinding.tvSubmitBid.text.length - 7, viewDataBinding.tvSubmitBid.text.length)
        setPlusMinusButtonEnable()

    }

    /**
     * Both buttons are first enabled, then each edge is disabled at its bound. With increment 0,
     * min equals max and both stay disabled.
     */
    private fun setPlusMinusButtonEnable() {
        viewDataBinding.imgMinus.isEnabled = true
        viewDataBinding.imgMinus.alpha = 1f
        viewDataBinding.imgPlus.isEnabled = true
        viewDataBinding.imgPlus.alpha = 1f
        if (this.bidAmount <= minBidAmount) {
            viewDataBinding.imgMinus.isEnabled = false
            viewDataBinding.imgMinus.alpha = 0.3f
        }
        if (this.bidAmount >= maxBidAmount) {
            viewDataBinding.imgPlus.isEnabled = false
            viewDataBinding.imgPlus.alpha = 0.3f
        }
    }

    /**
     * Used when no bid exists yet: the first bid equals the starting price rather than adding an
     * increment, so plus gets four steps. Example: start 5000, increment 500 gives range 5000 to
     * 7000.
     */
    private fun setInitialBidAmount(currentBidAmount: Int) {
        viewDataBinding.tvCurrentBid.setPrice(currentBidAmount)
        this.bidAmount = currentBidAmount
        viewDataBinding.tvSubmitBid.text = getString(R.string.lbl_ade_bid_now, this.bidAmount.formatPrice())
        viewDataBinding.tvSubmitBid.smallTextByPosition(viewDataBinding.tvSubmitBid.text.length - 7, viewDataBinding.tvSubmitBid.text.length)
        viewDataBinding.tvSubmitBid.alpha = 1f
        viewDataBinding.tvSubmitBid.isEnabled = true

        this.minBidAmount = currentBidAmount
        this.maxBidAmount = (viewModel.getVehicleDetails().get()!!.bidIncrement * 4) + currentBidAmount
        setPlusMinusButtonEnable()
    }

    /**
     * On speaking calls it cancels the queued repeat and announces the amount. On other calls it
     * only stores currentAmount, which the next repeat picks up. A userId equal to the logged-in
     * user changes the label to highest bidder and announces it; amounts of 0 or less show "-".
     */
    private fun setCurrentBid(amount: Int, userId: String) {
        if (isBidChanges) {
            if (mRunnableInterval != null) {
                mHandler.removeCallbacks(mRunnableInterval!!)
            }
            speakOut(amount)
            isBidChanges = false
        } else {
            isBidChanges = true
        }
        currentAmount = amount
        if (amount > 0) {
            viewDataBinding.tvCurrentBid.setPrice(amount)
            viewDataBinding.tvCurrentBidLabel.text = getString(R.string.lbl_current_bid)

            if (userId == viewModel.getUserId()) {
                viewDataBinding.tvCurrentBidLabel.text = getString(R.string.lbl_you_are_highest_bidder)
                eventSpeech(getString(R.string.lbl_you_are_the_high_bidder))
            }
        } else {
            viewDataBinding.tvCurrentBidLabel.text = getString(R.string.lbl_current_bid)
            viewDataBinding.tvCurrentBid.text = "-"
        }
    }

    /**
     * The string comes from an Int, so toInt parses. A null vehicle sends null order number and
     * VIN.
     */
    private fun submitBid(bidAmount: String) {
        // Status 2 means the auction is on a break
        if (viewModel.getAuction()?.isPaused != 2) {
            val vehicle = viewModel.getVehicleDetails().get()
            socketIOManager.setBids(viewModel.getAuctionId(),
                bidAmount.toInt(),
                viewModel.getUserId(),
                viewModel.getCustomerId(),
                vehicle?.orderNo,
                vehicle?.vin
            )
        }
    }

    /**
     * Silences audio before finishing once the ended dialog's button is pressed.
     */
    private fun liveAuctionCompleted() {
        AlertUtils.showSingleButtonAlertDialog(this, false, AlertDetailsModel(message = getString(R.string.msg_auction_ended))) {
            stopSound()
            finish()
        }
    }

    /**
     * The message is replaced only by a non-empty one, so an earlier message stays. The banner is
     * visible only while the status is 2.
     */
    private fun setAuctionPaused() {
        if (viewModel.getAuction()?.pauseMessage.isNullOrEmpty().not()) {
            viewDataBinding.tvAuctionPaused.text = viewModel.getAuction()?.pauseMessage
        }
        if (viewModel.getAuction()?.isPaused == 2)
            viewDataBinding.tvAuctionPaused.visibility = View.VISIBLE
        else
            viewDataBinding.tvAuctionPaused.visibility = View.GONE
    }

    /**
     * Status 1 shows a green approved label and 2 a red on-approval label, both blinking; any
     * other value hides the label and clears the wishlist heart's animation.
     */
    private fun managedStatus(status: Int) {
        when (status) {
            1, 2 -> {
                viewDataBinding.tvStatus.visibility = View.VISIBLE
                viewDataBinding.tvStatus.setTextColor(ContextCompat.getColor(this, if (status == 1) R.color.green_2 else R.color.red_3))
                viewDataBinding.tvStatus.text = if (status == 1) getString(R.string.lbl_approved) else getString(R.string.lbl_on_approval)
                viewDataBinding.tvStatus.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animtion_blinking))
            }
            else -> {
                viewDataBinding.imgWishlist.clearAnimation()
                viewDataBinding.tvStatus.visibility = View.GONE
            }
        }
    }

    /**
     * Routes replies by api name. The list reply restarts music, updates the approval label and,
     * while isLive is 1, requests the vehicle. That reply comes back as
     * "get-auction-vehicles-test" and fills the screen. An empty list or a non-live auction ends
     * the session.
     */
    override fun onSuccess(mObject: Any?, apiName: String) {
        if (apiName == "live-auction-list-app/en/") {
            initBgSound()
            val response = mObject as AuctionListModel

            if (response.auctionList.isNotEmpty()) {
                val auction = response.auctionList[0]
                if (auction.actualLive == 0) {
                    if (this.isAuctionChanged) {
                        this.isAuctionChanged = false
                    }
                }
                managedStatus(auction.approvalStatus)

                if (auction.isLive == 1)
                    viewModel.getVehicleDetails(this, auction.vehicleId)
                else
                    liveAuctionCompleted()
            } else {
                liveAuctionCompleted()
            }
        } else if (apiName == "get-auction-vehicles-test") {
            setVehicleDetails()
        }
    }

    override fun onDestroy() {
        // Socket, pager loop, speech engines and both sound managers are closed before
        // super.onDestroy.
        socketIOManager.disConnectSocket(viewModel.getAuctionId())
        if (mViewpagerRunnableInterval != null) {
            mviewpagerHandler.removeCallbacks(mViewpagerRunnableInterval!!)
        }
        // initView makes both speech engines again on the next create.
        tts?.shutdown()
        eventTextSpeech?.shutdown()
        bgSoundManager.release()
        bidSoundManager.release()
        super.onDestroy()
    }

    /**
     * Storing the status in the auction makes submitBid refuse bids while it is 2 and drives the
     * banner; an empty message keeps the previous one.
     */
    override fun onStartPauseStatus(message: String?, status: Int) {
        viewModel.getAuction()?.isPaused = status
        if (!TextUtils.isEmpty(message)) {
            viewModel.getAuction()?.pauseMessage = message!!
        }

        if (status == 2)
            eventSpeech(getString(R.string.lbl_break_time_started))
        else
            eventSpeech(getString(R.string.lbl_break_time_ended))
        setAuctionPaused()
    }

    override fun onApproveStatus(status: Int) {
        if (status == 1) {
            eventSpeech(getString(R.string.lbl_approved))
        }
        managedStatus(status)
    }

    /**
     * The status string is treated as the bidder's id, and its !! throws on null. The tone plays
     * only when the bid sound preference is on and sound is not stopped.
     */
    override fun onButtonStatus(amount: Int, status: String?) {
        setCurrentBid(amount, status!!)
        if (PreferenceHelper.isBidSoundOn!! && !isAllSoundStopped) {
            // The bid tone uses its own SoundManager, separate from the background music.
            bidSoundManager.start(this, R.raw.placebid_ton)
        }
    }

    /**
     * Rebuilds the bid controls from the pushed amount; the current-bid label is left to
     * onButtonStatus.
     */
    override fun onLatestBid(status: String?, amount: Int) {
        setBidAmount(amount)
    }

    /**
     * Shows the result in the banner, cancels the repeated amount and announces the outcome. A
     * status not matched below leaves the banner's earlier text, which is then spoken.
     */
    override fun onCompleteStatus(winner_id: String?, won: Int, complete_auction: Int, status: String) {
        viewDataBinding.tvAuctionPaused.visibility = View.VISIBLE
        if (mRunnableInterval != null) {
            mHandler.removeCallbacks(mRunnableInterval!!)
        }
        tts?.stop()
        when (status) {
            "Sold on Approval" -> viewDataBinding.tvAuctionPaused.text = getString(R.string.lbl_sold_on_approval)
            "Sold-Unpaid" -> viewDataBinding.tvAuctionPaused.text = getString(R.string.lbl_sold)
            "Listed-Ready" -> viewDataBinding.tvAuctionPaused.text = getString(R.string.lbl_unsold)
        }
        eventSpeech(viewDataBinding.tvAuctionPaused.text.toString())
        if (complete_auction == 1) {
            if (won == 1) {
                if (winner_id == viewModel.getUserId()) {
                    eventSpeech(getString(R.string.lbl_congratulation_you_won_the_bid))
                    eventSpeech(getString(R.string.lbl_auction_end))
                } else {
                    eventSpeech(getString(R.string.lbl_auction_end))
                }
            } else eventSpeech(getString(R.string.lbl_auction_end))
        } else {
            if (won == 1) {
                if (winner_id == viewModel.getUserId()) {
                    eventSpeech(getString(R.string.lbl_congratulation_you_won_the_bid))
                    eventSpeech(getString(R.string.lbl_next_lot))
                } else {
                    eventSpeech(getString(R.string.lbl_next_lot))
                }
            } else eventSpeech(getString(R.string.lbl_next_lot))

        }
        // Two seconds later, unless the activity is closing, the banner hides. complete_auction 1
        // ends the session; any other value reloads the list so the next lot loads.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            viewDataBinding.tvAuctionPaused.visibility = View.GONE
            if (complete_auction == 1) {
                if (won == 1) {
                    if (winner_id == viewModel.getUserId()) {
                        liveAuctionCompleted()
                    } else liveAuctionCompleted()
                } else liveAuctionCompleted()
            } else {
                viewModel.getLiveAuctionList(this)
                if (won == 1) {
                    if (winner_id == viewModel.getUserId()) {

                    }
                }
            }
        }, 2000)
    }

    /**
     * Only a positive value starts the progress fill.
     */
    override fun onTimerShow(timer: Int) {
        if (timer > 0) {
            initProgressAnimation()
        }
    }

    /**
     * Shown only when the id belongs to the logged-in user; onNoDepositAdd follows the same rule.
     */
    override fun onGetReachedLimit(id: String?) {
        if (id == viewModel.getUserId()) {
            AlertUtils.showToastMessage(this, getString(R.string.alt_msg_reached_limit))
        }
    }

    override fun onNoDepositAdd(id: String?) {
        if (id == viewModel.getUserId()) {
            AlertUtils.showToastMessage(this, getString(R.string.alt_no_deposit_add))
        }
    }

    /**
     * Stays disabled until setBidAmount or setInitialBidAmount enables the button again.
     */
    override fun onDisabledBid() {
        viewDataBinding.tvSubmitBid.alpha = 0.5f
        viewDataBinding.tvSubmitBid.isEnabled = false
    }

    /**
     * One listener serves both engines, so each successful init sets US English on both.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            eventTextSpeech!!.setLanguage(Locale.US)
            tts!!.setLanguage(Locale.US)
        }
    }

    /**
     * With music on and sound not stopped, shows the music icon and starts the track. With music
     * off, shows the off icon and pauses. While sound is stopped and music is on, nothing changes.
     */
    private fun initBgSound() {
        if (PreferenceHelper.isMusicOn!!) {
            if (!isAllSoundStopped) {
                viewDataBinding.imgMusic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_music_on))
                bgSoundManager.start(this, R.raw.background_music, true)
            }
        } else {
            viewDataBinding.imgMusic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_sound_off))
            bgSoundManager.pause()
        }
    }

    /**
     * Needs both the mic preference and sound not stopped. stop plus QUEUE_FLUSH drops whatever
     * this engine is saying, so in back-to-back calls the last phrase is the one heard.
     */
    private fun eventSpeech(word: String) {
        if (PreferenceHelper.isMicOn == true && !isAllSoundStopped) {
            eventTextSpeech?.stop()
            eventTextSpeech?.speak(word, TextToSpeech.QUEUE_FLUSH, null, "EVENT_SPEECH")
        }
    }

    /**
     * The default is read at each call, so repeats speak the latest currentAmount. Mic on updates
     * the icon and, unless sound is stopped, speaks and queues a repeat; mic off cancels the
     * repeat and stops speech.
     */
    private fun speakOut(amount: Int = currentAmount) {
        if (PreferenceHelper.isMicOn == true) {
            viewDataBinding.imgMic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_mic_on))
            if (!isAllSoundStopped) {
                tts?.stop()
                // Example: 8500 is spoken as "8500 Dirhams".
                tts?.speak("$amount Dirhams", TextToSpeech.QUEUE_FLUSH, null, "LATEST")
                if (mRunnableInterval != null) {
                    mHandler.removeCallbacks(mRunnableInterval!!)
                }
                // Repeat the current amount every 5 seconds
                mRunnableInterval = Runnable {
                    speakOut()
                }
                mHandler.postDelayed(mRunnableInterval!!, 5000)
            }
        } else {
            viewDataBinding.imgMic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_mic_off))
            if (mRunnableInterval != null) {
                mHandler.removeCallbacks(mRunnableInterval!!)
            }
            tts?.stop()
        }
    }

    /**
     * Launches 25 heart clones that fly and fade over 5 s. The root is hidden after 3 s, and each
     * clone removes itself when its fade ends.
     */
    private fun showHeartAnimation() {
        disableAllParentsClip(viewDataBinding.imgHeart)
        for (i in 1..25) {
            val image = cloneImage()
            animateFlying(image)
            animateFading(image)
        }
        viewDataBinding.layoutAnimationRoot.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            viewDataBinding.layoutAnimationRoot.visibility = View.GONE
        }, 3000)
    }

    /**
     * Clone an imageview and returns it.
     *
     * @return The [ImageView] object.
     */
    private fun cloneImage(): ImageView {
        val image = ImageView(this)
        // The clone shares imgHeart's layout params and drawable and is added to layoutAnimation.
        image.layoutParams = viewDataBinding.imgHeart.layoutParams
        image.setImageDrawable(viewDataBinding.imgHeart.drawable)
        viewDataBinding.layoutAnimation.addView(image)
        return image
    }

    /**
     * Animate an image.
     *
     * @param image The imageview to animate.
     */
    private fun animateFlying(image: ImageView) {
        // cx, 1000 to 4999, is the arc radius; cy, 0 to 44, is the sweep in degrees. Its parity
        // picks the side: even uses a circle centred at (cx, 0) from angle 180, odd one centred at
        // (−cx, 0) from angle 0 sweeping back, so both start at (0, 0) and rise. Example: cx 2000,
        // cy 30 ends near (268, −1000).
        val startX = 0f
        val startY = 0f
        val cx = Random.nextInt(1000, 5000)
        val cy = Random.nextInt(0, 45).toFloat()
        val path = Path()

        if (cx % 2 == 0) path.arcTo(RectF(startX, startY - cx, cx * 2 + startX, cx + startY), 180f, cy)
        else path.arcTo(RectF(startX - (cx * 2), startY - cx, startX, cx + startY), 0f, -cy)

        // The path drives View.X and View.Y together, so the clone follows the arc within its
        // parent.
        val animator = ObjectAnimator.ofFloat(image, View.X, View.Y, path)
        animator.duration = 5000
        animator.start()
    }

    /**
     * Animate the opacity of an imageview.
     *
     * @param image The imageview to animate.
     */
    private fun animateFading(image: ImageView) {
        // Removing the clone when the fade ends stops the 25 per call from piling up in
        // layoutAnimation.
        image.animate().alpha(0f).setDuration(5000).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                viewDataBinding.layoutAnimation.removeView(image)
            }
        })
    }

    /* Utils */
    private fun disableAllParentsClip(view: View) {
        if (view.parent == null) return
        var view: View = view
        do {
            if (view.parent is ViewGroup) {
                val viewGroup = view.parent as ViewGroup
                viewGroup.clipChildren = false
                viewGroup.clipToPadding = false
                view = viewGroup
            }
        } while (view.parent is ViewGroup)
    }

    /**
     * Replaces the default back step: only a confirmed dialog silences audio, leaves the auction's
     * socket and finishes.
     */
    override fun onBackPressed() {
        AlertUtils.showAlertWithButtons(this, AlertDetailsModel(message = getString(R.string.msg_leave_live_auction)), {
            stopSound()
            socketIOManager.disConnectSocket(viewModel.getAuctionId())
            finish()
        })
    }

    /**
     * Cancels the amount repeat, stops both engines and pauses music; the flag keeps later events
     * silent until onResume.
     */
    private fun stopSound() {
        isAllSoundStopped = true
        if (mRunnableInterval != null) {
            mHandler.removeCallbacks(mRunnableInterval!!)
        }
        tts?.stop()
        eventTextSpeech?.stop()
        bgSoundManager.pause()
    }

    /**
     * The context returned by LanguageManager.setLocale becomes the base, so this activity's
     * getString calls resolve through it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.setLocale(newBase))
    }
}
