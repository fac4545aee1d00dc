/*
 * Writes an ah element under the name "OutlineItem" with Title, Level and Origin, and reads it
 * back requiring all three. The reads are chained with &&, so the first missing key ends the
 * lookups and read returns null.
 */
package com.aspose.slides.pbdb106a0.p43baa676.pbdb106a0.pbdb106a0;

import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.ah;

public class OutlineItem extends ShapeBase {
    public OutlineItem(Context oContext) { super(oContext); }

    protected String elementName(){ return "OutlineItem"; }

    public boolean accepts(ag oElement) {
        return (oElement instanceof ah);
    }

    public void write(ag oElement) {
        ah oItem =
        (ah)Operators.as(oElement, new ah[]{}.getClass().getComponentType());

        new_().int_().do__2(this.elementName());

        new_().int_().if__5("Title", oItem.for_());
        new_().int_().if__4("Level", oItem.if__4());
        new_().int_().do__14("Origin", oItem.do__5().int__2());
    }

    protected ag read() {
        String Title = null;
        PointF Origin = new PointF();
        int Level = 0;

        String[] aTitle = {Title};
        PointF[] aOrigin = {Origin};
        int[] aLevel = {Level};

        // Keys are looked up in the order Title, Origin, Level. For example, if Origin is absent,
        // Level is never read and the method returns null.
        boolean aGood = new_().new_().do__11("Title", aTitle)
                && new_().new_().do__12("Origin", aOrigin)
                && new_().new_().do__5("Level", aLevel);

        Title = aTitle[0];
        aOrigin[0].do__7(Origin);
        Level = aLevel[0];

        if (!aGood) return null;

        // The constructor takes Origin, Level and Title in that order, not the order in which they
        // were read.
        return new ah(Origin.int__2(), Level, Title);
    }
}
