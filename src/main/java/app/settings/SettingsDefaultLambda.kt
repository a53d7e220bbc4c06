package app.settings

/**
 * Ignores the Boolean result; passed as the ad callback by SettingsPermissionRequestLambda.
 */
internal object SettingsDefaultLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
