package com.aspose.ms.System.Text;

/**
 * Turns encoded bytes into chars, as got from {@link Encoding#getDecoder()}.
 */
public abstract class Decoder
{
	private DecoderFallback fallback;

	protected Decoder()
	{
	}

	public DecoderFallback getFallback()
	{
		return fallback;
	}

	public void setFallback(DecoderFallback value)
	{
		if (value == null)
			throw new com.aspose.ms.System.ArgumentNullException("value");
		fallback = value;
	}

	/** The number of chars that decoding the bytes gives. */
	public abstract int getCharCount(byte[] bytes, int index, int count);

	/** Decodes {@code count} bytes from {@code fIndex} into {@code chars} at {@code cIndex}; returns the chars written. */
	public abstract int getChars(byte[] bytes, int fIndex, int count, char[] chars, int cIndex);
}
