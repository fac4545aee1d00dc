/*
 * Stores a graphics control extension as a packed flags byte, a 16-bit delay and a transparent
 * colour index, and writes them as one fixed 8-byte block. The flags byte is shared by the
 * accessors: bit 0 is transparency, bit 1 is user input and bits 2-4 are the disposal method. Each
 * setter changes only its own field.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;

/**
 * The graphics control extension: disposal method, user input flag, transparent color index and frame delay (in
 * hundredths of a second) for the frame that follows.
 */
public class GifGraphicsControlBlock implements IGifBlock
{
	private byte flags;
	private int delayTime;
	private byte transparentColorIndex;

	/**
	 * All fields stay zero here: no transparency, no user input, disposal 0 and no delay.
	 */
	public GifGraphicsControlBlock()
	{
	}

	public GifGraphicsControlBlock(byte flags, int delayTime, byte transparentColorIndex)
	{
		this.flags = flags;
		this.delayTime = delayTime & 0xFFFF;
		this.transparentColorIndex = transparentColorIndex;
	}

	public GifGraphicsControlBlock(int delayTime, boolean hasTransparentColor, byte transparentColorIndex, boolean requiresUserInput, int disposalMethod)
	{
		// Flags start at zero in this constructor, so the three setters build the whole byte from
		// the arguments.
		this.delayTime = delayTime & 0xFFFF;
		this.transparentColorIndex = transparentColorIndex;
		setTransparentColor(hasTransparentColor);
		setUserInputExpected(requiresUserInput);
		setDisposalMethod(disposalMethod);
	}

	public byte getFlags()
	{
		return flags;
	}

	public int getDelayTime()
	{
		return delayTime;
	}

	public void setDelayTime(int value)
	{
		delayTime = value & 0xFFFF;
	}

	public boolean hasTransparentColor()
	{
		return (flags & 0x01) != 0;
	}

	public void setTransparentColor(boolean value)
	{
		flags = (byte) (value ? flags | 0x01 : flags & ~0x01);
	}

	public byte getTransparentColorIndex()
	{
		return transparentColorIndex;
	}

	public void setTransparentColorIndex(byte value)
	{
		transparentColorIndex = value;
	}

	public boolean getUserInputExpected()
	{
		return (flags & 0x02) != 0;
	}

	public void setUserInputExpected(boolean value)
	{
		flags = (byte) (value ? flags | 0x02 : flags & ~0x02);
	}

	/**
	 * 0 unspecified, 1 leave in place, 2 restore to background, 3 restore to previous.
	 */
	public int getDisposalMethod()
	{
		return (flags >> 2) & 0x07;
	}

	public void setDisposalMethod(int value)
	{
		// Only the low three bits of value are kept, so 9 is stored as 1.
		flags = (byte) ((flags & ~0x1C) | ((value & 0x07) << 2));
	}

	public void save(Stream stream)
	{
		// Layout is introducer, label 0xF9, block size 4, flags, delay low then high byte,
		// transparent index and the zero terminator; a delay of 300 writes 0x2C 0x01.
		stream.write(new byte[]
		{
			0x21, (byte) 0xF9, 4, flags, (byte) delayTime, (byte) (delayTime >> 8), transparentColorIndex, 0
		}, 0, 8);
	}
}
