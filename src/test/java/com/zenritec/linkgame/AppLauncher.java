package com.zenritec.linkgame;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): runs the app in Robolectric from its launcher intent, then taps, in
 * order, the views whose id names are given, printing the visible texts and saving a PNG of the
 * screen under target/screens after the start and after each tap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        System.setProperty("app.taps", String.join(" ", args));
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver().start();
        show(driver, 0, "start");
        String[] taps = System.getProperty("app.taps", "").trim().split("[\\s,]+");
        int step = 1;
        for (String tap : taps) {
            if (tap.isEmpty()) continue;
            driver.tap(tap);
            show(driver, step++, "tap " + tap);
        }
    }

    private static void show(AppDriver driver, int step, String what) throws Exception {
        File png = new File("target/screens/step-" + step + ".png");
        driver.screenshot(png);
        System.out.println("== " + what + ": " + driver.top().getClass().getSimpleName() + " (" + png + ")");
        for (String text : driver.texts()) System.out.println("  " + text);
    }
}
