package com.aspose.css.properties;

/**
 * A CSS number with its unit, as the property code names it (see {@link com.aspose.b.a.cb}).
 */
public class cb extends com.aspose.b.a.cb
{
	public cb(float value, int unit)
	{
		super(value, unit);
	}
}
