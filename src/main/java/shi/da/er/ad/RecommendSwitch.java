/*
 * A process-wide flag that is on by default. It is kept only in memory, so a new process starts
 * with it set to true.
 */
package shi.da.er.ad;

public class RecommendSwitch {
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        RecommendSwitch.enabled = enabled;
    }
}
