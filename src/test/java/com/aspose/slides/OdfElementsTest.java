/*
 * Exercises the OpenDocument element classes, made either by the factory atp or directly. A page
 * layout and its placeholders are read with initialize and l_ and written with prepareWrite.
 * Lengths in cm, mm, in and pt become centimetres, and type names become numbers and back. Other
 * tests cover the fallback for unregistered names, a refused type name, the draw transform, a
 * column separator's alignment, enum names, and a style whose attributes survive setInnerXml.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.lang.Operators;
import org.junit.jupiter.api.Test;

/**
 * The OpenDocument element model the ODP writer builds on: the element factory makes the registered
 * element classes, which read and write their attributes in OpenDocument's value forms.
 */
class OdfElementsTest {
    /**
     * Namespace URIs under which the elements are created and their attributes are read and
     * written.
     */
    static final String STYLE_NS = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
    static final String PRESENTATION_NS = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";
    static final String SVG_NS = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";
    static final String DRAWING_NS = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";

    private static atp factory() {
        atp f = new atp(STYLE_NS);
        // registerDefault takes no namespace and registerOne names one. The page layout is later
        // created under STYLE_NS, the namespace the factory was made with.
        f.registerDefault("presentation-page-layout", Operators.typeOf(PresentationPageLayout.class));
        f.registerOne(PRESENTATION_NS, "placeholder", Operators.typeOf(PlaceholderShape.class));
        return f;
    }

    @Test
    void pageLayoutReadsItsPlaceholdersAndWritesThemBack() {
        atp f = factory();
        XmlDocument doc = new XmlDocument();
        // Prefix, local name and namespace pick the class, and the result of create is cast to it.
        PresentationPageLayout layout = (PresentationPageLayout) f.create("style", "presentation-page-layout", STYLE_NS, doc);
        PlaceholderShape title = (PlaceholderShape) f.create("presentation", "placeholder", PRESENTATION_NS, doc);
        title.writeAttribute("object", PRESENTATION_NS, "title");
        // Four units meet here: 2.54cm stays 2.54, 10mm is 1.0 cm, 2in is 5.08 cm, and 72pt is one
        // inch, 2.54 cm, as the asserts below expect.
        title.writeAttribute("x", SVG_NS, "2.54cm");
        title.writeAttribute("y", SVG_NS, "10mm");
        title.writeAttribute("width", SVG_NS, "2in");
        title.writeAttribute("height", SVG_NS, "72pt");
        // The second placeholder gets no attributes, to show the defaults for an absent type and
        // rectangle.
        PlaceholderShape body = (PlaceholderShape) f.create("presentation", "placeholder", PRESENTATION_NS, doc);
        layout.appendChild(title);
        layout.appendChild(body);
        layout.setName("AL1T0");

        // the read step, as the part runs it on each element
        title.initialize();
        body.initialize();
        // The layout's read step runs after both children's and gathers them in child order, so
        // title comes first.
        layout.l_();

        assertEquals("AL1T0", layout.getName());
        assertEquals(2, layout.getPlaceholders().length);
        assertSame(title, layout.getPlaceholders()[0]);
        assertEquals(0, title.getPlaceholderType()); // "title"
        assertEquals(5, body.getPlaceholderType()); // absent: "object"
        SvgRectangle r = title.getPlaceholderLayout();
        assertEquals(2.54f, r.getX(), 1e-4);
        assertEquals(1.0f, r.getY(), 1e-4);
        assertEquals(5.08f, r.getWidth(), 1e-4);
        assertEquals(2.54f, r.getHeight(), 1e-4);

        // the write step: the rectangle goes back in centimetres, the type by name
        r.setX(3.5f);
        title.setPlaceholderType((byte) 7);
        // setX changed the rectangle the element holds, so the write gives 3.5cm, while the
        // untouched width 5.08 becomes 5.08cm.
        title.prepareWrite();
        body.prepareWrite();
        assertEquals("3.5cm", title.readAttribute("x", SVG_NS));
        assertEquals("5.08cm", title.readAttribute("width", SVG_NS));
        assertEquals("table", title.readAttribute("object", PRESENTATION_NS));
        assertNull(body.readAttribute("x", SVG_NS)); // an unset rectangle writes nothing
    }

    @Test
    void unregisteredNamesFallBackToThePlainElement() {
        // The draw frame is not registered, so create falls back to OdfElement yet keeps the name
        // and namespace asked for.
        OdfElement e = (OdfElement) factory().create("draw", "frame", DRAWING_NS, new XmlDocument());
        assertEquals(OdfElement.class, e.getClass());
        assertEquals("frame", e.getLocalName());
        assertEquals(DRAWING_NS, e.getNamespaceURI());
    }

    @Test
    void placeholderWithAnUnknownTypeIsRefused() {
        PlaceholderShape p = (PlaceholderShape) factory().create("presentation", "placeholder", PRESENTATION_NS, new XmlDocument());
        // Writing an unknown name succeeds; the refusal comes only when the type is read.
        p.writeAttribute("object", PRESENTATION_NS, "video");
        assertThrows(IllegalArgumentException.class, p::getPlaceholderType);
    }

    @Test
    void shapeTransformIsKeptThroughReadAndWrite() {
        XmlDocument doc = new XmlDocument();
        LineShape line = new LineShape("draw", "line", DRAWING_NS, doc);
        line.writeAttribute("transform", DRAWING_NS, "rotate (0.5) translate (1.5cm 2cm) scale (1.5)");
        line.writeAttribute("x1", SVG_NS, "1cm");
        line.writeAttribute("y1", SVG_NS, "1cm");
        line.writeAttribute("x2", SVG_NS, "50mm");
        line.writeAttribute("y2", SVG_NS, "1in");
        line.initialize();
        // With the attributes cleared, whatever prepareWrite writes comes only from the values
        // initialize parsed.
        line.removeAllAttributes();
        line.prepareWrite();
        // 50mm is written as 5cm and 1in as 2.54cm.
        assertEquals("5cm", line.readAttribute("x2", SVG_NS));
        assertEquals("2.54cm", line.readAttribute("y2", SVG_NS));
        String t = line.readAttribute("transform", DRAWING_NS);
        assertTrue(t.contains("translate(1.5cm 2cm)"), t);
        assertTrue(t.contains("rotate(0.5deg)"), t);
        // The written order is translate, scale, rotate, whatever the input order. The single
        // scale factor is written twice, rotate gains its deg unit, and the spaces before brackets
        // are dropped.
        assertEquals("translate(1.5cm 2cm) scale(1.5 1.5) rotate(0.5deg)", t);
    }

    @Test
    void columnSeparatorWritesAndReadsAutomaticVerticalAlignment() {
        CellBorderElement sep = new CellBorderElement("style", "column-sep", STYLE_NS, new XmlDocument());
        // The setter writes the attribute at once, with no prepareWrite before it is read back.
        sep.setVerticalAlign((byte) 3);
        assertEquals("auto", sep.readAttribute("vertical-align", STYLE_NS));
        assertEquals(3, sep.getVerticalAlign());
    }

    @Test
    void enumNamesComeFromTheirTables() {
        assertEquals("ByLevelParagraphs1", com.aspose.ms.System.Enum.getName(BuildTypeEx.class, BuildTypeEx.ByLevelParagraphs1));
        assertEquals("Polynomial", com.aspose.ms.System.Enum.getName(TrendlineTypeEx.class, TrendlineTypeEx.Polynomial));
    }

    @Test
    void aStyleIsWrittenUnderItsTagAndKeepsItsAttributesWhenItsContentIsReplaced() {
        // MasterSlideEx.do__22 names a frame and its style, then sets the frame's text with
        // setInnerXml; DrawingStyle's getName is its style:name, not its tag.
        XmlDocument doc = new XmlDocument();
        DrawingStyle style = new DrawingStyle("style", "style", STYLE_NS, doc);
        doc.appendChild(style);
        // Declaring the fo prefix on the element lets the fragment given to setInnerXml use
        // fo:wrap-option.
        style.setAttribute("xmlns:fo", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
        style.setAttribute("name", STYLE_NS, "gp1");
        // Family 11 is written as style:family="graphic".
        style.setFamily((byte) 11);
        style.setInnerXml("<style:graphic-properties fo:wrap-option=\"no-wrap\"/>");

        assertEquals("gp1", style.getName());
        String xml = style.getOuterXml();
        assertTrue(xml.startsWith("<style:style "), xml);
        assertTrue(xml.contains("style:name=\"gp1\""), xml);
        assertTrue(xml.contains("style:family=\"graphic\""), xml);
        assertTrue(xml.contains("<style:graphic-properties fo:wrap-option=\"no-wrap\""), xml);
        assertTrue(xml.endsWith("</style:style>"), xml);
    }
}
