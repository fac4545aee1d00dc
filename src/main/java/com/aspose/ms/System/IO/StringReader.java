/*
 * Serves characters from a held string through one cursor, pos, which each read method moves
 * forward and peek leaves alone. Every call first goes through text(), so after disposal clears
 * the string, every read throws ObjectDisposedException. At the end of the text, peek and read()
 * return -1, the array read returns 0, readToEnd returns an empty string and readLine returns
 * null.
 */
package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ObjectDisposedException;

/**
 * Reads characters from a string.
 */
public class StringReader extends TextReader
{
	/**
	 * Null only after disposal, because the constructor refuses null; text() relies on this to
	 * tell a closed reader.
	 */
	private String s;
	/**
	 * Index of the next character, from 0 to s.length(); it only moves forward.
	 */
	private int pos;

	public StringReader(String s)
	{
		if (s == null)
		{
			throw new ArgumentNullException("s");
		}
		this.s = s;
	}

	private String text()
	{
		if (s == null)
		{
			throw new ObjectDisposedException(null, "Cannot read from a closed TextReader.");
		}
		return s;
	}

	@Override
	public int peek()
	{
		String t = text();
		// The char widens to an int in 0..65535, so -1 can never be a real character.
		return pos < t.length() ? t.charAt(pos) : -1;
	}

	@Override
	public int read()
	{
		String t = text();
		return pos < t.length() ? t.charAt(pos++) : -1;
	}

	@Override
	public int read(char[] buffer, int index, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		// Written as a subtraction so that index + count cannot overflow: length 10, index 8,
		// count 3 gives 2 < 3 and throws.
		if (index < 0 || count < 0 || buffer.length - index < count)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array.");
		}
		String t = text();
		// Length 5, pos 3, count 10 gives n = 2; at the end n is 0 and nothing is copied.
		int n = Math.min(count, t.length() - pos);
		if (n <= 0)
		{
			return 0;
		}
		t.getChars(pos, pos + n, buffer, index);
		pos += n;
		return n;
	}

	@Override
	public String readToEnd()
	{
		String t = text();
		String result = pos == 0 ? t : t.substring(pos);
		pos = t.length();
		return result;
	}

	@Override
	public String readLine()
	{
		String t = text();
		if (pos >= t.length())
		{
			return null;
		}
		int start = pos;
		while (pos < t.length())
		{
			char c = t.charAt(pos);
			if (c == '\r' || c == '\n')
			{
				String line = t.substring(start, pos);
				pos++;
				// A CR followed by LF counts as one line end, so "a\r\nb" yields "a" then "b"; a
				// lone CR or LF also ends a line.
				if (c == '\r' && pos < t.length() && t.charAt(pos) == '\n')
				{
					pos++;
				}
				return line;
			}
			pos++;
		}
		// The last line has no terminator; for "a\n", the call after "a" returns null, not an
		// empty line.
		return t.substring(start);
	}

	@Override
	protected void disposeInternal(boolean disposing)
	{
		s = null;
		super.disposeInternal(disposing);
	}
}
