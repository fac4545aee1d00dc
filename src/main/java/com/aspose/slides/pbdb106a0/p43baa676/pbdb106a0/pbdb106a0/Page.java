/*
 * Writes an ai element under the name "Page" as Width and Height, taken from do__9().if__3() and
 * do__9().for__2(), plus PaperTray. read needs both Width and Height and returns null if either is
 * missing. PaperTray is optional and decides which of two ai constructors is used.
 */
package com.aspose.slides.pbdb106a0.p43baa676.pbdb106a0.pbdb106a0;

import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.ai;

public class Page extends ShapeBase{
    public Page(Context oContext) { super(oContext); }

    protected String elementName(){ return "Page"; }

    public boolean accepts(ag oElement) {
        return (oElement instanceof ai);
    }

    public void write(ag oElement) {
        ai oPage = (ai)Operators.as(oElement,
                new ai[]{}.getClass().getComponentType());

        new_().int_().do__2(this.elementName());

        new_().int_().do__21("Width", oPage.do__9().if__3());
        new_().int_().do__21("Height", oPage.do__9().for__2());
        new_().int_().if__4("PaperTray", oPage.case_());
    }

    protected ag read() {
         float Width = 0;
         float Height = 0;

         float[] aWidth = {Width};
         float[] aHeight = {Height};

        // Height is read only if Width was found.
        boolean aGood = new_().new_().do__3("Width", aWidth)
                && new_().new_().do__3("Height", aHeight);

        Width = aWidth[0];
        Height = aHeight[0];

        if (!aGood) return null;

        // If PaperTray is present, ai gets a SizeF plus the tray. For example, Width 100, Height
        // 200 and PaperTray 2 give new ai(new SizeF(100, 200), 2). If PaperTray is absent, the
        // two-float constructor new ai(100, 200) is used.
        int[] nPaperTray = {0};
        boolean bPaperTray =
                new_().new_().do__5("PaperTray", nPaperTray);

        int PaperTray = nPaperTray[0];
        if (bPaperTray)
            return new ai(new SizeF(Width, Height), PaperTray);
        else
            return new ai(Width, Height);
    }
}
