package com.aspose.ms.graphics.metafile;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Plays WMF records on a Graphics2D. It keeps the device-context state that the records set
 * (window and viewport mapping, text color, alignment and spacing, fill and mix modes) and draws
 * the text and bitmap records with it. Each record calls the method named in it; the WMF record
 * each method serves is given by its function number.
 */
final class MetaWriter {
    /** Height of the text font in output units; no font record is read, so all text uses it. */
    private static final int DEFAULT_FONT_SIZE = 12;

    private final Graphics2D graphics;
    /** The transform of the graphics when playback started; null for an identity BoundsGraphics. */
    private final AffineTransform base;
    /** The picture frame in output units that the window maps onto, or null. */
    private final Rectangle2D frame;
    /** Output units per logical unit when no window maps onto the frame. */
    private final double unit;
    private final HintMap colorMap;

    private Point windowOrg = new Point();
    private Dimension windowExt;
    private Point viewportOrg = new Point();
    private Dimension viewportExt;
    private Color textColor = Color.BLACK;
    private int textAlign;
    private int charExtra;
    private int fillRule = GeneralPath.WIND_EVEN_ODD;
    private int rop2 = 13;
    private final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, DEFAULT_FONT_SIZE);

    MetaWriter(Graphics2D graphics, Rectangle2D frame, double unit) {
        this.graphics = graphics;
        this.base = graphics.getTransform();
        this.frame = frame;
        this.unit = unit;
        this.colorMap = HintMap.of(graphics.getRenderingHints());
    }

    /** META_SETWINDOWORG (0x020B): sets the window origin. */
    void writeViewportOrg(Point origin) {
        windowOrg = new Point(origin);
    }

    /** META_SETWINDOWEXT (0x020C): sets the window extent. */
    void writeWindowExt(Dimension extent) {
        windowExt = new Dimension(extent);
    }

    /** META_SETVIEWPORTORG (0x020D): sets the viewport origin. */
    void writeWindowOrg(Point origin) {
        viewportOrg = new Point(origin);
    }

    /** META_SETVIEWPORTEXT (0x020E): sets the viewport extent. */
    void writeTextJustification(Dimension extent) {
        viewportExt = new Dimension(extent);
    }

    /** META_SETTEXTCOLOR: colorRef is 0x00BBGGRR. */
    void writeTextColor(int colorRef) {
        textColor = mapColor(new Color(colorRef & 0xFF, (colorRef >> 8) & 0xFF, (colorRef >> 16) & 0xFF));
    }

    /** META_SETTEXTALIGN: TA_* bits (TA_RIGHT 2, TA_CENTER 6, TA_BOTTOM 8, TA_BASELINE 24). */
    void writeTextAlign(short align) {
        textAlign = align & 0xFFFF;
    }

    /** META_SETTEXTCHAREXTRA: logical units added after each character. */
    void writeTextCharExtra(short extra) {
        charExtra = extra;
    }

    /** META_SETPOLYFILLMODE: ALTERNATE (1) is the even-odd rule, WINDING (2) the non-zero rule. */
    void writePolyFillMode(short mode) {
        fillRule = mode == 2 ? GeneralPath.WIND_NON_ZERO : GeneralPath.WIND_EVEN_ODD;
    }

    /** META_SETROP2: the mix mode of pens and brushes (R2_COPYPEN is 13). */
    void writeROP2(short mode) {
        rop2 = mode;
    }

    /**
     * Draws text at its reference point moved by (dx, dy) logical units, in the text color,
     * aligned as META_SETTEXTALIGN set and spaced by META_SETTEXTCHAREXTRA. The glyphs stay
     * upright whatever the mapping; the font is {@link #DEFAULT_FONT_SIZE} output units high.
     *
     * @param options ETO option bits of the record; no background mode or color is read, so
     *                the text is drawn without a background
     */
    void writeTextOut(TextPayload text, int options, float dx, float dy) {
        if (text.text == null || text.text.isEmpty() || text.position == null) {
            return;
        }
        AffineTransform mapping = mapping();
        Point2D p = mapping.transform(new Point2D.Double(text.position.x + dx, text.position.y + dy), null);
        Graphics2D g = (Graphics2D) graphics.create();
        try {
            g.setTransform(base);
            g.setComposite(AlphaComposite.SrcOver);
            g.setFont(font);
            g.setColor(textColor);
            FontRenderContext frc = g.getFontRenderContext();
            GlyphVector glyphs = font.createGlyphVector(frc, text.text);
            int count = glyphs.getNumGlyphs();
            if (charExtra != 0) {
                double extra = charExtra * Math.abs(mapping.getScaleX());
                for (int i = 1; i <= count; i++) {
                    Point2D gp = glyphs.getGlyphPosition(i);
                    glyphs.setGlyphPosition(i, new Point2D.Double(gp.getX() + i * extra, gp.getY()));
                }
            }
            double width = glyphs.getGlyphPosition(count).getX();
            LineMetrics metrics = font.getLineMetrics(text.text, frc);
            double x = p.getX();
            double y = p.getY();
            if ((textAlign & 6) == 6) {
                x -= width / 2;
            } else if ((textAlign & 6) == 2) {
                x -= width;
            }
            if ((textAlign & 24) == 8) {
                y -= metrics.getDescent();
            } else if ((textAlign & 24) == 0) {
                y += metrics.getAscent();
            }
            g.drawGlyphVector(glyphs, (float) x, (float) y);
        } finally {
            g.dispose();
        }
    }

    /**
     * Draws the src part of image into dest (logical units; negative sizes flip), combining it
     * with the destination by the ternary raster operation rop (its high word: SRCCOPY 0xCC,
     * SRCAND 0x88, SRCERASE 0x44, NOTSRCERASE 0x11, BLACKNESS 0x00, WHITENESS 0xFF, ...).
     */
    void writeDib(int rop, BufferedImage image, Rectangle dest, Rectangle src) {
        int op = (rop >>> 16) & 0xFF;
        Composite composite;
        switch (op) {
            case 0xAA: // D: the destination stays
                return;
            case 0x00: // BLACKNESS
                composite = new ColorComposite(mapColor(Color.BLACK));
                break;
            case 0xFF: // WHITENESS
                composite = new ColorComposite(mapColor(Color.WHITE));
                break;
            case 0x88: // SRCAND: S & D
                composite = new AndComposite();
                break;
            case 0x44: // SRCERASE: S & ~D
                composite = new AndNotComposite();
                break;
            case 0x11: // NOTSRCERASE: ~(S | D)
                composite = new NorComposite();
                break;
            case 0x77: // ~(S & D)
                composite = new NandComposite();
                break;
            case 0xDD: // S | ~D
                composite = new OrNotComposite();
                break;
            default: // SRCCOPY and the operations without a composite draw the source
                composite = AlphaComposite.SrcOver;
                break;
        }
        Graphics2D g = (Graphics2D) graphics.create();
        try {
            AffineTransform t = base == null ? new AffineTransform() : new AffineTransform(base);
            t.concatenate(mapping());
            g.setTransform(t);
            g.setComposite(composite);
            if (op == 0x00 || op == 0xFF) {
                g.setColor(Color.BLACK);
                g.fill(new Rectangle(Math.min(dest.x, dest.x + dest.width), Math.min(dest.y, dest.y + dest.height),
                        Math.abs(dest.width), Math.abs(dest.height)));
            } else if (image != null) {
                g.drawImage(image, dest.x, dest.y, dest.x + dest.width, dest.y + dest.height,
                        src.x, src.y, src.x + src.width, src.y + src.height, null);
            }
        } finally {
            g.dispose();
        }
    }

    /**
     * Logical to output units: the window maps onto the viewport when both extents are set,
     * else onto the frame when the window extent is set, else logical units are scaled by unit.
     */
    AffineTransform mapping() {
        AffineTransform t = new AffineTransform();
        boolean window = windowExt != null && windowExt.width != 0 && windowExt.height != 0;
        if (window && viewportExt != null && viewportExt.width != 0 && viewportExt.height != 0) {
            t.scale(unit, unit);
            t.translate(viewportOrg.x, viewportOrg.y);
            t.scale(viewportExt.width / (double) windowExt.width, viewportExt.height / (double) windowExt.height);
        } else if (window && frame != null) {
            t.translate(frame.getX() + viewportOrg.x * unit, frame.getY() + viewportOrg.y * unit);
            t.scale(frame.getWidth() / windowExt.width, frame.getHeight() / windowExt.height);
        } else {
            t.scale(unit, unit);
            t.translate(viewportOrg.x, viewportOrg.y);
        }
        t.translate(-windowOrg.x, -windowOrg.y);
        return t;
    }

    private Color mapColor(Color color) {
        return colorMap == null ? color : colorMap.map(color);
    }
}
