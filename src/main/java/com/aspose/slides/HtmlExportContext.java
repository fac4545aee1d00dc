package com.aspose.slides;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.TextWriter;
import com.aspose.slides.chars.console.imaging.PageMetrics;

/**
 * Writes a presentation as HTML: the formatter's document markup, and for each slide its markup
 * around an SVG image of the slide (in points) that holds each shape in a group of its own,
 * between the shape's markup. A shape's group is written only when something goes in it (or, at
 * the shape's end, as an empty group). A shape's fill and outline (a table's cells with their
 * text) are the paths the SVG writer writes of the shape's scene; pictures are drawn at their
 * frames; text is set in its frame as XHTML paragraphs (the SVG viewer lays it out). With a bitmap
 * slide image format, a slide is an img of the rendered slide instead.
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
		SlideImageFormat imageFormat = options.getEffectiveImageFormat();
		SVGOptions svgOptions = imageFormat.getSvgOptions();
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
			if (imageFormat.getFormatType() == 1)
			{
				context.writeSlideImage(slide, imageFormat, options.getJpegQuality() & 0xFF, size, unit);
				formatter.writeSlideEnd(generator, slide);
				generator.flush();
				continue;
			}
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
		{
			writePicture((PictureFrameEx) shape);
			return;
		}
		writePaths(shape, shape.getTextFrame() != null);
		if (shape.getTextFrame() != null)
			writeText(shape, shape.getTextFrame());
	}

	/**
	 * The slide rendered at the format's scale, encoded in its image format (JPEG at the quality)
	 * as a data URL, shown at the slide's size.
	 */
	private void writeSlideImage(SlideEx slide, SlideImageFormat format, int quality, SizeF size, String unit)
	{
		ImageCodecInfo codec = null;
		for (ImageCodecInfo c : ImageCodecInfo.getImageEncoders())
			if (c.getFormatID().equals(format.getBitmapOptions().getGuid()))
				codec = c;
		com.aspose.ms.System.Drawing.Imaging.EncoderParameters parameters = new com.aspose.ms.System.Drawing.Imaging.EncoderParameters(1);
		parameters.getParam()[0] = new com.aspose.ms.System.Drawing.Imaging.EncoderParameter(
				com.aspose.ms.System.Drawing.Imaging.Encoder.Quality, (long) quality);
		MemoryStream stream = new MemoryStream();
		com.aspose.ms.System.Drawing.Bitmap.fromJava(slide.getThumbnail(format.getScale(), format.getScale())).save(stream, codec, parameters);
		generator.addHtml("<img style=\"width:" + format(size.getWidth()) + unit + ";height:" + format(size.getHeight()) + unit + "\" src=");
		generator.addAttributeValue(objectUrl(stream.toArray(), codec.getMimeType()));
		generator.addHtml("/>");
		generator.flush();
	}

	/**
	 * The shape's scene but its pictures, as the SVG writer's paths (its text runs too where the
	 * shape's text is not set as XHTML: a table's cells).
	 */
	private void writePaths(ShapeEx shape, final boolean ownText)
	{
		MemoryStream stream = new MemoryStream();
		new com.aspose.slides.pbdb106a0.p390e9825.p7cce53cf.b()
		{
			public void do__6(com.aspose.slides.callout.StyledTextRun run)
			{
				if (!ownText)
					super.do__6(run);
			}
		}.writeFragment(SlideSceneBuilder.build(shape), stream);
		String paths = new String(stream.toArray(), java.nio.charset.StandardCharsets.UTF_8);
		if (paths.length() == 0)
			return;
		startContent();
		generator.addHtml(paths);
		generator.flush();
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
