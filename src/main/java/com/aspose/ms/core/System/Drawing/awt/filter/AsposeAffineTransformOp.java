package com.aspose.ms.core.System.Drawing.awt.filter;

import com.aspose.ms.core.System.Drawing.awt.colormodel.BufferedImageFactory;

import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

// Uses the AWT AffineTransformOp and falls back to the GNU Classpath
// implementation when AWT fails or cannot handle the image type.
public class AsposeAffineTransformOp {

	private AffineTransformOp awtImpl;
	private GnuClasspathAffineTransformOp gnuImpl;

	public AsposeAffineTransformOp(AffineTransform xform, RenderingHints hints) {
		awtImpl = new AffineTransformOp(xform, hints);
		gnuImpl = new GnuClasspathAffineTransformOp(xform, hints);
	}

	/**
	 * Constructs an AsposeAffineTransformOp given an AffineTransform
	 * and an interpolation type.
	 *
	 * @param xform
	 *            The AffineTransform to use for the operation.
	 * @param interpolationType
	 *            One of the integer interpolation type constants.
	 */
	public AsposeAffineTransformOp(AffineTransform xform, int interpolationType) {
		awtImpl = new AffineTransformOp(xform, interpolationType);
		gnuImpl = new GnuClasspathAffineTransformOp(xform, interpolationType);
	}

	public BufferedImage filter(BufferedImage src, BufferedImage dest) {
		// custom 4-byte BGRA images always go to the GNU implementation
		if (isCustom4ByteBgra(src)) {
			return gnuImpl.filter(src, dest);
		}

		try {
			return awtImpl.filter(src, dest);
		} catch (Throwable t) {
			return gnuImpl.filter(src, dest);
		}
	}

	public WritableRaster filter(Raster src, WritableRaster dest) {
		try {
			return awtImpl.filter(src, dest);
		} catch (Throwable t) {
			return gnuImpl.filter(src, dest);
		}
	}

	private boolean isCustom4ByteBgra(BufferedImage image) {
		return BufferedImageFactory.isCustom4ByteBgra(image);
	}
}
