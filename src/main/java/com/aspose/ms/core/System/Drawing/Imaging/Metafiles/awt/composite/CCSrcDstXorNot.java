/*
 * Writes the inverse of the XOR of source and destination, an equivalence test where matching bits
 * become 1, over the overlap of the two rasters only. With m_discreteAlpha set, a source pixel of
 * alpha 128 or more takes the result with alpha forced to 255. Otherwise any non-zero source alpha
 * blends the result colour over the destination. Pixels that fail the alpha test are left
 * untouched in dstOut.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Implements SrcDstXorNot composite (Not (R4 Xor R1)) (Source - source image, Dest - destination).
 */
public final class CCSrcDstXorNot extends BaseCompositeContext
{
	/**
	 * Initializes new instance of {@link CCSrcDstXorNot} class with specified color models
	 * and rendering hints.
	 * 
	 * @param srcColorModel
	 *            The {@link ColorModel} of the source.
	 * @param dstColorModel
	 *            The {@link ColorModel} of the destination.
	 * @param hints
	 *            The {@link RenderingHints} object containing
	 *            information for the operation.
	 */
	public CCSrcDstXorNot(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints)
	{
		super(srcColorModel, dstColorModel, hints);
	}

	@Override
	public void compose(Raster src, Raster dstIn, WritableRaster dstOut)
	{
		Rectangle srcBounds = src.getBounds();
		Rectangle dstInBounds = dstIn.getBounds();
		Rectangle bounds = srcBounds.intersection(dstInBounds);

		Object srcSample = m_srcColorModel.getDataElements(0, null);
		Object dstSample = m_dstColorModel.getDataElements(0, null); 
		
		int xMax = bounds.x + bounds.width ;
		int yMax = bounds.y + bounds.height ;

		int rgbSrc;
		int alphaSrc ;
		
		int rgbDst;
		int alphaDst ;
		
		if (m_discreteAlpha) 
		{
			for (int x = bounds.x; x < xMax; x++) 
			{
				for (int y = bounds.y; y < yMax; y++) 
				{
					rgbSrc = m_srcColorModel.getRGB(src.getDataElements(x, y, srcSample));
					alphaSrc = (rgbSrc >> 24) & 0xff;

					if (alphaSrc >= 128) 
					{
						rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstSample));

						// For example, 0xFFFF0000 and 0xFF00FF00 give 0x0000FFFF ^ 0xFF00FF00 =
						// 0xFF0000FF. Identical pixels give 0xFFFFFFFF, which is white.
						int destColor = ~rgbSrc ^ rgbDst;
						destColor |= 0xff000000;
						
						dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(destColor, dstSample));
					}
				}
			}
		} 
		else 
		{
			for (int x = bounds.x; x < xMax; x++) 
			{
				for (int y = bounds.y; y < yMax; y++) 
				{
					rgbSrc = m_srcColorModel.getRGB(src.getDataElements(x, y, srcSample));
					alphaSrc = (rgbSrc >> 24) & 0xff;


					// Non-zero source alpha means as > 0, so the combined alpha ar used as a
					// divisor below stays positive.
					if (alphaSrc != 0) 
					{
						rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstSample));

						int destColor = ~rgbSrc ^ rgbDst;
							
						// Perform alpha blending.
						alphaDst = (rgbDst >> 24) & 0xff;
						float as = alphaSrc / 255f;

						// Only the RGB bytes of destColor are read; its alpha byte is not used on
						// this path.
						float rs = ((destColor & 0x00ff0000) >> 16) / 255f;
						float gs = ((destColor & 0x0000ff00) >> 8) / 255f;
						float bs = (destColor & 0x000000ff) / 255f;

						rs *= as;
						gs *= as;
						bs *= as;

						float ad = alphaDst / 255f;

						float rd = ((rgbDst & 0x00ff0000) >> 16) / 255f;
						float gd = ((rgbDst & 0x0000ff00) >> 8) / 255f;
						float bd = (rgbDst & 0x000000ff) / 255f;

						rd *= ad;
						gd *= ad;
						bd *= ad;

						float fd = 1f;
						fd -= as;

						// This is the usual source-over alpha: as 0.5 over ad 1 gives 0.5 + 1 *
						// 0.5 = 1.
						float ar = as + ad * fd;

						float rr = rs + rd * fd;
						float gr = gs + gd * fd;
						float br = bs + bd * fd;
						
						// This removes the premultiplication and returns straight colour before
						// packing.
						rr /= ar;
						gr /= ar;
						br /= ar;

						// Each channel is rounded and capped at 255 so that it fits in its byte.
						int rgbRes = (Math.min(255, Math.round(ar * 255)) << 24) + 
								(Math.min(255, Math.round(rr * 255)) << 16) + 
								(Math.min(255, Math.round(gr * 255)) << 8) + 
								Math.min(255, Math.round(br * 255));
					
						dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(rgbRes, dstSample));
					}
				}
			}
		}
	}
}
