// Stand-in for Google Mobile Ads (not served here): what Principal calls.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
