/*
 * Registers an upsampling strategy for each frame component, keyed by unsigned id, by comparing
 * the component's H and V factors with the frame maxima. Full size uses the full-size strategy.
 * Half width, or half width and height, uses a plain or fancy 2x strategy depending on the
 * downsampled width. Other nonzero factors that divide the maxima evenly fall to IntUpsampler, and
 * components matching none get no entry. The component's array position is passed to the
 * strategies as its channel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

public class UpSampler {
    private final Dictionary<Integer, IUpSampler> upSamplers;

    public UpSampler(JpegComponentInfo[] components, int hmax, int vmax) {
        this.upSamplers = new Dictionary<Integer, IUpSampler>();

        for (int i = 0; i < components.length; i++) {
            final JpegComponentInfo componentInfo = components[i];
            if ((componentInfo.getH() & 0xff) == hmax && (componentInfo.getV() & 0xff) == vmax) {
                upSamplers.addItem(componentInfo.getId() & 0xff, new FullsizeUpsampler());
            } else if ((componentInfo.getH() & 0xff) * 2 == hmax && (componentInfo.getV() & 0xff) == vmax) {
                // Components narrower than two samples get plain replication; wider ones get the
                // fancy variant.
                if (componentInfo.getDownsampledWidth() < 2) {
                    upSamplers.addItem(componentInfo.getId() & 0xff, new H2V1Upsampler(componentInfo, i));
                } else {
                    upSamplers.addItem(componentInfo.getId() & 0xff, new H2V1FancyUpsampler(componentInfo, i, vmax));
                }
            } else if ((componentInfo.getH() & 0xff) * 2 == hmax && (componentInfo.getV() & 0xff) * 2 == vmax) {
                if (componentInfo.getDownsampledWidth() < 2) {
                    upSamplers.addItem(componentInfo.getId() & 0xff, new H2V2Upsampler(componentInfo, i));
                } else {
                    upSamplers.addItem(componentInfo.getId() & 0xff, new H2V2FancyUpsampler(componentInfo, i, vmax));
                }
            } else if ((componentInfo.getH() & 0xff) != 0 && (componentInfo.getV() & 0xff) != 0
                    && hmax % (componentInfo.getH() & 0xff) == 0 && vmax % (componentInfo.getV() & 0xff) == 0) {
                upSamplers.addItem(componentInfo.getId() & 0xff, new IntUpsampler(componentInfo, i, hmax, vmax));
            }
        }
    }

    /**
     * Lookup uses the same unsigned id as the constructor.
     */
    public final IUpSampler getUpsampler(JpegComponentInfo component) {
        return this.upSamplers.get_Item(component.getId() & 0xff);
    }
}
