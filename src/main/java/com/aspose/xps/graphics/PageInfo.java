package com.aspose.xps.graphics;

import com.aspose.ms.System.Drawing.PageLayout;

/**
 * A page of the scene as the XPS exporter visits it: it walks the page's canvases, paths, glyph
 * runs and images in order, handing each to the visitor.
 */
public class PageInfo extends com.aspose.xps.model.PageInfo implements RenderVisitor
{
	private final com.aspose.h.scene.PageInfo source;

	public PageInfo(com.aspose.h.scene.PageInfo source)
	{
		super(source.getWidth(), source.getHeight());
		this.source = source;
	}

	public PageInfo getPage()
	{
		return this;
	}

	public PageLayout getLayout()
	{
		return new PageLayout(getWidth(), getHeight());
	}

	public void renderTo(GraphicsVisitor visitor)
	{
		visitor.visitPageStart(this);
		for (Object child : source.getChildren())
			render(child, visitor);
		visitor.visitPageEnd(this);
	}

	private static void render(Object child, GraphicsVisitor visitor)
	{
		if (child instanceof com.aspose.h.scene.CanvasInfo)
		{
			com.aspose.h.scene.CanvasInfo c = (com.aspose.h.scene.CanvasInfo) child;
			CanvasInfo canvas = new CanvasInfo(c);
			visitor.visitCanvasStart(canvas);
			for (Object inner : c.getChildren())
				render(inner, visitor);
			visitor.visitCanvasEnd(canvas);
		}
		else if (child instanceof com.aspose.h.f.u && ((com.aspose.h.f.u) child).splitByPen().size() > 1)
		{
			// a path of several pens is written as one path a pen
			for (com.aspose.h.scene.PathInfo part : ((com.aspose.h.f.u) child).splitByPen())
				render(part, visitor);
		}
		else if (child instanceof com.aspose.h.scene.PathInfo)
		{
			PathInfo path = new PathInfo((com.aspose.h.scene.PathInfo) child);
			visitor.visitPathStart(path);
			visitor.visitPathEnd(path);
		}
		else if (child instanceof com.aspose.h.scene.GlyphRun)
		{
			visitor.visitGlyphs(new GlyphRun((com.aspose.h.scene.GlyphRun) child));
		}
		else if (child instanceof com.aspose.h.scene.ImageInfo2)
		{
			visitor.visitImage(new ImageInfo2((com.aspose.h.scene.ImageInfo2) child));
		}
	}
}
