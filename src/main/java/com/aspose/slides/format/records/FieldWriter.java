/*
 * Reads values back from an XML record document. The constructor parses the whole stream and puts
 * a NodeCursor on the root element. The navigation methods move that cursor, and every read method
 * inspects the element under it: attributes hold scalars, and named child elements hold
 * composites. Each read fills slot 0 of a one-element array and returns whether the value was
 * found, so callers seed defaults in the array. readClip briefly moves the cursor onto a nested
 * record and restores it afterwards; textures need the context's resource store.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.System.Drawing.Drawing2D.Blend;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.Drawing2D.HatchBrush;
import com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.TextToken;
import com.aspose.slides.halftone.ColorRange;
import com.aspose.slides.halftone.RelativeRect;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.drawing.Font;
import com.aspose.slides.util.drawing.TextureMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads a record document back: the whole XML is loaded, and a cursor walks its elements. The
 * read methods look at the element under the cursor: scalars are its attributes, composites its
 * child elements of the given name. Each returns false, leaving the slot as it was, when the value
 * is not there.
 */
public class FieldWriter {
    private final WriteContext context;
    private final XmlElement root;
    /**
     * Not final because readClip swaps it for the duration of a nested record.
     */
    private NodeCursor cursor;

    public FieldWriter(WriteContext context, Stream document) {
        this.context = context;
        XmlDocument xml = new XmlDocument();
        // The whole document is parsed here, so any load failure surfaces from the constructor.
        xml.load(document);
        this.root = xml.getDocumentElement();
        this.cursor = new NodeCursor(this.root);
    }

    /**
     * Takes the reader's cursor off NodeCursor's stack of live cursors (and with it the document).
     */
    public void dispose() {
        this.cursor.dispose();
    }

    public XmlElement getDocumentElement() {
        return this.root;
    }

    public XmlElement getCurrentField() {
        return this.cursor.getNode();
    }

    /**
     * Moves the cursor to the first child element of the current one; false (the cursor stays)
     * when it has none.
     */
    public boolean hasChildren() {
        return this.cursor.moveToFirstChild();
    }

    public boolean moveToNext() {
        return this.cursor.moveToNextElement();
    }

    public void moveToParent() {
        this.cursor.moveToParent();
    }

    private String attribute(String name) {
        XmlElement node = getCurrentField();
        // hasAttribute separates a missing attribute (null, so the read returns false) from a
        // present but empty one (""), which is then parsed.
        return node.hasAttribute(name) ? node.getAttribute(name) : null;
    }

    private XmlElement child(String name) {
        return child(getCurrentField(), name);
    }

    private static XmlElement child(XmlElement parent, String name) {
        for (XmlNode node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            // Type 1 is an element node, so text, comments and whitespace are skipped. Only the
            // first child with the matching name is returned.
            if (node.getNodeType() == 1 && name.equals(((XmlElement) node).getName())) {
                return (XmlElement) node;
            }
        }
        return null;
    }

    /**
     * Element children only, in document order.
     */
    private static List<XmlElement> children(XmlElement parent) {
        List<XmlElement> list = new ArrayList<XmlElement>();
        for (XmlNode node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == 1) {
                list.add((XmlElement) node);
            }
        }
        return list;
    }

    public boolean readString(String name, String[] value) {
        String text = attribute(name);
        if (text == null) {
            return false;
        }
        value[0] = text;
        return true;
    }

    /**
     * Reads a single attribute string, not a list; readItemList is the list form.
     */
    public boolean readItems(String name, String[] value) {
        return readString(name, value);
    }

    /**
     * The texts of the "Item" children of the named element.
     */
    public boolean readItemList(String name, String[][] value) {
        XmlElement element = child(name);
        if (element == null) {
            return false;
        }
        List<XmlElement> items = children(element);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            // Every element child is taken in order, whatever its name. An element with no
            // children yields an empty array and still returns true.
            texts[i] = items.get(i).getInnerText();
        }
        value[0] = texts;
        return true;
    }

    public boolean readInt(String name, int[] value) {
        String text = attribute(name);
        if (text == null) {
            return false;
        }
        // Surrounding whitespace is allowed. A non-numeric value throws NumberFormatException, so
        // false means only that the attribute is absent.
        value[0] = Integer.parseInt(text.trim());
        return true;
    }

    public boolean readEnum(String name, int[] value, Class enumType) {
        // The enum comes back as its raw int value.
        return readInt(name, value);
    }

    public boolean readFloat(String name, float[] value) {
        String text = attribute(name);
        if (text == null) {
            return false;
        }
        value[0] = Float.parseFloat(text.trim());
        return true;
    }

    public boolean readDouble(String name, double[] value) {
        String text = attribute(name);
        if (text == null) {
            return false;
        }
        value[0] = Double.parseDouble(text.trim());
        return true;
    }

    public boolean readBool(String name, boolean[] value) {
        String text = attribute(name);
        if (text == null) {
            return false;
        }
        // Only "true", in any letter case, gives true. Any other present value, such as "1" or
        // "yes", gives false, yet the method still returns true.
        value[0] = Boolean.parseBoolean(text.trim().toLowerCase(Locale.ROOT));
        return true;
    }

    public boolean readBoolean(String name, boolean[] value) {
        return readBool(name, value);
    }

    private static int parseArgb(String text) {
        String hex = text.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        // Parsing as a long and then narrowing keeps eight-digit values with the top bit set. For
        // example, "#FF0000FF" gives 4278190335 and then the int -16776961; the first byte is
        // alpha.
        return (int) Long.parseLong(hex, 16);
    }

    public boolean readColor(String name, Color[] value) {
        String text = attribute(name);
        if (text == null) {
            return false;
        }
        value[0] = Color.fromArgb(parseArgb(text));
        return true;
    }

    public boolean readColor2(String name, Color2[] value) {
        String text = attribute(name);
        if (text == null) {
            return false;
        }
        value[0] = Color2.fromArgb(parseArgb(text));
        return true;
    }

    private static float[] parseFloats(String text) {
        String trimmed = text.trim();
        // Blank text would split into [""], which fails to parse as a float, so it returns an
        // empty array instead.
        if (trimmed.length() == 0) {
            return new float[0];
        }
        // Values can be separated by any run of whitespace, for example "1 2\n 3" gives {1, 2, 3}.
        String[] parts = trimmed.split("\\s+");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Float.parseFloat(parts[i]);
        }
        return values;
    }

    public boolean readFloatArray(String name, float[][] value) {
        XmlElement element = child(name);
        if (element == null) {
            return false;
        }
        // The values are the element's inner text here; readFloatList reads the same format from
        // an attribute.
        value[0] = parseFloats(element.getInnerText());
        return true;
    }

    public boolean readFloatList(String name, float[][] value) {
        String text = attribute(name);
        if (text == null) {
            return false;
        }
        value[0] = parseFloats(text);
        return true;
    }

    private static float floatOf(XmlElement element, String name) {
        // The attribute must be present and numeric. readPoint and readSize check presence first;
        // other callers let parse errors propagate.
        return Float.parseFloat(element.getAttribute(name).trim());
    }

    public boolean readPoint(String name, PathPoint[] value) {
        XmlElement element = child(name);
        // Both coordinates are required; if either is missing, the slot is left untouched.
        if (element == null || !element.hasAttribute("X") || !element.hasAttribute("Y")) {
            return false;
        }
        value[0] = new PathPoint(floatOf(element, "X"), floatOf(element, "Y"));
        return true;
    }

    public boolean readSize(String name, SizeF[] value) {
        XmlElement element = child(name);
        if (element == null || !element.hasAttribute("Width") || !element.hasAttribute("Height")) {
            return false;
        }
        value[0] = new SizeF(floatOf(element, "Width"), floatOf(element, "Height"));
        return true;
    }

    private static Rect readRect(XmlElement element) {
        return new Rect(floatOf(element, "X"), floatOf(element, "Y"), floatOf(element, "Width"), floatOf(element, "Height"));
    }

    public boolean readRect(String name, Rect[] value) {
        XmlElement element = child(name);
        if (element == null) {
            return false;
        }
        value[0] = readRect(element);
        return true;
    }

    private static TextureMap toMatrix(float[] m) {
        // Needs at least six values in the order M11 M12 M21 M22 Dx Dy. Fewer throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        return new TextureMap(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    /**
     * A matrix written as element text (M11 M12 M21 M22 Dx Dy).
     */
    public boolean readMatrix(String name, TextureMap[] value) {
        XmlElement element = child(name);
        if (element == null) {
            return false;
        }
        value[0] = toMatrix(parseFloats(element.getInnerText()));
        return true;
    }

    /**
     * A matrix written as one attribute.
     */
    public boolean readTransform(String name, TextureMap[] value) {
        String text = attribute(name);
        if (text == null) {
            return false;
        }
        value[0] = toMatrix(parseFloats(text));
        return true;
    }

    /**
     * A geometry written as a nested record (writeRecord / writeGeometry).
     */
    public boolean readClip(String name, GeometryList[] value) {
        XmlElement element = child(name);
        if (element == null) {
            return false;
        }
        Element record = null;
        List<XmlElement> records = children(element);
        // Only the first element child is taken as the nested record, and its tag name selects the
        // handler.
        NodeSerializer handler = records.isEmpty() ? null : context.findHandlerByName(records.get(0).getName());
        if (handler != null) {
            // the nested record is read with the cursor on it, then the cursor comes back
            NodeCursor outer = this.cursor;
            // The handler's reads go through getCurrentField, so the cursor must sit on the nested
            // element while it reads.
            this.cursor = new NodeCursor(records.get(0));
            try {
                record = handler.newRecord();
            } finally {
                this.cursor.dispose();
                this.cursor = outer;
            }
        }
        // No children, no handler, or a record that is not a GeometryList all return false;
        // instanceof is false for null.
        if (!(record instanceof GeometryList)) {
            return false;
        }
        value[0] = (GeometryList) record;
        return true;
    }

    public boolean readGeometry(String name, GeometryList[] value) {
        return readClip(name, value);
    }

    public boolean readHyperlink(String name, TextToken[] value) {
        XmlElement element = child(name);
        if (element == null) {
            return false;
        }
        XmlElement area = child(element, "ActiveRect");
        // A missing ActiveRect gives a default Rect.
        Rect rect = area != null ? readRect(area) : new Rect();
        // A Target attribute selects the string form. Otherwise JumpType must be present and is
        // read as an int.
        if (element.hasAttribute("Target")) {
            value[0] = new TextToken(rect, element.getAttribute("Target"));
        } else {
            value[0] = new TextToken(rect, Integer.parseInt(element.getAttribute("JumpType").trim()));
        }
        return true;
    }

    public boolean readCrop(String name, RelativeRect[] value) {
        XmlElement element = child(name);
        if (element == null) {
            return false;
        }
        // Passed in the order left, right, top, bottom. All four attributes are needed.
        value[0] = new RelativeRect(Double.parseDouble(element.getAttribute("CropLeft")), Double.parseDouble(element.getAttribute("CropRight")),
                Double.parseDouble(element.getAttribute("CropTop")), Double.parseDouble(element.getAttribute("CropBottom")));
        return true;
    }

    public boolean readChromaKey(String name, ColorRange[] value) {
        XmlElement element = child(name);
        if (element == null) {
            return false;
        }
        value[0] = new ColorRange(Color2.fromArgb(parseArgb(element.getAttribute("LowColor"))),
                Color2.fromArgb(parseArgb(element.getAttribute("HighColor"))));
        return true;
    }

    /**
     * The font by family, size (em size in points) and style.
     */
    public boolean readFont(String name, Font[] value) {
        XmlElement element = child(name);
        if (element == null) {
            return false;
        }
        value[0] = new Font(new com.aspose.ms.System.Drawing.Font(element.getAttribute("FamilyName"), floatOf(element, "SizePoints"),
                Integer.parseInt(element.getAttribute("Style").trim()), 3));
        return true;
    }

    public boolean readPen(String name, Pen[] value) {
        XmlElement element = child(name);
        if (element == null) {
            return false;
        }
        Brush[] brush = { null };
        // The brush is optional. Without one, the pen is black at the stored width.
        readBrushIn(element, "Brush", brush);
        Pen pen = brush[0] != null ? new Pen(brush[0], floatOf(element, "Width")) : new Pen(Color.getBlack(), floatOf(element, "Width"));
        pen.setAlignment(Integer.parseInt(element.getAttribute("Alignment")));
        pen.setDashCap(Integer.parseInt(element.getAttribute("DashCap")));
        pen.setDashOffset(floatOf(element, "DashOffset"));
        // A pattern of its own makes the pen's dash style custom (5); the other styles bring theirs.
        int dashStyle = Integer.parseInt(element.getAttribute("DashStyle"));
        // Style 5 without a DashPattern falls through to setDashStyle(5).
        if (dashStyle == 5 && element.hasAttribute("DashPattern")) {
            pen.setDashPattern(parseFloats(element.getAttribute("DashPattern")));
        } else {
            pen.setDashStyle(dashStyle);
        }
        // The compound array is optional; the pen keeps its own unless the attribute is present.
        if (element.hasAttribute("CompoundArray")) {
            pen.setCompoundArray(parseFloats(element.getAttribute("CompoundArray")));
        }
        pen.setEndCap(Integer.parseInt(element.getAttribute("EndCap")));
        pen.setStartCap(Integer.parseInt(element.getAttribute("StartCap")));
        pen.setLineJoin(Integer.parseInt(element.getAttribute("LineJoin")));
        pen.setMiterLimit(floatOf(element, "MiterLimit"));
        value[0] = pen;
        return true;
    }

    public boolean readBrush(String name, Brush[] value) {
        // Looks in the current element, while readPen looks inside its own pen element through
        // readBrushIn.
        return readBrushIn(getCurrentField(), name, value);
    }

    // The brush element (SolidBrush, HatchBrush, ...) inside the named element of parent.
    private boolean readBrushIn(XmlElement parent, String name, Brush[] value) {
        XmlElement holder = child(parent, name);
        // The holder must contain an element; its first child is the brush, and an unknown tag
        // name returns false below.
        if (holder == null || children(holder).isEmpty()) {
            return false;
        }
        XmlElement b = children(holder).get(0);
        String kind = b.getName();
        if ("SolidBrush".equals(kind)) {
            value[0] = new SolidBrush(Color.fromArgb(parseArgb(b.getAttribute("Color"))));
        } else if ("HatchBrush".equals(kind)) {
            value[0] = new HatchBrush(Integer.parseInt(b.getAttribute("HatchStyle")), Color.fromArgb(parseArgb(b.getAttribute("ForegroundColor"))),
                    Color.fromArgb(parseArgb(b.getAttribute("BackgroundColor"))));
        } else if ("TextureBrush".equals(kind)) {
            // The image bytes are not in the XML: they are fetched from the state tracker by
            // ResourceId and decoded with Image.fromStream.
            byte[] data = context.getStateTracker().getResourceBytes(Integer.parseInt(b.getAttribute("ResourceId")));
            TextureBrush texture = new TextureBrush(com.aspose.ms.System.Drawing.Image.fromStream(new MemoryStream(data)),
                    Integer.parseInt(b.getAttribute("WrapMode")));
            Matrix[] transform = { null };
            if (readRuntimeMatrixIn(b, "Transform", transform)) {
                texture.setTransform(transform[0]);
            }
            value[0] = texture;
        } else if ("LinearGradientBrush".equals(kind)) {
            // A Rectangle child is required, with all four of its attributes.
            Rect r = readRect(child(b, "Rectangle"));
            // Missing start or end colours default to black and white.
            Color start = b.hasAttribute("StartColor") ? Color.fromArgb(parseArgb(b.getAttribute("StartColor"))) : Color.getBlack();
            Color end = b.hasAttribute("EndColor") ? Color.fromArgb(parseArgb(b.getAttribute("EndColor"))) : Color.getWhite();
            LinearGradientBrush gradient = new LinearGradientBrush(new RectangleF(r.getX(), r.getY(), r.getWidth(), r.getHeight()), start, end,
                    floatOf(b, "Angle"), Boolean.parseBoolean(b.getAttribute("IsScaled").toLowerCase(Locale.ROOT)));
            gradient.setWrapMode(Integer.parseInt(b.getAttribute("WrapMode")));
            // The blend is applied first and the interpolation colours second, each only when
            // present.
            Blend blend = readBlend(b);
            if (blend != null) {
                gradient.setBlend(blend);
            }
            ColorBlend colors = readColorBlend(b);
            if (colors != null) {
                gradient.setInterpolationColors(colors);
            }
            Matrix[] transform = { null };
            if (readRuntimeMatrixIn(b, "Transform", transform)) {
                gradient.setTransform(transform[0]);
            }
            value[0] = gradient;
        } else if ("PathGradientBrush".equals(kind)) {
            XmlElement path = child(b, "Path");
            // The Path text holds x y pairs, and the integer division drops a trailing odd value:
            // five numbers give two points.
            float[] xy = path != null ? parseFloats(path.getInnerText()) : new float[0];
            PointF[] points = new PointF[xy.length / 2];
            for (int i = 0; i < points.length; i++) {
                points[i] = new PointF(xy[2 * i], xy[2 * i + 1]);
            }
            PathGradientBrush gradient = new PathGradientBrush(points, Integer.parseInt(b.getAttribute("WrapMode")));
            if (b.hasAttribute("CenterColor")) {
                gradient.setCenterColor(Color.fromArgb(parseArgb(b.getAttribute("CenterColor"))));
            }
            // Center point and focus scales are each optional, and each needs both X and Y.
            XmlElement center = child(b, "CenterPoint");
            if (center != null) {
                gradient.setCenterPoint(new PointF(floatOf(center, "X"), floatOf(center, "Y")));
            }
            XmlElement focus = child(b, "FocusScales");
            if (focus != null) {
                gradient.setFocusScales(new PointF(floatOf(focus, "X"), floatOf(focus, "Y")));
            }
            Blend blend = readBlend(b);
            if (blend != null) {
                gradient.setBlend(blend);
            }
            ColorBlend colors = readColorBlend(b);
            if (colors != null) {
                gradient.setInterpolationColors(colors);
            }
            Matrix[] transform = { null };
            if (readRuntimeMatrixIn(b, "Transform", transform)) {
                gradient.setTransform(transform[0]);
            }
            value[0] = gradient;
        } else {
            return false;
        }
        return true;
    }

    private static boolean readRuntimeMatrixIn(XmlElement parent, String name, Matrix[] value) {
        XmlElement element = child(parent, name);
        if (element == null) {
            return false;
        }
        float[] m = parseFloats(element.getInnerText());
        // Builds the drawing library's Matrix rather than a TextureMap, from the same six-value
        // text layout as toMatrix.
        value[0] = new Matrix(m[0], m[1], m[2], m[3], m[4], m[5]);
        return true;
    }

    private static Blend readBlend(XmlElement brush) {
        XmlElement factors = child(brush, "BlendFactors");
        XmlElement positions = child(brush, "BlendPositions");
        // Both elements are needed. The blend's size comes from the factor count; positions are
        // set from their own text as given.
        if (factors == null || positions == null) {
            return null;
        }
        float[] f = parseFloats(factors.getInnerText());
        Blend blend = new Blend(f.length);
        blend.setFactors(f);
        blend.setPositions(parseFloats(positions.getInnerText()));
        return blend;
    }

    private static ColorBlend readColorBlend(XmlElement brush) {
        XmlElement stops = child(brush, "InterpolationColors");
        if (stops == null) {
            return null;
        }
        List<XmlElement> items = children(stops);
        // Each element child is one stop and needs a Color and a Position attribute.
        ColorBlend blend = new ColorBlend(items.size());
        Color[] colors = new Color[items.size()];
        float[] positions = new float[items.size()];
        for (int i = 0; i < items.size(); i++) {
            colors[i] = Color.fromArgb(parseArgb(items.get(i).getAttribute("Color")));
            positions[i] = floatOf(items.get(i), "Position");
        }
        blend.setColors(colors);
        blend.setPositions(positions);
        return blend;
    }
}
