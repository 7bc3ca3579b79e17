/*
 * Makes app.serializers.AlbumItem usable under the name ILllll1_2 in this package.
 */
package L1LLLL

typealias ILllll1_2 = app.serializers.AlbumItem
