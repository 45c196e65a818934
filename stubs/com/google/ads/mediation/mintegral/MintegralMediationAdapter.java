// Stands in for Google's Mintegral mediation adapter; only its log tag is used.
package com.google.ads.mediation.mintegral;

public final class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";
}
