/*
 * Turns a pair of held inputs into one built component, choosing the recipe by a variant index
 * fixed at construction. The constructor only stores the index and the two inputs. Each call to
 * ILllll1() switches on the index, casts both inputs to the types that branch expects, pulls
 * values from them or from shared static runners in IIlIL, and returns a newly built or cached
 * object. Branches 22, 24 and 25 rely on the public L1LlL11() helper, sometimes on another
 * LlllLIIIl held as an input, so instances can nest.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class LlllLIIIl implements Yg {
    /**
     * Variant index; every value from 0 to 28 has its own branch, and any other value, such as 29
     * or -1, falls to the default branch.
     */
    public final int L1LlL11;
    /**
     * First input; its real type depends on the variant, and a mismatched pair only fails with
     * ClassCastException when ILllll1() runs, not here.
     */
    public final Object ILllll1;
    public final eh I1I1;

    /**
     * Parameter order (input, dependency, kind) differs from field order; nothing is validated
     * here.
     */
    public LlllLIIIl(final Object input, final eh dependency, final int kind) {
        this.L1LlL11 = kind;
        this.ILllll1 = input;
        this.I1I1 = dependency;
    }

    // Builds the component selected by the variant index from the two held inputs.
    @Override
    public final Object ILllll1() {
        switch (this.L1LlL11) {
            case 0: {
                // Takes the context from the Zg input, pairs the listener held in the lLl1's I1I1
                // with the value its ILllll1 supplier yields, and wraps both as LIl11I variant 0.
                final Context context = (Context) ((Zg) this.ILllll1).L1LlL11;
                final lLl1 providerPair = (lLl1) this.I1I1;
                final LI1lll1ll.L1LlL11_2 listener = (LI1lll1ll.L1LlL11_2) providerPair.I1I1.L1LlL11;
                final Object value = providerPair.ILllll1.ILllll1();
                return new ll1IlLL(context, new LIl11I(listener, (lLLlIl) value, 0));
            }
            case 8: {
                return new l1IlLLL1I(((LIlL1Ill) this.ILllll1).L1LlL11(), (L1ILl.I1I1_2) ((IlL1I) this.I1I1).ILllll1.LLIIllL1I);
            }
            case 7: {
                // The set is fetched on every call, even when a cached instance already exists and
                // the set goes unused.
                final Set set = ((ch) this.I1I1).ILllll1();
                final lllLllLlL1 holder = (lllLllLlL1) this.ILllll1;
                // Creates the L1LLlILI once per holder and stores it there, so later calls return
                // that same instance even if the set has changed.
                if (holder.IIIIlLllIL == null) {
                    holder.IIIIlLllIL = new L1LLlILI(set);
                }
                final L1LLlILI cached = holder.IIIIlLllIL;
                Rg.l1Il(cached);
                return cached;
            }
            case 6: {
                return new l1lIL(((ch) this.ILllll1).ILllll1(), ((LIlL1Ill) this.I1I1).L1LlL11());
            }
            case 5: {
                ((I1IL11l1) this.I1I1).L1LlL11();
                final Context context = ((l1LlLlLI) this.ILllll1).L1LlL11;
                Rg.l1Il(context);
                return context;
            }
            case 4: {
                // The string is read even when an existing X1 is returned; a new X1 is not stored
                // back, so each call while the field is null builds a fresh one.
                final String s = (String) ((Xg) this.I1I1).ILllll1();
                final X1 l1LL = ((l1LlLlLI) this.ILllll1).l1LL;
                X1 x2;
                if (l1LL != null) {
                    x2 = l1LL;
                }
                else {
                    x2 = new X1(s);
                }
                return x2;
            }
            case 3: {
                final Set set = ((ch) this.I1I1).ILllll1();
                return ((LllLILIlIl) this.ILllll1).IIII(set);
            }
            case 2: {
                return new l1LI1l1I1(((LIlL1Ill) this.ILllll1).L1LlL11(), ((IlLllLI) this.I1I1).L1LlL11());
            }
            case 1: {
                // Both inputs are ah suppliers; their two values become LIl11I variant 4.
                return new LIl11I(((ah) this.ILllll1).ILllll1(), ((ah) this.I1I1).ILllll1(), 4);
            }
            case 22: {
                // Delegates to the helper below, which cases 24 and 25 also reach through a nested
                // instance.
                return this.L1LlL11();
            }
            case 10: {
                final l1ILlLL.LIL1LI_2 source = (l1ILlLL.LIL1LI_2) ((eh) this.ILllll1).ILllll1();
                final LI1lll1ll.L1LlL11_2 listener = (LI1lll1ll.L1LlL11_2) ((Xg) this.I1I1).ILllll1();
                // Shared static runner read by most branches; it goes through Rg.l1Il before it is
                // passed on.
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                return new LIIlLIl(source, listener, runner);
            }
            case 9: {
                final Ill1ll source = ((IIL1II1lI1) this.ILllll1).ILllll1.L1LlL11();
                final x wrapped = new x(source);
                return new lLLIL(wrapped, (Executor) ((Xg) this.I1I1).ILllll1());
            }
            case 13: {
                return new L(E5.LILlLLIII(((Ll11LI) this.ILllll1).ILllll1.L1LlL11()), (J) ((Xg) this.I1I1).ILllll1());
            }
            case 16: {
                final L1lL1l first = (L1lL1l) ((Zg) this.ILllll1).L1LlL11;
                final LL1ILl second = (LL1ILl) ((Ll1III) this.I1I1).ILllll1.L1LlL11;
                return new l0(first, new L1lLl1(second, 5));
            }
            case 18: {
                final Map map = ((bh) this.ILllll1).L1LlL11;
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                final Set set = ((IL1IL1L) this.I1I1).ILllll1.ILllll1();
                return new b1(map, runner, new I1l1lIlLI1(set));
            }
            case 14: {
                return new V((I11111II) ((Xg) this.ILllll1).ILllll1(), ((ah) this.I1I1).ILllll1());
            }
            case 15: {
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                final IIII1lL iiii1lL = (IIII1lL) ((eh) this.ILllll1).ILllll1();
                return new e0(runner, iiii1lL, ((H0) this.I1I1).L1LlL11(), new Xa());
            }
            case 23: {
                return new D1(((ILl1lL) this.ILllll1).LIll(), ((IlLllLI) this.I1I1).I1I1());
            }
            case 24: {
                // The first input must itself be a LlllLIIIl whose inputs suit the helper, that is
                // an Ll11LI and an Xg.
                return new F1(((LlllLIIIl) this.ILllll1).L1LlL11(), ((IlLllLI) this.I1I1).I1I1());
            }
            case 25: {
                final E1 e1 = (E1) ((Xg) this.ILllll1).ILllll1();
                // Repeats what case 24 does on the inner instance, so the inner's first input must
                // again be a LlllLIIIl; the resulting F1 is paired with E1 inside a V.
                final LlllLIIIl inner = (LlllLIIIl) this.I1I1;
                return new V(e1, new F1(((LlllLIIIl) inner.ILllll1).L1LlL11(), ((IlLllLI) inner.I1I1).I1I1()));
            }
            case 19: {
                final LLlI1lll altRunner = IIlIL.ILllll1;
                Rg.l1Il(altRunner);
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                final h1 h = ((LLIlIL) this.ILllll1).I1I1();
                // Same shape as case 17, which uses variant 22 and its own callbacks object in
                // place of the h1 used here.
                return new LllLILIlIl(23, altRunner, runner, h, Xg.L1LlL11((LLLIlLl1) this.I1I1));
            }
            case 12: {
                final lLlI content = (lLlI) ((N3) this.ILllll1).ILllll1();
                final Ill1ll owner = ((lILI) this.I1I1).L1LlL11();
                final g instreamAd = new g("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
                View view;
                // The view is read under the owner's lock; the other owner values are read without
                // it.
                synchronized (owner) {
                    view = owner.l111I;
                }
                instreamAd.lLlL1I1I = view;
                instreamAd.LLIIllL1I = owner.LI1LLl();
                instreamAd.l111I = content;
                instreamAd.IIIIlLllIL = false;
                instreamAd.ILLILlI = false;
                // ll111() is called twice, once for the null check and once for the registration.
                if (owner.ll111() != null) {
                    owner.ll111().ll1lIIL(instreamAd);
                }
                return instreamAd;
            }
            case 17: {
                final LLlI1lll altRunner = IIlIL.ILllll1;
                Rg.l1Il(altRunner);
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                final Context context = (Context) ((P) this.ILllll1).ILllll1.ILllll1();
                // The one U0 object is passed twice to L1ILl_2 and then stores the result in
                // LIL1LI, so callbacks and client point at each other.
                final W0 callbacks = new U0(0);
                final Looper looper = IILLIl.LLIIllL1I_2.lIlI.LIL1LI.l1LL();
                callbacks.LIL1LI = new L1ILl_2(context, looper, callbacks, callbacks);
                return new LllLILIlIl(22, altRunner, runner, callbacks, Xg.L1LlL11((ILl1lL) this.I1I1));
            }
            case 26: {
                final Ll11LI owner = (Ll11LI) this.ILllll1;
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                final X3 task = new X3(runner, owner.ILllll1.L1LlL11(), 1);
                // Uses the fixed value 10000L; case 27 differs only in the X3 variant (4) and in
                // reading that value from ILIILl11.L1LlL11.
                return new c4(task, 10000L, (LI1lll1ll.L1LlL11_2) ((Xg) this.I1I1).ILllll1());
            }
            case 27: {
                final Ll11LI owner = (Ll11LI) this.ILllll1;
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                final X3 task = new X3(runner, owner.ILllll1.L1LlL11(), 4);
                final LI1lll1ll.L1LlL11_2 listener = (LI1lll1ll.L1LlL11_2) ((Xg) this.I1I1).ILllll1();
                return new c4(task, (Long) ILIILl11.L1LlL11.ll111(), listener);
            }
            case 28: {
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                final Context context = ((I1IL11l1) this.ILllll1).L1LlL11();
                // The dependency is used through the eh interface itself, and its result is cast
                // to a Set.
                return new F3(runner, context, (Set) this.I1I1.ILllll1());
            }
            case 11: {
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                final ILlIII first = ((lLLlI1L) this.ILllll1).ILllll1();
                final ILlIII second = ((lLLlI1L) ((lILI) this.I1I1).ILllll1).ILllll1();
                // The same runner goes to both the outer IlLIlL and the inner LIl11I variant 11.
                return new IlLIlL(runner, 9, first, new LIl11I(runner, second, 11));
            }
            case 20: {
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                final lILI source = (lILI) this.ILllll1;
                final LLlI1lll altRunner = IIlIL.ILllll1;
                Rg.l1Il(altRunner);
                final h1 h = ((LLIlIL) source.ILllll1).LIll();
                // Both runners are combined with the h1 first, and that result is wrapped with f6
                // in E5 variant 11.
                final IlLIlL combined = new IlLIlL(altRunner, 11, runner, h);
                final f6 f = (f6) ((Xg) this.I1I1).ILllll1();
                return new E5(runner, combined, f, 11, (byte) 0);
            }
            case 21: {
                final Set set = ((ch) this.ILllll1).ILllll1();
                return new B1(set, (j6) ((Xg) this.I1I1).ILllll1());
            }
            default: {
                ((I1IL11l1) this.ILllll1).L1LlL11();
                Rg.l1Il(((zzbun) ((E4) this.I1I1).ILllll1.l111I).IIIIlLllIL);
                final LLlI1lll runner = IIlIL.L1LlL11;
                Rg.l1Il(runner);
                return new V3(runner, 5);
            }
        }
    }

    /**
     * Builds LLILI1lIL variant 11 from a C1 around the Ll11LI's context, a false flag and the Ga
     * from the Xg input; public so nested instances can call it.
     */
    public LLILI1lIL L1LlL11() {
        final Context context = ((Ll11LI) this.ILllll1).ILllll1.L1LlL11();
        final C1 c1 = new C1(context);
        return new LLILI1lIL(11, c1, false, (Ga) ((Xg) this.I1I1).ILllll1());
    }
}
