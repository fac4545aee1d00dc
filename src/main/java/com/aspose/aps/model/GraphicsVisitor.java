package com.aspose.aps.model;

/**
 * Visits a page scene: start and end of pages, canvases, paths and figures, and the leaf
 * elements. Every callback does nothing unless overridden.
 */
public abstract class GraphicsVisitor
{
	public void visitPageStart(PageInfo host) { }
	public void visitPageEnd(PageInfo host) { }
	public void visitCanvasStart(CanvasInfo host) { }
	public void visitCanvasEnd(CanvasInfo host) { }
	public void visitGlyphs(GlyphRun host) { }
	public void visitPathStart(PathInfo host) { }
	public void visitPathEnd(PathInfo host) { }
	public void visitPathFigureStart(PathFigure host) { }
	public void visitPathFigureEnd(PathFigure host) { }
	public void visitPolyLineSegment(PolyLineSegment host) { }
	public void visitBezierSegment(BezierSegment host) { }
	public void visitImage(ImageInfo2 host) { }
	public void visitFormFieldText(TextFormField host) { }
	public void visitFormComboBox(ComboBoxFormField host) { }
	public void visitFormFieldCheckbox(CheckBoxFormField host) { }
}
