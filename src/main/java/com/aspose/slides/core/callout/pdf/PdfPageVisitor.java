package com.aspose.slides.core.callout.pdf;

import com.aspose.slides.callout.ArcAngles;
import com.aspose.slides.callout.ElementInfo;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.LabelNode;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.PathSegments;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.graphics.callout.ImageElement;

/**
 * Walks a page of the scene and hands each element to the PDF page that writes it into its
 * content stream: groups (transform, clip, link), text runs, painted paths with their figures,
 * pictures, destinations and outline entries.
 */
public class PdfPageVisitor extends ElementVisitor
{
	private final PdfPage page;

	public PdfPageVisitor(PdfPage page)
	{
		this.page = page;
	}

	public void do__5(ShapeNode2 node)
	{
		page.visitShape(node);
	}

	public void if__4(ShapeNode2 node)
	{
		page.endShape(node);
	}

	public void do__6(StyledTextRun run)
	{
		page.visitTextRun(run);
	}

	public void do__10(ImageElement image)
	{
		page.visitImageNode(image);
	}

	public void beginGroup(GeometryList list)
	{
		page.beginGeometry(list);
	}

	public void endGroup(GeometryList list)
	{
		page.endGeometry(list);
	}

	public void onNewPath(PathNode path)
	{
		page.visitPathNode(path);
	}

	public void onEndPath(PathNode path)
	{
		page.writePathCommands(path);
	}

	public void processSegments(PathSegments segments)
	{
		page.writePathSegments(segments);
	}

	public void processShape(PathGeometry geometry)
	{
		page.writePathGeometry(geometry);
	}

	public void visitAdjustment(ArcAngles arc)
	{
		page.writeArc(arc);
	}

	public void visitLine(ElementInfo info)
	{
		page.visitElement(info);
	}

	public void visitRectangle(LabelNode label)
	{
		page.visitLabel(label);
	}
}
