package adcallback;

import aderror.AdShowError;

/**
 * Stand-in for the ad SDK's full-screen content callback: what happens to a full-screen ad.
 */
public abstract class PrivacySettings {
    public void onAdShown() {
    }

    public void onAdFailedToShow(AdShowError error) {
    }

    public void onAdDismissed() {
    }

    public void onAdStarted() {
    }

    public void onAdImpression() {
    }
}
