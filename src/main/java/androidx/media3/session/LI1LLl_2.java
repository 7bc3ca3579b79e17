/*
 * Holds one target and one argument and forwards them through whichever of seven callback
 * interfaces the caller invokes. The selector picks the static helper within each interface's
 * method. Selector numbers are shared across all the interfaces, so each method switches only on
 * the values it handles and sends every other value to its default branch. Two methods ignore the
 * selector entirely.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.legacy.MediaDescriptionCompat;

public final class LI1LLl_2 implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    /**
     * Shared selector. The values named in the switches are 0, 1, 2, 3, 5, 6, 7, 8, 9, 11, 14, 16,
     * 18 and 19. Any other value reaches the default branch of whichever method is called.
     */
    public final int lLlL1I1I;
    public final Object LLIIllL1I;
    public final Object l111I;

    /**
     * LLIIllL1I usually holds the target object and l111I the argument.
     */
    public LI1LLl_2(Object obj, Object obj2, int i) {
        this.lLlL1I1I = i;
        this.LLIIllL1I = obj;
        this.l111I = obj2;
    }

    /**
     * Fixes the selector to 18 and stores the fields the other way round: the String goes in l111I
     * and the Rating in LLIIllL1I. This matches how case 18 of the SessionTask run reads them.
     */
    public LI1LLl_2(String str, Rating rating) {
        this.lLlL1I1I = 18;
        this.l111I = str;
        this.LLIIllL1I = rating;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.IlIl((PlayerInfo) this.LLIIllL1I, (PlayerInfo.BundlingExclusions) this.l111I, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Selectors 1, 2 and 3 pick the track-selection, rating and playback-parameters calls. Any
        // other value casts l111I to MediaMetadata.
        switch (this.lLlL1I1I) {
            case 1:
                MediaControllerImplBase.LlL1I1L((MediaControllerImplBase) this.LLIIllL1I, (TrackSelectionParameters) this.l111I, iMediaSession, i);
                break;
            case 2:
                MediaControllerImplBase.l1lIIll((MediaControllerImplBase) this.LLIIllL1I, (Rating) this.l111I, iMediaSession, i);
                break;
            case 3:
                MediaControllerImplBase.LII11I1LlL((MediaControllerImplBase) this.LLIIllL1I, (PlaybackParameters) this.l111I, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.LLL1((MediaControllerImplBase) this.LLIIllL1I, (MediaMetadata) this.l111I, iMediaSession, i);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        // Selector 14 reads l111I as a Rating. Every other value reads it as a
        // MediaDescriptionCompat.
        switch (this.lLlL1I1I) {
            case 14:
                MediaSessionLegacyStub.ILLILlI((MediaSessionLegacyStub) this.LLIIllL1I, (Rating) this.l111I, controllerInfo);
                break;
            default:
                MediaSessionLegacyStub.lIll((MediaSessionLegacyStub) this.LLIIllL1I, (MediaDescriptionCompat) this.l111I, controllerInfo);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.l1Il((PlayerWrapper) this.LLIIllL1I, (PlayerWrapper) this.l111I, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Selectors 18 and 19 are named cases. Anything else wraps a MediaItemPlayerTask. In cases
        // 19 and default, LLIIllL1I holds another SessionTask rather than a target.
        switch (this.lLlL1I1I) {
            case 18:
                return MediaSessionStub.LI1l1l((String) this.l111I, (Rating) this.LLIIllL1I, mediaSessionImpl, controllerInfo, i);
            case 19:
                return MediaSessionStub.LLLll11LII((MediaSessionStub.SessionTask) this.LLIIllL1I, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.l111I, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.l1lLL((MediaSessionStub.SessionTask) this.LLIIllL1I, (MediaSessionStub.MediaItemPlayerTask) this.l111I, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Cases 0 to 11 treat obj as a browser or controller listener, while case 16 and the
        // default treat obj as the PlayerWrapper to act on.
        switch (this.lLlL1I1I) {
            case 0:
                MediaBrowserImplLegacy$2.L1LlL11((MediaBrowserImplLegacy$2) this.LLIIllL1I, (String) this.l111I, (MediaBrowser.Listener) obj);
                return;
            case 6:
                MediaControllerImplBase.ILl1L11l((MediaControllerImplBase) this.LLIIllL1I, (Bundle) this.l111I, (MediaController.Listener) obj);
                return;
            case 7:
                MediaControllerImplBase.l1ILlLL((MediaControllerImplBase) this.LLIIllL1I, (PendingIntent) this.l111I, (MediaController.Listener) obj);
                return;
            case 8:
                MediaControllerImplBase.l1LL((MediaControllerImplBase) this.LLIIllL1I, (SessionError) this.l111I, (MediaController.Listener) obj);
                return;
            case 9:
                MediaControllerImplBase.LI1LLl((MediaControllerImplBase) this.LLIIllL1I, (SessionCommands) this.l111I, (MediaController.Listener) obj);
                return;
            case 11:
                Bundle bundle = (Bundle) this.l111I;
                MediaController.Listener listener = (MediaController.Listener) obj;
                MediaControllerImplLegacy.ControllerCompatCallback.L1LlL11((MediaControllerImplLegacy.ControllerCompatCallback) this.LLIIllL1I, bundle, listener);
                return;
            case 16:
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) this.l111I;
                MediaSessionStub.I1ILII((MediaSessionStub) this.LLIIllL1I, trackSelectionParameters, (PlayerWrapper) obj);
                return;
            default:
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.l111I;
                MediaSessionStub.LI11IL((MediaSessionStub) this.LLIIllL1I, controllerInfo, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Selector 5 reads LLIIllL1I as a MediaItem. Every other value reads it as a legacy
        // ControllerInfo, and both paths pass l111I as an Integer.
        switch (this.lLlL1I1I) {
            case 5:
                Integer num = (Integer) this.l111I;
                MediaControllerImplBase.LLLIL((MediaItem) this.LLIIllL1I, num, (Player.Listener) obj);
                break;
            default:
                Integer num2 = (Integer) this.l111I;
                MediaControllerImplLegacy.ll1lIIL((MediaControllerImplLegacy.ControllerInfo) this.LLIIllL1I, num2, (Player.Listener) obj);
                break;
        }
    }
}
