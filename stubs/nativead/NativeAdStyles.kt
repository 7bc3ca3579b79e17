// Stand-in for the ad SDK's native-ad style under the player's spelling: the one class ads.AdStyles.
package nativead

typealias NativeAdStyles = ads.AdStyles
