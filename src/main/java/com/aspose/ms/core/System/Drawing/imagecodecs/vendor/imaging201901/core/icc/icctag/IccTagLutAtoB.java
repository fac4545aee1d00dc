/*
 * Reads a lutAtoBType tag into the processing elements of IccMbb. After the type signature, the
 * channel counts and five offsets are read; each non-zero offset, counted from the tag's start, is
 * sought and its element read, so the elements can be read in any order on disk.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix.IccClut;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;

/**
 * The lutAtoBType ('mAB ') tag: A curves, CLUT, M curves, matrix and B curves, each present when its offset is set.
 */
class IccTagLutAtoB extends IccMbb
{
	IccTagLutAtoB()
	{
		// The A curves and the CLUT come first, on the input side.
		inputMatrix = false;
	}

	@Override
	public void read(IccProfileReader reader)
	{
		// Remembered because every element offset is counted from the start of the tag, not from
		// the current position.
		long start = reader.getPosition();

		signature = (int) reader.read32();
		// Checked before any other field, so a tag of another type throws
		// IccInvalidProfileException without filling anything.
		verifyTagSignature();

		reserved = reader.read32();
		input = reader.read8();
		output = reader.read8();

		// The two padding bytes after the channel counts are skipped; their value is not used.
		reader.read16();

		// Offsets in file order: B curves, matrix, M curves, CLUT, A curves; zero means the
		// element is absent. Offset 32 seeks start + 32.
		long[] offset = reader.read32NumberArray(5);

		if ((offset[0] & 0xFFFFFFFFL) != 0)
		{
			reader.setPosition(start + (offset[0] & 0xFFFFFFFFL));
			readCurves(newCurvesB(), reader);
		}

		if ((offset[1] & 0xFFFFFFFFL) != 0)
		{
			reader.setPosition(start + (offset[1] & 0xFFFFFFFFL));
			// The matrix element is 12 numbers: nine matrix entries followed by three offsets.
			newMatrix(reader.read32FloatArray(12));
		}

		if ((offset[2] & 0xFFFFFFFFL) != 0)
		{
			reader.setPosition(start + (offset[2] & 0xFFFFFFFFL));
			readCurves(newCurvesM(), reader);
		}

		if ((offset[3] & 0xFFFFFFFFL) != 0)
		{
			reader.setPosition(start + (offset[3] & 0xFFFFFFFFL));
			IccClut clut = newClut((byte) 0, (byte) 0);
			clut.read(reader);
		}

		if ((offset[4] & 0xFFFFFFFFL) != 0)
		{
			reader.setPosition(start + (offset[4] & 0xFFFFFFFFL));
			readCurves(newCurvesA(), reader);
		}
	}

	@Override
	protected void verifyTagSignature()
	{
		if (signature != 1832993312)
		{
			throw new IccInvalidProfileException();
		}
	}

	private static void readCurves(IccCurve[] curves, IccProfileReader reader)
	{
		for (int i = 0; i < curves.length; i++)
		{
			// The type signature is only peeked and the position restored, because each curve's
			// own read expects to start at its signature.
			long pos = reader.getPosition();
			int sig = (int) reader.read32();
			reader.setPosition(pos);

			if (sig != 1668641398 && sig != 1885434465)
			{
				throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");
			}

			// The curves follow one another, so the next pass peeks at wherever this curve's read
			// left the reader.
			curves[i] = (IccCurve) IccTag.create(sig);
			curves[i].read(reader);
		}
	}
}
