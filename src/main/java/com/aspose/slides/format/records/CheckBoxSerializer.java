/*
 * Writes and reads PdfMatrix controls as "CheckBox" records through the ControlSerializer steps.
 * The record stores the checked state and a float size, and createNode supplies the empty
 * PdfMatrix that readState fills.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.LabelBase;
import com.aspose.slides.callout.PdfMatrix;
import com.aspose.slides.graphics.callout.RadioButton;

public class CheckBoxSerializer extends ControlSerializer {
    public CheckBoxSerializer(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "CheckBox";
    }

    @Override
    public boolean canHandle(Element node) {
        // This test runs first, so a RadioButton that would also pass the PdfMatrix test is
        // refused and left to another serializer.
        if (node instanceof RadioButton) {
            return false;
        }

        return node instanceof PdfMatrix;
    }

    @Override
    protected void writeState(LabelBase node) {
        PdfMatrix checkbox = Operators.castTo(node, PdfMatrix.class);
        getContext().getWriter().writeBoolean("Value", checkbox.isChecked());
        getContext().getWriter().writeFloat("Size", checkbox.getSize());
    }

    @Override
    protected void writeSize(LabelBase node) {
    }

    @Override
    protected void readState(LabelBase node) {
        PdfMatrix element = Operators.castTo(node, PdfMatrix.class);

        boolean value = false;
        { // simulate ref params
            boolean[] buf = new boolean[] { value };
            // Each field is optional: a missing Value leaves the checked state as createNode
            // produced it, and Size is still read.
            boolean result = getContext().getFieldWriter().readBoolean("Value", buf);
            value = buf[0];
            if (result) {
                element.setChecked(value);
            }
        }

        float size = 0.0f;
        { // simulate ref params
            float[] buf = new float[] { size };
            boolean result = getContext().getFieldWriter().readFloat("Size", buf);
            size = buf[0];
            if (result) {
                element.setSize(size);
            }
        }
    }

    @Override
    protected LabelBase createNode() {
        return new PdfMatrix();
    }
}
