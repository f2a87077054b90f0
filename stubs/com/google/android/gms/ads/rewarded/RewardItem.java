// Stand-in for the Google Mobile Ads SDK's RewardItem: the earned reward; nothing is read from it.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
