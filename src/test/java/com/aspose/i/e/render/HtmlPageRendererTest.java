package com.aspose.i.e.render;

import com.aspose.h.f.t;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.h.scene.GlyphRun;
import com.aspose.h.scene.ImageInfo2;
import com.aspose.h.scene.PathInfo;
import com.aspose.i.FontDefaults;
import com.aspose.i.ResourceContext;
import com.aspose.ms.System.Drawing.RectangleF;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class HtmlPageRendererTest
{
	private static final String PAGE = "<html><head><title>T</title><style>\n"
		+ "h1 { color: #0000ff; }\n"
		+ ".note { background-color: #ffcc00; padding: 4px; }\n"
		+ "span.hot { color: red; font-weight: bold; }\n"
		+ "td { border: solid 1px #008000; }\n"
		+ "</style></head><body>\n"
		+ "<h1>Quarterly Report</h1>\n"
		+ "<p>Plain paragraph with <span class=\"hot\">Alert</span> inside.</p>\n"
		+ "<div class=\"note\">Boxed note</div>\n"
		+ "<ol><li>First item</li><li>Second item</li></ol>\n"
		+ "<table><tr><td>Cell A</td><td>Cell B</td></tr></table>\n"
		+ "</body></html>";

	@Test
	public void laysOutHeadingsParagraphsListTableAndStyles()
	{
		t[] pages = new HtmlPageRenderer(new FontDefaults(), new ResourceContext()).render(PAGE, new b());
		assertEquals(1, pages.length);
		t page = pages[0];
		assertEquals(595.28f, page.getWidth(), 0.01f);

		List<GlyphRun> texts = new ArrayList<GlyphRun>();
		List<PathInfo> boxes = new ArrayList<PathInfo>();
		for (int index = 0; index < page.h(); index++)
		{
			Object item = page.d(index);
			if (item instanceof GlyphRun)
			{
				texts.add((GlyphRun) item);
			}
			else
			{
				boxes.add((PathInfo) item);
			}
		}
		GlyphRun heading = find(texts, "Quarterly");
		GlyphRun paragraph = find(texts, "Plain");
		GlyphRun alert = find(texts, "Alert");
		GlyphRun second = find(texts, "Second");
		GlyphRun cellB = find(texts, "Cell B");
		// h1 is 2em of the 12pt default, bold and coloured by the style block; the span is red and bold.
		assertEquals(24f, heading.getFontSize(), 0.01f);
		assertTrue(heading.getFont().isBold());
		assertEquals(0xff0000ff, heading.getColor().getArgb());
		assertEquals(0xffff0000, alert.getColor().getArgb());
		assertTrue(alert.getFont().isBold());
		assertFalse(paragraph.getFont().isBold());
		assertEquals(0xff000000, paragraph.getColor().getArgb());
		// Top-down order, lists numbered, a list item's body indented past its marker.
		assertTrue(y(heading) < y(paragraph) && y(paragraph) < y(second) && y(second) < y(cellB));
		GlyphRun marker = find(texts, "2.");
		assertTrue(x(marker) < x(second) && Math.abs(y(marker) - y(second)) < 0.01f);
		assertTrue(x(second) > x(paragraph) + 20);
		// Cells side by side on one row.
		GlyphRun cellA = find(texts, "Cell A");
		assertTrue(x(cellA) < x(cellB) && Math.abs(y(cellA) - y(cellB)) < 0.01f);

		// The note's background: from the content edge, its text inside the 4px (3pt) padding.
		GlyphRun note = find(texts, "Boxed");
		boolean noteBox = false;
		int borders = 0;
		for (PathInfo box : boxes)
		{
			int argb = ((SolidBrushValue) box.getBrush()).getColor().getArgb();
			RectangleF bounds = box.getBounds();
			if (argb == 0xffffcc00)
			{
				noteBox |= bounds.getX() == 36f && x(note) == 39f && bounds.getY() < y(note)
					&& bounds.getY() + bounds.getHeight() > y(note) && bounds.getWidth() > 400;
			}
			if (argb == 0xff008000)
			{
				borders++;
			}
		}
		assertTrue(noteBox, "background box behind the note");
		assertEquals(8, borders);
	}

	@Test
	public void cascadeOrdersImportanceSpecificityAndSourceOrder()
	{
		String html = "<html><head><style>\n"
			+ "p { color: red !important; }\n"
			+ "#g { color: green; }\n"
			+ ".c { color: blue; }\n"
			+ "div { color: yellow; }\n"
			+ "ul b { color: #800080; }\n"
			+ "p:first-child, div:hover { color: orange; }\n"
			+ "</style></head><body>"
			+ "<p class=\"c\" style=\"color: black\">One</p>"
			+ "<div id=\"g\" class=\"c\">Two</div>"
			+ "<div class=\"c\">Three <span>Five</span></div>"
			+ "<ul><li>Item <b>Four</b></li></ul><p><b>Six</b></p>"
			+ "</body></html>";
		t page = new HtmlPageRenderer(new FontDefaults(), new ResourceContext()).render(html, new b())[0];
		List<GlyphRun> texts = new ArrayList<GlyphRun>();
		for (int index = 0; index < page.h(); index++)
		{
			if (page.d(index) instanceof GlyphRun)
			{
				texts.add((GlyphRun) page.d(index));
			}
		}
		// An important author declaration beats the style attribute; an id beats a class, a class a type
		// whatever their order; a descendant selector reaches a nested element; :hover rules are not applied
		// (p:first-child applies but loses to the important rule); colour is inherited.
		assertEquals(0xffff0000, find(texts, "One").getColor().getArgb());
		assertEquals(0xff008000, find(texts, "Two").getColor().getArgb());
		assertEquals(0xff0000ff, find(texts, "Three").getColor().getArgb());
		assertEquals(0xff0000ff, find(texts, "Five").getColor().getArgb());
		assertEquals(0xff800080, find(texts, "Four").getColor().getArgb());
		assertEquals(0xffff0000, find(texts, "Six").getColor().getArgb());
		assertEquals(0xff000000, find(texts, "Item").getColor().getArgb());
	}

	/** A fixed table's first row gives the columns the widths its cells declare; the other columns share the rest. */
	@Test
	public void firstRowCellWidthsSetTheColumns()
	{
		String html = "<html><body><table style=\"border-spacing: 0\"><tr><td style=\"width: 150px\">A</td><td>B</td>"
			+ "<td>C</td></tr><tr><td style=\"width: 20px\">D</td><td>E</td><td>F</td></tr></table></body></html>";
		t page = new HtmlPageRenderer(new FontDefaults(), new ResourceContext()).render(html, new b())[0];
		List<GlyphRun> texts = new ArrayList<GlyphRun>();
		for (int index = 0; index < page.h(); index++)
		{
			if (page.d(index) instanceof GlyphRun)
			{
				texts.add((GlyphRun) page.d(index));
			}
		}
		float a = find(texts, "A").getOrigin().getX();
		// 150px = 112.5pt; the A4 page's 523.28pt content width leaves 410.78pt, 205.39pt for each other column
		assertEquals(112.5f, find(texts, "B").getOrigin().getX() - a, 0.5f);
		assertEquals(112.5f + 205.39f, find(texts, "C").getOrigin().getX() - a, 0.5f);
		// the second row's declared width does not change the columns
		assertEquals(112.5f, find(texts, "E").getOrigin().getX() - a, 0.5f);
	}

	/** A table's declared width is the width its columns share. */
	@Test
	public void tableTakesItsDeclaredWidth()
	{
		String html = "<html><body><table style=\"width: 300px; border-spacing: 0\"><tr><td>A</td><td>B</td><td>C</td></tr></table></body></html>";
		t page = new HtmlPageRenderer(new FontDefaults(), new ResourceContext()).render(html, new b())[0];
		List<GlyphRun> texts = new ArrayList<GlyphRun>();
		for (int index = 0; index < page.h(); index++)
		{
			if (page.d(index) instanceof GlyphRun)
			{
				texts.add((GlyphRun) page.d(index));
			}
		}
		// 300px = 225pt, 75pt for each column
		assertEquals(75f, find(texts, "B").getOrigin().getX() - find(texts, "A").getOrigin().getX(), 0.5f);
	}

	@Test
	public void fontFaceRulesBringTheirFonts() throws Exception
	{
		// Liberation fonts (Debian fonts-liberation), named relative to the context's base folder.
		File folder = new File("/usr/share/fonts/truetype/liberation");
		String html = "<html><head><style>\n"
			+ "@font-face { font-family: Brought; src: url(LiberationSerif-Regular.ttf) format('truetype'); }\n"
			+ "@font-face { font-family: Brought; font-weight: bold; src: url(LiberationSerif-Bold.ttf); }\n"
			+ "@font-face { font-family: Absent; src: url(a.woff), url(missing.ttf), url(LiberationSerif-Italic.ttf); }\n"
			+ "p { font-family: Brought; } .x { font-family: Absent; }\n"
			+ "</style></head><body><p>Plain <b>Strong</b></p><p class=\"x\">Other</p></body></html>";
		t page = new HtmlPageRenderer(new FontDefaults(), new ResourceContext(folder.toURI())).render(html, new b())[0];
		List<GlyphRun> texts = new ArrayList<GlyphRun>();
		for (int index = 0; index < page.h(); index++)
		{
			if (page.d(index) instanceof GlyphRun)
			{
				texts.add((GlyphRun) page.d(index));
			}
		}
		assertEquals("Brought", find(texts, "Plain").getFont().getFamily());
		assertFalse(find(texts, "Plain").getFont().isBold());
		// The bold face of the family.
		assertEquals("Brought", find(texts, "Strong").getFont().getFamily());
		assertTrue(find(texts, "Strong").getFont().isBold());
		// Only a face's first .ttf source is loaded; when it fails the face is not registered, and the
		// text falls back to a built-in font.
		assertFalse(find(texts, "Other").getFont().getFamily().equals("Absent"));
	}

	@Test
	public void imagesStandInTheLineAtTheirGivenSize() throws Exception
	{
		File folder = Files.createTempDirectory("html-images").toFile();
		BufferedImage picture = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
		ImageIO.write(picture, "png", new File(folder, "dot.png"));
		byte[] bytes = Files.readAllBytes(new File(folder, "dot.png").toPath());
		String html = "<html><body><p>Before <img src=\"dot.png\" width=\"40\"> after</p>"
			+ "<p><img src=\"dot.png\" style=\"width: 30pt; height: 60pt\"></p></body></html>";
		t page = new HtmlPageRenderer(new FontDefaults(), new ResourceContext(folder.toURI())).render(html, new b())[0];
		List<ImageInfo2> images = new ArrayList<ImageInfo2>();
		GlyphRun before = null;
		GlyphRun after = null;
		for (int index = 0; index < page.h(); index++)
		{
			Object item = page.d(index);
			if (item instanceof ImageInfo2)
			{
				images.add((ImageInfo2) item);
			}
			else if (item instanceof GlyphRun)
			{
				before = ((GlyphRun) item).getText().startsWith("Before") ? (GlyphRun) item : before;
				after = ((GlyphRun) item).getText().trim().startsWith("after") ? (GlyphRun) item : after;
			}
		}
		assertEquals(2, images.size());
		// width 40 (px) = 30pt, the height kept in proportion; the image sits between the words.
		ImageInfo2 inline = images.get(0);
		assertEquals(30f, inline.getSize().getWidth(), 0.01f);
		assertEquals(15f, inline.getSize().getHeight(), 0.01f);
		assertTrue(x(before) < inline.getLocation().getX() && inline.getLocation().getX() + 30f <= x(after) + 0.01f);
		assertArrayEquals(bytes, inline.getData());
		// CSS width and height set both sides.
		assertEquals(30f, images.get(1).getSize().getWidth(), 0.01f);
		assertEquals(60f, images.get(1).getSize().getHeight(), 0.01f);
	}

	private static float x(GlyphRun run)
	{
		return run.getOrigin().getX();
	}

	private static float y(GlyphRun run)
	{
		return run.getOrigin().getY();
	}

	private static GlyphRun find(List<GlyphRun> texts, String start)
	{
		for (GlyphRun text : texts)
		{
			if (text.getText().startsWith(start))
			{
				return text;
			}
		}
		throw new AssertionError("no text " + start);
	}
}
