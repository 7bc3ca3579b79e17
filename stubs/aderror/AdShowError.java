package aderror;

/**
 * Stand-in for the ad SDK's error of an ad that failed to show.
 */
public final class AdShowError {
    private final int code;
    private final String message;

    public AdShowError(int code, String message) {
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
