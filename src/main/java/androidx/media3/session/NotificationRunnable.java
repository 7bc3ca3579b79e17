/*
 * Defers one of two actions as a Runnable, with the kind fixed by the constructor used rather than
 * passed in. The shared fields change meaning by kind. For kind 0, owner, source and extra are the
 * notification manager, the session and the notification. For kind 1 they are the legacy stub
 * callback, the media items with start position, and the controller info.
 */
package androidx.media3.session;

public final class NotificationRunnable implements Runnable {
    /** 0 updates a notification, 1 handles media items with a start position. */
    public final int kind;
    public final Object owner;
    public final Object source;
    public final Object extra;
    public final boolean flag;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaNotificationManager.ILllll1((MediaNotificationManager) this.owner, (MediaSession) this.source, (MediaNotification) this.extra, this.flag);
                return;
            default:
                // The flag is passed before the controller here, unlike the kind 0 call, where it
                // comes last.
                MediaSessionLegacyStub$1.L1LlL11((MediaSessionLegacyStub$1) this.owner, (MediaSession.MediaItemsWithStartPosition) this.source, this.flag, (MediaSession.ControllerInfo) this.extra);
                return;
        }
    }

    public NotificationRunnable(MediaNotificationManager instance, MediaSession mediaSession, MediaNotification mediaNotification, boolean z) {
        this.kind = 0;
        this.owner = instance;
        this.source = mediaSession;
        this.extra = mediaNotification;
        this.flag = z;
    }

    /**
     * Unlike the other constructor, the boolean comes before the object it travels with, and run
     * keeps that same order.
     */
    public NotificationRunnable(MediaSessionLegacyStub$1 owner, MediaSession.MediaItemsWithStartPosition itemsWithStartPosition, boolean z, MediaSession.ControllerInfo controller) {
        this.kind = 1;
        this.owner = owner;
        this.source = itemsWithStartPosition;
        this.flag = z;
        this.extra = controller;
    }
}
