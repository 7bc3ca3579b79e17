/*
 * A page is either loading, showing its data, or failed.
 */
package com.belrorix.intelligence.musics

import browse.BrowseSection

/** What the mood page shows. */
sealed class YouTubeBrowseUiState {
    data object Loading : YouTubeBrowseUiState()
    /**
     * browseTitle may be null, but the section list is always present.
     */
    data class Data(val browseTitle: String?, val browseSections: List<BrowseSection>) : YouTubeBrowseUiState()
    data object Error : YouTubeBrowseUiState()
}
