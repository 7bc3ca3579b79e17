/*
 * Builds one cache entry when run as a task and returns a stream of request metadata. call()
 * blocks on the request and response holders, wraps both with the ad response text and logger in
 * an n1, appends it to the shared bounded deque of the p1 cache, and returns the metadata encoded
 * with h8.I1I1.
 */
package com.google.android.gms.internal.ads;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class l1 implements Callable {
    public final p1 lLlL1I1I;
    public final a6 LLIIllL1I;
    public final a6 l111I;
    public final zzbun IIIIlLllIL;
    public final q6 ILLILlI;

    public l1(final p1 cache, final a6 requestHolder, final a6 responseHolder, final zzbun adResponse, final q6 logger) {
        this.lLlL1I1I = cache;
        this.LLIIllL1I = requestHolder;
        this.l111I = responseHolder;
        this.IIIIlLllIL = adResponse;
        this.ILLILlI = logger;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        final p1 cache = this.lLlL1I1I;
        final a6 requestHolder = this.LLIIllL1I;
        final a6 responseHolder = this.l111I;
        final zzbun adResponse = this.IIIIlLllIL;
        final q6 logger = this.ILLILlI;
        // Throws NullPointerException at once when the cache is null, before any blocking get.
        cache.getClass();
        // The request future is read twice; each get blocks until it completes and rethrows its
        // failure as ExecutionException.
        final String metadata = ((llLI1IL1L) requestHolder.l111I.get()).LI1LLl;
        final L1ILl.I1I1_2 response = (L1ILl.I1I1_2) responseHolder.l111I.get();
        final String text = adResponse.LlLlLIL1L;
        final n1 entry = new n1((llLI1IL1L) requestHolder.l111I.get(), response, text, logger);
        // The nested lock is on the same object and is reentrant; trimming and appending share one
        // hold, so other writers can't push the size past the limit.
        synchronized (cache) {
            synchronized (cache) {
                // Evict the oldest entries until there is room for the new one.
                final int limit = ((Long) Il1L1IL.I1I1.ll111()).intValue();
                while (cache.ILLILlI.size() >= limit) {
                    cache.ILLILlI.removeFirst();
                }
            }
            cache.ILLILlI.addLast(entry);
        }
        // The entry is already cached by this point, even if encoding the metadata then fails.
        return new ByteArrayInputStream(metadata.getBytes(h8.I1I1));
    }
}
