/*
 * Carries one immutable item collection to either a remote controller callback or a session stub
 * task. Both run methods switch on the same selector, so the number chosen at construction decides
 * the branch taken in each interface.
 */
package androidx.media3.session;

import android.os.RemoteException;

import com.google.common.collect.IILLIl_2;

public final class LL1LII11 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int lLlL1I1I;
    public final IILLIl_2 LLIIllL1I;

    public LL1LII11(int i, IILLIl_2 items) {
        this.lLlL1I1I = i;
        this.LLIIllL1I = items;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Selector 0 calls I1lL1, and every other value, including 2 and 3, calls L1LlL11.
        switch (this.lLlL1I1I) {
            case 0:
                MediaSessionImpl.I1lL1(this.LLIIllL1I, controllerCb, i);
                return;
            default:
                MediaSessionImpl.L1LlL11(this.LLIIllL1I, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Selectors 2 and 3 are named cases. Any other value, 0 and 1 included, goes to IILl11LI,
        // and the helper's result is returned to the stub.
        switch (this.lLlL1I1I) {
            case 2:
                return MediaSessionStub.ILlILI(this.LLIIllL1I, mediaSessionImpl, controllerInfo, i);
            case 3:
                return MediaSessionStub.Il1l(this.LLIIllL1I, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.IILl11LI(this.LLIIllL1I, mediaSessionImpl, controllerInfo, i);
        }
    }
}
