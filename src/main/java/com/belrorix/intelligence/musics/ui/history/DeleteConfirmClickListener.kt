package com.belrorix.intelligence.musics.ui.history

// The delete dialog's confirm listener (0 a history row, 1 a queue item) under the menus' name.
typealias DeleteConfirmClickListener = DialogActionClickListener
