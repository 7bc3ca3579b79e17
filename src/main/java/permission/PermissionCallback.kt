package permission

/** Hears the result of an `ob` permission request. */
interface PermissionCallback {
    /** Called after onPermissionResult when every requested permission is granted. */
    fun onPermissionGranted(permissions: ArrayList<*>)

    fun onPermissionResult(permissions: ArrayList<*>, allGranted: Boolean)
}
