/*
 * Shows storage usage and runs a two-stage clean-up sequence with delayed dialogs. initViews fills
 * the percentage and used-size labels from StorageInfo and loads the icon image. A click on the
 * start button records its id and calls showAd. startClearing is posted once the view is ready; it
 * shows the icon and schedules clearRunnable on the first pass or healthyRunnable on later passes,
 * both on the shared Handler. The first dialog's confirm action re-shows the icon and schedules
 * healthyRunnable, and onDestroyView drops every pending callback.
 */
package shi.da.er.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import shi.da.er.R;
import shi.da.er.ad.AdFragment;
import shi.da.er.util.StorageInfo;

public class HomeFrament extends AdFragment {
    @BindView(R.id.clearing_icon)
    ImageView clearing_icon;

    @BindView(R.id.storage)
    TextView storage;

    @BindView(R.id.yishiyong)
    TextView yishiyong;

    private boolean firstClear = true; // 第一次清理标记
    /**
     * Bound to the looper of the thread that constructs the fragment; all delayed work is posted
     * here so one call in onDestroyView can cancel it.
     */
    private Handler handler = new Handler();

    /**
     * Id of the last clicked view; startClearing acts only while this equals R.id.startClear, and
     * NO_ID means nothing has been clicked yet.
     */
    private int clickedId = View.NO_ID;

    // 第一次清理完成后的提示
    private Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearing_icon.setVisibility(View.GONE);
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("提示信息：")
                    .setMessage("手机垃圾已清理，需要继续优化吗？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            clearing_icon.setVisibility(View.VISIBLE);
                            // Second pass: after 2000 ms healthyRunnable hides the icon again and
                            // shows the final message, which has only a confirm action.
                            handler.postDelayed(healthyRunnable, 2000);
                        }
                    })
                    .show();
        }
    };

    // 再次清理完成后的提示
    private Runnable healthyRunnable = new Runnable() {
        @Override
        public void run() {
            clearing_icon.setVisibility(View.GONE);
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("提示信息：")
                    .setMessage("手机很健康，无需再清理")
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    };

    private void startClearing() {
        // Any other id, including the initial NO_ID, leaves the screen untouched and does not use
        // up the first pass.
        if (clickedId == R.id.startClear) {
            if (firstClear) {
                clearing_icon.setVisibility(View.VISIBLE);
                handler.postDelayed(clearRunnable, 3000); // 3秒后显示第一次结果
            } else {
                clearing_icon.setVisibility(View.VISIBLE);
                handler.postDelayed(healthyRunnable, 2000); // 2秒后显示“健康”
            }
            // Cleared on both branches, so only the first qualifying call takes the 3000 ms path
            // and every later call takes the 2000 ms healthy path.
            firstClear = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home;
    }

    @Override
    protected void initViews() {
        Glide.with(getContext()).load(R.mipmap.clearing_icon).into(clearing_icon);
        // The same argument 0 goes to both StorageInfo calls; the percentage gets a "%" suffix
        // here, while the size string is shown as returned.
        storage.setText(StorageInfo.getStoragePercent(getContext(), 0) + "%");
        yishiyong.setText(StorageInfo.getStorageSize(getContext(), 0));
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Posted to the view's message queue, so startClearing runs in a later UI-thread message
        // rather than inside this ready hook.
        storage.post(() -> startClearing());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes all callbacks and messages on this handler, so neither runnable can
        // fire and touch views or getActivity() after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick()
    public void onClickView(View view) {
        // Stored before showAd so the clicked id is still available to code that runs afterwards,
        // such as startClearing.
        clickedId = view.getId();
        showAd();
    }
}
