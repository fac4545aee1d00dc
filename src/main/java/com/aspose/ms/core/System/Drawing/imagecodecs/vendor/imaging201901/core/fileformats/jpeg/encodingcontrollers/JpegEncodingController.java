/*
 * Encodes an image into JPEG one horizontal strip at a time. The constructor builds the frame, the
 * scan list, the quantization and entropy tables, and one DCT and entropy encoder per scan from
 * JpegOptions. It then sizes the per-channel pixel buffer so that one strip fits a memory limit.
 * Each encode call reads the current strip from getPixels() and walks every scan, cutting MCUs,
 * transforming them, and either gathering symbol statistics (encodingMode 0) or entropy-coding
 * into a cached per-scan stream (encodingMode 1). ScanInfo counters carry the row position between
 * calls. When the first scan has consumed the last block row, the cached scan streams are appended
 * in scan order to the result stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Cache;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.CommonHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DisposableObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainerHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.DefaultCmykTables;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.DefaultTables;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.DefaultYcckTables;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.dct.ForwardDCT;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.HuffmanEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.JpegEntropyEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.ProgressiveHuffmanEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.OptimizedQTables;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.RdOptimizerHost;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.dct.DctHost;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers.IInplaceDownsampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers.InplaceDownsamplerRegistry;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptionsExt;
import com.aspose.ms.lang.Operators;

/// <summary>
/// Encoding controller class to support different scenarios: full memory, scanning, encoding to stream.
/// </summary>
public class JpegEncodingController extends DisposableObject {
	/**
	 * Encoder state
	 */
	private JpegEncoderState state;
	public final JpegEncoderState getState() {
		return state;
	}
	public final void setState(JpegEncoderState value) {
		state = value;
	}
	/**
	 * Input 2d image data
	 */
	private short[][] pixels;
	public final short[][] getPixels() {
		return pixels;
	}
	public final void setPixels(short[][] value) {
		pixels = value;
	}
	/**
	 * Image rectangle
	 */
	private Rectangle rectangle = new Rectangle();
	public final Rectangle getRectangle() {
		return rectangle;
	}
	public final void setRectangle(Rectangle value) {
		value.CloneTo(rectangle);
	}

	/**
	 * One ForwardDCT per scan, at the same index as state.getScans(); encode initializes it only
	 * on the first call, and gatherEntropyPass does so whenever it is not yet initialized.
	 */
	private List<ForwardDCT> dcts = new List<ForwardDCT>();
	/**
	 * Rebuilt by perScanSetup for the current scan's components and read by createMcu, so
	 * perScanSetup must run before any MCU of a scan is built.
	 */
	private InplaceDownsamplerRegistry downsamplerRegistry;

	/**
	 * One encoder per scan at the scan's index, each bound to that scan's raw data writer:
	 * HuffmanEncoder for baseline frames, ProgressiveHuffmanEncoder for progressive ones.
	 */
	private List<JpegEntropyEncoder> huffmanEncoders = new List<JpegEntropyEncoder>();
	/**
	 * True when Huffman tables must come from a statistics pass instead of the default baseline
	 * tables; set by initialize per color type, compression type and bit depth.
	 */
	private boolean optimizeEntropyTables;
	private JpegOptions options;
	public final JpegOptions getOptions() {
		return options;
	}

	//fixed rows count per pass
	private int optimalHeightInBlocks = 1;
	public final int getOptimalHeightInBlocks() {
		return optimalHeightInBlocks;
	}
	/**
	 * Interleaved MCU rows (each Vmax*8 pixel rows) processed per strip; the constructor lowers it
	 * when the whole image would exceed the memory limit.
	 */
	private int optimalInterleavedHeightInBlocks = 1;
	public final int getOptimalInterleavedHeightInBlocks() {
		return optimalInterleavedHeightInBlocks;
	}
	/**
	 * 0 runs the entropy-gathering pass only, 1 writes scan headers and coded data; chosen by
	 * which constructor is used.
	 */
	private int encodingMode = 0;
	/**
	 * Number of interleaved MCU rows in the frame, ceil(height / (Vmax*8)); caps the interleaved
	 * row counter of every scan.
	 */
	private int totalImcuRows;

	/**
	 * scanStreams, cacheStreams and rawDataWriters are parallel lists with one entry per scan, so
	 * index i of each refers to the same cached scan output.
	 */
	private List<JpegStream> scanStreams = new List<JpegStream>();
	private List<StreamContainer> cacheStreams = new List<StreamContainer>();
	private List<JpegRawDataWriter> rawDataWriters = new List<JpegRawDataWriter>();

	/**
	 * Per-scan progress counters and gathered tables, at the same index as state.getScans().
	 */
	private List<ScanInfo> scanInfos = new List<ScanInfo>();

	/**
	 * Created lazily by the first optimizeQTables call and kept so that blocks from later strips
	 * accumulate into the same optimizer.
	 */
	private RdOptimizerHost rdOptimizerHost;
	/**
	 * Samples per channel already consumed by optimizeQTables; subtracted in getPixelsBlock to
	 * turn image offsets into strip-buffer offsets.
	 */
	private int qTableTotalProcessed = 0;
	private int qTableTotalProcessedRows = 0;

	/**
	 * Set after the first encode call so that DCT/encoder initialization and the scan header write
	 * happen once per scan.
	 */
	private boolean encodersInitialized = false;

	/**
	 * Builds a controller in encodingMode 1 that writes its output to the given stream.
	 */
	public JpegEncodingController(Rectangle bounds
		, JpegOptions jpegOptions
		, JpegStream stream
		, PixelDataFormat pixelDataFormat
		, List<EntropyTable[]> entropyTables) {
		this(bounds.Clone(), jpegOptions, stream, pixelDataFormat, 1, entropyTables);

	}

	/**
	 * Builds a controller in encodingMode 0 that has no output stream and only gathers entropy
	 * statistics.
	 */
	public JpegEncodingController(Rectangle bounds
		, JpegOptions jpegOptions
		, PixelDataFormat pixelDataFormat
		, List<EntropyTable[]> entropyTables) {
		this(bounds.Clone(), jpegOptions, pixelDataFormat, 0, entropyTables);

	}

	public JpegEncodingController(Rectangle bounds
		, JpegOptions jpegOptions
		, JpegStream stream
		, PixelDataFormat pixelDataFormat
		, int encodingMode
		, List<EntropyTable[]> entropyTables) {
		//pass clone of rectangle passed
		this(bounds.Clone(), jpegOptions, pixelDataFormat, encodingMode, entropyTables);
		// The state's raw data writer wraps the final output; finishEncoding reads its data stream
		// to append the cached scan streams.
		state.setRawDataWriter(new JpegRawDataWriter(stream));

	}

	/**
	 * initialize must run first because the memory sizing below reads the frame's Vmax and the
	 * state's block dimensions that it sets.
	 */
	public JpegEncodingController(Rectangle bounds
		, JpegOptions jpegOptions
		, PixelDataFormat pixelDataFormat
		, int encodingMode
		, List<EntropyTable[]> entropyTables) {
		bounds.CloneTo(rectangle);

		this.encodingMode = encodingMode;

		initialize(jpegOptions, entropyTables);

		// Only the outer array is created here; the per-channel strip buffers are allocated in the
		// loop below once the strip height is known.
		setPixels(new short[pixelDataFormat.getChannelsCount()][]);

		// The budget in bytes; it is halved on each OutOfMemoryError, but never below
		// minTotalBytesToProcess.
		int memoryAllocationLimit = jpegOptions.getDefaultMemoryAllocationLimit();

		//Determine min data set size (7 is the type code of short)
		int minTotalPerComponent = state.getJpegFrame().getVmax() * this.getState().getWidthInBlocks() * 64 *
									Operators.sizeof(7);
		// The smallest strip that still holds one full interleaved MCU row across all channels; no
		// strip can be smaller than this.
		int minTotalBytesToProcess = minTotalPerComponent * pixelDataFormat.getChannelsCount();

		// Starting at the minimum makes the catch block's equality test fail until the loop has
		// computed a larger size.
		long totalPerComponent = minTotalPerComponent;
		boolean processedSuccessfuly = false;
		// Retries the whole sizing and allocation with a smaller memory budget until every channel
		// buffer has been allocated.
		while (!processedSuccessfuly) {
			try {
				totalPerComponent = this.getState().getHeightInBlocks() * this.getState().getWidthInBlocks() * 64 *
									Operators.sizeof(7);
				long total = totalPerComponent * pixelDataFormat.getChannelsCount();
				// A factor above 1 means the full image does not fit the budget and must be split
				// into strips.
				long reduceMemoryFactor = CommonHelper.calculateReduceMemoryFactor(total, memoryAllocationLimit);

				// Example: heightInBlocks 8, factor 2, Vmax 2 gives 8/(2*2) = 2 interleaved rows,
				// so each strip holds 4 block rows and widthInBlocks*4*64 samples per channel. A
				// factor of 9 would give 0, which max raises to 1.
				if (reduceMemoryFactor > 1) {
					//reduce rows count
					optimalInterleavedHeightInBlocks = msMath.max(1,
						this.getState().getHeightInBlocks() / ((int) reduceMemoryFactor * state.getJpegFrame().getVmax()));
					optimalHeightInBlocks = state.getJpegFrame().getVmax() * optimalInterleavedHeightInBlocks;
					totalPerComponent = optimalHeightInBlocks * this.getState().getWidthInBlocks() * 64;
				} else {
					// Whole-image case: the strip height is Vmax times the block height, so the
					// buffer may hold more rows than the image has; row counts are clamped against
					// totalImcuRows and maxRows when processing.
					optimalInterleavedHeightInBlocks = this.getState().getHeightInBlocks();
					optimalHeightInBlocks = state.getJpegFrame().getVmax() * optimalInterleavedHeightInBlocks;
					totalPerComponent = optimalHeightInBlocks * this.getState().getWidthInBlocks() * 64;
				}

				// Each channel gets the same strip size because the frame's heightInBlocks and
				// widthInBlocks are shared by all components.
				for (int i = 0; i <= pixelDataFormat.getChannelsCount() - 1; i++) {
					getPixels()[i] = new short[(int) totalPerComponent];
				}
				processedSuccessfuly = true;

			} catch (OutOfMemoryError exception) {
				// Stops when the strip is already one interleaved row or still at the minimum
				// size, since a smaller budget could not shrink it further.
				if (optimalInterleavedHeightInBlocks == 1 || totalPerComponent == minTotalPerComponent) {
					//processing data set is min so throw
					throw new FrameworkException("Not enough memory to process jpeg file.", exception);
				}

				//repeat with smaller memory restrictions
				memoryAllocationLimit = msMath.max(memoryAllocationLimit >> 1, minTotalBytesToProcess);
			}

		}
	}

	/**
	 * Returns deep clones of each scan's gathered tables, skipping scans whose tables are still
	 * null. The list is shorter than the scan count when some scans have none, and initialize
	 * ignores such a list, falling back to the default tables.
	 */
	public final List<EntropyTable[]> getGatheredEntropyTables() {
		List<EntropyTable[]> gatheredEntropyTables = new List<EntropyTable[]>();
		for (int scanIdx = 0; scanIdx < this.getState().getScans().size(); scanIdx++) {
			//Retrieve huffman tables for baseline jpeg or progressive jpeg and first pass is not passed yet 
			EntropyTable[] tables = scanInfos.get_Item(scanIdx).GatheredEntropyTables;
			if (tables != null) {
				EntropyTable[] clonedTables = new EntropyTable[tables.length];
				for (int i = 0, tablesLength = tables.length; i < tablesLength; i++) {
					EntropyTable et = tables[i];
					// Cloning keeps later changes to the controller's tables from reaching the
					// returned list.
					clonedTables[i] = et.deepClone_Rename_Namesake();
				}

				gatheredEntropyTables.addItem(clonedTables);
			}
		}

		return gatheredEntropyTables;
	}

	/**
	 * Processes the strip now in getPixels() for every scan, in scan order. After the call that
	 * brings the first scan to its last block row, it appends the cached scan streams to the
	 * output in mode 1.
	 */
	public final void encode(JpegStream resultStream) {
		// Block rows in the image by pixel height. Example: height 50 gives ceil(50/8) = 7, while
		// heightInBlocks may be larger because it is rounded up to a whole MCU.
		int maxRows = JpegUtils.divRoundUp(state.getJpegFrame().getY() & 65535, 8);

		// currentScanIdx is shared state that perScanSetup, createMcu and gatherEntropyPass all
		// read, so it must point at the scan being processed.
		state.currentScanIdx = 0;
		while (state.currentScanIdx < state.getScans().size()) {
			// In mode 0 this call also runs the entropy-gathering pass and advances the scan's
			// counters. In mode 1 it installs optimized tables and writes the tables not yet
			// marked as sent.
			perScanSetup();

			// Only mode 1 encodes data here; in mode 0 the loop does nothing more than
			// perScanSetup.
			if (encodingMode == 1) {
				JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
				ForwardDCT dct = dcts.get_Item(state.currentScanIdx);
				JpegEntropyEncoder huffmanEncoder = huffmanEncoders.get_Item(state.currentScanIdx);
				// The scan header goes into the scan's own cached stream before any coded data, so
				// each cached stream holds a complete scan.
				if (!encodersInitialized) {
					dct.initialize();
					huffmanEncoder.initialize();
					JpegStream scanStream = scanStreams.get_Item(state.currentScanIdx);
					JpegScan.write(scanStream, this.getState().getJpegFrame(),
						this.getState().getScans().get_Item(state.currentScanIdx));
				}

				ScanInfo scanInfo = scanInfos.get_Item(state.currentScanIdx);
				// Interleaved rows left for this strip, clamped to totalImcuRows. Example: 4 MCU
				// rows in the image with 2 done and 8 per strip gives 4-2 = 2.
				int iRowsToProcess = (scanInfo.TotalInterleavedProcessedRows + optimalInterleavedHeightInBlocks >
									  totalImcuRows)
					? totalImcuRows - scanInfo.TotalInterleavedProcessedRows
					: optimalInterleavedHeightInBlocks;

				// Block rows left for this strip, clamped to maxRows. Example: one strip of 16
				// rows on a 7-row image gives 7.
				int rowsToProcess = (scanInfo.TotalProcessedRows + optimalHeightInBlocks > maxRows)
					? maxRows - scanInfo.TotalProcessedRows
					: optimalHeightInBlocks;

				// Interleaved scans advance in MCU rows, non-interleaved ones in block rows; the
				// check below moves some progressive single-component scans to MCU rows.
				boolean isInterleave = scan.Components.length > 1;
				if (!isInterleave && state.getJpegFrame().isProgressive()) {
					//if height in blocks component of scan greater than 1, it means we can't process this scan row by row
					JpegComponentInfo component = state.getJpegFrame().getComponentInfos()[scan.Components[0]];
					int h = this.getState().getWidthInBlocks() / component.WidthInBlocks;
					int v = this.getState().getHeightInBlocks() / component.getHeightInBlocks();
					if (v > 1) {
						isInterleave = true;
					}
				}

				// Row indexes are in MCU units: both interleaved counters and block-row counters
				// start at the scan's saved position, so the strip picks up where the previous
				// call stopped.
				int startRow = (isInterleave) ? scanInfo.TotalInterleavedProcessedRows : scanInfo.TotalProcessedRows;
				int endRow = (isInterleave) ? startRow + iRowsToProcess : startRow + rowsToProcess;

				// Visits each MCU of the strip left to right, top to bottom, so coded data follows
				// raster MCU order.
				for (int mcuRow = startRow; mcuRow < endRow; mcuRow++) {
					for (int mcuCol = 0; mcuCol < state.getJpegFrame().getMcusInRow(); mcuCol++) {
						short[][] mcu = createMcu(mcuCol, mcuRow);

						short[][] data = dct.forwardDct(mcu);

						huffmanEncoder.encodeMcu(data);
					}
				}

				// TotalProcessed advances by rowsToProcess block rows even on the MCU-row path,
				// since createMcu subtracts it as an offset into the pixel strip. Example: 7 rows
				// at widthInBlocks 14 adds 7*14*64 = 6272 samples.
				scanInfo.TotalProcessed += rowsToProcess * this.getState().getWidthInBlocks() * 64;
				scanInfo.TotalInterleavedProcessedRows += iRowsToProcess;
				scanInfo.TotalProcessedRows += rowsToProcess;

				// Flushes the encoder once, on the call that reaches the image's last block row.
				if (scanInfo.TotalProcessedRows == maxRows) {
					huffmanEncoder.finishPass();
				}
			}

			state.currentScanIdx++;
		}

		// Set after all scans have gone through, so later calls skip initialization and header
		// writing.
		encodersInitialized = true;

		// Completion is judged by scan 0 only, and finishEncoding then copies every scan stream.
		if (scanInfos.get_Item(0).TotalProcessedRows == maxRows) {
			finishEncoding();
		}
	}

	/**
	 This method accumulates blocks in order find optimal q tables in corresponding component
	*/
	public final OptimizedQTables optimizeQTables() {
		// The channel count comes from the pixel array length and is passed to the optimizer
		// settings, so every channel plane is analysed.
		int channelsCount = Array.boxing(getPixels(), 1, true).getLength(0);
		state.getJpegOptions().getRdOptSettings().setMaxChannel(channelsCount);

		// The host survives between calls so that statistics accumulate across strips until the
		// last one.
		if (rdOptimizerHost == null) {
			rdOptimizerHost = new RdOptimizerHost(state.getJpegOptions().getRdOptSettings());
		}

		//Calculate dct of each block and pass it to the optimizer
		DctHost dctCalculator = new DctHost();

		// Clamped against getState().getHeightInBlocks(), which includes padding rows, unlike
		// encode's maxRows. Example: 8 block rows with 6 done and 4 per strip gives 2.
		int rowsToProcess = (qTableTotalProcessedRows + optimalHeightInBlocks >
							 getState().getHeightInBlocks())
			? getState().getHeightInBlocks() - qTableTotalProcessedRows
			: optimalHeightInBlocks;

		int blocks = qTableTotalProcessedRows + rowsToProcess;
		int startBlock = qTableTotalProcessedRows;

		// Each 8x8 block of each channel in the strip is transformed and handed to the optimizer
		// with its channel index.
		for (int channelNo = 0; channelNo < state.getJpegOptions().getRdOptSettings().getMaxChannel(); channelNo++) {
			for (int blockY = startBlock; blockY < blocks; blockY++) {
				int y = blockY * 8;
				for (int blockX = 0; blockX < state.getWidthInBlocks(); blockX++) {
					int x = blockX * 8;
					short[] pixelsBlock = getPixelsBlock(channelNo, x, y);

					double[] dct = dctCalculator.caclulate(pixelsBlock);

					rdOptimizerHost.applyDCTBlock(channelNo, dct);
				}
			}
		}

		//correct offsets
		qTableTotalProcessed += rowsToProcess * getState().getWidthInBlocks() * 64;
		// Both counters must move together: qTableTotalProcessed rebases buffer offsets, and
		// qTableTotalProcessedRows tracks progress.
		qTableTotalProcessedRows += rowsToProcess;

		// Only the call that consumes the last block row returns tables, computed from the total
		// block and coefficient counts; earlier calls return null.
		if (qTableTotalProcessedRows == getState().getHeightInBlocks() && rdOptimizerHost != null) {
			int imageBlocksTotal = state.getWidthInBlocks() * state.getHeightInBlocks();
			return rdOptimizerHost.getQuantizationTables(imageBlocksTotal, imageBlocksTotal * 64);
		}

		return null;
	}

	/**
	 * Builds all encoding state from the options: quantization and entropy table maps, the frame
	 * with its components, the scan list, one cached writer and entropy encoder per scan, then the
	 * frame geometry, one DCT and one ScanInfo per scan.
	 */
	public final void initialize(JpegOptions compressionOptions, List<EntropyTable[]> entropyTables) {
		options = compressionOptions;
		// A fresh state discards tables, scans and frame from any earlier configuration.
		state = new JpegEncoderState();
		// Options that are already JpegOptionsExt are used directly; other options are wrapped in
		// a new JpegOptionsExt.
		state.setJpegOptions(Operators
			.as(options, JpegOptionsExt.class) != null
			? (com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptionsExt)
				  Operators.as(options, JpegOptionsExt.class)
			: new JpegOptionsExt(options));

		//If jfif exists then treat colorType Rgb (4) as YCbCr (1)
		int colorType = (compressionOptions.getColorType() == 4 &&
						 compressionOptions.getJfif() != null
			? 1
			: compressionOptions.getColorType());

		// frame markers: -64 baseline, -63 extended, -62 progressive
		switch (colorType) {
			// Each colour and compression branch must leave the scans and encoders lists at the
			// same length as state.getScans(), because encode and perScanSetup index them by scan.
			case 0: // grayscale
				switch (options.getCompressionType()) {
					case 0: { // baseline
						// true selects the baseline variant in QTable.prepareQuantizationTable;
						// the progressive branch passes false.
						initializeQuantTables(true);

						// 8-bit baseline uses the default Huffman tables with no gathering pass,
						// while 12-bit samples switch to the extended frame marker and gathered
						// tables.
						if ((compressionOptions.getBitsPerChannel() & 255) == 8) {
							state.setJpegFrame(new JpegFrame((byte) -64,
								createChannelDataGrayscale()));
							initBaselineHuffmanTables();

							optimizeEntropyTables = false;
						} else if ((compressionOptions.getBitsPerChannel() & 255) == 12) {
							state.setJpegFrame(new JpegFrame((byte) -63,
								createChannelDataGrayscale()));
							optimizeEntropyTables = true;
						} else {
							throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
						}

						state.getJpegFrame().setBitsPerSample(compressionOptions.getBitsPerChannel());

						// One interleaved-free scan of component 0, so baseline grayscale has a
						// single scan stream.
						state.setScans(initializeGrayscaleBaselineScan());

						// Writers must exist before the encoders, which are built with them.
						initializeRawDataWriters(state.getScans().size());

						for (int i = 0; i < state.getScans().size(); ++i) {
							JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);
							huffmanEncoders
								.addItem(new HuffmanEncoder(getState(), rawDataWriter));
						}
					}
					break;
					case 1: { // progressive
						// The progressive branches never check bits per channel and always gather
						// entropy tables.
						initializeQuantTables(false);

						state.setJpegFrame(new JpegFrame((byte) -62,
							createChannelDataGrayscale()));
						state.getJpegFrame().setBitsPerSample(compressionOptions.getBitsPerChannel());

						// Six single-component scans, so six writers, encoders, DCTs and ScanInfos
						// follow.
						state.setScans(initializeProgressiveGrayscaleScan());
						optimizeEntropyTables = true;

						initializeRawDataWriters(state.getScans().size());

						for (int i = 0; i < state.getScans().size(); ++i) {
							JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);
							huffmanEncoders
								.addItem(new ProgressiveHuffmanEncoder(state, rawDataWriter));
						}
					}
					break;
					default:
						throw new ArgumentOutOfRangeException("CompressionType");
				}
				break;
			// YCbCr follows the same rules as grayscale for tables and bit depth, but builds three
			// components and uses interleaved scans where listed.
			case 1: // YCbCr
				switch (options.getCompressionType()) {
					case 0: {
						initializeQuantTables(true);

						if ((compressionOptions.getBitsPerChannel() & 255) == 8) {
							state.setJpegFrame(new JpegFrame((byte) -64,
								createChannelDataYCbCr()));

							initBaselineHuffmanTables();
							optimizeEntropyTables = false;
						} else if ((compressionOptions.getBitsPerChannel() & 255) == 12) {
							state.setJpegFrame(new JpegFrame((byte) -63,
								createChannelDataYCbCr()));
							optimizeEntropyTables = true;
						} else {
							throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
						}

						state.getJpegFrame().setBitsPerSample(compressionOptions.getBitsPerChannel());

						state.setScans(initializeBaselineScan());


						initializeRawDataWriters(getState().getScans().size());

						for (int i = 0; i < getState().getScans().size(); ++i) {
							JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);
							huffmanEncoders
								.addItem(new HuffmanEncoder(getState(), rawDataWriter));
						}
					}
					break;
					case 1: {
						initializeQuantTables(false);

						state.setJpegFrame(new JpegFrame((byte) -62,
							createChannelDataYCbCr()));
						state.getJpegFrame().setBitsPerSample(compressionOptions.getBitsPerChannel());

						state.setScans(initializeProgressiveYCbCrScan());
						optimizeEntropyTables = true;
						initializeRawDataWriters(getState().getScans().size());

						for (int i = 0; i < getState().getScans().size(); ++i) {
							JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);
							huffmanEncoders
								.addItem(new ProgressiveHuffmanEncoder(getState(), rawDataWriter));
						}
					}
					break;
					default:
						throw new ArgumentOutOfRangeException("CompressionType");
				}
				break;
			case 2: // Cmyk
				// CMYK always gathers entropy tables, so no default Huffman tables are loaded;
				// this flag is set before the compression type is checked.
				initializeCmykQuantTables();
				optimizeEntropyTables = true;
				switch (options.getCompressionType()) {
					case 0: {
						if ((compressionOptions.getBitsPerChannel() & 255) == 8) {
							state.setJpegFrame(new JpegFrame((byte) -64,
								createChannelDataCmyk()));
						} else if ((compressionOptions.getBitsPerChannel() & 255) == 12) {
							state.setJpegFrame(new JpegFrame((byte) -63,
								createChannelDataCmyk()));
						} else {
							throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
						}

						state.getJpegFrame().setBitsPerSample(compressionOptions.getBitsPerChannel());
						state.setScans(initBaselineCmyk());

						initializeRawDataWriters(getState().getScans().size());

						for (int i = 0; i < getState().getScans().size(); ++i) {
							JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);
							huffmanEncoders
								.addItem(new HuffmanEncoder(getState(), rawDataWriter));
						}
					}
					break;
					case 1: {
						// Unlike the grayscale and YCbCr progressive paths, this one does not
						// rebuild quantization tables, so the CMYK tables loaded above are kept.
						state.setJpegFrame(new JpegFrame((byte) -62,
							createChannelDataCmyk()));
						state.getJpegFrame().setBitsPerSample(compressionOptions.getBitsPerChannel());

						state.setScans(initProgressiveCmyk());

						initializeRawDataWriters(getState().getScans().size());

						for (int i = 0; i < getState().getScans().size(); ++i) {
							JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);
							huffmanEncoders
								.addItem(new ProgressiveHuffmanEncoder(getState(), rawDataWriter));
						}
					}
					break;
					default:
						throw new ArgumentOutOfRangeException("CompressionType");
				}
				break;
			case 3: // Ycck
				// YCCK output needs both colour profiles; without either, encoding stops here
				// before any tables are built.
				if (options.getRgbColorProfile() == null || options.getCmykColorProfile() == null) {
					throw new ArgumentException("Icc profiles needed to perform saving in CMYK format.");
				}

				// YCCK uses its own quantization tables but the same component layout and scan
				// lists as CMYK.
				initializeYcckQuantTables();
				optimizeEntropyTables = true;
				switch (options.getCompressionType()) {
					case 0: {
						if ((compressionOptions.getBitsPerChannel() & 255) == 8) {
							state.setJpegFrame(new JpegFrame((byte) -64,
								createChannelDataCmyk()));
						} else if ((compressionOptions.getBitsPerChannel() & 255) == 12) {
							state.setJpegFrame(new JpegFrame((byte) -63,
								createChannelDataCmyk()));
						} else {
							throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
						}

						state.getJpegFrame().setBitsPerSample(compressionOptions.getBitsPerChannel());
						state.setScans(initBaselineCmyk());

						initializeRawDataWriters(getState().getScans().size());

						for (int i = 0; i < getState().getScans().size(); ++i) {
							JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);
							huffmanEncoders
								.addItem(new HuffmanEncoder(getState(), rawDataWriter));
						}
					}
					break;
					case 1: {
						state.setJpegFrame(new JpegFrame((byte) -62,
							createChannelDataCmyk()));
						state.getJpegFrame().setBitsPerSample(compressionOptions.getBitsPerChannel());

						state.setScans(initProgressiveCmyk());

						initializeRawDataWriters(getState().getScans().size());

						for (int i = 0; i < getState().getScans().size(); ++i) {
							JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);
							huffmanEncoders
								.addItem(new ProgressiveHuffmanEncoder(getState(), rawDataWriter));
						}
					}
					break;
					default:
						throw new ArgumentOutOfRangeException("CompressionType");
				}
				break;
			case 4: // Rgb
				// RGB loads one quantization table and always gathers entropy tables.
				initRgbQTables();
				optimizeEntropyTables = true;
				switch (options.getCompressionType()) {
					case 0: {
						if ((compressionOptions.getBitsPerChannel() & 255) == 8) {
							state.setJpegFrame(new JpegFrame((byte) -64,
								createChannelDataRgb()));
						} else if ((compressionOptions.getBitsPerChannel() & 255) == 12) {
							state.setJpegFrame(new JpegFrame((byte) -63,
								createChannelDataRgb()));
						} else {
							throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
						}

						state.getJpegFrame().setBitsPerSample(compressionOptions.getBitsPerChannel());
						state.setScans(initBaselineRgb());

						initializeRawDataWriters(getState().getScans().size());

						for (int i = 0; i < getState().getScans().size(); ++i) {
							JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);
							huffmanEncoders
								.addItem(new HuffmanEncoder(getState(), rawDataWriter));
						}
					}
					break;
					case 1: {
						state.setJpegFrame(new JpegFrame((byte) -62,
							createChannelDataRgb()));
						state.getJpegFrame().setBitsPerSample(compressionOptions.getBitsPerChannel());

						state.setScans(initProgressiveRgb());

						initializeRawDataWriters(getState().getScans().size());

						for (int i = 0; i < getState().getScans().size(); ++i) {
							JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);
							huffmanEncoders
								.addItem(new ProgressiveHuffmanEncoder(getState(), rawDataWriter));
						}
					}
					break;
					default:
						throw new ArgumentOutOfRangeException("CompressionType");
				}
				break;
			default:
				throw new ArgumentOutOfRangeException("ColorType");
		}

		// Frame size comes from the rectangle, truncated to 16 bits to match the unsigned 16-bit
		// frame fields.
		JpegFrame jpegFrame = state.getJpegFrame();
		jpegFrame
			.setX(getRectangle()
				.getWidth() & 65535);
		jpegFrame
			.setY(getRectangle()
				.getHeight() & 65535);

		// Hmax and Vmax become the largest sampling factors among the components; they set MCU
		// size and strip height.
		for (JpegComponentInfo componentInfo : jpegFrame.getComponentInfos()) {
			jpegFrame
				.setHmax(msMath
					.max(jpegFrame.getHmax(), componentInfo.getH() & 255));
			jpegFrame
				.setVmax(
					msMath.max(jpegFrame.getVmax(), componentInfo.getV() & 255));
		}

		// Component block sizes scale the frame by H/Hmax and V/Vmax, rounding up. Example: width
		// 100 with H 1 and Hmax 2 gives ceil(100/16) = 7 blocks; with H 2 it gives ceil(200/16) =
		// 13.
		for (JpegComponentInfo componentInfo : jpegFrame.getComponentInfos()) {
			componentInfo.WidthInBlocks = JpegUtils.divRoundUp(
				(jpegFrame.getX() & 65535) * (componentInfo.getH() & 255), jpegFrame.getHmax() * 8);
			componentInfo.setHeightInBlocks(JpegUtils.divRoundUp(
				(jpegFrame.getY() & 65535) * (componentInfo.getV() & 255), jpegFrame.getVmax() * 8));
		}

		// Example: height 50 with Vmax 2 gives ceil(50/16) = 4 interleaved rows.
		totalImcuRows = JpegUtils.divRoundUp(jpegFrame.getY() & 65535, jpegFrame.getVmax() * 8);

		// Frame dimensions rounded up to whole MCUs. Example: 100x50 with Hmax = Vmax = 2 gives
		// 112x64, so 14 by 8 blocks.
		int scaledHeight = JpegUtils.roundUp(jpegFrame.getY() & 65535, jpegFrame.getVmax() * 8);
		int scaledWidth = JpegUtils.roundUp(jpegFrame.getX() & 65535, jpegFrame.getHmax() * 8);
		state.setHeightInBlocks(scaledHeight / 8);
		state.setWidthInBlocks(scaledWidth / 8);


		// One DCT and ScanInfo per scan, matching the writers and encoders created above.
		for (int i = 0; i < state.getScans().size(); i++) {
			dcts.addItem(new ForwardDCT(getState()));

			EntropyTable[] gatheredEntropyTables = null;
			// Supplied tables are used only when there is one array per scan; otherwise every scan
			// starts without gathered tables.
			if (entropyTables != null && entropyTables.size() == state.getScans().size()) {
				gatheredEntropyTables = entropyTables.get_Item(i);
			}

			scanInfos.addItem(new ScanInfo(gatheredEntropyTables));
		}
	}

	/**
	 * Reports whether the chosen colour type, compression type and bit depth need an
	 * entropy-gathering pass, following the same choices initialize makes for
	 * optimizeEntropyTables.
	 */
	public static boolean needEntropyTablesOptimization(JpegOptions compressionOptions) {
		boolean needEntropyTablesOptimization = false;

		//If jfif exists then treat colorType Rgb (4) as YCbCr (1)
		int colorType = (compressionOptions.getColorType() == 4 &&
						 compressionOptions.getJfif() != null
			? 1
			: compressionOptions.getColorType());

		// Example: YCbCr baseline at 8 bits gives false; the same at 12 bits, or any progressive
		// grayscale or YCbCr, gives true.
		switch (colorType) {
			case 0: //omit Q,A tables optimization passes for baseline grayscale
			case 1: {
				switch (compressionOptions.getCompressionType()) {
					case 0: {
						if ((compressionOptions.getBitsPerChannel() & 255) == 8) {
							needEntropyTablesOptimization = false;
						} else if ((compressionOptions.getBitsPerChannel() & 255) == 12) {
							needEntropyTablesOptimization = true;
						} else {
							throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
						}
					}
					break;
					case 1: {
						needEntropyTablesOptimization = true;
					}
					break;
				}
			}
			break;
			case 2:
			case 3:
			// CMYK, YCCK and plain RGB always need gathered tables.
			case 4: {
				needEntropyTablesOptimization = true;
			}
			break;
		}

		return needEntropyTablesOptimization;
	}

	/**
	 Releases managed resources.
	*/
	@Override
	protected void releaseManagedResources() {
		// Walks scans by the state's scan count, so it must run before state is cleared below.
		for (int i = 0; i < getState().getScans().size(); ++i) {
			JpegStream jpegStream = scanStreams.get_Item(i);
			if (jpegStream != null && !jpegStream.getDisposed()) {
				jpegStream.dispose();
				jpegStream = null;
			}

			StreamContainer container = cacheStreams.get_Item(i);
			if (container != null && !container.getDisposed()) {
				container.dispose();
				container = null;
			}
		}

		// Drops each channel's strip buffer before the array reference itself is cleared.
		int channelsCount = Array.boxing(getPixels(), 1, true).getLength(0);
		for (int i = 0; i < channelsCount; ++i) {
			getPixels()[i] = null;
		}

		// Disposes the JpegOptionsExt held in the state, which is the caller's own options object
		// when that object was already a JpegOptionsExt.
		if (state.getJpegOptions() != null) {
			state.getJpegOptions().dispose();
			state.setJpegOptions(null);
		}

		// Clearing and nulling the lists means the controller cannot encode again after release.
		rawDataWriters.clear();
		scanStreams.clear();
		cacheStreams.clear();
		scanInfos.clear();
		huffmanEncoders.clear();

		rawDataWriters = null;
		cacheStreams = null;
		scanStreams = null;
		pixels = null;
		state = null;
		scanInfos = null;
		huffmanEncoders = null;
		downsamplerRegistry = null;

		super.releaseManagedResources();
	}

	/**
	 * Four components with identifiers 1 to 4; the middle two are given the same values as each
	 * other, different from the first and last.
	 */
	private static JpegComponentInfo[] createChannelDataCmyk() {
		JpegComponentInfo[] result = new JpegComponentInfo[4];
		result[0] = new JpegComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
		result[1] = new JpegComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
		result[2] = new JpegComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
		result[3] = new JpegComponentInfo((byte) 4, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
		return result;
	}

	/**
	 * Three components whose identifiers start at 0, each built with the same remaining values.
	 */
	private static JpegComponentInfo[] createChannelDataRgb() {
		JpegComponentInfo[] result = new JpegComponentInfo[3];
		result[0] = new JpegComponentInfo((byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
		result[1] = new JpegComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
		result[2] = new JpegComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
		return result;
	}

	/**
	 * Three components with identifiers 1 to 3; the first is built with different values from the
	 * other two, which share theirs.
	 */
	private static JpegComponentInfo[] createChannelDataYCbCr() {
		JpegComponentInfo[] result = new JpegComponentInfo[3];

		result[0] = new JpegComponentInfo((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0);
		result[1] = new JpegComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
		result[2] = new JpegComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
		return result;
	}

	/**
	 * A single component with identifier 1.
	 */
	private static JpegComponentInfo[] createChannelDataGrayscale() {
		JpegComponentInfo[] result = new JpegComponentInfo[1];

		result[0] = new JpegComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
		return result;
	}

	/**
	 * Builds the 8x8 sample blocks of one MCU of the current scan at MCU column col and row row,
	 * in scan component order. It copies a pixel box from each component's plane in the strip,
	 * downsamples it in place when the box is larger than one block, and then cuts the component's
	 * MCU blocks out of the box.
	 */
	private short[][] createMcu(int col, int row) {
		JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
		// Scan-wide maximum factors set by perScanSetup; for interleaved scans every component's
		// box uses them.
		int h = scan.getMaxH(), v = scan.getMaxV();

		int totalProcessed = scanInfos.get_Item(state.currentScanIdx).TotalProcessed;
		int cid;
		int blkn = 0;
		int k, dcPredsIndex, j, n;
		JpegComponentInfo componentInfo;
		// A single-component scan sizes its box from the frame-to-component block ratio instead of
		// the scan maxima.
		boolean isInterleave = scan.Components.length != 1;

		// Sized by perScanSetup's block count. Example: factors 2x2, 1x1 and 1x1 give 4 + 1 + 1 =
		// 6 blocks.
		short[][] retMcu = new short[state.getBlocksInMCU()][];

		int frameWidthInPixels = state.getWidthInBlocks() * 8;

		short[] buffer;
		int bufferOffset;

		for (k = 0; k < scan.Components.length; k++) {
			int pixIdx = 0;

			cid = scan.Components[k];
			componentInfo = state.getJpegFrame().getComponentInfos()[cid];

			// The downsampler is looked up by position in the scan, which matches the component
			// order the registry was built with.
			IInplaceDownsampler downsampler = downsamplerRegistry.getDownsampler(k);

			//Note: when we process box to calculate true mcu projection (in case when component h,v exceeds image h,v) this hight and
			// width are not equal to component mcu height, width. This is box height and width to allow calculate downsampling.
			if (!isInterleave) {
				// Example: frame 14x8 blocks and component 7x4 blocks give a 2x2 box, so 16x16
				// pixels are reduced to one block; a component of 13x7 blocks gives 1x1.
				h = this.getState().getWidthInBlocks() / componentInfo.WidthInBlocks;
				v = this.getState().getHeightInBlocks() / componentInfo.getHeightInBlocks();
			}

			// Box size in pixels for this component.
			int vSize = 8 * v;
			int hSize = 8 * h;

			int startRow = row * vSize;
			//calculate array offset
			int srcOffset = startRow * frameWidthInPixels + col * hSize - totalProcessed;

			// Copies vSize rows of hSize samples, stepping one frame row at a time. Example: row
			// 1, col 3, a 16-pixel box and frame width 112 start at 16*112 + 48 = 1840, less
			// TotalProcessed.
			for (buffer = new short[h * v * 64], bufferOffset = 0, j = 0; j < vSize; ++j) {
				System.arraycopy(pixels[cid], srcOffset, buffer, bufferOffset, hSize);
				bufferOffset += hSize;
				srcOffset += frameWidthInPixels;
			}

			// If the box frame counts only one block, 8*8, short[64], we need to note that in another case, box block may be > 8 and downsample it.
			if (h == 1 && v == 1) {
				// A one-block box is used as is, with no downsampling.
				retMcu[blkn++] = buffer;
			} else {
				// Downsampling works in place, so the reduced samples stay at bufferWidth row
				// stride at the top left of the buffer.
				int bufferWidth = h * 8;
				downsampler.downsample(buffer, bufferWidth);

				// Cuts MCUWidth x MCUHeight blocks from the top-left corner. Example: a 2x2
				// component in a 2x2 box yields four blocks; a 1x1 component in the same box
				// yields one.
				int mcuHeightInPixels = componentInfo.getMCUHeight() * 8;
				int mcuWidthInPixels = componentInfo.getMCUWidth() * 8;
				for (int y = 0; y < mcuHeightInPixels; y += 8) {
					for (int x = 0; x < mcuWidthInPixels; x += 8) {
						short[] mcu = new short[64];
						// Copies 8 rows of 8 samples at row stride bufferWidth into a fresh
						// 64-sample block.
						for (bufferOffset = bufferWidth * y + x, dcPredsIndex = 0, n = 0; n < 8; ++n) {
							System.arraycopy(buffer, bufferOffset, mcu, dcPredsIndex, 8);
							bufferOffset += bufferWidth;
							dcPredsIndex += 8;
						}

						retMcu[blkn++] = mcu;
					}
				}
			}
		}

		return retMcu;
	}

	/**
	 * Only mode 1 writes output; a mode-0 controller produces no stream data.
	 */
	private void finishEncoding() {
		if (encodingMode == 1) {
			JpegStream resultStream = this.getState().getRawDataWriter().getDataStream();

			for (int scanIdx = 0; scanIdx < state.getScans().size(); scanIdx++) {
				// Scan streams are appended in scan order, each holding its header and coded data,
				// as required by the scan sequence.
				Stream scanStream = this.scanStreams.get_Item(scanIdx).getStream();
				// Rewinds to the start because the cached stream was left at its end after
				// writing.
				scanStream.setPosition(0L);
				StreamContainerHelper.writeStreamByBlocks(scanStream, resultStream);
			}
		}
	}

	/**
	 This method runs full scan of pixels data in current row and sets optimized entropy tables to scanInfo in current scan
	*/
	private EntropyTable[] gatherEntropyPass() {
		// First scan compress Data and calculate tables

		// Encode scan
		ForwardDCT dct = dcts.get_Item(state.currentScanIdx);
		// Does the same strip walk as encode, but feeds each transformed MCU to the encoder's
		// statistics gathering instead of writing bits. It returns the built Huffman tables on the
		// call that reaches the last block row, and null before that.
		JpegEntropyEncoder huffmanEncoder = huffmanEncoders.get_Item(state.currentScanIdx);

		// Lazy setup, since in mode 0 encode never initializes the DCT or encoder itself.
		if (!dct.getInitialized()) {
			dct.initialize();
		}

		// Gathering must start once per scan, before the first MCU is collected.
		if (!huffmanEncoder.getStartedGatheringEntropy()) {
			huffmanEncoder.startGatherEntropy();
		}

		JpegScan scan = state.getCurrentScan();
		ScanInfo scanInfo = scanInfos.get_Item(state.currentScanIdx);

		// Row limits and counter updates mirror encode, so the two modes step through strips
		// identically.
		int maxRows = JpegUtils.divRoundUp(state.getJpegFrame().getY() & 65535, 8);

		//Calculated max available rows to process from current row processed (according to image size) and process all image data with fixed
		//rows count per pass.
		int iRowsToProcess = (scanInfo.TotalInterleavedProcessedRows + optimalInterleavedHeightInBlocks >
							  totalImcuRows)
			? totalImcuRows - scanInfo.TotalInterleavedProcessedRows
			: optimalInterleavedHeightInBlocks;

		int rowsToProcess = (scanInfo.TotalProcessedRows + optimalHeightInBlocks > maxRows)
			? maxRows - scanInfo.TotalProcessedRows
			: optimalHeightInBlocks;

		// A progressive single-component scan whose component has fewer block rows than the frame
		// is stepped in interleaved MCU rows, since each of its rows needs a Vmax-high box.
		boolean isInterleave = scan.Components.length > 1;
		if (!isInterleave && state.getJpegFrame().isProgressive()) {
			//if height in blocks component of scan greater than 1, it means we can't process this scan row by row
			JpegComponentInfo component = state.getJpegFrame().getComponentInfos()[scan.Components[0]];
			int h = this.getState().getWidthInBlocks() / component.WidthInBlocks;
			int v = this.getState().getHeightInBlocks() / component.getHeightInBlocks();
			if (v > 1) {
				isInterleave = true;
			}
		}

		int startRow = (isInterleave) ? scanInfo.TotalInterleavedProcessedRows : scanInfo.TotalProcessedRows;
		int endRow = (isInterleave) ? startRow + iRowsToProcess : startRow + rowsToProcess;

		for (int mcuRow = startRow; mcuRow < endRow; mcuRow++) {
			for (int mcuCol = 0; mcuCol < state.getJpegFrame().getMcusInRow(); mcuCol++) {
				short[][] mcu = createMcu(mcuCol, mcuRow);

				short[][] data = dct.forwardDct(mcu);

				huffmanEncoder.gatherEntropy(data);
			}
		}

		// Counters advance here rather than in encode, because mode 0 does its work inside
		// perScanSetup.
		scanInfo.TotalProcessed += rowsToProcess * this.getState().getWidthInBlocks() * 64;
		scanInfo.TotalInterleavedProcessedRows += iRowsToProcess;
		scanInfo.TotalProcessedRows += rowsToProcess;

		//init pass (First pass) for huffman encoder. Store entropy tables
		if (scanInfo.TotalProcessedRows == maxRows) {
			// Built only after the whole image has been seen, so the tables reflect statistics
			// from every strip.
			return huffmanEncoder.createHuffmanTables();
		}

		return null;
	}

	/**
	 * One interleaved scan covering all four components.
	 */
	private List<JpegScan> initBaselineCmyk() {
		List<JpegScan> result = new List<JpegScan>();

		JpegScan scan = new JpegScan();
		scan.Components = new int[] {0, 1, 2, 3};
		result.addItem(scan);
		return result;
	}

	/**
	 * One interleaved scan covering all three components.
	 */
	private List<JpegScan> initBaselineRgb() {
		List<JpegScan> result = new List<JpegScan>();

		JpegScan scan = new JpegScan();
		scan.Components = new int[] {0, 1, 2};
		result.addItem(scan);
		return result;
	}

	/**
	 * Six groups of four single-component scans, grouped by step. Each group uses the same
	 * parameter set as the matching step of the grayscale progressive list, so every component
	 * goes through the same six scans, 24 in all.
	 */
	private List<JpegScan> initProgressiveCmyk() {
		List<JpegScan> result = new List<JpegScan>();

		for (int i = 0; i < 4; i++) {
			JpegScan scan = new JpegScan((byte) 0, (byte) 0, 0, 1, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		for (int i = 0; i < 4; i++) {
			JpegScan scan = new JpegScan((byte) 1, (byte) 5, 0, 2, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		for (int i = 0; i < 4; i++) {
			JpegScan scan = new JpegScan((byte) 6, (byte) 63, 0, 2, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		for (int i = 0; i < 4; i++) {
			JpegScan scan = new JpegScan((byte) 1, (byte) 63, 2, 1, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		for (int i = 0; i < 4; i++) {
			JpegScan scan = new JpegScan((byte) 0, (byte) 0, 1, 0, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		for (int i = 0; i < 4; i++) {
			JpegScan scan = new JpegScan((byte) 1, (byte) 63, 1, 0, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		return result;
	}

	/**
	 * The RGB version of the CMYK list: six groups of three single-component scans, 18 in all,
	 * with the same per-step parameters.
	 */
	private List<JpegScan> initProgressiveRgb() {
		List<JpegScan> result = new List<JpegScan>();

		for (int i = 0; i < 3; i++) {
			JpegScan scan = new JpegScan((byte) 0, (byte) 0, 0, 1, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		for (int i = 0; i < 3; i++) {
			JpegScan scan = new JpegScan((byte) 1, (byte) 5, 0, 2, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		for (int i = 0; i < 3; i++) {
			JpegScan scan = new JpegScan((byte) 6, (byte) 63, 0, 2, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		for (int i = 0; i < 3; i++) {
			JpegScan scan = new JpegScan((byte) 1, (byte) 63, 2, 1, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		for (int i = 0; i < 3; i++) {
			JpegScan scan = new JpegScan((byte) 0, (byte) 0, 1, 0, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		for (int i = 0; i < 3; i++) {
			JpegScan scan = new JpegScan((byte) 1, (byte) 63, 1, 0, 1);
			scan.Components = new int[] {i};
			result.addItem(scan);
		}

		return result;
	}

	/**
	 * RGB has only quantization table 0, built from the luminance defaults with the baseline flag
	 * set even for progressive output; the entropy map starts empty for the tables gathered later.
	 */
	private void initRgbQTables() {
		getState().setQuantTables(new Dictionary<>());
		getState().setEntropyTables(new Dictionary<>());

		getState().getQuantTables().set_Item((byte) 0,
			QTable.prepareQuantizationTable((byte) 0,
				DefaultTables.LuminanceQuantizationTable, options.getScaledQuality(), true).Clone());
	}

	private void initBaselineHuffmanTables() {
		// keys: table class in the low nibble, table id in the high nibble
		getState().getEntropyTables().set_Item((byte) 0, new EntropyTable((byte) 0, (byte) 0, DefaultTables.DcLuminanceBits, DefaultTables.DcLuminanceValues));
		getState().getEntropyTables().set_Item((byte) 1, new EntropyTable((byte) 1, (byte) 0, DefaultTables.AcLuminanceBits, DefaultTables.AcLuminanceValues));
		getState().getEntropyTables().set_Item((byte) 16, new EntropyTable((byte) 0, (byte) 1, DefaultTables.DcChromianceBits, DefaultTables.DcChromianceValues));
		getState().getEntropyTables().set_Item((byte) 17, new EntropyTable((byte) 1, (byte) 1, DefaultTables.AcChromianceBits, DefaultTables.AcChromianceValues));
	}

	/**
	 * One interleaved scan of all three YCbCr components, used for baseline output.
	 */
	private List<JpegScan> initializeBaselineScan() {
		List<JpegScan> result = new List<JpegScan>();

		JpegScan scan = new JpegScan();
		scan.Components = new int[] {0, 1, 2};
		result.addItem(scan);
		return result;
	}

	/**
	 * Two CMYK quantization tables under keys 0 and 1, scaled by the options' quality; the entropy
	 * map starts empty because CMYK always gathers its tables.
	 */
	private void initializeCmykQuantTables() {
		getState().setQuantTables(new Dictionary<>());
		getState().setEntropyTables(new Dictionary<>());

		getState().getQuantTables().set_Item((byte) 0,
			QTable.prepareQuantizationTable((byte) 0,
				DefaultCmykTables.Q1Bytes, options.getScaledQuality(), true).Clone());

		getState().getQuantTables().set_Item((byte) 1,
			QTable.prepareQuantizationTable((byte) 1,
				DefaultCmykTables.Q2Bytes, options.getScaledQuality(), true).Clone());
	}

	/**
	 * Same layout as the CMYK tables but built from the YCCK defaults.
	 */
	private void initializeYcckQuantTables() {
		getState().setQuantTables(new Dictionary<>());
		getState().setEntropyTables(new Dictionary<>());

		getState().getQuantTables().set_Item((byte) 0,
			QTable.prepareQuantizationTable((byte) 0,
				DefaultYcckTables.Q1Bytes, options.getScaledQuality(), true).Clone());

		getState().getQuantTables().set_Item((byte) 1,
			QTable.prepareQuantizationTable((byte) 1,
				DefaultYcckTables.Q2Bytes, options.getScaledQuality(), true).Clone());
	}

	/**
	 * One scan of the single grayscale component.
	 */
	private List<JpegScan> initializeGrayscaleBaselineScan() {
		List<JpegScan> result = new List<JpegScan>();

		JpegScan scan = new JpegScan();
		scan.Components = new int[] {0};
		result.addItem(scan);
		return result;
	}

	private List<JpegScan> initializeProgressiveGrayscaleScan() {
		List<JpegScan> result = new List<JpegScan>();

		//Dc/Ac
		JpegScan scan = new JpegScan((byte) 0, (byte) 0, 0, 1, new int[] {0});
		result.addItem(scan);

		result.addItem(new JpegScan((byte) 1, (byte) 5, 0, 2, new int[] {0}));
		result.addItem(new JpegScan((byte) 6, (byte) 63, 0, 2, new int[] {0}));

		//additional refining step
		result.addItem(new JpegScan((byte) 1, (byte) 63, 2, 1, new int[] {0}));

		// The last two scans reuse the earlier parameter pairs with different third and fourth
		// values.
		result.addItem(new JpegScan((byte) 0, (byte) 0, 1, 0, new int[] {0}));
		result.addItem(new JpegScan((byte) 1, (byte) 63, 1, 0, new int[] {0}));
		return result;
	}

	/**
	Prepared base quantization tables
	*/
	private void initializeQuantTables(boolean baseline) {
		// Both maps are replaced, so any tables from an earlier setup are dropped before keys 0
		// and 1 are filled.
		getState().setQuantTables(new Dictionary<>());
		getState().setEntropyTables(new Dictionary<>());

		getState().getQuantTables().set_Item((byte) 0,
			QTable.prepareQuantizationTable((byte) 0,
				DefaultTables.LuminanceQuantizationTable, options.getScaledQuality(), baseline).Clone());
		getState().getQuantTables().set_Item((byte) 1,
			QTable.prepareQuantizationTable((byte) 1,
				DefaultTables.ChromianceQuantizationTable, options.getScaledQuality(), baseline).Clone());
	}

	/**
	 * Ten scans, matching the list capacity. The first and the seventh (the DC refining scan) are
	 * interleaved over all three components; the rest each cover one component.
	 */
	private List<JpegScan> initializeProgressiveYCbCrScan() {
		List<JpegScan> result = new List<JpegScan>(10);

		//Dc
		result.addItem(new JpegScan((byte) 0, (byte) 0, 0, 1, new int[] {0, 1, 2}));

		//Ac
		result.addItem(new JpegScan((byte) 1, (byte) 5, 0, 2, new int[] {0}));
		// Components 2 and 1 are given their scans in reverse order.
		result.addItem(new JpegScan((byte) 1, (byte) 63, 0, 1, new int[] {2}));
		result.addItem(new JpegScan((byte) 1, (byte) 63, 0, 1, new int[] {1}));

		result.addItem(new JpegScan((byte) 6, (byte) 63, 0, 2, new int[] {0}));

		//additional refining step
		result.addItem(new JpegScan((byte) 1, (byte) 63, 2, 1, new int[] {0}));

		//Dc refining
		result.addItem(new JpegScan((byte) 0, (byte) 0, 1, 0, new int[] {0, 1, 2}));

		//Ac refining (all channels in the end)
		result.addItem(new JpegScan((byte) 1, (byte) 63, 1, 0, new int[] {2}));
		result.addItem(new JpegScan((byte) 1, (byte) 63, 1, 0, new int[] {1}));
		result.addItem(new JpegScan((byte) 1, (byte) 63, 1, 0, new int[] {0}));

		return result;
	}

	/**
	The start of per scan procedure. Adjusts scan params,provides tables optimization
	*/
	private void perScanSetup() {
		// Sets the MCU geometry for the current scan, rebuilds the downsampler registry, and then
		// either runs the gathering pass (mode 0) or writes the scan's tables (mode 1). It runs on
		// every encode call, once per strip per scan.
		JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
		ScanInfo scanInfo = scanInfos.get_Item(state.currentScanIdx);

		//Optimize mcu params
		if (scan.Components.length == 1) //is noninterleaved
		{
			// A single-component MCU is one block, so MCUs per row and MCU rows equal the
			// component's own block counts.
			JpegComponentInfo cinfo = state.getJpegFrame().getComponentInfos()[scan.Components[0]];
			state.getJpegFrame().setMcusInRow(cinfo.WidthInBlocks);
			state.setMCURowsInScan(cinfo.getHeightInBlocks());

			state.getJpegFrame().getComponentInfos()[scan.Components[0]].setMCUWidth(1);
			state.getJpegFrame().getComponentInfos()[scan.Components[0]].setMCUHeight(1);
			state.getJpegFrame().getComponentInfos()[scan.Components[0]].setMCUBlocks(1);

			//clipped nominal and downsampled sizes
			state.getJpegFrame().getComponentInfos()[scan.Components[0]].setDownsampledWidth(cinfo.getV() & 255);
			state.getJpegFrame().getComponentInfos()[scan.Components[0]].setLastColWidth(1);
			state.getJpegFrame().getComponentInfos()[scan.Components[0]].setLastRowHeight(1);

			// The membership array maps each MCU block to a component; here it holds one entry.
			scan.setMCUMembership(new int[1]);

			scan.getMCUMembership()[0] = scan.Components[0];

			// Scan maxima of 1 tell createMcu to size the box from the block ratio instead.
			state.setBlocksInMCU(1);
			scan.setMaxH(1);
			scan.setMaxV(1);
		} else {
			// Example: width 100 with Hmax 2 gives ceil(100/16) = 7 MCUs per row.
			state.getJpegFrame()
				.setMcusInRow(JpegUtils.divRoundUp(state.getJpegFrame().getX() & 65535,
					state.getJpegFrame().getHmax() * 8));
			state.setMCURowsInScan(JpegUtils.divRoundUp(state.getJpegFrame().getY() & 65535,
				state.getJpegFrame().getVmax() * 8));
			state.setBlocksInMCU(0);
			scan.setMaxH(0);
			scan.setMaxV(0);

			// Each component adds H*V blocks to the MCU and is recorded in the membership array
			// once per block, in scan order.
			for (int i = 0; i < scan.Components.length; i++) {
				JpegComponentInfo comp = state.getJpegFrame().getComponentInfos()[scan.Components[i]];
				comp.setMCUWidth(comp.getH() & 255);
				comp.setMCUHeight(comp.getV() & 255);

				scan.setMaxH(msMath.max(scan.getMaxH(), comp.getH() & 255));
				scan.setMaxV(msMath.max(scan.getMaxV(), comp.getV() & 255));

				comp.setMCUBlocks(comp.getMCUHeight() * comp.getMCUWidth());
				comp.WidthInBlocks = JpegUtils.divRoundUp(
					(state.getJpegFrame().getX() & 65535) * (comp.getH() & 255),
					state.getJpegFrame().getHmax() * 8);
				comp.setHeightInBlocks(JpegUtils.divRoundUp(
					(state.getJpegFrame().getY() & 65535) * (comp.getV() & 255),
					state.getJpegFrame().getVmax() * 8));

				// Blocks in the last MCU column, using the full width when the division is exact.
				// Example: 13 blocks with MCU width 2 gives 1; 14 gives 2.
				int tmp = comp.WidthInBlocks % comp.getMCUWidth();
				if (tmp == 0) {
					tmp = comp.getMCUWidth();
				}

				comp.setLastColWidth(tmp);

				tmp = comp.getHeightInBlocks() % comp.getMCUHeight();
				if (tmp == 0) {
					tmp = comp.getMCUHeight();
				}

				comp.setLastRowHeight(tmp);

				// The count starts from 0 above and grows here, writing into the membership array
				// the scan already holds.
				int mcubulks = comp.getMCUBlocks();

				while (mcubulks-- > 0) {
					int tmp0 = state.getBlocksInMCU();
					state.setBlocksInMCU(tmp0 + 1);
					scan.getMCUMembership()[tmp0] = scan.Components[i];
				}
			}
		}

		// Rebuilt per scan because the registry depends on which components the scan holds.
		downsamplerRegistry = new InplaceDownsamplerRegistry(state.getCurrentScan().Components, state.getJpegFrame());

		// The result overwrites the scan's tables on every strip, so only the final call's return
		// value is kept.
		if (optimizeEntropyTables && encodingMode == 0) {
			scanInfo.GatheredEntropyTables = gatherEntropyPass();
		}

		//encoding pass: write tables for this scan
		if (encodingMode == 1) {
			//if optimization needed then replace with optimized entropy tables
			if (optimizeEntropyTables && scanInfo.GatheredEntropyTables != null) {
				// Gathered tables replace the defaults under each table's Ti key before any table
				// is written.
				for (EntropyTable table : scanInfo.GatheredEntropyTables) {
					state.getEntropyTables().set_Item(table.Ti, table);
				}
			}

			//write tables not yet sent for this scan
			for (EntropyTable table : state.getEntropyTables().getValues()) {
				// Tables are written into the current scan's own writer, so they travel with the
				// scan when the cached streams are joined.
				if (!table.getSent()) {
					JpegRawDataWriter rawDataWriter =
						rawDataWriters.get_Item(getState().currentScanIdx);
					EntropyTable.write(rawDataWriter.getDataStream(), new EntropyTable[] {table});
				}
			}
		}
	}

	/**
	Get pixels of 8*8 block from source picture
	*/
	private short[] getPixelsBlock(int channelNo, int startX, int startY) {
		// Reads one 8x8 block of a channel at image coordinates (startX, startY), using
		// qTableTotalProcessed to rebase into the current strip. Example: x 8, y 16, widthInBlocks
		// 14 and nothing consumed read from 16*112 + 8 = 1800.
		int x, y, i, j;
		short[] pixelsBlock = new short[64];

		for (y = startY, j = 0; j < 8; j++, y++) {
			for (x = startX, i = 0; x < startX + 8; i++, x++) {
				pixelsBlock[i + j * 8] = getPixels()[channelNo][y * state.getWidthInBlocks() * 8 + x
																									- qTableTotalProcessed];
			}
		}

		return pixelsBlock;
	}

	/**
	 * Appends one cached stream, JpegStream and writer per scan, keeping the three lists
	 * index-aligned with the scans.
	 */
	private void initializeRawDataWriters(int scansCount) {
		for (int i = 0; i < scansCount; i++) {
			StreamContainer container = Cache.allocate(0L);
			cacheStreams.addItem(container);
			JpegStream jpegStream = new JpegStream(container.getStream());
			scanStreams.addItem(jpegStream);
			JpegRawDataWriter dataWriter = new JpegRawDataWriter(jpegStream);
			rawDataWriters.addItem(dataWriter);
		}
	}

	/**
	 * Progress and table holder for one scan, carried between encode calls.
	 */
	static class ScanInfo {
		/**
		 * Samples per channel consumed by this scan so far, used as the strip base offset in
		 * createMcu.
		 */
		public int TotalProcessed;
		public int TotalProcessedRows;
		public int TotalInterleavedProcessedRows;
		public EntropyTable[] GatheredEntropyTables;


		public ScanInfo(EntropyTable[] gatheredEntropyTables) {
			GatheredEntropyTables = gatheredEntropyTables;
		}

		/**
		 * Returns the counters to the image start and drops gathered tables.
		 */
		public final void reset() {
			TotalProcessed = 0;
			TotalProcessedRows = 0;
			TotalInterleavedProcessedRows = 0;
			GatheredEntropyTables = null;
		}

	}
}
