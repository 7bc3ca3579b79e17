package state

// The favourites collector's name for the explore content (new albums, moods and genres).
typealias QueueState = homecontent.HistoryContent
