package labels

/**
 * The name under which an ad placement is logged: its id.
 */
object PositionLabels {
    @JvmStatic
    fun getPositionLabel(spaceId: Long) = spaceId.toString()
}
