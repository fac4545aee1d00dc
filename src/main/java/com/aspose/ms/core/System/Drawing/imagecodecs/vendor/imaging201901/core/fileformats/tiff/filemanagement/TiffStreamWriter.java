package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement;

import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffSRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts.TiffConsts;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.ISynchronizable;

/**
 * Represents a TIFF stream writer.
 */
public class TiffStreamWriter implements ISynchronizable {
    /**  The writer. */
    private final StreamContainer writer;

    /**
     * Represents a TIFF stream writer.  Initializes a new instance of the {@link TiffStreamWriter} class.
     *
     * @param writer The writer.
     */
    public TiffStreamWriter(StreamContainer writer) {

        this.writer = writer;
    }

    /**
     * Gets an object that can be used to synchronize access to the collection.
     *
     * @return An object that can be used to synchronize access to the collection.
     */
    @Override
    public final Object getSyncRoot() {
        return writer.getSyncRoot();
    }

    /**
     * Gets the current position of this writer.
     *
     * @return The position.
     */
    public final long getPosition() {
        return writer.getPosition();
    }

    /**
     * Set the current position of this writer.
     *
     * @param value The position.
     */
    public final void setPosition(long value) {
        writer.setPosition(value);
    }

    /**
     * Gets the writer.
     *
     * @return The {@link StreamContainer} writer.
     */
    public StreamContainer getWriter() {
        return writer;
    }

    /**
     * Writes the specified data.
     *
     * @param data       The data.
     * @param offset     The offset.
     * @param dataLength The data length.
     */
    public final void write(byte[] data, int offset, int dataLength) {
        this.writer.write(data, offset, dataLength);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void write(byte[] data) {
        this.writer.write(data);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeDouble(double data) {
        double[] dataArray = new double[1];
        dataArray[0] = data;
        this.writeDoubleArray(dataArray);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeDoubleArray(double[] data) {
        // Each element takes the byte size held at index 12 of the TIFF type size table, so two
        // doubles take twice that many bytes.
        byte[] dataBytes = new byte[data.length * TiffConsts.getTiffTypeSize()[12]];
        // The bytes are filled before any stream write, so a subclass that overrides the process
        // method controls the byte layout of everything written here.
        this.processWriteDataDouble(data, dataBytes);
        this.writer.write(dataBytes);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeFloat(float data) {
        float[] dataArray = new float[1];
        dataArray[0] = data;
        this.writeFloatArray(dataArray);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeFloatArray(float[] data) {
        // A float always takes 4 bytes here, fixed in code rather than read from the type size
        // table, so three floats give a 12-byte buffer.
        byte[] dataBytes = new byte[data.length * 4];
        this.processWriteDataFloat(data, dataBytes);
        this.writer.write(dataBytes);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeRational(TiffRational data) {
        TiffRational[] rationals = new TiffRational[1];
        rationals[0] = data;
        this.writeRationalArray(rationals);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeSRational(TiffSRational data) {
        TiffSRational[] rationals = new TiffSRational[1];
        rationals[0] = data;
        this.writeSRationalArray(rationals);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeRationalArray(TiffRational[] data) {
        // Each rational is written as two 4-byte unsigned values, numerator then denominator, so
        // every element adds 8 bytes whether it is null or not.
        for (int i = 0; i < data.length; i++) {
            TiffRational tiffRational = data[i];
            byte[] nominator = new byte[4];
            byte[] denominator = new byte[4];
            // A null element keeps both zero-filled buffers, so it is written as 8 zero bytes and
            // the offsets of the elements after it stay fixed.
            if (tiffRational != null) {
                // The numerator and denominator are each passed as one-element arrays, so the
                // helper fills exactly the 4 bytes of each buffer.
                this.processWriteDataULong(new long[]{data[i].getNominator()}, nominator);
                this.processWriteDataULong(new long[]{data[i].getDenominator()}, denominator);
            }

            this.writer.write(nominator);
            this.writer.write(denominator);
        }
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeSRationalArray(TiffSRational[] data) {
        // Signed rationals use the same 8-byte numerator-then-denominator layout, built with the
        // signed 32-bit helper.
        for (int i = 0; i < data.length; i++) {
            TiffSRational tiffRational = data[i];
            byte[] nominator = new byte[4];
            byte[] denominator = new byte[4];
            // A null signed rational is also written as 8 zero bytes so the layout stays aligned.
            if (tiffRational != null) {
                this.processWriteDataLong(new int[]{data[i].getNominator()}, nominator);
                this.processWriteDataLong(new int[]{data[i].getDenominator()}, denominator);
            }

            this.writer.write(nominator);
            this.writer.write(denominator);
        }
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeSByte(byte data) {
        byte[] unsignedData = new byte[1];
        unsignedData[0] = (data);
        this.writer.write(unsignedData);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeSByteArray(byte[] data) {
        // The input is copied into a new buffer of the same length before writing, so the stream
        // receives its own array rather than the caller's.
        byte[] dataBytes = new byte[data.length];
        Buffer.blockCopy(data, 0, dataBytes, 0, dataBytes.length);
        this.writer.write(dataBytes);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeSLongArray(int[] data) {
        // The element size comes from index 9 of the TIFF type size table, and
        // processWriteDataLong copies 4 bytes per element, so the buffer has to hold at least that
        // many.
        byte[] dataBytes = new byte[data.length * TiffConsts.getTiffTypeSize()[9]];
        this.processWriteDataLong(data, dataBytes);
        this.writer.write(dataBytes);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeSShort(short data) {
        short[] dataArray = new short[1];
        dataArray[0] = data;
        this.writeSShortArray(dataArray);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeSShortArray(short[] data) {
        // The element size comes from index 8 of the table, and processWriteDataShort copies 2
        // bytes per element.
        byte[] dataBytes = new byte[data.length * TiffConsts.getTiffTypeSize()[8]];
        this.processWriteDataShort(data, dataBytes);
        this.writer.write(dataBytes);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeSlong(int data) {
        int[] dataArray = new int[1];
        dataArray[0] = (data);
        this.writeSLongArray(dataArray);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeUByte(byte data) {
        byte[] dataArray = new byte[1];
        dataArray[0] = (data);
        this.writer.write(dataArray);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeULong(long data) {
        long[] dataArray = new long[1];
        dataArray[0] = data;
        this.writeULongArray(dataArray);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeULongArray(long[] data) {
        // The element size comes from index 4 of the table, and processWriteDataULong always fills
        // 4 bytes per element.
        byte[] dataBytes = new byte[data.length * TiffConsts.getTiffTypeSize()[4]];
        this.processWriteDataULong(data, dataBytes);
        this.writer.write(dataBytes);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeUShort(int data) {
        // An unsigned short is carried in an int so that values above 32767 keep their value; only
        // the low 16 bits are written.
        int[] dataArray = new int[1];
        dataArray[0] = (data);
        this.writeUShortArray(dataArray);
    }

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void writeUShortArray(int[] data) {
        // The element size comes from index 3 of the table, and processWriteDataUShort fills 2
        // bytes per element.
        byte[] dataBytes = new byte[data.length * TiffConsts.getTiffTypeSize()[3]];
        this.processWriteDataUShort(data, dataBytes);
        this.writer.write(dataBytes);
    }

    /**
     * Processes data before writing.
     *
     * @param data The data.
     * @param dest The destination.
     */
    protected void processWriteDataLong(int[] data, byte[] dest) {
        // This copies 4 bytes per int, so dest must be at least data.length * 4 long. An empty
        // array copies nothing.
        Buffer.blockCopy(data, 0, dest, 0, data.length * 4);
    }

    /**
     * Processes data before writing.
     *
     * @param data The data.
     * @param dest The destination.
     */
    protected void processWriteDataRational(TiffRational[] data, byte[] dest) {
        // Each rational takes 8 bytes, numerator at i * 8 and denominator at i * 8 + 4, so two
        // rationals fill bytes 0 to 15. A null element is not skipped here.
        for (int i = 0; i < data.length; i++) {
            byte[] nom = BitConverter.getBytesUInt32(data[i].getNominator());
            byte[] denom = BitConverter.getBytesUInt32(data[i].getDenominator());
            Buffer.blockCopy(nom, 0, dest, i * 8, 4);
            Buffer.blockCopy(denom, 0, dest, i * 8 + 4, 4);
        }
    }

    /**
     * Processes data before writing.
     *
     * @param data The data.
     * @param dest The destination.
     */
    protected void processWriteDataULong(long[] data, byte[] dest) {
        for (int i = 0; i < data.length; i++) {
            // Only 4 bytes are produced per long, so the value is written as an unsigned 32-bit
            // number; two longs fill dest[0..7].
            byte[] bytesUInt32 = BitConverter.getBytesUInt32(data[i]);
            dest[4 * i + 0] = bytesUInt32[0];
            dest[4 * i + 1] = bytesUInt32[1];
            dest[4 * i + 2] = bytesUInt32[2];
            dest[4 * i + 3] = bytesUInt32[3];
        }
    }

    /**
     * Processes data before writing.
     *
     * @param data The data.
     * @param dest The destination.
     */
    protected void processWriteDataShort(short[] data, byte[] dest) {
        // This copies 2 bytes per short, so dest must hold data.length * 2 bytes.
        Buffer.blockCopy(data, 0, dest, 0, data.length * 2);
    }

    /**
     * Processes data before writing.
     *
     * @param data The data.
     * @param dest The destination.
     */
    protected void processWriteDataUShort(int[] data, byte[] dest) {
        for (int i = 0; i < data.length; i++) {
            // The bytes come from BitConverter and are placed in the same order at i * 2, so the
            // element at index 1 fills dest[2] and dest[3].
            byte[] bytesUInt16 = BitConverter.getBytesUInt16(data[i]);
            dest[i * 2 + 0] = bytesUInt16[0];
            dest[i * 2 + 1] = bytesUInt16[1];
        }
    }

    /**
     * Processes data before writing.
     *
     * @param data The data.
     * @param dest The destination.
     */
    protected void processWriteDataFloat(float[] data, byte[] dest) {
        // Float bits are copied at 4 bytes per element, so dest must hold data.length * 4 bytes.
        Buffer.blockCopy(data, 0, dest, 0, data.length * 4);
    }

    /**
     * Processes data before writing.
     *
     * @param data The data.
     * @param dest The destination.
     */
    protected void processWriteDataDouble(double[] data, byte[] dest) {
        // Double bits are copied at 8 bytes per element; this has to agree with the table size at
        // index 12 used in writeDoubleArray.
        Buffer.blockCopy(data, 0, dest, 0, data.length * 8);
    }
}
