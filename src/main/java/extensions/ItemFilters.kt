package extensions

import app.serializers.MediaItemInfo

/** Drops the explicit items when [hideExplicit] is set. */
fun <T : MediaItemInfo> List<T>.filterExplicit(hideExplicit: Boolean = true) = if (hideExplicit) filterNot { it.isExplicit } else this
