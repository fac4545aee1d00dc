/*
 * Reads GIF files through the ImageIO reader API. setInput buffers the whole input in memory and
 * clears earlier state; init then parses it once, lazily, on the first query, since every query
 * method calls it. Parsing collects the frame blocks, maps graphics control blocks to the frames
 * that follow them, and picks either 32-bit ARGB or indexed palette output. Frame 0 is decoded at
 * once by read, while later frames come back as proxies sharing a single GifFrameReader. dispose
 * drops all references.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.gif;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHeader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifFrameBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifGraphicsControlBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.loaders.GifLoader;
import com.aspose.ms.helpers.streams.StreamUtil;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class GifImageReader extends ImageReader
{

	/**
	 * In-memory copy of the input; init throws if it is still null.
	 */
	private MemoryStream inputStream = null;
	private byte[] origRawBytes = null;

	/**
	 * Set only at the end of init, so a parse that throws is retried on the next call.
	 */
	private boolean initialized = false;
	private GifImage gifImage = null;
	private GifHeader gifHeader = null;
	private List<GifFrameBlock> frames = null;
	/**
	 * Besides counting frames, it serves as the transparency map key while blocks are scanned, so
	 * it must start at 0 for each parse.
	 */
	private int framesCount = 0;

	private boolean shouldConvertTo32bppArgb = false;
	private boolean origGifHasOnlyFrameBlocks = false;

	/**
	 * Frame index to transparent palette index in the range 0..255; frames without transparency
	 * have no entry.
	 */
	private Map<Integer, Integer> transparentColorIndexes = new HashMap<Integer, Integer>();
	private IndexColorModelBuilder indexColorModelBuilder = null;

	private GifFrameReader frameReader = null;
	
	public GifImageReader(ImageReaderSpi originatingProvider)
	{
		super(originatingProvider);
	}

	@Override
	public void setInput(Object input)
	{
		// Fields not reset here, such as frames and frameReader, are rebuilt by init because
		// initialized is cleared.
		inputStream = null;
		initialized = false;
		framesCount = 0;
		shouldConvertTo32bppArgb = false;
		origGifHasOnlyFrameBlocks = false;
		transparentColorIndexes = new HashMap<Integer, Integer>();
		// Only a Stream, which is copied, or an ImageInputStream, which is read into memory, is
		// accepted; any other type, or an IOException while reading, ends in
		// IllegalArgumentException.
		if (input instanceof Stream)
		{
			inputStream = StreamUtil.copyStream((Stream) input);
		}
		else if (input instanceof ImageInputStream)
		{
			try
			{
				inputStream = JavaImageHelper.imageInputStreamToMsMemoryStream((ImageInputStream) input);
			}
			catch (IOException e)
			{
				inputStream = null;
			}
		}

		if (inputStream == null)
		{
			throw new IllegalArgumentException("Incorrect input type!");
		}

		// Kept as a byte array so every metadata object can return the full original file.
		this.origRawBytes = inputStream.toArray();
	}

	@Override
	public void dispose()
	{
		this.inputStream = null;
		this.origRawBytes = null;
		this.gifImage = null;
		this.gifHeader = null;
		this.frames = null;
		this.transparentColorIndexes = null;
		this.indexColorModelBuilder = null;
		this.frameReader = null;
	}

	@Override
	public int getNumImages(boolean allowSearch) throws IOException
	{
		init();
		return framesCount;
	}

	@Override
	public int getWidth(int imageIndex) throws IOException
	{
		checkIndex(imageIndex);
		init();
		// Returns the frame block's own width, which can differ from the logical-screen width of
		// the image that read returns.
		return frames.get_Item(imageIndex).getWidth();
	}

	@Override
	public int getHeight(int imageIndex) throws IOException
	{
		checkIndex(imageIndex);
		init();
		return frames.get_Item(imageIndex).getHeight();
	}

	@Override
	public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException
	{
		checkIndex(imageIndex);
		init();

		java.util.List<ImageTypeSpecifier> result = new ArrayList<ImageTypeSpecifier>(1);
		// Matches what GifFrameReader builds for the same flag.
		if (shouldConvertTo32bppArgb)
		{
			result.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_4BYTE_ABGR));
		}
		else
		{
			PaletteData paletteData = indexColorModelBuilder.buildPaletteData(imageIndex);
			byte[] alphaLUT = null;
			// Only a frame with a transparent index gets an alpha table: every entry 255 except 0
			// at that index, for example lutLength 4 and transparentInd 2 give {255, 255, 0, 255};
			// transparentInd must be below lutLength.
			if (paletteData.transparentInd >= 0)
			{
				alphaLUT = new byte[paletteData.lutLength];
				Arrays.fill(alphaLUT, (byte) 255);
				alphaLUT[paletteData.transparentInd] = 0;
			}
			result.add(ImageTypeSpecifier.createIndexed(
					paletteData.redLUT,
					paletteData.greenLUT,
					paletteData.blueLUT,
					alphaLUT,
					paletteData.bits, DataBuffer.TYPE_BYTE));
		}
		return result.iterator();
	}

	@Override
	public IIOMetadata getStreamMetadata() throws IOException
	{
		return null;
	}

	@Override
	public IIOMetadata getImageMetadata(int imageIndex) throws IOException
	{
		checkIndex(imageIndex);
		init();
		GifFrameBlock item = frames.get_Item(imageIndex);
		// Map lookup yields null for frames without transparency, which the metadata turns into
		// -1.
		return new GifImageMetadata(gifImage, gifHeader, item, transparentColorIndexes.get(imageIndex), origRawBytes, origGifHasOnlyFrameBlocks);
	}

	@Override
	public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException
	{
		checkIndex(imageIndex);
		init();
		if (param == null)
		{
			param = getDefaultReadParam();
		}
		// Indexes beyond the last frame are rejected here.
		if (imageIndex >= frames.size())
		{
			throw new IndexOutOfBoundsException("imageIndex >= number of frames!");
		}

		BufferedImage bufferedImage = null;
		if (imageIndex == 0)
		{
			// the first frame is loaded immediately
			bufferedImage = frameReader.readFramePixels(imageIndex);
		}
		else
		{
			// later frames are wrapped in a proxy that uses the frame reader
			bufferedImage = new ProxyGifBufferedImage(gifHeader.getWidth(), gifHeader.getHeight(), frameReader.getPixelFormat(), imageIndex, frameReader);
		}

		return bufferedImage;
	}

	/**
	 * synchronized so concurrent callers parse the input only once.
	 */
	private synchronized void init()
	{
		if (!initialized)
		{
			if (inputStream == null)
			{
				throw new IllegalArgumentException("input object was not set");
			}
			StreamContainer streamContainer = new StreamContainer(inputStream);
			GifLoader gifLoader = new GifLoader();
			gifImage = (GifImage) gifLoader.load(streamContainer, null);

			gifHeader = gifImage.getHeader();

			// combine frames if all image frames
			IGifBlock[] blocks = gifImage.getBlocks();
			// A file with more than one block, every one of them a frame, is replaced by a new
			// control block plus one flattened frame, so later code sees a single frame.
			if (hasOnlyFrameBlocks(blocks) && blocks.length > 1)
			{
				gifImage.clearBlocks();
				// Added before the combined frame so the scan below pairs it with frame 0.
				gifImage.addBlock(new GifGraphicsControlBlock());
				gifImage.addBlock(combineFrames(gifImage, blocks));
				origGifHasOnlyFrameBlocks = true;
			}

			// Read again because the block list may have just been replaced.
			blocks = gifImage.getBlocks();
			frames = new List<GifFrameBlock>();
			for (IGifBlock block : blocks)
			{
				if (block instanceof GifFrameBlock)
				{
					frames.addItem(((GifFrameBlock) block));
					framesCount++;
				}
				else if (block instanceof GifGraphicsControlBlock)
				{
					if (((GifGraphicsControlBlock) block).hasTransparentColor())
					{
						// Keyed by the number of frames seen so far, so a control block applies to
						// the next frame; a second control block before the same frame overwrites
						// the entry, and & 0xFF keeps the index within 0..255.
						transparentColorIndexes.put(framesCount, ((GifGraphicsControlBlock) block).getTransparentColorIndex() & 0xFF);
					}
				}
			}

			// need 32bbpargb if > 1 frame else use original
			if (frames.size() > 1 || origGifHasOnlyFrameBlocks)
			{
				shouldConvertTo32bppArgb = true;
			}

			// Built after the scan so the builder and frame reader see the finished frame list and
			// transparency map.
			indexColorModelBuilder = new IndexColorModelBuilder(gifImage, frames, transparentColorIndexes);

			frameReader = new GifFrameReader(gifImage, frames, shouldConvertTo32bppArgb, indexColorModelBuilder);

			initialized = true;
		}
	}

	private boolean hasOnlyFrameBlocks(IGifBlock[] blocks)
	{
		for (IGifBlock block : blocks)
		{
			if (!(block instanceof GifFrameBlock))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Paints every frame's ARGB pixels onto one screen-sized buffer in block order; rows are
	 * copied whole with no blending, so a later frame's transparent pixels overwrite earlier ones.
	 */
	private GifFrameBlock combineFrames(GifImage gifImage, IGifBlock[] blocks)
	{
		GifFrameBlock combinedFrame = new GifFrameBlock(gifImage.getWidth(), gifImage.getHeight());

		// Starts as all zeros; areas no frame covers stay zero.
		int[] combinedColors = new int[gifImage.getWidth() * gifImage.getHeight()];

		for (IGifBlock block : blocks)
		{
			if (block instanceof GifFrameBlock)
			{
				GifFrameBlock frameBlock = ((GifFrameBlock) block);
				int[] currFrameColors = frameBlock.loadArgb32Pixels(frameBlock.getBounds());

				int startY = frameBlock.getTop();
				int endY = frameBlock.getHeight() + startY;
				int startX = frameBlock.getLeft();
				int endX = frameBlock.getWidth() + startX;

				// only the part of the frame that lies on the logical screen is copied
				int screenWidth = combinedFrame.getWidth();
				int fromY = Math.max(startY, 0);
				int toY = Math.min(endY, combinedFrame.getHeight());
				int fromX = Math.max(startX, 0);
				int toX = Math.min(endX, screenWidth);
				int rowLength = toX - fromX;

				if (rowLength > 0)
				{
					for (int y = fromY; y < toY; y++)
					{
						// Example: left -2, top 1 and width 6 on a screen 4 wide give rowLength 4,
						// and for y = 1 the source start is 0 * 6 + 2 = 2 and the target start is
						// 1 * 4 + 0 = 4.
						int currFrameColorInd = (y - startY) * frameBlock.getWidth() + (fromX - startX);
						int combinedColorInd = y * screenWidth + fromX;
						// Stops copying this frame once a row would read past its pixel array.
						if (currFrameColorInd + rowLength > currFrameColors.length)
						{
							break;
						}
						System.arraycopy(currFrameColors, currFrameColorInd, combinedColors, combinedColorInd, rowLength);
					}
				}
			}
		}

		combinedFrame.saveArgb32Pixels(combinedFrame.getBounds(), combinedColors);
		return combinedFrame;
	}

	private void checkIndex(int imageIndex)
	{
		// Only negative indexes are rejected here; read checks the upper bound itself.
		if (imageIndex < 0)
		{
			throw new IndexOutOfBoundsException("imageIndex < 0!");
		}
	}
}
