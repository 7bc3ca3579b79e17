/*
 * Keeps the suspended progress of HomeSectionsCollector.applySections, with label as its step
 * counter and result as its resume value.
 */
package com.belrorix.intelligence.musics.ui.start;

import coroutines.BaseContinuation;

public final class StartLoadContinuation extends BaseContinuation {
   Object result;
   int label;
   final HomeSectionsCollector this$0;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      return this.this$0.applySections(null, this);
   }

   public StartLoadContinuation(HomeSectionsCollector outer, kotlin.coroutines.l1Il_2 completion) {
      super(completion);
      this.this$0 = outer;
   }
}
