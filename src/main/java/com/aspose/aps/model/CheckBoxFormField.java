package com.aspose.aps.model;

import com.aspose.ms.System.Drawing.RectangleF;

/**
 * A form field of the page (CheckBoxFormField): its name and bounds.
 */
public class CheckBoxFormField
{
	private final String name;
	private final RectangleF bounds;

	public CheckBoxFormField(String name, RectangleF bounds)
	{
		this.name = name;
		this.bounds = bounds;
	}

	public String getName() { return name; }
	public RectangleF getBounds() { return bounds; }
}
