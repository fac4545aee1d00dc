package com.aspose.slides;

/**
 * Writes the markup around the parts of a presentation saved as HTML: the document, each slide and
 * each shape (a shape's markup stands in the slide's SVG image, around the shape's group).
 */
public interface IHtmlFormattingController
{
	void writeDocumentStart(HtmlGenerator generator, PresentationEx presentation);

	void writeDocumentEnd(HtmlGenerator generator, PresentationEx presentation);

	void writeSlideStart(HtmlGenerator generator, SlideEx slide);

	void writeSlideEnd(HtmlGenerator generator, SlideEx slide);

	void writeShapeStart(HtmlGenerator generator, ShapeEx shape);

	void writeShapeEnd(HtmlGenerator generator, ShapeEx shape);
}
