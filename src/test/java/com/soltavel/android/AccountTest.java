/*
 * Robolectric tests drive the account screens through AppDriver as a user would, then check what
 * the screens and dialogs show, the request log of StandIn and what StandIn answers over HTTP. The
 * app's work replies on the main looper, so every check waits with waitUntil or waitForDialog,
 * which idle that looper until the condition holds or time runs out. Request counts are read
 * before a tap and compared after it, so a form that the app refuses is shown to send no request.
 * Some checks call StandIn directly with call, using the session the app stored in
 * PreferenceHelper, to end that session or to read back the saved user.
 */
package com.soltavel.android;

import static com.soltavel.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soltavel.android.ui.activities.ForgotPasswordActivity;
import com.soltavel.android.ui.activities.LoginActivity;
import com.soltavel.android.ui.activities.MainActivity;
import com.soltavel.android.ui.activities.OtpActivity;
import com.soltavel.android.ui.activities.RegistrationActivity;
import com.soltavel.android.ui.activities.RegistrationStep2Activity;
import com.soltavel.android.ui.activities.RegistrationStep3Activity;
import com.soltavel.android.ui.activities.WebViewActivity;
import com.soltavel.android.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Account jobs: log in, log out, forgot password, registration with OTP, session end, terms links. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before each test, so every test starts with StandIn started and reset; launch starts it
     * again on its own.
     */
    @Before
    public void server() throws Exception {
        StandIn.start();
        StandIn.reset();
    }

    @Test
    public void logInFromMyAccountShowsTheUser() throws Exception {
        // launch runs the splash delay and returns the screen that the splash starts, with the
        // tabs the later calls select.
        Activity main = launch();
        logIn(main, "buyer@example.com", "Buyer@123");
        // Both the name and the number must show, since the screen may show one before the other
        // while the user details load.
        waitUntil("My account to show the user", () -> shows(main, "Ahmed Buyer") && shows(main, "100101"));
        assertFalse(main.findViewById(R.id.btnLogin).isShown());
        assertTrue(main.findViewById(R.id.tvLogout).isShown());
    }

    @Test
    public void logInFromTheLoginPopupOfTheWalletTab() throws Exception {
        Activity main = launch();
        tab(main, R.id.walletFragment);
        // With no one logged in, the wallet tab shows a popup whose Login button starts the login
        // screen that follow then picks up.
        tapInDialog("Login");
        Activity login = follow(main);
        assertEquals(LoginActivity.class, login.getClass());
        type(login, R.id.editEmailAddress, "bidder@example.com");
        type(login, R.id.editPassword, "Bidder@123");
        tap(login.findViewById(R.id.btnLogin));
        // The login screen finishes itself once the reply is handled; back then destroys it and
        // resumes the main screen, as returning to it would.
        waitUntil("the login to finish", login::isFinishing);
        back(login, main);
        tab(main, R.id.myAccountFragment);
        waitUntil("My account to show the user", () -> shows(main, "Sara Bidder") && shows(main, "100102"));
    }

    @Test
    public void logInRefusesAnEmptyIdAndShowsTheServersMessageForAWrongPassword() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.editPassword, "Buyer@123");
        // A baseline count rather than zero, since the log outlives a reset and may hold earlier
        // tests' requests.
        int calls = StandIn.count("POST /api/front-login");
        tap(login.findViewById(R.id.btnLogin));
        waitForDialog("Please enter buyer id");
        assertEquals(calls, StandIn.count("POST /api/front-login"));
        tapInDialog("OK");

        // The same screen is reused after the first dialog is closed, now with an id filled in and
        // a password the server refuses.
        type(login, R.id.editEmailAddress, "buyer@example.com");
        type(login, R.id.editPassword, "wrong-password");
        tap(login.findViewById(R.id.btnLogin));
        waitForDialog("Wrong email/buyer ID or password.");
        assertFalse(login.isFinishing());
        assertFalse(PreferenceHelper.INSTANCE.isLogin());
    }

    @Test
    public void logOutFromMyAccount() throws Exception {
        Activity main = launch();
        logIn(main, "buyer@example.com", "Buyer@123");
        waitUntil("the logout row", () -> main.findViewById(R.id.tvLogout).isShown());
        // Read before logging out, while the stored login info still holds the token that the
        // check below sends.
        String token = token();
        tap(main.findViewById(R.id.tvLogout));
        waitForDialog("Are you sure you want to log out?");
        tapInDialog("Yes");
        waitUntil("the logged-out My account", () -> main.findViewById(R.id.btnLogin).isShown());
        assertFalse(shows(main, "Ahmed Buyer"));
        assertFalse(PreferenceHelper.INSTANCE.isLogin());
        // the server ended the session: its token is refused
        assertEquals(401, ((java.net.HttpURLConnection) new java.net.URL(StandIn.URL + "/api/get-user-details/u1/" + token).openConnection()).getResponseCode());
        // lastIndexOf finds this test's logout in a log that may hold earlier ones, and indexOf
        // from that point requires update-device-id to come after it.
        waitUntil("logout, then update-device-id, on the stand-in", () -> {
            String log = StandIn.log();
            int logout = log.lastIndexOf("POST /api/logout -> 200");
            return logout >= 0 && log.indexOf("POST /api/update-device-id", logout) > logout;
        });
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() throws Exception {
        Activity login = loginScreen();
        tap(login.findViewById(R.id.tvForgotPassword));
        Activity forgot = follow(login);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        type(forgot, R.id.editEmailAddress, "buyer@example.com");
        tap(forgot.findViewById(R.id.btnLogin));
        waitForDialog("A password reset link was sent to buyer@example.com.");
    }

    @Test
    public void forgotPasswordRefusesAMalformedEmailAndShowsAnUnknownOnesMessage() throws Exception {
        Activity login = loginScreen();
        tap(login.findViewById(R.id.tvForgotPassword));
        Activity forgot = follow(login);
        type(forgot, R.id.editEmailAddress, "buyer@example");
        int calls = StandIn.count("POST /api/forgot-password");
        tap(forgot.findViewById(R.id.btnLogin));
        waitForDialog("Please enter valid email");
        assertEquals(calls, StandIn.count("POST /api/forgot-password"));
        tapInDialog("OK");
        type(forgot, R.id.editEmailAddress, "nobody@example.com");
        tap(forgot.findViewById(R.id.btnLogin));
        waitForDialog("No account has this email address.");
    }

    @Test
    public void registrationWithOtpThenTheNewUserLogsIn() throws Exception {
        Activity main = launch();
        tab(main, R.id.myAccountFragment);
        waitUntil("My account's register link", () -> main.findViewById(R.id.tvRegisterNow).isShown());
        tap(main.findViewById(R.id.tvRegisterNow));
        Activity step1 = follow(main);
        assertEquals(RegistrationActivity.class, step1.getClass());
        type(step1, R.id.editFirstName, "Nadia");
        type(step1, R.id.editLastName, "Newbuyer");
        type(step1, R.id.editEmailAddress, "nadia@example.com");
        type(step1, R.id.editPhoneNumber, "+971501112233");
        type(step1, R.id.editPassword, "Nadia@1234");
        type(step1, R.id.editConfirmPassword, "Nadia@1234");
        pick(step1, R.id.spnCountry, "Jordan");
        tap(step1.findViewById(R.id.btnRegister));
        waitForDialog("Registration saved. Please verify the OTP.");
        tapInDialog("OK");
        Activity otp = follow(step1);
        assertEquals(OtpActivity.class, otp.getClass());

        // Matches StandIn's log line for this email's registration and captures its four-digit
        // code.
        Matcher found = Pattern.compile("OTP for user \\S+: (\\d{4}) \\(registration of nadia@example.com").matcher(StandIn.log());
        // With no match, code stays null and the test fails inside typeOtp.
        String code = null;
        while (found.find()) code = found.group(1); // the last one: the log outlives a reset
        // The wrong code always differs from the real one: a real code of 1111 gives 2222, any
        // other gives 1111.
        String wrong = "1111".equals(code) ? "2222" : "1111";
        typeOtp(otp, wrong);
        tap(otp.findViewById(R.id.btnNext));
        waitForDialog("Wrong code.");
        tapInDialog("OK");
        typeOtp(otp, code);
        tap(otp.findViewById(R.id.btnNext));
        // The OTP check replies before the next screen starts, and follow would return the OTP
        // screen itself if nothing had started yet.
        Activity step2 = followWhenStarted(otp);
        assertEquals(RegistrationStep2Activity.class, step2.getClass());
        pick(step2, R.id.spnCountry, "United Arab Emirates");
        type(step2, R.id.editResidenceState, "Dubai");
        tap(step2.findViewById(R.id.btnNext));
        Activity step3 = follow(step2);
        assertEquals(RegistrationStep3Activity.class, step3.getClass());
        type(step3, R.id.editIdNumber, "784-1999-7654321-1");
        pick(step3, R.id.spnCountry, "United Arab Emirates");
        tap(step3.findViewById(R.id.editExpirationDate));
        // Tapping the expiry field is expected to open a date picker; any other latest dialog
        // fails this cast.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 0 is January, so the expiry saved below reads as five years on, then -01-31.
        date.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 5, 0, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's date listener run before the form is sent.
        idle();
        pickDocument(step3);
        tap(step3.findViewById(R.id.btnComplete));
        waitForDialog("Registration complete. Your buyer ID is 100106.");
        tapInDialog("OK");
        Activity login = follow(step3);
        assertEquals(LoginActivity.class, login.getClass());
        type(login, R.id.editEmailAddress, "nadia@example.com");
        type(login, R.id.editPassword, "Nadia@1234");
        tap(login.findViewById(R.id.btnLogin));
        waitUntil("the login to finish", login::isFinishing);
        Activity home = follow(login);
        assertEquals(MainActivity.class, home.getClass());
        tab(home, R.id.myAccountFragment);
        waitUntil("My account to show the new user", () -> shows(home, "Nadia Newbuyer") && shows(home, "100106"));
        // the stand-in holds the dates as entered: the prefilled birth date and the picked expiry
        com.google.gson.JsonObject user = call("GET", "get-user-details/" + session("_id") + "/" + session("token"), null).getAsJsonObject("user");
        // LocalDate.toString gives the ISO form year-month-day, the form StandIn is expected to
        // hold.
        assertEquals(java.time.LocalDate.now().minusYears(18).toString(), user.get("dob").getAsString());
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) + 5) + "-01-31", user.get("id_expiration").getAsString());
    }

    @Test
    public void anEndedSessionLogsTheUserOutAndShowsTheUnauthorizedDialog() throws Exception {
        Activity main = launch();
        logIn(main, "buyer@example.com", "Buyer@123");
        // The app still holds the token, so the next call it makes gets refused and should log the
        // user out.
        endSessionOnTheServer();
        tab(main, R.id.walletFragment);
        waitForDialog("Your session has expired. Please log in again.");
        assertFalse(PreferenceHelper.INSTANCE.isLogin());
        tapInDialog("Cancel");
        tab(main, R.id.myAccountFragment);
        waitUntil("the logged-out My account", () -> main.findViewById(R.id.btnLogin).isShown());

        // the same from an activity's call: a dashboard heart
        logIn(main, "buyer@example.com", "Buyer@123");
        endSessionOnTheServer();
        tap(main.findViewById(R.id.fabDashboard));
        // firstShown skips hidden subtrees, so the heart found is one that is on screen, which
        // findViewById does not promise.
        waitUntil("a heart on the dashboard", () -> firstShown(main.getWindow().getDecorView(), R.id.imgWishList) != null);
        tap(firstShown(main.getWindow().getDecorView(), R.id.imgWishList));
        waitForDialog("Your session has expired. Please log in again.");
        assertFalse(PreferenceHelper.INSTANCE.isLogin());
        tapInDialog("Login");
        // The dialog's Login button starts the login screen from the main one.
        assertEquals(LoginActivity.class, follow(main).getClass());
    }

    @Test
    public void registrationRefusesAMissingNationalityAndShowsTheServersMessage() throws Exception {
        Activity login = loginScreen();
        tap(login.findViewById(R.id.tvRegisterNow));
        Activity step1 = follow(login);
        type(step1, R.id.editFirstName, "Ahmed");
        type(step1, R.id.editLastName, "Again");
        type(step1, R.id.editEmailAddress, "buyer@example.com");
        type(step1, R.id.editPhoneNumber, "+971501119999");
        type(step1, R.id.editPassword, "Ahmed@1234");
        type(step1, R.id.editConfirmPassword, "Ahmed@1234");
        // Waits for the nationality list so the tap tests an unselected nationality, not a list
        // still loading.
        waitUntil("the nationality list", () -> ((android.widget.Spinner) step1.findViewById(R.id.spnCountry)).getAdapter() != null);
        int calls = StandIn.count("POST /api/new-user-lead");
        tap(step1.findViewById(R.id.btnRegister));
        waitForDialog("Please select nationality");
        assertEquals(calls, StandIn.count("POST /api/new-user-lead"));
        tapInDialog("OK");
        // The email belongs to an existing buyer, so once the form passes the app's checks the
        // server's refusal message shows.
        pick(step1, R.id.spnCountry, "Oman");
        tap(step1.findViewById(R.id.btnRegister));
        waitForDialog("This email is already registered.");
    }

    @Test
    public void termsAndPrivacyLinksOpenTheCmsPages() throws Exception {
        Activity login = loginScreen();
        tapLink(login, "Terms and Conditions");
        Activity terms = follow(login);
        assertEquals(WebViewActivity.class, terms.getClass());
        // The page's HTML is loaded through loadDataWithBaseURL, so the check reads the data of
        // that last call.
        org.robolectric.shadows.ShadowWebView page = shadowOf((android.webkit.WebView) terms.findViewById(R.id.webView));
        waitUntil("the terms page", () -> page.getLastLoadDataWithBaseURL() != null && page.getLastLoadDataWithBaseURL().data.contains("Bids are binding"));
        assertTrue(shows(terms, "Terms & Conditions"));
        back(terms, login);
        tap(login.findViewById(R.id.tvRegisterNow));
        Activity registration = follow(login);
        tapLink(registration, "Privacy Policy");
        // peek leaves the started intent in place; only its target and the page extra are checked,
        // and no web screen is built for it.
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy-policy", privacy.getStringExtra("webview_api_page"));
    }

    /** The app is closed between tests: its dialogs go with it. */
    @org.junit.After
    public void closeDialogs() {
        // Only dialogs still showing are dismissed; the list can hold ones already closed.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
    }

    // -- helpers

    private static Activity loginScreen() throws Exception {
        // Starts from a fresh launch and reaches the login screen through My account, the same way
        // logIn does.
        Activity main = launch();
        tab(main, R.id.myAccountFragment);
        waitUntil("My account's login button", () -> main.findViewById(R.id.btnLogin) != null && main.findViewById(R.id.btnLogin).isShown());
        tap(main.findViewById(R.id.btnLogin));
        return follow(main);
    }

    /** Follows once the current activity has started another one (a reply may come first). */
    private static Activity followWhenStarted(Activity current) throws Exception {
        // peek rather than get, so that follow still finds the intent and starts that screen.
        waitUntil("the next screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        return follow(current);
    }

    /**
     * Depth-first over the view tree; a view that is not shown returns null at once, so nothing
     * inside a hidden parent is found.
     */
    private static View firstShown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Runs the main looper's due tasks without moving the clock forward.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the text in any showing dialog, so a loading dialog over it does not get tapped in
     * its place.
     */
    private static void tapInDialog(String text) throws Exception {
        waitUntil("\"" + text + "\" in a dialog", () -> AppDriver.inDialog(text) != null);
        tap(AppDriver.inDialog(text));
    }

    /**
     * Items match on String.valueOf, so each item's toString must equal the shown name exactly.
     */
    private static void pick(Activity activity, int spinnerId, String item) throws Exception {
        android.widget.Spinner spinner = activity.findViewById(spinnerId);
        waitUntil("the list of " + item, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (item.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                // setSelection alone does not run the selection listener until the looper idles.
                spinner.setSelection(i);
                idle();
                return;
            }
        // Reached only when no item matched, after the list has loaded.
        throw new AssertionError(item + " is not in the list");
    }

    /**
     * Gives each child box one character: for code 1234 the boxes get 1, 2, 3 and 4; a code
     * shorter than the number of boxes throws.
     */
    private static void typeOtp(Activity otp, String code) {
        ViewGroup boxes = otp.findViewById(R.id.otpView);
        for (int i = 0; i < boxes.getChildCount(); i++) ((EditText) boxes.getChildAt(i)).setText(String.valueOf(code.charAt(i)));
    }

    /** The card opens the image picker; the gallery returns a picture of an ID document. */
    private static void pickDocument(Activity step3) throws Exception {
        // Granted beforehand so that the app's permission check passes without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(step3.findViewById(R.id.cardUploadDocument));
        // The picker is a DialogFragment tagged SimpleDialog, found through the activity's
        // fragment manager.
        waitUntil("the picker", () -> ((androidx.fragment.app.FragmentActivity) step3).getSupportFragmentManager().findFragmentByTag("SimpleDialog") != null);
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) step3).getSupportFragmentManager().findFragmentByTag("SimpleDialog");
        tap(picker.getDialog().findViewById(R.id.lytGallery));
        // Takes the intent the gallery row started for a result; receiveResult below answers that
        // same intent.
        Intent asked = shadowOf(step3).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // A file in the app's cache dir, so the returned Uri points at a file that exists; its
        // name is what the screen must show.
        File picture = new File(step3.getCacheDir(), "emirates-id.png");
        Files.write(picture.toPath(), new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        // RESULT_OK with the file's Uri as data, as a gallery's reply carries it.
        shadowOf(step3).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        waitUntil("the picked document", () -> shows(step3, "emirates-id.png"));
    }

    /**
     * The links are ClickableSpans inside one TextView, so a click on the view would not choose a
     * link.
     */
    private static void tapLink(Activity activity, String link) throws Exception {
        TextView text = activity.findViewById(R.id.tvTermsAndPrivacy);
        Spanned spanned = (Spanned) text.getText();
        // The span is looked up over exactly the range where the link's text sits.
        int at = spanned.toString().indexOf(link);
        ClickableSpan[] spans = spanned.getSpans(at, at + link.length(), ClickableSpan.class);
        // Exactly one span must cover that text, so overlapping or missing links fail here.
        assertEquals(1, spans.length);
        spans[0].onClick(text);
        idle();
    }

    /** The server ends the stored session (as a logout from elsewhere would). */
    private static void endSessionOnTheServer() throws Exception {
        // Sends the stored user id and token as a form; the reply's status must be true for the
        // session to count as ended.
        assertTrue(call("POST", "logout", "user_id=" + session("_id") + "&token=" + session("token")).get("status").getAsBoolean());
    }

    /** A field of the session that the app stored at login. */
    private static String session(String field) {
        // The login info is stored as a JSON object string; the field is read as a string.
        return com.google.gson.JsonParser.parseString(PreferenceHelper.INSTANCE.getLoginInfo()).getAsJsonObject().get(field).getAsString();
    }

    /**
     * A bare HTTP call to StandIn's api path; form is sent as is, so its values must already be
     * safe in a form body.
     */
    private static com.google.gson.JsonObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIn.URL + "/api/" + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // try-with-resources closes the body stream once written, before the reply is read.
            try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        // HttpURLConnection throws on an error status here, so only a successful reply is parsed.
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
