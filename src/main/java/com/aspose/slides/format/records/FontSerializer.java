/*
 * Serializes TextShape elements under the "TextBox" tag. writeNode writes Name, RichMode, Origin
 * and Size (from getExtent), and Text only when it is non-null. readNode builds a TextShape only
 * when both Origin and Size are present, and returns null otherwise. Text and RichMode fall back
 * to null and false, and Name is set only when present.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.TextShape;
import com.aspose.slides.imaging.bitmap.PathPoint;

/**
 * Writes a text form field (TextShape) as "TextBox": Name, Origin, Text, its Size and RichMode.
 */
public class FontSerializer extends NodeSerializer {
    public FontSerializer(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "TextBox";
    }

    @Override
    public boolean canHandle(Element node) {
        return node instanceof TextShape;
    }

    @Override
    public void writeNode(Element node) {
        TextShape field = Operators.castTo(node, TextShape.class);
        getContext().getWriter().startElement(getTagName());
        getContext().getWriter().writeString("Name", field.getName());
        if (field.getText() != null) {
            getContext().getWriter().writeString("Text", field.getText());
        }
        getContext().getWriter().writeBool("RichMode", field.isRichMode());
        getContext().getWriter().writePoint("Origin", field.getPosition());
        // Unlike the list control, Size is always written here, since readNode cannot rebuild a
        // field without it.
        getContext().getWriter().writeSize("Size", field.getExtent());
    }

    @Override
    protected Element readNode() {
        FieldWriter reader = getContext().getFieldWriter();
        PathPoint[] origin = { null };
        SizeF[] size = { null };
        // The && short-circuits, so Size is not read when Origin is missing. Either one missing
        // returns null instead of a field, and callers of readNode must handle that.
        if (!(reader.readPoint("Origin", origin) && reader.readSize("Size", size))) {
            return null;
        }
        String[] text = { null };
        reader.readString("Text", text);
        boolean[] richMode = { false };
        reader.readBool("RichMode", richMode);
        // text[0] stays null when no Text was written, which matches a field whose text was null.
        TextShape field = new TextShape(origin[0], text[0], size[0], richMode[0]);
        String[] name = { null };
        // The name is set after construction, so a missing Name leaves the constructor's default.
        if (reader.readString("Name", name)) {
            field.setName(name[0]);
        }
        return field;
    }
}
