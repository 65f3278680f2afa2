/*
 * Static entry points that route banner and rewarded-video requests to the ad singletons, passing
 * them the activity stored by init. init must run before any ad call, since each one hands the
 * stored activity to get; destroy hides the banner before clearing that activity. The id arguments
 * are only logged, because the ad classes use their own fixed slot ids.
 */
package com.xm.demo;

import android.app.Activity;

import com.xm.demo.qq.QQAdBanner;
import com.xm.demo.qq.QQAdVideo;
import com.xm.demo.utils.L;

public class H5Interface {

    /**
     * Shared by every static call; it is null before init and after destroy.
     */
    private static Activity sActivity;

    public static void init(Activity activity) {
        L.i("== H5Interface/init ==");
        sActivity = activity;
    }

    public static void destroy() {
        L.i("== H5Interface/destroy ==");
        QQAdBanner.get(getActivity()).hide();
        sActivity = null;
    }

    private static Activity getActivity(){
        return sActivity;
    }

    /**
     * Only logs its arguments and keeps no state.
     */
    public static void login(String rid, String uuid, String token) {
        L.i("== H5Interface/login == " + token);

        L.i("TDApppID: " + rid);
        L.i("TDtypeID: " + uuid);
    }

    public static void showAdBannerAd(String bannerid) {
        L.i("== H5Interface/showAdBannerAd == bannerid=" + bannerid);
        QQAdBanner.get(getActivity()).show();
    }

    public static void hideAdBannerAd(String bannerid) {
        L.i("== H5Interface/hideAdBannerAd == bannerid=" + bannerid);
        QQAdBanner.get(getActivity()).hide();
    }

    public static void createRewardedVideoAd(String videoid) {
        L.i("== H5Interface/createRewardedVideoAd == videoid=" + videoid);
        QQAdVideo.get(getActivity()).loadAd();
    }

    public static void showRewardedVideoAd(){
        L.i("== H5Interface/showRewardedVideoAd ==");
        QQAdVideo.get(getActivity()).show();
    }
}
