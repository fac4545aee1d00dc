package com.aspose.h.f.recording;

import com.aspose.h.paint.BrushValue;
import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.FontDescriptor;
import com.aspose.h.paint.Matrix2;
import com.aspose.h.paint.PenValue;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Region;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * The drawing state of a metafile device context: selected font, pen and brush, colours, text
 * alignment (TA_* bits), polygon fill mode, character spacing, clip region and the transform from
 * logical units to page units. Copied on SaveDC.
 */
final class FontMetrics2
{
	static final int TA_UPDATECP = 0x1;
	static final int TA_RIGHT = 0x2;
	static final int TA_CENTER = 0x6;
	static final int TA_BOTTOM = 0x8;
	static final int TA_BASELINE = 0x18;

	private FontDescriptor font = new FontDescriptor("Arial", 12, false, false);
	private int textFlags;
	private PenValue pen = new PenValue(ColorValue.DEFAULT);
	private BrushValue brush = new SolidBrushValue(new ColorValue(0xFFFFFFFF));
	private ColorValue backgroundColor = new ColorValue(0xFFFFFFFF);
	private ColorValue textColor = ColorValue.DEFAULT;
	private int backgroundMode = 2;
	private int textAlign;
	private int polyFillMode = 1;
	private float characterSpacing;
	private Region clip = new Region();
	private boolean clipped;
	private Matrix2 transform = new Matrix2();
	private SizeF viewportSize = new SizeF();

	FontMetrics2 copy()
	{
		FontMetrics2 c = new FontMetrics2();
		c.font = font;
		c.textFlags = textFlags;
		c.pen = pen;
		c.brush = brush;
		c.backgroundColor = backgroundColor;
		c.textColor = textColor;
		c.backgroundMode = backgroundMode;
		c.textAlign = textAlign;
		c.polyFillMode = polyFillMode;
		c.characterSpacing = characterSpacing;
		c.clip = clip.deepClone();
		c.clipped = clipped;
		c.transform = transform.copy();
		c.viewportSize = viewportSize.copy();
		return c;
	}

	FontDescriptor getFont()
	{
		return font;
	}

	/** Bit 1 underline, bit 2 strike-out. */
	void setFont(FontDescriptor font, int textFlags)
	{
		this.font = font;
		this.textFlags = textFlags;
	}

	float getFontSize()
	{
		return font.getSize();
	}

	int getTextFlags()
	{
		return textFlags;
	}

	PenValue getPen()
	{
		return pen;
	}

	void setPen(PenValue pen)
	{
		this.pen = pen;
	}

	BrushValue getBrush()
	{
		return brush;
	}

	void setBrush(BrushValue brush)
	{
		this.brush = brush;
	}

	ColorValue getBackgroundColor()
	{
		return backgroundColor;
	}

	void setBackgroundColor(ColorValue color)
	{
		backgroundColor = color;
	}

	/** 1 transparent, 2 opaque (the default). */
	int getBackgroundMode()
	{
		return backgroundMode;
	}

	void setBackgroundMode(int value)
	{
		backgroundMode = value;
	}

	ColorValue getTextColor()
	{
		return textColor;
	}

	void setTextColor(ColorValue color)
	{
		textColor = color;
	}

	int getTextAlign()
	{
		return textAlign;
	}

	int getTextAlignment()
	{
		return textAlign;
	}

	void setTextAlign(int value)
	{
		textAlign = value;
	}

	int getPolyFillMode()
	{
		return polyFillMode;
	}

	void setPolyFillMode(int value)
	{
		polyFillMode = value;
	}

	float getCharacterSpacing()
	{
		return characterSpacing;
	}

	void setCharacterSpacing(float value)
	{
		characterSpacing = value;
	}

	/**
	 * The clip region, changed in place by the callers; hasClip tells once it was.
	 */
	Region getClip()
	{
		clipped = true;
		return clip;
	}

	boolean hasClip()
	{
		return clipped;
	}

	Matrix2 getTransform()
	{
		return transform;
	}

	void setTransform(Matrix2 transform)
	{
		this.transform = transform;
	}

	void setViewportSize(SizeF size)
	{
		viewportSize = size;
	}

	SizeF measureText(String text)
	{
		float[] m = font.measure(text);
		return new SizeF(m[0], m[1]);
	}

	SizeF measureString(String text)
	{
		return measureText(text);
	}

	/**
	 * Moves the reference point in origins[0] to the left end of the baseline by the text
	 * alignment, and gives the transform that places the run.
	 */
	Matrix2 layoutText(PointF[] origins, SizeF size, FontDescriptor runFont)
	{
		PointF p = origins[0];
		p.setX(p.getX() - horizontalShift(textAlign, size.getWidth()));
		float ascent = runFont.getAscent();
		if ((textAlign & TA_BASELINE) == TA_BASELINE)
			; // already on the baseline
		else if ((textAlign & TA_BOTTOM) != 0)
			p.setY(p.getY() - (size.getHeight() - ascent));
		else
			p.setY(p.getY() + ascent);
		return transform.copy();
	}

	/**
	 * Moves the reference point in srcAndDst[0] to the top-left corner of the text box by the
	 * alignment, and gives the transform that places the box.
	 */
	Matrix2 createTextTransform(PointF[] srcAndDst, SizeF size, int alignment)
	{
		PointF p = srcAndDst[0];
		p.setX(p.getX() - horizontalShift(alignment, size.getWidth()));
		if ((alignment & TA_BASELINE) == TA_BASELINE)
			p.setY(p.getY() - font.getAscent());
		else if ((alignment & TA_BOTTOM) != 0)
			p.setY(p.getY() - size.getHeight());
		return transform.copy();
	}

	private static float horizontalShift(int align, float width)
	{
		if ((align & TA_CENTER) == TA_CENTER)
			return width / 2;
		return (align & TA_RIGHT) != 0 ? width : 0;
	}
}
