// Stand-in for the Google Mobile Ads SDK's LoadAdError: why an ad did not load.
package com.google.android.gms.ads;

import java.util.regex.Pattern;

public class LoadAdError extends AdError {
    private static final Pattern ADMOB = Pattern.compile("ca-app-pub-[^\\s/]+/\\S+");
    private static final Pattern AD_MANAGER = Pattern.compile("/\\S+");

    public LoadAdError(String message) {
        super(message);
    }

    /** Null when the id has a valid form (AdMob "ca-app-pub-PUB/UNIT", Ad Manager "/NETWORK/UNIT"), else the error. */
    static LoadAdError forId(String adUnitId) {
        // Only the id's form is checked here, while SDK load errors also carry a numeric code.
        if (adUnitId == null || adUnitId.isEmpty()) return new LoadAdError("Ad unit id is empty");
        if (ADMOB.matcher(adUnitId).matches() || AD_MANAGER.matcher(adUnitId).matches()) return null;
        return new LoadAdError("Invalid ad unit id '" + adUnitId + "': expected ca-app-pub-<publisher>/<unit> or /<network>/<unit>");
    }
}
