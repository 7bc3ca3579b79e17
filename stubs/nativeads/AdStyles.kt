// Stand-in for the ad SDK's native-ad style under the playlist screen's spelling: the one class ads.AdStyles.
package nativeads

typealias AdStyles = ads.AdStyles
