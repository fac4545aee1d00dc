/*
 * Writes and reads a path figure element whose only property is IsClosed. write emits the element
 * name and then the flag. read builds a new figure and sets the flag only when the key was read.
 */
package com.aspose.slides.pbdb106a0.p43baa676.pbdb106a0.pbdb106a0;

import com.aspose.ms.lang.Operators;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.am;

public class PathFigure extends ShapeBase {
    public PathFigure(Context oContext) { super(oContext); }

    protected String elementName() { return "PathFigure"; }

    public boolean accepts(ag oElement) {
        return oElement instanceof am;
    }

    public void write(ag oElement) {
        am oFigure =
            (am)Operators.as(oElement, new am[]{}.getClass().getComponentType());

        new_().int_().do__2(this.elementName());

        // The flag is always written, so a written figure reads back with the same value.
        new_().int_().do__22("IsClosed", oFigure.do__2());
    }

    /**
     * This never returns null. IsClosed keeps the default of a new am when the key is absent.
     */
    protected ag read() {
        am oFigure = new am();

        boolean[] IsClosed = {false};
        if(new_().new_().do__6("IsClosed", IsClosed))
            oFigure.do__9(IsClosed[0]);

        return oFigure;
    }
}
