/*
 * Holds a target object, a String, an int and a third object, and forwards them either as a
 * Consumer or as a RemoteControllerTask. accept() branches on the selector between a legacy
 * browser subscribe callback and a controller custom-command listener call. run() ignores the
 * selector and forwards to MediaLibrarySessionImpl.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.util.Consumer;

public final class L1Lll1_2 implements Consumer, MediaSessionImpl.RemoteControllerTask {
    public final Object ILLILlI;
    public final Object IIIIlLllIL;
    public final Object l111I;
    /**
     * Selector for accept(). A value of 0 takes the browser branch, and any other value takes the
     * controller branch.
     */
    public final int lLlL1I1I;
    /**
     * Integer argument passed through unchanged to whichever helper runs.
     */
    public final int LLIIllL1I;

    /**
     * The selector comes from the last argument. The String is stored in IIIIlLllIL and the
     * LibraryParams in ILLILlI.
     */
    public L1Lll1_2(Object obj, String str, int i, MediaLibraryService.LibraryParams libraryParams, int i2) {
        this.lLlL1I1I = i2;
        this.l111I = obj;
        this.IIIIlLllIL = str;
        this.LLIIllL1I = i;
        this.ILLILlI = libraryParams;
    }

    /**
     * Fixes the selector to 1, so accept() takes the controller branch. In this form IIIIlLllIL
     * holds a SessionCommand and ILLILlI a Bundle, not a String and LibraryParams.
     */
    public L1Lll1_2(int i, SessionCommand sessionCommand, Bundle bundle, MediaControllerImplBase mediaControllerImplBase) {
        this.lLlL1I1I = 1;
        this.l111I = mediaControllerImplBase;
        this.IIIIlLllIL = sessionCommand;
        this.ILLILlI = bundle;
        this.LLIIllL1I = i;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        int i2 = this.LLIIllL1I;
        MediaLibraryService.LibraryParams libraryParams = (MediaLibraryService.LibraryParams) this.ILLILlI;
        MediaLibrarySessionImpl.lLIlLI((MediaLibrarySessionImpl) this.l111I, (String) this.IIIIlLllIL, i2, libraryParams, controllerCb, i);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        switch (this.lLlL1I1I) {
            case 0:
                MediaLibraryService.LibraryParams libraryParams = (MediaLibraryService.LibraryParams) this.ILLILlI;
                MediaBrowser.Listener listener = (MediaBrowser.Listener) obj;
                MediaBrowserImplLegacy.SubscribeCallback.L1LlL11((MediaBrowserImplLegacy.SubscribeCallback) this.l111I, (String) this.IIIIlLllIL, this.LLIIllL1I, libraryParams, listener);
                return;
            // Every selector other than 0 lands here. The listener passed in obj is cast to
            // MediaController.Listener.
            default:
                int i = this.LLIIllL1I;
                MediaController.Listener listener2 = (MediaController.Listener) obj;
                MediaControllerImplBase.LlIlL((MediaControllerImplBase) this.l111I, (SessionCommand) this.IIIIlLllIL, (Bundle) this.ILLILlI, i, listener2);
                return;
        }
    }
}
