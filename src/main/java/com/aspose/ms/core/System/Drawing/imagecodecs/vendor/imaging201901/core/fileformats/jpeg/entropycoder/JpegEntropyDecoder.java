package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;
import com.aspose.ms.lang.Struct;

/**
 * Base class for entropy decoders. It holds the bit-reading state shared across a scan and the
 * per-component DC predictions.
 */
public abstract class JpegEntropyDecoder
{
	// Private Fields
	private static final int[] extendOffset = new int[] { 0, -1, -3, -7, -15, -31, -63, -127, -255, -511, -1023,
			-2047, -4095, -8191, -16383, -32767 };
	private static final int[] extendTest = new int[] { 0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096,
			8192, 16384 };
	// Bitreading working state
	protected static final int BitBufferSize = 8 * 4; // size of working buffer
	/**
	 * After a fill, at least 25 bits are buffered, so the stream is read one byte at a time
	 * without overflowing the 32-bit buffer.
	 */
	protected static final int MinGetBits = BitBufferSize - 7; // min guaranteed for jpegHuffDecode

	protected final JpegRawDataReader RawDataReader;

	// Protected Fields
	protected int[] lastDC;

	protected JpegDecoderState decoderState;

	// Constructors
	protected JpegEntropyDecoder(JpegDecoderState decoderState)
	{
		this.decoderState = decoderState;
		RawDataReader = decoderState.getRawDataReader();

		lastDC = new int[10];
	}

	// Public Properties
	public final JpegDecoderState getDecoderState()
	{
		return decoderState;
	}

	// Public Methods
	public final boolean decode(EntropyTable entropyTable, int[] result, HuffmanBitParseState[] state)
	{
		int nb = 0;
		boolean doSlow = false;

		// Make sure at least 8 bits are available for the lookahead table
		if (state[0].BitsLeft < 8)
		{
			if (!jpegFillBitBuffer(state, 0))
			{
				result[0] = -1;
				return false;
			}

			// Fewer than 8 bits left means a marker was hit. The lookahead cannot run, so decoding
			// goes bit by bit from a 1-bit code.
			if (state[0].BitsLeft < 8)
			{
				nb = 1;
				doSlow = true;
			}
		}

		if (!doSlow)
		{
			// Fast path: look the code up in the lookahead table
			int bits = state[0].BitsLeft - 8;
			int look = state[0].GetBuffer >> bits & 0xff;
			nb = entropyTable.getLookNbits()[look];
			if (nb != 0)
			{
				state[0].BitsLeft -= nb;
				result[0] = entropyTable.getLookSym()[look];
				return true;
			}

			// A zero length from the lookahead table means the code is longer than 8 bits, so the
			// slow path starts at 9 bits.
			nb = 9;
		}

		result[0] = jpegHuffDecode(state, entropyTable, nb);
		return result[0] >= 0;
	}

	// Abstract Methods

	public abstract int decodeMcu(short[][] dataBlocks);

	public abstract void initializeScan();

	// Protected Methods
	protected static int huffDecode(EntropyTable hTable)
	{
		throw new NotImplementedException();
	}

	protected static int huffExtend(int x, int s)
	{
		return x < extendTest[s] ? x + extendOffset[s] : x;
	}

	protected static int getBits(int nbits, HuffmanBitParseState[] state)
	{
		state[0].BitsLeft -= nbits;
		// The mask keeps exactly nbits bits. The caller must have ensured BitsLeft >= nbits
		// beforehand.
		return state[0].GetBuffer >> state[0].BitsLeft & ((1 << nbits) - 1);
	}

	protected static int peekBits(int nbits, HuffmanBitParseState state)
	{
		int bits = state.BitsLeft - nbits;
		return state.GetBuffer >> (bits) & ((1 << nbits) - 1);
	}

	protected final boolean checkBitBuffer(int nbits, HuffmanBitParseState[] state)
	{
		return state[0].BitsLeft >= nbits || jpegFillBitBuffer(state, nbits);
	}

	// Private Methods
	private int jpegHuffDecode(HuffmanBitParseState[] state, EntropyTable htbl, int minBits)
	{
		int l = minBits;
		int code;
		// If the huff code is split we'll do repeated gets each time 
		if (!checkBitBuffer(l, state))
			return -1;
		code = getBits(l, state);
		// Travel down existing definitions to see if this code is already known.
		while (code > htbl.getMaxCode()[l])
		{
			code <<= 1;
			if (!checkBitBuffer(1, state))
				return -1;
			code |= getBits(1, state);
			l++;
		}
		// Something is wrong if were not on a code of reasonable length to have
		// previously resolved.
		if (l > 16)
		{
			return 0; // fake a zero as the safest result
		}
		return htbl.getHuffVal()[code + htbl.getValPtr()[l]] & 0xff;
	}

	// Protected Methods
	protected final boolean jpegFillBitBuffer(HuffmanBitParseState[] state, int nbits)
	{
		boolean noMoreBytes = RawDataReader.getMetMarker() != 0;

		// Once a marker has been seen, no more bytes are read. Later requests are served by the
		// zero padding below.
		if (RawDataReader.getMetMarker() == 0)
		{
			while (state[0].BitsLeft < MinGetBits)
			{
				int c = 0;

				int[] referenceToC = { c };
				RawDataReader.getByte(referenceToC);
				c = referenceToC[0];

				// If it's 0xFF, check and discard stuffed zero byte
				if (c == 0xFF)
				{
					do
					{
						referenceToC[0] = c;
						RawDataReader.getByte(referenceToC);
						c = referenceToC[0];
					}
					while (c == 0xFF); // Skip duplicate marks if it is any

					// 0xFF followed by 0x00 is a stuffed data byte 0xFF. Any other follower is a
					// marker, so reading stops and the marker code is recorded.
					if (c != 0)
					{
						RawDataReader.setMetMarker(c);
						noMoreBytes = true;
						break;
					}

					c = 0xFF;
				}

				state[0].GetBuffer = state[0].GetBuffer << 8 | (c);
				state[0].BitsLeft += 8;
			}
		}

		if (noMoreBytes && nbits > state[0].BitsLeft)
		{
			// Pads the buffer with zero bits so the caller can consume nbits past the marker. This
			// method always returns true.
			state[0].GetBuffer <<= MinGetBits - state[0].BitsLeft;
			state[0].BitsLeft = MinGetBits;
		}

		return true;
	}
	// Nested Types

	public static class HuffmanBitParseState extends Struct<HuffmanBitParseState>
	{
		public int GetBuffer; // current bit-extraction buffer
		public int BitsLeft; // # of unused bits in it

		@Override
		public void CloneTo(HuffmanBitParseState that)
		{
			that = that == null ? new HuffmanBitParseState() : that;
			that.GetBuffer = this.GetBuffer;
			that.BitsLeft = this.BitsLeft;
		}

		@Override
		public HuffmanBitParseState Clone()
		{
			HuffmanBitParseState struct = new HuffmanBitParseState();
			this.CloneTo(struct);
			return struct;
		}

		@Override
		public Object clone()
		{
			return Clone();
		}

		// Private Methods
		private boolean equalsByValue(HuffmanBitParseState that)
		{
			return that.GetBuffer == this.GetBuffer && that.BitsLeft == this.BitsLeft;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (ObjectExtensions.referenceEquals(null, obj))
				return false;
			if (ObjectExtensions.referenceEquals(this, obj))
				return true;
			if (!(obj instanceof JpegEntropyDecoder.HuffmanBitParseState))
				return false;
			return equalsByValue((HuffmanBitParseState) obj);
		}

		public static boolean equals(HuffmanBitParseState obj1, HuffmanBitParseState obj2)
		{
			return obj1.equals(obj2);
		}
	}
}
