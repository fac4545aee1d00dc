/*
 * Holds a rectangle for an Escher record of type 0xf010 and exposes its x, y, width and height as
 * the first to fourth values. readBody builds the rectangle from two corner points, and writeBody
 * writes it back as four 16-bit values.
 */
package com.aspose.slides;

import com.aspose.slides.EscherRecord;
import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

class BoundsRecord extends EscherRecord implements ain
{
	private Rectangle bounds;

	BoundsRecord()
	{
		super(0xf010, 0);
		bounds = new Rectangle(0, 0, 0, 0);
	}

	@Override
	protected void readBody(BinaryReader stream)
	{
        int v1;
        int v2;
        int v3;
        int v4;
		// a 16 byte body holds four 32-bit values, otherwise the alternate layout with the first two swapped
		if (goto_().getLength() == 16)
		{
			v1 = stream.readInt32(); v2 = stream.readInt32(); v3 = stream.readInt32(); v4 = stream.readInt32();
		}
		else
		{
			v2 = stream.readInt16(); v1 = stream.readInt16(); v3 = stream.readInt16(); v4 = stream.readInt16();
		}
		
		// The corners may come in either order, so the smaller coordinate gives the position and
		// the difference gives the size: with v1 = 10 and v3 = 4, x is 4 and the width is 6.
		bounds = new Rectangle(msMath.min(v1, v3), msMath.min(v2, v4), msMath.abs(v3 - v1), msMath.abs(v4 - v2));
	}

	@Override
	protected void writeBody(BinaryWriter out)
	{
		// The order is y, x, right, bottom, which matches the 16-bit layout readBody reads, where
		// the second value read becomes x. Each cast to short keeps only the low 16 bits.
		out.writeInt16((short) bounds.getY());
		out.writeInt16((short) bounds.getX());
		out.writeInt16((short) (bounds.getX() + bounds.getWidth()));
		out.writeInt16((short) (bounds.getY() + bounds.getHeight()));
    }

    @Override
	int bodySize()
	{
		return 16;
	}

	@Override
	public int getFirst()
	{
		return bounds.getX();
	}

	@Override
	public void setFirst(int value)
	{
		bounds.setX(value);
	}

	@Override
	public int getSecond()
	{
		return bounds.getY();
	}

	@Override
	public void setSecond(int value)
	{
		bounds.setY(value);
	}

	@Override
	public int getThird()
	{
		return bounds.getWidth();
	}

	@Override
	public void setThird(int value)
	{
		bounds.setWidth(value);
	}

	@Override
	public int getFourth()
	{
		return bounds.getHeight();
	}

	@Override
	public void setFourth(int value)
	{
		bounds.setHeight(value);
    }
}
