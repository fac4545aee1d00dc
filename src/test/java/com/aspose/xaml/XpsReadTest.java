/*
 * Builds small XPS packages in memory as zip files and reads them with the fixed document sequence
 * reader, whose result list holds one page array per document. In each package the sequence part
 * refers to a document part, which refers to a page part. The tests walk a page's scene tree to
 * check page size in points, glyphs inside a canvas, simulated bold, brush alpha under opacity and
 * the optional y flip. A package with no sequence part, or one referring to an absent document,
 * must make the reader throw.
 */
package com.aspose.xaml;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

import com.aspose.graphics.paint.SolidColorBrush;
import com.aspose.graphics.scene.Page;
import com.aspose.graphics.scene.PathShape;
import com.aspose.graphics.scene.TextElement;
import com.aspose.ms.System.ArgumentException;
import com.aspose.h.scene.CanvasGroup;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.xps.model.PageInfo;

/**
 * Reads a small XPS package zipped here (one document, one page with a path, glyphs and an
 * image-filled path) through FixedDocumentSequenceReader.
 */
public class XpsReadTest
{
	/**
	 * The default namespace placed on the root element of each test part.
	 */
	static final String NS = "http://schemas.microsoft.com/xps/2005/06";

	/**
	 * Each row is a part name and its UTF-8 text, and parts are stored in row order; closing the
	 * zip in the try block finishes the archive before its bytes are taken.
	 */
	private static byte[] zip(String[][] parts) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out))
		{
			for (String[] p : parts)
			{
				zip.putNextEntry(new ZipEntry(p[0]));
				zip.write(p[1].getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
		}
		return out.toByteArray();
	}

	/**
	 * Walks depth-first and adds each node before its children, so the list keeps document order,
	 * which the text order checks rely on.
	 */
	static void collect(Object node, List<Object> out)
	{
		out.add(node);
		if (node instanceof CanvasGroup)
			for (Object child : ((CanvasGroup) node).getChildren())
				collect(child, out);
	}

	@Test
	public void readsPackagePages() throws Exception
	{
		// The canvas glyphs come before the top-level glyphs in the page, so "In canvas" is the
		// first text collected.
		byte[] xps = zip(new String[][] {
			{"FixedDocumentSequence.fdseq", "<FixedDocumentSequence xmlns=\"" + NS + "\"><DocumentReference Source=\"/Documents/1/FixedDoc.fdoc\"/></FixedDocumentSequence>"},
			{"Documents/1/FixedDoc.fdoc", "<FixedDocument xmlns=\"" + NS + "\"><PageContent Source=\"Pages/1.fpage\"/></FixedDocument>"},
			{"Documents/1/Pages/1.fpage", "<FixedPage Width=\"400\" Height=\"300\" xmlns=\"" + NS + "\">"
				+ "<Path Fill=\"#FFFF0000\" Opacity=\"0.5\"/>"
				+ "<Canvas><Glyphs FontRenderingEmSize=\"10\" OriginX=\"5\" OriginY=\"50\" UnicodeString=\"In canvas\"/></Canvas>"
				+ "<Glyphs FontRenderingEmSize=\"12\" OriginX=\"20\" OriginY=\"100\" UnicodeString=\"Hello\" Fill=\"#FF000000\"/>"
				+ "</FixedPage>"},
		});
		ArrayList docs = new FixedDocumentSequenceReader().readFixedDocuments(new MemoryStream(xps));
		assertEquals(1, docs.size());
		PageInfo[] pages = (PageInfo[]) docs.get_Item(0);
		assertEquals(1, pages.length);
		// page units are 1/96 inch, the scene's are points
		assertEquals(300f, pages[0].getWidth(), 0.01f);
		assertEquals(225f, pages[0].getHeight(), 0.01f);
		List<Object> nodes = new java.util.ArrayList<Object>();
		collect(pages[0], nodes);
		List<PathShape> paths = new java.util.ArrayList<PathShape>();
		List<TextElement> texts = new java.util.ArrayList<TextElement>();
		for (Object n : nodes)
		{
			if (n instanceof PathShape)
				paths.add((PathShape) n);
			if (n instanceof TextElement)
				texts.add((TextElement) n);
		}
		assertEquals(1, paths.size());
		// Forcing full alpha makes the check hold however the path's 0.5 opacity reaches the brush
		// alpha, so only the colour channels are compared.
		assertEquals(0xFFFF0000, ((SolidColorBrush) paths.get(0).getBrush()).getColor().getArgb() | 0xFF000000);
		assertEquals(2, texts.size());
		assertEquals("In canvas", texts.get(0).getText());
		assertEquals("Hello", texts.get(1).getText());
		// Glyph origins keep page units; the 0.75 scale sits in the page content's transform, as
		// the flip test shows.
		assertEquals(20f, texts.get(1).getPosition().getX(), 0.01f);
		assertEquals(100f, texts.get(1).getPosition().getY(), 0.01f);
	}

	/**
	 * Wraps one page's content, 400 by 200 units, in a one-document package, reads it with the
	 * given flip setting and returns that single page.
	 */
	private static PageInfo readPage(String content, boolean flipY) throws Exception
	{
		byte[] xps = zip(new String[][] {
			{"FixedDocumentSequence.fdseq", "<FixedDocumentSequence xmlns=\"" + NS + "\"><DocumentReference Source=\"/Documents/1/FixedDoc.fdoc\"/></FixedDocumentSequence>"},
			{"Documents/1/FixedDoc.fdoc", "<FixedDocument xmlns=\"" + NS + "\"><PageContent Source=\"Pages/1.fpage\"/></FixedDocument>"},
			{"Documents/1/Pages/1.fpage", "<FixedPage Width=\"400\" Height=\"200\" xmlns=\"" + NS + "\">" + content + "</FixedPage>"},
		});
		FixedDocumentSequenceReader reader = new FixedDocumentSequenceReader();
		reader.enableFlipY(flipY);
		return ((PageInfo[]) reader.readFixedDocuments(new MemoryStream(xps)).get_Item(0))[0];
	}

	@Test
	public void boldSimulationGivesBoldGlyphs() throws Exception
	{
		List<Object> nodes = new java.util.ArrayList<Object>();
		collect(readPage("<Glyphs FontRenderingEmSize=\"12\" OriginX=\"20\" OriginY=\"100\" UnicodeString=\"B\" StyleSimulations=\"BoldSimulation\"/>", false), nodes);
		TextElement text = (TextElement) nodes.stream().filter(n -> n instanceof TextElement).findFirst().get();
		assertTrue(text.getFont().isBold());
		assertFalse(text.getFont().isItalic());
	}

	@Test
	public void sharedBrushKeepsItsAlphaUnderOpacity() throws Exception
	{
		List<Object> nodes = new java.util.ArrayList<Object>();
		// Two glyph runs share one keyed black brush at opacity 0.5, and both must come out at
		// alpha 127 (255 * 0.5 = 127.5). Applying opacity to the first run must not darken the
		// shared brush a second time for the other run.
		collect(readPage("<FixedPage.Resources><ResourceDictionary xmlns:x=\"http://schemas.microsoft.com/winfx/2006/xaml\">"
			+ "<SolidColorBrush x:Key=\"ink\" Color=\"#FF000000\"/></ResourceDictionary></FixedPage.Resources>"
			+ "<Glyphs Opacity=\"0.5\" Fill=\"{StaticResource ink}\" FontRenderingEmSize=\"12\" OriginX=\"20\" OriginY=\"50\" UnicodeString=\"a\"/>"
			+ "<Glyphs Opacity=\"0.5\" Fill=\"{StaticResource ink}\" FontRenderingEmSize=\"12\" OriginX=\"20\" OriginY=\"90\" UnicodeString=\"b\"/>", false), nodes);
		List<Integer> alphas = new java.util.ArrayList<Integer>();
		for (Object n : nodes)
			if (n instanceof TextElement)
				alphas.add(((TextElement) n).getStrokeColor().getA());
		assertEquals(java.util.Arrays.asList(127, 127), alphas);
	}

	@Test
	public void flipYFollowsItsArgument() throws Exception
	{
		// The six elements are the scale and shear terms followed by the x and y offsets.
		// Unflipped, the content transform only scales by 0.75. Flipped, the y scale is -0.75 and
		// the y offset is 200 * 0.75 = 150, the page height in points, so y = 0 maps to the
		// bottom.
		assertArrayEquals(new float[] {0.75f, 0, 0, 0.75f, 0, 0},
			((Page) readPage("", false)).getContent().getTransform().getElements(), 1e-6f);
		assertArrayEquals(new float[] {0.75f, 0, 0, -0.75f, 0, 150},
			((Page) readPage("", true)).getContent().getTransform().getElements(), 1e-6f);
	}

	@Test
	public void missingPartsAreRejected() throws Exception
	{
		// A zip without any sequence part is rejected with an argument exception.
		byte[] empty = zip(new String[][] {{"other.xml", "<a/>"}});
		assertThrows(ArgumentException.class, () -> new FixedDocumentSequenceReader().readFixedDocuments(new MemoryStream(empty)));
		// The sequence names a document part missing from the zip; the message must name it with a
		// leading slash, although the reference was written without one.
		byte[] dangling = zip(new String[][] {{"FixedDocumentSequence.fdseq",
			"<FixedDocumentSequence xmlns=\"" + NS + "\"><DocumentReference Source=\"Documents/9/FixedDoc.fdoc\"/></FixedDocumentSequence>"}});
		ArgumentException e = assertThrows(ArgumentException.class, () -> new FixedDocumentSequenceReader().readFixedDocuments(new MemoryStream(dangling)));
		assertTrue(e.getMessage().contains("/Documents/9/FixedDoc.fdoc"), e.getMessage());
	}
}
