/*
 * Loads and shows a rewarded video ad and reports the outcome to the game's JavaScript through the
 * Cocos2d-x bridge, posted to the GL thread. loadAd must come before show: it resets the
 * completion flag and creates the ad object, which show displays on the UI thread if it has not
 * been shown yet. A successful load sends 'true' to the create callback and an error sends
 * 'false'. Closing the ad sends whether the video played to the end to the show callback. These
 * script callbacks fire only when the activity is an AppActivity.
 */
package com.xm.demo.qq;

import android.app.Activity;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xm.demo.utils.L;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class QQAdVideo implements RewardVideoADListener {
    private static QQAdVideo sInstance;
    private Activity mActivity;
    private RewardVideoAD rewardVideoAD;
    /**
     * Set only by onVideoComplete, reset by each loadAd, and read when the ad closes.
     */
    private boolean isVideoCompleted;

    private QQAdVideo(Activity activity) {
        mActivity = activity;
    }

    /**
     * A different activity replaces the instance, so the earlier instance and its loaded ad are
     * dropped.
     */
    public static QQAdVideo get(Activity activity) {
        if (sInstance == null || sInstance.mActivity != activity) {
            synchronized (QQAdVideo.class) {
                if (sInstance == null || sInstance.mActivity != activity) {
                    sInstance = new QQAdVideo(activity);
                }
            }
        }
        return sInstance;
    }

    public void loadAd() {
        L.d("QQAdVideo.loadAd YOUR_VIDEO_POS_ID");
        // Resetting here makes a close after a skipped video report false, even if an earlier
        // video finished.
        isVideoCompleted = false;
        rewardVideoAD = new RewardVideoAD(mActivity, "YOUR_VIDEO_POS_ID", this);
        rewardVideoAD.loadAD();
    }

    @Override
    public void onADLoad() {
        L.d("QQAdVideo.onADLoad");
        if (mActivity != null && mActivity instanceof AppActivity) {
            ((AppActivity) mActivity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.LY_SDK_Native_createVideo_Callback('true')");
                }
            });
        }
    }

    @Override
    public void onVideoCached() {
        L.d("QQAdVideo.onVideoCached");
    }

    @Override
    public void onADShow() {
        L.d("QQAdVideo.onADShow");
    }

    @Override
    public void onADExpose() {
        L.d("QQAdVideo.onADExpose");
    }

    @Override
    public void onReward() {

    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {
        L.d("QQAdVideo.onVideoComplete");
        isVideoCompleted = true;
    }

    @Override
    public void onADClose() {
        L.d("QQAdVideo.onADClose");
        if (mActivity != null && mActivity instanceof AppActivity) {
            ((AppActivity) mActivity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    L.d("rewardVideoAd close " + isVideoCompleted);
                    // For example, a video watched to the end and then closed sends
                    // cc.LY_SDK_Native_showVideo_Callback('true').
                    Cocos2dxJavascriptJavaBridge.evalString("cc.LY_SDK_Native_showVideo_Callback('" + isVideoCompleted + "')");
                }
            });
        }
    }

    @Override
    public void onError(AdError adError) {
        L.e("QQAdVideo.onError " + adError.getErrorMsg() + " " + adError.getErrorCode());
        Toast.makeText(mActivity, adError.getErrorMsg(), Toast.LENGTH_LONG).show();
        if (mActivity != null && mActivity instanceof AppActivity) {
            ((AppActivity) mActivity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.LY_SDK_Native_createVideo_Callback('false')");
                }
            });
        }
    }

    public void show() {
        L.d("QQAdVideo.showAD");
        if (rewardVideoAD != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // hasShown stops one ad object from being shown twice, so another loadAd is
                    // needed before the next show.
                    if (!rewardVideoAD.hasShown()) {
                        rewardVideoAD.showAD(mActivity);
                    }
                }
            });
        }
    }
}
