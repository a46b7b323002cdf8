/*
 * Robolectric tests of the account screens: login, registration, password reset, WeChat login and
 * binding, and logout. Each test builds an activity, fills its EditTexts with setText, clicks a
 * button, then either reads the last toast at once, for checks made before any request, or waits
 * for a toast or for Config.user, for answers from the backend stub. follow() turns the intent an
 * activity started into the next live activity, so screens chain as in the app. sendCode must come
 * before a successful submit, because the real code is read from the backend only after it was
 * sent.
 */
package cn.ralrazo.qwpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.ui.account.AccountActivity;
import cn.ralrazo.qwpl.ui.account.LoginActivity;
import cn.ralrazo.qwpl.ui.main.MainActivity;
import cn.ralrazo.qwpl.ui.view.SelectCaseTypeDialog;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J04 login, J05 register, J06 find password, J07 WeChat login, J08/J09 WeChat binding, J10 logout; their rules. */
public class AccountTest extends JobTestBase {
    /**
     * A phone not yet registered: a code can be sent to it and registration with it succeeds,
     * while sending a code to LAWYER is refused as already registered.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void loginFromMeTileRemembersAccountAndFinishes() throws Exception {
        // With null nobody is logged in, so the Me screen's info tile leads to LoginActivity, as
        // follow asserts.
        MainActivity main = startApp(null);
        main.findViewById(R.id.nav_me).performClick();
        idle();
        main.findViewById(R.id.me_info).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        // Ticking remember_password is what makes the login store the phone and password in the
        // "account" preferences checked below.
        login.findViewById(R.id.remember_password).performClick();
        login(login, LAWYER, PASSWORD);
        // Login answers asynchronously, so toast, finish and preferences are checked only once
        // Config.user is set.
        waitFor(() -> Config.user != null);
        assertEquals("登录成功", lastToast());
        assertEquals("张明", Config.user.lawyer_name);
        assertTrue(login.isFinishing());
        assertEquals(LAWYER, SPUtils.getInstance("account").getString("username"));
        assertEquals(PASSWORD, SPUtils.getInstance("account").getString("password"));
    }

    @Test
    public void loginRefusesBadPhoneShortAndWrongPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A 7-digit phone and a 5-character password are refused at once, since lastToast is read
        // with no wait; only the well-formed wrong password reaches the backend and needs
        // waitForToast.
        login(login, "1380000", PASSWORD);
        assertEquals("请输入正确的手机号码", lastToast());
        login(login, LAWYER, "12345");
        assertEquals("请输入6位数以上的密码", lastToast());
        login(login, LAWYER, "654321");
        waitForToast("密码错误");
        assertNull(Config.user);
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberedAccountFillsFormAndUncheckedLoginForgetsIt() throws Exception {
        // Seeds the preferences as a previous remembered login would have left them.
        SPUtils.getInstance("account").put("username", LAWYER);
        SPUtils.getInstance("account").put("password", PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The restored phone is shown grouped 3-4-4 with spaces.
        assertEquals("138 0000 0001", text(login, R.id.login_username));
        assertEquals(PASSWORD, text(login, R.id.login_password));
        // This login leaves remember_password as it was, and afterwards the stored username is
        // empty.
        login.findViewById(R.id.login).performClick();
        waitFor(() -> Config.user != null);
        assertEquals("", SPUtils.getInstance("account").getString("username"));
    }

    @Test
    public void registerThroughAgreementSmsAndCaseTypes() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Registering first shows the agreement dialog; only its positive button leads on to
        // AccountActivity.
        login.findViewById(R.id.register).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(agreement).getMessage().toString().startsWith("律师入驻协议"));
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AccountActivity account = follow(login, AccountActivity.class);
        assertEquals("律师注册", text(account, R.id.account_bar_title));

        sendCode(account, NEW_PHONE);
        // After sending, the button shows a countdown: one or more digits followed by "s".
        assertTrue(text(account, R.id.send_verification_code).matches("\\d+s"));
        // The code is read from the backend stub, so verification passes.
        submit(account, NEW_PHONE, backend.smsCode(NEW_PHONE), "abcdef", "abcdef");
        SelectCaseTypeDialog dialog = AutoLoginTest.caseTypeDialog();
        // Picks the first "劳动纠纷" row; the later login shows its id, "7", saved as the account's
        // only case type.
        AutoLoginTest.pick(dialog, "劳动纠纷", 0);
        dialog.findViewById(R.id.selected).performClick();
        waitForToast("设置成功, 请登录");
        assertTrue(account.isFinishing());

        // A fresh login screen proves the new phone and password work.
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), NEW_PHONE, "abcdef");
        waitFor(() -> Config.user != null);
        assertEquals("7", Config.user.casetype_id);
    }

    @Test
    public void registerChecksWrongCodeAndTakenPhone() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Each submit breaks one rule, in order: a 7-digit phone, a 3-digit code ("1234" passes),
        // a 5-character password, then a confirmation that differs; every refusal is a toast shown
        // at once.
        submit(account, "1390000", "1234", "abcdef", "abcdef");
        assertEquals("请输入正确的手机号码", lastToast());
        submit(account, NEW_PHONE, "123", "abcdef", "abcdef");
        assertEquals("请输入正确的验证码", lastToast());
        submit(account, NEW_PHONE, "1234", "abcde", "abcde");
        assertEquals("请设置6位数以上的密码", lastToast());
        submit(account, NEW_PHONE, "1234", "abcdef", "abcdeg");
        assertEquals("两次填写的密码不一致", lastToast());

        // Sending a code to a registered phone is refused by the backend, and the phone field
        // stays editable.
        setText(account, R.id.register_phone, LAWYER);
        account.findViewById(R.id.send_verification_code).performClick();
        waitForToast("该手机号已注册");
        assertTrue(account.findViewById(R.id.register_phone).isEnabled());

        sendCode(account, NEW_PHONE);
        submit(account, NEW_PHONE, "0000", "abcdef", "abcdef");     // codes sent are 1000..9999
        // The code is well-formed, so it reaches the backend, which rejects it; the screen stays
        // open.
        waitForToast("验证码不正确");
        assertFalse(account.isFinishing());
    }

    @Test
    public void forgetPasswordResetsItThroughSms() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone is typed on the login screen before forget_password opens AccountActivity in
        // its reset mode.
        setText(login, R.id.login_username, LAWYER);
        login.findViewById(R.id.forget_password).performClick();
        AccountActivity account = follow(login, AccountActivity.class);
        assertEquals("找回密码", text(account, R.id.account_bar_title));

        sendCode(account, LAWYER);
        submit(account, LAWYER, backend.smsCode(LAWYER), "654321", "654321");
        waitForToast("修改成功, 请登录");
        assertTrue(account.isFinishing());

        // The original login screen is reused; the password it refused in another test now logs
        // in.
        login(login, LAWYER, "654321");
        waitFor(() -> Config.user != null);
    }

    @Test
    public void wechatButtonSendsAuthAndCloses() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen finishes as soon as WeChat login is tapped; no answer is awaited.
        login.findViewById(R.id.wechat_login).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginWithBindWxExtraBindsAndFinishes() throws Exception {
        // With the "bindWx" extra a successful login also binds that id, ending with "绑定成功" and a
        // finished screen.
        Intent intent = new Intent().putExtra("bindWx", "wx-union-1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login(login, LAWYER, PASSWORD);
        waitForToast("绑定成功");
        assertEquals(LAWYER, Config.user.phone);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerAndBindWxShowsWeChatProfile() throws Exception {
        // CONTENT_KEY selects the WeChat-binding mode; the nickname and image extras fill its
        // header, and the image URL points at the backend stub.
        Intent intent = new Intent().putExtra(AccountActivity.CONTENT_KEY, AccountActivity.FRAG_WXCHAT_CONTETN)
                .putExtra("unionid", "wx-union-2").putExtra("nickname", "微信用户")
                .putExtra("headimgurl", backend.baseUrl() + "/img/lawyer1.png");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        assertEquals("微信绑定", text(account, R.id.account_bar_title));
        assertTrue(shows(account.findViewById(R.id.nameWx), "微信用户"));
        assertEquals(View.VISIBLE, account.findViewById(R.id.iconWx).getVisibility());

        // Binding still needs a verified SMS code for a new phone.
        sendCode(account, NEW_PHONE);
        submit(account, NEW_PHONE, backend.smsCode(NEW_PHONE), "abcdef", "abcdef");
        waitForToast("绑定成功");
        assertTrue(account.isFinishing());
    }

    @Test
    public void logoutFromMeClearsUserAndStopsPush() throws Exception {
        // Starting as LAWYER means the Me screen shows the logout button.
        MainActivity main = startApp(LAWYER);
        main.findViewById(R.id.nav_me).performClick();
        idle();
        // Logout is checked right after the click, with no wait: toast, cleared user, stopped push
        // and hidden button.
        main.findViewById(R.id.logout).performClick();
        assertEquals("退出成功", lastToast());
        assertNull(Config.user);
        assertTrue(JPushInterface.isPushStopped(main));
        assertEquals(View.GONE, main.findViewById(R.id.logout).getVisibility());
    }

    /**
     * Robolectric records started intents instead of launching them; this takes the next one,
     * asserts its target class and builds that activity from the same intent, so its extras carry
     * over. If nothing was started, next is null and this throws.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * Only fills and clicks; callers wait for the result themselves.
     */
    private static void login(LoginActivity login, String phone, String pwd) {
        setText(login, R.id.login_username, phone);
        setText(login, R.id.login_password, pwd);
        login.findViewById(R.id.login).performClick();
    }

    /** Asks for a code and waits for the countdown to begin. */
    private static void sendCode(AccountActivity account, String phone) throws Exception {
        setText(account, R.id.register_phone, phone);
        View send = account.findViewById(R.id.send_verification_code);
        send.performClick();
        // Ready once the button is disabled for its countdown and the backend holds a code for
        // this phone, so smsCode can then be read.
        waitFor(() -> !send.isEnabled() && backend.smsCode(phone) != null);
    }

    /**
     * Overwrites all four fields each time, so calls do not depend on earlier input, and taps sure
     * without waiting.
     */
    private static void submit(AccountActivity account, String phone, String code, String pwd, String pwd2) {
        setText(account, R.id.register_phone, phone);
        setText(account, R.id.verification_code, code);
        setText(account, R.id.password, pwd);
        setText(account, R.id.confirm_password, pwd2);
        account.findViewById(R.id.sure).performClick();
    }

    private static void setText(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
