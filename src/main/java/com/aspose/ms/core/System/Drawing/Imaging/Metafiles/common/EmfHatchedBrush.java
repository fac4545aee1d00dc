package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

/**
 * A hatched brush: hatch lines of the brush colour; the gaps take the background colour when the
 * background mode is opaque.
 */
public final class EmfHatchedBrush
	extends EmfBrush
{
	int hatchStyle;
	java.awt.Color color;

	public EmfHatchedBrush(int hatchStyle, java.awt.Color color)
	{
		this.hatchStyle = hatchStyle;
		this.color = color;
	}

	@Override
	public void ApplyTo(MetafilePlayer target)
	{
		java.awt.Color back = target.getState().useBackgroundColor && target.getState().backcolor != null
				? target.mapColor(target.getState().backcolor) : null;
		target.getAwtGraphics().setPaint(new EmfHatchedPaint(hatchStyle, target.getBrushScale(),
				color == null ? null : target.mapColor(color), back));
	}

	public int getHatchStyle()
	{
		return hatchStyle;
	}

	public java.awt.Color getColor()
	{
		return color;
	}

	@Override
	public Object deepClone()
	{
		return new EmfHatchedBrush(hatchStyle, color);
	}
}
