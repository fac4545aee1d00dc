/*
 * Walks a tree of ag elements and writes each one through the handler that context.do__4 returns
 * for it, recursing depth-first into any element that is an n. write brackets the walk: it opens
 * with context.int_().if__2(NAME), and after the tree it calls context.if__2().do__6() and then
 * context.int_().if__3(). read goes the other way: when the current name matches NAME, it looks up
 * a ShapeBase through context.do__5 and returns that shape's element.
 */
package com.aspose.slides.pbdb106a0.p43baa676.pbdb106a0.pbdb106a0;

import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.n;

public class ApsWriter{
    private Context context;

    /**
     * read compares the current name against this value, and write passes it to the opening call.
     */
    public static final String NAME = "Aps";

    public ApsWriter(Context oContext){
        context = oContext;
    }

    /**
     * Returns null in three cases: the name from context.new_().do__2() differs from NAME,
     * context.new_().for_() returns false, or context.do__5 finds no ShapeBase for that name.
     */
    public ag read() {
        ag oResult = null;

        if (StringExtensions.new__3(context.new_().do__2().getName(), NAME)) {
            if (context.new_().for_()) {
                ShapeBase oShape =
                        context.do__5(context.new_().do__2().getName());

                if (oShape !=null)
                    oResult = oShape.getElement();
            }
        }

        return oResult;
    }

    /**
     * The opening call with NAME must come before the tree is written, and context.if__2().do__6()
     * runs before the closing context.int_().if__3().
     */
    public void write(ag oElement) {
        context.int_().if__2(NAME);

        writeElement(oElement);

        context.if__2().do__6();
        context.int_().if__3();
    }

    /**
     * The closing context.int_().do__3() runs only after all children have been written, so a
     * parent's closing call follows every call made for its children.
     */
    public void writeElement(ag oElement) {
        context.do__4(oElement).write(oElement);

        // The null check after Operators.as lets elements that are not an n skip the child loop.
        n someGroup = (n)Operators.as(oElement, new n[]{}.getClass().getComponentType());

        if (someGroup !=null)
            writeChildren(someGroup);

        context.int_().do__3();
    }

    private void writeChildren(n oGroup) {
        // Children are visited in index order from 0 to byte_() - 1, and a group whose count is 0
        // adds nothing.
        for (int i = 0; i < oGroup.byte_(); i++)
            writeElement(oGroup.do__8(i));
    }
}
