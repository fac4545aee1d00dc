/*
 * Builds an XML document in memory as a tree of nodes and writes it out only when the outermost
 * element ends. The begin calls push a node on a stack, attribute and text calls add to the node
 * on top, and the end calls pop it. A popped node is dropped if it is optional and empty, attached
 * to its parent if one is still open, or else serialized with the whole tree, escaped and
 * optionally indented, then written and flushed. Each begin needs exactly one matching end, and
 * every attribute or text write needs an element to be open.
 */
package com.aspose.slides.format;

import com.aspose.ms.System.IO.Stream;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The XML writer of the record dump: elements with attributes and text. The document is held until
 * its outermost element closes and then written to the stream as UTF-8, so an element's
 * attributes may come after its children. An optional element is written only when it gets an
 * attribute, text or a written child.
 */
public class IntEnumTypeA {
    private final Stream stream;
    private final boolean indent;
    /**
     * Elements begun but not yet ended. push, peek and pop all act on the head of the deque, so
     * the top is always the innermost open element.
     */
    private final ArrayDeque<Node> open = new ArrayDeque<Node>();

    private static final class Node {
        final String name;
        final boolean optional;
        final List<String[]> attributes = new ArrayList<String[]>();
        /**
         * Holds text strings and child Nodes together in call order, so mixed content is written
         * back in the order it was given.
         */
        final List<Object> content = new ArrayList<Object>();

        Node(String name, boolean optional) {
            this.name = name;
            this.optional = optional;
        }

        /**
         * A node holding only an empty-string text is not empty, because writeText stores null as
         * "".
         */
        boolean isEmpty() {
            return attributes.isEmpty() && content.isEmpty();
        }
    }

    /**
     * indent puts each element on its own line, indented by its depth.
     */
    public IntEnumTypeA(Stream stream, boolean indent) {
        this.stream = stream;
        this.indent = indent;
    }

    public void beginElement(String name) {
        open.push(new Node(name, false));
    }

    public void beginOptionalElement(String name) {
        open.push(new Node(name, true));
    }

    public void writeAttribute(String name, String value) {
        // Needs an open element: with none, peek returns null and this line throws
        // NullPointerException.
        open.peek().attributes.add(new String[] { name, value });
    }

    public void writeText(String text) {
        // Null becomes "", so the element has content and is written with open and close tags
        // rather than self-closed.
        open.peek().content.add(text == null ? "" : text);
    }

    public void endElement() {
        end();
    }

    public void endOptionalElement() {
        end();
    }

    private void end() {
        Node node = open.pop();
        // Dropping cascades: if an optional parent's only content was a child that was dropped
        // here, the parent is empty too and is dropped when it ends.
        if (node.optional && node.isEmpty()) {
            return;
        }
        // A child is attached at its end, so it sits after any text its parent received before
        // that point.
        if (!open.isEmpty()) {
            open.peek().content.add(node);
            return;
        }
        StringBuilder xml = new StringBuilder();
        write(xml, node, 0);
        // Runs once for each outermost element; each top-level element is encoded and flushed on
        // its own, with no XML declaration.
        byte[] data = xml.toString().getBytes(StandardCharsets.UTF_8);
        stream.write(data, 0, data.length);
        stream.flush();
    }

    private void write(StringBuilder xml, Node node, int depth) {
        // The root gets no leading newline. Text is never indented, so in mixed content
        // indentation adds whitespace only around child elements.
        if (indent && depth > 0) {
            xml.append('\n');
            for (int i = 0; i < depth; i++) {
                xml.append("  ");
            }
        }
        xml.append('<').append(node.name);
        for (String[] attribute : node.attributes) {
            xml.append(' ').append(attribute[0]).append("=\"").append(escape(attribute[1], true)).append('"');
        }
        // An element with attributes but no content is still self-closed, for example <Size
        // Width="2"/>.
        if (node.content.isEmpty()) {
            xml.append("/>");
            return;
        }
        xml.append('>');
        boolean children = false;
        for (Object item : node.content) {
            if (item instanceof Node) {
                write(xml, (Node) item, depth + 1);
                children = true;
            } else {
                xml.append(escape((String) item, false));
            }
        }
        // The closing tag gets its own line only after child elements. With indent, A holding
        // child B gives "<A>\n  <B/>\n</A>", while text-only content stays "<A>x</A>".
        if (indent && children) {
            xml.append('\n');
            for (int i = 0; i < depth; i++) {
                xml.append("  ");
            }
        }
        xml.append("</").append(node.name).append('>');
    }

    /**
     * In attributes, quote, newline and tab become character references, so a"b followed by a
     * newline is written as a&quot;b&#10; and survives attribute-value normalization. In text they
     * stay literal, and \r is escaped in both.
     */
    private static String escape(String text, boolean attribute) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append(attribute ? "&quot;" : "\""); break;
                case '\n': sb.append(attribute ? "&#10;" : "\n"); break;
                case '\r': sb.append("&#13;"); break;
                case '\t': sb.append(attribute ? "&#9;" : "\t"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
