package homecontent

import app.serializers.AlbumItem
import home.HomeSection
import home.MoodAndGenre

/** The home feed's sections as the home screen shows them. */
data class HomeSectionsState(val homeSections: List<HomeSection>?)

/** The explore content of the home screen: new-release albums and moods & genres. */
data class HistoryContent(val newAlbums: List<AlbumItem>?, val moodAndGenres: List<MoodAndGenre>?)
