/*
 * Each test opens the deck from DECK, finds the chart with firstChart, changes it through the
 * chart objects, saves into a byte array and opens those bytes as a new presentation, so every
 * check after a save reads what was written rather than the objects just changed. Tests share only
 * the DECK path, so each one starts from the unchanged file. The last test instead copies the
 * archive entry by entry, renames the chart target in one relationship entry to a part the archive
 * does not have, and expects reading the slide's shapes to fail.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/**
 * Charts through the chart objects: deck.pptx's bar chart (slide 3) reached as a ChartEx
 * shape, its title text, legend position, a series value and its trend lines changed, the
 * presentation saved and opened again.
 */
class ChartExTest {
    /**
     * A relative path, so the tests resolve it against the working directory and must run from the
     * project root.
     */
    private static final String DECK = "src/test/resources/pptx/deck.pptx";

    /**
     * Index 2 is the third slide, as the failure message calls it; the first shape there that is a
     * ChartEx is returned, and if none is, the test fails with an AssertionError instead of
     * getting null.
     */
    private static ChartEx firstChart(PresentationEx pres) {
        ShapeExCollection shapes = pres.getSlides().get_Item(2).getShapes();
        for (int i = 0; i < shapes.getCount(); i++)
            if (shapes.get_Item(i) instanceof ChartEx)
                return (ChartEx) shapes.get_Item(i);
        throw new AssertionError("no chart on slide 3");
    }

    @Test
    void titleAndLegendAreChangedSavedAndReadBack() {
        PresentationEx pres = new PresentationEx(DECK);
        ChartEx chart = firstChart(pres);
        assertEquals("Sales by region", chart.getTitle().getText().getText());
        assertFalse(chart.getTitle().getOverlay());
        assertEquals(LegendPositionTypeEx.Right, chart.getLegend().getPosition());

        // The title is rewritten through its first paragraph's first portion, and the read-back
        // check expects the whole title to equal this text, which holds only while the title has a
        // single portion.
        chart.getTitle().getText().getParagraphs().get_Item(0).getPortions().get_Item(0).setText("Revenue by region");
        chart.getLegend().setPosition(LegendPositionTypeEx.Bottom);
        // Only X is set, and the read-back expects Y to be NaN: a legend coordinate never given
        // reads as NaN after the round trip.
        chart.getLegend().setX(0.1f);
        chart.getTitle().setOverlay(true);
        chart.getLegend().setOverlay(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Saved to memory only; the next step reopens these bytes as a separate presentation.
        pres.save(out, SaveFormat.Pptx);

        ChartEx again = firstChart(new PresentationEx(new ByteArrayInputStream(out.toByteArray())));
        assertEquals("Revenue by region", again.getTitle().getText().getText());
        assertEquals(LegendPositionTypeEx.Bottom, again.getLegend().getPosition());
        assertEquals(0.1f, again.getLegend().getX(), 1e-6);
        assertTrue(Float.isNaN(again.getLegend().getY()));
        assertTrue(again.getTitle().getOverlay());
        assertTrue(again.getLegend().getOverlay());
    }

    @Test
    void aSeriesValueAndTrendLinesAreChangedSavedAndReadBack() {
        PresentationEx pres = new PresentationEx(DECK);
        ChartEx chart = firstChart(pres);
        // Values and categories come back as strings: the series' second value is "80" and the
        // first category "120".
        ChartSeriesEx series = chart.getChartData().getSeries().get_Item(0);
        assertEquals("Sales", series.getNameCells().get_Item(0).getValue());
        assertEquals("80", series.getValues().get_Item(1).getValue());
        assertEquals("120", chart.getChartData().getCategories().get_Item(0).getValue());
        TrendlineEx linear = series.getTrendLines().get_Item(0);
        assertEquals(TrendlineTypeEx.Linear, linear.getTrendlineType());
        assertTrue(linear.getDisplayEquation());

        // setValue takes a number while getValue returns text, so 95 is checked as "95" after the
        // round trip.
        series.getValues().get_Item(1).setValue(95);
        linear.setDisplayEquation(false);
        // The series reads one trend line at first, so after add and the round trip there are two,
        // the new moving average second with its period of 3.
        TrendlineEx average = new TrendlineEx(series);
        average.setTrendlineType(TrendlineTypeEx.MovingAverage);
        average.setPeriod(3);
        series.getTrendLines().add(average);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        ChartSeriesEx again = firstChart(new PresentationEx(new ByteArrayInputStream(out.toByteArray())))
            .getChartData().getSeries().get_Item(0);
        assertEquals("95", again.getValues().get_Item(1).getValue());
        assertEquals(2, again.getTrendLines().getCount());
        assertFalse(again.getTrendLines().get_Item(0).getDisplayEquation());
        assertEquals(TrendlineTypeEx.MovingAverage, again.getTrendLines().get_Item(1).getTrendlineType());
        assertEquals(3, again.getTrendLines().get_Item(1).getPeriod());
        // invertIfNegative is never set here and reads false after the save.
        assertFalse(again.getInvertIfNegative());
    }

    @Test
    void aSeparatorOfOneSpaceIsKeptWhenTheChartIsSaved() throws Exception {
        PresentationEx pres = new PresentationEx(DECK);
        // The chart is reached but not changed; the check is that saving writes the separator with
        // its single space intact rather than emptied.
        firstChart(pres);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            ZipEntry e = in.getNextEntry();
            // Entries are skipped until the chart part, leaving the zip stream at that entry so
            // readAllBytes returns only its data.
            while (!e.getName().equals("ppt/charts/chart1.xml"))
                e = in.getNextEntry();
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<c:separator> </c:separator>"));
        }
    }

    @Test
    void aLabelPositionTheSeriesTypeDoesNotTakeIsRefused() {
        DataLabelsEx labels = firstChart(new PresentationEx(DECK)).getChartData().getSeries().get_Item(0).getLabels();
        // OutsideEnd is accepted first, so the refusal below can be seen to leave it in place.
        labels.setPosition(LegendDataLabelPositionEx.OutsideEnd);
        // a clustered column's labels sit at its centre, inside its base or end, or outside its end
        assertThrows(com.aspose.ms.System.InvalidOperationException.class,
            () -> labels.setPosition(LegendDataLabelPositionEx.Top));
        // The refused Top changed nothing: the position set before it remains.
        assertEquals(LegendDataLabelPositionEx.OutsideEnd, labels.getPosition());
    }

    @Test
    void formatsAreKeptAndAChangedFillIsWrittenInTheChartPart() {
        PresentationEx pres = new PresentationEx(DECK);
        ChartEx chart = firstChart(pres);
        FormatEx legendFormat = chart.getLegend().getFormat();
        // The legend starts with no fill; setting a solid colour below is enough to make it read
        // back as Solid.
        assertEquals(FillTypeEx.NoFill, legendFormat.getFill().getFillType());
        legendFormat.getFill().getSolidFillColor().setColor(java.awt.Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Pptx);

        ChartEx again = firstChart(new PresentationEx(new ByteArrayInputStream(out.toByteArray())));
        FormatEx legend = again.getLegend().getFormat();
        assertEquals(FillTypeEx.Solid, legend.getFill().getFillType());
        assertEquals(java.awt.Color.RED, legend.getFill().getSolidFillColor().getColor());
        assertEquals(0.0, legend.getLine().getWidth()); // the line read is written again
        // the title's shape properties, not changed, are kept: no fill, no line fill
        FormatEx title = again.getTitle().getFormat();
        assertEquals(FillTypeEx.NoFill, title.getFill().getFillType());
        assertEquals(FillTypeEx.NoFill, title.getLine().getFillFormat().getFillType());
    }

    @Test
    void aChartFrameWhosePartIsMissingIsRefused() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(DECK));
             ZipOutputStream zip = new ZipOutputStream(out)) {
            // Every entry is copied with its bytes, except slide 3's relationships, where the
            // chart target is renamed to chart9.xml, a part the archive does not hold.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().equals("ppt/slides/_rels/slide3.xml.rels"))
                    data = new String(data, StandardCharsets.UTF_8).replace("charts/chart1.xml", "charts/chart9.xml")
                        .getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
        // Opening the presentation and then asking for the third slide's shapes are both inside
        // the lambda, so the exception may come from either step.
        PptxReadException e = assertThrows(PptxReadException.class, () -> {
            PresentationEx pres = new PresentationEx(new ByteArrayInputStream(out.toByteArray()));
            pres.getSlides().get_Item(2).getShapes();
        });
        // The message is also passed as the assertion's message, so a failure shows the text that
        // was actually thrown.
        assertTrue(e.getMessage().contains("chart part"), e.getMessage());
    }
}
