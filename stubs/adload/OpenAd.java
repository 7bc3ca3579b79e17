package adload;

import android.app.Activity;

import adcallback.PrivacySettings;

/**
 * Stand-in for the ad SDK's app-open ad. None loads here, so none is ever shown.
 */
public abstract class OpenAd {
    public abstract void setFullScreenContentCallback(PrivacySettings callback);

    public abstract void show(Activity activity);
}
