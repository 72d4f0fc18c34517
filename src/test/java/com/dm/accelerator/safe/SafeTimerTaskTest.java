/*
 * Runs two timer tasks that share one list on a background thread, with one marked invalid first.
 * The test then drains the main looper and checks that only the valid task showed a toast and took
 * itself out of the list.
 */
package com.dm.accelerator.safe;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SafeTimerTaskTest {
    @Test
    public void firedTaskToastsAndLeavesListUnlessCancelled() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ArrayList<SafeTimerTask> list = new ArrayList<>();
        SafeTimerTask fired = new SafeTimerTask(activity, list), cancelled = new SafeTimerTask(activity, list);
        list.addAll(Arrays.asList(fired, cancelled));
        cancelled.setValid(false);

        // Running the tasks off the main thread mirrors a timer; idleMainLooper below then runs
        // whatever they posted to the main thread before toasts are counted.
        Thread timer = new Thread(() -> { fired.run(); cancelled.run(); });
        timer.start();
        timer.join();
        ShadowLooper.idleMainLooper();

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("泡芙加速器切换至后台运行", ShadowToast.getTextOfLatestToast());
        // The valid task removed itself; the invalid one is left untouched.
        assertEquals(Arrays.asList(cancelled), list);
    }
}
