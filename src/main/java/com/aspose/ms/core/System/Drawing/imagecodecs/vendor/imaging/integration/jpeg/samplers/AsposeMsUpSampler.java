/*
 * Builds, once per frame, a map from each component's id to the upsampler that expands that
 * component's samples to the frame's maximum sampling factors, and returns that upsampler when
 * asked by id.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg.samplers;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.FullsizeUpsampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.H2V1Upsampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.IUpSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.IntUpsampler;

/**
 * Initializes a upsamplers for each component.
 */
public class AsposeMsUpSampler {
    /**
     * Keyed by the component id read as an unsigned byte; a component that matches none of the
     * cases below gets no entry.
     */
    private final Dictionary<Integer, IUpSampler> upSamplers = new Dictionary<>();

    /**
     * Initializes a new instance of the {@link AsposeMsUpSampler} class.
     *
     * @param frame      The frame.
     * @param components The components.
     * @param hmax       The maximum horizontal sampling factor.
     * @param vmax       The maximum vertical sampling factor.
     */
    public AsposeMsUpSampler(JpegFrame frame, JpegComponentInfo[] components, int hmax, int vmax) {
        for (int i = 0; i < components.length; i++) {
            JpegComponentInfo componentInfo = components[i];
            // The cases are tried in order and the first match wins. With hmax = 2 and vmax = 2,
            // H=2,V=2 gets the full-size upsampler, H=1,V=2 the H2V1 one, and H=1,V=1 the fancy
            // 2x2 one. H=2,V=1 falls through to the integer-ratio upsampler, since 2 % 2 and 2 % 1
            // are both 0.
            if (((int) componentInfo.getH() & 0xFF) == hmax && ((int) componentInfo.getV() & 0xFF) == vmax) {
                this.upSamplers.addItem(((int) componentInfo.getId() & 0xFF), new FullsizeUpsampler());
            } else if (((int) componentInfo.getH() & 0xFF) * 2 == hmax && ((int) componentInfo.getV() & 0xFF) == vmax) {
                // The loop index i is passed on as the channel index into the sample data.
                this.upSamplers.addItem(((int) componentInfo.getId() & 0xFF), new H2V1Upsampler(componentInfo, i));
            } else if (((int) componentInfo.getH() & 0xFF) * 2 == hmax && ((int) componentInfo.getV() & 0xFF) * 2 == vmax) {
                this.upSamplers.addItem(((int) componentInfo.getId() & 0xFF), new H2V2FancyUpSampler(componentInfo, i));
            } else if ((hmax % ((int) componentInfo.getH() & 0xFF)) == 0 && (vmax % ((int) componentInfo.getV() & 0xFF)) == 0) {
                this.upSamplers.addItem(((int) componentInfo.getId() & 0xFF), new IntUpsampler(componentInfo, i, hmax, vmax));
            }
        }
    }

    public IUpSampler getUpsampler(JpegComponentInfo component) {
        // Looks up by the same unsigned id used when the map was built.
        return this.upSamplers.get_Item(((int) component.getId() & 0xFF));
    }
}
