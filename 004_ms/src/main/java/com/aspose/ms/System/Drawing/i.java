package com.aspose.ms.System.Drawing;

/**
 * Font under the name 001's engines use: the members they call hand on to a Font.
 */
public final class i
{
	final Font a;

	public i(String familyName, float emSize)
	{
		a = new Font(familyName, emSize);
	}

	/** Name. */
	public String f()
	{
		return a.getName();
	}
}
