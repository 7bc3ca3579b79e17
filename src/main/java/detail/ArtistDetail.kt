package detail

import app.serializers.ArtistItem
import home.HomeSection

/** An artist's page: the artist and its sections. */
data class ArtistDetail(val artist: ArtistItem, val songs: List<HomeSection>)
