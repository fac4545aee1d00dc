/*
 * Writes and reads an ad element under the name "Image". write passes oImage.int_() to
 * new_().if__2().do__2 and stores the returned int as ResourceId. read passes ResourceId to
 * new_().if__2().do__3 to get the byte[] for the constructor. Origin, Size and ResourceId are
 * required. Crop and ChromaKey go into the constructor as optional values, and Hyperlink is set
 * after construction.
 */
package com.aspose.slides.pbdb106a0.p43baa676.pbdb106a0.pbdb106a0;

import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.pbdb106a0.p390e9825.aa;
import com.aspose.slides.pbdb106a0.p390e9825.ad;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.pa5e0ff62.o;
import com.aspose.slides.pbdb106a0.pa5e0ff62.x;

public class Image extends ShapeBase {
    public Image(Context oContext) { super(oContext); }

    protected String elementName(){ return "Image"; }

    public boolean accepts(ag oElement) {
        return (oElement instanceof ad);
    }
    public void write(ag oElement) {
        ad oImage = (ad)Operators.as(oElement, new ad[]{}.getClass().getComponentType());
        new_().int_().do__2(this.elementName());
        // The id written is the value returned here; read resolves it back to data through
        // new_().if__2().do__3.
        int newResId = new_().if__2().do__2(oImage.int_());
        new_().int_().if__4("ResourceId", newResId);
        new_().int_().do__14("Origin", oImage.do__10().int__2());
        new_().int_().do__15("Size", oImage.if__5().byte_());
        if(oImage.byte_() !=null)
            new_().int_().do__12("Hyperlink", oImage.byte_());
        if(oImage.try_() !=null)
            new_().int_().do__7("Crop", oImage.try_());
        if (oImage.case_() != null)
            new_().int_().do__6("ChromaKey",
                    oImage.case_());
    }

    protected ag read() {
        PointF Origin = new PointF();
        SizeF Size = new SizeF();
        int ResourceId = 0;

        PointF[] aOrigin = {Origin};
        SizeF[] aSize = {Size};
        int[] aResourceId = {ResourceId};

        // The && chain short-circuits: if Origin is missing, Size and ResourceId are never looked
        // up and read returns null.
        boolean aGood = new_().new_().do__12("Origin", aOrigin)
                && new_().new_().do__13("Size", aSize)
                && new_().new_().do__5("ResourceId", aResourceId);

        aOrigin[0].do__7(Origin);
        aSize[0].if__5(Size);
        ResourceId = aResourceId[0];

        if (!aGood) return null;

        x Crop = null;
        o ChromaKey = null;

        x[] aCrop = {Crop};
        // The results of the Crop and ChromaKey reads are not checked, so the constructor receives
        // whatever the arrays hold, which is null unless the reader set them.
        new_().new_().do__18("Crop", aCrop);
        Crop = aCrop[0];

        o[] aChromaKey = {ChromaKey};
        new_().new_().do__19("ChromaKey", aChromaKey);
        ChromaKey = aChromaKey[0];

        // Data is fetched only after all three required keys were found, using the ResourceId just
        // read.
        byte[] Data = new_().if__2().do__3(ResourceId);
        ad oImage = new ad(
                Origin.int__2(),
                Size.byte_(),
                Data,
                Crop,
                ChromaKey);

        aa[] link = {null};
        if(new_().new_().do__17("Hyperlink", link))
            oImage.do__15(link[0]);

        return oImage;
    }
}
