package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Implements SrcNot composite (Not R4) (Source - source image, Dest - destination).
 */
public final class CCSrcNot extends BaseCompositeContext
{
	/**
	 * Initializes new instance of {@link CCSrcNot} class with specified color models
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
	public CCSrcNot(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints)
	{
		super(srcColorModel, dstColorModel, hints);
	}

	@Override
	public void compose(Raster src, Raster dstIn, WritableRaster dstOut)
	{
		Rectangle srcBounds = src.getBounds();
		Rectangle dstInBounds = dstIn.getBounds();
		// Only the overlap of source and destination is visited; an empty intersection writes
		// nothing.
		Rectangle bounds = srcBounds.intersection(dstInBounds);

		Object srcSample = m_srcColorModel.getDataElements(0, null);
		Object dstSample = m_dstColorModel.getDataElements(0, null); 
		
		int xMax = bounds.x + bounds.width ;
		int yMax = bounds.y + bounds.height ;

		int rgbSrc;
		int alphaSrc ;
		
		// There is no discrete-alpha branch here, so the blended path below runs regardless of
		// m_discreteAlpha.
		for (int x = bounds.x; x < xMax; x++) 
		{
			for (int y = bounds.y; y < yMax; y++) 
			{
				rgbSrc = m_srcColorModel.getRGB(src.getDataElements(x, y, srcSample));
				alphaSrc = (rgbSrc >> 24) & 0xff;


				// A zero source alpha leaves the destination as it is.
				if (alphaSrc != 0) 
				{
					int rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstSample));

					// Inverted source RGB; the destination colour enters only through the blend
					// weights below.
					int destColor = ~rgbSrc;
						
					// Perform alpha blending.
					int alphaDst = (rgbDst >> 24) & 0xff;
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

					// Source-over alpha as + ad * (1 - as), e.g. as 0.5 and ad 1 give 1.0.
					float ar = as + ad * fd;

					float rr = rs + rd * fd;
					float gr = gs + gd * fd;
					float br = bs + bd * fd;
					
					// Turns premultiplied sums back into straight colour; ar > 0 because as > 0.
					rr /= ar;
					gr /= ar;
					br /= ar;

					int rgbRes = (Math.min(255, Math.round(ar * 255)) << 24) + 
							(Math.min(255, Math.round(rr * 255)) << 16) + 
							(Math.min(255, Math.round(gr * 255)) << 8) + Math.min(255, Math.round(br * 255));
					
					dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(rgbRes, dstSample));
				}
			}
		}
	}
}
