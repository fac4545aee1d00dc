package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.FlagsAttribute;

/**
 Style of image codec information
 */
@FlagsAttribute
public final class ImageCodecFlags extends com.aspose.ms.System.Enum
{
    /**
     * Registered as a flagged enum, so values are meant to be combined with bitwise OR. Each
     * constant takes its own bit: the capability bits sit at 0x01 to 0x20, and Builtin, System and
     * User at 0x10000 and above.
     */
    static
    {
        com.aspose.ms.System.Enum.register(new FlaggedEnum(ImageCodecFlags.class, Integer.class)
        {
            {
                addConstant("BlockingDecode", BlockingDecode);
                addConstant("Builtin", Builtin);
                addConstant("Decoder", Decoder);
                addConstant("Encoder", Encoder);
                addConstant("SeekableEncode", SeekableEncode);
                addConstant("SupportBitmap", SupportBitmap);
                addConstant("SupportVector", SupportVector);
                addConstant("System", System);
                addConstant("User", User);
            }
        });
    }

    /**
     The codec has an encoder
     */
    public final static int Encoder = 0x00000001;
    /**
     The codec has a decoder
     */
    public final static int Decoder = 0x00000002;
    /**
     The codec can support bitmap images
     */
    public final static int SupportBitmap = 0x00000004;
    /**
     The codec can support vector images
     */
    public final static int SupportVector = 0x00000008;
    /**
     The codec can support multiple encoding
     */
    public final static int SeekableEncode = 0x00000010;
    /**
     The codec is blocking decode
     */
    public final static int BlockingDecode = 0x00000020;
    /**
     The codec builtin
     */
    public final static int Builtin = 0x00010000;
    /**
     Codec System
     */
    public final static int System = 0x00020000;
    /**
     Codec user
     */
    public final static int User = 0x00040000;
}
