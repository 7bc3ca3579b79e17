/*
 * Coroutine exception handler that can be placed in a coroutine context under the given key. Its
 * handler and both private helpers have empty bodies, so an exception delivered here produces no
 * logging or report.
 */
package com.belrorix.intelligence.musics.extensions;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	
	public final int index;
	
	public CoroutineErrorHandler(CoroutineContext.Key<?> key, int index) {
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
