/*
 * Shows a settings screen with a title bar, whose left icon closes it, and a switch tied to the
 * stop-music-on-exit key. The switch starts from the value read synchronously from the app's
 * DataStore. Each toggle writes the new value back through a coroutine in the activity's lifecycle
 * scope, so the write does not block the click.
 */
package com.belrorix.intelligence.musics.ui.settings

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.databinding.IncludeTitlesBinding
import com.belrorix.intelligence.musics.utils.PreferenceUtils
import com.belrorix.intelligence.musics.utils.dataStore
import config.PrefKeys
import kotlinx.coroutines.launch

/** The queue's menu: the setting the home screens read when they close (stop music on exit). */
class SettingsActivity : BasicView() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val titles = IncludeTitlesBinding.bind(findViewById(R.id.titles))
        titles.titleText.text = "Settings"
        titles.leftIcon.setOnClickListener { finish() }
        findViewById<SwitchCompat>(R.id.stopMusicOnExit).apply {
            // An unset key reads as false, so on a fresh install the switch starts off until the
            // user turns it on.
            isChecked = PreferenceUtils.get(PreferenceUtils.getPreferences(this@SettingsActivity), PrefKeys.STOP_MUSIC_ON_EXIT, false)
            setOnCheckedChangeListener { _, checked ->
                lifecycleScope.launch { dataStore.edit { it[PrefKeys.STOP_MUSIC_ON_EXIT] = checked } }
            }
        }
    }
}
