/*
 * Robolectric tests run the My account tab's screens from the app's launch, with the AppDriver
 * helpers imported statically and a StandIn HTTP server started and reset before each test. Most
 * tests tap a view by id or text, then poll with waitUntil until the server-backed result shows.
 * Some also query the server directly over HTTP with get, post and read to check what it stored.
 * Pickers are answered through answer, which delivers a result to the last start-for-result
 * request, and dialogs through tapInDialog, which waits for a text and then taps. Push tests call
 * the messaging service directly and read notifications through the shadow NotificationManager.
 */
package com.soltavel.android;

import static com.soltavel.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.RemoteMessage;
import com.soltavel.android.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The jobs of the My account tab and its rows, run from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen shows whole lists
public class MyAccountTest {

    @Before
    public void server() throws Exception {
        StandIn.start();
        StandIn.reset();
    }

    @Test
    public void editProfileWithANewPhotoShowsTheChangedFields() throws Exception {
        // profile logs in, opens the My account tab and then the profile row, handing back the
        // same main activity throughout.
        Activity main = profile(logIn(launch(), "buyer@example.com", "Buyer@123"));
        tapId(main, R.id.tvMyAccount);
        waitUntil("the profile's fields", () -> shows(main, "Al Barsha") && shows(main, "United Arab Emirates"));
        tapId(main, R.id.fabEditProfile);
        // The edit form is ready once its city field exists and the saved city shows.
        waitUntil("the edit form", () -> main.findViewById(R.id.editCity) != null && shows(main, "Dubai"));
        type(main, R.id.editFirstName, "Ahmad");
        type(main, R.id.editCity, "Sharjah");
        tap(main.findViewById(R.id.imgProfile));
        tapInDialog("Gallery");
        // answer hands a file URI of a fresh PNG to the picker that the Gallery choice started, as
        // the user's pick.
        answer(main, new Intent().setData(Uri.fromFile(png())));
        tap(main, "Save Changes");
        tapInDialog("Profile updated."); // the server's message is the dialog's button
        waitUntil("the saved fields", () -> shows(main, "Ahmad") && shows(main, "Sharjah"));
        // The server's own record is read back with the session token, so the check covers what
        // was saved and not only what the screen shows.
        String user = read(get("/api/get-user-details/u1/" + token()));
        // matches needs the whole string, hence .* at each end. The picture field must start with
        // digits followed by -temp_.
        assertTrue(user.contains("\"firstname\":\"Ahmad\"") && user.matches(".*\"picture\":\"\\d+-temp_.*"));
    }

    @Test
    public void changePasswordIsCheckedByTheServerAndThenTheNewOneLogsIn() throws Exception {
        Activity main = profile(logIn(launch(), "buyer@example.com", "Buyer@123"));
        tapId(main, R.id.tvChangePassword);
        // passwords fills the current, new and confirm fields in that order and taps save. Here
        // the current password is wrong, so only the server can refuse it.
        passwords(main, "Wrong@123", "Newpass@1", "Newpass@1");
        tapInDialog("The current password is wrong.", "OK");
        passwords(main, "Buyer@123", "Newpass@1", "Newpass@1");
        tapInDialog("Password changed.", "OK");
        waitUntil("back on My profile", () -> main.findViewById(R.id.tvChangePassword) != null);
        // logsIn posts to the login endpoint directly, so these two checks see the server's state,
        // not the app's.
        assertTrue(logsIn("buyer@example.com", "Newpass@1"));
        assertTrue(!logsIn("buyer@example.com", "Buyer@123"));
    }

    @Test
    public void changePasswordRefusesEmptyAndMismatchedFieldsItself() throws Exception {
        Activity main = profile(logIn(launch(), "buyer@example.com", "Buyer@123"));
        tapId(main, R.id.tvChangePassword);
        // The log's length marks where this test's requests start, so logSince looks only at later
        // ones.
        int logged = StandIn.log().length();
        passwords(main, "", "Newpass@1", "Newpass@1");
        tapInDialog("Please enter the current password", "OK");
        passwords(main, "Buyer@123", "Newpass@1", "Newpass@2");
        tapInDialog("Passwords do not match", "OK");
        // Five characters is under the eight that the message asks for.
        passwords(main, "Buyer@123", "short", "short");
        tapInDialog("Password must be at least 8 characters", "OK");
        // None of the three bad forms reached change-password, so the app refused them itself.
        assertTrue(!StandIn.logSince(logged).contains("change-password"));
    }

    @Test
    public void uploadDocumentsOffersItsListsAndTakesADateAndAFile() throws Exception {
        // The media permission is granted up front, so the app finds it granted when attaching.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity main = profile(logIn(launch(), "buyer@example.com", "Buyer@123"));
        tapId(main, R.id.tvUploadDocuments);
        // The ID-type spinner's second entry is Passport, and the country spinner holds three
        // entries.
        assertEquals("Passport", ((Spinner) main.findViewById(R.id.spnIdType)).getAdapter().getItem(1).toString());
        assertEquals(3, ((Spinner) main.findViewById(R.id.spnCountry)).getAdapter().getCount());
        tap(main.findViewById(R.id.editExpirationDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so month 0 appears as 01 in the field's dd/MM/yyyy
        // text.
        picker.updateDate(2031, 0, 31);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("31/01/2031", ((TextView) main.findViewById(R.id.editExpirationDate)).getText().toString());
        tap(main.findViewById(R.id.tvAttachFile));
        tapInDialog("Gallery");
        // The file sits beside the temp PNG and holds only a PDF header, which is enough for its
        // name to show once attached.
        File licence = new File(png().getParentFile(), "licence.pdf");
        Files.write(licence.toPath(), "%PDF-1.4".getBytes());
        answer(main, new Intent().setData(Uri.fromFile(licence)));
        waitUntil("the attached file", () -> shows(main, "licence.pdf"));
    }

    @Test
    public void sellThroughUsListsByStatusAndTakesANewAndAnEditedVehicle() throws Exception {
        Activity main = account(logIn(launch(), "buyer@example.com", "Buyer@123"));
        tapId(main, R.id.tvSellThroughMarhaba);
        waitUntil("the seller vehicles", () -> shows(main, "Toyota Camry 2017") && shows(main, "Nissan Patrol 2015"));
        ((Spinner) main.findViewById(R.id.spnDateRange)).setSelection(2);
        waitUntil("the approved ones only", () -> shows(main, "Nissan Patrol 2015") && !shows(main, "Toyota Camry 2017"));
        tapId(main, R.id.fabAdd);
        // Typing waits for the make field's adapter, which is set once the master lists arrive.
        waitUntil("the master lists", () -> ((AutoCompleteTextView) main.findViewById(R.id.editMake)).getAdapter() != null);
        // ids and values pair by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.editMake, R.id.editModel, R.id.editYear, R.id.editVin, R.id.editExteriorColor, R.id.editInteriorColor,
                R.id.editBodyType, R.id.editEngineType, R.id.editFuelType, R.id.editDrive, R.id.editTransmission, R.id.editCylinders,
                R.id.editOdometer, R.id.editSpecifications, R.id.editPrimaryDamage, R.id.editSecondaryDamage, R.id.editHighlights1,
                R.id.editHighlights2, R.id.editReservePrice};
        String[] values = {"Toyota", "Corolla", "2020", "2T1BURHE0LC700009", "White", "Black", "Sedan", "4 Cylinder Petrol", "Petrol",
                "FWD", "Automatic", "4", "65000", "GCC", "Front End", "No Damage", "Run and Drive", "Keys Available", "38000"};
        for (int i = 0; i < ids.length; i++) type(main, ids[i], values[i]);
        tap(main.findViewById(R.id.tvVehicleImage));
        tapInDialog("Gallery");
        answer(main, new Intent().setData(Uri.fromFile(png())));
        tap(main.findViewById(R.id.btnSubmit));
        tapInDialog("sent for review", "OK");
        // The list shows the reserve price with a thousands separator: 38000 typed becomes AED
        // 38,000.
        waitUntil("the new vehicle in the list", () -> shows(main, "Toyota Corolla 2020") && shows(main, "AED 38,000"));
        tapRow(main, "Toyota Corolla 2020");
        // The form is ready when the VIN field holds the VIN saved above. contentEquals compares
        // it with the field's CharSequence as it is.
        waitUntil("the edit form", () -> "2T1BURHE0LC700009".contentEquals(((TextView) main.findViewById(R.id.editVin)).getText()));
        type(main, R.id.editReservePrice, "41000");
        tap(main.findViewById(R.id.btnSubmit));
        tapInDialog("has been updated", "OK");
        // The edited reserve of 41000 shows as AED 41,000 under the same name.
        waitUntil("the edited vehicle in the list", () -> shows(main, "Toyota Corolla 2020") && shows(main, "AED 41,000"));
    }

    @Test
    public void locationsListTheYardsAndOpenTheTappedOneOnTheMap() throws Exception {
        Activity main = account(launch());
        tapId(main, R.id.tvLocations);
        waitUntil("the yards", () -> shows(main, "Dubai Yard"));
        tapRow(main, "Dubai Yard");
        // started takes the next started intent from the queue, which must be a view intent for
        // the yard.
        Intent map = started();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The address is URL-encoded: the space becomes %20 and the comma %2C.
        assertEquals("http://maps.google.co.in/maps?q=Al%20Awir%2C%20Dubai", map.getData().toString());
    }

    @Test
    public void serviceSupportOpensTheServersPagesAndThePartnerLinksInTheWebView() throws Exception {
        Activity main = account(launch());
        tapId(main, R.id.tvServiceSupport);
        // Each pair is a row's title and a phrase that its server page must contain.
        String[][] pages = {{"Support", "support@example.com"}, {"About Us", "weekly vehicle auctions"},
                {"Terms & Conditions", "Bids are binding"}, {"Privacy Policy", "keep your data"}};
        for (String[] page : pages) {
            tap(main, page[0]);
            Activity web = follow(main);
            assertTrue(shows(web, page[0]));
            // The page arrives from the server as data loaded with a base URL, so the wait ends
            // once that load is recorded.
            waitUntil(page[0] + "'s content", () -> shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(page[1]));
            tap(web.findViewById(R.id.imgBack));
            // back returns control to main before the next row is tapped.
            back(web, main);
        }
        tap(main, "After Sale");
        Activity web = follow(main);
        // After Sale, unlike the four pages above, loads a fixed URL rather than data from the
        // server.
        assertEquals("https://vendor.example/after-sale", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        tap(web.findViewById(R.id.imgBack));
        back(web, main);
        // Back out of service support before tapping Go to Shipping.
        tap(main.findViewById(R.id.imgBack));
        tap(main, "Go to Shipping");
        Activity shipping = follow(main);
        assertTrue(shows(shipping, "M1 Shipping"));
        // The shipping screen shows its title and loads the partner login URL.
        assertEquals("https://partner.example/login", shadowOf((WebView) shipping.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void contactUsOpensItsLinksAndSendsTheMessageToTheServer() throws Exception {
        Activity main = account(launch());
        tapId(main, R.id.tvContactUs);
        tap(main, "+971 4 222 0000");
        // Tapping the number starts an intent whose data is a tel: URI with the number as shown.
        assertEquals("tel:+971 4 222 0000", started().getData().toString());
        tap(main, "https://cars.example");
        assertEquals("https://cars.example", started().getData().toString());
        tap(main, "Direction");
        // Only the start of the direction link is checked, not its query.
        assertTrue(started().getData().toString().startsWith("http://maps.google.com/maps?"));
        List<String> social = new ArrayList<>();
        // clickableImages walks the tab's views depth-first, so the hosts come out in the order
        // the icons sit in the view tree.
        for (View icon : clickableImages(main.findViewById(R.id.navHostHome))) {
            tap(icon);
            social.add(started().getData().getHost());
        }
        // Three visible clickable images, each opening its own host, in this order.
        assertEquals(List.of("www.facebook.com", "www.instagram.com", "youtu.be"), social);
        type(main, R.id.editName, "Sara");
        type(main, R.id.editEmail, "sara@example.com");
        type(main, R.id.editPhoneNumber, "+971500000000");
        type(main, R.id.editMessage, "Do you ship to Oman?");
        tap(main, "Send");
        // The server's reply, which echoes the name and email typed, is the dialog's text.
        tapInDialog("Thank you, Sara. We will reply to sara@example.com soon.", "OK");
        waitUntil("back on My account", () -> main.findViewById(R.id.tvContactUs) != null);
    }

    @Test
    public void changeLanguageRestartsTheMainScreenInTheChosenLocale() throws Exception {
        Activity main = account(launch());
        tapId(main, R.id.tvChangeLanguage);
        tap(main.findViewById(R.id.rdArabic));
        tap(main.findViewById(R.id.btnUpdate));
        // Update finishes the current main activity so that it restarts in the chosen language.
        assertTrue(main.isFinishing());
        Activity restarted = follow(main);
        assertEquals(MainActivity.class, restarted.getClass());
        // The new MainActivity's configuration carries Arabic as its first locale, and its window
        // lays out right to left.
        assertEquals("ar", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        waitUntil("the dashboard", () -> shows(restarted, "Land Cruiser"));
        assertTrue(shows(restarted, "حسابي")); // the My Account tab, in Arabic
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void notificationsOfTheUserAreMarkedReadDeletedAndCleared() throws Exception {
        Activity main = account(logIn(launch(), "buyer@example.com", "Buyer@123"));
        tapId(main, R.id.tvNotifications);
        waitUntil("the user's notifications", () -> shows(main, "Payment due") && shows(main, "New vehicles listed"));
        // An unread card has this background colour, and tapping it turns it to opaque white,
        // 0xFFFFFFFF.
        assertEquals(0xFFE3F2FD, card(main, "Payment due").getCardBackgroundColor().getDefaultColor());
        // sent a day ago, in the server's (Dubai) time: shown in the phone's
        java.time.LocalDateTime sent = java.time.LocalDateTime.parse(((TextView) card(main, "Payment due").findViewById(R.id.tvDate)).getText(),
                java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
        // A two-minute margin on either side of a day ago absorbs the seconds between seeding and
        // this check. The parsed time is the failure message.
        assertTrue(sent.toString(), Math.abs(java.time.Duration.between(java.time.LocalDateTime.now().minusDays(1), sent).toMinutes()) <= 2);
        tapRow(main, "Payment due");
        waitUntil("it to show as read", () -> card(main, "Payment due").getCardBackgroundColor().getDefaultColor() == 0xFFFFFFFF);
        tap(card(main, "New vehicles listed").findViewById(R.id.imgDelete));
        // Deleting one card leaves the other one in place.
        waitUntil("it to go", () -> !shows(main, "New vehicles listed") && shows(main, "Payment due"));
        tap(main, "Clear All");
        // After Clear All, neither the read notification nor any other notification shows.
        waitUntil("an empty list", () -> !shows(main, "Payment due") && !shows(main, "Live auction today"));
    }

    @Test
    public void notificationsOfAGuestComeByDeviceAndAreDeletedAndCleared() throws Exception {
        // No login here: the notifications come by device, not by user, so the user-only Payment
        // due never shows.
        Activity main = account(launch());
        tapId(main, R.id.tvNotifications);
        waitUntil("the device's notifications", () -> shows(main, "Live auction today") && shows(main, "New vehicles listed"));
        assertTrue(!shows(main, "Payment due"));
        tap(card(main, "New vehicles listed").findViewById(R.id.imgDelete));
        waitUntil("it to go", () -> !shows(main, "New vehicles listed") && shows(main, "Live auction today"));
        tap(main, "Clear All");
        waitUntil("an empty list", () -> !shows(main, "Live auction today"));
    }

    @Test
    public void pushTokenGoesToTheServerAndAPushedMessageOpensItsScreen() throws Exception {
        int logged = StandIn.log().length();
        // The token is set before login, and the app sends it to the server once the user is
        // logged in. The wait finds that request in the log.
        pushToken("push-token-1");
        Activity main = logIn(launch(), "buyer@example.com", "Buyer@123");
        waitUntil("the device token sent", () -> StandIn.logSince(logged).contains("POST /api/update-device-token -> 200"));
        // setupService creates the service so that onMessageReceived can be called directly,
        // without the messaging platform.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // two messages shown before either is tapped (the service draws their ids: one that draws a shown one replaces it)
        while (shown(manager, "Payment reminder") == null || shown(manager, "Vehicle won") == null)
            service.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("notification", shown(manager, "Payment reminder") == null
                    ? "{\"body\":\"Your invoice is due.\",\"title\":\"Payment reminder\",\"type\":\"personalized_notification\",\"image_url\":\"\",\"content_id\":\"\"}"
                    : "{\"body\":\"You won.\",\"title\":\"Vehicle won\",\"type\":\"won_buynow_car\",\"image_url\":\"\",\"content_id\":\"\"}").build());
        // Sending the content intent of the won notification opens the Vehicles Won screen.
        shown(manager, "Vehicle won").contentIntent.send();
        Activity won = follow(main);
        waitUntil("the vehicles won", () -> shows(won, "Vehicles Won"));
        // The reminder's intent opens a new MainActivity on the notifications screen, reached here
        // from the won screen.
        shown(manager, "Payment reminder").contentIntent.send();
        Activity opened = follow(won);
        assertEquals(MainActivity.class, opened.getClass());
        waitUntil("the notifications screen", () -> shows(opened, "Notifications") && shows(opened, "Payment due"));
    }

    @Test
    public void aPushWithoutItsNotificationIsSkippedAndOneWhosePictureFailsIsShownWithoutIt() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message without the notification key shows nothing.
        service.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("type", "personalized_notification").build());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // The image URL points at a missing file on the server, yet the notification is still
        // shown.
        service.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("notification",
                "{\"body\":\"Your invoice is due.\",\"title\":\"Payment reminder\",\"type\":\"personalized_notification\",\"image_url\":\"" + StandIn.URL + "/no-such-image.png\",\"content_id\":\"\"}").build());
        assertTrue(shown(manager, "Payment reminder") != null);
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateMessageAndAForcedOneClosesOnRefusal() throws Exception {
        // post sets what the server reports as the newest version: here 36, not forced, whose OK
        // only closes the message.
        post("/__app-version", "{\"version_no\":\"36\",\"update_forcefully\":0,\"message\":\"Version 36 is out.\"}");
        launch();
        tapInDialog("Version 36 is out.", "OK");
        // Version 37 is forced, and refusing it with No finishes the main activity.
        post("/__app-version", "{\"version_no\":\"37\",\"update_forcefully\":1,\"message\":\"Version 37 is required.\"}");
        Activity main = launch();
        tapInDialog("Version 37 is required.", "No");
        assertTrue(main.isFinishing());
    }

    @Test
    public void chatWithUsStartsTheChatStandInWithTheUsersDetails() throws Exception {
        Activity main = account(logIn(launch(), "buyer@example.com", "Buyer@123"));
        tap(main, "Chat With Us");
        // The chat start ends here with a toast, but its log tag shows that the logged-in user's
        // email was passed on.
        assertEquals("Chat is not available here", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("KommunicateService").stream().anyMatch(l -> l.msg.contains("buyer@example.com")));
    }

    // -- helpers

    /** The notification shown with this title. */
    private static Notification shown(NotificationManager manager, String title) {
        // Returns the first notification whose title extra equals the title, or null if none. The
        // push loop relies on that null.
        return shadowOf(manager).getAllNotifications().stream().filter(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null);
    }

    /** The notification card that shows this title. */
    private static MaterialCardView card(Activity main, String title) {
        View view = withText(main.getWindow().getDecorView(), title);
        while (view.getId() != R.id.cardDetails) view = (View) view.getParent();
        return (MaterialCardView) view;
    }

    /**
     * Depth-first, parent before children: collects every shown, clickable ImageView under the
     * view, in tree order.
     */
    private static List<View> clickableImages(View view) {
        List<View> out = new ArrayList<>();
        if (view instanceof ImageView && view.isClickable() && view.isShown()) out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(clickableImages(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The intent that the app started last. */
    private static Intent started() {
        // Takes the next intent from the application's started-activity queue, so each call
        // consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** My account, then its profile row: My profile. */
    private static Activity profile(Activity main) throws InterruptedException {
        account(main);
        tapId(main, R.id.rlProfile);
        return main;
    }

    private static void passwords(Activity main, String current, String fresh, String confirm) {
        type(main, R.id.editCurrentPassword, current);
        type(main, R.id.editNewPassword, fresh);
        type(main, R.id.editConfirmPassword, confirm);
        tap(main.findViewById(R.id.btnSave));
    }

    /** Whether the stand-in accepts this login. */
    private static boolean logsIn(String email, String password) throws Exception {
        // The JSON is built by concatenation, so the email and password must hold no quote or
        // backslash. A reply containing status true counts as a login.
        return post("/api/front-login", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").contains("\"status\":true");
    }

    private static HttpURLConnection get(String path) throws Exception {
        // Only opens the connection. It stays a GET unless post changes the method, and nothing is
        // sent until read.
        return (HttpURLConnection) new URL(StandIn.URL + path).openConnection();
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = get(path);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body is written before read asks for the reply. getInputStream throws on an error
        // status.
        try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** Once the dialog says this, taps its button. */
    private static void tapInDialog(String says, String button) throws InterruptedException {
        waitForDialog(says);
        // Waits for the message, then taps the button text in the same dialog.
        tapInDialog(button);
    }

    private static Activity account(Activity main) {
        tab(main, R.id.myAccountFragment);
        return main;
    }

    private static void tapId(Activity activity, int id) throws InterruptedException {
        // The id's resource name labels the wait, and the view must exist and be shown before the
        // tap.
        waitUntil("view " + activity.getResources().getResourceEntryName(id), () -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        tap(activity.findViewById(id));
    }

    /** Taps the view with this text in the dialog shown last. */
    private static void tapInDialog(String text) throws InterruptedException {
        waitForDialog(text);
        // inDialog finds the text in the last dialog, and tapClickable taps it.
        tapClickable(AppDriver.inDialog(text));
    }

    /** Taps the row (the clickable view) that shows this text. */
    private static void tapRow(Activity activity, String text) throws InterruptedException {
        // Waits for the text to appear anywhere in the window before tapping it.
        waitUntil("\"" + text + "\" on screen", () -> withText(activity.getWindow().getDecorView(), text) != null);
        tapClickable(withText(activity.getWindow().getDecorView(), text));
    }

    /** Answers the activity started for a result last (a picker), as the user's choice. */
    private static void answer(Activity activity, Intent data) {
        // The next pending start-for-result request is answered with RESULT_OK and this data. The
        // main looper then idles so the app handles the result.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File png() throws Exception {
        // Each call makes a new temp file ending in .png and fills it with fixed bytes from the
        // base64 string.
        File f = File.createTempFile("photo", ".png");
        Files.write(f.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        return f;
    }
}
