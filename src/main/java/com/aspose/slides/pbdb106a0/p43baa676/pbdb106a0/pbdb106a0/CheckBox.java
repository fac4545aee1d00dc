/*
 * Writes and reads an l element under the name "CheckBox" with two properties: a boolean Value and
 * a float Size. Both are written in writeBase, so writeExtra has nothing to do. readProps sets
 * each property on an l from createEmpty only when its key is found.
 */
package com.aspose.slides.pbdb106a0.p43baa676.pbdb106a0.pbdb106a0;

import com.aspose.ms.lang.Operators;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.ap;
import com.aspose.slides.pbdb106a0.p390e9825.l;
import com.aspose.slides.pbdb106a0.p390e9825.p;

public class CheckBox extends ControlBase {
    public CheckBox(Context oContext) { super(oContext); }

    protected String elementName(){ return "CheckBox"; }

    /**
     * An element that is an ap is rejected before the l test, so an element that is both ap and l
     * is never handled here.
     */
    public boolean accepts(ag oElement) {
        if(oElement instanceof ap)
        	return false;
    	return (oElement instanceof l);
    }

    protected void writeBase(p oShape){
        l oCheck =
        (l)Operators.as(oShape, new l[]{}.getClass().getComponentType());

        new_().int_().do__22("Value", oCheck.do__6());
        new_().int_().do__21("Size", oCheck.if__5());
    }

    /**
     * Left empty because writeBase already writes both CheckBox properties.
     */
    protected void writeExtra(p oShape) {
    }

    /**
     * The arrays start at false and 0, but those values are applied only when the reader reports
     * the key, so a missing key keeps the l's current value.
     */
    protected void readProps(p oShape){
        l oCheck =
                (l)Operators.as(oShape, new l[]{}.getClass().getComponentType());

        boolean[] Value = {false};
        if(new_().new_().do__6("Value", Value))
            oCheck.do__7(Value[0]);

        float[] Size = {0};
        if(new_().new_().do__3("Size", Size))
            oCheck.do__8(Size[0]);
    }

    protected p createEmpty() {
        return new l();
    }
}
