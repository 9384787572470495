// Stand-in for the YouTube Android Player API, which no registry here serves. It builds the
// intent that hands a video to the YouTube app; that app itself is an outside program.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class YouTubeIntents {

    public static final String EXTRA_FULLSCREEN = "fullscreen";
    public static final String EXTRA_FINISH_ON_END = "finish_on_end";

    public static Intent createPlayVideoIntentWithOptions(Context context, String videoId,
            boolean fullscreen, boolean finishOnEnd) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId))
                .putExtra(EXTRA_FULLSCREEN, fullscreen)
                .putExtra(EXTRA_FINISH_ON_END, finishOnEnd);
    }
}
