/*
 * Collects written text in an msStringBuilder instead of sending it anywhere, and returns the
 * collected text from toString. The overridden write methods for a char, a String and a char range
 * first test the closed flag, which dispose sets, and then append straight to the builder. The
 * builder can be supplied by the caller or created here. It stays readable after close, because
 * closing never clears it.
 */
package com.aspose.slides.chars.console.io;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.IO.TextWriter;

public class RenderContext2 extends TextWriter
{
	/**
	 * Never null, because the constructor rejects null. getStringBuilder hands out this same
	 * object, so text appended through it and through the writer ends up in one buffer.
	 */
	private com.aspose.ms.System.Text.msStringBuilder sb;
	private boolean closed;
	
	public RenderContext2()
	{
		this(new com.aspose.ms.System.Text.msStringBuilder());
	}
	
	
	public RenderContext2(IFormatProvider formatProvider)
	{
		this(new com.aspose.ms.System.Text.msStringBuilder(), formatProvider);
	}
	
	
	public RenderContext2(com.aspose.ms.System.Text.msStringBuilder sb)
	{
		this(sb, null);
	}
	
	
	public RenderContext2(com.aspose.ms.System.Text.msStringBuilder sb, IFormatProvider formatProvider)
	{
		// Only sb is checked; formatProvider may be null and is handed to the base writer as is.
		super(formatProvider);
		if (sb == null)
		{
			throw new ArgumentNullException("sb");
		}
		this.sb = sb;
	}
	
	public com.aspose.ms.System.Text.Encoding getEncoding()
	{
		// Reports Unicode whatever the builder holds, because the text stays in memory as chars
		// and is never encoded to bytes here.
		return com.aspose.ms.System.Text.Encoding.getUnicode();
	}
	
	
	public void close()
	{
		dispose(true);
		// dispose already sets closed. From here on every write overload throws ObjectDisposedException.
		closed = true;
	}
	
	
	protected void dispose(boolean disposing)
	{
		super.dispose(disposing);
		// Set whatever the value of disposing.
		closed = true;
	}
	
	
	public com.aspose.ms.System.Text.msStringBuilder getStringBuilder()
	{
		return sb;
	}
	
	
	public String toString()
	{
		return sb.toString();
	}
	
	
	public void write(char value)
	{
		if (closed)
		{
			throw new ObjectDisposedException("StringReader", "Cannot write to a closed StringWriter");
		}
		sb.append(value);
	}
	
	
	public void write(String value)
	{
		if (closed)
		{
			throw new ObjectDisposedException("StringReader", "Cannot write to a closed StringWriter");
		}
		sb.append(value);
	}
	
	
	public void write(char[] buffer, int index, int count)
	{
		if (closed)
		{
			throw new ObjectDisposedException("StringReader", "Cannot write to a closed StringWriter");
		}
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		if (index < 0)
		{
			throw new ArgumentOutOfRangeException("index", "< 0");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "< 0");
		}
		// Written as index > length - count rather than index + count > length so the sum can't
		// overflow. With length 10, index 8 and count 3, 8 > 7 and the call fails.
		if (index > buffer.length - count)
		{
			throw new ArgumentException("index + count > buffer.Length");
		}
		sb.append(buffer, index, count);
	}
}
