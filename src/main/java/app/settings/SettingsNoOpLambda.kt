package app.settings

/**
 * Ignores the Boolean result; passed as the ad callback by SettingsPermissionLambda.
 */
internal object SettingsNoOpLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
