/*
 * Defers one of two calls that each take a target, two captured objects, an int and one more
 * object. Each constructor fixes the selector, so the constructor used decides how run() reads the
 * untyped fields.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class LL1ILlI_2 implements Runnable {
    public final Object ILLILlI;
    public final int lLlL1I1I;
    public final int LLIIllL1I;
    public final Object LIL1LI;
    public final Object IIIIlLllIL;
    public final Object l111I;

    /**
     * Selector 0 layout: the counter goes in IIIIlLllIL, the source list in ILLILlI and the
     * ArrayList in LIL1LI. The int is passed through as the last argument.
     */
    public LL1ILlI_2(MediaControllerImplLegacy mediaControllerImplLegacy, AtomicInteger atomicInteger, List list, ArrayList arrayList, int i) {
        this.lLlL1I1I = 0;
        this.l111I = mediaControllerImplLegacy;
        this.IIIIlLllIL = atomicInteger;
        this.ILLILlI = list;
        this.LIL1LI = arrayList;
        this.LLIIllL1I = i;
    }

    /**
     * Selector 1 layout: the command goes in IIIIlLllIL, the remote user in ILLILlI and the task
     * to run in LIL1LI. The int is passed between the command and the user.
     */
    public LL1ILlI_2(MediaSessionLegacyStub mediaSessionLegacyStub, SessionCommand sessionCommand, int i, MediaSessionManager.RemoteUserInfo remoteUserInfo, MediaSessionLegacyStub.SessionTask sessionTask) {
        this.lLlL1I1I = 1;
        this.l111I = mediaSessionLegacyStub;
        this.IIIIlLllIL = sessionCommand;
        this.LLIIllL1I = i;
        this.ILLILlI = remoteUserInfo;
        this.LIL1LI = sessionTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only values 0 and 1 can be set through these constructors, so the default branch handles
        // selector 1.
        switch (this.lLlL1I1I) {
            case 0:
                ArrayList arrayList = (ArrayList) this.LIL1LI;
                AtomicInteger atomicInteger = (AtomicInteger) this.IIIIlLllIL;
                List list = (List) this.ILLILlI;
                MediaControllerImplLegacy.LIL1LI((MediaControllerImplLegacy) this.l111I, atomicInteger, list, arrayList, this.LLIIllL1I);
                return;
            default:
                MediaSessionManager.RemoteUserInfo remoteUserInfo = (MediaSessionManager.RemoteUserInfo) this.ILLILlI;
                MediaSessionLegacyStub.SessionTask sessionTask = (MediaSessionLegacyStub.SessionTask) this.LIL1LI;
                MediaSessionLegacyStub.LLLIL((MediaSessionLegacyStub) this.l111I, (SessionCommand) this.IIIIlLllIL, this.LLIIllL1I, remoteUserInfo, sessionTask);
                return;
        }
    }
}
