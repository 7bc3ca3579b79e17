package com.belrorix.intelligence.musics.extensions;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ll111;

import kotlinx.coroutines.LILlLLIII_2;

/**
 * Registered in a coroutine context under the key passed to the constructor. handleException
 * receives the failing context and the throwable.
 */
public final class CoroutineErrorHandler extends kotlin.coroutines.L1LlL11_2 implements LILlLLIII_2 {
	
	public final int index;
	
	public CoroutineErrorHandler(ll111 key, int index) {
		super(key);
		this.index = index;
	}
	
	// exceptions are ignored
	@Override
	public final void handleException(CoroutineContext context, Throwable e) {
		int i = this.index;
	}
	
	
	private void logFailure(CoroutineContext context, Throwable cause) {
	}
	
	private void reportFailure(CoroutineContext context, Throwable cause) {
	}
}
