package app.ui.home

/**
 * Ignores the Boolean result, for calls that require a callback but need no follow-up.
 */
internal object BooleanNoOpLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
