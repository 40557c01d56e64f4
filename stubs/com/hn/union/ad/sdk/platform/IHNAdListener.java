/*
 * Called when a full-screen ad's dialog is dismissed.
 */
package com.hn.union.ad.sdk.platform;

/** Stand-in for the HN Union ad SDK (not served here): ad callback. */
public interface IHNAdListener {
    void onAdClose();
}
