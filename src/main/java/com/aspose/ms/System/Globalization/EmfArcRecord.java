package com.aspose.ms.System.Globalization;

/** CultureInfo under the name 001's PDF cell reader uses. */
public class EmfArcRecord extends CultureInfo
{
	public EmfArcRecord(String name)
	{
		super(name);
	}
}
