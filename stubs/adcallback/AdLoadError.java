package adcallback;

/**
 * Stand-in for the ad SDK's load error (the SDK is not served).
 */
public final class AdLoadError {
    private final int code;
    private final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
