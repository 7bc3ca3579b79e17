/*
 * Holds the suspended progress of SongQueueItem.getQueueItems: label counts the step reached,
 * result carries the resume value, and L$0 keeps one saved reference.
 */
package com.belrorix.intelligence.musics.playback.queues;

import coroutines.BaseContinuation;

import org.jetbrains.annotations.NotNull;

public final class QueueSuspendContinuation extends BaseContinuation {
   Object result;
   int label;
   Object L$0;
   final SongQueueItem this$0;

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getQueueItems(this);
   }

   public QueueSuspendContinuation(SongQueueItem outer, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = outer;
   }
}
