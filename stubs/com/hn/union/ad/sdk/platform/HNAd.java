/*
 * An ad here holds only a placement id. Loading stores the id, and the ad is ready while the id is
 * non-empty. Showing into a container swaps in a 150-pixel-high view coloured from the id's hash.
 * Showing full-screen clears the id and opens a dialog whose dismissal calls the listener's
 * onAdClose.
 */
package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the HN Union ad SDK's ads: a loaded ad is ready at once. */
public class HNAd {
    private final Activity activity;
    private final IHNAdListener listener;
    private String id = "";

    public HNAd(Activity activity, IHNAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd(String placementId) {
        id = placementId;
    }

    public boolean isReady() {
        return !id.isEmpty();
    }

    public void show(ViewGroup container) {
        View ad = new View(activity);
        ad.setBackgroundColor(0xFF000000 | id.hashCode());
        container.removeAllViews();
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, 150);
    }

    public void show() {
        id = "";
        new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null)
                .setOnDismissListener(d -> listener.onAdClose()).show();
    }
}
