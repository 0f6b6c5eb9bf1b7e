/*
 * Reads a volume's total and available bytes through StatFs and reports the used space either as a
 * whole percent or as a "used/total" size string.
 */
package shi.da.er.util;

import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;

/** Storage figures of the volume at context.getExternalFilesDirs(null)[index]. */
public class StorageInfo {
    private static long[] usedAndTotal(Context context, int index) {
        StatFs statFs = new StatFs(context.getExternalFilesDirs(null)[index].getPath());
        // Used space is total minus the bytes available to the app. With 1000 total and 250
        // available blocks, used is 750 blocks.
        return new long[] {statFs.getTotalBytes() - statFs.getAvailableBytes(), statFs.getTotalBytes()};
    }

    public static int getStoragePercent(Context context, int index) {
        long[] bytes = usedAndTotal(context, index);
        // The multiplication comes before the division, and the integer division truncates, so 749
        // of 1000 gives 74. A total of 0 throws ArithmeticException.
        return (int) (bytes[0] * 100 / bytes[1]);
    }

    public static String getStorageSize(Context context, int index) {
        long[] bytes = usedAndTotal(context, index);
        return Formatter.formatFileSize(context, bytes[0]) + "/" + Formatter.formatFileSize(context, bytes[1]);
    }
}
