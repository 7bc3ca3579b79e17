package ads.util

/** SearchRequestLambda's name for the hide-explicit setting. */
object AdPrefKeys {
    val ADS_ENABLED = constants.HideExplicitKey
}
