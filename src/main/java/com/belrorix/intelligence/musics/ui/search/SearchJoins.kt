package com.belrorix.intelligence.musics.ui.search

import app.serializers.MediaItemInfo
import kotlinx.coroutines.Dispatchers

/** The search helpers' names for the IO dispatcher, an item's id and list concatenation. */
val Dispatchers.I1I1 get() = Dispatchers.IO

fun MediaItemInfo.ILllll1() = id

fun <T> List<T>.lLIlLI(other: List<T>) = this + other
