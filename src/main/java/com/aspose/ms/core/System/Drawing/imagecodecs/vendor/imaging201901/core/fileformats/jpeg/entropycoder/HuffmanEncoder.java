package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Baseline Huffman entropy encoder. A statistics pass (startGatherEntropy, gatherEntropy,
 * createHuffmanTables) builds optimal tables, then initialize and encodeMcu write the scan with
 * them.
 */
public class HuffmanEncoder extends JpegEntropyEncoder
{
	// Private Variables
	private final int[] lastDC = new int[10];
	/**
	 * Indexed by table selector (0..3). A slot is allocated only when some scan component uses
	 * that selector.
	 */
	private final long[][] acCount = new long[4][];
	private final EntropyTable[] acTables = new EntropyTable[4];
	private final long[][] dcCount = new long[4][];
	private final EntropyTable[] dcTables = new EntropyTable[4];

	private int nextRestartNum;
	private int restartsLeft;

	private int maxHuffmanDCCoefBits;
	private int maxHuffmanACCoefBits;

	// Constructors
	public HuffmanEncoder(JpegEncoderState encoderState, JpegRawDataWriter rawDataWriter)
	{
		super(encoderState, rawDataWriter);
		int bitsPerChannel = 8;
		if (encoderState.getJpegOptions() != null)
			bitsPerChannel = encoderState.getJpegOptions().getBitsPerChannel() & 0xff;

		// Only 8 and 12 bit samples are accepted. Any other depth throws before tables or counters
		// are touched.
		if (bitsPerChannel == 8)
		{
			maxHuffmanDCCoefBits = MaxHuffmanDCCoefBits8;
			maxHuffmanACCoefBits = MaxHuffmanACCoefBits8;
		}
		else if (bitsPerChannel == 12)
		{
			maxHuffmanDCCoefBits = MaxHuffmanDCCoefBits12;
			maxHuffmanACCoefBits = MaxHuffmanACCoefBits12;
		}
		else
		{
			throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
		}
	}

	// Overrides of the base class
	@Override
	public EntropyTable[] createHuffmanTables()
	{
		List<EntropyTable> result = new List<EntropyTable>();

		boolean[] didDc = new boolean[4]; //set to zero by auto
		boolean[] didAc = new boolean[4]; //set to zero by auto

		JpegScan jpegScan = this.getEncoderState().getCurrentScan();

		// A selector shared by several components yields one table. The didDc and didAc flags stop
		// duplicate table entries.
		for (int i = 0; i < jpegScan.Components.length; i++)
		{
			byte dcSelector = this.getEncoderState().getJpegFrame().getComponentInfos()[jpegScan.Components[i]]
					.getDCSelector();
			byte acSelector = this.getEncoderState().getJpegFrame().getComponentInfos()[jpegScan.Components[i]]
					.getACSelector();

			EntropyTable table;
			if (!didDc[dcSelector & 0xff])
			{
				// Passing the counter array lets generateOptimalTable overwrite it while it
				// merges, so the counts cannot be reused afterwards.
				table = generateOptimalTable(dcCount[dcSelector & 0xff]);
				table.setTableClass((byte) 0);
				table.setDestination(dcSelector);
				result.addItem(table);
				didDc[dcSelector & 0xff] = true;
			}

			if (!didAc[acSelector & 0xff])
			{
				table = generateOptimalTable(acCount[acSelector & 0xff]);
				table.setDestination(acSelector);
				table.setTableClass((byte) 1);
				result.addItem(table);
				didAc[acSelector & 0xff] = true;
			}
		}
		return result.toArray(new EntropyTable[0]);
	}

	@Override
	public void encodeMcu(short[][] dataBlocks)
	{
		JpegEncoderState state = this.getEncoderState();
		int blocksInMCU = state.getBlocksInMCU();
		int[] mcuMembership = state.getCurrentScan().getMCUMembership();
		JpegComponentInfo[] components = state.getJpegFrame().getComponentInfos();

		// With restarts enabled, a marker goes out before the MCU once the counter reaches zero.
		// restartsLeft is decremented after every MCU, so a marker is written once per interval.
		if (state.getRestartsNumber() != 0)
		{
			if (restartsLeft == 0)
			{
				// Output restart marker 
				this.emitRestart(nextRestartNum);
			}
		}

		for (int blkn = 0; blkn < blocksInMCU; blkn++)
		{
			int ci = mcuMembership[blkn];
			JpegComponentInfo component = components[ci];
			// DC prediction here is keyed by component id. gatherEntropy keys it by component
			// index, so the two agree only when ids equal indexes and stay below 10.
			this.encodeBlock(dataBlocks[blkn], lastDC[component.getId() & 0xff],
					dcTables[component.getDCSelector() & 0xff], acTables[component.getACSelector() & 0xff]);
			// The raw DC value is stored, not the difference, because the next block of this
			// component is coded relative to it.
			lastDC[component.getId() & 0xff] = dataBlocks[blkn][0];
		}
		if (state.getRestartsNumber() != 0)
		{
			// Update restart-related state
			if (restartsLeft == 0)
			{
				// Reset restart counter 
				restartsLeft = state.getRestartsNumber();
				nextRestartNum++;
				// Restart marker numbers cycle 0..7. For example, 7 + 1 = 8, and 8 & 7 = 0.
				nextRestartNum &= 7;
			}
			restartsLeft--;
		}
	}

	@Override
	public void finishPass()
	{
		this.RawDataWriter.flush();
	}

	@Override
	public void gatherEntropy(short[][] mcu)
	{
		JpegEncoderState state = this.getEncoderState();
		int blocksInMCU = state.getBlocksInMCU();
		int[] mcuMembership = state.getCurrentScan().getMCUMembership();
		JpegComponentInfo[] components = state.getJpegFrame().getComponentInfos();

		for (int blkn = 0; blkn < blocksInMCU; blkn++)
		{
			int ci = mcuMembership[blkn];
			// This uses the same DC difference as encodeBlock, so the symbol counts match the
			// symbols that will later be emitted.
			testBlock(mcu[blkn], lastDC[ci], dcCount[components[ci].getDCSelector() & 0xff],
					acCount[components[ci].getACSelector() & 0xff]);
			lastDC[ci] = mcu[blkn][0];
		}
	}

	@Override
	public void initialize()
	{
		// This runs once per block in the MCU and scans every known table. For each selector the
		// last matching table of the right class wins.
		for (int i = 0; i < this.getEncoderState().getBlocksInMCU(); i++)
		{
			int cId = this.getEncoderState().getCurrentScan().getMCUMembership()[i];
			JpegComponentInfo componentInfo = this.getEncoderState().getJpegFrame().getComponentInfos()[cId];
			Dictionary.ValueCollection.Enumerator enumerator = this.getEncoderState().getEntropyTables().getValues()
					.iterator();
			try
			{
				while (((Iterator) enumerator).hasNext())
				{
					EntropyTable table = (EntropyTable) ((Iterator) enumerator).next();
					if ((table.getTableClass() & 0xff) == 1)
					{
						if (table.getDestination() == componentInfo.getACSelector())
							acTables[componentInfo.getACSelector() & 0xff] = table;
					}
					else
					{
						if (table.getDestination() == componentInfo.getDCSelector())
							dcTables[componentInfo.getDCSelector() & 0xff] = table;
					}
				}
			}
			finally
			{
				if (Operators.is((Iterator) enumerator, IDisposable.class))
					((IDisposable) enumerator).dispose();
			}
		}

		// DC predictions start from zero for each scan.
		Array.clear(lastDC, 0, lastDC.length);
		if (this.getEncoderState().getRestartsNumber() > 0)
			restartsLeft = this.getEncoderState().getRestartsNumber();
	}

	@Override
	public void startGatherEntropy()
	{
		// reset entropy frequency counters
		JpegScan scan = this.getEncoderState().getCurrentScan();
		for (int i = 0; i < scan.Components.length; i++)
		{
			// Counters are allocated lazily and kept if already present, so several scans that
			// share a selector add to the same histogram.
			if (dcCount[this.getEncoderState().getJpegFrame().getComponentInfos()[scan.Components[i]].getDCSelector()
					& 0xff] == null)
				dcCount[this.getEncoderState().getJpegFrame().getComponentInfos()[scan.Components[i]]
						.getDCSelector() & 0xff] = new long[257];

			if (acCount[this.getEncoderState().getJpegFrame().getComponentInfos()[scan.Components[i]]
					.getACSelector() & 0xff] == null)
				acCount[this.getEncoderState().getJpegFrame().getComponentInfos()[scan.Components[i]]
						.getACSelector() & 0xff] = new long[257];

			lastDC[scan.Components[i]] = 0; //Reset difference left for DC. 
		}
		this.setStartedGatheringEntropy(true);
	}

	/**
	 * Count the dynamic frequencies from the input block. Function takes some
	 * adress reference parameters and increments same elements in frequency
	 * table. Ignores global shared lastDC value.
	 */
	public final void testBlock(short[] block, int dc, long[] dcCount, long[] acCount)
	{
		int temp;
		int nbits;
		int r, k;

		// Encode the dc coef
		temp = block[0] - dc;
		// Take the absolute value of the difference.
		if (temp < 0)
			temp = -temp;

		nbits = 0;
		while (temp != 0)
		{
			nbits++;
			temp >>= 1;
		}
		// A DC difference category above the limit for this bit depth cannot be coded by the
		// table, so the block is rejected.
		if (nbits > maxHuffmanDCCoefBits)
		{
			throw new JpegException(
					"The DC coefficient is not valid. The maximum number of bits for DC coefficient is " +
							Integer.toString(maxHuffmanDCCoefBits));
		}

		// update count table for the dc value
		int emit = nbits;
		// The DC symbol is just the magnitude category. For example, a difference of -5 has
		// magnitude 5, which is 3 bits, so dcCount[3] is incremented.
		dcCount[emit]++;

		//  Encode the AC coefs, packing to runlength
		r = 0; // number of successive zero coefs
		// k starts at 1 because index 0 is the DC coefficient. The natural-order table maps zigzag
		// position k to the block index.
		for (k = 1; k < 64; ++k)
		{
			temp = block[JpegOrder.getNaturalOrder()[k]]; // get a coef from natural order
			if (temp == 0) // check run length like (r)
			{
				r++;
				continue;
			}

			// push all the runs of 16 zero coefs
			while (r > 15)
			{
				// update count table for ZRL 
				acCount[0xF0]++;
				// Decrement run length for next pass
				r -= 16;
			}

			// temp is nonnegative after this block 
			if (temp < 0)
			{
				temp = -temp;
			}

			// Find the number of bits needed for the magnitude of the coefficient

			nbits = 1; // there must be at least one significant bit 
			while ((temp >>= 1) != 0)
			{
				nbits++;
			}

			if (nbits > maxHuffmanACCoefBits)
			{
				throw new JpegException(
						"The AC coefficient is not valid. The maximum number of bits for AC coefficient is " +
								Integer.toString(maxHuffmanACCoefBits));
			}
			// Update the statistics for that number of bits
			// update count table for non-zero element
			acCount[(r << 4) + nbits]++;

			// Reset the runlength counter
			r = 0;
		}

		// If there were any AC zero coefs at the end, update on count for EOB
		if (r > 0)
		{
			acCount[0]++;
		}
	}

	// Private Methods
	private void emitRestart(int restartNumber)
	{
		// Flush the bit buffer (just to be sure) 
		this.RawDataWriter.flush();
		// Output the RST marker
		this.RawDataWriter.emitByte((byte) 0xFF);
		this.RawDataWriter.emitByte((byte) (208 + restartNumber));

		// Reset the DC predictions
		Array.clear(lastDC, 0, lastDC.length);
	}

	private void encodeBlock(short[] block, int lastDC, EntropyTable dcTable, EntropyTable acTable)
	{
		int temp;
		int temp2;
		int nbits;
		int k, r, i;

		// Encode the dc coef
		temp = block[0] - lastDC;
		temp2 = temp;

		// temp becomes the magnitude, temp2 the value bits to emit
		if (temp < 0)
		{
			temp = -temp;
			temp2--;
		}

		nbits = 0;
		while (temp != 0)
		{
			nbits++;
			temp >>= 1;
		}

		if (nbits > maxHuffmanDCCoefBits)
		{
			throw new JpegException(
					"The DC coefficient is not valid. The maximum number of bits for DC coefficient is " +
							Integer.toString(maxHuffmanDCCoefBits));
		}

		// Output the DC code 
		RawDataWriter.emitBits(dcTable.getEhufco()[nbits], dcTable.getEhufsi()[nbits]);

		// Output the DC magnitude 
		if (nbits != 0)
			RawDataWriter.emitBits(temp2, nbits);

		// Encode the AC coefs, packing to runlength
		r = 0; // number of successive zero coefs

		// Code tables of the AC table
		int[] ehufco = acTable.getEhufco();
		int[] ehufsi = acTable.getEhufsi();

		for (k = 1; k < 64; ++k)
		{
			temp = block[JpegOrder.getNaturalOrder()[k]]; // get a coef from natural order
			if (temp == 0) // check run length like (r)
			{
				r++;
				continue;
			}

			// push all the runs of 16 zero coefs
			while (r > 15)
			{
				// Output ZRL code
				RawDataWriter.emitBits(ehufco[0xF0], ehufsi[0xF0]);
				// Decrement run length for next pass
				r -= 16;
			}

			temp2 = temp;
			// temp is nonnegative after this block 

			if (temp < 0)
			{
				temp = -temp;
				temp2--;
			}

			// Find the number of bits needed for the magnitude of the coefficient

			nbits = 1;

			// There must be at least one significant bit
			while ((temp >>= 1) != 0)
			{
				nbits++;
			}

			if (nbits > maxHuffmanACCoefBits)
			{
				throw new JpegException(
						"The AC coefficient is not valid. The maximum number of bits for AC coefficient is " +
								Integer.toString(maxHuffmanACCoefBits));
			}
			// Output the Huffman code for (r, nbits)
			i = (r << 4) + nbits;
			RawDataWriter.emitBits(ehufco[i], ehufsi[i]);

			// Output the produced addition bits for value.
			RawDataWriter.emitBits(temp2, nbits);

			// Reset the runlength counter
			r = 0;
		}

		// If there were any AC zero coefs at the end, add on the coding for EOB
		if (r > 0)
		{
			RawDataWriter.emitBits(ehufco[0], ehufsi[0]);
		}
	}
}
