/*
 * Writes and reads a k element under the name "Canvas" with three optional properties:
 * RenderTransform, Clip and Hyperlink. write emits the element name first, then each property only
 * when its getter returns non-null. read builds a fresh k and sets each property only when the
 * reader reports that key present. Because every property is optional, read never returns null,
 * unlike Glyphs or Image.
 */
package com.aspose.slides.pbdb106a0.p43baa676.pbdb106a0.pbdb106a0;

import com.aspose.ms.lang.Operators;
import com.aspose.slides.pbdb106a0.p390e9825.aa;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.al;
import com.aspose.slides.pbdb106a0.p390e9825.k;
import com.aspose.slides.pbdb106a0.pa2137a2a.l;

public class Canvas extends ShapeBase {
    public Canvas(Context oContext) { super(oContext); }

    protected String elementName() { return "Canvas"; }

    public boolean accepts(ag oElement) {
        return oElement instanceof k;
    }

    public void write(ag oElement) {
        k oCanvas = (k)Operators.as(oElement, new k[]{}.getClass().getComponentType());

        // The element name goes out before any property, so the properties follow it in the
        // output.
        new_().int_().do__2(this.elementName());

        if (oCanvas.do__2() != null)
            new_().int_().if__6("RenderTransform",
                    oCanvas.do__2());

        if (oCanvas.if__2() != null)
            new_().int_().do__8("Clip", oCanvas.if__2());

        if(oCanvas.for_() !=null)
            new_().int_().do__12("Hyperlink",
                    oCanvas.for_());
    }

    /**
     * A property left out by write because its getter was null has no key here, so the new k keeps
     * that property unset.
     */
    protected ag read() {
        k oCanvas = new k();

        l[] RenderTransform = {null};
        if (new_().new_().do__9("RenderTransform", RenderTransform)) {
            oCanvas.do__9(RenderTransform[0]);
        }

        al[] Clip = {null};
        if (new_().new_().do__20("Clip", Clip))
            oCanvas.do__10(Clip[0]);

        aa[] link = {null};
        if(new_().new_().do__17("Hyperlink", link))
            oCanvas.do__11(link[0]);

        return oCanvas;
    }
}
