/*
 * Combines each source pixel with the destination pixel beneath it by bitwise OR of their packed
 * ARGB values, visiting only the overlap of the two rasters. The inherited m_discreteAlpha flag
 * chooses between a thresholded path that writes an opaque OR result and a graded path that blends
 * the OR colour over the destination by source alpha. In both paths a destination pixel with alpha
 * 25 or less is replaced by white whose alpha comes from the source grey level. A source pixel
 * that fails the alpha test leaves dstOut unchanged.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Implements SrcDstOr composite (R4 Or R1) (Source - source image, Dest - destination).
 */
public final class CCSrcDstOr extends BaseCompositeContext
{
	/**
	 * Initializes new instance of {@link CCSrcDstOr} class with specified color models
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
	public CCSrcDstOr(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints)
	{
		super(srcColorModel, dstColorModel, hints);
	}

	@Override
	public void compose(Raster src, Raster dstIn, WritableRaster dstOut)
	{
		Rectangle srcBounds = src.getBounds();
		Rectangle dstInBounds = dstIn.getBounds();
		// When the rasters do not overlap, the intersection has zero or negative size, so xMax <=
		// bounds.x and neither loop runs.
		Rectangle bounds = srcBounds.intersection(dstInBounds);

		// Each color model gets one pixel-sized buffer, and that buffer is reused for every read
		// and write in the loops.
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

					// Source alpha of 128 or more counts as drawn, and any lower value skips the
					// pixel.
					if (alphaSrc >= 128) 
					{
						rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstSample));
						alphaDst = (rgbDst >> 24) & 0xff;

						int destColor;
						
						if (alphaDst > 25)
						{
							// For example, 0xFF102030 | 0xFF0A0B0C gives 0xFF1A2B3C.
							destColor = rgbSrc | rgbDst;
							destColor |= 0xff000000;
						}
						else
						{
							int val = (rgbSrc & 0xff0000) >> 16;
							val += (rgbSrc & 0xff00) >> 8;
							val += rgbSrc & 0xff;
							// The grey level is the integer mean of the three channels, so (30,
							// 60, 90) gives 60 and the pixel becomes 0x3CFFFFFF.
							val /= 3; 
		
							int alpha = val;
							
							destColor = 0x00ffffff; 
							destColor |= alpha << 24; 
						}
						
						// No opaque mask is added here, so the
						// grey-level alpha is written as it is.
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


					// Only non-zero source alpha gets through, so as > 0 below, which keeps ar
					// above zero for the divisions.
					if (alphaSrc != 0) 
					{
						rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstSample));
						alphaDst = (rgbDst >> 24) & 0xff;

						int destColor;
						
						// increase tolerance in detecting transparent pixels
						if (alphaDst > 25)
						{
							destColor = rgbSrc | rgbDst;
							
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

							// fd = 1 - as is the share of the destination that stays visible, so
							// with as = 1 the result is the OR colour alone.
							float fd = 1f;
							fd -= as;

							float ar = as + ad * fd;

							float rr = rs + rd * fd;
							float gr = gs + gd * fd;
							float br = bs + bd * fd;
							
							// The colours were premultiplied by their alphas above, and dividing
							// by the combined alpha turns them back into straight colour.
							rr /= ar;
							gr /= ar;
							br /= ar;

							int rgbRes = (Math.min(255, Math.round(ar * 255)) << 24) + (Math.min(255, Math.round(rr * 255)) << 16) + (Math.min(255, Math.round(gr * 255)) << 8) + Math.min(255, Math.round(br * 255));
						
							dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(rgbRes, dstSample));
						}
						else
						{
							int val = (rgbSrc & 0xff0000) >> 16;
							val += (rgbSrc & 0xff00) >> 8;
							val += rgbSrc & 0xff;
							val /= 3; 
		
							// Source alpha scales the grey-level alpha, so grey 60 with alphaSrc
							// 128 gives 60 * 128 / 255 = 30.
							int alpha = (val * alphaSrc) / 255;
							
							destColor = 0x00ffffff; 
							destColor |= alpha << 24; 
	
							dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(destColor, dstSample));
						}
					}
				}
			}
		}
	}
}
