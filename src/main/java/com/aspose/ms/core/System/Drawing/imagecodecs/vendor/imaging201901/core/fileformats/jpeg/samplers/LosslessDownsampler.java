/*
 * Sets up lossless-mode downsampling for the encoder's current scan. Each scan component gets a
 * strategy keyed by its unsigned id, chosen by comparing its H and V factors with the frame
 * maxima. Equal factors leave samples untouched, half H averages horizontal pairs, half V averages
 * vertical pairs and half of both averages a 2x2 square; any other ratio throws a JpegException.
 * Each strategy works on a flat short array whose row stride is the encoder state's width in
 * blocks, reading the 2x2 cell whose top-left is (left, top) and writing averages back into that
 * cell.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;

public class LosslessDownsampler {

    private final Dictionary<Integer, ILosslessDownsampler> subsamplingMode;

    public LosslessDownsampler(JpegEncoderState state) {
        subsamplingMode = new Dictionary<Integer, ILosslessDownsampler>();
        // The state's current scan index must already point at the scan being encoded.
        JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
        for (int i = 0; i < scan.Components.length; i++) {
            int ci = scan.Components[i];
            // The scan entry is used here as an index into the frame's component array, while the
            // map key below is the component's id.
            JpegComponentInfo component = state.getJpegFrame().getComponentInfos()[ci];
            // With frame maxima 2 and 2, an H2V2 component takes the first branch, H1V2 the
            // second, H2V1 the third and H1V1 the last.
            if ((component.getH() & 0xff) == state.getJpegFrame().getHmax()
                    && (component.getV() & 0xff) == state.getJpegFrame().getVmax()) {
                subsamplingMode.set_Item(component.getId() & 0xff, new EmptyLosslessDownsampler());
            } else if ((component.getH() & 0xff) * 2 == state.getJpegFrame().getHmax()
                    && (component.getV() & 0xff) == state.getJpegFrame().getVmax()) {
                subsamplingMode.set_Item(component.getId() & 0xff, new H2V1LosslessDownsampler(state));
            } else if ((component.getH() & 0xff) == state.getJpegFrame().getHmax()
                    && (component.getV() & 0xff) * 2 == state.getJpegFrame().getVmax()) {
                subsamplingMode.set_Item(component.getId() & 0xff, new H1V2LosslessDownsampler(state));
            } else if ((component.getH() & 0xff) * 2 == state.getJpegFrame().getHmax()
                    && (component.getV() & 0xff) * 2 == state.getJpegFrame().getVmax()) {
                subsamplingMode.set_Item(component.getId() & 0xff, new H2V2LosslessDownsampler(state));
            } else {
                // Ratios other than 1 or 2 per axis, such as H 1 with Hmax 4, end here.
                throw new JpegException("Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
            }
        }
    }

    public final ILosslessDownsampler getDownsampler(int componentId) {
        return this.subsamplingMode.get_Item(componentId);
    }

    static class EmptyLosslessDownsampler implements ILosslessDownsampler {

        public final void downsample(short[] samples, int left, int top) {
        }
    }

    static class H2V1LosslessDownsampler implements ILosslessDownsampler {
        private JpegEncoderState state;

        public H2V1LosslessDownsampler(JpegEncoderState state) {
            this.state = state;
        }

        /**
         * The stride is read from the state on every call rather than stored.
         */
        public final void downsample(short[] samples, int left, int top) {
            int width = this.state.getWidthInBlocks();
            int offset00 =(top * width) + left;
            int offset01 = offset00 + 1;
            int offset10 =(offset00 + width);
            int offset11 = offset10 + 1;

            // Both rows keep the floor average of their pair in the left column, e.g. 5 and 8 give
            // 13 >> 1 = 6; the right column is not changed.
            samples[offset00] = (short)((samples[offset00] + samples[offset01]) >> 1);
            samples[offset10] = (short)((samples[offset10] + samples[offset11]) >> 1);
        }
    }

    static class H1V2LosslessDownsampler implements ILosslessDownsampler {

        private JpegEncoderState state;

        public H1V2LosslessDownsampler(JpegEncoderState state) {
            this.state = state;
        }

        public final void downsample(short[] samples, int left, int top) {
            int width = state.getWidthInBlocks();
            int offset00 = (top * width) + left;
            int offset01 = offset00 + 1;
            int offset10 = (offset00 + width);
            int offset11 = offset10 + 1;

            // Each column keeps the floor average of its vertical pair in the top row; the bottom
            // row is not changed.
            samples[offset00] = (short)((samples[offset00] + samples[offset10]) >> 1);
            samples[offset01] = (short)((samples[offset01] + samples[offset11]) >> 1);
        }
    }

    static class H2V2LosslessDownsampler implements ILosslessDownsampler {
        private JpegEncoderState state;

        public H2V2LosslessDownsampler(JpegEncoderState state) {
            this.state = state;
        }

        public final void downsample(short[] samples, int left, int top) {
            int width = state.getWidthInBlocks();
            int offset00 = (top * width) + left;
            int offset01 = offset00 + 1;
            int offset10 = (offset00 + width);
            int offset11 = offset10 + 1;

            // Only the top-left cell receives the result, e.g. 1, 2, 3 and 4 sum to 10 and 10 >> 2
            // = 2.
            samples[offset00] = (short)((samples[offset00] + samples[offset01] + samples[offset10] + samples[offset11]) >> 2);
        }
    }
}
