/*
 * Checks the splash's full-screen look and the one-time work done in the background: seeding 126
 * videos under "5start" and one device registration. It also checks the timed jump 2.5 s after
 * start, to MainActivity or, without a network, to InternetActivity. The parents button cancels
 * the jump, and so does leaving the splash before it fires; a return then waits a full 2.5 s
 * again. Registrations are read from the file the registration server appends to.
 */
package com.torravan.babybigmouth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.torravan.babybigmouth.API.DataBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

public class SplashActivityTest extends AppTest {

    @Test
    public void splashIsFullScreenWithItsAnimationAndParentsButton() {
        SplashActivity splash = startSplash().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        AnimationDrawable animation = (AnimationDrawable) splash.findViewById(R.id.animationImageView).getBackground();
        assertTrue(animation.isRunning());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.parentimageView).getVisibility());
    }

    @Test
    public void firstStartSeedsTheVideosOnceAndALaterStartAddsNone() throws Exception {
        startSplash();
        background.runAll();
        // Counts the lines recorded after the first start; the second start must add none and seed
        // nothing more, leaving 126 videos.
        int sent = registrations().size();
        startSplash();
        background.runAll();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(126, DataBase.CartoonVideoRowCount(context, "5start"));
        // Positions count from 1, so position 1 holds the key of list row 0.
        assertEquals("Jy2uOM3_xKw", DataBase.getCartoonVideo(context, 1, "5start").Key);
        assertEquals("06P41FOZhx0", DataBase.getCartoonVideo(context, 2, "5start").Key);
        assertEquals("y1LVskKmOX0", DataBase.getCartoonVideo(context, 126, "5start").Key);
        assertEquals(sent, registrations().size());
    }

    @Test
    public void firstSplashRegistersTheDeviceWithItsScreenSize() throws Exception {
        // The file collects every registration of the build, so only lines added after this point
        // are compared.
        int before = registrations().size();
        startSplash();
        background.runAll();
        DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // One registration with app=2 and the display's width and height in pixels.
        assertEquals(List.of("AddUser app=2 w=" + display.widthPixels + " h=" + display.heightPixels),
                registrations().subList(before, registrations().size()));
    }

    @Test
    public void splashOpensTheListWhenConnected() {
        ActivityController<SplashActivity> splash = startSplash();
        Intent next = splashJump(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        splash.pause().stop();
        // Stopping the splash after its jump finishes it, so it is not shown again on going back.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashOpensTheNoInternetScreenWhenOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the jump goes to the offline screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        Intent next = splashJump(startSplash());
        assertEquals(InternetActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void parentsButtonStopsTheTimedJump() {
        ActivityController<SplashActivity> splash = startSplash();
        splash.get().findViewById(R.id.parentimageView).performClick();
        Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ParentActivity.class.getName(), gate.getComponent().getClassName());
        // After the parents button, 2.5 s pass without any jump, and stopping then keeps the
        // splash alive rather than finishing it.
        assertNull(splashJump(splash));
        splash.pause().stop();
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void splashLeftBeforeItsJumpOpensNothingAndAReturnOpensOneListAfterTheFullDelay() {
        ActivityController<SplashActivity> left = startSplash();
        left.pause().stop();
        // Stopping before 2.5 s cancels the pending jump.
        assertNull(splashJump(left));

        ActivityController<SplashActivity> splash = startSplash();
        splash.get().findViewById(R.id.parentimageView).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        splash.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        splash.restart().start().resume();
        // Trace: 1 s passes while stopped, then 1.5 s after the resume nothing has started, so
        // time before the stop isn't counted. By 4 s after the resume MainActivity has opened, and
        // a further 2.5 s opens nothing, so only one jump was scheduled.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), splashJump(splash).getComponent().getClassName());
        assertNull(splashJump(splash));
    }

    @Test
    public void noInternetScreenShowsItsMessageFullScreenAndClosesWhenLeft() {
        ActivityController<InternetActivity> screen = Robolectric.buildActivity(InternetActivity.class).setup();
        InternetActivity activity = screen.get();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The offline message is the content view's first child.
        assertEquals("لا يوجد اتصال بالإنترنت", ((TextView) content.getChildAt(0)).getText().toString());
        screen.pause().stop();
        // Leaving the offline screen finishes it.
        assertTrue(activity.isFinishing());
    }
}
