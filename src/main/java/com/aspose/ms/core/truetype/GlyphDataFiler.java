package com.aspose.ms.core.truetype;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.FlagsAttribute;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;
import com.aspose.ms.core.truetype.util.BigEndianBinaryWriter;
import com.aspose.ms.core.truetype.util.IntegerList;
import com.aspose.ms.core.truetype.util.MiscUtil;
import com.aspose.ms.core.truetype.util.SortedIntegerList;
import com.aspose.ms.lang.Operators;

import java.util.HashSet;
import java.util.Set;

/// <summary>
/// Provides methods of reading and subsetting glyph data.
/// </summary>
public class GlyphDataFiler
{

	/// <summary>
	/// Reader for reading font stream.
	/// </summary>
	private BigEndianBinaryReader mReader;

	/// <summary>
	/// Index length of location table (true for short, false for long).
	/// </summary>
	private boolean mIsLocaShort;

	/// <summary>
	/// Old offsets in glyf table to glyph data for each glyph.
	/// </summary>
	private int[] mOldLocations;

	/// <summary>
	/// mNewLocations from reordered glyphs.
	/// </summary>
	private IntegerList mNewLocations;

	/// <summary>
	/// New loca table as memory stream.
	/// </summary>
	private MemoryStream mNewLoca;

	/// <summary>
	/// New glyph table as memory stream.
	/// </summary>
	private MemoryStream mNewGlyf;

	/// <summary>
	/// Stream for new horizontal metrics.
	/// </summary>
	private MemoryStream mNewHmtx;

	/// <summary>
	/// Old indexes of glyphs whose data is currently being read (composite chain).
	/// </summary>
	private final Set<Integer> mGlyphsBeingRead = new HashSet<Integer>();

	public final MemoryStream getNewLoca()
	{
		return mNewLoca;
	}

	public final MemoryStream getNewGlyf()
	{
		return mNewGlyf;
	}

	public final MemoryStream getNewHmtx()
	{
		return mNewHmtx;
	}

	/// <summary>
	/// Initializes a new instance of GlyphDataFiler
	/// </summary>
	/// <param name="reader">reader for reading font stream.</param>
	/// <param name="isLocaShort">index to loc format.</param>
	public GlyphDataFiler(BigEndianBinaryReader reader, boolean isLocaShort)
	{
		mReader = reader;
		mIsLocaShort = isLocaShort;
	}

	public final int subsetGlyphData(TableDirEntry oldLoca, TableDirEntry oldGlyf, HorizontalMetrics horizontalMetrics, SortedIntegerList usedGlyphs)
	{
		readOldLocations(oldLoca);
		writeNewGlyphData(oldGlyf, horizontalMetrics, usedGlyphs);
		writeNewLocations();
		// -1 is used because the last entry is additional for total glyf length. It is not an actual glyph.
		return mNewLocations.getCount() - 1;
	}

	/// <summary>
	/// Gets glyph data for each glyph.
	/// </summary>
	/// <param name="oldLoca">old loca table to read offsets from glyf table.</param>
	/// <param name="oldGlyf">old glyf table to read glyph data.</param>
	/// <param name="usedGlyphs">list of utilized glyph, from which glyph data will be read.</param>
	/// <returns>returns a hashtable containing glyph data for each glyph.</returns>
	public final Hashtable getGlyphData(TableDirEntry oldLoca, TableDirEntry oldGlyf, SortedIntegerList usedGlyphs, int EMHaight)
	{
		readOldLocations(oldLoca);

		Hashtable glyphTable = new Hashtable();
		SortedIntegerList newToOldGlyphIndexes = switchKeyValue(usedGlyphs);
		for (int newGlyphIndex = 0; newGlyphIndex < newToOldGlyphIndexes.getCount(); newGlyphIndex++)
		{
			TTGlyphData glyphData = new TTGlyphData(EMHaight);

			int oldGlyphIndex = Operators.unboxing(newToOldGlyphIndexes.getByIndex(newGlyphIndex), int.class);

			readGlyphData(oldGlyphIndex, oldGlyf, glyphData);
			glyphTable.set_Item(newGlyphIndex, glyphData);
		}

		return glyphTable;
	}

	/// <summary>
	/// Read glyph-data
	/// </summary>
	/// <param name="oldGlyphIndex">old glyph index</param>
	/// <param name="oldGlyf">old glyf table</param>
	/// <param name="glyphData">glyph data object to fill</param>
	/// <remarks>
	/// Reads recursively in case of composite glyphs.
	/// </remarks>
	private void readGlyphData(int oldGlyphIndex, TableDirEntry oldGlyf, TTGlyphData glyphData)
	{
		// a glyph that refers back to itself through its components is not read again
		if (!mGlyphsBeingRead.add(oldGlyphIndex))
		{
			return;
		}

		try
		{
			// a glyph without outline data (e.g. space) has nothing to read
			if (mOldLocations[oldGlyphIndex + 1] == mOldLocations[oldGlyphIndex])
			{
				return;
			}

			// position to glyph an read header
			mReader.getBaseStream().setPosition(oldGlyf.Offset + mOldLocations[oldGlyphIndex]);
			short numContours = mReader.readInt16();
			mReader.getBaseStream().setPosition(mReader.getBaseStream().getPosition() - 2);

			// if numContours is < 0, composite glyph
			if (numContours < 0)
			{
				readCompositeGlyphData(glyphData, oldGlyf);
			}
			else
			{
				readSimpleGlyphData(glyphData);
			}
		}
		finally
		{
			mGlyphsBeingRead.remove(oldGlyphIndex);
		}
	}

	private void readCompositeGlyphData(TTGlyphData glyphData, TableDirEntry oldGlyf)
	{
		// skip header of composite glyph
		mReader.readInt16(); // number of contours
		mReader.readInt16(); // xMin
		mReader.readInt16(); // yMin
		mReader.readInt16(); // xMax
		mReader.readInt16(); // yMax

		int flags;
		do
		{
			flags = mReader.readUInt16() & 0xffff;
			int childOldGlyphIndex = mReader.readUInt16() & 0xffff;

			int argument1;
			int argument2;

			boolean areWords = (flags & GlyphFlags.ARG_1_AND_2_ARE_WORDS) != 0;

			if (areWords)
			{
				// values are <uint16, uint16>
				argument1 = mReader.readUInt16() & 0xffff;
				argument2 = mReader.readUInt16() & 0xffff;
			}
			else
			{
				// values are <uint8, uint8>
				argument1 = mReader.readByte() & 0xff;
				argument2 = mReader.readByte() & 0xff;
			}

			if ((flags & GlyphFlags.WE_HAVE_A_SCALE) != 0)
			{
				// scale either with 1 (0x08), 2 (0x40) or 4 values (0x80)
				readF2Dot14();
			}
			else if ((flags & GlyphFlags.WE_HAVE_AN_X_AND_Y_SCALE) != 0)
			{
				readF2Dot14();
				readF2Dot14();
			}
			else if ((flags & GlyphFlags.WE_HAVE_A_TWO_BY_TWO) != 0)
			{
				readF2Dot14();
				readF2Dot14();
				readF2Dot14();
				readF2Dot14();
			}

			long currentPosition = mReader.getBaseStream().getPosition();

			// the arguments are the component's signed x/y offset when ARGS_ARE_XY_VALUES is set (otherwise point numbers)
			if ((flags & GlyphFlags.ARGS_ARE_XY_VALUES) != 0)
			{
				glyphData.getPoints().setAbsoluteCoordinates(areWords ? (short) argument1 : (byte) argument1,
						areWords ? (short) argument2 : (byte) argument2);
			}
			else
			{
				glyphData.getPoints().setAbsoluteCoordinates(0, 0);
			}

			readGlyphData(childOldGlyphIndex, oldGlyf, glyphData);

			// Jump to previous position
			mReader.getBaseStream().setPosition(currentPosition);

		}
		while ((flags & GlyphFlags.MORE_COMPONENTS) != 0);

		// instructions
		if ((flags & GlyphFlags.WE_HAVE_INSTRUCTIONS) != 0)
		{
			int numInstr = mReader.readUInt16() & 0xffff;
			mReader.readBytes(numInstr);
			// ignore instructions for composite glyph, already defined for each contour.
		}
	}

	/// <summary>
	/// Read simple glyphs.
	/// </summary>
	/// <param name="glyphData">glyph data object to fill.</param>
	private void readSimpleGlyphData(TTGlyphData glyphData)
	{
		int numberOfContours = mReader.readInt16();
		mReader.readInt16(); // xMin
		mReader.readInt16(); // yMin
		mReader.readInt16(); // xMax
		mReader.readInt16(); // yMax

		// points per contour
		int[] endsPtsOfContours = new int[numberOfContours];
		for (int i = 0; i < numberOfContours; i++)
		{
			endsPtsOfContours[i] = mReader.readUInt16() & 0xffff;
		}

		// calculate points count
		int pointsCount = 0;
		for (int i = 0; i < endsPtsOfContours.length; i++)
		{
			pointsCount = 1 + (pointsCount < endsPtsOfContours[i] ? endsPtsOfContours[i] : pointsCount);
		}

		// instructions
		int instructionLength = mReader.readUInt16() & 0xffff;

		mReader.readBytes(instructionLength);

		// copy flags
		byte[] pointsFlags = new byte[pointsCount];
		for (int i = 0; i < pointsCount; i++)
		{
			byte flag = mReader.readByte();
			pointsFlags[i] = flag;

			boolean[] flags = MiscUtil.byteToBool(pointsFlags[i]);
			if (flags[3]) // repeat count
			{
				// repeat the flag
				int count = mReader.readByte() & 0xff;
				for (int j = 0; j < count; j++)
				{
					pointsFlags[++i] = flag;
				}
			}
		}

		// copy x-coordinates
		int[] xCoordinates = new int[pointsCount];
		for (int i = 0; i < pointsCount; i++)
		{
			boolean[] flags = MiscUtil.byteToBool(pointsFlags[i]);
			if (flags[1]) // x-Short is set - uin8
			{
				xCoordinates[i] = (mReader.readByte() & 0xff) * (flags[4] ? 1 : -1);
			}
			else
			{
				xCoordinates[i] = flags[4] ? xCoordinates[i] : mReader.readInt16(); // if x-short is not set and x-same - coordinate is the same as the previous coordinate
			}
		}

		// copy y-coordinates
		int[] yCoordinates = new int[pointsCount];
		for (int i = 0; i < pointsCount; i++)
		{
			boolean[] flags = MiscUtil.byteToBool(pointsFlags[i]);
			if (flags[2]) // y-Short is set - uint8
			{
				yCoordinates[i] = (mReader.readByte() & 0xff) * (flags[5] ? 1 : -1);
			}
			else
			{
				yCoordinates[i] = flags[5] ? yCoordinates[i] : mReader.readInt16(); // if y-short is not set and y-same - coordinate is the same as the previous coordinate
			}
		}

		// fill collections
		int contourEndIndex = 0;
		for (int i = 0; i < pointsCount; i++)
		{
			boolean[] flags = MiscUtil.byteToBool(pointsFlags[i]);

			boolean isEndOfContour = (endsPtsOfContours[contourEndIndex] == i);
			if (isEndOfContour)
			{
				contourEndIndex++;
			}

			glyphData.getPoints().add(xCoordinates[i], yCoordinates[i], flags[0], isEndOfContour);
		}
	}

	/// <summary>
	/// Reads F2Dot14 value.
	/// </summary>
	/// <returns>returns the value.</returns>
	private float readF2Dot14()
	{
		// 2.14 fixed point value
		short number = mReader.readInt16();
		short wholePart = (short)(number >> 14);
		float fractionPart = (float)(number & 0x3FFF) / (float)0x3FFF;
		return (float)wholePart + fractionPart;
	}

	/// <summary>
	/// Read locations for the corresponding glyf entry from loca table. If loca is short format then offsets have to x2.
	/// </summary>
	/// <param name="oldLoca">old loca table directory entry</param>
	private void readOldLocations(TableDirEntry oldLoca)
	{
		mReader.getBaseStream().setPosition(oldLoca.Offset);
		if (mIsLocaShort)
		{
			int count = (int) oldLoca.Length / 2;
			mOldLocations = new int[count];

			for (int i = 0; i < count; i++)
			{
				mOldLocations[i] = (mReader.readUInt16() & 0xffff) * 2;
			}
		}
		else
		{
			int count = (int) oldLoca.Length / 4;
			mOldLocations = new int[count];

			for (int i = 0; i < count; i++)
			{
				mOldLocations[i] = mReader.readInt32();
			}
		}
	}

	/// <summary>
	/// Writes new locations to loca table.
	/// </summary>
	private void writeNewLocations()
	{
		mNewLoca = new MemoryStream();
		BigEndianBinaryWriter newLocaWriter = new BigEndianBinaryWriter(mNewLoca);

		// write in consideration of loc index format
		if (mIsLocaShort)
		{
			for (int i = 0; i < mNewLocations.getCount(); i++)
			{
				newLocaWriter.writeInt16(mNewLocations.get_Item(i) / 2);
			}
		}
		else
		{
			for (int i = 0; i < mNewLocations.getCount(); i++)
			{
				newLocaWriter.writeInt32(mNewLocations.get_Item(i));
			}
		}
	}

	/// <summary>
	/// Copy data from old glyf table to new glyf table, only containing used glyphs.
	/// Warning: Also changes reference to combined glyph, if old index changed.
	/// </summary>
	/// <param name="oldGlyf">old glyf table.</param>
	/// <param name="horizontalMetrics">horizontal metrics for all glyphs.</param>
	/// <param name="oldToNewGlyphIndexes">used new glyphs index and corresponding old index for copying data.</param>
	private void writeNewGlyphData(TableDirEntry oldGlyf, HorizontalMetrics horizontalMetrics, SortedIntegerList oldToNewGlyphIndexes)
	{
		SortedIntegerList newToOldGlyphIndexes = switchKeyValue(oldToNewGlyphIndexes);

		mNewLocations = new IntegerList();
		mNewGlyf = new MemoryStream();
		BigEndianBinaryWriter newGlyphWriter = new BigEndianBinaryWriter(mNewGlyf);

		mNewHmtx = new MemoryStream();
		BigEndianBinaryWriter newHmtxWriter = new BigEndianBinaryWriter(mNewHmtx);

		for (int newGlyphIndex = 0; newGlyphIndex < newToOldGlyphIndexes.getCount(); newGlyphIndex++)
		{
			mNewLocations.add((int) newGlyphWriter.getBaseStream().getPosition());

			int oldGlyphIndex = Operators.unboxing(newToOldGlyphIndexes.getByIndex(newGlyphIndex), int.class);
			mReader.getBaseStream().setPosition(oldGlyf.Offset + mOldLocations[oldGlyphIndex]);

			int glyphLength = mOldLocations[oldGlyphIndex + 1] - mOldLocations[oldGlyphIndex];
			if (glyphLength > 0)
			{
				// read header
				short numContours = mReader.readInt16();

				if (numContours < 0) // Composite Glyph
				{
					// header
					newGlyphWriter.writeInt16(numContours);
					byte[] glyfHeader = mReader.readBytes(8);
					newGlyphWriter.writeBytes(glyfHeader, 0, glyfHeader.length);

					// composite glyph definition
					int flags;
					do
					{
						flags = mReader.readUInt16() & 0xffff;
						newGlyphWriter.writeInt16(flags);

						// read glyph index and get new index. If index not set, a new index is appended.
						int childOldGlyphIndex = mReader.readUInt16() & 0xffff;
						int childNewGlyphIndex;
						Object childNewGlyphIndexObj = oldToNewGlyphIndexes.get_Item(childOldGlyphIndex);
						if (childNewGlyphIndexObj != null)
						{
							childNewGlyphIndex = Operators.unboxing(childNewGlyphIndexObj, int.class);
						}
						else // sub glyph was not yet added. Create new index after the max new glyph index.
						{
							int maxNewGlyphIndex = newToOldGlyphIndexes.getKey(newToOldGlyphIndexes.getCount() - 1);
							childNewGlyphIndex = maxNewGlyphIndex + 1;
							oldToNewGlyphIndexes.add(childOldGlyphIndex, childNewGlyphIndex);
							newToOldGlyphIndexes.add(childNewGlyphIndex, childOldGlyphIndex);
						}
						// read remaining sub glyph data bytes until the next glyph
						int componentGlyphLength = getChildGlyphLength(flags);
						byte[] glyphData = mReader.readBytes(componentGlyphLength);
						newGlyphWriter.writeInt16(childNewGlyphIndex);
						newGlyphWriter.writeBytes(glyphData, 0, glyphData.length);
					}
					while ((flags & GlyphFlags.MORE_COMPONENTS) != 0);

					// instructions
					if ((flags & GlyphFlags.WE_HAVE_INSTRUCTIONS) != 0)
					{
						int numInstr = mReader.readUInt16() & 0xffff;
						byte[] instr = mReader.readBytes(numInstr);

						newGlyphWriter.writeInt16(numInstr);
						newGlyphWriter.writeBytes(instr, 0, instr.length);
					}
				}
				else // Simple Glyph
				{
					mReader.getBaseStream().setPosition(mReader.getBaseStream().getPosition() - 2);
					byte[] glyphData = mReader.readBytes(glyphLength);
					newGlyphWriter.writeBytes(glyphData, 0, glyphData.length);
				}

				// make length of glyph even for short loc table
				if (MiscUtil.isOdd(newGlyphWriter.getBaseStream().getPosition()))
				{
					newGlyphWriter.writeByte((byte) 0);
				}
			}

			// write new horizontal metric (e.g. advance width)
			HorizontalMetric hMetric = horizontalMetrics.getHMetric(oldGlyphIndex).Clone();
			hMetric.write(newHmtxWriter);
		}

		mNewLocations.add((int) newGlyphWriter.getBaseStream().getPosition());
	}

	/// <summary>
	/// Gets the length of the child glyph.
	/// </summary>
	/// <param name="flags">bit-flags, defining additional data for a child glyph.</param>
	/// <returns>returns the length in bytes.</returns>
	private static int getChildGlyphLength(int flags)
	{
		// 4 = 2x16 (arg1, arg2) or 2 = 2x8
		int skipBytes = ((flags & GlyphFlags.ARG_1_AND_2_ARE_WORDS) != 0) ? 4 : 2;
		if ((flags & GlyphFlags.WE_HAVE_A_SCALE) != 0)
		{
			// 2 for a simple scale
			skipBytes += 2;
		}
		else if ((flags & GlyphFlags.WE_HAVE_AN_X_AND_Y_SCALE) != 0)
		{
			// 4 for x- and y-scale
			skipBytes += 4;
		}
		else if ((flags & GlyphFlags.WE_HAVE_A_TWO_BY_TWO) != 0)
		{
			// 8 for 2x2 matrix
			skipBytes += 8;
		}
		return skipBytes;
	}

	/// <summary>
	/// Swaps Key and Value of the given sorted list.
	/// </summary>
	/// <param name="keyToValue">sorted list to swap key and value.</param>
	/// <returns>returns sorted list with swapped key and value.</returns>
	private static SortedIntegerList switchKeyValue(SortedIntegerList keyToValue)
	{
		SortedIntegerList valueToKey = new SortedIntegerList();

		// swaps key and value.
		for (int i = 0; i < keyToValue.getCount(); i++)
		{
			int oldIndex = keyToValue.getKey(i);
			int newIndex = Operators.unboxing(keyToValue.getByIndex(i), int.class);
			valueToKey.add(newIndex, oldIndex);
		}

		return valueToKey;
	}

	@FlagsAttribute
	private static final class GlyphFlags extends com.aspose.ms.System.Enum
	{
		public static final int ARG_1_AND_2_ARE_WORDS = 0x0001;
		public static final int ARGS_ARE_XY_VALUES = 0x0002;
		public static final int ROUND_XY_TO_GRID = 0x0004;
		public static final int WE_HAVE_A_SCALE = 0x0008;
		public static final int RESERVED = 0x0010;
		public static final int MORE_COMPONENTS = 0x0020;
		public static final int WE_HAVE_AN_X_AND_Y_SCALE = 0x0040;
		public static final int WE_HAVE_A_TWO_BY_TWO = 0x0080;
		public static final int WE_HAVE_INSTRUCTIONS = 0x0100;
		public static final int USE_MY_METRICS = 0x0200;
		static
		{
			com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.FlaggedEnum(GlyphFlags.class, Integer.class)
			{
				{
					addConstant("ARG_1_AND_2_ARE_WORDS", 0x0001L);
					addConstant("ARGS_ARE_XY_VALUES", 0x0002L);
					addConstant("ROUND_XY_TO_GRID", 0x0004L);
					addConstant("WE_HAVE_A_SCALE", 0x0008L);
					addConstant("RESERVED", 0x0010L);
					addConstant("MORE_COMPONENTS", 0x0020L);
					addConstant("WE_HAVE_AN_X_AND_Y_SCALE", 0x0040L);
					addConstant("WE_HAVE_A_TWO_BY_TWO", 0x0080L);
					addConstant("WE_HAVE_INSTRUCTIONS", 0x0100L);
					addConstant("USE_MY_METRICS", 0x0200L);
				}
			});
		}
	}

}
