package ads

/** The ad manager, under the name the app-open ad's callers use. */
typealias FlushJob = com.facebook.share.internal.ILI1L_2
