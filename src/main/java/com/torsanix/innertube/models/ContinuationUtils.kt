/*
 * Returns the first continuation's next-continuation token, or null.
 */
package com.torsanix.innertube.models

fun List<Continuation>.getContinuationToken(): String? = firstOrNull()?.nextContinuationData?.token
