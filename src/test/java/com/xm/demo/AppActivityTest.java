/*
 * Robolectric tests, plus static helpers that the other test classes import, for launching the
 * launcher activity, running the main looper, finding banner windows and reading logs. The session
 * test drives H5Interface in order: login, banner show and click, rewarded video create and show,
 * banner hide and show again, then activity destroy. After each step it checks log lines, the
 * scripts passed to Cocos2dxJavascriptJavaBridge, or the number of banner windows.
 */
package com.xm.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The start: the launcher activity and one game session's script calls. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Starts the activity that the manifest's launcher intent names. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher intent by name, so the test starts
        // whichever activity the manifest declares.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start and resume, so H5Interface.init has
        // already run when the caller gets the controller.
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static void idle() {
        // Work posted to the main looper, such as runOnGLThread tasks and ad load answers, runs
        // only when this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<UnifiedBannerView> banners() {
        List<UnifiedBannerView> banners = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        // A banner counts only while it is added as a root window of its own, found among the
        // window manager's view roots.
        for (String name : global.getViewRootNames()) {
            View view = global.getRootView(name);
            if (view instanceof UnifiedBannerView) banners.add((UnifiedBannerView) view);
        }
        return banners;
    }

    public static List<String> logs(String tag) {
        // ShadowLog keeps every message from the whole test, so lists grow step by step and
        // callers check the last entry or a count.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    public static List<String> scripts() {
        // evalString logs each script under this tag, so this lists the JS calls in the order they
        // were made.
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void playsOneGameSession() throws Exception {
        ActivityController<? extends Activity> controller = launch();

        H5Interface.login("rid-1", "uuid-2", "token-3");
        String log = String.join("\n", logs("XmDemo"));
        assertTrue(log, log.contains("token-3") && log.contains("rid-1") && log.contains("uuid-2"));

        H5Interface.showAdBannerAd("banner-1");
        idle();
        assertEquals(1, banners().size());
        banners().get(0).performClick();
        // The banner's click listener calls onADClicked, which must log exactly this line, ending
        // with an empty tail.
        assertTrue(logs("XmDemo").contains("QQAdBanner.onADClicked : "));

        H5Interface.createRewardedVideoAd("video-1");
        idle();
        assertEquals("cc.LY_SDK_Native_createVideo_Callback('true')", scripts().get(scripts().size() - 1));
        H5Interface.showRewardedVideoAd();
        idle();
        assertEquals("cc.LY_SDK_Native_showVideo_Callback('true')", scripts().get(scripts().size() - 1));

        H5Interface.hideAdBannerAd("banner-1");
        idle();
        assertEquals(0, banners().size());
        H5Interface.showAdBannerAd("banner-2");
        idle();
        assertEquals(1, banners().size());

        // Destroying the activity must also remove the window that banner-2 added.
        controller.destroy();
        idle();
        assertEquals(0, banners().size());
    }
}
