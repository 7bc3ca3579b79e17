package format

/** The joined artist names, or "" when there are none. */
fun String?.formatArtists(): String = this.orEmpty()
