/*
 * Continuation frame for Gateway.invoke: when resumed, it stores the incoming result and calls
 * invoke on the gateway with a null argument and itself.
 */
package com.my.kizzy.gateway;

import coroutines.Author;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GatewayInvokeContinuation extends Author {
    Object result;
    int label;

    Object savedSecond;
    Object savedFirst;
    final Gateway gateway;

    public GatewayInvokeContinuation(final Gateway conditionFlow,
                                    final Continuation completion) {
        super(completion);
        this.gateway = conditionFlow;
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the sign bit while keeping the low bits of label follows the Kotlin
        // suspend-state convention, so invoke can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return gateway.invoke(null, this);
    }


}
