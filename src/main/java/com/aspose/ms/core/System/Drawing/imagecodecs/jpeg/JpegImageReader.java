/*
 * Adapts a JPEG to the javax.imageio ImageReader API. It decodes the data once with MsJpegLoader
 * into a JpegImage, then forwards queries and reads to an inner reader chosen from that image.
 * setInput accepts an MS Stream, or an ImageInputStream copied into a memory stream; it releases
 * earlier state, wraps the stream in a StreamContainer and runs init, so it must come before every
 * other call. The inner reader is an AsposeJpegImageReader, or an OracleJpegImageReader loaded by
 * reflection when it loads and agrees on the color type. Image metadata comes from the inner
 * reader only in the AsposeJpegImageReader case; otherwise it is rebuilt from the loaded image's
 * JPEG options, which are also attached to images the other reader returns.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.AsposeJpegImageMetadata;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.AsposeJpegImageReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.JpegImageAwtIntegrationUtils2019;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.StreamContainerUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.loaders.MsJpegLoader;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public class JpegImageReader extends ImageReader {
    /**
     * Source data shared by every inner reader; each creator seeks it back to position 0 before
     * handing it over, so an earlier read cannot leave a reader starting mid-stream.
     */
    private Stream inputStream;
    /**
     * Wrapper of inputStream given to MsJpegLoader; rebuilt on each setInput and released in
     * dispose.
     */
    private StreamContainer streamContainer = null;

    /**
     * Image decoded by init; its JPEG options supply the color type used to pick the reader, the
     * metadata on the non-Aspose path and the properties attached in read.
     */
    private JpegImage jpegImage;
    /**
     * Inner reader that every query forwards to; it stays null until setInput has run init.
     */
    private ImageReader imageReaderImpl;

    public JpegImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object input) {
        // Other input types leave inputStream unchanged, so the check below rejects them only when
        // no earlier stream exists.
        if (input instanceof Stream) {
            inputStream = (Stream)input;
        } else if (input instanceof ImageInputStream) {
            try {
                // The ImageInputStream is copied into an in-memory MS stream; an IOException while
                // copying ends in the IllegalArgumentException below.
                inputStream = JavaImageHelper.imageInputStreamToMsMemoryStream((ImageInputStream) input);
            } catch (IOException e) {
                inputStream = null;
            }
        }

        if (inputStream == null) {
            throw new IllegalArgumentException("Incorrect input type!");
        }

        // Releases the container, image and inner reader of any previous input before new ones are
        // built.
        dispose();
        streamContainer = new StreamContainer(inputStream);

        // Decoding is eager, so undecodable data fails here in setInput rather than later in read.
        init();
    }

    @Override
    public void dispose() {
        if(streamContainer != null) {
            StreamContainerUtils.releaseStreamContainer(streamContainer);
        }
        if(jpegImage != null) {
            jpegImage.dispose();
        }
        if(imageReaderImpl != null) {
            imageReaderImpl.dispose();
            imageReaderImpl = null;
        }
    }

    private void init() {
        // Rewinds so the loader starts at the first byte whatever the caller's stream position
        // was.
        inputStream.seek(0L, 0);
        MsJpegLoader loader = new MsJpegLoader();
        jpegImage = (JpegImage) loader.load(streamContainer, null);
        if(jpegImage == null) {
            throw new com.aspose.ms.System.IO.IOException("Unable to read jpeg Image");
        }

        // The quality set here lives in the options that later feed AsposeJpegImageMetadata and
        // the properties attached in read.
        jpegImage.getJpegOptions().setQuality(100);

        imageReaderImpl = createImageReaderImpl(jpegImage);
    }

    private ImageReader createImageReaderImpl(JpegImage jpegImage) {
        // Jpeg with a CMYK color profile is read by the Aspose reader
        if (jpegImage.getCmykColorProfile() != null) {
            return createAsposeJpegImageReader();
        }

        // Color types 0, 2 and 3 go to AsposeJpegImageReader, and 1 and 4 try
        // OracleJpegImageReader; any other value is rejected, e.g. 7 gives "Jpeg Compression 7 is
        // not supported".
        switch (jpegImage.getJpegOptions().getColorType()) {
            case 0:
            case 2:
            case 3:
                return createAsposeJpegImageReader();
            case 1:
            case 4:
                return tryCreateOracleJpegImageReader();
            default:
                throw new ArgumentException(StringExtensions.format("Jpeg Compression {0} is not supported",
                        new Object[]{jpegImage.getJpegOptions().getColorType()}));
        }
    }

    // Loads 'OracleJpegImageReader' by reflection; falls back to the Aspose reader on any failure.
    private ImageReader tryCreateOracleJpegImageReader() {
        try {
            return createOracleJpegImageReaderByReflection();
        } catch (IOException e) {
            return createAsposeJpegImageReader();
        } catch (NoClassDefFoundError e) {
            return createAsposeJpegImageReader();
        } catch (ClassNotFoundException e){
            return createAsposeJpegImageReader();
        } catch (InstantiationException e) {
            return createAsposeJpegImageReader();
        } catch (IllegalAccessException e) {
            return createAsposeJpegImageReader();
        } catch (NoSuchMethodException e) {
            return createAsposeJpegImageReader();
        } catch (InvocationTargetException e) {
            return createAsposeJpegImageReader();
        } catch (IllegalAccessError e) {
            return createAsposeJpegImageReader();
        }
    }

    private ImageReader createOracleJpegImageReaderByReflection()
            throws ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, IOException {
        // Loaded by name, so this class links without OracleJpegImageReader present; its absence
        // raises ClassNotFoundException, which the caller catches.
        Class clazz = Class.forName("com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.oracle.OracleJpegImageReader");
        // Needs a public constructor taking an ImageReaderSpi; the new reader shares this reader's
        // provider.
        Object imageReaderObj = clazz.getConstructor(ImageReaderSpi.class).newInstance(originatingProvider);
        ImageReader imageReaderImpl = (ImageReader) imageReaderObj;
        inputStream.seek(0L, 0);
        // This reader gets its own memory-cached ImageInputStream over the rewound shared stream.
        MemoryCacheImageInputStream awtMemoryStream = new MemoryCacheImageInputStream(inputStream.toInputStream());
        imageReaderImpl.setInput(awtMemoryStream);
        imageReaderImpl.getWidth(0);// for Read Image Metadata
        imageReaderImpl.getImageMetadata(0);
        // isTheSameColorType is called with the color type MsJpegLoader found; on false, this
        // reader and its stream are discarded and AsposeJpegImageReader is used instead.
        Method method = clazz.getMethod("isTheSameColorType", new Class[] {Integer.TYPE});
        Boolean isTheSameColorType = (Boolean)method.invoke(imageReaderImpl, jpegImage.getJpegOptions().getColorType());
        if (!isTheSameColorType) {
            imageReaderImpl.dispose();
            awtMemoryStream.close();
            return createAsposeJpegImageReader();
        } else {
            return imageReaderImpl;
        }
    }

    private AsposeJpegImageReader createAsposeJpegImageReader() {
        // Each call builds a fresh reader over the same shared stream, rewound to 0; read relies
        // on this when it swaps readers after a failure.
        AsposeJpegImageReader imageReaderImpl = new AsposeJpegImageReader(this.originatingProvider);
        inputStream.seek(0L, 0);
        imageReaderImpl.setInput(inputStream);

        return imageReaderImpl;
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        // This and the following queries forward unchanged to the inner reader that init chose.
        return imageReaderImpl.getNumImages(allowSearch);
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        return imageReaderImpl.getWidth(imageIndex);
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        return imageReaderImpl.getHeight(imageIndex);
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        return imageReaderImpl.getImageTypes(imageIndex);
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        return imageReaderImpl.getStreamMetadata();
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        // imageIndex is not used: the Aspose reader is asked for image 0, and the other path
        // builds metadata from the loaded options.
        if (imageReaderImpl instanceof AsposeJpegImageReader) {
            return imageReaderImpl.getImageMetadata(0); // keep original metadata
        } else {
            return new AsposeJpegImageMetadata(jpegImage.getJpegOptions());
        }
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        try {
            BufferedImage awtImg = imageReaderImpl.read(imageIndex, param);

            // The Oracle reader's image gets the jpeg properties attached here.
            if (!(imageReaderImpl instanceof AsposeJpegImageReader)) {
                awtImg = JpegImageAwtIntegrationUtils2019.createImageWithProperties(awtImg, jpegImage);
            }

            return awtImg;
        } catch (Exception e) {
            // If the Oracle reader fails on the image, retry with the Aspose reader.
            if (!(imageReaderImpl instanceof AsposeJpegImageReader)) {
                // The failed reader is replaced for all later calls too, so this instance stays on
                // AsposeJpegImageReader; an exception from the retry propagates as thrown.
                imageReaderImpl.dispose();
                imageReaderImpl = createAsposeJpegImageReader();
                return imageReaderImpl.read(imageIndex, param);
            } else {
                // The Aspose reader has no fallback, so its failure, runtime exceptions included,
                // is wrapped in an IOException.
                throw new IOException(e);
            }
        }
    }
}
