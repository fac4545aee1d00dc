/*
 * Adapts a java.io.InputStream to the Stream API for reading forward only. wrap rejects null and
 * returns an InputStreamWrapper. Its reads pass straight to the source and add the bytes read to a
 * position counter, and seek moves ahead by reading and discarding bytes. Length, backward seeks
 * and writing throw NotSupportedException. Disposing closes the source and clears it, after which
 * reads throw ObjectDisposedException.
 */
package com.aspose.hinting;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.IOException;
import com.aspose.ms.System.IO.SeekOrigin;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;

import java.io.InputStream;

/**
 * Wraps java.io streams as Streams.
 */
public final class JavaStreams
{
	private JavaStreams()
	{
	}

	/**
	 * A read-only, forward-only Stream over a java.io.InputStream. Seeking forward from the
	 * current position skips bytes; the length is unknown.
	 */
	public static Stream wrap(InputStream source)
	{
		if (source == null)
		{
			throw new ArgumentNullException("source");
		}
		return new InputStreamWrapper(source);
	}

	private static final class InputStreamWrapper extends Stream
	{
		private InputStream in;
		/**
		 * Bytes consumed so far by read, readByte and seek; the source has no position of its own.
		 */
		private long position;

		InputStreamWrapper(InputStream in)
		{
			this.in = in;
		}

		private InputStream in()
		{
			if (in == null)
			{
				throw new com.aspose.ms.System.ObjectDisposedException(null, "Cannot access a closed Stream.");
			}
			return in;
		}

		@Override
		public boolean canRead()
		{
			return in != null;
		}

		@Override
		public boolean canSeek()
		{
			return false;
		}

		@Override
		public boolean canWrite()
		{
			return false;
		}

		@Override
		public long getLength()
		{
			throw new NotSupportedException("Stream does not support seeking.");
		}

		@Override
		public long getPosition()
		{
			return position;
		}

		@Override
		public void setPosition(long value)
		{
			seek(value, SeekOrigin.Begin);
		}

		@Override
		public void flush()
		{
		}

		@Override
		public int read(byte[] buffer, int offset, int count)
		{
			try
			{
				int n = in().read(buffer, offset, count);
				// The source gives -1 at its end; that becomes 0, the Stream end signal, leaving
				// position as it was.
				if (n <= 0)
				{
					return 0;
				}
				position += n;
				return n;
			}
			catch (java.io.IOException e)
			{
				throw new IOException(e.getMessage(), e);
			}
		}

		@Override
		public int readByte()
		{
			try
			{
				int b = in().read();
				if (b >= 0)
				{
					position++;
				}
				return b;
			}
			catch (java.io.IOException e)
			{
				throw new IOException(e.getMessage(), e);
			}
		}

		/**
		 * Only moves forward, by skipping bytes.
		 */
		@Override
		public long seek(long offset, int origin)
		{
			// End or any other origin gives -1, which is below every position, so it throws; e.g.
			// position 10 with Current offset 5 gives target 15.
			long target = origin == SeekOrigin.Begin ? offset : origin == SeekOrigin.Current ? position + offset : -1;
			if (target < position)
			{
				throw new NotSupportedException("Stream does not support seeking.");
			}
			byte[] skip = new byte[8192];
			while (position < target)
			{
				int n = read(skip, 0, (int) Math.min(skip.length, target - position));
				// At the source's end the loop stops early, so the returned position can fall
				// short of target.
				if (n == 0)
				{
					break;
				}
			}
			return position;
		}

		@Override
		public void setLength(long value)
		{
			throw new NotSupportedException("Stream does not support writing.");
		}

		@Override
		public void write(byte[] buffer, int offset, int count)
		{
			throw new NotSupportedException("Stream does not support writing.");
		}

		@Override
		protected void disposeResources(boolean disposing)
		{
			if (in != null)
			{
				try
				{
					// The finally clears in even if close throws, so the wrapper counts as closed
					// and a second dispose does nothing.
					in.close();
				}
				catch (java.io.IOException e)
				{
					throw new IOException(e.getMessage(), e);
				}
				finally
				{
					in = null;
				}
			}
		}
	}
}
