/*
 * Builds the decoder-side counterparts for lossless mode. For each component of the current scan
 * it finds the frame component with the matching id and registers, under that id, a strategy that
 * refills a 2x2 cell of a flat sample array by copying. The choice follows the same four H and V
 * comparisons against the frame maxima as the encoder side, and any other ratio throws a
 * JpegException. Every strategy shares one row stride computed from the frame width, and copies
 * the kept samples into the positions the matching downsampler collapsed.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;

public class LosslessUpsampler {
    private final Dictionary<Integer, ILosslessUpsampler> subsamplingMode;

    public LosslessUpsampler(JpegDecoderState state) {
        this.subsamplingMode = new Dictionary<Integer, ILosslessUpsampler>();
        JpegComponentInfo component;
        int ci;
        // The stride is computed once from the frame's X, read as an unsigned 16-bit value, and
        // Hmax through JpegUtils.roundUp, and is handed to every strategy.
        int width = JpegUtils.roundUp(state.getJpegFrame().getX() & 0xffff, state.getJpegFrame().getHmax());
        for (int i = 0; i < state.getJpegScan().Components.length; i++) {
            ci = state.getJpegScan().Components[i];
            component = null;
            // Scan entries are component ids here, so the frame array is searched linearly by id
            // rather than indexed.
            for (int idx = 0; (idx < state.getJpegFrame().getComponentInfos().length); idx++) {
                if ((state.getJpegFrame().getComponentInfos()[idx].getId() & 0xff) == ci) {
                    component = state.getJpegFrame().getComponentInfos()[idx];
                    break;
                }
            }

            // A scan naming an id that no frame component carries is reported as a load failure.
            if (component == null) {
                throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg scan component id definition. Cannot load image."));
            }

            // With maxima 2 and 2, an H2V2 component gets the no-op, H1V2 the H2V1 copier, H2V1
            // the H1V2 copier and H1V1 the H2V2 copier.
            if ((component.getH() & 0xff) == state.getJpegFrame().getHmax() && (component.getV() & 0xff) == state.getJpegFrame().getVmax()) {
                subsamplingMode.set_Item(ci, new EmptyLosslessUpsampler());
            } else if ((component.getH() & 0xff) * 2 == state.getJpegFrame().getHmax()
                    && (component.getV() & 0xff) == state.getJpegFrame().getVmax()) {
                subsamplingMode.set_Item(ci, new H2V1LosslessUpsampler(width));
            } else if ((component.getH() & 0xff) == state.getJpegFrame().getHmax()
                    && (component.getV() & 0xff) * 2 == state.getJpegFrame().getVmax()) {
                subsamplingMode.set_Item(ci, new H1V2LosslessUpsampler(width));
            } else if ((component.getH() & 0xff) * 2 == state.getJpegFrame().getHmax()
                    && (component.getV() & 0xff) * 2 == state.getJpegFrame().getVmax()) {
                subsamplingMode.set_Item(ci, new H2V2LosslessUpsampler(width));
            } else {
                throw new JpegException("Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
            }
        }
    }

    /**
     * Returns the strategy registered in the constructor under this scan component id.
     */
    public final ILosslessUpsampler getUpsampler(int componentId) {
        return this.subsamplingMode.get_Item(componentId);
    }

    static class EmptyLosslessUpsampler implements ILosslessUpsampler {
        /**
         * Full-size components were kept at full resolution, so nothing is filled in.
         */
        public final void upsample(short[] samples, int left, int top) {
        }
    }

    static class H2V1LosslessUpsampler implements ILosslessUpsampler {

        private final int width;

        public H2V1LosslessUpsampler(int width) {
            this.width = width;
        }

        public final void upsample(short[] samples, int left, int top) {
            int offset00 =(top * width) + left;
            int offset01 = offset00 + 1;
            int offset10 =(offset00 + width);
            int offset11 = offset10 + 1;

            // The left column of both rows is copied rightward, restoring the pairs that H2V1
            // averaging reduced to one value.
            samples[offset01] = samples[offset00];
            samples[offset11] = samples[offset10];
        }
    }

    static class H1V2LosslessUpsampler implements ILosslessUpsampler {

        private final int width;

        public H1V2LosslessUpsampler(int width) {
            this.width = width;
        }

        public final void upsample(short[] samples, int left, int top) {
            int offset00 = (top * width) + left;
            int offset01 = offset00 + 1;
            int offset10 = (offset00 + width);
            int offset11 = offset10 + 1;
            // The top row is copied into the row one stride below.
            samples[offset10] = samples[offset00];
            samples[offset11] = samples[offset01];
        }
    }

    static class H2V2LosslessUpsampler implements ILosslessUpsampler {
        private final int width;

        public H2V2LosslessUpsampler(int width) {
            this.width = width;
        }

        public final void upsample(short[] samples, int left, int top) {
            int offset00 = (top * width) + left;
            int offset01 = offset00 + 1;
            int offset10 = (offset00 + width);
            int offset11 = offset10 + 1;
            // The single top-left value fills all three other cells of the square.
            samples[offset01] = samples[offset00];
            samples[offset10] = samples[offset00];
            samples[offset11] = samples[offset00];
        }
    }
}
