/*
 * Keeps the suspended progress of InnerTubeClient.sync, which is the largest here. Label counts
 * steps, result carries the resume value, and five slots, L$0 to L$4, keep saved references.
 */
package com.torsanix.innertube;

import coroutines.BaseContinuation;

import results.ResultBox;

import org.jetbrains.annotations.NotNull;

public final class ClientSyncContinuation extends BaseContinuation {
   Object result;
   int label;
   Object L$0;
   Object L$1;
   Object L$2;
   Object L$3;
   Object L$4;
   final InnerTubeClient this$0;

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters sync with this object. The COROUTINE_SUSPENDED marker is returned untouched, and
      // any finished outcome is wrapped by ResultBox.box_impl.
      Object outcome = this.this$0.sync(null, null, this);
      return outcome == kotlin.coroutines.intrinsics.L1LlL11_2.COROUTINE_SUSPENDED ? outcome : ResultBox.box_impl(outcome);
   }

   public ClientSyncContinuation(InnerTubeClient outer, kotlin.coroutines.l1Il_2 completion) {
      super(completion);
      this.this$0 = outer;
   }
}
