/*
 * Keeps the suspended progress of InnerTubeClient.cache, with label counting steps and result
 * holding the value it resumes with.
 */
package com.torsanix.innertube;

import coroutines.BaseContinuation;

import results.ResultBox;

import org.jetbrains.annotations.NotNull;

public final class ClientCacheContinuation extends BaseContinuation {
   Object result;
   int label;
   final InnerTubeClient this$0;

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters cache with this object. COROUTINE_SUSPENDED is returned untouched, and any
      // finished value goes through ResultBox.box_impl.
      Object outcome = this.this$0.cache(null, this);
      return outcome == kotlin.coroutines.intrinsics.L1LlL11_2.COROUTINE_SUSPENDED ? outcome : ResultBox.box_impl(outcome);
   }

   public ClientCacheContinuation(InnerTubeClient outer, kotlin.coroutines.l1Il_2 completion) {
      super(completion);
      this.this$0 = outer;
   }
}
