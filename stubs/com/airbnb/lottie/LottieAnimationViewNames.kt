// The app's obfuscated name for a member of the served Lottie (com.airbnb.android:lottie).
package com.airbnb.lottie

/** Stops the animation (Lottie's cancelAnimation). */
fun LottieAnimationView.L1LlL11() = cancelAnimation()
