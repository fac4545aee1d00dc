/*
 * Builds FlowDocument models in memory, writes them with DocumentWriter into a DocumentContext,
 * saves that as a Word binary file and reads it back with HWPF. The first test checks one section
 * of mixed runs, and the second writes enough runs that formatting spans many property pages.
 * Values come back in HWPF units: half-points for font sizes, twips for page size and spacing.
 */
package com.aspose.flow.binary.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.flow.binary.DocumentBuilder;
import com.aspose.flow.binary.SaveOptions;
import com.aspose.flow.model.DocumentContext;
import com.aspose.flow.model.FlowDocument;
import com.aspose.flow.model.Paragraph;
import com.aspose.flow.model.Section;
import com.aspose.flow.model.TextRun;
import com.aspose.h.paint.FontDescriptor;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.Range;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * A flow document written by DocumentWriter.writeSections and saved as .doc reads back with its
 * paragraphs, fonts, sizes, bold and page size (Apache POI's HWPF reader).
 */
public class DocumentWriterTest
{
	/**
	 * Runs are added in argument order, which is the order of the character runs read back.
	 */
	private static Paragraph paragraph(TextRun... runs)
	{
		Paragraph paragraph = new Paragraph();
		for (TextRun run : runs)
		{
			paragraph.getElements().addItem(run);
		}
		return paragraph;
	}

	/**
	 * Sets the font through fontInfo; the tests also set font to a FontDescriptor, and both routes
	 * must reach the file.
	 */
	private static TextRun run(String text, String font, float size)
	{
		TextRun run = new TextRun();
		run.text = text;
		run.fontInfo.name = font;
		run.fontInfo.size = size;
		return run;
	}

	@Test
	public void sectionsBecomeDocParagraphs() throws Exception
	{
		Section page = new Section();
		// 612 x 792 points, read back in twips (x20) as 12240 x 15840.
		page.pageWidth = 612;
		page.pageHeight = 792;
		page.leftMargin = page.rightMargin = page.topMargin = page.bottomMargin = 36;
		TextRun bold = new TextRun();
		bold.text = "Quarterly report";
		// Arguments are name, size, bold and italic; the second test checks the last two.
		bold.font = new FontDescriptor("Courier New", 14, true, false);
		page.elements.addItem(paragraph(bold));
		Paragraph body = paragraph(run("Sales rose ", "Arial", 11), run("by ten percent.", "Times New Roman", 9));
		body.alignment = 1;
		page.elements.addItem(body);
		FlowDocument document = new FlowDocument();
		document.sections.addItem(page);

		DocumentContext context = new DocumentContext();
		// The writer fills context, and nothing is serialized until save is called on it.
		new DocumentWriter(context, new SaveOptions(1), new DocumentBuilder(new SaveOptions(1))).writeSections(document);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		context.save(out);

		HWPFDocument doc = new HWPFDocument(new ByteArrayInputStream(out.toByteArray()));
		Range range = doc.getRange();
		// text() includes the paragraph mark, hence the trim.
		assertEquals("Quarterly report", range.getParagraph(0).text().trim());
		assertEquals("Sales rose by ten percent.", range.getParagraph(1).text().trim());
		assertEquals(1, range.getParagraph(1).getJustification());

		CharacterRun title = range.getParagraph(0).getCharacterRun(0);
		assertTrue(title.isBold());
		// Font sizes come back in half-points: 14 pt gives 28, and 11 and 9 pt below give 22 and
		// 18.
		assertEquals(28, title.getFontSize());
		assertEquals("Courier New", title.getFontName());
		Range second = range.getParagraph(1);
		CharacterRun sales = second.getCharacterRun(0);
		assertFalse(sales.isBold());
		assertEquals("Arial", sales.getFontName());
		assertEquals(22, sales.getFontSize());
		CharacterRun rest = second.getCharacterRun(1);
		assertEquals("Times New Roman", rest.getFontName());
		assertEquals(18, rest.getFontSize());

		assertEquals(12240, doc.getSectionTable().getSections().get(0).getSectionProperties().getXaPage());
		assertEquals(15840, doc.getSectionTable().getSections().get(0).getSectionProperties().getYaPage());
	}

	@Test
	public void manyRunsFillSeveralPropertyPages() throws Exception
	{
		// 300 paragraphs of two runs each: the run and paragraph properties need many 512-byte
		// pages, which the reader must find through the bin tables
		Section page = new Section();
		page.pageWidth = 595;
		page.pageHeight = 842;
		// Properties cycle with different periods (3, 5, 2, 7, 4), so neighbouring paragraphs
		// differ and a run mapped to the wrong property page fails an assertion.
		for (int i = 0; i < 300; i++)
		{
			TextRun first = new TextRun();
			first.text = "Line " + i + " ";
			// Size runs 8 to 12 pt, bold on even i, italic every seventh.
			first.font = new FontDescriptor(i % 3 == 0 ? "Arial" : "Verdana", 8 + i % 5, i % 2 == 0, i % 7 == 0);
			Paragraph paragraph = paragraph(first, run("end", "Georgia", 12));
			// Spacing is set in points, 0 to 3; HWPF returns twips, hence 20 * (i % 4) below.
			paragraph.spaceAfter = i % 4;
			page.elements.addItem(paragraph);
		}
		FlowDocument document = new FlowDocument();
		document.sections.addItem(page);
		DocumentContext context = new DocumentContext();
		new DocumentWriter(context, new SaveOptions(1), new DocumentBuilder(new SaveOptions(1))).writeSections(document);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		context.save(out);

		Range range = new HWPFDocument(new ByteArrayInputStream(out.toByteArray())).getRange();
		// Samples from the start, middle and end; 299 is the last paragraph, so the final property
		// page is read as well.
		for (int i : new int[] {0, 1, 57, 150, 299})
		{
			Range paragraph = range.getParagraph(i);
			assertEquals("Line " + i + " end", paragraph.text().trim());
			CharacterRun first = paragraph.getCharacterRun(0);
			assertEquals(i % 2 == 0, first.isBold(), "bold of paragraph " + i);
			assertEquals(i % 7 == 0, first.isItalic(), "italic of paragraph " + i);
			assertEquals(2 * (8 + i % 5), first.getFontSize());
			assertEquals(i % 3 == 0 ? "Arial" : "Verdana", first.getFontName());
			assertEquals("Georgia", paragraph.getCharacterRun(1).getFontName());
			assertEquals(20 * (i % 4), ((org.apache.poi.hwpf.usermodel.Paragraph)paragraph).getSpacingAfter());
		}
	}
}
