package content

// The history collector's name for the explore content (new albums, moods and genres).
typealias HistoryContent = homecontent.HistoryContent
