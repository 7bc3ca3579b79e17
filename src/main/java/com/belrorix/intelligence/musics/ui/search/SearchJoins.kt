package com.belrorix.intelligence.musics.ui.search

import app.serializers.MediaItemInfo

/**
 * The search helpers' names for an item's id and list concatenation; a next page (the receiver)
 * goes after the rows already loaded (the argument).
 */
fun MediaItemInfo.ILllll1() = id

fun <T> List<T>.lLIlLI(other: List<T>) = other + this
