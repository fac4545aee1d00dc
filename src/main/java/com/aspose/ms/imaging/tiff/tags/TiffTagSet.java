/*
 * Keeps an image's TIFF tags, each found by numeric id, and turns them into typed image properties
 * such as bits per sample, compression, strips, resolution and a colour palette, with TIFF
 * defaults for absent tags. Tags live in a dictionary for lookup and a list that keeps insertion
 * order, and every add and remove goes through addTag and removeTag so the two stay in step.
 * Setters route through getOrCreateTag, which reuses an existing tag only when its data type
 * matches the wanted one. validate checks that the photometric, bit depth, colour map and
 * compression values fit together.
 */
package com.aspose.ms.imaging.tiff.tags;

import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.EnumHelper;
import com.aspose.ms.System.NumericConverter;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.imaging.core.TiffColorMap;
import com.aspose.ms.imaging.core.TiffObject;
import com.aspose.ms.imaging.tiff.tags.datatypes.IntArrayTag;
import com.aspose.ms.imaging.tiff.tags.datatypes.LongArrayTag;
import com.aspose.ms.imaging.tiff.tags.datatypes.PlaceholderTag;
import com.aspose.ms.imaging.tiff.tags.datatypes.RationalArrayTag;
import com.aspose.ms.imaging.tiff.tags.enums.TiffCompression;
import com.aspose.ms.imaging.tiff.tags.enums.TiffResolutionUnit;
import com.aspose.ms.imaging.tiff.tags.factories.TagFactory;
import com.aspose.ms.imaging.tiff.tags.factories.impl.IntTagFactory;
import com.aspose.ms.imaging.tiff.tags.factories.impl.LongTagFactory;
import com.aspose.ms.imaging.tiff.tags.factories.impl.RationalTagFactory;
import com.aspose.ms.lang.TagValueCast;

import java.awt.Color;

final public class TiffTagSet extends TiffObject {
    /**
     * Lookup by tag id; holds the same tag objects as tagList, which keeps the order tags were
     * first added and is what getTags returns.
     */
    private final Dictionary<Integer, TiffTag> tagMap = new Dictionary<Integer, TiffTag>();
    final List<TiffTag> tagList = new List<TiffTag>();
    // 0x4949, TIFF "II" byte order mark
    public int byteOrder = 18761;

    public TiffTagSet() {
    }

    /**
     * Each tag of the source is added as a deepCopy rather than as the same object.
     */
    public TiffTagSet(TiffTagSet other) {
        if (other == null) {
            throw new ArgumentNullException("options");
        }

        if (other.tagList != null) {
            addTags(other.tagList.toArray(new TiffTag[0]));
        }
    }

    public TiffTagSet(TiffTag[] tags) {
        if (tags == null) {
            throw new ArgumentNullException("tags");
        }

        addTags(tags);
    }

    public final boolean hasTag(int tagId) {
        return this.tagMap.containsKey(tagId);
    }

    public final int[] getBitsPerSample() {
        // Tag 258 is read only when stored as an int array tag; otherwise the one-bit default
        // below is used.
        int[] bitsPerSample = getInts(258);
        if (bitsPerSample == null) {
            bitsPerSample = new int[] {1};
        }

        return bitsPerSample;
    }

    public final void setBitsPerSample(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value.length == 0) {
            throw new ArgumentException("value", "At least single array value must be specified.");
        }

        setIntValues(258, value);

        // samples per pixel follow the number of bits-per-sample entries
        setEnumValue(277, null, value.length);
    }

    public final int getCompression() {
        // The mask reads the stored int as an unsigned 16-bit code, so 32771 stays 32771; an
        // absent tag means 1.
        return getIntValue(259, 1) & 65535;
    }


    @Override
    public final TiffColorMap getColorMap() {
        TiffColorMap map = null;

        TiffTagSet _this = this;
        // Colour map entries are 16-bit; red, green and blue are stored as three consecutive runs
        // of equal length.
        int[] colorMap = _this.getInts(320);
        if (colorMap != null) {
            boolean reduceRgb = false;
            for (int i = 0; i < colorMap.length; i++) {
                // One entry above 255 is enough to treat the whole table as 16-bit and scale every
                // entry down.
                if ((colorMap[i] & 65535) > 255) {
                    reduceRgb = true;
                    break;
                }
            }

            int[] map16to8 = null;
            if (reduceRgb) {
                map16to8 = new int[colorMap.length];
                for (int i = 0; i < map16to8.length; i++) {
                    // Keeps the high byte, so 0xFFFF becomes 255 and 0x8000 becomes 128.
                    map16to8[i] = (((colorMap[i] & 65535) >> 8) & 255);
                }
            } else {
                map16to8 = colorMap;
            }

            int len;
            // With 768 entries len is 256, and colour i takes entries i, i+256 and i+512; fewer
            // than three entries give len 0 and a null map.
            if ((len = map16to8.length / 3) > 0) {
                // The loop runs over the array returned here, so the three reads stay inside
                // map16to8 only while its length is at most len.
                Color[] table = HtmlWeb.getColors(len);
                for (int i = 0; i < table.length; i++) {
                    table[i] = new Color((map16to8[i] & 65535), (map16to8[i + len] & 65535), (map16to8[i + (len << 1)] & 65535));
                }

                map = new TiffColorMap(table);
            }
        }

        return map;
    }

    public final int getExtraSamples() {
        return getIntValue(338, 0) & 65535;
    }

    public final int getFillOrder() {
        return getIntValue(266, 1) & 65535;
    }

    /** The fill order under the name the codecs use: 2 means the lowest bit of a byte comes first. */
    public final int getChannelCount() {
        return getFillOrder();
    }

    public final int getPhotometric() {
        return getIntValue(262, 0) & 65535;
    }

    public final int getPlanarConfiguration() {
        return getIntValue(284, 1) & 65535;
    }

    public final int getResolutionUnit() {
        return getIntValue(296, 2) & 65535;
    }

    public final void setResolutionUnit(int value) {
        setEnumValue(296, TagValueCast.typeOf(TiffResolutionUnit.class), value);
    }

    public final long getRowsPerStrip() {
        // With no tag 278 the result is 0xFFFFFFFF, which stands for the whole image as one strip.
        return getLongValue(278, 0xffffffffL);
    }

    public final void setRowsPerStrip(long value) {
        setLongValues(278, new long[] {value}, false);
    }

    public final int[] getSampleFormat() {
        int[] reserved;
        int[] sampleFormat = getInts(339);
        if (sampleFormat == null) {
            // When tag 339 is absent each sample gets format 1; with three samples per pixel the
            // result is {1, 1, 1}.
            int[] size = new int[(getSamplesPerPixel()) & 65535];
            for (int i = 0; i < size.length; i++) {
                size[i] = 1;
            }

            reserved = size;
        } else {
            int[] members = new int[sampleFormat.length];
            for (int i = 0; i < sampleFormat.length; i++) {
                members[i] = (sampleFormat[i] & 65535);
            }

            reserved = members;
        }

        return reserved;
    }

    public final int getSamplesPerPixel() {
        return getIntValue(277, 1);
    }

    public final void setStripByteCounts(long[] value) {
        setLongValues(279, value, false);
    }

    public final long[] getStripOffsets() {
        return getLongs(273);
    }

    public final void setStripOffsets(long[] value) {
        setLongValues(273, value, false);
    }

    public final void setXResolution(TiffRational value) {
        setRational(282, value);
    }

    public final void setYResolution(TiffRational value) {
        setRational(283, value);
    }

    public final long getT4Options() {
        long value = 0;
        // Only a long array tag is read; a tag 292 held as any other type leaves the result 0.
        LongArrayTag tag = TagValueCast.as(getTag(292), LongArrayTag.class);
        if (tag != null && tag.getValues() != null && tag.getValues().length > 0) {
            value = tag.getValues()[0];
        }

        return value;
    }

    public final void setImageLength(long value) {
        setLongValues(257, new long[] {value}, false);
    }

    public final void setImageWidth(long value) {
        setLongValues(256, new long[] {value}, false);
    }

    public final TiffTag[] getTags() {
        // Returns a new array in insertion order, so changing it does not change the set.
        return this.tagList.toArray(new TiffTag[0]);
    }

    public final int getBitsPerPixel() {
        int[] bitsPerSample = getBitsPerSample();
        int sum = 0;

        if (bitsPerSample != null) {
            for (int i = 0; i < bitsPerSample.length; i++) {
                // Each entry is read as unsigned 16-bit before summing; {8, 8, 8} gives 24, and
                // the default {1} gives 1.
                sum += (bitsPerSample[i] & 65535);
            }
        }

        return sum;
    }

    public final boolean removeTag(int tagId) {
        boolean isOk = false;
        // Removing from both collections keeps them in step; an unknown id leaves both unchanged
        // and returns false.
        if (this.tagMap.containsKey(tagId)) {
            TiffTag removeTag = this.tagMap.get(tagId);
            this.tagMap.remove(tagId);
            this.tagList.remove(removeTag);

            isOk = true;
        }

        return isOk;
    }

    public final int getPredictor() {
        return getIntValue(317, 1) & 65535;
    }

    /**
     * Throws IllegalStateException on the first inconsistency; photometric is checked first, then
     * compression.
     */
    public final void validate() {
        TiffTagSet _this = this;

        int photometric;
        int compression;
        int[] bitsPerSample = _this.getBitsPerSample();
        switch (photometric = _this.getPhotometric()) {
            // RGB
            case 2:
                if (bitsPerSample.length < 3) {
                    throw new IllegalStateException("The samples per pixel are invalid. Samples per pixels should be at least 3 for RGB images.5");
                }
                break;
            // MinIsWhite, MinIsBlack
            case 0:
            case 1:
                break;
            // palette
            case 3: {
                if (bitsPerSample.length != 1) {
                    throw new IllegalStateException("The palette tiff images require samples per pixels to be equal 1.5");
                }
                TiffTagSet tagSet = _this;
                int[] colorMap = tagSet.getInts(320);
                if (colorMap == null) {
                    throw new IllegalStateException("The palette tiff images require ColorMap to be defined. Use ColorMap or Palette property to specify the ColorMap.1");
                }
                // The map needs three entries per palette index, so 8 bits per sample requires 3 *
                // 256 = 768 entries and 4 bits requires 48.
                if (colorMap.length != (int) (3.0 * Math.pow(2.0, bitsPerSample[0])))
                    throw new IllegalStateException("The palette tiff images require ColorMap length corresponding to the followign formula: 3 * (2**BitsPerSample).2");
                break;
            }

            default:
                throw new IllegalStateException(StringUtil.format("The Photometric={0} format is not supported at the moment.", new Object[] {photometric
                }));
        }

        switch (compression = _this.getCompression()) {
            // compressions that need one bit per sample
            case 2:
            case 3:
            case 4:
            case 32771: {

                if (bitsPerSample.length != 1) {
                    throw new IllegalStateException(StringUtil.concat(new String[] {"For compression ", (EnumHelper.getName(TiffCompression.class, compression)), " expected 1 sample per pixel."}) + 3);
                }

                if ((photometric != 1) && (photometric != 0)) {
                    throw new IllegalStateException(StringUtil.concat(new String[] {"For compression ", (EnumHelper.getName(TiffCompression.class, compression)), " the photometric should be MinIsWhite or MinIsBlack only."}) + 4);
                }

                if ((bitsPerSample[0] & 65535) != 1) {
                    throw new IllegalStateException(StringUtil.concat(new String[] {"For compression ", (EnumHelper.getName(TiffCompression.class, compression)), " expected 1 bit per sample."}) + 3);
                }
            }
            break;
            // Codes 1 and 5 pass with no further checks on samples or photometric.
            case 1:
            case 5:
                break;

            default:
                throw new IllegalStateException(StringUtil.format("The compression {0} is not supported at the moment.", new Object[] {compression}));
        }
    }

    private void addTag(TiffTag tagToAdd) {
        if (tagToAdd == null) {
            throw new ArgumentNullException("tagToAdd");
        }

        // A tag whose id is already present replaces the dictionary entry but keeps its place in
        // the list.
        if (!this.tagMap.containsKey(tagToAdd.getId())) {
            this.tagList.add(tagToAdd);
        }

        this.tagMap.set(tagToAdd.getId(), tagToAdd);
    }

    public final TiffTag getTag(int tagId) {
        TiffTag tag = null;
        if (this.tagMap.containsKey(tagId)) {
            tag = this.tagMap.get(tagId);
        }

        return tag;
    }

    /**
     * Counts only non-null tags that are not placeholders and report themselves valid; a null
     * array gives 0.
     */
    static int countTags(TiffTag[] tags) {
        int count = 0;
        if (tags != null) {
            for (TiffTag tiffTag : tags) {
                if ((tiffTag != null) && !(tiffTag instanceof PlaceholderTag) && tiffTag.isValid()) {
                    count++;
                }
            }
        }

        return count;
    }

    public long[] getLongs(int tagId) {
        long[] values = null;
        TiffTag tag = getTag(tagId);
        // Accepts any array-valued tag, whatever its element type, and converts each element with
        // NumericConverter; a missing or non-array tag gives null.
        if ((tag != null) && (tag.getValue().getClass().isArray())) {
            ArrayBase arr = ArrayBase.wrap(tag.getValue());
            values = new long[arr.getLength()];

            for (int j = 0; j < arr.getLength(); j++) {
                values[j] = NumericConverter.toLong(arr.getAtChecked(j));
            }
        }

        return values;
    }

    /**
     * Picks the smallest tag type that holds every value, comparing them as unsigned 32-bit
     * numbers.
     */
    private void setLongValues(int tagId, long[] values, boolean isTypeDefined) {
        long max = 0;
        for (int i = 0; i < values.length; i++) {
            if ((values[i] & 0xffffffffL) > (max & 0xffffffffL)) {
                max = values[i];
            }
        }

        // values that fit in 16 bits are stored as an int array tag (type 3), others as a long array tag (type 4)
        if ((max & 0xffffffffL) <= 65535L) {
            int[] longIntegers = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                {
                    // The cast keeps the low 32 bits, which is exact here because every value is
                    // at most 65535.
                    longIntegers[i] = (int) values[i];
                }
            }

            TiffTag existingTag = getTag(tagId);
            // A tag of the other type under the same id is dropped first, so the new tag takes its
            // place at the end of the list.
            if ((existingTag != null) && (existingTag.getDataType() != 3)) {
                removeTag(tagId);
            }

            setIntValues(tagId, longIntegers);
        } else {
            TiffTag existingTag = getTag(tagId);
            if ((existingTag != null) && (existingTag.getDataType() != 4)) {
                removeTag(tagId);
            }
            LongArrayTag tag = (LongArrayTag) getOrCreateTag(tagId, new LongTagFactory());
            tag.setValues(values);
            addTag(tag);
        }
    }

    /**
     * Called from both copying constructors; a null element fails on its deepCopy call.
     */
    private void addTags(TiffTag[] values) {
        for (TiffTag tag : values) {
            addTag(tag.deepCopy());
        }
    }

    public void setIntValues(int tagId, int[] values) {
        // getOrCreateTag may return the tag already stored under this id; addTag then leaves the
        // list unchanged.
        IntArrayTag tag = (IntArrayTag) getOrCreateTag(tagId, new IntTagFactory());
        tag.setValues(values);
        addTag(tag);
    }

    public void setEnumValue(int tagId, Type enumType, int value) {

        // A null enumType skips the check, as setBitsPerSample does for the sample count.
        if ((enumType != null) && (!EnumHelper.isDefined(enumType, value))) {
            throw new ArgumentException("value", "The value is not defined.");
        }

        setIntValues(tagId, new int[] {value});
    }

    private void setRational(int tagId, TiffRational value) {
        TiffRational[] values = new TiffRational[] {
                value
        };
        RationalArrayTag tag = (RationalArrayTag) getOrCreateTag(tagId, new RationalTagFactory());
        tag.setValues(values);
        addTag(tag);
    }

    public int[] getInts(int tagId) {
        int[] values = null;
        // Any other tag type under this id yields null, as a missing tag does.
        IntArrayTag tag = TagValueCast.as(getTag(tagId), IntArrayTag.class);
        if (tag != null) {
            values = tag.getValues();
        }

        return values;
    }

    private int getIntValue(int tagId, int defaultValue) {
        int value = defaultValue;
        IntArrayTag tag = TagValueCast.as(getTag(tagId), IntArrayTag.class);
        // A missing tag, one of another type, or an empty array all yield the default.
        if ((tag != null) && (tag.getValues() != null) && (tag.getValues().length > 0)) {
            value = tag.getValues()[0];
        }

        return value;
    }

    public long getLongValue(int tagId, long defaultValue) {
        long value = defaultValue;
        TiffTag tag = getTag(tagId);

        // Unlike getIntValue, any array-valued tag is accepted here, with its first element
        // converted to long.
        if ((tag != null) && (tag.getValue() != null) && (tag.getValue().getClass().isArray()) && (ArrayBase.wrap(tag.getValue()).getLength() > 0)) {
            value = NumericConverter.toLong(ArrayBase.wrap(tag.getValue()).getAtChecked(0));
        }

        return value;
    }

    public TiffRational getRational(int tagId) {
        TiffRational value = null;
        RationalArrayTag tag = TagValueCast.as(getTag(tagId), RationalArrayTag.class);
        if ((tag != null) && (tag.getValues() != null) && (tag.getValues().length > 0)) {
            value = tag.getValues()[0];
        }

        return value;
    }

    /**
     * The factory always builds a fresh tag so its data type can be compared with the stored one.
     * A stored tag of the same type is returned for reuse. One of another type is removed and the
     * fresh tag is returned instead. The caller must still pass the result to addTag.
     */
    private TiffTag getOrCreateTag(int tagId, TagFactory tagFactory) {
        TiffTag tagToWork = tagFactory.createTag(tagId);
        TiffTag tag = null;

        if (this.tagMap.containsKey(tagId)) {
            tag = this.tagMap.get(tagId);
            if (tag.getDataType() != tagToWork.getDataType()) {
                removeTag(tagId);
                tag = null;
            }
        }

        if (tag == null) {
            tag = tagToWork;
        }

        return tag;
    }
}
