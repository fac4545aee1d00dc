/*
 * Huffman-encodes lossless-JPEG differences in two passes over shared state. In the gathering
 * pass, startGatherEntropy allocates a histogram for each DC selector of the current scan, and
 * gatherEntropyImcu or gatherEntropyMcu count each value's bit length. createHuffmanTables then
 * turns each histogram into an optimal DC table. In the output pass, initialize binds each
 * selector to a table found in the encoder state. encodeImcu or encodeMcu write each code plus its
 * extra bits through the raw writer, and finishPass flushes the writer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class LosslessHuffmanEncoder {
	/**
	 * Per-selector histograms of bit-length categories, 257 entries each; they are allocated
	 * lazily and never cleared, so counts build up over every gathering call.
	 */
	private final long[][] dcCount;
	/**
	 * Tables used by encode and filled by initialize; like dcCount it has four slots, so DC
	 * selectors must be 0 to 3.
	 */
	private final EntropyTable[] dcTables;
	private JpegEncoderState encoderState;
	private JpegRawDataWriter rawDataWriter;

	public LosslessHuffmanEncoder(JpegEncoderState encoderState, JpegRawDataWriter rawDataWriter) {
		dcCount = new long[4][];
		dcTables = new EntropyTable[4];
		// Both collaborators are required, and a null raises ArgumentNullException naming the
		// parameter.
		if (encoderState == null) {
			throw new ArgumentNullException("encoderState");
		}

		if (rawDataWriter == null) {
			throw new ArgumentNullException("rawDataWriter");
		} else {
			this.encoderState = encoderState;
			this.rawDataWriter = rawDataWriter;
		}
	}

	public final void startGatherEntropy() {
		JpegScan scan = encoderState.getCurrentScan();
		for (int i = 0; i < scan.Components.length; i++) {
			final int dcSelector = encoderState.getJpegFrame().getComponentInfos()[scan.Components[i]].getDCSelector() & 0xff;
			// An existing histogram is kept, so components sharing a selector, or a later scan,
			// add to the same counts.
			if (dcCount[dcSelector] == null) {
				dcCount[dcSelector] = new long[257];
			}
		}
	}

	public final void gatherEntropyImcu(short[] mcu) {
		JpegScan scan = encoderState.getCurrentScan();
		// Value i belongs to the component listed at position i of the scan's MCU membership.
		for (int i = 0; i < encoderState.getBlocksInMCU(); i++) {
			int ci = scan.getMCUMembership()[i];
			JpegComponentInfo component = encoderState.getJpegFrame().getComponentInfos()[ci];
			gatherEntropy(mcu[i], dcCount[component.getDCSelector() & 0xff]);
		}
	}

	public final void gatherEntropyMcu(short mcu) {
		// Uses the frame's first component's selector, whatever the scan lists.
		JpegComponentInfo component = encoderState.getJpegFrame().getComponentInfos()[0];
		gatherEntropy(mcu, dcCount[component.getDCSelector() & 0xff]);
	}

	public final EntropyTable[] createHuffmanTables() {
		List<EntropyTable> result = new List<EntropyTable>();
		// Records selectors already handled, so components sharing a selector yield a single
		// table.
		boolean[] didDc = new boolean[4];
		JpegScan scan = encoderState.getCurrentScan();
		for (int i = 0; i < scan.Components.length; i++) {
			int ci = scan.Components[i];
			JpegComponentInfo component = encoderState.getJpegFrame().getComponentInfos()[ci];

			byte dcSelector = component.getDCSelector();

			if (!didDc[dcSelector & 0xff]) {
				// Needs the histogram allocated by startGatherEntropy for this selector.
				EntropyTable table = JpegEntropyEncoder.generateOptimalTable(dcCount[dcSelector & 0xff]);
				// Class 0 marks a DC table, and the destination ties it back to the selector that
				// initialize later matches.
				table.setTableClass((byte) 0);
				table.setDestination(dcSelector);
				result.addItem(table);
				didDc[dcSelector & 0xff] = true;
			}
		}

		return result.toArray(new EntropyTable[0]);
	}

	public final void initialize() {
		for (int i = 0; i < encoderState.getBlocksInMCU(); i++) {
			int ci = encoderState.getCurrentScan().getMCUMembership()[i];
			JpegComponentInfo component = encoderState.getJpegFrame().getComponentInfos()[ci];
			// pick the first table whose destination matches the component's DC selector
			Dictionary.ValueCollection.Enumerator enumerator = encoderState.getEntropyTables().getValues().iterator();
			try {
				while (((Iterator) enumerator).hasNext()) {
					EntropyTable table = (EntropyTable) ((Iterator) enumerator).next();
					// Null entries are skipped, and a selector with no match keeps its previous
					// slot.
					if (table != null && table.getDestination() == component.getDCSelector()) {
						dcTables[component.getDCSelector() & 0xff] = table;
						break;
					}
				}
			} finally {
				if (Operators.is((Iterator) enumerator, IDisposable.class)) {
					((IDisposable) enumerator).dispose();
				}
			}
		}
	}

	public final void finishPass() {
		// Writes out bits still buffered in the writer; call after the last encode of the pass.
		rawDataWriter.flush();
	}

	public final void encodeImcu(short[] mcu) {
		JpegScan scan = encoderState.getCurrentScan();

		// The loop length comes from mcu, so mcu must not be longer than the scan's MCU
		// membership.
		for (int i = 0; i < mcu.length; i++) {
			int ci = scan.getMCUMembership()[i];
			JpegComponentInfo component = encoderState.getJpegFrame().getComponentInfos()[ci];
			encode(mcu[i], dcTables[component.getDCSelector() & 0xff]);
		}
	}

	public final void encodeMcu(short mcu) {
		JpegComponentInfo component = encoderState.getJpegFrame().getComponentInfos()[0];
		encode(mcu, dcTables[component.getDCSelector() & 0xff]);
	}

	private static void gatherEntropy(short value, long[] dcCount) {
		// The magnitude is taken in int, so -32768 becomes 32768 without overflow and lands in
		// category 16.
		int magnitude = value;
		if (magnitude < 0) {
			magnitude = -magnitude;
		}

		int nbits = 0;
		// Counts significant bits: 5 (101) gives 3, 0 gives category 0, and 32768 gives 16.
		while (magnitude != 0) {
			nbits++;
			magnitude >>= 1;
		}

		dcCount[nbits]++;
	}

	private void encode(short val, EntropyTable dcTable) {
		int magnitude = val;
		// For negatives the extra bits come from val-1: -5 gives bitValue -6, whose low three bits
		// 010 are the complement of 5's 101.
		int bitValue = magnitude;
		if (magnitude < 0) {
			magnitude = -magnitude;
			bitValue--;
		}

		int bits = 0;
		while (magnitude != 0) {
			bits++;
			magnitude >>= 1;
		}

		// Emits the Huffman code for the category together with its length, taken from the table's
		// code and size arrays.
		rawDataWriter.emitBits(dcTable.getEhufco()[bits], dcTable.getEhufsi()[bits]);
		// Category 0 has no extra bits to write.
		if (bits != 0) {
			rawDataWriter.emitBits(bitValue, bits);
		}
	}
}
