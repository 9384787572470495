package com.torravan.babybigmouth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.torravan.babybigmouth.API.Admob;
import com.torravan.babybigmouth.Device.ShareData;
import com.torravan.babybigmouth.ListViewAdapters.ListViewAdapter;

/**
 * The video list of the chosen key. Each resume shows the ad counted by a play and brings the
 * list back to the row that was played.
 */
public class MainActivity extends AppCompatActivity {

    public ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        listView.setAdapter(new ListViewAdapter(this, 1, ShareData.key));
    }

    @Override
    public void onResume() {
        super.onResume();
        Admob.show();
        listView.setSelection(ShareData.position);
    }
}
