// Stand-in for Google Mobile Ads (not served here): what Principal calls.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() { }

    public void onAdFailedToShowFullScreenContent(AdError adError) { }

    public void onAdShowedFullScreenContent() { }
}
