/*
 * Writes a PDF named action as an /A dictionary with /S /Named and /N set to the name behind a
 * slash, so "NextPage" becomes /NextPage. The static methods give the five names in use: next,
 * previous, first and last page, and go back.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.pbdb106a0;

import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.ba;

public class e
    extends f {
    private final String name;

    public e(String name) {
        this.name = name;
    }

    public void do__3(ba writer) {
        writer.do__3("/A");
        writer.case_();
        writer.for__2("/Type", "/Action");
        writer.for__2("/S", "/Named");
        writer.for__2("/N", StringExtensions.do__53(new String[] { "/", name }));
        writer.char_();
    }

    public static e do__5() {
        return new e("NextPage");
    }

    public static e if__2() {
        return new e("PrevPage");
    }

    public static e for_() {
        return new e("FirstPage");
    }

    public static e int_() {
        return new e("LastPage");
    }

    public static e new_() {
        return new e("GoBack");
    }
}
