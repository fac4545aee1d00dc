/*
 * Holds an array record whose payload is a 6-byte header followed by packed items, read and
 * written in place in the record's byte buffer. The header's count bounds every index, and its
 * item size picks the width used at offset 6 plus index times width. The constructor builds a
 * zeroed buffer with the header filled in, while read loads header and items from a stream.
 */
package com.aspose.slides;

import com.aspose.slides.ComplexPropertyRecord;

class FixedArrayRecord extends ComplexPropertyRecord {
	FixedArrayRecord(int rt, boolean containsData, int dataSize)
	{
		super(rt, containsData, dataSize);
	}

	FixedArrayRecord(int rt, int count, int itemSize) {
		// For example, count 5 and item size 2 give 16 bytes, and the second header field becomes
		// (5+3)&~3 = 8.
		super(rt, true, 6+count*itemSize);

		int__2( 6 + count * itemSize);
		do__4(new byte[try_()]);

		// 6-byte header: count, count rounded up to 4, item size
		apt.if__4(new_(), 0, count);
		apt.if__4(new_(), 2, (count+3)&~3);
		apt.do__5(new_(), 4, (short) itemSize);
	}

	int count() {
		// count, stride and elementSize all report 0 while the record's size is 0.
		return (try_() == 0) ? 0 : apt.if__2(new_(), 0);
	}

	int stride() {
		return (try_() == 0) ? 0 : apt.if__2(new_(), 2);
	}

	short elementSize() {
		short size = (try_() == 0) ? (short) 0 : apt.do__2(new_(), 4);
		// A negative stored size is decoded as its magnitude shifted right by two, so -16 reads as
		// 4.
		if (size < 0) size = (short) ((-size) >> 2);
		return size;
	}

	// The names ValueListRecord calls count, get and set by.
	int do__5() {
		return count();
	}

	long do__6(int n) {
		return get(n);
	}

	void do__7(int n, int value) {
		set(n, value);
	}

	long get(int n) {
		if (n < 0 || n >= count())
			throw new com.aspose.ms.System.ArgumentOutOfRangeException();

		long value;
		// Any size other than 1 or 2, including 8, is accessed as 4-byte items.
		switch (elementSize()) {
		case 1:
			value = new_()[6 + n] & 0xff;
			break;
		case 2:
			value = apt.if__2(new_(), 6 + n * 2);
			break;
		default:
			value = apt.new_(new_(), 6 + n * 4);
			break;
		}

		return value;
	}

	void set(int n, long value) {
		if (n < 0 || n >= count())
			throw new com.aspose.ms.System.ArgumentOutOfRangeException();

		switch (elementSize()) {
		case 1:
			new_()[6 + n] = (byte) (value & 0xffffffffL);
			break;
		case 2:
			apt.if__4(new_(), 6 + n * 2, (int)(value & 0xffffffffL));
			break;
		default:
			apt.do__9(new_(), 6 + n * 4, value & 0xffffffffL);
			break;
		}
	}

	long readItem(int n)
	{
		if (n < 0 || n >= count())
			throw new com.aspose.ms.System.ArgumentOutOfRangeException();

		long value;
		// Unlike get, this reads 2-byte items through the same short reader elementSize uses, and
		// steps 8 bytes per item for sizes other than 1, 2 and 4.
		switch (elementSize()) {
		case 1:
			value = new_()[6 + n] & 0xff;
			break;
		case 2:
			value = apt.do__2(new_(), 6 + n * 2);
			break;
		case 4:
			value = apt.int_(new_(), 6 + n * 4);
			break;
		default:
			value = apt.try_(new_(), 6 + n * 8);
			break;
		}

		return value;
	}

	long readItemWide(int n)
	{
		if (n < 0 || n >= count())
			throw new com.aspose.ms.System.ArgumentOutOfRangeException();

		long value;
		switch (elementSize()) {
		case 1:
			value = new_()[6 + n] & 0xff;
			break;
		case 2:
			value = apt.if__2(new_(), 6 + n * 2);
			break;
		case 4:
			value = apt.new_(new_(), 6 + n * 4);
			break;
		default:
			value = apt.try_(new_(), 6 + n * 8);
			break;
		}

		return value;
	}

	/**
	 * The stream is rewound after the 6 header bytes are peeked, so it must support seeking. If
	 * the record size equals count times item size, as with 3 items of 4 bytes against a size of
	 * 12, then 18 bytes are read; otherwise exactly the record size is read.
	 */
	void read(final com.aspose.ms.System.IO.BinaryReader reader) {
			if (try_() == 0) {
				do__4(new byte[0]);
		} else {
			short count = reader.readInt16();
			reader.readInt16();
			short itemSize = reader.readInt16();
			if (itemSize < 0) itemSize = (short)((-itemSize) >> 2);

			int recSize = itemSize * (count& 0xffff);
			reader.getBaseStream().setPosition(reader.getBaseStream().getPosition() - 6);
			if (try_() == 0) do__4(reader.readBytes(6));
			else if (try_() == recSize) do__4(reader.readBytes(6 + recSize));
			else do__4(reader.readBytes(try_()));
		}
	}
}
