/*
 * Builds one process-wide graph of providers and keeps it in a static field. On the first call,
 * the static factory works out a version value, which a remote service may replace, and sets up a
 * holder with the context. It then constructs the graph and runs a fixed series of registry
 * initializers with the context. When two flags allow it, it also starts an offline signals job,
 * and only then publishes the instance. The constructor wires providers in order, each built from
 * fields and locals assigned above it, and two accessors expose values from that graph.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzen;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class llll {
    /**
     * Points back to this same instance and is set as soon as the object is created.
     */
    public final llll ILllll1 = this;
    public final E5 L1LlL11;
    public final I1IL11l1 I1I1;
    public final I1IL11l1 LIll;
    public final Xg lIll_2;
    public final Xg l1LL;
    public final Xg l11ll1l;
    public final Xg l1Il;
    public final Xg LI1LLl;
    public final Xg L1Lll1;
    public final Xg IlII1;
    public final Xg ll111;
    public final Xg lLlL1I1I;
    public final Xg LLIIllL1I;
    public final Xg l111I;
    public final Xg IIIIlLllIL;
    public final Xg ILLILlI;
    public final Xg LIL1LI;
    public final Xg l1Ll1lL;
    public final Xg LlLlLIL1L;
    public final Xg IIII;
    public final Ll11LI I1lIL;
    public final Xg LLLIL;
    public final Xg l1L1lLL1;
    public final Zg ll1lIIL;
    public final Xg L1I1LI;
    public final Xg lIlI;
    public final Xg lIIL;
    public final Xg IIlL;
    public final Xg LILlLLIII;
    public final Xg ILLL;
    public final Xg I1lL1;
    public final Xg llI1LlI11;
    public final Xg IlI1;
    public final Xg l1lIIlllLL;
    public final Xg ILI1L;
    public final IlLllLI llI1II1lII;
    public final Xg Ll1lILLL;
    public final IlLllLI ILL11L1LI;
    public final Xg lLlILlI;
    public final Xg ILl1L11l;
    public final Xg lIlL1II;
    public final Xg LIl11l1L;
    public final Xg lLIlLI;
    public final Ll11LI ILlLI1;
    public final Xg LLL1;
    public final Xg l1I1LllI1;
    public final Ll1III LlIlL;
    public final LLIlIL llLll;
    public final Xg l1LIII1;
    public final L1LLlllI1 LL1ILlI;
    public final L1LLlllI1 L1LI;
    public final LI1l1l_2 lLll1;
    public final Xg LlLl1I1;
    public final l1llI1 IIlLI1L;
    public final Xg II11LlIIL;
    public final Xg llL1;
    public final Xg l1I1lI;
    public final Xg llL111IL;
    public final Xg LlIL;

    /**
     * Stays null until the first successful build and is written only inside the class lock after
     * every startup step has run.
     */
    public static llll llLLllI;

    /**
     * Returns the cached instance, and only the first call does the setup. If any step other than
     * the offline job throws, the field stays null and the next call starts over.
     */
    public static llll ILllll1(Context context, IlIIlI11l adsConfig, int i) {
        llll adsComponentRegistry;
        // Locking on the class object means two threads making the first call at once build only
        // one graph. Every later call still takes this lock before reading the field.
        synchronized (llll.class) {
            adsComponentRegistry = llll.llLLllI;
            if (adsComponentRegistry == null) {
                ll1l.L1LlL11(context);
                E5 componentHolder = E5.LILlLLIII(context);
                IILLIl.LLIIllL1I_2 registry = IILLIl.LLIIllL1I_2.lIlI;
                l1ILlLL.ILLL_2 platformHelper = registry.I1I1;
                // The flag comes from the context stored in the first holder, not from the context
                // argument.
                boolean versionFlag = l1ILlLL.ILLL_2.L1LlL11((Context) componentHolder.LLIIllL1I);
                zzcag currentVersion = new zzcag(i, versionFlag);
                // With this flag on, a reported lite SDK version takes the place of i. A missing
                // service, a null result or a RemoteException leaves the local version in use.
                if (((Boolean) LI1LIL.I1I1.ll111()).booleanValue()) {
                    zzen liteSdkVersion = null;
                    Il1LLIII.llLll_2 sdkService = (Il1LLIII.llLll_2) componentHolder.l111I;
                    if (sdkService != null) {
                        try {
                            liteSdkVersion = sdkService.getLiteSdkVersion();
                        } catch (RemoteException unused) {
                        }
                    }
                    if (liteSdkVersion != null) {
                        // For example, if i is 5 and the service reports another number, that
                        // number is used instead, with the same flag as before.
                        currentVersion = new zzcag(liteSdkVersion.LLIIllL1I, versionFlag);
                    }
                }
                // The config goes only to the first holder. The graph is built from a second
                // holder created from holderConfig below.
                componentHolder.llI1II1lII(adsConfig);
                IlLIlL holderConfig = new IlLIlL(5, false);
                holderConfig.l111I = currentVersion;
                holderConfig.IIIIlLllIL = new WeakReference<>(context);
                // The application context is used when it exists, and the passed context
                // otherwise. The weak reference above still points to the context that was passed
                // in.
                holderConfig.LLIIllL1I = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                E5 initializedHolder = new E5(holderConfig);
                // The graph has to exist before the calls below, because one of them reads a
                // provider from it.
                adsComponentRegistry = new llll(initializedHolder);
                // Unlike the initializers after it, this one also receives the chosen version.
                registry.l11ll1l.lIll(context, currentVersion);
                registry.LI1LLl.L1Lll1(context);
                registry.I1I1.LLLIL(context);
                registry.I1I1.I1lIL(context);
                com.bumptech.glide.lIll.LLIIllL1I(context);
                registry.l1LL.ll111(context);
                registry.l1L1lLL1.L1LlL11(context);
                ((l1ILlLL.l1L1lLL1_2) adsComponentRegistry.l1lIIlllLL.ILllll1()).L1LlL11();
                LllLILIlIl.LlLlLIL1L(context);
                // Offline signals database starts only when the first flag is on and the second is off.
                lI1lL flagKey = ll1l.IlLLll;
                Il1LLIII.LIL1LI_2 adsSettings = Il1LLIII.LIL1LI_2.LIll;
                if (((Boolean) adsSettings.I1I1.L1LlL11(flagKey)).booleanValue()) {
                    lI1lL flagKey2 = ll1l.I11LI;
                    if (!((Boolean) adsSettings.I1I1.L1LlL11(flagKey2)).booleanValue()) {
                        // The job's request carries the context, the version, a delegate around
                        // this initializer, a new random id and the cache store taken from the
                        // graph.
                        LIl11l1L.ILLILlI_2 offlineInitializer = new LIl11l1L.ILLILlI_2(context, 6);
                        I11111II delegate = new I11111II(offlineInitializer);
                        C1 activityContext = new C1(context);
                        Ga offlineConfig = (Ga) adsComponentRegistry.l1Il.ILllll1();
                        LLILI1lIL offlineJob = new LLILI1lIL(11, activityContext, false, offlineConfig);
                        String uuid = UUID.randomUUID().toString();
                        k6 cacheStore = (k6) adsComponentRegistry.l1LL.ILllll1();
                        rc signalRequest = new rc(0);
                        signalRequest.l111I = context;
                        signalRequest.IIIIlLllIL = currentVersion;
                        signalRequest.LLIIllL1I = delegate;
                        signalRequest.lLlL1I1I = uuid;
                        signalRequest.ILLILlI = cacheStore;
                        signalRequest.LIL1LI = IILLIl.LLIIllL1I_2.lIlI.l11ll1l.I1I1();
                        // This value is read from the registry and passed to the job alongside the
                        // request.
                        boolean offlineFlag = registry.l11ll1l.I1I1().ll111();
                        try {
                            // Any exception from the job is logged with its message and swallowed,
                            // so the instance is still published.
                            offlineJob.lLlL1I1I(new LILlLLIII.l1lIIlllLL_2(signalRequest, offlineFlag));
                        } catch (Exception e) {
                            l1II.lLlL1I1I("Error in offline signals database startup: ".concat(String.valueOf(e.getMessage())));
                        }
                    }
                }
                // Publishing happens last, so callers of this method never get a half-initialized
                // graph.
                llll.llLLllI = adsComponentRegistry;
            }
        }
        return adsComponentRegistry;
    }

    /**
     * Fields are final and filled in dependency order. Moving a line above a field it reads would
     * pass null into that provider.
     */
    public llll(E5 componentHolder) {
        L1LlL11 = componentHolder;
        Xg baseProvider = Xg.I1I1(new I1IL11l1(componentHolder, 4));
        eh baseFactory = dh.L1LlL11(new IlLllLI(baseProvider, 7));
        Xg gateProvider = Xg.I1I1(new N3(baseFactory, 1));
        // Both fields bind to the same holder, using indices 0 and 5. They are combined into the
        // pair on the next line.
        I1I1 = new I1IL11l1(componentHolder, 0);
        LIll = new I1IL11l1(componentHolder, 5);
        H0 pair = new H0(I1I1, LIll, 1);
        Xg sourceProvider = Xg.I1I1(new I5(gateProvider, pair, 2));
        lILI deferred = new lILI(pair, 25);
        Xg poolSource = Xg.I1I1(T.IIlL);
        this.lIll_2 = Xg.I1I1(new f4(poolSource, 6));
        this.l1LL = Xg.I1I1(new LIIl(sourceProvider, deferred, this.lIll_2, 24));
        this.l11ll1l = Xg.I1I1(T.L1I1LI);
        l1Il = Xg.I1I1(T.lIlI);
        LI1LLl = Xg.I1I1(new C5(2));
        Ll11LI idFactory = new Ll11LI(I1I1, 4);
        L1Lll1 = Xg.I1I1(l1II.lIlL1II);
        IlII1 = Xg.I1I1(new LlllLIIIl(idFactory, L1Lll1, 13));
        ll111 = Xg.I1I1(new IlLllLI(IlII1, 4));
        this.lLlL1I1I = Xg.I1I1(new lL1LL(20));
        Xg timeProvider = LI1LLl;
        I1IL11l1 holderBinding = new I1IL11l1(componentHolder, 1);
        LLIIllL1I = Xg.I1I1(new LI1l1l_2(3));
        Xg idSupplier = this.lLlL1I1I;
        this.l111I = Xg.I1I1(new LlllLIIIl(baseFactory, pair, 15));
        Xg networkWrapper = Xg.I1I1(new l1llI1(LLIIllL1I, this.l111I, 26));
        Xg generatorWrapper = Xg.I1I1(new l1llI1(LLIIllL1I, this.l1LL, 29));
        Xg generatorFactory = Xg.I1I1(new IlLllLI(generatorWrapper, 1));
        IIIIlLllIL = Xg.I1I1(T.l11ll1l);
        Xg signalGenerator = this.l1LL;
        Xg uuidFactory = Xg.I1I1(new IlLllLI(IIIIlLllIL, 2));
        int setFactorySize = ch.I1I1;
        List individualProviders = Collections.emptyList();
        Xg networkSupplier = this.l111I;
        // The set factory gets an empty list of single providers and a list of two collection
        // providers, generatorFactory and uuidFactory. The result becomes setBinding for LIL1LI.
        List collectionProviders = new ArrayList<>(2);
        collectionProviders.add(generatorFactory);
        collectionProviders.add(uuidFactory);
        ch setFactory = new ch(individualProviders, collectionProviders);
        IL1IL1L setBinding = new IL1IL1L(setFactory, 15);
        ILLILlI = Xg.I1I1(new h6(I1I1, LIll, L1Lll1, 1));
        // This provider takes nine dependencies. Among them are networkWrapper and setBinding, so
        // those have to be built first.
        LIL1LI = Xg.I1I1(new e(this.l11ll1l, I1I1, holderBinding, IlII1, this.lIll_2, networkWrapper, LIll, setBinding, ILLILlI));
        l1Ll1lL = Xg.I1I1(new LI1l1l_2(9));
        LlLlLIL1L = Xg.I1I1(new lL1LL(6));
        Xg threadPoolSupplier = this.lIll_2;
        // Another H0 over the same two bindings, here with index 0; the one at the top of the
        // constructor uses index 1.
        Xg pairProvider = Xg.I1I1(new H0(I1I1, LIll, 0));
        Xg executorSupplier = this.l11ll1l;
        Xg firstIdProvider = Xg.I1I1(new Ll11LI(I1I1, 7));
        Xg secondIdProvider = Xg.I1I1(new Ll11LI(I1I1, 6));
        Xg adRequestWrapper = Xg.I1I1(new l1llI1(LIL1LI, L1Lll1, 27));
        IIII = Xg.I1I1(new LIIl(I1I1, holderBinding, pairProvider, 14));
        I1lIL = new Ll11LI(I1I1, 0);
        LLLIL = Xg.I1I1(new com.google.android.gms.ads.nonagon.signalgeneration.I1I1_2(pairProvider, firstIdProvider, secondIdProvider, I1I1, LIll,
                adRequestWrapper, IIII, I1lIL));
        I1IL11l1 secondHolderBinding = new I1IL11l1(componentHolder, 2);
        Xg moduleProvider = Xg.I1I1(l1II.l1L1lLL1);
        l1L1lLL1 = Xg.I1I1(new l1IlLL1IL(I1I1, LIll, IlII1, ll111, idSupplier, LIL1LI, l1Ll1lL, LlLlLIL1L, LLLIL, secondHolderBinding,
                ILLILlI, idFactory, moduleProvider));
        // Zg receives this before the fields below it are assigned. It is later passed on to I1lL1
        // and LlIlL.
        ll1lIIL = Zg.L1LlL11(this);
        L1I1LI = Xg.I1I1(new I1IL11l1(componentHolder, 3));
        lIlI = Xg.I1I1(new Ll11LI(I1I1, 12));
        lIIL = Xg.I1I1(new LIIl(I1I1, baseFactory, ILLILlI, 25));
        Xg networkProvider;
        // networkProvider is assigned inside the argument and aliases the same provider as l111I.
        IIlL = Xg.I1I1(new P(networkProvider = networkSupplier, 5));
        I1IL11l1 contextBinding;
        // contextBinding is just another name for I1I1.
        LILlLLIII = Xg.I1I1(new ILl1lL((Object) (contextBinding = I1I1), lIlI, baseFactory, IIlL, signalGenerator, 10));
        Xg appStateProvider;
        // appStateProvider aliases L1I1LI and is reused in I1lL1 below.
        Xg observerProvider = Xg.I1I1(new e(contextBinding, executorSupplier, appStateProvider = L1I1LI, LIll, lIlI, lIIL, IIlL, signalGenerator, LILlLLIII));
        ILLL = Xg.I1I1(new IlLllLI(observerProvider, 5));
        I1lL1 = Xg.I1I1(new com.google.android.gms.ads.nonagon.signalgeneration.I1I1_2(ll1lIIL, I1I1, appStateProvider, ILLL,
                threadPoolSupplier, networkProvider, lIIL, LIll));
        llI1LlI11 = Xg.I1I1(new com.google.android.gms.ads.nonagon.signalgeneration.l1LL_2(networkProvider, 1));
        IlI1 = Xg.I1I1(T.l1Ll1lL);
        l1lIIlllLL = Xg.I1I1(new com.google.android.gms.ads.nonagon.signalgeneration.l1LL_2(I1I1, 2));
        ILI1L = Xg.I1I1(new LI1l1l_2(2));
        llI1II1lII = new IlLllLI(ILI1L, 6);
        Xg sharedTimeProvider;
        // sharedTimeProvider aliases LI1LLl and also feeds ILl1L11l, LIl11l1L, lLIlLI and IIlLI1L.
        Ll1lILLL = Xg.I1I1(new P(sharedTimeProvider = timeProvider, 6));
        ILL11L1LI = new IlLllLI(ILI1L, 0);
        lLlILlI = Xg.I1I1(T.lIIL);
        Ll11LI cacheIdFactory = new Ll11LI(I1I1, 20);
        ILl1L11l = Xg.I1I1(new LlllLIIIl(cacheIdFactory, sharedTimeProvider, 27));
        lIlL1II = Xg.I1I1(T.l111I);
        Ll11LI offlineIdFactory = new Ll11LI(I1I1, 17);
        LIl11l1L = Xg.I1I1(new LlllLIIIl(offlineIdFactory, sharedTimeProvider, 26));
        lLIlLI = Xg.I1I1(new P(sharedTimeProvider, 28));
        ILlLI1 = new Ll11LI(I1I1, 1);
        LLL1 = Xg.I1I1(T.LlLlLIL1L);
        l1I1LllI1 = Xg.I1I1(new IlLllLI(IlII1, 3));
        LlIlL = new Ll1III(ll1lIIL, 0);
        llLll = new LLIlIL(I1I1, ILLILlI, 0);
        l1LIII1 = Xg.I1I1(l1II.L1I1LI);
        // Two bindings take the whole graph, with indices 0 and 1.
        LL1ILlI = new L1LLlllI1(this, 0);
        L1LI = new L1LLlllI1(this, 1);
        lLll1 = new LI1l1l_2(7);
        LlLl1I1 = Xg.I1I1(new h6(I1I1, LIll, ILLILlI, 0));
        IIlLI1L = new l1llI1(threadPoolSupplier, sharedTimeProvider, 5);
        II11LlIIL = Xg.I1I1(T.l1L1lLL1);
        llL1 = Xg.I1I1(T.ll1lIIL);
        l1I1lI = Xg.I1I1(new Ll11LI(I1I1, 2));
        llL111IL = Xg.I1I1(l1II.LLLIL);
        LlIL = Xg.I1I1(new Ll11LI(I1I1, 23));
    }

    /**
     * Reads the current value from the ILLILlI provider. That provider is built from I1I1, LIll
     * and L1Lll1.
     */
    public final u6 I1I1() {
        return (u6) this.ILLILlI.ILllll1();
    }

    /**
     * This is the same executor provider that the observer provider above receives as
     * executorSupplier.
     */
    public final Executor L1LlL11() {
        return (Executor) this.l11ll1l.ILllll1();
    }
}
