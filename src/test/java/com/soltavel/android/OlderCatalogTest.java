/*
 * Drives the catalogue screens reached from AppDriver.olderHome and its side menu through
 * Robolectric, against the local server that StandIn runs. It covers today's and upcoming
 * auctions, an auction's cars with sort and make filter, car details and specifications, buy-now
 * inquiries, future cars with offers, search, the watch list and login expiry, plus two activities
 * started straight from the manifest. Each test taps or types through AppDriver, then waits with
 * advanceUntil for the screen to reach a state before asserting. The private helpers read only the
 * laid-out rows of the shown RecyclerView under content_frame, which is why the class asks for a
 * tall screen.
 */
package com.soltavel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The older version's catalogue jobs, from its HomeActivity and side menu, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall phone: whole lists at once
public class OlderCatalogTest {

    /**
     * JUnit applies this public rule field around every test method of the class.
     */
    @Rule
    public final TestRule olderScreens = AppDriver.olderScreens();

    @Test
    public void auctionsShowTodaysLiveAuctionsAndTheUpcomingOnes() throws Exception {
        Activity home = AppDriver.olderHome();
        // Opens the side menu entry by its title; the auction list is filled from the server, so
        // the next step waits for its rows.
        AppDriver.olderMenu(home, "Auctions");
        // today: the two live auctions of the stand-in, at their yards
        AppDriver.advanceUntil("today's auctions", () -> rows(home).size() == 2);
        // The first row's texts hold the yard line, which ends in today's Dubai date from date(0),
        // and the live status; containsAll ignores their order and any other texts in the row.
        assertTrue(AppDriver.texts(rows(home).get(0)).containsAll(List.of("Al Awir, Dubai\nDubai Yard\nVehicles\n" + date(0), "Auction started")));

        // The wait looks for the dates two and five days ahead rather than a row count, so further
        // upcoming rows would not fail it.
        tab(home, "Upcoming");
        AppDriver.advanceUntil("the upcoming auctions", () -> AppDriver.shows(home, date(2)) && AppDriver.shows(home, date(5)));
    }

    @Test
    public void anAuctionsCarsAreSortedAndFilteredByMake() throws Exception {
        Activity home = AppDriver.olderHome();
        openTodaysFirstAuction(home);
        // the first live auction's cars, by odometer, highest first
        assertEquals(List.of("2018 Ford F-150", "2019 Nissan Patrol", "2020 Mercedes-Benz C-Class", "2021 Toyota Camry"), titles(home));

        AppDriver.tap(home.findViewById(R.id.f_action_car_list_linear_sort));
        // Robolectric draws no menu to tap, so the latest PopupMenu is taken from ShadowPopupMenu
        // and its click listener is called with the sorting_3 item; the wait below expects that
        // item to order by year, newest first.
        PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(sort).getOnMenuItemClickListener().onMenuItemClick(sort.getMenu().findItem(R.id.sorting_3));
        AppDriver.advanceUntil("the cars by year, newest first", () -> titles(home).equals(
                List.of("2021 Toyota Camry", "2020 Mercedes-Benz C-Class", "2019 Nissan Patrol", "2018 Ford F-150")));

        AppDriver.tap(home.findViewById(R.id.f_action_car_list_linear_filter));
        // The filter button opens a separate activity; follow returns it so its make spinner can
        // be set.
        Activity filter = AppDriver.follow(home);
        Spinner make = filter.findViewById(R.id.spnMake);
        // A count above one means the makes have arrived; position throws AssertionError if Nissan
        // is not yet offered.
        AppDriver.advanceUntil("the makes", () -> make.getCount() > 1);
        make.setSelection(position(make, "Nissan"));
        AppDriver.tap(filter.findViewById(R.id.activity_filter_textview_apply));
        // The filter's result goes back to home, and the wait then expects the list narrowed to
        // the single Nissan.
        AppDriver.backWithResult(filter, home);
        AppDriver.advanceUntil("the Nissan alone", () -> titles(home).equals(List.of("2019 Nissan Patrol")));
    }

    @Test
    @Config(qualifiers = "h320dp") // a short phone: the last cars lie below the screen
    public void scrollingTheCarsWhileTheyAreSortedShowsThemAgain() throws Exception {
        Activity home = AppDriver.olderHome();
        AppDriver.olderMenu(home, "Auctions");
        AppDriver.advanceUntil("today's auctions", () -> !rows(home).isEmpty());
        AppDriver.tap(rows(home).get(0));
        // The list is looked up inside the condition because it is null until the auction's car
        // screen replaces the auction list.
        AppDriver.advanceUntil("the auction's cars", () -> home.findViewById(R.id.f_action_list_recyclerview) != null
                && ((RecyclerView) home.findViewById(R.id.f_action_list_recyclerview)).getChildCount() > 0);
        RecyclerView list = home.findViewById(R.id.f_action_list_recyclerview);
        AppDriver.tap(home.findViewById(R.id.f_action_car_list_linear_sort));
        PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(sort).getOnMenuItemClickListener().onMenuItemClick(sort.getMenu().findItem(R.id.sorting_3));
        list.scrollBy(0, 10_000); // before the reply
        // Passing needs the adapter to hold all four cars once the sorted reply reaches a list
        // that was scrolled far past its end.
        AppDriver.advanceUntil("the sorted cars", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aCarsDetailsOpenItsSpecificationList() throws Exception {
        Activity home = AppDriver.olderHome();
        openTodaysFirstAuction(home);
        // row throws AssertionError when no shown row holds this title.
        AppDriver.tap(row(home, "2021 Toyota Camry"));
        AppDriver.advanceUntil("the car's details", () -> AppDriver.shows(home, "Toyota Camry 2021") && AppDriver.shows(home, "Run and Drive"));
        // containsAll checks the details screen shows each of these texts, in any order.
        assertTrue(AppDriver.texts(home).containsAll(List.of("Lot No: 1", "AED 25000", "Front End", "45000 KM", "Mulkia", "Keys Available", "Go to Auction")));

        // The info area opens a separate activity holding the specification list.
        AppDriver.tap(home.findViewById(R.id.f_action_car_details_rel_info));
        Activity spec = AppDriver.follow(home);
        AppDriver.advanceUntil("the specification list", () -> AppDriver.shows(spec, "Document Type"));
        // Comparing the whole text list checks every label and value and their order, each label
        // followed by its value.
        assertEquals(List.of("Toyota Camry", "Run and Drive", "Keys Available", "Make", "Toyota", "Model", "Camry", "Year", "2021", "Lot No", "1",
                "Odometer", "45000 KM", "Primary Damage", "Front End", "Document Type", "Mulkia"), AppDriver.texts(spec));
    }

    @Test
    public void aBuyNowCarsInquiryReachesTheServer() throws Exception {
        Activity home = AppDriver.olderHome();
        // llBuyNow is a home tile, not a side menu entry.
        AppDriver.tap(home.findViewById(R.id.llBuyNow));
        AppDriver.advanceUntil("the buy-now cars", () -> titles(home).size() == 3);
        // The rows keep the server's order; the second, the 2020 Camry, carries the price checked
        // next and is the car the inquiry is about.
        assertEquals(List.of("2019 Mercedes-Benz C-Class", "2020 Toyota Camry", "2015 Nissan Patrol"), titles(home));
        assertTrue(AppDriver.texts(rows(home).get(1)).contains("Price: AED 52000"));

        AppDriver.tap(rows(home).get(1));
        // The contact button must be shown as well as the price before it can be tapped.
        AppDriver.advanceUntil("the buy-now price", () -> AppDriver.shows(home, "AED 52000") && home.findViewById(R.id.tvBuyContact).isShown());
        AppDriver.tap(home.findViewById(R.id.tvBuyContact));
        AppDriver.advanceUntil("the inquiry form", () -> AppDriver.shows(home, "Call Me Back"));
        AppDriver.type(home, R.id.f_feedback_edittext_name, "Omar Khan");
        AppDriver.type(home, R.id.f_feedback_edittext_email, "omar@example.com");
        AppDriver.type(home, R.id.f_feedback_edittext_phone, "0501234567");
        AppDriver.type(home, R.id.f_feedback_edittext_description, "Is the price negotiable?");
        AppDriver.tap(home, "Call Me Back");
        // The thanks text names the person, phone number and car, so its arrival shows the
        // submitted fields reached the server.
        AppDriver.advanceUntil("the server's thanks", () -> AppDriver.dialogTexts().contains("Thank you, Omar Khan. We will call you back at 0501234567 about the 2020 Toyota Camry."));
        // The log line names the car by its id, v141, and also holds the email and message that
        // the dialog text leaves out.
        assertTrue(StandIn.log().contains("Vehicle inquiry about v141 from Omar Khan <omar@example.com>, 0501234567: Is the price negotiable?"));
    }

    @Test
    public void futureCarsAreListedByMakeAndTakeOffers() throws Exception {
        // Starts logged in as the buyer account, through the login screen the side menu opens.
        Activity home = loggedIn("buyer@example.com", "Buyer@123");
        AppDriver.olderMenu(home, "Future Vehicles");
        AppDriver.advanceUntil("the makes with future cars", () -> AppDriver.shows(home, "Nissan") && AppDriver.shows(home, "Toyota"));
        // titles reads the first text of each row, here the make names, in the server's order.
        assertEquals(List.of("Nissan", "Toyota"), titles(home));
        AppDriver.tap(rows(home).get(0));
        AppDriver.advanceUntil("Nissan's future cars", () -> titles(home).equals(List.of("2024 Nissan Altima")));

        AppDriver.tap(rows(home).get(0));
        TextView offer = home.findViewById(R.id.tvCurrentOffer);
        // In the seeded data this car's current offer is AED 0.
        AppDriver.advanceUntil("the car's current offer", () -> offer != null && offer.isShown() && "AED 0".contentEquals(offer.getText()));
        // The two amounts form a range, 80000 to 84000, which the server's reply repeats.
        AppDriver.type(home, R.id.etStartingAmount, "80000");
        AppDriver.type(home, R.id.etEndingAmount, "84000");
        AppDriver.tap(home.findViewById(R.id.tvMakeFutureOffer));
        AppDriver.advanceUntil("the server's answer", () -> AppDriver.dialogTexts().contains("Your offer of AED 80000 to 84000 for the 2024 Nissan Altima has been sent."));
        // After the reply the current offer shows the upper amount, 84000; the view is looked up
        // again inside the condition.
        AppDriver.advanceUntil("the offer as the current one", () -> "AED 84000".contentEquals(((TextView) home.findViewById(R.id.tvCurrentOffer)).getText()));
    }

    @Test
    public void searchFindsTheCarsOnOffer() throws Exception {
        Activity home = AppDriver.olderHome();
        AppDriver.tap(home.findViewById(R.id.llFinder));
        AppDriver.advanceUntil("the search field", () -> home.findViewById(R.id.f_future_list_edittext_search) != null);
        // The typed text is lower case while the titles are not, so the match below ignores case.
        AppDriver.type(home, R.id.f_future_list_edittext_search, "patrol");
        AppDriver.advanceUntil("the Patrols", () -> titles(home).equals(List.of("2019 Nissan Patrol", "2023 Nissan Patrol", "2015 Nissan Patrol")));
        // The third Patrol's row shows its price, AED 39000.
        assertTrue(AppDriver.texts(rows(home).get(2)).contains("AED 39000"));
    }

    @Test
    public void aWatchedCarIsOnTheWatchListUntilRemoved() throws Exception {
        Activity home = loggedIn("buyer@example.com", "Buyer@123");
        openTodaysFirstAuction(home);
        AppDriver.tap(row(home, "2021 Toyota Camry"));
        AppDriver.advanceUntil("the car's details", () -> AppDriver.shows(home, "Toyota Camry 2021"));
        AppDriver.tap(home.findViewById(R.id.f_action_car_details_textview_watch));
        // Waits on the server log rather than the screen: the watch counts once the POST to
        // /api/post-to-wishlist has answered 200.
        AppDriver.advanceUntil("the watch to be saved", () -> StandIn.log().contains("POST /api/post-to-wishlist -> 200"));

        AppDriver.olderMenu(home, "Watch List");
        AppDriver.advanceUntil("the watch list", () -> titles(home).size() == 4);
        // The newly watched Camry comes first, ahead of the three cars already on the seeded list.
        assertEquals(List.of("2021 Toyota Camry", "2019 Mercedes-Benz C-Class", "2021 Mercedes-Benz GLE", "2019 Nissan Patrol"), titles(home));
        AppDriver.tap(rows(home).get(0).findViewById(R.id.ivDelete));
        // The delete icon asks for confirmation in a dialog, whose OK button is reached through
        // the latest ShadowDialog.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comman_textview_ok));
        // Both checks are needed: the size alone would also pass if a different row had gone.
        AppDriver.advanceUntil("the Camry to leave the list", () -> titles(home).size() == 3 && !titles(home).contains("2021 Toyota Camry"));
    }

    @Test
    public void theLiveAuctionCarsScreenListsTheAuctionsCars() throws Exception {
        // its caller, the older LiveAuctionActivity's "all cars" link, stays out of the build (a
        // duplicate): started from the manifest with the extra that link sends
        AppDriver.olderHome();
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.soltavel.android.activities.LiveAuctionCarsActivity").putExtra("auction_id", "a2");
        // The activity class is resolved from the manifest by name and loaded with Class.forName,
        // so AppDriver.start can launch it with the auction_id extra a2.
        Activity cars = AppDriver.start(Class.forName(context.getPackageManager().resolveActivity(intent, 0).activityInfo.name), intent);
        AppDriver.advanceUntil("the auction's cars", () -> titles(cars).size() == 2);
        // Auction a2 holds exactly these two cars, in this order.
        assertEquals(List.of("2017 Toyota Corolla", "2020 Nissan Altima"), titles(cars));
        // The sort and filter bar is not shown on this screen.
        assertTrue(!cars.findViewById(R.id.f_action_car_list_linear_actions).isShown());
        AppDriver.tap(rows(cars).get(1));
        AppDriver.advanceUntil("the car's details", () -> AppDriver.shows(cars, "Nissan Altima 2020"));
    }

    @Test
    public void theWatchListAsksAGuestToLogInAndAnExpiredLoginToLogInAgain() throws Exception {
        Activity home = AppDriver.olderHome();
        AppDriver.olderMenu(home, "Watch List");
        AppDriver.advanceUntil("the login alert", () -> AppDriver.dialogTexts().contains("Please log in or register to continue."));
        // Cancelling the alert removes it from the screen before the login steps.
        ShadowDialog.getLatestDialog().cancel();

        // the server no longer knows the login's token (it was restarted): its answer ends the login
        AppDriver.olderMenu(home, "Login");
        Activity login = AppDriver.follow(home);
        AppDriver.type(login, R.id.editEmailAddress, "buyer@example.com");
        AppDriver.type(login, R.id.editPassword, "Buyer@123");
        AppDriver.tap(login.findViewById(R.id.btnLogin));
        // The login screen finishes on success; back then returns to home.
        AppDriver.advanceUntil("the login to finish", login::isFinishing);
        AppDriver.back(login, home);
        StandIn.reset();
        AppDriver.olderMenu(home, "Watch List");
        AppDriver.advanceUntil("the server's answer", () -> AppDriver.dialogTexts().contains("Your session has expired. Please log in again."));
        // Confirming the message must open the login screen and clear the app's login flag, both
        // asserted below.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comman_textview_ok));
        assertEquals("com.soltavel.android.ui.activities.LoginActivity", AppDriver.follow(home).getClass().getName());
        assertTrue(!((MyApplication) home.getApplication()).isLogin());
    }

    @Test
    public void theInquiryFormRefusesAnInvalidEmail() throws Exception {
        Activity home = AppDriver.olderHome();
        AppDriver.tap(home.findViewById(R.id.llBuyNow));
        AppDriver.advanceUntil("the buy-now cars", () -> titles(home).size() == 3);
        AppDriver.tap(rows(home).get(0));
        AppDriver.advanceUntil("the contact button", () -> home.findViewById(R.id.tvBuyContact) != null && home.findViewById(R.id.tvBuyContact).isShown());
        AppDriver.tap(home.findViewById(R.id.tvBuyContact));
        AppDriver.advanceUntil("the inquiry form", () -> AppDriver.shows(home, "Call Me Back"));
        AppDriver.type(home, R.id.f_feedback_edittext_name, "Omar Khan");
        // An address without a top-level domain, which the form is expected to reject before
        // sending anything.
        AppDriver.type(home, R.id.f_feedback_edittext_email, "omar@example");
        AppDriver.tap(home, "Call Me Back");
        // The error is read right after the tap, with no waiting; getError returns a CharSequence,
        // hence String.valueOf.
        assertEquals("Please enter a valid email address", String.valueOf(((android.widget.EditText) home.findViewById(R.id.f_feedback_edittext_email)).getError()));
        // No post-vehicle-inquiry request reached the server log.
        assertTrue(!StandIn.log().contains("post-vehicle-inquiry"));
    }

    @Test
    public void theOlderFilterScreenOffersTheAuctionsCategories() throws Exception {
        // nothing in the older code starts it any more (the car list opens NewFilterActivity): started
        // from the manifest with the extras that the car list gave it
        AppDriver.olderHome();
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.soltavel.android.activities.FilterActivity")
                .putExtra("auction_id", "a1").putStringArrayListExtra("filter_data", new ArrayList<>());
        // Started with auction a1 and an empty filter_data list as extras.
        Activity filter = AppDriver.start(Class.forName(context.getPackageManager().resolveActivity(intent, 0).activityInfo.name), intent);
        // Each make is listed with its car count in parentheses; a1's four cars are of four makes,
        // one each.
        AppDriver.advanceUntil("the categories", () -> AppDriver.shows(filter, "Body Type") && AppDriver.shows(filter, "Toyota (1)"));
        assertTrue(AppDriver.texts(filter).containsAll(List.of("Make", "Year", "Ford (1)", "Mercedes-Benz (1)", "Nissan (1)")));
        android.widget.ListView items = filter.findViewById(R.id.activity_filter_listview_category_items);
        // performItemClick with a null view selects the item at index 3; the assertion below
        // expects that choice to come back as Toyota.
        items.performItemClick(null, 3, 0);
        AppDriver.tap(filter.findViewById(R.id.activity_filter_textview_apply));
        // The chosen makes return in the result intent under the same filter_data key the starting
        // intent carried.
        assertEquals(List.of("Toyota"), shadowOf(filter).getResultIntent().getStringArrayListExtra("filter_data"));
    }

    /**
     * Waits for both of today's auctions, opens the first and waits for its four cars; several
     * tests start from that car list.
     */
    private static void openTodaysFirstAuction(Activity home) throws InterruptedException {
        AppDriver.olderMenu(home, "Auctions");
        AppDriver.advanceUntil("today's auctions", () -> rows(home).size() == 2);
        AppDriver.tap(rows(home).get(0));
        AppDriver.advanceUntil("the auction's cars", () -> titles(home).size() == 4);
    }

    /** The older home, logged in through the login screen that its side menu opens. */
    private static Activity loggedIn(String email, String password) throws Exception {
        Activity home = AppDriver.olderHome();
        AppDriver.olderMenu(home, "Login");
        Activity login = AppDriver.follow(home);
        AppDriver.type(login, R.id.editEmailAddress, email);
        AppDriver.type(login, R.id.editPassword, password);
        AppDriver.tap(login.findViewById(R.id.btnLogin));
        AppDriver.advanceUntil("the login to finish", login::isFinishing);
        // back returns from the finished login screen to home, which the caller keeps using.
        return AppDriver.back(login, home);
    }

    /** An auction date as the older lists show it: Dubai's date in so many days. */
    private static String date(int days) {
        // Computed in the Asia/Dubai zone so the test machine's own zone cannot shift the day; the
        // pattern gives abbreviated English weekday and month, a two-digit day and a four-digit
        // year.
        return LocalDate.now(ZoneId.of("Asia/Dubai")).plusDays(days).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.ENGLISH));
    }

    /** The rows of the shown list (the first shown RecyclerView in the content frame). */
    private static List<View> rows(Activity activity) {
        // Only children the RecyclerView has laid out are returned, so rows below the screen are
        // missing; with no shown list the result is empty.
        List<View> out = new ArrayList<>();
        RecyclerView list = shownList(activity.findViewById(R.id.content_frame));
        for (int i = 0; list != null && i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static RecyclerView shownList(View view) {
        // A hidden subtree is skipped whole, so a list inside a view that is attached but hidden
        // is never returned.
        if (!view.isShown()) return null;
        // Depth-first in child order: the first shown RecyclerView wins, and its own children are
        // not searched.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The first text of each shown row: a car list's titles. */
    private static List<String> titles(Activity activity) {
        List<String> out = new ArrayList<>();
        // Rows with no text at all are skipped, so the titles list can be shorter than rows.
        for (View row : rows(activity)) if (!AppDriver.texts(row).isEmpty()) out.add(AppDriver.texts(row).get(0));
        return out;
    }

    /** The shown list row (a RecyclerView's child) that holds this text. */
    private static View row(Activity activity, String text) {
        for (View row : rows(activity)) if (AppDriver.withText(row, text) != null) return row;
        throw new AssertionError("no row shows " + text);
    }

    private static int position(Spinner spinner, String text) {
        // Items are compared with String.equals, so only an item equal to the text matches; the
        // first match's position is returned.
        for (int i = 0; i < spinner.getCount(); i++) if (text.equals(spinner.getItemAtPosition(i))) return i;
        throw new AssertionError(text + " is not offered");
    }

    /** Taps the tab with this title (the tab view holds the title). */
    private static void tab(Activity activity, String title) {
        View strip = activity.findViewById(R.id.f_action_pagersliding_tab_strip);
        // The title's own view sits inside the tab, so its parent is the view tapped.
        AppDriver.tap((View) AppDriver.withText(strip, title).getParent());
    }
}
