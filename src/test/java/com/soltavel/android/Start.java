/*
 * Runs as a standalone program: main runs the start test through JUnitCore, prints each failure's
 * trace and exits with 0 on success, 1 otherwise. The test launches the app through AppDriver,
 * gives it time to show more than eight texts, then draws the window's decor view into
 * target/start-screen.png and prints the activity's class and its texts. Native graphics mode lets
 * the draw produce real pixels.
 */
package com.soltavel.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): launches the app under Robolectric, its host here, as a phone would,
 * and reports the screen it reaches, with a screenshot in target/start-screen.png. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println("The start stopped: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppDriver.launch();
        try {
            AppDriver.waitUntil("the screen's data", () -> AppDriver.texts(activity).size() > 8);
        } catch (AssertionError e) {
            System.out.println("(no more texts arrived)");
        }
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a root with no size yields a 1 by
        // 1 bitmap.
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + activity.getClass().getName());
        // Newlines become spaces so each text prints on one indented line.
        for (String text : AppDriver.texts(activity)) System.out.println("  " + text.replace('\n', ' '));
        System.out.println("Screenshot: target/start-screen.png");
    }
}
