/*
 * Encodes and decodes UTF-7 through a private Charset whose newEncoder and newDecoder each return
 * a fresh coder that keeps its own base64 state (whether a run is open, the pending bits and their
 * count) across calls until implReset clears it. The decoder treats '+' as the start of a base64
 * run, gathers 6 bits per base64 byte and emits a char at each 16, and ends the run at '-' or at
 * any other byte. The encoder does the reverse and closes an open run before a direct char, or in
 * implFlush at the end. Both loops check output room before consuming input, so an OVERFLOW return
 * leaves the input position unchanged.
 */
package com.aspose.ms.System.Text;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * UTF-7 (code page 65000, RFC 2152). Letters, digits, the chars '(),-./:? and space, tab, CR and LF
 * are written as they are; '+' is written "+-"; everything else is written as modified base64 between
 * '+' and '-'. The JDK has no UTF-7 charset, so {@link #UTF7_CHARSET} is one.
 */
public class UTF7Encoding extends Encoding
{
	static final Charset UTF7_CHARSET = new Utf7Charset();

	public UTF7Encoding()
	{
		super(65000);
	}

	private static final String BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	/**
	 * Inverse of BASE64; -1 marks a byte that ends a base64 run.
	 */
	private static int base64Value(int b)
	{
		if (b >= 'A' && b <= 'Z') return b - 'A';
		if (b >= 'a' && b <= 'z') return b - 'a' + 26;
		if (b >= '0' && b <= '9') return b - '0' + 52;
		if (b == '+') return 62;
		if (b == '/') return 63;
		return -1;
	}

	private static boolean isDirect(char c)
	{
		return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
				|| "'(),-./:? \t\r\n".indexOf(c) >= 0;
	}

	private static final class Utf7Charset extends Charset
	{
		Utf7Charset()
		{
			super("x-UTF-7", new String[0]);
		}

		@Override
		public boolean contains(Charset cs)
		{
			return cs == this || cs.name().startsWith("UTF") || cs.name().equals("US-ASCII");
		}

		@Override
		public CharsetDecoder newDecoder()
		{
			return new Utf7Decoder(this);
		}

		@Override
		public CharsetEncoder newEncoder()
		{
			return new Utf7Encoder(this);
		}
	}

	private static final class Utf7Decoder extends CharsetDecoder
	{
		private boolean inBase64;
		private boolean justStarted;
		private int bits;
		private int bitCount;

		Utf7Decoder(Charset cs)
		{
			super(cs, 1f, 1f);
		}

		@Override
		protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out)
		{
			while (in.hasRemaining())
			{
				// Peeks without consuming, so an early return leaves the byte for the next call.
				int b = in.get(in.position()) & 0xFF;
				if (inBase64)
				{
					int v = base64Value(b);
					if (v >= 0)
					{
						// Room is needed only when this sextet completes a 16-bit char; e.g. with
						// 12 bits pending, the next sextet makes 18, emits one char and keeps 2
						// bits.
						if (bitCount + 6 >= 16 && !out.hasRemaining())
							return CoderResult.OVERFLOW;
						in.get();
						justStarted = false;
						bits = (bits << 6) | v;
						bitCount += 6;
						if (bitCount >= 16)
						{
							bitCount -= 16;
							out.put((char) (bits >> bitCount));
							bits &= (1 << bitCount) - 1;
						}
						continue;
					}
					inBase64 = false;
					bits = 0;
					bitCount = 0;
					if (b == '-')
					{
						// A '+' followed at once by '-' decodes as a literal '+'; on overflow the
						// run is reopened so the retried '-' reaches this branch again with
						// justStarted still set.
						if (justStarted)
						{
							if (!out.hasRemaining())
							{
								inBase64 = true;
								return CoderResult.OVERFLOW;
							}
							out.put('+');
						}
						in.get();
						justStarted = false;
						continue;
					}
					justStarted = false;
				}
				if (b == '+')
				{
					in.get();
					inBase64 = true;
					justStarted = true;
					continue;
				}
				if (b >= 0x80)
					return CoderResult.malformedForLength(1);
				if (!out.hasRemaining())
					return CoderResult.OVERFLOW;
				in.get();
				out.put((char) b);
			}
			return CoderResult.UNDERFLOW;
		}

		@Override
		protected void implReset()
		{
			inBase64 = false;
			justStarted = false;
			bits = 0;
			bitCount = 0;
		}
	}

	private static final class Utf7Encoder extends CharsetEncoder
	{
		private boolean inBase64;
		private int bits;
		private int bitCount;

		Utf7Encoder(Charset cs)
		{
			super(cs, 3f, 5f, new byte[] { '?' });
		}

		@Override
		public boolean canEncode(char c)
		{
			return true;
		}

		@Override
		protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out)
		{
			while (in.hasRemaining())
			{
				char c = in.get(in.position());
				if (isDirect(c) || c == '+')
				{
					int need = (inBase64 ? (bitCount > 0 ? 2 : 1) : 0) + (c == '+' ? 2 : 1);
					if (out.remaining() < need)
						return CoderResult.OVERFLOW;
					in.get();
					closeBase64(out);
					out.put((byte) c);
					if (c == '+')
						out.put((byte) '-');
					continue;
				}
				// One '+' to open a run, plus each full sextet the 16 new bits complete: with 4
				// bits pending, 20 bits give 3 bytes and leave 2, so the pending count cycles 0,
				// 4, 2.
				int need = (inBase64 ? 0 : 1) + (bitCount + 16) / 6;
				if (out.remaining() < need)
					return CoderResult.OVERFLOW;
				in.get();
				if (!inBase64)
				{
					out.put((byte) '+');
					inBase64 = true;
				}
				bits = (bits << 16) | c;
				bitCount += 16;
				while (bitCount >= 6)
				{
					bitCount -= 6;
					out.put((byte) BASE64.charAt((bits >> bitCount) & 0x3F));
				}
				bits &= (1 << bitCount) - 1;
			}
			return CoderResult.UNDERFLOW;
		}

		private void closeBase64(ByteBuffer out)
		{
			if (!inBase64)
				return;
			if (bitCount > 0)
				out.put((byte) BASE64.charAt((bits << (6 - bitCount)) & 0x3F));
			out.put((byte) '-');
			inBase64 = false;
			bits = 0;
			bitCount = 0;
		}

		@Override
		protected CoderResult implFlush(ByteBuffer out)
		{
			if (inBase64 && out.remaining() < (bitCount > 0 ? 2 : 1))
				return CoderResult.OVERFLOW;
			closeBase64(out);
			return CoderResult.UNDERFLOW;
		}

		@Override
		protected void implReset()
		{
			inBase64 = false;
			bits = 0;
			bitCount = 0;
		}
	}
}
