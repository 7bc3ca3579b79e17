/*
 * Serves two uses with one set of fields. The first constructor fixes kind at 2 and stores a
 * controller, a list and two ints for the remote-session path, whose run ignores kind. The second
 * constructor stores a parent id, a page, a page size and library params for the session-task
 * path. There, kind 0 picks one MediaSessionStub handler and any other kind picks the other one.
 * That path casts the session to MediaLibrarySessionImpl, so it needs a library session.
 */
package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

public final class LibraryRequestTask implements MediaSessionStub.SessionTask, MediaControllerImplBase.RemoteSessionTask {
    /** Selects which library request is run; 2 marks the controller variant. */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int first;
    public final int second;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.lLIlLI((MediaControllerImplBase) this.target, (List) this.payload, this.first, this.second, iMediaSession, seq);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int callSequence) {
        switch (this.kind) {
            case 0:
                return MediaSessionStub.I1llI1L1((String) this.target, this.first, this.second, (MediaLibraryService.LibraryParams) this.payload, (MediaLibrarySessionImpl) sessionImpl, controller, callSequence);
            default:
                return MediaSessionStub.L1Lll((String) this.target, this.first, this.second, (MediaLibraryService.LibraryParams) this.payload, (MediaLibrarySessionImpl) sessionImpl, controller, callSequence);
        }
    }

    /**
     * Fields are reused: target holds the controller, payload the list, and first and second the
     * index and the position.
     */
    public LibraryRequestTask(MediaControllerImplBase controller, List list, int index, int positionMs) {
        this.kind = 2;
        this.target = controller;
        this.payload = list;
        this.first = index;
        this.second = positionMs;
    }

    /**
     * Here target holds the parent id and payload the params, while first and second hold the page
     * and the pageSize in that order.
     */
    public LibraryRequestTask(String parentId, int page, int pageSize, MediaLibraryService.LibraryParams params, int kind) {
        this.kind = kind;
        this.target = parentId;
        this.first = page;
        this.second = pageSize;
        this.payload = params;
    }
}
