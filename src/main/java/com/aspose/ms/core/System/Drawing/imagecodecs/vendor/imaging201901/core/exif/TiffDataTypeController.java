/*
 * Keeps TIFF tags in three lists, one per section, and reads and writes them by tag id as typed
 * values. Each typed setter builds a new tag object and passes it to setTiffType, which removes
 * every tag with that id from all sections before adding the new one. Setting tags one at a time
 * therefore keeps each id in at most one section. Each typed getter takes the first tag with the
 * id and casts it with Operators.as. It returns null, or the given default, when the tag is
 * missing or has a different TIFF type.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffSRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffASCIIType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffByteType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffRationalType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffSRationalType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.aspose.ms.lang.Operators;

/**
 * Holds TIFF tags in three sections (0 common image tags, 1 EXIF sub-directory, 2 GPS sub-directory) and gives typed
 * access to them by tag id. Section -1 means: where the tag already is, else the section the tag belongs to by its id.
 * Setting a null value removes the tag.
 */
public abstract class TiffDataTypeController
{
	/**
	 * Section arguments must be below this count. getSectionTags returns an empty array for 3 or
	 * more, but the setters index sections directly and throw.
	 */
	private static final int SECTIONS_COUNT = 3;

	private final List<TiffDataType>[] sections;

	/**
	 * A generic array cannot be created directly, so a raw List array is created and cast without
	 * a check.
	 */
	@SuppressWarnings("unchecked")
	protected TiffDataTypeController()
	{
		sections = new List[SECTIONS_COUNT];
		for (int i = 0; i < SECTIONS_COUNT; i++)
		{
			sections[i] = new List<TiffDataType>();
		}
	}

	/**
	 * The tags of a section, or of all sections for -1.
	 */
	public final TiffDataType[] getSectionTags(int section)
	{
		List<TiffDataType> result = new List<TiffDataType>();
		for (int i = 0; i < SECTIONS_COUNT; i++)
		{
			// Any negative section, not only -1, selects all sections, concatenated in the order
			// 0, 1, 2.
			if (section < 0 || section == i)
			{
				result.addRange(sections[i]);
			}
		}
		// Returns a new array, which is empty when there are no tags, never null.
		return result.toArray(new TiffDataType[0]);
	}

	/**
	 * Replaces the tags of a section; for -1 all tags are replaced and sorted into sections by id.
	 */
	public final void setSectionTags(int section, TiffDataType[] tags)
	{
		// Clearing happens before the null check, so passing null tags just empties the selected
		// sections.
		for (int i = 0; i < SECTIONS_COUNT; i++)
		{
			if (section < 0 || section == i)
			{
				sections[i].clear();
			}
		}

		if (tags == null)
		{
			return;
		}

		for (TiffDataType tag : tags)
		{
			if (tag != null)
			{
				// The removal also reaches sections that were not cleared: setSectionTags(1, [X])
				// moves X out of section 0. If the input holds two tags with the same id, only the
				// later one is kept.
				removeTagByID(tag.getTagId());
				sections[section < 0 ? getDefaultSection(tag.getTagId()) : section].addItem(tag);
			}
		}
	}

	/**
	 * The tag with the id, or null.
	 */
	public final TiffDataType getTiffType(int tagId)
	{
		// Searches section 0 first, then 1, then 2, and returns the first match.
		for (int i = 0; i < SECTIONS_COUNT; i++)
		{
			for (TiffDataType tag : sections[i])
			{
				if (tag.getTagId() == tagId)
				{
					return tag;
				}
			}
		}
		return null;
	}

	/**
	 * Puts the tag in place of any tag with the same id.
	 */
	public final void setTiffType(TiffDataType tag, int section)
	{
		int target = section;
		// For example, with -1 a tag already in section 2 stays in section 2, and a new id goes to
		// its default section.
		if (target < 0)
		{
			target = findSection(tag.getTagId());
			if (target < 0)
			{
				target = getDefaultSection(tag.getTagId());
			}
		}

		// A replaced tag is removed and appended again, so it moves to the end of its section's
		// list.
		removeTagByID(tag.getTagId());
		sections[target].addItem(tag);
	}

	public final void removeTagByID(int tagId)
	{
		for (int i = 0; i < SECTIONS_COUNT; i++)
		{
			// Iterates backwards so that removeAt does not shift the next item to be checked.
			for (int j = sections[i].size() - 1; j >= 0; j--)
			{
				if (sections[i].get_Item(j).getTagId() == tagId)
				{
					sections[i].removeAt(j);
				}
			}
		}
	}

	public final boolean exists(int tagId)
	{
		return getTiffType(tagId) != null;
	}

	public final String getTiffStringValue(int tagId)
	{
		// Returns null if the id belongs to a non-ASCII tag, not only when the id is absent.
		TiffASCIIType tag = Operators.as(getTiffType(tagId), TiffASCIIType.class);
		return tag == null ? null : tag.getText();
	}

	public final void setTiffStringValue(int tagId, String value, int section)
	{
		if (value == null)
		{
			removeTagByID(tagId);
			return;
		}

		TiffASCIIType tag = new TiffASCIIType(tagId);
		tag.setText(value);
		setTiffType(tag, section);
	}

	/**
	 * The first value of a SHORT tag, or defaultValue when it is missing or empty.
	 */
	public final int getTiffShortValue(int tagId, int defaultValue)
	{
		int[] values = getTiffShortArray(tagId);
		// An empty array falls back to defaultValue in the same way as a missing tag.
		return values == null || values.length == 0 ? defaultValue : values[0];
	}

	public final void setTiffShortValue(int tagId, int value, int section)
	{
		// Keeps only the low 16 bits, so 70000 is stored as 4464.
		setTiffShortArray(tagId, new int[]{value & 0xFFFF}, section);
	}

	public final int[] getTiffShortArray(int tagId)
	{
		TiffShortType tag = Operators.as(getTiffType(tagId), TiffShortType.class);
		return tag == null ? null : tag.getValues();
	}

	public final void setTiffShortArray(int tagId, int[] values, int section)
	{
		if (values == null)
		{
			removeTagByID(tagId);
			return;
		}

		TiffShortType tag = new TiffShortType(tagId);
		tag.setValues(values);
		setTiffType(tag, section);
	}

	/**
	 * The first value of a LONG (or SHORT) tag, or defaultValue when it is missing or empty.
	 */
	public final long getTiffLongTypeValue(int tagId, int defaultValue)
	{
		TiffDataType type = getTiffType(tagId);
		// Also accepts a SHORT tag, because a tag with this id may have been stored as SHORT. Its
		// value is masked to unsigned, so a stored -1 reads as 65535.
		if (type instanceof TiffLongType)
		{
			long[] values = ((TiffLongType) type).getValues();
			if (values != null && values.length > 0)
			{
				return values[0];
			}
		}
		else if (type instanceof TiffShortType)
		{
			int[] values = ((TiffShortType) type).getValues();
			if (values != null && values.length > 0)
			{
				return values[0] & 0xFFFF;
			}
		}
		// The int default is widened to long, so it cannot express values above Integer.MAX_VALUE.
		return defaultValue;
	}

	public final void setTiffLongTypeValue(int tagId, long value, int section)
	{
		TiffLongType tag = new TiffLongType(tagId);
		// Masks to unsigned 32 bits, so -1 is stored as 4294967295. The value is a primitive, so
		// this setter has no removal path.
		tag.setValues(new long[]{value & 0xFFFFFFFFL});
		setTiffType(tag, section);
	}

	public final TiffRational getTiffRationalValue(int tagId)
	{
		TiffRational[] values = getTiffRationalArray(tagId);
		return values == null || values.length == 0 ? null : values[0];
	}

	public final void setTiffRational(int tagId, TiffRational value, int section)
	{
		// A null value becomes a null array, which removes the tag.
		setTiffRationalArray(tagId, value == null ? null : new TiffRational[]{value}, section);
	}

	public final TiffRational[] getTiffRationalArray(int tagId)
	{
		TiffRationalType tag = Operators.as(getTiffType(tagId), TiffRationalType.class);
		return tag == null ? null : tag.getValues();
	}

	public final void setTiffRationalArray(int tagId, TiffRational[] values, int section)
	{
		if (values == null)
		{
			removeTagByID(tagId);
			return;
		}

		TiffRationalType tag = new TiffRationalType(tagId);
		tag.setValues(values);
		setTiffType(tag, section);
	}

	public final TiffSRational getTiffSRationalValue(int tagId)
	{
		TiffSRationalType tag = Operators.as(getTiffType(tagId), TiffSRationalType.class);
		// There is no SRATIONAL array accessor, so this reads the tag directly and returns its
		// first value.
		TiffSRational[] values = tag == null ? null : tag.getValues();
		return values == null || values.length == 0 ? null : values[0];
	}

	public final void setTiffSRationalValue(int tagId, TiffSRational value, int section)
	{
		if (value == null)
		{
			removeTagByID(tagId);
			return;
		}

		TiffSRationalType tag = new TiffSRationalType(tagId);
		tag.setValues(new TiffSRational[]{value});
		setTiffType(tag, section);
	}

	public final byte[] getTiffUndefinedValue(int tagId)
	{
		TiffUndefinedType tag = Operators.as(getTiffType(tagId), TiffUndefinedType.class);
		return tag == null ? null : tag.getData();
	}

	public final void setTiffUndefinedValue(int tagId, byte[] value, int section)
	{
		if (value == null)
		{
			removeTagByID(tagId);
			return;
		}

		TiffUndefinedType tag = new TiffUndefinedType(tagId);
		tag.setData(value);
		setTiffType(tag, section);
	}

	public final byte[] getTiffByteValue(int tagId)
	{
		TiffByteType tag = Operators.as(getTiffType(tagId), TiffByteType.class);
		return tag == null ? null : tag.getValues();
	}

	public final void setTiffByteValue(int tagId, byte[] value, int section)
	{
		if (value == null)
		{
			removeTagByID(tagId);
			return;
		}

		TiffByteType tag = new TiffByteType(tagId);
		tag.setValues(value);
		setTiffType(tag, section);
	}

	/**
	 * Scans in the same order as getTiffType but returns the section index, or -1 when the id is
	 * absent.
	 */
	private int findSection(int tagId)
	{
		for (int i = 0; i < SECTIONS_COUNT; i++)
		{
			for (TiffDataType tag : sections[i])
			{
				if (tag.getTagId() == tagId)
				{
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * The section of a tag by its id (EXIF and GPS tags as listed by the tag validator), else the common section.
	 */
	private static int getDefaultSection(int tagId)
	{
		// Ids missing from TagValidator's section table fall back to section 0.
		Integer section = TagValidator.getTagSectionTable().containsKey(tagId) ? TagValidator.getTagSectionTable().get_Item(tagId) : null;
		return section == null ? 0 : section;
	}
}
