// Stand-in for the ad SDK's native-ad style under the mood screen's spelling: the one class ads.AdStyles.
package ads

typealias NativeAdStyles = AdStyles
