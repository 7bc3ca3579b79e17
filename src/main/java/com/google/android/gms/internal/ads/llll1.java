/*
 * Forwards two callback methods to one target. Both end in a call to the target's I1I1 method.
 */
package com.google.android.gms.internal.ads;

public final class llll1 implements LLLlllLl, IIIIII1l {
    public final int lLlL1I1I;
    public final LlI111_2 LLIIllL1I;

    public llll1(LlI111_2 target, int i) {
        this.lLlL1I1I = i;
        this.LLIIllL1I = target;
    }

    @Override
    public final void llI1LlI11(String s, int i, String str, boolean flag) {
        // Both branches call the same method, so the stored int does not change the result.
        switch (lLlL1I1I) {
            case 0:
                LLIIllL1I.I1I1();
                break;
            default:
                LLIIllL1I.I1I1();
                break;
        }
    }

    @Override
    public final void zza_2() {
        LLIIllL1I.I1I1();
    }
}
