/*
 * Converts a styled HTML string through ResultConverter into FOP's area tree format on a 400 x 300
 * page, parses the returned bytes as XML and checks that computed styles reach the text and block
 * areas. The card's rule supplies font size, colour, border and top margin; the paragraph takes
 * italic from the style block, Helvetica by inheritance from body and a left margin from its own
 * style attribute.
 */
package com.aspose.i.convert;

import com.aspose.conversion.ConversionOptions;
import com.aspose.conversion.ConversionResult;
import com.aspose.document.HtmlDocument;
import org.junit.jupiter.api.Test;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.util.HashMap;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class ResultConverterTest
{
	@Test
	public void convertsToTheAreaTreeWithComputedStyles() throws Exception
	{
		String html = "<html><head><style>\n"
			+ "body { font-family: Helvetica; }\n"
			+ "div.card { width: 200px; margin-top: 20px; border: solid 2px #336699; color: #cc0000; font-size: 15pt; }\n"
			+ "p { font-style: italic; }\n"
			+ "</style></head><body><div class=\"card\">Card text</div><p style=\"margin-left: 10pt\">Other</p></body></html>";
		HashMap<String, String> settings = new HashMap<String, String>();
		// The page size goes in as strings; the viewport bounds at the end read it back as 400000
		// by 300000, in thousandths of a point.
		settings.put("page-width", "400");
		settings.put("page-height", "300");
		ConversionResult result = new ResultConverter(new HtmlDocument(html))
			.convert("application/X-fop-areatree", new ConversionOptions(settings));
		assertEquals("application/X-fop-areatree", result.format);
		Document tree = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new ByteArrayInputStream(result.data));
		NodeList texts = tree.getElementsByTagName("text");
		// Exactly two text areas are expected, one for each element's text.
		assertEquals(2, texts.getLength());
		Element card = (Element) texts.item(0);
		assertEquals("Card text", card.getTextContent());
		// Area tree lengths are in thousandths of a point, so 15pt is 15000.
		assertEquals("15000", card.getAttribute("font-size"));
		assertEquals("#cc0000", card.getAttribute("color"));
		assertEquals("Helvetica", card.getAttribute("font-name"));
		// The card's block: its border (2px = 1.5pt) and top margin (20px = 15pt); its container 200px wide.
		Element block = (Element) card.getParentNode().getParentNode();
		assertEquals("(solid,#336699,1500)", block.getAttribute("border-before"));
		assertEquals("15000", block.getAttribute("space-before"));
		// The width is 200px × 0.75 = 150pt, written 150000.
		assertEquals("150000", ((Element) block.getParentNode().getParentNode()).getAttribute("ipd"));
		// The paragraph: italic from the style block, inherited font, its own left margin.
		Element other = (Element) texts.item(1);
		assertEquals("italic", other.getAttribute("font-style"));
		assertEquals("Helvetica", other.getAttribute("font-name"));
		// The 10pt margin-left shows up as a start-indent of 10000.
		assertEquals("10000", ((Element) other.getParentNode().getParentNode()).getAttribute("start-indent"));
		assertEquals("0 0 400000 300000", ((Element) tree.getElementsByTagName("pageViewport").item(0)).getAttribute("bounds"));
	}
}
