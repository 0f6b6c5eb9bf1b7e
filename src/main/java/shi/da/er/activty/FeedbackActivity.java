/*
 * Takes feedback text and hands it to a mail app through a SENDTO mailto: intent with a fixed
 * subject, then closes the page.
 */
package shi.da.er.activty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.da.er.R;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle("意见反馈");
        EditText input = findViewById(R.id.input);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // The input is trimmed first, so text made only of whitespace counts as empty and
            // nothing is sent.
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The mailto: URI has no recipient, so the address is left to the mail app. If no app
            // handles SENDTO, startActivity throws ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, "意见反馈").putExtra(Intent.EXTRA_TEXT, text));
            // The page closes right after the launch, whether or not the mail is ever sent.
            finish();
        });
    }
}
