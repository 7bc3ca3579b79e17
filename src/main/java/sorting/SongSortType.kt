package sorting

/** The order of a song list. */
enum class SongSortType {
    CREATE_DATE
}
