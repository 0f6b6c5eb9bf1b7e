/*
 * Wires three tab buttons to showTab(). showTab() hides the visible fragment and then shows the
 * chosen one, or adds it on its first visit, all in a single transaction.
 */
package shi.da.er.activty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import shi.da.er.R;
import shi.da.er.fragment.HomeFrament;
import shi.da.er.fragment.SettingFragment;
import shi.da.er.fragment.Tab2Frament;

/** Three tabs over fragments that are created once and kept. */
public class MainActivity extends AppCompatActivity {
    /**
     * The index order matches the tabs array in onCreate: home, clean, mine.
     */
    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new SettingFragment()};
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int[] tabs = {R.id.tab_home, R.id.tab_clean, R.id.tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            // A copy of i is needed because a lambda may only capture an effectively final
            // variable.
            int index = i;
            findViewById(tabs[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        current = fragments[index];
        // A fragment is added only on its first visit. Later visits just show it again, so its
        // views and state survive tab switches.
        if (current.isAdded()) {
            transaction.show(current);
        } else {
            transaction.add(R.id.container, current);
        }
        // commitNow() applies the change synchronously, so the chosen fragment is visible when
        // showTab returns. Clicking the current tab hides and reshows it within the same
        // transaction.
        transaction.commitNow();
    }
}
