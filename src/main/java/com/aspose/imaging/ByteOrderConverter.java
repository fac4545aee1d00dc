package com.aspose.imaging;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.BitConverter;

/**
 * Converts primitive values to and from big-endian byte arrays.
 */
public class ByteOrderConverter {
	/**
	 * Reverses the four bytes returned by BitConverter.getBytesSingle, so result[0] comes from ar[3].
	 * A new array is returned on each call.
	 */
	public static byte[] floatToBytes(float value) {
		byte[] ar = BitConverter.getBytesSingle(value);
		byte[] result = new byte[4];

		result[0] = ar[3];
		result[1] = ar[2];
		result[2] = ar[1];
		result[3] = ar[0];

		return result;
	}

	/**
	 * Same reversal over eight bytes: result[i] is ar[7 - i].
	 */
	public static byte[] doubleToBytes(double value) {
		byte[] ar = BitConverter.getBytesDouble(value);

		byte[] result = new byte[8];

		result[0] = ar[7];
		result[1] = ar[6];
		result[2] = ar[5];
		result[3] = ar[4];
		result[4] = ar[3];
		result[5] = ar[2];
		result[6] = ar[1];
		result[7] = ar[0];

		return result;
	}

	/**
	 * Most significant byte first; for example 0x0102030405060708L gives {1, 2, 3, 4, 5, 6, 7, 8}.
	 */
	public static byte[] longToBytes(long value) {
		byte[] result = new byte[8];

		result[0] = (byte) ((value >> 56) & 0xFF);
		result[1] = (byte) ((value >> 48) & 0xFF);
		result[2] = (byte) ((value >> 40) & 0xFF);
		result[3] = (byte) ((value >> 32) & 0xFF);
		result[4] = (byte) ((value >> 24) & 0xFF);
		result[5] = (byte) ((value >> 16) & 0xFF);
		result[6] = (byte) ((value >> 8) & 0xFF);
		// The cast keeps only the low eight bits, so no mask is needed here.
		result[7] = (byte) (value);

		return result;
	}

	/**
	 * For example 0x12345678 gives {0x12, 0x34, 0x56, 0x78}, and -1 gives four 0xFF bytes.
	 */
	public static byte[] intToBytes(int value) {
		byte[] result = new byte[4];

		result[0] = (byte) ((value >> 24) & 0xFF);
		result[1] = (byte) ((value >> 16) & 0xFF);
		result[2] = (byte) ((value >> 8) & 0xFF);
		result[3] = (byte) (value);

		return result;
	}

	public static byte[] shortToBytes(short value) {
		byte[] result = new byte[2];

		// The cast to byte truncates to the low eight bits, so the missing mask changes nothing;
		// -2 gives {0xFF, 0xFE}.
		result[0] = (byte) (value >> 8);
		result[1] = (byte) (value);

		return result;
	}

	/**
	 * Puts 64-bit integer value to specified offset of the specified byte array.
	 * 
	 * @param value
	 *            the value.
	 * @param result
	 *            the byte array.
	 * @param offset
	 *            the offset index.
	 */
	public static void putLong(long value, byte[] result, int offset) {
		// Nothing checks the bounds, so offset must leave room for eight bytes. If it does not,
		// the bytes before the failing index are already written when
		// ArrayIndexOutOfBoundsException is thrown.
		result[offset] = (byte) ((value >> 56) & 0xFF);
		result[offset + 1] = (byte) ((value >> 48) & 0xFF);
		result[offset + 2] = (byte) ((value >> 40) & 0xFF);
		result[offset + 3] = (byte) ((value >> 32) & 0xFF);
		result[offset + 4] = (byte) ((value >> 24) & 0xFF);
		result[offset + 5] = (byte) ((value >> 16) & 0xFF);
		result[offset + 6] = (byte) ((value >> 8) & 0xFF);
		result[offset + 7] = (byte) (value);
	}

	/**
	 * Puts 32-bit integer value to specified offset of the specified byte array.
	 * 
	 * @param value
	 *            the value.
	 * @param result
	 *            the byte array.
	 * @param offset
	 *            the offset index.
	 */
	public static void putInt(int value, byte[] result, int offset) {
		// Offset must leave room for four bytes. A short array gets a partial write before the
		// index exception.
		result[offset] = (byte) ((value >> 24) & 0xFF);
		result[offset + 1] = (byte) ((value >> 16) & 0xFF);
		result[offset + 2] = (byte) ((value >> 8) & 0xFF);
		result[offset + 3] = (byte) (value);
	}

	/**
	 * Puts byte array representation of single float-point value to specified offset of the specified byte array.
	 * 
	 * @param value
	 *            the value.
	 * @param result
	 *            the byte array.
	 * @param offset
	 *            the offset index.
	 */
	public static void putFloat(float value, byte[] result, int offset) {
		byte[] ar = BitConverter.getBytesSingle(value);

		// Same byte reversal as floatToBytes, written in place. A short array gets a partial write
		// before the index exception.
		result[offset] = ar[3];
		result[offset + 1] = ar[2];
		result[offset + 2] = ar[1];
		result[offset + 3] = ar[0];
	}

	/**
	 * Puts byte array representation of double-point value to specified offset of the specified byte array.
	 * 
	 * @param value
	 *            the value.
	 * @param result
	 *            the byte array.
	 * @param offset
	 *            the offset index.
	 */
	public static void putDouble(double value, byte[] result, int offset) {
		byte[] ar = BitConverter.getBytesDouble(value);

		// Same byte reversal as doubleToBytes, written in place; offset must leave room for eight
		// bytes.
		result[offset + 0] = ar[7];
		result[offset + 1] = ar[6];
		result[offset + 2] = ar[5];
		result[offset + 3] = ar[4];
		result[offset + 4] = ar[3];
		result[offset + 5] = ar[2];
		result[offset + 6] = ar[1];
		result[offset + 7] = ar[0];
	}

	/**
	 * Puts 16-bit integer value to specified offset of the specified byte array.
	 * 
	 * @param value
	 *            the value.
	 * @param result
	 *            the byte array.
	 * @param offset
	 *            the offset index.
	 */
	public static void putShort(short value, byte[] result, int offset) {
		// Offset must leave room for two bytes; the high byte goes first.
		result[offset] = (byte) (value >> 8);
		result[offset + 1] = (byte) (value);
	}

	/**
	 * Reads a big-endian 64-bit integer from the byte array.
	 * 
	 * @param bytes
	 *            The byte array.
	 * @param offset
	 *            The index
	 * @return A 64-bit integer formed by eight bytes beginning at offset.
	 */
	public static long readLong(byte[] bytes, int offset) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}

		// The range is checked before any read, so a bad offset throws ArgumentOutOfRangeException
		// rather than an array index exception. An offset equal to the length minus eight is
		// accepted and reads the last eight bytes.
		if ((offset < 0) || ((offset + 8) > Array.wrap(bytes).length())) {
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// Each byte is masked after widening because Java bytes are signed. A 0x80 byte widens to
		// -128 with all high bits set, and without the mask it would overwrite the higher bytes of
		// the result.
		return (((long) bytes[offset] & 0xFF) << 56) | (((long) bytes[offset + 1] & 0xFF) << 48) | (((long) bytes[offset + 2] & 0xFF) << 40)
				| (((long) bytes[offset + 3] & 0xFF) << 32) | (((long) bytes[offset + 4] & 0xFF) << 24) | (((long) bytes[offset + 5] & 0xFF) << 16)
				| (((long) bytes[offset + 6] & 0xFF) << 8) | (((long) bytes[offset + 7] & 0xFF));
	}

	/**
	 * Reads a big-endian 64-bit integer from the byte array.
	 * 
	 * @param bytes
	 *            The byte array.
	 * @param offset
	 *            The index
	 * @return A 64-bit integer formed by eight bytes beginning at offset.
	 */
	public static long readInt64(byte[] bytes, int offset) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}

		if ((offset < 0) || ((offset + 8) > Array.wrap(bytes).length())) {
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// Gives the same result as readLong for the same input.
		return (((long) bytes[offset + 0] & 0xFF) << 56) | (((long) bytes[offset + 1] & 0xFF) << 48) | (((long) bytes[offset + 2] & 0xFF) << 40)
				| (((long) bytes[offset + 3] & 0xFF) << 32) | (((long) bytes[offset + 4] & 0xFF) << 24) | (((long) bytes[offset + 5] & 0xFF) << 16)
				| (((long) bytes[offset + 6] & 0xFF) << 8) | (((long) bytes[offset + 7] & 0xFF));
	}

	/**
	 * Reads a big-endian 32-bit integer from the byte array.
	 * 
	 * @param bytes
	 *            The byte array.
	 * @param offset
	 *            The index
	 * @return A 32-bit integer formed by 4 bytes beginning at offset.
	 */
	public static int readInt(byte[] bytes, int offset) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}

		if ((offset < 0) || ((offset + 4) > Array.wrap(bytes).length())) {
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// Each byte is masked for the same sign reason as in readLong. {0x80, 0, 0, 1} gives
		// Integer.MIN_VALUE + 1.
		return (((int) bytes[offset] & 0xFF) << 24) | (((int) bytes[offset + 1] & 0xFF) << 16) | (((int) bytes[offset + 2] & 0xFF) << 8)
				| (((int) bytes[offset + 3] & 0xFF));
	}

	/**
	 * Reads a big-endian single precision value from the byte array.
	 * 
	 * @param bytes
	 *            The byte array.
	 * @param offset
	 *            The index
	 * @return Single precision value formed by 4 bytes beginning at offset.
	 */
	public static float readFloat(byte[] bytes, int offset) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}

		if ((offset < 0) || ((offset + 4) > Array.wrap(bytes).length())) {
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// The bytes go into a reversed scratch array so that BitConverter.toSingle, reading at
		// index 0, sees the order getBytesSingle produces. This makes readFloat the inverse of putFloat.
		byte[] ar = new byte[4];

		ar[0] = bytes[offset + 3];
		ar[1] = bytes[offset + 2];
		ar[2] = bytes[offset + 1];
		ar[3] = bytes[offset + 0];

		return BitConverter.toSingle(ar, 0);
	}

	/**
	 * Converts a 8-byte integer to double precision value.
	 * 
	 * @param bytes
	 *            The byte array.
	 * @param offset
	 *            The index
	 * @return Double precision value formed by 8 bytes beginning at offset.
	 */
	public static double readDouble(byte[] bytes, int offset) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}

		if ((offset < 0) || ((offset + 8) > Array.wrap(bytes).length())) {
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		byte[] ar = new byte[8];

		// This is the inverse of putDouble: ar[i] is bytes[offset + 7 - i].
		ar[0] = bytes[offset + 7];
		ar[1] = bytes[offset + 6];
		ar[2] = bytes[offset + 5];
		ar[3] = bytes[offset + 4];
		ar[4] = bytes[offset + 3];
		ar[5] = bytes[offset + 2];
		ar[6] = bytes[offset + 1];
		ar[7] = bytes[offset + 0];

		return BitConverter.toDouble(ar, 0);
	}

	/**
	 * Reads a big-endian 32-bit integer from the byte array.
	 * 
	 * @param bytes
	 *            The byte array.
	 * @param offset
	 *            The index
	 * @return A 32-bit integer formed by 4 bytes beginning at offset.
	 */
	public static int readInt32(byte[] bytes, int offset) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}

		if ((offset < 0) || ((offset + 4) > Array.wrap(bytes).length())) {
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// Gives the same result as readInt for the same input.
		return (((int) bytes[offset] & 0xFF) << 24) | (((int) bytes[offset + 1] & 0xFF) << 16) | (((int) bytes[offset + 2] & 0xFF) << 8)
				| (((int) bytes[offset + 3] & 0xFF));
	}

	/**
	 * Converts a 2-byte integer to 16-bit signed integer.
	 * 
	 * @param bytes
	 *            The byte array.
	 * @param offset
	 *            The index
	 * @return A 16-bit signed integer formed by 2 bytes beginning at offset.
	 */
	public static short readShort(byte[] bytes, int offset) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}

		if ((offset < 0) || ((offset + 2) > Array.wrap(bytes).length())) {
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// The two bytes are combined as an int and the cast restores the sign, so {0xFF, 0xFE}
		// gives 0xFFFE, which becomes -2.
		return (short) ((((int) bytes[offset] & 0xFF) << 8) | (((int) bytes[offset + 1] & 0xFF)));
	}

	/**
	 * Converts a 2-byte integer to 16-bit signed integer.
	 * 
	 * @param bytes
	 *            The byte array.
	 * @param offset
	 *            The index
	 * @return A 16-bit signed integer formed by 2 bytes beginning at offset.
	 */
	public static short readInt16(byte[] bytes, int offset) {
		if (bytes == null) {
			throw new ArgumentNullException("bytes");
		}

		if ((offset < 0) || ((offset + 2) > Array.wrap(bytes).length())) {
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// Gives the same result as readShort for the same input.
		return (short) ((((int) bytes[offset] & 0xFF) << 8) | (((int) bytes[offset + 1] & 0xFF)));
	}

	/** Same as {@link #readInt16}, under the name the PSD readers use. */
	public static short toInt16(byte[] bytes, int offset) {
		return readInt16(bytes, offset);
	}

	/** Same as {@link #readInt32}. */
	public static int toInt32(byte[] bytes, int offset) {
		return readInt32(bytes, offset);
	}

	/** Same as {@link #readInt64}. */
	public static long toInt64(byte[] bytes, int offset) {
		return readInt64(bytes, offset);
	}

	/** Same as {@link #readDouble}. */
	public static double toDouble(byte[] bytes, int offset) {
		return readDouble(bytes, offset);
	}

	/** Same as {@link #shortToBytes}. */
	public static byte[] int16ToBytes(short value) {
		return shortToBytes(value);
	}

	/** Same as {@link #intToBytes}. */
	public static byte[] int32ToBytes(int value) {
		return intToBytes(value);
	}
}
