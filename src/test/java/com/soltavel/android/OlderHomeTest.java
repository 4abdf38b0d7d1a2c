package com.soltavel.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class OlderHomeTest {

    @Rule
    public final TestRule olderScreens = AppDriver.olderScreens();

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
