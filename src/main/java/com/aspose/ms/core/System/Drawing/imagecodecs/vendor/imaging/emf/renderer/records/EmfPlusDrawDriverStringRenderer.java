/*
 * Draws EMF+ driver-string text, either as characters through drawString or as raw glyph indexes
 * turned into filled outlines. render resolves the font, passing the vertical option, and the
 * brush, combines the record's optional matrix into the current transform, converts the glyph
 * positions, and then dispatches on option flag 1. Option flag 4 means only the first position is
 * used; otherwise each glyph is placed at its own position. The graphics transform is the only
 * shared state this class changes, and it is restored in a finally block after the glyphs are
 * drawn.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusFont;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawDriverString;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.BrushConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.ObjectsConverters;

import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.util.Locale;

/**
 * Renders EmfPlusDrawDriverString record
 */
public class EmfPlusDrawDriverStringRenderer extends EmfPlusDrawStringRenderer {
    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        final EmfPlusDrawDriverString drawDriverString = (EmfPlusDrawDriverString) record;
        // option flag 2: vertical text
        boolean isVertical = (drawDriverString.getDriverStringOptionsFlags() & 2) != 0;
        // The font object is looked up by the low byte of the object id, and the vertical flag is
        // handed to the converter together with it.
        final Font msFont = ObjectsConverters
                .convert((EmfPlusFont) target.emfPlusGetGraphicsObject(drawDriverString.getObjectId() & 0xFF), isVertical);
        Brush msBrush = getMsBrush(target, drawDriverString);

        // Stays null when the record has no matrix, which tells the finally block that there is
        // nothing to restore.
        Matrix transformBackup = null;
        try {
            if (drawDriverString.getTransformMatrix() != null) {
                // A copy of the current transform is saved before the record's matrix is combined
                // into it. Restoring it afterwards keeps later records from inheriting this
                // record's matrix, even when drawing throws.
                transformBackup = target.getMsGraphics().getTransform().deepClone();
                target.getMsGraphics().multiplyTransform(ObjectsConverters.convert(drawDriverString.getTransformMatrix()));
            }

            // All positions from index 0 to the array length are converted, with neither the
            // relative nor the closed flag set; the per-glyph paths below read getGlyphCount of
            // them, so the array must hold at least that many.
            PointF[] emfPlusGlyphPos = drawDriverString.getGlyphPos();
            final com.aspose.ms.System.Drawing.PointF[] glyphPos = PointExtensions
                    .convert(emfPlusGlyphPos, 0, emfPlusGlyphPos.length, false, false);
            String text = drawDriverString.getGlyphsString();
            // option flag 1: the string holds characters, otherwise glyph indexes
            if ((drawDriverString.getDriverStringOptionsFlags() & 1) != 0) {
                drawText(target, drawDriverString, msBrush, msFont, isVertical, text, glyphPos);
            } else {
                drawGlyphIndexedText(target, drawDriverString, msBrush, msFont, text, glyphPos);
            }
        } finally {
            // Only a saved copy is restored; when the record had no matrix, the transform was
            // never changed.
            if (transformBackup != null) {
                target.getMsGraphics().setTransform(transformBackup);
            }
        }
    }

    /**
     * Builds the fill brush. When the record's color flag is set, the brush id is itself an ARGB
     * value; otherwise it names a brush object in the player's table.
     */
    private Brush getMsBrush(EmfPlayer target, EmfPlusDrawDriverString drawDriverString) {
        Brush msBrush;
        if (drawDriverString.isColor()) {
            // The id is read as 0xAARRGGBB, so 0xFF0000FF becomes an opaque blue solid brush.
            msBrush = new SolidBrush(Color.fromArgb(drawDriverString.getBrushId()));
        } else {
            // The converted brush is used both by drawString and for filling glyph outlines.
            msBrush = BrushConverter.convert((EmfPlusBrush) target.emfPlusGetGraphicsObject(drawDriverString.getBrushId()));
        }
        return msBrush;
    }

    /**
     * Draws character text with every given position shifted up by the font's ascent. With option
     * flag 4 the whole string is drawn once from the first position; otherwise each character is
     * drawn separately at its own position.
     */
    private void drawText(MetafilePlayer target, EmfPlusDrawDriverString drawDriverString,
                          Brush msBrush, Font msFont, boolean isVertical, String text, com.aspose.ms.System.Drawing.PointF[] glyphPos) {
        // Subtracting the ascent makes each given position mark the baseline instead of the top of
        // the text cell, which is where drawString places its point.
        float moveY = calcAdjustY(msFont);
        // option flag 4: only the first position is given
        if ((drawDriverString.getDriverStringOptionsFlags() & 4) != 0) {
            // A new point is built so that the ascent shift does not modify the converted position
            // array.
            final com.aspose.ms.System.Drawing.PointF
                startPoint = new com.aspose.ms.System.Drawing.PointF(glyphPos[0].getX(), glyphPos[0].getY());
            startPoint.setY(startPoint.getY() - moveY);
            target.getMsGraphics().drawString(text, msFont, msBrush, startPoint);
        } else {
            final Graphics msGraphics = target.getMsGraphics();
            // The leading margin from the inherited convertMargin helper is computed once and
            // added to every character: along Y for vertical text and along X otherwise.
            final float leadingMarginVal = convertMargin(msGraphics, msFont, 0, false);

            // Both text and glyphPos must hold at least getGlyphCount entries, or substring or the
            // array access throws.
            for (int ind = 0; ind < drawDriverString.getGlyphCount(); ++ind) {
                final com.aspose.ms.System.Drawing.PointF startPoint = new com.aspose.ms.System.Drawing.PointF(glyphPos[ind].getX(), glyphPos[ind].getY() - moveY);
                if (isVertical) {
                    startPoint.setY(startPoint.getY() + leadingMarginVal);
                } else {
                    startPoint.setX(startPoint.getX() + leadingMarginVal);
                }
                // Each character is drawn on its own, so its place comes from the record and not
                // from the font's own advance.
                String symbol = text.substring(ind, ind + 1);
                msGraphics.drawString(symbol, msFont, msBrush, startPoint);
            }
        }
    }

    /**
     * Uses Font (java.awt.Font) as source to generate glyphs,
     * and then uses Graphics to draw them.
     *
     * @param target        Player
     * @param drawDriverString  Record
     * @param msBrush       Brush
     * @param msFont        Font
     * @param text          Glyph indexes as a string (byte array as string)
     * @param glyphPos      Array of position, calculated or given
     */
    private void drawGlyphIndexedText(MetafilePlayer target, EmfPlusDrawDriverString drawDriverString,
                                      Brush msBrush, Font msFont, String text, com.aspose.ms.System.Drawing.PointF[] glyphPos) {
        // Each char becomes one index in the range 0 to 65535, taken from the char value.
        int[] glyphCodes = convertGlyphIndexedTextToIndexes(text);
        // The converted font is turned into a java.awt.Font because glyph indexes are resolved
        // through AWT's createGlyphVector.
        final java.awt.Font awtFont = Font.toJava(msFont);
        // The glyph vector is built with the AWT graphics' font render context, so the outlines
        // follow that context's rendering hints and transform.
        final GlyphVector awtGlyphVector =
                awtFont.createGlyphVector(target.getAwtGraphics().getFontRenderContext(), glyphCodes);

        final Graphics msGraphics = target.getMsGraphics();
        if ((drawDriverString.getDriverStringOptionsFlags() & 4) != 0) {
            // then get position of first symbol and add all position calculated by the Font implementation
            final com.aspose.ms.System.Drawing.PointF
                    startPoint = new com.aspose.ms.System.Drawing.PointF(glyphPos[0].getX(), glyphPos[0].getY());
            // rendering
            for (int glyphIndex = 0; glyphIndex < drawDriverString.getGlyphCount(); ++glyphIndex) {
                // getGlyphOutline returns the outline already placed at the glyph's position
                // within the vector, so one shared translation by the first position lays out the
                // whole run using the font's own advances.
                Shape glyphShape = awtGlyphVector.getGlyphOutline(glyphIndex);

                // transform glyph
                glyphShape = AffineTransform.getTranslateInstance(startPoint.getX(), startPoint.getY()).createTransformedShape(glyphShape);

                // render glyph
                msGraphics.fillPath(msBrush, GraphicsPath.fromJava(glyphShape));
            }
        } else {
            // Here each outline is translated by its own record position, one glyph at a time, and
            // then filled with the brush.
            for (int glyphIndex = 0; glyphIndex < drawDriverString.getGlyphCount(); ++glyphIndex) {
                final com.aspose.ms.System.Drawing.PointF
                startPoint = new com.aspose.ms.System.Drawing.PointF(
                        glyphPos[glyphIndex].getX(), glyphPos[glyphIndex].getY());
                Shape glyphShape = awtGlyphVector.getGlyphOutline(glyphIndex);

                // transform glyph
                glyphShape = AffineTransform.getTranslateInstance(startPoint.getX(), startPoint.getY()).createTransformedShape(glyphShape);

                // render glyph
                msGraphics.fillPath(msBrush, GraphicsPath.fromJava(glyphShape));
            }
        }
    }

    /**
     * Each char holds one glyph index; the result length equals the string length.
     */
    private int[] convertGlyphIndexedTextToIndexes(String glyphIndexedText) {
        // An empty string yields an empty array, and so an empty glyph vector.
        int[] intIndexes = new int[glyphIndexedText.length()];
        for (int i = 0; i < glyphIndexedText.length(); i++) {
            intIndexes[i] = glyphIndexedText.charAt(i);
        }
        return intIndexes;
    }

    /**
     * Returns how far drawText moves text up. For a cell ascent of 1800, an em height of 2000 and
     * size 20, the result is 1800 * 20 / 2000 = 18. The style is passed in because ascent and em
     * height are queried per style.
     */
    private float calcAdjustY(Font msFont) {
        // cell ascent offset scaled to the font size
        FontFamily fontFamily = msFont.getFontFamily();
        int fontStyle = msFont.getStyle();
        return fontFamily.getCellAscent(fontStyle) * msFont.getSize() / fontFamily.getEmHeight(fontStyle);
    }

    // prints code reproducing the current transform, font and glyph positions
    private void debugPoints(MetafilePlayer target, Font msFont, String text, com.aspose.ms.System.Drawing.PointF[] pts) {
        Matrix m = target.getMsGraphics().getTransform();
        System.err.println(String.format(Locale.ENGLISH, "g.setTransform(new Matrix(%ff, %ff, %ff, %ff, %ff, %ff));",
                m.getNativeObject().getScaleX(), m.getNativeObject().getShearY(), m.getNativeObject().getShearX(), m.getNativeObject().getScaleY(),
                m.getNativeObject().getTranslateX(), m.getNativeObject().getTranslateY()));
        System.err.println(String.format(Locale.ENGLISH, "msFont = new Font(\"%s\", %ff, FontStyle.Regular, GraphicsUnit.World);",
                msFont.getFontFamily().getName(), msFont.getSize()));
        System.err.println(String.format("drawStringUsingPositions(\"%s\", new PointF[]{", text));
        for (final com.aspose.ms.System.Drawing.PointF p: pts) {
            System.err.print(String.format(Locale.ENGLISH, "new PointF(%ff, %ff), ", p.getX(), p.getY()));
        }
        System.err.println("}, g, msFont, msBrush);");
        System.err.println("");
    }
}
