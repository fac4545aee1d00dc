/*
 * Wraps one object (null, a collection or an array) and treats primitive byte, short, int and long
 * arrays as little-endian byte sequences that can be read back as any of the four element types.
 * Every typed read goes through toBytes, which splits each element into its bytes low byte first,
 * and toShorts, toInts or toLongs then regroup those bytes. Shifts return new instances: shiftLeft
 * moves leading bytes into a remainder array and shiftRight pads with zeros that it refills from
 * that remainder, so shifting left then right by the same count restores the bytes. The static
 * read and write helpers validate with checkRange, copy through the converted arrays, and store
 * fresh copies through the setters.
 */
package com.aspose.imaging.internal.arrays;

import java.lang.reflect.Array;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.ObjectExtensions;
import java.util.Collection;
import java.util.List;

public class ByteSequence {
    /**
     * Bytes dropped by shiftLeft, oldest first, and restored by shiftRight; only the shift methods
     * and copyFrom set it, so constructors start empty.
     */
    private byte[] remainder = new byte[0];
    /**
     * The wrapped object. Only byte, short, int and long arrays take part in byte conversion;
     * lists, collections and object arrays are just held.
     */
    private Object value;
    /**
     * Shared instance wrapping null; getBytes on it returns an empty array, and the write helpers
     * reject it through checkRange.
     */
    public static ByteSequence EMPTY = new ByteSequence((Object) null);

    //region .ctors
    public ByteSequence() {
        value = null;
    }

    public ByteSequence(Object value) {
        this.value = value;
    }

    public ByteSequence(Collection collection) {
        this((Object) collection);
    }

    public ByteSequence(byte[] array) {
        this((Object) array);
    }

    public ByteSequence(short[] array) {
        this((Object) array);
    }

    public ByteSequence(int[] array) {
        this((Object) array);
    }

    public ByteSequence(long[] array) {
        this((Object) array);
    }
    //endregion .ctors

    public boolean isNull() {
        return (value == null);
    }

    public Object getValue() {
        return value;
    }

    @SuppressWarnings("rawtypes")
    public List getList() {
        return isList() ? ((List) value) : null;
    }

    @SuppressWarnings("rawtypes")
    public Collection getCollection() {
        return isCollection() ? ((Collection) value) : null;
    }

    //region is direct type methods
    public boolean isList() {
        return value instanceof List;
    }

    public boolean isCollection() {
        return value instanceof Collection;
    }

    /**
     * True for any array, object arrays included; getElement and getLength depend on it.
     */
    public boolean isArray2() {
        return (value != null) && value.getClass().isArray();
    }

    public boolean isByteArray() {
        return isArrayOf("byte");
    }

    public boolean isShortArray() {
        return isArrayOf("short");
    }

    public boolean isIntArray() {
        return isArrayOf("int");
    }

    public boolean isLongArray() {
        return isArrayOf("long");
    }

    public boolean isPrimitiveArray() {
        // Excludes arrays of boxed values such as Integer[], for which toBytes returns null.
        return isArray2() && value.getClass().getComponentType().isPrimitive();
    }

    private boolean isArrayOf(String name) {
        // Matches the component type's simple name, so int[] gives "int". A char, float, double or
        // boolean array counts as primitive but matches none of the four names, and getElementSize
        // returns 0 for it.
        return isPrimitiveArray() && value.getClass().getComponentType().getSimpleName().equals(name);
    }

    public Object getElement(int index) {
        if (!isArray2()) {
            throw new RuntimeException("IntPtr is not array!");
        }
        // Array.get boxes the element, for example into a Short for a short[].
        return Array.get(value, index);
    }

    public int getLength() {
        if (!isArray2()) {
            throw new RuntimeException("IntPtr is not array!");
        }
        return Array.getLength(value);
    }
    //endregion is direct type methods

    //region parse
    private static int sizeOfShort() {
        return 2;
    }

    private static int sizeOfInt() {
        return 4;
    }

    private static int sizeOfLong() {
        return 8;
    }

    private int getElementSize() {
        if (isPrimitiveArray()) {
            if (isByteArray()) {
                return 1;
            } else if (isShortArray()) {
                return sizeOfShort();
            } else if (isIntArray()) {
                return sizeOfInt();
            } else if (isLongArray()) {
                return sizeOfLong();
            }
        }
        return 0;
    }

    private byte[] toBytes() {
        // A null value yields an empty array. Other non-primitive values yield null, which
        // toShorts, toInts and toLongs turn into empty arrays.
        if (value == null)
            return new byte[0];
        if (!isPrimitiveArray())
            return null;

        // Returned without copying, so writes into the result of getBytes change the wrapped
        // array.
        if (isByteArray())
            return (byte[]) value;

        int ess = getElementSize();
        int length = getLength();
        byte[] lbytes = new byte[ess * length];
        // The mask keeps only the element's own 8*ess bits, so negative values do not carry sign
        // bits into the output. Java reduces a long shift distance modulo 64, so 1L << 64 would
        // give a mask of 0; the -1L case covers longs. Example: short -2 becomes 0xFFFE, giving
        // the bytes FE FF.
        long mask = (ess == sizeOfLong()) ? -1L : ((1L << (8 * ess)) - 1L);
        for (int i = 0; i < length; i++) {
            // Parses the decimal text of the boxed element, which works for byte, short, int and
            // long values alike.
            long longValue = new Long(getElement(i) + "");
            longValue = longValue & mask;
            for (int j = 0; j < ess; j++) {
                // Little-endian: byte j of element i holds bits 8j to 8j+7, so int 0x01020304 is
                // written as 04 03 02 01.
                lbytes[i * ess + j] = (byte) ((longValue >> (8 * j)) & 0xff);
            }
        }
        return lbytes;
    }

    private short[] toShorts(byte[] bytes) {
        if (bytes == null)
            return new short[0];

        int ess = sizeOfShort();
        // Integer division drops trailing bytes that do not fill a whole short, so 5 bytes give 2
        // shorts and the fifth byte is ignored.
        short[] shorts = new short[bytes.length / ess];
        for (int i = 0; i < shorts.length; i++) {
            for (int j = 0; j < ess; j++) {
                // Masking with 0xff before the shift keeps a negative byte from setting higher
                // bits. The compound assignment then narrows to the low 16 bits, so FE FF becomes
                // -2.
                shorts[i] |= ((bytes[i * ess + j] & 0xff) << (8 * j));
            }
        }
        return shorts;
    }

    private int[] toInts(byte[] bytes) {
        if (bytes == null)
            return new int[0];

        int ess = sizeOfInt();
        int[] ints = new int[bytes.length / ess];
        for (int i = 0; i < ints.length; i++) {
            for (int j = 0; j < ess; j++) {
                // With j = 3 the high byte lands in bit 31, so a top byte of 0x80 or more gives a
                // negative int.
                ints[i] |= ((bytes[i * ess + j] & 0xff) << (8 * j));
            }
        }
        return ints;
    }

    private long[] toLongs(byte[] bytes) {
        if (bytes == null)
            return new long[0];

        int ess = sizeOfLong();
        long[] longs = new long[bytes.length / ess];
        for (int i = 0; i < longs.length; i++) {
            for (int j = 0; j < ess; j++) {
                // The long cast must come before the shift: an int shift by 32 or more wraps
                // modulo 32 and would place the upper bytes wrongly.
                longs[i] |= (((long) (bytes[i * ess + j] & 0xff)) << (8 * j));
            }
        }
        return longs;
    }

    public byte[] getBytes() {
        return toBytes();
    }

    public short[] getShorts() {
        // Each typed getter goes through bytes, so getInts on a short[] {1, 2} reads 01 00 02 00
        // and returns {131073}.
        return toShorts(toBytes());
    }

    public int[] getInts() {
        return toInts(toBytes());
    }

    public long[] getLongs() {
        return toLongs(toBytes());
    }
    //endregion parse

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // Only the wrapped values are compared, so two sequences with different remainders can be
        // equal.
        return ObjectExtensions.areEqual(value, ((ByteSequence) o).value);
    }

    @Override
    public int hashCode() {
        // Uses only the value, as equals does. For arrays, Object.hashCode is identity-based.
        return value != null ? value.hashCode() : 0;
    }

    public int getPointerSize() {
        return 4;
    }

    //region static helper methods
    private static byte[] concat(byte[] array1, byte[] array2) {
        // A null operand counts as an empty array.
        int l1 = (array1 != null) ? array1.length : 0;
        int l2 = (array2 != null) ? array2.length : 0;
        byte[] array = new byte[l1 + l2];
        if (array1 != null) System.arraycopy(array1, 0, array, 0, l1);
        if (array2 != null) System.arraycopy(array2, 0, array, l1, l2);
        return array;
    }

    /**
     * bytesToKeep must lie between 0 and array.length; otherwise an array size goes negative.
     */
    private static byte[][] split(byte[] array, int bytesToKeep) {
        byte[] array1 = new byte[bytesToKeep];
        byte[] array2 = new byte[array.length - bytesToKeep];

        System.arraycopy(array, 0, array1, 0, array1.length);
        System.arraycopy(array, array1.length, array2, 0, array2.length);

        return new byte[][] { array1, array2 };
    }

    public static ByteSequence shiftLeft(ByteSequence value, int pointerSize) {
        // Negative counts shift the other way. Zero returns the same instance, not a copy.
        if (pointerSize < 0)
            return shiftRight(value, Math.abs(pointerSize));
        else if (pointerSize == 0)
            return value;

        byte[] bytes = value.getBytes();
        // Shifting by the whole length or more leaves no bytes and moves all of them after the
        // existing remainder.
        if (pointerSize >= bytes.length) {
            ByteSequence result = new ByteSequence(new byte[0]);
            result.remainder = concat(value.remainder, bytes);
            return result;
        }
        // Example: [a,b,c,d] shifted by 1 splits into [a] and [b,c,d]; the result wraps [b,c,d]
        // and its remainder gains a.
        byte[] array1 = new byte[pointerSize], array2 = new byte[bytes.length - pointerSize]; // sizes of resulting
        // arrays
        System.arraycopy(bytes, 0, array1, 0, pointerSize);
        System.arraycopy(bytes, pointerSize, array2, 0, array2.length);

        ByteSequence result = new ByteSequence(array2);
        // Appending keeps the most recently dropped bytes at the end of the remainder, where
        // shiftRight takes them from first.
        result.remainder = concat(value.remainder, array1);
        return result;
    }

    public static ByteSequence shiftRight(ByteSequence value, int pointerSize) {
        if (pointerSize < 0)
            return shiftLeft(value, Math.abs(pointerSize));
        else if (pointerSize == 0)
            return value;

        byte[] bytes = value.getBytes();
        byte[] resize = new byte[bytes.length + pointerSize];
        // The original bytes follow pointerSize zero bytes. The result always wraps a byte[], even
        // when the source held shorts or ints.
        System.arraycopy(bytes, 0, resize, pointerSize, bytes.length);

        ByteSequence result = new ByteSequence(resize);
        if (value.remainder.length > 0) {
            // A remainder that fits is placed right-aligned just before the original bytes, and
            // the result keeps an empty remainder. Example: remainder [x], shift 2 on [c] gives
            // [0,x,c].
            if (value.remainder.length <= pointerSize) {
                System.arraycopy(value.remainder, 0, resize, pointerSize-value.remainder.length, value.remainder.length);
            }
            else {
                // For a longer remainder, its last pointerSize bytes fill the prefix and the rest
                // becomes the new remainder. Example: remainder [p,q,r] with shift 2 puts q,r in
                // front and keeps [p].
                byte[][] splitResult = split(value.remainder, value.remainder.length - pointerSize);
                // resize.length - bytes.length equals pointerSize, so the whole padded prefix is
                // filled.
                System.arraycopy(splitResult[1], 0, resize, 0, resize.length - bytes.length);
                result.remainder = splitResult[0];
            }
        }
        return result;
    }

    public ByteSequence shiftedLeft(int pointerSize) {
        return shiftLeft(this, pointerSize);
    }

    public ByteSequence shiftedRight(int pointerSize) {
        return shiftRight(this, pointerSize);
    }

    public static boolean areEqual(ByteSequence left, ByteSequence right) {
        // Two nulls are equal; a null and a non-null are not.
        if (left != null)
            return left.equals(right);
        else
            return (right == null);
    }

    public static boolean areNotEqual(ByteSequence left, ByteSequence right) {
        return !areEqual(left, right);
    }

    //endregion static helper methods

    //region public interface
    //simplified copy method not changing target length
    public byte[] copyTo(int startIndex, int length, byte[] array) {
        return copyTo(startIndex, length, array, 0);
    }

    public byte[] copyTo(int startIndex, int length, byte[] array, int destinationIndex) {
        // startIndex counts bytes of the byte view, so each element of an int[] spans four
        // indices. System.arraycopy throws if either range is out of bounds.
        System.arraycopy(getBytes(), startIndex, array, destinationIndex, length);
        return array;
    }

    //simplified assign method
    public void copyFrom(ByteSequence value) {
        // Clearing first ensures no earlier value or remainder of this instance survives the copy.
        this.value = null;
        this.remainder = new byte[0];

        // The stored value is always a byte[] copy, so a short[] source is held as bytes
        // afterwards.
        setBytes(value.getBytes());
        if (value.remainder != null && value.remainder.length > 0) {
            byte[] remainderClone = new byte[value.remainder.length];
            System.arraycopy(value.remainder, 0, remainderClone, 0, remainderClone.length);
            this.remainder = remainderClone;
        }
    }

    public void setBytes(byte[] value) {
        this.value = null;
        // A null or empty input leaves value null, so isNull becomes true and getBytes returns an
        // empty array.
        if (value != null && value.length > 0) {
            byte[] resizedBytes = new byte[value.length];
            System.arraycopy(value, 0, resizedBytes, 0, value.length);
            this.value = resizedBytes;
        }
    }

    public void setShorts(short[] value) {
        this.value = null;
        if (value != null && value.length > 0) {
            short[] resizedBytes = new short[value.length];
            System.arraycopy(value, 0, resizedBytes, 0, value.length);
            this.value = resizedBytes;
        }
    }

    public void setInts(int[] value) {
        this.value = null;
        if (value != null && value.length > 0) {
            int[] resizedBytes = new int[value.length];
            System.arraycopy(value, 0, resizedBytes, 0, value.length);
            this.value = resizedBytes;
        }
    }

    public void setLongs(long[] value) {
        this.value = null;
        if (value != null && value.length > 0) {
            long[] resizedBytes = new long[value.length];
            System.arraycopy(value, 0, resizedBytes, 0, value.length);
            this.value = resizedBytes;
        }
    }

    //region readn & writen simplified

    //read`n` methods

    private static void checkRange(ByteSequence value, Object array, int index, int arrayLength, int count) {
        // A sequence wrapping null is rejected, so a write helper cannot fill EMPTY or a sequence
        // cleared by a setter.
        if (value == null || value.isNull())
            throw new ArgumentNullException("Value cannot be null");
        if (array == null)
            throw new ArgumentNullException("Value cannot be null");
        // && binds tighter than ||: the range fails when count > 0 and index is at or past the
        // end, or when index + count exceeds the length. Example: length 4, index 2, count 3 gives
        // 5 > 4 and throws.
        if (count > 0 && index >= arrayLength || index + count > arrayLength) // arrayLength is less than an index
            throw new ArgumentOutOfRangeException("Request range extends past the end of the array");
    }

    private static void copyBytesInto(byte[] source, int sourceIndex, ByteSequence destination, int destinationIndex,
                                      int count) {
        // Only the source array range is checked here; destinationIndex is left to
        // System.arraycopy.
        checkRange(destination, source, sourceIndex, (source != null) ? source.length : 0, count);

        if (count == 0)
            return;

        byte[] array = destination.getBytes();
        // An empty destination gets a new buffer as long as the whole source array, not just
        // count.
        if (array == null || array.length == 0)
            array = new byte[source.length];

        // For a byte[] value this copies into the wrapped array itself; setBytes then stores a
        // separate copy.
        System.arraycopy(source, sourceIndex, array, destinationIndex, count);
        destination.setBytes(array);
    }

    private static void copyShortsInto(short[] source, int sourceIndex, ByteSequence destination,
                                       int destinationIndex, int count) {
        checkRange(destination, source, sourceIndex, (source != null) ? source.length : 0, count);

        if (count == 0)
            return;

        // getShorts regroups the current bytes, so an odd trailing byte is lost, and setShorts
        // replaces the value with a short[].
        short[] array = destination.getShorts();
        if (array == null || array.length == 0)
            array = new short[source.length];

        System.arraycopy(source, sourceIndex, array, destinationIndex, count);
        destination.setShorts(array);
    }

    private static void copyIntsInto(int[] source, int sourceIndex, ByteSequence destination, int destinationIndex,
                                     int count) {
        checkRange(destination, source, sourceIndex, (source != null) ? source.length : 0, count);

        if (count == 0)
            return;

        // After this the destination wraps an int[], whatever element type it held before.
        int[] array = destination.getInts();
        if (array == null || array.length == 0)
            array = new int[source.length];

        System.arraycopy(source, sourceIndex, array, destinationIndex, count);
        destination.setInts(array);
    }

    private static void copyLongsInto(long[] source, int sourceIndex, ByteSequence destination, int destinationIndex,
                                      int count) {
        checkRange(destination, source, sourceIndex, (source != null) ? source.length : 0, count);

        if (count == 0)
            return;

        // The long view needs whole 8-byte groups; fewer bytes give an empty array and a new
        // buffer sized to the source.
        long[] array = destination.getLongs();
        if (array == null || array.length == 0)
            array = new long[source.length];

        System.arraycopy(source, sourceIndex, array, destinationIndex, count);
        destination.setLongs(array);
    }

    //readBytes

    private static void readBytesInto(ByteSequence source, int sourceIndex, byte[] destination, int destinationIndex,
                                      int count) {
        // Only the destination range is validated; reads past the end of the source view fail
        // inside System.arraycopy.
        checkRange(source, destination, destinationIndex, (destination != null) ? destination.length : 0, count);
        System.arraycopy(source.getBytes(), sourceIndex, destination, destinationIndex, count);
    }

    private static void readShortsInto(ByteSequence source, int sourceIndex, short[] destination, int destinationIndex,
                                       int count) {
        checkRange(source, destination, destinationIndex, (destination != null) ? destination.length : 0, count);
        // getShorts builds a new array on each call, so reading from a large non-short sequence
        // converts all of it every time.
        System.arraycopy(source.getShorts(), sourceIndex, destination, destinationIndex, count);
    }

    private static void readIntsInto(ByteSequence source, int sourceIndex, int[] destination, int destinationIndex,
                                     int count) {
        checkRange(source, destination, destinationIndex, (destination != null) ? destination.length : 0, count);
        System.arraycopy(source.getInts(), sourceIndex, destination, destinationIndex, count);
    }

    private static void readLongsInto(ByteSequence source, int sourceIndex, long[] destination, int destinationIndex,
                                      int count) {
        checkRange(source, destination, destinationIndex, (destination != null) ? destination.length : 0, count);
        System.arraycopy(source.getLongs(), sourceIndex, destination, destinationIndex, count);
    }

    //writen methods

    public static void writeBytes(byte[] source, int sourceIndex, ByteSequence destination, int count) {
        // Writes always start at index 0 of the destination's element view.
        copyBytesInto(source, sourceIndex, destination, 0, count);
    }

    public static void writeShorts(short[] source, int sourceIndex, ByteSequence destination, int count) {
        copyShortsInto(source, sourceIndex, destination, 0, count);
    }

    public static void writeInts(int[] source, int sourceIndex, ByteSequence destination, int count) {
        copyIntsInto(source, sourceIndex, destination, 0, count);
    }

    public static void writeLongs(long[] source, int sourceIndex, ByteSequence destination, int count) {
        copyLongsInto(source, sourceIndex, destination, 0, count);
    }

    //readBytes

    public static void readBytes(ByteSequence source, byte[] destination, int destinationIndex, int count) {
        // Reads always start at index 0 of the source sequence.
        readBytesInto(source, 0, destination, destinationIndex, count);
    }

    public static void readShorts(ByteSequence source, short[] destination, int destinationIndex, int count) {
        readShortsInto(source, 0, destination, destinationIndex, count);
    }

    public static void readInts(ByteSequence source, int[] destination, int destinationIndex, int count) {
        readIntsInto(source, 0, destination, destinationIndex, count);
    }

    public static void readLongs(ByteSequence source, long[] destination, int destinationIndex, int count) {
        readLongsInto(source, 0, destination, destinationIndex, count);
    }
    //endregion readn & writen simplified
    //endregion public interface
}
