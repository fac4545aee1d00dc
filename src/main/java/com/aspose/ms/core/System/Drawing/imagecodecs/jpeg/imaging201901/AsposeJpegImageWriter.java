/*
 * Adapts a JPEG encoder to the Java Image I/O writer API, writing to a library Stream set through
 * setOutput. write converts the IIOImage's BufferedImage into an MsJpegImage, reusing the
 * JpegOptions from the reader's metadata when it is attached, or choosing YCbCr or grayscale from
 * the AWT image type. Pixels are stored as raw bytes when a matching converter exists and as ARGB
 * values otherwise. JFIF density comes from the image's dpi properties and quality from its
 * encoderParameters property, then MsJpegImageSaver writes the result. The stream wrapper and the
 * temporary image are released in a finally block, so the writer holds no state between writes
 * except the output stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.awt.AwtUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt.PixelsToRawBytesConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.colorconverters.fromawt.PixelsToRawBytesConverterFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.StreamContainerUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.MsJpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.MsJpegImageSaver;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.RenderedImage;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

public class AsposeJpegImageWriter extends ImageWriter {

    /**
     * Compared with the string form of the first element of each encoder parameter entry in
     * initJpegOptions.
     */
    private final String QUALITY_ENCODER = "1d5be4b5-fa4a-452d-9cdd-5db35105e7eb"; // id of the quality encoder parameter

    public AsposeJpegImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    /**
     * Target of every write; write throws while it is null.
     */
    private Stream outputStream;

    @Override
    public void setOutput(Object output) {
        // A null output is accepted and clears the target.
        if (output instanceof Stream || output == null)
            outputStream = (Stream) output;
        else if (outputStream != null)
            throw new IllegalArgumentException("Illegal output type!");
    }

    /**
     * Nothing to release here, since write frees its own stream wrapper and image.
     */
    @Override
    public void dispose() {
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        // Passing this metadata back through the IIOImage makes createResultJpegImage reuse these
        // fresh options.
        return new AsposeJpegImageMetadata(new JpegOptions());
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return null;
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        // Both preconditions are checked before any conversion work begins.
        if (outputStream == null)
            throw new InvalidOperationException("output == null!");

        if (image == null)
            throw new IllegalArgumentException("image == null!");

        JpegImage resultJpegImage = null;
        JpegStream jpegStream = null;

        try {
            resultJpegImage = convert(image);
            // Runs after conversion, so a quality from encoderParameters overrides the one carried
            // by reused metadata. For example, reader metadata says 100, but a parameter of 75
            // results in 75; without the property the quality stays at 100.
            initJpegOptions(image.getRenderedImage(), resultJpegImage.getJpegOptions());

            // The wrapper around outputStream is released in the finally block below.
            jpegStream = new JpegStream(outputStream);
            jpegStream.seekBegin();
            // JFIF, EXIF and XMP data, the options and the full bounds all come from the converted
            // image.
            MsJpegImageSaver.saveJpeg(resultJpegImage,
                    jpegStream.getStream(),
                    resultJpegImage.getJfif(),
                    resultJpegImage.getExifData(),
                    resultJpegImage.getXmpData(),
                    resultJpegImage.getJpegOptions(), resultJpegImage.getBounds());
        } finally {

            // Null checks cover a failure before either object was created; otherwise both are
            // released even if saving throws.
            if (jpegStream != null)
                StreamContainerUtils.releaseStreamContainer(jpegStream);

            if (resultJpegImage != null)
                resultJpegImage.dispose();
        }
    }

    private JpegImage convert(IIOImage image) {
        // The rendered image must be a BufferedImage, because the casts below require it.
        java.awt.image.RenderedImage srcImage = image.getRenderedImage();
        IIOMetadata srcMetadata = image.getMetadata();

        MsJpegImage result = createResultJpegImage((java.awt.image.BufferedImage) srcImage, srcMetadata);
        convertPixels((java.awt.image.BufferedImage) srcImage, result);
        // Built after the pixels are stored; it starts from any JFIF data the result already holds
        // and adds dpi from the source properties.
        result.setJfif(createJFIFData(result, srcImage));
        return result;
    }

    private MsJpegImage createResultJpegImage(java.awt.image.BufferedImage srcImage, IIOMetadata srcMetadata) {
        int width = srcImage.getWidth();
        int height = srcImage.getHeight();
        // Only the reader's metadata type is recognized; any other metadata is ignored and options
        // are derived from the image type.
        if ((srcMetadata != null) && (srcMetadata instanceof AsposeJpegImageMetadata)) {

            JpegOptions origJpegOptions = ((AsposeJpegImageMetadata) srcMetadata).getJpegOptions();

            // The source file's options, such as color type, are reused, while width and height
            // come from the BufferedImage.
            return new MsJpegImage(origJpegOptions, width, height);

        } else {

            JpegOptions opts = new JpegOptions();

            opts.setColorType(getDstJpegColorType(srcImage));

            return new MsJpegImage(opts, width, height);
        }
    }

    // 1 is the YCbCr jpeg color type, 0 is grayscale
    private int getDstJpegColorType(java.awt.image.BufferedImage srcImage) {
        // Only the two gray types map to 0; listed color types and any unlisted type, such as
        // indexed images, map to 1.
        switch (srcImage.getType()) {
            case BufferedImage.TYPE_INT_ARGB:
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_INT_BGR:
            case BufferedImage.TYPE_4BYTE_ABGR:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
            case BufferedImage.TYPE_INT_RGB:
            case BufferedImage.TYPE_3BYTE_BGR:
            case BufferedImage.TYPE_USHORT_565_RGB:
            case BufferedImage.TYPE_USHORT_555_RGB:
                return 1;
            case BufferedImage.TYPE_BYTE_GRAY:
            case BufferedImage.TYPE_USHORT_GRAY:
                return 0;
            default:
                return 1;
        }
    }

    private void convertPixels(java.awt.image.BufferedImage srcImage, MsJpegImage result) {
        int width = srcImage.getWidth();
        int height = srcImage.getHeight();
        // Raw bytes are tried first, in the layout the destination options expect.
        byte[] rawData = getRawData(srcImage, result.getJpegOptions());

        // A non-null result is stored as is, skipping the ARGB conversion.
        if (rawData != null)
            result.saveRawData(rawData);
        else {
            // Fallback: ARGB values for the whole image rectangle.
            int[] imageColors = AwtUtils.getColors(srcImage);
            result.saveArgb32Pixels(new Rectangle(0, 0, width, height), imageColors);
        }
    }

    private byte[] getRawData(java.awt.image.BufferedImage srcImage, JpegOptions dstJpegOptions) {
        // The factory returns null when it has no converter for this source and options pair,
        // which makes the caller use the ARGB path.
        PixelsToRawBytesConverter converter = PixelsToRawBytesConverterFactory.createConverter(srcImage, dstJpegOptions);

        return (converter != null)
                ? converter.convert(srcImage)
                : null;
    }

    private void initJpegOptions(java.awt.image.RenderedImage renderedImage, JpegOptions jpegOptions) {
        // The property is expected to be an Object array of entries, each itself an Object array
        // holding an identifier and, for quality, an Integer value.
        Object encoderParameters = renderedImage.getProperty("encoderParameters");

        // Without the property the options are left unchanged.
        if (encoderParameters.equals(BufferedImage.UndefinedProperty))
            return;

        Object[] parameters = (Object[]) encoderParameters;

        for (Object encoderParam : parameters) {
            Object[] arr = (Object[]) encoderParam;

            // Entries with other identifiers are skipped; if several quality entries appear, the
            // last one wins.
            if (arr[0].toString().equals(QUALITY_ENCODER))
                jpegOptions.setQuality((Integer) arr[1]);
        }
    }

    private JFIFData createJFIFData(JpegImage jpegImage, java.awt.image.RenderedImage renderedImage) {
        JFIFData jfifData = jpegImage.getJfif();

        if (jfifData == null)
            jfifData = new JFIFData();

        // dpi values are read as Float properties and cut to whole numbers by shortValue, so 96.7
        // becomes 96.
        Object dpiX = renderedImage.getProperty("dpiX");
        Object dpiY = renderedImage.getProperty("dpiY");

        // An axis without a property keeps its existing density.
        if (dpiX != BufferedImage.UndefinedProperty)
            jfifData.setXDensity(((Float) dpiX).shortValue());
        if (dpiY != BufferedImage.UndefinedProperty)
            jfifData.setYDensity(((Float) dpiY).shortValue());

        // density unit 1: dots per inch
        if (dpiX != BufferedImage.UndefinedProperty || dpiY != BufferedImage.UndefinedProperty)
            jfifData.setDensityUnits((byte) 1);

        // Density units become 1 when either axis was set; otherwise the units are left as they
        // were.
        return jfifData;
    }

    private int[] getColors(java.awt.image.BufferedImage srcImage, JpegOptions dstJpegOptions) {
        int width = srcImage.getWidth();
        int height = srcImage.getHeight();

        if (MsJpegImageSaver.shouldProcessAsPureCmyk(dstJpegOptions)) {

            int[] dstColors = new int[width * height];

            DataBufferByte dataBuffer = (DataBufferByte) srcImage.getRaster().getDataBuffer();

            byte[] srcBytes = dataBuffer.getData();
            int colorsInd = 0;
            int dstInd = 0;

            for (int y = 0; y < height; y++) {

                for (int x = 0; x < width; x++) {

                    int cmykC = 255 - (srcBytes[dstInd++] & 0xFF);

                    int cmykM = 255 - (srcBytes[dstInd++] & 0xFF);

                    int cmykY = 255 - (srcBytes[dstInd++] & 0xFF);
                    int cmykK = 255 - (srcBytes[dstInd++] & 0xFF);

                    dstColors[colorsInd++] = (cmykC << 24) | (cmykM << 16) | (cmykY << 8) | cmykK;
                }
            }

            return dstColors;

        }
        else if (MsJpegImageSaver.shouldProcessAsPureYcck(dstJpegOptions)) {

            int[] dstColors = new int[width * height];

            DataBufferByte dataBuffer = (DataBufferByte) srcImage.getRaster().getDataBuffer();

            byte[] srcBytes = dataBuffer.getData();
            int colorsInd = 0;
            int srctInd = 0;

            for (int y = 0; y < height; y++) {

                for (int x = 0; x < width; x++) {

                    int ycckY = 255 - (srcBytes[srctInd++] & 0xFF);

                    int ycckCb = 255 - (srcBytes[srctInd++] & 0xFF);

                    int ycckCr = 255 - (srcBytes[srctInd++] & 0xFF);
                    int ycckK = 255 - (srcBytes[srctInd++] & 0xFF);

                    dstColors[colorsInd++] = (ycckY << 24) | (ycckCb << 16) | (ycckCr << 8) | ycckK;
                }
            }

            return dstColors;

        }
        return AwtUtils.getColors(srcImage);

    }
}
