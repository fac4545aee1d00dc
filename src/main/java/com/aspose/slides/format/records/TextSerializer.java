/*
 * Converts a StyledTextRun to and from a Glyphs record. writeNode opens the record, writes the
 * seven required fields and adds each optional one that is non-null. readNode needs all seven to
 * build the run through its constructor, then applies each optional field the record holds.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.callout.TextToken;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.util.drawing.Font;
import com.aspose.slides.util.drawing.TextureMap;

/**
 * Writes a run of text (StyledTextRun) as "Glyphs". Color, OutlineColor, CharSpace (the outline
 * width), Font, Origin, Text and Size are always written, because read needs them all;
 * RenderTransform, Clip and Hyperlink only when set.
 */
public class TextSerializer extends NodeSerializer {
    public TextSerializer(WriteContext context) {
        super(context);
    }

    @Override
    protected String getTagName() {
        return "Glyphs";
    }

    @Override
    public boolean canHandle(Element node) {
        return node instanceof StyledTextRun;
    }

    @Override
    public void writeNode(Element node) {
        StyledTextRun glyphs = Operators.castTo(node, StyledTextRun.class);
        RecordWriter writer = getContext().getWriter();
        writer.startElement(getTagName());
        writer.writeColor("Color", glyphs.getFillColor());
        writer.writeColor("OutlineColor", glyphs.getOutlineColor());
        // The outline width is stored under the key CharSpace, and readNode passes that value as
        // the constructor's last argument.
        writer.writeFloat("CharSpace", glyphs.getOutlineWidth());
        // A null optional part is left out of the record rather than written empty. On reading, a
        // missing key just leaves the run without that part.
        if (glyphs.getContent() != null) {
            writer.writeMatrix("RenderTransform", glyphs.getContent());
        }
        writer.writeFont("Font", glyphs.getFont());
        writer.writePoint("Origin", glyphs.getPosition());
        writer.writeString("Text", glyphs.getText());
        writer.writeSize("Size", glyphs.getSize());
        if (glyphs.getStyle() != null) {
            writer.writeGeometry("Clip", glyphs.getStyle());
        }
        if (glyphs.getLayoutData() != null) {
            writer.writeHyperlink("Hyperlink", glyphs.getLayoutData());
        }
    }

    @Override
    protected Element readNode() {
        FieldWriter reader = getContext().getFieldWriter();
        Font[] font = { null };
        Color[] color = { null };
        Color[] outlineColor = { null };
        // These one-element arrays are out-parameters that the reads below fill.
        PathPoint[] origin = { new PathPoint() };
        String[] text = { null };
        SizeF[] size = { new SizeF() };
        float[] charSpace = { 0 };

        // The && chain stops at the first missing key: all seven are needed for a run.
        boolean good = reader.readFont("Font", font)
                && reader.readColor("Color", color)
                && reader.readColor("OutlineColor", outlineColor)
                && reader.readPoint("Origin", origin)
                && reader.readString("Text", text)
                && reader.readSize("Size", size)
                && reader.readFloat("CharSpace", charSpace);
        if (!good) {
            return null;
        }
        // The arguments follow the constructor's own order, font first and charSpace last, which
        // differs from the order the fields are written in.
        StyledTextRun glyphs = new StyledTextRun(font[0], color[0], outlineColor[0], origin[0], text[0], size[0], charSpace[0]);

        // The three optional parts are read after construction and set only when their key is
        // present. A run written without them reads back with them unset.
        TextureMap[] transform = { null };
        if (reader.readMatrix("RenderTransform", transform)) {
            glyphs.setContent(transform[0]);
        }
        GeometryList[] clip = { null };
        if (reader.readGeometry("Clip", clip)) {
            glyphs.setStyle(clip[0]);
        }
        TextToken[] link = { null };
        if (reader.readHyperlink("Hyperlink", link)) {
            glyphs.setLayoutData(link[0]);
        }
        return glyphs;
    }
}
