package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataWriter;

/**
 * Base class for entropy encoders. It also builds optimal Huffman tables from symbol counts.
 */
public abstract class JpegEntropyEncoder
{
	// Constants
	private static final int MaxCodeLen = 32; // maximum Huffman code size

	// Protected Fields
	protected static int MaxHuffmanDCCoefBits8 = 11;
	protected static int MaxHuffmanACCoefBits8 = 10;
	protected static int MaxHuffmanDCCoefBits12 = 15;
	protected static int MaxHuffmanACCoefBits12 = 14;

	// Private Fields
	private JpegEncoderState encoderState;
	protected JpegRawDataWriter RawDataWriter;
	private boolean startGatherEntropy = false;

	// Constructors
	protected JpegEntropyEncoder(JpegEncoderState encoderState, JpegRawDataWriter rawDataWriter)
	{
		if (encoderState == null)
			throw new ArgumentNullException("encoderState");

		if (rawDataWriter == null)
			throw new ArgumentNullException("rawDataWriter");

		this.setEncoderState(encoderState);
		this.RawDataWriter = rawDataWriter;
	}

	// Public Properties
	public final boolean getStartedGatheringEntropy()
	{
		return startGatherEntropy;
	}

	public final void setStartedGatheringEntropy(boolean value)
	{
		startGatherEntropy = value;
	}

	public final JpegEncoderState getEncoderState()
	{
		return this.encoderState;
	}

	public final void setEncoderState(JpegEncoderState value)
	{
		this.encoderState = value;
	}

	// Static Methods
	public static EntropyTable generateOptimalTable(long[] freq)
	{
		EntropyTable entropyTable = new EntropyTable();

		byte[] bits = new byte[MaxCodeLen + 1];
		int[] codeSize = new int[256 + 1];
		int[] others = new int[256 + 1];

		int c1, c2, i, j;
		long v;
		long[] _freq = freq;

		for (i = 0; i < 256 + 1; i++)
			others[i] = -1;

		// This is just to prevent degenerate cases where there is only one symbol 
		_freq[256] = 1;

		while (true)
		{
			// Find the smallest nonzero frequency, set c1 = its symbol
			// In case of ties, take the larger symbol number
			c1 = -1;
			v = Long.MAX_VALUE;
			// Using <= makes ties go to the higher symbol number, which keeps the table
			// deterministic.
			for (i = 0; i <= 256; i++)
			{
				if (_freq[i] != 0l && _freq[i] <= v)
				{
					v = _freq[i];
					c1 = i;
				}
			}

			// Find the next smallest nonzero frequency, set c2 =its symbol
			// In case of ties, take the larger symbol number 
			c2 = -1;
			v = Long.MAX_VALUE;
			for (i = 0; i <= 256; i++)
			{
				if (_freq[i] != 0l && _freq[i] <= v && i != c1)
				{
					v = _freq[i];
					c2 = i;
				}
			}

			// Done if were down to 1 tree
			if (c2 < 0)
				break;

			// Merge the two counted trees
			_freq[c1] += _freq[c2];
			_freq[c2] = 0l;

			// Increment the codes for tree c1
			codeSize[c1]++;

			while (others[c1] >= 0)
			{
				c1 = others[c1];
				codeSize[c1]++;
			}

			// others links the symbols of one merged tree into a chain, so every member's code
			// length grows on each merge.
			others[c1] = c2; // chain this symbol onto the top

			// Increment the codes for tree c2
			codeSize[c2]++;

			while (others[c2] >= 0)
			{
				c2 = others[c2];
				codeSize[c2]++;
			}
		}

		// Now count the number of codes of each code length
		for (i = 0; i <= 256; i++)
		{
			if (codeSize[i] != 0)
				bits[codeSize[i]]++;
		}

		// Now to limit code length to 16 bits.
		for (i = MaxCodeLen; i > 16; i--)
		{
			while ((bits[i] & 0xff) > 0)
			{
				j = i - 2; // find length of existing nonzero leaf
				while ((bits[j] & 0xff) == 0)
					j--;

				bits[i] -= 2; // remove two symbols
				bits[i - 1]++; // one goes in this leaf
				bits[j + 1] += 2; // two new symbols in this leaf
				bits[j]--; // symbol of this leaf is extended
			}
		}

		// Remove dummy symbol added in first step.
		i = 32;

		while ((bits[i] & 0xff) == 0)
		{
			i--;
		}

		// The dummy symbol has the longest code, so one code is removed from the longest nonempty
		// length.
		bits[i]--;

		entropyTable.setBits(bits);

		int p = 0;
		for (i = 1; i <= MaxCodeLen; i++)
		{
			// Symbol 256 is left out. HuffVal is ordered by code length, then by symbol.
			for (j = 0; j <= 255; j++)
			{
				if (codeSize[j] == i)
				{
					entropyTable.getHuffVal()[p] = (byte)j;
					p++;
				}
			}
		}

		entropyTable.processTable();

		return entropyTable;
	}

	// Abstract Methods
	public abstract EntropyTable[] createHuffmanTables();

	public abstract void encodeMcu(short[][] dataBlocks);

	public abstract void finishPass();

	public abstract void gatherEntropy(short[][] mcu);

	public abstract void initialize();

	public abstract void startGatherEntropy();
}
