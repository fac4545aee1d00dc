package com.aspose.i.e.c;

import com.aspose.h.f.t;
import com.aspose.h.scene.GlyphRun;
import com.aspose.i.c.dl;
import com.aspose.i.c.dm;
import com.aspose.i.d.i;
import com.aspose.i.d.s;
import com.aspose.i.e.render.HtmlPageRenderer;
import com.aspose.i.FontDefaults;
import com.aspose.i.ResourceContext;
import org.junit.jupiter.api.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The style property list (i.e.c.f): its setters read back, and the list built from the content
 * states of a styled document (cascade, shorthands, inheritance, dropped values, "applies to").
 */
public class StylePropertiesTest
{
	private static final String AGENT = "p, div, body, html { display: block; } table { display: table; } "
		+ "td { display: table-cell; } tr { display: table-row; } caption { display: table-caption; } "
		+ "h1 { display: block; font-weight: bolder; font-size: 2em; margin: 0.67em 0; }";

	private static dm styled(String html)
	{
		ResourceContext context = new ResourceContext();
		return new i(new s(context, AGENT), new FontDefaults(), context).a(html);
	}

	/** The property list of the first element query selects, by name. */
	private static Map<String, String> props(dm document, String query)
	{
		f list = f.a(new dl(document, document.b().selectFirst(query), new ResourceContext()), new FontDefaults());
		Map<String, String> byName = new LinkedHashMap<String, String>();
		for (f.a property : list)
		{
			byName.put(property.a, property.b);
		}
		return byName;
	}

	@Test
	public void laysPagesOutWithTheListsProperties()
	{
		// The font shorthand reaches the formatter through the list: italic, bold, 18px = 13.5pt, Helvetica.
		t page = new HtmlPageRenderer(new FontDefaults(), new ResourceContext()).render("<html><body>"
			+ "<p style='font: italic bold 18px Helvetica; color: olive'>Styled</p><p>Plain</p></body></html>",
			new com.aspose.i.e.render.b())[0];
		GlyphRun styled = null;
		for (int index = 0; index < page.h() && styled == null; index++)
		{
			if (page.d(index) instanceof GlyphRun)
			{
				styled = (GlyphRun) page.d(index);
			}
		}
		assertEquals(13.5f, styled.getFontSize(), 0.01f);
		assertTrue(styled.getFont().isBold());
		assertTrue(styled.getFont().isItalic());
		assertEquals("Helvetica", styled.getFont().getFamily());
		assertEquals(0xff808000, styled.getColor().getArgb());
	}

	@Test
	public void computesTheDeclaredPropertiesOfAStyledElement()
	{
		dm document = styled("<html><head><style>"
			+ "body { color: #336699; font: italic bold 10pt/1.5 Arial, 'Liberation Serif'; }"
			+ "div.box { border: 2px dashed red; border-left-color: #00FF00; margin: 4px 8px; padding: 1em;"
			+ " background: #ffcc00 url(img/a.png) no-repeat right top; width: 50%; }"
			+ "#b1 { width: 120px; }"
			+ "</style></head><body><div class='box' id='b1' style='padding-left: 3pt'>Box</div></body></html>");

		Map<String, String> body = props(document, "body");
		assertEquals("#336699", body.get("color"));
		assertEquals("italic", body.get("font-style"));
		assertEquals("700", body.get("font-weight"));
		assertEquals("10pt", body.get("font-size"));
		assertEquals("1.5", body.get("line-height"));
		assertEquals("Arial, Liberation Serif", body.get("font-family"));

		Map<String, String> box = props(document, "div.box");
		assertEquals("b1", box.get("id"));
		assertEquals("2px", box.get("border-top-width"));
		assertEquals("dashed", box.get("border-bottom-style"));
		assertEquals("#ff0000", box.get("border-right-color"));
		assertEquals("#00ff00", box.get("border-left-color"));
		// the sides differ, so the border shorthand is left out and the sides are written
		assertFalse(box.containsKey("border"));
		assertEquals("4px 8px 4px 8px", box.get("margin"));
		assertEquals("8px", box.get("margin-left"));
		assertEquals("1em", box.get("padding-top"));
		assertEquals("3pt", box.get("padding-left"));
		assertEquals("#ffcc00", box.get("background-color"));
		assertEquals("no-repeat", box.get("background-repeat"));
		assertEquals("right", box.get("background-position-horizontal"));
		assertEquals("top", box.get("background-position-vertical"));
		assertTrue(box.get("background-image").endsWith("img/a.png"), box.get("background-image"));
		assertEquals("120px", box.get("width"));
		// inherited properties the element does not declare are left to the formatter
		assertFalse(box.containsKey("color"));
	}

	@Test
	public void inheritsAndComputesRelativeValues()
	{
		dm document = styled("<html><head><style>"
			+ "html { font-size: 20px; } body { font-size: 10pt; font-weight: bold; } em { font-size: 2rem; }"
			+ "span { font-weight: bolder; color: currentColor; }"
			+ "h1 span { font-size: larger; }"
			+ "p { color: rgb(0, 128, 255); margin-left: 2em; font-size: xxx-large; }"
			+ "p span { margin-left: inherit; font-weight: lighter; }"
			+ "</style></head><body><h1>Title <span>x</span></h1><p>P <span>y</span> <em>z</em></p></body></html>");

		// bolder steps from the parent's weight: body 700, h1 900, its span 900
		assertEquals("900", props(document, "h1").get("font-weight"));
		assertEquals("900", props(document, "h1 span").get("font-weight"));
		// 2em of 10pt, and larger is 1.2 times the parent's size
		assertEquals("20pt", props(document, "h1").get("font-size"));
		assertEquals("24pt", props(document, "h1 span").get("font-size"));
		// rem is relative to the root element's size: 2 × 20px (15pt)
		assertEquals("30pt", props(document, "em").get("font-size"));
		// the absolute-size keyword 7 is written as 36
		assertEquals("36", props(document, "p").get("font-size"));
		// currentColor in color is the parent's colour; inherit takes the parent's margin
		Map<String, String> span = props(document, "p span");
		assertEquals("#0080ff", span.get("color"));
		assertEquals("2em", span.get("margin-left"));
		// lighter from the inherited 700 is 400
		assertEquals("400", span.get("font-weight"));
	}

	/** Attribute selectors, sibling combinators and structural pseudo-classes select; dynamic pseudo-classes do not. */
	@Test
	public void appliesAttributeSiblingAndStructuralSelectors()
	{
		dm document = styled("<html><head><style>"
			+ "p[title] { margin-top: 7px; } p[title=\"b\"] { margin-top: 9px; }"
			+ "h1 + p { text-indent: 3px; } h1 ~ div { text-indent: 4px; }"
			+ "div:first-child { text-indent: 5px; } div:hover { text-indent: 6px; } div:not(.x) { margin-left: 2px; }"
			+ "</style></head><body><div class='x'>first</div><h1>h</h1><p title='a' id='p1'>a</p>"
			+ "<p title='b' id='p2'>b</p><div id='d2'>d</div></body></html>");
		assertEquals("7px", props(document, "#p1").get("margin-top"));
		// [title="b"] is more specific than [title]
		assertEquals("9px", props(document, "#p2").get("margin-top"));
		assertEquals("3px", props(document, "#p1").get("text-indent"));
		assertFalse(props(document, "#p2").containsKey("text-indent"));
		assertEquals("4px", props(document, "#d2").get("text-indent"));
		assertEquals("5px", props(document, "div.x").get("text-indent"));
		assertEquals("2px", props(document, "#d2").get("margin-left"));
		assertFalse(props(document, "div.x").containsKey("margin-left"));
	}

	@Test
	public void dropsInvalidValuesAndKeepsPropertiesWhereTheyApply()
	{
		dm document = styled("<html><head><style>"
			+ "div { direction: rtl; text-align: sideways; clear: sometimes; left: 5px; table-layout: fixed;"
			+ " width: 40px; width: 5 apples; background-color: #00ff00; background-color: rgb(1, 2);"
			+ " font-size: 20pt; font-size: big; }"
			+ "p { position: relative; left: 5px; caption-side: bottom; }"
			+ "span { width: 30px; vertical-align: super; }"
			+ "table { table-layout: fixed; border-collapse: collapse; }"
			+ "caption { caption-side: bottom; }"
			+ "td { margin-left: 4px; padding-left: 2px; }"
			+ "div.o { background-color: rgb(30, 200, 255); outline: 2px solid; }"
			+ "</style></head><body><div>d</div><p>p <span>s</span></p>"
			+ "<table><caption>c</caption><tr><td>1</td></tr></table><div class='o'>o</div></body></html>");

		Map<String, String> div = props(document, "div");
		// an invalid text-align gives the initial value, which follows the direction
		assertEquals("right", div.get("text-align"));
		assertEquals("none", div.get("clear"));
		// an invalid value is dropped: the earlier declaration of the property stands
		assertEquals("40px", div.get("width"));
		assertEquals("#00ff00", div.get("background-color"));
		assertEquals("20pt", div.get("font-size"));
		// offsets apply to positioned elements only, table-layout to tables only
		assertFalse(div.containsKey("left"));
		assertFalse(div.containsKey("table-layout"));
		Map<String, String> p = props(document, "p");
		assertEquals("5px", p.get("left"));
		assertFalse(p.containsKey("caption-side"));
		// width does not apply to an inline box that is not replaced; vertical-align does
		Map<String, String> span = props(document, "span");
		assertFalse(span.containsKey("width"));
		assertEquals("super", span.get("vertical-align"));
		Map<String, String> table = props(document, "table");
		assertEquals("fixed", table.get("table-layout"));
		assertEquals("collapse", table.get("border-collapse"));
		assertEquals("bottom", props(document, "caption").get("caption-side"));
		Map<String, String> td = props(document, "td");
		assertFalse(td.containsKey("margin-left"));
		assertEquals("2px", td.get("padding-left"));
		// an outline without a colour inverts the background: 30, 200, 255 gives 225, 55, 0
		Map<String, String> outlined = props(document, "div.o");
		assertEquals("#e13700", outlined.get("outline-color"));
		assertEquals("solid", outlined.get("outline-style"));
		assertEquals("2px", outlined.get("outline-width"));
	}

	@Test
	public void setsReplacesRemovesAndMergesProperties()
	{
		f list = new f();
		list.setColor("red");
		list.setWidth("100%");
		list.setControlWidth("20pt");
		assertEquals("20pt", list.getControlWidth());
		list.setColor("blue");
		assertEquals("color=\"blue\" width=\"100%\" control-width=\"20pt\"", list.toString());
		list.setWidth("");
		list.setControlWidth(null);
		assertNull(list.getControlWidth());
		assertEquals("color=\"blue\"", list.toString());

		// the stored entry is updated in place, so a held entry sees the new value
		f.a held = null;
		for (f.a property : list)
		{
			held = property;
		}
		f other = new f();
		other.setColor("green");
		other.setMarginTop("1em");
		assertSame(list, list.a(other));
		assertEquals("green", held.b);
		assertEquals("color=\"green\" margin-top=\"1em\"", list.toString());
		assertEquals("", new f().toString());
	}
}
