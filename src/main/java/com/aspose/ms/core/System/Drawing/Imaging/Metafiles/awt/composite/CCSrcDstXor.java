/*
 * Writes the bitwise XOR of each source pixel with the destination pixel beneath it, visiting only
 * the overlap of the two rasters. With m_discreteAlpha set, a source pixel of alpha 128 or more
 * stores the XOR result, opaque unless it is zero. Otherwise only a source pixel with alpha 128 or
 * more and a non-black colour is used: an exact match with the destination clears the pixel to 0,
 * and any other value blends the XOR colour over the destination by source alpha.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Implements SrcDstXor composite (R4 Xor R1) (Source - source image, Dest - destination).
 */
public final class CCSrcDstXor extends BaseCompositeContext
{
	/**
	 * Initializes new instance of {@link CCSrcDstXor} class with specified color models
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
	public CCSrcDstXor(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints)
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
					// A source alpha under 128 leaves the destination pixel as it was.
					if (alphaSrc < 128)
						continue;
					rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstSample));

					int destColor = rgbDst ^ rgbSrc;
					
					// Identical ARGB values XOR to 0, which is kept as 0. Any other result gets
					// alpha 255, so 0xFFFF0000 ^ 0xFF00FF00 is written as 0xFFFFFF00.
					if (destColor != 0)
						destColor |= 0xff000000;
					
					dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(destColor, dstSample));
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


					// Black source pixels (RGB 0) are skipped on this path, since XOR with 0 would
					// leave the destination colour unchanged.
					if (alphaSrc >= 128 && (rgbSrc & 0x00ffffff) != 0) 
					{
						rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstSample));
						alphaDst = (rgbDst >> 24) & 0xff;

						// The full ARGB values are compared, so equal colours with different alpha
						// bytes take the blending branch instead.
						if (rgbSrc == rgbDst)
						{
							dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(0, dstSample));
						}
						else
						{
							// The two alpha bytes cancel or mix here, but only the RGB bytes of
							// this value are read below.
							int destColor = rgbSrc ^ rgbDst;
							
							// Perform alpha blending.
							float as = alphaSrc / 255f;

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

							// alphaSrc is at least 128, so as >= 128/255 and ar is never zero in
							// the divisions below.
							float ar = as + ad * fd;

							float rr = rs + rd * fd;
							float gr = gs + gd * fd;
							float br = bs + bd * fd;
							
							rr /= ar;
							gr /= ar;
							br /= ar;

							// Channels are rounded and capped at 255. With alphaSrc = 255 the
							// alpha byte is 255 whatever alphaDst is.
							int rgbRes = (Math.min(255, Math.round(ar * 255)) << 24) + (Math.min(255, Math.round(rr * 255)) << 16) + (Math.min(255, Math.round(gr * 255)) << 8) + Math.min(255, Math.round(br * 255));
						
							dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(rgbRes, dstSample));
						}
					}
				}
			}
		}
	}
}
