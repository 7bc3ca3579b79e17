/*
 * Continuation frame for the static CoroutineUtils.execute, which has no receiver object; when
 * resumed, it stores the result and re-enters execute with itself.
 */
package com.my.kizzy.utils;

import coroutines.Author;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UtilsInvokeContinuation extends Author {
    Object result;
    int label;

    public UtilsInvokeContinuation(final Continuation completion) {
        super(completion);
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the sign bit while keeping the low bits of label marks this call as a
        // resumption, per the Kotlin suspend-state convention.
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.execute(null, this);
    }


}
