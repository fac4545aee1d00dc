/*
 * Decodes lossless-JPEG Huffman-coded differences. initializeScan binds each scan component's DC
 * selector to an entropy table from the decoder state and resets the bit reader. decodeMcu (one
 * component) and decodeImcu (one value per block) then turn a Huffman category plus its extra bits
 * into a signed 16-bit difference. The bound tables and the bit-parse state persist between calls,
 * so initializeScan must run before any decoding of a scan.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class LosslessHuffmanDecoder extends JpegEntropyDecoder {
	/**
	 * Ten slots indexed by the unsigned DC selector; isDcSelectorInRange guards every access.
	 */
	private final EntropyTable[] dcTables;
	/**
	 * Bit-reader position carried from one decode call to the next; replaced by a fresh state on
	 * each initializeScan.
	 */
	private HuffmanBitParseState bitParseState = new HuffmanBitParseState();

	public LosslessHuffmanDecoder(JpegDecoderState decoderState) {
		super(decoderState);
		dcTables = new EntropyTable[10];
		bitParseState = new HuffmanBitParseState();
	}

	@Override
	public int decodeMcu(short[][] mcu) {
		// The lossless path decodes one difference per block through the short[] overloads, so the
		// block-array form is refused.
		throw new NotSupportedException();
	}

	@Override
	public void initializeScan() {
		for (int i = 0; i < decoderState.getJpegScan().getBlocksInMcu(); i++) {
			int ci = getDecoderState().getJpegScan().getMCUMembership()[i];
			JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
			// A selector of 10 or more has no slot, so its component is skipped and gets no table.
			if (!isDcSelectorInRange(component)) {
				continue;
			}
			// pick the first table whose destination matches the component's DC selector
			Dictionary.ValueCollection.Enumerator enumerator = decoderState.getEntropyTables().getValues().iterator();
			try {
				while (((Iterator) enumerator).hasNext()) {
					EntropyTable table = (EntropyTable) ((Iterator) enumerator).next();
					if (table.getDestination() == component.getDCSelector()) {
						// If no table matches, the slot keeps whatever was stored before, possibly
						// null.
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

		// A new state discards any bits still buffered from a previous scan.
		bitParseState = new HuffmanBitParseState();
	}

	/**
	 * Single-component form: uses the scan's component and writes one value into mcu[0].
	 */
	public final boolean decodeMcu(short[] mcu) {
		// Only the first MCU member is consulted, so this form suits single-component scans.
		JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[decoderState.getJpegScan().getMCUMembership()[0]];
		if (!isDcSelectorInRange(component)) {
			return false;
		}
		return decodeVal(mcu, dcTables[component.getDCSelector() & 0xff]);
	}

	public final boolean decodeImcu(short[] mcu) {
		JpegScan scan = decoderState.getJpegScan();
		for (int blkn = 0; blkn < scan.getBlocksInMcu(); blkn++) {
			int ci = scan.getMCUMembership()[blkn];
			JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
			// The one-element array serves as the out parameter for decodeVal.
			short[] dc = new short[]{0};
			if (!isDcSelectorInRange(component)) {
				// On failure, values already written for earlier blocks remain in mcu.
				return false;
			}
			if (!decodeVal(dc, dcTables[component.getDCSelector() & 0xff])) {
				return false;
			}
			mcu[blkn] = dc[0];
		}

		return true;
	}

	private boolean isDcSelectorInRange(JpegComponentInfo component) {
		// Masking reads the selector byte as unsigned, so a byte of -1 becomes 255 and is
		// rejected.
		return (component.getDCSelector() & 0xff) < dcTables.length;
	}

	private boolean decodeVal(short[] val, EntropyTable table) {
		int category = 0;
		int[] categoryRef = new int[] { category };
		// decode and the bit helpers take the state through a one-element array, and CloneTo
		// copies each result back so the field reflects the bits consumed.
		HuffmanBitParseState[] state = new HuffmanBitParseState[] { bitParseState };
		boolean decoded = decode(table, categoryRef, state); // get category value
		category = categoryRef[0];
		state[0].CloneTo(bitParseState);
		if (!decoded) {
			return false;
		}

		if (category == 16) {
			// Category 16 means a difference of 32768 and takes no extra bits.
			category = 32768;
		} else if (category != 0) // if category is non zero, then get additional bits
		{
			state[0] = bitParseState;
			boolean filled = checkBitBuffer(category, state);
			state[0].CloneTo(bitParseState);
			// If too few bits are left for the extra field, decoding stops with false and val is
			// left unchanged.
			if (!filled) {
				return false;
			}

			state[0] = bitParseState;
			int bits = getBits(category, state);
			state[0].CloneTo(bitParseState);
			category = huffExtend(bits, category);
		}

		// The cast keeps the low 16 bits, so the 32768 difference is stored as -32768.
		val[0] = (short) category;
		return true;
	}
}
