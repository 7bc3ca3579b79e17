package ads;

/**
 * Stand-in for the ad SDK's paid event (the SDK is not served; no ad loads here): the ad's value
 * in micros and its currency.
 */
public final class AdEvent {
    private final long valueMicros;
    private final String currencyCode;

    public AdEvent(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
