package com.aspose.flow.binary.records;

import java.io.ByteArrayOutputStream;

/**
 * A single property modifier of the Word binary format: a 2-byte opcode and its operand. The
 * opcode's top three bits (spra) give the operand size: 0 and 1 one byte, 2, 4 and 5 two bytes,
 * 3 four bytes, 7 three bytes, 6 a length-prefixed operand.
 */
public class Sprm
{
	private final int opcode;
	private final byte[] operand;

	Sprm(int opcode, byte[] operand)
	{
		this.opcode = opcode & 0xFFFF;
		this.operand = operand;
	}

	/** The operand size that the opcode's spra gives, or -1 for a variable operand. */
	static int operandSize(int opcode)
	{
		switch ((opcode >> 13) & 7)
		{
		case 0:
		case 1:
			return 1;
		case 2:
		case 4:
		case 5:
			return 2;
		case 3:
			return 4;
		case 7:
			return 3;
		default:
			return -1;
		}
	}

	/**
	 * A modifier with the given operand bytes. Empty bytes give the opcode's default operand: a
	 * one-byte operand is 1 (the property is switched on), a wider one is zero, a variable one is
	 * empty.
	 */
	public static Sprm create(int opcode, byte[] data)
	{
		int size = operandSize(opcode);
		if (size < 0)
		{
			// variable operand: sprmTDefTable (0xD608) and sprmPChgTabs (0xC615) have a 2-byte
			// count that includes one more byte, the others a 1-byte count
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int op = opcode & 0xFFFF;
			if (op == 0xD608)
			{
				int cb = data.length + 1;
				out.write(cb & 0xFF);
				out.write((cb >> 8) & 0xFF);
			}
			else
			{
				out.write(data.length & 0xFF);
			}
			out.write(data, 0, data.length);
			return new Sprm(opcode, out.toByteArray());
		}
		byte[] operand = new byte[size];
		if (data.length == 0)
		{
			if (size == 1)
			{
				operand[0] = 1;
			}
		}
		else
		{
			System.arraycopy(data, 0, operand, 0, Math.min(size, data.length));
		}
		return new Sprm(opcode, operand);
	}

	/** A modifier with a numeric operand, written little-endian in the opcode's operand size. */
	public static Sprm create(int opcode, int value)
	{
		int size = operandSize(opcode);
		if (size < 0)
		{
			size = 4;
		}
		byte[] operand = new byte[size];
		for (int i = 0; i < size; i++)
		{
			operand[i] = (byte)(value >> (8 * i));
		}
		return new Sprm(opcode, operand);
	}

	public static Sprm create(int opcode, short value)
	{
		return create(opcode, (int)value);
	}

	public int getOpcode()
	{
		return opcode;
	}

	public byte[] getOperand()
	{
		return operand;
	}

	/** The operand (the bytes after the opcode). */
	public byte[] a()
	{
		return operand;
	}

	/** Writes the opcode and the operand. */
	public void writeTo(ByteArrayOutputStream out)
	{
		out.write(opcode & 0xFF);
		out.write(opcode >> 8);
		out.write(operand, 0, operand.length);
	}
}
