package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's banner: no ad server, so a load answers onADReceive on the main
 * thread and the view shows a solid placeholder colour.
 */
public class UnifiedBannerView extends View {

    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setBackgroundColor(Color.rgb(255, 160, 0));
        setOnClickListener(v -> listener.onADClicked());
    }

    public void loadAD() {
        // Never calls onNoAD, unlike the real SDK's network load.
        handler.post(listener::onADReceive);
    }

    public Map<String, String> getExt() {
        return null;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
