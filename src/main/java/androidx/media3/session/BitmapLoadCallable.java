/*
 * Wraps a single bitmap load as a Callable so it can be submitted to an executor. When it is
 * called, kind decides whether source is handed on as a Uri or as a byte array.
 */
package androidx.media3.session;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class BitmapLoadCallable implements Callable {
    /** 0 loads from a {@link Uri}, anything else decodes a byte array. */
    public final int kind;
    public final Object source;

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        if (this.kind != 0) {
            return SimpleBitmapLoader.ILllll1((byte[]) this.source);
        }
        return SimpleBitmapLoader.L1LlL11((Uri) this.source);
    }

    /**
     * The source comes before the kind in the parameter list. A source of the wrong type is not
     * caught here: it fails with a ClassCastException only when call runs.
     */
    public BitmapLoadCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
