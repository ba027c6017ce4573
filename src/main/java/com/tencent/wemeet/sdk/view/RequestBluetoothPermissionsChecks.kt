package com.tencent.wemeet.sdk.view

/**
 * Asks for the Bluetooth permissions and then for location, and hands both results back as
 * (bluetooth, location).
 */
fun RequestBluetoothPermissionsView.checkPermissions(
    checkBluetoothEnabled: Boolean, showCustomDialog: Boolean,
    permissionResult: (permission: Pair<Boolean, Boolean>) -> Unit
) {
    requestBluetoothPermission(checkBluetoothEnabled, showCustomDialog) { bluetooth ->
        requestLocationPermission { location -> permissionResult(bluetooth to location) }
    }
}

/**
 * Asks for the Bluetooth permissions alone, without checking that Bluetooth is on.
 */
fun RequestBluetoothPermissionsView.requestPermissions(permissionResult: (permission: Boolean) -> Unit) =
    requestBluetoothPermission(false, false, permissionResult)
