package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;

/**
 * Reads an ICC profile from a stream, reversing every multi-byte value from the profile's
 * big-endian layout. This assumes the underlying BinaryReader reads little-endian.
 */
public class IccProfileReader {
    /**
     Reader
     */
    private BinaryReader binaryReader;

    /**

     Инициализирует новый экземпляр IccProfileReader.

     @param stream Поток для чтения данных профиля
     */
    public IccProfileReader(Stream stream) {
        // Rewinds so that header offsets count from the start of the profile, whatever position
        // the caller left the stream at.
        stream.setPosition(0);
        this.binaryReader = new BinaryReader(stream);
    }

    /**

     Прочитать байт

     @return Байт
     */
    public final byte read8() {
        return this.binaryReader.readByte();
    }

    /**

     Читает двухбайтовое (UInt16) значение, изменяя его порядок байтов.

     @return Двухбайтовое значение с изменённым порядком байтов
     */
    public final int read16() {
        // Example: profile bytes 12 34 arrive from readUInt16 as 0x3412, and the swap turns them
        // back into 0x1234.
        return IccProfileReader.changeEndian16(this.binaryReader.readUInt16());
    }

    /**

     Читает четырёхбайтовое (UInt32) значение, изменяя его порядок байтов.

     @return Четырёхбайтовое значение с изменённым порядком байтов.
     */
    public final long read32() {
        // The stream holds the most significant byte first. Without the swap, every signature,
        // size and offset would come out byte-reversed.
        return IccProfileReader.changeEndian32(this.binaryReader.readUInt32());
    }

    /**

     Читает восьмибайтовое (UInt64) значение, изменяя его порядок байтов.

     @return Восьмибайтовое значение с изменённым порядком байтов.
     */
    public final long read64() {
        // Also returns a long, so values of 2^63 and above come out negative.
        return IccProfileReader.changeEndian64(this.binaryReader.readUInt64());
    }

    /**

     Читает массив байтов.

     @param count Количество байт для чтения.

     @return Массив байтов.
     */
    public final byte[] readBytes(int count) {
        // Returns fewer than count bytes if the stream ends first, per BinaryReader.
        return this.binaryReader.readBytes(count);
    }

    /**

     Читает массив байтов, переводя их значения в нормализованные типа с плавающей запятой (float).

     @param elementCount Количество байтов.

     @return Массив нормализованных значений с плавающей запятой, полученных из исходного массива байтов.
     */
    public final float[] read8FloatArray(int elementCount) {
        // Each byte is scaled into 0..1. For example, 0x00 gives 0.0, 0x80 gives 128/255 (about
        // 0.502), and 0xFF gives 1.0.
        float[] data = new float[elementCount];
        for (int i = 0; i < elementCount; i++) {
            // The & 0xff undoes Java's signed byte, so 0x80 becomes 128 rather than -128.
            data[i] = (float) (this.read8() & 0xff) / 0xff;
        }
        return data;
    }

    /**

     Читает массив двухбайтовых значений, переводя их в нормализованные типа с плавающей запятой (float).

     @param elementCount Количество двухбайтовых значений.

     @return Массив нормализованных значений с плавающей запятой, полученных из исходного массива двухбайтовых значений.
     */
    public final float[] read16FloatArray(int elementCount) {
        float[] data = new float[elementCount];
        for (int i = 0; i < elementCount; i++) {
            // Each value is scaled into 0..1: 0xFFFF gives 1.0 and 0x8000 gives about 0.50001. The
            // mask keeps the value unsigned.
            data[i] = (float) (this.read16() & 0xffff) / 0xffff;
        }
        return data;
    }

    /**

     Читает массив четырёхбайтовых значений, переводя их в нормализованные типа с плавающей запятой (float).

     @param elementCount Количество четырёхбайтовых значений.

     @return Массив нормализованных значений с плавающей запятой, полученных из исходного массива четырёхбайтовых значений.
     */
    public final float[] read32FloatArray(int elementCount) {
        float[] data = new float[elementCount];
        for (int i = 0; i < elementCount; i++) {
            // Reads ICC s15Fixed16 values. The (int) cast makes the high bit the sign, and
            // dividing by 65536 moves the binary point. For example, 0x00010000 gives 1.0,
            // 0x00008000 gives 0.5, and 0xFFFF0000 gives -1.0.
            data[i] = (float) (int) this.read32() / 65536;
        }
        return data;
    }

    /**

     Читает массив четырёхбайтовых значений.

     @param elementCount Количество четырёхбайтовых значений.

     @return Массив чисел.
     */
    public final long[] read32NumberArray(int elementCount) {
        long[] data = new long[elementCount];
        for (int i = 0; i < elementCount; i++) {
            // Values are kept raw and unsigned in a long, with no fixed-point scaling.
            data[i] = this.read32();
        }
        return data;
    }

    /**

     Закрыть читатель (reader).
     */
    public final void close() {
        // Closes the BinaryReader; the stream passed to the constructor goes with it.
        this.binaryReader.close();
    }

    /**

     Изменяет порядок байтов двухбайтового значения.

     @param number Двухбайтовое значение (UInt16) для обработки.
     @return Двухбайтовое значение с изменённым порядком байтов.
     */
    private static int changeEndian16(int number) {
        // Takes the bytes of the value as the reader decoded them and recombines them in the
        // opposite order. The & 0xff masks stop sign extension from bleeding into the high bits.
        byte b0 = BitConverter.getBytesUInt16(number)[0];
        byte b1 = BitConverter.getBytesUInt16(number)[1];
        return ((((((b0 & 0xff) << 8) | (b1 & 0xff))) & 0xffff));
    }

    /**

     Изменяет порядок байтов четырёхбайтового значения.

     @param number Четырёхбайтовое значение (UInt32) для обработки.
     @return Четырёхбайтовое значение с изменённым порядком байтов.
     */
    private static long changeEndian32(long number) {
        // Reversing all four bytes maps 0x12345678 to 0x78563412. Applying the swap twice gives
        // back the original value.
        byte[] buffer = BitConverter.getBytesUInt32(number);
        Array.reverse(Array.boxing(buffer));
        return BitConverter.toUInt32(buffer, 0);
    }

    /**

     Изменяет порядок байтов восьмибайтового значения.

     @param number Восьмибайтовое значение (UInt64) для обработки.
     @return Восьмибайтовое значение с изменённым порядком байтов.
     */
    private static long changeEndian64(long number) {
        byte[] buffer = BitConverter.getBytesUInt64(number);
        Array.reverse(Array.boxing(buffer));
        return BitConverter.toUInt64(buffer, 0);
    }

    /**

     Текущая позиция потока.
     */
    public final long getPosition() {
        // Reads and writes the position of the underlying stream, so tag offsets can be visited
        // directly. Position 0 is the start of the profile, because the constructor rewinds there.
        return this.binaryReader.getBaseStream().getPosition();
    }
    public final void setPosition(long value) {
        this.binaryReader.getBaseStream().setPosition(value);
    }
}
