package com.aspose.slides.util.graphics;

import com.aspose.ms.System.Drawing.Color;

/**
 * A colour of a form field's appearance (text and border), as red, green and blue.
 */
public class PdfColor extends Color
{
	public PdfColor(int red, int green, int blue)
	{
		super(red, green, blue);
	}
}
