package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif;

import com.aspose.ms.System.Enum;

/**
 * Tag numbers for the main, Exif and GPS directories, held as int constants. GPS tags (0x0000 to
 * 0x001E) reuse numbers from the low range, so a tag number alone does not say which directory it
 * belongs to.
 */
public final class ExifProperties extends Enum {
    // /<summary>
    // / The number of columns of image data.
    // /ISO/IEC 12234-2.
    // /</summary>
    public static final int ImageWidth = 0x0100;

    // /<summary>
    // / The number of rows of image data.
    // /ISO/IEC 12234-2.
    // /</summary>
    public static final int ImageLength = 0x0101;

    // /<summary>
    // / The number of bits per image component.
    // / In this standard each component of the image is 8 bits, so the value for this tag is 8. See also SamplesPerPixel.
    // / ISO/IEC 12234-2 also defines component depths of 4, 5, 6, 10, and 12.
    // /</summary>
    public static final int BitsPerSample = 0x0102;

    // /<summary>
    // / The compression scheme used for the image data. When a primary image is JPEG compressed, this designation is not
    // / necessary and is omitted. When thumbnails use JPEG compression, this tag value is set to 6.
    // /ISO/IEC 12234-2 defines also the Compression field. It allows to use JPEG, JBIG, or JPEG2000
    // /instead of obsolete "6 = JPEG compression".
    // /</summary>
    public static final int Compression = 0x0103;

    // /<summary>
    // / The pixel composition. In JPEG compressed data a JPEG
    // / marker is used instead of this tag. ISO/IEC 12234-2 defines also 32803 = Color Filter Array,
    // / 34892 = Linear Raw, 9= CMYK, and 51177 = YCbCr4:2:0
    // /</summary>
    public static final int PhotometricInterpretation = 0x0106;

    // /<summary>
    // / An array of strings giving the titles of the image.
    // /Words may be separated by a newline.
    // /</summary>
    public static final int ImageDescription = 0x010E;

    // /<summary>
    // / The manufacturer of the recording equipment. This is the
    // / manufacturer of the DSC, scanner, video digitizer or other
    // / equipment that generated the image.
    // /</summary>
    public static final int Make = 0x010F;

    // /<summary>
    // / The model name or model number of the equipment.
    // /</summary>
    public static final int Model = 0x0110;

    // /<summary>
    // / The image orientation viewed in terms of rows and columns.
    // /</summary>
    public static final int Orientation = 0x0112;

    // /<summary>
    // / The number of components per pixel. Since this standard applies
    // / to RGB and YCbCr images, the value set for this tag is 3. In JPEG
    // / compressed data a JPEG marker is used instead of this tag.
    // /ISO/IEC 12234-2 defines also samples per pixel = 4, e.g. for CMYK.
    // /</summary>
    public static final int SamplesPerPixel = 0x0115;

    // /<summary>
    // / The number of pixels per ResolutionUnit in the ImageWidth direction.
    // /</summary>
    public static final int XResolution = 0x011A;

    // /<summary>
    // / The number of pixels per ResolutionUnit in the ImageLength direction.
    // /</summary>
    public static final int YResolution = 0x011B;

    // /<summary>
    // / Indicates whether pixel components are recorded in a chunky or
    // / planar format. In JPEG compressed files a JPEG marker is used
    // / instead of this tag. If this field does not exist, the TIFF
    // / default of 1 (chunky) is assumed.
    // /ISO/IEC 12234-2 defines also the values 3 = Tiled-chunky, and
    // / 4 = Tiled-planar. This was one reason to rename the name to
    // / "PlanarConfiguration" (the other reason is that "Planer" was
    // / wrong).
    // /</summary>
    public static final int PlanarConfiguration = 0x011C;

    // /<summary>
    // / The unit for measuring XResolution and YResolution. The same
    // / unit is used for both XResolution and YResolution. If the
    // / image resolution is unknown, 2 (inches) is designated.
    // /</summary>
    public static final int ResolutionUnit = 0x0128;

    // /<summary>
    // / A transfer function for the image, described in tabular style.
    // /Normally this tag is not necessary, since color space is
    // / specified in the colour space information tag (ColorSpace).
    // /</summary>
    public static final int TransferFunction = 0x012D;

    // /<summary>
    // / This tag records the name and version of the software or
    // / firmware of the camera or image input device used to generate
    // / the image.
    // /</summary>
    public static final int Software = 0x0131;

    // /<summary>
    // / The date and time of image creation. In Exif standard, it is
    // / the date and time the file was changed.
    // /</summary>
    public static final int DateTime = 0x0132;

    // /<summary>
    // / This tag records the name of the camera owner, photographer or
    // / image creator. The detailed format is not specified, but it is
    // / recommended that the information be written for ease of
    // / Interoperability.
    // /When the field is left blank, it is treated as unknown.
    // /</summary>
    public static final int Artist = 0x013B;

    // /<summary>
    // / The chromaticity of the white point of the image. Normally
    // / this tag is not necessary, since colour space is specified in
    // / the colour space information tag (ColorSpace).
    // /</summary>
    public static final int WhitePoint = 0x013E;

    // /<summary>
    // / The chromaticity of the three primary colours of the image.
    // /Normally this tag is not necessary, since colour space is
    // /specified in the colour space information tag (ColorSpace).
    // /</summary>
    public static final int PrimaryChromaticities = 0x013F;

    // /<summary>
    // / The matrix coefficients for transformation from RGB to YCbCr
    // / image data. No default is given in TIFF; but here the value
    // / given in the Appendix is adopted.
    // /</summary>
    public static final int YCbCrCoefficients = 0x0211;

    // /<summary>
    // / The sampling ratio of chrominance components in relation to
    // / the luminance component. In JPEG compressed data a JPEG marker
    // / is used instead of this tag.
    // /</summary>
    public static final int YCbCrSubSampling = 0x0212;

    // /<summary>
    // / The position of chrominance components in relation to the
    // / luminance component. This field is designated only for
    // / JPEG compressed data or uncompressed YCbCr data. The TIFF default
    // / is 1 (centered); but when Y:Cb:Cr = 4:2:2 it is recommended
    // / in this standard that 2 (co-sited) be used to record data, in
    // / order to improve the image quality when viewed on TV systems.
    // / When this field does not exist, the reader shall assume the
    // / TIFF default. In the case of Y:Cb:Cr = 4:2:0, the TIFF default
    // / (centered) is recommended. If the reader does not have the
    // / capability of supporting both kinds of YCbCrPositioning, it
    // / shall follow the TIFF default regardless of the value in this
    // / field. It is preferable that readers be able to support both
    // / centered and co-sited positioning.
    // /</summary>
    public static final int YCbCrPositioning = 0x0213;

    // /<summary>
    // / The reference black point value and reference white point
    // / value. No defaults are given in TIFF, but the values below are
    // / given as defaults here. The color space is declared in a color
    // / space information tag, with the default being the value that
    // / gives the optimal image characteristics Interoperability this
    // / condition).
    // /</summary>
    public static final int ReferenceBlackWhite = 0x0214;

    // /<summary>
    // / Copyright information. In this standard the tag is used to
    // / indicate both the photographer and editor copyrights. It is
    // / the copyright notice of the person or organization claiming
    // / rights to the image. The Interoperability copyright statement
    // / including date and rights should be written in this field;
    // / e.g., "Copyright, John Smith, 19xx. All rights reserved.". In
    // / this standard the field records both the photographer and
    // / editor copyrights, with each recorded in a separate part of
    // / the statement.
    // /When there is a clear distinction between the photographer and
    // / editor copyrights, these are to be written in the order of
    // / photographer followed by editor copyright, separated by NULL
    // /(in this case, since the statement also ends with a NULL, there
    // / are two NULL codes). When only the photographer copyright is
    // / given, it is terminated by one NULL code. When only the
    // / editorial copyright is given, the photographer copyright part
    // /consists of one space followed by a terminating NULL code.
    // / Then the edi- torial copyright is given. When the field is
    // / left blank, it is treated as unknown.
    // /</summary>
    public static final int Copyright = 0x8298;

    // /<summary>
    // / Exposure time, given in seconds.
    // /</summary>
    public static final int ExposureTime = 0x829A;

    // /<summary>
    // / The F number.
    // /</summary>
    public static final int FNumber = 0x829D;

    // /<summary>
    // / The class of the program used by the camera to set exposure
    // / when the picture is taken.
    // /</summary>
    public static final int ExposureProgram = 0x8822;

    // /<summary>
    // / Indicates the spectral sensitivity of each channel of the
    // / camera used. The tag value is an ASCII string compatible
    // / with the standard developed by the ASTM Technical committee.
    // /</summary>
    public static final int SpectralSensitivity = 0x8824;

    // /<summary>
    // / Indicates the ISO Speed and ISO Latitude of the camera or
    // / input device as specified in ISO 12232.
    // / (In Exif 2.21, PhotographicSensitivity shall be recorded
    // /instead of using ISOSpeedRatings . ISOSpeedRatings shall still be recorded for backward compatibility.)
    // /</summary>
    public static final int PhotographicSensitivity = 0x8827;

    // /<summary>
    // / Indicates the Opto-Electronic Conversion Function (OECF) specified
    // / in ISO 14524. OECF is the relationship between the camera
    // / optical input and the image values.
    // /</summary>
    public static final int OECF = 0x8828;

    // /<summary>
    // / The version of this standard supported. Nonexistence of this
    // / field is taken to mean nonconformance to the standard.
    // /</summary>
    public static final int ExifVersion = 0x9000;

    // /<summary>
    // / The date and time when the original image data was generated.
    // /For a digital still camera the date and time the picture was taken are recorded.
    // /</summary>
    public static final int DateTimeOriginal = 0x9003;

    // /<summary>
    // / The date and time when the image was stored as digital data.
    // /If, for example, an image was captured by DSC and at the same
    // /time the file was recorded, then DateTimeOriginal and
    // /DateTimeDigitized will have the same contents.
    // /</summary>
    public static final int DateTimeDigitized = 0x9004;

    // /<summary>
    // / Information specific to compressed data. The channels of
    // / each component are arranged in order from the 1st component
    // / to the 4th. For uncompressed data the data arrangement is
    // / given in the PhotometricInterpretation tag. However, since
    // / PhotometricInterpretation can only express the order of Y, Cb
    // / and Cr, this tag is provided for cases when compressed data
    // / uses components other than Y, Cb, and Cr and to enable support
    // / of other sequences.
    // /</summary>
    public static final int ComponentsConfiguration = 0x9101;

    // /<summary>
    // / Information specific to compressed data. The compression
    // / mode used for a compressed image is indicated in unit bits
    // / per pixel.
    // /</summary>
    public static final int CompressedBitsPerPixel = 0x9102;

    // /<summary>
    // / Shutter speed. The unit is the APEX (Additive System of
    // /Photographic Exposure) setting.Ev for shutter speed 1 / t is as
    // /follows.
    // /</summary>
    public static final int ShutterSpeedValue = 0x9201;

    // /<summary>
    // / The lens aperture. The unit is the APEX value.
    // /</summary>
    public static final int ApertureValue = 0x9202;

    // /<summary>
    // / The value of brightness. The unit is the APEX value. Ordinarily
    // / it is given in the range of -99.99 to 99.99.
    // /</summary>
    public static final int BrightnessValue = 0x9203;

    // /<summary>
    // / The exposure bias. The unit is the APEX value. Ordinarily
    // / it is given in the range of -99.99 to 99.99.
    // /</summary>
    public static final int ExposureBiasValue = 0x9204;

    // /<summary>
    // / The smallest F number of the lens. The unit is the APEX value.
    // /Ordinarily it is given in the range of 00.00 to 99.99, but
    // / it is not limited to this range.
    // /</summary>
    public static final int MaxApertureValue = 0x9205;

    // /<summary>
    // / The distance to the subject, given in meters. Note that if
    // / the numerator of the recorded value is 0xFFFFFFFF, Infinity
    // / shall be assumed.
    // /</summary>
    public static final int SubjectDistance = 0x9206;

    // /<summary>
    // / The metering mode.
    // /</summary>
    public static final int MeteringMode = 0x9207;

    // /<summary>
    // / The kind of light source.
    // /</summary>
    public static final int LightSource = 0x9208;

    // /<summary>
    // / Indicates the status of flash when the image was shot. Bit 0
    // / indicates the flash firing status, bits 1 and 2 indicate the
    // / flash return status, bits 3 and 4 indicate the flash mode,
    // / bit 5 indicates whether the flash function is present, and
    // / bit 6 indicates "red eye" mode.
    // /</summary>
    public static final int Flash = 0x9209;

    // /<summary>
    // / The actual focal length of the lens, in mm.Conversion is
    // / not made to the focal length of a 35 mm film camera.
    // /</summary>
    public static final int FocalLength = 0x920A;

    // /<summary>
    // / Indicate the location and area of the main subject in the
    // / overall scene.
    // /The value of SubjectArea is expressed as defined in 4.6.10.2.
    // /</summary>
    public static final int SubjectArea = 0x9214;

    // /<summary>
    // / A tag for manufacturers of Exif writers to record any desired
    // / information.The contents are up to the manufacturer, but this
    // / tag should not be used for any other than its intended
    // / purpose.
    // /</summary>
    public static final int MakerNote = 0x927C;

    // /<summary>
    // / A tag for Exif users to write keywords or comments on the
    // / image besides those in ImageDescription, and without the
    // / character code limitations of the ImageDescription tag. The
    // / character code used in the UserComment tag is identified
    // / based on an ID code in a fixed 8-byte area at the start of
    // / the tag data area.
    // /</summary>
    public static final int UserComment = 0x9286;

    // /<summary>
    // / A tag used to record fractions of seconds for the DateTime tag.
    // /</summary>
    public static final int SubsecTime = 0x9290;

    // /<summary>
    // / A tag used to record fractions of seconds for the
    // / DateTimeOriginal tag.
    // /</summary>
    public static final int SubsecTimeOriginal = 0x9291;

    // /<summary>
    // / A tag used to record fractions of seconds for the
    // / DateTimeDigitized tag.
    // /</summary>
    public static final int SubsecTimeDigitized = 0x9292;

    // /<summary>
    // / This technical description defines FlashPix format version 1.0.
    // / Currently, it has been generally adopted by only a few software
    // / applications. However, considering its prompt support in
    // / a wide application domain and the advantages to be gained
    // / in terms of editing speed and external storage format
    // / independency, the advent of FlashPix is likely. It is therefore
    // / deemed worthwhile to include its version information in
    // / this standard. The version of the FlashPix format supported
    // /is recorded in this tag, and its support indicates that all
    // /future correspondence with the manufacturer can be handled in the FlashPix format.
    // /When FlashPix format data is actually held and used on the
    // / DSC, the data shall be recorded in the APP2 marker element of
    // /the main image part of the APP marker segment. The FlashPix
    // /contents are omitted from this explanation. For details,
    // /refer to item K) of 2.5.4.
    // /</summary>
    public static final int FlashpixVersion = 0xA000;

    // /<summary>
    // / Normally sRGB is specified, but if other colour spaces are
    // / used, Uncalibrated is set. Image data recorded as
    // / Uncalibrated can be treated as sRGB when it is converted to
    // / FlashPix.
    // /</summary>
    public static final int ColorSpace = 0xA001;

    // /<summary>
    // / This tag is used to record the name of an audio file related
    // / to the image data. The only relational information recorded
    // / here is the Exif audio file name and extension (an ASCIIstring consisting of 8 characters
    // / + '.' + 3 characters).
    // /The path is recorded in directory.
    // /</summary>
    public static final int RelatedSoundFile = 0xA004;

    // /<summary>
    // / Indicates the strobe energy at the time the image is
    // / captured, as measured in Beam Candle Power Seconds
    // /(BCPS).
    // /</summary>
    public static final int FlashEnergy = 0xA20B;

    // /<summary>
    // / Records the camera or input device spatial frequency
    // / table and SFR values in the direction of image width,
    // /image height, and diagonal direction, as specified in ISO 12233.
    // /</summary>
    public static final int SpatialFrequencyResponse = 0xA20C;

    // /<summary>
    // / Indicates the number of pixels in the image width (X)
    // / direction per FocalPlaneResolutionUnit on the camera
    // /focal plane.
    // /</summary>
    public static final int FocalPlaneXResolution = 0xA20E;

    // /<summary>
    // / Indicates the number of pixels in the image height (Y)
    // / direction per FocalPlaneResolutionUnit on the camera
    // /focal plane.
    // /</summary>
    public static final int FocalPlaneYResolution = 0xA20F;

    // /<summary>
    // / Indicates the unit for measuring FocalPlaneXResolution
    // / and FocalPlaneYResolution. This value is the same as the
    // / ResolutionUnit.
    // /</summary>
    public static final int FocalPlaneResolutionUnit = 0xA210;

    // /<summary>
    // / Indicates the location of the main subject in the scene.
    // / The value of this tag represents the pixel at the center
    // /of the main subject relative to the left edge, prior to
    // /rotation processing as per the Rotation tag. The first value
    // /indicates the X column number and second indicates the Y
    // /row number.
    // /</summary>
    public static final int SubjectLocation = 0xA214;

    // /<summary>
    // / Indicates the exposure index selected on the camera or
    // /input device at the time the image is captured.
    // /</summary>
    public static final int ExposureIndex = 0xA215;

    // /<summary>
    // / Indicates the image sensor type on the camera or input device.
    // /</summary>
    public static final int SensingMethod = 0xA217;

    // /<summary>
    // / Indicates the image source. If a DSC recorded the image, this
    // /tag value of this tag always be set to 3, indicating that the image was recorded on a DSC.
    // /</summary>
    public static final int FileSource = 0xA300;

    // /<summary>
    // / Indicates the type of scene. If a DSC recorded the image, this
    // /tag value shall always be set to 1, indicating that the image was directly photographed.
    // /</summary>
    public static final int SceneType = 0xA301;

    // /<summary>
    // / Indicates the colour filter array (CFA) geometric pattern of the image sensor when a one-chip colour area
    // /sensor is used. It does not apply to all sensing methods.
    // /</summary>
    public static final int CFAPattern = 0xA302;

    // /<summary>
    // / This tag indicates the use of special processing on image
    // /data, such as rendering geared to output. When special
    // /processing is performed, the reader is expected to disable or minimize any further processing.
    // /</summary>
    public static final int CustomRendered = 0xA401;

    // /<summary>
    // / This tag indicates the exposure mode set when the image was shot. In auto-bracketing mode, the camera
    // / automatically shoots a stub image with each exposure.
    // /</summary>
    public static final int ExposureMode = 0xA402;

    // /<summary>
    // / This tag indicates the white balance mode set when the
    // /image was shot.
    // /</summary>
    public static final int WhiteBalance = 0xA403;

    // /<summary>
    // / This tag indicates the digital zoom ratio when the image
    // /was shot. If the numerator of the recorded value is 0, this
    // /indicates that digital zoom was not used.
    // /</summary>
    public static final int DigitalZoomRatio = 0xA404;

    // /<summary>
    // / This tag indicates the equivalent focal length assuming a
    // /35mm film camera, in mm. A value of 0 means the focal
    // /length is unknown. Note that this tag differs from the
    // /FocalLength tag.
    // /</summary>
    public static final int FocalLengthIn35MmFilm = 0xA405;

    // /<summary>
    // / This tag indicates the type of scene that was shot. It can
    // /also be used to record the mode in which the image was
    // /shot. Note that this differs from the SceneType tag.
    // /</summary>
    public static final int SceneCaptureType = 0xA406;

    // /<summary>
    // / This tag indicates the degree of overall image gain
    // /adjustment.
    // /</summary>
    public static final int GainControl = 0xA407;

    // /<summary>
    // / This tag indicates the direction of contrast processing
    // /applied by the camera when the image was shot.
    // /</summary>
    public static final int Contrast = 0xA408;

    // /<summary>
    // / This tag indicates the direction of saturation processing
    // /applied by the camera when the image was shot.
    // /</summary>
    public static final int Saturation = 0xA409;

    // /<summary>
    // / This tag indicates the direction of sharpness processing
    // /applied by the camera when the image was shot.
    // /</summary>
    public static final int Sharpness = 0xA40A;

    // /<summary>
    // / This tag indicates information on the record- ing
    // /conditions of the image source device.
    // /</summary>
    public static final int DeviceSettingDescription = 0xA40B;

    // /<summary>
    // / This tag indicates the distance to the subject.
    // /</summary>
    public static final int SubjectDistanceRange = 0xA40C;

    // /<summary>
    // / This tag indicates an identifier assigned uniquely to each
    // /image. It is recorded as an ASCII string equivalent to
    // /hexadecimal notation and 128-bit fixed length.
    // /</summary>
    public static final int ImageUniqueID = 0xA420;

    // /<summary>
    // / Indicates the version of <GPSInfoIFD>. The version is given
    // /as 2.3.0.0. This tag is mandatory when GPS-related tags are
    // /present. Note that this tag is written as 4 bytes of unsigned
    // / character, unlike the <ExifVersion> tag. When the version is 2.3.0.0, the tag value is 02030000.H.
    // /</summary>
    public static final int GPSVersionID = 0x0000;

    // /<summary>
    // / Indicates whether the latitude is north or south latitude.
    // /The ASCII value 'N' indicates north latitude, and 'S' is south latitude.
    // /</summary>
    public static final int GPSLatitudeRef = 0x0001;

    // /<summary>
    // / Indicates the latitude. The latitude is expressed as three
    // /RATIONAL values giving the degrees, minutes, and seconds,
    // /respectively. When degrees, minutes and seconds are expressed, the format is dd/1,mm/1,ss/1. When degrees and
    // / minutes are used and, for example, fractions of minutes are
    // /given up to two decimal places, the format is dd/1,mmmm/100,0/1.
    // /</summary>
    public static final int GPSLatitude = 0x0002;

    // /<summary>
    // / Indicates whether the longitude is east or west longitude.
    // /ASCII 'E' indicates east longitude, and 'W' is west longitude.
    // /</summary>
    public static final int GPSLongitudeRef = 0x0003;

    // /<summary>
    // / Indicates the longitude. The longitude is expressed as three
    // /RATIONAL values giving the degrees, minutes, and seconds,
    // /respectively. When degrees, minutes and seconds are expressed, the format is ddd/1,mm/1,ss/1. When degrees and
    // / minutes are used and, for example, fractions of minutes are
    // /given up to two decimal places, the format is ddd/1,mmmm/100,0/1.
    // /</summary>
    public static final int GPSLongitude = 0x0004;

    // /<summary>
    // / Indicates the altitude used as the reference altitude. If the
    // /reference is sea level and the altitude is above sea level,
    // /0 is given. If the altitude is below sea level, a value of 1 is given.
    // /The altitude is expressed as one RATIONAL value. The reference unit is meters.
    // /</summary>
    public static final int GPSAltitudeRef = 0x0005;

    // /<summary>
    // / Indicates the altitude based on the reference in GPSAltitudeRef.
    // /Altitude is expressed as one RATIONAL value.
    // /</summary>
    public static final int GPSAltitude = 0x0006;

    // /<summary>
    // / Indicates the time as UTC (Coordinated Universal Time).
    // /<TimeStamp> is expressed as three RATIONAL values giving the
    // /hour, minute, and second.
    // /</summary>
    public static final int GPSTimestamp = 0x0007;

    // /<summary>
    // / Indicates the GPS satellites used for measurements. This tag can be used to describe the number of satellites, their
    // / ID number, angle of elevation, azimuth, SNR and other information in ASCII notation. The format is not specified.
    // / If the GPS receiver is incapable of taking measurements, value of the tag shall be set to NULL.
    // /</summary>
    public static final int GPSSatellites = 0x0008;

    // /<summary>
    // / Indicates the status of the GPS receiver when the image is recorded. "A" means measurement is in progress, and "V"
    // / means the measurement is interrupted.
    // /</summary>
    public static final int GPSStatus = 0x0009;

    // /<summary>
    // / Indicates the GPS measurement mode. "2" means two-dimensional measurement and "3" means three-dimensional measurement
    // / is in progress.
    // /</summary>
    public static final int GPSMeasureMode = 0x000A;

    // /<summary>
    // / Indicates the GPS DOP (data degree of precision). An HDOP value is written during two-dimensional measurement,
    // / and PDOP during three-dimensional measurement.
    // /</summary>
    public static final int GPSDOP = 0x000B;

    // /<summary>
    // / Indicates the unit used to express the GPS receiver speed of movement. "K" "M" and "N" represents kilometers per hour,
    // / miles per hour, and knots.
    // /</summary>
    public static final int GPSSpeedRef = 0x000C;

    // /<summary>
    // / Indicates the speed of GPS receiver movement.
    // /</summary>
    public static final int GPSSpeed = 0x000D;

    // /<summary>
    // / Indicates the reference for giving the direction of the GPS
    // /receiver movement. "T" denotes true direction and "M" is
    // /magnetic direction.
    // /</summary>
    public static final int GPSTrackRef = 0x000E;

    // /<summary>
    // / Indicates the direction of the GPS receiver movement. The
    // /range of values is from 0.00 to 359.99.
    // /</summary>
    public static final int GPSTrack = 0x000F;

    // /<summary>
    // / Indicates the reference for giving the direction of the
    // /image when it is captured. "T" denotes true direction and
    // /"M" is magnetic direction.
    // /</summary>
    public static final int GPSImgDirectionRef = 0x0010;

    // /<summary>
    // / Indicates the direction of the image when it was
    // /captured.The range of values is from 0.00 to 359.99.
    // /</summary>
    public static final int GPSImgDirection = 0x0011;

    // /<summary>
    // / Indicates the geodetic survey data used by the GPS
    // /receiver. If the survey data is restricted to Japan, the value
    // /of this tag is "TOKYO" or "WGS-84".
    // /</summary>
    public static final int GPSMapDatum = 0x0012;

    // /<summary>
    // / Indicates whether the latitude of the destination point is
    // /north or south latitude. The ASCII value "N" indicates north
    // /latitude, and "S" is south latitude.
    // /</summary>
    public static final int GPSDestLatitudeRef = 0x0013;

    // /<summary>
    // / Indicates the latitude of the destination point. The
    // /<latitude> is expressed as three RATIONAL values giving the
    // /degrees, minutes, and seconds, respectively. When degrees,
    // /minutes and seconds are expressed, the format is dd/1,mm/1,ss/1.
    // / When degrees and minutes are used and, for example, fractions
    // /of minutes are given up to two decimal places, the format is dd/1,mmmm/100,0/1.
    // /</summary>
    public static final int GPSDestLatitude = 0x0014;

    // /<summary>
    // / Indicates whether the longitude of the destination point is
    // /east or west longitude. ASCII "E" indicates east longitude,
    // /and "W" is west longitude.
    // /</summary>
    public static final int GPSDestLongitudeRef = 0x0015;

    // /<summary>
    // / Indicates the longitude of the destination point. The
    // /<longitude> is expressed as three RATIONAL values giving the
    // /degrees, minutes, and seconds, respectively. When degrees, minutes and seconds are expressed,
    // / the format is ddd/1,mm/1,ss/1. When degrees and minutes are used and, for example, fractions
    // /of minutes are given up to two decimal places, the format is ddd/1,mmmm/100,0/1.
    // /</summary>
    public static final int GPSDestLongitude = 0x0016;

    // /<summary>
    // / Indicates the reference used for giving the bearing to the destination point. "T" denotes true direction and "M" is
    // /magnetic direction.
    // /</summary>
    public static final int GPSDestBearingRef = 0x0017;

    // /<summary>
    // / Indicates the bearing to the destination point. The range of
    // /values is from 0.00 to 359.99.
    // /</summary>
    public static final int GPSDestBearing = 0x0018;

    // /<summary>
    // / Indicates the unit used to express the distance to the
    // /destination point. "K", "M" and "N" represent kilometers,
    // /miles and knots.
    // /</summary>
    public static final int GPSDestDistanceRef = 0x0019;

    // /<summary>
    // / Indicates the distance to the destination point.
    // /</summary>
    public static final int GPSDestDistance = 0x001A;

    // /<summary>
    // / A character string recording the name of the method used
    // /for location finding. The first byte indicates the character
    // /code used, and this is followed by the name of the method.
    // / Since the GPSProcessingMethod is a string type, it can be
    // /recorded in Character code like other TAG data using "UNDEFINED".
    // /See the explanation of character code for UserComment. Although the
    // TYPE is UNDEFINED, a NULL separator is not necessary. The
    // /details of GPSProcessingMethod area beyond the scope of this
    // /standard. When the GPS receiver cannot determine the cause
    // /of the positioning error, "unknown" should be recorded.
    // /</summary>
    public static final int GPSProcessingMethod = 0x001B;

    // /<summary>
    // / A character string recording the name of the GPS area. The first byte indicates the character code used, and this is
    // /followed by the name of the GPS area. Since GPSAreaInformation is a string type, it can be recorded in Character code
    // /like other TAG data using "UNDEFINED". See the explanation of character code for <UserComment>. Although the TYPE is
    // /UNDEFINED, a NULL separator is not necessary. The details of GPSAreaInformation area beyond the scope of this standard.
    // /How the Exif reader or application uses the GPSAreaInformation information, and how GPS position information is used
    // /to clarify location are also beyond the scope of this standard.
    // /</summary>
    public static final int GPSAreaInformation = 0x001C;

    // /<summary>
    // / A character string recording date and time information relative to UTC (Coordinated Universal Time). The format is
    // / "YYYY:MM:DD". The length of the string is 11 bytes including NULL. When the field is empty, it is treated as unknown.
    // /</summary>
    public static final int GPSDateStamp = 0x001D;

    // /<summary>
    // / Indicates whether differential correction is applied to the GPS receiver.
    // /</summary>
    public static final int GPSDifferential = 0x001E;

    // /<summary>
    // / Offset to strip data.
    // /</summary>
    public static final int StripOffsets = 0x0111;

    // /<summary>
    // / Offset to JPEG SOI.
    // /</summary>
    public static final int JPEGInterchangeFormat = 0x0201;

    // /<summary>
    // / Bytes of JPEG data.
    // /</summary>
    public static final int JPEGInterchangeFormatLength = 0x0202;

    // /<summary>
    // / This optional tag points to a sub-IFD containing Exif-specific tags.
    // /</summary>
    public static final int ExifIfdPointer = 0x8769;

    // /<summary>
    // / Indicates the offset of the GPS IFD.
    // /</summary>
    public static final int GPSIfdPointer = 0x8825;

    // /<summary>
    // / The number of rows per strip. This is the number of rows in the
    // /image of one strip when an image is divided into strips. With
    // /JPEG compressed data this designation is not needed and is omitted.
    // /See also <StripOffsets> and <StripByteCounts>.
    // /</summary>
    public static final int RowsPerStrip = 0x0116;

    // /<summary>
    // / The total number of bytes in each strip.
    // /</summary>
    public static final int StripByteCounts = 0x0117;

    // /<summary>
    // / Information specific to compressed data. When a compressed
    // /file is recorded, the valid width of the meaningful image
    // /shall be recorded in this tag, whether or not there is padding
    // / data or a restart marker. This tag shall not exist in an
    // / uncompressed file.
    // /</summary>
    public static final int PixelXDimension = 0xA002;

    // /<summary>
    // / Information specific to compressed data. When a compressed
    // /file is recorded, the valid height of the meaningful image
    // /shall be recorded in this tag, whether or not there is padding
    // /data or a restart marker. This tag shall not exist in an
    // / uncompressed file. Since data padding is unnecessary in the
    // /vertical direction, the number of lines recorded in this valid
    // /image height tag will in fact be the same as that recorded in
    // / the SOF.
    // /</summary>
    public static final int PixelYDimension = 0xA003;

    // /<summary>
    // / Gamma scaling of the image data, minimum allowed and
    // /maximum allowed data values correspond to the minimum and
    // / maximum intensities (as defined by SMPTE RP 431- 2-2007 [10]).
    // /</summary>
    public static final int Gamma = 0xA500;

    // /<summary>
    // / This tag indicates the sensitivity of the camera or input
    // /device when the image was shot.More specifically, it indicates
    // / one of the following values - Standard output sensitivity (SOS) (see 8.3 ISO 12232),
    // /Recommended exposure index (REI)(see 8.3 ISO 12232),
    // / ISO speed (see 7.3 ISO 12232),
    // /or Standard output sensitivity (SOS) and recommended exposure index (REI)
    // / If more than one parameter is recorded the actual sensitivity level (ISO value) can be determined from the following
    // /equation:
    // /ISO value = 10 2xx/20
    // / where xx is the value defined by this tag and the lowest possible ISO value is 3.125.
    // /</summary>
    public static final int SensitivityType = 0x8830;

    // /<summary>
    // / This tag indicates the standard output sensitivity value of
    // /a camera or input device defined in ISO 12232.
    // /When recording this tag, the SensitivityType tag shall be
    // /set to 1 or 2 or 3 or 7.
    // /When the recorded value is 0, the ISO value is understood
    // /to be 100.
    // /When more than one of the recommended exposure index,
    // /ISO speed, or ISO speed latitude, or a combination
    // /including one of them, are, given.
    // /</summary>
    public static final int StandardOutputSensitivity = 0x8831;

    // /<summary>
    // / This tag indicates the recommended exposure index value of
    // /a camera or input device defined in ISO 12232.
    // /When recording this tag, the SensitivityType tag shall be
    // /set to 2 or 3.
    // /When the recorded value is 0, the ISO value is understood
    // /to be 100.
    // /</summary>
    public static final int RecommendedExposureIndex = 0x8832;

    // /<summary>
    // /This tag indicates the ISO speed value of a camera or input
    // /device that is defined in ISO 12232.
    // /When recording this tag, the SensitivityType tag shall be
    // /set to 4 or 5 or 6 or 7.
    // /When the recorded value is 0, the ISO value is understood
    // /to be 100.
    // /For information about this tag value, refer to the ISO12232 Annex H.
    // /</summary>
    public static final int ISOSpeed = 0x8833;

    // /<summary>
    // / This tag indicates the ISO speed latitude value yyy of a
    // /camera or input device that is defined in ISO 12232.
    // /However, this tag shall not be recorded without ISOSpeed
    // /and ISOSpeedLatitudezzz .
    // /</summary>
    public static final int ISOSpeedLatitudeYYY = 0x8834;

    // /<summary>
    // / This tag indicates the ISO speed latitude zzz value of a
    // /camera or input device that is defined in ISO 12232.
    // /However, this tag shall not be recorded without ISOSpeed
    // /and ISOSpeedLatitudeyyy .
    // /</summary>
    public static final int ISOSpeedLatitudeZZZ = 0x8835;

    // *The following is Camera Owner Name (Tag #42032, 'A430').
    public static final int CameraOwnerName = 0xA430;

    // *The following is Camera Body Serial Number (Tag #42033, 'A431').
    public static final int BodySerialNumber = 0xA431;

    // *The following is Lens Specification (Tag #42034, 'A432')
    public static final int LensSpecification = 0xA432;

    // *The following is Lens Maker (Tag #42035, 'A433').
    public static final int LensMake = 0xA433;

    // *The following is Lens Model (Tag #42036, 'A434').
    public static final int LensModel = 0xA434;

    // *The following is Lens Serial Number (Tag #42037, 'A435').
    public static final int LensSerialNumber = 0xA435;

    /**
     * Private so no instances are made; the values are used as plain int constants.
     */
    private ExifProperties() {
    }

    static {
        // Registers the name-to-value table used for enum name lookup; a constant left out here
        // has no name there, and since GPS numbers share values with other tags, lookup by value
        // is not unique.
        register(new SimpleEnum(ExifProperties.class, Integer.class) {
            {
                addConstant("ImageWidth", ExifProperties.ImageWidth);
                addConstant("ImageLength", ExifProperties.ImageLength);
                addConstant("BitsPerSample", ExifProperties.BitsPerSample);
                addConstant("Compression", ExifProperties.Compression);
                addConstant("PhotometricInterpretation", ExifProperties.PhotometricInterpretation);
                addConstant("ImageDescription", ExifProperties.ImageDescription);
                addConstant("Make", ExifProperties.Make);
                addConstant("Model", ExifProperties.Model);
                addConstant("Orientation", ExifProperties.Orientation);
                addConstant("SamplesPerPixel", ExifProperties.SamplesPerPixel);
                addConstant("XResolution", ExifProperties.XResolution);
                addConstant("YResolution", ExifProperties.YResolution);
                addConstant("PlanarConfiguration", ExifProperties.PlanarConfiguration);
                addConstant("ResolutionUnit", ExifProperties.ResolutionUnit);
                addConstant("TransferFunction", ExifProperties.TransferFunction);
                addConstant("Software", ExifProperties.Software);
                addConstant("DateTime", ExifProperties.DateTime);
                addConstant("Artist", ExifProperties.Artist);
                addConstant("WhitePoint", ExifProperties.WhitePoint);
                addConstant("PrimaryChromaticities", ExifProperties.PrimaryChromaticities);
                addConstant("YCbCrCoefficients", ExifProperties.YCbCrCoefficients);
                addConstant("YCbCrSubSampling", ExifProperties.YCbCrSubSampling);
                addConstant("YCbCrPositioning", ExifProperties.YCbCrPositioning);
                addConstant("ReferenceBlackWhite", ExifProperties.ReferenceBlackWhite);

                addConstant("Copyright", ExifProperties.Copyright);
                addConstant("ExposureTime", ExifProperties.ExposureTime);
                addConstant("FNumber", ExifProperties.FNumber);
                addConstant("ExposureProgram", ExifProperties.ExposureProgram);
                addConstant("SpectralSensitivity", ExifProperties.SpectralSensitivity);
                addConstant("PhotographicSensitivity", ExifProperties.PhotographicSensitivity);
                addConstant("OECF", ExifProperties.OECF);
                addConstant("ExifVersion", ExifProperties.ExifVersion);
                addConstant("DateTimeOriginal", ExifProperties.DateTimeOriginal);
                addConstant("DateTimeDigitized", ExifProperties.DateTimeDigitized);
                addConstant("ComponentsConfiguration", ExifProperties.ComponentsConfiguration);
                addConstant("CompressedBitsPerPixel", ExifProperties.CompressedBitsPerPixel);
                addConstant("ShutterSpeedValue", ExifProperties.ShutterSpeedValue);
                addConstant("ApertureValue", ExifProperties.ApertureValue);
                addConstant("BrightnessValue", ExifProperties.BrightnessValue);
                addConstant("ExposureBiasValue", ExifProperties.ExposureBiasValue);
                addConstant("MaxApertureValue", ExifProperties.MaxApertureValue);
                addConstant("SubjectDistance", ExifProperties.SubjectDistance);
                addConstant("MeteringMode", ExifProperties.MeteringMode);
                addConstant("LightSource", ExifProperties.LightSource);
                addConstant("Flash", ExifProperties.Flash);
                addConstant("FocalLength", ExifProperties.FocalLength);
                addConstant("SubjectArea", ExifProperties.SubjectArea);
                addConstant("MakerNote", ExifProperties.MakerNote);
                addConstant("UserComment", ExifProperties.UserComment);
                addConstant("SubsecTime", ExifProperties.SubsecTime);
                addConstant("SubsecTimeOriginal", ExifProperties.SubsecTimeOriginal);
                addConstant("SubsecTimeDigitized", ExifProperties.SubsecTimeDigitized);
                addConstant("FlashpixVersion", ExifProperties.FlashpixVersion);
                addConstant("ColorSpace", ExifProperties.ColorSpace);
                addConstant("RelatedSoundFile", ExifProperties.RelatedSoundFile);
                addConstant("FlashEnergy", ExifProperties.FlashEnergy);
                addConstant("SpatialFrequencyResponse", ExifProperties.SpatialFrequencyResponse);
                addConstant("FocalPlaneXResolution", ExifProperties.FocalPlaneXResolution);
                addConstant("FocalPlaneYResolution", ExifProperties.FocalPlaneYResolution);
                addConstant("FocalPlaneResolutionUnit", ExifProperties.FocalPlaneResolutionUnit);
                addConstant("SubjectLocation", ExifProperties.SubjectLocation);
                addConstant("ExposureIndex", ExifProperties.ExposureIndex);
                addConstant("SensingMethod", ExifProperties.SensingMethod);
                addConstant("FileSource", ExifProperties.FileSource);
                addConstant("SceneType", ExifProperties.SceneType);
                addConstant("CFAPattern", ExifProperties.CFAPattern);
                addConstant("CustomRendered", ExifProperties.CustomRendered);
                addConstant("ExposureMode", ExifProperties.ExposureMode);
                addConstant("WhiteBalance", ExifProperties.WhiteBalance);
                addConstant("DigitalZoomRatio", ExifProperties.DigitalZoomRatio);
                addConstant("FocalLengthIn35MmFilm", ExifProperties.FocalLengthIn35MmFilm);
                addConstant("SceneCaptureType", ExifProperties.SceneCaptureType);
                addConstant("GainControl", ExifProperties.GainControl);
                addConstant("Contrast", ExifProperties.Contrast);
                addConstant("Saturation", ExifProperties.Saturation);
                addConstant("Sharpness", ExifProperties.Sharpness);
                addConstant("DeviceSettingDescription", ExifProperties.DeviceSettingDescription);
                addConstant("SubjectDistanceRange", ExifProperties.SubjectDistanceRange);
                addConstant("ImageUniqueID", ExifProperties.ImageUniqueID);

                // GPS tags are numbered from 0 again and are only meaningful inside the GPS
                // directory.
                addConstant("GPSVersionID", ExifProperties.GPSVersionID);
                addConstant("GPSLatitudeRef", ExifProperties.GPSLatitudeRef);
                addConstant("GPSLatitude", ExifProperties.GPSLatitude);
                addConstant("GPSLongitudeRef", ExifProperties.GPSLongitudeRef);
                addConstant("GPSLongitude", ExifProperties.GPSLongitude);
                addConstant("GPSAltitudeRef", ExifProperties.GPSAltitudeRef);
                addConstant("GPSAltitude", ExifProperties.GPSAltitude);
                addConstant("GPSTimestamp", ExifProperties.GPSTimestamp);
                addConstant("GPSSatellites", ExifProperties.GPSSatellites);
                addConstant("GPSStatus", ExifProperties.GPSStatus);
                addConstant("GPSMeasureMode", ExifProperties.GPSMeasureMode);
                addConstant("GPSDOP", ExifProperties.GPSDOP);
                addConstant("GPSSpeedRef", ExifProperties.GPSSpeedRef);
                addConstant("GPSSpeed", ExifProperties.GPSSpeed);
                addConstant("GPSTrackRef", ExifProperties.GPSTrackRef);
                addConstant("GPSTrack", ExifProperties.GPSTrack);
                addConstant("GPSImgDirectionRef", ExifProperties.GPSImgDirectionRef);
                addConstant("GPSImgDirection", ExifProperties.GPSImgDirection);
                addConstant("GPSMapDatum", ExifProperties.GPSMapDatum);
                addConstant("GPSDestLatitudeRef", ExifProperties.GPSDestLatitudeRef);
                addConstant("GPSDestLatitude", ExifProperties.GPSDestLatitude);
                addConstant("GPSDestLongitudeRef", ExifProperties.GPSDestLongitudeRef);
                addConstant("GPSDestLongitude", ExifProperties.GPSDestLongitude);
                addConstant("GPSDestBearingRef", ExifProperties.GPSDestBearingRef);
                addConstant("GPSDestBearing", ExifProperties.GPSDestBearing);
                addConstant("GPSDestDistanceRef", ExifProperties.GPSDestDistanceRef);
                addConstant("GPSDestDistance", ExifProperties.GPSDestDistance);
                addConstant("GPSProcessingMethod", ExifProperties.GPSProcessingMethod);
                addConstant("GPSAreaInformation", ExifProperties.GPSAreaInformation);
                addConstant("GPSDateStamp", ExifProperties.GPSDateStamp);
                addConstant("GPSDifferential", ExifProperties.GPSDifferential);

                // These constants are declared after the GPS block but fall in the main tag range;
                // their order in this list does not follow tag order.
                addConstant("StripOffsets", ExifProperties.StripOffsets);
                addConstant("JPEGInterchangeFormat", ExifProperties.JPEGInterchangeFormat);
                addConstant("JPEGInterchangeFormatLength", ExifProperties.JPEGInterchangeFormatLength);
                addConstant("ExifIfdPointer", ExifProperties.ExifIfdPointer);
                addConstant("GPSIfdPointer", ExifProperties.GPSIfdPointer);
                addConstant("RowsPerStrip", ExifProperties.RowsPerStrip);
                addConstant("StripByteCounts", ExifProperties.StripByteCounts);
                addConstant("PixelXDimension", ExifProperties.PixelXDimension);
                addConstant("PixelYDimension", ExifProperties.PixelYDimension);
                addConstant("Gamma", ExifProperties.Gamma);
                addConstant("SensitivityType", ExifProperties.SensitivityType);
                addConstant("StandardOutputSensitivity", ExifProperties.StandardOutputSensitivity);
                addConstant("RecommendedExposureIndex", ExifProperties.RecommendedExposureIndex);
                addConstant("ISOSpeed", ExifProperties.ISOSpeed);
                addConstant("ISOSpeedLatitudeYYY", ExifProperties.ISOSpeedLatitudeYYY);
                addConstant("ISOSpeedLatitudeZZZ", ExifProperties.ISOSpeedLatitudeZZZ);
                addConstant("CameraOwnerName", ExifProperties.CameraOwnerName);
                addConstant("BodySerialNumber", ExifProperties.BodySerialNumber);
                addConstant("LensMake", ExifProperties.LensMake);
                addConstant("LensModel", ExifProperties.LensModel);
                addConstant("LensSerialNumber", ExifProperties.LensSerialNumber);
                // Registered last, though declared before LensMake; the order here does not have
                // to match the declarations.
                addConstant("LensSpecification", ExifProperties.LensSpecification);
            }
        });
    }
}
