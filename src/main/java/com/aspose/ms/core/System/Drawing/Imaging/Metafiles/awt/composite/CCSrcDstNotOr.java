package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Implements SrcDstNotOr composite (R4 Or (Not R1)) (Source - source image, Dest - destination).
 */
public final class CCSrcDstNotOr extends BaseCompositeContext
{
	/**
	 * Initializes new instance of {@link CCSrcDstNotOr} class with specified color models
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
	public CCSrcDstNotOr(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints)
	{
		super(srcColorModel, dstColorModel, hints);
	}

	@Override
	public void compose(Raster src, Raster dstIn, WritableRaster dstOut)
	{
		// Only the overlap of source and destination is visited; if they do not meet, the loops
		// run zero times and nothing is written.
		Rectangle srcBounds = src.getBounds();
		Rectangle dstInBounds = dstIn.getBounds();
		Rectangle bounds = srcBounds.intersection(dstInBounds);

		// One reusable buffer per colour model, filled in place by getDataElements on every pixel,
		// so the loop allocates nothing.
		Object srcSample = m_srcColorModel.getDataElements(0, null);
		Object dstSample = m_dstColorModel.getDataElements(0, null); 
		
		int xMax = bounds.x + bounds.width ;
		int yMax = bounds.y + bounds.height ;

		int rgbSrc;
		int alphaSrc ;
		
		int rgbDst;
		int alphaDst ;
		
		// With discrete alpha a source pixel is either drawn fully (alpha 128 or more) or skipped;
		// partial coverage is not blended.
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
						alphaDst = (rgbDst >> 24) & 0xff;

						int destColor;
						
						// Destination alpha of 25 or less is treated as transparent, so the raster
						// operation is not applied to empty background.
						if (alphaDst > 25)
						{
							// The OR sets the alpha byte as well, so it is forced to 0xff on the
							// next line.
							destColor = rgbSrc | ~rgbDst;
							destColor |= 0xff000000;
						}
						else
						{
							// Over a transparent destination the source grey level becomes the
							// alpha of a white pixel, e.g. RGB (30, 60, 90) gives alpha 60.
							int val = (rgbSrc & 0xff0000) >> 16;
							val += (rgbSrc & 0xff00) >> 8;
							val += rgbSrc & 0xff;
							val /= 3; 
		
							int alpha = val;
							
							destColor = 0x00ffffff; 
							destColor |= alpha << 24; 
						}
						
						// Each branch has already set the alpha byte of destColor, so the
						// grey-level alpha of the transparent-destination case reaches the output.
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


					// Fully transparent source pixels leave the destination untouched.
					if (alphaSrc != 0) 
					{
						rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstSample));
						alphaDst = (rgbDst >> 24) & 0xff;

						int destColor;
						
						// increase tolerance in detecting transparent pixels
						if (alphaDst > 25)
						{
							// The raster-operation result stands in as the source colour for the
							// source-over blend that follows.
							destColor = rgbSrc | ~rgbDst;
							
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

							// Source-over alpha: as + ad * (1 - as). ar is never zero here,
							// because as is above zero.
							float ar = as + ad * fd;

							float rr = rs + rd * fd;
							float gr = gs + gd * fd;
							float br = bs + bd * fd;
							
							// Dividing by ar turns the premultiplied sums back into straight
							// colour; Math.min then clamps rounding overshoot to 255.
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
		
							// The grey level is scaled by source alpha, e.g. grey 200 at alpha 128
							// gives alpha 100.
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
