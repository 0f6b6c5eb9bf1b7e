/*
 * Registers fake storage figures for the first external files volume and starts MainActivity under
 * Robolectric with native graphics. It then draws the window's decor view into a bitmap and saves
 * it as a PNG.
 */
package shi.da.er;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import shi.da.er.activty.MainActivity;

/** The start: starts the app and writes target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        // The arguments are path, total blocks, free blocks and available blocks. Used is
        // 16,000,000 minus 5,000,000, and 11,000,000 × 100 / 16,000,000 truncates to 68%.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDirs(null)[0], 16000000, 6000000, 5000000);
        // setupActivity drives create, start, resume and visible, so the decor view is laid out
        // and has a non-zero size.
        View screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
    }
}
