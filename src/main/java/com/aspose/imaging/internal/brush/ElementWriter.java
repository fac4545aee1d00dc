package com.aspose.imaging.internal.brush;

import com.aspose.imaging.internal.colors.PointHolder;
import com.aspose.imaging.internal.colors.RectangleHolder;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.NotSupportedException;
import java.util.ArrayDeque;
import java.util.Deque;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes elements as XML, as the record writer of the slides serializer does: scalars (numbers, booleans, colours
 * as "#AARRGGBB", matrices as "m11 m12 m21 m22 dx dy") become attributes of the open element; rectangles and points
 * become child elements with X, Y (Width, Height) attributes; float arrays child elements holding the numbers
 * separated by spaces.
 */
public class ElementWriter {
    private final java.io.OutputStream output;
    private final Document document;
    private final Deque<Element> open = new ArrayDeque<>();

    ElementWriter(java.io.OutputStream output) {
        this.output = output;
        try {
            this.document = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeStartElement(String name) {
        Element element = this.document.createElement(name);
        if (this.open.isEmpty()) {
            if (this.document.getDocumentElement() != null) {
                throw new com.aspose.ms.System.InvalidOperationException("A document holds one top element.");
            }
            this.document.appendChild(element);
        } else {
            this.open.peek().appendChild(element);
        }
        this.open.push(element);
    }

    public void writeEndElement() {
        this.open.pop();
    }

    public void writeProperty(String name, int value) {
        this.attribute(name, Integer.toString(value));
    }

    public void writeProperty(String name, Matrix value) {
        float[] e = value.getElements();
        this.attribute(name, e[0] + " " + e[1] + " " + e[2] + " " + e[3] + " " + e[4] + " " + e[5]);
    }

    public void writeProperty(String name, float[] values) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            text.append(i == 0 ? "" : " ").append(values[i]);
        }
        this.writeStartElement(name);
        this.open.peek().setTextContent(text.toString());
        this.writeEndElement();
    }

    public void writeValue(String name, Color value) {
        this.attribute(name, String.format("#%08X", value.toArgb()));
    }

    public void writeValue(String name, float value) {
        this.attribute(name, Float.toString(value));
    }

    public void writeValue(String name, double value) {
        this.attribute(name, Double.toString(value));
    }

    public void writeValue(String name, boolean value) {
        this.attribute(name, value ? "True" : "False");
    }

    public void writeValue(String name, RectangleHolder value) {
        this.writeStartElement(name);
        this.writeValue("X", value.getX());
        this.writeValue("Y", value.getY());
        this.writeValue("Width", value.getWidth());
        this.writeValue("Height", value.getHeight());
        this.writeEndElement();
    }

    public void writeValue(String name, PointHolder value) {
        this.writeStartElement(name);
        this.writeValue("X", value.getX());
        this.writeValue("Y", value.getY());
        this.writeEndElement();
    }

    /**
     * No file gives the encoding of a path's geometry, so a path is refused.
     */
    public void writeValue(String name, GraphicsPath value) {
        throw new NotSupportedException("Path geometry cannot be serialized.");
    }

    /**
     * Writes the document to the output.
     */
    public void close() {
        try {
            javax.xml.transform.Transformer transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            transformer.transform(new javax.xml.transform.dom.DOMSource(this.document), new javax.xml.transform.stream.StreamResult(this.output));
        } catch (javax.xml.transform.TransformerException e) {
            throw new IllegalStateException(e);
        }
    }

    private void attribute(String name, String value) {
        if (this.open.isEmpty()) {
            throw new com.aspose.ms.System.InvalidOperationException("No element is open.");
        }
        this.open.peek().setAttribute(name, value);
    }
}
