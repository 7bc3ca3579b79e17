package ads;

/**
 * Stand-in for the ad SDK's paid-event listener.
 */
public interface AdEventListener {
    void reportEvent(AdEvent event);
}
