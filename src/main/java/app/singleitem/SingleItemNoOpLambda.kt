package app.singleitem

/**
 * Ignores the Boolean result; passed as the ad callback by SingleItemPermissionLambda.
 */
internal object SingleItemNoOpLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
