// Stand-in for the ad SDK's native-ad style under the history screen's spelling: the one class ads.AdStyles.
package adstyle

typealias AdStyle = ads.AdStyles
