/*
 * Robolectric tests that drive the wallet tab of the app as the seeded buyer against StandIn. They
 * check balances, bid status lists, approval offers, invoice and booking payments, transporter
 * requests, the PDF viewer, Excel exports, histories, paging, statements and top-ups. Each test
 * starts from wallet(), which launches the app, logs in and selects the wallet tab. The asserted
 * figures are the seeded ones, so the tests depend on the reset before each test. Helpers below
 * the tests find rows, dialogs, page images and exported sheets, and fill the top-up form and
 * receipt picker shared by the two top-up tests.
 */
package com.soltavel.android;

import static com.soltavel.android.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rajat.pdfviewer.PdfViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a tall phone: a few list rows at once
public class WalletTest {

    /**
     * Runs before every test: start, then reset. The log slice in aDepositTopUpNeedsAnAmount
     * searches for the last "[reset]" entry, so it depends on this reset being logged first.
     */
    @Before
    public void server() throws Exception {
        StandIn.start();
        StandIn.reset();
    }

    /** Logged in as the seeded buyer, on the wallet tab. */
    private static Activity wallet() throws Exception {
        // The credentials are those of the seeded buyer whose figures every test asserts.
        Activity main = logIn(launch(), "buyer@example.com", "Buyer@123");
        tab(main, R.id.walletFragment);
        return main;
    }

    @Test
    public void walletShowsTheBuyersBalances() throws Exception {
        Activity main = wallet();
        // deposit 10,000, credit 100,000, online 150,000, due 14,200 (invoice 24001)
        waitUntil("the balances", () -> shows(main, "AED 150,000") && shows(main, "AED 14,200"));
        // Limits and deposit are checked after the balances, since the first wait already shows
        // the wallet has loaded.
        waitUntil("deposit and limits", () -> shows(main, "AED 10,000") && shows(main, "AED 100,000") && shows(main, "Max Bid Limit: AED 100,000"));
    }

    @Test
    public void bidStatusListsShowTheBuyersVehicles() throws Exception {
        Activity main = wallet();
        // Each pair is a list title and one vehicle that list must show for this buyer.
        String[][] lists = {
                {"Booked Vehicles", "Ford F-150 2024"}, {"Winning Prebids", "Mercedes-Benz GLE 2021"},
                {"Not Winning Prebids", "Toyota Camry 2019"}, {"Vehicles Won", "Toyota Corolla 2018"},
                {"Vehicles Lost", "Ford Mustang 2017"}, {"Vehicles On Approval", "Mercedes-Benz GLE 2018"}};
        for (String[] list : lists) {
            // After going back, the folded section may already be open. withText returns null only
            // when the title is not on screen, and only then is "Bids Status" tapped to unfold it
            // again.
            if (withText(main.getWindow().getDecorView(), list[0]) == null) tap(main, "Bids Status");
            tap(main, list[0]);
            waitUntil(list[0] + " listing " + list[1], () -> shows(main, list[1]));
            // Back returns to the wallet, so the next list starts from the same screen.
            tap(main.findViewById(R.id.imgBack));
        }
        // the search narrows the won vehicles to the typed one
        tap(main, "Vehicles Won");
        // Both vehicles are seen first, so the later absence of the Corolla comes from the search
        // and not from a list still loading.
        waitUntil("both won vehicles", () -> shows(main, "Toyota Corolla 2018") && shows(main, "Nissan Altima 2019"));
        main.findViewById(R.id.editSearch).requestFocus();
        type(main, R.id.editSearch, "Altima");
        // The icon is looked up inside layoutSearch so the tap goes to that search bar's icon.
        tap(main.findViewById(R.id.layoutSearch).findViewById(R.id.imgSearch));
        // The check has both sides, so a search that changes nothing fails it.
        waitUntil("only the Altima", () -> shows(main, "Nissan Altima 2019") && !shows(main, "Toyota Corolla 2018"));
    }

    /** The wallet's list of that name, opened from its folded section. */
    private static void openList(Activity main, String section, String list) throws Exception {
        tap(main, section);
        tap(main, list);
    }

    @Test
    public void acceptingTheApprovalPriceMakesTheVehicleWon() throws Exception {
        Activity main = wallet();
        // Opening the approval list needs the section tap first, which openList does in that
        // order.
        openList(main, "Bids Status", "Vehicles On Approval");
        waitUntil("the vehicle on approval", () -> shows(main, "Mercedes-Benz GLE 2018") && shows(main, "AED 50,000"));
        tap(main, "Accept");
        // Accepting takes the vehicle out of the approval list. The next steps find it among the
        // won ones.
        waitUntil("the list without it", () -> !shows(main, "Mercedes-Benz GLE 2018"));
        tap(main.findViewById(R.id.imgBack));
        tap(main, "Vehicles Won");
        waitUntil("the vehicle among the won ones", () -> shows(main, "Mercedes-Benz GLE 2018"));
    }

    @Test
    public void aCounterPriceMustBeAboveTheSoldPrice() throws Exception {
        Activity main = wallet();
        openList(main, "Bids Status", "Vehicles On Approval");
        waitUntil("the vehicle on approval", () -> shows(main, "Mercedes-Benz GLE 2018"));
        // findViewById returns the first imgEdit inside the list, which is the edit icon of the
        // first shown row.
        tap(main.findViewById(R.id.recyclerViewVehicles).findViewById(R.id.imgEdit));
        // The latest dialog is the price editor just opened. It stays open across the error
        // dialogs below and is reused for each try.
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.editPrice)).setText("47000"); // the sold price
        // 47000 equals the sold price, and that is rejected: the new price must be strictly
        // higher.
        tap(price.findViewById(R.id.btnEdit));
        waitForDialog("Your price must be higher than the sold price");
        tapInDialog(R.id.btnOk);
        ((EditText) price.findViewById(R.id.editPrice)).setText("."); // not a number
        // A lone "." is not a number and gets the same message as a too-low price.
        tap(price.findViewById(R.id.btnEdit));
        waitForDialog("Your price must be higher than the sold price");
        ((EditText) price.findViewById(R.id.editPrice)).setText("49000");
        tap(price.findViewById(R.id.btnEdit));
        // 49000 is accepted, and the row then shows the pending state with the new price.
        waitUntil("the offer pending approval", () -> shows(main, "Approval Pending") && shows(main, "AED 49,000"));
    }

    /** The shown list's row at this position. */
    private static View row(Activity main, int position) {
        // getChildAt counts attached child views, not adapter positions. With the tall screen and
        // few rows, position 0 is the first row.
        return ((ViewGroup) main.findViewById(R.id.recyclerViewVehicles)).getChildAt(position);
    }

    /** Taps the view of this id in the dialog shown last. */
    private static void tapInDialog(int id) {
        tap(AppDriver.inDialog(id));
    }

    @Test
    public void payingAnInvoiceFromTheOnlineBalanceChangesTheWallet() throws Exception {
        Activity main = wallet();
        waitUntil("the balances", () -> shows(main, "AED 150,000") && shows(main, "AED 14,200"));
        openList(main, "Payment", "Payment Due");
        waitUntil("the invoice due", () -> shows(main, "2018 Toyota Corolla"));
        // Tapping the invoice row opens its pay dialog with the amount due.
        tap(row(main, 0));
        waitForDialog("Pay AED 14,200");
        tapInDialog(R.id.btnPay);
        waitForDialog("Pay AED 14,200 from your online account balance?");
        tapInDialog(R.id.btnYes);
        waitUntil("the paid invoice gone", () -> !shows(main, "2018 Toyota Corolla"));
        tap(main.findViewById(R.id.imgBack));
        // The online balance drops from 150,000 by 14,200 to 135,800, and the amount due falls to
        // 0.
        waitUntil("the new balances", () -> shows(main, "AED 135,800") && shows(main, "AED 0"));
    }

    @Test
    public void aTransporterIsRequestedForTheSelectedVehicles() throws Exception {
        Activity main = wallet();
        // The count is taken before opening, so the two loads are counted from here whatever
        // earlier calls were made.
        int loads = StandIn.count("unpaid-invoices");
        openList(main, "Payment", "Payment Due");
        // the list loads twice; a reply that came after the tap would drop the selection
        waitUntil("both loads of the list", () -> StandIn.count("unpaid-invoices") >= loads + 2);
        // Seeing both requests does not mean both replies have been bound to the rows. The pause
        // lets the second one land before the selection is made.
        Thread.sleep(300);
        waitUntil("the invoice waiting for a transporter", () -> shows(main, "Transporter Status: Pending"));
        // Selects the first invoice with its own select icon, then sends the selection.
        tap(row(main, 0).findViewById(R.id.imgSelect));
        tap(main.findViewById(R.id.tvSendTransporter));
        waitForDialog("Send the selected vehicles to the transporter?");
        tapInDialog(R.id.btnYes);
        waitUntil("the transporter requested", () -> shows(main, "Transporter Status: Requested"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the page is drawn for real
    public void theInvoiceOpensInThePdfViewer() throws Exception {
        Activity main = wallet();
        openList(main, "Payment", "Payment Due");
        waitUntil("the invoice due", () -> shows(main, "2018 Toyota Corolla"));
        tap(row(main, 0));
        waitForDialog("24001");
        startedBefore();
        // Tapping the invoice number in the dialog asks to start the viewer. The wait below checks
        // for that started activity.
        tap(AppDriver.inDialog("24001"));
        waitUntil("the PDF viewer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity viewer = follow(main);
        assertEquals(PdfViewerActivity.class, viewer.getClass());
        // The viewer gets its PDF by URL in the "pdf_file_url" extra. Fetching it checks the
        // served document before checking the drawing.
        String pdf = fetch(viewer.getIntent().getStringExtra("pdf_file_url"));
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("INVOICE 24001") && pdf.contains("Balance due: AED 14,200"));
        // The wait also ends on "Cannot show", so a failed render stops waiting at once. The
        // assertion below then reports the viewer's texts.
        waitUntil("the invoice's page", () -> page(viewer.getWindow().getDecorView()) != null || shows(viewer, "Cannot show"));
        Bitmap page = page(viewer.getWindow().getDecorView());
        assertTrue(texts(viewer).toString(), page != null && inked(page));
    }

    /** The first page image that the view shows. */
    private static Bitmap page(View view) {
        // Depth first: an ImageView holding a BitmapDrawable returns its bitmap, otherwise each
        // child is searched in order. Null means no page image anywhere in the tree.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)
            return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Bitmap found = page(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the page has dark pixels (its text) on the white. */
    private static boolean inked(Bitmap page) {
        // Every second pixel in both directions is sampled, a quarter of the page. A red channel
        // under 128 counts as dark, so a white page (255) gives false and black text (0) gives
        // true.
        for (int y = 0; y < page.getHeight(); y += 2)
            for (int x = 0; x < page.getWidth(); x += 2)
                if (Color.red(page.getPixel(x, y)) < 128) return true;
        return false;
    }

    @Test
    public void theExcelExportIsDownloaded() throws Exception {
        Activity main = wallet();
        openList(main, "Payment", "Payment Due");
        waitUntil("the invoice due", () -> shows(main, "2018 Toyota Corolla"));
        // Robolectric's shadow of the download manager records each enqueued request, which lets
        // the test read its URL.
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        startedBefore();
        tap(main.findViewById(R.id.imgExportExcel));
        // Exactly one request: one tap on the export gives one download.
        waitUntil("the download", () -> shadowOf(dm).getRequestCount() == 1);
        String url = shadowOf(shadowOf(dm).getRequest(0)).getUri().toString();
        // The export also starts a viewer for the same URL with the Excel type, and
        // getNextStartedActivity returns that intent.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(url, view.getDataString()); // and shown by a viewer
        assertEquals("application/vnd.ms-excel", view.getType());
        String sheet = fetch(url);
        assertTrue(sheet, sheet.contains("Workbook") && sheet.contains("24001") && sheet.contains("2018 Toyota Corolla"));
    }

    /** The body that the stand-in serves at this URL. */
    private static String fetch(String url) throws Exception {
        // Try-with-resources closes the stream. ISO-8859-1 maps each byte to one character, so
        // binary content such as a PDF decodes without errors.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void paymentHistoryListsThePaidInvoicesAndTheirTransactions() throws Exception {
        Activity main = wallet();
        openList(main, "Payment", "Payment History");
        waitUntil("the paid invoice", () -> shows(main, "2019 Nissan Altima") && shows(main, "AED 19,300"));
        // The booking's F-150 payment belongs to the booked history, not this one, and the wait
        // above already shows the list has loaded.
        assertTrue(!shows(main, "2024 Ford F-150")); // a booking's payment: the booked history's
        tap(main, "Transaction View");
        waitUntil("its transaction", () -> shows(main, "Particulars: Payment for invoice 24002 (2019 Nissan Altima)"));
        assertTrue(exportedSheet(main).contains("Payment for invoice 24002"));
    }

    @Test
    public void bookedPaymentHistoryListsTheBookingsPayments() throws Exception {
        Activity main = wallet();
        openList(main, "Payment", "Booked Payment History");
        waitUntil("the booking's invoice", () -> shows(main, "2024 Ford F-150") && shows(main, "AED 16,000"));
        // The Altima invoice belongs to the plain payment history, so it must not appear here.
        assertTrue(!shows(main, "2019 Nissan Altima"));
        tap(main, "Transaction View");
        waitUntil("its transaction", () -> shows(main, "Particulars: Payment for invoice 24003 (2024 Ford F-150)"));
        String sheet = exportedSheet(main);
        assertTrue(sheet, sheet.contains("Payment for invoice 24003") && !sheet.contains("24002"));
    }

    /** Taps the toolbar's Excel export; the sheet at the URL that is then downloaded. */
    private static String exportedSheet(Activity main) throws Exception {
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The count before the tap makes this work after earlier exports. With before = 0 it waits
        // for 1 request and reads request 0, the new one.
        int before = shadowOf(dm).getRequestCount();
        tap(main.findViewById(R.id.imgExportExcel));
        waitUntil("the download", () -> shadowOf(dm).getRequestCount() == before + 1);
        return fetch(shadowOf(shadowOf(dm).getRequest(before)).getUri().toString());
    }

    @Test
    public void aBookedVehiclesDueIsPaidFromTheOnlineBalance() throws Exception {
        Activity main = wallet();
        openList(main, "Payment", "Booked Vehicle Due");
        waitUntil("the booking's due", () -> shows(main, "2024 Ford F-150") && shows(main, "AED 150,000"));
        // The pay button shows 144,000, which is the amount the dialog and the new balance use.
        tap(main, "Pay AED 144,000");
        waitForDialog("Pay AED 144,000 from your online account balance?");
        // The confirmation must offer both choices before Yes is tapped.
        assertTrue(dialogTexts().containsAll(List.of("Cancel", "Yes")));
        tapInDialog(R.id.btnYes);
        waitUntil("the paid booking gone", () -> !shows(main, "2024 Ford F-150"));
        tap(main.findViewById(R.id.imgBack));
        // 150,000 less the 144,000 paid leaves 6,000 online.
        waitUntil("the online balance less the payment", () -> shows(main, "AED 6,000"));
    }

    @Test
    public void bookedVehiclesDueLoadTheirSecondPageOnScroll() throws Exception {
        Activity main = wallet();
        // 25 more bookings, as the buyer would make them on the website: 26 due, one on page 2
        com.google.gson.JsonObject user = com.google.gson.JsonParser.parseString(com.soltavel.android.utils.PreferenceHelper.INSTANCE.getLoginInfo()).getAsJsonObject();
        // StandIn returns 25 vehicle ids starting at v130. Each one is booked through the booking
        // endpoint, and its status must be true.
        for (com.google.gson.JsonElement id : StandIn.post("/__vehicles", "from=v130&count=25").getAsJsonArray("vehicles"))
            assertTrue(StandIn.post("/api/app-vehicle-booking", "id=" + id.getAsString() + "&user_id=" + user.get("_id").getAsString() + "&token=" + user.get("token").getAsString()).get("status").getAsBoolean());
        openList(main, "Payment", "Booked Vehicle Due");
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.recyclerViewVehicles);
        // The first page is complete once at least 25 rows are bound.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() >= 25);
        // The scroll is repeated, moving up then back to the end, until the adapter grows past 25.
        advanceUntil("the second page on scrolling to the end", () -> {
            list.scrollBy(0, -200); // up a little and down to the end again, as a user would until it loads
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() > 25;
        });
        // Exactly 26: the second page adds the one remaining booking and repeats none of the first
        // 25.
        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void depositAndOnlineStatementsListTheirEntries() throws Exception {
        Activity main = wallet();
        openList(main, "Payment", "Deposit Account");
        waitUntil("the deposit statement", () -> shows(main, "DP-1001") && shows(main, "Bank Transfer"));
        // The spinner positions follow the comments here: 0 is the last 30 days, 1 the last 60.
        pickDateRange(main, 0); // Last 30 days: the 40 days old deposit goes
        waitUntil("no deposit in the last 30 days", () -> !shows(main, "DP-1001"));
        pickDateRange(main, 1); // Last 60 days
        waitUntil("the deposit back", () -> shows(main, "DP-1001"));
        tap(main.findViewById(R.id.imgBack));
        tap(main, "Online Account");
        // The online statement is reached from the wallet's own entry, after back closes the
        // deposit list.
        waitUntil("the online statement, newest first", () -> shows(main, "OA-2003") && shows(main, "Invoice 24003") && shows(main, "Withdrawal Amount"));
    }

    /** Picks this item of the list's date range spinner, as from its drop-down. */
    private static void pickDateRange(Activity main, int position) {
        ((Spinner) main.findViewById(R.id.spnDateRange)).setSelection(position);
        // Idling the main looper runs the work the selection posts, so the reload starts before
        // the caller's wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTopUpOfTheOnlineAccountIsCreditedAndListed() throws Exception {
        Activity main = wallet();
        waitUntil("the online balance", () -> shows(main, "AED 150,000"));
        tap(main, "Top Up Your Online Account");
        // Fills the online top-up form, then attaches a receipt before submitting.
        fillTopUp(main, "Emirates NBD", "25000", "RM-7781");
        pickReceipt(main);
        tap(main.findViewById(R.id.btnSubmit));
        waitForDialog("AED 25,000 has been added to your online account.");
        tapInDialog(R.id.btnOk);
        // 150,000 plus the 25,000 top-up gives 175,000.
        waitUntil("the wallet's new online balance", () -> shows(main, "AED 175,000"));
        openList(main, "Payment", "Online Account");
        waitUntil("the top-up in the statement", () -> shows(main, "RM-7781") && shows(main, "Bank Transfer (Emirates NBD)"));
    }

    @Test
    public void aDepositTopUpNeedsAnAmount() throws Exception {
        Activity main = wallet();
        openList(main, "Payment", "Deposit Account");
        waitUntil("the deposit statement", () -> shows(main, "DP-1001"));
        // The add button on the deposit statement opens the deposit top-up form.
        tap(main.findViewById(R.id.fabAdd));
        waitUntil("the deposit top-up", () -> shows(main, "Top Up Your Deposit Account"));
        // An empty amount with the other fields filled must be refused before anything is sent.
        fillTopUp(main, "Emirates NBD", "", "RM-7782");
        pickReceipt(main);
        tap(main.findViewById(R.id.btnSubmit));
        waitForDialog("Please Enter Amount");
        // Only calls logged after the last reset marker count, which means only this test's calls.
        String calls = StandIn.log().substring(StandIn.log().lastIndexOf("[reset]"));
        assertTrue(calls, !calls.contains("master-image-upload") && !calls.contains("deposit-details")); // nothing sent
        tapInDialog(R.id.btnOk);
        // Only the amount is retyped. Bank, remittance number and receipt stay from the first try.
        type(main, R.id.editAmount, "5000");
        tap(main.findViewById(R.id.btnSubmit));
        waitForDialog("AED 5,000 has been added to your deposit.");
        tapInDialog(R.id.btnOk);
        waitUntil("the statement listing it", () -> shows(main, "RM-7782"));
        tap(main.findViewById(R.id.imgBack));
        // The deposit grows from 10,000 by 5,000 to 15,000.
        waitUntil("the wallet's new deposit", () -> shows(main, "AED 15,000"));
    }

    /**
     * Types each value into its field. An empty string leaves that field blank.
     */
    private static void fillTopUp(Activity main, String bank, String amount, String remittanceNo) {
        type(main, R.id.editBankName, bank);
        type(main, R.id.editAmount, amount);
        type(main, R.id.editRemittanceNo, remittanceNo);
    }

    /** The receipt card opens the image picker; the gallery returns a picture of the receipt. */
    private static void pickReceipt(Activity main) throws Exception {
        // The permission is granted first, so tapping the card opens the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(main.findViewById(R.id.cardUploadReceipt));
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        // The picker is a dialog fragment tagged "SimpleDialog", and its gallery option is tapped.
        waitUntil("the picker", () -> fm.findFragmentByTag("SimpleDialog") != null);
        tap(((DialogFragment) fm.findFragmentByTag("SimpleDialog")).getDialog().findViewById(R.id.lytGallery));
        // The intent started for a result is kept, so the result below is delivered to that same
        // request.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        // A small file is written to the cache directory, and its URI is returned as the gallery's
        // choice.
        File receipt = new File(main.getCacheDir(), "receipt.png");
        Files.write(receipt.toPath(), new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        // The form shows the picked file's name once it has accepted the receipt.
        waitUntil("the picked receipt", () -> shows(main, "receipt.png"));
    }
}
