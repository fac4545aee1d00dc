package com.aspose.pagerecognition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.aps.drawing.FontDescriptor;
import com.aspose.aps.model.GlyphRun;
import com.aspose.aps.model.PageInfo;
import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.pagerecognition.output.DocumentWriter;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * A page scene of placed glyph runs (a heading and a paragraph of two lines, the second
 * line in two pieces; a red heading) is recognised by PageConverter.convertPages into a .doc whose paragraphs
 * read back with their fonts: the pieces of a line merge into words, the two lines into
 * one paragraph.
 */
public class PageConverterTest
{
	private static GlyphRun text(String text, float x, float y, FontDescriptor font)
	{
		return new GlyphRun(font, new SolidBrushValue(ColorValue.DEFAULT), 1f, new PointF(x, y), text, new SizeF(0, 0), "en-US");
	}

	@Test
	public void pageBecomesDocParagraphs() throws Exception
	{
		FontDescriptor heading = new FontDescriptor("Arial", 16, 1);
		FontDescriptor body = new FontDescriptor("Arial", 11, 0);
		PageInfo page = new PageInfo(612, 792);
		page.add(new GlyphRun(heading, new SolidBrushValue(ColorValue.fromArgb(255, 192, 0, 0)), 1f, new PointF(72, 720),
				"Annual summary", new SizeF(0, 0), "en-US"));
		page.add(text("The year ended with", 72, 672, body));
		page.add(text("higher sales in every", 72, 658, body));
		page.add(text("region.", 72 + body.measureText("higher sales in every ").getWidth(), 658, body));
		ArrayList pages = new ArrayList();
		pages.addItem(page);

		ConversionOptions options = new ConversionOptions();
		// the scene is y-up (PDF-like): the page is normalised (flipped) first
		options.normalizePages = true;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new PageConverter().convertPages(pages, new DocumentWriter(out), options);

		Range range = new HWPFDocument(new ByteArrayInputStream(out.toByteArray())).getRange();
		assertEquals("Annual summary", range.getParagraph(0).text().trim());
		assertTrue(range.getParagraph(0).getCharacterRun(0).isBold());
		assertEquals(32, range.getParagraph(0).getCharacterRun(0).getFontSize());
		assertEquals("The year ended with higher sales in every region.", range.getParagraph(1).text().trim());
		assertEquals(22, range.getParagraph(1).getCharacterRun(0).getFontSize());
	}
}
