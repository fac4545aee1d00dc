/*
 * Byte constants for JPEG start-of-frame marker codes, registered by name with the Enum helper so
 * they can be handled like an enum; the private constructor prevents instances.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

public final class FrameType extends com.aspose.ms.System.Enum //byte
{
    // Baseline DCT
    public static final byte SOF0 = (byte) 0xC0;

    // SOF1 : Extended Sequential DCT
    public static final byte SOF1 = (byte) 0xC1;
    // SOF2 : Progressive DCT
    public static final byte SOF2 = (byte) 0xC2;
    // SOF3 : Lossless Sequential
    public static final byte SOF3 = (byte) 0xC3;
    /**
     * Has the same value, 0xC4, that EntropyTable.write emits as the second byte of the DHT
     * marker.
     */
    public static final byte SOF4 = (byte) 0xC4;

    // SOF5 - DCT Differential Sequential
    public static final byte SOF5 = (byte) 0xC5;
    // SOF6 - DCT Differential Progressive
    public static final byte SOF6 = (byte) 0xC6;
    // SOF7 - DCT Differential Lossless
    public static final byte SOF7 = (byte) 0xC7;

    public static final byte SOF9 = (byte) 0xC9;
    public static final byte SOF10 = (byte) 0xCA;
    public static final byte SOF11 = (byte) 0xCB;
    public static final byte SOF13 = (byte) 0xCD;
    public static final byte SOF14 = (byte) 0xCE;
    public static final byte SOF15 = (byte) 0xCF;

    public static final byte SOF55 = (byte) 0xf7;

    static {
        // Values are signed Java bytes, so 0xC0 reads as -64; registration maps each name to that
        // byte value.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(FrameType.class, Byte.class) {{
            addConstant("SOF0", SOF0);
            addConstant("SOF1", SOF1);
            addConstant("SOF2", SOF2);
            addConstant("SOF3", SOF3);
            addConstant("SOF4", SOF4);
            addConstant("SOF5", SOF5);
            addConstant("SOF6", SOF6);
            addConstant("SOF7", SOF7);
            addConstant("SOF9", SOF9);
            addConstant("SOF10", SOF10);
            addConstant("SOF11", SOF11);
            addConstant("SOF13", SOF13);
            addConstant("SOF14", SOF14);
            addConstant("SOF15", SOF15);
            addConstant("SOF55", SOF55);
        }});
    }

    private FrameType() {
    }
}
