/*
 * Resume point for MusicDbFlowCollector.emit: it keeps the collector, the result and the label
 * across a suspension, then re-enters emit with itself.
 */
package com.belrorix.intelligence.musics.db;

import org.jetbrains.annotations.NotNull;

import suspending.ContinuationBase;

public final class EmitContinuation extends ContinuationBase {
	
	Object L$0;
	Object result;
	int label;
	final MusicDbFlowCollector collector;
	
	public EmitContinuation(MusicDbFlowCollector collector, kotlin.coroutines.l1Il_2 completion) {
		super(completion);
		this.collector = collector;
	}
	
	@Override
	public final Object invokeSuspend(@NotNull Object result) {
		this.result = result;
		// Setting the top bit of label marks this as a resumed call, which is the usual Kotlin
		// convention.
		this.label |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
