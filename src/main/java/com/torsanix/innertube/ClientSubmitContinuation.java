/*
 * Keeps the suspended progress of InnerTubeClient.submit: label counts steps, result carries the
 * resume value, and L$0 and L$1 keep two saved references.
 */
package com.torsanix.innertube;

import coroutines.BaseContinuation;

import results.ResultBox;

import org.jetbrains.annotations.NotNull;

public final class ClientSubmitContinuation extends BaseContinuation {
   Object result;
   int label;
   Object L$0;
   Object L$1;
   final InnerTubeClient this$0;

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters submit with this object. A suspension passes through unwrapped so the caller can
      // still see it, and any other outcome is boxed.
      Object outcome = this.this$0.submit(null, null, this);
      return outcome == kotlin.coroutines.intrinsics.L1LlL11_2.COROUTINE_SUSPENDED ? outcome : ResultBox.box_impl(outcome);
   }

   public ClientSubmitContinuation(InnerTubeClient outer, kotlin.coroutines.l1Il_2 completion) {
      super(completion);
      this.this$0 = outer;
   }
}
