package events

/** The member list closed; carries the params saved for it (the first commit's event, as the webinar list posts it). */
typealias UserListDestroyEvent = app.model.ArgsBundle
