/*
 * Robolectric tests of the banner ad as driven through H5Interface. They cover its window layout,
 * a reload after a no-ad error, and how hide and repeated show calls change the number of banner
 * windows. Each test launches the launcher activity and destroys it at the end.
 */
package com.xm.demo.qq;

import static com.xm.demo.AppActivityTest.banners;
import static com.xm.demo.AppActivityTest.idle;
import static com.xm.demo.AppActivityTest.launch;
import static com.xm.demo.AppActivityTest.logs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;

import com.qq.e.comm.util.AdError;
import com.xm.demo.H5Interface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class QQAdBannerTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerSpansTheScreenWidthAt60dpAtTheBottom() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        H5Interface.showAdBannerAd("banner");
        idle();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) banners().get(0).getLayoutParams();
        // With xhdpi the density is 2.0, so the default 320 dp wide screen gives 640 px, and 60 dp
        // of height gives 120 px.
        assertEquals(640, params.width);
        assertEquals(120, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Masking keeps only these two flags, so any other window flags don't fail the check, and
        // touches outside the banner can still reach the game behind it.
        assertEquals(flags, params.flags & flags);
        controller.destroy();
    }

    @Test
    public void bannerLoadsAgainAfterNoAd() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        H5Interface.showAdBannerAd("banner");
        idle();
        // The listener is called directly on the instance QQAdBanner.get returns for this
        // activity, because the banner view only ever answers a load with onADReceive.
        QQAdBanner.get(controller.get()).onNoAD(new AdError(5004, "no ad"));
        idle();
        // One onADReceive comes from the first load and one from the reload that the error must
        // start.
        assertEquals(2, Collections.frequency(logs("XmDemo"), "QQAdBanner.onADReceive"));
        controller.destroy();
    }

    @Test
    public void hideWithNoBannerRemovesNothingAndTwoShowsKeepOneBannerToHide() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        H5Interface.hideAdBannerAd("banner");
        idle();
        assertEquals(0, banners().size());
        H5Interface.showAdBannerAd("banner");
        // A second show without a hide must not add a second window, or the single hide below
        // would leave one behind.
        H5Interface.showAdBannerAd("banner");
        idle();
        assertEquals(1, banners().size());
        H5Interface.hideAdBannerAd("banner");
        idle();
        assertEquals(0, banners().size());
        controller.destroy();
    }
}
