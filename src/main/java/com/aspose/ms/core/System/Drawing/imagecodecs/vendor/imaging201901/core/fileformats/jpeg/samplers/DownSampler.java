/*
 * Chooses a downsampler for each component by comparing its sampling factors with the frame
 * maxima, and stores it under the component id. getDownsampler then looks that choice up by id.
 * Any unsupported ratio fails the whole construction.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.IDownsampler;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

class DownSampler
{
	private final int hMax;
	private final Dictionary<Integer, IDownsampler> subSamplingMode;
	private final int vMax;

	public DownSampler(JpegComponentInfo[] componentInfo, int hMax, int vMax)
	{
		this.hMax = hMax;
		this.vMax = vMax;
		subSamplingMode = new Dictionary<Integer, IDownsampler>();
		// The factors and ids are read as unsigned bytes through & 0xFF.
		for (JpegComponentInfo component : componentInfo)
		{
			// Full resolution, e.g. H = 2 and V = 2 with maxima 2 and 2, so no downsampling is
			// needed.
			if ((component.getH() & 0xFF) == this.hMax && (component.getV() & 0xFF) == this.vMax) {
				subSamplingMode.set_Item(component.getId() & 0xFF, new NoDownsampler());
			}
			else if ((component.getH() & 0xFF) * 2 == this.hMax && (component.getV() & 0xFF) == this.vMax) {
				subSamplingMode.set_Item(component.getId() & 0xFF, new H2V1Downsampler());
			}
			else if ((component.getH() & 0xFF) * 2 == this.hMax && (component.getV() & 0xFF) * 2 == this.vMax) {
				subSamplingMode.set_Item(component.getId() & 0xFF, new SquareSmoothDownsampler());
			}
			else {
				// Any other ratio, such as H = 1 with hMax 4, throws here, so no DownSampler is
				// built for the frame.
				throw new JpegException("Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
			}
		}
	}

	public final IDownsampler getDownsampler(int componentId)
	{
		// The key is the unsigned component id, not the component's position in the array.
		return subSamplingMode.get_Item(componentId);
	}
}
