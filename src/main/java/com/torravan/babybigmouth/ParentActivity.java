/*
 * Opens MainActivity with ShareData.parent set only when the typed answer to a random addition
 * matches. onCreate picks two random digits, shows them and stores their sum, and the button
 * compares the typed number with that sum. Leaving the screen in any way finishes it, so each
 * visit starts with a new question.
 */
package com.torravan.babybigmouth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torravan.babybigmouth.Device.ShareData;

import java.util.Random;

public class ParentActivity extends AppCompatActivity {

    public TextView textView;
    public EditText editText;
    public int result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent);
        textView = findViewById(R.id.textView4);
        Random rand = new Random();
        int i = rand.nextInt(10);
        int j = rand.nextInt(10);
        // nextInt(10) gives 0 to 9, so the sum ranges from 0 to 18. For i=4 and j=7 the label
        // reads " = 4 + 7" and only 11 is accepted.
        result = i + j;
        textView.setText(" = " + String.valueOf(i) + " + " + String.valueOf(j));
        editText = findViewById(R.id.editText);
        Button button = findViewById(R.id.button);
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int data;
                        try {
                            // An empty field, or text too large for an int, also throws here and
                            // closes the screen like a wrong answer.
                            data = Integer.parseInt(editText.getText().toString());
                        } catch (NumberFormatException e) {
                            // Non-numeric answer counts as wrong
                            finish();
                            return;
                        }
                        if (result == data) {
                            ShareData.parent = true;
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        } else {
                            finish();
                        }
                    }
                }
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        // This also runs once MainActivity covers this screen after a correct answer, so the
        // question is never left in the back stack.
        finish();
    }
}
