/*
 * Chooses one in-place downsampler for each component of a scan by comparing its sampling factors
 * with the frame maxima. Each choice is stored at that component's position in scanComponents, and
 * getDownsampler returns it by that position. Any unsupported ratio fails construction.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;

public class InplaceDownsamplerRegistry
{
	private final IInplaceDownsampler[] samplers;

	public InplaceDownsamplerRegistry(int[] scanComponents, JpegFrame frame)
	{
		int hmax = frame.getHmax();
		int vmax = frame.getVmax();
		this.samplers = new IInplaceDownsampler[scanComponents.length];
		for (int i = 0; i < scanComponents.length; i++)
		{
			// scanComponents holds indices into the frame's component array, so sampler i belongs
			// to the i-th component of the scan.
			JpegComponentInfo component = frame.getComponentInfos()[scanComponents[i]];

			// Factors equal to the maxima need no change.
			if ((component.getH() & 0xFF) == hmax && (component.getV() & 0xFF) == vmax) {
				this.samplers[i] = new EmptyInplaceDownsampler();
			}
			else if ((component.getH() & 0xFF) * 2 == hmax && (component.getV() & 0xFF) == vmax) {
				this.samplers[i] = new H2V1InplaceDownsampler();
			}
			else if ((component.getH() & 0xFF) * 2 == hmax && (component.getV() & 0xFF) * 2 == vmax) {
				this.samplers[i] = new SquareSmoothInplaceDownsampler();
			}
			else {
				// Unsupported ratios throw during construction, so a registry that is built has a
				// sampler for every scan component.
				throw new JpegException("Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
			}
		}
	}

	public final IInplaceDownsampler getDownsampler(int componentIdx)
	{
		// componentIdx is a position in the scanComponents array given to the constructor, not a
		// component id.
		return samplers[componentIdx];
	}
}
