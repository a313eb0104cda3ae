package vn.fenmelio.velsaren.model

/**
 * Both codes default to "TOUCH", while the optional text fields default to empty rather than null.
 */
data class Action(
        var screenCode: String = "TOUCH",
        var actionCode: String = "TOUCH",
        var startTime: String? = "",
        var endTime: String? = "",
        var type: String? = "",
        var objectId: Int = 0,
        val description: String? = "",
        var label: String? = "",
        var count: Int = -1,
        var value: String? = ""
) {
        /** A touch described by its kind, its name and the id of what was touched. */
        constructor(actionType: String?, actionName: String?, actionId: Int = 0) :
                this(type = actionType, description = actionName, objectId = actionId)
}
