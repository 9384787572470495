/*
 * Performs a blocking HTTP GET and returns the whole response body decoded as UTF-8. Any exception
 * becomes null after being logged under the tag HttpHandler, including the IOException that
 * getInputStream throws for an error status such as 404, so callers must check for null.
 */
package com.torravan.babybigmouth.ListViewAdapters;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler {

    /**
     * Sends a GET to url and returns the response body, or null when the call fails.
     */
    public String makeServiceCall(String url) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("GET");
            InputStream is = con.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = is.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            is.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e("HttpHandler", "GET " + url + " failed: " + e);
            return null;
        }
    }
}
