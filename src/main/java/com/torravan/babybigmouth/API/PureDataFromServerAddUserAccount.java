/*
 * Sends one fire-and-forget GET to the AddUser service with the app id, width and height as query
 * parameters, running it on an AsyncTask background thread.
 */
package com.torravan.babybigmouth.API;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.torravan.babybigmouth.ListViewAdapters.HttpHandler;

class PureDataFromServerAddUserAccount extends AsyncTask<Void, Void, Void> {

    private Context context;
    private String appId, height, width;

    public PureDataFromServerAddUserAccount(Context context, String appId, String width, String height) {
        this.context = context;
        this.appId = appId;
        this.height = height;
        this.width = width;


    }

    @Override
    protected Void doInBackground(Void... arg) {

        HttpHandler sh = new HttpHandler();


        String url = "http://api.example/webservices/kids.asmx/AddUser?" +
                "app=" + appId + "" +
                "&w=" + width + "&h=" + height;
        // Making a request to url
        Log.e("xARessssult", url);
        // The response from makeServiceCall is discarded and onPostExecute is empty, so the caller
        // gets no sign of success or failure.
        sh.makeServiceCall(url);


        return null;
    }


    @Override
    protected void onPostExecute(Void result) {
        // execute when doInBackground finished its work

    }
}
