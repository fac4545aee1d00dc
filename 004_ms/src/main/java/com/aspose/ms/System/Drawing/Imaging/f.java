package com.aspose.ms.System.Drawing.Imaging;

/**
 * EncoderParameter under the name 001's engines use.
 */
public final class f
{
	final EncoderParameter a;

	public f(e encoder, long value)
	{
		a = new EncoderParameter(encoder.a, value);
	}
}
