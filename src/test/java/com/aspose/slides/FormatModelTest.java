package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Fill and line as the chart code keeps them: copies read from a chart element's c:spPr, changed,
 * and written into another element's shape properties (deck.pptx's bar chart title: no fill, a
 * line of width 0 without fill).
 */
class FormatModelTest {
    private static final String C_NS = "http://schemas.openxmlformats.org/drawingml/2006/chart";

    @Test
    void fillAndLineAreReadChangedAndWrittenInSchemaOrder() throws Exception {
        PresentationEx pres = new PresentationEx("src/test/resources/pptx/deck.pptx");
        XmlElement chartSpace = (XmlElement) pres.loadPart("/ppt/charts/chart1.xml");
        XmlElement spPr = chartSpace.byte__3("chart", C_NS).byte__3("title", C_NS).byte__3("spPr", C_NS);

        FillFormatEx fill = new FillFormatEx((Object) null);
        fill.readFormat(spPr);
        assertEquals(FillTypeEx.NoFill, fill.getFillType());
        LineFormatEx line = new LineFormatEx(null);
        line.readFormat(spPr.byte__3("ln", PresentationEx.DML_NS));
        assertEquals(0.0, line.getWidth(), 0.0);

        fill.setFillType(FillTypeEx.Solid);
        fill.getSolidFillColor().setColor(new java.awt.Color(0x33, 0x66, 0x99));
        line.setWidth(2);
        XmlElement target = (XmlElement) spPr.getOwnerDocument().createElement("c", "spPr", C_NS);
        target.do__3("effectLst", PresentationEx.DML_NS);
        fill.writeFormat(target);
        line.writeFormat(target, "ln");

        String xml = target.getOuterXml();
        assertTrue(xml.indexOf("solidFill") < xml.indexOf(":ln ") && xml.indexOf(":ln ") < xml.indexOf("effectLst"), xml);
        assertTrue(xml.contains("336699"));
        assertTrue(xml.contains("w=\"25400\""));
        // the copies are the models' own: the chart part keeps its title's format
        assertNotNull(spPr.byte__3("noFill", PresentationEx.DML_NS));
        assertEquals("0", spPr.byte__3("ln", PresentationEx.DML_NS).getAttribute("w"));
    }
}
