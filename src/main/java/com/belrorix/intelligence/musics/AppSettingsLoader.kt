/*
 * Returns the settings held by the AppSettingsStore built from the application context.
 */
package com.belrorix.intelligence.musics

import appsettings.AppSettingsStore

fun loadAppSettings(app: App) = AppSettingsStore.from(app.applicationContext).settings
