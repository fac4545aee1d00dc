/*
 * Chooses an IUpSampler for each component from its sampling factors relative to hmax and vmax,
 * keyed by the unsigned component id. Full-size components get a no-op, half-width ones
 * replication, and half-width, half-height ones interpolation. Other whole-number divisors get
 * general replication, and any other ratio gets no entry. The component's array index is passed as
 * the channel, so it must match that channel's position in the color buffer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

public class UpSampler {

    private final Dictionary<Integer, IUpSampler> upSamplers = new Dictionary<Integer, IUpSampler>();

    public UpSampler(JpegComponentInfo[] components, int hmax, int vmax) {
        for (int i = 0; i < components.length; i++) {
            JpegComponentInfo componentInfo = components[i];
            if ((componentInfo.getH() & 0xff) == hmax && (componentInfo.getV() & 0xff) == vmax) {
                this.upSamplers.addItem(componentInfo.getId() & 0xff, new FullsizeUpsampler());
            } else if (((componentInfo.getH() & 0xff) * 2 == hmax) && ((componentInfo.getV() & 0xff) == vmax)) {
                this.upSamplers.addItem(componentInfo.getId() & 0xff, new H2V1Upsampler(componentInfo, i));
            } else if (((componentInfo.getH() & 0xff) * 2 == hmax) && ((componentInfo.getV() & 0xff) * 2 == vmax)) {
                this.upSamplers.addItem(componentInfo.getId() & 0xff, new H2V2Upsampler(componentInfo, i));
            } else if ((componentInfo.getH() & 0xff) != 0 && (componentInfo.getV() & 0xff) != 0
                    && hmax % (componentInfo.getH() & 0xff) == 0 && vmax % (componentInfo.getV() & 0xff) == 0) {
                this.upSamplers.addItem(componentInfo.getId() & 0xff, new IntUpsampler(componentInfo, i, hmax, vmax));
            }
        }
    }

    public IUpSampler getUpsampler(JpegComponentInfo component) {
        // The id is masked the same way as the stored keys.
        return this.upSamplers.get_Item(component.getId() & 0xff);
    }
}
