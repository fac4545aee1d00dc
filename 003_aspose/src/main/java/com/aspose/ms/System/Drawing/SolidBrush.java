/*
 * Holds one color and sets it on the brush's native paint and on any paint passed to applyTo.
 */
package com.aspose.ms.System.Drawing;

import android.graphics.Paint;

public class SolidBrush extends Brush
{
	private Color color;
	public SolidBrush(Color color)
	{
		this.color = color;
		
		this.getNativeObject().setColor(this.color.toAndroid());
	}
	@Override
	public void applyTo(Paint paint)
	{
		paint.setColor(this.color.toAndroid());
	}
}
