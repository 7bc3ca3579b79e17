package adload;

import adcallback.AdLoadError;

/**
 * Stand-in for the ad SDK's load callback of an ad of type T.
 */
public abstract class AdLoadListener<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
