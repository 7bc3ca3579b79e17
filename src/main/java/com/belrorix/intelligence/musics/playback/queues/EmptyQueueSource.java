package com.belrorix.intelligence.musics.playback.queues;

import kotlin.collections.lLIlLI;

import models.AlbumDetailState;

/**
 * Shared no-queue source. Nothing here suspends, and every query returns a fixed value.
 */
public final class EmptyQueueSource implements QueueSource {
   public static final EmptyQueueSource EMPTY = new EmptyQueueSource();

   @Override
   public final Object getQueueItems(kotlin.coroutines.l1Il_2 $completion) {
      return lLIlLI.INSTANCE;
   }

   @Override
   public final boolean isPlaying() {
      return false;
   }

   @Override
   public final Object getQueueState(kotlin.coroutines.l1Il_2 $completion) {
      // Builds a new state object on each call, always with -1 and 0L.
      return new QueueState(null, lLIlLI.INSTANCE, -1, 0L);
   }

   @Override
   public final AlbumDetailState getCurrentQueue() {
      return null;
   }
}
