/*
 * Queries Android system services for device state: whether an active network is connected, and
 * the display's width and height in pixels as strings. The methods are static, share no state and
 * can be called in any order from code holding a Context.
 */
package com.torravan.babybigmouth.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class HardWare {
    /**
     * Returns true only when a ConnectivityManager exists, it reports an active network, and that
     * network's state is CONNECTED. A missing manager, no active network or a still-connecting
     * state all give false.
     */
    public static boolean isConnectedToInternet(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
    public static String getWidth(Context c){
        try{
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) c.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            Log.e("xAWight", (displayMetrics.widthPixels) + "");
            return String.valueOf(displayMetrics.widthPixels);
        }catch (Exception e){
            // Any exception while reading the metrics gives "0", the same as in getHeight.
            return String.valueOf(0);
        }
    }
    public static String getHeight(Context c){
        try{
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) c.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            Log.e("xAHigh", (displayMetrics.heightPixels) + "");
            return String.valueOf(displayMetrics.heightPixels);
        }catch (Exception e){
            return String.valueOf(0);
        }
    }
}
