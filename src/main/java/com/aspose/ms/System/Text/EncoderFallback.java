package com.aspose.ms.System.Text;

/**
 * What an encoder writes in place of chars it cannot encode: a replacement string ("?" for the
 * code-page encodings, U+FFFD for the Unicode ones).
 */
public class EncoderFallback
{
	private static final EncoderFallback replacementFallback = new EncoderFallback("?");
	private static final EncoderFallback unicodeDefaultFallback = new EncoderFallback("\uFFFD");

	private final String replacement;

	protected EncoderFallback(String replacement)
	{
		this.replacement = replacement;
	}

	/** The fallback that writes "?". */
	public static EncoderFallback getReplacementFallback()
	{
		return replacementFallback;
	}

	/** The fallback of the Unicode encodings, which writes U+FFFD. */
	public static EncoderFallback getUnicodeDefaultFallback()
	{
		return unicodeDefaultFallback;
	}

	/** The string written in place of unencodable chars. */
	public String getDefaultString()
	{
		return replacement;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof EncoderFallback && ((EncoderFallback) obj).replacement.equals(replacement);
	}

	@Override
	public int hashCode()
	{
		return replacement.hashCode();
	}
}
