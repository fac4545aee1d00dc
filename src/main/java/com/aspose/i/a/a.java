package com.aspose.i.a;

import com.aspose.h.f.t;
import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.FontDescriptor;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.h.scene.GlyphRun;
import com.aspose.h.scene.ImageInfo2;
import com.aspose.h.scene.PathInfo;
import com.aspose.i.ResourceContext;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;

import java.awt.Color;

/**
 * Turns what the layout engine draws on a laid-out page (filled boxes and text runs, in page points
 * from the top left corner) into the page scene: filled rectangle paths, images and glyph runs.
 */
public class a
{
	private final ResourceContext context;

	public a(ResourceContext context)
	{
		this.context = context;
	}

	/** Starts a page of the given size. */
	public t newPage(float width, float height)
	{
		return new t(width, height);
	}

	/** A box filled with color. */
	public void addBox(t page, float x, float y, float width, float height, Color color)
	{
		PathInfo path = PathInfo.create(new RectangleF(x, y, width, height));
		path.setBrush(new SolidBrushValue(new ColorValue(color.getRGB())));
		page.a(path);
	}

	/** An image (its encoded bytes) in a box. */
	public void addImage(t page, float x, float y, float width, float height, byte[] data)
	{
		page.a(new ImageInfo2(new PointF(x, y), new SizeF(width, height), data));
	}

	/** A run of text in font family (bold, italic) at size, x at its start and y on its baseline, width wide. */
	public void addText(t page, String text, float x, float y, float width, String family, boolean bold, boolean italic,
		float fontSize, Color color)
	{
		if (text.trim().length() == 0)
		{
			return;
		}
		page.a(new GlyphRun(new FontDescriptor(family, fontSize, bold, italic), fontSize,
			new ColorValue(color.getRGB()), new PointF(x, y), text, new SizeF(width, fontSize), 0));
	}
}
