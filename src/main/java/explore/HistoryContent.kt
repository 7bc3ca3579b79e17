package explore

// The queue and history screens' name for the explore content (new albums, moods and genres).
typealias HistoryContent = homecontent.HistoryContent
