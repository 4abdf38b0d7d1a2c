/*
 * Robolectric tests drive the auction screens from the app's launch through AppDriver helpers,
 * against the StandIn server that is started and reset before each test. Each test taps a tab, row
 * or button and then polls with waitUntil until the expected text shows, because the screens fill
 * from server replies rather than at once. Live-auction tests enter through openAuction and leave
 * through leave, which confirms the exit dialog and returns to the main activity. The sound test
 * reads its players and speech engine only after leave.
 */
package com.soltavel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AuctionTest {

    @Before
    public void server() throws Exception {
        // Both run before every test, start first, so each test begins from the server state that
        // reset leaves rather than from an earlier test's bids or logins.
        StandIn.start();
        StandIn.reset();
    }

    @Test
    public void auctionsTabListsTodaysAndUpcomingAuctionsAndANotLiveOneOpensItsVehicles() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tab(main, R.id.auctionsFragment);
        // today's live (Dubai, Sharjah), today's not live (Abu Dhabi), upcoming (Dubai, Sharjah)
        AppDriver.waitUntil("the auctions", () -> AppDriver.shows(main, "Mussafah M-13, Abu Dhabi") && AppDriver.shows(main, "Industrial Area 6, Sharjah"));
        // time, day, date, vehicle count and place of the upcoming Dubai auction (seeded two days ahead at 16:00)
        LocalDate day = LocalDate.now(ZoneId.of("Asia/Dubai")).plusDays(2);
        // Locale.ENGLISH keeps the weekday and month names in English whatever the machine's
        // default locale, and the pattern dd pads the day to two digits.
        List<String> upcoming = Arrays.asList("UAE", "04:00 PM", day.format(DateTimeFormatter.ofPattern("EEEE", Locale.ENGLISH)),
                day.format(DateTimeFormatter.ofPattern("MMMM dd", Locale.ENGLISH)), "VEHICLES", "3", "Al Awir, Dubai");
        // indexOfSubList gives -1 unless the seven texts appear one after another in this order,
        // so a card with the same values in another order, or with another text between them,
        // fails.
        assertTrue(Collections.indexOfSubList(AppDriver.texts(main), upcoming) >= 0);
        // the place is the map link
        AppDriver.tap(AppDriver.withText(main.getWindow().getDecorView(), "Mussafah M-13, Abu Dhabi"));
        // getNextStartedActivity takes the intent that the tap started, and its data string must
        // be the place's maps link.
        assertEquals("https://www.google.com/maps?q=24.3447,54.5060", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Tapping the row itself, rather than its place text as above, opens the vehicles of this
        // auction, which is not live.
        AppDriver.tap(AppDriver.row(main, "Mussafah M-13, Abu Dhabi"));
        AppDriver.waitUntil("the auction's vehicles", () -> AppDriver.shows(main, "Auction Vehicles") && AppDriver.shows(main, "Land Cruiser"));
    }

    @Test
    public void aLoggedInUsersBidInTheLiveAuctionBecomesTheHighestBid() throws Exception {
        List<MediaPlayer> sounds = new ArrayList<>();
        // Without media info for each data source, ShadowMediaPlayer cannot prepare the players,
        // so every source gets default info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Collects every MediaPlayer created from here on, so the checks below see the music and
        // tone players of the live screen.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        Activity main = AppDriver.logIn(AppDriver.launch(), "buyer@example.com", "Buyer@123");
        Activity live = openAuction(main, "Al Awir, Dubai");
        // the running lot and its last bid (21,000 by another bidder)
        AppDriver.waitUntil("the running lot", () -> AppDriver.shows(live, "Camry") && AppDriver.shows(live, "21,000"));
        // One tap bids the next step: from the last bid of 21,000, the screen then shows 21,500
        // with the user as highest bidder.
        AppDriver.tap(live.findViewById(R.id.tvSubmitBid));
        AppDriver.waitUntil("the bid to come back", () -> AppDriver.shows(live, "You Are Highest Bidder") && AppDriver.shows(live, "21,500"));
        // the background music loops and the bid tone sounds
        assertTrue(sounds.stream().anyMatch(p -> p.isPlaying() && p.isLooping()));
        assertTrue(sounds.stream().anyMatch(p -> p.isPlaying() && !p.isLooping()));
        // Leaving must come before the checks below, as the players and speech engine are released
        // while the live screen closes.
        leave(live, main);
        // gone: its players released and its speech engines shut down
        assertTrue(sounds.stream().allMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.END));
        // Only the last TextToSpeech instance created is checked for shutdown.
        assertTrue(shadowOf(org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void theSellingTimerEndsTheLotWithItsResultAndTheNextVehicleComesUp() throws Exception {
        // No login here: a guest reaches the live auction and its timer runs all the same.
        Activity main = AppDriver.launch();
        // the dashboard's live card leads to the auctions
        AppDriver.waitUntil("the live auction card", () -> main.findViewById(R.id.layoutLiveAuction).isShown());
        AppDriver.tap(main.findViewById(R.id.layoutLiveAuction));
        AppDriver.tap(AppDriver.row(main, "Al Awir, Dubai"));
        // follow returns the activity that the tap on main started, here the live auction.
        Activity live = AppDriver.follow(main);
        AppDriver.waitUntil("the running lot", () -> AppDriver.shows(live, "Camry"));
        // its last bid (21,000) is under the reserve
        AppDriver.waitUntil("the lot's result", () -> AppDriver.shows(live, "Sold on Approval"));
        // two seconds on, the screen loads the lot that is up next
        AppDriver.advanceUntil("the next lot up for bidding", () -> ((TextView) live.findViewById(R.id.tvVehicleName)).getText().toString().contains("Patrol")
                && ((TextView) live.findViewById(R.id.tvSubmitBid)).getText().toString().startsWith("AED 35,000"));
        leave(live, main);
    }

    @Test
    public void aPausedAuctionShowsItsPauseMessage() throws Exception {
        Activity main = AppDriver.launch();
        // The Sharjah auction is the paused one, and no login is needed to see its message.
        Activity live = openAuction(main, "Industrial Area 6, Sharjah");
        AppDriver.waitUntil("the pause message", () -> AppDriver.shows(live, "The auction is on a short break and resumes shortly.") && AppDriver.shows(live, "Corolla"));
        leave(live, main);
    }

    @Test
    public void aBidWithoutDepositIsRefusedWithItsMessage() throws Exception {
        // This account has no deposit, so its bid is refused.
        Activity main = AppDriver.logIn(AppDriver.launch(), "nodeposit@example.com", "Nodeposit@123");
        Activity live = openAuction(main, "Al Awir, Dubai");
        AppDriver.waitUntil("the running lot", () -> AppDriver.shows(live, "Camry") && AppDriver.shows(live, "21,000"));
        AppDriver.tap(live.findViewById(R.id.tvSubmitBid));
        // The refusal comes as a toast carrying its message.
        AppDriver.waitUntil("the refusal", () -> "Please add a deposit to bid".equals(ShadowToast.getTextOfLatestToast()));
        // The refused bid leaves the last bid of 21,000 and no highest-bidder notice.
        assertTrue(AppDriver.shows(live, "21,000") && !AppDriver.shows(live, "You Are Highest Bidder"));
        leave(live, main);
    }

    @Test
    public void aBidPastTheCreditLimitIsRefusedWithItsMessage() throws Exception {
        Activity main = AppDriver.logIn(AppDriver.launch(), "lowlimit@example.com", "Lowlimit@123");
        Activity live = openAuction(main, "Al Awir, Dubai");
        AppDriver.waitUntil("the running lot", () -> AppDriver.shows(live, "Camry") && AppDriver.shows(live, "21,000"));
        AppDriver.tap(live.findViewById(R.id.tvSubmitBid)); // 21,500, over the limit of 20,000
        AppDriver.waitUntil("the refusal", () -> "You have reached your credit limit".equals(ShadowToast.getTextOfLatestToast()));
        // As in the deposit case, the screen keeps 21,000 after the refusal.
        assertTrue(AppDriver.shows(live, "21,000") && !AppDriver.shows(live, "You Are Highest Bidder"));
        leave(live, main);
    }

    /** From the Auctions tab, the auction whose row shows this text. */
    private static Activity openAuction(Activity main, String text) throws Exception {
        AppDriver.tab(main, R.id.auctionsFragment);
        AppDriver.tap(AppDriver.row(main, text));
        // Returns the auction activity that the row's tap started, not main.
        return AppDriver.follow(main);
    }

    /** Back, and yes to leaving the live auction. */
    private static void leave(Activity live, Activity main) throws Exception {
        AppDriver.tap(live.findViewById(R.id.imgBack));
        // The back tap only asks. The screen stays until the yes button in that dialog is tapped.
        AppDriver.waitForDialog("leave the live auction");
        AppDriver.tap(AppDriver.inDialog(R.id.btnYes));
        // isFinishing is checked before AppDriver.back takes the finishing live screen back to
        // main.
        assertTrue(live.isFinishing());
        AppDriver.back(live, main);
    }
}
