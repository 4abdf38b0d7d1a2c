package com.soltavel.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app as Android would: the launcher activity, then each activity that the last one starts. */
public final class AppDriver {
    private AppDriver() {}

    /** The manifest's launcher activity, run through its splash delay. */
    public static Activity launch() throws Exception {
        StandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Activity splash = start(Class.forName(launcher.activityInfo.name), main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return follow(splash);
    }

    private static final java.util.Map<Activity, ActivityController<Activity>> controllers = new java.util.HashMap<>();

    @SuppressWarnings("unchecked")
    static Activity start(Class<?> cls, Intent intent) {
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) cls, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Starts the activity that was asked for last, as Android would (the current one pauses); else stays on the given one. */
    public static Activity follow(Activity current) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return current;
        if (controllers.containsKey(current) && !current.isFinishing()) controllers.get(current).pause().stop();
        return start(Class.forName(next.getComponent().getClassName()), next);
    }

    /** The finished activity goes away and the one below it comes back, as Android would. */
    public static Activity back(Activity finished, Activity below) {
        if (controllers.containsKey(finished)) controllers.remove(finished).pause().stop().destroy();
        if (controllers.containsKey(below)) controllers.get(below).restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return below;
    }

    /** Lets the main looper run until the condition holds (network replies arrive on it). */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The texts that the shown views hold, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The first shown view whose text equals the given one. */
    public static TextView withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity).stream().anyMatch(t -> t.contains(text));
    }

    /** Taps the view, as a user would, and lets the main looper run. */
    public static void tap(View view) {
        if (view == null) throw new AssertionError("nothing to tap");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, or the nearest around it that takes a click, as a touch on it would. */
    public static void tapClickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    /** The list row (a RecyclerView's child) that shows this text, once it shows. */
    public static View row(Activity activity, String text) throws InterruptedException {
        waitUntil("\"" + text + "\" on screen", () -> withText(activity.getWindow().getDecorView(), text) != null);
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Taps the shown view with this text, once it shows. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        waitUntil("\"" + text + "\" on screen", () -> withText(activity.getWindow().getDecorView(), text) != null);
        tap(withText(activity.getWindow().getDecorView(), text));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tab of the bottom navigation (its menu item id). */
    public static void tab(Activity main, int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialogs that show (a loading dialog may stand over the one a test waits for). */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing()) out.addAll(texts(dialog.getWindow().getDecorView()));
        return out;
    }

    /** The view with this id in a dialog that shows, or null. */
    public static View inDialog(int id) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) return view;
        }
        return null;
    }

    /** The shown view with this text in a dialog that shows, or null. */
    public static TextView inDialog(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) return view;
        }
        return null;
    }

    public static void waitForDialog(String text) throws InterruptedException {
        waitUntil("a dialog saying \"" + text + "\"", () -> dialogTexts().stream().anyMatch(t -> t.contains(text)));
    }

    /** Drops the activities started so far (already handled), so the next one is the tap's. */
    public static void startedBefore() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The session token of the logged-in user. */
    public static String token() throws Exception {
        return new org.json.JSONObject(com.soltavel.android.utils.PreferenceHelper.INSTANCE.getLoginInfo()).getString("token");
    }

    /** Logs in from My account's login button, as a user would; back on the main screen after. */
    public static Activity logIn(Activity main, String email, String password) throws Exception {
        tab(main, R.id.myAccountFragment);
        waitUntil("My account's login button", () -> main.findViewById(R.id.btnLogin) != null && main.findViewById(R.id.btnLogin).isShown());
        tap(main.findViewById(R.id.btnLogin));
        Activity login = follow(main);
        type(login, R.id.editEmailAddress, email);
        type(login, R.id.editPassword, password);
        tap(login.findViewById(R.id.btnLogin));
        waitUntil("the login to finish", login::isFinishing);
        return back(login, main);
    }

    /**
     * The push service's stand-in: the device holds this FCM token, as Play services would have
     * given it, in Firebase's own token store, so FirebaseMessaging.getToken() answers it. Firebase
     * is set up afresh, as in a new process (its statics outlive a test in Robolectric's sandbox).
     */
    public static void pushToken(String token) throws Exception {
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        java.lang.reflect.Method clearStore = com.google.firebase.messaging.FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
        clearStore.setAccessible(true);
        clearStore.invoke(null);
        Context context = RuntimeEnvironment.getApplication();
        new java.io.File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        String version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + context.getString(R.string.gcm_defaultSenderId) + "|*", new org.json.JSONObject()
                        .put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString())
                .commit();
    }

    /**
     * The older version's launcher (activities.HomeActivity), started from the manifest. Its live
     * sign animates without end: pause ShadowChoreographer first and let time pass with advanceUntil.
     */
    public static Activity olderHome() throws Exception {
        return declared("com.soltavel.android.activities.HomeActivity");
    }

    /**
     * An activity that the manifest declares, started by an intent as Android would, after the
     * manifest's content providers (FirebaseInitProvider), which Android creates as the process starts.
     */
    public static Activity declared(String className) throws Exception {
        StandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(context, className);
        ResolveInfo declared = context.getPackageManager().resolveActivity(intent, 0);
        if (declared == null) throw new AssertionError("the manifest does not declare " + className);
        for (android.content.pm.ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers)
            context.getContentResolver().acquireContentProviderClient(provider.authority).close();
        return start(Class.forName(declared.activityInfo.name), intent);
    }

    /** Like waitUntil, with the clock advanced a step at a time (for a paused choreographer). */
    public static void advanceUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Opens the older home's side menu with its button and taps the item with this text. */
    public static void olderMenu(Activity home, String item) throws InterruptedException {
        tap(home.findViewById(R.id.a_home_imageview_sidemenu));
        View menu = ((ViewGroup) home.findViewById(R.id.drawer_layout)).getChildAt(1);
        advanceUntil("\"" + item + "\" in the side menu", () -> withText(menu, item) != null);
        tapClickable(withText(menu, item));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * For the older screens' tests: the stand-in started and reset, and frames paused (the older
     * home's live sign animates without end; frames then run only as a test advances the clock).
     */
    public static org.junit.rules.TestRule olderScreens() {
        return new org.junit.rules.ExternalResource() {
            @Override
            protected void before() throws Throwable {
                StandIn.start();
                StandIn.reset();
                org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            }

            @Override
            protected void after() {
                org.robolectric.shadows.ShadowChoreographer.setPaused(false);
            }
        };
    }

    /** Like back, for an activity started for a result: its result goes to the one below, as Android would deliver it. */
    public static Activity backWithResult(Activity finished, Activity below) {
        shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return back(finished, below);
    }
}
