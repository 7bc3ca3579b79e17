package openad

import consent.FormError
import consent.FormLoadListener
import consent.OnConsentInfoUpdateFailureListener

/**
 * A failed consent-status update ends the consent step like a finished form, with the error.
 */
class OpenAdCallback(private val formListener: FormLoadListener) : OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        formListener.onLoaded(error)
    }
}
