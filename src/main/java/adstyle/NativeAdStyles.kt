package adstyle

/** Stands in for the ad SDK's native-ad template styles (MobDiyView.setStyles); no ad SDK is served. */
class NativeAdStyles
