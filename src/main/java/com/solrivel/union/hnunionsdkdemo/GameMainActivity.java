/*
 * Hosts the game page in a WebView loaded from the app's assets and registers JavaToJs so the page
 * script can ask for ads. Each ad slot owns its own HNAd. Banner and feed ads render inside hidden
 * FrameLayouts stacked over the WebView, while interstitial, full-video and reward ads are shown
 * on their own. All ad work is posted to the UI thread. isFull is set when a full video plays and
 * cleared only by that ad's close callback, and the static fields let other code reach the latest
 * activity and its WebView.
 */
package com.solrivel.union.hnunionsdkdemo;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.hn.union.ad.sdk.platform.HNAd;

/** The start: a WebView shows the game page, which asks for ads through JavaToJs. */
public class GameMainActivity extends Activity {
    public static GameMainActivity mGameMainActivity;
    public static WebView webview;
    /**
     * True from the moment a full video is shown until one closes; plain ads never clear it.
     */
    public boolean isFull;
    public HNAd interstitialAd = ad(false), interstitialAd2 = ad(false),
            interstitialAd3 = ad(false), interstitialAd4 = ad(false);
    /**
     * Only the full-video ads are built with ad(true), so only their closing resets isFull.
     */
    private final HNAd bannerAd = ad(false), feedAd = ad(false), feedAd2 = ad(false),
            fullVideoAd = ad(true), fullVideoAd2 = ad(true), rewardVideoAd = ad(false),
            rewardVideoAd2 = ad(false);
    private FrameLayout banner, feed1, feed2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGameMainActivity = this;
        FrameLayout root = new FrameLayout(this);
        webview = new WebView(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new JavaToJs(), "JavaToJs");
        webview.loadUrl("file:///android_asset/index.html");
        root.addView(webview);
        // Added after the WebView so they draw above it; this order fixes the root's child indexes
        // at 1, 2 and 3.
        banner = container(root, Gravity.BOTTOM);
        feed1 = container(root, Gravity.TOP);
        feed2 = container(root, Gravity.CENTER);
        setContentView(root);
    }

    private HNAd ad(boolean full) {
        return new HNAd(this, () -> {
            // Every other ad gets a close callback that does nothing.
            if (full) {
                isFull = false;
            }
        });
    }

    private FrameLayout container(FrameLayout root, int gravity) {
        FrameLayout box = new FrameLayout(this);
        box.setVisibility(View.GONE);
        root.addView(box, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, gravity));
        return box;
    }

    /** Shows the container with its ad, or hides it. */
    private void place(ViewGroup box, HNAd ad, String id, boolean show) {
        // Calls from the page's script arrive off the UI thread, so view changes are posted here.
        runOnUiThread(() -> {
            box.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                ad.loadAd(id);
                ad.show(box);
            }
        });
    }

    /** Loads the ad if it isn't ready, and shows it once it is. */
    private void play(HNAd ad, String id, boolean full) {
        runOnUiThread(() -> {
            if (!ad.isReady()) {
                ad.loadAd(id);
            }
            // Checked again after loading: an ad that isn't ready at once is skipped, with no
            // retry.
            if (ad.isReady()) {
                // OR keeps the flag set when a plain ad is played while a full video is still
                // open.
                isFull |= full;
                ad.show();
            }
        });
    }

    public void setBannerShow(boolean show) {
        place(banner, bannerAd, AdConstant.BANNER_ID, show);
    }

    public void setFeedShow1(boolean show) {
        place(feed1, feedAd, AdConstant.FEED_ID, show);
    }

    public void setFeedShow2(boolean show) {
        place(feed2, feedAd2, AdConstant.FEED_ID2, show);
    }

    public void showInterstitialAd() {
        play(interstitialAd, AdConstant.INTERSTITIAL_ID, false);
    }

    public void showInterstitialAd2() {
        play(interstitialAd2, AdConstant.INTERSTITIAL_ID2, false);
    }

    public void showInterstitialAd3() {
        play(interstitialAd3, AdConstant.INTERSTITIAL_ID3, false);
    }

    public void showInterstitialAd4() {
        play(interstitialAd4, AdConstant.INTERSTITIAL_ID4, false);
    }

    public void showFullVideoAd() {
        play(fullVideoAd, AdConstant.FULLVIDEO_ID, true);
    }

    public void showFullVideoAd2() {
        play(fullVideoAd2, AdConstant.FULLVIDEO_ID_2, true);
    }

    public void showRewardVideoAd() {
        play(rewardVideoAd, AdConstant.REWARDVIDEO_ID, false);
    }

    public void showRewardVideoAd2() {
        play(rewardVideoAd2, AdConstant.REWARDVIDEO_ID2, false);
    }

    public void onExit() {
        finish();
    }
}
