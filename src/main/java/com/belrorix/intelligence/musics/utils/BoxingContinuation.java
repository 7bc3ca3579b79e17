/*
 * Carries the suspended progress of EmitStateMachine.emitState. On resume it returns either the
 * suspension marker or the finished value wrapped by ResultBox.box_impl.
 */
package com.belrorix.intelligence.musics.utils;

import coroutines.BaseContinuation;

import results.ResultBox;

import kotlin.coroutines.l1Il_2;

import org.jetbrains.annotations.NotNull;

public final class BoxingContinuation extends BaseContinuation {
   Object result;
   int label;
   final EmitStateMachine this$0;

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.emitState(null, this);
      // The COROUTINE_SUSPENDED marker must pass through unwrapped so the caller can still tell
      // that the call suspended. Any real outcome is boxed.
      return outcome == kotlin.coroutines.intrinsics.L1LlL11_2.COROUTINE_SUSPENDED ? outcome : ResultBox.box_impl(outcome);
   }

   public BoxingContinuation(EmitStateMachine outer, l1Il_2 completion) {
      super(completion);
      this.this$0 = outer;
   }
}
