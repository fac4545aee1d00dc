package com.aspose.ms.System.Drawing.Imaging;

/**
 * Encoder under the name 001's engines use.
 */
public final class e
{
	public static final e b = new e(Encoder.Quality);

	final Encoder a;

	private e(Encoder encoder)
	{
		a = encoder;
	}
}
