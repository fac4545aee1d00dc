package com.aspose.html.render.text;

import com.aspose.graphics.scene.CanvasInfo;
import com.aspose.graphics.scene.RenderVisitor;
import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.FontDescriptor;
import com.aspose.h.scene.GlyphRun;
import com.aspose.html.render.EmfArcRecord;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;

import java.util.Locale;

/**
 * A canvas of text runs laid out one after the other on a baseline at the canvas origin: each
 * run in its font (size times the run's scale) and colour, with the text transform (0 none,
 * 1 capitalize, 2 uppercase, 3 lowercase), letter spacing after each character, word spacing after
 * each space, and the text indent before the first run. The text decoration becomes the runs'
 * flags. The page size (empty for none) is the area the text is laid out for.
 */
public class TextCanvas extends CanvasInfo implements RenderVisitor
{
	private final SizeF pageSize;
	private int textDecoration;
	private int textTransform;
	private int wordSpacing;
	private float letterSpacing;
	private float textIndent;
	/** Where the next run starts, from the canvas origin. */
	private float advance = Float.NaN;
	private float top;
	private float bottom;

	public TextCanvas(SizeF pageSize)
	{
		this.pageSize = pageSize;
	}

	public void setTextDecoration(int textDecoration)
	{
		this.textDecoration = textDecoration;
	}

	public void setTextTransform(int textTransform)
	{
		this.textTransform = textTransform;
	}

	public void setWordSpacing(int wordSpacing)
	{
		this.wordSpacing = wordSpacing;
	}

	public void setLetterSpacing(float letterSpacing)
	{
		this.letterSpacing = letterSpacing;
	}

	public void setTextIndent(float textIndent)
	{
		this.textIndent = textIndent;
	}

	/** Adds text after the runs so far, in font (its size times scale) and color. */
	public void addText(String text, FontDescriptor font, ColorValue color, float scale)
	{
		if (Float.isNaN(advance))
		{
			advance = textIndent;
		}
		String shown = transform(text);
		FontDescriptor scaled = new FontDescriptor(font.getFamily(), font.getSize() * scale, font.isBold(),
			font.isItalic());
		float[] size = scaled.measure(shown);
		float width = size[0];
		for (int index = 0; index < shown.length(); index++)
		{
			width += letterSpacing + (shown.charAt(index) == ' ' ? wordSpacing : 0);
		}
		float ascent = scaled.getAscent();
		add(new GlyphRun(scaled, scaled.getSize(), color, new PointF(advance, 0), shown, new SizeF(width, size[1]),
			textDecoration));
		top = Math.min(top, -ascent);
		bottom = Math.max(bottom, size[1] - ascent);
		advance += width;
	}

	private String transform(String text)
	{
		switch (textTransform)
		{
		case 1:
		{
			StringBuilder capitalized = new StringBuilder(text.length());
			boolean start = true;
			for (int index = 0; index < text.length(); index++)
			{
				char c = text.charAt(index);
				capitalized.append(start ? Character.toUpperCase(c) : c);
				start = Character.isWhitespace(c);
			}
			return capitalized.toString();
		}
		case 2:
			return text.toUpperCase(Locale.ROOT);
		case 3:
			return text.toLowerCase(Locale.ROOT);
		default:
			return text;
		}
	}

	/** The box of the runs (from the canvas origin, untransformed), or of the page size when that is larger. */
	public RectangleF getBounds()
	{
		float width = Float.isNaN(advance) ? 0 : advance;
		float height = bottom - top;
		if (pageSize != null && !pageSize.isEmpty())
		{
			width = Math.max(width, pageSize.getWidth());
			height = Math.max(height, pageSize.getHeight());
		}
		return new RectangleF(0, top, width, height);
	}

	@Override
	public void accept(EmfArcRecord bounds)
	{
		RectangleF box = getBounds();
		float[] points = { box.getX(), box.getY(), box.getRight(), box.getY(), box.getRight(), box.getBottom(),
			box.getX(), box.getBottom() };
		if (getTransform() != null)
		{
			PointF[] corners = { new PointF(points[0], points[1]), new PointF(points[2], points[3]),
				new PointF(points[4], points[5]), new PointF(points[6], points[7]) };
			getTransform().transformPoints(corners);
			float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
			for (PointF corner : corners)
			{
				minX = Math.min(minX, corner.getX());
				minY = Math.min(minY, corner.getY());
				maxX = Math.max(maxX, corner.getX());
				maxY = Math.max(maxY, corner.getY());
			}
			box = new RectangleF(minX, minY, maxX - minX, maxY - minY);
		}
		bounds.add(box);
	}
}
