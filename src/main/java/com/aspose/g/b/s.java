package com.aspose.g.b;

/**
 * The data of a MicroType Express font and its LZCOMP decoder: LZ77 copies and literals coded with three
 * adaptive Huffman models (symbols, copy distances, copy lengths), over a window preloaded with 7168 bytes,
 * optionally followed by a run-length stage.
 */
public class s
{
	private static final int PRELOAD_SIZE = 2 * 32 * 96 + 4 * 256;
	private static final int MAX_2BYTE_DIST = 512;
	private static final int LEN_WIDTH = 3;
	private static final int DIST_WIDTH = 3;
	private static final int BIT_RANGE = LEN_WIDTH - 1;
	private static final int LEN_MIN = 2;
	private static final int DIST_MIN = 1;

	/** The bytes. */
	final byte[] data;

	public s(byte[] data)
	{
		this.data = data;
	}

	/** Reads bits from the most significant one of each byte. */
	static final class Bits
	{
		private final byte[] data;
		private int pos;
		private final int end;
		private int buffer;
		private int count;

		Bits(byte[] data, int offset, int length)
		{
			this.data = data;
			this.pos = offset;
			this.end = offset + length;
		}

		boolean bit()
		{
			if (count-- == 0)
			{
				if (pos >= end)
					throw new com.aspose.g.k.b.d("The MicroType Express data ends too early. The font file is broken.");
				buffer = data[pos++] & 0xFF;
				count = 7;
			}
			buffer <<= 1;
			return (buffer & 0x100) != 0;
		}

		int value(int bits)
		{
			int v = 0;
			for (int i = 0; i < bits; i++)
				v = (v << 1) | (bit() ? 1 : 0);
			return v;
		}
	}

	/**
	 * An adaptive Huffman model over symbols 0..range-1: nodes 1..2*range-1 kept in order of falling weight
	 * (sibling property); a symbol read moves its leaf up and increases the weights on its path.
	 */
	static final class Model
	{
		private final int range;
		private final int[] up;
		private final int[] left;
		private final int[] right;
		private final int[] code;
		private final long[] weight;
		private final int[] symbolIndex;
		private final Bits bits;

		Model(Bits bits, int range)
		{
			this.bits = bits;
			this.range = range;
			int n = 2 * range;
			up = new int[n];
			left = new int[n];
			right = new int[n];
			code = new int[n];
			weight = new long[n];
			symbolIndex = new int[range];
			for (int i = 2; i < n; i++)
			{
				up[i] = i / 2;
				weight[i] = 1;
			}
			for (int i = 1; i < range; i++)
			{
				left[i] = 2 * i;
				right[i] = 2 * i + 1;
			}
			for (int i = 0; i < range; i++)
			{
				code[i] = -1;
				code[range + i] = i;
				left[range + i] = -1;
				right[range + i] = -1;
				symbolIndex[i] = range + i;
			}
			initWeight(1);
			if (range > 256 && range < 512)
			{
				// The symbol model starts with the first two copy codes once, DUP2 12 times and DUP4 6 times seen.
				update(symbolIndex[256]);
				update(symbolIndex[257]);
				for (int i = 0; i < 12; i++)
					update(symbolIndex[range - 3]);
				for (int i = 0; i < 6; i++)
					update(symbolIndex[range - 2]);
			}
			else
			{
				for (int j = 0; j < 2; j++)
					for (int i = 0; i < range; i++)
						update(symbolIndex[i]);
			}
		}

		private long initWeight(int a)
		{
			if (code[a] < 0)
				weight[a] = initWeight(left[a]) + initWeight(right[a]);
			return weight[a];
		}

		private void swap(int a, int b)
		{
			int upa = up[a], upb = up[b];
			int l = left[a], r = right[a], c = code[a];
			long w = weight[a];
			left[a] = left[b];
			right[a] = right[b];
			code[a] = code[b];
			weight[a] = weight[b];
			left[b] = l;
			right[b] = r;
			code[b] = c;
			weight[b] = w;
			up[a] = upa;
			up[b] = upb;
			fix(a);
			fix(b);
		}

		private void fix(int a)
		{
			if (code[a] < 0)
			{
				up[left[a]] = a;
				up[right[a]] = a;
			}
			else
				symbolIndex[code[a]] = a;
		}

		private void update(int a)
		{
			for (; a != 1; a = up[a])
			{
				long w = weight[a];
				int b = a - 1;
				if (weight[b] == w)
				{
					do
					{
						b--;
					}
					while (weight[b] == w);
					b++;
					if (b > 1)
					{
						swap(a, b);
						a = b;
					}
				}
				weight[a] = w + 1;
			}
			weight[1]++;
		}

		int read()
		{
			int a = 1;
			int symbol;
			do
			{
				a = bits.bit() ? right[a] : left[a];
				symbol = code[a];
			}
			while (symbol < 0);
			update(a);
			return symbol;
		}
	}

	/**
	 * Decodes one LZCOMP block (version 1 has no run-length stage; later versions say in their first bit
	 * whether one follows).
	 */
	public byte[] a(int offset, int length, int version)
	{
		Bits bits = new Bits(data, offset, length);
		boolean runLength = version != 1 && bits.bit();
		Model dist = new Model(bits, 1 << DIST_WIDTH);
		Model len = new Model(bits, 1 << LEN_WIDTH);
		int outLength = bits.value(24);
		int distRanges = 1;
		while (DIST_MIN + (1 << (DIST_WIDTH * distRanges)) - 1 < outLength)
			distRanges++;
		int dup2 = 256 + (1 << LEN_WIDTH) * distRanges;
		int dup4 = dup2 + 1;
		int dup6 = dup4 + 1;
		Model sym = new Model(bits, dup6 + 1);

		byte[] window = new byte[PRELOAD_SIZE + outLength];
		int i = 0;
		for (int k = 0; k < 32; k++)
			for (int j = 0; j < 96; j++)
			{
				window[i++] = (byte) k;
				window[i++] = (byte) j;
			}
		for (int j = 0; i < PRELOAD_SIZE && j < 256; j++)
		{
			window[i++] = (byte) j;
			window[i++] = (byte) j;
			window[i++] = (byte) j;
			window[i++] = (byte) j;
		}

		RunLength out = new RunLength(runLength, outLength);
		int pos = PRELOAD_SIZE;
		int end = PRELOAD_SIZE + outLength;
		while (pos < end)
		{
			int symbol = sym.read();
			if (symbol < 256 || symbol >= dup2)
			{
				byte value = symbol < 256 ? (byte) symbol : window[pos - (symbol == dup2 ? 2 : symbol == dup4 ? 4 : 6)];
				window[pos++] = value;
				out.put(value);
				continue;
			}
			// A copy: the symbol holds the first length bits and the number of distance ranges.
			int bitsOfSymbol = symbol - 256;
			int ranges = bitsOfSymbol / (1 << LEN_WIDTH) + 1;
			int lengthBits = bitsOfSymbol % (1 << LEN_WIDTH);
			int copyLength = 0;
			while (true)
			{
				boolean done = (lengthBits & (1 << BIT_RANGE)) == 0;
				copyLength = (copyLength << BIT_RANGE) | (lengthBits & ~(1 << BIT_RANGE));
				if (done)
					break;
				lengthBits = len.read();
			}
			copyLength += LEN_MIN;
			int distance = 0;
			for (int r = 0; r < ranges; r++)
				distance = (distance << DIST_WIDTH) | dist.read();
			distance += DIST_MIN;
			if (distance >= MAX_2BYTE_DIST)
				copyLength++;
			int start = pos - distance - copyLength + 1;
			if (start < 0 || pos + copyLength > end)
				throw new com.aspose.g.k.b.d("A MicroType Express copy reaches outside its data. The font file is broken.");
			for (int j = 0; j < copyLength; j++)
			{
				byte value = window[start + j];
				window[pos++] = value;
				out.put(value);
			}
		}
		return out.toArray();
	}

	/** The run-length stage: the first byte is the escape; escape 0 is the escape byte, escape n b is n times b. */
	private static final class RunLength
	{
		private final boolean on;
		private final java.io.ByteArrayOutputStream out;
		private int state; // 0 first byte, 1 normal, 2 after escape, 3 after count
		private int escape;
		private int count;

		RunLength(boolean on, int size)
		{
			this.on = on;
			this.out = new java.io.ByteArrayOutputStream(size);
			this.state = on ? 0 : 1;
		}

		void put(byte b)
		{
			int value = b & 0xFF;
			if (!on)
			{
				out.write(value);
				return;
			}
			switch (state)
			{
				case 0:
					escape = value;
					state = 1;
					break;
				case 1:
					if (value == escape)
						state = 2;
					else
						out.write(value);
					break;
				case 2:
					count = value;
					if (count == 0)
					{
						out.write(escape);
						state = 1;
					}
					else
						state = 3;
					break;
				default:
					for (int i = 0; i < count; i++)
						out.write(value);
					state = 1;
					break;
			}
		}

		byte[] toArray()
		{
			return out.toByteArray();
		}
	}
}
