package com.aspose.slides.render.geometry.model.stroke;

import com.aspose.ms.System.Drawing.Pen;

/**
 * A line's dash style (a:prstDash): what it sets on the pen a line is stroked with, and a copy of
 * itself.
 */
public abstract class DashStyle
{
	public abstract void apply(Pen strokeStyle);

	public abstract DashStyle copy();
}
