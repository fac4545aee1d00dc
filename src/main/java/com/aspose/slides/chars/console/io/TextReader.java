/*
 * Base for character readers in which every larger read is built on the single-character read and
 * peek methods, which both report end of input (-1) until a subclass overrides them. The array
 * read, readBlock, readLine and readToEnd all loop over read, so a subclass that supplies read and
 * peek gets the rest.
 */
package com.aspose.slides.chars.console.io;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.GC;
import com.aspose.ms.System.Text.msStringBuilder;

public abstract class TextReader implements IDisposable
{
	public static TextReader NULL_READER = new NullTextReader();
	
	protected TextReader()
	{
	}
	
	public void close()
	{
		dispose(true);
	}
	
	public void dispose()
	{
		dispose(true);
	}
	
	protected void dispose(boolean disposing)
	{
		if (disposing)
		{
			GC.suppressFinalize(this);
		}
	}
	
	public int peek()
	{
		return -1;
	}
	
	public int read()
	{
		return -1;
	}
	
	public int read(char[] buffer, int index, int count)
	{
		int i = 0;
		// Stops at the first -1 and returns how many chars were stored, so a short count means the
		// input ended; with the base read the result is 0.
		for (i = 0; i < count; i++)
		{
			int n = read();
			if (n == -1)
			{
				return i;
			}
			buffer[index + i] = (char) n;
		}
		return i;
	}
	
	public int readBlock(char[] buffer, int index, int count)
	{
		int n = 0;
		int num = 0;
		do
		{
			// The loop repeats until count is met or a pass returns 0, which for the base array
			// read means end of input.
			n = read(buffer, index, count);
			index += n;
			num += n;
			count -= n;
		}
		while (n != 0 && count > 0);
		return num;
	}
	
	public String readLine()
	{
		msStringBuilder builder = new msStringBuilder();
		int c;
		while ((c = read()) != -1)
		{
			if (c == '\n')
			{
				return builder.toString();
			}
			if (c != '\r')
			{
				builder.append((char) c);
				continue;
			}
			// A \r ends the line, and peek lets a following \n be consumed as well, so \r\n counts
			// as one terminator. For "ab\r\ncd" the first call returns "ab" and the next returns
			// "cd".
			if (peek() == '\n')
			{
				read();
			}
			return builder.toString();
		}
		// Returns null only when the input ended before any char was read. A last line without a
		// terminator is still returned, and an empty line between two terminators gives the empty
		// string.
		if (c == -1 && builder.getLength() == 0)
		{
			return null;
		}
		return builder.toString();
	}
	
	public String readToEnd()
	{
		msStringBuilder builder = new msStringBuilder();
		int c;
		while ((c = read()) != -1)
		{
			builder.append((char) c);
		}
		return builder.toString();
	}
}
