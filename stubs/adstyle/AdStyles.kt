// Stand-in for the ad SDK's native-ad style under the queue's spelling: the one class ads.AdStyles.
package adstyle

typealias AdStyles = ads.AdStyles
