package com.aspose.ms.System.Text;

/**
 * Turns chars into encoded bytes, as got from {@link Encoding#getEncoder()}.
 */
public abstract class Encoder
{
	private EncoderFallback fallback;

	protected Encoder()
	{
	}

	public EncoderFallback getFallback()
	{
		return fallback;
	}

	public void setFallback(EncoderFallback value)
	{
		if (value == null)
			throw new com.aspose.ms.System.ArgumentNullException("value");
		fallback = value;
	}

	/** The number of bytes that encoding the chars gives. */
	public abstract int getByteCount(char[] chars, int index, int count, boolean flush);

	/** Encodes {@code cCount} chars from {@code cIndex} into {@code bytes} at {@code byteIndex}; returns the bytes written. */
	public abstract int getBytes(char[] chars, int cIndex, int cCount, byte[] bytes, int byteIndex, boolean flush);
}
