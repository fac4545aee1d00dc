package com.aspose.pcl.composer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.h.scene.PathBuilder;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.pcl.document.ColorSpaceType;
import com.aspose.pcl.document.PclColor;
import com.aspose.pcl.parser.PclParser;
import com.aspose.rendering.model.GlyphRun;
import com.aspose.rendering.model.PageInfo;
import com.aspose.rendering.model.PathInfo;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.xps.ExportOptions;
import com.aspose.xps.export.ResourceStore;
import com.aspose.xps.export.XpsExporter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

/**
 * A PCL 5 stream built here (page size, font selection, cursor positioning, text, a
 * rectangle, an HP-GL/2 plot, a form feed) read by the PCL parser (escape sequences through
 * EscapeSequenceParser, HP-GL/2 through its mode parser) and composed by PclComposer into pages.
 */
public class PclComposerTest
{
	private static final String ESC = "\u001b";

	private static List<PageInfo> compose(String pcl, PclComposer[] composerOut) throws Exception
	{
		PclParser<PclComposer> parser = new PclParser<PclComposer>(new ByteArrayInputStream(pcl.getBytes(StandardCharsets.ISO_8859_1)));
		BlockingQueue<PageInfo> pages = new LinkedBlockingQueue<PageInfo>();
		PclComposer composer = new PclComposer(parser, pages);
		if (composerOut != null)
			composerOut[0] = composer;
		Thread parse = new Thread(parser);
		Thread compose = new Thread(composer);
		parse.start();
		compose.start();
		List<PageInfo> result = new ArrayList<PageInfo>();
		while (true)
		{
			PageInfo page = pages.poll(30, TimeUnit.SECONDS);
			if (page == null)
				throw new AssertionError("no end of the page queue");
			if (page.isLast())
				break;
			result.add(page);
		}
		parse.join(10000);
		compose.join(10000);
		return result;
	}

	private static <T> List<T> children(PageInfo page, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Object child : page.getCanvas().getChildren())
			if (type.isInstance(child))
				found.add(type.cast(child));
		return found;
	}

	@Test
	public void pclStreamComposesIntoPages() throws Exception
	{
		String pcl = ESC + "E"
				+ ESC + "&l26A"                       // A4
				+ ESC + "(s1p14v0s3b16602T"           // Arial, proportional, 14 pt, bold
				+ ESC + "&a720h1440V"                 // 1 inch right, 2 inches below the top margin
				+ "Hello World"
				+ ESC + "*c300a150b25g2P"             // a 1 x 1/2 inch rectangle, 25 % shading
				+ "\r\n"
				+ ESC + "(s0p10h0b3T"                 // Courier, fixed 10 pitch, medium
				+ "Next"
				+ ESC + "%1B" + "IN;SP1;PA0,0;PD1016,0;PU;" + ESC + "%0A"
				+ "\f"
				+ "Page2";
		PclComposer[] composer = new PclComposer[1];
		List<PageInfo> pages = compose(pcl, composer);

		assertEquals(2, pages.size());
		PageInfo first = pages.get(0);
		assertEquals(595.28F, first.getWidth(), 0.01F);
		assertEquals(841.89F, first.getHeight(), 0.01F);

		List<GlyphRun> runs = children(first, GlyphRun.class);
		assertEquals(2, runs.size());
		GlyphRun hello = runs.get(0);
		// the space joined the run: one run for both words
		assertEquals("Hello World", hello.getText());
		assertEquals(14.0F, hello.getFont().getSize(), 0.001F);
		assertTrue(hello.getFont().isBold());
		assertTrue(hello.getFont().getName().contains("Sans") || hello.getFont().getName().contains("Arial"), hello.getFont().getName());
		// A4 portrait: logical page 1/4 inch in; top margin 1/2 inch
		assertEquals(18.0F + 72.0F, hello.getOrigin().getX(), 0.01F);
		assertEquals(36.0F + 144.0F, hello.getOrigin().getY(), 0.01F);

		GlyphRun next = runs.get(1);
		assertEquals("Next", next.getText());
		// CR goes to the left margin, LF one line of the bold 14 pt face lower
		assertEquals(18.0F, next.getOrigin().getX(), 0.01F);
		assertTrue(next.getOrigin().getY() > 180.0F + 14.0F && next.getOrigin().getY() < 180.0F + 20.0F, "" + next.getOrigin().getY());
		// fixed 10 pitch gives 12 points, medium weight
		assertEquals(12.0F, next.getFont().getSize(), 0.001F);
		assertTrue(!next.getFont().isBold());

		// the rectangle size in PCL units (1/300 inch)
		assertEquals(72.0F, composer[0].getRectArea().c, 0.001F);
		assertEquals(36.0F, composer[0].getRectArea().d, 0.001F);
		// the rectangle reaches the page at the cursor (after the run), in black lightened to 25 %
		List<PathInfo> rects = children(first, PathInfo.class);
		assertEquals(1, rects.size());
		com.aspose.ms.System.Drawing.RectangleF box = rects.get(0).getBounds();
		assertTrue(box.getX() > 90.0F + 50.0F, "" + box.getX());
		assertEquals(180.0F, box.getY(), 0.01F);
		assertEquals(72.0F, box.getWidth(), 0.01F);
		assertEquals(36.0F, box.getHeight(), 0.01F);
		assertEquals(0xFFBFBFBF, ((com.aspose.h.paint.SolidBrushValue) rects.get(0).getBrush()).getColor().getArgb());

		// the HP-GL/2 line: one inch (1016 plotter units) along the bottom of the picture frame
		List<com.aspose.rendering.model.CanvasInfo> plots = children(first, com.aspose.rendering.model.CanvasInfo.class);
		assertEquals(1, plots.size());
		List<Object> lines = plots.get(0).getChildren();
		assertEquals(1, lines.size());
		PathInfo line = (PathInfo) lines.get(0);
		PathBuilder figure = line.getFigures().get(0);
		List<PointF> points = figure.getAllPoints();
		float bottom = 36.0F + (841.89F - 72.0F);
		assertEquals(18.0F, points.get(0).getX(), 0.01F);
		assertEquals(bottom, points.get(0).getY(), 0.01F);
		assertEquals(18.0F + 72.0F, points.get(1).getX(), 0.01F);
		assertEquals(bottom, points.get(1).getY(), 0.01F);

		// the form feed: the next text starts a page at the home position
		List<GlyphRun> second = children(pages.get(1), GlyphRun.class);
		assertEquals(1, second.size());
		assertEquals("Page2", second.get(0).getText());
		assertEquals(18.0F, second.get(0).getOrigin().getX(), 0.01F);
		assertEquals(36.0F + 9.0F, second.get(0).getOrigin().getY(), 0.01F);
	}

	@Test
	public void composedPagesExportToXps() throws Exception
	{
		String pcl = ESC + "E" + ESC + "(s1p12v0s0b16901T" + ESC + "&a360h720V" + "PCL to XPS" + "\f";
		List<PageInfo> pages = compose(pcl, null);
		assertEquals(1, pages.size());

		XpsExporter exporter = new XpsExporter(new ExportOptions(), new ResourceStore());
		for (PageInfo page : pages)
			exporter.render(new com.aspose.xps.graphics.PageInfo(page));
		exporter.endDocument();
		MemoryStream out = new MemoryStream();
		exporter.getPackage().a(out);

		String fixedPage = null;
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toArray())))
		{
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
				if (entry.getName().endsWith(".fpage"))
					fixedPage = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(fixedPage != null, "no fixed page");
		// Letter portrait (points scaled to 1/96 inch); one run in Times New Roman's face at 12
		// points, at 1/2 inch right of the logical page's edge and 1 inch below the top margin
		assertTrue(fixedPage.contains("Width=\"816\"") && fixedPage.contains("Height=\"1056\""), fixedPage);
		assertTrue(fixedPage.contains("UnicodeString=\"PCL to XPS\""), fixedPage);
		assertTrue(fixedPage.contains("FontRenderingEmSize=\"12\""), fixedPage);
		assertTrue(fixedPage.contains("OriginX=\"54\" OriginY=\"108\""), fixedPage);
	}

	/** HP-GL/2 rectangles (fill, relative edge), a circle and a label in the picture frame. */
	@Test
	public void hpglShapesAndLabels() throws Exception
	{
		String pcl = ESC + "E" + ESC + "%1B" + "IN;SP1;PA1016,1016;RA2032,2032;ER-508,-508;CI254;LBAB\u0003;" + ESC + "%0A" + "\f";
		List<PageInfo> pages = compose(pcl, null);
		assertEquals(1, pages.size());
		List<com.aspose.rendering.model.CanvasInfo> plots = children(pages.get(0), com.aspose.rendering.model.CanvasInfo.class);
		List<Object> drawn = plots.get(0).getChildren();
		assertEquals(4, drawn.size());
		// Letter: the frame's lower left corner is at (18, 756); plotter y goes up
		float left = 18.0F;
		float bottom = 36.0F + 720.0F;
		PathInfo fill = (PathInfo) drawn.get(0);
		assertTrue(fill.getBrush() != null && fill.getPen() == null);
		assertEquals(left + 72.0F, fill.getBounds().getX(), 0.01F);
		assertEquals(bottom - 144.0F, fill.getBounds().getY(), 0.01F);
		assertEquals(72.0F, fill.getBounds().getWidth(), 0.01F);
		PathInfo edge = (PathInfo) drawn.get(1);
		assertTrue(edge.getPen() != null && edge.getBrush() == null);
		assertEquals(left + 36.0F, edge.getBounds().getX(), 0.01F);
		assertEquals(36.0F, edge.getBounds().getHeight(), 0.01F);
		PathInfo circle = (PathInfo) drawn.get(2);
		assertEquals(36.0F, circle.getBounds().getWidth(), 0.01F);
		assertEquals(left + 72.0F - 18.0F, circle.getBounds().getX(), 0.01F);
		GlyphRun label = (GlyphRun) drawn.get(3);
		assertEquals("AB", label.getText());
		assertEquals(left + 72.0F, label.getOrigin().getX(), 0.01F);
		assertEquals(bottom - 72.0F, label.getOrigin().getY(), 0.01F);
	}

	/** Shift out / shift in switch to the secondary font and back: each part is a run of its font. */
	@Test
	public void shiftOutAndInSwitchFonts() throws Exception
	{
		String pcl = ESC + "E" + ESC + ")s1p20v16602T" + "A" + "\u000e" + "B" + "\u000f" + "C" + "\f";
		List<PageInfo> pages = compose(pcl, null);
		List<GlyphRun> runs = children(pages.get(0), GlyphRun.class);
		assertEquals(3, runs.size());
		assertEquals("A", runs.get(0).getText());
		assertEquals(12.0F, runs.get(0).getFont().getSize(), 0.001F);
		assertEquals("B", runs.get(1).getText());
		assertEquals(20.0F, runs.get(1).getFont().getSize(), 0.001F);
		assertEquals("C", runs.get(2).getText());
		assertEquals(12.0F, runs.get(2).getFont().getSize(), 0.001F);
		// each starts where the one before ended
		assertEquals(runs.get(0).getOrigin().getX() + runs.get(0).getSize().getWidth(), runs.get(1).getOrigin().getX(), 0.01F);
	}

	/** "&l8D" (8 lines per inch): line feeds advance 9 points, also after a font change. */
	@Test
	public void lineSpacingSetsLineFeeds() throws Exception
	{
		String pcl = ESC + "E" + ESC + "&l8D" + "A\r\n" + "B" + ESC + "(s1p14v16602T" + "\r\nC" + "\f";
		List<GlyphRun> runs = children(compose(pcl, null).get(0), GlyphRun.class);
		assertEquals(3, runs.size());
		assertEquals(9.0F, runs.get(1).getOrigin().getY() - runs.get(0).getOrigin().getY(), 0.01F);
		assertEquals(9.0F, runs.get(2).getOrigin().getY() - runs.get(1).getOrigin().getY(), 0.01F);
	}

	/** A line feed past the text length ("&l2F": two lines) ejects the page; "&l0L" turns that off. */
	@Test
	public void lineFeedPastTextLengthEjectsPage() throws Exception
	{
		String lines = "1\r\n2\r\n3\r\n4";
		List<PageInfo> pages = compose(ESC + "E" + ESC + "&l6d2F" + lines + "\f", null);
		assertEquals(2, pages.size());
		List<GlyphRun> second = children(pages.get(1), GlyphRun.class);
		assertEquals("3", second.get(0).getText());
		// the first line of the next page
		assertEquals(36.0F + 9.0F, second.get(0).getOrigin().getY(), 0.01F);
		assertEquals(1, compose(ESC + "E" + ESC + "&l6d2f0L" + lines + "\f", null).size());
	}

	/** Empty input ends; unmatched pops are ignored; landscape turns the page; text takes the foreground colour. */
	@Test
	public void emptyInputPopsLandscapeAndColour() throws Exception
	{
		assertEquals(0, compose("", null).size());
		List<PageInfo> pages = compose(ESC + "E" + ESC + "&f1S" + ESC + "*p1P" + ESC + "&l1O" + ESC + "*r3U" + ESC + "*v2S" + "Hi", null);
		assertEquals(1, pages.size());
		assertEquals(792.0F, pages.get(0).getWidth(), 0.01F);
		assertEquals(0xFF00FF00, children(pages.get(0), GlyphRun.class).get(0).getColor().getArgb());
	}

	/** A colour of the CMY space converts to its complement in RGB: full cyan is green and blue. */
	@Test
	public void cmyColourConvertsToItsComplement()
	{
		PclColor cyan = new PclColor((short) 255, (short) 0, (short) 0);
		cyan.colorSpace = ColorSpaceType.CMY;
		assertEquals(0xFF00FFFF, PclComposer.convertColor(cyan).getArgb());
	}
}
