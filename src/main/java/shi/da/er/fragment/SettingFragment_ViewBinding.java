/*
 * Binds a SettingFragment to its layout. It fetches the top bar and the notice icon into the
 * fragment's fields and attaches a debouncing click listener to four views. All four listeners
 * forward to viewClick, which tells them apart by id, and unbind clears the two field references
 * and the target.
 */
package shi.da.er.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.da.er.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    public SettingFragment_ViewBinding(SettingFragment target, View view) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The notice view is looked up once and used both as the ImageView field and as a click
        // source; the description names both uses, so a missing id reports them together in the
        // exception.
        View noticeView = Utils.findRequiredView(view, R.id.qib_user_notice
                , "field 'qib_user_notice' and method 'viewClick'");
        // castView checks the class of the view already found instead of searching again; a view
        // of another type fails here.
        target.qib_user_notice = Utils.castView(noticeView, R.id.qib_user_notice,
                "field 'qib_user_notice'", ImageView.class);
        noticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // The feedback, policy and layoutPrivacy rows are only click sources and are never stored,
        // so unbind has nothing of theirs to clear.
        Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        target.topBar = null;
        target.qib_user_notice = null;
        target = null;
    }
}
