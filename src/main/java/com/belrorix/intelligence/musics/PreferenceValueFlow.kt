package com.belrorix.intelligence.musics

/** The preference-value flow (TransformingFlow kind 0). */
typealias PreferenceValueFlow = TransformingFlow
