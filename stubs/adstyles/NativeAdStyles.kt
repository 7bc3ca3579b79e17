// Stand-in for the ad SDK's native-ad style under the album screen's spelling: the one class ads.AdStyles.
package adstyles

typealias NativeAdStyles = ads.AdStyles
