/*
 * Shows a cartoon's thumbnail from the cache directory, starting a background download when it is
 * not cached yet.
 */
package com.torravan.babybigmouth.ListViewAdapters;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.torravan.babybigmouth.Classes.CartoonInfo;

import java.io.File;

public class ImageLoader {
    public static void load(Context context, ImageView _imageView, CartoonInfo cartoon, TextView tv){
        try {
            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir, cartoon.Key);
            // Cache files are named by the cartoon key; the download task calls load again when it
            // finishes, so the saved file is shown then.
            if (!file.exists()) {
                new downloadFile(context, cartoon, _imageView, tv).execute();
            } else {
                _imageView.setImageURI(Uri.parse(cacheDir.getAbsolutePath() + "/" + cartoon.Key));
            }
        }catch (Exception e){}
    }
}
