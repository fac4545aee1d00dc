/*
 * Holds a BinaryWriter over a profile stream that is first rewound to its start. Alongside it sit
 * the byte sizes of Java primitive types and the byte offsets of the fixed fields in an ICC
 * profile header. Because writing starts at position 0, each header offset here is also an
 * absolute position in the stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.Stream;

/**

 Класс для записи данных профиля (по аналогии с BinaryWriter).
 */
class IccProfileWriter {
    /**
     Writer
     */
    private BinaryWriter binaryWriter;

    /**

     Инициализирует новый экземпляр IccProfileWriter.

     @param stream Поток для записи данных профиля.
     */
    public IccProfileWriter(Stream stream) {
        // Rewinding makes every offset count from the stream's start, so the stream must support
        // setting its position.
        stream.setPosition(0);
        this.binaryWriter = new BinaryWriter(stream);
    }

    public static final int BooleanSize = 1;

    public static final int ByteSize = Byte.SIZE / Byte.SIZE;

    /**
     * Each size is the type's bit count divided by 8, e.g. Character.SIZE 16 / 8 = 2 bytes.
     */
    public static final int CharSize = Character.SIZE / Byte.SIZE;

    public static final int ShortSize = Short.SIZE / Byte.SIZE;

    public static final int IntSize = Integer.SIZE / Byte.SIZE;

    public static final int FloatSize = Float.SIZE / Byte.SIZE;

    public static final int LongSize = Long.SIZE / Byte.SIZE;

    public static final int DoubleSize = Double.SIZE / Byte.SIZE;

    //ICC Spec-Bytes-------------------------------------------------------------------------------------------------//
    static final int OffProfileSize = 0;

    static final int OffCmmTypeSignature = 4;

    static final int OffProfileVersion = 8;

    static final int OffProfileClass = 12;

    static final int OffColorSpaceType = 16;

    static final int OffPcsType = 20;

    /**
     * The next field starts at 36, so this field spans 12 bytes.
     */
    static final int OffDateTime = 24;

    static final int OffProfileSignature = 36;

    static final int OffPlatformSignature = 40;

    static final int OffCmmFlags = 44;

    static final int OffDeviceManufacturer = 48;

    static final int OffDeviceModel = 52;

    static final int OffDeviceAttributes1 = 56;

    static final int OffDeviceAttributesReserved = 60; // bytes 60 - 63 are reserved

    static final int OffRenderingIntent = 64;

    /**
     * Spans the 12 bytes up to offset 80, room for three 4-byte values.
     */
    static final int OffPcsIlluminant = 68;

    static final int OffCreatorSig = 80;

    static final int OffReserved = 84; //Reserved for future use
}
