/*
 * Carries one decoded GIF frame to ImageIO callers: the parsed image, its header, the frame block,
 * the frame's transparent palette index, the complete input bytes and the combined-frames flag.
 * The tree methods return null or do nothing, and isReadOnly reports true.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.gif;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHeader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifFrameBlock;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

/**
 * Java IIOMetadata API stub
 */
public class GifImageMetadata extends IIOMetadata
{

	private final GifImage image;
	private final GifHeader header;
	private final GifFrameBlock currentFrame;
	/**
	 * -1 stands for a frame with no transparent color.
	 */
	private final int transparentColorIndex;
	/**
	 * GifImageReader passes the whole input file here, not just this frame's bytes.
	 */
	private final byte[] origRawData;
	private final boolean origGifHasOnlyFrameBlocks;

	/**
	 * Fake metadata for empty input data
	 */
	public GifImageMetadata()
	{
		// Every object field is null, the byte array is empty, the transparent index becomes -1
		// and the flag is false.
		this(null, null, null, null, new byte[0], false);
	}

	public GifImageMetadata(GifImage image, GifHeader header, GifFrameBlock currentFrame, Integer transparentColorIndex, byte[] origRawData, boolean origGifHasOnlyFrameBlocks)
	{
		this.image = image;
		this.header = header;
		this.currentFrame = currentFrame;
		// A null Integer, which the reader's transparency map returns for frames without a
		// transparent color, is stored as -1.
		this.transparentColorIndex = transparentColorIndex != null ? transparentColorIndex : -1;
		this.origRawData = origRawData;
		this.origGifHasOnlyFrameBlocks = origGifHasOnlyFrameBlocks;
	}

	@Override
	public boolean isReadOnly()
	{
		return true;
	}

	@Override
	public Node getAsTree(String formatName)
	{
		// Returns null for every format name, so callers that expect a DOM tree get nothing back.
		return null;
	}

	@Override
	public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException
	{

	}

	@Override
	public void reset()
	{

	}

	public GifImage getGifImage()
	{
		return image;
	}

	public GifHeader getHeader()
	{
		return header;
	}

	public GifFrameBlock getCurrentFrame()
	{
		return currentFrame;
	}

	public int getTransparentColorIndex()
	{
		return transparentColorIndex;
	}

	public byte[] getOrigRawData()
	{
		return origRawData;
	}

	/**
	 * True when the reader flattened a file made only of frame blocks into one combined frame.
	 */
	public boolean isOrigGifHasOnlyFrameBlocks()
	{
		return origGifHasOnlyFrameBlocks;
	}
}
