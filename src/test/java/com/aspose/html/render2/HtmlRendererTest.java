package com.aspose.html.render2;

import com.aspose.html.HtmlDocument;
import com.aspose.html.ResourceLocator;
import com.aspose.html.dom.PageElement;
import com.aspose.html.render.page.EmfArcRecord;
import com.aspose.i.d.i;
import com.aspose.i.d.s;
import com.aspose.i.f_2;
import com.aspose.i.g_2;

import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class HtmlRendererTest
{
	private static final String AGENT = "body, div, p, h1, table, ul, ol { display: block; } h1 { font-size: 2em; font-weight: bolder; }"
		+ " li { display: list-item; } ul { list-style-type: disc; } ol { list-style-type: decimal; }"
		+ " table { display: table; } tbody { display: table-row-group; } thead { display: table-header-group; }"
		+ " tr { display: table-row; } td, th { display: table-cell; } th { font-weight: bolder; } head { display: none; }"
		+ " span, b, a { display: inline; } b { font-weight: bolder; }";

	private static String render(String html)
	{
		g_2 context = new g_2();
		f_2 fonts = new f_2();
		PageElement page = new PageElement(new i(new s(context, AGENT), fonts, context).a(html), context, fonts);
		HtmlRenderer renderer = new HtmlRenderer(new ResourceLocator(null), new ThreeValueEnum(),
			new EmfArcRecord(400, 300, 20), new HtmlDocument());
		page.accept(renderer, 0);
		return renderer.getResult().toString();
	}

	/** A page with a heading, a paragraph with a bold span, two lists, a table and a styled div, laid out by FOP. */
	@Test
	public void rendersAPage() throws Exception
	{
		String fo = render("<html><head><style>h1 { color: #0000cc; } .note { background-color: #ffff00; }</style></head>"
			+ "<body><h1>Title</h1><p>Some <b>bold</b> text &amp; more.</p>"
			+ "<ul><li>first</li><li>second</li></ul><ol><li>one</li><li>two</li></ol>"
			+ "<table><thead><tr><th>Head</th></tr></thead><tbody><tr><td>cell</td></tr></tbody></table>"
			+ "<div class=\"note\">Note</div></body></html>");
		Document tree = format(fo);
		assertEquals(1, tree.getElementsByTagName("pageViewport").getLength());
		NodeList texts = tree.getElementsByTagName("text");
		List<String> words = new ArrayList<String>();
		for (int index = 0; index < texts.getLength(); index++)
		{
			words.add(texts.item(index).getTextContent().trim());
		}
		assertEquals("[Title, Some, bold, text & more., \u2022, first, \u2022, second, 1., one, 2., two, Head, cell, Note]",
			words.toString());
		Element title = (Element) texts.item(0);
		assertEquals("24000", title.getAttribute("font-size"));
		assertEquals("700", title.getAttribute("font-weight"));
		assertEquals("#0000cc", title.getAttribute("color"));
		assertEquals("700", ((Element) texts.item(2)).getAttribute("font-weight"));
		assertEquals("400", ((Element) texts.item(3)).getAttribute("font-weight"));
		assertEquals("700", ((Element) texts.item(12)).getAttribute("font-weight"));
		// the items' bodies start 24pt in, after their markers
		Element item = (Element) texts.item(5).getParentNode().getParentNode();
		assertEquals("24000", item.getAttribute("start-indent"));
		Element note = (Element) texts.item(14).getParentNode().getParentNode().getParentNode();
		assertEquals("#ffff00", note.getAttribute("bkg-color"));
	}

	/** The area tree FOP lays the XSL-FO out into. */
	private static Document format(String fo) throws Exception
	{
		FopFactory factory = FopFactory.newInstance(new File(".").toURI());
		FOUserAgent agent = factory.newFOUserAgent();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Fop fop = factory.newFop("application/X-fop-areatree", agent, out);
		TransformerFactory.newInstance().newTransformer().transform(
			new StreamSource(new ByteArrayInputStream(fo.getBytes("UTF-8"))), new SAXResult(fop.getDefaultHandler()));
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
	}
}
