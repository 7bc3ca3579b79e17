/*
 * Builds shared ImageOptions presets once, when the object is first accessed, so any layout that
 * generateRandomLayout() returns is fixed at that moment and reused by every caller. Most presets
 * round corners by 6dp, with SizeUtils converting dp to pixels for the current screen density.
 */
package unnamed

import com.blankj.utilcode.util.SizeUtils
import com.belrorix.intelligence.musics.local.LocalMusicUtils
import imageeffect.DefaultTransform
import imageloader.ImageOptions
import imagetransform.CrossFadeTransition
import imagetransform.RoundedCornersTransform

/**
 * 图片配置默认值。
 */
object ImageDefaults {
    val roundedPlaceholder = ImageOptions()
        .placeholder(LocalMusicUtils.generateRandomLayout())
        .error(LocalMusicUtils.generateRandomLayout())
        .transform(RoundedCornersTransform(SizeUtils.dp2px(6f)), true)
    /**
     * Uses the same three settings as roundedPlaceholder, but the builder calls run in a different
     * order.
     */
    val roundedError = ImageOptions()
        .transform(RoundedCornersTransform(SizeUtils.dp2px(6f)), true)
        .placeholder(LocalMusicUtils.generateRandomLayout())
        .error(LocalMusicUtils.generateRandomLayout())
    val rounded = ImageOptions()
        .transform(RoundedCornersTransform(SizeUtils.dp2px(6f)), true)
    /**
     * Combines a cross-fade transition with the 6dp rounding and sets no placeholder or error
     * layout.
     */
    val roundedWithTransition = ImageOptions()
        .transition(CrossFadeTransition())
        .transform(RoundedCornersTransform(SizeUtils.dp2px(6f)), true)
    private val roundedCorners = ImageOptions()
        .transform(RoundedCornersTransform(SizeUtils.dp2px(6f)), true)
    /**
     * Uses DefaultTransform in place of corner rounding, with placeholder and error layouts like
     * roundedPlaceholder.
     */
    val placeholderWithTransform = ImageOptions()
        .placeholder(LocalMusicUtils.generateRandomLayout())
        .error(LocalMusicUtils.generateRandomLayout())
        .transform(DefaultTransform(), true)
    val transformed = ImageOptions()
        .transform(DefaultTransform(), true)
    /** Album header art: random placeholder, corners rounded by 6dp. */
    val requestOptions = ImageOptions()
        .placeholder(LocalMusicUtils.generateRandomLayout())
        .transform(RoundedCornersTransform(SizeUtils.dp2px(6f)), true)
    /** Artist-page medium cards: same calls as roundedPlaceholder. */
    val roundedThumbnail = ImageOptions()
        .placeholder(LocalMusicUtils.generateRandomLayout())
        .error(LocalMusicUtils.generateRandomLayout())
        .transform(RoundedCornersTransform(SizeUtils.dp2px(6f)), true)
}
