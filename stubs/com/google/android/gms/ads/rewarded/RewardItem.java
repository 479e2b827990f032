// Stands in for Google Mobile Ads' RewardItem: the reward passed to onUserEarnedReward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
