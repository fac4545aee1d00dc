package com.aspose.rendering.fonts;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * A single-byte font encoding by its PDF name: maps a character to its one-byte code. WinAnsiEncoding
 * is Windows code page 1252.
 */
public final class FontEncoding
{
	private final String name;
	private final Charset charset;

	private FontEncoding(String name, Charset charset)
	{
		this.name = name;
		this.charset = charset;
	}

	/**
	 * The encoding with the given PDF name (WinAnsiEncoding or MacRomanEncoding).
	 */
	public static FontEncoding getEncoding(String name)
	{
		if ("WinAnsiEncoding".equals(name))
		{
			return new FontEncoding(name, Charset.forName("windows-1252"));
		}
		if ("MacRomanEncoding".equals(name))
		{
			return new FontEncoding(name, Charset.forName("x-MacRoman"));
		}
		throw new IllegalArgumentException("Unknown font encoding: " + name);
	}

	/**
	 * Same as getEncoding.
	 */
	public static FontEncoding forName(String name)
	{
		return getEncoding(name);
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The code of ch in this encoding, or 0 when the encoding has none.
	 */
	public char encode(char ch)
	{
		CharsetEncoder encoder = charset.newEncoder()
				.onMalformedInput(CodingErrorAction.REPORT)
				.onUnmappableCharacter(CodingErrorAction.REPORT);
		try
		{
			ByteBuffer bytes = encoder.encode(CharBuffer.wrap(new char[] { ch }));
			return bytes.remaining() == 1 ? (char) (bytes.get(0) & 0xFF) : 0;
		}
		catch (CharacterCodingException e)
		{
			return 0;
		}
	}
}
