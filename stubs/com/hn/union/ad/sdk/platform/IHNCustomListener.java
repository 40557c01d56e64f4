/*
 * Receives the requested custom data, or a failure string instead.
 */
package com.hn.union.ad.sdk.platform;

/** Stand-in for the HN Union ad SDK (not served here): custom data callback. */
public interface IHNCustomListener {
    void onSuccess(String data);

    void onFail(String data);
}
