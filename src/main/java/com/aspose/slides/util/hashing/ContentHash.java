package com.aspose.slides.util.hashing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest of a block of bytes, as hex text, so that equal contents give equal values.
 */
public final class ContentHash
{
	private ContentHash(String value)
	{
		this.value = value;
	}

	public static ContentHash compute(byte[] data)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder text = new StringBuilder(digest.length * 2);
			for (byte b : digest)
			{
				text.append(String.format("%02x", b & 0xFF));
			}
			return new ContentHash(text.toString());
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public String getValue()
	{
		return value;
	}

	final private String value;
}
