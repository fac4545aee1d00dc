package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

/// <summary>
/// Metafile solid brush.
/// </summary>
/**
 * <p>Metafile solid brush.</p>
 * */
public final class EmfSolidBrush
	extends EmfBrush
{
	/// <summary>
	/// Creates EmfBrush wrapper for given Java Color.
	/// </summary>
	/// <param name="color">Java Color to wrap.</param>
	/**
	 * <p>Creates EmfBrush wrapper for given Java Color.</p>
	 * @param color Java Color to wrap.
	 * */
	public EmfSolidBrush(java.awt.Color color)
	{
		// A null color becomes fully transparent black, so getColor and deepClone never see null.
		if (color == null)
		{
			color = nullColor;
		}
		this.color = color;
	}

	/// <summary>
	/// Applies this brush to given metafile player graphics.
	/// </summary>
	/// <param name="target">Metafile player.</param>
	@Override
	public void ApplyTo(MetafilePlayer target)
	{
		target.getAwtGraphics().setPaint(target.mapColor(color));
	}

	/**
	 * <p>Color wrapped by brush.</p>
	 * @return Color wrapped by brush.
	 * */
	public java.awt.Color getColor() {
		return color;
	}

	static java.awt.Color nullColor = new java.awt.Color(0, 0, 0, 0);

	/// <summary>
	/// Java Color wrapped by brush.
	/// </summary>
	java.awt.Color color;

	/// <summary>
	/// Clones this brush.
	/// </summary>
	/// <returns>Clone of this brush.</returns>
	@Override
	public Object deepClone()
	{
		return new EmfSolidBrush(new java.awt.Color(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()));
	}
}
