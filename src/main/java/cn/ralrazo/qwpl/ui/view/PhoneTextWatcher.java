package cn.ralrazo.qwpl.ui.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Spaces a phone number as it is typed: "138 0000 0000". Readers strip the spaces again.
 */
public class PhoneTextWatcher implements TextWatcher {

    private EditText mEditText;

    public PhoneTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String digits = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String spaced = sb.toString();
        if (spaced.equals(text)) {
            return;    // also ends the call that the replace below makes
        }
        // Keep the cursor behind the same number of digits.
        int end = Selection.getSelectionEnd(s);
        int n = end < 0 ? digits.length() : text.substring(0, end).replace(" ", "").length();
        s.replace(0, s.length(), spaced);
        mEditText.setSelection(n + (n > 3 ? 1 : 0) + (n > 7 ? 1 : 0));
    }
}
