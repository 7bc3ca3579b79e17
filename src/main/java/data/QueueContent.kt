package data

// The queue collector's name for the explore content (new albums, moods and genres).
typealias QueueContent = homecontent.HistoryContent
