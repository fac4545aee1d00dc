package com.aspose.slides.core.callout.pdf.content;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.slides.core.callout.pdf.ContentStreamWriter;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfResources;
import com.aspose.slides.core.callout.pdf.PdfStream;
import com.aspose.slides.engine.base.ShadingSource;
import com.aspose.slides.engine.export.pdf.images.ImageXObject;
import com.aspose.slides.engine.export.pdf.shading.ShadingPattern;
import com.aspose.slides.graphics.callout.ImageElement;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.drawing.TextureMap;

/**
 * Writes the paint of a page's figures into its content stream: the fill and stroke colours (a
 * linear gradient fill as a shading pattern), the stroke's width, dashes, caps and joins, and
 * pictures as image XObjects drawn into their rectangles.
 */
public class ImageWriter
{
	private final PdfContext context;
	private final PdfResources registry;
	private final PdfStream stream;

	public ImageWriter(PdfContext context, PdfResources registry, PdfStream stream)
	{
		this.context = context;
		this.registry = registry;
		this.stream = stream;
	}

	/**
	 * The fill of the next figure: a solid colour, or a linear gradient from its first to its last
	 * colour. Other brushes paint with the colour of their paint when they have one.
	 */
	public void writeFill(Brush brush, boolean stroke)
	{
		if (brush instanceof SolidBrush)
		{
			context.getGraphicsState().writeColor(((SolidBrush) brush).getColor(), stroke, stream);
			return;
		}
		java.awt.Paint paint = brush.getNativeObject();
		if (paint instanceof java.awt.Color)
		{
			context.getGraphicsState().writeColor(Color.fromJava((java.awt.Color) paint), stroke, stream);
		}
		else if (paint instanceof java.awt.GradientPaint)
		{
			java.awt.GradientPaint gradient = (java.awt.GradientPaint) paint;
			writeShading(gradient.getPoint1(), gradient.getPoint2(), gradient.getColor1(), gradient.getColor2(), stroke);
		}
		else if (paint instanceof java.awt.LinearGradientPaint)
		{
			java.awt.LinearGradientPaint gradient = (java.awt.LinearGradientPaint) paint;
			java.awt.Color[] colors = gradient.getColors();
			writeShading(gradient.getStartPoint(), gradient.getEndPoint(), colors[0], colors[colors.length - 1], stroke);
		}
	}

	private void writeShading(java.awt.geom.Point2D start, java.awt.geom.Point2D end, java.awt.Color startColor, java.awt.Color endColor,
			boolean stroke)
	{
		// The pattern's space is the page's default space: the points go through the current
		// transform.
		PathPoint from = context.getGraphicsState().getFontResource(PathPoint.fromPoint(start));
		PathPoint to = context.getGraphicsState().getFontResource(PathPoint.fromPoint(end));
		ShadingPattern pattern = registry.getShading(new ShadingSource(from, to, Color.fromJava(startColor),
				Color.fromJava(endColor)));
		stream.writeSingleName(stroke ? "/Pattern CS" : "/Pattern cs");
		stream.writeOperatorWithOperand(stroke ? "/{0} SCN" : "/{0} scn", pattern.getKey());
	}

	/** The stroke of the next figure: colour, width, dash pattern (in widths), cap and join. */
	public void writeStroke(Pen pen)
	{
		writeFill(pen.getBrush(), true);
		context.getGraphicsState().writeLineWidth(pen.getWidth(), stream);
		float[] dashes = pen.getDashStyle() == 0 ? null : pen.getDashPattern();
		if (dashes != null && dashes.length > 0)
		{
			StringBuilder array = new StringBuilder("[");
			for (int i = 0; i < dashes.length; i++)
			{
				if (i > 0)
				{
					array.append(' ');
				}
				array.append(ContentStreamWriter.formatFloat(dashes[i] * pen.getWidth()));
			}
			stream.writeOperatorWithOperand("{0} 0 d", array.append(']').toString());
		}
		// LineCap Flat 0, Square 1, Round 2 to PDF's butt 0, projecting square 2, round 1; LineJoin
		// Miter 0, Bevel 1, Round 2 to PDF's miter 0, bevel 2, round 1.
		stream.writeOperatorWithOperand("{0} J", Integer.toString(toPdfStyle(pen.getStartCap())));
		stream.writeOperatorWithOperand("{0} j", Integer.toString(toPdfStyle(pen.getLineJoin())));
	}

	private static int toPdfStyle(int style)
	{
		switch (style)
		{
			case 1:
				return 2;
			case 2:
				return 1;
			default:
				return 0;
		}
	}

	/**
	 * Draws the picture into the rectangle (y downwards, as the page's space), after the
	 * transform when there is one. Raster pictures are drawn as they are (JPEG, PNG, BMP, GIF, TIFF
	 * and unknown kinds that decode); a metafile (EMF, WMF) is played, as the bitmap renderer plays
	 * it, onto a PNG of two pixels a point.
	 */
	public void writeImage(ImageElement image, TextureMap transform, Rect rect, boolean inline, boolean clip)
	{
		int type = image.getImageType();
		byte[] data = image.getImageData();
		if (type == 1 || type == 2)
		{
			data = toPng((Metafile) Image.fromStream(new MemoryStream(data)), rect);
		}
		ImageXObject xObject = registry.getImageXObject(data, image.getCrop(), image.getChromaKey());
		context.getGraphicsState().saveState(stream);
		if (transform != null)
		{
			context.getGraphicsState().writeMatrix(transform, stream);
		}
		// The image's unit square upright in the flipped page space: its top at rect's top.
		context.getGraphicsState().writeMatrix(new TextureMap(rect.getWidth(), 0, 0, -rect.getHeight(), rect.getX(),
				rect.getY() + rect.getHeight()), stream);
		stream.writeOperatorWithOperand("/{0} Do", xObject.getKey());
		stream.writeSingleName("");
		context.getGraphicsState().restoreState(stream);
	}

	private static byte[] toPng(Metafile metafile, Rect rect)
	{
		java.awt.Image pixels = com.aspose.slides.pbdb106a0.p390e9825.pf4dd765c.b.play(metafile,
				Math.max(1, Math.round(rect.getWidth() * 2)), Math.max(1, Math.round(rect.getHeight() * 2)));
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		try
		{
			javax.imageio.ImageIO.write((java.awt.image.RenderedImage) pixels, "png", png);
		}
		catch (java.io.IOException e)
		{
			throw new com.aspose.ms.System.IO.IOException(e.getMessage());
		}
		return png.toByteArray();
	}
}
