package consent;

/**
 * Stand-in for the consent SDK's listener of a finished consent-status update.
 */
public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
