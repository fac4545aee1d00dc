/*
 * Turns SVG text into an element tree by parsing it with the JDK DOM parser and walking the result
 * recursively. addNode copies each element's attributes, folds its style attribute into the same
 * table through a(Hashtable[], String), and appends elements and non-blank text runs to the
 * parent's index-keyed child table.
 */
package com.aspose.m;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Xml.XmlException;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads SVG markup into an element tree (com.aspose.m.b.b), and style attributes into attribute
 * tables.
 */
public final class SvgReader
{
    private SvgReader()
    {
    }

    /**
     * Parses svg into a tree whose root element ("root") holds the document element. Attribute
     * names stay as written (prefixed names such as xlink:href too); a style attribute's
     * declarations become attributes; text becomes "rawText" children; comments and
     * white-space-only text are left out.
     */
    public static com.aspose.m.b.b a(String svg)
    {
        Document doc;
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // With namespaces off, prefixed names such as xlink:href stay single attribute names.
            factory.setNamespaceAware(false);
            factory.setValidating(false);
            factory.setExpandEntityReferences(false);
            // External DTDs are not loaded and every external entity resolves to empty text, so
            // parsing reads only the given string.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            doc = builder.parse(new InputSource(new StringReader(svg)));
        }
        catch (Exception e)
        {
            // Any failure becomes an XmlException carrying the cause's message, including a parser
            // that rejects the feature set above.
            throw new XmlException("The SVG source is not well-formed XML: " + e.getMessage());
        }
        com.aspose.m.b.b tree = new com.aspose.m.b.b();
        // The synthetic root has no parent, so its index is 0; the document element becomes its
        // only child.
        tree.c = new com.aspose.m.b.a("root", new Hashtable(), null);
        addNode(doc.getDocumentElement(), tree.c);
        return tree;
    }

    private static void addNode(Node node, com.aspose.m.b.a parent)
    {
        com.aspose.m.b.a element;
        if (node.getNodeType() == Node.ELEMENT_NODE)
        {
            String name = node.getNodeName();
            // Rect elements get their own subclass so that deep copies keep that type.
            element = "rect".equals(name) ? new com.aspose.m.c.a.a(name, new Hashtable(), parent) : new com.aspose.m.b.a(name, new Hashtable(), parent);
            NamedNodeMap attributes = node.getAttributes();
            Node style = null;
            for (int i = 0; i < attributes.getLength(); i++)
            {
                Node attribute = attributes.item(i);
                if ("style".equals(attribute.getNodeName()))
                {
                    // The style is applied after the loop so its declarations win: fill="red" with
                    // style="fill:blue" ends as fill=blue.
                    style = attribute;
                }
                else
                {
                    element.c.set_Item(attribute.getNodeName(), attribute.getNodeValue());
                }
            }
            if (style != null)
            {
                // element.c is never null here, so a() fills it in place, and d, which the
                // constructor made share it, sees the declarations too.
                Hashtable[] holder = new Hashtable[] { element.c };
                a(holder, style.getNodeValue());
                element.c = holder[0];
            }
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
            {
                addNode(child, element);
            }
        }
        else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
        {
            String text = node.getNodeValue();
            // Only blank text is dropped; other text is kept untrimmed.
            if (text.trim().length() == 0)
            {
                return;
            }
            element = new com.aspose.m.b.a("rawText", new Hashtable(), parent);
            element.h = text;
        }
        else
        {
            return;
        }
        // The key is the current count, which equals the index b the constructor recorded, since
        // only the element's own descendants were added in between, into their own table.
        parent.f.addItem(parent.f.size(), element);
    }

    /**
     * Adds the declarations of a style attribute ("name: value; ...") to the attribute table in
     * holder[0]; a declaration replaces an attribute of the same name.
     */
    public static void a(Hashtable[] holder, String style)
    {
        if (holder[0] == null)
        {
            holder[0] = new Hashtable();
        }
        if (style == null)
        {
            return;
        }
        for (String declaration : style.split(";"))
        {
            int colon = declaration.indexOf(':');
            // Pieces with no colon, or with one at the start, are skipped; the value is everything
            // after the first colon, so "font-family:a:b" keeps "a:b".
            if (colon <= 0)
            {
                continue;
            }
            String name = declaration.substring(0, colon).trim();
            String value = declaration.substring(colon + 1).trim();
            if (name.length() > 0)
            {
                holder[0].set_Item(name, value);
            }
        }
    }
}
