// Stand-in for Google Mobile Ads (not served here): what Principal calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
