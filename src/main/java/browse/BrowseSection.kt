package browse

import app.serializers.MediaItemInfo

/** A titled section of a mood or genre page. */
data class BrowseSection(val title: String?, val items: List<MediaItemInfo>?)
