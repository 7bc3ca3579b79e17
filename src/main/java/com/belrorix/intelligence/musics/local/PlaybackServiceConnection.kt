/*
 * Wires a bound playback service to one of two home screens chosen by mode: 0 means the view is a
 * LocalHomeActivity, and any other value means a HomeActivity. On connect with a PlaybackBinder,
 * the activity's static playerConnectionState gets a new PlayerConnection built from the binder,
 * and two collectors start in the activity's lifecycleScope. On disconnect, the connection is
 * removed as a listener from its player, and the state is set to null.
 */
package com.belrorix.intelligence.musics.local

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.IlLIL_2
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.playback.PlaybackBinder
import com.belrorix.intelligence.musics.playback.PlayerConnection
import com.belrorix.intelligence.musics.ui.start.HomeActivity
import com.belrorix.intelligence.musics.ui.start.PlayerStateCollector
import com.belrorix.intelligence.musics.ui.start.PlayingFlowCollector
import kotlinx.coroutines.launch
import playerstate.PlayerConnectionHolder

class PlaybackServiceConnection(
    val view: BasicView,
    val mode: Int
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (mode == 0) {
            // Any other binder type is ignored, and the existing state is kept.
            if (service !is PlaybackBinder) {
                return
            }
            // The cast throws ClassCastException if mode 0 is paired with a view of another type.
            val localHomeActivity = view as LocalHomeActivity
            // The previous connection is disposed first, because after this assignment the state
            // no longer refers to it.
            LocalHomeActivity.playerConnectionState.value?.dispose()
            LocalHomeActivity.playerConnectionState.value = PlayerConnection(localHomeActivity, service, localHomeActivity.database, localHomeActivity.lifecycleScope)
            localHomeActivity.lifecycleScope.launch { LocalHomeTrackCollector(localHomeActivity).collect() }
            localHomeActivity.lifecycleScope.launch { IndexImageCollector(localHomeActivity).collect() }
            // A pending permission request is only made here, once the connection exists.
            if (localHomeActivity.permissionPending) {
                localHomeActivity.requestPermission()
            }
        } else if (service is PlaybackBinder) {
            val homeActivity = view as HomeActivity
            HomeActivity.playerConnectionState.value?.dispose()
            // This throws NullPointerException if the repository is still null at connect time.
            HomeActivity.playerConnectionState.value = PlayerConnection(homeActivity, service, homeActivity.repository!!, homeActivity.lifecycleScope)
            homeActivity.lifecycleScope.launch { PlayerStateCollector(homeActivity).collect() }
            homeActivity.lifecycleScope.launch { PlayingFlowCollector(homeActivity).collect() }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        if (mode == 0) {
            // The connection itself is passed to removeListener, so it is registered as its
            // player's listener. It is not disposed here, only cleared from the state.
            val connection = IlLIL_2.l111I()
            connection?.player?.removeListener(connection)
            LocalHomeActivity.playerConnectionState.value = null
        } else {
            val connection = PlayerConnectionHolder.current()
            connection?.player?.removeListener(connection)
            HomeActivity.playerConnectionState.value = null
        }
    }
}
