/*
 * Defers one of six session-layer calls until a thread or executor runs it. The constructor stores
 * up to five captured values plus a selector, and run() casts those values back to concrete types
 * and forwards them to the static helper that matches the selector. The selector set at
 * construction fixes both which helper runs and how each stored Object is read. If a stored value
 * does not match the type its case expects, run() throws ClassCastException.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.collect.IILLIl_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class L1LlL11_2 implements Runnable {
    public final Object IIIIlLllIL;
    public final Object ILLILlI;
    public final Object LLIIllL1I;
    /**
     * Selector chosen at construction. Values 0 to 4 pick a named case in run(), and any other
     * value takes the default branch into SessionToken.
     */
    public final int lLlL1I1I;
    public final Object l111I;
    public final Object LIL1LI;

    /**
     * Generic constructor. The argument order does not follow the field declaration order: obj
     * goes to LLIIllL1I, obj2 to l111I, obj3 to IIIIlLllIL, obj4 to ILLILlI and obj5 to LIL1LI.
     * Callers must put each value in the slot that its selector's case in run() reads.
     */
    public L1LlL11_2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.lLlL1I1I = i;
        this.LLIIllL1I = obj;
        this.l111I = obj2;
        this.IIIIlLllIL = obj3;
        this.ILLILlI = obj4;
        this.LIL1LI = obj5;
    }

    /**
     * Typed constructor that fixes the selector to 0. The second flag goes to ILLILlI and the
     * record to LIL1LI, which is the layout case 0 reads back.
     */
    public L1LlL11_2(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.lLlL1I1I = 0;
        this.LLIIllL1I = connectedControllersManager;
        this.l111I = asyncCommand;
        this.IIIIlLllIL = atomicBoolean;
        this.LIL1LI = connectedControllerRecord;
        this.ILLILlI = atomicBoolean2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case reads the fields in a different order from how they are declared. For example,
        // with selector 3, LIL1LI is read as the MediaController and l111I as the MediaSession.
        switch (this.lLlL1I1I) {
            case 0:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.ILLILlI;
                ConnectedControllersManager.AsyncCommand asyncCommand = (ConnectedControllersManager.AsyncCommand) this.l111I;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.IIIIlLllIL;
                // The first flag (IIIIlLllIL) is passed before the controller record, and the
                // second flag (ILLILlI) is passed last.
                ConnectedControllersManager.ILllll1((ConnectedControllersManager) this.LLIIllL1I, asyncCommand, atomicBoolean2, (ConnectedControllersManager.ConnectedControllerRecord) this.LIL1LI, atomicBoolean);
                return;
            case 1:
                ArrayList arrayList = (ArrayList) this.ILLILlI;
                com.google.common.util.concurrent.IlI1_2 future = (com.google.common.util.concurrent.IlI1_2) this.LIL1LI;
                AtomicInteger atomicInteger = (AtomicInteger) this.l111I;
                IILLIl_2 items = (IILLIl_2) this.IIIIlLllIL;
                MediaLibraryServiceLegacyStub.l1LL((MediaLibraryServiceLegacyStub) this.LLIIllL1I, atomicInteger, items, arrayList, future);
                return;
            case 2:
                ConditionVariable conditionVariable = (ConditionVariable) this.LIL1LI;
                AtomicReference atomicReference = (AtomicReference) this.l111I;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.IIIIlLllIL;
                MediaLibraryServiceLegacyStub.ILLILlI((MediaLibraryServiceLegacyStub) this.LLIIllL1I, atomicReference, controllerInfo, (MediaLibraryService.LibraryParams) this.ILLILlI, conditionVariable);
                return;
            case 3:
                MediaController mediaController = (MediaController) this.LIL1LI;
                MediaSession mediaSession = (MediaSession) this.l111I;
                String str = (String) this.IIIIlLllIL;
                MediaNotificationManager.LIll((MediaNotificationManager) this.LLIIllL1I, mediaSession, str, (Bundle) this.ILLILlI, mediaController);
                return;
            case 4:
                ArrayList arrayList2 = (ArrayList) this.ILLILlI;
                AtomicInteger atomicInteger2 = (AtomicInteger) this.l111I;
                List list = (List) this.IIIIlLllIL;
                MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.L1LlL11((MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) this.LLIIllL1I, atomicInteger2, list, arrayList2, (Timeline) this.LIL1LI);
                return;
            // Reached for selector 5 or any other value outside 0 to 4. Here LLIIllL1I must hold a
            // Context.
            default:
                MediaControllerCompat mediaControllerCompat = (MediaControllerCompat) this.ILLILlI;
                com.google.common.util.concurrent.IlI1_2 future2 = (com.google.common.util.concurrent.IlI1_2) this.LIL1LI;
                String packageName = (String) this.l111I;
                MediaSessionCompat.Token token = (MediaSessionCompat.Token) this.IIIIlLllIL;
                SessionToken.L1LlL11((Context) this.LLIIllL1I, packageName, token, mediaControllerCompat, future2);
                return;
        }
    }
}
