package com.torravan.babybigmouth.API;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Holds one interstitial ad in static fields for the whole app. Each init call builds a new one
 * and replaces the old.
 */
public class Admob {


    /**
     * Counts Reset calls since the last shown ad. show acts only when the count is 1 or more.
     */
    public static int AdsCounter;


    private static InterstitialAd mInterstitialAd;


    public static void init(Context context) {
        // init runs on every splash resume, so the count restarts there too.
        AdsCounter = 0;
        MobileAds.initialize(context,
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // A new request starts after every failure and after every close, so another ad is
        // requested for the next show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e("ADMOB", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e("ADMOB", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                Log.e("ADMOB", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.e("ADMOB", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e("ADMOB", "onAdClosed");
            }
        });
    }

    public static void show() {

        // With a threshold of 1, the first show after any Reset displays the ad.
        if (AdsCounter >= 1) {
            mInterstitialAd.show();
            Log.e("ADMOB", "SHOW");
            // The next ad needs another Reset.
            AdsCounter = 0;
        }


    }

    public static void Reset() {
        AdsCounter++;
    }

}
