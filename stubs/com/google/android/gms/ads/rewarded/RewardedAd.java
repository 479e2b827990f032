// Stands in for Google Mobile Ads' RewardedAd: there is no ad server, so loading fails unless a test enables an ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    /** Only tests set this; when true, loadAd succeeds and show() grants the reward. */
    private static boolean testAdAvailable = false;

    // Callbacks arrive later on the main thread, as with the real ad service.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded = false;

    /**
     * The context and ad unit id are ignored here. The real class loads ads for that unit id.
     */
    public RewardedAd(Context context, String adUnitId) {
    }

    public static void setTestAdAvailable(boolean available) {
        testAdAvailable = available;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        handler.post(() -> {
            if (testAdAvailable) {
                loaded = true;
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        handler.post(() -> {
            if (!loaded) {
                callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY);
                return;
            }
            // An ad can be shown only once.
            loaded = false;
            callback.onUserEarnedReward(new RewardItem() {
            });
            callback.onRewardedAdClosed();
        });
    }
}
