/*
 * Collects the view model's albums flow into a MoodDetailsCollector for the activity, suspending
 * while the flow emits.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.viewmodels.YouTubeBrowseViewModel

suspend fun moodBrowseLambda(
    albumViewModel: YouTubeBrowseViewModel,
    activity: MoodDetailsActivity
) {
    albumViewModel.albums.collect(MoodDetailsCollector(activity))
}
