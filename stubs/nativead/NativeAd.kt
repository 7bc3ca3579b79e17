// Stand-in for the ad SDK's native ad: the app's ad manager (ILI1L_2.L1Lll1) hands back Any? and never an ad.
package nativead

typealias NativeAd = Any
