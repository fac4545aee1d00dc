/*
 * Builds one IDownsampler per component id, picked by how the component's sampling factors compare
 * with hMax and vMax, and returns it on lookup. A full-size component gets a pass-through, a
 * half-width one the horizontal pair averager, and a half-width, half-height one the 2x2 averager.
 * Any other ratio throws during construction.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

public class DownSampler {

    private final int hMax;

    private final int vMax;

    private final Dictionary<Integer, IDownsampler> subSamplingMode;

    public DownSampler(JpegComponentInfo[] componentInfos, int hMax, int vMax) {
        this.hMax = hMax;
        this.vMax = vMax;
        this.subSamplingMode = new Dictionary<Integer, IDownsampler>();
        for (JpegComponentInfo component : componentInfos) {
            // Factors and ids are bytes, so they are masked with 0xff to read them as 0..255.
            if ((component.getH() & 0xff) == this.hMax && (component.getV() & 0xff) == this.vMax) {
                this.subSamplingMode.set_Item(component.getId() & 0xff, new NoDownsampler());
            } else if (((component.getH() & 0xff) * 2 == this.hMax) && ((component.getV() & 0xff) == this.vMax)) {
                this.subSamplingMode.set_Item(component.getId() & 0xff, new H2V1Downsampler());
            } else if (((component.getH() & 0xff) * 2 == this.hMax) && ((component.getV() & 0xff) * 2 == this.vMax)) {
                this.subSamplingMode.set_Item(component.getId() & 0xff, new SquareSmoothDownsampler());
            } else {
                // For example, H=2, V=1 with hMax=2, vMax=2 matches none of the three cases above
                // and fails here.
                throw new InvalidOperationException("JpegException: Component configuration",
                        new NotSupportedException("Jpeg component configuration not supported."));
            }
        }
    }

    /**
     * Keys were stored masked, so callers pass the id as an unsigned value.
     */
    public IDownsampler getDownsampler(int componentId) {
        return this.subSamplingMode.get_Item(componentId);
    }
}
