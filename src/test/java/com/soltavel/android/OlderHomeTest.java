package com.soltavel.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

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
        Activity home = AppDriver.olderHome();

        // the home tiles, and today's auctions of the stand-in: the schedule shows today (Dubai time)
        // and the live sign replaces the logo, as an auction is live
        assertTrue(AppDriver.shows(home, "Auctions") && AppDriver.shows(home, "Watch List") && AppDriver.shows(home, "Payment History"));
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Dubai"));
        String weekDay = today.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)).toUpperCase(Locale.ENGLISH);
        String day = today.format(DateTimeFormatter.ofPattern("dd"));
        AppDriver.advanceUntil("today in the auction schedule", () -> AppDriver.texts(home).contains(weekDay) && AppDriver.texts(home).contains(day));
        assertTrue(home.findViewById(R.id.rippleBg).isShown());
    }
}
