/*
 * Adapts a JPEG decoder to the Java Image I/O reader API. setInput takes either a library Stream
 * or an ImageInputStream, which is copied into an in-memory Stream, and wraps it in a
 * StreamContainer. The first query that calls init loads the JpegImage from that container once
 * and prepares its color profiles; later queries reuse it. getImageTypes picks one destination
 * type from the JPEG color type, and read builds that destination, points the decoder's data
 * reader at it, loads the pixels and attaches resolution properties. dispose frees the container
 * and the loaded image, and setInput calls it before taking new input.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.awt.AwtUtils;
import com.aspose.ms.core.System.Drawing.awt.colormodel.AsposeImageTypeSpecifier;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.StreamContainerUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.MsJpegDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.loaders.MsJpegLoader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class AsposeJpegImageReader extends ImageReader {

    /**
     * Source data; stays null until setInput succeeds, and init refuses to load without it.
     */
    private Stream inputStream = null;
    /**
     * Wrapper around inputStream that the loader reads from; rebuilt on each setInput and released
     * in dispose.
     */
    private StreamContainer streamContainer = null;

    /**
     * Decoded image, filled lazily by init and shared by every query until dispose or the next
     * setInput.
     */
    private JpegImage jpegImage = null;
    /**
     * Guards init so the loader runs only once per input.
     */
    private boolean initialized = false;

    public AsposeJpegImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object input) {
        // A Stream is used as is; an ImageInputStream is first read into an in-memory Stream.
        if (input instanceof Stream) {
            this.inputStream = (Stream) input;
        }
        else if (input instanceof ImageInputStream) {
            try {
                // If copying fails, inputStream becomes null so the check below reports the input
                // as unusable.
                this.inputStream = JavaImageHelper.imageInputStreamToMsMemoryStream((ImageInputStream)input);
            } catch (IOException e) { this.inputStream = null; }
        }
        if (this.inputStream == null)
            throw new IllegalArgumentException("Incorrect input type!");
        // Any earlier container and loaded jpegImage are released and the initialized flag is
        // reset, so the next read decodes this input.
        dispose();
        initialized = false;
        // This container is what init passes to the loader on the next query.
        this.streamContainer = new StreamContainer(inputStream);
    }


    @Override
    public void dispose() {
        if (streamContainer != null) {
            StreamContainerUtils.releaseStreamContainer(streamContainer);
            streamContainer = null;
        }

        if (jpegImage != null) {
            jpegImage.dispose();
            jpegImage = null;
        }

    }


    /**
     * Loads the image on first use and prepares color handling. Both color profiles are filled in
     * for CMYK (type 2) because getImageTypes passes both profile streams when building a CMYK
     * type, and YCCK images (type 3) are told to ignore any embedded profile.
     */
    private void init() throws IOException {
        if (!initialized) {
            if (inputStream == null)
                throw new IllegalArgumentException("input object was not set");
            
            MsJpegLoader loader = new MsJpegLoader();
            // If loading returns null, initialized stays false, so the next call tries the load
            // again.
            jpegImage = (JpegImage) loader.load(streamContainer, null);

            if (jpegImage == null)
                throw new IOException("Unable to read jpeg Image");

            // Metadata built later from these options reports this quality.
            jpegImage.getJpegOptions().setQuality(100);

            // CMYK
            if (jpegImage.getJpegOptions().getColorType() == 2) {
                // Defaults are used only where the file supplied no profile, so embedded profiles
                // are kept.
                if (jpegImage.getCmykColorProfile() == null)
                    jpegImage.setCmykColorProfile(IccProfileHelper.getDefaultCmykProfile());

                if (jpegImage.getRgbColorProfile() == null)
                    jpegImage.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
            }

            // YCCK
            if (jpegImage.getJpegOptions().getColorType() == 3)
                jpegImage.setIgnoreEmbeddedColorProfile(true);

            // Set only after a successful load, so a failed load is never cached.
            initialized = true;
        }
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        // Exactly one image is reported, whatever allowSearch says; init still runs, so an
        // unreadable stream fails here.
        init();
        return 1;
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        // Only negative indices are rejected, so every non-negative index refers to the single
        // image.
        checkIndex(imageIndex);
        init();
        return jpegImage.getWidth();
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        checkIndex(imageIndex);
        init();
        return jpegImage.getHeight();
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        // Returns an iterator over exactly one specifier, matching the layout read later fills.
        checkIndex(imageIndex);
        init();
        ArrayList<ImageTypeSpecifier> list = new ArrayList<ImageTypeSpecifier>(1);


        switch (jpegImage.getJpegOptions().getColorType()) {

            case 0: { // grayscale
                list.add(AsposeImageTypeSpecifier.createGrayscale(8));
                break;
            }
            case 1: { // YCbCr
                list.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
                break;
            }
            case 2: { // CMYK

                // A four-channel CMYK type is used only when the environment supports pure CMYK;
                // otherwise the pixels are converted and land in a three-byte BGR image.
                if (JpegImageAwtIntegrationUtils2019.shouldProcessAsPureCmyk(jpegImage.getJpegOptions().getColorType()))
                    list.add(AsposeImageTypeSpecifier.create32bppCmyk(jpegImage.getCmykColorProfile().getStream(), jpegImage.getRgbColorProfile().getStream()));
                else
                    list.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
                
                break;
            }
            case 3: { // YCCK
                // Same choice as CMYK: a four-channel YCCK type when supported, else three-byte
                // BGR.
                if (JpegImageAwtIntegrationUtils2019.shouldProcessAsPureYcck(jpegImage.getJpegOptions().getColorType()))
                    list.add(AsposeImageTypeSpecifier.create32bppYcck());
                else
                    list.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
                
                break;
            }
            // Color type 4 is delivered as three-byte BGR.
            case 4: {
                list.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
                break;
            }
            // Any other color type throws, with the type number in the message.
            default:
                throw new ArgumentException(StringExtensions.format("Jpeg Compression {0} is not supported", jpegImage.getJpegOptions().getColorType()));
        }

        return list.iterator();
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        checkIndex(imageIndex);
        init();
        // The metadata carries the image's JpegOptions; the writer recognizes this metadata type
        // and encodes with those options.
        return new AsposeJpegImageMetadata(jpegImage.getJpegOptions());
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        checkIndex(imageIndex);
        init();

        // The destination comes from param if it specifies one, otherwise from the single type in
        // getImageTypes, sized to the image.
        BufferedImage awtImage = getDestination(param, getImageTypes(imageIndex), getWidth(imageIndex), getHeight(imageIndex));

        // The image's own raw format is kept only on the pure CMYK or YCCK path.
        PixelDataFormat resultRawDataFormat = jpegImage.getRawDataFormat();

        // In every other case the data reader must produce 24-bit RGB, matching the three-byte BGR
        // destination that getImageTypes chose; for example, CMYK without environment support ends
        // up here.
        if (!JpegImageAwtIntegrationUtils2019.shouldProcessAsPureCmyk(jpegImage.getJpegOptions().getColorType()) && !JpegImageAwtIntegrationUtils2019.shouldProcessAsPureYcck(jpegImage.getJpegOptions().getColorType()))
            resultRawDataFormat = PixelDataFormat.getRgb24Bpp();

        // Changing color data of BufferedImage
        MsJpegDataReader dataReader = (MsJpegDataReader) jpegImage.getDataLoader().getSourceLoader();

        // Must come before loading the pixels, because it tells the data reader the target format
        // and the BufferedImage to write into.
        dataReader.updateInfo(resultRawDataFormat, jpegImage, awtImage);

        // load pixels by MsJpegDataReader
        jpegImage.loadPixels(jpegImage.getBounds());
        
        // Returns either awtImage itself or a new BufferedImage over the same raster carrying dpi
        // and pixel-format properties.
        return JpegImageAwtIntegrationUtils2019.createImageWithProperties(awtImage, jpegImage);
    }

    private void setColors(java.awt.image.BufferedImage dstImage, int[] argbColors) {
        int width = dstImage.getWidth();
        int height = dstImage.getHeight();

        if (JpegImageAwtIntegrationUtils2019.shouldProcessAsPureCmyk(jpegImage.getJpegOptions().getColorType())) {
            DataBufferByte dataBuffer = (DataBufferByte) (dstImage).getRaster().getDataBuffer();
            byte[] dstBytes = dataBuffer.getData();
            int colorsInd = 0;
            int dstInd = 0;

            for (int y = 0; y < height; y++) {

                for (int x = 0; x < width; x++) {

                    int pixel = argbColors[colorsInd++];

                    dstBytes[dstInd++] = (byte)(255 - ((pixel >> 24) & 255));
                    dstBytes[dstInd++] = (byte)(255 - ((pixel >> 16) & 255));
                    dstBytes[dstInd++] = (byte)(255 - ((pixel >> 8) & 255));
                    dstBytes[dstInd++] = (byte)(255 - ((pixel >> 0) & 255));
                }
            }
        }else if (JpegImageAwtIntegrationUtils2019.shouldProcessAsPureYcck(jpegImage.getJpegOptions().getColorType())) {
            DataBufferByte dataBuffer = (DataBufferByte) (dstImage).getRaster().getDataBuffer();
            byte[] dstBytes = dataBuffer.getData();
            int colorsInd = 0;
            int dstInd = 0;

            for (int y = 0; y < height; y++) {

                for (int x = 0; x < width; x++) {

                    int pixel = argbColors[colorsInd++];

                    dstBytes[dstInd++] = (byte)(255 - ((pixel >> 24) & 255));
                    dstBytes[dstInd++] = (byte)(255 - ((pixel >> 16) & 255));
                    dstBytes[dstInd++] = (byte)(255 - ((pixel >> 8) & 255));
                    dstBytes[dstInd++] = (byte)(255 - ((pixel >> 0) & 255));
                }
            }
        }
        else {
            AwtUtils.setColors(argbColors, dstImage);
        }
    }

    /**
     * Enforces only the lower bound; getNumImages reports a single image, but larger indices are
     * not rejected here.
     */
    private void checkIndex(int imageIndex) {
        if (imageIndex < 0)
            throw new IndexOutOfBoundsException("imageIndex < 0!");
    }
}
