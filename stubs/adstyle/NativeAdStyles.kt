// Stand-in for the ad SDK's native-ad style under the search screens' spelling: the one class ads.AdStyles.
package adstyle

typealias NativeAdStyles = ads.AdStyles
