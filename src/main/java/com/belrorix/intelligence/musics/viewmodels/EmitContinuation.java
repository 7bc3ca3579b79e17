/*
 * Keeps the suspended progress of HistoryGroupCollector.emit: label counts the step reached,
 * result carries the resume value, and L$0 keeps one saved reference.
 */
package com.belrorix.intelligence.musics.viewmodels;

import coroutines.BaseContinuation;

import org.jetbrains.annotations.NotNull;

public final class EmitContinuation extends BaseContinuation {
   Object result;
   int label;
   Object L$0;
   final HistoryGroupCollector this$0;

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }

   public EmitContinuation(HistoryGroupCollector outer, kotlin.coroutines.l1Il_2 completion) {
      super(completion);
      this.this$0 = outer;
   }
}
