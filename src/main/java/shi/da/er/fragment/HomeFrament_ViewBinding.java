/*
 * Connects a HomeFrament to its inflated layout. The constructor looks up the two text views and
 * the icon by id, stores them in the fragment's fields, and routes clicks on R.id.startClear to
 * onClickView; unbind drops those references.
 */
package shi.da.er.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shi.da.er.R;

public class HomeFrament_ViewBinding implements Unbinder {
    private HomeFrament target;

    public HomeFrament_ViewBinding(HomeFrament target, View view) {
        this.target = target;
        target.storage = Utils.findRequiredViewAsType(view, R.id.storage, "field 'storage'", TextView.class);
        target.yishiyong = Utils.findRequiredViewAsType(view, R.id.yishiyong, "field 'yishiyong'", TextView.class);
        target.clearing_icon = Utils.findRequiredViewAsType(view, R.id.clearing_icon, "field 'clearing_icon'", ImageView.class);
        // The start button only receives a listener and is not kept in a field;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled.
        Utils.findRequiredView(view, R.id.startClear, "method 'onClickView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        target.storage = null;
        target.yishiyong = null;
        target.clearing_icon = null;
        target = null;
    }
}
