/*
 * Converts an element of type j to and from named properties. accepts selects j elements.
 * writeBase stores Caption and writeExtra stores Size. readProps fills a j made by createEmpty,
 * using the same two keys.
 */
package com.aspose.slides.pbdb106a0.p43baa676.pbdb106a0.pbdb106a0;

import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.j;
import com.aspose.slides.pbdb106a0.p390e9825.p;

public class Button extends ControlBase{
    public Button(Context oContext) { super(oContext); }

    protected String elementName(){ return "Button"; }

    public boolean accepts(ag oElement) {
        return (oElement instanceof j);
    }

    protected void writeBase(p oShape) {
        j oButton = (j)oShape;

        new_().int_().if__5("Caption", oButton.if__5());
    }

    protected void writeExtra(p oShape) {
        j oButton = (j)oShape;

        new_().int_().do__15("Size", oButton.do__6().byte_());
    }

    /**
     * Each reader call fills its one-element array and returns whether the key was found. A
     * property is set on the j only when its key was found, so an absent key leaves the j's
     * current value unchanged.
     */
    protected void readProps(p oShape) {
        j oButton = (j)Operators.as(oShape,
                new j[]{}.getClass().getComponentType());

        String[] Caption = {null};
        if(new_().new_().do__11("Caption", Caption))  oButton.do__8(Caption[0]);

        SizeF size = new SizeF();
        SizeF[] Size = {size};
        boolean bSize = new_().new_().do__13("Size", Size);
        // Size[0].if__5(size) runs whether or not the key was found, but the size is applied to
        // the button only when bSize is true.
        Size[0].if__5(size);
        if(bSize)
            oButton.do__7(size.byte_());
    }

    protected p createEmpty() {
        return new j();
    }
}
