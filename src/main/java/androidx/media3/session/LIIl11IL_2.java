/*
 * Defers a call that passes one legacy session stub and one player wrapper to one of two static
 * MediaSessionLegacyStub helpers. The selector set at construction picks which helper runs.
 */
package androidx.media3.session;

public final class LIIl11IL_2 implements Runnable {
    public final int lLlL1I1I;
    public final MediaSessionLegacyStub LLIIllL1I;
    public final PlayerWrapper l111I;

    public LIIl11IL_2(MediaSessionLegacyStub mediaSessionLegacyStub, PlayerWrapper playerWrapper, int i) {
        this.lLlL1I1I = i;
        this.LLIIllL1I = mediaSessionLegacyStub;
        this.l111I = playerWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A selector of 0 picks ILllll1, and any other value picks LlLlLIL1L.
        switch (this.lLlL1I1I) {
            case 0:
                MediaSessionLegacyStub.ILllll1(this.LLIIllL1I, this.l111I);
                return;
            default:
                MediaSessionLegacyStub.LlLlLIL1L(this.LLIIllL1I, this.l111I);
                return;
        }
    }
}
