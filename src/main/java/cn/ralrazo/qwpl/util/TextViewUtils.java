/*
 * Sets a TextView's text from content, falling back to defaultStr; a null view, or two null
 * strings, leaves the view unchanged.
 */
package cn.ralrazo.qwpl.util;

import android.widget.TextView;

public class TextViewUtils {

    public static void setText(TextView textView, String content, String defaultStr) {
        if (textView == null)
            return;
        if (content != null)
            textView.setText(content);
        else {
            if (defaultStr != null)
                textView.setText(defaultStr);
        }
    }
}
