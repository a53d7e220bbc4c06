// Bridge for the rating dialog, which is compiled against the old support library: it hands the
// calls on to AndroidX, as a jetifier would, with only the members the dialog calls.
package android.support.v7.app;

import android.content.Context;

public class AppCompatDialog extends androidx.appcompat.app.AppCompatDialog {
    public AppCompatDialog(Context context) {
        super(context);
    }
}
