/*
 * Drives the app's HomeActivity screens and their side menu under Robolectric, logging in through
 * the menu's login screen and checking bids, awards, the profile, settings, notifications, help
 * pages and registrations against replies from StandIn. Each test taps or types through AppDriver
 * and then polls with AppDriver.advanceUntil, because replies arrive asynchronously and frames run
 * only as the clock moves. Private helpers find list rows by their text, open tabs and forms, read
 * fields of the stored login and wait on the AsyncTask pool. Several tests read StandIn's request
 * log from a mark taken before their calls, so only requests made after the mark count.
 */
package com.soltavel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltavel.android.utils.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The older version's account jobs, from its HomeActivity and side menu, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a tall phone: whole lists at once
public class OlderAccountTest {

    /**
     * JUnit applies this rule around each test, so the setup from AppDriver.olderScreens() is in
     * place before any screen here is built.
     */
    @Rule
    public final TestRule olderScreens = AppDriver.olderScreens();

    /**
     * One buyer goes through all three Your Bids tabs and then Won Vehicles. Approving the award
     * in Award Pending is what makes that vehicle appear among the won ones at the proposed price
     * and unpaid, so these steps must keep this order.
     */
    @Test
    public void myBidsShowPreBidsAndBuyNowOffersAndAnApprovedAwardIsWon() throws Exception {
        Activity home = loggedIn("buyer@example.com", "Buyer@123");
        AppDriver.olderMenu(home, "Your Bids");
        // pre-bids: the user's is the latest on the GLE, and outbid on the Camry
        AppDriver.advanceUntil("the pre-bids", () -> row(home, "2021 Mercedes-Benz GLE") != null && row(home, "2019 Toyota Camry") != null);
        // subList(0, 3) pins the first three texts of the row in order (title, lot number,
        // amount). Later texts, such as a status, are not checked here.
        assertEquals(List.of("2021 Mercedes-Benz GLE", "Lot No: 1", "AED 95000"), AppDriver.texts(row(home, "2021 Mercedes-Benz GLE")).subList(0, 3));
        assertTrue(AppDriver.texts(row(home, "2019 Toyota Camry")).containsAll(List.of("AED 15500", "Outbid")));
        // The latest bid's row must not carry the Outbid status that the other pre-bid row has.
        assertFalse(AppDriver.texts(row(home, "2021 Mercedes-Benz GLE")).contains("Outbid"));
        // the tab titles keep the screen's size (35 px) when the strip is measured
        View strip = home.findViewById(R.id.f_action_pagersliding_tab_strip);
        // An EXACTLY width spec with an unspecified height forces a measure pass now, without
        // waiting for a frame, so the size check below reads the titles after the strip has
        // measured them.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // getTextSize returns pixels, so the zero delta demands exactly 35 px under this class's
        // qualifiers.
        assertEquals(35f, ((android.widget.TextView) AppDriver.withText(strip, "Buy Now")).getTextSize(), 0f);

        // buy-now offers: the user's highest offer, outbid where another user offered more
        tab(home, "Buy Now");
        // Switching tabs loads a new list, so the rows are polled for instead of read at once.
        AppDriver.advanceUntil("the buy-now offers", () -> row(home, "2020 Toyota Camry") != null);
        assertTrue(AppDriver.texts(row(home, "2020 Toyota Camry")).containsAll(List.of("AED 50000", "Outbid")));
        assertTrue(AppDriver.texts(row(home, "2019 Mercedes-Benz C-Class")).contains("AED 66000"));
        assertFalse(AppDriver.texts(row(home, "2019 Mercedes-Benz C-Class")).contains("Outbid"));

        // award pending: the seller's proposal, approved from the bid details
        tab(home, "Award Pending");
        AppDriver.advanceUntil("the award pending", () -> row(home, "Mercedes-Benz GLE") != null);
        assertTrue(AppDriver.texts(row(home, "Mercedes-Benz GLE")).containsAll(List.of("Seller Reserve: AED 50000", "Your Bid: AED 50000")));
        // The details icon opens a dialog, and inDialog finds the Approve control inside it.
        AppDriver.tap(row(home, "Mercedes-Benz GLE").findViewById(R.id.ivBidDetails));
        AppDriver.tap(AppDriver.inDialog(R.id.tvApprove));
        // The row leaving the list shows that the approval's reply was handled before the menu
        // moves to another screen.
        AppDriver.advanceUntil("the approved award to leave the list", () -> row(home, "Mercedes-Benz GLE") == null);

        // won: the approved vehicle at the proposed price, unpaid
        AppDriver.olderMenu(home, "Won Vehicles");
        AppDriver.advanceUntil("the won vehicles", () -> row(home, "2018 Mercedes-Benz GLE") != null);
        assertTrue(AppDriver.texts(row(home, "2018 Mercedes-Benz GLE")).containsAll(List.of("AED 50000", "Unpaid")));
        // A second won row, already paid, checks that both payment states are shown.
        assertTrue(AppDriver.texts(row(home, "2019 Nissan Altima")).containsAll(List.of("AED 18500", "Paid")));
    }

    @Test
    public void aSellerLoginListsTheSellersCarsUnderMyCars() throws Exception {
        Activity home = loggedIn("seller@example.com", "Seller@123");
        AppDriver.olderMenu(home, "My Cars");
        // Both rows are awaited, so the price check below runs on a fully filled list.
        AppDriver.advanceUntil("the seller's cars", () -> row(home, "2020 Nissan Altima") != null && row(home, "2018 Mercedes-Benz C-Class") != null);
        assertTrue(AppDriver.texts(row(home, "2018 Mercedes-Benz C-Class")).contains("AED 62000"));
        // bids are a buyer's: a seller is asked to log in as one
        AppDriver.olderMenu(home, "Your Bids");
        // The test ends on the dialog and does not dismiss it.
        dialogSays("Please log in as a buyer to continue.");
    }

    @Test
    public void aProfileEditIsSavedAndNamesTheUserInTheSideMenu() throws Exception {
        Activity home = loggedIn("buyer@example.com", "Buyer@123");
        openProfile(home);
        // Waits on two results before any edit is typed: the profile's first name and the country
        // spinner's entry.
        AppDriver.advanceUntil("the profile and its countries", () -> "Ahmed".equals(text(home, R.id.a_buyer_register_edittext_fname))
                && AppDriver.withText(home.findViewById(R.id.a_buyer_register_spinner_country), "United Arab Emirates") != null);
        AppDriver.type(home, R.id.a_buyer_register_edittext_fname, "Ahmad");
        AppDriver.type(home, R.id.a_buyer_register_edittext_city, "Sharjah");
        AppDriver.tap(home.findViewById(R.id.a_buyer_register_rb_individual)); // no company name then
        // tvUpdate sends the edited profile. The first name and city changed, and the individual
        // button is chosen.
        AppDriver.tap(home.findViewById(R.id.tvUpdate));
        dialogSays("Your profile has been updated.");
        AppDriver.tap(AppDriver.inDialog(R.id.dialog_comman_textview_ok));
        // The side menu shows the first name followed by the last name, so the new first name must
        // already be stored when the dialog closes.
        assertTrue(AppDriver.shows(home, "Ahmad Buyer"));

        // the server holds the change: the profile opens with it
        openProfile(home);
        AppDriver.advanceUntil("the saved profile", () -> "Ahmad".equals(text(home, R.id.a_buyer_register_edittext_fname)));
        assertEquals("Sharjah", text(home, R.id.a_buyer_register_edittext_city));
        // The buyer type chosen before the save must come back checked when the profile reloads.
        assertTrue(((android.widget.RadioButton) home.findViewById(R.id.a_buyer_register_rb_individual)).isChecked());

        // an edit sent as the user leaves the form: its reply still stores the new name
        AppDriver.type(home, R.id.a_buyer_register_edittext_fname, "Ahmed");
        // performClick runs the click synchronously without advancing the clock, so onBackPressed
        // runs before the update's reply can be handled.
        home.findViewById(R.id.tvUpdate).performClick();
        home.onBackPressed();
        dialogSays("Your profile has been updated.");
        // The side menu still picks up the restored first name, which shows the reply was applied
        // after the form was left.
        assertTrue(AppDriver.shows(home, "Ahmed Buyer"));
    }

    @Test
    public void aFailedCallReportsItsFailureThoughAnotherCallOfTheScreenSucceedsMeanwhile() throws Exception {
        Activity home = AppDriver.olderHome();
        // The cast reaches the screen's WebMethod, the object that makes both calls below.
        com.soltavel.android.commons.WebMethod web = ((com.soltavel.android.activities.BaseFragmentActivity) home).getWebMethod();
        List<String> results = new java.util.ArrayList<>();
        // an unknown user's device token, which the server refuses, then the countries
        int mark = StandIn.log().length();
        // The user id is unknown to the server, so this call's reply is a refusal.
        web.callUpdateDeviceAPI("nobody", "none", "device", new com.soltavel.android.parsers.BaseParser(), reporter("device token", results));
        // The device call's reply is complete but not yet delivered before the country call
        // starts, so both results are pending together when the clock advances.
        answered(mark, "update-device-token");
        web.callCountryListAPI(new com.soltavel.android.parsers.CountryListParser(), reporter("countries", results));
        answered(mark, "master-list/CNT");
        AppDriver.advanceUntil("both results", () -> results.size() == 2);
        // The list order is the order in which the callbacks ran: the refusal must still be
        // reported as a failure even though the country call succeeded meanwhile.
        assertEquals(List.of("device token failed", "countries received"), results);
    }

    /**
     * Each callback appends "<call> received" or "<call> failed" to the shared list. For example,
     * reporter("countries", results) adds "countries received" on success.
     */
    private static com.soltavel.android.commons.InterfaceWebResponse reporter(String call, List<String> results) {
        return new com.soltavel.android.commons.InterfaceWebResponse() {
            @Override
            public void onSuccess(Object response, String msg) {
                results.add(call + " received");
            }

            @Override
            public void onFailed(String msg, boolean showAlert) {
                results.add(call + " failed");
            }
        };
    }

    /** Waits until the stand-in answered the call and its background work ended, its result not yet handed to the screen. */
    private static void answered(int mark, String path) throws InterruptedException {
        // The executor is cast to ThreadPoolExecutor only to read getActiveCount.
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        // Real time is polled every 20 ms for up to 20 s without advancing the Robolectric clock,
        // so finished tasks cannot deliver results meanwhile. The loop keeps going while the path
        // is missing from the log since the mark, or while any pool task is still active. For
        // example, a logged path with one task still parsing its reply keeps it waiting.
        for (long end = System.currentTimeMillis() + 20_000; !StandIn.logSince(mark).contains(path) || pool.getActiveCount() > 0; Thread.sleep(20))
            if (System.currentTimeMillis() > end) throw new AssertionError("calls still running");
    }

    @Test
    public void settingsSwitchNotificationsAndTheLanguage() throws Exception {
        Activity home = loggedIn("buyer@example.com", "Buyer@123");
        AppDriver.olderMenu(home, "Settings");
        // notifications: on, then off again, as the server confirms
        AppDriver.tap(home.findViewById(R.id.f_settings_textview_notification));
        dialogSays("Notifications are on.");
        AppDriver.tap(home.findViewById(R.id.f_settings_textview_notification));
        dialogSays("Notifications are off.");

        // the language: Arabic, and the screen is made again in it
        AppDriver.tap(home.findViewById(R.id.f_settings_rel_lang));
        // Waiting for the dialog to show this label ensures the language list is open before its
        // list view is read.
        dialogSays("العربية");
        // The latest dialog is the language chooser, and its ListView holds the choices.
        android.widget.ListView languages = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1, the second choice, is clicked. The assertions below show it is the Arabic
        // one.
        languages.performItemClick(languages.getChildAt(1), 1, 1);
        Activity arabic = recreated(home);
        // The recreated activity's first locale must be Arabic, which shows the choice reached the
        // configuration.
        assertEquals("ar", arabic.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertFalse(arabic.findViewById(R.id.sidemenu_textview_lang_ar).isEnabled()); // the side menu's Arabic is the one chosen
        assertTrue(arabic.findViewById(R.id.sidemenu_textview_lang).isEnabled());
        AppDriver.olderMenu(arabic, "الإعدادات"); // Settings
        // The decor view's layout direction turns right-to-left with the Arabic locale.
        assertEquals(android.view.View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        assertEquals("العربية", text(arabic, R.id.f_settings_textview_lang));
    }

    @Test
    public void thePasswordIsChangedFromSettingsWithTheCurrentOne() throws Exception {
        Activity home = loggedIn("buyer@example.com", "Buyer@123");
        AppDriver.olderMenu(home, "Settings");
        changePassword(home);
        AppDriver.type(home, R.id.editCurrentPassword, "Buyer@123");
        AppDriver.type(home, R.id.editNewPassword, "Buyer@456");
        // The confirmation differs from the new password by one character, so only the match check
        // can fail.
        AppDriver.type(home, R.id.editConfirmPassword, "Buyer@457");
        AppDriver.tap(home.findViewById(R.id.btnSave));
        dialogSays("The new password and its confirmation do not match");
        // Dismissing the dialog leaves the form as it was, so only the confirmation needs retyping
        // below.
        AppDriver.tap(AppDriver.inDialog(R.id.dialog_comman_textview_ok));

        AppDriver.type(home, R.id.editConfirmPassword, "Buyer@456");
        AppDriver.tap(home.findViewById(R.id.btnSave));
        dialogSays("Password changed.");
        AppDriver.tap(AppDriver.inDialog(R.id.dialog_comman_textview_ok)); // back to the settings
        // the old password is no longer the current one
        AppDriver.advanceUntil("the settings", () -> home.findViewById(R.id.btnSave) == null);
        changePassword(home);
        // All three fields get the old password. New and confirmation then match, so the only
        // check left to fail is the current password.
        for (int field : new int[] {R.id.editCurrentPassword, R.id.editNewPassword, R.id.editConfirmPassword}) AppDriver.type(home, field, "Buyer@123");
        AppDriver.tap(home.findViewById(R.id.btnSave));
        dialogSays("The current password is wrong.");
    }

    @Test
    public void thePaymentHistoryListsTheUsersInvoicesPaidOrNot() throws Exception {
        Activity home = loggedIn("buyer@example.com", "Buyer@123");
        // The payment history opens from its own side-menu view, not through olderMenu.
        AppDriver.tap(home.findViewById(R.id.llPaymentHistory));
        AppDriver.advanceUntil("the purchases", () -> row(home, "Toyota Corolla 2018") != null && row(home, "Nissan Altima 2019") != null);
        assertEquals("Payment History", text(home, R.id.toolbar_default_textview_title));
        // The row shows the VIN, the amount and the payment state together.
        assertTrue(AppDriver.texts(row(home, "Toyota Corolla 2018")).containsAll(List.of("VIN: 2T1BURHE5JC123420", "AED 14200", "Unpaid")));
        assertTrue(AppDriver.texts(row(home, "Nissan Altima 2019")).containsAll(List.of("AED 19300", "Paid")));
    }

    @Test
    public void notificationsAreReadDeletedAndCleared() throws Exception {
        Activity home = loggedIn("buyer@example.com", "Buyer@123");
        AppDriver.olderMenu(home, "Notifications");
        // Both texts are the full notification bodies, used as row keys by row().
        String due = "Invoice 24001 for the 2018 Toyota Corolla is due. Pay it from your online account.", won = "You won the 2019 Nissan Altima in auction 490.";
        AppDriver.advanceUntil("the notifications", () -> row(home, due) != null && row(home, won) != null);
        assertEquals("Notifications", text(home, R.id.toolbar_default_textview_title));
        // unread rows are tinted; a tap marks one read on the server and the list shows it so
        assertEquals(home.getColor(R.color.orange_trans), tint(row(home, due)));
        AppDriver.tap(row(home, due));
        // Transparent means the row has been redrawn as read after the server's reply.
        AppDriver.advanceUntil("the read notification untinted", () -> tint(row(home, due)) == android.graphics.Color.TRANSPARENT);

        // The close icon of one row asks for a confirmation before deleting.
        AppDriver.tap(row(home, won).findViewById(R.id.r_notifications_img_close));
        dialogSays("Remove this notification?");
        AppDriver.tap(AppDriver.inDialog(R.id.dialog_comman_textview_ok));
        AppDriver.advanceUntil("the deleted notification gone", () -> row(home, won) == null);
        // Deleting one notification leaves the others listed.
        assertTrue(AppDriver.shows(home, due));
        // an auction's start opens its live auction
        AppDriver.startedBefore();
        AppDriver.tap(row(home, "Dubai Live Auction 501 is live now. Join and bid!"));
        // peekNextStartedActivity only looks at the intent without consuming it, and
        // getNextStartedActivity below takes it.
        AppDriver.advanceUntil("the live auction", () -> shadowOf(home).peekNextStartedActivity() != null);
        // The started activity gets the auction id from the notification in its extra.
        assertEquals("a1", shadowOf(home).getNextStartedActivity().getStringExtra("auction_id"));

        AppDriver.tap(home.findViewById(R.id.tvClearAll));
        AppDriver.tap(AppDriver.inDialog(R.id.dialog_comman_textview_ok));
        // isShown is false once the list view itself is hidden after Clear All.
        AppDriver.advanceUntil("the list cleared", () -> !home.findViewById(R.id.recyclerViewNotification).isShown());
    }

    @Test
    public void theFaqListsTheServersQuestionsAndAnswers() throws Exception {
        Activity home = AppDriver.olderHome();
        AppDriver.olderMenu(home, "FAQ");
        AppDriver.advanceUntil("the questions", () -> row(home, "How much deposit do I need?") != null);
        List<String> faq = AppDriver.texts(row(home, "How much deposit do I need?"));
        // The second text of the row is the answer. trim drops any whitespace left around the HTML
        // once it is turned into text.
        assertEquals("Your bid limit is ten times your deposit.", faq.get(1).trim()); // the answer's HTML as text
        assertTrue(AppDriver.shows(home, "How do I bid in a live auction?") && AppDriver.shows(home, "When must I pay for a won vehicle?"));
    }

    @Test
    public void theTermsShowTheServersPage() throws Exception {
        Activity home = AppDriver.olderHome();
        AppDriver.olderMenu(home, "Terms & Conditions");
        android.webkit.WebView page = home.findViewById(R.id.f_terms_condtions_webview);
        // ShadowWebView records the last loadDataWithBaseURL call, and this stays null until the
        // page has been handed to the WebView.
        AppDriver.advanceUntil("the terms page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Bids are binding."));
        assertEquals("Terms and Conditions", text(home, R.id.toolbar_default_textview_title));
    }

    @Test
    public void theContactFormsLinkOpensAndTheFormIsSent() throws Exception {
        Activity home = AppDriver.olderHome();
        AppDriver.olderMenu(home, "About Us");
        AppDriver.tap(home.findViewById(R.id.f_feedback_img_fb)); // a link: the intent is enough
        // Only the intent's data string is checked; no page is opened.
        assertEquals("https://www.facebook.com/example.dealer/", shadowOf(home).getNextStartedActivity().getDataString());

        AppDriver.type(home, R.id.f_feedback_edittext_name, "Layla Haddad");
        AppDriver.type(home, R.id.f_feedback_edittext_email, "layla@example.com");
        AppDriver.type(home, R.id.f_feedback_edittext_phone, "+971501234567");
        AppDriver.type(home, R.id.f_feedback_edittext_description, "Do you ship to Oman?");
        AppDriver.tap(home.findViewById(R.id.f_feedback_textview_send));
        dialogSays("Thank you, Layla Haddad. We will reply to layla@example.com soon.");
        AppDriver.tap(AppDriver.inDialog(R.id.dialog_comman_textview_ok));
        // A null lookup shows that the form's views have left the screen after the dialog.
        assertNull("the form closes", home.findViewById(R.id.f_feedback_textview_send));
    }

    @Test
    public void aBuyerRegistersFromTheLoginAlertAndLogsIn() throws Exception {
        Activity home = AppDriver.olderHome();
        // A guest choosing Your Bids gets the login alert, whose register link opens the form.
        Activity register = buyerRegistration(home, "Your Bids", "Nadia", "nadia.k@example.com");
        AppDriver.tap(register.findViewById(R.id.a_buyer_register_rb_business));
        AppDriver.type(register, R.id.a_buyer_register_edittext_company_name, "Nadia Motors");
        AppDriver.tap(register.findViewById(R.id.a_buyer_register_cb_terms));
        AppDriver.tap(register.findViewById(R.id.a_buyer_register_textview_send));
        // The dialog shows the buyer ID assigned by the server, so that number depends on
        // StandIn's accounts.
        dialogSays("Welcome, Nadia. Your buyer ID is 100106; log in with nadia.k@example.com.");
        AppDriver.tap(AppDriver.inDialog(R.id.dialog_comman_textview_ok));
        // Confirming the welcome dialog finishes the registration screen.
        assertTrue(register.isFinishing());
        AppDriver.back(register, home);

        // the new buyer's login
        logIn(home, "nadia.k@example.com", "Nadia@123");
        // The side menu shows the new buyer's first and last names, which come from the
        // registration form.
        AppDriver.advanceUntil("the new buyer in the side menu", () -> AppDriver.shows(home, "Nadia Karim"));
        // a business buyer, with the company, in the profile
        openProfile(home);
        AppDriver.advanceUntil("the profile", () -> "Nadia Motors".equals(text(home, R.id.a_buyer_register_edittext_company_name)));
        assertTrue(((android.widget.RadioButton) home.findViewById(R.id.a_buyer_register_rb_business)).isChecked());
        // The company field is visible only for the business type, so isShown checks both the
        // choice and the layout.
        assertTrue(home.findViewById(R.id.a_buyer_register_edittext_company_name).isShown());
    }

    @Test
    public void aSellerRegistersAndTheirLoginOpensMyCars() throws Exception {
        // no built screen starts it (its one caller, the older login screen, stays out): the manifest does
        Activity register = AppDriver.declared("com.soltavel.android.activities.SellerRegisterActivity");
        // Polls until the spinner has more than one entry, which setSelection(1) below needs.
        AppDriver.advanceUntil("the countries", () -> ((android.widget.Spinner) register.findViewById(R.id.a_seller_register_spinner_country)).getCount() > 1);
        String[][] form = {{"fname", "Yusuf"}, {"lname", "Trader"}, {"email", "yusuf@example.com"}, {"confirm_email", "yusuf@example.com"},
                {"username", "yusuftrader"}, {"password", "Yusuf@123"}, {"confirm_password", "Yusuf@123"}, {"address", "Shed 7, Ras Al Khor"},
                {"state", "Dubai"}, {"city", "Dubai"}, {"seller_code", "SC-77"}, {"item_code", "IC-1"}, {"position", "Owner"}, {"phone", "+971501112233"},
                {"business_phone", "+97143334455"}};
        // Each field id is built from the prefix and its key, for example
        // "a_seller_register_edittext_fname". A key with no matching id yields 0 from
        // getIdentifier.
        for (String[] field : form)
            AppDriver.type(register, register.getResources().getIdentifier("a_seller_register_edittext_" + field[0], "id", register.getPackageName()), field[1]);
        ((android.widget.Spinner) register.findViewById(R.id.a_seller_register_spinner_country)).setSelection(1);
        AppDriver.tap(register.findViewById(R.id.a_seller_register_cb_terms));
        AppDriver.tap(register.findViewById(R.id.a_seller_register_textview_send));
        dialogSays("Thank you, Yusuf. Your seller account yusuftrader is ready; log in with yusuf@example.com.");

        // the seller's login: My Cars, with no cars yet
        Activity home = loggedIn("yusuf@example.com", "Yusuf@123");
        AppDriver.olderMenu(home, "My Cars");
        AppDriver.advanceUntil("the seller's name", () -> AppDriver.shows(home, "Yusuf Trader"));
        // A new seller has no cars yet, so the list's adapter holds none.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.f_watch_list_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void aRegisterInquiryReachesTheSalesTeam() throws Exception {
        // no screen starts it: the manifest does
        Activity inquiry = AppDriver.declared("com.soltavel.android.activities.RegisterInquiryActivity");
        AppDriver.type(inquiry, R.id.a_register_edittext_name, "Hana Saleh");
        AppDriver.type(inquiry, R.id.a_register_edittext_email, "hana@example.com");
        AppDriver.type(inquiry, R.id.a_register_edittext_phone, "+971507654321");
        AppDriver.tap(inquiry.findViewById(R.id.a_register_textview_send));
        dialogSays("Thank you, Hana Saleh. We will call you on +971507654321 about your registration.");
        // StandIn's log holds the three submitted values joined by ", ", which shows the request
        // reached the server with them.
        assertTrue(StandIn.log().contains("Hana Saleh, hana@example.com, +971507654321"));
    }

    @Test
    public void anAwardPendingCounterOfferMustTopTheProposalAndARejectEndsIt() throws Exception {
        Activity home = loggedIn("buyer@example.com", "Buyer@123");
        AppDriver.olderMenu(home, "Your Bids");
        tab(home, "Award Pending");
        AppDriver.advanceUntil("the award pending", () -> row(home, "Mercedes-Benz GLE") != null);

        // the app refuses an offer that does not top the seller's 50000; a higher one goes to the server
        AppDriver.tap(row(home, "Mercedes-Benz GLE").findViewById(R.id.ivBidDetails));
        android.app.Dialog details = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) details.findViewById(R.id.etOfferAmount)).setText("50000");
        AppDriver.tap(details.findViewById(R.id.tvSubmit));
        // String.valueOf turns a missing error into "null", so a missing error fails the
        // comparison with a readable message.
        assertEquals("The amount must be greater than your bid", String.valueOf(((android.widget.EditText) details.findViewById(R.id.etOfferAmount)).getError()));
        ((android.widget.EditText) details.findViewById(R.id.etOfferAmount)).setText("51500");
        AppDriver.tap(details.findViewById(R.id.tvSubmit));
        // The offer is checked on the server by polling onApproval, not by anything on the screen.
        AppDriver.advanceUntil("the offer on the server", () -> onApproval().get("customer_price").getAsInt() == 51500);

        // rejected: the proposal stays listed, without its bid details
        AppDriver.tap(row(home, "Mercedes-Benz GLE").findViewById(R.id.ivBidDetails));
        AppDriver.tap(AppDriver.inDialog(R.id.tvReject));
        // The row must still be found, while only its details icon is hidden.
        AppDriver.advanceUntil("the rejected proposal", () -> !row(home, "Mercedes-Benz GLE").findViewById(R.id.ivBidDetails).isShown());
    }

    @Test
    public void anEndedSessionSendsTheOlderScreensToTheLogin() throws Exception {
        // The mark is taken before the login, so the home's device-token request falls after it.
        int mark = StandIn.log().length();
        Activity home = loggedIn("buyer@example.com", "Buyer@123");
        // the home's own device-token call first: ended with the session, it would share WebMethod's error flag with the list's call
        AppDriver.advanceUntil("the device token sent", () -> StandIn.logSince(mark).contains("update-device-token"));
        StandIn.post("/api/logout", "user_id=" + login("_id") + "&token=" + login("token")); // as a logout elsewhere would
        AppDriver.olderMenu(home, "Won Vehicles");
        // The list's call is refused because the session was ended by the logout posted above.
        dialogSays("Your session has expired. Please log in again.");
        AppDriver.tap(AppDriver.inDialog(R.id.dialog_comman_textview_ok));
        // The session-expired dialog opens LoginActivity from the ui.activities package.
        assertEquals("com.soltavel.android.ui.activities.LoginActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The stored login flag is cleared as well, so neither version of the screens keeps the
        // user logged in.
        assertFalse("logged out for both versions", PreferenceHelper.INSTANCE.isLoginCall());
    }

    @Test
    public void aRegistrationWithARegisteredEmailIsRefused() throws Exception {
        // A guest's Watch List choice also brings up the login alert with its register link.
        Activity register = buyerRegistration(AppDriver.olderHome(), "Watch List", "Ahmed", "buyer@example.com");
        // the terms first: the app asks for them
        AppDriver.tap(register.findViewById(R.id.a_buyer_register_textview_send));
        dialogSays("Please accept the terms and conditions");
        AppDriver.tap(register.findViewById(R.id.a_buyer_register_cb_terms));
        AppDriver.tap(register.findViewById(R.id.a_buyer_register_textview_send));
        dialogSays("This email or user name is already registered.");
        // The screen stays open after the refusal, so the form can be corrected.
        assertFalse(register.isFinishing());
    }

    /**
     * The buyer registration, from the login alert that a guest gets for a side-menu item, with the
     * form filled in for an individual in the United Arab Emirates (the terms not yet accepted).
     */
    private static Activity buyerRegistration(Activity home, String menuItem, String firstName, String email) throws Exception {
        // Given to a guest, the menu item brings up the login alert instead of its screen.
        AppDriver.olderMenu(home, menuItem);
        AppDriver.tap(AppDriver.inDialog(R.id.dialog_login_alert_textview_register));
        // follow returns the activity that the home started, here the registration screen.
        Activity register = AppDriver.follow(home);
        android.widget.Spinner countries = register.findViewById(R.id.a_buyer_register_spinner_country);
        // The country list must arrive before setSelection(1) below can pick an entry.
        AppDriver.advanceUntil("the countries", () -> countries.getCount() > 1);
        AppDriver.tap(register.findViewById(R.id.a_buyer_register_rb_individual));
        // The user name is the lowercased first name plus "k", and the password is the first name
        // plus "@123". For example, "Nadia" gives "nadiak" and "Nadia@123", which a later login
        // must use.
        String[][] form = {{"fname", firstName}, {"lname", "Karim"}, {"email", email}, {"confirm_email", email}, {"username", firstName.toLowerCase() + "k"},
                {"password", firstName + "@123"}, {"confirm_password", firstName + "@123"}, {"address", "Villa 4, Jumeirah"}, {"city", "Dubai"}, {"phone", "+971509998877"}};
        for (String[] field : form)
            AppDriver.type(register, register.getResources().getIdentifier("a_buyer_register_edittext_" + field[0], "id", register.getPackageName()), field[1]);
        countries.setSelection(1);
        return register;
    }

    /** The older home, logged in through the login screen that its side menu opens. */
    private static Activity loggedIn(String email, String password) throws Exception {
        // Always starts from a new home screen, so no earlier session carries over.
        return logIn(AppDriver.olderHome(), email, password);
    }

    private static Activity logIn(Activity home, String email, String password) throws Exception {
        // The Login item of the side menu starts the login screen, which follow picks up.
        AppDriver.olderMenu(home, "Login");
        Activity login = AppDriver.follow(home);
        AppDriver.type(login, R.id.editEmailAddress, email);
        AppDriver.type(login, R.id.editPassword, password);
        AppDriver.tap(login.findViewById(R.id.btnLogin));
        // The login screen finishes only after a successful login, so a refused one times out
        // here.
        AppDriver.advanceUntil("the login to finish", login::isFinishing);
        // back returns to the home screen, which is then returned to the caller.
        return AppDriver.back(login, home);
    }

    /** The seeded buyer's vehicle on approval, as the current API lists it. */
    private static com.google.gson.JsonObject onApproval() {
        // The request is signed with the stored user id and token. get(0) throws if the vehicles
        // array is empty.
        return StandIn.post("/api/app-user-on-approval-vehicles", "user_id=" + login("_id") + "&token=" + login("token")).getAsJsonArray("vehicles").get(0).getAsJsonObject();
    }

    /** A field of the user that the login stored. */
    private static String login(String field) {
        // The stored login is a JSON object. A missing field gives null from get, and the chained
        // call then throws.
        return com.google.gson.JsonParser.parseString(PreferenceHelper.INSTANCE.getLoginInfo()).getAsJsonObject().get(field).getAsString();
    }

    /** Like AppDriver.waitForDialog, with the clock advanced (frames run only then, and replies wait for them). */
    private static void dialogSays(String text) throws InterruptedException {
        // A dialog only has to contain the text, so a longer message with this part still passes.
        AppDriver.advanceUntil("a dialog saying \"" + text + "\"", () -> AppDriver.dialogTexts().stream().anyMatch(t -> t.contains(text)));
    }

    /**
     * The activity that Android made anew for the old one (Activity.recreate()). Robolectric's
     * recreate ends by giving the new window focus, which needs a drawn frame: with the choreographer
     * paused that step fails after the new activity is resumed and shown, and the frames follow.
     */
    private static Activity recreated(Activity old) throws InterruptedException {
        try {
            // The old activity is destroyed once recreate has made its successor.
            AppDriver.advanceUntil("the activity made anew", () -> old.isDestroyed());
        } catch (NullPointerException e) {
            // Only the known focus failure is swallowed. Any other NullPointerException still
            // fails the test.
            if (!java.util.Arrays.toString(e.getStackTrace()).contains("windowFocusChanged")) throw e;
        }
        // The first resumed activity is taken as the new one. If none is resumed, the iterator
        // throws.
        return androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).iterator().next();
    }

    /** The profile, from the picture at the top of the side menu. */
    private static void openProfile(Activity home) throws InterruptedException {
        AppDriver.tap(home.findViewById(R.id.a_home_imageview_sidemenu));
        // The profile picture is tapped only once the opened side menu shows it.
        AppDriver.advanceUntil("the side menu's picture", () -> home.findViewById(R.id.ivProfile).isShown());
        AppDriver.tap(home.findViewById(R.id.ivProfile));
    }

    /** The change-password form, from the settings. */
    private static void changePassword(Activity home) throws InterruptedException {
        AppDriver.tap(home.findViewById(R.id.f_settings_textview_change_pwd));
        // The current-password field's appearance marks the form as loaded.
        AppDriver.advanceUntil("the change-password form", () -> home.findViewById(R.id.editCurrentPassword) != null);
    }

    private static int tint(View row) {
        // The background must be a ColorDrawable. Any other drawable throws a ClassCastException.
        return ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor();
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Gives null when the view is absent, and the cast assumes any found view is a TextView.
        return view == null ? null : ((android.widget.TextView) view).getText().toString();
    }

    /** The shown list row (a RecyclerView's child) that holds this text, or none. */
    private static View row(Activity activity, String text) {
        // Walks up from the view holding the text to the ancestor whose parent is a RecyclerView.
        // For example, a label inside a card inside the list returns the card. It gives null if
        // the text is not shown or no RecyclerView is above it.
        View view = AppDriver.withText(activity.getWindow().getDecorView(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        return view;
    }

    /** Taps the tab with this title (the tab view holds the title). */
    private static void tab(Activity activity, String title) {
        View strip = activity.findViewById(R.id.f_action_pagersliding_tab_strip);
        // The title's parent is tapped. If no tab holds the title, withText's null makes getParent
        // throw.
        AppDriver.tap((View) AppDriver.withText(strip, title).getParent());
    }
}
