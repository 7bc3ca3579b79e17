package detail

// The artist screen's name for the artist page (header item and sections).
typealias ArtistDetail = com.torsanix.innertube.pages.ArtistPage
