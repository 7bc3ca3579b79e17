package homestate

// The favourites screen's name for the explore content (new albums, moods and genres).
typealias QueueState = homecontent.HistoryContent
