/*
 * Fills and clears LoginActivity's @BindView fields. ButterKnife.bind in LoginActivity.onCreate
 * builds this with the activity's content view as source, and the constructor looks up each id
 * there and assigns the view to the matching target field. unbind nulls the same seven fields and
 * drops the target, so a second call throws IllegalStateException.
 */
package cn.ralrazo.qwpl.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not of the given class. The quoted field
    // description names the culprit in that error.
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'mUsername'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPassword'", EditText.class);
    target.mRememberPassword = Utils.findRequiredViewAsType(source, R.id.remember_password, "field 'mRememberPassword'", CheckBox.class);
    target.mForgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLogin'", Button.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", Button.class);
    target.mWechatLogin = Utils.findRequiredViewAsType(source, R.id.wechat_login, "field 'mWechatLogin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUsername = null;
    target.mPassword = null;
    target.mRememberPassword = null;
    target.mForgetPassword = null;
    target.mLogin = null;
    target.mRegister = null;
    target.mWechatLogin = null;

    // Clearing target releases the activity and makes a repeated unbind fail the check above.
    this.target = null;
  }
}
