package app.quanolix

/**
 * The model classes a parameter decode may build, looked up by simple name for
 * [app.drarinex.annotation.ClassInfo] lists; set by [QuanoLixDecoder.buildParameters] for one decode.
 */
object SubTypeHolder {
    var subTypes: List<Class<*>> = emptyList()
}
