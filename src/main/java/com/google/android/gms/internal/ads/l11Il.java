/*
 * Mutable holder of nullable text, integer and flag fields, plus a byte array tagged with a type.
 * Most fields are set directly; three integers have setters, and L1LlL11 replaces the array only
 * under a type rule.
 */
package com.google.android.gms.internal.ads;

public final class l11Il {
    public CharSequence I1I1;
    public CharSequence I1lIL;
    public CharSequence IIII;
    public Integer IIIIlLllIL;
    public Integer ILLILlI;
    public CharSequence ILllll1;
    public Boolean IlII1;
    public CharSequence L1LlL11;
    public Integer L1Lll1;
    public Integer LI1LLl;
    public CharSequence LIL1LI;
    public CharSequence LIll;
    public Integer LLIIllL1I;
    public Integer LLLIL;
    public CharSequence LlLlLIL1L;
    public Integer l111I;
    public Integer l11ll1l;
    public Integer l1Il;
    public byte[] l1LL;
    public CharSequence l1Ll1lL;
    public CharSequence lIll;
    public Integer lLlL1I1I;
    public Integer ll111;
    
    public final void I1I1(final Integer value) {
        this.lLlL1I1I = value;
    }
    
    public final void ILllll1(final Integer value) {
        this.LLIIllL1I = value;
    }
    
    // Existing data of type 3 is only replaced by new data of type 3.
    public final void L1LlL11(final int type, final byte[] data) {
        // When no array is stored, any type is accepted; when the stored tag passes the a7.I1I1
        // check against 3 and the new type is not 3, the call returns with nothing changed.
        if (this.l1LL != null) {
            final Integer newType = type;
            final Integer preferredType = 3;
            final int ignored = a7.L1LlL11;
            if (!newType.equals(preferredType) && a7.I1I1(this.l11ll1l, preferredType)) {
                return;
            }
        }
        // The array is cloned, so later changes to the caller's array don't reach this holder;
        // null data throws NullPointerException.
        this.l1LL = (byte[]) data.clone();
        this.l11ll1l = type;
    }
    
    public final void LIll(final Integer value) {
        this.ll111 = value;
    }
}
