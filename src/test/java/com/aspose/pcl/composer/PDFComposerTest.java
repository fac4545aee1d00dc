package com.aspose.pcl.composer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.pcl.document.DocumentElement;
import com.aspose.pcl.document.PathElement;
import com.aspose.pcl.document.PclDocument;
import com.aspose.pcl.document.RasterElement;
import com.aspose.pcl.document.RectElement;
import com.aspose.pcl.document.Section;
import com.aspose.pcl.document.TextBlock;
import com.aspose.pcl.parser.PclParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A PCL 5 stream built here composed by PDFComposer into its document
 * (sections of text blocks, filled rectangles, raster images and plotted paths).
 */
public class PDFComposerTest
{
	private static final String ESC = "\u001b";

	@Test
	public void pclStreamComposesIntoDocument() throws Exception
	{
		ByteArrayOutputStream pcl = new ByteArrayOutputStream();
		pcl.write((ESC + "E" + ESC + "(s1p12v0s3b4148T" + ESC + "&a720h720V" + "Title" + "\r\n" + "Line two"
				+ ESC + "*c600a300b25g2P"
				+ ESC + "*t75R" + ESC + "*r1A" + ESC + "*b1W").getBytes(StandardCharsets.ISO_8859_1));
		pcl.write(0xF0);
		pcl.write((ESC + "*b1W").getBytes(StandardCharsets.ISO_8859_1));
		pcl.write(0x0F);
		pcl.write((ESC + "*rC"
				+ ESC + "%1B" + "IN;SP1;PA0,0;PD1016,0;PU;" + ESC + "%0A"
				+ "\f" + "Second page").getBytes(StandardCharsets.ISO_8859_1));

		PclParser<PDFComposer> parser = new PclParser<PDFComposer>(new ByteArrayInputStream(pcl.toByteArray()));
		parser.run();
		PDFComposer composer = new PDFComposer();
		composer.setParser(parser);
		composer.run();
		PclDocument document = composer.getDocument();

		// one section (Letter): each page opens with a marker block
		assertEquals(1, document.getSections().size());
		Section section = document.getSections().get(0);
		assertEquals(612.0F, section.a.a, 0.01F);
		assertEquals(792.0F, section.a.b, 0.01F);
		List<DocumentElement> elements = section.c;
		assertEquals(8, elements.size());
		assertTrue(((TextBlock) elements.get(0)).e());

		TextBlock title = (TextBlock) elements.get(1);
		assertEquals("Title", title.b.get(0).a);
		assertTrue(title.b.get(0).b.isBold());
		assertEquals(18.0F + 72.0F, title.a(), 0.01F);
		assertEquals(36.0F + 72.0F, title.b(), 0.01F);
		TextBlock second = (TextBlock) elements.get(2);
		assertEquals("Line two", second.b.get(0).a);
		assertEquals(18.0F, second.a(), 0.01F);
		assertTrue(second.b() > title.b() + 12.0F);

		// the rectangle: 2 x 1 inch at the cursor, 25 % shading of black
		PathElement rectangle = (PathElement) elements.get(3);
		assertEquals(144.0F, rectangle.c(), 0.01F);
		assertEquals(72.0F, rectangle.d(), 0.01F);
		assertEquals(second.b() + 72.0F, rectangle.b(), 0.01F);
		RectElement rect = (RectElement) rectangle.c.get(0);
		assertTrue(rect.g.e);
		assertEquals(191.25F, rect.g.d.component1, 0.01F);

		// the raster: two rows of 8 dots at 75 dpi, set bits black, clear bits transparent
		RasterElement raster = (RasterElement) elements.get(4);
		assertEquals(8, raster.d.getWidth());
		assertEquals(2, raster.d.getHeight());
		assertEquals(8 * 72.0F / 75.0F, raster.c(), 0.001F);
		assertEquals(0xFF000000, raster.d.getRGB(0, 0));
		assertEquals(0, raster.d.getRGB(7, 0));
		assertEquals(0, raster.d.getRGB(0, 1));
		assertEquals(0xFF000000, raster.d.getRGB(7, 1));

		// the HP-GL/2 line: one inch along the bottom of the picture frame
		PathElement plot = (PathElement) elements.get(5);
		float[] line = plot.d.get(0).points;
		assertEquals(18.0F, line[0], 0.01F);
		assertEquals(18.0F + 72.0F, line[2], 0.01F);
		assertEquals(36.0F + 720.0F, line[1], 0.01F);

		// the form feed opens the next page with a marker
		assertTrue(((TextBlock) elements.get(6)).e());
		assertEquals("Second page", ((TextBlock) elements.get(7)).b.get(0).a);
	}

	/** Raster rows in run-length (1), PackBits (2) and delta row (3) compression. */
	@Test
	public void rasterRowsDecodeByCompressionMethod() throws Exception
	{
		ByteArrayOutputStream pcl = new ByteArrayOutputStream();
		pcl.write((ESC + "*r1A" + ESC + "*b1M" + ESC + "*b4W").getBytes(StandardCharsets.ISO_8859_1));
		pcl.write(new byte[] {1, (byte) 0xAA, 0, 0x0F});
		pcl.write((ESC + "*b2M" + ESC + "*b4W").getBytes(StandardCharsets.ISO_8859_1));
		pcl.write(new byte[] {(byte) 0xFE, (byte) 0xFF, 0, (byte) 0x81});
		pcl.write((ESC + "*b3M" + ESC + "*b2W").getBytes(StandardCharsets.ISO_8859_1));
		pcl.write(new byte[] {0x01, 0x00});
		pcl.write((ESC + "*rC").getBytes(StandardCharsets.ISO_8859_1));

		PclParser<PDFComposer> parser = new PclParser<PDFComposer>(new ByteArrayInputStream(pcl.toByteArray()));
		parser.run();
		PDFComposer composer = new PDFComposer();
		composer.setParser(parser);
		composer.run();

		RasterElement raster = null;
		for (DocumentElement element : composer.getDocument().getSections().get(0).c)
			if (element instanceof RasterElement)
				raster = (RasterElement) element;
		assertEquals(32, raster.d.getWidth());
		assertEquals(3, raster.d.getHeight());
		int black = 0xFF000000;
		// run-length: AA AA 0F
		assertEquals(black, raster.d.getRGB(0, 0));
		assertEquals(0, raster.d.getRGB(1, 0));
		assertEquals(black, raster.d.getRGB(8, 0));
		assertEquals(0, raster.d.getRGB(16, 0));
		assertEquals(black, raster.d.getRGB(23, 0));
		assertEquals(0, raster.d.getRGB(24, 0));
		// PackBits: FF FF FF 81
		assertEquals(black, raster.d.getRGB(12, 1));
		assertEquals(black, raster.d.getRGB(24, 1));
		assertEquals(0, raster.d.getRGB(25, 1));
		assertEquals(black, raster.d.getRGB(31, 1));
		// delta row over the row before: FF 00 FF 81
		assertEquals(black, raster.d.getRGB(7, 2));
		assertEquals(0, raster.d.getRGB(12, 2));
		assertEquals(black, raster.d.getRGB(16, 2));
		assertEquals(black, raster.d.getRGB(31, 2));
	}

	/** Text takes the foreground colour of the palette: simple RGB palette, then an assigned index. */
	@Test
	public void textTakesForegroundColour() throws Exception
	{
		String pcl = ESC + "*r3U" + ESC + "*v2S" + "G" + ESC + "*v255a128b0c5I" + ESC + "*v5S" + " O";
		PclParser<PDFComposer> parser = new PclParser<PDFComposer>(new ByteArrayInputStream(pcl.getBytes(StandardCharsets.ISO_8859_1)));
		parser.run();
		PDFComposer composer = new PDFComposer();
		composer.setParser(parser);
		composer.run();

		List<DocumentElement> elements = composer.getDocument().getSections().get(0).c;
		com.aspose.pcl.document.PclColor green = ((TextBlock) elements.get(1)).b.get(0).b.getColor();
		assertEquals(0.0F, green.component1, 0.01F);
		assertEquals(255.0F, green.component2, 0.01F);
		assertEquals(0.0F, green.component3, 0.01F);
		com.aspose.pcl.document.PclColor orange = ((TextBlock) elements.get(2)).b.get(0).b.getColor();
		assertEquals("O", ((TextBlock) elements.get(2)).b.get(0).a);
		assertEquals(255.0F, orange.component1, 0.01F);
		assertEquals(128.0F, orange.component2, 0.01F);
		assertEquals(0.0F, orange.component3, 0.01F);
	}

	/** Empty input ends the run; unmatched pops of the cursor and the palette are ignored; landscape turns the page. */
	@Test
	public void emptyInputUnmatchedPopsAndLandscape() throws Exception
	{
		for (String pcl : new String[] { "", ESC + "E" + ESC + "&f1S" + ESC + "*p1P" + ESC + "&l1O" + "Hello" })
		{
			PclParser<PDFComposer> parser = new PclParser<PDFComposer>(new ByteArrayInputStream(pcl.getBytes(StandardCharsets.ISO_8859_1)));
			parser.run();
			PDFComposer composer = new PDFComposer();
			composer.setParser(parser);
			assertTimeoutPreemptively(java.time.Duration.ofSeconds(10), composer::run);
			List<Section> sections = composer.getDocument().getSections();
			assertEquals(pcl.isEmpty() ? 0 : 1, sections.size());
			if (!pcl.isEmpty())
			{
				assertEquals(792.0F, sections.get(0).a.a, 0.01F);
				List<DocumentElement> elements = sections.get(0).c;
				assertEquals("Hello", ((TextBlock) elements.get(elements.size() - 1)).b.get(0).a);
			}
		}
	}

	/** With underline on, a move of two columns after text becomes two spaces in the text's run, and the next text follows them. */
	@Test
	public void underlinedColumnMoveFillsTheGapWithSpaces() throws Exception
	{
		String pcl = ESC + "&d0D" + "AB" + ESC + "&a+2C" + "CD";
		PclParser<PDFComposer> parser = new PclParser<PDFComposer>(new ByteArrayInputStream(pcl.getBytes(StandardCharsets.ISO_8859_1)));
		parser.run();
		PDFComposer composer = new PDFComposer();
		composer.setParser(parser);
		composer.run();

		List<DocumentElement> elements = composer.getDocument().getSections().get(0).c;
		TextBlock text = (TextBlock) elements.get(elements.size() - 1);
		assertEquals("AB  CD", text.b.get(0).a);
		assertEquals(18.0F, text.a(), 0.01F);
	}
}
