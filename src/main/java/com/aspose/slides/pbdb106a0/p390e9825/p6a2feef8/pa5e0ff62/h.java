/*
 * Holds a PDF form XObject: a content stream plus its bounding box and an optional matrix. if__6
 * writes /Type, /Subtype, /FormType 1 and /BBox, adds /Matrix only when a transform is set, then
 * writes the resources. do__3 writes the content bytes before handing on to the base class, so
 * do__13 must be called before it.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.pa5e0ff62;

import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.bb;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.q;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.y;
import com.aspose.slides.pbdb106a0.pa2137a2a.l;

public class h extends bb {
    private MemoryStream content;
    /**
     * bbox keeps this same instance: do__11 hands it to value.int__4 rather than replacing the
     * reference.
     */
    private RectangleF bbox = RectangleF.do__2.this_();
    private l transform;

    public h(q reader) {
        super(reader);
    }

    public void if__6(y resources) {
        super.if__6(resources);
        resources.for__2("/Type", "/XObject");
        resources.for__2("/Subtype", "/Form");
        resources.do__17("/FormType", 1);
        resources.do__15("/BBox", bbox.this_());
        if (transform != null)
            resources.do__19("/Matrix", transform);
        for_.case_().do__2(resources, "/Resources");
    }

    public void do__3(y dictionary) {
        do__5(content.else_(), 0, (int)content.for_());
        super.do__3(dictionary);
    }

    public RectangleF new_() {
        return bbox;
    }

    public void do__11(RectangleF value) {
        value.int__4(bbox);
    }

    public l try_() {
        return transform;
    }

    public void do__12(l value) {
        transform = value;
    }

    public MemoryStream break_() {
        return content;
    }

    public void do__13(MemoryStream value) {
        content = value;
    }
}
