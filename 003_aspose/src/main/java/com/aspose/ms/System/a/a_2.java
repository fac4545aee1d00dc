package com.aspose.ms.System.a;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * ArrayList under the name 001's engines use.
 */
public class a_2 extends ArrayList
{
	/** Sort. */
	public void n()
	{
		sort();
	}
}
