package internal;

import com.aspose.ms.System.d.p;

/**
 * Prepares JPEG data to be embedded as it is (DCTDecode): its size, depth and colour components
 * from the frame header, the colour space they give, and the stream the writer copies.
 */
final class ImageFilterApplier
{
    private ImageFilterApplier()
    {
    }

    /**
     * options and maskId are the loader's ("masked", "colorize": already taken by the loader);
     * pdfVersion is the version the file is written in (10 times the number).
     */
    static void apply(ImageResource image, String options, int maskId, int pdfVersion)
    {
        p data = image.dataStream != null ? image.dataStream
                : image.jpegStream != null ? image.jpegStream : image.memoryStream;
        if (data == null)
            throw new IllegalStateException("No JPEG data.");
        if (image.dataStream == null)
            image.dataSource = data;

        data.setPosition(0L);
        readFrameHeader(image, data);
        data.setPosition(0L);

        if (image.filterType != 10)
            image.filterType = 1;
        // the data keeps its own filter: the writer does not deflate it again
        image.usePredictor = true;
        switch (image.componentCount)
        {
            case 1:
                if (image.colorSpace < 10)
                    image.colorSpace = 0;
                break;
            case 3:
                image.colorSpace = 1;
                break;
            case 4:
                image.colorSpace = 2;
                // Adobe's CMYK JPEG data is stored inverted
                image.decodeInvert = true;
                break;
            default:
                throw new IllegalStateException("Invalid components number.");
        }
        image.inUse = true;
    }

    /** Reads the markers up to the first start-of-frame: precision, height, width and components. */
    private static void readFrameHeader(ImageResource image, p data)
    {
        if (data.readByte() != 0xFF || data.readByte() != 0xD8)
            throw new IllegalStateException("Not a JPEG image.");
        for (;;)
        {
            int b = data.readByte();
            if (b == -1)
                throw new IllegalStateException("No JPEG frame header found.");
            if (b != 0xFF)
                continue;
            int marker = data.readByte();
            while (marker == 0xFF)
                marker = data.readByte();
            if (marker == -1)
                throw new IllegalStateException("No JPEG frame header found.");
            if (marker == 0xD8 || marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7))
                continue;
            int length = (data.readByte() << 8) | data.readByte();
            boolean frameHeader = marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC;
            if (frameHeader)
            {
                image.bitsPerComponent = data.readByte();
                image.height = (data.readByte() << 8) | data.readByte();
                image.width = (data.readByte() << 8) | data.readByte();
                image.componentCount = data.readByte();
                return;
            }
            FrameData.skip(data, length - 2);
        }
    }
}
