/*
 * Handles Button controls in the shared ControlSerializer flow, supplying the writeState,
 * writeSize, readState and createNode steps. The caption and the size record are the only fields
 * this class stores.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.graphics.callout.Button;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.LabelBase;

public class ButtonSerializer extends ControlSerializer {
    public ButtonSerializer(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "Button";
    }

    @Override
    public boolean canHandle(Element node) {
        return node instanceof Button;
    }

    @Override
    protected void writeState(LabelBase node) {
        Button button = (Button) node;
        getContext().getWriter().writeString("Caption", button.getCaption());
    }

    @Override
    protected void writeSize(LabelBase node) {
        Button button = (Button) node;
        getContext().getWriter().writeSize("Size", button.getSizeRecord());
    }

    @Override
    protected void readState(LabelBase node) {
        Button element = Operators.castTo(node, Button.class);

        String caption = null;
        { // simulate ref params
            String[] buf = new String[] { caption };
            // Caption and Size are read independently. A missing field leaves that property as
            // createNode made it, and a missing Caption does not stop Size from being read.
            boolean result = getContext().getFieldWriter().readString("Caption", buf);
            caption = buf[0];
            if (result) {
                element.setCaption(caption);
            }
        }

        SizeF size = new SizeF();
        { // simulate ref params
            SizeF[] buf = new SizeF[] { size };
            boolean result = getContext().getFieldWriter().readSize("Size", buf);
            // The buffer is copied back before the result is checked, but setSize is called only
            // on success.
            buf[0].copyTo(size);
            if (result) {
                element.setSize(size);
            }
        }
    }

    @Override
    protected LabelBase createNode() {
        return new Button();
    }
}
