/*
 * Builds the RTF text for one positioned picture. The constructor decodes the image bytes, then
 * writes a picture header with the position, native size, goal size and optional crop. It then
 * writes the image as hexadecimal BMP data and closes the group and paragraph. All text
 * accumulates in one builder that toString returns. The header has to be written before the data,
 * and the group closes only after both.
 */
package com.aspose.slides.rtf.pictures;

import com.aspose.ms.System.StringHelper;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.slides.halftone.RelativeRect;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;

public class RtfPictureWriter {

    /**
     * Used for the native size, so \picw and \pich hold hundredths of a millimetre even though the
     * locals that carry them are named for twips.
     */
    private static final int HUNDREDTHS_MM_PER_INCH = 2540;
    /**
     * Placeholders 0 and 1 are the position in twips. Placeholders 2 and 3 are the native size,
     * and 4 and 5 are the goal size in twips. The doubled brace opens the picture group that
     * GROUP_END closes. The picture is a device-independent bitmap (the BMP that writeHexData
     * writes).
     */
    private static final String PICT_PREFIX_FORMAT = "\\pard\\posx{0}\\posy{1} {{\\pict\\dibitmap0\\picw{2}\\pich{3}\\picwgoal{4}\\pichgoal{5}\\";
    /**
     * Starts without a backslash because the trailing backslash of PICT_PREFIX_FORMAT begins its
     * first keyword. The placeholders go in the order top, bottom, left, right.
     */
    private static final String CROP_FORMAT = "piccropt{0}\\piccropb{1}\\piccropl{2}\\piccropr{3}\\";

    private static final String PAR_END = "\\par ";

    /**
     * Closes the picture group opened by the doubled brace in PICT_PREFIX_FORMAT.
     */
    private static final String GROUP_END = "}\r\n";

    /**
     * Each byte becomes two uppercase hexadecimal digits.
     */
    private static final String HEX_FORMAT = "{0:X2}";

    private msStringBuilder output;

    /**
     * The image is decoded once and used both for its native size in the header and for the hex
     * data.
     */
    RtfPictureWriter(PathPoint origin, SizeF size, byte[] imageBytes, RelativeRect crop) {
        Image image = Image.fromStream(new MemoryStream(imageBytes));
        this.output = new msStringBuilder();
        writePictureHeader(image, crop, size.getSize(), origin.getPoint());
        writeHexData(image);
        this.output.append(GROUP_END);
        this.output.append(PAR_END);
    }

    /**
     * Converts the AWT point and dimension and delegates to the package-private constructor.
     */
    public RtfPictureWriter(Point2D.Float origin, Dimension2D imageSize, byte[] imageBytes, RelativeRect crop) {
        this(PathPoint.fromPoint(origin), SizeF.fromDimension(imageSize), imageBytes, crop);
    }

    private void writePictureHeader(Image image, RelativeRect crop, SizeF size, PathPoint origin) {
        // Pixels are turned into inches, then into hundredths of a millimetre, and rounded through
        // roundToEvenDouble. At 96 dpi a 192-pixel width gives 192 / 96 * 2540 = 5080.
        int widthTwips = (int) MathHelper.roundToEvenDouble(image.getWidth() / MetafileUtil.dpiX * HUNDREDTHS_MM_PER_INCH);
        int heightTwips = (int) MathHelper.roundToEvenDouble(image.getHeight() / MetafileUtil.dpiY * HUNDREDTHS_MM_PER_INCH);

        // The goal size comes from the requested display size, not from the image's pixels, so a
        // reader scales the picture to it.
        SizeF sizeGoal = MetafileUtil.toTwipsSize(size.getSize());
        PathPoint pos = MetafileUtil.toTwipsRect(origin.getPoint());

        SizeF goalSize = sizeGoal.getSize();
        PathPoint position = pos.getPoint();
        this.output.append(PICT_PREFIX_FORMAT,
                new Object[]
                        {
                                Float.valueOf(position.getX()),
                                Float.valueOf(position.getY()),
                                Integer.valueOf(widthTwips),
                                Integer.valueOf(heightTwips),
                                Float.valueOf(goalSize.getWidth()),
                                Float.valueOf(goalSize.getHeight())
                        }
        );

        // Without a crop no crop keywords are written.
        if (crop != null) {
            Rect insets = new Rect();
            crop.transformRect(insets.getRect());
            // The insets are converted from pixels to twips before they are written.
            insets = MetafileUtil.toTwipsInsets(insets.getRect());
            Rect insetsInner = insets.getRect();
            this.output.append(CROP_FORMAT,
                    new Object[]
                            {
                                    Float.valueOf(insetsInner.getTopEdge()),
                                    Float.valueOf(insetsInner.getBottomEdge()),
                                    Float.valueOf(insetsInner.getLeftEdge()),
                                    Float.valueOf(insetsInner.getRightEdge())
                            }
            );
        }

        // The space ends the last control word, so the hex digits that follow are not read as part
        // of it.
        this.output.append(MetafileUtil.SPACE);
    }

    // Writes the image bytes as hexadecimal text.
    private void writeHexData(Image image) {
        // Taken from the decoded image re-saved as BMP, so the format of the input bytes does not
        // affect the written data.
        byte[] imageData = MetafileUtil.toBytes(image);

        // The output holds two characters per image byte. The BMP file header (14 bytes) is left
        // out: \dibitmap data starts at the bitmap's info header.
        for (int i = 14; i < Array.toBytes(imageData).getLength(); i++) {
            // For example, a byte 0x0A appends "0A".
            this.output.append(StringHelper.format(HEX_FORMAT, new Object[] {Byte.valueOf(imageData[i])}));
        }
    }

    /**
     * Returns the complete fragment built by the constructor; nothing is added after construction.
     */
    public String toString() {
        return this.output.toString();
    }

}
