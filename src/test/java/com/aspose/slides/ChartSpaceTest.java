/*
 * Tests that read a whole chart part through ChartSpaceSerializer and write it back: readElements
 * fills the serializer's chart, title, legend and lang objects from the root element, the test
 * changes those objects, and writeDocument puts them back into the same ChartDocument before it is
 * saved and reloaded. The trend line is handled apart with TrendlineContainer, read from its
 * element and written into its series by hand. A second test rewrites a single legend entry built
 * from inline XML and checks which children it keeps.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/**
 * Charts on the chart part: deck.pptx's bar chart (ppt/charts/chart1.xml) read through the
 * chart space model (ChartSpaceSerializer, ChartSpace, the title, legend and trend line parts); the
 * title's text, the legend's position and the trend line changed; the chart space written again,
 * saved and read back.
 */
class ChartSpaceTest {
    private static final String C = ChartDocument.CHART_NS;

    private static ChartDocument load(byte[] bytes) {
        ChartDocument doc = new ChartDocument();
        doc.load(new ByteArrayInputStream(bytes));
        return doc;
    }

    /**
     * Returns the raw bytes of the deck's chart1.xml, read straight from the archive, so each test
     * parses its own copy.
     */
    private static byte[] chart1() throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream("src/test/resources/pptx/deck.pptx"))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; )
                if (e.getName().equals("ppt/charts/chart1.xml"))
                    return zip.readAllBytes();
        }
        throw new AssertionError("no chart1.xml");
    }

    /**
     * Joins the local names of the direct children with spaces and trims the last one, so an order
     * check compares a single string.
     */
    private static String childNames(XmlElement e) {
        StringBuilder sb = new StringBuilder();
        for (com.aspose.ms.System.Xml.XmlNode n = e.getFirstChild(); n != null; n = n.getNextSibling())
            sb.append(n.getLocalName()).append(' ');
        return sb.toString().trim();
    }

    @Test
    void titleLegendAndTrendlineAreChangedSavedAndReadBack() throws Exception {
        ChartDocument doc = load(chart1());
        ChartSpaceSerializer space = new ChartSpaceSerializer();
        // Reading starts at the chartSpace root; lang, the title and the legend are filled from
        // its children.
        space.readElements(doc.getRootElement());

        ChartTitleBlock title = space.chart.title;
        assertEquals("Sales by region", title.text.textFrame.getText());
        assertFalse(title.overlay.overlay);
        LegendProperties legend = space.chart.legend;
        assertEquals(LegendPositionTypeEx.Right, legend.legendPosition.position);
        assertEquals("en-US", space.lang.value);

        XmlElement trendlineElement = (XmlElement) doc.getElementsByTagName("trendline", C).item(0);
        XmlElement ser = (XmlElement) trendlineElement.getParentNode();
        TrendlineContainer trendline = new TrendlineContainer();
        // The trend line is not part of what the serializer reads; it is read from its own
        // element.
        trendline.readXml(trendlineElement);
        assertEquals(TrendlineTypeEx.Linear, trendline.trendlineType.value);
        assertTrue(trendline.displayEquation.value); // dispEq
        assertFalse(trendline.displayRSquared.value); // dispRSqr
        assertTrue(trendline.shapeProperties instanceof ShapeProperties2);

        // Change them.
        title.text.textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).setText("Revenue by region");
        legend.legendPosition.position = LegendPositionTypeEx.Top;
        trendline.trendlineType.value = TrendlineTypeEx.Polynomial;
        trendline.order = new TrendlineOrder();
        trendline.order.value = 3;
        trendline.displayRSquared.value = true;
        // c:cat is taken before the change as the anchor for moving the new trend line into place.
        XmlElement cat = ser.getChildElement("cat", C);
        ser.removeChild(trendlineElement);
        // writeXml appends the new c:trendline as the last child of the series.
        trendline.writeXml(ser);
        ser.insertBefore(ser.getLastChild(), cat); // the series keeps the schema's order: trendline before cat

        // Writes the changed title and legend into doc; the trend line is already in the element
        // tree and needs no further step.
        space.writeDocument(doc);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        doc.save(bytes);

        ChartDocument again = load(bytes.toByteArray());
        XmlElement root = again.getRootElement();
        assertEquals("chartSpace", root.getLocalName());
        // The root's children come out as lang, roundedCorners, chart, spPr in that order.
        assertEquals("lang roundedCorners chart spPr", childNames(root));
        assertEquals("title autoTitleDeleted plotArea legend plotVisOnly dispBlanksAs",
            childNames(root.getChildElement("chart", C)));
        ChartSpaceSerializer read = new ChartSpaceSerializer();
        read.readElements(root);
        assertEquals("Revenue by region", read.chart.title.text.textFrame.getText());
        assertEquals(LegendPositionTypeEx.Top, read.chart.legend.legendPosition.position);
        // Top is written as "t".
        assertEquals("t", root.getChildElement("chart", C).getChildElement("legend", C)
            .getChildElement("legendPos", C).getAttribute("val"));
        XmlElement trendline2 = (XmlElement) again.getElementsByTagName("trendline", C).item(0);
        // The trend line's children come out with spPr first and order right after trendlineType,
        // followed by forward, backward, dispRSqr and dispEq.
        assertEquals("spPr trendlineType order forward backward dispRSqr dispEq", childNames(trendline2));
        TrendlineContainer readTrendline = new TrendlineContainer();
        readTrendline.readXml(trendline2);
        assertEquals(TrendlineTypeEx.Polynomial, readTrendline.trendlineType.value);
        assertEquals(3, readTrendline.order.value);
        assertTrue(readTrendline.displayRSquared.value);
        // Polynomial is written as "poly".
        assertEquals("poly", trendline2.getChildElement("trendlineType", C).getAttribute("val"));
    }

    /** A legend entry's c:idx is kept when the entry has no c:delete (here: a txPr). */
    @Test
    void aLegendEntryWithTextPropertiesKeepsItsIndex() {
        ChartDocument doc = load(("<c:legend xmlns:c=\"" + C + "\" xmlns:a=\"" + PresentationEx.DML_NS + "\"><c:legendEntry>"
            + "<c:idx val=\"1\"/><c:txPr><a:bodyPr/><a:lstStyle/><a:p><a:pPr><a:defRPr b=\"1\"/></a:pPr><a:endParaRPr lang=\"en-US\"/></a:p></c:txPr>"
            + "</c:legendEntry></c:legend>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        XmlElement legend = doc.getRootElement();
        LegendEntryProperties entry = new LegendEntryProperties();
        // readXml takes the c:legend element that holds the entry.
        entry.readXml(legend);
        // The read entry is removed so the written one is the only c:legendEntry left.
        legend.removeChild(legend.getChildElement("legendEntry", C));
        entry.writeXml(legend);
        assertEquals("idx txPr", childNames(legend.getChildElement("legendEntry", C)));
    }
}
