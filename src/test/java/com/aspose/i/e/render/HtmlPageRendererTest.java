package com.aspose.i.e.render;

import com.aspose.h.f.t;
import com.aspose.i.a.a;
import com.aspose.i.f_2;
import com.aspose.i.g_2;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
		t[] pages = new HtmlPageRenderer(new f_2(), new g_2()).render(PAGE, new b());
		assertEquals(1, pages.length);
		t page = pages[0];
		assertEquals(595.28f, page.i(), 0.01f);

		List<a.Text> texts = new ArrayList<a.Text>();
		List<a.Box> boxes = new ArrayList<a.Box>();
		for (int index = 0; index < page.h(); index++)
		{
			Object item = page.d(index);
			if (item instanceof a.Text)
			{
				texts.add((a.Text) item);
			}
			else
			{
				boxes.add((a.Box) item);
			}
		}
		a.Text heading = find(texts, "Quarterly");
		a.Text paragraph = find(texts, "Plain");
		a.Text alert = find(texts, "Alert");
		a.Text second = find(texts, "Second");
		a.Text cellB = find(texts, "Cell B");
		// h1 is 2em of the 12pt default, coloured by the style block; the span keeps the paragraph's size.
		assertEquals(24f, heading.fontSize, 0.01f);
		assertEquals(new Color(0, 0, 255), heading.color);
		assertEquals(Color.RED, alert.color);
		assertTrue(alert.fontName.toLowerCase().contains("bold"), alert.fontName);
		assertEquals(Color.BLACK, paragraph.color);
		// Top-down order, lists numbered, a list item's body indented past its marker.
		assertTrue(heading.y < paragraph.y && paragraph.y < second.y && second.y < cellB.y);
		a.Text marker = find(texts, "2.");
		assertTrue(marker.x < second.x && Math.abs(marker.y - second.y) < 0.01f);
		assertTrue(second.x > paragraph.x + 20);
		// Cells side by side on one row.
		a.Text cellA = find(texts, "Cell A");
		assertTrue(cellA.x < cellB.x && Math.abs(cellA.y - cellB.y) < 0.01f);

		a.Text note = find(texts, "Boxed");
		boolean noteBox = false;
		int borders = 0;
		for (a.Box box : boxes)
		{
			if (box.color.equals(new Color(0xff, 0xcc, 0x00)))
			{
				noteBox |= box.x == 36f && note.x == 39f && box.y < note.y && box.y + box.height > note.y && box.width > 400;
			}
			if (box.color.equals(new Color(0, 0x80, 0)))
			{
				borders++;
			}
		}
		assertTrue(noteBox, "background box behind the note");
		assertEquals(8, borders);
	}

	private static a.Text find(List<a.Text> texts, String start)
	{
		for (a.Text text : texts)
		{
			if (text.text.startsWith(start))
			{
				return text;
			}
		}
		throw new AssertionError("no text " + start + " in " + texts);
	}
}
