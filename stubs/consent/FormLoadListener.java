package consent;

/**
 * Stand-in for the consent SDK's form-dismissed listener: told when the consent form is done.
 */
public interface FormLoadListener {
    void onLoaded(FormError error);
}
