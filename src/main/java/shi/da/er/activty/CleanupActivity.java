/*
 * Walks the whole external storage tree, keeps the files that the subclass's accept() takes, and
 * shows them as multiple-choice rows; the clean button deletes the checked rows. Subclasses supply
 * only the title and the filter. The files list and the adapter rows are built together in the
 * same order, so row i always names files.get(i). scan() rebuilds both after every deletion.
 */
package shi.da.er.activty;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import shi.da.er.R;

/** Lists the files of its kind on the shared storage and deletes the checked ones. */
public abstract class CleanupActivity extends AppCompatActivity {
    /**
     * Filled by collect() in traversal order. Its index equals the ListView row index, which
     * clean() relies on when it maps checked rows to files.
     */
    private final List<File> files = new ArrayList<>();
    private ListView list;

    protected abstract String getPageTitle();

    protected abstract boolean accept(File file);

    /**
     * Matches the lower-cased name and requires the dot, so "Song.MP3" matches "mp3" but a file
     * named just "mp3" does not.
     */
    protected static boolean hasExtension(File file, String... extensions) {
        String name = file.getName().toLowerCase();
        for (String extension : extensions) {
            if (name.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleanup);
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(getPageTitle());
        list = findViewById(R.id.list);
        findViewById(R.id.clean).setOnClickListener(v -> clean());
        // The scan runs synchronously in onCreate, so the list is complete before the page is
        // first drawn.
        scan();
    }

    private void scan() {
        // Clearing first keeps a rescan from appending duplicates of files found in an earlier
        // pass.
        files.clear();
        collect(Environment.getExternalStorageDirectory());
        ArrayAdapter<String> rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        for (File file : files) {
            rows.add(file.getName() + "  " + Formatter.formatFileSize(this, file.length()));
        }
        list.setAdapter(rows);
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        // listFiles() gives null for a path that is not a directory or cannot be read; treating
        // that as empty lets the walk go on past such directories.
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                collect(child);
            } else if (accept(child)) {
                files.add(child);
            }
        }
    }

    private void clean() {
        if (list.getCheckedItemCount() == 0) {
            Toast.makeText(this, "请选择要清理的文件", Toast.LENGTH_SHORT).show();
            return;
        }
        int cleaned = 0;
        for (int i = 0; i < files.size(); i++) {
            // A row counts only when delete() returns true. A file that fails to delete is not
            // counted and shows up again after the rescan.
            if (list.isItemChecked(i) && files.get(i).delete()) {
                cleaned++;
            }
        }
        // The rescan puts a fresh adapter on the list, so old checks are dropped and rows stay
        // aligned with the rebuilt files list.
        scan();
        Toast.makeText(this, "已清理" + cleaned + "个文件", Toast.LENGTH_SHORT).show();
    }
}
