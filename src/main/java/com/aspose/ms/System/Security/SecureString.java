package com.aspose.ms.System.Security;

/**
 * Text kept as characters that can be cleared; no copy is made as a String.
 */
public final class SecureString
{
	private char[] chars = new char[0];
	private boolean readOnly;

	public SecureString()
	{
	}

	public int getLength()
	{
		return chars.length;
	}

	public void appendChar(char c)
	{
		if (readOnly)
			throw new com.aspose.ms.System.InvalidOperationException("Instance is read-only.");
		char[] n = java.util.Arrays.copyOf(chars, chars.length + 1);
		n[chars.length] = c;
		java.util.Arrays.fill(chars, '\0');
		chars = n;
	}

	public void clear()
	{
		java.util.Arrays.fill(chars, '\0');
		chars = new char[0];
	}

	public void makeReadOnly()
	{
		readOnly = true;
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public void dispose()
	{
		clear();
	}
}
