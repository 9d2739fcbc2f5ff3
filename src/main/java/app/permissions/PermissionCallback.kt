package app.permissions

/**
 * Result of a runtime-permission request.
 */
interface PermissionCallback {
    /**
     * Called with the permissions granted; allGranted is true when none was refused.
     */
    fun onPermissionsResult(permissions: List<String>, allGranted: Boolean)

    /**
     * Called with the permissions refused; doNotAskAgain is true when the system will not ask
     * for one of them again.
     */
    fun onPermissionsDenied(permissions: List<String>, doNotAskAgain: Boolean)
}
