package com.soltavel.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.soltavel.android.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(MainActivity.class, activity.getClass());
        // A featured vehicle and a popular brand of the stand-in's data
        AppDriver.waitUntil("the dashboard's lists", () -> AppDriver.shows(activity, "Toyota") && AppDriver.shows(activity, "Land Cruiser")
                && AppDriver.shows(activity, "Run and Drive")); // a vehicle's own highlight
    }
}
