/*
 * Builds a BufferedImage covering the whole logical screen from one GIF frame and copies the
 * frame's decoded pixels to the frame's left/top offset. The constructor flag fixes the output
 * kind once: 32-bit ARGB, or an indexed image whose palette comes from the shared
 * IndexColorModelBuilder for that frame. GifImageReader builds one instance after parsing and
 * hands it to the proxies for later frames.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.gif;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.awt.colormodel.BufferedImageFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifFrameBlock;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;

class GifFrameReader
{

	private final GifImage gifImage;
	private final List<GifFrameBlock> frames;
	private final boolean convertTo32bppArgb;
	private final IndexColorModelBuilder indexColorModelBuilder;

	GifFrameReader(GifImage gifImage, List<GifFrameBlock> frames, boolean convertTo32bppArgb, IndexColorModelBuilder indexColorModelBuilder)
	{
		this.gifImage = gifImage;
		this.frames = frames;
		this.convertTo32bppArgb = convertTo32bppArgb;
		this.indexColorModelBuilder = indexColorModelBuilder;
	}

	public int getPixelFormat()
	{
		// pixel format codes: 32bpp ARGB or 8bpp indexed
		return convertTo32bppArgb ? 2498570 : 198659;
	}

	public BufferedImage readFramePixels(int imageIndex)
	{
		GifFrameBlock frameBlock = frames.get_Item(imageIndex);
		// colors holds one value per frame pixel in row-major order with row width
		// frameBlock.getWidth(), which the index math below depends on.
		int[] colors = frameBlock.loadPixels(frameBlock.getBounds());

		// build Image
		BufferedImage resultImage = null;
		boolean isIndexColorModel = false;
		if (convertTo32bppArgb)
		{
			resultImage = BufferedImageFactory.createBufferedImageByPixelFormat(gifImage.getWidth(), gifImage.getHeight(), 2498570);
		}
		else
		{
			IndexColorModel cm = indexColorModelBuilder.buildColorModel(imageIndex);
			// The raster is sized to the logical screen, not the frame, so pixels the frame does
			// not cover keep the raster's zero value.
			resultImage = new BufferedImage(cm, cm.createCompatibleWritableRaster(gifImage.getWidth(), gifImage.getHeight()), false, null);
			isIndexColorModel = true;
		}

		int startY = frameBlock.getTop();
		int endY = frameBlock.getHeight() + startY;
		int startX = frameBlock.getLeft();
		int endX = frameBlock.getWidth() + startX;

		// only the part of the frame that lies on the logical screen is drawn
		int fromY = Math.max(startY, 0);
		// Example: left -3 and width 10 on a screen 5 wide give fromX 0 and toX min(7, 5) = 5.
		int toY = Math.min(endY, resultImage.getHeight());
		int fromX = Math.max(startX, 0);
		int toX = Math.min(endX, resultImage.getWidth());

		for (int y = fromY; y < toY; y++)
		{
			for (int x = fromX; x < toX; x++)
			{
				// Example: with left 2, top 1 and width 4, screen pixel (3, 2) maps to 1 + 1 * 4 =
				// 5; the check below skips pixels when colors is shorter than the frame's area.
				int i = x - startX + (y - startY) * frameBlock.getWidth();
				if (i < 0 || i >= colors.length)
				{
					continue;
				}
				// the frame's transparent index is already transparent in colors
				resultImage.setRGB(x, y, colors[i]);
			}
		}

		return resultImage;
	}

}
