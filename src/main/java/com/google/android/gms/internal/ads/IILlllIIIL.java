/*
 * Builds a fixed web of provider objects for one child component on top of the parent graph llll,
 * all inside one constructor, and exposes every node as a public final field set once. The
 * constructor reads many nodes straight from the parent and wraps the eight constructor arguments.
 * It then combines them step by step into maps keyed by b6 constants or strings, and into sets
 * made with ch.L1LlL11 builders. Later nodes take earlier ones as arguments, so statement order is
 * dependency order, and the compiler rejects reading a final field or local before it is assigned.
 * The branches converge into I1LIlILI, after which a tail of event and request-state nodes is
 * built.
 */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

/** Dependency graph that wires the providers of this component onto its parent graph. */
public final class IILlllIIIL {
    /**
     * Refers to this graph itself. It is passed to Zg.L1LlL11 at the renderer step, and the result
     * goes to the third-party, RTB and first-party renderer loaders.
     */
    public final IILlllIIIL I1I1 = this;
    /**
     * The parent graph. Later steps reread it through the locals rootGraph, sourceGraph,
     * loaderGraph, networkGraph and others, which all hold this same reference.
     */
    public final llll ILllll1;
    /**
     * The config module is kept here and is also wrapped twice more, as IlIIl1LL and IILLIl, with
     * different trailing arguments.
     */
    public final LL111 L1LlL11;
    public final L1l1L LIll;
    /**
     * Built from the parent's ILLILlI node and reused by l1Il, the source collector, lLlL, the
     * network adapter, LII11I1LlL and the signal generator.
     */
    public final Xg lIll;
    public final Xg l1LL;
    public final Xg l11ll1l;
    public final t l1Il;
    public final Ll11LI LI1LLl;
    public final Xg L1Lll1;
    public final Xg IlII1;
    public final Xg ll111;
    public final Xg lLlL1I1I;
    public final Xg LLIIllL1I;
    public final Xg l111I;
    public final ch IIIIlLllIL;
    public final Xg ILLILlI;
    public final Xg LIL1LI;
    public final Xg l1Ll1lL;
    public final P LlLlLIL1L;
    public final Xg IIII;
    public final LlllLIIIl I1lIL;
    public final LlllLIIIl LLLIL;
    public final LlllLIIIl l1L1lLL1;
    public final Xg ll1lIIL;
    public final IL1IL1L L1I1LI;
    public final Xg lIlI;
    public final lILI lIIL;
    public final IlLllLI IIlL;
    public final ah LILlLLIII;
    public final Xg ILLL;
    public final IlLllLI I1lL1;
    public final IlLllLI llI1LlI11;
    public final Xg IlI1;
    public final LIIlLIl1 l1lIIlllLL;
    public final Ll11LI ILI1L;
    public final IlLllLI llI1II1lII;
    public final IlLllLI Ll1lILLL;
    public final eh ILL11L1LI;
    public final Ll11LI lLlILlI;
    public final lILI ILl1L11l;
    public final LlllLIIIl lIlL1II;
    public final ILll1 LIl11l1L;
    public final Xg lLIlLI;
    public final Xg ILlLI1;
    public final Xg LLL1;
    public final f4 l1I1LllI1;
    public final Zg LlIlL;
    public final Xg llLll;
    public final Xg l1LIII1;
    public final Xg LL1ILlI;
    public final Xg L1LI;
    public final Xg lLll1;
    public final P LlLl1I1;
    public final lll1 IIlLI1L;
    public final Xg II11LlIIL;
    public final P llL1;
    public final P l1I1lI;
    public final Xg llL111IL;
    public final Xg LlIL;
    public final P llLLllI;
    public final LIIl LLlL;
    public final lILI IL1l;
    public final LL1L1I1lL IlIIl1LL;
    public final lILI II1l;
    public final LIIl llII;
    public final Xg I11LI;
    public final l1LLL1L IlLIl1;
    public final l1LI1 ILII;
    public final LLLIlLl1 II11llI;
    public final H3 llI1L1;
    public final LlllLIIIl l1111LLl;
    public final d LLLl;
    public final f4 LL1LII11;
    public final N3 lIlL;
    public final L1l1L ll1lIl;
    public final lILI lLlIIl1l;
    public final Ll11LI LLL11L11;
    public final S0 l11l1;
    public final Ll1III LIIl11IL;
    public final LIIl LlL1;
    public final Ll11LI LLIl;
    public final P LlLL;
    public final LIIl lLILI;
    public final Ll11LI l1lIIll;
    public final lL1LL lLlLI;
    public final LLIlIL IILLl;
    public final lL1LL l1I1ll11;
    public final f4 L11LII;
    public final P II11;
    public final Xg IIIIl;
    /**
     * Written with its full name because the type is in the signalgeneration package. A second
     * instance of the same type is built later as the local signalGenerator and is not kept in a
     * field.
     */
    public final com.google.android.gms.ads.nonagon.signalgeneration.I1I1_2 L1II;
    public final Ll11LI LIII;
    public final Ll1III LLlLIIIl;
    public final S2 l1lL1;
    public final LIIl IILl;
    public final f4 ILIlILl1lL;
    public final lL1l lllLIl;
    public final Xg Ll1IL;
    public final Xg WELLEVEX;
    public final Xg l1LI;
    public final LL1L1I1lL IILLIl;
    public final L1l1L Il1LLIII;
    public final lll1 II1I;
    public final ah l1ILlLL;
    public final Zg l1lL1l;
    public final ah LlL1I1L;
    public final Xg lLlL;
    public final Xg llILIlI;
    public final lL1l LII11I1LlL;
    public final Xg l1Il1L1LIL;
    public final Zg IlLIL;
    public final lILI LIILll;
    public final ILl1lL I1IIL;
    public final LlllLIIIl L11IILL;
    public final Xg I1LIlILI;
    public final P lLLllII;
    public final LI1l1l_2 Ll1llLI;
    public final IlLllLI lIlll;
    public final P Il1l11l1I;
    public final lll1 llIlIlI;
    public final L1l1L LI11llI;
    public final IlLllLI IlLL;
    public final Xg III1lL;
    public final P L1lll;
    public final lll1 l11l;
    public final IlLllLI LI1lll1ll;
    public final Xg L1IllL;
    public final P lIL1Il;
    public final lll1 IIIILI;
    public final lll1 lI11II;
    public final LI1l1l_2 lLLI11Ll1l;
    public final lll1 LIl1L;
    public final Xg II1Il;
    public final Xg LLILIIL;
    public final Xg ILLllI1L1l;
    public final P LLl11;
    public final lll1 llI1I;
    public final LI1l1l_2 llI1lLIl;
    public final Xg LLlLI1I;
    public final Xg III1l1;
    public final lll1 Lll1l;
    public final LI1l1l_2 IILlII;
    public final lll1 LI1l1lLI;
    public final lll1 lLllI1;
    public final lll1 llILI;
    public final P LILlll;
    public final LI1l1l_2 LlllI;
    public final Xg IILI;

    /**
     * Of the seven arguments besides the parent, rendererInstance and queryInstance are wrapped by
     * Zg.I1I1 into LlIlL and queryHolder. requestModule feeds only IL1l, and signalModule feeds
     * only ILlLI1.
     */
    public IILlllIIIL(llll parent, Z2 requestModule, LL111 configModule, lllLllLlL1 eventModule, l1LlLlLI contextModule, w1 signalModule, Z4 rendererInstance, Q4 queryInstance) {
        ILllll1 = parent;
        L1LlL11 = configModule;
        // First of five L1l1L wrappers over contextModule, with trailing arguments 3, 0, 2, 4 and
        // 1. This one, LIll, is passed through most of the graph under the aliases holder,
        // currentHolder, holderRef, activeHolder, signalHolder and firstPartyHolder.
        LIll = new L1l1L(contextModule, 3);
        Xg baseProvider = parent.ILLILlI;
        lIll = Xg.I1I1(new f4(baseProvider, 8));
        // this.l1LL is this graph's own node, while parent.l1LL is a different node bound later as
        // timingProvider. Several names (l1LL, l111I, llI1II1lII, ll1lIIL, lIlI, lLIlLI, ILl1L11l,
        // LIl11l1L) exist on both graphs, so the this., parent. and ILllll1. prefixes decide which
        // node is meant.
        this.l1LL = Xg.I1I1(T.l1Il);
        L1l1L holder = LIll;
        // The static l1II.Ll1lILLL is reused as an input to l11ll1l, l1Il, configSet, L1II, IILl
        // and workerSource.
        LI1l1l_2 emptyFactory = l1II.Ll1lILLL;
        Xg sharedProvider;
        IlLllLI sharedBinding;
        // The assignments inside the argument list bind sharedProvider to parent.l111I and
        // sharedBinding to parent.llI1II1lII, so both locals are usable only from this statement
        // on. The same inline pattern recurs for sharedInstance, primaryFactory, requestProvider,
        // workerProvider and others.
        this.l11ll1l = Xg.I1I1(new ILl1lL(sharedProvider = parent.l111I, sharedBinding = parent.llI1II1lII, holder, this.l1LL, emptyFactory));
        Zg sharedInstance;
        I1IL11l1 primaryFactory;
        I1IL11l1 secondaryFactory;
        // primaryFactory is parent.I1I1 and secondaryFactory is parent.LIll. The later locals
        // rootContext, sourceContext, networkContext and similar reread parent.I1I1, so they hold
        // the same object as primaryFactory.
        l1Il = new t(sharedInstance = parent.ll1lIIL, primaryFactory = parent.I1I1, secondaryFactory = parent.LIll, holder, emptyFactory, lIll, this.l11ll1l);
        LI1LLl = new Ll11LI(primaryFactory, 8);
        L1Lll1 = Xg.I1I1(T.LI1LLl);
        LI1l1l_2 listFactory = l1II.llI1II1lII;
        IlII1 = Xg.I1I1(new ILl1lL(primaryFactory, LI1LLl, secondaryFactory, listFactory, L1Lll1));
        this.ll111 = Xg.I1I1(l1II.LIl11l1L);
        this.lLlL1I1I = Xg.I1I1(l1II.lLIlLI);
        int emptyMarker = ah.ILllll1;
        // Builds a two-entry map that keeps insertion order, keyed by the b6 constants SIGNALS and
        // RENDERER. Each key and provider is passed with a label to Rg.I1I1 before put. The
        // resulting ah and IlII1 form keyedFactory, which yields LLIIllL1I, a member of the signal
        // set.
        LinkedHashMap providerMap = Rg.l11ll1l(2);
        b6 signalsKey = b6.SIGNALS;
        Xg signalsProvider = this.ll111;
        Rg.I1I1(signalsKey, "key");
        Rg.I1I1(signalsProvider, "provider");
        providerMap.put(signalsKey, signalsProvider);
        b6 rendererKey = b6.RENDERER;
        Xg rendererProvider = this.lLlL1I1I;
        Rg.I1I1(rendererKey, "key");
        Rg.I1I1(rendererProvider, "provider");
        providerMap.put(rendererKey, rendererProvider);
        ah keyedProviders = new ah(providerMap);
        LlllLIIIl keyedFactory = new LlllLIIIl(IlII1, keyedProviders, 14);
        LLIIllL1I = Xg.I1I1(new lILI(keyedFactory, 16));
        // In every ch.L1LlL11 builder here, the first argument equals the number of lLlL1I1I calls
        // that follow and the second equals the number of l11ll1l calls. For example, (2, 2) at
        // the signal set matches two of each, and (39, 1) at the source set matches thirty-nine
        // and one. Adding an entry therefore means changing the matching count.
        LIl11I lookupSetBuilder = ch.L1LlL11(2, 0);
        lookupSetBuilder.lLlL1I1I(T.lIll);
        lookupSetBuilder.lLlL1I1I(T.l1LL);
        ch lookupSet = lookupSetBuilder.ILLILlI();
        Xg requestProvider;
        this.l111I = Xg.I1I1(new LIIl(this.l11ll1l, lookupSet, requestProvider = parent.LI1LLl, 12));
        LIl11I tokenSetBuilder = ch.L1LlL11(1, 0);
        tokenSetBuilder.lLlL1I1I(T.ll111);
        IIIIlLllIL = tokenSetBuilder.ILLILlI();
        ILLILlI = Xg.I1I1(new P(L1Lll1, 21));
        // tokenProvider is not kept in a field. It combines the one-entry set IIIIlLllIL with
        // ILLILlI and feeds only LIL1LI.
        Xg tokenProvider = Xg.I1I1(new LlllLIIIl(IIIIlLllIL, ILLILlI, 21));
        LIL1LI = Xg.I1I1(new l1llI1(this.l111I, tokenProvider, 25));
        this.l1Ll1lL = Xg.I1I1(new lLl1(parent.Ll1lILLL, sharedInstance, 2));
        LlLlLIL1L = new P(this.l1Ll1lL, 15);
        IIII = Xg.I1I1(T.lLlL1I1I);
        Ll11LI contextBinding = new Ll11LI(primaryFactory, 11);
        I1lIL = new LlllLIIIl(contextBinding, parent.l1Il, 22);
        IlLllLI flagBinding;
        LLLIL = new LlllLIIIl(I1lIL, flagBinding = parent.ILL11L1LI, 24);
        l1L1lLL1 = new LlllLIIIl(IIII, LLLIL, 25);
        this.ll1lIIL = Xg.I1I1(new lILI(l1L1lLL1, 20));
        // The signal set holds LLIIllL1I, LIL1LI, LlLlLIL1L and ll1lIIL. IL1IL1L makes it into
        // L1I1LI, and lIlI is built from that and parent.lIll_2. lIlI is reused later as
        // adapterProvider and signalAdapter.
        LIl11I signalSetBuilder = ch.L1LlL11(2, 2);
        signalSetBuilder.l11ll1l(LLIIllL1I);
        signalSetBuilder.lLlL1I1I(LIL1LI);
        signalSetBuilder.l11ll1l(LlLlLIL1L);
        signalSetBuilder.lLlL1I1I(this.ll1lIIL);
        ch signalSet = signalSetBuilder.ILLILlI();
        L1I1LI = new IL1IL1L(signalSet, 21);
        Xg workerProvider;
        this.lIlI = Xg.I1I1(new I5(workerProvider = parent.lIll_2, L1I1LI, 1));
        this.lIIL = new lILI(parent.ILlLI1, 1);
        Xg settingsProvider;
        IIlL = new IlLllLI(settingsProvider = parent.LLLIL, 9);
        // Holds two string keys. LILlLLIII and the nine-key namedHandlers are both passed into
        // lIlL1II, so eleven handler names reach I1LIlILI through that node.
        LinkedHashMap handlerMap = Rg.l11ll1l(2);
        lILI npaHandler = this.lIIL;
        Rg.I1I1(npaHandler, "provider");
        handlerMap.put("setAppMeasurementNPA", npaHandler);
        IlLllLI inspectorDataHandler = IIlL;
        Rg.I1I1(inspectorDataHandler, "provider");
        handlerMap.put("setInspectorServerData", inspectorDataHandler);
        LILlLLIII = new ah(handlerMap);
        // ILLL is built from contextModule and primaryFactory. It is reused under the aliases
        // storeProvider, storeRef, rendererStore and firstPartyStore, and directly by the source,
        // loader and network steps.
        ILLL = Xg.I1I1(new LlllLIIIl(contextModule, primaryFactory, 5));
        I1lL1 = new IlLllLI(ILLL, 11);
        Xg browserProvider;
        llI1LlI11 = new IlLllLI(browserProvider = parent.lLIlLI, 10);
        IlI1 = Xg.I1I1(new LIIlLIl1(flagBinding, 0));
        l1lIIlllLL = new LIIlLIl1(flagBinding, 1);
        ILI1L = new Ll11LI(primaryFactory, 5);
        this.llI1II1lII = new IlLllLI(settingsProvider, 8);
        Ll1lILLL = new IlLllLI(settingsProvider, 12);
        ILL11L1LI = dh.L1LlL11(l1II.lIlI);
        this.lLlILlI = new Ll11LI(primaryFactory, 14);
        ILl1L11l = new lILI(this.lLlILlI, 0);
        // Sized 9 to match the nine llL1 calls that follow.
        L1lLl1 handlerMapBuilder = new L1lLl1(9);
        handlerMapBuilder.llL1("setCookie", I1lL1);
        handlerMapBuilder.llL1("setRenderInBrowser", llI1LlI11);
        handlerMapBuilder.llL1("contentUrlOptedOutSetting", IlI1);
        handlerMapBuilder.llL1("contentVerticalOptedOutSetting", l1lIIlllLL);
        handlerMapBuilder.llL1("setAppMeasurementConsentConfig", ILI1L);
        handlerMapBuilder.llL1("setInspectorGesture", this.llI1II1lII);
        handlerMapBuilder.llL1("setTestMode", Ll1lILLL);
        handlerMapBuilder.llL1("setPrivacyPreservingApiConsent", ILL11L1LI);
        handlerMapBuilder.llL1("invokeGetTopicsApiWithRecordObservation", ILl1L11l);
        ah namedHandlers = handlerMapBuilder.II11llI();
        lIlL1II = new LlllLIIIl(LILlLLIII, namedHandlers, 1);
        Xg timingProvider;
        // LIl11l1L draws on four parent nodes and binds parent.l1LL as timingProvider. That node
        // is unrelated to this.l1LL, which constantProvider aliases on the next line.
        LIl11l1L = new ILll1(parent.LLL1, parent.L1Lll1, parent.IIlL, timingProvider = parent.l1LL, 1);
        Xg constantProvider = this.l1LL;
        this.lLIlLI = Xg.I1I1(new LlllLIIIl(contextModule, constantProvider, 4));
        // Only use of signalModule. ILlLI1 is reused later as signalProvider and as
        // selectorSignals.
        ILlLI1 = Xg.I1I1(new ILl1lL(signalModule, requestProvider, LIl11l1L, this.lLIlLI, parent.lIIL, 12));
        LLL1 = Xg.I1I1(new I5(primaryFactory, sharedBinding, 0));
        l1I1LllI1 = new f4(LLL1, 5);
        LlIlL = Zg.I1I1(rendererInstance);
        this.llLll = Xg.I1I1(new lLl1(IlII1, LlIlL, 1));
        l1LIII1 = Xg.I1I1(new P(this.llLll, 0));
        LL1ILlI = Xg.I1I1(new l1llI1(this.l11ll1l, sharedProvider, 21));
        L1LI = Xg.I1I1(new LIIl(ILLILlI, timingProvider, sharedBinding, 16));
        lLll1 = Xg.I1I1(new l1llI1(LL1ILlI, L1LI, 23));
        LlLl1I1 = new P(this.l1Ll1lL, 8);
        IIlLI1L = new lll1(eventModule, 2);
        L1l1L currentHolder = LIll;
        II11LlIIL = Xg.I1I1(new LIIl(settingsProvider, currentHolder, constantProvider, 13));
        llL1 = new P(II11LlIIL, 18);
        Xg storeProvider = ILLL;
        l1I1lI = new P(storeProvider, 19);
        // llL111IL takes (storeProvider, l1I1lI). The later l11l1 takes the same two nodes in
        // reverse order, (l1I1lI, llL111IL), and is a separate node.
        llL111IL = Xg.I1I1(new S0(storeProvider, l1I1lI));
        LlIL = Xg.I1I1(new l1llI1(this.lIlI, storeProvider, 28));
        llLLllI = new P(workerProvider, 29);
        LLlL = new LIIl(currentHolder, llL111IL, flagBinding, 20);
        IL1l = new lILI(requestModule, 2);
        IlIIl1LL = new LL1L1I1lL(configModule, 2);
        II1l = new lILI(IlIIl1LL, 8);
        LIl11I configSetBuilder = ch.L1LlL11(1, 1);
        configSetBuilder.l11ll1l(II1l);
        configSetBuilder.lLlL1I1I(emptyFactory);
        ch configSet = configSetBuilder.ILLILlI();
        Xg storeRef = ILLL;
        // llII combines IL1l (the requestModule wrapper), ILLL and configSet. configSet's two
        // entries are II1l and the static emptyFactory.
        llII = new LIIl(IL1l, storeRef, configSet, 19);
        L1l1L holderRef = LIll;
        // requestStateProvider exists only to build I11LI. I11LI then feeds IlLIl1, ILII, the
        // monitor and tracker bindings, and the request-state nodes after I1LIlILI.
        Xg requestStateProvider = Xg.I1I1(new LIIl(requestProvider, sharedBinding, holderRef, 4));
        I11LI = Xg.I1I1(new l1llI1(requestProvider, requestStateProvider, 6));
        IlLIl1 = new l1LLL1L(I11LI, 9);
        ILII = new l1LI1(IlLIl1, parent.LLIIllL1I, I11LI, LLL1, holderRef, this.l11ll1l, 10);
        Xg deviceProvider;
        II11llI = new LLLIlLl1(parent.ILl1L11l, holderRef, primaryFactory, deviceProvider = parent.ILI1L);
        llI1L1 = new H3(requestProvider, holderRef);
        l1111LLl = new LlllLIIIl(primaryFactory, configSet, 28);
        Xg configProvider;
        LLLl = new d(configProvider = parent.IlII1, parent.LIL1LI, parent.lIlL1II, 1);
        LL1LII11 = new f4(storeRef, 0);
        lIlL = new N3(configSet, 0);
        ll1lIl = new L1l1L(contextModule, 0);
        lLlIIl1l = new lILI(ll1lIl, 21);
        LLL11L11 = new Ll11LI(primaryFactory, 18);
        l11l1 = new S0(l1I1lI, llL111IL);
        LIIl11IL = new Ll1III(LlIlL, 4);
        I1IL11l1 secondaryFactoryRef;
        // holderRef, secondaryFactoryRef and sharedBinding are passed as eh. secondaryFactoryRef
        // is bound inline to the same parent.LIll object as secondaryFactory.
        LlL1 = new LIIl((eh) holderRef, (eh) (secondaryFactoryRef = secondaryFactory), (eh) sharedBinding, 17);
        LLIl = new Ll11LI(primaryFactory, 16);
        Xg loaderProvider = Xg.I1I1(new LLIlIL(parent.L1I1LI, primaryFactory, 2));
        LlLL = new P(loaderProvider, 26);
        lLILI = new LIIl((eh) primaryFactory, (eh) secondaryFactoryRef, (eh) parent.I1lIL, 22);
        l1lIIll = new Ll11LI(primaryFactory, 21);
        lLlLI = new lL1LL(26);
        IILLl = new LLIlIL(parent.l1Ll1lL, primaryFactory, 6);
        l1I1ll11 = new lL1LL(25);
        L11LII = new f4(browserProvider, 2);
        II11 = new P(deviceProvider, 27);
        IIIIl = Xg.I1I1(new P(configProvider, 24));
        // Takes ILLL, LIll and IIIIl from this graph, four parent nodes, and the static
        // emptyFactory. It is one of the thirty-nine lLlL1I1I entries of the source set.
        L1II = new com.google.android.gms.ads.nonagon.signalgeneration.I1I1_2(workerProvider, emptyFactory, parent.lLlL1I1I, storeRef, holderRef,
                IIIIl, configProvider, parent.IIIIlLllIL);
        llll rootGraph = ILllll1;
        I1IL11l1 rootFactory = rootGraph.I1I1;
        LIII = new Ll11LI(rootFactory, 19);
        Zg queryHolder = Zg.I1I1(queryInstance);
        LLlLIIIl = new Ll1III(queryHolder, 3);
        l1lL1 = new S2(L1Lll1, this.l1LL, 1);
        L1l1L activeHolder = LIll;
        IILl = new LIIl(rootGraph.LlLlLIL1L, activeHolder, emptyFactory, 18);
        ILIlILl1lL = new f4(rootGraph.LLLIL, 1);
        Xg rootWorker;
        // The eight sources built here are never kept in fields. They exist only as the last eight
        // entries of the source set. topicsSource uses this.lLlILlI, which also backs the
        // "invokeGetTopicsApiWithRecordObservation" handler through ILl1L11l.
        ILl1lL workerSource = new ILl1lL(rootWorker = rootGraph.lIll_2, emptyFactory, ILLL, activeHolder, rootGraph.ll1lIIL);
        I1lI1I holderSource = new I1lI1I(activeHolder, 3);
        I1IL11l1 rootContext;
        I1LLLIIllL deviceSource = new I1LLLIIllL(rootContext = rootGraph.I1I1, rootGraph.ILI1L, rootWorker, 1);
        H3 settingSource = new H3(activeHolder, rootGraph.IlI1);
        Ll11LI contextSource = new Ll11LI(rootContext, 15);
        LIIl combinedSource = new LIIl(rootContext, activeHolder, rootGraph.LIll);
        lL1LL staticSource = new lL1LL(23);
        LLLIlLl1 topicsSource = new LLLIlLl1(rootGraph.ILL11L1LI, rootContext, rootWorker, this.lLlILlI);
        // The single l11ll1l entry is llLLllI. The entries added as ILllll1.ILl1L11l and
        // ILllll1.LIl11l1L are the parent's nodes, not this graph's fields of the same names.
        LIl11I sourceSetBuilder = ch.L1LlL11(39, 1);
        sourceSetBuilder.l11ll1l(llLLllI);
        sourceSetBuilder.lLlL1I1I(LLlL);
        sourceSetBuilder.lLlL1I1I(llII);
        sourceSetBuilder.lLlL1I1I(ILII);
        sourceSetBuilder.lLlL1I1I(II11llI);
        sourceSetBuilder.lLlL1I1I(llI1L1);
        sourceSetBuilder.lLlL1I1I(l1111LLl);
        sourceSetBuilder.lLlL1I1I(LLLl);
        sourceSetBuilder.lLlL1I1I(LL1LII11);
        sourceSetBuilder.lLlL1I1I(lIlL);
        sourceSetBuilder.lLlL1I1I(lLlIIl1l);
        sourceSetBuilder.lLlL1I1I(LLL11L11);
        sourceSetBuilder.lLlL1I1I(l11l1);
        sourceSetBuilder.lLlL1I1I(LIIl11IL);
        sourceSetBuilder.lLlL1I1I(LlL1);
        sourceSetBuilder.lLlL1I1I(LLIl);
        sourceSetBuilder.lLlL1I1I(LlLL);
        sourceSetBuilder.lLlL1I1I(lLILI);
        sourceSetBuilder.lLlL1I1I(ILllll1.ILl1L11l);
        sourceSetBuilder.lLlL1I1I(l1lIIll);
        sourceSetBuilder.lLlL1I1I(ILllll1.LIl11l1L);
        sourceSetBuilder.lLlL1I1I(lLlLI);
        sourceSetBuilder.lLlL1I1I(IILLl);
        sourceSetBuilder.lLlL1I1I(l1I1ll11);
        sourceSetBuilder.lLlL1I1I(L11LII);
        sourceSetBuilder.lLlL1I1I(II11);
        sourceSetBuilder.lLlL1I1I(L1II);
        sourceSetBuilder.lLlL1I1I(LIII);
        sourceSetBuilder.lLlL1I1I(LLlLIIIl);
        sourceSetBuilder.lLlL1I1I(l1lL1);
        sourceSetBuilder.lLlL1I1I(IILl);
        sourceSetBuilder.lLlL1I1I(ILIlILl1lL);
        sourceSetBuilder.lLlL1I1I(workerSource);
        sourceSetBuilder.lLlL1I1I(holderSource);
        sourceSetBuilder.lLlL1I1I(deviceSource);
        sourceSetBuilder.lLlL1I1I(settingSource);
        sourceSetBuilder.lLlL1I1I(contextSource);
        sourceSetBuilder.lLlL1I1I(combinedSource);
        sourceSetBuilder.lLlL1I1I(staticSource);
        sourceSetBuilder.lLlL1I1I(topicsSource);
        ch sourceSet = sourceSetBuilder.ILLILlI();
        llll sourceGraph = ILllll1;
        I1IL11l1 sourceContext = sourceGraph.I1I1;
        // Takes the finished source set plus parent.I1I1, lIll and parent.IIlL. It is then passed
        // as the ninth argument of lllLIl, so the source set must be complete first.
        LLLIlLl1 sourceCollector = new LLLIlLl1(sourceContext, sourceSet, lIll, sourceGraph.IIlL, 18);
        IlLllLI sourceFlags;
        lllLIl = new lL1l(this.lIlI, sourceGraph.LIll, l1I1lI, LI1LLl, llL111IL, LlIL, sourceFlags = sourceGraph.ILL11L1LI, L1Lll1, sourceCollector,
                LIll);
        // Each link in lllLIl, requestBuilder and Ll1IL takes the previous one, which fixes this
        // order. sourceFlags is parent.ILL11L1LI, the same object as flagBinding. Ll1IL also feeds
        // LLlLI1I near the end.
        ILl1lL requestBuilder = new ILl1lL(sourceGraph.I1I1, lllLIl, IIII, I1lIL, sourceFlags, 9);
        Ll1IL = Xg.I1I1(new LlllLIIIl(requestBuilder, sourceFlags, 23));
        // requestListener wraps Ll1IL and joins the listener set. That set feeds WELLEVEX, which
        // LII11I1LlL needs, so the set must be complete before the selector step.
        Xg requestListener = Xg.I1I1(new P(Ll1IL, 22));
        // Five lLlL1I1I entries and two l11ll1l entries. Both l11ll1l entries come from the event
        // side: LlLl1I1 from this.l1Ll1lL, and IIlLI1L from eventModule.
        LIl11I listenerSetBuilder = ch.L1LlL11(5, 2);
        listenerSetBuilder.lLlL1I1I(l1I1LllI1);
        listenerSetBuilder.lLlL1I1I(l1LIII1);
        listenerSetBuilder.lLlL1I1I(lLll1);
        listenerSetBuilder.l11ll1l(LlLl1I1);
        listenerSetBuilder.l11ll1l(IIlLI1L);
        listenerSetBuilder.lLlL1I1I(llL1);
        listenerSetBuilder.lLlL1I1I(requestListener);
        ch listenerSet = listenerSetBuilder.ILLILlI();
        // WELLEVEX is read by LII11I1LlL, so it must be assigned before the renderer selector
        // step.
        WELLEVEX = Xg.I1I1(new LlllLIIIl(eventModule, listenerSet, 7));
        L1l1L loaderHolder = new L1l1L(contextModule, 2);
        Xg loaderConstant = Xg.I1I1(T.ILLILlI);
        Xg signalProvider = ILlLI1;
        llll loaderGraph = ILllll1;
        I1IL11l1 loaderFactory = loaderGraph.LIll;
        // l1LI takes nine inputs. Two of them are a fresh L1l1L over contextModule with trailing 2
        // and a new node from T.ILLILlI, and no other call receives either one.
        l1LI = Xg.I1I1(new e(signalProvider, loaderFactory, IlLIl1, loaderGraph.LLIIllL1I, ILLL, loaderHolder, loaderConstant, loaderGraph.LI1LLl, loaderGraph.L1I1LI));
        IILLIl = new LL1L1I1lL(configModule, 1);
        Il1LLIII = new L1l1L(contextModule, 4);
        II1I = new lll1(eventModule, 14);
        // Uses IILLIl, Il1LLIII, II1I, ILlLI1 and parent.ll1lIIL, which selectorConfig also
        // receives. The recursive renderer and the selector therefore get the same instances.
        l1LI1 recursiveRenderer = new l1LI1(loaderGraph.ll1lIIL, IILLIl, Il1LLIII, II1I, signalProvider, this.lLIlLI, 7);
        LinkedHashMap recursiveRendererMap = Rg.l11ll1l(1);
        recursiveRendererMap.put("RecursiveRendererNative", recursiveRenderer);
        l1ILlLL = new ah(recursiveRendererMap);
        l1lL1l = Zg.L1LlL11(I1I1);
        Xg rendererStore = ILLL;
        llll rendererGraph = ILllll1;
        Xg rendererSource = rendererGraph.l11ll1l;
        k2 thirdPartyLoader = new k2(rendererStore, l1lL1l, rendererSource, 1);
        Xg adapterProvider = this.lIlI;
        Xg rendererSettings;
        // thirdPartyRenderer and rtbRenderer are both LLLIlLl1 with trailing 14 and the same
        // adapter and settings nodes. They differ in the third argument (parent.l1I1LllI1 versus
        // rtbConfig) and in the loader (k2 versus v2), and together they fill the two-entry
        // rendererMap.
        LLLIlLl1 thirdPartyRenderer = new LLLIlLl1(adapterProvider, rendererSettings = rendererGraph.lLlILlI, rendererGraph.l1I1LllI1, thirdPartyLoader, 14);
        S2 rtbConfig = new S2(IIIIl, rendererGraph.IlII1, 0);
        v2 rtbLoader = new v2(rendererStore, l1lL1l, rendererGraph.LIll);
        LLLIlLl1 rtbRenderer = new LLLIlLl1(adapterProvider, rendererSettings, rtbConfig, rtbLoader, 14);
        LinkedHashMap rendererMap = Rg.l11ll1l(2);
        rendererMap.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMap.put("RtbRendererNative", rtbRenderer);
        LlL1I1L = new ah(rendererMap);
        llll firstPartyGraph = ILllll1;
        I1IL11l1 firstPartyContext = firstPartyGraph.I1I1;
        // firstPartyBinding and firstPartyRequest come from dh.L1LlL11 and are passed only into
        // firstPartyLoader.
        eh firstPartyBinding = dh.L1LlL11(new Ll11LI(firstPartyContext, 3));
        eh firstPartyRequest = dh.L1LlL11(new LlllLIIIl(firstPartyBinding, firstPartyGraph.LI1LLl, 10));
        Xg firstPartyWorker;
        // lLlL feeds llILIlI. llILIlI then enters firstPartyView and also firstPartyLoader
        // directly, so the loader receives it along both paths.
        lLlL = Xg.I1I1(new I1LLLIIllL(firstPartyGraph.I1I1, firstPartyWorker = firstPartyGraph.lIll_2, lIll, 0));
        lILI firstPartyFilter = new lILI(firstPartyGraph.IIlLI1L, 7);
        Xg firstPartyStore = ILLL;
        Xg firstPartyTokens = IlII1;
        llILIlI = Xg.I1I1(new t(firstPartyStore, firstPartyGraph.L1I1LI, lLlL, firstPartyGraph.LIll, firstPartyTokens, firstPartyFilter, firstPartyGraph.LILlLLIII));
        Xg firstPartyConstant = Xg.I1I1(l1II.lLlILlI);
        L1l1L firstPartyHolder = LIll;
        Xg firstPartyView = Xg.I1I1(new e(firstPartyHolder, firstPartyGraph.l11ll1l, llILIlI, firstPartyStore, firstPartyGraph.IIlL, firstPartyGraph.l1LL, firstPartyGraph.lIIL, firstPartyGraph.lIlI, firstPartyConstant));
        // firstPartyLoader takes fifteen arguments. firstPartyWrapper is built from it, and
        // firstPartyPair takes both, so the loader reaches firstPartyRenderer twice.
        lLLlI1L firstPartyLoader = new lLLlI1L(firstPartyStore, firstPartyRequest, firstPartyGraph.L1I1LI, firstPartyGraph.LIll, firstPartyTokens, firstPartyHolder, firstPartyView, llILIlI, firstPartyWorker, firstPartyGraph.IIlL,
                firstPartyGraph.l1LL, firstPartyGraph.lIIL, firstPartyGraph.lIlI, firstPartyConstant, firstPartyGraph.LILlLLIII);
        lILI firstPartyWrapper = new lILI(firstPartyLoader, 13);
        LlllLIIIl firstPartyPair = new LlllLIIIl(firstPartyLoader, firstPartyWrapper, 11);
        LLLIlLl1 firstPartyRenderer = new LLLIlLl1(l1lL1l, firstPartyPair, firstPartyGraph.ILLL, firstPartyConstant, 13);
        LinkedHashMap firstPartyMap = Rg.l11ll1l(1);
        firstPartyMap.put("FirstPartyRenderer", firstPartyRenderer);
        ah firstPartyRenderers = new ah(firstPartyMap);
        llll selectorGraph = ILllll1;
        Zg selectorInstance = selectorGraph.ll1lIIL;
        Xg selectorSignals = ILlLI1;
        Xg selectorConfig = Xg.I1I1(new l1LI1(selectorInstance, Il1LLIII, II1I, IILLIl, selectorGraph.IIlLI1L, selectorSignals));
        // Takes the three renderer maps plus selectorConfig and IlIIl1LL. The maps hold one key
        // for the recursive renderer, two for third-party and RTB, and one for the first-party
        // renderer. A new renderer name goes into one of these maps.
        Xg rendererSelector = Xg.I1I1(new ILl1lL(l1ILlLL, LlL1I1L, firstPartyRenderers, selectorConfig, IlIIl1LL));
        // The renderer selector, WELLEVEX, l1LI and lLIlLI meet here. LII11I1LlL is one of the
        // thirteen inputs of I1LIlILI.
        LII11I1LlL = new lL1l(selectorGraph.I1I1, this.lIlI, selectorSignals, WELLEVEX, l1LI, selectorGraph.lIIL, rendererSelector, selectorGraph.lIll_2, this.lLIlLI,
                lIll);
        IlLllLI monitorBinding = new IlLllLI(I11LI, 27);
        Xg monitorProvider = Xg.I1I1(new P(this.llLll, 2));
        LIl11I monitorSetBuilder = ch.L1LlL11(2, 0);
        monitorSetBuilder.lLlL1I1I(monitorBinding);
        monitorSetBuilder.lLlL1I1I(monitorProvider);
        ch monitorSet = monitorSetBuilder.ILLILlI();
        // monitorSet holds one node built from I11LI and one from llLll, and becomes l1Il1L1LIL,
        // another input of I1LIlILI.
        l1Il1L1LIL = Xg.I1I1(new IL1IL1L(monitorSet, 14));
        // Taken from the static Zg.ILllll1 rather than from a node of either graph.
        IlLIL = Zg.ILllll1;
        llll networkGraph = ILllll1;
        I1IL11l1 networkContext = networkGraph.I1I1;
        Ll11LI networkBinding = new Ll11LI(networkContext, 10);
        LIILll = new lILI(networkGraph.llLll, 19);
        I1IL11l1 networkContextRef;
        // networkClient is used twice: inside I1IIL, and with networkStore (from ILLL) inside
        // networkRequest for the "Network" adapter.
        ILl1lL networkClient = new ILl1lL(networkContextRef = networkGraph.I1I1, networkGraph.LlIlL, LIILll, networkGraph.l1LIII1, networkGraph.ILLILlI, 8);
        I1IIL = new ILl1lL(networkBinding, networkClient, networkGraph.ILLILlI, networkContextRef, networkGraph.LIll, 7);
        P networkStore = new P(ILLL, 20);
        LlllLIIIl networkRequest = new LlllLIIIl(networkStore, networkClient, 17);
        l1LI1 networkAdapter = new l1LI1(networkContextRef, LIll, networkRequest, networkGraph.lIll_2, IIII, lIll);
        LinkedHashMap networkMap = Rg.l11ll1l(1);
        networkMap.put("Network", networkAdapter);
        // This single-key map is wrapped in bh, whereas the handler and renderer maps use ah.
        bh networkAdapters = new bh(networkMap);
        IlLllLI trackerBinding = new IlLllLI(I11LI, 26);
        Xg trackerProvider = Xg.I1I1(new P(this.llLll, 4));
        llll trackerGraph = ILllll1;
        I1IL11l1 trackerContext = trackerGraph.I1I1;
        Xg trackerSource = Xg.I1I1(new l1LI1(trackerContext, LIll, trackerGraph.LIll, trackerGraph.ILL11L1LI, trackerGraph.LIL1LI, trackerGraph.ILLILlI));
        Xg trackerWrapper = Xg.I1I1(new l1LLL1L(trackerSource, 7));
        Xg trackerPair = Xg.I1I1(new l1llI1(LL1ILlI, L1LI, 22));
        P trackerEvents = new P(this.l1Ll1lL, 11);
        lll1 trackerModule = new lll1(eventModule, 11);
        P trackerSettings = new P(II11LlIIL, 17);
        LLIlIL trackerLoader = new LLIlIL(trackerGraph.I1I1, trackerGraph.l1Ll1lL, 3);
        Xg trackerLoaderProvider = Xg.I1I1(new lILI(trackerLoader, 17));
        // Six lLlL1I1I and two l11ll1l entries. trackerPair repeats lLll1's inputs LL1ILlI and
        // L1LI with trailing 22 instead of 23. networkListeners, built from this set, also goes to
        // signalGenerator.
        LIl11I trackerSetBuilder = ch.L1LlL11(6, 2);
        trackerSetBuilder.lLlL1I1I(trackerBinding);
        trackerSetBuilder.lLlL1I1I(trackerProvider);
        trackerSetBuilder.lLlL1I1I(trackerWrapper);
        trackerSetBuilder.lLlL1I1I(trackerPair);
        trackerSetBuilder.l11ll1l(trackerEvents);
        trackerSetBuilder.l11ll1l(trackerModule);
        trackerSetBuilder.lLlL1I1I(trackerSettings);
        trackerSetBuilder.lLlL1I1I(trackerLoaderProvider);
        ch trackerSet = trackerSetBuilder.ILLILlI();
        IL1IL1L networkListeners = new IL1IL1L(trackerSet, 10);
        // L11IILL combines the "Network" adapter map with networkListeners and becomes an input of
        // I1LIlILI.
        L11IILL = new LlllLIIIl(networkAdapters, networkListeners, 18);
        llll signalGraph = ILllll1;
        I1IL11l1 signalContext = signalGraph.I1I1;
        Xg signalWorker;
        // signalLoader and queryLoader both take parent.I1I1 and parent.lIll_2, with trailing 5
        // and 4. signalLoader ends up in signalPair and queryLoader in queryPair, and queryPair
        // goes into signalGenerator.
        LLIlIL signalLoader = new LLIlIL(signalContext, signalWorker = signalGraph.lIll_2, 5);
        lILI signalWrapper = new lILI(signalLoader, 18);
        Xg signalAdapter = this.lIlI;
        LlllLIIIl signalPair = new LlllLIIIl(signalWrapper, signalAdapter, 20);
        I1IL11l1 signalContextRef;
        LLIlIL queryLoader = new LLIlIL(signalContextRef = signalGraph.I1I1, signalWorker, 4);
        LLLIlLl1 queryRequest = new LLLIlLl1(signalContextRef, signalGraph.LL1ILlI, signalGraph.L1LI, LIILll, 10);
        LlllLIIIl queryPair = new LlllLIIIl(queryLoader, queryRequest, 19);
        L1l1L signalHolder = LIll;
        // Built from networkListeners, queryPair, lIlI, LIll, two parent nodes, lIll and
        // parent.I1I1. It is used only as the last argument of I1LIlILI.
        com.google.android.gms.ads.nonagon.signalgeneration.I1I1_2 signalGenerator = new com.google.android.gms.ads.nonagon.signalgeneration.I1I1_2(networkListeners,
                queryPair, signalAdapter, signalHolder, signalGraph.LIll, signalGraph.ILLILlI, lIll, signalContextRef);
        // Joins thirteen inputs that span most branches above, so this statement has to stay after
        // every one of them. They are l1Il, LIll, lIlI, lIlL1II with its eleven named handlers,
        // LII11I1LlL, l1Il1L1LIL, IlLIL, I1IIL, lllLIl, L11IILL, lLIlLI, signalPair and
        // signalGenerator.
        I1LIlILI = Xg.I1I1(new l1IlLL1IL(l1Il, signalHolder, signalAdapter, lIlL1II, LII11I1LlL, l1Il1L1LIL, IlLIL, I1IIL, lllLIl,
                L11IILL, this.lLIlLI, signalPair, signalGenerator));
        // The nodes from here on come mostly from this.l1Ll1lL, eventModule, I11LI and llLll. Five
        // are LI1l1l_2 nodes constructed with false. None is read again in this constructor, and
        // all are exposed as fields.
        Xg eventProvider = this.l1Ll1lL;
        lLLllII = new P(eventProvider, 9);
        Ll1llLI = new LI1l1l_2(false, 17);
        Xg requestState = I11LI;
        lIlll = new IlLllLI(requestState, 23);
        Il1l11l1I = new P(eventProvider, 7);
        llIlIlI = new lll1(eventModule, 5);
        LI11llI = new L1l1L(contextModule, 1);
        IlLL = new IlLllLI(requestState, 22);
        Xg rendererInfo = this.llLll;
        III1lL = Xg.I1I1(new l1LLL1L(rendererInfo, 29));
        L1lll = new P(eventProvider, 13);
        l11l = new lll1(eventModule, 1);
        LI1lll1ll = new IlLllLI(requestState, 24);
        L1IllL = Xg.I1I1(new P(rendererInfo, 1));
        lIL1Il = new P(eventProvider, 14);
        IIIILI = new lll1(eventModule, 4);
        lI11II = new lll1(eventModule, 10);
        lLLI11Ll1l = new LI1l1l_2(false, 21);
        LIl1L = new lll1(eventModule, 13);
        II1Il = Xg.I1I1(new IlLllLI(requestState, 25));
        LLILIIL = Xg.I1I1(new P(rendererInfo, 3));
        ILLllI1L1l = Xg.I1I1(new l1llI1(LL1ILlI, L1LI, 24));
        LLl11 = new P(eventProvider, 10);
        llI1I = new lll1(eventModule, 6);
        llI1lLIl = new LI1l1l_2(false, 18);
        LLlLI1I = Xg.I1I1(new P(Ll1IL, 23));
        P eventTracker = new P(eventProvider, 12);
        lll1 eventEntry = new lll1(eventModule, 12);
        // Holds only two l11ll1l entries, one from this.l1Ll1lL and one from eventModule. IL1IL1L
        // with 13 makes it into III1l1.
        LIl11I eventSetBuilder = ch.L1LlL11(0, 2);
        eventSetBuilder.l11ll1l(eventTracker);
        eventSetBuilder.l11ll1l(eventEntry);
        ch eventSet = eventSetBuilder.ILLILlI();
        III1l1 = Xg.I1I1(new IL1IL1L(eventSet, 13));
        Lll1l = new lll1(eventModule, 0);
        IILlII = new LI1l1l_2(false, 22);
        LI1l1lLI = new lll1(eventModule, 3);
        lLllI1 = new lll1(eventModule, 15);
        llILI = new lll1(eventModule, 7);
        LILlll = new P(II11LlIIL, 16);
        LlllI = new LI1l1l_2(false, 20);
        // finalSet holds this one l11ll1l entry and becomes IILI, the last field assigned.
        lll1 finalEntry = new lll1(eventModule, 8);
        LIl11I finalSetBuilder = ch.L1LlL11(0, 1);
        finalSetBuilder.l11ll1l(finalEntry);
        ch finalSet = finalSetBuilder.ILLILlI();
        IILI = Xg.I1I1(new IL1IL1L(finalSet, 7));
    }
}
