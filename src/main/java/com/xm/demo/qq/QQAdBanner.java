/*
 * Shows a bottom-anchored banner ad as a window laid over the activity, through one shared
 * instance. show and hide both post their work to the UI thread, so window changes run there in
 * call order. show removes any attached banner, loads a fresh one and adds it with layout params
 * that are built once. hide detaches and destroys the banner and drops the shared instance, so the
 * next get builds a new one for whatever activity it receives. A failed load is retried on the
 * same view.
 */
package com.xm.demo.qq;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.xm.demo.utils.L;
import com.xm.demo.utils.UIUtils;

public class QQAdBanner implements UnifiedBannerADListener {

    private Activity mActivity;
    /**
     * Created lazily by get and cleared by the UI-thread task that hide posts.
     */
    private static QQAdBanner sInstance;
    private UnifiedBannerView mBannerView;
    private WindowManager.LayoutParams mLayoutParams;
    private WindowManager mWindowManager;

    private QQAdBanner(Activity activity) {
        mActivity = activity;
    }

    /**
     * Double-checked creation means the activity argument is used only when no instance exists;
     * later calls return the existing instance whatever activity they pass.
     */
    public static QQAdBanner get(Activity activity) {
        if (sInstance == null) {
            synchronized (QQAdBanner.class) {
                if (sInstance == null) {
                    sInstance = new QQAdBanner(activity);
                }
            }
        }
        return sInstance;
    }

    public void show() {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new banner view is made on every call; one shown before is removed first.
                    if (mWindowManager != null && mBannerView != null) {
                        // Without this removal the previous banner window would stay on screen
                        // under the new one.
                        mWindowManager.removeView(mBannerView);
                        mBannerView.destroy();
                    }
                    mBannerView = new UnifiedBannerView(mActivity, "YOUR_BANNER_POS_ID", QQAdBanner.this);
                    mBannerView.loadAD();
                    if (mWindowManager == null)
                        mWindowManager = mActivity.getWindowManager();
                    // Params are cached across shows: the width is the full screen width, and the
                    // height is 60 dp in pixels, for example 180 px at density 3.
                    if (mLayoutParams == null) {
                        mLayoutParams = new WindowManager.LayoutParams();
                        // NOT_FOCUSABLE keeps key focus on the activity, and NOT_TOUCH_MODAL lets
                        // touches outside the banner reach the windows behind it.
                        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                        mLayoutParams.width = UIUtils.getScreenWidth(mActivity);
                        mLayoutParams.height = UIUtils.dpToPxInt(mActivity, 60);
                        mLayoutParams.gravity = Gravity.BOTTOM;
                    }
                    mWindowManager.addView(mBannerView, mLayoutParams);
                }
            });
        }
    }

    public void hide() {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWindowManager != null && mBannerView != null) {
                        mWindowManager.removeView(mBannerView);
                        mBannerView.destroy();
                        // Clearing it makes the next show fetch the window manager again, while
                        // the cached layout params are kept.
                        mWindowManager = null;
                    }
                    // This runs even when no banner was attached, so the next get always creates a
                    // fresh instance.
                    sInstance = null;
                }
            });
        }
    }

    @Override
    public void onADReceive() {
        L.d("QQAdBanner.onADReceive");
    }

    @Override
    public void onADOpenOverlay() {
        L.d("QQAdBanner.onADOpenOverlay");
    }

    @Override
    public void onADExposure() {
        L.d("QQAdBanner.onADExposure");
    }

    @Override
    public void onADClosed() {
        L.d("QQAdBanner.onADClosed");
    }

    @Override
    public void onADClicked() {
        // Logs the click URL from the view's extras, or an empty string when there are no extras.
        L.d("QQAdBanner.onADClicked : " + (mBannerView.getExt() != null ? mBannerView.getExt().get("clickUrl") : ""));
    }

    @Override
    public void onADLeftApplication() {
        L.d("QQAdBanner.onADLeftApplication");
    }

    @Override
    public void onADCloseOverlay() {
        L.d("QQAdBanner.onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError adError) {
        L.e("QQAdBanner.onNoAD " + adError.getErrorMsg() + " " + adError.getErrorCode());
        // Each failure requests another ad on the same view.
        if (mBannerView != null) {
            mBannerView.loadAD();
        }
    }
}
