/*
 * The game's Cocos2d-x activity, which passes itself to H5Interface.init after the base onCreate
 * and calls H5Interface.destroy after the base onDestroy.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.xm.demo.H5Interface;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        H5Interface.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        H5Interface.destroy();
    }
}
