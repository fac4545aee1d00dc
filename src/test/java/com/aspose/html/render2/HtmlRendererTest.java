package com.aspose.html.render2;

import com.aspose.html.HtmlDocument;
import com.aspose.html.ResourceLocator;
import com.aspose.html.dom.PageElement;
import com.aspose.html.render.page.EmfArcRecord;
import com.aspose.i.d.i;
import com.aspose.i.d.s;
import com.aspose.i.FontDefaults;
import com.aspose.i.ResourceContext;

import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.FopFactoryBuilder;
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
		return render(html, null);
	}

	private static String render(String html, String base)
	{
		ResourceContext context = new ResourceContext();
		FontDefaults fonts = new FontDefaults();
		PageElement page = new PageElement(new i(new s(context, AGENT), fonts, context).a(html), context, fonts);
		HtmlRenderer renderer = new HtmlRenderer(new ResourceLocator(base), new ThreeValueEnum(),
			new EmfArcRecord(400, 300, 20), new HtmlDocument());
		page.accept(renderer, 0);
		return renderer.getResult().toString();
	}

	/** A page with a heading, a paragraph with a bold span and a line break (the two sharing an id, which XSL-FO allows once), two lists, a table and a styled div, laid out by FOP. */
	@Test
	public void rendersAPage() throws Exception
	{
		String fo = render("<html><head><style>h1 { color: #0000cc; } .note { background-color: #ffff00; }</style></head>"
			+ "<body><h1 id=\"t\">Title</h1><p id=\"t\">Some <b>bold</b> text &amp; more.<br>Next</p>"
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
		assertEquals("[Title, Some, bold, text & more., Next, \u2022, first, \u2022, second, 1., one, 2., two, Head, cell, Note]",
			words.toString());
		Element title = (Element) texts.item(0);
		assertEquals("24000", title.getAttribute("font-size"));
		assertEquals("700", title.getAttribute("font-weight"));
		assertEquals("#0000cc", title.getAttribute("color"));
		assertEquals("700", ((Element) texts.item(2)).getAttribute("font-weight"));
		assertEquals("400", ((Element) texts.item(3)).getAttribute("font-weight"));
		// the line break ends the paragraph's first line
		assertTrue(texts.item(3).getParentNode() != texts.item(4).getParentNode());
		assertEquals("700", ((Element) texts.item(13)).getAttribute("font-weight"));
		// the items' bodies start 24pt in, after their markers
		Element item = (Element) texts.item(6).getParentNode().getParentNode();
		assertEquals("24000", item.getAttribute("start-indent"));
		Element note = (Element) texts.item(15).getParentNode().getParentNode().getParentNode();
		assertEquals("#ffff00", note.getAttribute("bkg-color"));
	}

	/**
	 * Generated content: a block's ::before box goes in front of its text; a container's ::after
	 * box after its text (a block's ::after box is not written, nor content none).
	 */
	@Test
	public void writesGeneratedContent() throws Exception
	{
		String fo = render("<html><head><style>p.n::before { content: \"Note \" attr(data-k) \": \"; }"
			+ " p.n::after, div.d::after { content: close-quote; } div.m::after { content: none; }</style></head>"
			+ "<body><p class=\"n\" data-k=\"7\">text</p><div class=\"d\">box</div><div class=\"m\">plain</div></body></html>");
		NodeList texts = format(fo).getElementsByTagName("lineArea");
		assertEquals("Note 7: text", texts.item(0).getTextContent().trim());
		assertEquals("box\"", texts.item(1).getTextContent().trim());
		assertEquals("plain", texts.item(2).getTextContent().trim());
	}

	/**
	 * Columns: a cell's width fixes its column (the widest in the column wins); the table takes
	 * the sum of the lengths when that is wider than its own length; list markers follow the
	 * counter style (roman here); rowspan/colspan pass on.
	 */
	@Test
	public void laysOutColumnsAndCounters() throws Exception
	{
		String fo = render("<html><body><table style=\"width: 1in\"><tr><td style=\"width: 72pt\">a</td>"
			+ "<td style=\"width: 1in\">b</td></tr><tr><td style=\"width: 36pt\" colspan=\"2\">c</td></tr></table>"
			+ "<ol style=\"list-style-type: upper-roman\"><li>x</li><li>y</li><li>z</li><li>w</li></ol></body></html>");
		assertTrue(fo.contains("<fo:table-column column-width=\"72pt\"></fo:table-column><fo:table-column column-width=\"1in\">"), fo);
		// 72pt + 1in = 144pt (192px), wider than the table's own 1in
		assertTrue(fo.contains("inline-progression-dimension=\"144.0pt\""), fo);
		assertTrue(fo.contains("number-columns-spanned=\"2\""), fo);
		Document tree = format(fo);
		NodeList texts = tree.getElementsByTagName("text");
		List<String> words = new ArrayList<String>();
		for (int index = 0; index < texts.getLength(); index++)
		{
			words.add(texts.item(index).getTextContent().trim());
		}
		assertEquals("[a, b, c, I., x, II., y, III., z, IV., w]", words.toString());
	}

	/** A column keeps the width of its first row when a later row's cell has none. */
	@Test
	public void keepsAColumnWidthOverRowsWithout()
	{
		String fo = render("<html><body><table><tr><td style=\"width: 90pt\">a</td></tr><tr><td>b</td></tr></table></body></html>");
		assertTrue(fo.contains("<fo:table-column column-width=\"90pt\">"), fo);
	}

	/**
	 * Images resolve against the base folder; an object whose data cannot be loaded shows its
	 * fallback content; a button is a control as wide as its caption in its font, its caption the
	 * control's value.
	 */
	@Test
	public void writesImagesObjectsAndControls() throws Exception
	{
		File folder = java.nio.file.Files.createTempDirectory("render2").toFile();
		java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(4, 2, java.awt.image.BufferedImage.TYPE_INT_RGB);
		javax.imageio.ImageIO.write(picture, "png", new File(folder, "dot.png"));
		String fo = render("<html><body><p><img src=\"dot.png\" width=\"40\"> <object type=\"image/png\" data=\"missing.png\">"
			+ "fallback</object> <button style=\"font-family: Helvetica; font-size: 10pt\">Go &amp; see</button></p></body></html>",
			folder.getPath());
		assertTrue(fo.contains("<fo:external-graphic src=\"" + new File(folder, "dot.png").getPath()
			+ "\" scaling=\"non-uniform\" content-width=\"30.0pt\">"), fo);
		float width = (float) new java.awt.Font("Helvetica", java.awt.Font.PLAIN, 1).deriveFont(10f)
			.getStringBounds("Go & see", new java.awt.font.FontRenderContext(null, true, true)).getWidth();
		assertTrue(fo.contains("x:control-type=\"button\" x:control-width=\"" + width + "\""), fo);
		assertTrue(fo.contains("x:control-value=\"true\">Go &amp; see</fo:inline>"), fo);
		Document tree = format(fo);
		assertEquals(1, tree.getElementsByTagName("image").getLength());
		assertTrue(tree.getDocumentElement().getTextContent().contains("fallback"));
	}

	/**
	 * What XSL-FO wants filled is: an empty list is left out, an empty table gets an empty cell, an
	 * anchor without href is no link; an img without src (the DOM's src is then "") does not stop the page.
	 */
	@Test
	public void writesEmptyListsTablesAndPlainAnchors() throws Exception
	{
		String fo = render("<html><body><ul></ul><table></table><p><a name=\"top\">anchor</a> <a href=\"#x\">link</a><img></p></body></html>");
		assertTrue(!fo.contains("<fo:list-block"), fo);
		assertTrue(fo.contains("<fo:table-body><fo:table-row><fo:table-cell><fo:block/></fo:table-cell></fo:table-row></fo:table-body>"), fo);
		assertTrue(fo.contains("<fo:inline>anchor</fo:inline>"), fo);
		assertTrue(fo.contains("external-destination=\"url('#x')\">link</fo:basic-link>"), fo);
		assertEquals("anchor link", format(fo).getElementsByTagName("lineArea").item(0).getTextContent().trim());
	}

	/** A file or link name with a number before "px" is written as given, not as a length. */
	@Test
	public void keepsNamesWithPx()
	{
		String fo = render("<html><body><p><img src=\"icon16px.png\"> <a href=\"page2px.html\">next</a></p></body></html>", "base");
		assertTrue(fo.contains("icon16px.png\""), fo);
		assertTrue(fo.contains("url('page2px.html')") && !fo.contains("pt.html"), fo);
	}

	/** The area tree FOP lays the XSL-FO out into. */
	private static Document format(String fo) throws Exception
	{
		FopFactoryBuilder builder = new FopFactoryBuilder(new File(".").toURI());
		builder.ignoreNamespace(HtmlWriter.EXTENSIONS);
		FopFactory factory = builder.build();
		FOUserAgent agent = factory.newFOUserAgent();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Fop fop = factory.newFop("application/X-fop-areatree", agent, out);
		TransformerFactory.newInstance().newTransformer().transform(
			new StreamSource(new ByteArrayInputStream(fo.getBytes("UTF-8"))), new SAXResult(fop.getDefaultHandler()));
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
	}
}
