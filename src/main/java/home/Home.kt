package home

import app.serializers.MediaItemInfo
import com.torsanix.innertube.models.BrowseEndpoint

/** A titled row of the home feed or an artist page; its "more" opens [moreEndpoint]. */
data class HomeSection(val title: String, val items: List<MediaItemInfo>, val moreEndpoint: BrowseEndpoint?)

/** A mood or genre button; [browseEndpoint] opens its page. */
data class MoodAndGenre(val title: String, val stripeColor: Long?, val browseEndpoint: BrowseEndpoint)
