package uikit

/** One app theme as the theme service lists it; themes are told apart by id. */
data class Theme(val id: String = "default", val name: String = "default")
