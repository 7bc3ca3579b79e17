/*
 * Routes all clicks on the search screen through one listener whose fixed actionId picks the
 * action: going back, refreshing, running a search, or switching among five result tabs. A tab
 * switch writes the tab number into activity.tabIndex and restyles the containers through
 * updateTabs. When the input box holds text, it also builds activity.searchParams and starts a
 * fetch in the activity's lifecycleScope. The search action reads tabIndex back and re-dispatches
 * by clicking views on the activity's binding, so what it does depends on the tab chosen earlier
 * and on what those views are wired to.
 */
package com.belrorix.intelligence.musics.ui.search

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.facebook.login.LLLIL_2
import com.belrorix.intelligence.musics.BasicView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// Shared click handler for the search screen; actionId selects which action runs.
class MusicSearchClickListener(val activity: MusicSearchActivity, val actionId: Int) : View.OnClickListener {
    
    /**
     * Each branch returns right after its work, so one action runs per click; the clicked view v
     * is never read and only actionId decides the path.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                BasicView.handleBackPress(activity)
                return
            }
            1 -> {
                val activity = activity
                // Tab numbers used here are 0 all, 1 songs, 2 albums, 3 artists and 4 videos;
                // updateTabs receives the selected tab's container first and the other four after
                // it.
                activity.tabIndex = 4
                activity.updateTabs(activity.binding.videoContainer, activity.binding.allContainer, activity.binding.albumsContainer, activity.binding.songContainer, activity.binding.artistContainer)
                if (!TextUtils.isEmpty(activity.binding.searchInput.text.toString())) {
                    LLLIL_2.ILl1L11l("search_page_search_videos")
                    // The tab's fixed prefix is followed directly by the raw input text, so input
                    // "jazz" gives that prefix with "jazz" appended; every tab uses the same
                    // concatenation with its own prefix.
                    activity.searchParams = "EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D" + activity.binding.searchInput.text
                    // Launched in lifecycleScope, so the fetch is cancelled if the activity is
                    // destroyed; the continuation object is called with the coroutine scope as its
                    // argument.
                    activity.lifecycleScope.launch { SearchCacheCheckContinuation(activity)(this) }
                    return
                }
                return
            }
            2 -> {
                val activity = activity
                // A fresh ref, false at start, is made on each click and is only handed to
                // FirstRunChecker, which can read or set it inside its coroutine.
                val isBrandNewInstall = Ref.BooleanRef()
                if (TextUtils.isEmpty(activity.binding.searchInput.text.toString())) {
                    Toast.makeText(activity, "Please input content", Toast.LENGTH_SHORT).show()
                    return
                } else if (activity.binding.searchInput.text.toString() == activity.query) {
                    return
                } else {
                    LLLIL_2.ILl1L11l("search_page_search")
                    if (activity.binding.searchInput.text.toString().length != 0) {
                        try {
                            if (activity.searchDao != null) {
                                // The DAO call runs before results load; any exception here is
                                // only printed, so the search still continues.
                                activity.searchDao!!.execute(SearchItemClickHandler(activity, 4))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Shimmer is shown and loadingStateMap is emptied before the tab-specific
                    // dispatch, so the reload for the new query starts from an empty map.
                    activity.setShimmerVisible(true)
                    activity.loadingStateMap.clear()
                    LLLIL_2.ILl1L11l("search_page_search_artists")
                    // Tabs 1 to 4 reload by clicking a binding view instead of calling a fetch
                    // here, so the outcome follows the listener on that view; for example,
                    // tabIndex 3 clicks sectionSubtitle.
                    val i = activity.tabIndex
                    if (i == 0) {
                        activity.lifecycleScope.launch { FirstRunChecker(activity, isBrandNewInstall).invoke() }
                        return
                    } else if (i == 1) {
                        activity.binding.footerText.performClick()
                        return
                    } else if (i == 2) {
                        activity.binding.headerSubtitle.performClick()
                        return
                    } else if (i == 3) {
                        activity.binding.sectionSubtitle.performClick()
                        return
                    } else if (i == 4) {
                        activity.binding.videoTab.performClick()
                        return
                    } else {
                        // Any other tab index searches the same way as the "all" tab
                        activity.lifecycleScope.launch { FirstRunChecker(activity, isBrandNewInstall).invoke() }
                        return
                    }
                }
            }
            // Actions 3 to 6 only forward to clicks on the same four views that the search action
            // uses, so other controls share that path.
            3 -> {
                activity.binding.footerText.performClick()
                return
            }
            4 -> {
                activity.binding.sectionSubtitle.performClick()
                return
            }
            5 -> {
                activity.binding.headerSubtitle.performClick()
                return
            }
            6 -> {
                activity.binding.videoTab.performClick()
                return
            }
            7 -> {
                LLLIL_2.ILl1L11l("search_page_refresh_search")
                // Refresh and the all-tab switch both go through a click on searchText, so that
                // view's own listener decides what reloads.
                activity.binding.searchText.performClick()
                return
            }
            8 -> {
                val activity = activity
                activity.tabIndex = 0
                activity.updateTabs(activity.binding.allContainer, activity.binding.songContainer, activity.binding.artistContainer, activity.binding.albumsContainer, activity.binding.videoContainer)
                if (!TextUtils.isEmpty(activity.binding.searchInput.text.toString())) {
                    LLLIL_2.ILl1L11l("search_page_search")
                    // With text present, the all tab reruns the search by clicking searchText;
                    // with empty input, only the tab styling changes.
                    activity.binding.searchText.performClick()
                    return
                }
                return
            }
            9 -> {
                val activity = activity
                activity.tabIndex = 1
                activity.updateTabs(activity.binding.songContainer, activity.binding.allContainer, activity.binding.artistContainer, activity.binding.albumsContainer, activity.binding.videoContainer)
                if (!TextUtils.isEmpty(activity.binding.searchInput.text.toString())) {
                    LLLIL_2.ILl1L11l("search_page_search_songs")
                    activity.searchParams = "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D" + activity.binding.searchInput.text
                    activity.lifecycleScope.launch { with(SearchFetchLambda(activity)) { invoke() } }
                    return
                }
                return
            }
            10 -> {
                val activity = activity
                activity.tabIndex = 2
                activity.updateTabs(activity.binding.albumsContainer, activity.binding.allContainer, activity.binding.artistContainer, activity.binding.songContainer, activity.binding.videoContainer)
                if (!TextUtils.isEmpty(activity.binding.searchInput.text.toString())) {
                    LLLIL_2.ILl1L11l("search_page_search_albums")
                    activity.searchParams = "EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D" + activity.binding.searchInput.text
                    // The albums tab calls searchStarter on the activity directly, while the other
                    // tabs go through a separate object.
                    activity.lifecycleScope.launch { activity.searchStarter() }
                    return
                }
                return
            }
            else -> {
                // Any actionId not matched above, such as 11 or -1, ends up here and selects the
                // artists tab.
                val activity = activity
                activity.tabIndex = 3
                activity.updateTabs(activity.binding.artistContainer, activity.binding.allContainer, activity.binding.albumsContainer, activity.binding.songContainer, activity.binding.videoContainer)
                if (!TextUtils.isEmpty(activity.binding.searchInput.text.toString())) {
                    LLLIL_2.ILl1L11l("search_page_search_artists")
                    activity.searchParams = "EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D" + activity.binding.searchInput.text
                    activity.lifecycleScope.launch { with(SearchReloadLambda(activity)) { invoke() } }
                    return
                }
                return
            }
        }
    }
}
