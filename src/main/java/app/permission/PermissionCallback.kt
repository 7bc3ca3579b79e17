package app.permission

/** Hears the result of an `ob` permission request (the album and artist tabs). */
interface PermissionCallback {
    fun onPermissionResult(permissions: ArrayList<String?>, granted: Boolean)
}
