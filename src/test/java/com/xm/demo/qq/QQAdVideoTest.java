/*
 * Robolectric tests of the rewarded video ad, driven through H5Interface and through the listener
 * QQAdVideo.get returns. They cover a load error, a close before the video ends, and show calls
 * made before any load or after one play. Each test checks the scripts sent to the bridge, a
 * toast, or the count of logged onADShow lines.
 */
package com.xm.demo.qq;

import static com.xm.demo.AppActivityTest.idle;
import static com.xm.demo.AppActivityTest.launch;
import static com.xm.demo.AppActivityTest.logs;
import static com.xm.demo.AppActivityTest.scripts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.xm.demo.H5Interface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QQAdVideoTest {

    @Test
    public void loadErrorShowsToastAndReportsFalse() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        // No create call comes first, so the only script expected is the false callback that the
        // error sends.
        QQAdVideo.get(controller.get()).onError(new AdError(4014, "no video"));
        idle();
        assertEquals("no video", ShadowToast.getTextOfLatestToast());
        // Whole-list equality also proves that the error sends exactly one script.
        assertEquals(List.of("cc.LY_SDK_Native_createVideo_Callback('false')"), scripts());
        controller.destroy();
    }

    @Test
    public void closeBeforeTheEndReportsFalse() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        H5Interface.createRewardedVideoAd("video");
        H5Interface.showRewardedVideoAd();
        idle();
        // A second create loads a fresh video that is never shown, so the onADClose called next
        // arrives before that video completes.
        H5Interface.createRewardedVideoAd("video");
        idle();
        QQAdVideo.get(controller.get()).onADClose();
        idle();
        assertEquals("cc.LY_SDK_Native_showVideo_Callback('false')", scripts().get(scripts().size() - 1));
        controller.destroy();
    }

    @Test
    public void playsOnlyOnceAndNeverBeforeALoadOnTheRecreatedActivity() throws Exception {
        // The first activity loads a video and is then destroyed, so that load must not be
        // playable on the next activity.
        ActivityController<? extends Activity> destroyed = launch();
        H5Interface.createRewardedVideoAd("video");
        idle();
        destroyed.destroy();
        ActivityController<? extends Activity> controller = launch();
        H5Interface.showRewardedVideoAd();
        idle();
        // A show before any load on the new activity must play nothing.
        assertEquals(0, Collections.frequency(logs("XmDemo"), "QQAdVideo.onADShow"));
        H5Interface.createRewardedVideoAd("video");
        idle();
        H5Interface.showRewardedVideoAd();
        // Two shows on one load must still log onADShow once.
        H5Interface.showRewardedVideoAd();
        idle();
        assertEquals(1, Collections.frequency(logs("XmDemo"), "QQAdVideo.onADShow"));
        controller.destroy();
    }
}
