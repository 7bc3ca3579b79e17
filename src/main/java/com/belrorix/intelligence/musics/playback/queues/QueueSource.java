package com.belrorix.intelligence.musics.playback.queues;

import models.AlbumDetailState;

/**
 * Only isPlaying and getCurrentQueue answer directly. The other two take a continuation.
 */
public interface QueueSource {
   boolean isPlaying();

   AlbumDetailState getCurrentQueue();

   Object getQueueState(kotlin.coroutines.l1Il_2 completion);

   Object getQueueItems(kotlin.coroutines.l1Il_2 completion);
}
