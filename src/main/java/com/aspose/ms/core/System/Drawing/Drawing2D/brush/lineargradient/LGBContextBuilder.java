/*
 * Turns a LinearGradientBrush into an AWT PaintContext by one of three routes. All three start
 * from buildCtxParams, which reduces the brush's linear colors, interpolation colors or blend to
 * parallel arrays of stop positions and stop colors. createContext gives those stops straight to
 * LGBContext, and createContextUsingAwt gives them to java.awt.LinearGradientPaint.
 * createContextUsingTexture renders them once into a small bitmap that spans the box between the
 * brush's two points, then paints through a TextureBrush. Each route first combines a copy of the
 * device transform with the brush's own transform, so the caller's AffineTransform is never
 * changed.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.lineargradient;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.Blend;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;

import java.awt.MultipleGradientPaint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

public class LGBContextBuilder {

    /**
     * Upper bound in pixels for the longer side of the texture chosen by calcTextureSize.
     */
    private static final int TEXTURE_MAX_SIZE = 256;

    private final LinearGradientBrush origBrush;

    public LGBContextBuilder(final LinearGradientBrush origBrush) {
        this.origBrush = origBrush;
    }

    /**
     * Interpolation colors take precedence over a blend. With neither set, the stops are just the
     * two linear colors at positions 0 and 1.
     */
    public LGBContextParams buildCtxParams() {
        float[] fractions = new float[] {0f, 1f};
        Color[] colors = origBrush.getLinearColors();
        Color color1 = colors[0];
        Color color2 = colors[1];


        final Blend blend = origBrush.getBlend();
        final ColorBlend interpolationColors = origBrush.getInterpolationColorsWasSet() ? origBrush.getInterpolationColors() : null;

        if (interpolationColors != null && interpolationColors.getColors() != null && interpolationColors.getColors().length > 0) {
            fractions = new float[interpolationColors.getPositions().length];
            colors = new Color[interpolationColors.getColors().length];
            for (int f = 0; f < interpolationColors.getPositions().length; f++) {
                fractions[f] = interpolationColors.getPositions()[f];
            }
            for (int c = 0; c < interpolationColors.getColors().length; c++) {
                final Color clr;
                // Gamma correction is applied to interpolation colors only when no blend was set
                // on the brush.
                if (!origBrush.getBlendWasSet() && origBrush.getGammaCorrection()) {
                    clr = Color.fromArgb(GraphicsUtils.calcGammaCorrection(interpolationColors.getColors()[c].toArgb()));
                } else {
                    clr = interpolationColors.getColors()[c];
                }
                colors[c] = clr;
            }
        } else if (origBrush.getBlendWasSet() && blend != null) {
            fractions = new float[blend.getPositions().length];
            colors = new Color[blend.getFactors().length];
            for (int f = 0; f < blend.getPositions().length; f++) {
                fractions[f] = blend.getPositions()[f];
            }
            boolean firstColor = true;

            // Per-channel spans from color1 to color2, with each channel read as an unsigned byte.
            // Example: R going from 0 to 200 gives dR 200, so a factor of 0.5 yields R 100.
            final float dA = (color2.getA() & 0xFF) - (color1.getA() & 0xFF);
            final float dR = (color2.getR() & 0xFF) - (color1.getR() & 0xFF);
            final float dG = (color2.getG() & 0xFF) - (color1.getG() & 0xFF);
            final float dB = (color2.getB() & 0xFF) - (color1.getB() & 0xFF);

            for (int f = 0; f < blend.getFactors().length; f++) {
                float scl = blend.getFactors()[f];
                // an invalid color leaves this entry unset
                try {
                    final Color clr;
                    // Entries alternate between measuring forward from color1 and measuring back
                    // from color2. Both forms equal color1 + d * scl before the int cast truncates
                    // toward zero.
                    if (!firstColor) {
                        clr = Color.fromArgb((int) ((color1.getA() & 0xFF) + (dA * scl)), (int) ((color1.getR() & 0xFF) + (dR * scl)), (int) ((color1.getG() & 0xFF) + (dG * scl)), (int) ((color1.getB() & 0xFF) + (dB * scl)));
                    } else {
                        clr = Color.fromArgb((int) ((color2.getA() & 0xFF) - (dA * (1 - scl))), (int) ((color2.getR() & 0xFF) - (dR * (1 - scl))), (int) ((color2.getG() & 0xFF) - (dG * (1 - scl))), (int) ((color2.getB() & 0xFF) - (dB * (1 - scl))));
                    }
                    colors[f] = clr;

                } catch (Exception ignored) {
                }
                firstColor = !firstColor;
            }
        }

        // The stop points stay in brush coordinates; whichever context consumes the params applies
        // the transforms.
        final PointF pT1 = origBrush.getPoint1();
        final PointF pT2 = origBrush.getPoint2();

        return new LGBContextParams(pT1, pT2, fractions, colors, origBrush.getWrapMode(), origBrush.getGammaCorrection());
    }

    public PaintContext createContext(final AffineTransform xform) {
        // Copying xform before Matrix.fromJava keeps the multiply below from touching the caller's
        // transform.
        final Matrix finalTransform = Matrix.fromJava(new AffineTransform(xform));
        finalTransform.multiply(origBrush.getTransform());

        return new LGBContext(finalTransform, buildCtxParams());
    }

    public PaintContext createContextUsingTexture(final ColorModel cm, final Rectangle deviceBounds,
                                                  final Rectangle2D userBounds, final AffineTransform xform, final RenderingHints hints) {

        final Matrix finalTransform = Matrix.fromJava(new AffineTransform(xform));
        finalTransform.multiply(origBrush.getTransform());

        final LGBContextParams ctxParams = buildCtxParams();

        final LGBContextParams ctxFinalParams = new LGBContextParams(ctxParams.getStart(), ctxParams.getEnd(), ctxParams.getPositions(),
                ctxParams.getColors(), origBrush.getWrapMode(), origBrush.getGammaCorrection());

        return createLGBViaTextureContext(cm, deviceBounds, userBounds, hints, finalTransform, ctxFinalParams);
    }

    public PaintContext createContextUsingAwt(final ColorModel cm, final Rectangle deviceBounds,
                                              final Rectangle2D userBounds, final AffineTransform xform, final RenderingHints hints) {

        final Matrix finalTransform = Matrix.fromJava(new AffineTransform(xform));
        finalTransform.multiply(origBrush.getTransform());

        final LGBContextParams ctxParams = buildCtxParams();

        // java.awt.LinearGradientPaint needs at least two colors, one color per fraction, with
        // fractions strictly increasing within 0..1. It throws IllegalArgumentException for any
        // other stop arrays.
        final java.awt.Color[] awtColors = new java.awt.Color[ctxParams.getColors().length];

        for (int i = 0; i < awtColors.length; i++) {
            awtColors[i] = ctxParams.getColors()[i].getNativeObject();
        }

        // Positions are handed to AWT unchanged; the cycle method follows the brush's wrap mode:
        // Tile (0) repeats, Clamp (4) holds the end colours, the flip modes reflect.
        final MultipleGradientPaint.CycleMethod cycleMethod = ctxParams.getWrapMode() == 0 ? MultipleGradientPaint.CycleMethod.REPEAT
                : ctxParams.getWrapMode() == 4 ? MultipleGradientPaint.CycleMethod.NO_CYCLE : MultipleGradientPaint.CycleMethod.REFLECT;
        // The paint is built in brush space and the combined transform goes to its createContext,
        // so AWT maps device pixels back onto the gradient line.
        return new java.awt.LinearGradientPaint(ctxParams.getStart().getX(), ctxParams.getStart().getY(),
                ctxParams.getEnd().getX(), ctxParams.getEnd().getY(), ctxParams.getPositions(), awtColors, cycleMethod)
                .createContext(cm, deviceBounds, userBounds, finalTransform.getNativeObject(), hints);
    }


    private PaintContext createLGBViaTextureContext(final ColorModel cm, final Rectangle deviceBounds,
                                                    final Rectangle2D userBounds, final RenderingHints hints, final Matrix finalTransform, final LGBContextParams ctxFinalParams) {
        final PointF pt1 = origBrush.getPoint1();
        final PointF pt2 = origBrush.getPoint2();


        // Axis-aligned box spanned by the two gradient points; the generated texture covers
        // exactly this box.
        final RectangleF origBounds = RectangleF.fromLTRB(Math.min(pt1.getX(), pt2.getX()), Math.min(pt1.getY(), pt2.getY()),
                Math.max(pt1.getX(), pt2.getX()), Math.max(pt1.getY(), pt2.getY()));
        Size textureSize = calcTextureSize(origBounds);
        final Matrix toTextureTransform = buildToTextureTransform(origBounds, textureSize);

        // The texture's gradient runs from the corner matching point1 to the opposite corner, so
        // its direction follows point1 to point2 once the box is scaled into texture pixels.
        final boolean leftToRight = pt1.getX() <= pt2.getX();
        final boolean topToBottom = pt1.getY() <= pt2.getY();
        final LGBContextParams textureCtxParams = new LGBContextParams(
                new PointF(leftToRight ? 0f : textureSize.getWidth(), topToBottom ? 0f : textureSize.getHeight()),
                new PointF(leftToRight ? textureSize.getWidth() : 0f, topToBottom ? textureSize.getHeight() : 0f), ctxFinalParams.getPositions(),
                ctxFinalParams.getColors(), ctxFinalParams.getWrapMode(), ctxFinalParams.isGammaCorrection());

        final Bitmap texture = generateTexture(textureSize, textureCtxParams);

        final TextureBrush textureBrush = createTextureBrush(texture, toTextureTransform, finalTransform);
        // The identity transform is passed because finalTransform is already folded into the
        // texture brush's own transform.
        return textureBrush.createContext(cm, deviceBounds, userBounds, new AffineTransform(), hints);
    }

    /**
     * Keeps the box's aspect ratio with the longer side at TEXTURE_MAX_SIZE, then shrinks to the
     * box's own area when that is smaller. Example: a 100x50 box has ratio 2 and starts at
     * 256x128; that area of 32768 exceeds 5000, so both sides are divided by sqrt(6.5536) = 2.56,
     * giving 100x50. A 1000x500 box stays at 256x128.
     */
    private Size calcTextureSize(final RectangleF origPathBounds) {
        double textureWidth = TEXTURE_MAX_SIZE;
        double textureHeight = TEXTURE_MAX_SIZE;
        final double origAspectRatio = origPathBounds.getWidth() / origPathBounds.getHeight();
        if (origAspectRatio > 1) {
            textureHeight /= origAspectRatio;
        } else {
            textureWidth *= origAspectRatio;
        }
        final double textureArea = textureWidth * textureHeight;
        final double finalArea = origPathBounds.getWidth() * origPathBounds.getHeight();

        if (textureArea > finalArea) {
            final double ratio = (textureArea / finalArea);
            textureWidth /= Math.sqrt(ratio);
            textureHeight /= Math.sqrt(ratio);
        }

        // The floor of 1 covers degenerate boxes. A height of 0 makes the ratio infinite and the
        // height 0, giving 256x1. Zero width and zero height give a NaN ratio, which rounds to 0,
        // giving 1x256.
        return new Size(Math.max(1, (int) Math.round(textureWidth)), Math.max(1, (int) Math.round(textureHeight)));
    }

    private Matrix buildToTextureTransform(final RectangleF origBounds, final Size textureSize) {
        // One uniform scale maps the box's longer side onto the texture's longer side; a 1000x500
        // box going into 256x128 gets 0.256. The translation is the negative of the box's top-left
        // corner.
        final float scale = (float) Math.max(textureSize.getWidth(), textureSize.getHeight())
                / Math.max(origBounds.getWidth(), origBounds.getHeight());
        final float translateX = -origBounds.getX();
        final float translateY = -origBounds.getY();

        final Matrix textureTransform = new Matrix();
        textureTransform.scale(scale, scale);
        textureTransform.translate(translateX, translateY);
        return textureTransform;
    }


    private Bitmap generateTexture(final Size textureSize, final LGBContextParams ctxFinalParams) {
        // TYPE_INT_ARGB keeps the alpha of translucent stops in the texture.
        final BufferedImage awtTexture = new BufferedImage(
                textureSize.getWidth(), textureSize.getHeight(), BufferedImage.TYPE_INT_ARGB);

        final Bitmap texture = Bitmap.fromJava(awtTexture);

        final Graphics textureGraphics = Graphics.fromImage(texture);
        textureGraphics.getNativeObject().setPaint(new LinearGradientPaint(ctxFinalParams));
        // Filling the whole texture rectangle paints every pixel with the gradient between the
        // corner points set in textureCtxParams.
        textureGraphics.getNativeObject().fill(new Rectangle(0, 0, textureSize.getWidth(), textureSize.getHeight()));
        // Only the native graphics is disposed; the bitmap stays usable as the texture.
        textureGraphics.getNativeObject().dispose();
        return texture;
    }


    private TextureBrush createTextureBrush(final Bitmap texture, final Matrix origPathToTextureTransform, final Matrix finalTransform) {
        // Cloned so that invert does not alter the matrix passed in. The inverse maps texture
        // pixels back into brush space, and finalTransform then takes them to the device.
        final Matrix textureDsToOrigDsTransform = origPathToTextureTransform.deepClone();
        textureDsToOrigDsTransform.invert();
        // 1 = append order
        textureDsToOrigDsTransform.multiply(finalTransform, 1);

        // The brush's wrap mode decides how the texture repeats outside the box between the two
        // points.
        final TextureBrush textureBrush = new TextureBrush(texture, origBrush.getWrapMode());
        textureBrush.setTransform(textureDsToOrigDsTransform);
        return textureBrush;
    }

}
