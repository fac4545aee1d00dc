/*
 * Writes the inverse of the bitwise OR of the source and destination ARGB values, visiting only
 * the overlap of the two rasters. With m_discreteAlpha set, a source pixel of alpha 128 or more is
 * replaced by the opaque inverted colour. Otherwise any non-zero source alpha blends the inverted
 * colour over the destination pixel. Source pixels that fail the test leave dstOut untouched.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Implements SrcDstOrNot composite Not (R4 Or R1) (Source - source image, Dest - destination).
 */
public final class CCSrcDstOrNot extends BaseCompositeContext
{
	/**
	 * Initializes new instance of {@link CCSrcDstOrNot} class with specified color models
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
	public CCSrcDstOrNot(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints)
	{
		super(srcColorModel, dstColorModel, hints);
	}

	@Override
	public void compose(Raster src, Raster dstIn, WritableRaster dstOut)
	{
		Rectangle srcBounds = src.getBounds();
		Rectangle dstInBounds = dstIn.getBounds();
		// Rasters that do not overlap give an empty or negative intersection, so the loops do
		// nothing.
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

						// Inverting also flips the alpha byte, usually to 0, so it is forced back
						// to 255 on the next line. For example, 0xFF000000 | 0xFF00FF00 inverts to
						// 0x00FF00FF and is written as 0xFFFF00FF.
						int destColor = ~(rgbSrc | rgbDst);
						dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(destColor | 0xff000000, dstSample));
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


					// alphaSrc > 0 here, so ar = as + ad * (1 - as) is at least as and the
					// divisions below are safe.
					if (alphaSrc != 0) 
					{
						rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstSample));

						int destColor = ~(rgbSrc | rgbDst);
							
						// Perform alpha blending.
						alphaDst = (rgbDst >> 24) & 0xff;
						float as = alphaSrc / 255f;

						// Only the RGB bytes of the inverted colour are read, so the flipped alpha
						// byte does not matter on this path.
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

						float ar = as + ad * fd;

						float rr = rs + rd * fd;
						float gr = gs + gd * fd;
						float br = bs + bd * fd;
						
						// This divides out the premultiplication. With as = 1, fd is 0 and the
						// output is the inverted colour at full alpha.
						rr /= ar;
						gr /= ar;
						br /= ar;

						// Each channel is rounded and capped at 255 before being packed back into
						// ARGB.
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
