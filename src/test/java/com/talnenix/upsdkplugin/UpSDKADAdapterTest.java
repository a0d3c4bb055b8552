/*
 * Checks the adapter's callbacks, views and state under Robolectric. Each test builds a fresh
 * activity and calls initAd. It then plays the host's calls and the user's taps and dismisses, and
 * compares the RecordingListener's event list with the expected sequence. Ad loads finish only
 * when the paused main looper runs, so idle calls mark where asynchronous results land. The
 * qualifiers make the screen 400 by 600 pixels at one pixel per dp, which the size assertions
 * depend on.
 */
package com.talnenix.upsdkplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvanix.rewardvideo.api.TorvaNixRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Drives the adapter as its host does, on the shipped basic config, and acts as the user on the
 * stand-in SDK's dialogs and views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h600dp-mdpi")
public class UpSDKADAdapterTest {

    private Activity mActivity;
    private UpSDKADAdapter mAdapter;
    /**
     * Shared across all ad types in a test, so its events interleave in call order.
     */
    private final RecordingListener mListener = new RecordingListener("test");

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mAdapter = new UpSDKADAdapter();
        mAdapter.initAd(mActivity, "app");
    }

    /**
     * Runs tasks already due on the paused main looper without moving the clock, which delivers
     * pending load results but not the reward video's timed end.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup content() {
        return mActivity.findViewById(android.R.id.content);
    }

    /**
     * The newest child of the activity's content frame, where the banner, the native container and
     * the exit overlay are added.
     */
    private View lastInContent() {
        return content().getChildAt(content().getChildCount() - 1);
    }

    /**
     * Clicks the first child of the dialog's content frame, which is the ad view the dialog was
     * given.
     */
    private static void tapAdIn(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    /**
     * Collects text from every TextView under the view, depth first, so assertions need not know
     * the drawn layout.
     */
    private static List<String> textsIn(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void initAdShowsConsentDialogForEuTrafficOnly() {
        // Also proves that setUp's initAd, on the default locale, showed no consent dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Only activities built after this call get the German locale, whose country DE counts as
        // EU traffic.
        RuntimeEnvironment.setQualifiers("de-rDE");
        Activity euActivity = Robolectric.buildActivity(Activity.class).setup().get();
        new UpSDKADAdapter().initAd(euActivity, "app");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialReportsLoadShowClickAndClose() {
        mAdapter.initInterstitial(mActivity, "ignored");
        mAdapter.setInterstitialListener(mListener);
        mAdapter.loadInterstitial("ignored");
        idle();
        // Show reports "shown" at once; the click and the close arrive only from the tap and the
        // dismiss.
        mAdapter.showInterstitial(mActivity, 0, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapAdIn(dialog);
        dialog.dismiss();
        idle();
        assertEquals(Arrays.asList("loaded", "shown", "click", "closed"), mListener.events);
    }

    /**
     * xhdpi doubles pixels per dp, so the asserted 640 by 120 pixels are 320 by 60 dp.
     */
    @Test
    @Config(qualifiers = "+xhdpi")
    public void bannerIsAddedGoneAtGravityAndSizeThenShownHiddenAndDestroyed() {
        mAdapter.initBanner(mActivity, "", Gravity.BOTTOM);
        mAdapter.setBannerListener(mListener);
        // loadBanner adds the banner before the load finishes, so its layout params are checked
        // before idle.
        mAdapter.loadBanner(mActivity, 0, "", "");
        View banner = lastInContent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(640, params.width);
        assertEquals(120, params.height);
        idle();
        // Loading alone leaves the banner gone.
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(textsIn(banner).contains("Ad placeholder-banner-unit"));
        mAdapter.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        mAdapter.hideBanner(mActivity);
        assertEquals(View.GONE, banner.getVisibility());
        mAdapter.destroyBanner();
        assertNull(banner.getParent());
        // Hiding and destroying report nothing to the listener.
        assertEquals(Arrays.asList("loaded", "shown", "click"), mListener.events);
    }

    /**
     * Readiness is false until the posted load result runs, and false again after showing, because
     * a shown ad is used up.
     */
    private void loadAndShowReward() {
        mAdapter.initReward(mActivity, "ignored");
        mAdapter.setRewardListener(mListener);
        mAdapter.loadReward(mActivity, 0, "", "ignored");
        assertFalse(mAdapter.isReady(""));
        idle();
        assertTrue(mAdapter.isReady(""));
        mAdapter.showReward(mActivity, "");
        assertFalse(mAdapter.isReady(""));
    }

    @Test
    public void rewardWatchedToTheEndIsRewarded() {
        loadAndShowReward();
        // Advancing the clock by exactly PLAY_TIME_MS reaches the video's end before the dismiss,
        // which earns reward "1".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TorvaNixRewardVideoAd.PLAY_TIME_MS));
        tapAdIn(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // The reward result comes before closed, and completed comes last.
        assertEquals(Arrays.asList("loaded", "started", "click", "rewarded 1", "closed", "completed"), mListener.events);
    }

    @Test
    public void rewardClosedBeforePlayEndIsNotRewardedButStillCompletes() {
        loadAndShowReward();
        // One millisecond short of PLAY_TIME_MS, the close lands before the end, so the result is
        // "0".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TorvaNixRewardVideoAd.PLAY_TIME_MS - 1));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // Completed is reported even though the video was closed early.
        assertEquals(Arrays.asList("loaded", "started", "rewarded 0", "closed", "completed"), mListener.events);
    }

    @Test
    public void nativeAdIsDrawnAtMarginsAndRatiosAndNotReadyAfterDestroy() {
        // On the 400 by 600 screen, widthRatio 0.5 gives 200 pixels and heightRatio 0.3 gives 180;
        // left and top stay 10 and 20 as given.
        mAdapter.initNative(mActivity, "", 10, 20, 0.5f, 0.3f);
        mAdapter.setNativeListener(mListener);
        mAdapter.loadNative("");
        assertFalse(mAdapter.isReadyNative());
        idle();
        assertTrue(mAdapter.isReadyNative());
        mAdapter.showNative();
        ViewGroup adView = (ViewGroup) lastInContent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
        assertEquals(Arrays.asList(10, 20, 200, 180), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
        // This idle lets the layout pass run, so the drawn view's size can be read.
        idle();
        View drawn = adView.getChildAt(0);
        assertEquals(Arrays.asList(200, 180), Arrays.asList(drawn.getWidth(), drawn.getHeight()));
        assertTrue(textsIn(drawn).contains("Ad placeholder-native-unit"));
        adView.performClick();
        mAdapter.hideNative();
        // Unlike the banner, a hidden native ad is INVISIBLE, not GONE, so it keeps its place in
        // layout.
        assertEquals(View.INVISIBLE, adView.getVisibility());
        mAdapter.destroyNative();
        assertNull(adView.getParent());
        // A fresh initNative after destroy starts not ready, with no loaded ad carried over.
        mAdapter.initNative(mActivity, "", 10, 20, 0.5f, 0.3f);
        assertFalse(mAdapter.isReadyNative());
        assertEquals(Arrays.asList("loaded", "shown", "click"), mListener.events);
        // Calls showNative from inside onAdLoaded, checking that a show during the load callback
        // already draws the ad.
        RecordingListener showingOnLoad = new RecordingListener("native") {
            @Override public void onAdLoaded() { super.onAdLoaded(); mAdapter.showNative(); }
        };
        mAdapter.setNativeListener(showingOnLoad);
        mAdapter.loadNative("");
        idle();
        assertTrue(textsIn(lastInContent()).contains("Ad placeholder-native-unit"));
        assertEquals(Arrays.asList("loaded", "shown"), showingOnLoad.events);
    }

    @Test
    public void nativeSizeFallsBackWhenRatiosGiveNoPixels() {
        // Width ratio 0 and height ratio -1 give no usable pixels, and the adapter is expected to
        // use 1080 by 960 instead; initNative alone adds the container, so no load or idle is
        // needed.
        mAdapter.initNative(mActivity, "", 0, 0, 0f, -1f);
        ViewGroup.LayoutParams params = lastInContent().getLayoutParams();
        assertEquals(Arrays.asList(1080, 960), Arrays.asList(params.width, params.height));
    }

    @Test
    public void exitAdCoversContentAndContinueOrExitRemoveIt() {
        // A plain label set here is what CommonUtils.getAppName returns for the title.
        mActivity.getApplicationInfo().nonLocalizedLabel = "Demo Game";
        mAdapter.showExitAd(mActivity);
        View overlay = lastInContent();
        assertEquals("Demo Game", ((TextView) overlay.findViewById(R.id.tv_gameName)).getText().toString());
        View adArea = overlay.findViewById(R.id.fl_content);
        assertEquals(180, adArea.getLayoutParams().height);
        // The exit ad's text appears only after the load result runs.
        idle();
        assertTrue(textsIn(adArea).contains("Ad placeholder-exit-unit"));
        // Continue only removes the overlay; Exit removes it and finishes the activity.
        overlay.findViewById(R.id.tv_continue).performClick();
        assertNull(overlay.getParent());
        assertFalse(mActivity.isFinishing());

        mAdapter.showExitAd(mActivity);
        overlay = lastInContent();
        overlay.findViewById(R.id.tv_exit).performClick();
        assertNull(overlay.getParent());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void exitAdCalledAgainWhileShownRemovesIt() {
        mAdapter.showExitAd(mActivity);
        // A second showExitAd while the overlay is up removes it, leaving the content frame empty.
        mAdapter.showExitAd(mActivity);
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void onDestoryDestroysInterstitialAndReward() {
        mAdapter.initInterstitial(mActivity, "");
        mAdapter.setInterstitialListener(mListener);
        mAdapter.loadInterstitial("");
        mAdapter.initReward(mActivity, "");
        mAdapter.setRewardListener(mListener);
        mAdapter.loadReward(mActivity, 0, "", "");
        // Both loads finish before onDestory, so the test checks that destroy drops already loaded
        // ads.
        idle();
        mAdapter.onDestory();
        assertFalse(mAdapter.isReady(""));
        mAdapter.showInterstitial(mActivity, 0, "");
        mAdapter.showReward(mActivity, "");
        idle();
        // No dialog and no showFailed or openFailed event follow, so show calls are silent after
        // destroy.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("loaded", "loaded"), mListener.events);
    }

    @Test
    public void failedLoadsReachEachListenerWithoutNetwork() {
        // A null active network makes every ad request fail.
        shadowOf((ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecordingListener interstitial = new RecordingListener("interstitial");
        RecordingListener banner = new RecordingListener("banner");
        RecordingListener reward = new RecordingListener("reward");
        RecordingListener nativeAd = new RecordingListener("native");
        mAdapter.initInterstitial(mActivity, "");
        mAdapter.setInterstitialListener(interstitial);
        mAdapter.loadInterstitial("");
        // The banner is loaded without initBanner, so its failure path needs no init.
        mAdapter.setBannerListener(banner);
        mAdapter.loadBanner(mActivity, 0, "", "");
        mAdapter.initReward(mActivity, "");
        mAdapter.setRewardListener(reward);
        mAdapter.loadReward(mActivity, 0, "", "");
        mAdapter.initNative(mActivity, "", 0, 0, 1f, 1f);
        mAdapter.setNativeListener(nativeAd);
        mAdapter.loadNative("");
        idle();
        // Non-reward failures reach the host with code 0; the reward listener gets no code.
        List<String> failedToLoad = Collections.singletonList("failedToLoad 0");
        assertEquals(Arrays.asList(failedToLoad, failedToLoad, Collections.singletonList("failedToLoad"), failedToLoad),
                Arrays.asList(interstitial.events, banner.events, reward.events, nativeAd.events));
        assertFalse(mAdapter.isReady("") || mAdapter.isReadyNative());
    }

    @Test
    public void showingBeforeLoadReportsShowFailureAndRewardAlsoCloses() {
        mAdapter.initInterstitial(mActivity, "");
        mAdapter.setInterstitialListener(mListener);
        mAdapter.showInterstitial(mActivity, 0, "");
        mAdapter.initReward(mActivity, "");
        mAdapter.setRewardListener(mListener);
        mAdapter.showReward(mActivity, "");
        // A reward show failure reports openFailed and then closed, while the interstitial reports
        // only showFailed; both happen inside the show call, with no idle.
        assertEquals(Arrays.asList("showFailed", "openFailed", "closed"), mListener.events);
    }
}
