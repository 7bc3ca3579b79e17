package nativead

/** The ad manager's native ad; its stand-in (ILI1L_2.L1Lll1) hands back Any? and never an ad. */
typealias NativeAd = Any
