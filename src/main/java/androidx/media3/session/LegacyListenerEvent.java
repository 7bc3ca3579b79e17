/*
 * Gives a legacy controller both callbacks a ListenerSet runs per listener. The one-argument
 * invoke handles a plain event, and the FlagSet invoke handles the end of an iteration. Each casts
 * the listener to Player.Listener and forwards it, together with the controller, to a static
 * handler.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class LegacyListenerEvent implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    public final MediaControllerImplLegacy controller;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object o) {
        MediaControllerImplLegacy.IIIIlLllIL(this.controller, (Player.Listener) o);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, FlagSet flags) {
        MediaControllerImplLegacy.IIII(this.controller, (Player.Listener) listener, flags);
    }

    public LegacyListenerEvent(MediaControllerImplLegacy controller) {
        this.controller = controller;
    }
}
