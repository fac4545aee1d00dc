package com.aspose.e.j;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

import com.aspose.e.b.c;
import com.aspose.e.b.d;
import com.aspose.e.b.e;
import com.aspose.ms.System.IO.MemoryStream;

/**
 * An FO document formatted by Apache FOP and rendered by the area tree renderer (e/j/a/a, the
 * "application/X-fop-aps" renderer) into an XPS package: its page holds the text and the box given.
 */
public class AreaTreeXpsRendererTest
{
	static final String FO = "<fo:root xmlns:fo='http://www.w3.org/1999/XSL/Format'>"
		+ "<fo:layout-master-set><fo:simple-page-master master-name='p' page-width='200pt' page-height='300pt' margin='20pt'>"
		+ "<fo:region-body/></fo:simple-page-master></fo:layout-master-set>"
		+ "<fo:page-sequence master-reference='p'><fo:flow flow-name='xsl-region-body'>"
		+ "<fo:block font-family='Helvetica' font-size='12pt' color='#0000FF'>Hello XPS world</fo:block>"
		+ "<fo:block-container width='50pt' height='30pt' background-color='#FF0000'><fo:block/></fo:block-container>"
		+ "<fo:block border-top='2pt dashed #00FF00'>x</fo:block>"
		+ "</fo:flow></fo:page-sequence></fo:root>";

	private static Map<String, String> render(String fo) throws Exception
	{
		e factory = e.newInstance();
		c userAgent = factory.newFOUserAgent();
		new com.aspose.e.j.a.a(userAgent, null);
		MemoryStream out = new MemoryStream();
		d fop = new d("application/X-fop-aps", userAgent, out);
		fop.createDefaultHandler();
		TransformerFactory.newInstance().newTransformer().transform(new StreamSource(new StringReader(fo)), new SAXResult(fop.defaultHandler));
		Map<String, String> parts = new LinkedHashMap<String, String>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toArray())))
		{
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
				parts.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.ISO_8859_1));
		}
		return parts;
	}

	private static float lastXOf(String page, String word)
	{
		Matcher m = Pattern.compile("<Glyphs OriginX=\"([\\d.]+)\" OriginY=\"0\" UnicodeString=\"" + word + "\"").matcher(page);
		assertTrue(m.find(), page);
		return Float.parseFloat(m.group(1));
	}

	@Test
	public void foBecomesXpsPage() throws Exception
	{
		Map<String, String> parts = render(FO);
		assertTrue(parts.get("[Content_Types].xml").contains("PartName=\"/Documents/1/Pages/1.fpage\""), parts.keySet().toString());
		assertTrue(parts.get("docProps/core.xml").contains("<dc:title>test</dc:title>"), parts.get("docProps/core.xml"));
		String page = parts.get("Documents/1/Pages/1.fpage");
		// 200 x 300 pt
		assertTrue(page.contains("Width=\"266.66666\" Height=\"400\""), page);
		// the words, blue, at 12 pt, one after the other on the first baseline
		Matcher glyphs = Pattern.compile("<Glyphs OriginX=\"([\\d.]+)\" OriginY=\"0\" UnicodeString=\"([^\"]*)\"[^>]*RenderTransform=\"1,0,0,1,0,([\\d.]+)\"").matcher(page);
		StringBuilder text = new StringBuilder();
		float lastX = -1;
		while (glyphs.find() && !glyphs.group(2).equals("x"))
		{
			text.append(glyphs.group(2)).append('|');
			float x = Float.parseFloat(glyphs.group(1));
			assertTrue(x > lastX, page);
			lastX = x;
			assertEquals(10.266f, Float.parseFloat(glyphs.group(3)), 0.5f, page);
		}
		assertEquals("Hello|XPS|world|", text.toString(), page);
		// "Hello " is 2278 + 278 thousandths of an em in Helvetica (and its metric twin Liberation Sans): 30.672 pt at 12 pt
		assertEquals(30.672f, lastXOf(page, "XPS"), 0.05f, page);
		assertTrue(page.contains("Fill=\"#FF0000FF\""), page);
		assertTrue(page.contains("FontRenderingEmSize=\"12\""), page);
		// the red box, 50 x 30 pt below the line (14.4 pt high), clipped to itself
		assertTrue(page.contains("<Path Data=\"M 0,14.4 L 50,14.4 50,44.4 0,44.4 Z \"><Path.Fill><SolidColorBrush Color=\"#FFFF0000\"/></Path.Fill></Path>"), page);
		// the dashed border: a green stroke 2 pt thick, dashes of 3 and gaps of 2 widths
		Matcher dashed = Pattern.compile("<Path StrokeThickness=\"2\"[^>]*StrokeDashCap=\"Flat\" StrokeDashArray=\"3 2\" Data=\"M 0,45.4 L 160,45.4 \"><Path.Stroke><SolidColorBrush Color=\"#FF00FF00\"/>").matcher(page);
		assertTrue(dashed.find(), page);
	}

	@Test
	public void wordStartingWithBraceIsEscaped() throws Exception
	{
		// In an XPS UnicodeString a leading "{" starts an escape sequence, so "{}" is put before it.
		String page = render(FO.replace("Hello XPS world", "{XPS}")).get("Documents/1/Pages/1.fpage");
		assertTrue(page.contains("UnicodeString=\"{}{XPS}\""), page);
	}

	@Test
	public void imageBecomesImageBrush() throws Exception
	{
		java.io.File png = java.io.File.createTempFile("dot", ".png");
		png.deleteOnExit();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
		Map<String, String> parts = render(FO.replace("Hello XPS world",
			"<fo:external-graphic src='" + png.toURI() + "' content-width='40pt' content-height='20pt'/>"));
		assertTrue(parts.get("Resources/Images/1.png").startsWith("\u0089PNG"), parts.keySet().toString());
		String page = parts.get("Documents/1/Pages/1.fpage");
		// the 4 x 2 pixel image drawn 40 x 20 pt
		assertTrue(page.contains("<ImageBrush ImageSource=\"/Resources/Images/1.png\" Viewbox=\"0,0,4,2\" ViewboxUnits=\"Absolute\" Viewport=\"0,1.65,40,20\""), page);
		assertTrue(parts.get("Documents/1/Pages/_rels/1.fpage.rels").contains("Target=\"/Resources/Images/1.png\""));
	}

	@Test
	public void grooveBorderIsThreeShadedLines() throws Exception
	{
		String page = render(FO.replace("border-top='2pt dashed #00FF00'", "border-top='6pt groove #808080'")).get("Documents/1/Pages/1.fpage");
		// a third of the width each: darker above, the colour itself, lighter below
		Matcher lines = Pattern.compile("<Path StrokeThickness=\"2\"[^>]* Data=\"M 0,([\\d.]+) L 160,[\\d.]+ \"><Path.Stroke><SolidColorBrush Color=\"(#\\w+)\"").matcher(page);
		StringBuilder found = new StringBuilder();
		while (lines.find())
			found.append(lines.group(1)).append(' ').append(lines.group(2)).append(';');
		assertEquals("45.4 #FF4D4D4D;47.4 #FF808080;49.4 #FFB3B3B3;", found.toString(), page);
	}

	@Test
	public void underlineIsStrokedUnderTheWords() throws Exception
	{
		String page = render(FO.replace("color='#0000FF'>", "color='#0000FF' text-decoration='underline'>")).get("Documents/1/Pages/1.fpage");
		// in the text colour, from the line start to the end of "world" (86.688 pt in Helvetica at 12 pt), below the baseline
		Matcher line = Pattern.compile("Data=\"M 0,([\\d.]+) L 86.688,([\\d.]+) \"><Path.Stroke><SolidColorBrush Color=\"#FF0000FF\"/>").matcher(page);
		assertTrue(line.find(), page);
		assertTrue(Float.parseFloat(line.group(1)) > 10.266f, page);
	}

	@Test
	public void ruleLeaderIsStrokedAlongTheMiddleOfItsBand() throws Exception
	{
		String page = render(FO.replace("border-top='2pt dashed #00FF00'>x", "><fo:leader leader-pattern='rule' rule-thickness='4pt' leader-length='100pt'/>"))
			.get("Documents/1/Pages/1.fpage");
		// a 4 pt rule on the baseline of the line below the box (44.4 + 10.266): its band runs from 50.666 to 54.666
		assertTrue(page.contains("<Path StrokeThickness=\"4\""), page);
		assertTrue(page.contains("Data=\"M 0,52.666 L 100,52.666 \""), page);
	}

	@Test
	public void givenPageListGathersScenePagesWithoutExport() throws Exception
	{
		c userAgent = e.newInstance().newFOUserAgent();
		com.aspose.ms.System.a.a_2 pages = new com.aspose.ms.System.a.a_2();
		new com.aspose.e.j.a.a(userAgent, pages);
		MemoryStream out = new MemoryStream();
		d fop = new d("application/X-fop-aps", userAgent, out);
		fop.createDefaultHandler();
		TransformerFactory.newInstance().newTransformer().transform(new StreamSource(new StringReader(FO)), new SAXResult(fop.defaultHandler));
		// the caller's list gets the scene pages and nothing is written
		assertEquals(0, out.toArray().length);
		assertEquals(1, pages.size());
		com.aspose.h.f.t page = (com.aspose.h.f.t) pages.get_Item(0);
		assertEquals(200f, page.b(), 0.001f);
		assertEquals(300f, page.c(), 0.001f);
		StringBuilder words = new StringBuilder();
		for (int i = 0; i < page.h(); i++)
			for (Object child : ((com.aspose.h.f.SceneCanvas) page.d(i)).getChildren())
				if (child instanceof com.aspose.h.f.SceneGlyphRun)
					words.append(((com.aspose.h.f.SceneGlyphRun) child).getText()).append(' ');
		assertEquals("Hello XPS world x ", words.toString());
	}
}
