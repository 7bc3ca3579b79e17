/*
 * Defers one of six actions into a Runnable by storing a target and two arguments as plain Objects
 * and casting them back when it runs. The kind set at construction picks the static handler, and
 * it also fixes the types those three objects must have. A caller must therefore pair each kind
 * with matching arguments, or run throws a ClassCastException. Nothing is checked or copied here:
 * the objects are handed on exactly as stored.
 */
package androidx.media3.session;

import android.view.KeyEvent;

import androidx.media3.common.MediaItem;

public final class ControllerActionRunnable implements Runnable {
    /** Selects which action is run with the captured arguments. */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.I1I1((MediaLibraryServiceLegacyStub) this.target, (MediaSession.ControllerInfo) this.first, (String) this.second);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.l111I((com.google.common.util.concurrent.lIIL_2) this.target, (com.google.common.util.concurrent.IlI1_2) this.first, (MediaItem) this.second);
                return;
            case 2:
                MediaLibrarySessionImpl.lLlILlI((MediaLibrarySessionImpl) this.target, (MediaSession.ControllerInfo) this.first, (String) this.second);
                return;
            case 3:
                MediaSessionImpl.MediaPlayPauseKeyHandler.L1LlL11((MediaSessionImpl.MediaPlayPauseKeyHandler) this.target, (MediaSession.ControllerInfo) this.first, (KeyEvent) this.second);
                return;
            case 4:
                MediaSessionService.I1I1((MediaSessionService) this.target, (MediaNotificationManager) this.first, (MediaSession) this.second);
                return;
            // Kind 5, any higher kind and any negative kind all fall through to this media-items
            // handler.
            default:
                MediaSessionStub.lllIl((MediaSessionImpl) this.target, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.first, (MediaSession.MediaItemsWithStartPosition) this.second);
                return;
        }
    }

    /**
     * The parameter order differs from the field order: target comes first, then kind, then the
     * two arguments.
     */
    public ControllerActionRunnable(Object target, int kind, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }
}
