/*
 * Wraps a single long for two uses. Accept passes it with each PlayerWrapper to one
 * MediaSessionStub handler and ignores kind. Run forwards it with the callback and sequence number
 * to one of two PlayerListener handlers.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class PlayerPositionTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
    /** Selects which player listener callback {@link #run} dispatches to. */
    public final int kind;
    public final long value;

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object o) {
        MediaSessionStub.LlIl(this.value, (PlayerWrapper) o);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb callback, int seq) {
        switch (this.kind) {
            case 0:
                MediaSessionImpl.PlayerListener.LI1LLl(this.value, callback, seq);
                return;
            // Every kind other than 0 takes this branch.
            default:
                MediaSessionImpl.PlayerListener.ILLILlI(this.value, callback, seq);
                return;
        }
    }

    public PlayerPositionTask(long j, int kind) {
        this.kind = kind;
        this.value = j;
    }
}
