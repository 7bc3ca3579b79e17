// Stand-in for the ad SDK's native-ad style under the artist screen's spelling: the one class ads.AdStyles.
package adconfig

typealias BannerStyles = ads.AdStyles
