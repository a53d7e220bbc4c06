/*
 * Native graphics and a fixed 360 by 640 dp xhdpi screen let the window draw to a real bitmap of
 * known size. Nothing is asserted, so the test passes whenever the app leaves the splash within
 * runUntil's ten seconds.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorverio.marson.rszerothree.Main2Activity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the game site, then the app from its launcher activity, run until the splash
 * has handed on; prints the screen reached and saves a picture of the window.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch extends AppTestCase {
    @Test
    public void start() throws IOException {
        Main2Activity activity = launchPastSplash();
        // One more 20 ms looper step, so the new screen has laid out and drawn.
        runUntil(() -> true);
        String screen = activity.getResources().getResourceEntryName(destination(activity));
        View window = activity.getWindow().getDecorView();
        // Sized from the decor view: at xhdpi's factor of 2, a 360 dp width is 720 pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory. FileOutputStream throws
        // FileNotFoundException if target does not exist.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen + "; picture of the window: target/screen.png");
    }
}
