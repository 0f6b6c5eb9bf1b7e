/*
 * Robolectric tests that drive the real MainActivity through clicks, idling the main looper after
 * each click so that posted work runs. setUp registers fake storage figures before the activity
 * starts, because the home page reads them when it is created. Pages opened from tiles or rows are
 * caught as started intents and then built with Robolectric. Each test checks one whole flow: tab
 * switching, storage text, the clean dialogs and their timers, permission gating, file deletion,
 * the recommendation switch, and the privacy and feedback pages.
 */
package shi.da.er;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import shi.da.er.activty.MainActivity;
import shi.da.er.ad.RecommendSwitch;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Exact dialog messages that dialog() searches for: one after the first clean, one after a
     * later clean.
     */
    private static final String FIRST = "手机垃圾已清理，需要继续优化吗？";
    private static final String HEALTHY = "手机很健康，无需再清理";
    private MainActivity main;

    @Before
    public void setUp() {
        // The values are 1000 total, 300 free and 250 available blocks of 4096 bytes. Used is
        // therefore 750 blocks, or 3,072,000 bytes, against a total of 4,096,000 bytes.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDirs(null)[0], 1000, 300, 250);
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the test asserts
        // anything.
        shadowOf(getMainLooper()).idle();
    }

    /** Starts the page that the click asks for. */
    @SuppressWarnings("unchecked")
    private Activity open(int id) throws Exception {
        click(main, id);
        // Robolectric only records the started intent. Building the named class with that same
        // intent lets extras such as "type" reach the page.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Class<?> page = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) page, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View find(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // If no view carries the text, get(0) throws IndexOutOfBoundsException, which fails the
        // test.
        return found.get(0);
    }

    private static Dialog dialog(int seconds, String message) {
        // Advances the main looper clock by the given seconds, so delayed posts due by then run
        // before the latest dialog is checked.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && find(dialog, message).isShown());
        return dialog;
    }

    @Test
    public void tabsSwitchAmongTheThreeFragments() {
        int[] tabs = {R.id.tab_clean, R.id.tab_mine, R.id.tab_home};
        // views[i] belongs to the fragment of tabs[i]. views[(i + 2) % 3] belongs to the tab shown
        // before, so for i = 0 it checks that home's startClear is hidden once the clean tab is
        // shown.
        int[] views = {R.id.i1, R.id.qib_user_notice, R.id.startClear};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertTrue(main.findViewById(views[i]).isShown());
            assertFalse(main.findViewById(views[(i + 2) % 3]).isShown());
        }
    }

    @Test
    public void homeShowsStorageFigures() {
        // The integer math is 750 × 100 / 1000 = 75.
        assertEquals("75%", text(main, R.id.storage));
        // Formatter uses 1000-based units here: 3,072,000 bytes gives 3.07 MB and 4,096,000 bytes
        // gives 4.10 MB.
        assertEquals("3.07 MB/4.10 MB", text(main, R.id.yishiyong));
    }

    @Test
    public void firstCleanOffersMoreThenShowsHealthy() {
        View icon = main.findViewById(R.id.clearing_icon);
        click(main, R.id.startClear);
        // The clearing icon stays visible through the first dialog and after its 确定 click. It goes
        // away only when the healthy dialog appears two seconds later.
        assertEquals(View.VISIBLE, icon.getVisibility());
        find(dialog(3, FIRST), "确定").performClick();
        assertEquals(View.VISIBLE, icon.getVisibility());
        dialog(2, HEALTHY);
        assertEquals(View.GONE, icon.getVisibility());
        // A clean starts and the activity is recreated before its timers would fire. Nothing is
        // asserted, so the test passes as long as no exception is thrown while they run.
        click(main, R.id.startClear);
        main.recreate();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    @Test
    public void cancelEndsFirstRunAndLaterCleansShowOnlyHealthy() {
        click(main, R.id.startClear);
        Dialog first = dialog(3, FIRST);
        find(first, "取消").performClick();
        // Five more seconds after 取消 bring no new dialog: the latest dialog is still the first
        // one, now dismissed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertSame(first, ShadowDialog.getLatestDialog());
        assertFalse(first.isShowing());

        // The tab round trip keeps the same hidden home fragment. The next clean then goes
        // straight to the healthy dialog after two seconds, with no further dialog after it.
        click(main, R.id.tab_clean);
        click(main, R.id.tab_home);
        click(main, R.id.startClear);
        Dialog healthy = dialog(2, HEALTHY);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertSame(healthy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cleanupTabAsksForPermissionAndTilesWaitForIt() {
        click(main, R.id.tab_clean);
        // Opening the clean tab requests MANAGE_EXTERNAL_STORAGE. Since nothing grants it here,
        // the tile click must start no page.
        assertEquals("android.permission.MANAGE_EXTERNAL_STORAGE",
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Clearing first keeps any earlier started intent from being taken as one that came from
        // the tile.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.i1);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tilesOpenPagesThatDeleteCheckedFilesOfTheirKind() throws Exception {
        // The files go under the Robolectric external storage root, which every cleanup page walks
        // recursively.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        // names[i] is the only file that the page for tiles[i] should list. Only big.bin is large,
        // since every other file is empty, and notes.txt matches no page.
        String[] names = {"big.bin", "a.jpg", "b.mp4", "c.mp3", "d.apk", "notes.txt"};
        for (String name : names) {
            new File(dir, name).createNewFile();
        }
        // Exactly 10 × 1024 × 1024 bytes, the smallest size the large-file page accepts.
        new RandomAccessFile(new File(dir, "big.bin"), "rw").setLength(10 * 1024 * 1024);
        // The permission is granted before the tab opens, so PermissionHelper runs its callback
        // and the tiles start pages.
        shadowOf(main.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        click(main, R.id.tab_clean);
        int[] tiles = {R.id.i1, R.id.i2, R.id.i3, R.id.i4, R.id.i5};
        for (int i = 0; i < tiles.length; i++) {
            Activity page = open(tiles[i]);
            ListView list = page.findViewById(R.id.list);
            assertEquals(1, list.getCount());
            // Rows read as the name, two spaces and the size, so the name followed by a space pins
            // down the exact file.
            assertTrue(list.getItemAtPosition(0).toString().startsWith(names[i] + " "));
            // With nothing checked the click only shows a toast. After the row is checked, the
            // second click deletes the file, and the rescan leaves the same ListView empty.
            click(page, R.id.clean);
            assertEquals("请选择要清理的文件", ShadowToast.getTextOfLatestToast());
            list.setItemChecked(0, true);
            click(page, R.id.clean);
            assertEquals("已清理1个文件", ShadowToast.getTextOfLatestToast());
            assertFalse(new File(dir, names[i]).exists());
            assertEquals(0, list.getCount());
        }
    }

    @Test
    public void noticeSwitchFlipsIconAndSwitch() {
        click(main, R.id.tab_mine);
        ImageView notice = main.findViewById(R.id.qib_user_notice);
        // getCreatedFromResId identifies which mipmap the drawable was loaded from.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        click(main, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(RecommendSwitch.isEnabled());
        // The second click sets the flag back to true, the default.
        click(main, R.id.qib_user_notice);
        assertTrue(RecommendSwitch.isEnabled());
    }

    @Test
    public void privacyAndAgreementRowsShowTheirTexts() throws Exception {
        click(main, R.id.tab_mine);
        // Each row starts PrivacyActivity with its own type. open() passes that intent on, so the
        // extra decides which text is shown.
        Activity privacy = open(R.id.layoutPrivacy);
        assertEquals(privacy.getString(R.string.privacy_policy), text(privacy, R.id.text));
        Activity agreement = open(R.id.policy);
        assertEquals(agreement.getString(R.string.user_agreement), text(agreement, R.id.text));
    }

    @Test
    public void feedbackNeedsTextThenGoesToTheMailApp() throws Exception {
        click(main, R.id.tab_mine);
        Activity page = open(R.id.feedback);
        click(page, R.id.submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty submit only shows a toast and starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());

        ((TextView) page.findViewById(R.id.input)).setText("too slow");
        click(page, R.id.submit);
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("意见反馈", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("too slow", mail.getStringExtra(Intent.EXTRA_TEXT));
        // isFinishing() is true because the click handler calls finish() right after it starts the
        // mail intent.
        assertTrue(page.isFinishing());
    }
}
