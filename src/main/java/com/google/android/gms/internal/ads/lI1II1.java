/*
 * Builds, inside one constructor, a graph of provider objects for one scope and stores each in a
 * public final field. Its inputs are fields read from the parent registry plus the holder and
 * parameter objects passed in. Those inputs are wrapped and combined step by step into
 * intermediate providers, ordered sets made with the ch builder, and string-keyed maps of
 * settings, renderers and a network source. Most of these then converge on IlLIL, which takes
 * thirteen arguments. The field order is a dependency order: each line reads only fields assigned
 * above it.
 */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

/**
 * Scoped component that wires the providers of one ad request on top of the parent component.
 */
public final class lI1II1 {
    /**
     * Refers to this instance so that componentInstance can wrap it further down and hand it to
     * five renderer providers while the constructor is still running.
     */
    public final lI1II1 lIll = this;
    /**
     * Parent registry, read field by field throughout the constructor; whatever its fields hold at
     * construction time is what the providers here capture.
     */
    public final llll LIll;
    public final lllLllLlL1 L1LlL11;
    /**
     * Every L1l1L built here takes this holder, and so do lLlILlI and ILIlILl1lL; every lll1 takes
     * contextHolder, and every LL1L1I1lL takes configHolder.
     */
    public final l1LlLlLI ILllll1;
    public final LL111 I1I1;
    public final Xg l1LL;
    public final f4 l11ll1l;
    public final Ll11LI l1Il;
    public final Xg LI1LLl;
    public final Xg L1Lll1;
    /**
     * The only wrap of configParams; it reaches the graph through ll111 and llLLllI.
     */
    public final Zg IlII1;
    public final Xg ll111;
    public final Xg lLlL1I1I;
    /**
     * Built from schedulerHolder and passed into many providers below, including several renderer
     * and signal providers and IlLIL itself.
     */
    public final L1l1L LLIIllL1I;
    public final Xg l111I;
    public final Xg IIIIlLllIL;
    public final Xg ILLILlI;
    public final Xg LIL1LI;
    public final Xg l1Ll1lL;
    public final Xg LlLlLIL1L;
    public final Xg IIII;
    public final P I1lIL;
    public final lll1 LLLIL;
    public final Xg l1L1lLL1;
    public final P ll1lIIL;
    public final Xg L1I1LI;
    public final Xg lIlI;
    public final Xg lIIL;
    public final Xg IIlL;
    public final Xg LILlLLIII;
    public final Xg ILLL;
    public final P I1lL1;
    public final Xg llI1LlI11;
    public final LlllLIIIl IlI1;
    public final LlllLIIIl l1lIIlllLL;
    public final LlllLIIIl ILI1L;
    public final Xg llI1II1lII;
    /**
     * Wraps the four-element set built just before it; ILL11L1LI is the only field built from it.
     */
    public final IL1IL1L Ll1lILLL;
    public final Xg ILL11L1LI;
    public final Xg lLlILlI;
    public final P ILl1L11l;
    public final Xg lIlL1II;
    public final Xg LIl11l1L;
    public final P lLIlLI;
    public final lILI ILlLI1;
    public final LLLIlLl1 LLL1;
    public final LIIl l1I1LllI1;
    public final Xg LlIlL;
    public final l1LLL1L llLll;
    public final l1LI1 l1LIII1;
    public final LLLIlLl1 LL1ILlI;
    public final H3 L1LI;
    public final LlllLIIIl lLll1;
    public final d LlLl1I1;
    public final f4 IIlLI1L;
    public final N3 II11LlIIL;
    public final L1l1L llL1;
    public final lILI l1I1lI;
    public final Ll11LI llL111IL;
    public final S0 LlIL;
    public final Ll1III llLLllI;
    public final LIIl LLlL;
    public final Ll11LI IL1l;
    public final P IlIIl1LL;
    public final LIIl II1l;
    public final Ll11LI llII;
    public final lL1LL I11LI;
    public final LLIlIL IlLIl1;
    public final lL1LL ILII;
    public final f4 II11llI;
    public final P llI1L1;
    public final Xg l1111LLl;
    public final com.google.android.gms.ads.nonagon.signalgeneration.I1I1_2 LLLl;
    public final Ll11LI LL1LII11;
    public final Ll1III lIlL;
    public final S2 ll1lIl;
    public final LIIl lLlIIl1l;
    public final f4 LLL11L11;
    public final ILl1lL l11l1;
    public final I1lI1I LIIl11IL;
    public final I1LLLIIllL LlL1;
    public final H3 LLIl;
    public final Ll11LI LlLL;
    public final LIIl lLILI;
    public final lL1LL l1lIIll;
    public final Ll11LI lLlLI;
    public final LLLIlLl1 IILLl;
    /**
     * The 40-element set produced by the longest builder run; within this constructor it is read
     * once, by the LLLIlLl1 passed into II11.
     */
    public final ch l1I1ll11;
    public final Xg L11LII;
    public final lL1l II11;
    public final ILl1lL IIIIl;
    public final Xg L1II;
    public final Xg LIII;
    public final Xg LLlLIIIl;
    public final t l1lL1;
    public final LlllLIIIl IILl;
    public final Xg ILIlILl1lL;
    public final Xg lllLIl;
    public final Xg Ll1IL;
    public final LLLIlLl1 WELLEVEX;
    public final Xg l1LI;
    public final l1lLlL IILLIl;
    public final LLLIlLl1 Il1LLIII;
    public final LIIl II1I;
    public final Xg l1ILlLL;
    /**
     * Collects the renderer map provider l1ILlLL together with lllLIl, LLlLIIIl, Ll1IL and others,
     * and is handed to IlLIL.
     */
    public final lL1l l1lL1l;
    public final Xg LlL1I1L;
    public final Zg lLlL;
    public final lILI llILIlI;
    public final ILl1lL LII11I1LlL;
    public final LlllLIIIl l1Il1L1LIL;
    /**
     * The aggregate fed by most top-level providers of this component; see the constructor for its
     * argument list.
     */
    public final Xg IlLIL;
    public final P LIILll;
    public final LI1l1l_2 I1IIL;
    public final IlLllLI L11IILL;
    public final P I1LIlILI;
    public final lll1 lLLllII;
    public final L1l1L Ll1llLI;
    public final IlLllLI lIlll;
    public final Xg Il1l11l1I;
    public final P llIlIlI;
    public final lll1 LI11llI;
    public final IlLllLI IlLL;
    public final Xg III1lL;
    public final P L1lll;
    public final lll1 l11l;
    public final lll1 LI1lll1ll;
    public final LI1l1l_2 L1IllL;
    public final lll1 lIL1Il;
    public final Xg IIIILI;
    public final Xg lI11II;
    public final Xg lLLI11Ll1l;
    public final Xg LIl1L;
    public final lll1 II1Il;
    public final Xg LLILIIL;
    public final lll1 ILLllI1L1l;
    public final LI1l1l_2 LLl11;
    public final lll1 llI1I;
    public final LL1L1I1lL llI1lLIl;
    public final P LLlLI1I;
    public final lll1 III1l1;
    public final LI1l1l_2 Lll1l;
    public final lll1 IILlII;
    public final lll1 LI1l1lLI;
    public final P lLllI1;
    public final LL1L1I1lL llILI;
    public final Xg LILlll;
    public final LI1l1l_2 LlllI;
    public final LI1l1l_2 IILI;

    /**
     * Fields are assigned strictly top to bottom, and later lines read earlier fields through
     * this. In Java, a final field read this way before its assignment yields null, so moving a
     * line above the lines that set the fields it reads would pass null into a provider. params
     * feeds only ILlLI1, params2 only the two a3 providers in the renderer section, workerParams
     * only lllLIl, and executorFactory the three l1lLlL providers.
     */
    public lI1II1(llll adsComponentRegistry, Z2 params, LL111 configHolder, lllLllLlL1 contextHolder, l1LlLlLI schedulerHolder, w1 workerParams, Z2 params2, LLILI1lIL executorFactory, Z4 configParams, Q4 consentParams) {
        this.LIll = adsComponentRegistry;
        this.L1LlL11 = contextHolder;
        this.ILllll1 = schedulerHolder;
        this.I1I1 = configHolder;
        this.l1LL = Xg.I1I1(new I5(adsComponentRegistry.I1I1, adsComponentRegistry.llI1II1lII, 0));
        this.l11ll1l = new f4(this.l1LL, 5);
        this.l1Il = new Ll11LI(adsComponentRegistry.I1I1, 8);
        this.LI1LLl = Xg.I1I1(T.LI1LLl);
        this.L1Lll1 = Xg.I1I1(new ILl1lL(adsComponentRegistry.I1I1, this.l1Il, adsComponentRegistry.LIll, l1II.LILlLLIII, this.LI1LLl));
        this.IlII1 = Zg.I1I1(configParams);
        // ll111 is reused below with different trailing numbers (P 0 to 4 and l1LLL1L 29), each
        // producing a separate provider over the same source.
        this.ll111 = Xg.I1I1(new lLl1(this.L1Lll1, this.IlII1, 1));
        this.lLlL1I1I = Xg.I1I1(new P(this.ll111, 0));
        this.LLIIllL1I = new L1l1L(schedulerHolder, 3);
        this.l111I = Xg.I1I1(T.l1Il);
        this.IIIIlLllIL = Xg.I1I1(new ILl1lL(adsComponentRegistry.l111I, adsComponentRegistry.llI1II1lII, this.LLIIllL1I, this.l111I, l1II.ILLL));
        this.ILLILlI = Xg.I1I1(new l1llI1(this.IIIIlLllIL, adsComponentRegistry.l111I, 21));
        this.LIL1LI = Xg.I1I1(new P(this.LI1LLl, 21));
        this.l1Ll1lL = Xg.I1I1(new LIIl(this.LIL1LI, adsComponentRegistry.l1LL, adsComponentRegistry.llI1II1lII, 16));
        // The same ILLILlI and l1Ll1lL pair is combined twice more later with l1llI1 numbers 22
        // and 24, giving three distinct providers over identical inputs.
        this.LlLlLIL1L = Xg.I1I1(new l1llI1(this.ILLILlI, this.l1Ll1lL, 23));
        // IIII is the base for nine separate P providers in this constructor, numbered 8, 15, 11,
        // 9, 7, 13, 14, 12 and 10.
        this.IIII = Xg.I1I1(new lLl1(adsComponentRegistry.Ll1lILLL, adsComponentRegistry.ll1lIIL, 2));
        this.I1lIL = new P(this.IIII, 8);
        this.LLLIL = new lll1(contextHolder, 2);
        this.l1L1lLL1 = Xg.I1I1(new LIIl(adsComponentRegistry.LLLIL, this.LLIIllL1I, this.l111I, 13));
        this.ll1lIIL = new P(this.l1L1lLL1, 18);
        this.L1I1LI = Xg.I1I1(l1II.LIl11l1L);
        this.lIlI = Xg.I1I1(l1II.lLIlLI);
        int i = ah.ILllll1;
        // A two-entry LinkedHashMap keyed by the b6 values SIGNALS and RENDERER. Each key and
        // provider is first passed to Rg.I1I1 with a label naming its role before the put. The map
        // is then wrapped by ah, combined with L1Lll1, and the result becomes lIIL.
        LinkedHashMap typeProviders = Rg.l11ll1l(2);
        Rg.I1I1(b6.SIGNALS, "key");
        Rg.I1I1(this.L1I1LI, "provider");
        typeProviders.put(b6.SIGNALS, this.L1I1LI);
        Rg.I1I1(b6.RENDERER, "key");
        Rg.I1I1(this.lIlI, "provider");
        typeProviders.put(b6.RENDERER, this.lIlI);
        this.lIIL = Xg.I1I1(new lILI(new LlllLIIIl(this.L1Lll1, new ah(typeProviders), 14), 16));
        // Each ch.L1LlL11(a, b) call here is followed by exactly a calls to lLlL1I1I and b calls
        // to l11ll1l before ILLILlI() finishes the set. For example, (2, 2) below adds lIIL and
        // I1lL1 through l11ll1l and ILLL and llI1II1lII through lLlL1I1I. Keep both numbers in
        // step when adding or removing an element.
        LIl11I setBuilder = ch.L1LlL11(2, 0);
        setBuilder.lLlL1I1I(T.lIll);
        setBuilder.lLlL1I1I(T.l1LL);
        this.IIlL = Xg.I1I1(new LIIl(this.IIIIlLllIL, setBuilder.ILLILlI(), adsComponentRegistry.LI1LLl, 12));
        // setBuilder is reassigned to a fresh builder each time, and the previous one has already
        // been finished with ILLILlI, so no elements carry over between sets.
        setBuilder = ch.L1LlL11(1, 0);
        setBuilder.lLlL1I1I(T.ll111);
        this.LILlLLIII = Xg.I1I1(new LlllLIIIl(setBuilder.ILLILlI(), this.LIL1LI, 21));
        this.ILLL = Xg.I1I1(new l1llI1(this.IIlL, this.LILlLLIII, 25));
        this.I1lL1 = new P(this.IIII, 15);
        this.llI1LlI11 = Xg.I1I1(T.lLlL1I1I);
        // Start of a chain: IlI1 feeds l1lIIlllLL, which with llI1LlI11 forms ILI1L and then
        // llI1II1lII. IlI1 and llI1LlI11 are also passed to IIIIl later on.
        this.IlI1 = new LlllLIIIl(new Ll11LI(adsComponentRegistry.I1I1, 11), adsComponentRegistry.l1Il, 22);
        this.l1lIIlllLL = new LlllLIIIl(this.IlI1, adsComponentRegistry.ILL11L1LI, 24);
        this.ILI1L = new LlllLIIIl(this.llI1LlI11, this.l1lIIlllLL, 25);
        this.llI1II1lII = Xg.I1I1(new lILI(this.ILI1L, 20));
        setBuilder = ch.L1LlL11(2, 2);
        setBuilder.l11ll1l(this.lIIL);
        setBuilder.lLlL1I1I(this.ILLL);
        setBuilder.l11ll1l(this.I1lL1);
        setBuilder.lLlL1I1I(this.llI1II1lII);
        this.Ll1lILLL = new IL1IL1L(setBuilder.ILLILlI(), 21);
        this.ILL11L1LI = Xg.I1I1(new I5(adsComponentRegistry.lIll_2, this.Ll1lILLL, 1));
        // Built from schedulerHolder and the registry's I1I1 and used more widely than almost any
        // other field. ILl1L11l wraps it, lIlL1II takes both the raw and the wrapped form, and
        // LlIL later combines ILl1L11l with lIlL1II again.
        this.lLlILlI = Xg.I1I1(new LlllLIIIl(schedulerHolder, adsComponentRegistry.I1I1, 5));
        this.ILl1L11l = new P(this.lLlILlI, 19);
        this.lIlL1II = Xg.I1I1(new S0(this.lLlILlI, this.ILl1L11l));
        this.LIl11l1L = Xg.I1I1(new l1llI1(this.ILL11L1LI, this.lLlILlI, 28));
        this.lLIlLI = new P(adsComponentRegistry.lIll_2, 29);
        this.ILlLI1 = new lILI(params, 2);
        this.LLL1 = new LLLIlLl1(adsComponentRegistry.lLlILlI, adsComponentRegistry.I1I1, this.LLIIllL1I, this.ILlLI1, 16);
        setBuilder = ch.L1LlL11(1, 0);
        setBuilder.lLlL1I1I(l1II.ILLL);
        // One single-element set instance, shared by l1I1LllI1, lLll1 and II11LlIIL rather than
        // rebuilt for each of them.
        ch sharedSet = setBuilder.ILLILlI();
        this.l1I1LllI1 = new LIIl(this.ILlLI1, this.lLlILlI, sharedSet, 19);
        // Reads registry.LI1LLl twice: directly, and through an inner LIIl that also takes
        // llI1II1lII and LLIIllL1I. LlIlL later backs llLll and six IlLllLI providers numbered 22
        // to 27.
        this.LlIlL = Xg.I1I1(new l1llI1(adsComponentRegistry.LI1LLl, Xg.I1I1(new LIIl(adsComponentRegistry.LI1LLl, adsComponentRegistry.llI1II1lII, this.LLIIllL1I, 4)), 6));
        this.llLll = new l1LLL1L(this.LlIlL, 9);
        this.l1LIII1 = new l1LI1(this.llLll, adsComponentRegistry.LLIIllL1I, this.LlIlL, this.l1LL, this.LLIIllL1I, this.IIIIlLllIL, 10);
        this.LL1ILlI = new LLLIlLl1(adsComponentRegistry.ILl1L11l, this.LLIIllL1I, adsComponentRegistry.I1I1, adsComponentRegistry.ILI1L);
        this.L1LI = new H3(adsComponentRegistry.LI1LLl, this.LLIIllL1I);
        this.lLll1 = new LlllLIIIl(adsComponentRegistry.I1I1, sharedSet, 28);
        this.LlLl1I1 = new d(adsComponentRegistry.IlII1, adsComponentRegistry.LIL1LI, adsComponentRegistry.lIlL1II, 1);
        this.IIlLI1L = new f4(this.lLlILlI, 0);
        this.II11LlIIL = new N3(sharedSet, 0);
        this.llL1 = new L1l1L(schedulerHolder, 0);
        this.l1I1lI = new lILI(this.llL1, 21);
        this.llL111IL = new Ll11LI(adsComponentRegistry.I1I1, 18);
        this.LlIL = new S0(this.ILl1L11l, this.lIlL1II);
        this.llLLllI = new Ll1III(this.IlII1, 4);
        // The eh casts make all three arguments typed as eh during Java overload resolution, which
        // decides which LIIl constructor is used here.
        this.LLlL = new LIIl((eh) this.LLIIllL1I, (eh) adsComponentRegistry.LIll, (eh) adsComponentRegistry.llI1II1lII, 17);
        this.IL1l = new Ll11LI(adsComponentRegistry.I1I1, 16);
        this.IlIIl1LL = new P(Xg.I1I1(new LLIlIL(adsComponentRegistry.L1I1LI, adsComponentRegistry.I1I1, 2)), 26);
        this.II1l = new LIIl((eh) adsComponentRegistry.I1I1, (eh) adsComponentRegistry.LIll, (eh) adsComponentRegistry.I1lIL, 22);
        this.llII = new Ll11LI(adsComponentRegistry.I1I1, 21);
        this.I11LI = new lL1LL(26);
        this.IlLIl1 = new LLIlIL(adsComponentRegistry.l1Ll1lL, adsComponentRegistry.I1I1, 6);
        this.ILII = new lL1LL(25);
        this.II11llI = new f4(adsComponentRegistry.lLIlLI, 2);
        this.llI1L1 = new P(adsComponentRegistry.ILI1L, 27);
        this.l1111LLl = Xg.I1I1(new P(adsComponentRegistry.IlII1, 24));
        this.LLLl = new com.google.android.gms.ads.nonagon.signalgeneration.I1I1_2(adsComponentRegistry.lIll_2, l1II.ILLL, adsComponentRegistry.lLlL1I1I, this.lLlILlI, this.LLIIllL1I, this.l1111LLl, adsComponentRegistry.IlII1, adsComponentRegistry.IIIIlLllIL);
        this.LL1LII11 = new Ll11LI(adsComponentRegistry.I1I1, 19);
        this.lIlL = new Ll1III(Zg.I1I1(consentParams), 3);
        this.ll1lIl = new S2(this.LI1LLl, this.l111I, 1);
        this.lLlIIl1l = new LIIl(adsComponentRegistry.LlLlLIL1L, this.LLIIllL1I, l1II.ILLL, 18);
        this.LLL11L11 = new f4(adsComponentRegistry.LLLIL, 1);
        this.l11l1 = new ILl1lL(adsComponentRegistry.lIll_2, l1II.ILLL, this.lLlILlI, this.LLIIllL1I, adsComponentRegistry.ll1lIIL);
        this.LIIl11IL = new I1lI1I(this.LLIIllL1I, 3);
        this.LlL1 = new I1LLLIIllL(adsComponentRegistry.I1I1, adsComponentRegistry.ILI1L, adsComponentRegistry.lIll_2, 1);
        this.LLIl = new H3(this.LLIIllL1I, adsComponentRegistry.IlI1);
        this.LlLL = new Ll11LI(adsComponentRegistry.I1I1, 15);
        this.lLILI = new LIIl(adsComponentRegistry.I1I1, this.LLIIllL1I, adsComponentRegistry.LIll);
        this.l1lIIll = new lL1LL(23);
        this.lLlLI = new Ll11LI(adsComponentRegistry.I1I1, 14);
        this.IILLl = new LLLIlLl1(adsComponentRegistry.ILL11L1LI, adsComponentRegistry.I1I1, adsComponentRegistry.lIll_2, this.lLlLI);
        // A (39, 1) builder: lLIlLI goes in through l11ll1l and 39 providers through lLlL1I1I. Two
        // of the 39, ILl1L11l and LIl11l1L, come straight from the registry rather than from
        // fields of this class.
        setBuilder = ch.L1LlL11(39, 1);
        setBuilder.l11ll1l(this.lLIlLI);
        setBuilder.lLlL1I1I(this.LLL1);
        setBuilder.lLlL1I1I(this.l1I1LllI1);
        setBuilder.lLlL1I1I(this.l1LIII1);
        setBuilder.lLlL1I1I(this.LL1ILlI);
        setBuilder.lLlL1I1I(this.L1LI);
        setBuilder.lLlL1I1I(this.lLll1);
        setBuilder.lLlL1I1I(this.LlLl1I1);
        setBuilder.lLlL1I1I(this.IIlLI1L);
        setBuilder.lLlL1I1I(this.II11LlIIL);
        setBuilder.lLlL1I1I(this.l1I1lI);
        setBuilder.lLlL1I1I(this.llL111IL);
        setBuilder.lLlL1I1I(this.LlIL);
        setBuilder.lLlL1I1I(this.llLLllI);
        setBuilder.lLlL1I1I(this.LLlL);
        setBuilder.lLlL1I1I(this.IL1l);
        setBuilder.lLlL1I1I(this.IlIIl1LL);
        setBuilder.lLlL1I1I(this.II1l);
        setBuilder.lLlL1I1I(adsComponentRegistry.ILl1L11l);
        setBuilder.lLlL1I1I(this.llII);
        setBuilder.lLlL1I1I(adsComponentRegistry.LIl11l1L);
        setBuilder.lLlL1I1I(this.I11LI);
        setBuilder.lLlL1I1I(this.IlLIl1);
        setBuilder.lLlL1I1I(this.ILII);
        setBuilder.lLlL1I1I(this.II11llI);
        setBuilder.lLlL1I1I(this.llI1L1);
        setBuilder.lLlL1I1I(this.LLLl);
        setBuilder.lLlL1I1I(this.LL1LII11);
        setBuilder.lLlL1I1I(this.lIlL);
        setBuilder.lLlL1I1I(this.ll1lIl);
        setBuilder.lLlL1I1I(this.lLlIIl1l);
        setBuilder.lLlL1I1I(this.LLL11L11);
        setBuilder.lLlL1I1I(this.l11l1);
        setBuilder.lLlL1I1I(this.LIIl11IL);
        setBuilder.lLlL1I1I(this.LlL1);
        setBuilder.lLlL1I1I(this.LLIl);
        setBuilder.lLlL1I1I(this.LlLL);
        setBuilder.lLlL1I1I(this.lLILI);
        setBuilder.lLlL1I1I(this.l1lIIll);
        setBuilder.lLlL1I1I(this.IILLl);
        this.l1I1ll11 = setBuilder.ILLILlI();
        this.L11LII = Xg.I1I1(new f4(adsComponentRegistry.ILLILlI, 8));
        // II11 takes ten arguments, the ninth being an LLLIlLl1 built over the 40-element set
        // l1I1ll11. It is later passed both to IIIIl and directly to IlLIL.
        this.II11 = new lL1l(this.ILL11L1LI, adsComponentRegistry.LIll, this.ILl1L11l, this.l1Il, this.lIlL1II, this.LIl11l1L, adsComponentRegistry.ILL11L1LI, this.LI1LLl, new LLLIlLl1(adsComponentRegistry.I1I1, this.l1I1ll11, this.L11LII, adsComponentRegistry.IIlL, 18), this.LLIIllL1I);
        this.IIIIl = new ILl1lL(adsComponentRegistry.I1I1, this.II11, this.llI1LlI11, this.IlI1, adsComponentRegistry.ILL11L1LI, 9);
        this.L1II = Xg.I1I1(new LlllLIIIl(this.IIIIl, adsComponentRegistry.ILL11L1LI, 23));
        this.LIII = Xg.I1I1(new P(this.L1II, 22));
        // A (5, 2) set mixing providers made at the start of the constructor with LIII. It can
        // therefore only be built after the II11, IIIIl, L1II and LIII chain exists.
        setBuilder = ch.L1LlL11(5, 2);
        setBuilder.lLlL1I1I(this.l11ll1l);
        setBuilder.lLlL1I1I(this.lLlL1I1I);
        setBuilder.lLlL1I1I(this.LlLlLIL1L);
        setBuilder.l11ll1l(this.I1lIL);
        setBuilder.l11ll1l(this.LLLIL);
        setBuilder.lLlL1I1I(this.ll1lIIL);
        setBuilder.lLlL1I1I(this.LIII);
        this.LLlLIIIl = Xg.I1I1(new LlllLIIIl(contextHolder, setBuilder.ILLILlI(), 7));
        this.l1lL1 = new t(adsComponentRegistry.ll1lIIL, adsComponentRegistry.I1I1, adsComponentRegistry.LIll, this.LLIIllL1I, l1II.ILLL, this.L11LII, this.IIIIlLllIL);
        // Settings come in two groups. Two entries sit in a LinkedHashMap wrapped by ah, and nine
        // are registered on L1lLl1(9) through llL1, a size matching its nine calls. LlllLIIIl then
        // joins both into IILl. All eleven string keys are distinct; a repeated key in the
        // LinkedHashMap would silently replace the earlier entry.
        LinkedHashMap settingProviders = Rg.l11ll1l(2);
        settingProviders.put("setAppMeasurementNPA", new lILI(adsComponentRegistry.ILlLI1, 1));
        settingProviders.put("setInspectorServerData", new IlLllLI(adsComponentRegistry.LLLIL, 9));
        L1lLl1 settingsBuilder = new L1lLl1(9);
        settingsBuilder.llL1("setCookie", new IlLllLI(this.lLlILlI, 11));
        settingsBuilder.llL1("setRenderInBrowser", new IlLllLI(adsComponentRegistry.lLIlLI, 10));
        settingsBuilder.llL1("contentUrlOptedOutSetting", Xg.I1I1(new LIIlLIl1(adsComponentRegistry.ILL11L1LI, 0)));
        settingsBuilder.llL1("contentVerticalOptedOutSetting", new LIIlLIl1(adsComponentRegistry.ILL11L1LI, 1));
        settingsBuilder.llL1("setAppMeasurementConsentConfig", new Ll11LI(adsComponentRegistry.I1I1, 5));
        settingsBuilder.llL1("setInspectorGesture", new IlLllLI(adsComponentRegistry.LLLIL, 8));
        settingsBuilder.llL1("setTestMode", new IlLllLI(adsComponentRegistry.LLLIL, 12));
        settingsBuilder.llL1("setPrivacyPreservingApiConsent", dh.L1LlL11(l1II.lIlI));
        settingsBuilder.llL1("invokeGetTopicsApiWithRecordObservation", new lILI(this.lLlLI, 0));
        this.IILl = new LlllLIIIl(new ah(settingProviders), settingsBuilder.II11llI(), 1);
        // Built from schedulerHolder and l111I, and shared by lllLIl, recursiveRenderer, l1lL1l
        // and IlLIL.
        this.ILIlILl1lL = Xg.I1I1(new LlllLIIIl(schedulerHolder, this.l111I, 4));
        this.lllLIl = Xg.I1I1(new ILl1lL(workerParams, adsComponentRegistry.LI1LLl, new ILll1(adsComponentRegistry.LLL1, adsComponentRegistry.L1Lll1, adsComponentRegistry.IIlL, adsComponentRegistry.l1LL, 1), this.ILIlILl1lL, adsComponentRegistry.lIIL, 12));
        this.Ll1IL = Xg.I1I1(new e(this.lllLIl, adsComponentRegistry.LIll, this.llLll, adsComponentRegistry.LLIIllL1I, this.lLlILlI, new L1l1L(schedulerHolder, 2), Xg.I1I1(T.ILLILlI), adsComponentRegistry.LI1LLl, adsComponentRegistry.L1I1LI));
        // Wraps this component for the five renderer providers that need it: WELLEVEX,
        // firstPartyRenderer, Il1LLIII, the k2 inside thirdPartyRenderer, and CustomRenderer. At
        // the moment of wrapping, every field assigned after this line is still null.
        Zg componentInstance = Zg.L1LlL11(this.lIll);
        this.WELLEVEX = new LLLIlLl1(this.ILL11L1LI, adsComponentRegistry.lLlILlI, new lLl1(this.lLlILlI, componentInstance, 5), new S2(this.l1111LLl, adsComponentRegistry.IlII1, 0), 1);
        this.l1LI = Xg.I1I1(new I1LLLIIllL(adsComponentRegistry.I1I1, adsComponentRegistry.lIll_2, this.L11LII, 0));
        // One executorFactory-based provider, shared by the t inside firstPartyRenderer and by
        // recursiveRenderer.
        this.IILLIl = new l1lLlL(executorFactory, 2);
        // Local rather than a field, but passed into both Il1LLIII and II1I, so those two
        // providers hold the same instance.
        l1LI1 firstPartyRenderer = new l1LI1(componentInstance, this.lLlILlI, adsComponentRegistry.l11ll1l, Xg.I1I1(new t(this.lLlILlI, adsComponentRegistry.L1I1LI, this.l1LI, adsComponentRegistry.LIll, this.L1Lll1, this.IILLIl, adsComponentRegistry.LILlLLIII)), this.LLIIllL1I, Xg.I1I1(new LIIl(this.lLlILlI, adsComponentRegistry.LIll, this.LLIIllL1I, 5)), 6);
        this.Il1LLIII = new LLLIlLl1(componentInstance, firstPartyRenderer, this.LLlLIIIl, adsComponentRegistry.lIll_2, 12);
        this.II1I = new LIIl(this.LLIIllL1I, this.Il1LLIII, firstPartyRenderer, 1);
        // Ten-argument renderer taking fresh L1l1L, a3, lll1 and LL1L1I1lL providers from the
        // holders and params2, plus IILLIl, ILlLI1, lllLIl and ILIlILl1lL.
        lL1l recursiveRenderer = new lL1l(adsComponentRegistry.ll1lIIL, new L1l1L(schedulerHolder, 4), new a3(params2, 1), new lll1(contextHolder, 14), new LL1L1I1lL(configHolder, 1), this.IILLIl, this.ILlLI1, Xg.I1I1(new l1lLlL(executorFactory, 1)), this.lllLIl, this.ILIlILl1lL);
        LLLIlLl1 thirdPartyRenderer = new LLLIlLl1(this.ILL11L1LI, adsComponentRegistry.lLlILlI, adsComponentRegistry.l1I1LllI1, new k2(this.lLlILlI, componentInstance, adsComponentRegistry.l11ll1l, 0), 14);
        // Seven renderer entries keyed by name, matching the size passed to Rg.l11ll1l. Providers
        // stored in fields are passed to Rg.I1I1 with "provider" before their put; the ones built
        // inline here are put directly.
        LinkedHashMap rendererProviders = Rg.l11ll1l(7);
        Rg.I1I1(this.WELLEVEX, "provider");
        rendererProviders.put("RtbRendererBanner", this.WELLEVEX);
        Rg.I1I1(this.II1I, "provider");
        rendererProviders.put("FirstPartyRendererBanner", this.II1I);
        // The switcher entry takes recursiveRenderer and thirdPartyRenderer plus an I1lI1I over
        // LLIIllL1I. Both renderers are also put under their own keys, so the same instances are
        // reachable through three entries.
        rendererProviders.put("RecursiveRendererSwitcher", new LIIl(new I1lI1I(this.LLIIllL1I, 0), recursiveRenderer, thirdPartyRenderer, 2));
        rendererProviders.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        Rg.I1I1(this.Il1LLIII, "provider");
        rendererProviders.put("FirstPartyDelayBannerRenderer", this.Il1LLIII);
        rendererProviders.put("CustomRenderer", new ILl1lL(this.lLlILlI, componentInstance, this.ILL11L1LI, adsComponentRegistry.lLlILlI, new a3(params2, 0)));
        rendererProviders.put("RecursiveRendererBanner", recursiveRenderer);
        // The renderer map is wrapped by ah and lILI and stored as l1ILlLL, which l1lL1l then
        // takes.
        this.l1ILlLL = Xg.I1I1(new lILI(new ah(rendererProviders), 6));
        this.l1lL1l = new lL1l(adsComponentRegistry.I1I1, this.ILL11L1LI, this.lllLIl, this.LLlLIIIl, this.Ll1IL, adsComponentRegistry.lIIL, this.l1ILlLL, adsComponentRegistry.lIll_2, this.ILIlILl1lL, this.L11LII);
        setBuilder = ch.L1LlL11(2, 0);
        setBuilder.lLlL1I1I(new IlLllLI(this.LlIlL, 27));
        setBuilder.lLlL1I1I(Xg.I1I1(new P(this.ll111, 2)));
        this.LlL1I1L = Xg.I1I1(new IL1IL1L(setBuilder.ILLILlI(), 14));
        this.lLlL = Zg.ILllll1;
        this.llILIlI = new lILI(adsComponentRegistry.llLll, 19);
        // Local and shared: the same instance feeds LII11I1LlL and the provider under the
        // "Network" key.
        ILl1lL signalSource = new ILl1lL(adsComponentRegistry.I1I1, adsComponentRegistry.LlIlL, this.llILIlI, adsComponentRegistry.l1LIII1, adsComponentRegistry.ILLILlI, 8);
        this.LII11I1LlL = new ILl1lL(new Ll11LI(adsComponentRegistry.I1I1, 10), signalSource, adsComponentRegistry.ILLILlI, adsComponentRegistry.I1I1, adsComponentRegistry.LIll, 7);
        // A single-entry map, wrapped by bh rather than by ah as the other maps are, then combined
        // with signalSet into l1Il1L1LIL.
        LinkedHashMap networkProviders = Rg.l11ll1l(1);
        networkProviders.put("Network", new l1LI1(adsComponentRegistry.I1I1, this.LLIIllL1I, new LlllLIIIl(new P(this.lLlILlI, 20), signalSource, 17), adsComponentRegistry.lIll_2, this.llI1LlI11, this.L11LII));
        // A (7, 2) builder. The resulting signalSet instance is used twice, by l1Il1L1LIL and by
        // the I1I1_2 passed as IlLIL's last argument.
        setBuilder = ch.L1LlL11(7, 2);
        setBuilder.lLlL1I1I(new IlLllLI(this.LlIlL, 26));
        setBuilder.lLlL1I1I(Xg.I1I1(new P(this.ll111, 4)));
        setBuilder.lLlL1I1I(Xg.I1I1(new l1LLL1L(Xg.I1I1(new l1LI1(adsComponentRegistry.I1I1, this.LLIIllL1I, adsComponentRegistry.LIll, adsComponentRegistry.ILL11L1LI, adsComponentRegistry.LIL1LI, adsComponentRegistry.ILLILlI)), 7)));
        setBuilder.lLlL1I1I(Xg.I1I1(new l1llI1(this.ILLILlI, this.l1Ll1lL, 22)));
        setBuilder.l11ll1l(new P(this.IIII, 11));
        setBuilder.l11ll1l(new lll1(contextHolder, 11));
        setBuilder.lLlL1I1I(new P(this.l1L1lLL1, 17));
        setBuilder.lLlL1I1I(Xg.I1I1(new lILI(new LLIlIL(adsComponentRegistry.I1I1, adsComponentRegistry.l1Ll1lL, 3), 17)));
        setBuilder.lLlL1I1I(Xg.I1I1(new l1lLlL(executorFactory, 0)));
        IL1IL1L signalSet = new IL1IL1L(setBuilder.ILLILlI(), 10);
        this.l1Il1L1LIL = new LlllLIIIl(new bh(networkProviders), signalSet, 18);
        // Thirteen positional arguments, so their order must line up with the l1IlLL1IL
        // constructor. Only the last two are built inline: a LlllLIIIl over ILL11L1LI, and an
        // I1I1_2 over signalSet with a nested LlllLIIIl of two registry-based providers.
        this.IlLIL = Xg.I1I1(new l1IlLL1IL(this.l1lL1, this.LLIIllL1I, this.ILL11L1LI, this.IILl, this.l1lL1l, this.LlL1I1L, this.lLlL, this.LII11I1LlL, this.II11, this.l1Il1L1LIL,
                this.ILIlILl1lL, new LlllLIIIl(new lILI(new LLIlIL(adsComponentRegistry.I1I1, adsComponentRegistry.lIll_2, 5), 18), this.ILL11L1LI, 20),
                new com.google.android.gms.ads.nonagon.signalgeneration.I1I1_2(signalSet, new LlllLIIIl(new LLIlIL(adsComponentRegistry.I1I1, adsComponentRegistry.lIll_2, 4), new LLLIlLl1(adsComponentRegistry.I1I1, adsComponentRegistry.LL1ILlI, adsComponentRegistry.L1LI, this.llILIlI, 10), 19),
                        this.ILL11L1LI, this.LLIIllL1I, adsComponentRegistry.LIll, adsComponentRegistry.ILLILlI, this.L11LII, adsComponentRegistry.I1I1)));
        // None of the fields assigned from here to the end is read again inside this constructor.
        // They depend only on providers and holders already set above, so reordering among them
        // cannot pass a null.
        this.LIILll = new P(this.IIII, 9);
        // The six LI1l1l_2 fields in this block all take false and differ only in their numbers
        // (17, 21, 22, 18, 20, 19), so they read no input of this component.
        this.I1IIL = new LI1l1l_2(false, 17);
        this.L11IILL = new IlLllLI(this.LlIlL, 23);
        this.I1LIlILI = new P(this.IIII, 7);
        this.lLLllII = new lll1(contextHolder, 5);
        this.Ll1llLI = new L1l1L(schedulerHolder, 1);
        this.lIlll = new IlLllLI(this.LlIlL, 22);
        this.Il1l11l1I = Xg.I1I1(new l1LLL1L(this.ll111, 29));
        this.llIlIlI = new P(this.IIII, 13);
        this.LI11llI = new lll1(contextHolder, 1);
        this.IlLL = new IlLllLI(this.LlIlL, 24);
        this.III1lL = Xg.I1I1(new P(this.ll111, 1));
        this.L1lll = new P(this.IIII, 14);
        this.l11l = new lll1(contextHolder, 4);
        this.LI1lll1ll = new lll1(contextHolder, 10);
        this.L1IllL = new LI1l1l_2(false, 21);
        this.lIL1Il = new lll1(contextHolder, 13);
        this.IIIILI = Xg.I1I1(new IlLllLI(this.LlIlL, 25));
        this.lI11II = Xg.I1I1(new P(this.ll111, 3));
        this.lLLI11Ll1l = Xg.I1I1(new l1llI1(this.ILLILlI, this.l1Ll1lL, 24));
        this.LIl1L = Xg.I1I1(new P(this.L1II, 23));
        this.II1Il = new lll1(contextHolder, 9);
        // A (0, 2) builder: both elements, a P over IIII and an lll1 over contextHolder, go in
        // through l11ll1l.
        setBuilder = ch.L1LlL11(0, 2);
        setBuilder.l11ll1l(new P(this.IIII, 12));
        setBuilder.l11ll1l(new lll1(contextHolder, 12));
        this.LLILIIL = Xg.I1I1(new IL1IL1L(setBuilder.ILLILlI(), 13));
        this.ILLllI1L1l = new lll1(contextHolder, 0);
        this.LLl11 = new LI1l1l_2(false, 22);
        this.llI1I = new lll1(contextHolder, 3);
        this.llI1lLIl = new LL1L1I1lL(configHolder, 0);
        this.LLlLI1I = new P(this.IIII, 10);
        this.III1l1 = new lll1(contextHolder, 6);
        this.Lll1l = new LI1l1l_2(false, 18);
        this.IILlII = new lll1(contextHolder, 15);
        this.LI1l1lLI = new lll1(contextHolder, 7);
        this.lLllI1 = new P(this.l1L1lLL1, 16);
        this.llILI = new LL1L1I1lL(configHolder, 2);
        // A (0, 1) builder holding a single lll1 element added through l11ll1l.
        setBuilder = ch.L1LlL11(0, 1);
        setBuilder.l11ll1l(new lll1(contextHolder, 8));
        this.LILlll = Xg.I1I1(new IL1IL1L(setBuilder.ILLILlI(), 7));
        this.LlllI = new LI1l1l_2(false, 20);
        this.IILI = new LI1l1l_2(false, 19);
    }
}
