/*
 * Shows one of two string resources under a matching title. The choice comes from the "type" extra
 * that start() puts on the intent.
 */
package shi.da.er.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.da.er.R;

/** The privacy policy ("type" 0) or the user agreement ("type" 1). */
public class PrivacyActivity extends AppCompatActivity {
    /**
     * Any type other than 0 shows the user agreement, because onCreate tests only for 0.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // A missing extra defaults to 0, so an intent built without start() shows the privacy
        // policy.
        boolean privacy = getIntent().getIntExtra("type", 0) == 0;
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(privacy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.text)).setText(privacy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
