/*
 * Exercises the vehicle screens of MainActivity and VehicleDetailsActivity under Robolectric,
 * against the server that StandIn runs, reset to its seeded data before every test. It covers the
 * vehicles tab with its type spinner, paging and pull-to-refresh, dashboard links, sorting,
 * search, filtering, details, a deep link, sharing, bidding, buying, booking and the wishlist.
 * Tests act through AppDriver and the private helpers, then wait for screen text, row names or
 * lines in the server log. The rows helper scrolls the vehicle list through every adapter
 * position, so it also sees rows below the screen, and each call can trigger loading of further
 * pages.
 */
package com.soltavel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltavel.android.ui.activities.MainActivity;
import com.soltavel.android.ui.activities.VehicleDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VehicleTest {

    @Before
    public void server() throws Exception {
        StandIn.start();
        StandIn.reset();
    }

    @Test
    public void vehiclesTabListsTheVehiclesOnSaleAndTheTypeSpinnerNarrowsThem() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tab(main, R.id.vehicleListFragment);
        // The seeded data has 18 vehicles on sale.
        AppDriver.waitUntil("all 18 vehicles on sale", () -> rows(main).size() == 18);
        assertEquals("Nissan Patrol 2015", rows(main).get(0)); // newest first
        pick(main, R.id.spnVehicleType, "Buy Now Vehicles");
        AppDriver.waitUntil("the buy-now vehicles", () -> rows(main).size() == 4);
        RecyclerView list = main.findViewById(R.id.recyclerViewVehicles);
        for (int c = 0; c < list.getChildCount(); c++) // rows reused from lots: buy-now vehicles have no lot badge
            assertFalse(list.getChildAt(c).findViewById(R.id.tvVehicleNo).isShown());
        // The names are compared in list order, the buy-now subset in the order the list shows it.
        assertEquals(Arrays.asList("Nissan Patrol 2015", "Toyota Camry 2020", "Mercedes-Benz C-Class 2019", "Nissan Patrol 2023"), rows(main));
        pick(main, R.id.spnVehicleType, "Future Vehicles");
        AppDriver.waitUntil("the future vehicles", () -> rows(main).equals(Arrays.asList("Nissan Altima 2024", "Toyota Land Cruiser 2024")));
        pick(main, R.id.spnVehicleType, "Auction Vehicles");
        // Auction vehicles come to 13 rows.
        AppDriver.waitUntil("the auction vehicles", () -> rows(main).size() == 13);
    }

    @Test
    public void pagesOf25LoadOnScrollAndPullingToRefreshShowsNewlyListedVehicles() throws Exception {
        listLike("v141", 10); // 28 vehicles on sale
        Activity main = AppDriver.launch();
        AppDriver.tab(main, R.id.vehicleListFragment);
        RecyclerView list = main.findViewById(R.id.recyclerViewVehicles);
        // Before any scrolling the adapter holds only the first page of 25.
        AppDriver.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 25);
        // rows scrolls to every position; reaching the end loads the remaining 3 of the 28.
        AppDriver.waitUntil("the second page after scrolling to the end", () -> rows(main).size() == 28);
        // The ten added vehicles come before the former first row, which now sits at index 10.
        assertEquals("Nissan Patrol 2015", rows(main).get(10));
        // One more vehicle, 29 in all, added after the list loaded, so only a refresh can show it.
        listLike("v140", 1);
        SwipeRefreshLayout pull = main.findViewById(R.id.swipeRefreshLayout);
        // Robolectric cannot perform the pull gesture, so the refresh listener is read from
        // SwipeRefreshLayout's private mListener field by reflection.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh(); // as the pull gesture does
        // The refresh reloads from the first page, with the newly added vehicle on top.
        AppDriver.waitUntil("the newly listed vehicle on top", () -> rows(main).get(0).equals("Mercedes-Benz C-Class 2019"));
        // After the refresh the list holds one page of 25 again, until rows scrolls to the end and
        // the last 4 of 29 load.
        AppDriver.waitUntil("the refreshed list's second page on scrolling", () -> rows(main).size() == 29);
    }

    /** The stand-in's admin lists more vehicles like a seeded one. */
    private static void listLike(String vehicleId, int count) throws Exception {
        // The body names the vehicle to copy and the number of copies, for example
        // {"from":"v141","count":10}; it is built by string concatenation, so the id must contain
        // no quotes.
        HttpURLConnection c = (HttpURLConnection) new URL(StandIn.URL + "/__vehicles").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"from\":\"" + vehicleId + "\",\"count\":" + count + "}").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test here.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void dashboardViewAllOfARowOrABrandOpensTheListOfThatTypeOrMake() throws Exception {
        Activity main = AppDriver.launch();
        // The Toyota brand row reads "Toyota (6)", and the six Toyota rows below match that count.
        AppDriver.waitUntil("the dashboard's brands", () -> AppDriver.shows(main, "Toyota (6)"));
        AppDriver.tap(main.findViewById(R.id.tvViewAllFutureVehicle));
        AppDriver.waitUntil("the future vehicles", () -> rows(main).equals(Arrays.asList("Nissan Altima 2024", "Toyota Land Cruiser 2024")));
        // The view-all link also sets the type spinner on the vehicles screen to Future Vehicles.
        assertEquals("Future Vehicles", ((Spinner) main.findViewById(R.id.spnVehicleType)).getSelectedItem());
        // imgBack returns to the dashboard, where the brand row is tapped next.
        AppDriver.tap(main.findViewById(R.id.imgBack));
        AppDriver.tap(AppDriver.row(main, "Toyota (6)"));
        // Toyota's six vehicles, in the order the list shows them.
        AppDriver.waitUntil("Toyota's vehicles", () -> rows(main).equals(Arrays.asList(
                "Toyota Camry 2020", "Toyota Land Cruiser 2024", "Toyota Camry 2019", "Toyota Land Cruiser 2022", "Toyota Corolla 2017", "Toyota Camry 2021")));
    }

    @Test
    public void sortPopupsOrderTheListByYearDescendingThenAscending() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tab(main, R.id.vehicleListFragment);
        AppDriver.waitUntil("the vehicles", () -> rows(main).size() == 18);
        AppDriver.tap(main.findViewById(R.id.imgSortByDesc));
        // Each sort icon opens a popup window; popup finds the radio button by searching the
        // newest window first.
        AppDriver.tap(popup(R.id.rdByYear));
        // Comparing with a sorted copy of the same years checks the order without listing all 18;
        // the first year, 2024, shows the list really changed to descending.
        AppDriver.waitUntil("newest model years first", () -> years(main).equals(sortedYears(main, false)) && years(main).get(0) == 2024);
        AppDriver.tap(main.findViewById(R.id.imgSortByAsc));
        AppDriver.tap(popup(R.id.rdAscending));
        // 2015 is the oldest model year among the seeded vehicles.
        AppDriver.waitUntil("oldest model years first", () -> years(main).equals(sortedYears(main, true)) && years(main).get(0) == 2015);
    }

    @Test
    public void toolbarSearchFindsTheVehiclesMatchingTheText() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tap(main.findViewById(R.id.imgSearch));
        AppDriver.waitUntil("the search screen's list", () -> rows(main).size() == 18);
        // The search bar has its own imgSearch; looking it up under layoutSearch avoids the
        // toolbar's view with the same id.
        View bar = main.findViewById(R.id.layoutSearch);
        EditText search = bar.findViewById(R.id.editSearch);
        search.requestFocus();
        search.setText("patrol");
        AppDriver.tap(bar.findViewById(R.id.imgSearch));
        // Three Patrols match "patrol", in the order the search screen lists them.
        AppDriver.waitUntil("the Patrols", () -> rows(main).equals(Arrays.asList("Nissan Patrol 2015", "Nissan Patrol 2023", "Nissan Patrol 2019")));
    }

    @Test
    public void filterByMakeAndTheMakesModelShowsOnlyMatchingVehiclesAndClearingShowsAllAgain() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tab(main, R.id.vehicleListFragment);
        AppDriver.waitUntil("the vehicles", () -> rows(main).size() == 18);
        AppDriver.tap(main.findViewById(R.id.imgFilter));
        // The filter is a dialog, so its views are searched from the latest dialog's decor view.
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pick(filter, R.id.spnMake, "Nissan");
        // The model spinner follows the chosen make: after Nissan it holds the All Model entry and
        // Nissan's two models.
        assertEquals(Arrays.asList("All Model", "Patrol", "Altima"), entries(filter, R.id.spnModel));
        pick(filter, R.id.spnMake, entries(filter, R.id.spnMake).get(0)); // all makes again
        // With all makes chosen again, other makes' models come back.
        assertTrue(entries(filter, R.id.spnModel).contains("Camry"));
        pick(filter, R.id.spnMake, "Nissan");
        pick(filter, R.id.spnModel, "Patrol");
        pick(filter, R.id.spnYearFrom, "2016");
        ((EditText) filter.findViewById(R.id.editOdometer)).setText("20000");
        AppDriver.tap(filter.findViewById(R.id.btnSearch));
        // Only the 2023 Patrol passes make Nissan, model Patrol, year 2016 or later and at most
        // 20000 km.
        AppDriver.waitUntil("the Patrols from 2016 on, up to 20000 km", () -> rows(main).equals(Arrays.asList("Nissan Patrol 2023")));
        AppDriver.tap(main.findViewById(R.id.imgFilter));
        assertEquals("20000", ((EditText) AppDriver.inDialog(R.id.editOdometer)).getText().toString()); // the filters in force
        // Clearing all filters brings back the full 18.
        AppDriver.tap(AppDriver.inDialog(R.id.tvClearAll));
        AppDriver.waitUntil("all vehicles again", () -> rows(main).size() == 18);
    }

    @Test
    public void aListRowOpensTheVehiclesDetailsAndARelatedVehicleOpensItsOwn() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tab(main, R.id.vehicleListFragment);
        AppDriver.tap(AppDriver.row(main, "Nissan Patrol 2015"));
        // The row opens a new activity; follow returns it and the assertion checks its class.
        Activity details = AppDriver.follow(main);
        assertEquals(VehicleDetailsActivity.class, details.getClass());
        AppDriver.waitUntil("the vehicle's details", () -> AppDriver.shows(details, "VIN: JN8AXXXXXX9123442"));
        // containsAll checks these texts appear on the details screen, in any order.
        assertTrue(AppDriver.texts(details).containsAll(Arrays.asList("Nissan Patrol 2015", "1/3", "SUV", "Front End", "White", "Automatic")));
        // The related vehicles are rows inside the details screen, and one opens yet another
        // details activity.
        AppDriver.tap(AppDriver.row(details, "Nissan Patrol 2019"));
        Activity related = AppDriver.follow(details);
        AppDriver.waitUntil("the related vehicle's details", () -> AppDriver.shows(related, "VIN: JN8AXXXXXX9123402"));
        assertTrue(AppDriver.texts(related).containsAll(Arrays.asList("Nissan Patrol 2019", "Rear End", "Silver")));
    }

    @Test
    public void aVehicleLinkOpensTheMainScreenAndThenTheLinkedVehiclesDetails() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cars.example/vehicle/2023-nissan-patrol-v111"));
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        // The link is resolved through the package manager as on a phone, so the manifest's intent
        // filters choose the activity; MainActivity must then open the details itself.
        Activity main = AppDriver.start(Class.forName(app.activityInfo.name), link);
        assertEquals(MainActivity.class, main.getClass());
        Activity details = AppDriver.follow(main);
        // The details shown must be the linked vehicle's, checked by its VIN.
        AppDriver.waitUntil("the linked vehicle's details", () -> AppDriver.shows(details, "VIN: JN8AXXXXXX9123411"));
        assertTrue(AppDriver.shows(details, "Nissan Patrol 2023"));
    }

    @Test
    public void detailsShareTheLinkOnWhatsAppAndSendItByEmailOnceTheAddressIsValid() throws Exception {
        Activity details = details("Nissan Patrol 2015", "VIN: JN8AXXXXXX9123442");
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp");
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.ContactPicker";
        // Registering a ResolveInfo for a send intent aimed at com.whatsapp makes the package
        // manager report that app as present, so the tap can start the intent, which
        // getNextStartedActivity then returns.
        shadowOf(details.getPackageManager()).addResolveInfoForIntent(send, whatsApp);
        AppDriver.tap(details.findViewById(R.id.imgWhatsApp));
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.whatsapp", shared.getPackage());
        // The shared text is this vehicle's link.
        assertEquals("https://cars.example/vehicle/2015-nissan-patrol-v142", shared.getStringExtra(Intent.EXTRA_TEXT));

        AppDriver.tap(details.findViewById(R.id.imgShare));
        Dialog mail = ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.editName)).setText("Layla");
        ((EditText) mail.findViewById(R.id.editEmail)).setText("layla@example");
        // The log length marks where this test's requests begin, so logSince ignores everything
        // logged earlier.
        int logged = StandIn.log().length();
        AppDriver.tap(mail.findViewById(R.id.btnSend));
        // The pause gives a request, if one were sent, time to reach the log, so the absence check
        // below has weight.
        Thread.sleep(500);
        // The form must still be open, and no newer dialog may have replaced it.
        AppDriver.waitUntil("the app to keep the form", () -> mail.isShowing() && ShadowDialog.getLatestDialog() == mail);
        assertFalse(StandIn.logSince(logged).contains("post-vehicle-send-mail"));
        ((EditText) mail.findViewById(R.id.editEmail)).setText("layla@example.com");
        AppDriver.tap(mail.findViewById(R.id.btnSend));
        ok("Email sent successfully");
        // The send request reached the server and answered 200.
        assertTrue(StandIn.logSince(logged).contains("POST /api/post-vehicle-send-mail -> 200"));
    }

    @Test
    public void aPreBidShowsTheServersMessageAndTheDetailsReloadWithItAsTheLatest() throws Exception {
        Activity main = AppDriver.logIn(AppDriver.launch(), "buyer@example.com", "Buyer@123");
        Activity details = details(main, "Toyota Camry 2019", "VIN: 4T1BXXXXXXU123410");
        assertEquals("AED 16,000", text(details, R.id.tvCurrentBidValue));
        // The proposed bid is 500 above the current one: 16,000 plus 500 gives 16,500.
        assertEquals("AED 16,500", text(details, R.id.tvBid));
        AppDriver.tap(details.findViewById(R.id.btnBidNow));
        // confirm does not wait, so the confirmation dialog must already be up after the tap.
        confirm();
        ok("Pre-bid of AED 16,500 placed on the 2019 Toyota Camry.");
        AppDriver.waitUntil("the reloaded details", () -> "AED 16,500".equals(text(details, R.id.tvCurrentBidValue)));
        // Once the user holds the latest bid, the button reads Increase Bid.
        assertEquals("Increase Bid", text(details, R.id.btnBidNow));
    }

    @Test
    public void buyNowAndBookNowShowTheServersMessageAndTheDetailsReloadAsSold() throws Exception {
        Activity main = AppDriver.logIn(AppDriver.launch(), "buyer@example.com", "Buyer@123");
        Activity buy = details(main, "Mercedes-Benz C-Class 2019", "VIN: 55SWXXXXXXU123440");
        assertEquals("AED 68,000", text(buy, R.id.tvBuyNowValue));
        AppDriver.tap(buy, "Buy Now");
        confirm();
        ok("You bought the 2019 Mercedes-Benz C-Class for AED 68,000.");
        // The details reload and show the sold label.
        AppDriver.waitUntil("the details reloaded as sold", () -> buy.findViewById(R.id.tvSold).isShown());
        // back returns to the main screen, which details uses to open the next vehicle.
        Activity book = details(AppDriver.back(buy, main), "Toyota Land Cruiser 2024", "VIN: JTMHXXXXXX4123430");
        AppDriver.tap(book, "Book Now");
        confirm();
        ok("You booked the 2024 Toyota Land Cruiser for AED 260,000.");
        AppDriver.waitUntil("the details reloaded as booked", () -> book.findViewById(R.id.tvSold).isShown());
    }

    @Test
    public void theHeartAddsAVehicleToMyWishlistWhereAfterConfirmingItRemovesOne() throws Exception {
        // Logged in as the bidder account, whose seeded wishlist already holds the 2021 Camry.
        Activity main = AppDriver.logIn(AppDriver.launch(), "bidder@example.com", "Bidder@123");
        AppDriver.tab(main, R.id.vehicleListFragment);
        AppDriver.waitUntil("the vehicles", () -> rows(main).size() == 18);
        int logged = StandIn.log().length();
        AppDriver.tap(holder(main, "Nissan Patrol 2015").findViewById(R.id.imgWishList));
        // The heart on the list row counts once its wishlist POST is logged with status 200.
        AppDriver.waitUntil("the stand-in to add it", () -> StandIn.logSince(logged).contains("POST /api/app-user-wishlist-actions -> 200"));
        Activity details = details(main, "Nissan Altima 2024", "VIN: 1N4BXXXXXXC123431");
        AppDriver.tap(details.findViewById(R.id.imgFavourite));
        // Splitting on the line gives three pieces for two occurrences, so this waits until both
        // wishlist requests since logged have answered 200.
        AppDriver.waitUntil("the stand-in to add that too", () -> StandIn.logSince(logged).split("app-user-wishlist-actions -> 200").length == 3);
        AppDriver.back(details, main);
        AppDriver.tab(main, R.id.myAccountFragment);
        AppDriver.tap(main.findViewById(R.id.tvMyWishlist));
        // The two vehicles just added, followed by the Camry already there.
        AppDriver.waitUntil("my wishlist", () -> rows(main).equals(Arrays.asList("Nissan Altima 2024", "Nissan Patrol 2015", "Toyota Camry 2021")));
        AppDriver.tap(holder(main, "Toyota Camry 2021").findViewById(R.id.imgWishList));
        AppDriver.waitForDialog("Remove this vehicle from your wishlist?");
        // On the wishlist the heart removes, but only after the confirmation dialog's Yes.
        AppDriver.tap(AppDriver.inDialog(R.id.btnYes));
        AppDriver.waitUntil("my wishlist without it", () -> rows(main).equals(Arrays.asList("Nissan Altima 2024", "Nissan Patrol 2015")));
    }

    @Test
    public void aGuestTappingTheHeartGetsTheLoginPopup() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.tab(main, R.id.vehicleListFragment);
        AppDriver.waitUntil("the vehicles", () -> rows(main).size() == 18);
        int logged = StandIn.log().length();
        AppDriver.tap(holder(main, "Nissan Patrol 2015").findViewById(R.id.imgWishList));
        Dialog popup = ShadowDialog.getLatestDialog();
        // A guest gets the login popup instead of a wishlist request.
        assertTrue(popup.isShowing() && popup.findViewById(R.id.btnLogin).isShown());
        AppDriver.tap(popup.findViewById(R.id.imgClose));
        // Closing the popup sends nothing, checked by the absence of the wishlist endpoint in the
        // log since logged.
        assertFalse(StandIn.logSince(logged).contains("app-user-wishlist-actions"));
    }

    @Test
    public void preBidsCloseThreeHoursBeforeTheAuctionAndTheServerRefusesBuyingWithoutADeposit() throws Exception {
        // Logged in as an account without a deposit.
        Activity main = AppDriver.logIn(AppDriver.launch(), "nodeposit@example.com", "Nodeposit@123");
        Activity soon = details(main, "Toyota Land Cruiser 2022", "VIN: JTMHXXXXXX4123407");
        int logged = StandIn.log().length();
        AppDriver.tap(soon.findViewById(R.id.btnBidNow));
        // The Land Cruiser 2022's auction is close, and the message appears with no pre-bid
        // request in the log, checked below.
        ok("Pre-bids close 3 hours before the auction.");
        Activity buy = details(AppDriver.back(soon, main), "Mercedes-Benz C-Class 2019", "VIN: 55SWXXXXXXU123440");
        AppDriver.tap(buy, "Buy Now");
        confirm();
        // Here the server answers with the refusal, after the user confirmed.
        ok("Please add a deposit first.");
        assertFalse(StandIn.logSince(logged).contains("app-vehicle-pre-bid"));
        // The refused purchase leaves the vehicle unsold.
        assertFalse(buy.findViewById(R.id.tvSold).isShown());
    }

    /** The shown row of the vehicle list with this name, scrolled to. */
    private static View holder(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewVehicles);
        // rows scrolls back to the top when done, so the list is scrolled again to the found
        // position.
        int at = rows(activity).indexOf(name);
        list.scrollToPosition(at);
        // Idling lets the RecyclerView lay out the row before its view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the message and taps its dialog's OK, as a user would. */
    private static void ok(String message) throws InterruptedException {
        // Waits for the dialog holding the message, then taps its OK button.
        AppDriver.waitForDialog(message);
        AppDriver.tap(AppDriver.inDialog(R.id.btnOk));
    }

    /** Says yes in the confirmation dialog. */
    private static void confirm() {
        // Does not wait: the confirmation dialog must already be showing.
        AppDriver.tap(AppDriver.inDialog(R.id.btnYes));
    }

    /** The details of the vehicles tab's row with this name, once they show this text. */
    private static Activity details(String name, String shown) throws Exception {
        // Launches a fresh main screen first, for tests that need no login.
        return details(AppDriver.launch(), name, shown);
    }

    private static Activity details(Activity main, String name, String shown) throws Exception {
        AppDriver.tab(main, R.id.vehicleListFragment);
        // Waits only until the name appears among the rows, then opens that row.
        AppDriver.waitUntil("the vehicles", () -> rows(main).contains(name));
        AppDriver.tap(holder(main, name));
        Activity details = AppDriver.follow(main);
        // The details activity is returned once it shows the given text, for example its VIN.
        AppDriver.waitUntil("the details of " + name, () -> AppDriver.shows(details, shown));
        return details;
    }

    private static List<String> entries(View root, int spinnerId) {
        Spinner spinner = root.findViewById(spinnerId);
        List<String> out = new ArrayList<>();
        // Reads every adapter entry with toString, not only the shown ones.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) out.add(spinner.getAdapter().getItem(i).toString());
        return out;
    }

    private static List<Integer> years(Activity activity) {
        List<Integer> out = new ArrayList<>();
        // The year is the last space-separated word of a name: "Nissan Patrol 2015" gives 2015.
        for (String name : rows(activity)) out.add(Integer.parseInt(name.substring(name.lastIndexOf(' ') + 1)));
        return out;
    }

    private static List<Integer> sortedYears(Activity activity, boolean ascending) {
        List<Integer> out = years(activity);
        // years builds a new list, so sorting it leaves nothing on screen changed.
        out.sort(ascending ? Comparator.naturalOrder() : Comparator.reverseOrder());
        return out;
    }

    /** The shown view with this id in the newest window (a popup or dialog) that holds one. */
    private static View popup(int id) throws Exception {
        // Robolectric keeps the root views of every open window, popups included, in
        // WindowManagerGlobal's private mViews list; it is read by reflection and copied before
        // searching.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<?> windows = new ArrayList<>((List<?>) field.get(global));
        // Searching from the end looks at the most recently added window first.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = ((View) windows.get(i)).findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        throw new AssertionError("no window shows view " + id);
    }

    /** The names that the vehicle list's rows show, scrolled through from the top. */
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewVehicles);
        // A missing or hidden list gives an empty result.
        if (list == null || !list.isShown()) return new ArrayList<>();
        String[] names = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            // Scrolling to each position and idling makes the RecyclerView bind that row, so its
            // name can be read; a position never bound stays null.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                int at = list.getChildAdapterPosition(list.getChildAt(c));
                // Rows are stored by adapter position, so the result follows the list's order
                // whatever order the children come in.
                if (at >= 0 && at < names.length) names[at] = ((TextView) list.getChildAt(c).findViewById(R.id.tvVehicleName)).getText().toString();
            }
        }
        // Scrolls back to the top so the screen is left as a user would see it first.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return Arrays.asList(names);
    }

    /** Chooses the spinner's entry with this text, as a user would from its drop-down. */
    private static void pick(Activity activity, int spinnerId, String text) {
        // Searches the whole window of the activity for the spinner.
        pick(activity.getWindow().getDecorView(), spinnerId, text);
    }

    private static void pick(View root, int spinnerId, String text) {
        Spinner spinner = root.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (text.equals(spinner.getAdapter().getItem(i).toString())) {
                spinner.setSelection(i);
                // Idling the main looper lets the spinner's selection reach its listener before
                // the next step.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError(text + " is not in the spinner");
    }
}
