/*
 * Assembles an XPS package by hand: a fixed page part with its own relationships, plus a
 * package-level relationship, committed and saved as a zip. Reading the zip back checks the page's
 * escaped XML, the content types and both relationship parts. A second test checks the path
 * geometry text for a rectangle followed by a Bezier figure under both fill modes.
 */
package com.aspose.xps.packaging;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import aspose.pdf.html.HtmlWeb;

import com.aspose.graphics.Streams;
import com.aspose.h.scene.PathBuilder;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.xps.XmlWriter;
import com.aspose.xps.export.PathDataWriter;
import com.aspose.xps.graphics.PathInfo;

/**
 * The package side of the XPS export: parts and their relationship parts committed as a zip that
 * the package reader reads back; the path geometry syntax.
 */
public class PackageWriteTest
{
	private static String text(XpsPackage p, String name)
	{
		return new String(Streams.readAll(p.getPartStream(name)).toArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void committedPackageReadsBack()
	{
		PackageWriter pw = new PackageWriter(new XpsPackage());
		PackagePart page = new PackagePart("/Documents/1/Pages/1.fpage", "application/vnd.ms-package.xps-fixedpage+xml");
		// Writes straight into the part's stream; the expected text further down shows no
		// whitespace between elements.
		XmlWriter w = new XmlWriter(page.stream, true);
		w.startDocument("FixedPage");
		w.writeAttribute("Name", "a<b&\"c\"");
		w.writeElement("Empty", null);
		w.endDocument();
		pw.getParts().addPart(page);
		// The same relationship twice is kept once.
		assertEquals("R1", page.relationships.addRelationship("http://schemas.microsoft.com/xps/2005/06/required-resource", "/Resources/f.ttf", false));
		assertEquals("R1", page.relationships.addRelationship("http://schemas.microsoft.com/xps/2005/06/required-resource", "/Resources/f.ttf", false));
		pw.getRelationships().addRelationship("http://schemas.microsoft.com/xps/2005/06/fixedrepresentation", "/FixedDocumentSequence.fdseq", false);
		// Each relationship set is written as a part of its own: the package's set, under an empty
		// source path, lands in /_rels/.rels, and the page's set lands in _rels beside the page.
		HtmlWeb.writeCore(pw, pw.getRelationships(), "", false);
		HtmlWeb.writeCore(pw, page.relationships, page.path, false);
		PackageUtil.commit(pw, false);

		MemoryStream zip = new MemoryStream();
		pw.getPackage().a(zip);
		XpsPackage read = new XpsPackage(new MemoryStream(zip.toArray()));
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><FixedPage Name=\"a&lt;b&amp;&quot;c&quot;\"><Empty/></FixedPage>",
			text(read, "/Documents/1/Pages/1.fpage"));
		String types = text(read, "/[Content_Types].xml");
		assertTrue(types.contains("<Default Extension=\"rels\""), types);
		assertTrue(types.contains("<Override PartName=\"/Documents/1/Pages/1.fpage\""), types);
		// Relationship parts are covered by the rels default, so the package-level one gets no
		// override.
		assertFalse(types.contains("PartName=\"/_rels/.rels\""), types);
		assertTrue(text(read, "/_rels/.rels").contains("Target=\"/FixedDocumentSequence.fdseq\" Id=\"R1\""));
		// Splitting on the element start counts the relationships: one element gives two pieces,
		// hence the minus one.
		assertEquals(1, text(read, "/Documents/1/Pages/_rels/1.fpage.rels").split("<Relationship ").length - 1);
	}

	@Test
	public void pathDataFollowsFillRuleFiguresAndClosing()
	{
		// A rectangle at (1, 2) of size 3 by 4, giving the corners 1,2 4,2 4,6 1,6 in the expected
		// text.
		com.aspose.h.scene.PathInfo path = com.aspose.h.scene.PathInfo.create(new RectangleF(1, 2, 3, 4));
		PathBuilder curve = new PathBuilder();
		curve.addBeziers(new PointF[]{new PointF(0, 0), new PointF(1, 1), new PointF(2, 1), new PointF(3, 0.5f)});
		path.addFigure(curve);
		// Fill mode 1 writes the "F 1" prefix, while mode 0 writes none, so the data then starts
		// with the first move.
		path.setFillMode(1);
		assertEquals("F 1 M 1,2 L 4,2 4,6 1,6 Z M 0,0 C 1,1 2,1 3,0.5 ", new PathDataWriter().toPathData(new PathInfo(path)));
		path.setFillMode(0);
		assertTrue(new PathDataWriter().toPathData(new PathInfo(path)).startsWith("M 1,2 "));
	}
}
