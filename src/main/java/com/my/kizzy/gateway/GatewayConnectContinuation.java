/*
 * Continuation frame for the static Gateway.connect: when resumed, it stores the result and calls
 * connect again with the gateway, a null argument and itself.
 */
package com.my.kizzy.gateway;

import coroutines.Author;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GatewayConnectContinuation extends Author {
    Object result;
    int label;

    Object savedSecond;
    Object savedFirst;
    final Gateway gateway;

    public GatewayConnectContinuation(final Gateway conditionFlow,
                                     final Continuation completion) {
        super(completion);
        this.gateway = conditionFlow;
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the sign bit while keeping the low bits of label follows the Kotlin
        // suspend-state convention, so connect can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return Gateway.connect(gateway, null, this);
    }
}
