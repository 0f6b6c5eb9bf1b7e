/*
 * Lists every file of 10 MiB (10,485,760 bytes) or more, whatever its type, for cleanup.
 */
package shi.da.er.activty;

import java.io.File;

public class LargeFileCleanupActivity extends CleanupActivity {
    @Override
    protected String getPageTitle() {
        return "大文件清理";
    }

    @Override
    protected boolean accept(File file) {
        return file.length() >= 10 * 1024 * 1024;
    }
}
