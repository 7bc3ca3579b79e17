package mapping

import app.serializers.Artist

/** An artist's display name for joinToString; kind is the caller's lambda index. */
class MetadataSelector(private val kind: Int) : (Artist) -> CharSequence {
    override fun invoke(artist: Artist): CharSequence = artist.name
}
