/*
 * Full-screen page with no logic of its own, opened by the splash when no connection is found;
 * finishing on stop keeps it off the back stack.
 */
package com.torravan.babybigmouth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class InternetActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    @Override
    public void onStop() {
        super.onStop();
        finish();
    }
}
