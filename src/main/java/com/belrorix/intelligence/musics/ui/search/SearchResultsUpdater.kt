/*
 * Applies one page of search results for a single filter to the music search activity's result
 * sections. The header step runs only while the activity's searchState is 0, and it is guarded by
 * the shared isFirst flag, so updates sharing one Ref reveal the tabs, titles, more links and
 * divider lines only once. The filter string then selects one section. That section keeps only its
 * item type from the results, hides its views when there are none, and gives its adapter the first
 * two items, or all of them when fewer exist. A filter matching none of the four strings changes
 * only the headers.
 */
package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.ArtistItem
import com.torsanix.innertube.models.SongItem
import kotlin.jvm.internal.Ref
import results.SearchResult

// Shows the result sections on the first search, then fills the adapter of the
// searched filter with at most two matching items, hiding the section when none match.
class SearchResultsUpdater(
    private val activity: MusicSearchActivity,
    private val isFirst: Ref.BooleanRef,
    private val filter: String,
    private val searchResult: SearchResult,
) {

    fun update() {
        // In any searchState other than 0 the header step is skipped, and only the filtered
        // section below is updated.
        if (activity.searchState == 0) {
            if (!isFirst.element) {
                // The flag is set before the views are shown, so a later update holding the same
                // Ref finds it true and does not reveal the headers again.
                isFirst.element = true
                activity.updateTabs(
                    activity.binding.allContainer,
                    activity.binding.songContainer,
                    activity.binding.artistContainer,
                    activity.binding.albumsContainer,
                    activity.binding.videoContainer
                )
                activity.showView(activity.binding.songTitle)
                activity.showView(activity.binding.songMore)

                activity.showView(activity.binding.albumTitle)
                activity.showView(activity.binding.albumMore)

                activity.showView(activity.binding.artistTitle)
                activity.showView(activity.binding.artistMore)

                activity.showView(activity.binding.playlistTitle)
                activity.showView(activity.binding.playListMore)

                activity.showView(activity.binding.line1)
                activity.showView(activity.binding.line2)
                activity.showView(activity.binding.line3)
            }
        }
        // Each branch needs an exact string match, and filterIsInstance drops result items of any
        // other type.
        if (filter == "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D") {
            // When there are no songs, the title, more link and list are hidden, but the adapter
            // below is still called with an empty list.
            if (searchResult.items.filterIsInstance<SongItem>().isEmpty()) {
                activity.hideView(activity.binding.songTitle)
                activity.hideView(activity.binding.songMore)
                activity.hideView(activity.binding.list)
            }
            // For example, five songs give the first two, while one song falls to the else branch
            // and is shown alone.
            if (searchResult.items.filterIsInstance<SongItem>().size >= 2) {
                activity.topSongAdapter?.setSongs(searchResult.items.filterIsInstance<SongItem>()
                    .take(2) as ArrayList<SongItem>)
            } else {
                // Zero or one song is copied into a new ArrayList before it reaches the adapter.
                activity.topSongAdapter?.setSongs(ArrayList(searchResult.items.filterIsInstance<SongItem>()))
            }
        } else if(filter == "EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D") {
            // Albums use the same rule: the album views are hidden when none match, and otherwise
            // up to two albums are shown.
            if(searchResult.items.filterIsInstance<AlbumItem>().isEmpty()) {
                activity.hideView(activity.binding.albumTitle)
                activity.hideView(activity.binding.albumList)
                activity.hideView(activity.binding.albumMore)
            }
            if (searchResult.items.filterIsInstance<AlbumItem>().size >= 2) {
                activity.albumAdapter?.setSongs(searchResult.items.filterIsInstance<AlbumItem>()
                    .take(2) as ArrayList<AlbumItem>)
            } else {
                activity.albumAdapter?.setSongs(ArrayList(searchResult.items.filterIsInstance<AlbumItem>()))
            }
        } else if(filter == "EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D") {
            if(searchResult.items.filterIsInstance<SongItem>().isEmpty()) {
                activity.hideView(activity.binding.playlistTitle)
                activity.hideView(activity.binding.playList)
                activity.hideView(activity.binding.playListMore)
            }
            if (searchResult.items.filterIsInstance<SongItem>().size >= 2) {
                activity.songAdapter?.setSongs(searchResult.items.filterIsInstance<SongItem>()
                    .take(2) as ArrayList<SongItem>)
            } else {
                activity.songAdapter?.setSongs(ArrayList(searchResult.items.filterIsInstance<SongItem>()))
            }
        } else if(filter == "EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D") {
            // Artists follow the same two-item rule with the artist adapter and the artist title,
            // list and more views.
            if(searchResult.items.filterIsInstance<ArtistItem>().isEmpty()) {
                activity.hideView(activity.binding.artistTitle)
                activity.hideView(activity.binding.artistList)
                activity.hideView(activity.binding.artistMore)
            }
            if (searchResult.items.filterIsInstance<ArtistItem>().size >= 2) {
                activity.artistAdapter?.setSongs(searchResult.items.filterIsInstance<ArtistItem>()
                    .take(2) as ArrayList<ArtistItem>)
            } else {
                activity.artistAdapter?.setSongs(ArrayList(searchResult.items.filterIsInstance<ArtistItem>()))
            }
        }
    }

}
