/*
 * Continuation frame for Repository.load: when resumed, it stores the incoming result and calls
 * load on the repository with a null argument and itself.
 */
package com.my.kizzy.repository;

import coroutines.Author;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepositoryInvokeContinuation extends Author {
    Object result;
    int label;
    final Repository repository;

    public RepositoryInvokeContinuation(final Repository conditionFlow,
                                    final Continuation completion) {
        super(completion);
        this.repository = conditionFlow;
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the sign bit while keeping the low bits of label follows the Kotlin
        // suspend-state convention, so load can tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return repository.load(null, this);
    }
}
