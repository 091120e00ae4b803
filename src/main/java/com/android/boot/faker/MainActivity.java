/*
 * Game activity whose whole content is a UnityPlayer; it exposes the player so views added inside
 * it can be found.
 */
package com.android.boot.faker;

import android.app.Activity;
import android.os.Bundle;

import com.alvotra.xiaomi.boot.ad.manager.AdManager;
import com.unity3d.player.UnityPlayer;

/**
 * desc 游戏主界面，内容为 Unity 播放器
 */
public class MainActivity extends Activity {
    private UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart, so the player is already the content view
        // when AdManager receives the activity.
        AdManager.getInstance().onPostCreate(this);
    }

    public UnityPlayer getUnityPlayer() {
        return mUnityPlayer;
    }
}
