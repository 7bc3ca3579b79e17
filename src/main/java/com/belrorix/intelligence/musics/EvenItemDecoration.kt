package com.belrorix.intelligence.musics

// The grids' even-item spacing (no left spacing on even positions), by its pixel size.
typealias EvenItemDecoration = com.belrorix.intelligence.musics.local.SpaceItemDecoration
