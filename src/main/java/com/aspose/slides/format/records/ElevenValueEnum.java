/*
 * Serializes MultiLineLabel controls under the "ComboBox" tag. writeState writes Text only when it
 * is non-null, always writes LineCount, and writes the lines as Items when a list exists.
 * writeSize adds Size only for non-empty bounds. readState restores each of these fields,
 * including Size, only when the record holds it.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.LabelBase;
import com.aspose.slides.callout.MultiLineLabel;

/**
 * Writes a list form field (MultiLineLabel) as "ComboBox": its text, its lines as Items and its
 * Size when one was set.
 */
public class ElevenValueEnum extends ControlSerializer {
    public ElevenValueEnum(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "ComboBox";
    }

    @Override
    public boolean canHandle(Element node) {
        return node instanceof MultiLineLabel;
    }

    @Override
    protected void writeState(LabelBase node) {
        MultiLineLabel list = (MultiLineLabel) node;
        if (list.getText() != null) {
            getContext().getWriter().writeString("Text", list.getText());
        }
        getContext().getWriter().writeInt("LineCount", list.getLineCount());
        if (list.getLines() != null) {
            // Each entry is cast to String, so the line list must hold only strings, or the cast
            // throws ClassCastException.
            String[] lines = new String[list.getLines().size()];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = (String) list.getLines().get_Item(i);
            }
            getContext().getWriter().writeItems("Items", lines);
        }
    }

    @Override
    protected void writeSize(LabelBase node) {
        MultiLineLabel list = (MultiLineLabel) node;
        // When Size is skipped, a label read back keeps the default bounds from createNode.
        if (!list.getBounds().isEmpty()) {
            getContext().getWriter().writeSize("Size", list.getBounds());
        }
    }

    @Override
    protected void readState(LabelBase node) {
        MultiLineLabel list = (MultiLineLabel) node;
        FieldWriter reader = getContext().getFieldWriter();
        String[] text = { null };
        if (reader.readString("Text", text)) {
            list.setText(text[0]);
        }
        int[] count = { 0 };
        if (reader.readInt("LineCount", count)) {
            list.setLineCount(count[0]);
        }
        String[][] items = { null };
        // An Items element with no children still replaces the label's lines with an empty list. A
        // missing Items element leaves them as they were.
        if (reader.readItemList("Items", items)) {
            ArrayList lines = new ArrayList();
            for (String item : items[0]) {
                lines.addItem(item);
            }
            list.setLines(lines);
        }
        SizeF[] size = { null };
        // Size is read here because the base readNode has no size step; if it is absent, the
        // bounds stay at the new label's default.
        if (reader.readSize("Size", size)) {
            list.setBounds(size[0]);
        }
    }

    @Override
    protected LabelBase createNode() {
        return new MultiLineLabel();
    }
}
