package com.aspose.ms.System.c;

import com.aspose.ms.System.Diagnostics.Debug;

/** Debug under the short name that 001's engines call it by. */
public class a
{
	/** Debug.Assert(condition, message). */
	public static void a(boolean condition, String message)
	{
		Debug.assert_(condition, message);
	}
}
