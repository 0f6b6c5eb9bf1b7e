/*
 * Runs the callback at once when every permission is already granted. Otherwise it asks for the
 * whole list with request code 0 and never calls the callback.
 */
package shi.da.er.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionHelper {
    public interface Callback {
        void onGranted();
    }

    public static void request(Activity activity, Callback callback, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission is enough to request the full array. The result then goes
                // to the activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, permissions, 0);
                return;
            }
        }
        callback.onGranted();
    }
}
