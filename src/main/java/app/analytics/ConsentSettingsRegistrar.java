/*
 * Pairs five PrivacySettings keys with their Feature values by calling ConsentManager.setConsent
 * once per key.
 */
package app.analytics;

import app.features.ConsentManager;
import app.features.Feature;

public final class ConsentSettingsRegistrar {

    /**
     * Takes no input and returns nothing; calling it again repeats the same five calls in the same
     * order.
     */
    public static void registerConsentDefaults() {
        ConsentManager.setConsent(PrivacySettings.AAM_KEY, Feature.AAM);
        ConsentManager.setConsent(PrivacySettings.RESTRICTIVE_DATA_FILTERING_KEY, Feature.RestrictiveDataFiltering);
        ConsentManager.setConsent(PrivacySettings.PRIVACY_PROTECTION_KEY, Feature.PrivacyProtection);
        ConsentManager.setConsent(PrivacySettings.EVENT_DEACTIVATION_KEY, Feature.EventDeactivation);
        ConsentManager.setConsent(PrivacySettings.IAP_LOGGING_KEY, Feature.IapLogging);
    }
}
