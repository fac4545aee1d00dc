package aspose.pdf.html;

/**
 * Static helpers shared by the document, layout and metafile code. Holds the little-endian
 * readers that the metafile records call; the members other callers use are added here by their
 * owners.
 */
public final class HtmlWeb
{
    private HtmlWeb()
    {
    }

    /** True when both are the same object, or both null. */
    public static boolean referenceEquals(Object a, Object b)
    {
        return a == b;
    }

    /** True when both are the same object or both null, else a.equals(b) when neither is null. */
    public static boolean equals(Object a, Object b)
    {
        if (a == b)
        {
            return true;
        }
        return a != null && b != null && a.equals(b);
    }

    /** Signed 16-bit little-endian value at offset. */
    public static short readShort(byte[] data, int offset)
    {
        return (short) ((data[offset] & 0xFF) | (data[offset + 1] << 8));
    }

    /** Same as {@link #readShort}. */
    public static short readInt16(byte[] data, int offset)
    {
        return readShort(data, offset);
    }

    /** Unsigned 16-bit little-endian value at offset, 0..65535. */
    public static int readUShort(byte[] data, int offset)
    {
        return readShort(data, offset) & 0xFFFF;
    }

    /** Signed 32-bit little-endian value at offset. */
    public static int readInt(byte[] data, int offset)
    {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | data[offset + 3] << 24;
    }

    /** Same as {@link #readInt}. */
    public static int readInt32(byte[] data, int offset)
    {
        return readInt(data, offset);
    }

    /** The value as .NET writes it with the current culture. */
    public static String toString(double value)
    {
        return com.aspose.ms.System.DoubleExtensions.toString(value);
    }

    /** The value as .NET writes it with the current culture. */
    public static String toString(float value)
    {
        return com.aspose.ms.System.SingleExtensions.toString(value);
    }

    /** "True" or "False", as .NET writes a boolean. */
    public static String toString(boolean value)
    {
        return value ? "True" : "False";
    }

    /** The value in the number format of provider. */
    public static String toString(double value, com.aspose.ms.System.IFormatProvider provider)
    {
        return com.aspose.ms.System.DoubleExtensions.toString(value, provider);
    }

    /** The value in the number format of provider. */
    public static String toString(float value, com.aspose.ms.System.IFormatProvider provider)
    {
        return com.aspose.ms.System.SingleExtensions.toString(value, provider);
    }

    /** The value in the number format of provider. */
    public static String toString(int value, com.aspose.ms.System.IFormatProvider provider)
    {
        return com.aspose.ms.System.DoubleExtensions.toString(value, provider);
    }

    /**
     * The nearest ancestor of node that groups layout (a block group or a flow container); with
     * none, the topmost ancestor (node itself when it has no parent). floating[0] tells whether the
     * parent found is a floating flow container.
     */
    public static com.aspose.conversion.elements.LayoutNode getClosestGroupingParent(
            com.aspose.conversion.elements.LayoutNode node, boolean[] floating)
    {
        com.aspose.conversion.elements.LayoutNode current = node;
        floating[0] = false;
        while (current.getParent() != null)
        {
            current = current.getParent();
            if (current instanceof com.aspose.conversion.elements.BlockGroup)
            {
                return current;
            }
            if (current instanceof com.aspose.conversion.elements.FlowContainer)
            {
                floating[0] = ((com.aspose.conversion.elements.FlowContainer)current).isFloating();
                return current;
            }
        }
        return current;
    }

    /** Gathers the images touching the group's images (page recognition). */
    public static void recursivelyAddNeighbors(com.aspose.pagerecognition.elements.ElementGroup group,
            com.aspose.pagerecognition.elements.ElementCollection graphics)
    {
        com.aspose.pagerecognition.elements.TextGrouping.recursivelyAddNeighbors(group, graphics);
    }

    /** Merges text pieces into word runs (page recognition). */
    public static void mergeWords(com.aspose.pagerecognition.elements.ElementCollection elements)
    {
        com.aspose.pagerecognition.elements.TextGrouping.mergeWords(elements);
    }

    /** Groups text into lines and paragraphs (page recognition). */
    public static void group(com.aspose.pagerecognition.elements.ElementCollection elements)
    {
        com.aspose.pagerecognition.elements.TextGrouping.group(elements);
    }

    /** Puts recognised elements in reading order (page recognition). */
    public static void postprocess(com.aspose.pagerecognition.elements.ElementCollection elements)
    {
        com.aspose.pagerecognition.elements.TextGrouping.postprocess(elements);
    }

    /** Drops empty groups of a recognised page's tree. */
    public static void optimizeHierachy(com.aspose.pagerecognition.elements.LayoutTree tree)
    {
        com.aspose.pagerecognition.elements.TextGrouping.optimize(tree);
    }

    /** Drops empty groups of a recognised page's tree. */
    public static void simpleOptimizeHierachy(com.aspose.pagerecognition.elements.LayoutTree tree)
    {
        com.aspose.pagerecognition.elements.TextGrouping.optimize(tree);
    }

    /** The scene matrix as a System.Drawing matrix. */
    public static com.aspose.ms.System.Drawing.Drawing2D.Matrix toNativeMatrix(com.aspose.aps.drawing.Matrix2 m)
    {
        return new com.aspose.ms.System.Drawing.Drawing2D.Matrix(m.getM11(), m.getM12(), m.getM21(), m.getM22(),
                m.getOffsetX(), m.getOffsetY());
    }

    /** Points to twips (1/20 point). */
    public static double pointToTwip(double points)
    {
        return points * 20.0;
    }

    /** True when a file exists at path. */
    public static boolean exists(String path)
    {
        return path != null && new java.io.File(path).isFile();
    }

    /** All bytes of the file at path. */
    public static byte[] readAllBytes(String path)
    {
        try
        {
            return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        }
        catch (java.io.IOException e)
        {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The text of the file at path, read as UTF-8. */
    public static String readAllText(String path)
    {
        return new String(readAllBytes(path), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** An array of length elements, each a new instance made by the no-argument constructor of type. */
    @SuppressWarnings("unchecked")
    public static <T> T[] createArrayWithInitialization(Class<T> type, int length)
    {
        T[] result = (T[]) java.lang.reflect.Array.newInstance(type, length);
        try
        {
            java.lang.reflect.Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            for (int i = 0; i < length; i++)
                result[i] = ctor.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException(type.getName() + " has no usable no-argument constructor", e);
        }
        return result;
    }

    /** The number in s, read with the invariant culture. */
    public static double toDouble(String s)
    {
        return Double.parseDouble(s.trim());
    }

    /** rmoveto: starts a subpath (dx, dy) from the interpreter's current point, which moves there. */
    public static com.aspose.font.postscript.operators.PathOp rMoveTo(
            com.aspose.font.postscript.interpreter.InterpreterBase interpreter, double dx, double dy)
    {
        com.aspose.font.postscript.interpreter.Frame.State state = interpreter.getFrame().state;
        state.currentPoint.x += dx;
        state.currentPoint.y += dy;
        state.subpathStart = new com.aspose.font.postscript.geometry.Point(state.currentPoint.x, state.currentPoint.y);
        return new com.aspose.font.postscript.operators.PathOp(state.currentPoint.x, state.currentPoint.y);
    }

    /** rlineto: a line by (dx, dy) from the current point. */
    public static com.aspose.font.postscript.operators.LineOp rLineTo(
            com.aspose.font.postscript.interpreter.InterpreterBase interpreter, double dx, double dy)
    {
        com.aspose.font.postscript.interpreter.Frame.State state = interpreter.getFrame().state;
        state.currentPoint.x += dx;
        state.currentPoint.y += dy;
        return new com.aspose.font.postscript.operators.LineOp(state.currentPoint.x, state.currentPoint.y);
    }

    /** rrcurveto: a curve whose control and end points are each given relative to the one before. */
    public static com.aspose.font.postscript.operators.CurveOp rCurveTo(
            com.aspose.font.postscript.interpreter.InterpreterBase interpreter,
            double dx1, double dy1, double dx2, double dy2, double dx3, double dy3)
    {
        com.aspose.font.postscript.interpreter.Frame.State state = interpreter.getFrame().state;
        double x1 = state.currentPoint.x + dx1;
        double y1 = state.currentPoint.y + dy1;
        double x2 = x1 + dx2;
        double y2 = y1 + dy2;
        state.currentPoint.x = x2 + dx3;
        state.currentPoint.y = y2 + dy3;
        return new com.aspose.font.postscript.operators.CurveOp(x1, y1, x2, y2, state.currentPoint.x, state.currentPoint.y);
    }

    /** closepath: the start of the open subpath, or null when none is open; the subpath is then closed. */
    public static com.aspose.font.postscript.operators.ClosePathOp closePath(
            com.aspose.font.postscript.interpreter.InterpreterBase interpreter)
    {
        com.aspose.font.postscript.interpreter.Frame.State state = interpreter.getFrame().state;
        if (state.subpathStart == null)
        {
            return null;
        }
        com.aspose.font.postscript.operators.ClosePathOp result =
                new com.aspose.font.postscript.operators.ClosePathOp(state.subpathStart.x, state.subpathStart.y);
        state.subpathStart = null;
        return result;
    }

    /** s in Unicode normalization form C (String.Normalize). */
    public static String normalizeString(String s)
    {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFC);
    }

    /** Boolean.Parse: "true" or "false" in any case, with surrounding white space; anything else fails. */
    public static boolean parse(String s)
    {
        String value = s == null ? null : s.trim();
        if ("true".equalsIgnoreCase(value))
            return true;
        if ("false".equalsIgnoreCase(value))
            return false;
        throw new com.aspose.ms.System.FormatException("String was not recognized as a valid Boolean.");
    }

    /** Signed 32-bit little-endian value at offset. */
    public static int toInt32(byte[] data, int offset)
    {
        return readInt(data, offset);
    }

    public static boolean isPositiveInfinity(double value)
    {
        return value == Double.POSITIVE_INFINITY;
    }

    public static boolean isNegativeInfinity(double value)
    {
        return value == Double.NEGATIVE_INFINITY;
    }

    /** The last element of list. */
    public static <T> T getLast(java.util.List<T> list)
    {
        return list.get(list.size() - 1);
    }

    /** Removes and returns the last element of list. */
    public static <T> T removeLast(java.util.List<T> list)
    {
        return list.remove(list.size() - 1);
    }

    /** The last element of list. */
    public static Object getLast(com.aspose.ms.System.Collections.ArrayList list)
    {
        return list.get_Item(list.size() - 1);
    }

    /** Removes and returns the last element of list. */
    public static Object removeLast(com.aspose.ms.System.Collections.ArrayList list)
    {
        Object last = list.get_Item(list.size() - 1);
        list.removeAt(list.size() - 1);
        return last;
    }

    /** A TIFF writer over stream in byteOrder (0x4949 little-endian, 0x4D4D big-endian). */
    public static com.aspose.ms.imaging.tiff.tags.io.TiffStreamWriter openWriter(com.aspose.ms.System.IO.Stream stream, int byteOrder)
    {
        return new com.aspose.ms.imaging.tiff.tags.io.TiffStreamWriter(stream, byteOrder);
    }

    /** A new colour table of length entries, all null until filled. */
    public static java.awt.Color[] getColors(int length)
    {
        return new java.awt.Color[length];
    }

    /** The script runtime's type of value. */
    public static com.aspose.ms.System.Type getType(Object value)
    {
        return com.aspose.ms.lang.Operators.typeOf(value.getClass());
    }

    /**
     * Reads the page text xml (made well-formed by the caller: scripts in CDATA, empty elements
     * closed) with the JDK's XML reader into the node tree of element[0]: the root html element
     * fills element[0].node, any other root becomes its child. Every node shares element[0]'s
     * script context.
     */
    public static void readNode(String xml, int depth, com.aspose.html.parser.HtmlElement[] element, boolean fragment, Object parent, String requestUri)
    {
        org.w3c.dom.Document doc;
        try
        {
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            factory.setCoalescing(true);
            factory.setExpandEntityReferences(false);
            doc = factory.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
        }
        catch (Exception e)
        {
            throw new com.aspose.ms.System.ArgumentException(e.getMessage());
        }
        com.aspose.html.parser.HtmlNode target = element[0].node;
        org.w3c.dom.Element root = doc.getDocumentElement();
        if (root.getTagName().equalsIgnoreCase(target.tagName))
        {
            copyNode(root, target);
        }
        else
        {
            com.aspose.html.parser.HtmlNode child = new com.aspose.html.parser.HtmlNode(root.getTagName().toLowerCase());
            child.context = target.context;
            copyNode(root, child);
            target.children.addItem(child);
        }
    }

    private static void copyNode(org.w3c.dom.Element from, com.aspose.html.parser.HtmlNode to)
    {
        org.w3c.dom.NamedNodeMap attributes = from.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
        {
            to.attributes.set_Item(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        for (org.w3c.dom.Node n = from.getFirstChild(); n != null; n = n.getNextSibling())
        {
            com.aspose.html.parser.HtmlNode child;
            if (n.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
            {
                child = new com.aspose.html.parser.HtmlNode(((org.w3c.dom.Element) n).getTagName().toLowerCase());
                child.context = to.context;
                copyNode((org.w3c.dom.Element) n, child);
            }
            else if (n.getNodeType() == org.w3c.dom.Node.TEXT_NODE || n.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE)
            {
                child = new com.aspose.html.parser.HtmlNode("#text");
                child.context = to.context;
                child.text = n.getNodeValue();
            }
            else
            {
                continue;
            }
            to.children.addItem(child);
        }
    }

    /** A path of one polygon figure, closed or open. */
    public static com.aspose.h.scene.PathInfo createPoly(com.aspose.ms.System.Drawing.PointF[] points, boolean closed)
    {
        return createPolyPoly(new com.aspose.ms.System.Drawing.PointF[][] {points}, closed);
    }

    /** A path of one polygon figure for each point list. */
    public static com.aspose.h.scene.PathInfo createPolyPoly(com.aspose.ms.System.Drawing.PointF[][] polygons, boolean closed)
    {
        com.aspose.h.scene.PathInfo path = new com.aspose.h.scene.PathInfo();
        for (com.aspose.ms.System.Drawing.PointF[] points : polygons)
        {
            com.aspose.h.scene.PathBuilder figure = new com.aspose.h.scene.PathBuilder();
            figure.addLines(points);
            figure.setClosed(closed);
            path.addFigure(figure);
        }
        return path;
    }

    /** A path of one open figure of cubic Bezier curves: a start point, then three points a curve. */
    public static com.aspose.h.scene.PathInfo createBezier(com.aspose.ms.System.Drawing.PointF[] points)
    {
        com.aspose.h.scene.PathInfo path = new com.aspose.h.scene.PathInfo();
        com.aspose.h.scene.PathBuilder figure = new com.aspose.h.scene.PathBuilder();
        figure.addBeziers(points);
        path.addFigure(figure);
        return path;
    }

    /** A path of the closed ellipse in the rectangle. */
    public static com.aspose.h.scene.PathInfo createEllipse(com.aspose.ms.System.Drawing.RectangleF rect)
    {
        com.aspose.ms.System.Drawing.PointF right = new com.aspose.ms.System.Drawing.PointF(rect.getRight(), rect.getY() + rect.getHeight() / 2);
        com.aspose.h.scene.PathInfo path = new com.aspose.h.scene.PathInfo();
        com.aspose.h.scene.PathBuilder figure = new com.aspose.h.scene.PathBuilder();
        figure.addSegment(com.aspose.h.scene.ArcBuilder.createArc(rect, right, right, 1));
        figure.setClosed(true);
        path.addFigure(figure);
        return path;
    }

    /**
     * The elliptic arc from start to end (radii size, x-axis rotated by rotation degrees, the
     * larger of the two arcs when isLargeArc, drawn clockwise) as Bezier segments on the figure.
     */
    public static void arcToBezier(com.aspose.ms.System.Drawing.PointF start, com.aspose.ms.System.Drawing.PointF end, com.aspose.ms.System.Drawing.SizeF size, float rotation, boolean isLargeArc, com.aspose.graphics.scene.PathFigure figure)
    {
        double rx = Math.abs(size.getWidth()), ry = Math.abs(size.getHeight());
        if (rx == 0 || ry == 0 || (start.getX() == end.getX() && start.getY() == end.getY()))
        {
            figure.addSegment(new com.aspose.graphics.scene.LineSegment(start, end));
            return;
        }
        double phi = Math.toRadians(rotation), cos = Math.cos(phi), sin = Math.sin(phi);
        double dx = (start.getX() - end.getX()) / 2.0, dy = (start.getY() - end.getY()) / 2.0;
        double x1 = cos * dx + sin * dy, y1 = -sin * dx + cos * dy;
        double lambda = x1 * x1 / (rx * rx) + y1 * y1 / (ry * ry);
        if (lambda > 1)
        {
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
        }
        double num = rx * rx * ry * ry - rx * rx * y1 * y1 - ry * ry * x1 * x1;
        double coef = Math.sqrt(Math.max(0, num / (rx * rx * y1 * y1 + ry * ry * x1 * x1))) * (isLargeArc ? -1 : 1);
        double cx1 = coef * rx * y1 / ry, cy1 = -coef * ry * x1 / rx;
        double cx = cos * cx1 - sin * cy1 + (start.getX() + end.getX()) / 2.0, cy = sin * cx1 + cos * cy1 + (start.getY() + end.getY()) / 2.0;
        double a0 = Math.atan2((y1 - cy1) / ry, (x1 - cx1) / rx);
        double a1 = Math.atan2((-y1 - cy1) / ry, (-x1 - cx1) / rx);
        double sweep = a1 - a0;
        while (sweep <= 0)
            sweep += 2 * Math.PI;
        int parts = (int) Math.ceil(sweep / (Math.PI / 2) - 1e-9);
        double step = sweep / parts, k = 4.0 / 3.0 * Math.tan(step / 4);
        com.aspose.ms.System.Drawing.PointF from = start;
        for (int i = 0; i < parts; i++)
        {
            double a = a0 + i * step, b = a + step;
            com.aspose.ms.System.Drawing.PointF c1 = arcPoint(cx, cy, rx, ry, cos, sin, Math.cos(a) - k * Math.sin(a), Math.sin(a) + k * Math.cos(a));
            com.aspose.ms.System.Drawing.PointF c2 = arcPoint(cx, cy, rx, ry, cos, sin, Math.cos(b) + k * Math.sin(b), Math.sin(b) - k * Math.cos(b));
            com.aspose.ms.System.Drawing.PointF to = i == parts - 1 ? end : arcPoint(cx, cy, rx, ry, cos, sin, Math.cos(b), Math.sin(b));
            figure.addSegment(new com.aspose.graphics.scene.BezierSegment(from, c1, c2, to));
            from = to;
        }
    }

    private static com.aspose.ms.System.Drawing.PointF arcPoint(double cx, double cy, double rx, double ry, double cos, double sin, double ux, double uy)
    {
        return new com.aspose.ms.System.Drawing.PointF((float) (cx + cos * rx * ux - sin * ry * uy), (float) (cy + sin * rx * ux + cos * ry * uy));
    }

    /** The System.Drawing brush of a linear gradient: across its rectangle, through its stops when it has them. */
    public static com.aspose.ms.System.Drawing.Brush toNativeBrush(com.aspose.graphics.paint.LinearGradient brush)
    {
        com.aspose.ms.System.Drawing.RectangleF r = brush.getRectangle();
        com.aspose.ms.System.Drawing.RectangleF area = new com.aspose.ms.System.Drawing.RectangleF(r.getX(), r.getY(), Math.max(r.getWidth(), 1), Math.max(r.getHeight(), 1));
        com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush result = new com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush(area,
            brush.getStartColor().toSystemColor(), brush.getEndColor().toSystemColor(), 0f);
        com.aspose.graphics.paint.GradientStop[] stops = brush.getGradientStops();
        if (stops != null && stops.length > 1)
        {
            com.aspose.ms.System.Drawing.Drawing2D.ColorBlend blend = new com.aspose.ms.System.Drawing.Drawing2D.ColorBlend(stops.length);
            for (int i = 0; i < stops.length; i++)
            {
                blend.colors[i] = stops[i].getColor().toSystemColor();
                blend.positions[i] = stops[i].getOffset();
            }
            result.setInterpolationColors(blend);
        }
        return result;
    }

    /** A System.Drawing matrix as the scene's transform. */
    public static com.aspose.graphics.paint.TransformMatrix fromNativeMatrix(com.aspose.ms.System.Drawing.Drawing2D.Matrix matrix)
    {
        float[] e = matrix.getElements();
        return new com.aspose.graphics.paint.TransformMatrix(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    /** A System.Drawing colour as the scene's colour. */
    public static com.aspose.h.paint.ColorValue fromNativeColor(com.aspose.ms.System.Drawing.Color color)
    {
        return com.aspose.h.paint.ColorValue.fromArgb(color.getA(), color.getR(), color.getG(), color.getB());
    }

    /** Whether the character is a space that justification may widen (FOP's CharUtilities.isAdjustableSpace). */
    public static boolean isAdjustableSpace(char ch)
    {
        return org.apache.fop.util.CharUtilities.isAdjustableSpace(ch);
    }

    /**
     * The font face of a font part (cached by part name). An obfuscated font (.odttf) has its first
     * 32 bytes XOR-ed with the GUID of its file name, as the package format defines.
     */
    public static com.aspose.graphics.fonts.FontFace getFont(String uri, com.aspose.ms.System.Collections.Hashtable fonts, com.aspose.graphics.resources.ResourceStore store)
    {
        String name = uri.startsWith("/") ? uri : "/" + uri;
        Object cached = fonts.get_Item(name);
        if (cached != null)
            return (com.aspose.graphics.fonts.FontFace) cached;
        com.aspose.graphics.resources.ResourcePart part = store == null ? null : store.getParts().get(name);
        if (part == null)
            return null;
        byte[] data = com.aspose.graphics.Streams.readAll(part.stream).toArray();
        String file = name.substring(name.lastIndexOf('/') + 1);
        if (file.toLowerCase().endsWith(".odttf") && data.length >= 32)
        {
            String hex = file.substring(0, file.lastIndexOf('.')).replace("-", "");
            if (hex.length() == 32)
            {
                byte[] key = new byte[16];
                for (int i = 0; i < 16; i++)
                    key[i] = (byte) Integer.parseInt(hex.substring(30 - 2 * i, 32 - 2 * i), 16);
                for (int i = 0; i < 32; i++)
                    data[i] ^= key[i % 16];
            }
        }
        try
        {
            com.aspose.graphics.fonts.FontFace face = new com.aspose.graphics.fonts.FontFace(java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new java.io.ByteArrayInputStream(data)));
            fonts.set_Item(name, face);
            return face;
        }
        catch (java.awt.FontFormatException | java.io.IOException e)
        {
            return null;
        }
    }

    /** Double.Parse(value, styles, culture). */
    public static double parseNumber(String value, int styles, com.aspose.ms.System.Globalization.CultureInfo culture)
    {
        return com.aspose.ms.System.DoubleExtensions.parse(value, styles, culture);
    }

    /** Points (1/72 in) to XPS units (1/96 in). */
    public static float pointsToXpsUnits(float points)
    {
        return points * 96f / 72f;
    }

    /** A number with at most nine decimals, no trailing zeros, invariant culture. */
    public static String floatToStr9Decimals(float value)
    {
        if (Float.isNaN(value) || Float.isInfinite(value))
            return "0";
        String s = new java.math.BigDecimal(Float.toString(value)).setScale(9, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    /** A GDI+ line cap (0 flat, 1 square, 2 round, 3 triangle) as an XPS ST_LineCap. */
    public static String lineCapToSTLineCap(int cap)
    {
        switch (cap)
        {
            case 1: return "Square";
            case 2: return "Round";
            case 3: return "Triangle";
            default: return "Flat";
        }
    }

    /** A canvas changes the graphics state by its clip only when it has one. */
    public static boolean isClippingAffectsGraphicsState(com.aspose.xps.graphics.CanvasInfo canvas)
    {
        return canvas.getClip() != null;
    }

    /** Writes a brush as the XPS element it is (a SolidColorBrush for a solid colour). */
    public static void writeBrush(com.aspose.xps.export.XmlElementWriter w, com.aspose.xps.export.ResourceRegistry registry, com.aspose.h.paint.BrushValue brush)
    {
        if (brush instanceof com.aspose.h.paint.SolidBrushValue)
        {
            w.startElement("SolidColorBrush");
            w.writeColorAttribute("Color", new com.aspose.xps.drawing.ColorValue(((com.aspose.h.paint.SolidBrushValue) brush).getColor().getArgb()));
            w.xml.writeEndElement();
        }
        else
        {
            registry.warn(2, "Brush not supported upon exporting to XPS: " + brush);
        }
    }

    /** Writes an ImageBrush whose image is a part of the package, the viewbox stretched over the viewport. */
    public static void writeImageBrush(com.aspose.xps.export.XmlElementWriter w, com.aspose.xps.export.ResourceRegistry registry, byte[] data,
        com.aspose.ms.System.Drawing.RectangleF viewbox, com.aspose.ms.System.Drawing.RectangleF viewport, int tileMode, Object transform)
    {
        w.startElement("ImageBrush");
        w.writeAttribute("ImageSource", registry.addImage(data));
        w.writeAttribute("Viewbox", rectToXps(viewbox));
        w.writeAttribute("ViewboxUnits", "Absolute");
        w.writeAttribute("Viewport", rectToXps(viewport));
        w.writeAttribute("ViewportUnits", "Absolute");
        w.writeAttribute("TileMode", tileMode == 4 ? "None" : tileMode == 0 ? "Tile" : tileMode == 1 ? "FlipX" : tileMode == 2 ? "FlipY" : "FlipXY");
        w.xml.writeEndElement();
    }

    private static String rectToXps(com.aspose.ms.System.Drawing.RectangleF r)
    {
        return floatToStr9Decimals(r.getX()) + "," + floatToStr9Decimals(r.getY()) + "," + floatToStr9Decimals(r.getWidth()) + "," + floatToStr9Decimals(r.getHeight());
    }

    /** Writes a print ticket asking for the layout's page media size (in microns). */
    public static void write(com.aspose.xps.XmlWriter w, com.aspose.ms.System.Drawing.PageLayout ticket, boolean pageLevel)
    {
        w.startDocument("psf:PrintTicket");
        w.writeAttribute("xmlns:psf", "http://schemas.microsoft.com/windows/2003/08/printing/printschemaframework");
        w.writeAttribute("xmlns:psk", "http://schemas.microsoft.com/windows/2003/08/printing/printschemakeywords");
        w.writeAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        w.writeAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
        w.writeAttribute("version", "1");
        w.startElement("psf:Feature");
        w.writeAttribute("name", "psk:PageMediaSize");
        w.startElement("psf:Option");
        String[] names = {"psk:MediaSizeWidth", "psk:MediaSizeHeight"};
        float[] values = {ticket.getWidth(), ticket.getHeight()};
        for (int i = 0; i < 2; i++)
        {
            w.startElement("psf:ScoredProperty");
            w.writeAttribute("name", names[i]);
            w.startElement("psf:Value");
            w.writeAttribute("xsi:type", "xsd:integer");
            w.xml.writeString(Integer.toString(Math.round(values[i] * 25400f / 72f)));
            w.xml.writeEndElement();
            w.xml.writeEndElement();
        }
        w.endDocument();
    }

    /** A date as xsd:dateTime in UTC ("2024-01-31T12:00:00Z"). */
    public static String dateTimeToXmlUtc(com.aspose.ms.System.DateTime value)
    {
        com.aspose.ms.System.DateTime u = value.toUniversalTime();
        return String.format("%04d-%02d-%02dT%02d:%02d:%02dZ", u.getYear(), u.getMonth(), u.getDay(), u.getHour(), u.getMinute(), u.getSecond());
    }

    /** Writes dcterms:NAME (W3CDTF) when the date is set (after year 1). */
    public static void writeOptionalDate(com.aspose.xps.XmlWriter w, String name, com.aspose.ms.System.DateTime value)
    {
        if (value.getYear() > 1)
        {
            w.startElement("dcterms:" + name);
            w.writeAttribute("xsi:type", "dcterms:W3CDTF");
            w.xml.writeString(dateTimeToXmlUtc(value));
            w.xml.writeEndElement();
        }
    }

    /** Writes the relationships of a part (or of the package for "") as its .rels part. */
    public static void writeCore(com.aspose.xps.packaging.PackageWriter pw, com.aspose.xps.packaging.Relationships relationships, String partPath, boolean interleave)
    {
        int slash = partPath.lastIndexOf('/');
        String relsPath = partPath.length() == 0 ? "/_rels/.rels" : partPath.substring(0, slash) + "/_rels" + partPath.substring(slash) + ".rels";
        com.aspose.xps.packaging.PackagePart part = new com.aspose.xps.packaging.PackagePart(relsPath, "application/vnd.openxmlformats-package.relationships+xml");
        com.aspose.xps.XmlWriter w = new com.aspose.xps.XmlWriter(part.stream, true);
        w.startDocument("Relationships");
        w.writeAttribute("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
        for (com.aspose.xps.packaging.Relationships.Relationship r : relationships)
        {
            w.startElement("Relationship");
            w.writeAttribute("Type", r.type);
            w.writeAttribute("Target", r.target);
            if (r.external)
                w.writeAttribute("TargetMode", "External");
            w.writeAttribute("Id", r.id);
            w.xml.writeEndElement();
        }
        w.endDocument();
        pw.getParts().addPart(part);
    }

    /** Int32.Parse(s, style, provider). */
    public static int parseInt(String s, int style, com.aspose.ms.System.IFormatProvider provider)
    {
        return (int) com.aspose.ms.System.NumberParser.parseInteger(s, style, provider, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /** Double.Parse(s, style, provider). */
    public static double parseDouble(String s, int style, com.aspose.ms.System.IFormatProvider provider)
    {
        return com.aspose.ms.System.NumberParser.parseDouble(s, style, provider);
    }

    /** The exception a number parse throws on text in the wrong format. */
    public static RuntimeException getFormatException()
    {
        return new com.aspose.ms.System.FormatException("Input string was not in the correct format");
    }

    /** False (and ex[0] set) when style mixes AllowHexSpecifier (512) with flags other than the white-space ones, or is beyond Any (511). */
    public static boolean checkStyle(int style, boolean tryParse, RuntimeException[] ex)
    {
        if ((style & 512) != 0)
        {
            if ((style & ~(512 | 1 | 2)) != 0)
            {
                if (!tryParse)
                    ex[0] = new com.aspose.ms.System.ArgumentException("With AllowHexSpecifier only AllowLeadingWhite and AllowTrailingWhite are permitted.");
                return false;
            }
        }
        else if ((style & 0xFFFFFFFFL) > 511)
        {
            if (!tryParse)
                ex[0] = new com.aspose.ms.System.ArgumentException("Not a valid number style");
            return false;
        }
        return true;
    }

    /** Moves pos[0] past white space; with reportError, reaching the end is a format error. */
    public static boolean jumpOverWhitespace(int[] pos, String s, boolean reportError, boolean tryParse, RuntimeException[] ex)
    {
        while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0])))
            pos[0]++;
        if (reportError && pos[0] >= s.length())
        {
            if (!tryParse)
                ex[0] = getFormatException();
            return false;
        }
        return true;
    }

    /** At pos[0] the negative or positive sign of nfi: sets foundSign/negative and moves past it. */
    public static void findSign(int[] pos, String s, com.aspose.ms.System.Globalization.NumberFormatInfo nfi, boolean[] foundSign, boolean[] negative)
    {
        String neg = nfi.getNegativeSign();
        String posSign = nfi.getPositiveSign();
        if (s.startsWith(neg, pos[0]))
        {
            negative[0] = true;
            foundSign[0] = true;
            pos[0] += neg.length();
        }
        else if (s.startsWith(posSign, pos[0]))
        {
            negative[0] = false;
            foundSign[0] = true;
            pos[0] += posSign.length();
        }
    }

    /** At pos[0] the currency symbol of nfi: sets foundCurrency and moves past it. */
    public static void findCurrency(int[] pos, String s, com.aspose.ms.System.Globalization.NumberFormatInfo nfi, boolean[] foundCurrency)
    {
        String symbol = nfi.getCurrencySymbol();
        if (s.startsWith(symbol, pos[0]))
        {
            foundCurrency[0] = true;
            pos[0] += symbol.length();
        }
    }

    /** At pos[0] the text other: moves past it and returns true. */
    public static boolean findOther(int[] pos, String s, String other)
    {
        if (s.startsWith(other, pos[0]))
        {
            pos[0] += other.length();
            return true;
        }
        return false;
    }

    /** A decimal digit, or with allowHex also a-f/A-F. */
    public static boolean isValidDigit(char e, boolean allowHex)
    {
        if (allowHex)
            return Character.isDigit(e) || (e >= 'A' && e <= 'F') || (e >= 'a' && e <= 'f');
        return Character.isDigit(e);
    }

    /** Only white space or NUL from position on; anything else is a format error. */
    public static boolean isValidTrailing(boolean tryParse, String s, int position, RuntimeException[] ex)
    {
        for (int i = position; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c != 0 && !Character.isWhitespace(c))
            {
                if (!tryParse)
                    ex[0] = getFormatException();
                return false;
            }
        }
        return true;
    }

    /**
     * An exponent ("e"/"E", optional sign, digits) at pos[0]: false when there is none. Otherwise true,
     * with exponent[0] and pos[0] set, or ex[0] set (unless tryParse) when it is malformed or out of int range.
     */
    public static boolean findExponent(int[] pos, String s, int[] exponent, boolean tryParse, RuntimeException[] ex)
    {
        exponent[0] = 0;
        if (pos[0] >= s.length() || (s.charAt(pos[0]) != 'e' && s.charAt(pos[0]) != 'E'))
        {
            ex[0] = null;
            return false;
        }
        int i = pos[0] + 1;
        if (i == s.length())
        {
            ex[0] = tryParse ? null : getFormatException();
            return true;
        }
        boolean negative = false;
        if (s.charAt(i) == '-')
        {
            negative = true;
            if (++i == s.length())
            {
                ex[0] = tryParse ? null : getFormatException();
                return true;
            }
        }
        if (s.charAt(i) == '+' && ++i == s.length())
        {
            ex[0] = tryParse ? null : getFormatException();
            return true;
        }
        long exp = 0;
        for (; i < s.length(); i++)
        {
            if (!Character.isDigit(s.charAt(i)))
            {
                ex[0] = tryParse ? null : getFormatException();
                return true;
            }
            exp = exp * 10 + (s.charAt(i) - '0');
            if (exp > Integer.MAX_VALUE)
            {
                ex[0] = tryParse ? null : new com.aspose.ms.System.OverflowException("Value too large or too small.");
                return true;
            }
        }
        ex[0] = null;
        exponent[0] = (int) (negative ? -exp : exp);
        pos[0] = i;
        return true;
    }

    /** Buffer.BlockCopy over two boxed arrays. */
    public static void blockCopy(com.aspose.ms.System.h_2 src, int srcOffset, com.aspose.ms.System.h_2 dst, int dstOffset, int count)
    {
        com.aspose.ms.System.Buffer.blockCopy(src.getArray(), srcOffset, dst.getArray(), dstOffset, count);
    }

    /**
     * The cvt table of a MicroType Express compact font: a USHORT count, then each value as the difference
     * from the one before (0-237 as is, 238 then a SHORT, 239-247 negative and 248-255 positive with a second
     * byte: 238 * (code - 239 or 247) + byte), rebuilt as the SHORT values of a TrueType cvt table.
     */
    public static byte[] decode(byte[] compact)
    {
        int count = ((compact[0] & 0xFF) << 8) | (compact[1] & 0xFF);
        byte[] cvt = new byte[count * 2];
        int pos = 2;
        short last = 0;
        for (int i = 0; i < count; i++)
        {
            int code = compact[pos++] & 0xFF;
            int value;
            if (code >= 248)
                value = 238 * (code - 247) + (compact[pos++] & 0xFF);
            else if (code >= 239)
                value = -(238 * (code - 239) + (compact[pos++] & 0xFF));
            else if (code == 238)
            {
                value = (short) (((compact[pos] & 0xFF) << 8) | (compact[pos + 1] & 0xFF));
                pos += 2;
            }
            else
                value = code;
            last = (short) (last + value);
            cvt[2 * i] = (byte) (last >> 8);
            cvt[2 * i + 1] = (byte) last;
        }
        return cvt;
    }

    /**
     * Splits text into runs of one writing direction (Unicode bidirectional levels, paragraph
     * left to right unless its first strong character is right to left), in logical order.
     */
    public static java.util.List<com.aspose.pagerecognition.text.TextRun> getStringRtls(String text)
    {
        java.util.List<com.aspose.pagerecognition.text.TextRun> runs = new java.util.ArrayList<com.aspose.pagerecognition.text.TextRun>();
        if (text.length() == 0)
        {
            runs.add(new com.aspose.pagerecognition.text.TextRun(text, false));
            return runs;
        }
        java.text.Bidi bidi = new java.text.Bidi(text, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        for (int i = 0; i < bidi.getRunCount(); i++)
        {
            runs.add(new com.aspose.pagerecognition.text.TextRun(text.substring(bidi.getRunStart(i), bidi.getRunLimit(i)),
                    (bidi.getRunLevel(i) & 1) == 1));
        }
        return runs;
    }
}
