/*
 * Shows a bottom sheet that asks the user to watch a rewarded ad as a donation. A RewardedAd is
 * created and loaded when the view is created. Two flags set by the load callbacks decide whether
 * the donate button shows an error toast or plays the ad. Earning the reward swaps the sheet to
 * its thanks layout, stores the donation time and runs afterDonationCallback. Closing the ad loads
 * a fresh one into the same field.
 */
package com.vellalor.valentin.notificationmaker2.ui.donate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vellalor.valentin.notificationmaker2.MyApplication
import com.vellalor.valentin.notificationmaker2.R
import com.vellalor.valentin.notificationmaker2.helper.MySettings
import java.util.Date

class DonationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set to true by onRewardedAdLoaded and checked together with rewardedAd.isLoaded before
     * showing.
     */
    private var adIsLoaded = false
    /**
     * Once a load has failed and set this, the button shows the error toast before any loaded
     * check.
     */
    private var adErrorLoading = false
    private lateinit var rewardedAd: RewardedAd


    /**
     * A callback, called after the user watched the ad successfully
     */
    var afterDonationCallback: () -> Unit = {}


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_donate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rewardedAd = RewardedAd(view.context, MyApplication.DONATE_AD_ID)
        loadAd(rewardedAd)

        view.findViewById<Button>(R.id.button_donate).setOnClickListener {
            if (adErrorLoading) { // Show a toast, an error occurred
                Toast.makeText(it.context, R.string.toast_ad_error, Toast.LENGTH_LONG).show()
            } else {
                // Both checks are needed because after an ad closes, the field holds a new,
                // possibly still loading ad while adIsLoaded keeps its earlier true value.
                if (adIsLoaded && rewardedAd.isLoaded) {
                    // The ad needs a host activity to show; without one, the not-loaded toast is
                    // shown instead.
                    if (activity == null) { // Show error toast
                        Toast.makeText(it.context, R.string.toast_ad_not_loaded, Toast.LENGTH_LONG).show()
                    } else { // Show the ad
                        showAd(rewardedAd, activity!!)
                    }
                } else {
                    // Ad is not loaded yet, show an error toast
                    Toast.makeText(it.context, R.string.toast_ad_not_loaded, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    private fun showAd(ad: RewardedAd, activity: FragmentActivity) {
        ad.show(activity, object : RewardedAdCallback() {
            override fun onUserEarnedReward(rewardItem: RewardItem) {
                // User watched the ad to the end
                toggleToThanksView()

                // Set time last donate
                MySettings.getInstance().setup(activity)
                // Stored as milliseconds since the epoch, after setup has been given the activity.
                MySettings.getInstance().timeLastDonate = Date().time

                // Runs after the thanks view is shown and the time is stored, so callers see the
                // updated settings.
                afterDonationCallback()
            }

            override fun onRewardedAdFailedToShow(errorCode: Int) {
                super.onRewardedAdFailedToShow(errorCode)
                Toast.makeText(activity, R.string.toast_ad_error, Toast.LENGTH_LONG).show()
            }

            override fun onRewardedAdClosed() {
                super.onRewardedAdClosed()
                // Create and load a new ad
                rewardedAd = RewardedAd(activity, MyApplication.DONATE_AD_ID)
                // A shown RewardedAd is used once, so a new instance replaces the field and starts
                // loading. Its load callbacks write the same flags.
                loadAd(rewardedAd)
            }
        })
    }

    private fun loadAd(rewardedAd: RewardedAd) {
        rewardedAd.loadAd(AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                super.onRewardedAdFailedToLoad(errorCode)
                adErrorLoading = true
            }

            override fun onRewardedAdLoaded() {
                super.onRewardedAdLoaded()
                adIsLoaded = true
            }
        })
    }

    private fun toggleToThanksView() {
        // Hides the donate layout and shows the thanks layout in its place. requireView throws
        // IllegalStateException when the fragment's view is gone.
        requireView().findViewById<RelativeLayout>(R.id.layout_donate)
            .visibility = RelativeLayout.GONE
        requireView().findViewById<LinearLayout>(R.id.layout_donate_thanks)
            .visibility = LinearLayout.VISIBLE
    }


    companion object {
        const val TAG = "com.example_dev.learntimer.donation_bottom_sheet"
    }
}
