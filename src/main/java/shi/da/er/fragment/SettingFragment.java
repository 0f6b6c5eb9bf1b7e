/*
 * Settings screen that titles the top bar, shows the personalised-recommendation switch as an
 * icon, and routes row clicks. initViews reads RecommendSwitch once to pick the open or closed
 * image. viewClick then starts the privacy activity in mode 0 or 1, opens feedback, or flips the
 * switch, keeping the icon, stored state and toast in step.
 */
package shi.da.er.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.da.er.R;
import shi.da.er.ad.RecommendSwitch;
import shi.da.er.activty.FeedbackActivity;
import shi.da.er.activty.PrivacyActivity;
import shi.da.er.base.BaseFragment;

/**
 * @ Description: 设置界面片段
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        // 设置推荐图标的初始状态
        if (RecommendSwitch.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick()
    public void viewClick(View view) {
        // Ids without a matching case fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                // The privacy and policy rows start the same activity and differ only in this
                // number, 0 here and 1 below.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Reads the current state and writes its opposite, so the icon always matches the
                // value just stored; for example, enabled true gives the close icon,
                // setEnabled(false) and the "closed" toast.
                if (RecommendSwitch.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    RecommendSwitch.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    RecommendSwitch.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
