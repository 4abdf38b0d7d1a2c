package com.soltavel.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OlderHomeTest {

    @Before
    public void server() throws Exception {
        StandIn.start();
        StandIn.reset();
        // The live sign animates without end; frames then run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void frames() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void olderHomeActivityStartsFromTheManifestWithTodaysAuctionsFromTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(context, "com.soltavel.android.activities.HomeActivity");
        ResolveInfo declared = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest declares the older HomeActivity", declared);
        startProviders(context);
        Activity home = AppDriver.start(Class.forName(declared.activityInfo.name), intent);

        // the home tiles, and today's auctions of the stand-in: the schedule shows today (Dubai time)
        // and the live sign replaces the logo, as an auction is live
        assertTrue(AppDriver.shows(home, "Auctions") && AppDriver.shows(home, "Watch List") && AppDriver.shows(home, "Payment History"));
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Dubai"));
        String weekDay = today.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)).toUpperCase(Locale.ENGLISH);
        String day = today.format(DateTimeFormatter.ofPattern("dd"));
        advanceUntil("today in the auction schedule", () -> AppDriver.texts(home).contains(weekDay) && AppDriver.texts(home).contains(day));
        assertTrue(home.findViewById(R.id.rippleBg).isShown());
    }

    /** Android creates the manifest's content providers (FirebaseInitProvider) as the process starts; Robolectric on first use. */
    private static void startProviders(Context context) throws Exception {
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            context.getContentResolver().acquireContentProviderClient(provider.authority).close();
    }

    /** Like AppDriver.waitUntil, with the clock advanced a step at a time (the choreographer is paused). */
    private static void advanceUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
