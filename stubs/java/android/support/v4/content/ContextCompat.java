// Bridge for the rating dialog, which is compiled against the old support library: it hands the
// calls on to AndroidX, as a jetifier would, with only the members the dialog calls.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
