/*
 * Runs the adapter once through every ad type, in the order a host game would, under Robolectric.
 * It prints listener callbacks and log output instead of asserting. Each load answers through a
 * task posted to the main looper, so waitFor runs the paused looper before each show. Dialogs are
 * dismissed by hand to play the user closing them.
 */
package com.talnenix.upsdkplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;

import com.torvanix.rewardvideo.api.TorvaNixRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The example host: does the host game's part under Robolectric, on the shipped basic config, and
 * prints each listener callback with the adapter's log lines. Not part of the default test run;
 * start it with: mvn -q test -Dtest=ExampleHost
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    /**
     * idleFor advances the looper clock by the given time and runs every task due by then; with 0
     * it runs only tasks already due.
     */
    private static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void run() {
        // Routes android.util.Log output to stdout so the adapter's log lines appear with the
        // callbacks.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpSDKADAdapter adapter = new UpSDKADAdapter();
        adapter.initAd(activity, "example-app");

        adapter.initInterstitial(activity, "");
        adapter.setInterstitialListener(new RecordingListener("interstitial"));
        adapter.loadInterstitial("");
        waitFor(0);
        adapter.showInterstitial(activity, 0, "");
        ShadowDialog.getLatestDialog().dismiss(); // the player closes the interstitial
        waitFor(0);

        adapter.initBanner(activity, "", Gravity.BOTTOM);
        adapter.setBannerListener(new RecordingListener("banner"));
        adapter.loadBanner(activity, 0, "", "");
        waitFor(0);
        adapter.showBanner();

        adapter.initReward(activity, "");
        adapter.setRewardListener(new RecordingListener("reward"));
        adapter.loadReward(activity, 0, "", "");
        waitFor(0);
        // Skipped when the reward failed to load, as a missing network would cause.
        if (adapter.isReady("")) {
            adapter.showReward(activity, "");
            waitFor(TorvaNixRewardVideoAd.PLAY_TIME_MS); // the player watches the video to its end
            ShadowDialog.getLatestDialog().dismiss();
            waitFor(0);
        }

        adapter.initNative(activity, "", 0, 0, 1f, 0.3f);
        adapter.setNativeListener(new RecordingListener("native"));
        adapter.loadNative("");
        waitFor(0);
        if (adapter.isReadyNative()) {
            adapter.showNative();
        }

        adapter.showExitAd(activity);
        waitFor(0);
        adapter.onDestory();
    }
}
