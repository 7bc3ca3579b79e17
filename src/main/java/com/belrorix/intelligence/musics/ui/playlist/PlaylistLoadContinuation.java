/*
 * Keeps the suspended progress of PlayListInfoCollector.bindPlayList, with label as its step
 * counter and result as its resume value. It has no slots for saved references.
 */
package com.belrorix.intelligence.musics.ui.playlist;

import coroutines.BaseContinuation;

import kotlin.coroutines.l1Il_2;

public final class PlaylistLoadContinuation extends BaseContinuation {
   Object result;
   int label;
   final PlayListInfoCollector this$0;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      return this.this$0.bindPlayList(null, this);
   }

   public PlaylistLoadContinuation(PlayListInfoCollector outer, l1Il_2 completion) {
      super(completion);
      this.this$0 = outer;
   }
}
