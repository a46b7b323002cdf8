/*
 * Drives the Me tab and the screens behind it as a user would, then checks what the app shows and
 * what the backend now holds. Helpers open a screen, tap, fill dialogs and save, and each returns
 * or waits on the current fragment's view. Side effects are checked in three ways: through
 * Config.user, which holds the record the backend returned; by reading the backend over HTTP; and
 * by reading its feedback list through reflection. post changes the backend's record between
 * steps, so a refresh has something new to show or to refuse.
 */
package cn.ralrazo.qwpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.ui.main.MainActivity;
import cn.ralrazo.qwpl.ui.view.H5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import javax.imageio.ImageIO;

import stubs.server.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20–J24: the Me card and its refresh, the certification profile and its upload, feedback, about, help. */
public class MeTest extends JobTestBase {

    @Test
    public void profileCardShowsLawyerAndPullRefreshes() throws Exception {
        View me = openMe(startApp(LAWYER));
        assertTrue(shows(me, "张明 律师"));
        assertTrue(shows(me, "10"));
        assertTrue(shows(me, "所在地区: 北京"));
        assertTrue(shows(me, "所在律所: 北京明德律师事务所"));
        assertTrue(shows(me, "擅长领域: 婚姻家庭,劳动纠纷,刑事案件"));
        ImageView photo = me.findViewById(R.id.myHead);
        // idleFor moves the main looper's clock 200 ms forward so Picasso's timed batch is
        // delivered, and waitFor repeats this until the decoded image has arrived.
        waitFor(() -> {   // Picasso hands its results over in timed batches
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() == 64;   // the backend's 64px image
        });

        me.findViewById(R.id.evaluate).performClick();
        // Evaluate has no screen of its own yet; the tap only opens a dialog with the not-open
        // notice.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "此功能暂未开通"));

        // The backend's record changes behind the app's back, so the following downward pull must
        // fetch it again for the new field to appear.
        post("/api/saveCaseType1?id=" + LAWYER + "&caseid=8&caseName=" + URLEncoder.encode("合同纠纷", "UTF-8"));
        pull(me, 300);
        waitForToast("更新成功");
        assertTrue(shows(me, "擅长领域: 合同纠纷"));
    }

    @Test
    public void refreshRefusedLogsOut() throws Exception {
        View me = openMe(startApp(LAWYER));
        // Changing the password on the backend makes the refresh's login with the remembered
        // password fail; the test then expects the app to drop Config.user and show the logged-out
        // card.
        post("/api/findpwd?id=" + LAWYER + "&pwd=654321");
        pull(me, 300);
        waitForToast("密码错误");
        assertNull(Config.user);
        assertTrue(shows(me, "未登录, 点击登录"));
    }

    @Test
    public void newcomerIsMarkedUncertifiedWithHeadPlaceholderAndZeroYears() throws Exception {
        View me = openMe(startApp(NEWCOMER));                    // photo and years never filled in
        assertTrue(shows(me, "王芳 律师(未验证)"));
        assertEquals("0", ((TextView) me.findViewById(R.id.myPractice)).getText().toString());
        ImageView photo = me.findViewById(R.id.myHead);
        // getCreatedFromResId proves that the placeholder drawable was set, not an empty image
        // loaded from a URL.
        assertEquals(R.drawable.ic_head, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    /** J21 and the save's checks: each missing field is named in order until all are given, then the upload. */
    @Test
    public void certificationChecksEachFieldThenUploads() throws Exception {
        MainActivity main = startApp(NEWCOMER);
        View info = openInfo(main);

        info.findViewById(R.id.sex_ll).performClick();
        // Item 1 of the sex dialog; the stored record later reads 女, so this picks that entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        save(main, "请上传头像");

        // the avatar from the gallery, then android-crop writes the 300x300 square to the output it was given
        info.findViewById(R.id.head_portrait_ll).performClick();
        // Item 1 of the photo-source dialog is the gallery; fromGallery asserts that the app sent
        // ACTION_GET_CONTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        fromGallery(main, 640, 480);
        // After the gallery result, the next activity started for a result is the crop, which
        // names its output file in EXTRA_OUTPUT.
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] avatar = jpeg(300, 300);
        Files.write(new File(out.getPath()).toPath(), avatar);
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
        save(main, "请选择地区");

        info.findViewById(R.id.area_ll).performClick();
        // The area dialog opens on a default place; confirming it unchanged is enough to pass the
        // area check.
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        save(main, "请选择擅长类型");

        pickType(info, 0, 0);
        save(main, "请输入律师事务所");
        type(info, R.id.law_firms_ll, "贵州法达律师事务所");
        save(main, "请输入身份证号");
        type(info, R.id.id_card_ll, "520102199001010022");
        save(main, "请输入执业证号");
        // An empty practice number is refused by the input dialog itself, so the toast comes from
        // it and no save is attempted.
        type(info, R.id.practice_card_ll, "");
        assertEquals("执业证号不能为空", lastToast());
        type(info, R.id.practice_card_ll, "15201201910000003");
        save(main, "请上传执业证内页照片");

        // the practice page from the camera, which writes to the app's file and returns an Intent without data
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        info.findViewById(R.id.practice_in_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);   // the FileProvider's "pictures" path
        // The file goes into the app's external pictures directory under the URI's last segment,
        // where the app looks for it, because the camera result carries no data.
        Files.write(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), shot.getLastPathSegment()).toPath(),
                jpeg(800, 600));
        // An empty Intent mirrors the camera's real reply, so the app has to read the photo from
        // the file it named.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        save(main, "请上传执业年检照片");

        info.findViewById(R.id.practice_year_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        fromGallery(main, 800, 600);
        save(main, "请输入个人简介");
        type(info, R.id.introduce_ll, "专注婚姻家庭纠纷。");

        // All fields are now set, so the save sends the upload instead of a toast.
        main.findViewById(R.id.right_action_text).performClick();
        // Config.user is replaced by the backend's reply, and the introduction is the last field
        // given, so its arrival marks the save as done.
        waitFor(() -> "专注婚姻家庭纠纷。".equals(Config.user.introduce));
        // Config.user is the record the backend stored and returned
        assertEquals(Arrays.asList("女", "贵州省 贵阳市 南明区", "6", "婚姻家庭", "贵州法达律师事务所",
                "520102199001010022", "15201201910000003"), Arrays.asList(Config.user.sex, Config.user.city,
                Config.user.casetype_id, Config.user.good_field, Config.user.unit, Config.user.lawyer_card,
                Config.user.lawyer_num));
        // The avatar on the backend is byte-identical to the cropped file, so the app uploads the
        // crop without re-encoding it.
        assertArrayEquals(avatar, get(Config.user.url_img));
        assertTrue(Config.user.page_photo.endsWith("_page_photo.jpg"));
        assertTrue(Config.user.year_photo.endsWith("_year_photo.jpg"));
    }

    @Test
    public void caseTypesAtMostTenNoDuplicatesLongPressRemoves() throws Exception {
        MainActivity main = startApp(LAWYER);
        View info = openInfo(main);
        ViewGroup types = info.findViewById(R.id.type);
        // The lawyer starts with three case types.
        assertEquals(3, types.getChildCount());

        pickType(info, 0, 0);
        // Row (0,0) is already one of the three, so the picker refuses it and the count stays at
        // 3.
        assertEquals("已经选中，长按删除", lastToast());
        for (int i = 2; i < 6; i++) pickType(info, 0, i);
        pickType(info, 2, 0);
        pickType(info, 3, 0);
        pickType(info, 3, 1);
        // 3 start, plus 4 from the loop, plus 3 more picks, gives 10.
        assertEquals(10, types.getChildCount());
        // The eleventh pick is refused with the limit toast and adds no row.
        pickType(info, 4, 0);
        assertEquals("最多只能设置10个", lastToast());
        assertEquals(10, types.getChildCount());

        for (int i = 0; i < types.getChildCount(); i++) {
            // A long press removes the tag, so only one 刑事案件 row is expected and the count falls
            // to 9.
            if (((TextView) types.getChildAt(i)).getText().toString().equals("刑事案件")) types.getChildAt(i).performLongClick();
        }
        assertEquals(9, types.getChildCount());
        // saved without new photos: the backend keeps the old ones
        main.findViewById(R.id.right_action_text).performClick();
        waitFor(() -> Config.user.casetype_id.split(",").length == 9);
        assertEquals(new HashSet<>(Arrays.asList("6", "7", "8", "9", "10", "11", "3", "16", "17")),
                new HashSet<>(Arrays.asList(Config.user.casetype_id.split(","))));
        // No new photo was chosen, so the stored image URL stays the backend's original.
        assertEquals(backend.baseUrl() + "/img/lawyer1.png", Config.user.url_img);
    }

    @Test
    public void feedbackIsSentWithThePhone() throws Exception {
        MainActivity main = startApp(LAWYER);
        // The service phone is loaded after start, and the feedback screen shows it only if it is
        // already set when the screen opens.
        waitFor(() -> Config.SERVICE_PHONE != null);
        View feedback = openItem(main, R.id.feedback);
        assertTrue(shows(feedback, "400-800-1234"));
        EditText content = feedback.findViewById(R.id.feedback_content);
        content.setText("希望增加夜间值班");
        feedback.findViewById(R.id.submit).performClick();
        // The thank-you toast and the cleared input come at once; the backend stores the entry
        // later, hence the wait.
        assertEquals("感謝您的反馈", lastToast());
        assertEquals("", content.getText().toString());
        waitFor(() -> feedbackStored().contains(LAWYER + ": 希望增加夜间值班"));
    }

    @Test
    public void feedbackRefusesEmptyTextAndIsAnonymousLoggedOut() throws Exception {
        View feedback = openItem(startApp(null), R.id.feedback);
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请您输入宝贵的意见", lastToast());
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("界面清楚");
        feedback.findViewById(R.id.submit).performClick();
        // With no one logged in, the backend stores the entry under the anonymous id.
        waitFor(() -> feedbackStored().contains("匿名: 界面清楚"));
    }

    @Test
    public void aboutShowsVersionIntroductionAndServicePhones() throws Exception {
        MainActivity main = startApp(null);
        waitFor(() -> Config.SERVICE_PHONE != null);
        View about = openItem(main, R.id.about);
        assertTrue(shows(about, "1.0"));
        assertTrue(shows(about, "400-800-1234"));

        about.findViewById(R.id.softwareIntroduced).performClick();
        page(main, "软件介绍", "http://app.example/about.php");

        about.findViewById(R.id.contactHelp).performClick();
        // The contact dialog is a support-library AlertDialog, so it is read through ShadowDialog,
        // not ShadowAlertDialog.
        ListView phones = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, phones.getCount());
        // Position 1 is the second phone, which the dial Intent must carry as a tel: URI.
        phones.performItemClick(null, 1, 1);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-62345678", dial.getDataString());
    }

    @Test
    public void helpOpensItsThreePages() throws Exception {
        MainActivity main = startApp(null);
        View help = openItem(main, R.id.help);
        help.findViewById(R.id.productHelp).performClick();
        page(main, "使用指导与帮助", "http://app.example/help.php");
        help.findViewById(R.id.registerProtocol).performClick();
        page(main, "注册协议", "http://app.example/register_protocol.php");
        help.findViewById(R.id.serviceProtocol).performClick();
        page(main, "服务协议", "http://app.example/service_protocol.php");
    }

    // ---- as the user goes ----

    private static View openMe(MainActivity main) throws Exception {
        // idle lets the fragment transaction commit before current reads the container.
        main.findViewById(R.id.nav_me).performClick();
        idle();
        return current(main).getView();
    }

    private static View openItem(MainActivity main, int item) throws Exception {
        openMe(main).findViewById(item).performClick();
        idle();
        return current(main).getView();
    }

    private static View openInfo(MainActivity main) throws Exception {
        return openItem(main, R.id.me_info);
    }

    /**
     * The save's checks toast at once, so the latest toast can be read without waiting; this only
     * works while a check fails.
     */
    private static void save(MainActivity main, String expected) {
        main.findViewById(R.id.right_action_text).performClick();
        assertEquals(expected, lastToast());
    }

    private static void confirm(AlertDialog dialog) throws Exception {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps a row, types into its input dialog and confirms. */
    private static void type(View info, int row, String text) throws Exception {
        info.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // find searches depth-first from the root, so get(0) is the first EditText in view order.
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(text);
        confirm(dialog);
    }

    /** Opens the case-type picker, turns its wheels to these rows and confirms. */
    private static void pickType(View info, int first, int second) throws Exception {
        // The earlier dialog is kept so the wait can tell when the picker's new dialog has
        // appeared, since it may open only after a reply.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        info.findViewById(R.id.type_ll).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(first);
        // NumberPicker.setValue does not call the change listener, so it is called by hand;
        // whatever the app does on a first-wheel change then runs before the second wheel is set.
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, first);
        wheels.get(1).setValue(second);
        confirm(picker);
    }

    /** The gallery hands back a picture made here. */
    private static void fromGallery(MainActivity main, int width, int height) throws Exception {
        // A real file lets the app open the returned file URI as the gallery's picture.
        File picture = File.createTempFile("gallery", ".jpg");
        Files.write(picture.toPath(), jpeg(width, height));
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The started page is H5Activity showing this title and loading this URL. */
    private static void page(MainActivity main, String title, String url) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The H5Activity is built from the captured Intent, because Robolectric only records
        // started activities and never launches them.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertTrue(shows(h5.findViewById(R.id.main_title), title));
        assertEquals(url, shadowOf((WebView) h5.findViewById(R.id.h5)).getLastLoadedUrl());
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The root itself is checked first, so a root of the wanted type comes before its
        // children.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    // ---- the backend ----

    private static byte[] jpeg(int width, int height) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Green rises along x and blue along y, giving real image data; e.g. width 300, x 150
        // gives 150*255/300 = 127, shifted into the green byte, and the shift binds before the |.
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) img.setRGB(x, y, x * 255 / width << 8 | y * 255 / height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    private static byte[] get(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    /** Changes the backend's record through its own API. */
    private static void post(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        String reply = new String(read(c.getInputStream()), "UTF-8");
        // The reply is the failure message, so a refused change shows the backend's answer.
        assertTrue(reply, reply.contains("\"status\":200"));
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Stops at -1, the end of the stream; try-with-resources closes the stream even when a
            // read fails.
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** The feedback the backend has taken, as "id: content". */
    @SuppressWarnings("unchecked")
    private static List<String> feedbackStored() throws Exception {
        // The list is a private field of the backend, reached through reflection.
        Field f = BackendServer.class.getDeclaredField("feedback");
        f.setAccessible(true);
        // The copy is made while holding the backend's monitor, so the caller iterates a snapshot
        // rather than the live list.
        synchronized (backend) {
            return new ArrayList<>((List<String>) f.get(backend));
        }
    }
}
