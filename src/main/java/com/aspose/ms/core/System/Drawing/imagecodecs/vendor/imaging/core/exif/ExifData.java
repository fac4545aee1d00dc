package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.TiffDataTypeController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.makernoteparser.MakerNoteParser;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffSRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.aspose.ms.lang.Operators;

/**
 * The ExifData class provides access to JPEG EXIF properties.
 */
public class ExifData extends TiffDataTypeController {

    /**
     * This starts out true so that the first call to getMakerNoteData parses any maker note
     * already present among the tags passed to a constructor.
     */
    private boolean isMakerNoteDirty = true;
    private TiffDataType[] makerNoteTags;
    private boolean bigEndian;

    public ExifData() {
    }

    /**
     * The whole tag set is replaced through the section -1 path, so no single section is chosen.
     */
    public ExifData(TiffDataType[] properties) {
        setProperties(properties);
    }

    /**
     * The sections are assigned one after another. Each call replaces only its own section.
     */
    public ExifData(TiffDataType[] commonTags, TiffDataType[] exifTags, TiffDataType[] gpsTags) {
        setCommonTags(commonTags);
        setExifTags(exifTags);
        setGPSTags(gpsTags);
    }

    /**
     * Gets a value indicating whether Motorola byte order ("MM") is used; if <c>false</c>, Intel byte order ("II") is used.
     */
    public boolean isBigEndian() {
        return bigEndian;
    }

    public void setBigEndian(boolean value) {
        bigEndian = value;
    }

    /**
     * Gets the APEX aperture value.
     */
    public TiffRational getApertureValue() {
        return getTiffRationalValue(37378);
    }

    public void setApertureValue(TiffRational value) {
        setTiffRational(37378, value, -1);
    }

    /**
     * Gets the serial number of the camera body that was used for taking a photo.
     */
    public String getBodySerialNumber() {
        return getTiffStringValue(42033);
    }

    public void setBodySerialNumber(String value) {
        setTiffStringValue(42033, value, -1);
    }

    /**
     * Gets the APEX brightness value.
     */
    public TiffSRational getBrightnessValue() {
        return getTiffSRationalValue(37379);
    }

    public void setBrightnessValue(TiffSRational value) {
        setTiffSRationalValue(37379, value, -1);
    }

    /**
     * Gets the CFA pattern of a developed photo.
     */
    public byte[] getCFAPattern() {
        return getTiffUndefinedValue(41730);
    }

    public void setCFAPattern(byte[] value) {
        setTiffUndefinedValue(41730, value, -1);
    }

    /**
     * Gets a string that specifies the name of the camera owner.
     */
    public String getCameraOwnerName() {
        return getTiffStringValue(42032);
    }

    public void setCameraOwnerName(String value) {
        setTiffStringValue(42032, value, -1);
    }

    /**
     * Gets a value which defines color space information in a photo.
     */
    public int getColorSpace() {
        // A missing tag defaults to 1 here, unlike the other SHORT getters, which default to 0.
        return getTiffShortValue(40961, 1);
    }

    public void setColorSpace(int value) {
        setTiffShortValue(40961, value, -1);
    }

    /**
     * Gets a value that provides specific information about the data structure of the photo.
     */
    public byte[] getComponentsConfiguration() {
        return getTiffUndefinedValue(37121);
    }

    public void setComponentsConfiguration(byte[] value) {
        setTiffUndefinedValue(37121, value, -1);
    }

    /**
     * Gets the compressed bits per pixel value.
     */
    public TiffRational getCompressedBitsPerPixel() {
        return getTiffRationalValue(37122);
    }

    public void setCompressedBitsPerPixel(TiffRational value) {
        setTiffRational(37122, value, -1);
    }

    /**
     * Gets a value that presents contrast indication in a photo.
     */
    public int getContrast() {
        return getTiffShortValue(41992, 0);
    }

    public void setContrast(int value) {
        setTiffShortValue(41992, value, -1);
    }

    /**
     * Gets a value which defines custom image processing in a photo.
     */
    public int getCustomRendered() {
        return getTiffShortValue(41985, 0);
    }

    public void setCustomRendered(int value) {
        setTiffShortValue(41985, value, -1);
    }

    /**
     * Gets the date and time when the picture is digitized.
     */
    public String getDateTimeDigitized() {
        return getTiffStringValue(36868);
    }

    public void setDateTimeDigitized(String value) {
        setTiffStringValue(36868, value, -1);
    }

    /**
     * Gets the date and time when the photo is originally taken.
     */
    public String getDateTimeOriginal() {
        return getTiffStringValue(36867);
    }

    public void setDateTimeOriginal(String value) {
        setTiffStringValue(36867, value, -1);
    }

    /**
     * Gets a binary description of device settings in a photo.
     */
    public byte[] getDeviceSettingDescription() {
        return getTiffUndefinedValue(41995);
    }

    public void setDeviceSettingDescription(byte[] value) {
        setTiffUndefinedValue(41995, value, -1);
    }

    /**
     * Gets the digital zoom ratio when the photo is taken.
     */
    public TiffRational getDigitalZoomRatio() {
        return getTiffRationalValue(41988);
    }

    public void setDigitalZoomRatio(TiffRational value) {
        setTiffRational(41988, value, -1);
    }

    /**
     * Gets the EXIF version used by a photo.
     */
    public byte[] getExifVersion() {
        return getTiffUndefinedValue(36864);
    }

    public void setExifVersion(byte[] value) {
        setTiffUndefinedValue(36864, value, -1);
    }

    /**
     * Gets the exposure bias as an APEX value.
     */
    public TiffSRational getExposureBiasValue() {
        return getTiffSRationalValue(37380);
    }

    public void setExposureBiasValue(TiffSRational value) {
        setTiffSRationalValue(37380, value, -1);
    }

    /**
     * Gets the exposure index selected on a camera.
     */
    public TiffRational getExposureIndex() {
        return getTiffRationalValue(41493);
    }

    public void setExposureIndex(TiffRational value) {
        setTiffRational(41493, value, -1);
    }

    /**
     * Gets an exposure mode set when the photo is taken.
     */
    public int getExposureMode() {
        return getTiffShortValue(41986, 0);
    }

    public void setExposureMode(int value) {
        setTiffShortValue(41986, value, -1);
    }

    /**
     * Gets a program which is used by a camera to set exposure when the picture is taken.
     */
    public int getExposureProgram() {
        return getTiffShortValue(34850, 0);
    }

    public void setExposureProgram(int value) {
        setTiffShortValue(34850, value, -1);
    }

    /**
     * Gets the exposure time.
     */
    public TiffRational getExposureTime() {
        return getTiffRationalValue(33434);
    }

    public void setExposureTime(TiffRational value) {
        setTiffRational(33434, value, -1);
    }

    /**
     * Gets the F number.
     */
    public TiffRational getFNumber() {
        return getTiffRationalValue(33437);
    }

    public void setFNumber(TiffRational value) {
        setTiffRational(33437, value, -1);
    }

    /**
     * Gets a value which defines the image source.
     */
    public byte getFileSource() {
        // Only the first byte of the stored data is used. A missing or empty tag reads as 0.
        byte[] data = getTiffUndefinedValue(41728);
        int result = 0;
        if (data != null && data.length > 0) {
            result = (int)data[0];
        }

        return (byte)result;
    }

    public void setFileSource(byte value) {
        setTiffUndefinedValue(41728, new byte[] { value }, -1);
    }

    /**
     * Gets a value which defines status of flash when the image was shot.
     */
    public int getFlash() {
        return getTiffShortValue(37385, 0);
    }

    public void setFlash(int value) {
        setTiffShortValue(37385, value, -1);
    }

    /**
     * Gets a value which defines the strobe energy at the time the image is captured.
     */
    public TiffRational getFlashEnergy() {
        return getTiffRationalValue(41483);
    }

    public void setFlashEnergy(TiffRational value) {
        setTiffRational(41483, value, -1);
    }

    /**
     * Gets a FlashPix format version supported by a photo.
     */
    public byte[] getFlashpixVersion() {
        return getTiffUndefinedValue(40960);
    }

    public void setFlashpixVersion(byte[] value) {
        setTiffUndefinedValue(40960, value, -1);
    }

    /**
     * Gets an actual focal length of the lens, in mm.
     */
    public TiffRational getFocalLength() {
        return getTiffRationalValue(37386);
    }

    public void setFocalLength(TiffRational value) {
        setTiffRational(37386, value, -1);
    }

    /**
     * Gets a focal length in 35 mm film.
     */
    public int getFocalLengthIn35MmFilm() {
        return getTiffShortValue(41989, 0);
    }

    public void setFocalLengthIn35MmFilm(int value) {
        setTiffShortValue(41989, value, -1);
    }

    /**
     * Gets a unit of measurement used to measure the focal plane resolution.
     */
    public int getFocalPlaneResolutionUnit() {
        return getTiffShortValue(41488, 0);
    }

    public void setFocalPlaneResolutionUnit(int value) {
        setTiffShortValue(41488, value, -1);
    }

    /**
     * Gets a number of pixels in the image width direction per FocalPlaneResolutionUnit on the camera focal plane.
     */
    public TiffRational getFocalPlaneXResolution() {
        return getTiffRationalValue(41486);
    }

    public void setFocalPlaneXResolution(TiffRational value) {
        setTiffRational(41486, value, -1);
    }

    /**
     * Gets a number of pixels in the image height direction per FocalPlaneResolutionUnit on the camera focal plane.
     */
    public TiffRational getFocalPlaneYResolution() {
        return getTiffRationalValue(41487);
    }

    public void setFocalPlaneYResolution(TiffRational value) {
        setTiffRational(41487, value, -1);
    }

    /**
     * Gets an altitude based on the reference GPSAltitudeRef.
     */
    public TiffRational getGPSAltitude() {
        // GPS tags use small identifiers that overlap nothing in the EXIF range, so the same
        // lookup serves both sections.
        return getTiffRationalValue(6);
    }

    public void setGPSAltitude(TiffRational value) {
        setTiffRational(6, value, -1);
    }

    /**
     * Gets a reference for giving the altitude in GPSAltitude.
     */
    public byte getGPSAltitudeRef() {
        byte[] arr = getTiffByteValue(5);
        byte result = 0;
        if (arr != null && arr.length > 0) {
            result = arr[0];
        }

        // A missing or empty tag reads as 0. Otherwise the first stored byte is returned.
        return Operators.castToByte(result, 6);
    }

    public void setGPSAltitudeRef(byte value) {
        setTiffByteValue(5, new byte[] { value }, -1);
    }

    /**
     * Gets a name that specifies the name of the GPS area.
     */
    public byte[] getGPSAreaInformation() {
        return getTiffUndefinedValue(28);
    }

    public void setGPSAreaInformation(byte[] value) {
        setTiffUndefinedValue(28, value, -1);
    }

    /**
     * Gets a degree of precision (DOP) of the data.
     */
    public TiffRational getGPSDOP() {
        return getTiffRationalValue(11);
    }

    public void setGPSDOP(TiffRational value) {
        setTiffRational(11, value, -1);
    }

    /**
     * Gets a bearing to the destination point.
     */
    public TiffRational getGPSDestBearing() {
        return getTiffRationalValue(24);
    }

    public void setGPSDestBearing(TiffRational value) {
        setTiffRational(24, value, -1);
    }

    /**
     * Gets a reference used for giving the bearing to the destination point.
     */
    public String getGPSDestBearingRef() {
        return getTiffStringValue(23);
    }

    public void setGPSDestBearingRef(String value) {
        setTiffStringValue(23, value, -1);
    }

    /**
     * Gets a distance to the destination point.
     */
    public TiffRational getGPSDestDistance() {
        return getTiffRationalValue(26);
    }

    public void setGPSDestDistance(TiffRational value) {
        setTiffRational(26, value, -1);
    }

    /**
     * Gets a reference used for giving the distance to the destination point.
     */
    public String getGPSDestDistanceRef() {
        return getTiffStringValue(25);
    }

    public void setGPSDestDistanceRef(String value) {
        setTiffStringValue(25, value, -1);
    }

    /**
     * Gets a latitude of the destination point.
     */
    public TiffRational[] getGPSDestLatitude() {
        return getTiffRationalArray(20);
    }

    public void setGPSDestLatitude(TiffRational[] value) {
        setTiffRationalArray(20, value, -1);
    }

    /**
     * Gets a reference used for giving the latitude of the destination point.
     */
    public String getGPSDestLatitudeRef() {
        return getTiffStringValue(19);
    }

    public void setGPSDestLatitudeRef(String value) {
        setTiffStringValue(19, value, -1);
    }

    /**
     * Gets a longitude of the destination point.
     */
    public TiffRational[] getGPSDestLongitude() {
        return getTiffRationalArray(22);
    }

    public void setGPSDestLongitude(TiffRational[] value) {
        setTiffRationalArray(22, value, -1);
    }

    /**
     * Gets a reference used for giving the longitude of the destination point.
     */
    public String getGPSDestLongitudeRef() {
        return getTiffStringValue(21);
    }

    public void setGPSDestLongitudeRef(String value) {
        setTiffStringValue(21, value, -1);
    }

    /**
     * Gets a value which indicates whether differential correction is applied to the GPS receiver.
     */
    public int getGPSDifferential() {
        return getTiffShortValue(30, 0);
    }

    public void setGPSDifferential(int value) {
        setTiffShortValue(30, value, -1);
    }

    /**
     * Gets a direction of the image when it was captured.
     */
    public TiffRational getGPSImgDirection() {
        return getTiffRationalValue(17);
    }

    public void setGPSImgDirection(TiffRational value) {
        setTiffRational(17, value, -1);
    }

    /**
     * Gets a reference used for giving the direction of the image when it is captured.
     */
    public String getGPSImgDirectionRef() {
        return getTiffStringValue(16);
    }

    public void setGPSImgDirectionRef(String value) {
        setTiffStringValue(16, value, -1);
    }

    /**
     * Gets a date stamp which is used on GPS data.
     */
    public String getGPSDateStamp() {
        return getTiffStringValue(29);
    }

    public void setGPSDateStamp(String value) {
        setTiffStringValue(29, value, -1);
    }

    /**
     * Gets a latitude based on the reference GPSLatitudeRef.
     */
    public TiffRational[] getGPSLatitude() {
        return getTiffRationalArray(2);
    }

    public void setGPSLatitude(TiffRational[] value) {
        setTiffRationalArray(2, value, -1);
    }

    /**
     * Gets a reference used for giving the latitude of the GPS receiver location.
     */
    public String getGPSLatitudeRef() {
        return getTiffStringValue(1);
    }

    public void setGPSLatitudeRef(String value) {
        setTiffStringValue(1, value, -1);
    }

    /**
     * Gets a longitude based on the reference GPSLongitudeRef.
     */
    public TiffRational[] getGPSLongitude() {
        return getTiffRationalArray(4);
    }

    public void setGPSLongitude(TiffRational[] value) {
        setTiffRationalArray(4, value, -1);
    }

    /**
     * Gets a reference used for giving the longitude of the GPS receiver location.
     */
    public String getGPSLongitudeRef() {
        return getTiffStringValue(3);
    }

    public void setGPSLongitudeRef(String value) {
        setTiffStringValue(3, value, -1);
    }

    /**
     * Gets a geodetic survey data used by the GPS receiver.
     */
    public String getGPSMapDatum() {
        return getTiffStringValue(18);
    }

    public void setGPSMapDatum(String value) {
        setTiffStringValue(18, value, -1);
    }

    /**
     * Gets a GPS measurement mode used in measurement of survey.
     */
    public String getGPSMeasureMode() {
        return getTiffStringValue(10);
    }

    public void setGPSMeasureMode(String value) {
        setTiffStringValue(10, value, -1);
    }

    /**
     * Gets a name that specifies the name of the GPS processing method.
     */
    public byte[] getGPSProcessingMethod() {
        return getTiffUndefinedValue(27);
    }

    public void setGPSProcessingMethod(byte[] value) {
        setTiffUndefinedValue(27, value, -1);
    }

    /**
     * Gets a GPS satellites used for measurements.
     */
    public String getGPSSatellites() {
        return getTiffStringValue(8);
    }

    public void setGPSSatellites(String value) {
        setTiffStringValue(8, value, -1);
    }

    /**
     * Gets a speed of GPS receiver movement.
     */
    public TiffRational getGPSSpeed() {
        return getTiffRationalValue(13);
    }

    public void setGPSSpeed(TiffRational value) {
        setTiffRational(13, value, -1);
    }

    /**
     * Gets a unit used to express the GPS receiver speed of movement.
     */
    public String getGPSSpeedRef() {
        return getTiffStringValue(12);
    }

    public void setGPSSpeedRef(String value) {
        setTiffStringValue(12, value, -1);
    }

    /**
     * Gets a status of the GPS receiver when the image is recorded.
     */
    public String getGPSStatus() {
        return getTiffStringValue(9);
    }

    public void setGPSStatus(String value) {
        setTiffStringValue(9, value, -1);
    }

    /**
     * Gets a time stamp of GPS data.
     */
    public TiffRational[] getGPSTimestamp() {
        return getTiffRationalArray(7);
    }

    public void setGPSTimestamp(TiffRational[] value) {
        setTiffRationalArray(7, value, -1);
    }

    /**
     * Gets a direction of GPS receiver movement.
     */
    public String getGPSTrack() {
        return getTiffStringValue(15);
    }

    public void setGPSTrack(String value) {
        setTiffStringValue(15, value, -1);
    }

    /**
     * Gets a reference used for giving the direction of GPS receiver movement.
     */
    public String getGPSTrackRef() {
        return getTiffStringValue(14);
    }

    public void setGPSTrackRef(String value) {
        setTiffStringValue(14, value, -1);
    }

    /**
     * Gets a version of GPS IFD TAGs.
     */
    public byte[] getGPSVersionID() {
        return getTiffByteValue(0);
    }

    public void setGPSVersionID(byte[] value) {
        setTiffByteValue(0, value, -1);
    }

    /**
     * Gets a degree of overall image gain adjustment.
     */
    public int getGainControl() {
        return getTiffShortValue(41991, 0);
    }

    public void setGainControl(int value) {
        setTiffShortValue(41991, value, -1);
    }

    /**
     * Gets a gamma value of the scene.
     */
    public TiffRational getGamma() {
        return getTiffRationalValue(42240);
    }

    public void setGamma(TiffRational value) {
        setTiffRational(42240, value, -1);
    }

    /**
     * Gets the ISO speed of the camera or input device.
     */
    public long getISOSpeed() {
        return getTiffLongTypeValue(34867, 0);
    }

    public void setISOSpeed(long value) {
        // The value goes through an unsigned 16-bit cast before it is widened to 32 bits, so only
        // the low 16 bits are stored. For example, 70000 is stored as 4464.
        setTiffLongTypeValue(34867, Operators.castToUInt32(Operators.castToUInt16(value, 10), 8), -1);
    }

    /**
     * Gets the ISO speed latitude yyy value.
     */
    public long getISOSpeedLatitudeYYY() {
        return getTiffLongTypeValue(34868, 0);
    }

    public void setISOSpeedLatitudeYYY(long value) {
        // As in setISOSpeed, the stored value is truncated to its low 16 bits.
        setTiffLongTypeValue(34868, Operators.castToUInt32(Operators.castToUInt16(value, 10), 8), -1);
    }

    /**
     * Gets the ISO speed latitude zzz value.
     */
    public long getISOSpeedLatitudeZZZ() {
        return getTiffLongTypeValue(34869, 0);
    }

    public void setISOSpeedLatitudeZZZ(long value) {
        // As in setISOSpeed, the stored value is truncated to its low 16 bits.
        setTiffLongTypeValue(34869, Operators.castToUInt32(Operators.castToUInt16(value, 10), 8), -1);
    }

    /**
     * Gets the photographic sensitivity (ISO reading) of the camera.
     */
    public long getPhotographicSensitivity() {
        return getTiffLongTypeValue(34855, 0);
    }

    public void setPhotographicSensitivity(long value) {
        // As in setISOSpeed, the stored value is truncated to its low 16 bits.
        setTiffLongTypeValue(34855, Operators.castToUInt32(Operators.castToUInt16(value, 10), 8), -1);
    }

    /**
     * Gets a unique image ID.
     */
    public String getImageUniqueID() {
        return getTiffStringValue(42016);
    }

    public void setImageUniqueID(String value) {
        setTiffStringValue(42016, value, -1);
    }

    /**
     * Gets the manufacturer of the lens used to take a photo.
     */
    public String getLensMake() {
        return getTiffStringValue(42035);
    }

    public void setLensMake(String value) {
        setTiffStringValue(42035, value, -1);
    }

    /**
     * Gets the model of the lens used to take a photo.
     */
    public String getLensModel() {
        return getTiffStringValue(42036);
    }

    public void setLensModel(String value) {
        setTiffStringValue(42036, value, -1);
    }

    /**
     * Gets the serial number of the lens used to take a photo.
     */
    public String getLensSerialNumber() {
        return getTiffStringValue(42037);
    }

    public void setLensSerialNumber(String value) {
        setTiffStringValue(42037, value, -1);
    }

    /**
     * Gets the lens specification of a photo.
     */
    public TiffRational[] getLensSpecification() {
        return getTiffRationalArray(42034);
    }

    public void setLensSpecification(TiffRational[] value) {
        setTiffRationalArray(42034, value, -1);
    }

    /**
     * Gets the type of the light source when the photo is taken.
     */
    public int getLightSource() {
        return getTiffShortValue(37384, 0);
    }

    public void setLightSource(int value) {
        setTiffShortValue(37384, value, -1);
    }

    /**
     * Gets the manufacturer-specific maker note data parsed into tags; parsing is cached until the raw data changes.
     */
    public TiffDataType[] getMakerNoteData() {
        // The tags are parsed again only after the tags change. Without raw data there is no maker
        // note, so null is returned.
        if (getMakerNoteRawData() == null) {
            return null;
        }

        if (isMakerNoteDirty) {
            // The byte order is read at parse time, so calling setBigEndian after a parse has no
            // effect until the raw data is set again.
            makerNoteTags = MakerNoteParser.parse(getMakerNoteRawData(), isBigEndian());
            isMakerNoteDirty = false;
        }

        return makerNoteTags;
    }

    /**
     * Gets image maker manufacturer-specific data.
     */
    public byte[] getMakerNoteRawData() {
        return getTiffUndefinedValue(37500);
    }

    public void setMakerNoteRawData(byte[] value) {
        setTiffUndefinedValue(37500, value, -1);
        // The flag must be set after the write so that the next getMakerNoteData call parses the
        // new bytes instead of the stale cache.
        isMakerNoteDirty = true;
    }

    /**
     * Gets the value of the largest aperture value of lenses used at the time of shooting.
     */
    public TiffRational getMaxApertureValue() {
        return getTiffRationalValue(37381);
    }

    public void setMaxApertureValue(TiffRational value) {
        setTiffRational(37381, value, -1);
    }

    /**
     * Gets a metering mode used when taking a photo.
     */
    public int getMeteringMode() {
        return getTiffShortValue(37383, 0);
    }

    public void setMeteringMode(int value) {
        setTiffShortValue(37383, value, -1);
    }

    /**
     * Gets the opto-electric conversion factor.
     */
    public byte[] getOECF() {
        return getTiffUndefinedValue(34856);
    }

    public void setOECF(byte[] value) {
        setTiffUndefinedValue(34856, value, -1);
    }

    /**
     * Gets the pixel width of the photo.
     */
    public long getPixelXDimension() {
        return getShortOrLong(40962);
    }

    public void setPixelXDimension(long value) {
        setShortOrLong(40962, value, -1);
    }

    /**
     * Gets the pixel height of the photo.
     */
    public long getPixelYDimension() {
        return getShortOrLong(40963);
    }

    public void setPixelYDimension(long value) {
        setShortOrLong(40963, value, -1);
    }

    /**
     * Section -1 addresses the tags of all sections at once, whereas 0, 1 and 2 address the
     * common, EXIF and GPS sections.
     */
    public TiffDataType[] getProperties() {
        return getSectionTags(-1);
    }

    public void setProperties(TiffDataType[] value) {
        setSectionTags(-1, value);
        isMakerNoteDirty = true;
    }

    /**
     * Gets the recommended exposure index values of a camera.
     */
    public long getRecommendedExposureIndex() {
        return getTiffLongTypeValue(34866, 0);
    }

    public void setRecommendedExposureIndex(long value) {
        // As in setISOSpeed, the stored value is truncated to its low 16 bits.
        setTiffLongTypeValue(34866, Operators.castToUInt32(Operators.castToUInt16(value, 10), 8), -1);
    }

    /**
     * Gets the name of an audio file related to a photo when the photo is recorded.
     */
    public String getRelatedSoundFile() {
        return getTiffStringValue(40964);
    }

    public void setRelatedSoundFile(String value) {
        setTiffStringValue(40964, value, -1);
    }

    /**
     * Gets a value which defines the saturation of a photo.
     */
    public int getSaturation() {
        return getTiffShortValue(41993, 0);
    }

    public void setSaturation(int value) {
        setTiffShortValue(41993, value, -1);
    }

    /**
     * Gets a scene capture type of a photo.
     */
    public int getSceneCaptureType() {
        return getTiffShortValue(41990, 0);
    }

    public void setSceneCaptureType(int value) {
        setTiffShortValue(41990, value, -1);
    }

    /**
     * Gets a type of the image sensed by a camera.
     */
    public byte getSceneType() {
        // Only the first byte counts, and a missing or empty tag reads as 0.
        byte[] undefinedType = getTiffUndefinedValue(41729);
        byte result = 0;
        if (undefinedType != null && undefinedType.length > 0) {
            result = undefinedType[0];
        }

        return result;
    }

    public void setSceneType(byte value) {
        setTiffUndefinedValue(41729, new byte[] { value }, -1);
    }

    /**
     * Gets a type of sensing method used to take a photo.
     */
    public int getSensingMethod() {
        return getTiffShortValue(41495, 0);
    }

    public void setSensingMethod(int value) {
        setTiffShortValue(41495, value, -1);
    }

    /**
     * Gets a sensitivity type used to take a photo.
     */
    public int getSensitivityType() {
        return getTiffShortValue(34864, 0);
    }

    public void setSensitivityType(int value) {
        setTiffShortValue(34864, value, -1);
    }

    /**
     * Gets a value which defines the sharpness of a photo.
     */
    public int getSharpness() {
        return getTiffShortValue(41994, 0);
    }

    public void setSharpness(int value) {
        setTiffShortValue(41994, value, -1);
    }

    /**
     * Gets the shutter speed value of a photo.
     */
    public TiffSRational getShutterSpeedValue() {
        return getTiffSRationalValue(37377);
    }

    public void setShutterSpeedValue(TiffSRational value) {
        setTiffSRationalValue(37377, value, -1);
    }

    /**
     * Gets the spatial frequency table and spatial frequency response values of a screen or diffuser.
     */
    public byte[] getSpatialFrequencyResponse() {
        return getTiffUndefinedValue(41484);
    }

    public void setSpatialFrequencyResponse(byte[] value) {
        setTiffUndefinedValue(41484, value, -1);
    }

    /**
     * Gets the spectral sensitivity values for each channel by the CCD used for photos.
     */
    public String getSpectralSensitivity() {
        return getTiffStringValue(34852);
    }

    public void setSpectralSensitivity(String value) {
        setTiffStringValue(34852, value, -1);
    }

    /**
     * Gets the standard output sensitivity value of a camera or input device.
     */
    public long getStandardOutputSensitivity() {
        return getTiffLongTypeValue(34865, 0);
    }

    public void setStandardOutputSensitivity(long value) {
        // As in setISOSpeed, the stored value is truncated to its low 16 bits.
        setTiffLongTypeValue(34865, Operators.castToUInt32(Operators.castToUInt16(value, 10), 8), -1);
    }

    /**
     * Gets the subject area.
     */
    public int[] getSubjectArea() {
        return getTiffShortArray(37396);
    }

    public void setSubjectArea(int[] value) {
        setTiffShortArray(37396, value, -1);
    }

    /**
     * Gets the distance to the subject, in meters.
     */
    public TiffRational getSubjectDistance() {
        return getTiffRationalValue(37382);
    }

    public void setSubjectDistance(TiffRational value) {
        setTiffRational(37382, value, -1);
    }

    /**
     * Gets a value which represents the distance to the subject.
     */
    public int getSubjectDistanceRange() {
        return getTiffShortValue(41996, 0);
    }

    public void setSubjectDistanceRange(int value) {
        setTiffShortValue(41996, value, -1);
    }

    /**
     * Gets the subject location in the image.
     */
    public int[] getSubjectLocation() {
        return getTiffShortArray(41492);
    }

    public void setSubjectLocation(int[] value) {
        setTiffShortArray(41492, value, -1);
    }

    /**
     * Gets fractional seconds to add to a DateTime value.
     */
    public String getSubsecTime() {
        return getTiffStringValue(37520);
    }

    public void setSubsecTime(String value) {
        setTiffStringValue(37520, value, -1);
    }

    /**
     * Gets fractional seconds to add to the DateTimeDigitized value.
     */
    public String getSubsecTimeDigitized() {
        return getTiffStringValue(37522);
    }

    public void setSubsecTimeDigitized(String value) {
        setTiffStringValue(37522, value, -1);
    }

    /**
     * Gets fractional seconds to add to the DateTimeOriginal value.
     */
    public String getSubsecTimeOriginal() {
        return getTiffStringValue(37521);
    }

    public void setSubsecTimeOriginal(String value) {
        setTiffStringValue(37521, value, -1);
    }

    /**
     * Gets the user comment.
     */
    public String getUserComment() {
        // Only a tag stored as UNDEFINED is decoded. A tag of any other type, or a missing tag,
        // yields null.
        TiffDataType userCommentType = getTiffType(37510);
        String result = null;
        if (Operators.is(userCommentType, TiffUndefinedType.class)) {
            byte[] bytes = ((TiffUndefinedType) userCommentType).getData();
            // Every byte is decoded as ASCII, so a leading character-code header or any padding in
            // the stored bytes appears in the returned text.
            result = Encoding.getASCII().getString(bytes, 0, bytes.length);
        }

        return result;
    }

    /**
     * The string is stored as raw ASCII with no character-code header. A null value is rejected
     * rather than treated as removal of the tag.
     */
    public void setUserComment(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        byte[] rawData = Encoding.getASCII().getBytes(StringExtensions.toCharArray(value), 0, value.length());
        setTiffUndefinedValue(37510, rawData, -1);
    }

    /**
     * Gets a value which defines the white balance mode used when the image is taken.
     */
    public int getWhiteBalance() {
        return getTiffShortValue(41987, 0);
    }

    public void setWhiteBalance(int value) {
        setTiffShortValue(41987, value, -1);
    }

    /**
     * Gets white point chromaticity values.
     */
    public TiffRational[] getWhitePoint() {
        return getTiffRationalArray(318);
    }

    public void setWhitePoint(TiffRational[] value) {
        setTiffRationalArray(318, value, -1);
    }

    public TiffDataType[] getCommonTags() {
        return getSectionTags(0);
    }

    public void setCommonTags(TiffDataType[] value) {
        setSectionTags(0, value);
    }

    public TiffDataType[] getExifTags() {
        return getSectionTags(1);
    }

    public void setExifTags(TiffDataType[] value) {
        setSectionTags(1, value);
        isMakerNoteDirty = true;
    }

    public TiffDataType[] getGPSTags() {
        return getSectionTags(2);
    }

    public void setGPSTags(TiffDataType[] value) {
        setSectionTags(2, value);
    }


    /**
     * This behaves the same as removeTag, and both delete the tag with the given identifier.
     */
    public void removeTag_Rename_Namesake(int tag) {
        removeTagByID(tag);
        isMakerNoteDirty = true;
    }

    public void removeTag(int tagId) {
        removeTagByID(tagId);
        isMakerNoteDirty = true;
    }

    /**
     * Reads the first value of a tag that may be stored as SHORT or LONG. It yields 0 when the tag
     * is absent, has another type, or holds no values, so a missing dimension and a zero dimension
     * look the same to callers.
     */
    protected long getShortOrLong(int key) {
        TiffDataType dataType = getTiffType(key);
        long result = 0;
        if (Operators.is(dataType, TiffShortType.class) && Operators.as(dataType, TiffShortType.class).getValues().length > 0) {
            // The SHORT value is widened through an unsigned 32-bit cast, so a stored 0xFFFF reads
            // back as 65535 rather than -1.
            result = Operators.castToUInt32(((TiffShortType)dataType).getValues()[0], 8);
        } else if (Operators.is(dataType, TiffLongType.class) && Operators.as(dataType, TiffLongType.class).getValues().length > 0) {
            result = ((TiffLongType)dataType).getValues()[0];
        }

        return result;
    }

    /**
     * Picks the smallest TIFF type that can hold the value. For example, 4000 is written as SHORT
     * and 70000 as LONG. Any tag already stored under this key is replaced, whatever its earlier
     * type.
     */
    protected void setShortOrLong(int key, long value, int section) {
        TiffDataType dataType;
        // The value is compared as unsigned 32-bit against 65535, so 65535 itself still fits in a
        // SHORT.
        if (Operators.castToUInt32(value, 10) <= Operators.castToUInt16(0xFFFF, 8)) {
            TiffShortType shortType = new TiffShortType(key);
            // This cast cannot lose bits here, because the branch is reached only when the value
            // is at most 65535.
            shortType.setValues(new int[] { Operators.castToUInt16(value, 10) });
            dataType = shortType;
        } else {
            TiffLongType longType = new TiffLongType(key);
            longType.setValues(new long[] { value });
            dataType = longType;
        }

        setTiffType(dataType, section);
    }
}
