/*
 * Defers a call that takes a session implementation and one controller's info until a Runnable is
 * executed. The selector picks one of ten static helpers: one in ConnectedControllersManager and
 * nine in MediaSessionImpl.
 */
package androidx.media3.session;

public final class LIll implements Runnable {
    public final MediaSession.ControllerInfo l111I;
    public final int lLlL1I1I;
    public final MediaSessionImpl LLIIllL1I;

    public LIll(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        this.lLlL1I1I = i;
        this.LLIIllL1I = mediaSessionImpl;
        this.l111I = controllerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 goes to ConnectedControllersManager. Selectors 1 to 8 each pick a separate
        // MediaSessionImpl helper, and 9 or any other unlisted value falls to LlLlLIL1L.
        switch (this.lLlL1I1I) {
            case 0:
                ConnectedControllersManager.LIll(this.LLIIllL1I, this.l111I);
                return;
            case 1:
                MediaSessionImpl.LILlLLIII(this.LLIIllL1I, this.l111I);
                return;
            case 2:
                MediaSessionImpl.LLIIllL1I(this.LLIIllL1I, this.l111I);
                return;
            case 3:
                MediaSessionImpl.IIII(this.LLIIllL1I, this.l111I);
                return;
            case 4:
                MediaSessionImpl.l1Ll1lL(this.LLIIllL1I, this.l111I);
                return;
            case 5:
                MediaSessionImpl.l1lIIlllLL(this.LLIIllL1I, this.l111I);
                return;
            case 6:
                MediaSessionImpl.l1LL(this.LLIIllL1I, this.l111I);
                return;
            case 7:
                MediaSessionImpl.L1Lll1(this.LLIIllL1I, this.l111I);
                return;
            case 8:
                MediaSessionImpl.ll111(this.LLIIllL1I, this.l111I);
                return;
            default:
                MediaSessionImpl.LlLlLIL1L(this.LLIIllL1I, this.l111I);
                return;
        }
    }
}
