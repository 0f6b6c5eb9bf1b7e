/*
 * Binds a Tab2Frament to its layout. It stores the top bar and the five tile image views in the
 * fragment's fields and gives each tile a debouncing listener that calls onViewClick with the
 * clicked view. Every tile follows the same find, cast and listen steps, and unbind clears all six
 * fields and the target.
 */
package shi.da.er.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.da.er.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    private Tab2Frament target;

    public Tab2Frament_ViewBinding(Tab2Frament target, View view) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // findRequiredView throws an exception quoting this description if the layout has no i1,
        // and castView then checks that the found view is an ImageView before it is stored.
        View i1View = Utils.findRequiredView(view, R.id.i1, "field 'i1' and method 'onViewClick'");
        target.i1 = Utils.castView(i1View, R.id.i1, "field 'i1'", ImageView.class);
        // The listener passes the view itself, so onViewClick recovers which tile was hit from
        // v.getId(); a second click that arrives before the first has been handled is ignored.
        i1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View i2View = Utils.findRequiredView(view, R.id.i2, "field 'i2' and method 'onViewClick'");
        target.i2 = Utils.castView(i2View, R.id.i2, "field 'i2'", ImageView.class);
        i2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View i3View = Utils.findRequiredView(view, R.id.i3, "field 'i3' and method 'onViewClick'");
        target.i3 = Utils.castView(i3View, R.id.i3, "field 'i3'", ImageView.class);
        i3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View i4View = Utils.findRequiredView(view, R.id.i4, "field 'i4' and method 'onViewClick'");
        target.i4 = Utils.castView(i4View, R.id.i4, "field 'i4'", ImageView.class);
        i4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // A new tile needs a block like this one, a matching null in unbind, and a case in
        // openCleanupPage, or its clicks start nothing.
        View i5View = Utils.findRequiredView(view, R.id.i5, "field 'i5' and method 'onViewClick'");
        target.i5 = Utils.castView(i5View, R.id.i5, "field 'i5'", ImageView.class);
        i5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        target.topBar = null;
        target.i1 = null;
        target.i2 = null;
        target.i3 = null;
        target.i4 = null;
        target.i5 = null;
        target = null;
    }
}
