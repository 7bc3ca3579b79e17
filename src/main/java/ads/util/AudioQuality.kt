package ads.util

/** The stream quality the player asks for; AUTO takes the lower bitrates on a metered network. */
enum class AudioQuality {
    AUTO, HIGH, LOW
}
