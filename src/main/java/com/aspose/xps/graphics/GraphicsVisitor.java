package com.aspose.xps.graphics;

/**
 * Receives a rendered page scene element by element (pages, canvases, paths, glyph runs,
 * images); elements a visitor does not handle are passed over.
 */
public abstract class GraphicsVisitor
{
	public void visitPageStart(PageInfo pageInfo)
	{
	}

	public void visitPageEnd(PageInfo pageInfo)
	{
	}

	public void visitCanvasStart(CanvasInfo canvasInfo)
	{
	}

	public void visitCanvasEnd(CanvasInfo canvasInfo)
	{
	}

	public void visitGlyphs(GlyphRun glyphRun)
	{
	}

	public void visitPathStart(PathInfo pathInfo)
	{
	}

	public void visitPathEnd(PathInfo pathInfo)
	{
	}

	public void visitImage(ImageInfo2 imageInfo)
	{
	}
}
