package listeners

import app.task.ClickHandler

/** The local queue row's click: ClickHandler kind 5. */
typealias LocalPlayListItemClickListener = ClickHandler
