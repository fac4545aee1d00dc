package com.aspose.imaging.internal.psdsections;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.exceptions.imageformats.PsdImageException;
import com.aspose.imaging.fileformats.psd.ColorModes;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Enum;
import com.aspose.ms.System.StringExtensions;

public class PsdHeader
{
    public static final int HEADER_SIZE = 26;
    public static final int SIGNATURE = 0x38425053;
    public static final int VERSION = 1;

    private final int signature;
    private final short version;
    private short channelCount;
    private int height;
    private int width;
    private short bitDepth;
    private short colorMode;

    public PsdHeader()
    {
        signature = SIGNATURE;
        version = VERSION;
    }

    public PsdHeader(PsdHeader source)
    {
        signature = source.signature;
        version = source.version;

        channelCount = source.channelCount;
        height = source.height;
        width = source.width;
        bitDepth = source.bitDepth;
        colorMode = source.colorMode;
    }

    /**
     * The 4-byte signature.
     *
     * @return The signature.
     */
    public int getSignature()
    {
        return signature;
    }

    /**
     * The 2-byte version — 1 for PSD or 2 for PSB.
     *
     * @return The version.
     */
    public short getVersion()
    {
        return version;
    }

    /**
     * Gets or sets the number of channels in the image, including any alpha channels.<p></p>
     * Supported range is 1 to 56.
     *
     * @return The channels count.
     */
    public short getChannelCount()
    {
        return channelCount;
    }

    /**
     * Sets the number of channels in the image, including any alpha channels.<p></p>
     * Supported range is 1 to 56.
     *
     * @param value The channels count.
     */
    public void setChannelCount(short value)
    {
        channelCount = value;
    }

    /**
     * Gets or sets the height of the image in pixels.<p></p>
     * Supported range is 1 to 30000.
     *
     * @return The image height in pixels.
     */
    public int getHeight()
    {
        return height;
    }

    /**
     * Sets the height of the image in pixels.<p></p>
     * Supported range is 1 to 30000.
     *
     * @param value The image height in pixels.
     */
    public void setHeight(int value)
    {
        height = value;
    }

    /**
     * Gets or sets the width of the image in pixels.<p></p>
     * Supported range is 1 to 30000.
     *
     * @return The image width in pixels.
     */
    public int getWidth()
    {
        return width;
    }

    /**
     * Sets the width of the image in pixels.
     *
     * @param value The image width in pixels.
     */
    public void setWidth(int value)
    {
        width = value;
    }

    /**
     * Gets or sets the number of bits per channel.<p></p>
     * Supported values are: 1, 8, 16 and 32.
     *
     * @return The bit depth.
     */
    public short getBitDepth()
    {
        return bitDepth;
    }

    /**
     * Sets the number of bits per channel.<p></p>
     * Supported values are: 1, 8, 16 and 32.
     *
     * @param value The bit depth.
     */
    public void setBitDepth(short value)
    {
        bitDepth = value;
    }

    /**
     * Gets or sets the color mode of the file.<p></p>
     * Supported values are: Bitmap = 0; Grayscale = 1; Indexed = 2; RGB = 3; CMYK = 4; Multichannel = 7; Duotone = 8; Lab = 9.
     *
     * @return The color mode.
     */
    public short getColorMode()
    {
        return colorMode;
    }

    /**
     * Sets the color mode of the file.<p></p>
     * Supported values are: Bitmap = 0; Grayscale = 1; Indexed = 2; RGB = 3; CMYK = 4; Multichannel = 7; Duotone = 8; Lab = 9.
     *
     * @param value The color mode.
     */
    public void setColorMode(short value)
    {
        colorMode = value;
    }

    /**
     * Same as {@link #getBitDepth}.
     */
    public short getBitsPerChannel()
    {
        return bitDepth;
    }

    public int getMaxDimension()
    {
        return 30000;
    }

    public static PsdHeader tryRead(StreamContainer stream)
    {
        return readHeader(stream, true);
    }

    public static PsdHeader read(StreamContainer stream)
    {
        return readHeader(stream, false);
    }

    public static PsdHeader readHeader(StreamContainer stream, boolean silent)
    {
        PsdHeader result = null;
        if (stream != null)
        {
            byte[] data = new byte[HEADER_SIZE];
            if (stream.read(data) == PsdHeader.HEADER_SIZE)
            {
                int signature = ByteOrderConverter.toInt32(data, 0);
                if (signature == PsdHeader.SIGNATURE)
                {
                    short version = ByteOrderConverter.toInt16(data,4);
                    if (version != 1 && version != 2)
                    {
                        if (!silent)
                        {
                            throw new PsdImageException("The image version appears to be invalid. The supported values are: 1 for Psd format or 2 for Psb format.");
                        }
                        return null;
                    }

                    PsdHeader psdHeader;
                    if (version == 1)
                    {
                        psdHeader = new PsdHeader();
                    }
                    else
                    {
                        psdHeader = new PsbHeader();
                    }
                    psdHeader.channelCount = ByteOrderConverter.toInt16(data, 12);
                    psdHeader.height = ByteOrderConverter.toInt32(data, 14);
                    psdHeader.width = ByteOrderConverter.toInt32(data, 18);
                    psdHeader.bitDepth = ByteOrderConverter.toInt16(data, 22);
                    psdHeader.colorMode = ByteOrderConverter.toInt16(data, 24);
                    if (isValid(psdHeader, silent))
                    {
                        result = psdHeader;
                    }
                }
                else if (!silent)
                {
                    throw new PsdImageException("The psd signature appears to be invalid. the expected value is 8BPS.");
                }
            }
            else
            {
                if (!silent)
                {
                    throw new PsdImageException("Cannot deserialize psd header. Not enough bytes to read from.");
                }
            }
        }
        else
        {
            if (!silent)
            {
                throw new ArgumentNullException("stream");
            }
        }

        return result;
    }

    public void validate()
    {
        isValid(this, false);
    }

    public void write(StreamContainer stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        validate();

        stream.write(ByteOrderConverter.int32ToBytes(signature));
        stream.write(ByteOrderConverter.int16ToBytes(getVersion()));

        //reserved.
        stream.write(new byte[6]);

        stream.write(ByteOrderConverter.int16ToBytes(channelCount));
        stream.write(ByteOrderConverter.int32ToBytes(height));
        stream.write(ByteOrderConverter.int32ToBytes(width));
        stream.write(ByteOrderConverter.int16ToBytes(bitDepth));
        stream.write(ByteOrderConverter.int16ToBytes(colorMode));
    }

    public PsdHeader copy()
    {
        return new PsdHeader(this);
    }

    private static boolean isValid(PsdHeader header, boolean silently)
    {
        boolean result = false;
        if (header.channelCount >= 1 && header.channelCount <= 56)
        {
            if (header.height >= 1 && header.height <= header.getMaxDimension())
            {
                if (header.width >= 1 && header.width <= header.getMaxDimension())
                {
                    if (header.bitDepth == 1 || header.bitDepth == 8 || header.bitDepth == 16 || header.bitDepth == 32)
                    {
                        if (Enum.isDefined(ColorModes.class, header.colorMode))
                        {
                            // Bitmap = 0; Grayscale = 1; Indexed = 2; RGB = 3; CMYK = 4; Multichannel = 7; Duotone = 8; Lab = 9
                            if (header.bitDepth != 1 || header.colorMode == 0)
                            {
                                if ((header.colorMode == 2 || header.colorMode == 8) && header.bitDepth != 8)
                                {
                                    // The indexed or duotone images support only 8 bits per channel.
                                    if (!silently)
                                    {
                                        throw new PsdImageException("The indexed or duotone images support only 8 bits per channel.");
                                    }
                                }
                                else
                                {
                                    result = true;
                                }
                            }
                            else
                            {
                                // The 1 bit per channel is supported for Bitmap color mode only.
                                if (!silently)
                                {
                                    throw new PsdImageException("The 1 bit per channel is supported for Bitmap color mode only.");
                                }
                            }
                        }
                        else
                        {
                            if (!silently)
                            {
                                throw new PsdImageException("The supported color mode values are: Bitmap = 0; Grayscale = 1; Indexed = 2; RGB = 3; CMYK = 4; Multichannel = 7; Duotone = 8; Lab = 9.");
                            }
                        }
                    }
                    else
                    {
                        if (!silently)
                        {
                            throw new PsdImageException("The supported bit depth count are: 1, 8, 16, 32.");
                        }
                    }
                }
                else
                {
                    if (!silently)
                    {
                        throw new PsdImageException(StringExtensions.format("The supported width range is 1 to {0}.", new Object[] { header.getMaxDimension() }));
                    }
                }
            }
            else
            {
                if (!silently)
                {
                    throw new PsdImageException(StringExtensions.format("The supported height range is 1 to {0}.", new Object[] { header.getMaxDimension() }));
                }
            }
        }
        else
        {
            if (!silently)
            {
                throw new PsdImageException("The supported psd channels range is 1 to 56.");
            }
        }

        return result;
    }
}
