/*
 * Binds AccountActivity's annotated view fields by finding each id in the source view and casting
 * it to the field's type. Utils.findRequiredViewAsType throws when an id is missing or has the
 * wrong type, and the message names the field. unbind nulls the same fields and drops the target.
 * Every @BindView field in the activity needs a matching lookup here and a matching reset in
 * unbind.
 */
package cn.ralrazo.qwpl.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralrazo.qwpl.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected and rejected with
   * IllegalStateException.
   */
  protected T target;

  @UiThread
  public AccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.account_left_action, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.account_bar_title, "field 'mTitle'", TextView.class);
    target.mRegisterPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mRegisterPhone'", EditText.class);
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCode'", EditText.class);
    target.mSentVerificationCode = Utils.findRequiredViewAsType(source, R.id.send_verification_code, "field 'mSentVerificationCode'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPassword'", EditText.class);
    target.mSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'mSure'", Button.class);
    target.mIconWx = Utils.findRequiredViewAsType(source, R.id.iconWx, "field 'mIconWx'", ImageView.class);
    target.mNameWx = Utils.findRequiredViewAsType(source, R.id.nameWx, "field 'mNameWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields are cleared on the bound activity before this.target is
    // dropped at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mRegisterPhone = null;
    target.mVerificationCode = null;
    target.mSentVerificationCode = null;
    target.mPassword = null;
    target.mConfirmPassword = null;
    target.mSure = null;
    target.mIconWx = null;
    target.mNameWx = null;

    this.target = null;
  }
}
