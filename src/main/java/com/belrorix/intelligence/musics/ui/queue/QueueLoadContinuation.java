/*
 * Keeps the suspended progress of QueueViewsCollector.initializeViews: label counts steps, result
 * holds the resume value, and L$0 keeps one saved reference.
 */
package com.belrorix.intelligence.musics.ui.queue;

import coroutines.BaseContinuation;

public final class QueueLoadContinuation extends BaseContinuation {
   Object result;
   int label;
   Object L$0;
   final QueueViewsCollector this$0;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      return this.this$0.initializeViews(null, this);
   }

   public QueueLoadContinuation(QueueViewsCollector outer, kotlin.coroutines.l1Il_2 completion) {
      super(completion);
      this.this$0 = outer;
   }
}
