/*
 * Shows an animated splash and, 2500 ms after each resume, moves to MainActivity when online or to
 * InternetActivity when not. Every onResume resets ShareData.parent, seeds the database through
 * DataBase.initCartoon and reinitializes Admob before posting the delayed jump. jumpAllowed ties
 * these steps together. The parent icon clears it, so the pending jump and the finish in onStop
 * are both skipped while ParentActivity is open, and the next onResume sets it again.
 */
package com.torravan.babybigmouth;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torravan.babybigmouth.API.Admob;
import com.torravan.babybigmouth.API.DataBase;
import com.torravan.babybigmouth.Device.HardWare;
import com.torravan.babybigmouth.Device.ShareData;

public class SplashActivity extends AppCompatActivity {

    public Context context;
    public boolean jumpAllowed;
    public AnimationDrawable animationDrawable;
    public Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        final ImageView imageView = findViewById(R.id.animationImageView);
        animationDrawable = (AnimationDrawable) imageView.getBackground();
        ImageView parentimageView = findViewById(R.id.parentimageView);
        parentimageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the flag first means a Runnable that fires before onPause
                        // cancels it starts nothing. It also means onStop keeps this activity
                        // alive, so a wrong answer in ParentActivity returns here.
                        jumpAllowed = false;
                        Intent intent = new Intent(getApplicationContext(), ParentActivity.class);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        animationDrawable.start();
        ShareData.parent = false;
        jumpAllowed = true;
        // Runs on every resume, not just the first. The seeding inside is skipped once the
        // "5start" category has rows.
        DataBase.initCartoon(this);
        // Called on every resume, so each time a new interstitial is created and loaded and
        // AdsCounter goes back to 0.
        Admob.init(this);
        handler = new Handler();
        // The flag and the connection are read when the Runnable fires, 2500 ms later, not at
        // posting time. Each resume posts a new Runnable, and onPause removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (HardWare.isConnectedToInternet(context)) {
                    if (jumpAllowed) {
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (jumpAllowed) {
                        Intent intent = new Intent(context, InternetActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }, 2500);

    }


    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending callback on this handler, so the jump cannot fire
        // while the activity is paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is true after the Runnable has started its target, so the splash is finished
        // and left off the back stack. It is also true when the user leaves before the delay ends,
        // which finishes the splash as well.
        if (jumpAllowed) {
            finish();
        }
    }
}
