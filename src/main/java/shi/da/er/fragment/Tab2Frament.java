/*
 * Clean-up hub that opens one of several clean-up activities, chosen by the clicked tile, behind
 * an ad and a storage permission request. A tile click stores its id in selectedId and calls
 * showAd. onViewReady posts requestStoragePermission, whose onGranted callback passes selectedId
 * to openCleanupPage. openCleanupPage maps each tile to an activity and an optional "type" extra,
 * and returns without starting anything for an unknown id.
 */
package shi.da.er.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.da.er.R;
import shi.da.er.activty.AudioOrAppClearActivity;
import shi.da.er.activty.ClearActivity;
import shi.da.er.activty.LargeFileCleanupActivity;
import shi.da.er.ad.AdFragment;
import shi.da.er.util.PermissionHelper;

/**
 * @ Description: 清理界面片段
 */
public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.i1)
    ImageView i1;

    @BindView(R.id.i2)
    ImageView i2;

    @BindView(R.id.i3)
    ImageView i3;

    @BindView(R.id.i4)
    ImageView i4;

    @BindView(R.id.i5)
    ImageView i5;

    /**
     * Shared by the click handler and the permission callback; while it is still NO_ID,
     * openCleanupPage falls to its default branch and starts nothing.
     */
    private int selectedId = View.NO_ID;

    @OnClick()
    public void onViewClick(View view) {
        selectedId = view.getId();
        showAd();
    }

    private void openCleanupPage(int viewId) {
        Intent intent;
        switch (viewId) {
            // i1 and i2 start their activities with no extra; i3 reuses ClearActivity with type 1,
            // and i4 and i5 share AudioOrAppClearActivity with types 2 and 3, so tiles sharing an
            // activity differ only in this extra.
            case R.id.i1:
                intent = new Intent(getContext(), LargeFileCleanupActivity.class);
                break;
            case R.id.i2:
                intent = new Intent(getContext(), ClearActivity.class);
                break;
            case R.id.i3:
                intent = new Intent(getContext(), ClearActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.i4:
                intent = new Intent(getContext(), AudioOrAppClearActivity.class);
                intent.putExtra("type", 2);
                break;
            case R.id.i5:
                intent = new Intent(getContext(), AudioOrAppClearActivity.class);
                intent.putExtra("type", 3);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    private void requestStoragePermission() {
        PermissionHelper.request(requireActivity(), new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                // selectedId is read when the grant arrives, not when the request was made, so the
                // most recent click decides which page opens.
                openCleanupPage(selectedId);
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("清理");
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Posted so the permission request starts in a later UI-thread message rather than inside
        // the ready hook itself.
        i1.post(() -> requestStoragePermission());
    }
}
