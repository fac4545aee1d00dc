package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

/**
 * List of TIFF tag indices.
 */
public final class TiffTags extends Enum {
    /**
     * Tag index in the original list: 0xFE
     */
    public static final int SubFileType = 254;

    /**
     * Tag index in the original list: 0xFF
     */
    public static final int OsubfileType = 255;

    /**
     * Tag index in the original list: 0x100
     */
    public static final int ImageWidth = 256;

    /**
     * Tag index in the original list: 0x101
     */
    public static final int ImageLength = 257;

    /**
     * Tag index in the original list: 0x102
     */
    public static final int BitsPerSample = 258;

    /**
     * Tag index in the original list: 0x103
     */
    public static final int Compression = 259;

    /**
     * Tag index in the original list: 0x106
     */
    public static final int Photometric = 262;

    /**
     * Tag index in the original list: 0x107
     */
    public static final int Thresholding = 263;

    /**
     * Tag index in the original list: 0x108
     */
    public static final int CellWidth = 264;

    /**
     * Tag index in the original list: 0x109
     */
    public static final int CellLength = 265;

    /**
     * Tag index in the original list: 0x10A
     */
    public static final int FillOrder = 266;

    /**
     * Tag index in the original list: 0x10D
     */
    public static final int DocumentName = 269;

    /**
     * Tag index in the original list: 0x10E
     */
    public static final int ImageDescription = 270;

    /**
     * Tag index in the original list: 0x10F
     */
    public static final int Make = 271;

    /**
     * Tag index in the original list: 0x110
     */
    public static final int Model = 272;

    /**
     * Tag index in the original list: 0x111
     */
    public static final int StripOffsets = 273;

    /**
     * Tag index in the original list: 0x112
     */
    public static final int Orientation = 274;

    /**
     * Tag index in the original list: 0x115
     */
    public static final int SamplesPerPixel = 277;

    /**
     * Tag index in the original list: 0x116
     */
    public static final int RowsPerStrip = 278;

    /**
     * Tag index in the original list: 0x117
     */
    public static final int StripByteCounts = 279;

    /**
     * Tag index in the original list: 0x118
     */
    public static final int MinSampleValue = 280;

    /**
     * Tag index in the original list: 0x119
     */
    public static final int MaxSampleValue = 281;

    /**
     * Tag index in the original list: 0x11A
     */
    public static final int Xresolution = 282;

    /**
     * Tag index in the original list: 0x11B
     */
    public static final int Yresolution = 283;

    /**
     * Tag index in the original list: 0x11C
     */
    public static final int PlanarConfig = 284;

    /**
     * Tag index in the original list: 0x11D
     */
    public static final int PageName = 285;

    /**
     * Tag index in the original list: 0x11E
     */
    public static final int Xposition = 286;

    /**
     * Tag index in the original list: 0x11F
     */
    public static final int Yposition = 287;

    /**
     * Tag index in the original list: 0x120
     */
    public static final int FreeOffsets = 288;

    /**
     * Tag index in the original list: 0x121
     */
    public static final int FreeByteCounts = 289;

    /**
     * Tag index in the original list: 0x122
     */
    public static final int GrayResponseUnit = 290;

    /**
     * Tag index in the original list: 0x123
     */
    public static final int GrayResponseCurve = 291;

    /**
     * Tag index in the original list: 0x124
     */
    public static final int T4Options = 292;

    /**
     * Tag index in the original list: 0x125
     */
    public static final int T6Options = 293;

    /**
     * Tag index in the original list: 0x128
     */
    public static final int ResolutionUnit = 296;

    /**
     * Tag index in the original list: 0x129
     */
    public static final int PageNumber = 297;

    /**
     * Tag index in the original list: 0x12C
     */
    public static final int ColorResponseUnit = 300;

    /**
     * Tag index in the original list: 0x12D
     */
    public static final int TransferFunction = 301;

    /**
     * Tag index in the original list: 0x131
     */
    public static final int Software = 305;

    /**
     * Tag index in the original list: 0x132
     */
    public static final int DateTime = 306;

    /**
     * Tag index in the original list: 0x13B
     */
    public static final int Artist = 315;

    /**
     * Tag index in the original list: 0x13C
     */
    public static final int HostComputer = 316;

    /**
     * Tag index in the original list: 0x13D
     */
    public static final int Predictor = 317;

    /**
     * Tag index in the original list: 0x13E
     */
    public static final int WhitePoint = 318;

    /**
     * Tag index in the original list: 0x13F
     */
    public static final int PrimaryChromaticities = 319;

    /**
     * Tag index in the original list: 0x140
     */
    public static final int ColorMap = 320;

    /**
     * Tag index in the original list: 0x141
     */
    public static final int HalftoneHints = 321;

    /**
     * Tag index in the original list: 0x142
     */
    public static final int TileWidth = 322;

    /**
     * Tag index in the original list: 0x143
     */
    public static final int TileLength = 323;

    /**
     * Tag index in the original list: 0x144
     */
    public static final int TileOffsets = 324;

    /**
     * Tag index in the original list: 0x145
     */
    public static final int TileByteCounts = 325;

    /**
     * Tag index in the original list: 0x146
     */
    public static final int BadFaxLines = 326;

    /**
     * Tag index in the original list: 0x147
     */
    public static final int CleanFaxData = 327;

    /**
     * Tag index in the original list: 0x148
     */
    public static final int ConsecutiveBadFaxLines = 328;

    /**
     * Tag index in the original list: 0x14A
     */
    public static final int SubIfd = 330;

    /**
     * Tag index in the original list: 0x14C
     */
    public static final int InkSet = 332;

    /**
     * Tag index in the original list: 0x14D
     */
    public static final int InkNames = 333;

    /**
     * Tag index in the original list: 0x14E
     */
    public static final int NumberOfInks = 334;

    /**
     * Tag index in the original list: 0x150
     */
    public static final int DotRange = 336;

    /**
     * Tag index in the original list: 0x151
     */
    public static final int TargetPrinter = 337;

    /**
     * Tag index in the original list: 0x152
     */
    public static final int ExtraSamples = 338;

    /**
     * Tag index in the original list: 0x153
     */
    public static final int SampleFormat = 339;

    /**
     * Tag index in the original list: 0x154
     */
    public static final int SminSampleValue = 340;

    /**
     * Tag index in the original list: 0x155
     */
    public static final int SmaxSampleValue = 341;

    /**
     * Tag index in the original list: 0x156
     */
    public static final int TransferRange = 342;

    /**
     * Tag index in the original list: 0x157
     */
    public static final int ClipPath = 343;

    /**
     * Tag index in the original list: 0x158
     */
    public static final int Xclippathunits = 344;

    /**
     * Tag index in the original list: 0x159
     */
    public static final int Yclippathunits = 345;

    /**
     * Tag index in the original list: 0x15A
     */
    public static final int Indexed = 346;

    /**
     * Tag index in the original list: 0x15B
     */
    public static final int JpegTables = 347;

    /**
     * Tag index in the original list: 0x15F
     */
    public static final int OpiProxy = 351;

    /**
     * Tag index in the original list: 0x200
     */
    public static final int JpegProc = 512;

    /**
     * Tag index in the original list: 0x201
     */
    public static final int JpegInerchangeFormat = 513;

    /**
     * Tag index in the original list: 0x202
     */
    public static final int JpegInterchangeFormatLength = 514;

    /**
     * Tag index in the original list: 0x203
     */
    public static final int JpegRestartInterval = 515;

    /**
     * Tag index in the original list: 0x205
     */
    public static final int JpegLosslessPredictors = 517;

    /**
     * Tag index in the original list: 0x206
     */
    public static final int JpegPointTransform = 518;

    /**
     * Tag index in the original list: 0x207
     */
    public static final int JpegQTables = 519;

    /**
     * Tag index in the original list: 0x208
     */
    public static final int JpegDCtables = 520;

    /**
     * Tag index in the original list: 0x209
     */
    public static final int JpegACtables = 521;

    /**
     * Tag index in the original list: 0x211
     */
    public static final int YcbcrCoefficients = 529;

    /**
     * Tag index in the original list: 0x212
     */
    public static final int YcbcrSubSampling = 530;

    /**
     * Tag index in the original list: 0x213
     */
    public static final int YcbcrPositioning = 531;

    /**
     * Tag index in the original list: 0x214
     */
    public static final int ReferenceBlackWhite = 532;

    /**
     * Tag index in the original list: 0x2BC
     */
    public static final int XmlPacket = 700;

    /**
     * Tag index in the original list: 0x800D
     */
    public static final int OpiImageid = 32781;

    /**
     * Tag index in the original list: 0x80B9
     */
    public static final int Refpts = 32953;

    /**
     * Tag index in the original list: 0x8298
     */
    public static final int Copyright = 33432;

    /**
     * Tag index in the original list: 0x8773
     */
    public static final int IccProfile = 34675;

    /**
     * Tag index in the original list: 0x8769
     */
    public static final int ExifIfdPointer = 34665;
    static {
        // Each registered name must be spelled exactly like its int field and carry the same
        // value, so renaming a field without changing its string here puts the two out of step.
        // Values are given as long literals, while Integer.class names the underlying type.
        Enum.register(new SimpleEnum(TiffTags.class, Integer.class) {{
            // Fields hold decimal values whose hex form is in their doc comments: 0xFE is 254 and
            // 0x100 is 256.
            addConstant("SubFileType", 254L);
            addConstant("OsubfileType", 255L);
            // ImageWidth is the number of columns and ImageLength is the number of rows.
            addConstant("ImageWidth", 256L);
            addConstant("ImageLength", 257L);
            addConstant("BitsPerSample", 258L);
            addConstant("Compression", 259L);
            // The numbering jumps from 259 to 262. Gaps like this one are tag numbers that this
            // list does not name.
            addConstant("Photometric", 262L);
            // Thresholding carries the values of TiffThresholds, 1 to 3.
            addConstant("Thresholding", 263L);
            addConstant("CellWidth", 264L);
            addConstant("CellLength", 265L);
            addConstant("FillOrder", 266L);
            addConstant("DocumentName", 269L);
            addConstant("ImageDescription", 270L);
            addConstant("Make", 271L);
            addConstant("Model", 272L);
            // StripOffsets and StripByteCounts go in pairs, with one offset and one byte count per
            // strip, so both arrays have the same length.
            addConstant("StripOffsets", 273L);
            // Orientation carries the values of TiffOrientations, 1 to 8.
            addConstant("Orientation", 274L);
            addConstant("SamplesPerPixel", 277L);
            addConstant("RowsPerStrip", 278L);
            addConstant("StripByteCounts", 279L);
            addConstant("MinSampleValue", 280L);
            addConstant("MaxSampleValue", 281L);
            // Xresolution and Yresolution are counted per ResolutionUnit (296). With
            // TiffResolutionUnits.Inch, a value of 300 means 300 pixels per inch.
            addConstant("Xresolution", 282L);
            addConstant("Yresolution", 283L);
            // PlanarConfig carries TiffPlanarConfigs values. With SamplesPerPixel 1, both settings
            // give the same data layout.
            addConstant("PlanarConfig", 284L);
            addConstant("PageName", 285L);
            addConstant("Xposition", 286L);
            addConstant("Yposition", 287L);
            addConstant("FreeOffsets", 288L);
            addConstant("FreeByteCounts", 289L);
            addConstant("GrayResponseUnit", 290L);
            addConstant("GrayResponseCurve", 291L);
            addConstant("T4Options", 292L);
            addConstant("T6Options", 293L);
            addConstant("ResolutionUnit", 296L);
            addConstant("PageNumber", 297L);
            addConstant("ColorResponseUnit", 300L);
            addConstant("TransferFunction", 301L);
            addConstant("Software", 305L);
            addConstant("DateTime", 306L);
            addConstant("Artist", 315L);
            addConstant("HostComputer", 316L);
            // Predictor carries TiffPredictor values. Differences are taken before compression and
            // undone after decompression, so the tag works together with Compression (259).
            addConstant("Predictor", 317L);
            addConstant("WhitePoint", 318L);
            addConstant("PrimaryChromaticities", 319L);
            addConstant("ColorMap", 320L);
            addConstant("HalftoneHints", 321L);
            addConstant("TileWidth", 322L);
            addConstant("TileLength", 323L);
            // Tiles take the place of strips. TileOffsets and TileByteCounts hold one entry per
            // tile, and the tiles across are ceil(ImageWidth / TileWidth): a width of 1000 with
            // TileWidth 256 gives 4 tiles per row.
            addConstant("TileOffsets", 324L);
            addConstant("TileByteCounts", 325L);
            addConstant("BadFaxLines", 326L);
            addConstant("CleanFaxData", 327L);
            addConstant("ConsecutiveBadFaxLines", 328L);
            // SubIfd holds offsets of further image file directories rather than image data.
            addConstant("SubIfd", 330L);
            addConstant("InkSet", 332L);
            addConstant("InkNames", 333L);
            addConstant("NumberOfInks", 334L);
            addConstant("DotRange", 336L);
            addConstant("TargetPrinter", 337L);
            addConstant("ExtraSamples", 338L);
            addConstant("SampleFormat", 339L);
            addConstant("SminSampleValue", 340L);
            addConstant("SmaxSampleValue", 341L);
            addConstant("TransferRange", 342L);
            addConstant("ClipPath", 343L);
            addConstant("Xclippathunits", 344L);
            addConstant("Yclippathunits", 345L);
            addConstant("Indexed", 346L);
            addConstant("JpegTables", 347L);
            addConstant("OpiProxy", 351L);
            // Numbers jump from 351 to 512 here, and the Jpeg entries form their own block from
            // 512 to 521.
            addConstant("JpegProc", 512L);
            // The string must keep the field's spelling, JpegInerchangeFormat, for the name and
            // the field to stay matched.
            addConstant("JpegInerchangeFormat", 513L);
            addConstant("JpegInterchangeFormatLength", 514L);
            addConstant("JpegRestartInterval", 515L);
            addConstant("JpegLosslessPredictors", 517L);
            addConstant("JpegPointTransform", 518L);
            addConstant("JpegQTables", 519L);
            addConstant("JpegDCtables", 520L);
            addConstant("JpegACtables", 521L);
            addConstant("YcbcrCoefficients", 529L);
            addConstant("YcbcrSubSampling", 530L);
            addConstant("YcbcrPositioning", 531L);
            addConstant("ReferenceBlackWhite", 532L);
            // 0x2BC is 700.
            addConstant("XmlPacket", 700L);
            // From here on, values exceed 32767, the largest Java short, so a short field could
            // not hold them. They still fit the unsigned 16-bit tag number range, which goes up to
            // 65535.
            addConstant("OpiImageid", 32781L);
            addConstant("Refpts", 32953L);
            addConstant("Copyright", 33432L);
            // IccProfile (0x8773, 34675) is registered before ExifIfdPointer (0x8769, 34665), so
            // this sequence is not in ascending value order.
            addConstant("IccProfile", 34675L);
            // ExifIfdPointer holds the file offset of a separate Exif directory, not a pixel
            // value.
            addConstant("ExifIfdPointer", 34665L);
        }});
    }
    /**
     * Private, so no code outside this class can create an instance, and the class serves only as
     * a holder of int constants.
     */
    private TiffTags() {
    }
}
