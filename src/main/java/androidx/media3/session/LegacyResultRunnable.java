/*
 * Pairs a future with a legacy browser-service Result. When the runnable executes, one of three
 * MediaLibraryServiceLegacyStub handlers, picked by kind, runs with both of them.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

public final class LegacyResultRunnable implements Runnable {
    /** Selects which legacy stub handler delivers the result. */
    public final int kind;
    public final com.google.common.util.concurrent.lIIL_2 future;
    public final MediaBrowserServiceCompat.Result result;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.LIll(this.future, this.result);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.LI1LLl(this.future, this.result);
                return;
            // Kind 2 and any unnamed kind use this handler.
            default:
                MediaLibraryServiceLegacyStub.IIIIlLllIL(this.future, this.result);
                return;
        }
    }

    /**
     * The third argument is the kind. The future and the result are stored as given.
     */
    public LegacyResultRunnable(com.google.common.util.concurrent.lIIL_2 future, MediaBrowserServiceCompat.Result result, int i2) {
        this.kind = i2;
        this.future = future;
        this.result = result;
    }
}
