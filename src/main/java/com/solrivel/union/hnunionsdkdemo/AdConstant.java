/*
 * Holds the ad unit ID strings for each ad format, with numbered alternates per format; the shown
 * bridge code reads only the four interstitial IDs.
 */
package com.solrivel.union.hnunionsdkdemo;

public class AdConstant {
    // banner ID
    public static final String BANNER_ID = "10000011883";
    public static final String BANNER_ID2 = "";

    // feed ID
    public static final String FEED_ID = "10000011882";
    public static final String FEED_ID2 = "1000009680";
    public static final String FEED_ID3 = "";

    // infeed ID
    public static final String INFEED_ID = "";

    // 视频流(全量视频广告)
    public static final String FULLVIDEO_ID = "10000011881";
    public static final String FULLVIDEO_ID_2 = "1000009397";

    // 插屏ID
    public static final String INTERSTITIAL_ID = "10000011887";
    /**
     * JavaToJs.yujiazai pairs INTERSTITIAL_ID through INTERSTITIAL_ID4 with the activity fields
     * interstitialAd through interstitialAd4, one loadAd call per command.
     */
    public static final String INTERSTITIAL_ID2 = "10000011888";
    public static final String INTERSTITIAL_ID3 = "1000005117";
    public static final String INTERSTITIAL_ID4 = "";

    // 激励视频ID
    public static final String REWARDVIDEO_ID = "10000011886";
    public static final String REWARDVIDEO_ID2 = "1000005118";

    // 开屏 ID
    public static final String SPLASH_ID = "1000005788";
}
