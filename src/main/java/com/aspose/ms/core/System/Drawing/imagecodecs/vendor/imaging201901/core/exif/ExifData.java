/*
 * Gives typed read and write access to EXIF, GPS and related tags. The tags are stored by numeric
 * id in the inherited TiffDataTypeController. Each accessor pair passes a fixed tag id to a base
 * helper chosen by value kind: string, short, long, rational, signed rational, byte, undefined
 * bytes, or arrays of these. Every setter passes section -1, the same section that getProperties
 * reads; whole sections 0, 1 and 2 are exposed as common, EXIF and GPS arrays. The raw maker note
 * bytes are parsed on demand into a cached tag array, with the byte order taken from bigEndian.
 * Several mutators raise a dirty flag so the next read parses again.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.makernoteparser.MakerNoteParser;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffSRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.aspose.ms.lang.Operators;

/**
 * It holds set of EXIF tags. This class is used for RW access to EXIF data tags.
 */
public class ExifData extends TiffDataTypeController {
    /**
     * Starts true so the first getMakerNoteData call parses. setMakerNoteRawData, setProperties,
     * setExifTags and both removeTag methods set it back to true; getMakerNoteData clears it after
     * a parse.
     */
    private boolean isMakerNoteDirty = true;
    /**
     * Cached result of the last maker note parse, returned unchanged while isMakerNoteDirty is
     * false; it is null until the first parse.
     */
    private TiffDataType[] makerNoteTags;
    /**
     * Defaults to false and is read only when the maker note is parsed, so the cached maker note
     * tags reflect the value in force at the last parse.
     */
    private boolean bigEndian;

    public ExifData() {
    }

    /**
     * Goes through setProperties, which also raises the dirty flag, so a maker note inside the
     * given tags is parsed on first access.
     */
    public ExifData(TiffDataType[] properties) {
        setProperties(properties);
    }

    /**
     * Fills sections 0, 1 and 2 in that order; only setExifTags, the second call, marks the maker
     * note dirty.
     */
    public ExifData(TiffDataType[] commonTags, TiffDataType[] exifTags, TiffDataType[] gpsTags) {
        setCommonTags(commonTags);
        setExifTags(exifTags);
        setGPSTags(gpsTags);
    }

    public final boolean isBigEndian() {
        return bigEndian;
    }

    public final void setBigEndian(boolean value) {
        bigEndian = value;
    }

    /**
     * Rational getters and setters like this one pass the tag id straight to the base helper with
     * no conversion; section -1 is used for every write.
     */
    public final TiffRational getApertureValue() {
        return getTiffRationalValue(37378);
    }

    public final void setApertureValue(TiffRational value) {
        setTiffRational(37378, value, -1);
    }

    /**
     * String tags are read and written through getTiffStringValue and setTiffStringValue with no
     * trimming or length checks here.
     */
    public final String getBodySerialNumber() {
        return getTiffStringValue(42033);
    }

    public final void setBodySerialNumber(String value) {
        setTiffStringValue(42033, value, -1);
    }

    public final TiffSRational getBrightnessValue() {
        return getTiffSRationalValue(37379);
    }

    public final void setBrightnessValue(TiffSRational value) {
        setTiffSRationalValue(37379, value, -1);
    }

    /**
     * Undefined-type tags carry raw bytes; the array is passed to and from the base helpers
     * without inspection.
     */
    public final byte[] getCFAPattern() {
        return getTiffUndefinedValue(41730);
    }

    public final void setCFAPattern(byte[] value) {
        setTiffUndefinedValue(41730, value, -1);
    }

    public final String getCameraOwnerName() {
        return getTiffStringValue(42032);
    }

    public final void setCameraOwnerName(String value) {
        setTiffStringValue(42032, value, -1);
    }

    /**
     * Defaults to 1 when the helper supplies its fallback, and the mask keeps the result in
     * 0..65535; for example a helper result of 0x1FFFF becomes 0xFFFF.
     */
    public final int getColorSpace() {
        return getTiffShortValue(40961, 1) & 0xFFFF;
    }

    public final void setColorSpace(int value) {
        // Masking before storing means out-of-range input wraps: 65536 is stored as 0 and 65537 as
        // 1.
        setTiffShortValue(40961, value & 0xFFFF, -1);
    }

    public final byte[] getComponentsConfiguration() {
        return getTiffUndefinedValue(37121);
    }

    public final void setComponentsConfiguration(byte[] value) {
        setTiffUndefinedValue(37121, value, -1);
    }

    public final TiffRational getCompressedBitsPerPixel() {
        return getTiffRationalValue(37122);
    }

    public final void setCompressedBitsPerPixel(TiffRational value) {
        setTiffRational(37122, value, -1);
    }

    public final int getContrast() {
        // Unlike getColorSpace, this and most other short getters fall back to 0 rather than 1.
        return getTiffShortValue(41992, 0) & 0xFFFF;
    }

    public final void setContrast(int value) {
        setTiffShortValue(41992, value & 0xFFFF, -1);
    }

    public final int getCustomRendered() {
        return getTiffShortValue(41985, 0) & 0xFFFF;
    }

    public final void setCustomRendered(int value) {
        setTiffShortValue(41985, value & 0xFFFF, -1);
    }

    public final String getDateTimeDigitized() {
        return getTiffStringValue(36868);
    }

    public final void setDateTimeDigitized(String value) {
        setTiffStringValue(36868, value, -1);
    }

    public final String getDateTimeOriginal() {
        return getTiffStringValue(36867);
    }

    public final void setDateTimeOriginal(String value) {
        setTiffStringValue(36867, value, -1);
    }

    public final byte[] getDeviceSettingDescription() {
        return getTiffUndefinedValue(41995);
    }

    public final void setDeviceSettingDescription(byte[] value) {
        setTiffUndefinedValue(41995, value, -1);
    }

    public final TiffRational getDigitalZoomRatio() {
        return getTiffRationalValue(41988);
    }

    public final void setDigitalZoomRatio(TiffRational value) {
        setTiffRational(41988, value, -1);
    }

    public final byte[] getExifVersion() {
        return getTiffUndefinedValue(36864);
    }

    public final void setExifVersion(byte[] value) {
        setTiffUndefinedValue(36864, value, -1);
    }

    public final TiffSRational getExposureBiasValue() {
        return getTiffSRationalValue(37380);
    }

    public final void setExposureBiasValue(TiffSRational value) {
        setTiffSRationalValue(37380, value, -1);
    }

    public final TiffRational getExposureIndex() {
        return getTiffRationalValue(41493);
    }

    public final void setExposureIndex(TiffRational value) {
        setTiffRational(41493, value, -1);
    }

    public final int getExposureMode() {
        return getTiffShortValue(41986, 0) & 0xFFFF;
    }

    public final void setExposureMode(int value) {
        setTiffShortValue(41986, value & 0xFFFF, -1);
    }

    public final int getExposureProgram() {
        return getTiffShortValue(34850, 0) & 0xFFFF;
    }

    public final void setExposureProgram(int value) {
        setTiffShortValue(34850, value & 0xFFFF, -1);
    }

    public final TiffRational getExposureTime() {
        return getTiffRationalValue(33434);
    }

    public final void setExposureTime(TiffRational value) {
        setTiffRational(33434, value, -1);
    }

    public final TiffRational getFNumber() {
        return getTiffRationalValue(33437);
    }

    public final void setFNumber(TiffRational value) {
        setTiffRational(33437, value, -1);
    }

    /**
     * Returns the first stored byte, or 0 when the tag is absent or holds an empty array; any
     * further bytes are ignored.
     */
    public final byte getFileSource() {
        byte[] data = getTiffUndefinedValue(41728);
        int result = 0;
        if (data != null && data.length > 0) {
            // The & 0xFF widens to 0..255, but the cast on return narrows back, so a stored 0xFF
            // comes out as the byte -1.
            result = data[0] & 0xFF;
        }
        return (byte) result;
    }

    public final void setFileSource(byte value) {
        // Always writes a one-byte array, so reading it back through getFileSource returns the
        // same byte.
        setTiffUndefinedValue(41728, new byte[]{value}, -1);
    }

    public final int getFlash() {
        return getTiffShortValue(37385, 0) & 0xFFFF;
    }

    public final void setFlash(int value) {
        setTiffShortValue(37385, value & 0xFFFF, -1);
    }

    public final TiffRational getFlashEnergy() {
        return getTiffRationalValue(41483);
    }

    public final void setFlashEnergy(TiffRational value) {
        setTiffRational(41483, value, -1);
    }

    public final byte[] getFlashpixVersion() {
        return getTiffUndefinedValue(40960);
    }

    public final void setFlashpixVersion(byte[] value) {
        setTiffUndefinedValue(40960, value, -1);
    }

    public final TiffRational getFocalLength() {
        return getTiffRationalValue(37386);
    }

    public final void setFocalLength(TiffRational value) {
        setTiffRational(37386, value, -1);
    }

    public final int getFocalLengthIn35MmFilm() {
        // Returns the helper value without the & 0xFFFF mask the neighbouring short getters apply,
        // and the setter below stores its argument unmasked too.
        return getTiffShortValue(41989, 0);
    }

    public final void setFocalLengthIn35MmFilm(int value) {
        setTiffShortValue(41989, value, -1);
    }

    public final int getFocalPlaneResolutionUnit() {
        return getTiffShortValue(41488, 0) & 0xFFFF;
    }

    public final void setFocalPlaneResolutionUnit(int value) {
        setTiffShortValue(41488, value & 0xFFFF, -1);
    }

    public final TiffRational getFocalPlaneXResolution() {
        return getTiffRationalValue(41486);
    }

    public final void setFocalPlaneXResolution(TiffRational value) {
        setTiffRational(41486, value, -1);
    }

    public final TiffRational getFocalPlaneYResolution() {
        return getTiffRationalValue(41487);
    }

    public final void setFocalPlaneYResolution(TiffRational value) {
        setTiffRational(41487, value, -1);
    }

    public final TiffRational getGPSAltitude() {
        // GPS accessors use small ids from 0 to 30 and go through the same helpers and the same
        // section -1 as the EXIF accessors.
        return getTiffRationalValue(6);
    }

    public final void setGPSAltitude(TiffRational value) {
        setTiffRational(6, value, -1);
    }

    public final byte getGPSAltitudeRef() {
        // Read through the BYTE helper rather than the undefined one; like getFileSource, it
        // yields the first element or 0 when absent or empty.
        byte[] arr = getTiffByteValue(5);
        byte result = 0;
        if (arr != null && arr.length > 0) {
            result = arr[0];
        }
        return result;
    }

    public final void setGPSAltitudeRef(byte value) {
        // Wraps the single reference byte in a new one-element array for the BYTE helper.
        setTiffByteValue(5, new byte[]{value}, -1);
    }

    public final byte[] getGPSAreaInformation() {
        return getTiffUndefinedValue(28);

    }

    public final void setGPSAreaInformation(byte[] value) {
        setTiffUndefinedValue(28, value, -1);
    }

    public final TiffRational getGPSDOP() {
        return getTiffRationalValue(11);
    }

    public final void setGPSDOP(TiffRational value) {
        setTiffRational(11, value, -1);
    }

    public final TiffRational getGPSDestBearing() {
        return getTiffRationalValue(24);
    }

    public final void setGPSDestBearing(TiffRational value) {
        setTiffRational(24, value, -1);
    }

    public final String getGPSDestBearingRef() {
        return getTiffStringValue(23);
    }

    public final void setGPSDestBearingRef(String value) {
        setTiffStringValue(23, value, -1);
    }

    public final TiffRational getGPSDestDistance() {
        return getTiffRationalValue(26);
    }

    public final void setGPSDestDistance(TiffRational value) {
        setTiffRational(26, value, -1);
    }

    public final String getGPSDestDistanceRef() {
        return getTiffStringValue(25);
    }

    public final void setGPSDestDistanceRef(String value) {
        setTiffStringValue(25, value, -1);
    }

    public final TiffRational[] getGPSDestLatitude() {
        // Multi-part values such as coordinates are returned as a whole rational array; this class
        // does not check the number of elements.
        return getTiffRationalArray(20);
    }

    public final void setGPSDestLatitude(TiffRational[] value) {
        setTiffRationalArray(20, value, -1);
    }

    public final String getGPSDestLatitudeRef() {
        return getTiffStringValue(19);
    }

    public final void setGPSDestLatitudeRef(String value) {
        setTiffStringValue(19, value, -1);
    }

    public final TiffRational[] getGPSDestLongitude() {
        return getTiffRationalArray(22);
    }

    public final void setGPSDestLongitude(TiffRational[] value) {
        setTiffRationalArray(22, value, -1);
    }

    public final String getGPSDestLongitudeRef() {
        return getTiffStringValue(21);
    }

    public final void setGPSDestLongitudeRef(String value) {
        setTiffStringValue(21, value, -1);
    }



    public final int getGPSDifferential() {
        // Like getFocalLengthIn35MmFilm, no 16-bit mask is applied on either the read or the
        // write.
        return getTiffShortValue(30, 0);
    }

    public final void setGPSDifferential(int value) {
        setTiffShortValue(30, value, -1);
    }

    public final TiffRational getGPSImgDirection() {
        return getTiffRationalValue(17);
    }

    public final void setGPSImgDirection(TiffRational value) {
        setTiffRational(17, value, -1);
    }

    public final String getGPSImgDirectionRef() {
        return getTiffStringValue(16);
    }

    public final void setGPSImgDirectionRef(String value) {
        setTiffStringValue(16, value, -1);
    }

    public final String getGPSDateStamp() {
        return getTiffStringValue(29);
    }

    public final void setGPSDateStamp(String value) {
        setTiffStringValue(29, value, -1);
    }


    public final TiffRational[] getGPSLatitude() {
        return getTiffRationalArray(2);
    }

    public final void setGPSLatitude(TiffRational[] value) {
        setTiffRationalArray(2, value, -1);
    }

    public final String getGPSLatitudeRef() {
        return getTiffStringValue(1);
    }

    public final void setGPSLatitudeRef(String value) {
        setTiffStringValue(1, value, -1);
    }


    public final TiffRational[] getGPSLongitude() {
        return getTiffRationalArray(4);
    }

    public final void setGPSLongitude(TiffRational[] value) {
        setTiffRationalArray(4, value, -1);
    }

    public final String getGPSLongitudeRef() {
        return getTiffStringValue(3);
    }

    public final void setGPSLongitudeRef(String value) {
        setTiffStringValue(3, value, -1);
    }

    public final String getGPSMapDatum() {
        return getTiffStringValue(18);
    }

    public final void setGPSMapDatum(String value) {
        setTiffStringValue(18, value, -1);
    }

    public final String getGPSMeasureMode() {
        return getTiffStringValue(10);
    }

    public final void setGPSMeasureMode(String value) {
        setTiffStringValue(10, value, -1);
    }

    public final byte[] getGPSProcessingMethod() {
        return getTiffUndefinedValue(27);
    }

    public final void setGPSProcessingMethod(byte[] value) {
        setTiffUndefinedValue(27, value, -1);
    }

    public final String getGPSSatellites() {
        return getTiffStringValue(8);
    }

    public final void setGPSSatellites(String value) {
        setTiffStringValue(8, value, -1);
    }

    public final TiffRational getGPSSpeed() {
        return getTiffRationalValue(13);
    }

    public final void setGPSSpeed(TiffRational value) {
        setTiffRational(13, value, -1);
    }

    public final String getGPSSpeedRef() {
        return getTiffStringValue(12);
    }

    public final void setGPSSpeedRef(String value) {
        setTiffStringValue(12, value, -1);
    }

    public final String getGPSStatus() {
        return getTiffStringValue(9);
    }

    public final void setGPSStatus(String value) {
        setTiffStringValue(9, value, -1);
    }

    public final TiffRational[] getGPSTimestamp() {
        return getTiffRationalArray(7);
    }

    public final void setGPSTimestamp(TiffRational[] value) {
        setTiffRationalArray(7, value, -1);
    }

    public final String getGPSTrack() {
        return getTiffStringValue(15);
    }

    public final void setGPSTrack(String value) {
        setTiffStringValue(15, value, -1);
    }

    public final String getGPSTrackRef() {
        return getTiffStringValue(14);
    }

    public final void setGPSTrackRef(String value) {
        setTiffStringValue(14, value, -1);
    }

    public final byte[] getGPSVersionID() {
        // The version id is stored as a BYTE array through the byte helper, not as undefined data.
        return getTiffByteValue(0);
    }

    public final void setGPSVersionID(byte[] value) {
        setTiffByteValue(0, value, -1);
    }

    public final int getGainControl() {
        return getTiffShortValue(41991, 0) & 0xFFFF;
    }

    public final void setGainControl(int value) {
        setTiffShortValue(41991, value & 0xFFFF, -1);
    }

    public final TiffRational getGamma() {
        return getTiffRationalValue(42240);
    }

    public final void setGamma(TiffRational value) {
        setTiffRational(42240, value, -1);
    }

    public final long getISOSpeed() {
        // LONG-type getters return a long with 0 as the fallback given to the helper.
        return getTiffLongTypeValue(34867, 0);
    }

    public final void setISOSpeed(long value) {
        // The setter keeps only the low 16 bits before storing; for example 70000 is stored as
        // 70000 & 0xFFFF = 4464, so values above 65535 do not round-trip.
        setTiffLongTypeValue(34867, (int) (value & 0xFFFF) & 0xFFFF, -1);
    }

    public final long getISOSpeedLatitudeYYY() {
        return getTiffLongTypeValue(34868, 0);
    }

    public final void setISOSpeedLatitudeYYY(long value) {
        // Same 16-bit truncation as setISOSpeed; for example 65536 is stored as 0.
        setTiffLongTypeValue(34868, (int) (value & 0xFFFF) & 0xFFFF, -1);
    }

    public final long getISOSpeedLatitudeZZZ() {
        return getTiffLongTypeValue(34869, 0);
    }

    public final void setISOSpeedLatitudeZZZ(long value) {
        setTiffLongTypeValue(34869, (int) (value & 0xFFFF) & 0xFFFF, -1);
    }

    public final long getPhotographicSensitivity() {
        return getTiffLongTypeValue(34855, 0);
    }

    public final void setPhotographicSensitivity(long value) {
        // Same 16-bit truncation as setISOSpeed applies before the LONG helper is called.
        setTiffLongTypeValue(34855, (int) (value & 0xFFFF) & 0xFFFF, -1);
    }

    public final String getImageUniqueID() {
        return getTiffStringValue(42016);
    }

    public final void setImageUniqueID(String value) {
        setTiffStringValue(42016, value, -1);
    }

    public final String getLensMake() {
        return getTiffStringValue(42035);
    }

    public final void setLensMake(String value) {
        setTiffStringValue(42035, value, -1);
    }

    public final String getLensModel() {
        return getTiffStringValue(42036);
    }

    public final void setLensModel(String value) {
        setTiffStringValue(42036, value, -1);
    }

    public final String getLensSerialNumber() {
        return getTiffStringValue(42037);
    }

    public final void setLensSerialNumber(String value) {
        setTiffStringValue(42037, value, -1);
    }

    public final TiffRational[] getLensSpecification() {
        return getTiffRationalArray(42034);
    }

    public final void setLensSpecification(TiffRational[] value) {
        setTiffRationalArray(42034, value, -1);
    }

    public final int getLightSource() {
        return getTiffShortValue(37384, 0) & 0xFFFF;
    }

    public final void setLightSource(int value) {
        setTiffShortValue(37384, value & 0xFFFF, -1);
    }

    /**
     * Parses the maker note lazily and caches it; returns null when no raw maker note bytes are
     * stored.
     */
    public final TiffDataType[] getMakerNoteData() {
        // The null check comes before any cache access, so a stale cached array is never returned
        // once the raw bytes read back as null.
        if (getMakerNoteRawData() == null) {
            return null;
        }
        // Parsing runs only when a mutator has raised the flag; otherwise repeated calls return
        // the same array instance.
        if (isMakerNoteDirty) {
            // Raw bytes are re-read here rather than taken from the check above, and the current
            // byte order is passed in; both are fixed into the cache until the flag is raised
            // again.
            makerNoteTags = MakerNoteParser.parse(getMakerNoteRawData(), isBigEndian());
            isMakerNoteDirty = false;
        }
        return makerNoteTags;
    }

    public final byte[] getMakerNoteRawData() {
        return getTiffUndefinedValue(37500);
    }

    public final void setMakerNoteRawData(byte[] value) {
        // Storing comes first and the flag is raised afterwards, so the next getMakerNoteData sees
        // the new bytes and parses them.
        setTiffUndefinedValue(37500, value, -1);
        isMakerNoteDirty = true;
    }


    public final TiffRational getMaxApertureValue() {
        return getTiffRationalValue(37381);
    }

    public final void setMaxApertureValue(TiffRational value) {
        setTiffRational(37381, value, -1);
    }

    public final int getMeteringMode() {
        return getTiffShortValue(37383, 0) & 0xFFFF;
    }

    public final void setMeteringMode(int value) {
        setTiffShortValue(37383, value & 0xFFFF, -1);
    }

    public final byte[] getOECF() {
        return getTiffUndefinedValue(34856);
    }

    public final void setOECF(byte[] value) {
        setTiffUndefinedValue(34856, value, -1);
    }

    public final long getPixelXDimension() {
        // Accepts the dimension whether it was stored as SHORT or LONG; see getShortOrLong for the
        // fallback and masking.
        return getShortOrLong(40962);
    }

    public final void setPixelXDimension(long value) {
        // Lets setShortOrLong pick SHORT or LONG storage from the magnitude of the value.
        setShortOrLong(40962, value, -1);
    }

    public final long getPixelYDimension() {
        return getShortOrLong(40963);
    }

    public final void setPixelYDimension(long value) {
        setShortOrLong(40963, value, -1);
    }

    public final TiffDataType[] getProperties() {
        // Section -1 is the same section every setter in this class writes to.
        return getSectionTags(-1);
    }

    public final void setProperties(TiffDataType[] value) {
        setSectionTags(-1, value);
        // Replacing the whole tag set may replace the maker note bytes, so the cached parse is
        // invalidated.
        isMakerNoteDirty = true;
    }



    public final long getRecommendedExposureIndex() {
        return getTiffLongTypeValue(34866, 0);
    }

    public final void setRecommendedExposureIndex(long value) {
        // Truncated to 16 bits like the other LONG setters; for example 65540 is stored as 4.
        setTiffLongTypeValue(34866, (int) (value & 0xFFFF) & 0xFFFF, -1);

    }

    public final String getRelatedSoundFile() {
        return getTiffStringValue(40964);
    }

    public final void setRelatedSoundFile(String value) {
        setTiffStringValue(40964, value, -1);
    }

    public final int getSaturation() {
        return getTiffShortValue(41993, 0) & 0xFFFF;
    }

    public final void setSaturation(int value) {
        setTiffShortValue(41993, value & 0xFFFF, -1);
    }

    public final int getSceneCaptureType() {
        return getTiffShortValue(41990, 0) & 0xFFFF;
    }

    public final void setSceneCaptureType(int value) {
        setTiffShortValue(41990, value & 0xFFFF, -1);
    }

    public final byte getSceneType() {
        // Same first-byte rule as getFileSource, but the byte is returned directly without
        // widening.
        byte[] undefinedType = getTiffUndefinedValue(41729);
        byte result = 0;
        if (undefinedType != null && undefinedType.length > 0) {
            result = undefinedType[0];
        }
        return result;
    }

    public final void setSceneType(byte value) {
        setTiffUndefinedValue(41729, new byte[]{value}, -1);
    }

    public final int getSensingMethod() {
        return getTiffShortValue(41495, 0) & 0xFFFF;
    }

    public final void setSensingMethod(int value) {
        setTiffShortValue(41495, value & 0xFFFF, -1);
    }

    public final int getSensitivityType() {
        // Returned and stored without the 16-bit mask, as are sharpness below and the GPS
        // differential above.
        return getTiffShortValue(34864, 0);
    }

    public final void setSensitivityType(int value) {
        setTiffShortValue(34864, value, -1);
    }

    public final int getSharpness() {
        return getTiffShortValue(41994, 0);
    }

    public final void setSharpness(int value) {
        setTiffShortValue(41994, value, -1);
    }

    public final TiffSRational getShutterSpeedValue() {
        return getTiffSRationalValue(37377);
    }

    public final void setShutterSpeedValue(TiffSRational value) {
        setTiffSRationalValue(37377, value, -1);
    }

    public final byte[] getSpatialFrequencyResponse() {
        return getTiffUndefinedValue(41484);
    }

    public final void setSpatialFrequencyResponse(byte[] value) {
        setTiffUndefinedValue(41484, value, -1);
    }

    public final String getSpectralSensitivity() {
        return getTiffStringValue(34852);
    }

    public final void setSpectralSensitivity(String value) {
        setTiffStringValue(34852, value, -1);
    }

    public final long getStandardOutputSensitivity() {
        return getTiffLongTypeValue(34865, 0);
    }

    public final void setStandardOutputSensitivity(long value) {
        setTiffLongTypeValue(34865, (int) (value & 0xFFFF) & 0xFFFF, -1);
    }

    public final int[] getSubjectArea() {
        // Multi-value SHORT tag, read and written as an int array through the short-array helpers.
        return getTiffShortArray(37396);
    }

    public final void setSubjectArea(int[] value) {
        setTiffShortArray(37396, value, -1);
    }

    public final TiffRational getSubjectDistance() {
        return getTiffRationalValue(37382);
    }

    public final void setSubjectDistance(TiffRational value) {
        setTiffRational(37382, value, -1);
    }

    public final int getSubjectDistanceRange() {
        return getTiffShortValue(41996, 0) & 0xFFFF;
    }

    public final void setSubjectDistanceRange(int value) {
        setTiffShortValue(41996, value & 0xFFFF, -1);
    }

    public final int[] getSubjectLocation() {
        return getTiffShortArray(41492);
    }

    public final void setSubjectLocation(int[] value) {
        setTiffShortArray(41492, value, -1);
    }

    public final String getSubsecTime() {
        return getTiffStringValue(37520);
    }

    public final void setSubsecTime(String value) {
        setTiffStringValue(37520, value, -1);
    }

    public final String getSubsecTimeDigitized() {
        return getTiffStringValue(37522);
    }

    public final void setSubsecTimeDigitized(String value) {
        setTiffStringValue(37522, value, -1);
    }

    public final String getSubsecTimeOriginal() {
        return getTiffStringValue(37521);
    }

    public final void setSubsecTimeOriginal(String value) {
        setTiffStringValue(37521, value, -1);
    }

    public final String getUserComment() {
        // Fetches the stored tag object itself so its concrete type can be checked before the
        // bytes are read.
        TiffDataType userCommentType = getTiffType(37510);

        String result = null;
        // Any other stored type, or no tag at all, leaves the result null rather than failing.
        if (Operators.is(userCommentType, TiffUndefinedType.class)) {
            byte[] bytes = ((TiffUndefinedType) userCommentType).getData();
            // Decodes the whole byte array, from offset 0 to its full length, as ASCII text.
            result = Encoding.getASCII().getString(bytes, 0, bytes.length);
        }
        return result;
    }

    public final void setUserComment(String value) {
        // Rejects null before encoding so no tag is written for a null comment.
        if (value == null) throw new ArgumentNullException("value");
        // Encodes every character of the string as ASCII and stores the bytes as an undefined-type
        // value, which is the type getUserComment checks for on read.
        byte[] rawData = Encoding.getASCII().getBytes(StringExtensions.toCharArray(value), 0, value.length());
        setTiffUndefinedValue(37510, rawData, -1);
    }

    public final int getWhiteBalance() {
        return getTiffShortValue(41987, 0) & 0xFFFF;
    }

    public final void setWhiteBalance(int value) {
        setTiffShortValue(41987, value & 0xFFFF, -1);
    }

    public final TiffRational[] getWhitePoint() {
        // Uses tag id 318, well outside the EXIF and GPS ranges used above, but still goes through
        // section -1.
        return getTiffRationalArray(318);
    }

    public final void setWhitePoint(TiffRational[] value) {
        setTiffRationalArray(318, value, -1);
    }

    public final TiffDataType[] getCommonTags() {
        // Sections 0, 1 and 2 hold the common, EXIF and GPS tags, which the three-array
        // constructor fills.
        return getSectionTags(0);
    }

    public final void setCommonTags(TiffDataType[] value) {
        // Unlike setExifTags, this does not mark the maker note dirty.
        setSectionTags(0, value);
    }

    public final TiffDataType[] getExifTags() {
        return getSectionTags(1);
    }

    public final void setExifTags(TiffDataType[] value) {
        setSectionTags(1, value);
        // The EXIF section is where the maker note tag can arrive, so the cached parse is
        // invalidated.
        isMakerNoteDirty = true;
    }



    public final TiffDataType[] getGPSTags() {
        return getSectionTags(2);
    }

    public final void setGPSTags(TiffDataType[] value) {
        // Does not raise the maker note dirty flag.
        setSectionTags(2, value);
    }

    public final void removeTag_Rename_Namesake(int tag) {
        // Masks the id to 16 bits before removing; for example 103046 becomes 37510, while
        // removeTag passes its argument through unmasked.
        removeTagByID(tag & 0xFFFF);
        isMakerNoteDirty = true;
    }

    public final void removeTag(int tagId) {
        removeTagByID(tagId);
        // Raises the dirty flag whichever tag is removed, so the next getMakerNoteData parses
        // again if raw bytes remain.
        isMakerNoteDirty = true;
    }

    protected final long getShortOrLong(int key) {
        // Returns 0 when the tag is absent, has another type, or holds an empty value array.
        TiffDataType dataType = getTiffType(key);
        long result = 0;
        if (Operators.is(dataType, TiffShortType.class) && Operators.as(dataType, TiffShortType.class).getValues().length > 0) {
            // SHORT values are masked to be unsigned, so a stored -1 reads as 65535.
            result = ((TiffShortType) dataType).getValues()[0] & 0xFFFF;
        } else if (Operators.is(dataType, TiffLongType.class) && Operators.as(dataType, TiffLongType.class).getValues().length > 0) {
            // LONG values are returned as stored, with no mask.
            result = ((TiffLongType) dataType).getValues()[0];
        }

        return result;
    }

    // Stores the value as SHORT when it fits in 16 bits, otherwise as LONG.
    protected final void setShortOrLong(int key, long value, int section) {
        TiffDataType dataType;
        // Only the low 32 bits decide the type: 65535 is stored as SHORT and 65536 as LONG; -1L
        // has low bits 0xFFFFFFFF and becomes LONG; 0x100000005L has low bits 5 and becomes SHORT
        // 5.
        if ((value & 0xFFFFFFFFL) <= 0xFFFF) {
            TiffShortType shortType = new TiffShortType(key);
            shortType.setValues(new int[]{(int) (value & 0xFFFF)});
            dataType = shortType;
        } else {
            TiffLongType longType = new TiffLongType(key);
            // The LONG branch stores the full long unchanged, including bits above 32 and negative
            // values.
            longType.setValues(new long[]{value});
            dataType = longType;
        }

        // A new tag object of the chosen type is handed to the base class with the caller's
        // section.
        setTiffType(dataType, section);
    }
}
