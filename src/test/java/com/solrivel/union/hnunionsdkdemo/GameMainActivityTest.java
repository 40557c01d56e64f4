/*
 * Runs the activity through Robolectric and drives it with the JavaToJs object registered on the
 * WebView, sending messages as the page script would. The checks look at visible effects: the last
 * loaded URL, the children and visibility of the ad containers, how many dialogs have been shown,
 * and isFull. The HNAd stub makes an ad ready as soon as it loads and shows full-screen ads as
 * dialogs, and the dialog counts depend on that.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    private GameMainActivity activity;
    private JavaToJs js;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        // Fetches the same instance onCreate registered, so calls reach the live activity.
        js = (JavaToJs) shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs");
    }

    private String url() {
        return shadowOf(GameMainActivity.webview).getLastLoadedUrl();
    }

    /**
     * Among the root's children, 0 is the WebView, 1 the banner, and 2 and 3 the two feed boxes.
     */
    private ViewGroup box(int i) {
        return (ViewGroup) ((ViewGroup) GameMainActivity.webview.getParent()).getChildAt(i);
    }

    /**
     * Counts every dialog shown during the test, closed ones included.
     */
    private int shown() {
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void start() {
        assertEquals("file:///android_asset/index.html", url());
        assertTrue(new File("src/main/assets/index.html").isFile());
        assertNotNull(js);
    }

    @Test
    public void banner() {
        js.onMessage("banner&1");
        assertEquals(1, box(1).getChildCount());
        js.onMessage("banner&0");
        assertEquals(View.GONE, box(1).getVisibility());
    }

    @Test
    public void feed() {
        js.onMessage("feed&1&1");
        js.onMessage("feed&2&1");
        js.onMessage("feed&1&0");
        assertEquals(View.GONE, box(2).getVisibility());
        assertEquals(View.VISIBLE, box(3).getVisibility());
        assertEquals(1, box(3).getChildCount());
    }

    @Test
    public void inter() {
        js.onMessage("inter&1");
        js.onMessage("inter&2");
        js.onMessage("inter&3");
        assertEquals(3, shown());
        js.onMessage("inter&4");
        assertEquals(3, shown());
    }

    @Test
    public void full() {
        js.onMessage("full&1");
        assertTrue(activity.isFull);
        js.onMessage("inter&1");
        assertEquals(1, shown());
        ShadowDialog.getLatestDialog().dismiss();
        // Lets the dismiss callback run so the full video's close listener clears isFull.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFull);
        js.onMessage("inter&1");
        js.onMessage("full&2");
        // One dialog from before plus the new interstitial and full video gives 3.
        assertEquals(3, shown());
        assertTrue(activity.isFull);
    }

    @Test
    public void reward() {
        js.onMessage("reward&1");
        js.onMessage("reward&2");
        assertEquals(2, shown());
        assertFalse(activity.isFull);
    }

    @Test
    public void config() {
        // The stub reads this property; it is cleared below so other tests see none.
        System.setProperty("hn.customData", "{a:1}");
        js.onMessage("config");
        assertEquals("javascript:Listener({a:1})", url());
        System.clearProperty("hn.customData");
        js.onMessage("config");
        // The stub's failure text carries its own quotes, so it lands in the script call as a
        // string.
        assertEquals("javascript:Listener('no custom data')", url());
    }

    @Test
    public void yujiazai() {
        // Each message readies the next interstitial in turn: first one, then two, with the third
        // still unloaded.
        js.onMessage("yujiazai");
        assertTrue(activity.interstitialAd.isReady());
        assertFalse(activity.interstitialAd2.isReady());
        js.onMessage("yujiazai");
        assertTrue(activity.interstitialAd2.isReady());
        assertFalse(activity.interstitialAd3.isReady());
    }

    @Test
    public void send() {
        js.send(3);
        assertEquals("javascript:onMessage(3)", url());
    }

    @Test
    public void exit() {
        js.onMessage("exit");
        assertTrue(activity.isFinishing());
    }
}
