package com.torravan.babybigmouth;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torravan.babybigmouth.Device.ShareData;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app as its launcher does. Background work (registration, thumbnail downloads) waits
 * in {@link #background} until a test runs it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected PausedExecutorService background;

    @Before
    public void resetApp() {
        // Static state outlives a test in Robolectric's sandbox: start each as a fresh process.
        ShareData.parent = false;
        ShareData.position = 0;
        ShareData.key = "5start";
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    protected ActivityController<SplashActivity> startSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Lets the splash's 2.5 s pass and returns the screen that it asked for. */
    protected Intent splashJump(ActivityController<SplashActivity> splash) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    protected ActivityController<MainActivity> openList() {
        return Robolectric.buildActivity(MainActivity.class, splashJump(startSplash())).setup();
    }

    /** What the stand-in registration server (stubs/server) has recorded in this build. */
    protected static List<String> registrations() throws IOException {
        return Files.readAllLines(Paths.get("target/registrations.txt"));
    }

    protected static View row(ListView list, int index) {
        return list.getChildAt(index - list.getFirstVisiblePosition());
    }
}
