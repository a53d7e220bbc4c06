// Bridge for the rating dialog, which is compiled against the old support library: it hands the
// calls on to AndroidX, as a jetifier would, with only the members the dialog calls.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {
    public static void setTint(Drawable drawable, int tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tint);
    }
}
