/*
 * Robolectric tests of the app's start: a launch through the splash must end on MainActivity with
 * lists filled from the StandIn server, and a back press on the splash must leave no screen
 * started.
 */
package com.soltavel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.soltavel.android.ui.activities.MainActivity;
import com.soltavel.android.ui.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void server() throws Exception {
        StandIn.start();
        StandIn.reset();
    }

    @Test
    public void launcherRunsThroughTheSplashToTheDashboardFilledFromTheServer() throws Exception {
        Activity activity = AppDriver.launch();
        // launch returns the activity the launch ends on, which must be MainActivity and not the
        // splash.
        assertEquals(MainActivity.class, activity.getClass());
        // A featured vehicle and a popular brand of the stand-in's data
        AppDriver.waitUntil("the dashboard's lists", () -> AppDriver.shows(activity, "Toyota") && AppDriver.shows(activity, "Land Cruiser")
                && AppDriver.shows(activity, "Run and Drive")); // a vehicle's own highlight
    }

    @Test
    public void backOnTheSplashBeforeItsDelayOpensNoMainScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The main looper's clock moves 500 ms before back is pressed, and then 3 s after the
        // splash is destroyed, so any start it had posted would have run and would show in the
        // queue checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
