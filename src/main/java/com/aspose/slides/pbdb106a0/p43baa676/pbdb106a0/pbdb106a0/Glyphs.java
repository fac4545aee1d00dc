/*
 * Writes and reads a q element under the name "Glyphs". write always emits Color, OutlineColor,
 * CharSpace, Font, Origin, Text and Size, and adds RenderTransform, Clip and Hyperlink only when
 * they are non-null. read requires all seven always-written keys. The q is built only if all of
 * them are found, and the optional properties are applied afterwards. Origin and Size are
 * converted with int__2() and byte_(), both when written and when passed to the constructor.
 */
package com.aspose.slides.pbdb106a0.p43baa676.pbdb106a0.pbdb106a0;

import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.pbdb106a0.p390e9825.aa;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.al;
import com.aspose.slides.pbdb106a0.p390e9825.q;
import com.aspose.slides.pbdb106a0.pa2137a2a.e;
import com.aspose.slides.pbdb106a0.pa2137a2a.f;
import com.aspose.slides.pbdb106a0.pa2137a2a.l;

public class Glyphs extends ShapeBase {
    public Glyphs(Context oContext) { super(oContext); }

    protected String elementName(){ return "Glyphs"; }

    public boolean accepts(ag oElement) {
        return (oElement instanceof q);
    }

    public void write(ag oElement) {
        q oGlyphs = (q)Operators.as(oElement, new q[]{}.getClass().getComponentType());

        new_().int_().do__2(elementName());

        new_().int_().do__23("Color", oGlyphs.int_());

        new_().int_().do__23("OutlineColor", oGlyphs.try_());

        new_().int_().do__21("CharSpace", oGlyphs.catch_());

        if (oGlyphs.do__2() !=null)
            new_().int_().if__6("RenderTransform", oGlyphs.do__2());

        new_().int_().do__17("Font", oGlyphs.for_());
        new_().int_().do__14("Origin", oGlyphs.case_().int__2());
        new_().int_().do__18("Text", oGlyphs.char_());
        new_().int_().do__15("Size", oGlyphs.goto_().byte_());

        if (oGlyphs.if__2() != null)
            new_().int_().do__8("Clip", oGlyphs.if__2());

        if(oGlyphs.break_() !=null)
            new_().int_().do__12("Hyperlink", oGlyphs.break_());
    }

    protected ag read() {
        // The locals start as null, zero or empty objects. Each is wrapped in a one-element array
        // so the reader can hand back a value for it.
        f Font = null;
        e Color = null;
        e OutlineColor = null;
        PointF Origin = new PointF();
        String Text = null;
        SizeF Size = new SizeF();
        float CharSpace = 0;

        f[] aFont = {Font};
        e[] aColor = {Color};
        e[] aOutlineColor = {OutlineColor};
        PointF[] aOrigin = {Origin};
        String[] aText = {Text};
        SizeF[] aSize = {Size};
        float[] aCharSpace = {CharSpace};

        // The && chain short-circuits. If Font is missing, for example, none of the other six keys
        // is read and aGood is false.
        boolean aGood = new_().new_().do__23("Font", aFont)
                && new_().new_().do__10("Color", aColor)
                && new_().new_().do__10("OutlineColor", aOutlineColor)
                && new_().new_().do__12("Origin", aOrigin)
                && new_().new_().if__3("Text", aText)
                && new_().new_().do__13("Size", aSize)
                && new_().new_().do__3("CharSpace", aCharSpace);

        // Values are copied out before aGood is checked. On failure they hold only what was read
        // up to the first missing key, and the return null below discards them.
        Font = aFont[0];
        Color = aColor[0];
        OutlineColor = aOutlineColor[0];
        // Origin and Size are updated through do__7 and if__5 calls on the array entries rather
        // than by assignment. These locals are what the constructor receives.
        aOrigin[0].do__7(Origin);
        Text = aText[0];
        aSize[0].if__5(Size);
        CharSpace = aCharSpace[0];

        if (!aGood) return null;

        // The constructor takes Font, Color, OutlineColor, Origin, Text, Size and CharSpace in
        // that order, which is not the order the keys were written.
        q oGlyphs =
        new q(Font,
        Color,
        OutlineColor,
        Origin.int__2(),
        Text,
        Size.byte_(),
        CharSpace);

        // Each optional property is applied after construction, and only when its key is present.
        l[] RenderTransform = {null};
        if (new_().new_().do__9("RenderTransform", RenderTransform)) {
            oGlyphs.do__6(RenderTransform[0]);
        }

        al[] Clip = {null};
        if (new_().new_().do__20("Clip", Clip))
            oGlyphs.do__7(Clip[0]);

        aa[] link = {null};
        if(new_().new_().do__17("Hyperlink", link))
            oGlyphs.do__9(link[0]);

        return oGlyphs;
    }
}
