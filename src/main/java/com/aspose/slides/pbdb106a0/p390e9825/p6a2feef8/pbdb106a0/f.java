/*
 * Base for actions that write themselves into a PDF writer; do__2 turns an aa action into one, and
 * do__4 makes a d from a name.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.pbdb106a0;

import com.aspose.slides.pbdb106a0.p390e9825.aa;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.ba;

public abstract class f {
    public abstract void do__3(ba writer);

    public static f do__2(aa action) {
        // When int_() is 0, if__2 picks c or d, both built from for_(); otherwise new_() picks the
        // kind.
        if (action.int_() == 0) {
            return action.if__2() ? (f)new c(action.for_()) : (f)new d(action.for_());
        } else {
            switch (action.new_()) {
                case 0:
                    return new c(action.for_());
                case 1:
                    return e.do__5();
                case 2:
                    return e.if__2();
                case 3:
                    return e.for_();
                case 4:
                // Codes 4 and 6 both map to the last-page action.
                case 6:
                    return e.int_();
                case 5:
                    return e.new_();
                case 7:
                    // try_() is shifted up by one, so 0 gives a_2(1).
                    return new a_2(action.try_() + 1);
                default:
                    // Unknown codes give null, which callers must check for.
                    return null;
            }
        }
    }

    public static f do__4(String name) {
        return new d(name);
    }
}
