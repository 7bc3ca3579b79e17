/*
 * Filters media items through filterExplicit, passing the hide-explicit flag unchanged.
 */
package itemfilter

import app.serializers.MediaItemInfo
import extensions.filterExplicit

fun <T : MediaItemInfo> filterItems(items: List<T>, hideExplicit: Boolean) = items.filterExplicit(hideExplicit)
