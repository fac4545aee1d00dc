/*
 * Encodes integer color data through a JPEG stream wrapper that is created on the first encode
 * call and reused afterwards, and releases that wrapper on disposal. The wrapper receives the
 * image size, the writer's options and the partial data writer from that first call. The raw byte
 * overload is not supported and throws.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.GC;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;

public class TiffJpegWriter extends TiffCodecDataWriter implements IDisposable
{
	private final int width;
	private final int height;
	private JpegStreamWrapper bufferProcessor;

	public TiffJpegWriter(TiffOptions options, int width, int height)
	{
            super(options, width, height);
            this.width = width;
            this.height = height;
	}

	public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter)
	{
            // The wrapper stays bound to the first call's partialDataWriter, so a different writer
            // passed to a later call is ignored.
            if (bufferProcessor == null)
            {
                bufferProcessor = new JpegStreamWrapper(width, height, partialDataWriter, getOptions());
            }

            bufferProcessor.process(colorData, area.Clone());
	}

	public void encode(byte[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter, RawDataSettings rawDataSettings)
	{
            throw new NotImplementedException();
        }

        @Override
	public final void dispose()
	{
            dispose(true);
            GC.suppressFinalize(this);
	}

	private boolean disposed;

	/**
	 * Runs its body at most once. The disposed flag is set in the finally block, so even if the
	 * wrapper's dispose throws, later calls do nothing. With disposing false the wrapper is left
	 * untouched.
	 */
	private void dispose(boolean disposing)
	{
            if (!disposed)
            {
                try
                {
                    if (disposing && (bufferProcessor != null))
                    {
                        bufferProcessor.dispose();
                        bufferProcessor = null;
                    }
                }
                finally
                {
                    disposed = true;
                }
            }
	}
}
