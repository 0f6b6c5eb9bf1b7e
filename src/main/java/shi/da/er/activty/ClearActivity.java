/*
 * Filters the shared cleanup list to videos when the "type" extra is 1, and to images for 0, a
 * missing extra or any other value.
 */
package shi.da.er.activty;

import java.io.File;

public class ClearActivity extends CleanupActivity {
    private boolean videos() {
        return getIntent().getIntExtra("type", 0) == 1;
    }

    @Override
    protected String getPageTitle() {
        return videos() ? "视频清理" : "图片清理";
    }

    @Override
    protected boolean accept(File file) {
        return videos() ? hasExtension(file, "mp4", "3gp", "mkv", "avi", "mov")
                : hasExtension(file, "jpg", "jpeg", "png", "gif");
    }
}
