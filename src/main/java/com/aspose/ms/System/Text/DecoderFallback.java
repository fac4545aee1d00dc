package com.aspose.ms.System.Text;

/**
 * What a decoder puts in place of bytes it cannot decode: a replacement string ("?" for the code-page
 * encodings, U+FFFD for the Unicode ones).
 */
public class DecoderFallback
{
	private static final DecoderFallback replacementFallback = new DecoderFallback("?");
	private static final DecoderFallback unicodeDefaultFallback = new DecoderFallback("\uFFFD");

	private final String replacement;

	protected DecoderFallback(String replacement)
	{
		this.replacement = replacement;
	}

	/** The fallback that writes "?". */
	public static DecoderFallback getReplacementFallback()
	{
		return replacementFallback;
	}

	/** The fallback of the Unicode encodings, which writes U+FFFD. */
	public static DecoderFallback getUnicodeDefaultFallback()
	{
		return unicodeDefaultFallback;
	}

	/** The string written in place of undecodable bytes. */
	public String getDefaultString()
	{
		return replacement;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof DecoderFallback && ((DecoderFallback) obj).replacement.equals(replacement);
	}

	@Override
	public int hashCode()
	{
		return replacement.hashCode();
	}
}
