/*
 * Checks the video list that the splash opens, and the adapter's cartoon mode. Each test reaches
 * MainActivity through openList, so the list holds the 126 videos seeded under key "5start".
 * Thumbnail downloads wait in the paused executor until runAll, and idling the main looper then
 * hands their results to the rows. Results are read from ShareData, started intents, toasts and
 * ADMOB log messages.
 */
package com.torravan.babybigmouth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torravan.babybigmouth.API.DataBase;
import com.torravan.babybigmouth.Device.ShareData;
import com.torravan.babybigmouth.ListViewAdapters.ListViewAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.mainCellTextView)).getText().toString();
    }

    /**
     * Gathers the messages logged under the ADMOB tag in order, so a test can compare the exact
     * sequence of ad callbacks and shows.
     */
    private static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADMOB")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void listShowsOneRowPerStoredVideo() {
        ListView list = openList().get().listView;
        assertEquals(126, list.getCount());
        assertEquals("Baby Mouth 1", text(row(list, 0)));
        assertEquals("Baby Mouth 2", text(row(list, 1)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.hideimageView).getVisibility());
    }

    @Test
    public void rowWithoutCachedThumbnailShowsTheFetchedOneAndCachesItAsHalfSizeJpeg() throws Exception {
        ListView list = openList().get().listView;
        ImageView thumbnail = row(list, 0).findViewById(R.id.mainCellImageView);
        // The download still sits in the paused executor, so the freshly bound row has no image
        // yet.
        assertNull(thumbnail.getDrawable());
        background.runAll();
        shadowOf(getMainLooper()).idle();
        assertNotNull(thumbnail.getDrawable());
        File cached = new File(list.getContext().getCacheDir(), "Jy2uOM3_xKw");
        byte[] jpeg = Files.readAllBytes(cached.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the cached copy is stored as JPEG.
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cached.getPath(), size);
        // The thumbnail server answers 1280x720, so 640x360 shows the cached copy is scaled to
        // half in each dimension.
        assertEquals(640, size.outWidth);
        assertEquals(360, size.outHeight);
    }

    @Test
    public void cachedThumbnailIsShownAtOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Caches a file under the first video's key before the list opens. Background work is
        // never run here, so row 0 having an image while row 1 has none shows a cached thumbnail
        // is set without any download.
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "Jy2uOM3_xKw"))) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ListView list = openList().get().listView;
        assertNotNull(((ImageView) row(list, 0).findViewById(R.id.mainCellImageView)).getDrawable());
        assertNull(((ImageView) row(list, 1).findViewById(R.id.mainCellImageView)).getDrawable());
    }

    @Test
    public void tappingAThumbnailPlaysTheVideoAndTheListComesBackThere() {
        ActivityController<MainActivity> screen = openList();
        ListView list = screen.get().listView;
        row(list, 2).findViewById(R.id.mainCellImageView).performClick();
        Intent play = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("vnd.youtube:w5TMa9ORDa4", play.getDataString());
        assertTrue(play.getBooleanExtra("fullscreen", false));
        assertTrue(play.getBooleanExtra("finish_on_end", false));
        assertEquals(2, ShareData.position);
        // The lifecycle of coming back from the player: onResume selects ShareData.position, so
        // the list starts at row 2 again.
        screen.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getFirstVisiblePosition());
    }

    @Test
    public void adIsRequestedAtTheSplashAndShownOncePerPlay() {
        ActivityController<MainActivity> screen = openList();
        assertEquals(List.of("onAdLoaded"), adLog());
        row(screen.get().listView, 0).findViewById(R.id.mainCellImageView).performClick();
        screen.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
        // The resume after a play shows the loaded ad, which reports onAdOpened and onAdClosed at
        // once. SHOW is then logged, and a new onAdLoaded arrives once the looper idles, ready for
        // the next play.
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed", "SHOW", "onAdLoaded"), adLog());
        screen.pause().resume();
        // A resume without a play logs nothing more, so the count stays at the 5 above.
        assertEquals(5, adLog().size());
    }

    @Test
    public void parentDeletesAVideoFromTheList() {
        // The splash runs before parent mode is set, because ParentActivityTest shows that a
        // splash resume resets ShareData.parent to false.
        Intent intent = splashJump(startSplash());
        // What a right answer at the parents' gate leaves (ParentActivityTest).
        ShareData.parent = true;
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ListView list = screen.listView;
        View delete = row(list, 0).findViewById(R.id.hideimageView);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("تم حذف الفديو", ShadowToast.getTextOfLatestToast());
        // Deleting row 0 leaves 125 rows, and the database's video at position 1 is now the one
        // seeded second.
        assertEquals(125, list.getCount());
        assertEquals("06P41FOZhx0", DataBase.getCartoonVideo(screen, 1, "5start").Key);
    }

    @Test
    public void cartoonListRecordsTheTappedCartoonsKey() {
        Context context = RuntimeEnvironment.getApplication();
        DataBase.addCartoon(context, "Cartoon A", "keyA");
        DataBase.addCartoon(context, "Cartoon B", "keyB");
        ListViewAdapter adapter = new ListViewAdapter(context, 0, null);
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, new FrameLayout(context));
        assertEquals("Cartoon B", text(row));
        row.findViewById(R.id.mainCellImageView).performClick();
        assertEquals("keyB", ShareData.key);
        // Tapping a cartoon only records its key; no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
