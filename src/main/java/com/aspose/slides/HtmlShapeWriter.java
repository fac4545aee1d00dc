/*
 * Wraps the HTML output of each shape between start and end markup from the formatting controller.
 * Between those two calls, the export context is told which shape's content is being written.
 * Whatever the generator has buffered is flushed after the start markup and after the end markup.
 */
package com.aspose.slides;

class HtmlShapeWriter implements ShapeFormatWriter {
  private IHtmlFormattingController formattingController;
  private ISvgShapeFormattingController svgFormattingController;
	private HtmlExportContext context;
	private HtmlGenerator htmlGenerator;

  public HtmlShapeWriter(HtmlExportContext context, HtmlGenerator htmlGenerator,
      IHtmlFormattingController formattingController,
      ISvgShapeFormattingController svgFormattingController)
	{
		this.context = context;
		this.htmlGenerator = htmlGenerator;
		this.formattingController = formattingController;
    this.svgFormattingController = svgFormattingController;
	}

	public void beginShape(com.aspose.slides.ShapeEx shp)
	{
		formattingController.writeShapeStart(htmlGenerator, shp);

		flushPending();

    SvgShape svgShape = new SvgShape();
    // The SVG controller is optional; without it, the context still receives an unformatted
    // SvgShape.
    if (svgFormattingController != null)
      svgFormattingController.formatShape(svgShape, shp);
		context.beginShapeContent(shp, svgShape);
	}

	public void endShape(com.aspose.slides.ShapeEx shp)
	{
		context.endShapeContent(shp);
		formattingController.writeShapeEnd(htmlGenerator, shp);

		flushPending();
	}

	/**
	 * Runs only when the generator holds content. Pending grouped content from the context is
	 * written into the generator's output, then cleared so it is not emitted twice, and only then
	 * is the generator flushed.
	 */
	private void flushPending() {
	    if (htmlGenerator.hasContent())
	    {
	      if (context.hasPending())
	      {
	        context.flushGroup(htmlGenerator.getOutput(), false);
	        context.clearPending();
	      }
	      htmlGenerator.flush();
	    }
	}
}
