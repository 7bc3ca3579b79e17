package consent;

/**
 * Stand-in for the consent SDK's listener of a failed consent-status update.
 */
public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
