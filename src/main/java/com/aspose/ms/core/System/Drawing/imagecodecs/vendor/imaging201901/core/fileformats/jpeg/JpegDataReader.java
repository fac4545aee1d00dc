/*
 * Loads pixels of a JPEG image one region at a time from a decoding controller. Construction
 * records the controller and load options and derives a compression mode from the controller's
 * runtime type. loadRawData then builds the matching partial processor, casting the controller
 * back to that type, and passes it the caller's loader, raw-data settings, container and options.
 * ARGB loading is layered on top: it requests 24-bit RGB lines and converts them through
 * ColorFromRgb24Converter.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegDecodingControllerBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLosslessDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLsDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

/**
 Class representing a stream for reading a Jpeg image.
*/
public class JpegDataReader implements IRasterImageArgb32PixelLoader
{
    private LoadOptions loadOptions;
    private JpegDecodingControllerBase jpegDecodingController;
    /**
     * Set once in initializeJpegController; loadRawData's casts succeed only because it matches
     * the controller's runtime type.
     */
    private int compressionMode;

    /**
     Initializes a new instance of the <see cref="JpegDataReader"/> class.
     @param decodingController  The decoding controller to read from
    */
    public JpegDataReader(JpegDecodingController decodingController, LoadOptions options)
    {
        // Each overload accepts one controller type and passes it to the same initializer, which
        // works out the mode again from the runtime type.
        initializeJpegController(decodingController, options);
    }

    /**
     Initializes a new instance of the <see cref="JpegDataReader"/> class.
     @param decodingController  The decoding controller to read from
    */
    public JpegDataReader(JpegLosslessDecodingController decodingController, LoadOptions options)
    {
        initializeJpegController(decodingController, options);
    }

    public JpegDataReader(JpegLsDecodingController decodingController, LoadOptions options)
    {
        initializeJpegController(decodingController, options);
    }

    private Point rectangleShift = new Point();

    /**
     Gets or sets the rectangle position shift.

     @return the rectangle shift.

    */
    public final Point getRectangleShift()
    {
        return rectangleShift.Clone();
    }

    public final void setRectangleShift(Point value)
    {
        rectangleShift = value.Clone();
    }

    /**
     * Read on each loadRawData call and passed to the processor unchanged; if it was never set,
     * null is passed.
     */
    private IJpegImageContainer container;
    public final IJpegImageContainer getContainer()
    {
        return container;
    }

    public final void setContainer(IJpegImageContainer value)
    {
        container = value;
    }

    public final boolean isRawDataAvailable()
    {
        final int format = jpegDecodingController.getColorFormat();
        return format != 5;
    }
    public final RawDataSettings getRawDataSettings()
    {
        return jpegDecodingController.getRawDataSettings();
    }

    public final int getCompressionMode()
    {
        return compressionMode;
    }

    public final JpegDecoderState getDecoderState()
    {
        return jpegDecodingController.getDecoderState();
    }
    public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
    {
        // Wraps the ARGB loader so the RGB24 bytes produced below are turned into ARGB pixels
        // before they reach it.
        ColorFromRgb24Converter topixelConverter = new ColorFromRgb24Converter(partialLoader);
        RawDataSettings pixelset = new RawDataSettings();
        pixelset.setPixelDataFormat(PixelDataFormat.getRgb24Bpp());
        // Each RGB24 pixel takes three bytes, so a 100-pixel-wide rectangle asks for 300-byte
        // lines.
        pixelset.setLineSize(rectangle.getWidth() * 3); 
        this.loadRawData(rectangle.Clone(), pixelset, topixelConverter);
    }

    public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
    {
        IJpegImageContainer container = this.getContainer();
        // Lossless and JPEG-LS go through the static PartialProcessor.process, while the remaining
        // case calls the processor's own process method.
        if (compressionMode == JpegCompressionMode.Lossless)
        {
            JpegLosslessPartialProcessor processor = new JpegLosslessPartialProcessor((JpegLosslessDecodingController) jpegDecodingController, rawDataLoader, rawDataSettings, container, loadOptions);
            PartialProcessor.process(rectangle.Clone(), processor);
        }
        else if (compressionMode == JpegCompressionMode.JpegLs)
        {
            JpegLsPartialProcessor processor = new JpegLsPartialProcessor((JpegLsDecodingController) jpegDecodingController, rawDataLoader, rawDataSettings, container, loadOptions);
            PartialProcessor.process(rectangle.Clone(), processor);
        }
        else
        {

            // Reached for Baseline, the mode given to every controller that is neither lossless
            // nor JPEG-LS, so the cast targets JpegDecodingController.
            JpegPartialProcessor processor = new JpegPartialProcessor((JpegDecodingController)jpegDecodingController, rawDataLoader, rawDataSettings, container, loadOptions);
            processor.process(rectangle.Clone());
        }
    }


    private void initializeJpegController(JpegDecodingControllerBase decodingController, LoadOptions options)
    {
        jpegDecodingController = decodingController;
        loadOptions = options;
        // Lossless is tested first and JPEG-LS second; any other controller type is labelled
        // Baseline.
        if (Operators.is(decodingController, JpegLosslessDecodingController.class))
        {
            this.compressionMode = JpegCompressionMode.Lossless;
        }
        else if (Operators.is(decodingController, JpegLsDecodingController.class))
        {
            this.compressionMode = JpegCompressionMode.JpegLs;
        }
        else
        {
            this.compressionMode = JpegCompressionMode.Baseline;
        }
    }

    public JpegDecodingControllerBase getJpegDecodingController() {
        return jpegDecodingController;
    }

    public LoadOptions getLoadOptions() {
        return loadOptions;
    }
}
