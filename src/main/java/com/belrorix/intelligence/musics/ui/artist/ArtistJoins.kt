package com.belrorix.intelligence.musics.ui.artist

import com.torsanix.innertube.pages.ArtistPage
import home.HomeSection

/** The artist page's sections under the name the artist screen reads. */
val ArtistPage.songs get() = sections

/** A section's "more" endpoint; the artist screen shows its more button when there is one. */
val HomeSection.endpoint get() = moreEndpoint

/** The artist items screen's header and play-state collector. */
typealias ArtistItemFlowCollector = ArtistStateCollector
