/*
 * Formats a date as "M-d HH:mm" in the China locale and then drops that text into a caller-given
 * pattern with one %s.
 */
package com.jalmelio.JalmeLioShop.tool;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Refresh-header time: "M-d HH:mm" put into the given format, e.g. "更新于 %s". */
public class DynamicTimeFormat extends SimpleDateFormat {
    private final String mFormat;

    public DynamicTimeFormat(String format) {
        super("M-d HH:mm", Locale.CHINA);
        this.mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        // With pattern "更新于 %s" and a time of 5 March 14:07 the result appended is "更新于 3-5
        // 14:07"; the inner text goes to a fresh buffer so only the wrapped form lands in
        // toAppendTo.
        return toAppendTo.append(String.format(mFormat, super.format(date, new StringBuffer(), pos)));
    }
}
