package com.aspose.ms.imaging.tiff.tags;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffRationalType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.imaging.tiff.tags.datatypes.IntArrayTag;
import com.aspose.ms.imaging.tiff.tags.datatypes.LongArrayTag;
import com.aspose.ms.imaging.tiff.tags.datatypes.RationalArrayTag;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Encodes a frame's pixels for the compression of its tag set (owner) and hands the encoded rows to
 * a row sink. The encoding itself is done by the vendored TIFF writers, fed with options made from
 * the tag set.
 */
public abstract class TiffCodec
{
	public final TiffTagSet owner;
	public final int width;
	public final int height;

	protected TiffCodec(TiffTagSet owner, int width, int height)
	{
		this.owner = owner;
		this.width = width;
		this.height = height;
	}

	/** The vendored writer for options. */
	protected abstract TiffCodecDataWriter createWriter(TiffOptions options);

	/** Encodes colors, one per pixel row by row, into rows. */
	public void writeScanlines(Color[] colors, IAdvancedBufferProcessor rows)
	{
		int[] argb = new int[colors.length];
		for (int i = 0; i < colors.length; i++)
		{
			argb[i] = colors[i] == null ? 0 : colors[i].getRGB();
		}
		createWriter(createOptions()).encode(argb, new Rectangle(0, 0, width, height), rows);
	}

	private TiffOptions createOptions()
	{
		ArrayList<TiffDataType> tags = new ArrayList<TiffDataType>();
		for (TiffTag tag : owner.getTags())
		{
			if (tag instanceof IntArrayTag)
			{
				TiffShortType t = new TiffShortType(tag.getId());
				t.setValues(((IntArrayTag) tag).getValues());
				tags.add(t);
			}
			else if (tag instanceof LongArrayTag)
			{
				TiffLongType t = new TiffLongType(tag.getId());
				t.setValues(((LongArrayTag) tag).getValues());
				tags.add(t);
			}
			else if (tag instanceof RationalArrayTag)
			{
				TiffRationalType t = new TiffRationalType(tag.getId());
				t.setValues(((RationalArrayTag) tag).getValues());
				tags.add(t);
			}
		}
		return new TiffOptions(tags.toArray(new TiffDataType[0]));
	}
}
