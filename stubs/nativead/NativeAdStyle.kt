// Stand-in for the ad SDK's native-ad style under the local queue's spelling: the one class ads.AdStyles.
package nativead

typealias NativeAdStyle = ads.AdStyles
typealias NativeAdStyles = ads.AdStyles
