package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * A text frame read from and written to a named child, as the chart code uses it for a chart
 * title's c:tx/c:rich (deck.pptx's bar chart, title "Sales by region").
 */
class TextFrameExTest {
    private static final String C_NS = "http://schemas.openxmlformats.org/drawingml/2006/chart";

    @Test
    void aChartTitlesTextIsReadChangedAndWrittenAsANamedChild() throws Exception {
        PresentationEx pres = new PresentationEx("src/test/resources/pptx/deck.pptx");
        XmlElement chartSpace = (XmlElement) pres.loadPart("/ppt/charts/chart1.xml");
        XmlElement tx = chartSpace.byte__3("chart", C_NS).byte__3("title", C_NS).byte__3("tx", C_NS);

        TextFrameEx frame = new TextFrameEx(null);
        assertEquals(0, frame.getParagraphs().getCount());
        frame.readXml(tx, "rich", C_NS);
        assertEquals("Sales by region", frame.getText());
        frame.getParagraphs().get_Item(0).getPortions().get_Item(0).setText("Sales by country");
        assertEquals(1, frame.getParagraphs().add(new ParagraphEx()));
        ParagraphEx added = frame.getParagraphs().get_Item(1);
        assertEquals(0, added.getPortions().add(new PortionEx()));
        added.getPortions().get_Item(0).setText("in euros");
        assertEquals("Sales by country\rin euros", frame.getText());

        XmlElement target = (XmlElement) tx.getOwnerDocument().createElement("c", "tx", C_NS);
        frame.writeTo(target, "rich", C_NS);
        XmlElement rich = target.byte__3("rich", C_NS);
        assertNotNull(rich.byte__3("bodyPr", PresentationEx.DML_NS));
        assertEquals(2, rich.try__5("p", PresentationEx.DML_NS).length);
        assertTrue(rich.getInnerText().contains("Sales by country"));
        assertEquals("in euros", rich.try__5("p", PresentationEx.DML_NS)[1].getInnerText());
        // the frame read a copy: the chart part's own title is unchanged
        assertTrue(tx.getInnerText().contains("Sales by region"));
    }
}
