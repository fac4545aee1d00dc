/*
 * UTF-8 encoding whose preamble depends only on the identifier flag, while both construction flags
 * decide equality.
 */
package com.aspose.ms.System.Text;

/**
 * UTF-8 (code page 65001). The preamble is the byte order mark EF BB BF when the encoding was made to
 * emit it.
 */
public class UTF8Encoding extends Encoding
{
	private final boolean emitIdentifier;
	private final boolean throwOnInvalidBytes;

	public UTF8Encoding()
	{
		this(false, false);
	}

	public UTF8Encoding(boolean encoderShouldEmitUTF8Identifier)
	{
		this(encoderShouldEmitUTF8Identifier, false);
	}

	public UTF8Encoding(boolean encoderShouldEmitUTF8Identifier, boolean throwOnInvalidBytes)
	{
		super(65001);
		this.emitIdentifier = encoderShouldEmitUTF8Identifier;
		this.throwOnInvalidBytes = throwOnInvalidBytes;
	}

	@Override
	public byte[] getPreamble()
	{
		return emitIdentifier ? new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF } : new byte[0];
	}

	@Override
	public boolean equals(Object value)
	{
		if (!(value instanceof UTF8Encoding))
			return false;
		UTF8Encoding that = (UTF8Encoding) value;
		// Both flags and the base comparison must agree, so new UTF8Encoding(true) is not equal to
		// new UTF8Encoding().
		return emitIdentifier == that.emitIdentifier && throwOnInvalidBytes == that.throwOnInvalidBytes && super.equals(value);
	}

	@Override
	public int hashCode()
	{
		// Only emitIdentifier is mixed in; leaving throwOnInvalidBytes out still gives equal
		// objects equal hashes.
		return super.hashCode() + (emitIdentifier ? 1 : 0);
	}
}
