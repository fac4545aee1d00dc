package com.aspose.h.b;

import com.aspose.h.paint.FontDescriptor;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * A font of the page scene (FontDescriptor) under the short name the renderers call it by: a face,
 * a size and style bits (1 bold, 2 italic).
 */
public class c extends FontDescriptor
{
	private final com.aspose.h.h.v face;

	public c(float size, int style, com.aspose.h.h.v face)
	{
		super(face.b(), size, (style & 1) != 0, (style & 2) != 0);
		this.face = face;
	}

	/** The face. */
	public com.aspose.h.h.v a()
	{
		return face;
	}

	/** The size. */
	public float f()
	{
		return getSize();
	}

	/** The width and height of the text in this font. */
	public SizeF a(String text)
	{
		float[] size = face.a(text, getSize());
		return new SizeF(size[0], size[1]);
	}
}
