/*
 * Writes a tree of drawing elements as SVG, visiting it through the ElementVisitor callbacks. Each
 * enter callback opens an element and its matching exit callback closes it, so the tree's nesting
 * becomes the XML's. renderDocument wraps the page in an svg root and a group that scales points
 * to pixels, while writeFragment writes the elements alone. The writer and namer fields hold the
 * state of the current call and are replaced at its start, and pictures are saved as numbered
 * files named by namer.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p7cce53cf;

import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.graphics.callout.ImageElement;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.slides.util.drawing.TextureMap;
import java.awt.geom.PathIterator;
import com.aspose.slides.util.drawing.Font;

public class b
    extends ElementVisitor {
    /**
     * Null while a fragment is written, which do__10 checks.
     */
    private a_2 namer;
    private XmlTextWriter writer;

    private static final String SVG_NS = "http://www.w3.org/2000/svg";
    private static final String XLINK_NS = "http://www.w3.org/1999/xlink";

    public void do__18(Element page, String path) {
        // path also serves as the name that namer derives picture files from, so they land beside
        // the SVG. The file is disposed even when writing fails.
        FileStream output = File.if__3(path);
        try {
            renderDocument(page, output, path);
        } finally {
            if (output != null)
                output.dispose();
        }
    }

    public void do__19(Element page, Stream output) {
        renderDocument(page, output, null);
    }

    /**
     * Writes the elements alone (in points, no svg root; UTF-8 without a byte order mark): a piece
     * to set in another SVG image.
     */
    public void writeFragment(Element[] elements, Stream output) {
        namer = null;
        writer = new XmlTextWriter(output, null);
        for (Element element : elements)
            element.do__4(this);
        // Flushes but does not close, so output is left open.
        writer.flush();
    }

    private void renderDocument(Element page, Stream output, String name) {
        namer = new a_2(name);
        writer = new XmlTextWriter(output, Encoding.while_());
        writer.setNamespaces(true);
        // 1 asks for indented output.
        writer.setFormatting(1);
        // true writes standalone="yes" in the XML declaration.
        writer.writeStartDocument(true);
        writer.writeStartElement("svg");
        writer.writeAttributeString("xmlns", SVG_NS);
        writer.writeAttributeString("xmlns:xlink", XLINK_NS);
        // The page's size in the units the group's scale gives (pixels at 96 dpi).
        if (page instanceof ShapeNode) {
            // For a 720 by 540 pt page, 720 * 1.33333 = 959.9976 prints as "960" and 540 * 1.33333
            // = 719.9982 prints as "720", giving viewBox "0 0 960 720".
            String width = format(((ShapeNode) page).getWidth() * 1.33333f), height = format(((ShapeNode) page).getHeight() * 1.33333f);
            putAttr("width", width);
            putAttr("height", height);
            putAttr("viewBox", "0 0 " + width + " " + height);
        }
        writer.writeStartElement("g");
        // Children keep their point coordinates, and this scale turns them into the root's pixel
        // units.
        writer.writeAttributeString("transform", "scale(1.33333)");
        page.do__4(this);
        // Closes g, then svg, then the document, in that order.
        writer.writeEndElement();
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.flush();
    }

    public void do__3(ShapeNode text) {
        writer.writeStartElement("g");
    }

    public void if__3(ShapeNode text) {
        writer.writeEndElement();
    }

    /**
     * Opens a group carrying the node's matrix, which if__4 closes. The six values fill SVG's
     * matrix(a,b,c,d,e,f) in the getter order try_, byte_, case_, char_, else_, goto_.
     */
    public void do__5(ShapeNode2 matrix) {
        writer.writeStartElement("g");
        com.aspose.slides.util.drawing.TextureMap ctm = matrix.do__2();
        putAttr("transform", StringExtensions.format("matrix({0},{1},{2},{3},{4},{5})", new Object[] {
            format(ctm.try_()),
            format(ctm.byte_()),
            format(ctm.case_()),
            format(ctm.char_()),
            format(ctm.else_()),
            format(ctm.goto_())
        }));
    }

    public void if__4(ShapeNode2 matrix) {
        writer.writeEndElement();
    }

    /**
     * A painted path: its figures as path data, its solid fill ("none" for another brush or none)
     * and its stroke; closed by onExit.
     */
    public void onEnter(GeometryList path) {
        writer.writeStartElement("path");
        TextureMap ctm = path.getTransform();
        if (ctm != null)
            putAttr("transform", StringExtensions.format("matrix({0},{1},{2},{3},{4},{5})", new Object[] {
                format(ctm.try_()), format(ctm.byte_()), format(ctm.case_()), format(ctm.char_()), format(ctm.else_()), format(ctm.goto_())
            }));
        putAttr("d", pathData(com.aspose.slides.pbdb106a0.p390e9825.pf4dd765c.b.toPath(path)));
        putAttr("fill", path.getFill() instanceof SolidBrush ? formatColor(((SolidBrush) path.getFill()).getColor()) : "none");
        // Fill mode 0 gives even-odd; any other value leaves SVG's default nonzero rule.
        if (path.getFillMode() == 0)
            putAttr("fill-rule", "evenodd");
        // With no stroke, the path gets no stroke attributes.
        if (path.getStroke() != null) {
            putColor("stroke", path.getStroke().getColor());
            putLength("stroke-width", path.getStroke().getWidth());
        }
    }

    public void onExit(GeometryList path) {
        writer.writeEndElement();
    }

    /**
     * Turns the shape into SVG path data with absolute coordinates and one command letter per
     * segment; the default case is SEG_CLOSE, the only other segment type. A unit square prints as
     * "M0 0 L1 0 L1 1 L0 1 Z" once trim drops the trailing space, and an empty shape gives "".
     */
    private static String pathData(java.awt.Shape shape) {
        StringBuilder d = new StringBuilder();
        // Holds up to three points, as many as a cubic segment needs.
        float[] c = new float[6];
        // A null transform gives the shape's own coordinates.
        for (PathIterator it = shape.getPathIterator(null); !it.isDone(); it.next()) {
            switch (it.currentSegment(c)) {
            case PathIterator.SEG_MOVETO:
                d.append('M').append(format(c[0])).append(' ').append(format(c[1])).append(' ');
                break;
            case PathIterator.SEG_LINETO:
                d.append('L').append(format(c[0])).append(' ').append(format(c[1])).append(' ');
                break;
            case PathIterator.SEG_QUADTO:
                d.append('Q').append(format(c[0])).append(' ').append(format(c[1])).append(' ')
                    .append(format(c[2])).append(' ').append(format(c[3])).append(' ');
                break;
            case PathIterator.SEG_CUBICTO:
                d.append('C').append(format(c[0])).append(' ').append(format(c[1])).append(' ').append(format(c[2])).append(' ')
                    .append(format(c[3])).append(' ').append(format(c[4])).append(' ').append(format(c[5])).append(' ');
                break;
            default:
                d.append("Z ");
                break;
            }
        }
        return d.toString().trim();
    }

    /**
     * Writes one text run at its origin case_(), with family, size and fill color. Bold and italic
     * appear only when the font sets them.
     */
    public void do__6(StyledTextRun glyphs) {
        writer.writeStartElement("text");
        putLength("x", glyphs.case_().if__4());
        putLength("y", glyphs.case_().for_());
        Font font = glyphs.for_();
        putAttr("font-family", font.new_());
        putLength("font-size", font.try_());
        putColor("fill", glyphs.int_());
        if (font.for_())
            putAttr("font-weight", "bold");
        if (font.int_())
            putAttr("font-style", "italic");
        // Keeps the run's spaces (leading, trailing, repeated) as they are.
        putAttr("xml:space", "preserve");
        // writeString escapes markup characters in the run's text.
        writer.writeString(glyphs.char_());
        writer.writeEndElement();
    }

    public void do__10(ImageElement image) {
        // A fragment has no file beside it to hold pictures, so they are left out of it.
        if (namer == null)
            return;
        // Only type codes 0 and 4 to 8 are written; any other picture is dropped and takes no file
        // number.
        switch (image.new_()) {
        case 0:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
            writer.writeStartElement("image");
            putLength("x", image.do__10().if__4());
            putLength("y", image.do__10().for_());
            putLength("width", image.if__5().getWidth());
            putLength("height", image.if__5().getHeight());
            // Stretched over its frame, as the other page writers draw it.
            putAttr("preserveAspectRatio", "none");

            // The name is made before the write, and each call makes a new numbered file, so a
            // picture visited twice is saved twice.
            String name = namer.do__2(image.new_());
            FileStream output = File.if__3(name);
            try {
                // Writes all of image.int_(), and the file is disposed even when the write fails.
                output.write(image.int_(), 0, Array.boxing(image.int_()).new__2());
            } finally {
                if (output != null)
                    output.dispose();
            }
            putAttr("xlink:href", namer.do__3(name));
            writer.writeEndElement();
            break;
        default:
            break;
        }
    }

    private void putLength(String name, float value) {
        writer.writeAttributeString(name, format(value));
    }

    private void putColor(String name, Color color) {
        writer.writeAttributeString(name, formatColor(color));
    }

    private void putAttr(String name, String value) {
        writer.writeAttributeString(name, value);
    }

    /**
     * At most two decimals, no trailing zeros and a dot in any locale: 3.14159 gives "3.14", 12.5
     * gives "12.5" and 2.0 gives "2".
     */
    private static String format(float length) {
        return SingleExtensions.do__12(length, "0.##", com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture());
    }

    /**
     * Two lowercase hex digits per channel with alpha dropped, so R 255, G 128, B 0 give
     * "#ff8000".
     */
    private static String formatColor(Color color) {
        return StringExtensions.format("#{0:x2}{1:x2}{2:x2}", new Object[] {
            Integer.valueOf(color.getR()),
            Integer.valueOf(color.getG()),
            Integer.valueOf(color.getB())
        });
    }
}
