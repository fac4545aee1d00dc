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
}
