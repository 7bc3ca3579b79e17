/*
 * Abstract ad type whose subclasses must accept an optional paid-event listener.
 */
package WELLEVEX;

import app.adevents.OnPaidEventListener;

import androidx.annotation.Nullable;

public abstract class PaidEventAd {

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);
}
