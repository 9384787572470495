/*
 * Checks the parents' gate reached from the splash's parents button. A correct sum opens
 * MainActivity with ShareData.parent set until the splash resumes, while a wrong or empty answer
 * only finishes the gate. openGate taps the button, takes the started intent, stops the splash as
 * leaving it would, and builds ParentActivity from that intent.
 */
package com.torravan.babybigmouth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torravan.babybigmouth.Device.ShareData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ParentActivityTest extends AppTest {

    /** Taps the splash's parents' button and opens the gate that it asks for. */
    private ActivityController<ParentActivity> openGate(ActivityController<SplashActivity> splash) {
        splash.get().findViewById(R.id.parentimageView).performClick();
        Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        splash.pause().stop();
        return Robolectric.buildActivity(ParentActivity.class, gate).setup();
    }

    private static void answer(ParentActivity gate, String text) {
        ((EditText) gate.findViewById(R.id.editText)).setText(text);
        gate.findViewById(R.id.button).performClick();
    }

    @Test
    public void rightSumOpensTheListInParentModeUntilTheSplashResumes() {
        ActivityController<SplashActivity> splash = startSplash();
        ParentActivity gate = openGate(splash).get();
        // The question reads " = i + j".
        String[] sum = ((TextView) gate.findViewById(R.id.textView4)).getText().toString().split("[=+]");
        // Splitting on = and + gives an empty first piece and the two addends: " = 3 + 4" yields "
        // 3 " and " 4", so 7 is typed.
        answer(gate, String.valueOf(Integer.parseInt(sum[1].trim()) + Integer.parseInt(sum[2].trim())));
        Intent list = shadowOf(gate).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(ShareData.parent);
        splash.restart().start().resume();
        // Resuming the splash clears parent mode.
        assertFalse(ShareData.parent);
    }

    @Test
    public void wrongOrEmptyAnswerClosesTheGate() {
        // Each answer gets a fresh splash and gate; neither answer opens a screen or sets parent
        // mode.
        for (String wrong : new String[]{"19", ""}) {
            ParentActivity gate = openGate(startSplash()).get();
            answer(gate, wrong);
            assertTrue(gate.isFinishing());
            assertNull(shadowOf(gate).getNextStartedActivity());
            assertFalse(ShareData.parent);
        }
    }
}
