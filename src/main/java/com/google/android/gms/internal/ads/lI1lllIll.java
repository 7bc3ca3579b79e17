/*
 * Bundles several unrelated routines over one object whose six Object fields each routine reads as
 * its own types. In the future-chain form, l1LL, lIll and LI1LLl each return a new instance that
 * shares five fields and replaces the future in L1LlL11, and L1LlL11() ends the chain by wrapping
 * task, name and future into an a6 that also listens to the trigger in I1I1. In the connection
 * form, a Context in L1LlL11 and a service connection in lIll are guarded by the lock object in
 * LIll: L1Lll1 and lLlL1I1I create the connection, I1I1 sends requests over it and l1Il tears it
 * down. IlII1 and l111I pick the queue entry that matches the player's current period, while
 * LLIIllL1I and ll111 rebuild the LIll map from tracked entries to timelines. ILllll1() builds an
 * HTML measurement session and LIll starts a native ad load.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.client.zzl;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// General-purpose holder: each group of methods reads the six untyped fields as different types.
public final class lI1lllIll {
    /**
     * In the future-chain form these hold, in order, the f6 factory, the task, its name, the
     * trigger future, the transform list and the current result future.
     */
    public Object l1LL;
    public Object LIll;
    public Object ILllll1;
    public Object I1I1;
    public Object lIll;
    public Object L1LlL11;

    public lI1lllIll(f6 factory, Object task, String name, com.google.common.util.concurrent.lIIL_2 trigger, List transforms, com.google.common.util.concurrent.lIIL_2 future) {
        this.l1LL = factory;
        this.LIll = task;
        this.ILllll1 = name;
        this.I1I1 = trigger;
        this.lIll = transforms;
        this.L1LlL11 = future;
    }
    /**
     * Leaves every field null, so callers must set the fields their routine reads; the locking
     * methods synchronize on LIll and throw NullPointerException while it is null.
     */
    public lI1lllIll() {}

    /**
     * Works out the period index, which is 0 when the state's timeline reports l111I() and is
     * otherwise looked up by the state's uid. It then takes that period's uid, or null when the
     * player timeline reports l111I(), and returns the first queue entry that l111I accepts for
     * the player's current flags.
     */
    public static Rj IlII1(ii player, c9 queue, Rj playing, I1l11I1 period) {
        L1I1IlL timeline = player.Il1LLIII();
        player.IIIIlLllIL.L1Lll1();
        Ih playerState = player.l111I;
        playerState.lIlll();
        int periodIndex = playerState.II11LlIIL.L1LlL11.l111I() ? 0 : playerState.II11LlIIL.L1LlL11.L1LlL11(playerState.II11LlIIL.ILllll1.L1LlL11);
        Object periodUid = timeline.l111I() ? null : timeline.l1LL(periodIndex);
        if (!player.LIILll() && !timeline.l111I()) {
            I1l11I1 currentPeriod = timeline.LIll(periodIndex, period, false);
            player.llILIlI();
            int ignored = a7.L1LlL11;
            currentPeriod.getClass();
        }
        // Entries are tried in index order, so the earliest match wins when several entries share
        // the period uid.
        for (int i = 0; i < queue.size(); i++) {
            Rj candidate = (Rj) queue.get(i);
            if (l111I(candidate, periodUid, player.LIILll(), player.l1lL1l(), player.LlL1I1L())) {
                return candidate;
            }
        }
        // The playing entry is a fallback only when the queue is empty; a non-empty queue with no
        // match returns null even if playing would have matched.
        if (queue.isEmpty() && playing != null && l111I(playing, periodUid, player.LIILll(), player.l1lL1l(), player.LlL1I1L())) {
            return playing;
        }
        return null;
    }

    /**
     * Both modes first need rj.L1LlL11 to equal uid, and a null uid fails under the usual equals
     * contract. Example: rj with ILllll1 = 2 and I1I1 = 0 matches exact = true with first = 2 and
     * second = 0. With exact = false the same rj fails, because that mode accepts only ILllll1 ==
     * -1 together with lIll == -1.
     */
    public static boolean l111I(Rj rj, Object uid, boolean exact, int first, int second) {
        if (!rj.L1LlL11.equals(uid)) {
            return false;
        }
        int value = rj.ILllll1;
        if (exact) {
            if (value != first) {
                return false;
            }
            if (rj.I1I1 != second) {
                return false;
            }
            return true;
        }
        if (value == -1) {
            if (rj.lIll == -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the client's LIll lock so teardown cannot interleave with lLlL1I1I or I1I1 on the same
     * client. Clearing l1LL makes later I1I1 calls return an empty zzawn, and clearing lIll lets
     * lLlL1I1I build a fresh connection.
     */
    public static void l1Il(lI1lllIll client) {
        synchronized (client.LIll) {
            Il1l11l1I.lIll connection = (L1ILl_2) client.lIll;
            if (connection != null) {
                if (connection.isConnected() || ((L1ILl_2) client.lIll).I1I1()) {
                    ((L1ILl_2) client.lIll).disconnect();
                }
                client.lIll = null;
                client.l1LL = null;
                // Pushes any binder commands pending on the current thread to the driver once the
                // connection is released.
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * Returns an empty zzawn when no service is bound or the remote call throws RemoteException,
     * so callers get a result object in each of these cases. Otherwise it writes the request into
     * a parcel, transacts, and reads a zzawn back through its CREATOR.
     */
    public zzawn I1I1(zzawq request) {
        zzawn result;
        synchronized (this.LIll) {
            IL1L1_2 service = (IL1L1_2) this.l1LL;
            if (service == null) {
                result = new zzawn();
            } else {
                try {
                    // lets the RemoteException handler below compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The connection's l1L1lLL1() chooses the transaction code: 2 when it reports
                    // true and 1 otherwise, with the same request and reply format either way.
                    if (((L1ILl_2) this.lIll).l1L1lLL1()) {
                        IL1L1_2 stub = (IL1L1_2) this.l1LL;
                        Parcel data = stub.llL111IL();
                        I1ILII1LLI_2.I1I1(data, request);
                        Parcel reply = stub.ILI1(data, 2);
                        zzawn response = (zzawn) I1ILII1LLI_2.L1LlL11(reply, zzawn.CREATOR);
                        // The response is read out before the reply parcel is recycled, because a
                        // recycled parcel may be reused.
                        reply.recycle();
                        return response;
                    }
                    IL1L1_2 stub = (IL1L1_2) this.l1LL;
                    Parcel data = stub.llL111IL();
                    I1ILII1LLI_2.I1I1(data, request);
                    Parcel reply = stub.ILI1(data, 1);
                    zzawn response = (zzawn) I1ILII1LLI_2.L1LlL11(reply, zzawn.CREATOR);
                    reply.recycle();
                    return response;
                } catch (RemoteException e) {
                    l1II.LLIIllL1I();
                    return new zzawn();
                }
            }
        }
        return result;
    }

    /**
     * The partner name is the fixed "Google" and the version comes from ILllll1, which must be
     * non-empty or IllegalArgumentException is thrown. The creative type is parsed from
     * I1I1.toString(), the video events owner from the string in LIll, the web view from lIll, the
     * reference data from L1LlL11, and the value passed to LI1LLl from l1LL's string.
     */
    public Object ILllll1() {
        if (TextUtils.isEmpty("Google")) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        String version = (String) this.ILllll1;
        if (TextUtils.isEmpty(version)) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        com.blankj.utilcode.util.l111I_2 partner = new com.blankj.utilcode.util.l111I_2("Google", version, 3);
        M6 impressionOwner = lIlLI11.IlII1("javascript");
        O1 rawCreativeType = (O1) this.I1I1;
        I6 creativeType = lIlLI11.l1Il(rawCreativeType.toString());
        M6 none = M6.NONE;
        H6 session = null;
        // Checks run in order: impression owner, then creative type, then video owner for VIDEO
        // creatives only. The first failure logs its reason and the method returns null.
        if (impressionOwner == none) {
            l1II.IIIIlLllIL("Omid html session error; Unable to parse impression owner: javascript");
        } else if (creativeType == null) {
            l1II.IIIIlLllIL("Omid html session error; Unable to parse creative type: ".concat(String.valueOf(rawCreativeType)));
        } else {
            String videoOwnerName = (String) this.LIll;
            M6 videoEventsOwner = lIlLI11.IlII1(videoOwnerName);
            if (creativeType == I6.VIDEO && videoEventsOwner == none) {
                l1II.IIIIlLllIL("Omid html session error; Video events owner unknown for video creative: ".concat(String.valueOf(videoOwnerName)));
            } else {
                G6 contentType = G6.HTML;
                WebView webView = (WebView) this.lIll;
                String referenceData = (String) this.L1LlL11;
                LILIIIL sessionContext = new LILIIIL(partner, webView, referenceData, contentType);
                LllLILIlIl configuration = LllLILIlIl.IlII1(creativeType, lIlLI11.LI1LLl(((P1) this.l1LL).toString()), impressionOwner, videoEventsOwner);
                // Activation is checked only after every parse succeeds, so bad input returns null
                // instead of throwing even before activation.
                if (T.LILlLLIII.LLIIllL1I) {
                    session = new H6(configuration, sessionContext);
                } else {
                    throw new IllegalStateException("Method called before OM SDK activation");
                }
            }
        }
        return session;
    }

    /**
     * The task must be a b6 whenever the name is null, since the name is then taken from its
     * zza(). Listeners are attached to both the trigger in I1I1 and the new result; a null trigger
     * throws here.
     */
    public a6 L1LlL11() {
        f6 factory = (f6) this.l1LL;
        Object task = this.LIll;
        String name = (String) this.ILllll1;
        if (name == null) {
            // Fails fast with NullPointerException on a missing factory before the task is
            // touched.
            factory.getClass();
            name = ((b6) task).zza();
        }
        com.google.common.util.concurrent.lIIL_2 future = (com.google.common.util.concurrent.lIIL_2) this.L1LlL11;
        a6 result = new a6(task, name, future);
        // The c6 is handed to the factory's I1I1 before any listener is attached to the result.
        factory.I1I1.l1ILlLL(new c6(result, 0));
        f0 listener = new f0(this, result, 8);
        LLlI1lll executor = IIlIL.l1LL;
        ((com.google.common.util.concurrent.lIIL_2) this.I1I1).addListener(listener, executor);
        LIl11I callback = new LIl11I(20, this, false, result);
        result.addListener(new Aa(result, callback, 0), executor);
        return result;
    }

    /**
     * Only the first non-null context is stored, as its application context. Later calls change
     * nothing, and a null context returns before the lock is taken.
     */
    public void L1Lll1(Context context) {
        if (context == null) {
            return;
        }
        synchronized (this.LIll) {
            if (((Context) this.L1LlL11) == null) {
                this.L1LlL11 = context.getApplicationContext();
                lI1lL flag = ll1l.IILIIll;
                Il1LLIII.LIL1LI_2 flags = Il1LLIII.LIL1LI_2.LIll;
                if (((Boolean) flags.I1I1.L1LlL11(flag)).booleanValue()) {
                    // Calling lLlL1I1I while still holding LIll is fine because Java monitors are
                    // reentrant.
                    lLlL1I1I();
                } else if (((Boolean) flags.I1I1.L1LlL11(ll1l.IlL1I1)).booleanValue()) {
                    l1I1_2 task = new l1I1_2(this);
                    IILLIl.LLIIllL1I_2.lIlI.l1LL.IlII1(task);
                }
            }
        }
    }

    /**
     * The returned instance wraps the current future with a timeout run on the factory's scheduled
     * executor. This instance keeps its own future, and the other five references are shared
     * rather than copied.
     */
    public lI1lllIll LI1LLl(long timeout, TimeUnit unit) {
        f6 factory = (f6) this.l1LL;
        ScheduledExecutorService scheduledExecutorService = factory.ILllll1;
        return new lI1lllIll(factory, this.LIll, (String) this.ILllll1, (com.google.common.util.concurrent.lIIL_2) this.I1I1, (List) this.lIll, u8.LL1LII11((com.google.common.util.concurrent.lIIL_2) this.L1LlL11, timeout, unit, scheduledExecutorService));
    }

    /**
     * Returns false after posting y3 to the executor, mode 0 when the app ID check fails and mode
     * 1 when adUnitId is null. Otherwise it builds the load graph, starts the load and returns
     * true before the load finishes.
     */
    public boolean LIll(zzl request, String adUnitId, O config, w3 listener) {
        l1ILlLL.ILLL_2 utils = IILLIl.LLIIllL1I_2.lIlI.I1I1;
        Context context = (Context) this.L1LlL11;
        if (l1ILlLL.ILLL_2.I1I1(context) && request.ILLL == null) {
            l1II.lLlL1I1I("Failed to load the ad because app ID is missing.");
            ((llll) this.I1I1).L1LlL11().execute(new y3(this, 0));
            return false;
        }
        if (adUnitId == null) {
            l1II.lLlL1I1I("Ad unit ID should not be null for NativeAdLoader.");
            ((llll) this.I1I1).L1LlL11().execute(new y3(this, 1));
            return false;
        }
        O.LLIIllL1I(context, request.LIL1LI);
        lI1lL flag = ll1l.IlILI;
        Il1LLIII.LIL1LI_2 flags = Il1LLIII.LIL1LI_2.LIll;
        if (((Boolean) flags.I1I1.L1LlL11(flag)).booleanValue() && request.LIL1LI) {
            ((G0) ((llll) this.I1I1).LLLIL.ILllll1()).lIll(true);
        }
        x3 nativeConfig = (x3) config;
        w5 builder = (w5) this.ILllll1;
        // The shared w5 in ILllll1 is overwritten with this request and options before L1LlL11()
        // builds adConfig from it, so these steps must stay in this order.
        builder.L1LlL11 = request;
        builder.lLlL1I1I = nativeConfig.I1I1;
        y5 adConfig = builder.L1LlL11();
        q6 session = O.I1lIL(context, O.l1LIII1(adConfig), 8, request);
        IlLIlL components = (IlLIlL) this.LIll;
        p3 listeners = (p3) components.l111I;
        Il1LLIII.ILl1L11l_2 callback = adConfig.LLIIllL1I;
        if (callback != null) {
            listeners.IlII1(callback);
        }
        llll parent = ((llll) this.I1I1).ILllll1;
        l1LlLlLI moduleBuilder = new l1LlLlLI();
        moduleBuilder.L1LlL11 = context;
        moduleBuilder.ILllll1 = adConfig;
        l1LlLlLI module = new l1LlLlLI(moduleBuilder);
        I11IL11Ll1 eventBuilder = new I11IL11Ll1();
        eventBuilder.I1I1(listeners, ((llll) this.I1I1).L1LlL11());
        lllLllLlL1 eventModule = new lllLllLlL1(eventBuilder);
        Il1LLIII.l1L1lLL1_2 remoteListener = listeners.L1Lll1();
        IIlLIl11 adapter = (IIlLIl11) components.LLIIllL1I;
        LL111 loaderModule = new LL111(adapter, remoteListener);
        Z2 placeholder = new Z2(null, 19);
        w1 options = new w1(4, false);
        IILlllIIIL graph = new IILlllIIIL(parent, placeholder, loaderModule, eventModule, module, options, null, null);
        // tracker stays null when the IlL11L flag is off, and that null is passed on to the
        // completion handler.
        t6 tracker = null;
        if (((Boolean) IlL11L.I1I1.ll111()).booleanValue()) {
            tracker = (t6) graph.lIll.ILllll1();
            tracker.l1Il(8);
            tracker.ILllll1(request.lIIL);
        }
        ((G5) ((llll) this.I1I1).ILLL.ILllll1()).ILllll1(1);
        LLlI1lll executor = IIlIL.L1LlL11;
        Rg.l1Il(executor);
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) ((llll) this.I1I1).lIll_2.ILllll1();
        lILlLlLL loader = (lILlLlLL) graph.I1LIlILI.ILllll1();
        a6 future = loader.L1LlL11(loader.ILllll1());
        ILL1IllIL1 task = new ILL1IllIL1(executor, scheduledExecutorService, future);
        // The new ILL1IllIL1 replaces whatever task an earlier call left in l1LL.
        this.l1LL = task;
        II1L1 completion = new II1L1(this, (L1lLl1) listener, tracker, session, graph, 3, false);
        LIl11I completionCallback = new LIl11I(6, task, false, completion);
        // The completion callback runs on the executor once the loader's future finishes.
        future.addListener(new Aa(future, completionCallback, 0), executor);
        return true;
    }

    /**
     * With an empty queue it records L1LlL11, then l1LL and lIll each only when O.LIL1LI rejects
     * it against the entries already added. With a non-empty queue it records every queue entry,
     * plus lIll when the queue lacks it.
     */
    public void LLIIllL1I(L1I1IlL timeline) {
        e9 builder = new e9(4);
        if (((c9) this.I1I1).isEmpty()) {
            ll111(builder, (Rj) this.L1LlL11, timeline);
            if (!O.LIL1LI((Rj) this.l1LL, (Rj) this.L1LlL11)) {
                ll111(builder, (Rj) this.l1LL, timeline);
            }
            if (!O.LIL1LI((Rj) this.lIll, (Rj) this.L1LlL11) && !O.LIL1LI((Rj) this.lIll, (Rj) this.l1LL)) {
                ll111(builder, (Rj) this.lIll, timeline);
            }
        } else {
            for (int i = 0; i < ((c9) this.I1I1).size(); i++) {
                ll111(builder, (Rj) ((c9) this.I1I1).get(i), timeline);
            }
            if (!((c9) this.I1I1).contains((Rj) this.lIll)) {
                ll111(builder, (Rj) this.lIll, timeline);
            }
        }
        // The new map replaces LIll only after every entry is added, because ll111 reads the old
        // map in LIll for its fallback timelines.
        this.LIll = builder.ILllll1();
    }

    /**
     * Both paths run on the executor in ILllll1, and the transform is applied to whichever future
     * the url check selects. A d1 failure from either path reaches the outer llL1 handler, which
     * hands fallback, request and transform to LLIlII1.
     */
    public N9 l11ll1l(zzbun request, f1 primary, f1 fallback, oa transform) {
        String url = request.IIIIlLllIL;
        l1ILlLL.ILLL_2 utils = IILLIl.LLIIllL1I_2.lIlI.I1I1;
        fa transformed = u8.LLLl(xa.ILLILlI(l1ILlLL.ILLL_2.l1lIIlllLL(url) ? u8.LlIL(new d1(1)) : u8.llL1(primary.LLIIllL1I(request), ExecutionException.class, Ll1l1lLL.l1LL, (LLlI1lll) this.ILllll1)), transform, (LLlI1lll) this.ILllll1);
        return u8.llL1(transformed, d1.class, new LLIlII1(2, this, fallback, request, transform), (LLlI1lll) this.ILllll1);
    }

    /**
     * Chains the transform onto the current future using the factory's L1LlL11 executor and keeps
     * the other five references unchanged, so the receiver is left as it was.
     */
    public lI1lllIll l1LL(oa transform) {
        LLlI1lll executor = ((f6) this.l1LL).L1LlL11;
        fa transformed = u8.LLLl((com.google.common.util.concurrent.lIIL_2) this.L1LlL11, transform, executor);
        Object task = this.LIll;
        String name = (String) this.ILllll1;
        return new lI1lllIll((f6) this.l1LL, task, name, (com.google.common.util.concurrent.lIIL_2) this.I1I1, (List) this.lIll, transformed);
    }

    /**
     * Wraps the callback in an IL1LL with mode 25 and chains it through l1LL.
     */
    public lI1lllIll lIll(Y5 callback) {
        return l1LL(new IL1LL(callback, 25));
    }

    /**
     * Does nothing until L1Lll1 has stored a context, or when a connection already exists, so
     * repeated calls under the lock create one connection.
     */
    public void lLlL1I1I() {
        synchronized (this.LIll) {
            if (((Context) this.L1LlL11) == null) {
                return;
            }
            if (((L1ILl_2) this.lIll) != null) {
                return;
            }
            Z2 connectionCallbacks = new Z2(this, 9);
            Ll1I1ll_2 failureListener = new Ll1I1ll_2(this, 9);
            Il1l11l1I.lIll connection;
            synchronized (this) {
                connection = new L1ILl_2((Context) this.L1LlL11, IILLIl.LLIIllL1I_2.lIlI.LIL1LI.l1LL(), connectionCallbacks, failureListener);
            }
            // lIll is set before ll111() runs, so any later call that takes this lock finds this
            // connection.
            this.lIll = connection;
            connection.ll111();
        }
    }

    /**
     * An entry whose uid is still found in the new timeline is recorded with it. Otherwise the
     * timeline stored for it in the previous f9 map is kept, and the entry is dropped when none is
     * stored, so LIll must already hold an f9.
     */
    public void ll111(e9 builder, Rj rj, L1I1IlL timeline) {
        if (rj == null) {
            return;
        }
        if (timeline.L1LlL11(rj.L1LlL11) != -1) {
            builder.L1LlL11(rj, timeline);
            return;
        }
        L1I1IlL previous = (L1I1IlL) ((f9) this.LIll).get(rj);
        if (previous != null) {
            builder.L1LlL11(rj, previous);
        }
    }

    /**
     * Maps arguments in a different order from the typed constructor (first to ILllll1, second to
     * I1I1, third to LIll, fourth to lIll, fifth to L1LlL11, sixth to l1LL), so arguments cannot
     * be moved between the two.
     */
    public lI1lllIll(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.ILllll1 = first;
        this.I1I1 = second;
        this.LIll = third;
        this.lIll = fourth;
        this.L1LlL11 = fifth;
        this.l1LL = sixth;
    }
}
