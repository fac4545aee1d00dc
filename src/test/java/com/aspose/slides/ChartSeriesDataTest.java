/*
 * Tests on single chart parts instead of a whole presentation: chartPart pulls one entry out of
 * the deck archive and load parses it into a ChartDocument, or a test builds the XML inline or
 * loads a fixture. Each test reads a series-level structure (series values, a data point, error
 * bars, up-down bars) into its model class, removes the element it came from, writes the model
 * back into the same parent, saves to bytes and reloads to check the values and the order of child
 * elements. Removing before writing is what leaves one copy in the parent, as the count checks
 * assert.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/**
 * Chart data: the bar chart of deck.pptx (ppt/charts/chart1.xml, one series
 * "Sales" with two values and a linear trend line) read into the chart's data references
 * (SeriesValues: c:cat as a string reference, c:val as a number reference with its cache), a
 * value changed, written into a new series, saved and read back.
 */
class ChartSeriesDataTest {
    private static final String DECK = "src/test/resources/pptx/deck.pptx";
    /**
     * The chart namespace URI; every child lookup and tag search below matches local names in this
     * namespace.
     */
    private static final String C = ChartDocument.CHART_NS;

    /**
     * Parses a stream into a fresh ChartDocument; the caller opens and closes the stream.
     */
    private static ChartDocument load(InputStream in) {
        ChartDocument doc = new ChartDocument();
        doc.load(in);
        return doc;
    }

    /**
     * Scans the deck's entries for an exact name; readAllBytes then reads only the current entry,
     * and the archive is closed by the try block whether or not the part is found.
     */
    private static ChartDocument chartPart(String name) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(DECK))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; )
                if (e.getName().equals(name))
                    return load(new ByteArrayInputStream(zip.readAllBytes()));
        }
        throw new AssertionError(name + " not in " + DECK);
    }

    /**
     * The first c:ser in document order, the series every test below works on.
     */
    private static XmlElement firstSeries(ChartDocument doc) {
        return (XmlElement) doc.getElementsByTagName("ser", C).item(0);
    }

    /**
     * Reads the text of point i in the number reference's cache, for example "120" for point 0 of
     * chart1's values.
     */
    private static String value(SeriesValues v, int i) {
        return ((CachedPoint) v.valuesNumRef.numCache.points.get_Item(i)).value.getInnerText();
    }

    @Test
    void seriesValuesAreReadChangedSavedAndReadBack() throws Exception {
        ChartDocument doc = chartPart("ppt/charts/chart1.xml");
        XmlElement ser = firstSeries(doc);

        SeriesValues values = new SeriesValues();
        // The same reader takes the element name: SeriesValues.valName for c:val and "cat" for
        // c:cat; c:val fills only the number reference and c:cat only the string reference, as the
        // null checks show.
        values.readFrom(ser, SeriesValues.valName);
        SeriesValues categories = new SeriesValues();
        categories.readFrom(ser, "cat");

        assertNull(values.textRef);
        // getText gives the formula of whichever reference was read, here "all" for both values
        // and categories.
        assertEquals("all", values.getText()); // the numRef's formula
        assertEquals("General", values.valuesNumRef.numCache.formatCode.getInnerText());
        // The point count comes from the cache's count element and matches the two cached points.
        assertEquals(2, values.valuesNumRef.numCache.pointCount.count);
        assertEquals("120", value(values, 0));
        assertEquals("80", value(values, 1));
        assertNull(categories.valuesNumRef);
        assertEquals("all", categories.getText()); // the strRef's formula
        // String points keep their own index: the second point has index 1 and text "80".
        StringPoint cat1 = (StringPoint) categories.textRef.strCache.points.get_Item(1);
        assertEquals(1, cat1.index);
        assertEquals("80", cat1.element.getInnerText());

        // Change a value; the references are written back into the series in place of the ones read.
        ((CachedPoint) values.valuesNumRef.numCache.points.get_Item(1)).value.setInnerText("95");
        // The read elements are removed first; writeTo adds fresh ones at the end of the series,
        // so without this the series would hold two c:cat and two c:val.
        ser.removeChild(ser.getChildElement("cat", C));
        ser.removeChild(ser.getChildElement("val", C));
        categories.writeTo(ser, "cat");
        values.writeTo(ser, SeriesValues.valName);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        doc.save(bytes);

        ChartDocument again = load(new ByteArrayInputStream(bytes.toByteArray()));
        XmlElement ser2 = firstSeries(again);
        // c:cat then c:val, each once, at the end of the series; the cache's children in schema order.
        assertEquals("val", ((XmlElement) ser2.getLastChild()).getLocalName());
        assertEquals("cat", ((XmlElement) ser2.getLastChild().getPreviousSibling()).getLocalName());
        assertEquals(1, ser2.findChildren("val", C).length);
        SeriesValues values2 = new SeriesValues();
        values2.readFrom(ser2, SeriesValues.valName);
        assertEquals("all", values2.getText());
        assertEquals("120", value(values2, 0));
        assertEquals("95", value(values2, 1));
        assertEquals(2, values2.valuesNumRef.numCache.pointCount.count);
        XmlElement numCache = ser2.getChildElement("val", C).getChildElement("numRef", C).getChildElement("numCache", C);
        // formatCode is written first in the cache, ahead of the count and the points.
        assertEquals("formatCode", ((XmlElement) numCache.getFirstChild()).getLocalName());
        SeriesValues categories2 = new SeriesValues();
        categories2.readFrom(ser2, "cat");
        assertEquals(2, categories2.textRef.strCache.pointCount.count);
        assertEquals("120", ((StringPoint) categories2.textRef.strCache.points.get_Item(0)).element.getInnerText());
    }

    @Test
    void aChartDocumentMakesEveryShapePropertiesElementTyped() throws Exception {
        ChartDocument doc = chartPart("ppt/charts/chart1.xml");
        XmlElement trendline = (XmlElement) doc.getElementsByTagName("trendline", C).item(0);
        // Loading a chart part creates c:spPr elements as ShapeProperties2 even deep inside a
        // trend line.
        assertTrue(trendline.getChildElement("spPr", C) instanceof ShapeProperties2);
        String prefix = doc.getNamespaceManager().getPrefixOfNamespace(C);
        assertEquals("c", prefix);
        // Elements created later for writing are typed in the same way, so written shape
        // properties get the same class as read ones.
        assertTrue(doc.createElement(prefix, "spPr", C) instanceof ShapeProperties2);
        // only the chart's own spPr: a DrawingML element of that name stays plain
        assertFalse(doc.createElement("a", "spPr", PresentationEx.DML_NS) instanceof ShapeProperties2);
    }

    @Test
    void aPieSlicesDataPointIsReadAndWrittenInSchemaOrder() throws Exception {
        ChartDocument doc = chartPart("ppt/charts/chart2.xml");
        XmlElement ser = firstSeries(doc);
        // The pie series in chart2 has two c:dPt children; the second, for slice 1, is read.
        XmlElement[] dPts = ser.findChildren(ChartDataPoint.ELEMENT_NAME, C);
        assertEquals(2, dPts.length);
        ChartDataPoint point = new ChartDataPoint();
        point.readDataPoint(dPts[1]);
        assertEquals(1, point.index.index);
        // Missing optional children leave their fields null rather than defaulted.
        assertNull(point.explosion); // no c:explosion
        assertTrue(point.shapeProperties instanceof ShapeProperties2);

        // Pull the second slice out by a quarter of the radius, with a diamond marker of size 7.
        point.explosion = new ExplosionFlag();
        point.explosion.value = 25;
        point.marker = new ChartMarker();
        point.marker.symbol = new MarkerSymbol();
        point.marker.symbol.value = MarkerStyleTypeEx.Diamond;
        point.marker.size = new MarkerSize();
        point.marker.size.value = 7;
        // The old c:dPt is removed and the new one appended after the first, so it is still at
        // index 1 when read back.
        ser.removeChild(dPts[1]);
        point.writeDataPoint(ser);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        doc.save(bytes);

        XmlElement ser2 = firstSeries(load(new ByteArrayInputStream(bytes.toByteArray())));
        XmlElement dPt = ser2.findChildren(ChartDataPoint.ELEMENT_NAME, C)[1];
        StringBuilder order = new StringBuilder();
        for (com.aspose.ms.System.Xml.XmlNode n = dPt.getFirstChild(); n != null; n = n.getNextSibling())
            order.append(n.getLocalName()).append(' ');
        // Children are written in schema order, not in the order the fields were set: explosion
        // was assigned before marker but follows it.
        assertEquals("idx marker explosion spPr ", order.toString());
        ChartDataPoint again = new ChartDataPoint();
        again.readDataPoint(dPt);
        assertEquals(1, again.index.index);
        assertEquals(25, again.explosion.value);
        assertEquals(MarkerStyleTypeEx.Diamond, again.marker.symbol.value);
        // The enum value is written as its schema name, Diamond as "diamond".
        assertEquals("diamond", dPt.getChildElement("marker", C).getChildElement("symbol", C).getAttribute("val"));
        assertEquals(7, again.marker.size.value);
        // A field left null is not written, so it reads back null.
        assertNull(again.invertIfNegative); // invertIfNegative not written
    }

    @Test
    void errorBarsAreReadAndWrittenInSchemaOrder() throws Exception {
        ChartDocument doc;
        // The stream is closed once parsed; the document stays in memory.
        try (InputStream in = new FileInputStream("src/test/resources/charts/errbars.xml")) {
            doc = load(in);
        }
        XmlElement ser = firstSeries(doc);
        XmlElement errBars = ser.getChildElement(ErrBarsContainer.errBarsElementName, C);
        ErrBarsContainer bars = new ErrBarsContainer();
        bars.readChildren(errBars);
        assertEquals(1, bars.errDirection.value); // errDir y
        assertEquals(0, bars.errBarType.value); // errBarType both
        assertEquals(0, bars.errValueType.value); // errValType cust
        assertFalse(bars.noEndCap.value); // noEndCap 0
        assertNull(bars.errBarValue); // no c:val with custom values
        assertTrue(bars.shapeProperties instanceof ShapeProperties2);

        // Switch to a fixed value of 2.5 with end caps and write them back in place of the read ones.
        bars.errValueType.value = 1;
        bars.noEndCap.value = true;
        bars.errBarValue = new ErrBarValueElement();
        bars.errBarValue.value = 2.5;
        ser.removeChild(errBars);
        // writeChildren takes the series and creates the c:errBars element itself, which is why
        // the reload finds it under the series again.
        bars.writeChildren(ser);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        doc.save(bytes);

        XmlElement written = firstSeries(load(new ByteArrayInputStream(bytes.toByteArray())))
            .getChildElement(ErrBarsContainer.errBarsElementName, C);
        StringBuilder order = new StringBuilder();
        for (com.aspose.ms.System.Xml.XmlNode n = written.getFirstChild(); n != null; n = n.getNextSibling())
            order.append(n.getLocalName()).append(' ');
        // plus and minus were never set here yet are written back between noEndCap and val, kept
        // from the read element.
        assertEquals("errDir errBarType errValType noEndCap plus minus val spPr ", order.toString());
        assertEquals("fixedVal", written.getChildElement("errValType", C).getAttribute("val"));
        assertEquals("2.5", written.getChildElement("val", C).getAttribute("val"));
        assertEquals("1", written.getChildElement("noEndCap", C).getAttribute("val"));
        SeriesValues plus = new SeriesValues();
        // SeriesValues also reads the plus reference: its formula and its cached second value "2".
        plus.readFrom(written, SeriesValues.plusName);
        assertEquals("Sheet1!$D$2:$D$3", plus.getText());
        assertEquals("2", ((CachedPoint) plus.valuesNumRef.numCache.points.get_Item(1)).value.getInnerText());
        assertNotNull(written.getChildElement("minus", C).getChildElement("numLit", C)); // kept as read
    }

    @Test
    void upDownBarsKeepTheirGapAndBarsInSchemaOrder() throws Exception {
        // A minimal line chart whose c:upDownBars has no c:gapWidth, c:downBars before c:upBars,
        // and an empty c:upBars.
        ChartDocument doc = load(new ByteArrayInputStream(("<c:chartSpace xmlns:c=\"" + C + "\" xmlns:a=\""
            + PresentationEx.DML_NS + "\"><c:chart><c:plotArea><c:lineChart><c:grouping val=\"standard\"/>"
            + "<c:upDownBars><c:downBars><c:spPr><a:solidFill><a:srgbClr val=\"000000\"/></a:solidFill></c:spPr>"
            + "</c:downBars><c:upBars/></c:upDownBars></c:lineChart></c:plotArea></c:chart></c:chartSpace>").getBytes("UTF-8")));
        XmlElement lineChart = (XmlElement) doc.getElementsByTagName("lineChart", C).item(0);
        UpDownBars bars = new UpDownBars();
        // readXml takes the line chart, the parent of c:upDownBars, not the bars element itself.
        bars.readXml(lineChart);
        assertEquals(150, bars.getGapWidth()); // no c:gapWidth: the default
        // An empty c:upBars leaves its shape properties null, while the down bars' c:spPr is read
        // as ShapeProperties2.
        assertNull(bars.getUpBars().shapeProperties);
        assertTrue(bars.getDownBars().shapeProperties instanceof ShapeProperties2);

        bars.setGapWidth(80);
        lineChart.removeChild(lineChart.getChildElement(UpDownBars.UP_DOWN_BARS_NAME, C));
        // The bars are written back with gapWidth first and upBars before downBars, the reverse of
        // their order in the input.
        bars.writeXml(lineChart);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        doc.save(bytes);

        XmlElement written = ((XmlElement) load(new ByteArrayInputStream(bytes.toByteArray()))
            .getElementsByTagName("upDownBars", C).item(0));
        StringBuilder order = new StringBuilder();
        for (com.aspose.ms.System.Xml.XmlNode n = written.getFirstChild(); n != null; n = n.getNextSibling())
            order.append(n.getLocalName()).append(' ');
        assertEquals("gapWidth upBars downBars ", order.toString());
        UpDownBars again = new UpDownBars();
        // Read back through the parent, because readXml expects the element that holds
        // c:upDownBars.
        again.readXml((XmlElement) written.getParentNode());
        assertEquals(80, again.getGapWidth());
        assertNotNull(written.getChildElement("downBars", C).getChildElement("spPr", C));
    }
}
