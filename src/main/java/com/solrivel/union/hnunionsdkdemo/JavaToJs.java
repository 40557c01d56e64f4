/*
 * Bridges a WebView page and the ad SDK. The page calls onMessage with an ampersand-separated
 * command, which is split and routed to ad methods on the static GameMainActivity instance.
 * Results go back by loading javascript: URLs into the static GameMainActivity.webview, either
 * through send or from the SDK listener callbacks in requestCustomData. Both directions rely on
 * GameMainActivity.mGameMainActivity and GameMainActivity.webview being set before the page sends
 * anything.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;

/**
 * JS can call the Java interface class
 */
public class JavaToJs {

    /**
     * Dispatches an ad command sent from JS in the form "type&arg[&arg]".
     */
    @JavascriptInterface
    public void onMessage(String jsMessage) {
        Log.d("[AdManager]",jsMessage);
        // arr[0] picks the ad type and arr[1] the variant, so "feed&2&1" routes to
        // setFeedShow2(true); config, yujiazai and exit read only arr[0].
        String[] arr = jsMessage.split("&");
        if(arr[0].equals("banner")){
            // show banner
            if(arr[1].equals("1")){
                GameMainActivity.mGameMainActivity.setBannerShow(true);
            }else{
                GameMainActivity.mGameMainActivity.setBannerShow(false);
            }
        }else if(arr[0].equals("inter")){
            // show inter
            if(GameMainActivity.mGameMainActivity.isFull){
                return;
            }

            // Variants other than "1" to "4" fall through and do nothing.
            if(arr[1].equals("1")){
                GameMainActivity.mGameMainActivity.showInterstitialAd();
            }else if(arr[1].equals("2")){
                GameMainActivity.mGameMainActivity.showInterstitialAd2();
            }else if(arr[1].equals("3")){
                GameMainActivity.mGameMainActivity.showInterstitialAd3();
            }else if(arr[1].equals("4")){
                GameMainActivity.mGameMainActivity.showInterstitialAd4();
            }
        }else if(arr[0].equals("full")){
            // show full
            if(arr[1].equals("1")){
                GameMainActivity.mGameMainActivity.showFullVideoAd();
            }else{
                GameMainActivity.mGameMainActivity.showFullVideoAd2();
            }
        }else if(arr[0].equals("reward")){
            // show reward
            if(arr[1].equals("1")){
                GameMainActivity.mGameMainActivity.showRewardVideoAd();
            }else{
                GameMainActivity.mGameMainActivity.showRewardVideoAd2();
            }
        }else if(arr[0].equals("feed")){
            // show feed

            if(arr[1].equals("1")){
                // The third field becomes the boolean: "1" passes true, anything else false;
                // variant "3" is accepted but ignored.
                GameMainActivity.mGameMainActivity.setFeedShow1(arr[2].equals("1"));
            }else if(arr[1].equals("2")){
                GameMainActivity.mGameMainActivity.setFeedShow2(arr[2].equals("1"));
            }else if(arr[1].equals("3")){
            }
        }else if(arr[0].equals("config")){
            // request config
            requestCustomData();
        }else if(arr[0].equals("yujiazai")){
            yujiazai();
        }else if(arr[0].equals("exit")){
            GameMainActivity.mGameMainActivity.onExit();
        }
    }

    /**
     * Calls the page's onMessage with the given value on the UI thread.
     */
    @JavascriptInterface
    public void send(int index) {
        // Methods marked JavascriptInterface run off the UI thread, so the WebView call is posted
        // with runOnUiThread.
        GameMainActivity.mGameMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The int is concatenated directly, so send(3) evaluates onMessage(3) in the page.
                String url = "javascript:onMessage(" + index + ")";
                GameMainActivity.webview.loadUrl(url);
            }
        });
    }

    /**
     * Success and failure both pass the SDK string to the page's Listener function, inserted as-is
     * as the argument expression, so the page sees the same call shape either way.
     */
    public void requestCustomData() {
        Log.d("AdManager", "requestCustomData");
        HNCUnionSDK.requestCustomData(GameMainActivity.mGameMainActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String data) {
                Log.d("[AdManager]",data);
                String url = "javascript:Listener(" + data + ")";
                GameMainActivity.webview.loadUrl(url);
            }

            @Override
            public void onFail(String data) {
                Log.d("[AdManager]",data);
                String url = "javascript:Listener(" + data + ")";
                GameMainActivity.webview.loadUrl(url);
            }
        });
    }

    /**
     * Walks the four interstitial slots in order and loads only the first whose isReady is false;
     * with slots 1 and 2 ready and 3 not, only interstitialAd3 loads, and when all four are ready
     * nothing happens.
     */
    public void yujiazai() {
        if(!GameMainActivity.mGameMainActivity.interstitialAd.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
        }else if(!GameMainActivity.mGameMainActivity.interstitialAd2.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
        }else if(!GameMainActivity.mGameMainActivity.interstitialAd3.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
        }else if(!GameMainActivity.mGameMainActivity.interstitialAd4.isReady()){
            GameMainActivity.mGameMainActivity.interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
        }
    }
}
