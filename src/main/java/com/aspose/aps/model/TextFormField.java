package com.aspose.aps.model;

import com.aspose.ms.System.Drawing.RectangleF;

/**
 * A form field of the page (TextFormField): its name and bounds.
 */
public class TextFormField
{
	private final String name;
	private final RectangleF bounds;

	public TextFormField(String name, RectangleF bounds)
	{
		this.name = name;
		this.bounds = bounds;
	}

	public String getName() { return name; }
	public RectangleF getBounds() { return bounds; }
}
