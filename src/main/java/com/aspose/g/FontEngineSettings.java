package com.aspose.g;

/**
 * The font engine's settings.
 */
public class FontEngineSettings
{
	private static final FontEngineSettings current = new FontEngineSettings();
	private int errorMode;

	/** The settings in force. */
	public static FontEngineSettings a()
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
