package com.aspose.ms.System.i;

import com.aspose.ms.System.Text.Encoding;

/**
 * Encoding under the short name that 001's engines call it by; each member hands on to the
 * {@link Encoding} member it stands for.
 */
public class q
{
	private final Encoding encoding;

	q(Encoding encoding)
	{
		this.encoding = encoding;
	}

	/** Encoding.Unicode (UTF-16, low byte first). */
	public static q p()
	{
		return new q(Encoding.getUnicode());
	}

	/** GetBytes(s, charIndex, charCount, bytes, byteIndex). */
	public int a(String s, int charIndex, int charCount, byte[] bytes, int byteIndex)
	{
		return encoding.getBytes(s, charIndex, charCount, bytes, byteIndex);
	}

	/** GetBytes(s). */
	public byte[] c(String s)
	{
		return encoding.getBytes(s);
	}
}
