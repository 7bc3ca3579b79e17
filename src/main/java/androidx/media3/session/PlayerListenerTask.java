/*
 * Holds a boolean and an int for two uses. As a Consumer it applies both to each PlayerWrapper it
 * is given, whatever the kind. As a remote controller task it picks between two PlayerListener
 * handlers by kind.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class PlayerListenerTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
    /** Selects which player listener callback {@link #run} dispatches to. */
    public final int kind;
    public final boolean flag;
    public final int value;

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object o) {
        MediaSessionStub.lLL1LIILlL(this.flag, this.value, (PlayerWrapper) o);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        switch (this.kind) {
            case 0:
                MediaSessionImpl.PlayerListener.IIII(this.value, this.flag, controllerCb, seq);
                return;
            // Any nonzero kind uses this handler.
            default:
                MediaSessionImpl.PlayerListener.IlII1(this.value, this.flag, controllerCb, seq);
                return;
        }
    }

    /**
     * This constructor always sets kind 0 and takes the int first. The other constructor takes the
     * boolean first and the kind last.
     */
    public PlayerListenerTask(int value, boolean z) {
        this.kind = 0;
        this.value = value;
        this.flag = z;
    }

    public PlayerListenerTask(boolean z, int i2, int kind) {
        this.kind = kind;
        this.flag = z;
        this.value = i2;
    }
}
