package events

/**
 * Posted sticky on EventBus when the application view model has parsed a scheme URL that opens
 * any other page; the first commit's holder of the parsed scheme map, which WeMeet subscribes to.
 */
typealias ParseSchemeEvent = app.model.ParamsHolder
