// Stand-in for Google Mobile Ads, an ad service that no registry here serves: it never loads an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
