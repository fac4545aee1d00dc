/*
 * Holds a presentation's slide dimensions and preset type. It loads them from a sldSz XML element
 * or through SizeReader, and saves them back to sldSz. Dimensions are stored in do__2 and if__2 as
 * longs at 12700 units per point, with -1 meaning unset, and the point-based accessors convert
 * using round-half-even. setType replaces the dimensions with a preset from slideSizeEmus but
 * keeps the current orientation, and setOrientation swaps the two values when needed.
 */
package com.aspose.slides;

import java.awt.geom.Dimension2D;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.ms.System.Drawing.SizeF;

public class SlideSizeEx {
    /**
     * Written as cx and returned as the width by getSizeInPoints; if__2 is its cy counterpart. A
     * value of -1 means unset.
     */
    long do__2 = -1;
    long if__2 = -1;
    int sizeType = SlideSizeTypeEx.Custom;

    final static String xmlElementName = "sldSz";

    /**
     * Pairs of values at 12700 per point, indexed by type*2, with the larger value of each pair
     * first. setType never reads the Custom pair.
     */
    final static long[] slideSizeEmus =
            {9144000, 6858000, // SlideSizeTypeEx.OnScreen
                    9144000, 6858000, // SlideSizeTypeEx.LetterPaper
                    9906000, 6858000, // SlideSizeTypeEx.A4Paper
                    10287000, 6858000, // SlideSizeTypeEx.Slide35mm
                    9144000, 6858000, // SlideSizeTypeEx.Overhead
                    7315200, 914400, // SlideSizeTypeEx.Banner
                    0, 0, // SlideSizeTypeEx.Custom
                    12179300, 9134475, // SlideSizeTypeEx.Ledger
                    12801600, 9601200, // SlideSizeTypeEx.A3Paper
                    10826750, 8120063, // SlideSizeTypeEx.B4IsoPaper
                    7169150, 5376863, // SlideSizeTypeEx.B5IsoPaper
                    10972800, 8229600, // SlideSizeTypeEx.B4JisPaper
                    7315200, 5486400, // SlideSizeTypeEx.B5JisPaper
                    4572000, 2971800, // SlideSizeTypeEx.HagakiCard
                    9144000, 5143500, // SlideSizeTypeEx.OnScreen16x9
                    9144000, 5715000 // SlideSizeTypeEx.OnScreen16x10
            };

    /**
     * A name's position in this list is its type value, e.g. "A4" at index 2 matches A4Paper.
     */
    final static AttributeNameList typeNames =
            new AttributeNameList(
                    new String[]{"screen4x3", "letter", "A4", "35mm", "overhead", "banner", "custom", "ledger", "A3", "B4ISO",
                            "B5ISO", "B4JIS", "B5JIS", "hagakiCard", "screen16x9", "screen16x10"}
            );


    void loadFromXml(XmlElement xml) {
        // <p:sldSz cx="915800" cy="6858000" type="A3"/>
        XmlElement xmlSlideSize = xml.getChild(xmlElementName, xml.getNamespaceURI());
        // When the element is missing, the size is reset to unset with Custom type rather than
        // keeping earlier values.
        if (xmlSlideSize != null) {
            do__2 = xmlSlideSize.getLongAttribute("cx", "", -1);
            if__2 = xmlSlideSize.getLongAttribute("cy", "", -1);
            sizeType = xmlSlideSize.getIndexAttribute(typeNames, "type", "", SlideSizeTypeEx.Custom);
        } else {
            do__2 = -1;
            if__2 = -1;
            sizeType = SlideSizeTypeEx.Custom;
        }
    }

    void loadFromDocument(SourceDocument source) {
        SizeF[] sizeArray = new SizeF[1];
        SizeF size = new SizeF();
        sizeArray[0] = size;

        int[] sizeTypeArray = new int[1];
        sizeTypeArray[0] = sizeType;

        // The one-element arrays act as out-parameters: readSize fills them, then the size is
        // copied back and the type is read out.
        SizeReader.readSize(source.getPackage().getPartStream(), source.getPartName(), sizeArray, sizeTypeArray);

        sizeArray[0].copyTo(size);
        sizeType = sizeTypeArray[0];

        // Converts points with round-half-even, e.g. 720 points becomes 9144000.
        do__2 = (long) (MathHelper.roundToEvenDouble(size.getWidth() * 12700.0));
        if__2 = (long) (MathHelper.roundToEvenDouble(size.getHeight() * 12700.0));
    }

    void saveToXml(XmlElement xml) {
        // Writes nothing while the size is unset (-1) or zero.
        if (do__2 > 0) {
            XmlElement xmlSlideSize = xml.createChild(xmlElementName, xml.getNamespaceURI());
            xmlSlideSize.setLongAttribute("cx", "", do__2);
            xmlSlideSize.setLongAttribute("cy", "", if__2);
            xmlSlideSize.setIndexAttribute(typeNames, "type", "", sizeType, SlideSizeTypeEx.Custom);
        }
    }

    SizeF getSizeInPoints() {
        // Only do__2 is tested; an unset size returns NaN for both values.
        if (do__2 < 0)
            return new SizeF(Float.NaN, Float.NaN);

        return new SizeF((float) (do__2 / 12700.0), (float) (if__2 / 12700.0));
    }

    public Dimension2D getSize() {
        return getSizeInPoints().toDimension2D();
    }

    void setSizeInPoints(SizeF newSize) {
        // NaN passes this test because comparisons with NaN are false, so it reaches the reset
        // below. Positive infinity passes too, while negative infinity and anything under 1 throw.
        if (newSize.getWidth() < 1 || newSize.getHeight() < 1)
            throw new PptxEditException("Slide size dimensions should be positive.");

        if (SingleExtensions.isNaNOrInfinite(newSize.getWidth()) || SingleExtensions.isNaNOrInfinite(newSize.getHeight())) {
            do__2 = -1;
            if__2 = -1;
            return;
        }

        // An explicit size always makes the type Custom; the reset branch above leaves the type
        // unchanged.
        sizeType = SlideSizeTypeEx.Custom;
        do__2 = (long) (MathHelper.roundToEvenDouble(newSize.getWidth() * 12700.0));
        if__2 = (long) (MathHelper.roundToEvenDouble(newSize.getHeight() * 12700.0));
    }

    public void setSize(Dimension2D newSize) {
        setSizeInPoints(SizeF.fromDimension2D(newSize));
    }

    /// Gets or sets the size or orientation of slides for a presentation. Read/write SlideSizeTypeEx.
    public int getType() {
        return sizeType;
    }

    /// Gets or sets the size or orientation of slides for a presentation. Read/write SlideSizeTypeEx.
    /// <remarks>This may throw an exception if the value is invalid.</remarks>
    public void setType(int value) {
        sizeType = value;
        // Custom keeps the current dimensions. Any other type takes the preset pair in the current
        // orientation: a landscape or unset size (-1 >= -1) takes the pair as stored, and a
        // portrait size takes it swapped. For example, Banner (5) on a portrait slide gives do__2
        // 914400 and if__2 7315200. A value outside 0..15 throws at idx after sizeType has already
        // been set.
        if (sizeType != SlideSizeTypeEx.Custom) {
            int idx = sizeType*2;
            if (do__2 >= if__2) {
                this.do__2 = slideSizeEmus[idx];
                this.if__2 = slideSizeEmus[idx+1];
            } else {
                this.do__2 = slideSizeEmus[idx+1];
                this.if__2 = slideSizeEmus[idx];
            }
        }
    }

    /// Gets or sets the orientation of a slide: 0 is landscape, 1 is portrait.
    public int getOrientation() {
        return (do__2 >= if__2) ? 0 : 1;
    }

    /// Gets or sets the orientation of a slide: 0 is landscape, 1 is portrait.
    public void setOrientation(int value) {
        // Swaps when the current portrait state differs from the request. For example, 9144000 by
        // 6858000 with value 1 gives false ^ true, so the values swap. Any value other than 1
        // requests landscape.
        if( (do__2 < if__2) ^ (value == 1) ) {
            long t = this.do__2;
            this.do__2 = this.if__2;
            this.if__2 = t;
        }
    }
}
