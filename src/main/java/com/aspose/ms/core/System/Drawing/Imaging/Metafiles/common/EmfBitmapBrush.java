package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

/// <summary>
/// Bitmap brush wrapper.
/// </summary>
/**
 * <p>Bitmap brush wrapper.</p>
 * */
public final class EmfBitmapBrush
	extends EmfBrush
{
	/// <summary>
	/// Creates bitmap brush wrapper for given Image.
	/// </summary>
	/// <param name="image">Bitmap wrapped by brush.</param>
	/**
	 * <p>Creates bitmap brush wrapper for given Image.</p>
	 * @param image Bitmap wrapped by brush.
	 * */
	public EmfBitmapBrush(java.awt.image.BufferedImage image)
	{
		this.image = image;
	}

	/**
	 * Shared by all instances and not read in this class.
	 */
	static int index = 0;

	java.awt.image.BufferedImage image;

	/// <summary>
	/// paint
	/// </summary>
	java.awt.Paint paint;

	/// <summary>
	/// Applies bitmap brush to given metafile player graphics.
	/// </summary>
	/// <param name="target">Metafile player.</param>
	@Override
	public synchronized void ApplyTo(MetafilePlayer target)
	{
		// texture is anchored at the brush origin and scaled once, on first use
		if (paint == null)
		{
			// The paint is built once and cached, so the brush origin and scale of the first
			// player it is applied to stay fixed for later calls. Example: a 8x8 image at brush
			// scale 1.5 gives a 12x12 anchor rectangle (8*1.5+0.5 truncated).
			paint = new java.awt.TexturePaint(image, new java.awt.Rectangle(target.getState().brushOrgX, target.getState().brushOrgY, (int)(image.getWidth() * target.getBrushScale() + 0.5), (int)(image.getHeight() * target.getBrushScale() + 0.5)));
		}
		target.getAwtGraphics().setPaint(paint);
	}

	/// <summary>
	/// Clones this brush.
	/// </summary>
	/// <returns>Clone of this brush.</returns>
	@Override
	public Object deepClone()
	{
		EmfBitmapBrush c = new EmfBitmapBrush(image);

		// Copy all scalar fields.
		c.paint = paint;
		// The cached paint is normally a TexturePaint, which is shared by reference; only a Color
		// is rebuilt.
		if (paint instanceof java.awt.Color)
		{
			c.paint = new java.awt.Color(((java.awt.Color)paint).getRed(), ((java.awt.Color)paint).getGreen(), ((java.awt.Color)paint).getBlue(), ((java.awt.Color)paint).getAlpha());
		}
		return c;
	}
}
