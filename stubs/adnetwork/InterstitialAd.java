// Stand-in for the outside ad network: it shows no ad and reports the ad closed at once.
package adnetwork;

import android.app.Activity;

public final class InterstitialAd {
    public static void show(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
