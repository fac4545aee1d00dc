/*
 * Draws a text record. It resolves an optional string format, a font and either a solid color or a
 * stored brush. It then shifts the layout rectangle by the format's leading margin and draws the
 * text with or without the format. adjustMargins and convertMargin turn the stored margin,
 * measured in em units, into a drawing-space offset measured against a default of one sixth of an
 * em. A static counter and debugDrawString write a numbered code snippet describing a draw call to
 * standard error.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.GraphicsUnit;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.StringFormat;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.fontfamily.FontFamilyHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusFont;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusStringFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawString;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.BrushConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.ObjectsConverters;

import java.util.Locale;

public class EmfPlusDrawStringRenderer implements EmfPlusRenderer {
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusDrawString drawString = (EmfPlusDrawString) record;

        // The format id is used as stored, without the low-byte mask applied to the font id. A
        // null lookup leaves both format variables null.
        EmfPlusStringFormat emfPlusStringFormat = (EmfPlusStringFormat) target
                .emfPlusGetGraphicsObject(drawString.getFormatId());
        StringFormat msStringFormat = (emfPlusStringFormat != null)
                ? ObjectsConverters.convert(emfPlusStringFormat)
                : null;

        // format flag 2: vertical text direction
        boolean isVertical = (msStringFormat != null)
                && ((msStringFormat.getFormatFlags() & 2) != 0);

        // The font slot comes from the low byte of the object id, and isVertical is passed along
        // to the font conversion.
        Font msFont = ObjectsConverters.convert(
                (EmfPlusFont)target.emfPlusGetGraphicsObject(drawString.getObjectId() & 0x000000FF),
                isVertical);

        Brush msBrush;
        // When the color flag is set, the brush id field holds an ARGB value rather than an object
        // id, so 0xFF0000FF becomes an opaque blue solid brush. Otherwise the field indexes a
        // stored brush.
        if (drawString.isColor()) {
            msBrush = new SolidBrush(Color.fromArgb(drawString.getBrushId()));
        } else {
            msBrush = BrushConverter.convert((EmfPlusBrush)target.emfPlusGetGraphicsObject(drawString.getBrushId()));
        }


        RectangleF emfPlusLayoutRect = drawString.getLayoutRect();
        com.aspose.ms.System.Drawing.RectangleF msLayoutRect = RectangleExtensions.cast(emfPlusLayoutRect);

        String text = drawString.getStringData();

        // adjustMargins changes msLayoutRect in place, so it must run before the draw call below
        // for the shift to take effect.
        adjustMargins(
                target.getMsGraphics(), msFont, isVertical,
                emfPlusStringFormat, msStringFormat, msLayoutRect);

        if (msStringFormat != null) {
                target.getMsGraphics().drawString(text, msFont, msBrush, msLayoutRect, msStringFormat);
            } else {
                target.getMsGraphics().drawString(text, msFont, msBrush, msLayoutRect);
            }
        }

    /**
     * Adds the leading-margin offset to Y for vertical text or to X otherwise. With no stored
     * format it passes a margin of zero and the non-typographic default, which moves the text back
     * by one sixth of an em.
     */
    private void adjustMargins(
            Graphics msGraphics, Font msFont,
            boolean isVerticalFont, EmfPlusStringFormat emfPlusStringFormat,
            StringFormat msStringFormat,
            com.aspose.ms.System.Drawing.RectangleF msLayoutRect) {

        float leadingMarginVal = 0f;
        if (emfPlusStringFormat != null){
            leadingMarginVal = convertMargin(msGraphics, msFont, emfPlusStringFormat.getLeadingMargin(),
                    msStringFormat != null && msStringFormat.isGenericTypographic());
        }
        else {
            leadingMarginVal = convertMargin(msGraphics, msFont, 0f, false);
        }

        if (isVerticalFont) {
            msLayoutRect.setY(msLayoutRect.getY() + leadingMarginVal);
        } else {
            msLayoutRect.setX(msLayoutRect.getX() + leadingMarginVal);
        }
    }
    /**
     * Returns marginVal minus the default, multiplied by the font's scaled em height. The default
     * is 0 for generic typographic formats and 1/6 otherwise. Example: margin 0.5, not
     * typographic, em height 12 gives (0.5 - 1/6) × 12 = 4.
     */
    protected float convertMargin(Graphics msGraphics, Font msFont, float marginVal, boolean isGenericTypographic) {
        float defaultMarginVal = isGenericTypographic ? 0f : 1f / 6f;
        float resultMarginVal = marginVal - defaultMarginVal;
        // A margin equal to the default cancels to zero, and returning early skips the em-height
        // lookup on the graphics.
        if (resultMarginVal == 0f) {
            return 0f;
        }

        float fontEmUnit = FontFamilyHelper.getScaledEmHeight(msFont.getSize(), msFont.getUnit(), msGraphics);

        return fontEmUnit * resultMarginVal;
    }

    /**
     * Shared by all instances and advanced only by debugDrawString, which uses it to number each
     * snippet it prints.
     */
    private static int cnt = 0;

    /**
     * Prints a Java method to standard error, numbered by cnt. The method records the graphics
     * DPI, the six elements of the current transform, the font name, size and unit, the layout
     * rectangle and the text.
     */
    private void debugDrawString(MetafilePlayer target, Font msFont, String text, com.aspose.ms.System.Drawing.RectangleF msLayoutRect) {
        cnt++;
        System.err.println("//====================================================================" );
        System.err.println(String.format("private void drawString_%d(Graphics g) {", cnt));
        System.err.println(String.format(Locale.ENGLISH,"//Graphics.dpiX = %ff, dpiY = %ff", target.getMsGraphics().getDpiX(),  target.getMsGraphics().getDpiY()));
        Matrix m = target.getMsGraphics().getTransform();
        System.err.println(String.format(Locale.ENGLISH,"g.setTransform(new Matrix(%ff, %ff, %ff, %ff, %ff, %ff));",
                m.getNativeObject().getScaleX(), m.getNativeObject().getShearY(), m.getNativeObject().getShearX(),
                m.getNativeObject().getScaleY(), m.getNativeObject().getTranslateX(), m.getNativeObject().getTranslateY()));

        System.err.println(String.format(Locale.ENGLISH, "Font msFont = new Font(\"%s\", %ff, FontStyle.Regular, GraphicsUnit.%s);",
                msFont.getFontFamily().getName(), msFont.getSize(), com.aspose.ms.System.Enum.getName(GraphicsUnit.class, msFont.getUnit())));
        System.err.println(String.format(Locale.ENGLISH, "RectangleF msLayoutRect = new RectangleF(%ff, %ff, %ff, %ff);",
                msLayoutRect.getX(),msLayoutRect.getY(),msLayoutRect.getWidth(),msLayoutRect.getHeight()));
        System.err.println(String.format("g.drawString(\"%s\", msFont, new SolidBrush(Color.getBlack()), msLayoutRect);",text));
        System.err.println("}");
    }
}
