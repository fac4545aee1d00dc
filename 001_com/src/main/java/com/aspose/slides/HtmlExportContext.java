package com.aspose.slides;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.IO.TextWriter;
import com.aspose.slides.chars.console.imaging.PageMetrics;

/**
 * Writes a presentation as HTML: the formatter's document markup, and for each slide its markup
 * around an SVG image of the slide (in points) that holds each shape in a group of its own,
 * between the shape's markup. A shape's group is written only when something goes in it (or, at
 * the shape's end, as an empty group). Pictures are drawn at their frames; text is set in its
 * frame as XHTML paragraphs (the SVG viewer lays it out).
 */
final class HtmlExportContext
{
	/** The unit of the slide image size: points. */
	private static final int POINTS = 3;

	private final HtmlGenerator generator;
	private SvgShape pendingGroup;

	private HtmlExportContext(HtmlGenerator generator)
	{
		this.generator = generator;
	}

	static void export(PresentationEx presentation, TextWriter output, HtmlOptions options)
	{
		SizeF size = presentation.getSlideSizeInPoints();
		HtmlGenerator generator = new HtmlGenerator(output, new PageMetrics(size.getWidth(), size.getHeight()), POINTS);
		HtmlFormatter formatter = options.getEffectiveFormatter();
		IHtmlFormattingController controller = formatter.getController();
		HtmlExportContext context = new HtmlExportContext(generator);
		SVGOptions svgOptions = options.getEffectiveImageFormat().getSvgOptions();
		HtmlShapeWriter shapeWriter = new HtmlShapeWriter(context, generator, controller,
				svgOptions == null ? null : svgOptions.getShapeFormattingController());
		formatter.writeDocumentStart(generator, presentation);
		generator.flush();
		SlideExCollection slides = presentation.getSlides();
		int count = slides.getCount();
		for (int i = 0; i < count; i++)
		{
			SlideEx slide = slides.get_Item(i);
			generator.setSlideIndices(i - 1, i, i + 1 < count ? i + 1 : -1);
			formatter.writeSlideStart(generator, slide);
			String unit = generator.getSlideImageSizeUnitCode();
			generator.addHtml("<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" width=\""
					+ format(size.getWidth()) + unit + "\" height=\"" + format(size.getHeight()) + unit + "\" viewBox=\"0 0 "
					+ format(size.getWidth()) + " " + format(size.getHeight()) + "\">");
			generator.flush();
			ShapeExCollection shapes = slide.getShapes();
			for (int j = 0; j < shapes.getCount(); j++)
			{
				shapeWriter.beginShape(shapes.get_Item(j));
				shapeWriter.endShape(shapes.get_Item(j));
			}
			generator.addHtml("</svg>");
			formatter.writeSlideEnd(generator, slide);
			generator.flush();
		}
		formatter.writeDocumentEnd(generator, presentation);
		generator.flush();
	}

	void beginShapeContent(ShapeEx shape, SvgShape svgShape)
	{
		pendingGroup = svgShape;
		if (shape instanceof PictureFrameEx)
			writePicture((PictureFrameEx) shape);
		else if (shape.getTextFrame() != null)
			writeText(shape, shape.getTextFrame());
	}

	void endShapeContent(ShapeEx shape)
	{
		if (hasPending())
		{
			flushGroup(generator.getOutput(), true);
			clearPending();
		}
		else
			generator.addHtml("</g>");
	}

	boolean hasPending()
	{
		return pendingGroup != null;
	}

	void clearPending()
	{
		pendingGroup = null;
	}

	/**
	 * Writes the start tag of the pending group (closed at once when close is set).
	 */
	void flushGroup(TextWriter output, boolean close)
	{
		HtmlGenerator group = new HtmlGenerator(output, generator.getMetrics(), generator.getSlideImageSizeUnit());
		pendingGroup.writeStart(group, close);
		group.flush();
	}

	/** Starts the content of the shape: its group goes first. */
	private void startContent()
	{
		if (hasPending())
		{
			flushGroup(generator.getOutput(), false);
			clearPending();
		}
	}

	private void writePicture(PictureFrameEx frame)
	{
		ImageEx image = frame.getImage();
		if (image == null || image.getBinaryData() == null)
			return;
		String url = objectUrl(image.getBinaryData(), image.getContentType());
		startContent();
		generator.addHtml("<image" + bounds(frame) + " preserveAspectRatio=\"none\" xlink:href=");
		generator.addAttributeValue(url);
		generator.addHtml("/>");
		generator.flush();
	}

	/**
	 * The text's paragraphs inside the frame's default insets (0.05 inch top and bottom, 0.1 inch
	 * left and right), each portion a span of its font.
	 */
	private void writeText(ShapeEx shape, TextFrameEx text)
	{
		startContent();
		generator.addHtml("<foreignObject" + bounds(shape) + "><div xmlns=\"http://www.w3.org/1999/xhtml\" style=\"padding:3.6pt 7.2pt\">");
		ParagraphExCollection paragraphs = text.getParagraphs();
		for (int i = 0; i < paragraphs.getCount(); i++)
		{
			PortionExCollection portions = paragraphs.get_Item(i).getPortions();
			generator.addHtml("<p style=\"margin:0\">");
			for (int j = 0; j < portions.getCount(); j++)
			{
				PortionEx portion = portions.get_Item(j);
				StringBuilder style = new StringBuilder();
				if (portion.getLatinFont() != null)
					style.append("font-family:'").append(portion.getLatinFont().getFontName()).append("';");
				if (!Float.isNaN(portion.getFontHeight()))
					style.append("font-size:").append(format(portion.getFontHeight())).append("pt;");
				if (portion.getFontBold() == 1)
					style.append("font-weight:bold;");
				if (portion.getFontItalic() == 1)
					style.append("font-style:italic;");
				generator.addHtml("<span style=");
				generator.addAttributeValue(style.toString());
				generator.addHtml(">");
				generator.addText(portion.getText());
				generator.addHtml("</span>");
			}
			generator.addHtml(portions.getCount() == 0 ? "<br/></p>" : "</p>");
		}
		generator.addHtml("</div></foreignObject>");
		generator.flush();
	}

	/** Pictures are embedded as data URLs. */
	private static String objectUrl(byte[] data, String contentType)
	{
		return "data:" + contentType + ";base64," + java.util.Base64.getEncoder().encodeToString(data);
	}

	private static String bounds(ShapeEx shape)
	{
		return " x=\"" + format(shape.getX()) + "\" y=\"" + format(shape.getY()) + "\" width=\"" + format(shape.getWidth())
				+ "\" height=\"" + format(shape.getHeight()) + "\"";
	}

	/** At most two decimals, no trailing zeros: 720 or 13.33. */
	private static String format(float value)
	{
		return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}
}
