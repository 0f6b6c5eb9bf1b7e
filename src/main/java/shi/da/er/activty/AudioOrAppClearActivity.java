/*
 * Filters the shared cleanup list to audio files when the "type" extra is 2 or missing, and to APK
 * files for any other value; the title and the filter follow the same choice.
 */
package shi.da.er.activty;

import java.io.File;

public class AudioOrAppClearActivity extends CleanupActivity {
    private boolean audio() {
        return getIntent().getIntExtra("type", 2) == 2;
    }

    @Override
    protected String getPageTitle() {
        return audio() ? "音频清理" : "安装包清理";
    }

    @Override
    protected boolean accept(File file) {
        return audio() ? hasExtension(file, "mp3", "wav", "aac", "flac", "ogg", "m4a")
                : hasExtension(file, "apk");
    }
}
