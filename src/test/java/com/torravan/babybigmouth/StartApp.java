/*
 * Runs the app's start for a person to look at, not to assert anything. It launches the splash,
 * waits out its 2.5 s and opens whichever screen the splash asked for, then prints each screen's
 * visible views and saves a PNG of it. Unlike AppTest it doesn't pause the background executor, so
 * downloads proceed on their own while the loop sleeps and idles the main looper, until every
 * shown row has a thumbnail or time runs out. NATIVE graphics mode makes drawing into the bitmap
 * produce real pixels.
 */
package com.torravan.babybigmouth;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): launches SplashActivity as a phone's launcher would, lets the
 * splash's 2.5 s pass, opens the screen that it asks for, and prints what each screen shows and
 * saves a picture of it under target/. Not a test: surefire's default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        show(splash.get());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause().stop();
        // The next screen's class is loaded by name, so either MainActivity or the offline screen
        // can be shown.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Thumbnails arrive from background downloads: give them up to 20 s.
        for (int i = 0; i < 100 && !thumbnailsShown(screen); i++) {
            Thread.sleep(200);
            // Idling delivers finished downloads to the rows on the main thread.
            shadowOf(getMainLooper()).idle();
        }
        show(screen);
    }

    private static boolean thumbnailsShown(Activity screen) {
        View list = screen.findViewById(R.id.listView);
        // A screen without a ListView, such as the offline one, has no thumbnails to wait for.
        if (!(list instanceof ListView)) return true;
        // Only rows laid out as child views are checked, not every item of the adapter.
        for (int i = 0; i < ((ListView) list).getChildCount(); i++) {
            ImageView image = ((ListView) list).getChildAt(i).findViewById(R.id.mainCellImageView);
            if (image.getDrawable() == null) return false;
        }
        return true;
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen: " + name);
        describe(activity.findViewById(android.R.id.content), "  ");
        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: target/screen-" + name + ".png");
    }

    private static void describe(View view, String indent) {
        // A view that isn't VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id print with an empty name.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof ListView) {
            System.out.println(indent + id + ": " + ((ListView) view).getCount() + " rows");
        } else if (view instanceof TextView) {
            System.out.println(indent + id + ": \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView) {
            Drawable background = view.getBackground();
            System.out.println(indent + id + (background instanceof AnimationDrawable
                    ? ": animation " + (((AnimationDrawable) background).isRunning() ? "running" : "stopped")
                    : ": image " + (((ImageView) view).getDrawable() != null ? "set" : "not set")));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep their parent's indent, so the tree prints flat. The exception is
                // that each ListView child gets a "row i" prefix, which its own descendants share.
                describe(((ViewGroup) view).getChildAt(i), view instanceof ListView ? indent + "  row " + i + " " : indent);
            }
        }
    }
}
