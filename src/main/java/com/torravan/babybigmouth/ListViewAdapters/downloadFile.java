/*
 * Background task that downloads the maxresdefault thumbnail of a YouTube video by its key and
 * decodes it at reduced size. It crops narrow images and writes the result as a JPEG into the app
 * cache directory, using the key as the file name. When finished, it runs on the UI thread and
 * passes the same image view, video and text view back to ImageLoader.load. Download or decode
 * errors end the background step silently, and onPostExecute still runs afterwards.
 */
package com.torravan.babybigmouth.ListViewAdapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.torravan.babybigmouth.Classes.CartoonInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class downloadFile extends AsyncTask<Void, Void, Void> {
    public Context context;
    public CartoonInfo video;
    public ImageView _imageView;
    public TextView textView;
    public downloadFile(Context context, CartoonInfo video, ImageView imageView, TextView textView){
        this.context = context;
        this.video = video;
        _imageView = imageView;
        this.textView = textView;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            URL url = new URL("https://i.ytimg.com/vi/" + video.Key + "/maxresdefault.jpg");
            HttpURLConnection con = (HttpURLConnection)url.openConnection();
            con.setDoInput(true);
            // Both timeouts are 3,000,000 ms, which is 50 minutes.
            con.setConnectTimeout(3000000);
            con.setReadTimeout(3000000);
            con.connect();
            InputStream is = con.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel and drops alpha. inSampleSize 2 halves each side, so
            // a 480x360 image decodes to 240x180, which is under 600 wide and is cropped to
            // 240x120.
            options.inPreferredConfig= Bitmap.Config.RGB_565;
            options.inScaled = true;
            options.inSampleSize=2;
            // If decoding fails, decodeStream returns null, the getWidth call below throws, and
            // the catch returns without writing a file.
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();
            con.disconnect();
            // Images narrower than 600 px lose 30 px at the top and bottom
            Bitmap cropped = bitmap.getWidth() < 600
                    ? Bitmap.createBitmap(bitmap, 0, 30, bitmap.getWidth(), bitmap.getHeight() - 60)
                    : Bitmap.createBitmap(bitmap);
            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir, video.Key);
            FileOutputStream fOutputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, and an existing cache file with the same
            // key is overwritten.
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
            fOutputStream.flush();
            fOutputStream.close();
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        ImageLoader.load(context, _imageView, video, textView);
    }
}
