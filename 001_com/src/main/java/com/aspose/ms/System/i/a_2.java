package com.aspose.ms.System.i;

import com.aspose.ms.System.Text.Encoding;

/** Encoding's static getters under the short name that 001's PDF form writer calls them by. */
public class a_2
{
	/** Encoding.UTF8. */
	public static q j()
	{
		return new q(Encoding.getUTF8());
	}
}
