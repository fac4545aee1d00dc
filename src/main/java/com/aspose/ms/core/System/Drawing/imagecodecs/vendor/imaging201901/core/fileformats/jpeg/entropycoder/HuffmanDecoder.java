package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Baseline Huffman decoder that turns entropy-coded bits into 8x8 coefficient blocks, one MCU per
 * call.
 */
public class HuffmanDecoder extends JpegEntropyDecoder
{
	/// <summary>
	/// Mapping DC codes to entropy encoding tables restricted by MCU table index.
	/// </summary>
	private final EntropyTable[] dcTables;

	/// <summary>
	/// Mapping AC codes to entropy encoding tables restricted by MCU table index.
	/// </summary>
	private final EntropyTable[] acTables;

	/// <summary>
	/// Number of restart codes to be processed.
	/// </summary>
	private int numberRestarts;

	/// <summary>
	/// The entropy bit parse state.
	/// </summary>
	private HuffmanBitParseState bitParseState = new HuffmanBitParseState();

	/// <summary>
	/// Initializes a new instance of the <see cref="HuffmanDecoder" /> class.
	/// </summary>
	/// <param name="decoderState">State of the decoder.</param>
	public HuffmanDecoder(JpegDecoderState decoderState)
	{
		super(decoderState);
		this.decoderState = decoderState;
		// Indexed by block position within the MCU, so an MCU may hold at most 10 blocks, the JPEG
		// limit.
		this.dcTables = new EntropyTable[10];
		this.acTables = new EntropyTable[10];
		// Counts down the MCUs left before the next restart marker is expected.
		numberRestarts = this.decoderState.getRestartsNumber();
		bitParseState = new HuffmanBitParseState();
	}

	@Override
	public int decodeMcu(short[][] mcu)
	{
		// Process restart marker if needed
		if (decoderState.getRestartsNumber() != 0 && numberRestarts == 0)
		{
			processRestart();
		}

		int[] mcuMembership = decoderState.getJpegScan().getMCUMembership();
		int blocks = decoderState.getJpegScan().getBlocksInMcu();
		int[] naturalOrder = JpegOrder.getNaturalOrder();

		int s;
		int r;
		int mcub;
		// Local bit parse state.
		HuffmanBitParseState bitParseState = this.bitParseState.Clone();
		// Single-element holders used to pass values by reference.
		int[] referenceToS = new int[1];
		HuffmanBitParseState[] referenceToBitParseState = new HuffmanBitParseState[1];

		for (int blkn = 0; blkn < blocks; blkn++)
		{
			short[] mcuData = mcu[blkn];
			s = 0;

			referenceToS[0] = s;
			referenceToBitParseState[0] = bitParseState;
			boolean decoded = decode(this.dcTables[blkn], referenceToS, referenceToBitParseState);
			s = referenceToS[0];
			referenceToBitParseState[0].CloneTo(bitParseState);
			if (!decoded)
			{
				bitParseState.CloneTo(this.bitParseState);
				return -1;
			}

			if (s != 0)
			{
				referenceToBitParseState[0] = bitParseState;
				boolean checked = checkBitBuffer(s, referenceToBitParseState);
				referenceToBitParseState[0].CloneTo(bitParseState);
				if (!checked)
				{
					bitParseState.CloneTo(this.bitParseState);
					return -1;
				}

				referenceToBitParseState[0] = bitParseState;
				r = getBits(s, referenceToBitParseState);
				referenceToBitParseState[0].CloneTo(bitParseState);
				s = huffExtend(r, s);

			}

			// DC component.
			mcub = mcuMembership[blkn];
			// DC values are coded as differences from the previous DC of the same component, which
			// lastDC keeps until the next restart.
			s += this.lastDC[mcub];
			this.lastDC[mcub] = s;
			mcuData[0] = (short)s; // (s & 0XFFFF)

			int k = 1;
			while (k < 64)
			{
				referenceToS[0] = s;
				referenceToBitParseState[0] = bitParseState;
				decoded = decode(this.acTables[blkn], referenceToS, referenceToBitParseState);
				s = referenceToS[0];
				referenceToBitParseState[0].CloneTo(bitParseState);
				if (!decoded)
				{
					bitParseState.CloneTo(this.bitParseState);
					return -1;
				}

				// The AC symbol packs a zero run in the high nibble and a bit size in the low
				// nibble, e.g. 0x32 skips 3 zeros and then reads a 2-bit value.
				r = s >> 4;
				s = s & 0xF;

				if (s != 0)
				{
					k += r;

					referenceToBitParseState[0] = bitParseState;
					boolean checked = checkBitBuffer(s, referenceToBitParseState);
					referenceToBitParseState[0].CloneTo(bitParseState);
					if (!checked)
					{
						bitParseState.CloneTo(this.bitParseState);
						return -1;
					}

					referenceToBitParseState[0] = bitParseState;
					r = getBits(s, referenceToBitParseState);
					referenceToBitParseState[0].CloneTo(bitParseState);
					s = huffExtend(r, s);

					// A corrupt run can push k past 63; the value is then dropped instead of being
					// written outside the block.
					if (k < 64)
					{
						mcuData[naturalOrder[k]] = (short)s;
					}
				}
				else
				{
					// Run 15 with size 0 skips 16 zeros, counting the k++ below. Any other
					// zero-size symbol ends the block and leaves the remaining coefficients
					// unwritten.
					if (r == 15)
					{
						k += 15;
					}
					else
					{
						break;
					}
				}

				k++;
			}
		}

		bitParseState.CloneTo(this.bitParseState);

		numberRestarts--;

		// Returns the number of blocks decoded, or -1 when a symbol or its bits could not be read.
		return blocks;
	}

	/// <summary>
	/// Initializes the scan.
	/// </summary>
	public void initializeScan()
	{
		for (int i = 0; i < decoderState.getJpegScan().getBlocksInMcu(); i++)
		{
			// Set ci to index of components in original image
			// e.g. for scan with 2 components ci=MCUMembership[componentIndex]
			int ci = getDecoderState().getJpegScan().getMCUMembership()[i];

			// Lookup adaptive huffman tables if any
			JpegComponentInfo componentInfo = decoderState.getJpegFrame().getComponentInfos()[ci];

			Dictionary.ValueCollection.Enumerator enumerator = decoderState.getEntropyTables().getValues().iterator();
			try
			{
				while (((Iterator) enumerator).hasNext())
				{
					EntropyTable table = (EntropyTable) ((Iterator) enumerator).next();
					// Class 1 means an AC table and every other class is treated as DC; if two
					// tables share a destination, the last one iterated wins.
					if ((table.getTableClass() & 0xFF) == 0x1)
					{
						if (table.getDestination() == componentInfo.getACSelector())
						{
							acTables[i] = table;
						}
					}
					else
					{
						if (table.getDestination() == componentInfo.getDCSelector())
						{
							dcTables[i] = table;
						}
					}
				}
			}
			finally
			{
				if (Operators.is((Iterator) enumerator, IDisposable.class))
				{
					((IDisposable) enumerator).dispose();
				}
			}
		}

		// Each scan starts with a full restart countdown and an empty bit buffer.
		this.numberRestarts = this.decoderState.getRestartsNumber();
		this.bitParseState = new HuffmanBitParseState();
	}

	/// <summary>
	/// Processes image restart marker.
	/// </summary>
	private void processRestart()
	{
		// Leftover bits are padding before the marker and must be dropped.
		this.bitParseState.BitsLeft = 0;
		this.numberRestarts = decoderState.getRestartsNumber();

		byte marker = RawDataReader.consumeMarker();
		// Check that a proper RST (RST0..RST7) is present, throw otherwise.
		if ((marker & 0xFF) >= 208 && (marker & 0xFF) <= 215)
		{
			for (int i = 0; i < lastDC.length; i++)
			{
				lastDC[i] = 0;
			}
		}
		else
		{
			throw new com.aspose.ms.System.Exception("Invalid jpeg marker");
		}
	}
}
