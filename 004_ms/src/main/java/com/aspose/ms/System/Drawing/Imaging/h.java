package com.aspose.ms.System.Drawing.Imaging;

/**
 * FrameDimension under the name 001's engines use.
 */
public final class h
{
	private h()
	{
	}

	public static FrameDimension a()
	{
		return FrameDimension.getPage();
	}
}
