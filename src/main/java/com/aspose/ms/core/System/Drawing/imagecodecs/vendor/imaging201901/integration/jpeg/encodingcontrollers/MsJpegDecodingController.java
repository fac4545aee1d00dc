/*
 * Decodes JPEG marker segments and entropy-coded scans for a band of block rows, writing
 * inverse-transformed samples into one byte plane per frame component and notifying registered
 * MsJpegPartialProcessor listeners as rows finish. unpackRowsRange is the entry point: it clears
 * per-call caches and block buffers, attaches the reader and runs decodeRowsRange. decodeRowsRange
 * walks the markers, records tables, reads the frame through initialize and each scan header
 * through perScanSetup, then calls consumeDataRange to decode that scan's data. Baseline scans
 * write IDCT output straight into imageData. The progressive paths instead keep coefficient
 * blocks, deduplicated through updateCache, so later scans can refine them, and they transform an
 * iMCU row once all of its blocks have arrived. State shared across calls includes the decoder
 * state, each component's DataPosition cursor, the block buffers and the consumeData flag.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.encodingcontrollers;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.BitArray;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.processors.MsJpegPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.DRISegment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegBufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.dct.Idct;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegDecodingControllerBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTableUtil;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.PackHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.JpegEntropyDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers.UpSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.MsShortArrayEqualityComparerHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.entropycoder.MsHuffmanDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.entropycoder.MsProgressiveHuffmanDecoder;
import com.aspose.ms.lang.Operators;

/**
 * decoderState and its accessors are not declared here, so they come from
 * JpegDecodingControllerBase, and every method below reads and mutates that shared state.
 */
public class MsJpegDecodingController extends JpegDecodingControllerBase
{

	/**
	 * One byte plane per frame component index, filled by the Idct calls. The decode paths index
	 * it directly with no null check, so it has to be assigned, with an entry for every frame
	 * component, before any scan is consumed.
	 */
	private byte[][] imageData;

	public final byte[][] getImageData()
	{
		return imageData;
	}

	public final void setImageData(byte[][] value)
	{
		imageData = value;
	}

	/**
	 * Shared 8-bit range-limit table built once when the class loads. getRangeLimitTable hands out
	 * this same instance, and the methods in this class clone it before use.
	 */
	private static JpegRangeLimitTable jpegRangeLimitTable = JpegRangeLimitTableUtil.initJpegRangeLimitTable().Clone();

	/**
	 * 12-bit counterpart, read only by the 12-bit decompress paths through
	 * getRangeLimitTable12Bit.
	 */
	private static JpegRangeLimitTable jpegRangeLimitTable12Bit = JpegRangeLimitTableUtil.initJpegRangeLimitTable12Bit().Clone();

	private JpegEntropyDecoder entropyDecoder;

	public final JpegEntropyDecoder getEntropyDecoder()
	{
		return entropyDecoder;
	}

	public final void setEntropyDecoder(JpegEntropyDecoder value)
	{
		entropyDecoder = value;
	}

	/**
	 * Blocks that PackHelper.packData managed to pack, keyed by their coefficient content, so
	 * identical blocks share one stored array. The map is cleared at the start of every
	 * unpackRowsRange call.
	 */
	private final Dictionary<MsShortArrayEqualityComparerHelper.ShortArrayKey, short[]> cacheBlocks = new Dictionary<MsShortArrayEqualityComparerHelper.ShortArrayKey, short[]>();

	/**
	 * Blocks whose packing failed, stored after packTail under the same kind of key. updateCache
	 * only adds a key that is in neither map, so a key sits in at most one of them, and that tells
	 * callers which unpack routine to use.
	 */
	private final Dictionary<MsShortArrayEqualityComparerHelper.ShortArrayKey, short[]> unpackedCacheBlocks = new Dictionary<MsShortArrayEqualityComparerHelper.ShortArrayKey, short[]>();

	/**
	 * Set once a scan header has been read and its entropy-coded data is pending. decodeRowsRange
	 * consumes that data on its next loop pass, and consumeDataRange throws if it runs while this
	 * is false.
	 */
	private boolean consumeData = false;

	private long initialDataPosition;

	public final long getInitialDataPosition()
	{
		return initialDataPosition;
	}

	public final void setInitialDataPosition(long value)
	{
		initialDataPosition = value;
	}

	/**
	 * Per frame component (10 slots), a grid of stored coefficient blocks indexed by block row
	 * minus the band's lower row, then by block column. Entries are arrays shared through the
	 * caches, so they must not be written to.
	 */
	private short[][][][] decompressedData;

	/**
	 * Parallel flags for decompressedData: true means the entry came from packData and is read
	 * with unpackData, false means it is read with unpackTail.
	 */
	private BitArray[][] decompressedPacked;

	/**
	 * Same layout for block rows outside the requested band, which progressive scans keep so that
	 * later scans can refine them. Rows above the band come first and rows below it follow.
	 */
	private short[][][][] unusedDecompressedData;

	private BitArray[][] unusedDecompressedPacked;

	/**
	 * Listener list. It is locked by add, remove and both notify methods, so registration cannot
	 * interleave with a notification in progress.
	 */
	private List<MsJpegPartialProcessor> processors = new List<MsJpegPartialProcessor>();

	/**
	 * Rebuilt on every initialize call from the current decoder state and shared by all four
	 * decompress methods.
	 */
	private Idct idct;

	/**
	 * Set in initialize from the frame width X and 8*Hmax through JpegUtils.roundUp, and passed to
	 * every Idct call together with the target plane.
	 */
	private int widthBufferSize;

	/**
	 * Becomes true only after initialize has validated the frame and computed the per-component
	 * geometry. While it is true, later frame markers are not parsed again and initialize skips
	 * that work.
	 */
	private boolean initialized = false;

	private int bufferHeight;

	public final int getBufferHeight()
	{
		return bufferHeight;
	}

	public final void setBufferHeight(int value)
	{
		bufferHeight = value;
	}

	public static JpegRangeLimitTable getRangeLimitTable()
	{
		return jpegRangeLimitTable;
	}

	public static JpegRangeLimitTable getRangeLimitTable12Bit()
	{
		return jpegRangeLimitTable12Bit;
	}

	/**
	 * Walks a stream on its own reader, without touching any decoder state, and gathers every
	 * entropy table found. It stops at the -39 marker or when no byte is left, and returns an
	 * empty array if no table segment appears.
	 */
	public static EntropyTable[] readEntropyTables(JpegStream jpegStream)
	{
		JpegRawDataReader reader = new JpegRawDataReader(jpegStream);

		List<EntropyTable> result = new List<EntropyTable>();
		while (reader.makeByteAvailable())
		{

			final int[] vBox2 = new int[] {0};
			reader.getTwoBytes(vBox2);
			int v2 = vBox2[0];
			// Only the low eight bits of the two-byte value are kept, so a value such as 0xFFC4
			// becomes the signed byte -60.
			byte marker = (byte)v2;

			// The segment is parsed by EntropyTable.read, which returns an array, so a single
			// segment can add several tables.
			if (marker == -60)
			{
				result.addRange(Array.toGenericList(EntropyTable.read(reader)));
			}
			else if (marker == -40)
			{
				// not used marker, just skipping
			}
			else if (marker == -39)
			{
				// end of processing
				break;
			}
			else
			{
				// Any other marker is treated as carrying a two-byte length that counts its own
				// two bytes, so dataLen - 2 bytes remain to skip. A length of 16, for example,
				// skips 14 bytes.
				int dataLen = 0;
				final int[] dataLenBox = new int[] {dataLen};
				reader.getTwoBytes(dataLenBox);
				dataLen = dataLenBox[0];
				reader.skipInputData(dataLen - 2);
			}
		}

		return result.toArray(new EntropyTable[0]);
	}

	/**
	 * Does the same walk as readEntropyTables, but collects QTable entries from -37 segments and
	 * skips everything else by its length.
	 */
	public static QTable[] readQuantTables(JpegStream jpegStream)
	{
		JpegRawDataReader reader = new JpegRawDataReader(jpegStream);

		List<QTable> result = new List<QTable>();

		while (reader.makeByteAvailable())
		{

			final int[] vBox3 = new int[] {0};
			reader.getTwoBytes(vBox3);
			int v3 = vBox3[0];
			byte marker = (byte)v3;

			if (marker == -37)
			{
				result.addRange(Array.toGenericList(QTable.read(reader)));
			}
			else if (marker == -40)
			{
				// not used marker, just skipping
			}
			else if (marker == -39)
			{
				// end of processing
				break;
			}
			else
			{
				int dataLen = 0;
				final int[] dataLenBox = new int[] {dataLen};
				reader.getTwoBytes(dataLenBox);
				dataLen = dataLenBox[0];
				reader.skipInputData(dataLen - 2);
			}
		}

		return result.toArray(new QTable[0]);
	}

	/**
	 * A processor already in the list is not added again, so it receives each event once.
	 */
	public final void addDecodedDataProcessor(MsJpegPartialProcessor processor)
	{
		synchronized (processors)
		{
			if (!processors.containsItem(processor))
			{
				processors.addItem(processor);
			}
		}
	}

	/**
	 * Removing a processor that is not registered does nothing.
	 */
	public final void removeDecodedDataProcessor(MsJpegPartialProcessor processor)
	{
		synchronized (processors)
		{
			if (processors.containsItem(processor))
			{
				processors.removeItem(processor);
			}
		}
	}

	/**
	 * Reads marker segments from the decoder state's reader until the -39 marker, installing
	 * tables, frame and restart settings, and decodes each scan's data when handleConsumeData is
	 * true. With false it returns right after a scan header has been read, leaving consumeData set
	 * so a later call can decode that scan. Of stream, only the exact runtime type is examined.
	 */
	public final void decodeRowsRange(JpegRawDataReader stream, Rectangle areaToProcess, int startRow, int endRow, int lastRow, boolean handleConsumeData)
	{
		// Only an exact JpegRawDataReader, not a subclass, clears a pending scan, so the walk
		// starts by reading a marker instead of consuming data.
		if (ObjectExtensions.getType(stream) == Operators.typeOf(JpegRawDataReader.class))
		{
			consumeData = false;
		}

		// Tables from the load options are installed first, indexed by Ti or Qi read as unsigned.
		// A table with the same index found later in the stream overwrites them.
		if (decoderState.getJpegLoadOptions() != null)
		{
			if (decoderState.getJpegLoadOptions().getEntropyTables() != null)
			{
				for (EntropyTable et : decoderState.getJpegLoadOptions().getEntropyTables())
				{
					decoderState.getEntropyTables().set_Item(et.Ti & 0xff, et);
				}
			}
			if (decoderState.getJpegLoadOptions().getQuantTables() != null)
			{
				for (QTable qt : decoderState.getJpegLoadOptions().getQuantTables())
				{
					decoderState.getQTables().set_Item(qt.Qi & 0xff, qt.Clone());
				}
			}
		}

		boolean reachedEoi = false;
		while (!reachedEoi)
		{
			// consumeData was set by a scan header on the previous pass, so that scan's data is
			// decoded here before the next marker is read.
			if (consumeData)
			{
				if (handleConsumeData)
				{
					// Reset position
					for (JpegComponentInfo componentInfo : decoderState.getJpegFrame().getComponentInfos())
					{
						// dataDecompress writes each component's rows starting at its DataPosition
						// and advances it by 8 per block row. Resetting to 0 makes every scan
						// write from the top of the planes again.
						componentInfo.setDataPosition(0);
					}
					// consume data
					consumeDataRange(startRow, endRow, lastRow, areaToProcess.Clone());

					consumeData = false;
				}
				else
				{
					// The caller did not ask for data, so the walk stops with the scan still
					// pending.
					return;
				}
			}

			byte marker = decoderState.getRawDataReader().consumeMarker();
			int dataLen = 0;

			switch (marker)
			{
				case -62:
					// -62 is 0xC2 as a signed byte, the same code handed to JpegFrame.read. The
					// frame is parsed and flagged progressive only the first time, but initialize
					// runs every time and rebuilds the entropy decoder, the buffer slots and the
					// Idct.
					if (!initialized)
					{
						decoderState.setJpegFrame(JpegFrame.read(decoderState.getRawDataReader(), (byte)0xc2));
						decoderState.setProgressive(true);
					}
					initialize(decoderState);
					break;

				case -64:
				// -64 and -63 are both parsed as a 0xC0 frame and flagged non-progressive.
				case -63:
					if (!initialized)
					{
						decoderState.setJpegFrame(JpegFrame.read(decoderState.getRawDataReader(), (byte)0xc0));
						decoderState.setProgressive(false);
					}
					initialize(decoderState);
					break;
				case -36:
				{
					// Skipped by its stated length, exactly as the default case does.
					final int[] innerDataLenBox = new int[] {dataLen};
					getDecoderState().getRawDataReader().getTwoBytes(innerDataLenBox);
					dataLen = innerDataLenBox[0];
					getDecoderState().getRawDataReader().skipInputData(dataLen - 2);
					break;
				}
				case -60:
					EntropyTable[] entropyTables = EntropyTable.read(decoderState.getRawDataReader());
					for (EntropyTable et : entropyTables)
					{
						decoderState.getEntropyTables().set_Item(et.Ti & 0xff, et);
					}
					break;

				case -40:
				// Nothing is read after these markers, so they are treated as carrying no segment
				// body.
				case 0x01:
				case -48:
				case -47:
				case -46:
				case -45:
				case -44:
				case -43:
				case -42:
				case -41:
					// not used marker, just skipping
					break;

				case -35:
					DRISegment dri = DRISegment.read(decoderState.getRawDataReader());
					// The restart count is masked to unsigned, so 0xFFFF stays 65535 instead of
					// becoming -1.
					decoderState.setRestartsNumber(dri.getNumberOfRestarts() & 0xFFFF);
					break;

				case -39:
					// end of processing
					reachedEoi = true;
					// Listeners learn that the band up to endRow is finished only when the -39
					// marker is reached.
					this.onRowsRangeDecoded(endRow);
					break;

				case -38:
					decoderState.setJpegScan(JpegScan.read(decoderState.getRawDataReader(), decoderState.getJpegFrame()));
					// Multiple scans are assumed when this scan lists fewer components than the
					// frame has, for example 1 of 3, or when the frame is progressive.
					getDecoderState().setMultipleScans(getDecoderState().getJpegScan().Components.length < getDecoderState().getJpegFrame().getComponentInfos().length || getDecoderState().isProgressive());
					// perScanSetup resolves scan component ids against the frame, so a frame
					// marker must already have been handled. The data itself is decoded on the
					// next loop pass.
					perScanSetup();
					consumeData = true;
					break;

				case -37:
				{
					QTable[] quantTables = QTable.read(decoderState.getRawDataReader());
					for (QTable qt : quantTables)
					{
						decoderState.getQTables().set_Item(qt.Qi & 0xff, qt.Clone());
					}
					break;
				}
				default:
				{
					final int[] innerDataLenBox2 = new int[] {dataLen};
					// The length read here counts its own two bytes, so dataLen - 2 bytes of
					// segment body are skipped.
					getDecoderState().getRawDataReader().getTwoBytes(innerDataLenBox2);
					dataLen = innerDataLenBox2[0];
					/* Read the length of the marker segment. */
					getDecoderState().getRawDataReader().skipInputData(dataLen - 2);
					break;
				}
			}
		}
	}

	/**
	 * Binds the decoder state and picks the progressive or baseline Huffman decoder from the
	 * frame, then replaces all four buffer-slot arrays and the Idct; these steps happen on every
	 * call. Validation and geometry run only while initialized is false. A component count outside
	 * 1..10 or a sampling factor outside 1..4 throws FrameworkException and leaves initialized
	 * false.
	 */
	public final void initialize(JpegDecoderState state)
	{
		this.setDecoderState(state);
		if (getDecoderState().getJpegFrame().isProgressive())
		{
			this.setEntropyDecoder(new MsProgressiveHuffmanDecoder(getDecoderState()));
		}
		else
		{
			this.setEntropyDecoder(new MsHuffmanDecoder(getDecoderState()));
		}

		// Ten slots, indexed by frame component position. The count check below keeps every frame
		// index inside them.
		decompressedData = new short[10][][][];
		decompressedPacked = new BitArray[10][];
		unusedDecompressedData = new short[10][][][];
		unusedDecompressedPacked = new BitArray[10][];
		this.idct = new Idct(this.getDecoderState());
		if (initialized)
		{
			return;
		}

		// Only the 8-bit table is stored in the state. The 12-bit paths fetch their own table on
		// each call.
		decoderState.setRangeLimitTable(MsJpegDecodingController.getRangeLimitTable().Clone());
		JpegComponentInfo[] frameComponents = getDecoderState().getJpegFrame().getComponentInfos();
		if (frameComponents.length == 0 || frameComponents.length > decompressedData.length)
		{
			throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg frame component count. Cannot load image."));
		}
		for (JpegComponentInfo componentInfo : frameComponents)
		{
			int h = componentInfo.getH() & 0xff;
			int v = componentInfo.getV() & 0xff;
			if (h < 1 || h > 4 || v < 1 || v > 4)
			{
				throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg frame sampling factors. Cannot load image."));
			}
		}
		// Hmax and Vmax are raised to the largest factor across components, starting from whatever
		// the frame already holds. Factors 2x2, 1x1, 1x1 therefore leave them at 2 and 2 if they
		// start no higher.
		for (JpegComponentInfo componentInfo : getDecoderState().getJpegFrame().getComponentInfos())
		{
			getDecoderState().getJpegFrame().setHmax(msMath.max((int)componentInfo.getH() & 0xff, getDecoderState().getJpegFrame().getHmax()));
			getDecoderState().getJpegFrame().setVmax(msMath.max((int)componentInfo.getV() & 0xff, getDecoderState().getJpegFrame().getVmax()));
		}
		widthBufferSize = JpegUtils.roundUp(getDecoderState().getJpegFrame().getX() & 0xffff, 8 * getDecoderState().getJpegFrame().getHmax());

		for (JpegComponentInfo componentInfo : decoderState.getJpegFrame().getComponentInfos())
		{
			// Each component's block counts scale the frame size by its share of Hmax or Vmax,
			// then divide by 8, using divRoundUp.
			componentInfo.WidthInBlocks = JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getX() & 0xffff) * (componentInfo.getH() & 0xff), getDecoderState().getJpegFrame().getHmax() * 8);
			componentInfo.setHeightInBlocks(JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getY() & 0xffff) * (componentInfo.getV() & 0xff), getDecoderState().getJpegFrame().getVmax() * 8));

			// LastColWidth is the number of block columns in the final MCU column: the remainder
			// of WidthInBlocks by H, or H when the division is exact. With H=2, 13 blocks give 1
			// and 12 give 2. LastRowHeight follows the same rule with HeightInBlocks and V, and
			// sets the block count of the last band row in the non-interleaved paths.
			int tmp = componentInfo.WidthInBlocks % (componentInfo.getH() & 0xff);
			if (tmp == 0)
			{
				tmp = componentInfo.getH() & 0xff;
			}

			componentInfo.setLastColWidth(tmp);

			tmp = componentInfo.getHeightInBlocks() % (componentInfo.getV() & 0xff);
			if (tmp == 0)
			{
				tmp = componentInfo.getV() & 0xff;
			}

			componentInfo.setLastRowHeight(tmp);

			// Component size in samples before upsampling: the frame size scaled by H/Hmax and
			// V/Vmax through divRoundUp.
			componentInfo.setDownsampledWidth(JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getX() & 0xffff) * (componentInfo.getH() & 0xff), decoderState.getJpegFrame().getHmax()));
			componentInfo.setDownsampledHeight(JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getY() & 0xffff) * (componentInfo.getV() & 0xff), decoderState.getJpegFrame().getVmax()));
		}

		// One UpSampler built from every component and the maximum factors supplies each
		// component's own upsampler.
		UpSampler upsampler = new UpSampler(getDecoderState().getJpegFrame().getComponentInfos(), getDecoderState().getJpegFrame().getHmax(), decoderState.getJpegFrame().getVmax());
		for (JpegComponentInfo componentInfo : getDecoderState().getJpegFrame().getComponentInfos())
		{
			componentInfo.setUpSampler(upsampler.getUpsampler(componentInfo));
		}
		initialized = true;
	}

	/**
	 * Lays out the MCU of the scan that was just read, then starts the entropy decoder on it. It
	 * must follow both the scan header and initialize.
	 */
	public final void perScanSetup()
	{
		// A one-component scan uses one block per MCU and one MCU per block column, so MCUs per
		// row equals that component's WidthInBlocks whatever its sampling factors.
		if (getDecoderState().getJpegScan().Components.length == 1)
		{
			int cId = getDecoderState().getJpegScan().Components[0];
			int ci = getComponentIndex(cId);
			JpegComponentInfo component = getDecoderState().getJpegFrame().getComponentInfos()[ci];
			component.setMCUWidth(1);
			component.setMCUHeight(1);
			component.setMCUBlocks(1);
			decoderState.setMcusPerRow(component.WidthInBlocks);
			getDecoderState().getJpegScan().setMCUMembership(new int[] {ci});
			getDecoderState().getJpegScan().setBlocksInMcu(1);
		}
		else
		{
			// Interleaved scans take H x V blocks from each listed component per MCU, and the
			// membership array records the frame index of each block in decode order. Factors 2x2,
			// 1x1, 1x1 give 6 blocks with membership 0,0,0,0,1,2.
			decoderState.setMcusPerRow(JpegUtils.divRoundUp(decoderState.getJpegFrame().getX() & 0xffff, decoderState.getJpegFrame().getHmax() * 8));
			decoderState.getJpegScan().setBlocksInMcu(0);

			for (int i = 0; i < getDecoderState().getJpegScan().Components.length; i++)
			{
				int cid = getDecoderState().getJpegScan().Components[i];
				int ci = getComponentIndex(cid);
				JpegComponentInfo componentInfo = getDecoderState().getJpegFrame().getComponentInfos()[ci];

				componentInfo.setMCUBlocks((componentInfo.getH() & 0xff) * (componentInfo.getV() & 0xff));
				componentInfo.setMCUWidth(componentInfo.getH() & 0xff);
				componentInfo.setMCUHeight(componentInfo.getV() & 0xff);

				int mcublks = componentInfo.getMCUBlocks();
				// Appends this component's H*V blocks to the membership array, advancing the
				// running block count as it goes.
				for (;mcublks-- > 0;)
				{
					int tmp0 = getDecoderState().getJpegScan().getBlocksInMcu();
					getDecoderState().getJpegScan().setBlocksInMcu(tmp0 + 1);
					getDecoderState().getJpegScan().getMCUMembership()[tmp0] = ci;
				}
			}
		}

		// The entropy decoder reads the layout just written, so it must be initialized last.
		this.getEntropyDecoder().initializeScan();
	}

	/**
	 * Sets the number of iMCU rows from the frame height and 8*Vmax, and how many MCU rows form
	 * one iMCU row: 1 for interleaved scans, or V for a one-component scan, where each MCU is a
	 * single block.
	 */
	public final void startPass()
	{
		getDecoderState().setTotaliMCURows(JpegUtils.divRoundUp(getDecoderState().getJpegFrame().getY() & 0xffff, getDecoderState().getJpegFrame().getVmax() * 8));

		if (decoderState.getJpegScan().Components.length > 1)
		{
			decoderState.setMCURowsPeriMCURow(1);
		}
		else
		{
			int ci = decoderState.getJpegScan().getMCUMembership()[0];
			JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
			decoderState.setMCURowsPeriMCURow(component.getV() & 0xff);
		}
	}

	/**
	 * Decodes one band while holding the reader's sync root, so calls through here on the same
	 * reader do not overlap. It drops the caches and block grids left by earlier calls, so they
	 * are allocated again for this band's size, then decodes with handleConsumeData true.
	 */
	public final void unpackRowsRange(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
	{
		synchronized (getDecoderState().getRawDataReader().getSyncRoot())
		{
			cacheBlocks.clear();
			unpackedCacheBlocks.clear();

			for (int ci = 0; ci < 10; ci++)
			{
				// Only the data grids are nulled. The packed-flag arrays are reallocated together
				// with them when a consume path finds a null grid.
				decompressedData[ci] = (short[][][])null;
				unusedDecompressedData[ci] = (short[][][])null;
			}

			getDecoderState().getRawDataReader().attachFile();
			decodeRowsRange(getDecoderState().getRawDataReader(), areaToProcess.Clone(), startRow, endRow, lastRow, true);
		}
	}

	/**
	 * Runs after an iMCU row has been inverse-transformed in the buffered paths. Each listener
	 * receives its own clone of the rectangle of image rows that row covers within the requested
	 * area.
	 */
	public final void onDataUnpacked(int processedRow, Rectangle processRectangle)
	{
		synchronized (processors)
		{
			for (int i = 0; i < processors.size(); i++)
			{
				processors.get_Item(i).dataUnpacked(this, processedRow, processRectangle.Clone());
			}
		}

	}

	/**
	 * Tells each listener, in registration order, that decoding up to endRow is finished.
	 */
	public final void onRowsRangeDecoded(int endRow)
	{
		synchronized (processors)
		{
			for (int i = 0; i < processors.size(); i++)
			{
				processors.get_Item(i).rowsRangeDecoded(this, endRow);
			}
		}
	}

	/**
	 * Maps a scan component id to its position in the frame's component array, comparing ids as
	 * unsigned. The first match wins, and an id with no match throws FrameworkException.
	 */
	private int getComponentIndex(int cId)
	{
		int ci = 0;
		boolean found = false;

		for (int i = 0; i < getDecoderState().getJpegFrame().getComponentInfos().length; i++)
		{
			if ((getDecoderState().getJpegFrame().getComponentInfos()[i].getId() & 0xff) == cId)
			{
				ci = i;
				found = true;
				break;
			}
		}

		if (!found)
		{
			throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg scan component id definition. Cannot load image."));
		}

		return ci;
	}

	/**
	 * Returns the shared stored form of a block and reports through packed[0] which unpack routine
	 * it needs. An unseen block is packed with packData if possible; otherwise packTail's result
	 * is stored unpacked. Identical blocks reuse the first stored array, so callers must treat the
	 * result as read-only.
	 */
	private short[] updateCache(short[] dataBlock, final boolean[] packed) // OUT
	{
		// The key is computed from the block's contents, so two blocks with equal coefficients map
		// to the same entry.
		MsShortArrayEqualityComparerHelper.ShortArrayKey hash = MsShortArrayEqualityComparerHelper.getHashCode(dataBlock);

		if (!cacheBlocks.containsKey(hash) && !unpackedCacheBlocks.containsKey(hash))
		{
			short[] data = null;
			final short[][] dataBox = new short[][] {data};
			// packData fills dataBox[0] and returns false when it cannot pack the block.
			boolean packFailed = !PackHelper.packData(dataBlock, dataBox);
			data = dataBox[0];
			if (packFailed)
			{
				data = dataBlock;
				final short[] noTailData = PackHelper.packTail(data);
				unpackedCacheBlocks.addItem(hash, noTailData);
				packed[0] = false;

				return noTailData;
			}

			cacheBlocks.addItem(hash, data);
			packed[0] = true;

			return data;
		}
		else if (cacheBlocks.containsKey(hash))
		{
			final short[] elem = cacheBlocks.get_Item(hash);
			packed[0] = true;
			return elem;
		}
		else
		{
			final short[] elem = unpackedCacheBlocks.get_Item(hash);
			packed[0] = false;
			return elem;
		}
	}

	/**
	 * Routes the pending scan to one of four paths by whether it lists one component and whether
	 * the frame is progressive: one-component baseline and interleaved baseline write straight to
	 * imageData, while the two progressive paths keep coefficient blocks.
	 */
	private void consumeDataRange(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
	{
		if (!consumeData)
		{
			throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Cannot consume data. No data to consume."));
		}

		// startPass must run first so that totaliMCURows and MCURowsPeriMCURow match this scan
		// before any loop reads them.
		startPass();

		if (decoderState.getJpegScan().Components.length == 1)
		{
			if (getDecoderState().getJpegFrame().isProgressive())
			{
				consumeDataRangeNonInterleavedProgressive(startRow, endRow, lastRow, areaToProcess.Clone());
			}
			else
			{
				consumeDataRangeNonInterleavedFast(startRow, endRow, lastRow, areaToProcess.Clone());
			}
		}
		else if (getDecoderState().getJpegFrame().isProgressive())
		{
			consumeDataRangeInterleavedProgressive(startRow, endRow, lastRow, areaToProcess.Clone());
		}
		else
		{
			consumeDataRangeInterleavedFast(startRow, endRow, lastRow, areaToProcess.Clone());
		}
	}

	/**
	 * Buffered decode of an interleaved scan: blocks inside the band are stored through
	 * updateCache, and each iMCU row is inverse-transformed as soon as all of its blocks across
	 * the scan's components have arrived. Decoding stops early if decodeMcu returns -1.
	 */
	private void consumeDataRangeInterleaved(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
	{
		int arraysLength = getDecoderState().getJpegScan().Components.length;
		int[] cis = new int[arraysLength];
		int[] lowerRows = new int[arraysLength];
		int[] upperRows = new int[arraysLength];
		int rowsCount = endRow - startRow + 1;

		long totalBlocksToProcess = 0;
		long[] totalProcessedBlocks = new long[rowsCount];

		for (int i = 0; i < arraysLength; i++)
		{
			int ci = getComponentIndex(getDecoderState().getJpegScan().Components[i]);
			cis[i] = ci;
			JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
			short[][][] decompressedData = this.decompressedData[ci];
			BitArray[] decompressedPacked = this.decompressedPacked[ci];

			if (decompressedData == null)
			{
				final short[][][][] decompressedDataBox = new short[][][][] {decompressedData};
				final BitArray[][] decompressedPackedBox = new BitArray[][] {decompressedPacked};
				// Each grid holds V*rowsCount block rows by H*mcusPerRow block columns. It is
				// allocated only when the slot is null, so blocks kept by an earlier scan in the
				// same call survive.
				JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * rowsCount, (component.getH() & 0xff) * decoderState.getMcusPerRow(), decompressedDataBox, decompressedPackedBox);
				decompressedData = decompressedDataBox[0];
				decompressedPacked = decompressedPackedBox[0];

				this.decompressedData[ci] = decompressedData;
				this.decompressedPacked[ci] = decompressedPacked;
			}

			// Sums V*H*mcusPerRow over the scan's components, giving the number of blocks in one
			// iMCU row across all of them, which is the count that marks a row as complete.
			totalBlocksToProcess += (long)((component.getV() & 0xff) * (component.getH() & 0xff) * decoderState.getMcusPerRow());

			int blockRows = component.getV() & 0xff;

			// Band bounds in this component's block rows: with V=2, startRow 3 and endRow 5 cover
			// block rows 6 through 11.
			lowerRows[i] = startRow * (component.getV() & 0xff);
			upperRows[i] = endRow * (component.getV() & 0xff) + blockRows - 1;
		}

		// One 64-coefficient array per block in the MCU, in membership order.
		short[][] mcu = new short[decoderState.getJpegScan().getBlocksInMcu()][];
		for (int ci = 0; ci < mcu.length; ci++)
		{
			mcu[ci] = new short[64];
		}

		int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;
		int lastProcessedCount = -1;

		for (int imcuRow = 0; imcuRow < decoderState.getTotaliMCURows(); imcuRow++)
		{
			for (int mcuCol = 0; mcuCol < decoderState.getMcusPerRow(); mcuCol++)
			{
				// Gives every block that the previous decodeMcu call filled a fresh zero-filled
				// array, so coefficients from the last MCU do not carry into the next.
				if (lastProcessedCount > 0)
				{
					for (int i = 0; i < lastProcessedCount; i++)
					{
						mcu[i] = new short[64];
					}
				}

				lastProcessedCount = entropyDecoder.decodeMcu(mcu);
				// -1 from decodeMcu ends consumption of this scan at once, and rows not yet
				// complete are not transformed.
				if (lastProcessedCount == -1)
				{
					return;
				}

				int blkn = 0;
				for (int cI = 0; cI < cis.length; cI++)
				{
					int cisCi = cis[cI];

					JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[cisCi];
					short[][][] decompressedData = this.decompressedData[cisCi];
					BitArray[] decompressedPacked = this.decompressedPacked[cisCi];
					int lowerRow = lowerRows[cI];
					int upperRow = upperRows[cI];
					int mcuHeight = component.getMCUHeight();
					int mcuWidth = component.getMCUWidth();

					// Block row of this MCU's first block for the component: with MCU height 2 and
					// one MCU row per iMCU row, iMCU row 3 starts at block row 6.
					int calculatedRowIndex = imcuRow * decoderState.getMCURowsPeriMCURow() * component.getMCUHeight();
					int calculatedColumnIndex = mcuCol * component.getMCUWidth();

					int calculatedRow = calculatedRowIndex;
					for (int i = 0; i < mcuHeight; i++)
					{
						int calculatedColumn = calculatedColumnIndex;
						for (int j = 0; j < mcuWidth; j++)
						{
							// update data unpacked
							if (calculatedRow >= lowerRow && calculatedRow <= upperRow)
							{
								short[] dataBlock = mcu[blkn++];
								boolean isPacked = false;

								// todo: find the way which works much faster
								boolean[] isPackedBox = new boolean[] {isPacked};
								short[] packedDataBlockData = updateCache(dataBlock, isPackedBox);
								isPacked = isPackedBox[0];

								decompressedData[calculatedRow - lowerRow][calculatedColumn] = packedDataBlockData;
								decompressedPacked[calculatedRow - lowerRow].set_Item(calculatedColumn, isPacked);

								// total blocks to process was gathered just for this.
								int rowIndex = (calculatedRow - lowerRow) / (component.getV() & 0xff);
								totalProcessedBlocks[rowIndex]++;

								if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess)
								{
									// also all channels decoded
									// process with no limits, parse whole block line
									int processedRow = calculatedRow / (component.getV() & 0xff);
									// Rows of the image covered by this iMCU row, clipped to the
									// area. With Vmax 2 (16 rows), area Y 20 and height 30, and
									// lastRow 3, row 1 gives y 20 and height 12, row 2 gives y 32
									// and height 16, and row 3 gives y 48 and height 2.
									int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
									int startingRow = areaToProcess.getY() / rowBlockHeight;
									int yPos = processedRow == startingRow ? areaToProcess.getY() : processedRow * rowBlockHeight;
									int height = rowBlockHeight;
									if (processedRow == lastRow)
									{
										if (processedRow == startingRow)
										{
											height = areaToProcess.getBottom() - areaToProcess.getY();
										}
										else
										{
											height = areaToProcess.getBottom() - processedRow * rowBlockHeight;
										}
									}
									else
									{
										if (processedRow == startingRow)
										{
											height = ((processedRow + 1) * rowBlockHeight) - areaToProcess.getY();
										}
									}

									Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);

									// The sample depth is checked only when a row completes, so an
									// unsupported depth throws at the first complete row.
									if (bitsPerSample == 8)
									{
										this.dataDecompress(lowerRows, processedRow, processedRectangle.Clone());
									}
									else if (bitsPerSample == 12)
									{
										this.dataDecompress12Bit(lowerRows, processedRow, processedRectangle.Clone());
									}
									else
									{
										throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
									}
								}

								calculatedColumn++;
							}
							else
							{
								blkn++;
							}
						}

						calculatedRow++;
					}
				}
			}
		}
	}

	/**
	 * Interleaved baseline decode with no buffering: every in-band block is inverse-transformed
	 * straight into imageData at its band-relative position. No onDataUnpacked call is made here,
	 * so listeners hear only rowsRangeDecoded at the end marker.
	 */
	private void consumeDataRangeInterleavedFast(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
	{
		JpegComponentInfo[] frameComponents = decoderState.getJpegFrame().getComponentInfos();
		int[] scanComponents = decoderState.getJpegScan().Components;
		int numberOfComponentsInScan = scanComponents.length;

		int[] cis = new int[numberOfComponentsInScan];
		int[] lowerRows = new int[numberOfComponentsInScan];
		int[] upperRows = new int[numberOfComponentsInScan];
		int rowsCount = endRow - startRow + 1;

		int mcuRowsPeriMCURow = decoderState.getMCURowsPeriMCURow();
		int totaliMCURows = decoderState.getTotaliMCURows();
		int mcusPerRow = decoderState.getMcusPerRow();

		for (int sci = 0; sci < numberOfComponentsInScan; sci++)
		{
			int cid = scanComponents[sci];
			int fci = getComponentIndex(cid);
			cis[sci] = fci;

			JpegComponentInfo component = frameComponents[fci];

			lowerRows[sci] = startRow * (component.getV() & 0xff);
			// Same bound as endRow*V + V - 1: with V=2 and endRow 5 it is 11.
			upperRows[sci] = ((endRow + 1) * (component.getV() & 0xff)) - 1;
		}

		short[][] mcu = new short[decoderState.getJpegScan().getBlocksInMcu()][];
		for (int i = 0; i < mcu.length; i++)
		{
			mcu[i] = new short[64];
		}

		int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;
		int lastProcessedCount = -1;

		for (int imcuRow = 0; imcuRow < totaliMCURows; imcuRow++)
		{
			for (int mcuCol = 0; mcuCol < mcusPerRow; mcuCol++)
			{
				if (lastProcessedCount > 0)
				{
					for (int i = 0; i < lastProcessedCount; i++)
					{
						mcu[i] = new short[64];
					}
				}

				lastProcessedCount = this.entropyDecoder.decodeMcu(mcu);
				if (lastProcessedCount == -1)
				{
					return;
				}

				int blkn = 0;
				for (int sci = 0; sci < numberOfComponentsInScan; sci++)
				{
					int fci = cis[sci];
					JpegComponentInfo component = frameComponents[fci];
					// The target plane is chosen by frame component index, matching the membership
					// order of the MCU blocks.
					byte[] componentData = this.imageData[fci];
					int lowerRow = lowerRows[sci];
					int upperRow = upperRows[sci];
					int mcuHeight = component.getMCUHeight();
					int mcuWidth = component.getMCUWidth();

					int calculatedRowIndex = imcuRow * mcuRowsPeriMCURow * mcuHeight;
					int calculatedColumnIndex = mcuCol * mcuWidth;

					int calculatedRow = calculatedRowIndex;
					for (int i = 0; i < mcuHeight; i++)
					{
						int calculatedColumn = calculatedColumnIndex;
						for (int j = 0; j < mcuWidth; j++)
						{
							// update data unpacked directly to output data
							if (calculatedRow >= lowerRow && calculatedRow <= upperRow)
							{
								short[] dataBlock = mcu[blkn++];

								if (bitsPerSample == 8)
								{
									// The Idct writes the block at sample row (calculatedRow -
									// lowerRow)*8 and column calculatedColumn*8 of the component's
									// plane.
									this.dataDecompressFast(dataBlock, calculatedRow, calculatedColumn, lowerRow, component, componentData);
								}
								else if (bitsPerSample == 12)
								{
									this.dataDecompress12BitFast(dataBlock, calculatedRow, calculatedColumn, lowerRow, component, componentData);
								}
								else
								{
									throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
								}

								calculatedColumn++;
							}
							else
							{
								blkn++;
							}
						}

						calculatedRow++;
					}
				}
			}
		}
	}

	/**
	 * Progressive interleaved decode. For each MCU it loads the coefficients stored so far for
	 * every block, lets decodeMcu refine them, then stores the result back: in-band blocks go to
	 * decompressedData and complete rows are transformed, while out-of-band blocks go to
	 * unusedDecompressedData for later scans.
	 */
	private void consumeDataRangeInterleavedProgressive(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
	{
		int arraysLength = getDecoderState().getJpegScan().Components.length;
		int[] cis = new int[arraysLength];
		int[] lowerRows = new int[arraysLength];
		int[] upperRows = new int[arraysLength];

		int[] lowerRowsLeft = new int[arraysLength];
		int[] upperRowsLeft = new int[arraysLength];

		int[] lowerRowsRight = new int[arraysLength];
		int[] upperRowsRight = new int[arraysLength];

		int rowsCount = endRow - startRow + 1;
		long totalBlocksToProcess = 0;
		long[] totalProcessedBlocks = new long[rowsCount];

		for (int i = 0; i < arraysLength; i++)
		{
			int ci = getComponentIndex(getDecoderState().getJpegScan().Components[i]);
			cis[i] = ci;
			JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
			short[][][] decompressedData = this.decompressedData[ci];
			BitArray[] decompressedPacked = this.decompressedPacked[ci];

			if (decompressedData == null)
			{
				final short[][][][] decompressedDataBox = new short[][][][] {decompressedData};
				final BitArray[][] decompressedPackedBox = new BitArray[][] {decompressedPacked};
				JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * rowsCount, (component.getH() & 0xff) * decoderState.getMcusPerRow(), decompressedDataBox, decompressedPackedBox);
				decompressedData = decompressedDataBox[0];
				decompressedPacked = decompressedPackedBox[0];

				this.decompressedData[ci] = decompressedData;
				this.decompressedPacked[ci] = decompressedPacked;
			}

			short[][][] unusedDecompressedData = this.unusedDecompressedData[ci];
			BitArray[] unusedDecompressedPacked = this.unusedDecompressedPacked[ci];
			if (unusedDecompressedData == null)
			{
				final short[][][][] unusedDecompressedDataBox = new short[][][][] {unusedDecompressedData};
				final BitArray[][] unusedDecompressedPackedBox = new BitArray[][] {unusedDecompressedPacked};
				// The out-of-band grid has room for every iMCU row outside the band:
				// V*(totaliMCURows - rowsCount) block rows.
				JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * (decoderState.getTotaliMCURows() - rowsCount), (component.getH() & 0xff) * decoderState.getMcusPerRow(), unusedDecompressedDataBox, unusedDecompressedPackedBox);
				unusedDecompressedData = unusedDecompressedDataBox[0];
				unusedDecompressedPacked = unusedDecompressedPackedBox[0];

				this.unusedDecompressedData[ci] = unusedDecompressedData;
				this.unusedDecompressedPacked[ci] = unusedDecompressedPacked;
			}

			totalBlocksToProcess += (long)((component.getV() & 0xff) * (component.getH() & 0xff) * decoderState.getMcusPerRow());

			int blockRows = component.getV() & 0xff;

			lowerRows[i] = startRow * (component.getV() & 0xff);
			upperRows[i] = endRow * (component.getV() & 0xff) + blockRows - 1;

			// Left rows are 0 through lowerRow-1, and right rows run from upperRow+1 to the
			// component's last block row at lastRow. With V=1, startRow 2, endRow 3 and lastRow 5,
			// rows 0 and 1 go to slots 0 and 1, and rows 4 and 5 go to slots 2 and 3.
			upperRowsLeft[i] = lowerRows[i] > 0 ? lowerRows[i] - 1 : lowerRows[i];
			lowerRowsRight[i] = (upperRows[i] < lastRow * (component.getV() & 0xff) + blockRows - 1) ? upperRows[i] + 1 : upperRows[i];
			upperRowsRight[i] = lastRow * (component.getV() & 0xff) + blockRows - 1;
		}

		short[][] mcu = new short[decoderState.getJpegScan().getBlocksInMcu()][];
		for (int i = 0; i < mcu.length; i++)
		{
			mcu[i] = new short[64];
		}

		int blkn = 0;
		int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;
		int lastProcessedCount = -1;
		for (int imcuRow = 0; imcuRow < decoderState.getTotaliMCURows(); imcuRow++)
		{
			for (int mcuCol = 0; mcuCol < decoderState.getMcusPerRow(); mcuCol++)
			{
				if (lastProcessedCount > 0)
				{
					for (int i = 0; i < lastProcessedCount; i++)
					{
						mcu[i] = new short[64];
					}
				}

				// need to decode previously unpacked data for partial blocks
				// we take previously unpacked data for all iterations
				blkn = 0;
				// The first pass loads each block's earlier coefficients into the MCU arrays so a
				// refinement scan builds on them; a block never stored stays all zero.
				for (int ci = 0; ci < cis.length; ci++)
				{
					int cisCi = cis[ci];
					JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[cisCi];
					short[][][] decompressedData = this.decompressedData[cisCi];
					BitArray[] decompressedPacked = this.decompressedPacked[cisCi];
					short[][][] unusedDecompressedData = this.unusedDecompressedData[cisCi];
					BitArray[] unusedDecompressedPacked = this.unusedDecompressedPacked[cisCi];
					int mcuHeight = component.getMCUHeight();
					int mcuWidth = component.getMCUWidth();
					int lowerRow = lowerRows[ci];
					int upperRow = upperRows[ci];

					int calculatedRowIndex = imcuRow * decoderState.getMCURowsPeriMCURow() * mcuHeight;
					int calculatedColumnIndex = mcuCol * mcuWidth;

					int calculatedRow = calculatedRowIndex;
					for (int i = 0; i < mcuHeight; i++)
					{
						int calculatedColumn = calculatedColumnIndex;
						for (int j = 0; j < mcuWidth; j++)
						{
							// update data unpacked
							short[] buffer = mcu[blkn++];
							if (calculatedRow >= lowerRow && calculatedRow <= upperRow)
							{
								short[] data = decompressedData[calculatedRow - lowerRow][calculatedColumn];
								if (data != null)
								{
									if (decompressedPacked[calculatedRow - lowerRow].get_Item(calculatedColumn))
									{
										PackHelper.unpackData(data, buffer);
									}
									else
									{
										PackHelper.unpackTail(data, 64, buffer);
									}
								}
							}
							else
							{
								// Out-of-band slot: left rows map to themselves, and right rows
								// are shifted down by upperRow+1 and then offset past the lowerRow
								// left rows.
								int unusedLowerRow = calculatedRow <= upperRowsLeft[ci] ? lowerRowsLeft[ci] : lowerRowsRight[ci];
								int rowPos = calculatedRow <= upperRowsLeft[ci] ? calculatedRow - unusedLowerRow : calculatedRow - unusedLowerRow + lowerRows[ci];
								short[] data = unusedDecompressedData[rowPos][calculatedColumn];
								if (data != null)
								{
									if (unusedDecompressedPacked[rowPos].get_Item(calculatedColumn))
									{
										PackHelper.unpackData(data, buffer);
									}
									else
									{
										PackHelper.unpackTail(data, 64, buffer);
									}
								}
							}

							calculatedColumn++;
						}

						calculatedRow++;
					}
				}

				// Every MCU array was handed a stored block, so all blkn of them are replaced
				// before the next MCU.
				lastProcessedCount = blkn;
				// The arrays are refined in place, so the coefficients loaded above and the new
				// bits combine in mcu.
				if (this.entropyDecoder.decodeMcu(mcu) == -1)
				{
					return;
				}

				// consume data into decompressedData and split unpacked to cache blocks
				blkn = 0;
				for (int cI = 0; cI < cis.length; cI++)
				{
					int cisCi = cis[cI];

					JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[cisCi];
					short[][][] decompressedData = this.decompressedData[cisCi];
					BitArray[] decompressedPacked = this.decompressedPacked[cisCi];
					short[][][] unusedDecompressedData = this.unusedDecompressedData[cisCi];
					BitArray[] unusedDecompressedPacked = this.unusedDecompressedPacked[cisCi];
					int mcuHeight = component.getMCUHeight();
					int mcuWidth = component.getMCUWidth();
					int lowerRow = lowerRows[cI];
					int upperRow = upperRows[cI];

					int calculatedRowIndex = imcuRow * decoderState.getMCURowsPeriMCURow() * mcuHeight;
					int calculatedColumnIndex = mcuCol * mcuWidth;

					int calculatedRow = calculatedRowIndex;
					for (int i = 0; i < mcuHeight; i++)
					{
						int calculatedColumn = calculatedColumnIndex;
						for (int j = 0; j < mcuWidth; j++)
						{
							// update data unpacked
							short[] dataBlock = mcu[blkn++];
							boolean isPacked = false;

							// todo: find the way which works much faster
							boolean[] isPackedBox = new boolean[] {isPacked};
							// Every block, whether in the band or not, goes through the cache, so
							// repeated blocks in both grids share one stored array.
							short[] packedDataBlockData = updateCache(dataBlock, isPackedBox);
							isPacked = isPackedBox[0];

							if (calculatedRow >= lowerRow && calculatedRow <= upperRow)
							{
								decompressedData[calculatedRow - lowerRow][calculatedColumn] = packedDataBlockData;
								decompressedPacked[calculatedRow - lowerRow].set_Item(calculatedColumn, isPacked);

								// total blocks to process was gathered just for this.
								int rowIndex = (calculatedRow - lowerRow) / (component.getV() & 0xff);
								totalProcessedBlocks[rowIndex]++;
								if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess)
								{
									// also all channels decoded
									// process with no limits, parse whole block line
									int processedRow = calculatedRow / (component.getV() & 0xff);
									int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
									int startingRow = areaToProcess.getY() / rowBlockHeight;
									int yPos = processedRow == startingRow ? areaToProcess.getY() : processedRow * rowBlockHeight;
									int height = rowBlockHeight;
									if (processedRow == lastRow)
									{
										if (processedRow == startingRow)
										{
											height = areaToProcess.getBottom() - areaToProcess.getY();
										}
										else
										{
											height = areaToProcess.getBottom() - processedRow * rowBlockHeight;
										}
									}
									else
									{
										if (processedRow == startingRow)
										{
											height = ((processedRow + 1) * rowBlockHeight) - areaToProcess.getY();
										}
									}

									Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
									if (bitsPerSample == 8)
									{
										this.dataDecompress(lowerRows, processedRow, processedRectangle.Clone());
									}
									else if (bitsPerSample == 12)
									{
										this.dataDecompress12Bit(lowerRows, processedRow, processedRectangle.Clone());
									}
									else
									{
										throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
									}
								}

								calculatedColumn++;
							}
							else
							{
								// Same left/right slot mapping as the load pass, so each block
								// returns to the slot it was read from.
								int unusedLowerRow = calculatedRow <= upperRowsLeft[cI] ? lowerRowsLeft[cI] : lowerRowsRight[cI];
								int rowPos = calculatedRow <= upperRowsLeft[cI] ? calculatedRow - unusedLowerRow : calculatedRow - unusedLowerRow + lowerRows[cI];
								unusedDecompressedData[rowPos][calculatedColumn] = packedDataBlockData;
								unusedDecompressedPacked[rowPos].set_Item(calculatedColumn, isPacked);

								calculatedColumn++;
							}
						}

						calculatedRow++;
					}
				}
			}
		}
	}

	/**
	 * Buffered decode of a one-component scan that walks every block of the component, stores
	 * those in the band through updateCache and transforms a band row once its expected block
	 * count is reached. lowerRows is filled for every frame component, since dataDecompress walks
	 * all of them.
	 */
	private void consumeDataRangeNonInterleaved(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
	{
		int arraysLength = getDecoderState().getJpegFrame().getComponentInfos().length;
		int[] cis = new int[arraysLength];
		int[] lowerRows = new int[arraysLength];
		// GrayScale images only has 1 Color Component
		int ci = decoderState.getJpegScan().getMCUMembership()[0];
		int ciIndex = 0;

		JpegComponentInfo component = null;

		for (int i = 0; i < arraysLength; i++)
		{
			int cI = i;
			cis[i] = cI;
			if (cI == ci)
			{
				ciIndex = i;
			}

			component = decoderState.getJpegFrame().getComponentInfos()[cI];
			// Band start in block rows for each frame component from its own V. cis[i] is i, so
			// ciIndex ends equal to ci.
			lowerRows[i] = startRow * ((int)component.getV() & 0xff);
		}

		int rowsCount = endRow - startRow + 1;
		long[] totalBlocksToProcess = new long[rowsCount];
		long[] totalProcessedBlocks = new long[rowsCount];

		component = decoderState.getJpegFrame().getComponentInfos()[ci];

		for (int r = startRow; r <= endRow; r++)
		{
			// On lastRow only LastRowHeight block rows exist. With V=2, LastRowHeight 1 and width
			// 10 blocks, that row is complete after 10 blocks instead of 20.
			totalBlocksToProcess[r - startRow] = r == lastRow ? (long)(component.getLastRowHeight() * component.WidthInBlocks) : (long)((component.getV() & 0xff) * component.WidthInBlocks);
		}

		// get buffers
		short[][][] decompressedData = this.decompressedData[ci];
		BitArray[] decompressedPacked = this.decompressedPacked[ci];
		if (decompressedData == null)
		{
			final short[][][][] decompressedDataBox = new short[][][][] {decompressedData};
			final BitArray[][] decompressedPackedBox = new BitArray[][] {decompressedPacked};
			JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * rowsCount, (component.getH() & 0xff) * decoderState.getMcusPerRow(), decompressedDataBox, decompressedPackedBox);
			decompressedData = decompressedDataBox[0];
			decompressedPacked = decompressedPackedBox[0];

			this.decompressedData[ci] = decompressedData;
			this.decompressedPacked[ci] = decompressedPacked;
		}

		// copy partial data rows in area to process
		int blockRows = component.getV() & 0xff;

		lowerRows[ciIndex] = startRow * (component.getV() & 0xff);
		int upperRow = endRow * (component.getV() & 0xff) + blockRows - 1;

		int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;

		// since we get blocks from the whole row but unpack just desired area, we can optimize this
		short[][] mcu = new short[1][];

		// One block per MCU, decoded in raster order over the whole component, including rows
		// outside the band, so the entropy decoder stays aligned with the data.
		for (int i = 0; i < component.getHeightInBlocks(); i++)
		{
			for (int j = 0; j < component.WidthInBlocks; j++)
			{
				short[] dataBlock = new short[64];
				mcu[0] = dataBlock;

				int calculatedRow = i;
				int calculatedColumn = j;

				int lowerRow = lowerRows[ciIndex];

				// todo:
				/*
					basically, we could decode progressive without copying data buffers
					just get previous data, if it was unpacked we should
					to pack it, get new one, pack again and unpack to output data
				*/
				boolean result = this.entropyDecoder.decodeMcu(mcu) >= 0;

				// update data unpacked
				if (calculatedRow >= lowerRows[ciIndex] && calculatedRow <= upperRow)
				{
					boolean isPacked = false;

					// todo: find the way which works much faster
					boolean[] isPackedBox = new boolean[] {isPacked};
					short[] packedDataBlockData = updateCache(dataBlock, isPackedBox);
					isPacked = isPackedBox[0];

					decompressedData[calculatedRow - lowerRows[ciIndex]][calculatedColumn] = packedDataBlockData;
					decompressedPacked[calculatedRow - lowerRows[ciIndex]].set_Item(calculatedColumn, isPacked);

					// total blocks to process was gathered just for this.
					int rowIndex = (calculatedRow - lowerRows[ciIndex]) / (component.getV() & 0xff);
					totalProcessedBlocks[rowIndex]++;

					if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess[rowIndex])
					{
						// also all channels decoded
						// process with no limits, parse whole block line
						int processedRow = calculatedRow / (component.getV() & 0xff);
						int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
						int startingRow = areaToProcess.getY() / rowBlockHeight;
						int yPos = processedRow == startingRow ? areaToProcess.getY() : processedRow * rowBlockHeight;
						int height = rowBlockHeight;
						if (processedRow == lastRow)
						{
							if (processedRow == startingRow)
							{
								height = areaToProcess.getBottom() - areaToProcess.getY();
							}
							else
							{
								height = areaToProcess.getBottom() - processedRow * rowBlockHeight;
							}
						}
						else
						{
							if (processedRow == startingRow)
							{
								height = ((processedRow + 1) * rowBlockHeight) - areaToProcess.getY();
							}
						}

						Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
						if (bitsPerSample == 8)
						{
							// dataDecompress goes through every frame component, and a component
							// whose grid lacks a block inside its height stops the call before
							// listeners are notified.
							this.dataDecompress(lowerRows, processedRow, processedRectangle.Clone());
						}
						else if (bitsPerSample == 12)
						{
							this.dataDecompress12Bit(lowerRows, processedRow, processedRectangle.Clone());
						}
						else
						{
							throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
						}
					}
				}
			}
		}
	}

	/**
	 * One-component baseline decode straight into imageData. Every block of the component is
	 * decoded to keep the entropy decoder aligned, but only rows from lowerRow to upperRow are
	 * inverse-transformed.
	 */
	private void consumeDataRangeNonInterleavedFast(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
	{
		// GrayScale images only has 1 Color Component
		int fci = decoderState.getJpegScan().getMCUMembership()[0];
		JpegComponentInfo[] componentInfos = decoderState.getJpegFrame().getComponentInfos();
		JpegComponentInfo component = componentInfos[fci];
		byte[] componentData = this.imageData[fci];
		int blockRows = component.getV() & 0xff;
		int lowerRow = startRow * (component.getV() & 0xff);
		int upperRow = endRow * (component.getV() & 0xff) + blockRows - 1;
		int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;
		short[][] mcu = new short[1][];
		int heightInBlocks = component.getHeightInBlocks();
		int widthInBlocks = component.WidthInBlocks;

		for (int row = 0; row < heightInBlocks; row++)
		{
			for (int col = 0; col < widthInBlocks; col++)
			{
				short[] dataBlock = new short[64];
				mcu[0] = dataBlock;

				// Each call writes a fresh zero-filled array, since decodeMcu fills the array it
				// is given.
				this.entropyDecoder.decodeMcu(mcu);
				// The bounds are in this component's block rows: with V=2 and a band of rows 3 to
				// 5, rows 6 through 11 are transformed.
				if (row >= lowerRow && row <= upperRow)
				{
					if (bitsPerSample == 8)
					{
						this.dataDecompressFast(dataBlock, row, col, lowerRow, component, componentData);
					}
					else if (bitsPerSample == 12)
					{
						this.dataDecompress12BitFast(dataBlock, row, col, lowerRow, component, componentData);
					}
					else
					{
						throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
					}
				}
			}
		}
	}

	/**
	 * Progressive version of the one-component path. Each block's earlier coefficients are loaded
	 * from the band grid or the out-of-band grid, refined by decodeMcu, and stored back through
	 * updateCache. In-band rows are transformed once complete, and out-of-band blocks are kept for
	 * later scans.
	 */
	private void consumeDataRangeNonInterleavedProgressive(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
	{
		int arraysLength = getDecoderState().getJpegFrame().getComponentInfos().length;
		int[] cis = new int[arraysLength];
		int[] lowerRows = new int[arraysLength];
		// GrayScale images only has 1 Color Component
		int ci = decoderState.getJpegScan().getMCUMembership()[0];
		int ciIndex = 0;

		JpegComponentInfo component = null;

		for (int i = 0; i < arraysLength; i++)
		{
			int cI = i;
			cis[i] = cI;
			if (cI == ci)
			{
				ciIndex = i;
			}

			component = decoderState.getJpegFrame().getComponentInfos()[cI];
			lowerRows[i] = startRow * ((int)component.getV() & 0xff);
		}

		int rowsCount = endRow - startRow + 1;
		long[] totalBlocksToProcess = new long[rowsCount];
		long[] totalProcessedBlocks = new long[rowsCount];

		component = decoderState.getJpegFrame().getComponentInfos()[ci];

		for (int r = startRow; r <= endRow; r++)
		{
			totalBlocksToProcess[r - startRow] = r == lastRow ? (long)(component.getLastRowHeight() * component.WidthInBlocks) : (long)((component.getV() & 0xff) * component.WidthInBlocks);
		}

		// get buffers
		short[][][] decompressedData = this.decompressedData[ci];
		BitArray[] decompressedPacked = this.decompressedPacked[ci];
		if (decompressedData == null)
		{
			final short[][][][] decompressedDataBox = new short[][][][] {decompressedData};
			final BitArray[][] decompressedPackedBox = new BitArray[][] {decompressedPacked};
			JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * rowsCount, (component.getH() & 0xff) * decoderState.getMcusPerRow(), decompressedDataBox, decompressedPackedBox);
			decompressedData = decompressedDataBox[0];
			decompressedPacked = decompressedPackedBox[0];

			this.decompressedData[ci] = decompressedData;
			this.decompressedPacked[ci] = decompressedPacked;
		}

		short[][][] unusedDecompressedData = this.unusedDecompressedData[ci];
		BitArray[] unusedDecompressedPacked = this.unusedDecompressedPacked[ci];
		if (unusedDecompressedData == null)
		{
			final short[][][][] unusedDecompressedDataBox = new short[][][][] {unusedDecompressedData};
			final BitArray[][] unusedDecompressedPackedBox = new BitArray[][] {unusedDecompressedPacked};
			// The out-of-band grid has room for every band row outside the requested range up to
			// lastRow: V*(lastRow + 1 - rowsCount) block rows.
			JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * (lastRow + 1 - rowsCount), (component.getH() & 0xff) * decoderState.getMcusPerRow(), unusedDecompressedDataBox, unusedDecompressedPackedBox);
			unusedDecompressedData = unusedDecompressedDataBox[0];
			unusedDecompressedPacked = unusedDecompressedPackedBox[0];

			this.unusedDecompressedData[ci] = unusedDecompressedData;
			this.unusedDecompressedPacked[ci] = unusedDecompressedPacked;
		}

		// copy partial data rows in area to process
		int blockRows = component.getV() & 0xff;

		lowerRows[ciIndex] = startRow * (component.getV() & 0xff);
		int upperRow = endRow * (component.getV() & 0xff) + blockRows - 1;

		// Left slots start at 0, and right rows are placed after the lowerRow left rows. With V=1,
		// startRow 2, endRow 3 and lastRow 5, rows 4 and 5 land in slots 2 and 3.
		int lowerRowsLeft = 0;
		int upperRowsLeft = lowerRows[ciIndex] > 0 ? lowerRows[ciIndex] - 1 : lowerRows[ciIndex];
		int lowerRowsRight = upperRow < lastRow * (component.getV() & 0xff) + blockRows - 1 ? upperRow + 1 : upperRow;
		int upperRowsRight = lastRow * (component.getV() & 0xff) + blockRows - 1;
		int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;

		// since we get blocks from the whole row but unpack just desired area, we can optimize this
		short[][] mcu = new short[1][];

		for (int i = 0; i < component.getHeightInBlocks(); i++)
		{
			for (int j = 0; j < component.WidthInBlocks; j++)
			{
				short[] dataBlock = new short[64];
				mcu[0] = dataBlock;

				int calculatedRow = i;
				int calculatedColumn = j;

				int lowerRow = lowerRows[ciIndex];

				// buffer aliases dataBlock, so the loaded coefficients are the ones decodeMcu
				// refines.
				short[] buffer = dataBlock;

				// need to decode previously unpacked data
				// we take previously unpacked data for all iterations
				// update data unpacked
				if (calculatedRow >= lowerRow && calculatedRow <= upperRow)
				{
					short[] data = decompressedData[calculatedRow - lowerRows[ciIndex]][calculatedColumn];
					if (data != null)
					{
						if (decompressedPacked[calculatedRow - lowerRows[ciIndex]].get_Item(calculatedColumn))
						{
							PackHelper.unpackData(data, buffer);
						}
						else
						{
							PackHelper.unpackTail(data, 64, buffer);
						}
					}
				}
				else
				{
					int unusedLowerRow = calculatedRow <= upperRowsLeft ? lowerRowsLeft : lowerRowsRight;
					int rowPos = calculatedRow <= upperRowsLeft ? calculatedRow - unusedLowerRow : calculatedRow - unusedLowerRow + lowerRows[ciIndex];
					short[] data = unusedDecompressedData[rowPos][calculatedColumn];
					if (data != null)
					{
						if (unusedDecompressedPacked[rowPos].get_Item(calculatedColumn))
						{
							PackHelper.unpackData(data, buffer);
						}
						else
						{
							PackHelper.unpackTail(data, 64, buffer);
						}
					}
				}

				// Decoding proceeds whatever the return value is, so every block is stored back.
				boolean result = this.entropyDecoder.decodeMcu(mcu) > -1;

				short[] dataBlk = mcu[0];

				// update data unpacked
				boolean isPacked = false;

				// todo: find the way which works much faster
				boolean[] isPackedBox = new boolean[] {isPacked};
				// The refined block is stored through the cache whether or not it lies in the
				// band.
				short[] packedDataBlockData = updateCache(dataBlk, isPackedBox);
				isPacked = isPackedBox[0];

				if (calculatedRow >= lowerRows[ciIndex] && calculatedRow <= upperRow)
				{
					decompressedData[calculatedRow - lowerRows[ciIndex]][calculatedColumn] = packedDataBlockData;
					decompressedPacked[calculatedRow - lowerRows[ciIndex]].set_Item(calculatedColumn, isPacked);

					// total blocks to process was gathered just for this.
					int rowIndex = (calculatedRow - lowerRows[ciIndex]) / (component.getV() & 0xff);
					totalProcessedBlocks[rowIndex]++;
					if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess[rowIndex])
					{
						// also all channels decoded
						// process with no limits, parse whole block line
						int processedRow = calculatedRow / (component.getV() & 0xff);
						int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
						int startingRow = areaToProcess.getY() / rowBlockHeight;
						int yPos = processedRow == startingRow ? areaToProcess.getY() : processedRow * rowBlockHeight;
						int height = rowBlockHeight;
						if (processedRow == lastRow)
						{
							if (processedRow == startingRow)
							{
								height = areaToProcess.getBottom() - areaToProcess.getY();
							}
							else
							{
								height = areaToProcess.getBottom() - processedRow * rowBlockHeight;
							}
						}
						else
						{
							if (processedRow == startingRow)
							{
								height = ((processedRow + 1) * rowBlockHeight) - areaToProcess.getY();
							}
						}

						Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
						if (bitsPerSample == 8)
						{
							this.dataDecompress(lowerRows, processedRow, processedRectangle.Clone());
						}
						else if (bitsPerSample == 12)
						{
							this.dataDecompress12Bit(lowerRows, processedRow, processedRectangle.Clone());
						}
						else
						{
							throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
						}
					}
				}
				else
				{
					// we don't process it but unpack it to cache
					int unusedLowerRow = calculatedRow <= upperRowsLeft ? lowerRowsLeft : lowerRowsRight;
					int rowPos = calculatedRow <= upperRowsLeft ? calculatedRow - unusedLowerRow : calculatedRow - unusedLowerRow + lowerRows[ciIndex];
					unusedDecompressedData[rowPos][calculatedColumn] = packedDataBlockData;
					unusedDecompressedPacked[rowPos].set_Item(calculatedColumn, isPacked);
				}
			}
		}
	}

	/**
	 * Inverse-transforms one completed band row for every component listed in lowerRows: each
	 * stored block is unpacked into a fresh array and written at the component's DataPosition and
	 * column x. Listeners are then notified. A missing block inside a component's height returns
	 * early with no notification.
	 */
	private void dataDecompress(int[] lowerRows, int processedRow, Rectangle processRectangle)
	{
		// The shared table is cloned before use, so the static instance is not handed to the Idct.
		JpegRangeLimitTable table = getRangeLimitTable().Clone();
		int sampleRangeLimitOffset = table.getSampleRangeLimitOffset();
		Idct idct = this.idct;
		int widthBufferSize = this.widthBufferSize;
		byte[] limitTable = table.getTable();

		for (int ci = 0; ci < lowerRows.length; ci++)
		{
			byte[] imageData = this.imageData[ci];
			JpegComponentInfo componentInfo = getDecoderState().getJpegFrame().getComponentInfos()[ci];
			int lowerRow = lowerRows[ci];

			int blockRows = componentInfo.getV() & 0xff;
			int row = processedRow * (componentInfo.getV() & 0xff);
			short[][][] decompressedData = this.decompressedData[ci];
			BitArray[] decompressedPacked = this.decompressedPacked[ci];

			for (int blockRow = 0; blockRow < blockRows; blockRow++)
			{
				// Grid row of this block row: with V=2 and lowerRow 6, band row 4 covers block
				// rows 8 and 9, which are grid rows 2 and 3.
				int normalizedRow = row + blockRow - lowerRow;

				int x = 0;
				for (int blockNum = 0; blockNum < componentInfo.WidthInBlocks; blockNum++)
				{
					// need copies, because data blocks could be re-used

					if (decompressedData != null && decompressedData[normalizedRow] != null && decompressedData[normalizedRow][blockNum] != null)
					{
						// we have data to decompress

						short[] unpackedDecompressedDataBlock = new short[64];
						int[] idctBuffer = new int[64];

						short[] packedDataBlock = decompressedData[normalizedRow][blockNum];
						boolean isPacked = decompressedPacked[normalizedRow].get_Item(blockNum);

						if (isPacked)
						{
							PackHelper.unpackData(packedDataBlock, unpackedDecompressedDataBlock);
						}
						else
						{
							PackHelper.unpackTail(packedDataBlock, 64, unpackedDecompressedDataBlock);
						}

						// The row written is the component's DataPosition, and the column advances
						// by 8 for each block.
						idct.inverse(unpackedDecompressedDataBlock, componentInfo.getId() & 0xff, imageData, componentInfo.getDataPosition(), x, widthBufferSize, limitTable, sampleRangeLimitOffset, idctBuffer);
					}
					else if (row + blockRow < componentInfo.getHeightInBlocks())
					{
						// there should have been data but it wasn't decoded
						return;
					}

					x += 8;
				}

				// Moves the component's output cursor down one block of 8 sample rows, so the next
				// block row and the next completed row land below this one.
				componentInfo.setDataPosition(componentInfo.getDataPosition() + 8);
			}
		}

		// Fires only after every component has been written for this row.
		this.onDataUnpacked(processedRow, processRectangle.Clone());
	}

	/**
	 * Writes one block to the plane at sample row (blockRow - lowerRow)*8 and column blockCol*8.
	 * With lowerRow 6, blockRow 7 and blockCol 3, that is row 8, column 24. DataPosition is
	 * neither read nor changed here.
	 */
	private void dataDecompressFast(short[] block, int blockRow, int blockCol, int lowerRow, JpegComponentInfo component, byte[] componentData)
	{
		JpegRangeLimitTable table = getRangeLimitTable().Clone();
		int sampleRangeLimitOffset = table.getSampleRangeLimitOffset();
		int x = blockCol * 8;
		int y = (blockRow - lowerRow) * 8;
		int[] idctBuffer = new int[64];
		byte[] limitTable = table.getTable();

		this.idct.inverse(block, component.getId() & 0xff, componentData, y, x, this.widthBufferSize, limitTable, sampleRangeLimitOffset, idctBuffer);
	}

	/**
	 * 12-bit form of dataDecompressFast: same placement, but with the 12-bit table's short entries
	 * and inverse12Bit, still writing into the byte plane.
	 */
	private void dataDecompress12BitFast(short[] block, int blockRow, int blockCol, int lowerRow, JpegComponentInfo component, byte[] componentData)
	{
		JpegRangeLimitTable table = getRangeLimitTable12Bit().Clone();
		int sampleRangeLimitOffset = table.getSampleRangeLimitOffset();
		int x = blockCol * 8;
		int y = (blockRow - lowerRow) * 8;
		int[] idctBuffer = new int[64];
		short[] limitTable = table.getTable12Bit();

		this.idct.inverse12Bit(block, component.getId() & 0xff, componentData, y, x, this.widthBufferSize, limitTable, sampleRangeLimitOffset, idctBuffer);
	}

	/**
	 * 12-bit form of dataDecompress: same walk, DataPosition advance, early return and
	 * notification, with the 12-bit table and inverse12Bit.
	 */
	private void dataDecompress12Bit(int[] lowerRows, int processedRow, Rectangle processRectangle)
	{
		JpegRangeLimitTable table = getRangeLimitTable12Bit().Clone();
		int sampleRangeLimitOffset = table.getSampleRangeLimitOffset();
		Idct idct = this.idct;
		int widthBufferSize = this.widthBufferSize;
		short[] limitTable = table.getTable12Bit();

		for (int ci = 0; ci < lowerRows.length; ci++)
		{
			byte[] imageData = this.imageData[ci];
			JpegComponentInfo componentInfo = getDecoderState().getJpegFrame().getComponentInfos()[ci];
			int lowerRow = lowerRows[ci];

			int blockRows = componentInfo.getV() & 0xff;
			int row = processedRow * (componentInfo.getV() & 0xff);
			short[][][] decompressedData = this.decompressedData[ci];
			BitArray[] decompressedPacked = this.decompressedPacked[ci];

			for (int blockRow = 0; blockRow < blockRows; blockRow++)
			{
				int normalizedRow = row + blockRow - lowerRow;
				int x = 0;
				for (int blockNum = 0; blockNum < componentInfo.WidthInBlocks; blockNum++)
				{
					// need copies, because data blocks could be re-used
					if (decompressedData != null && decompressedData[normalizedRow] != null && decompressedData[normalizedRow][blockNum] != null)
					{
						// we have data to decompress
						short[] unpackedDecompressedDataBlock = new short[64];
						int[] idctBuffer = new int[64];

						short[] packedDataBlock = decompressedData[normalizedRow][blockNum];
						boolean isPacked = decompressedPacked[normalizedRow].get_Item(blockNum);

						if (isPacked)
						{
							PackHelper.unpackData(packedDataBlock, unpackedDecompressedDataBlock);
						}
						else
						{
							PackHelper.unpackTail(packedDataBlock, 64, unpackedDecompressedDataBlock);
						}

						idct.inverse12Bit(unpackedDecompressedDataBlock, componentInfo.getId() & 0xff, imageData, componentInfo.getDataPosition(), x, widthBufferSize, limitTable, sampleRangeLimitOffset, idctBuffer);
					}
					else if (row + blockRow < componentInfo.getHeightInBlocks())
					{
						// there should have been data but it wasn't decoded
						return;
					}

					x += 8;
				}

				componentInfo.setDataPosition(componentInfo.getDataPosition() + 8);
			}
		}

		this.onDataUnpacked(processedRow, processRectangle.Clone());
	}
}
