package internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import aspose.pdf.Pdf;
import aspose.pdf.Table;

import org.junit.jupiter.api.Test;

/** Fitting a table's columns to their content. */
class BorderRendererTest
{
    /** The width a table fitted to content gives to a column holding the nested table of these two columns' texts. */
    private static float fittedAround(String first, String second) throws Exception
    {
        String inner = "<Table><Row><Cell><Text><Segment>" + first + "</Segment></Text></Cell>"
                + "<Cell><Text><Segment>" + second + "</Segment></Text></Cell></Row></Table>";
        String xml = "<?xml version='1.0' encoding='utf-8'?><Pdf xmlns='Aspose.Pdf'><Section>"
                + "<Table ColumnAdjustment='AutoFitToContent'><Row><Cell>" + inner + "</Cell></Row></Table></Section></Pdf>";
        Pdf pdf = new Pdf();
        pdf.bindXML(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        pdf.setContentWriter(new ContentWriter());
        Table table = (Table) pdf.getSections().get_Item(0).getParagraphs().get_Item(0);
        PositionCursor cursor = new PositionCursor();
        cursor.setContentWidth(500);
        BorderRenderer.computeColumnFit(pdf, table, cursor);
        return Float.parseFloat(table.getColumnWidths().trim());
    }

    /** A nested table is as wide as its columns, each measured from its own cell, whichever column holds the long word. */
    @Test
    void nestedTableIsMeasuredColumnByColumn() throws Exception
    {
        assertEquals(fittedAround("Extraordinarily", "a"), fittedAround("a", "Extraordinarily"), 0.01);
    }
}
