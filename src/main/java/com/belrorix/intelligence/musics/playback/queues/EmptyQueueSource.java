/*
 * A do-nothing QueueSource. Each query answers with an empty list, false, or null, and the shared
 * EMPTY instance can be used wherever no real queue exists.
 */
package com.belrorix.intelligence.musics.playback.queues;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import models.SongDetails;

public final class EmptyQueueSource implements QueueSource {
   public static final EmptyQueueSource EMPTY = new EmptyQueueSource();

   @Override
   public final Object getQueueItems(Continuation $completion) {
      return CollectionsKt.emptyList();
   }

   @Override
   public final boolean isPlaying() {
      return false;
   }

   @Override
   public final Object getQueueState(Continuation $completion) {
      // Built from null, an empty list, -1 and 0L, and returned at once, so this call never
      // suspends.
      return new QueueState(null, CollectionsKt.emptyList(), -1, 0L);
   }

   @Override
   public final SongDetails getCurrentQueue() {
      return null;
   }
}
