/*
 * showAd() runs onViewReady() again once the interstitial closes, on top of the first run that
 * BaseFragment makes in onCreateView.
 */
package shi.da.er.ad;

import adnetwork.InterstitialAd;

import shi.da.er.base.BaseFragment;

/** Actions wait for an interstitial ad: onViewReady() runs once it is closed. */
public abstract class AdFragment extends BaseFragment {
    protected void showAd() {
        InterstitialAd.show(requireActivity(), this::onViewReady);
    }
}
