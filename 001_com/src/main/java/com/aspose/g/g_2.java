package com.aspose.g;

/**
 * The font engine's settings.
 */
public class g_2
{
	private static final g_2 current = new g_2();
	private int errorMode;

	/** The settings in force. */
	public static g_2 a()
	{
		return current;
	}

	/** How reading errors are met: 0 they are thrown, 1 they are reported and reading goes on. */
	public int c()
	{
		return errorMode;
	}

	public void c(int mode)
	{
		errorMode = mode;
	}
}
