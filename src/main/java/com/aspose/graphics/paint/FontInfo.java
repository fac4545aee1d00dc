package com.aspose.graphics.paint;

import com.aspose.graphics.fonts.FontFace;
import com.aspose.h.paint.FontDescriptor;
import com.aspose.ms.System.Drawing.SizeF;

import java.awt.Font;
import java.awt.font.FontRenderContext;

/**
 * A font at an em size, with the style simulation (origin mode: 1 bold, 2 italic ...) the XAML
 * gave, over a font face (null: a default face).
 */
public class FontInfo extends FontDescriptor
{
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
	private final FontFace face;
	private final int styleSimulation;

	public FontInfo(float emSize, int styleSimulation, FontFace face)
	{
		super(face != null ? face.getFamilyName() : Font.SERIF, emSize, (styleSimulation & 1) != 0, (styleSimulation & 2) != 0);
		this.face = face;
		this.styleSimulation = styleSimulation;
	}

	public FontFace getFace()
	{
		return face;
	}

	public int getStyleSimulation()
	{
		return styleSimulation;
	}

	@Override
	public Font toAwtFont()
	{
		if (face == null)
			return super.toAwtFont();
		return face.getFont().deriveFont((isBold() ? Font.BOLD : 0) | (isItalic() ? Font.ITALIC : 0), getSize());
	}

	public SizeF measureString(String text)
	{
		float[] m = measure(text);
		return new SizeF(m[0], m[1]);
	}
}
