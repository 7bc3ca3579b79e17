/*
 * Two forms of filterExplicit, an extension and a plain function, both of which drop explicit
 * items only when hideExplicit is true.
 */
package filters

import app.serializers.MediaItemInfo
import extensions.filterExplicit

fun <T : MediaItemInfo> List<T>.applyFilter(hideExplicit: Boolean) = filterExplicit(hideExplicit)

fun <T : MediaItemInfo> filterResults(items: List<T>, hideExplicit: Boolean) = items.filterExplicit(hideExplicit)
