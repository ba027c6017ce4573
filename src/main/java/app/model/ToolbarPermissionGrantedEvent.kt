package app.model

//Permission Event
data class ToolbarPermissionGrantedEvent(val permission: String, val action: Int)
