// Stand-in for the DialogX iOS style, written from the app's calls: hands on to DialogX's own MaterialStyle.
package com.ex.dialogxiosstyle;

import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.style.MaterialStyle;

public class IOSStyle {
    public static DialogXStyle style() {
        return MaterialStyle.style();
    }
}
