/*
 * Replays metafile drawing records onto a Java2D Graphics2D while keeping a GDI-style device
 * context: pens, brushes, fonts, clip, map mode, window and viewport, and a current position.
 * Record handlers call the public setters and output methods. Each output method first sets up the
 * shared Graphics2D with the matching pen, brush, font or colour, cached through m_graphicsState
 * and m_fontApplied, and then draws through gdiStroke or gdiFill; between beginPath and endPath it
 * appends to a path held in transformed coordinates instead. applyTransform builds the graphics
 * transform from three parts: the base captured in the constructor, the map-mode transform derived
 * from window and viewport, and the world transform. Every such change also recomputes the clip.
 * Drawing state lives in a MetafilePlayerState that saveState and restoreState swap through a
 * stack, while the object table, current position and path flag stay outside it; dpmm values and
 * device sizes must be set before a map mode is chosen.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsState;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Region;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCDst;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCDstNot;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcDstAnd;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcDstAndNot;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcDstNotAnd;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcDstNotOr;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcDstOr;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcDstOrNot;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcDstXor;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcDstXorNot;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcNot;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcNotDstAnd;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcNotDstOr;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.MetafilesComposite;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.MetafilesSolidColorComposite;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.MetafilesBoundsEvaluator;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfPen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfSolidBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.GaussMethod;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextOutOperation;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.enumerations.EmfExtTextOutOptions;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.CantFindRootsException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.ColorMap;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.MetafileCharsetCollection;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.EmfFont;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.FontData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreateFontIndirectRecord;
import com.aspose.ms.core.System.Drawing.fontfamily.FontFamilyHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBitmap;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBitmapData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCompressedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusMetafile;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RasterFormatException;
import java.awt.image.RenderedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Play records received from the parser method and invoke members of Graphics2D
 */
public abstract class MetafilePlayer {
    /**
     * Region combine modes accepted by modifyClip; any other value makes it throw
     * MetafilesException.
     */
    public static final int RGN_AND = 1;
    public static final int RGN_OR = 2;
    public static final int RGN_XOR = 3;
    public static final int RGN_DIFF = 4;
    public static final int RGN_COPY = 5;
    /**
     * Operation codes for modifyTransform: reset to identity, or combine the new matrix with the
     * current world transform on the left or on the right.
     */
    static final int MWT_IDENTITY = 1;
    static final int MWT_LEFTMULTIPLY = 2;
    static final int MWT_RIGHTMULTIPLY = 3;

    // ROPS
    public static final int SRCCOPY = 0x00CC0020;
    /**
     * drawImage keeps only the high 16 bits of a raster code, so SRCCOPY lands on 0xCC, the
     * default branch that draws with plain source-over, and PATCOPY lands on 0xF0, which only
     * fills the target with the brush.
     */
    public static final int PATCOPY = 0x00F00021;

    // Stock objects, indexed by stock object number:
    // brushes (white, light gray, gray, dark gray, black, null),
    // pens (white, black, null), then fonts
    static final Object[] stockedObjects = {new EmfSolidBrush(Color.WHITE),
            new EmfSolidBrush(Color.LIGHT_GRAY),
            new EmfSolidBrush(Color.GRAY),
            new EmfSolidBrush(Color.DARK_GRAY),
            new EmfSolidBrush(Color.BLACK),
            new EmfSolidBrush(null),
            new EmfPen(EmfPen.createStroke(0, 0), Color.WHITE),
            new EmfPen(EmfPen.createStroke(0, 0), Color.BLACK),
            new EmfPen(EmfPen.createStroke(5, 0), null),
            null,
            new EmfFont("Tahoma", 0, 12),
            new EmfFont("Tahoma", 0, 12),
            new EmfFont("Tahoma", 0, 12),
            new EmfFont("Tahoma", Font.BOLD, 12),
            new EmfFont("Tahoma", 0, 12),
            null,
            new EmfFont("Tahoma", 0, 12),
            new EmfFont("Tahoma", 0, 12),
            null,
            null,};
    /**
     * drawPolyText compares these whole and case-insensitively with the face name; a match makes
     * the text symbolized by moving single-byte chars into the 0xF000 block.
     */
    static final String[] symbolFilenamePatterns = new String[]{
            "Wingdings",
            "Wingdings 1",
            "Wingdings 2",
            "Symbol",
            "Webdings",
            "MT Extra"
    };
    // Graphics attributes applied last
    private static final int APPLIED_NONE = 0;
    /**
     * Values of m_graphicsState. Each apply method stores its value and skips its work while that
     * value is current, and setters that change the underlying attribute reset the field to 0 so
     * the next draw reconfigures the graphics.
     */
    private static final int APPLIED_PEN = 1;
    private static final int APPLIED_BRUSH = 2;
    private static final int APPLIED_BACKCOLOR = 3;
    private static final int APPLIED_TEXT = 4;

    // Font variant applied last
    private static final int APPLIED_FONT_ADVANCED = 1;
    /**
     * Values of m_fontApplied; applyFont maps graphics mode 1 to COMPATIBLE and every other mode
     * to ADVANCED.
     */
    private static final int APPLIED_FONT_COMPATIBLE = 2;
    /**
     * Each composite below wraps a factory that builds the matching CC context from the source and
     * destination colour models and the hints; the field name spells the bitwise source and
     * destination combination that the context is named for.
     */
    public static final Composite SrcNotDstOrComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcNotDstOr(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite SrcNotComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcNot(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite SrcDstOrNotComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcDstOrNot(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite SrcDstAndComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcDstAnd(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite SrcDstNotAndComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcDstNotAnd(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite SrcDstXorComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcDstXor(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite SrcDstOrComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcDstOr(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite SrcNotDstAndComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcNotDstAnd(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite SrcDstAndNotComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcDstAndNot(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite DstNotComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCDstNot(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite SrcDstXorNotComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcDstXorNot(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite SrcDstNotOrComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCSrcDstNotOr(srcColorModel, dstColorModel, hints);
        }
    });
    public static final Composite DstComposite = new MetafilesComposite(new MetafilesComposite.CompositeContextInitializerFactory() {
        public CompositeContext createInstance(ColorModel srcColorModel,
                                               ColorModel dstColorModel, RenderingHints hints) {
            return new CCDst(srcColorModel, dstColorModel, hints);
        }
    });
    /**
     * Plain source-over, used as the default composite and whenever rop2 is outside the table.
     */
    public static final Composite SrcComposite = AlphaComposite.SrcOver;
    public static final Composite ph = null;
    /**
     * Indexed directly by the rop2 value from 1 to 16. The constructor clones this template and
     * fills slots 1 and 16 with solid-colour composites of the mapped black and white, so each
     * player gets its own table and the template stays unchanged.
     */
    private static final Composite[] Rop2CompositesMapTemplate = new Composite[]{
            null, // Undefined
            null, // BLACK
            SrcDstOrNotComposite, // 0x0002
            SrcNotDstAndComposite, // 0x0003
            SrcNotComposite, // 0x0004
            SrcDstNotAndComposite, // 0x0005
            DstNotComposite, // 0x0006
            SrcDstXorComposite, // 0x0007
            SrcDstAndNotComposite, // 0x0008
            SrcDstAndComposite, // 0x0009
            SrcDstXorNotComposite, // 0x000A
            DstComposite, // 0x000B
            SrcNotDstOrComposite, // 0x000C
            SrcComposite, // 0x000D
            SrcDstNotOrComposite, // 0x000E
            SrcDstOrComposite, // 0x000F
            null // 0x0010 WHITE
    };
    /**
     * Parallel to the rop2 table: true turns both line and text antialiasing off while that rop2
     * is applied, and false keeps the font-driven or captured hints.
     */
    private static final boolean[] Rop2ForceNoAA = new boolean[]{
            false, // Undefined
            false, // BLACK
            true, // 0x0002
            true, // 0x0003
            false, // 0x0004
            true, // 0x0005
            true, // 0x0006
            true, // 0x0007
            true, // 0x0008
            true, // 0x0009
            true, // 0x000A
            false, // 0x000B
            true, // 0x000C
            false, // 0x000D
            true, // 0x000E
            true, // 0x000F
            true // 0x0010 WHITE
    };
    // Encoded strings, decoded with ugglyDecode
    static byte[][] NAGS = new byte[][]{
            {(byte) 0x72, (byte) 0x33, (byte) 0xb3, (byte) 0x56, (byte) 0xd2,
                    (byte) 0xbe, (byte) 0x0d, (byte) 0xdf, (byte) 0x9c,
                    (byte) 0x22, (byte) 0x5a, (byte) 0xce, (byte) 0x5a,
                    (byte) 0xad, (byte) 0xc4, (byte) 0xbc, (byte) 0x21,
                    (byte) 0x8b, (byte) 0x76, (byte) 0x38, (byte) 0x1e,
                    (byte) 0xf5, (byte) 0x33, (byte) 0x6d, (byte) 0xf9,
                    (byte) 0x92, (byte) 0x4e, (byte) 0x75, (byte) 0xdc,
                    (byte) 0xe2, (byte) 0x96, (byte) 0x75

            },
            {(byte) 0x74, (byte) 0x33, (byte) 0xb1, (byte) 0x56, (byte) 0xd2,
                    (byte) 0xbe, (byte) 0x04, (byte) 0xdf, (byte) 0x90,
                    (byte) 0x22, (byte) 0x5f, (byte) 0xce, (byte) 0x4e,
                    (byte) 0xad, (byte) 0x9d, (byte) 0xbc, (byte) 0x70,
                    (byte) 0x8b, (byte) 0x69, (byte) 0x38, (byte) 0x4d,
                    (byte) 0xf5, (byte) 0x60, (byte) 0x6d, (byte) 0xb0,
                    (byte) 0x92

            },
            {0x17, 0x33},
            {0x19, 0x33},
            {(byte) 0x74, (byte) 0x33, (byte) 0xac, (byte) 0x56, (byte) 0xda,
                    (byte) 0xbe, (byte) 0x09, (byte) 0xdf, (byte) 0x8e,
                    (byte) 0x22, (byte) 0x55, (byte) 0xce, (byte) 0x41,
                    (byte) 0xad, (byte) 0xd6, (byte) 0xbc, (byte) 0x3b,
                    (byte) 0x8b, (byte) 0x23, (byte) 0x38, (byte) 0x42,
                    (byte) 0xf5, (byte) 0x7e, (byte) 0x6d, (byte) 0xf8,
                    (byte) 0x92, (byte) 0x4a, (byte) 0x75, (byte) 0xdf,
                    (byte) 0xe2, (byte) 0xcc, (byte) 0x75, (byte) 0x00,
                    (byte) 0xeb

            },
            {0x17, 0x33, (byte) 0xe1, 0x56, (byte) 0xf7, (byte) 0xbe, 0x03,
                    (byte) 0xdf, (byte) 0x9a, 0x22, 0x52, (byte) 0xce, 0x59,
                    (byte) 0xad, (byte) 0x9c, (byte) 0xbc, 0x57, (byte) 0x8b,
                    0x53, 0x38, 0x5d, (byte) 0xf5, 0x25, 0x6d, (byte) 0x94,
                    (byte) 0x92, 0x74, 0x75, (byte) 0xd9, (byte) 0xe2, (byte) 0x8b,
                    0x75},};
    /**
     * Shared by all players and threads, hence the synchronized map; it remembers the
     * FontFamilyHelper answer for each face name so repeated faces skip the helper.
     */
    private static Map<String, Boolean> PICTORIAL_FONT_CACHE_TBL = Collections.synchronizedMap(new HashMap<String, Boolean>());
    // Text output operations, recorded when bounds are evaluated
    public List<TextOutOperation> m_textOutOps = null;
    /**
     * Current device-context state; saveState pushes this object and editing continues on a clone
     * of it.
     */
    MetafilePlayerState state = new MetafilePlayerState();
    /**
     * Saved states; restoreState(int) pops from here.
     */
    Stack<MetafilePlayerState> savedStates = new Stack<MetafilePlayerState>();
    /**
     * Current position in logical units. It sits outside the state object, so saving and restoring
     * state leaves it where it is.
     */
    Point position = new Point(0, 0);
    /**
     * True between beginPath and endPath or abortPath; output methods then append to
     * state.m_currentPath instead of drawing.
     */
    boolean drawToPath;
    // Streamed resources
    ArrayList<Object> handles;
    RenderingHints withoutAA;
    /**
     * Hints read from the target graphics in the constructor, with defaults when absent; the rop2
     * apply methods put these back when no rop2 or font setting overrides them.
     */
    Object renderingHintValueAA;
    Object renderingHintValueTextAA;
    Object renderingHintValueCLR;
    /**
     * Chosen once in the constructor from the os.name system property.
     */
    Object renderingHintValueAAforUse;
    /**
     * Device pixels per millimetre; recalculateTransform and pixelToMapModeUnits divide or
     * multiply by them, so they must be set before a physical map mode is selected.
     */
    double dpmmX;
    double dpmmY;
    /**
     * Scale factor kept for brushes; this class only stores and returns it.
     */
    float brushScale = 1f;
    /**
     * Device size in pixels and in millimetres; setMapMode(7) and the XOR and DIFF clip cases read
     * them.
     */
    Dimension deviceSize;
    Dimension deviceSizeMM;
    /**
     * When set, map-mode changes keep window and viewport as they are, text is always applied in
     * graphics mode 2, and several text steps cast the parent image to WmfMetafileImage.
     */
    boolean wmfMode = false;
    /**
     * Charset table used to decode multibyte text; the constructor swaps in the rendering hint's
     * collection when the target graphics carries one.
     */
    MetafileCharsetCollection charsets;
    /**
     * Metafile records
     */
    private Collection<IMetafileRecord> records;
    /**
     * Which attribute set last configured the shared Graphics2D, one of the APPLIED_ values. Pen,
     * brush, back colour and text colour all write its paint, so only one of them can be current
     * at a time.
     */
    private int m_graphicsState = 0;
    /**
     * Graphics mode whose font is on the graphics, or 0 after a new font is selected or the state
     * is restored, which forces the next text output to apply the font again.
     */
    private int m_fontApplied = 0;
    /**
     * Colour map from the rendering hint, or a default ColorMap(1) when none is usable; every
     * colour the player stores goes through it.
     */
    private ColorMap m_colorMap = null;
    /**
     * Per-instance copy of Rop2CompositesMapTemplate with mapped black and white in slots 1 and
     * 16.
     */
    private Composite[] m_rop2CompositesMap = null;
    /**
     * Base transformation matrix (in the AWT coordinates)
     */
    protected AffineTransform baseTransform = new AffineTransform();
    /**
     * Base transformation matrix (in the AWT coordinates)
     */
    protected AffineTransform awtBaseTransform;
    /**
     * Base transformation matrix (in the Aspose.MetaFile coordinates)
     */
    protected AffineTransform msBaseTransform;
    /**
     * Native target; all drawing, composite and hint changes go here.
     */
    protected Graphics2D m_graphics;
    /**
     * Wrapper around the same native graphics; the constructor rewrites its transform and base
     * transform, and restoreGraphicsState puts them back.
     */
    protected Graphics msGraphics;
    // Backup for graphics context
    private AwtGraphicsState awtGraphicsStateBackup;
    /**
     * Snapshot of msGraphics taken before the constructor changes it.
     */
    private GraphicsState msGraphicsStateBackup;

    /**
     * Builds baseTransform from the graphics base transform and the given matrix, captures both
     * graphics states before changing anything, and folds the base into the msGraphics transform.
     * Options then come from rendering hints: colour map, charset collection and antialiasing
     * values. The default stock brush, pen and font are selected last, once handles and the rop2
     * table exist, because selectObject and the colour setters rely on them.
     */
    protected MetafilePlayer(Graphics msGraphics, Matrix transform) {
        if (msGraphics.getBaseTransform() != null) {
            // concatenate followed by preConcatenate means points pass through the graphics base
            // transform first and the caller's matrix second.
            baseTransform.concatenate(msGraphics.getBaseTransform().getNativeObject());
        }
        if (transform != null) {
            baseTransform.preConcatenate(transform.getNativeObject());
        }
        this.msGraphics = msGraphics;
        this.m_graphics = msGraphics.getNativeObject();
        // the native transform already set (e.g. a drawImage destination) stays under the records
        awtBaseTransform = m_graphics.getTransform();
        awtBaseTransform.concatenate(baseTransform);
        // Both backups are taken before setTransform and setBaseTransform below, so they record
        // the caller's state rather than the player's.
        msGraphicsStateBackup = new GraphicsState(this.msGraphics, Matrix.IdentityTransform, false);
        awtGraphicsStateBackup = new AwtGraphicsState(this.msGraphics.getNativeObject(), awtBaseTransform);
        // The base now lives in the transform, so the base is reset to identity to keep it from
        // being applied twice.
        this.msGraphics.setTransform(Matrix.fromJava(baseTransform));
        this.msGraphics.setBaseTransform(Matrix.IdentityTransform.deepClone());
        msBaseTransform = new AffineTransform();
        // Text antialiasing is reset to default only for a base without shear.
        if (baseTransform.getShearX() == 0 && baseTransform.getShearY() == 0) {
            this.m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                    RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);
        }
        handles = new ArrayList<Object>();
        // Text operations are collected only when the target is a bounds evaluator; drawPolyText
        // checks this list for null before adding to it.
        if (m_graphics instanceof MetafilesBoundsEvaluator) {
            m_textOutOps = new ArrayList<TextOutOperation>();
        }
        // The colour-map hint may be a ColorMap or a plain Map; a Map that ColorMap rejects with
        // MetafilesException is dropped, and the default map below is used instead.
        Object map = this.m_graphics.getRenderingHint(ColorMap.KEY_METAFILES_COLOR_MAP);
        if (map != null) {
            if (map instanceof ColorMap) {
                m_colorMap = (ColorMap) map;
            } else if (map instanceof Map<?, ?>) {
                try {
                    m_colorMap = new ColorMap((Map<?, ?>) map);
                } catch (MetafilesException exp) {
                    m_colorMap = null;
                }
            }
        }
        if (m_colorMap == null) {
            m_colorMap = new ColorMap(1);
        }
        // Prepare Composite objects
        m_rop2CompositesMap = Rop2CompositesMapTemplate.clone();
        m_rop2CompositesMap[1] = new MetafilesSolidColorComposite(mapColor(Color.black));
        m_rop2CompositesMap[16] = new MetafilesSolidColorComposite(mapColor(Color.white));
        charsets = MetafileCharsetCollection.defaultCollection;
        Object charsetsObj = this.m_graphics
                .getRenderingHint(MetafileCharsetCollection.KEY_METAFILES_CHARSET_COLLECTION);
        if (charsetsObj != null && charsetsObj instanceof MetafileCharsetCollection) {
            charsets = (MetafileCharsetCollection) charsetsObj;
        }
        // Picks GASP when os.name contains the lowercase text 'win', and LCD HRGB otherwise.
        if (System.getProperty("os.name").indexOf("win") >= 0) {
            renderingHintValueAAforUse = RenderingHints.VALUE_TEXT_ANTIALIAS_GASP;
        } else {
            renderingHintValueAAforUse = RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB;
        }
        // Hints present on the target now are the ones restored later; an absent antialiasing hint
        // counts as ON, an absent text hint as DEFAULT, and a missing LCD contrast stays null.
        RenderingHints rh = this.m_graphics.getRenderingHints();
        renderingHintValueAA = rh.get(RenderingHints.KEY_ANTIALIASING);
        if (renderingHintValueAA == null) {
            renderingHintValueAA = RenderingHints.VALUE_ANTIALIAS_ON;
        }
        renderingHintValueTextAA = rh.get(RenderingHints.KEY_TEXT_ANTIALIASING);
        if (renderingHintValueTextAA == null) {
            renderingHintValueTextAA = RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT;
        }
        renderingHintValueCLR = rh.get(RenderingHints.KEY_TEXT_LCD_CONTRAST);
        // Select default stock objects: white brush, black pen, system font
        int stockFlag = 0x80000000;
        selectObject(stockFlag | 0);
        selectObject(stockFlag | 7);
        selectObject(stockFlag | 0xd);
        // The colour setters go through mapColor, so the colour map must be set before this point;
        // the composite is reset to source-over last.
        setBgColor(Color.WHITE);
        setTextColor(Color.BLACK);
        this.m_graphics.setComposite(SrcComposite);
    }

    /**
     * Converts a pixel rectangle into logical units for physical map modes 2 to 6 by dividing by
     * the same per-unit scales as recalculateTransform, whose Y scales are negative, and adding
     * 0.5 to each value. Example: dpmm 10 in mode 2 gives scales 1 and -1, so (5,5,20,10) becomes
     * (5.5,-4.5,20.5,-9.5). Any other mode returns null.
     */
    static Rectangle2D.Float pixelToMapModeUnits(Rectangle pixelRect,
                                                 int mapMode, double dpmmX, double dpmmY) {
        double translateX = 0;
        double translateY = 0;

        // Transform is reflected vertically
        double scaleX, scaleY;
        double mmpi = 25.4;
        switch (mapMode) {
            case 2:
                scaleX = dpmmX / 10;
                scaleY = -dpmmY / 10;
                break;
            case 3:
                scaleX = dpmmX / 100;
                scaleY = -dpmmY / 100;
                break;
            case 4:
                scaleX = dpmmX * mmpi / 100;
                scaleY = -dpmmY * mmpi / 100;
                break;
            case 5:
                scaleX = dpmmX * mmpi / 1000;
                scaleY = -dpmmY * mmpi / 1000;
                break;
            case 6:
                scaleX = dpmmX * mmpi / (72 * 20);
                scaleY = -dpmmY * mmpi / (72 * 20);
                break;
            default:
                return null;// Shouldn't be used
        }

        return new Rectangle2D.Float(
                (float) (pixelRect.getX() / scaleX + .5),
                (float) (pixelRect.getY() / scaleY + .5),
                (float) (pixelRect.getWidth() / scaleX + .5),
                (float) (pixelRect.getHeight() / scaleY + .5));
    }

    /**
     * Returns -1, 0 or 1 by sign; the isotropic viewport adjustment uses it to keep the direction
     * of each axis.
     */
    private static double signum(double num) {
        if (num < 0.0) {
            return -1.0;
        } else if (num > 0.0) {
            return 1.0;
        } else {
            return 0.0;
        }
    }

    /**
     * Decodes an encoded string
     *
     * @param data data to process
     * @return decoded string
     */
    static String ugglyDecode(byte[] data) {
        char[] result = new char[data.length / 2];

        int first = 12365603;
        int second = 1193107;
        int third = 5669970;

        int val = 0;

        // One char comes from each two input bytes, and a trailing odd byte is ignored. Each step
        // advances a three-value recurrence modulo 27340737, takes bits 4 to 19 of the new value,
        // and XORs it with the little-endian word and the previous output char, so each char
        // depends on all earlier ones and decoding has to start at index 0.
        for (int i = 0; i < result.length; i++) {
            int newVal = ((first + third) % 27340737);
            first = second;
            second = third;
            third = newVal;
            short code = (short) ((newVal >> 4) & 0xFFFF);
            val = LittleEndian.getUWORD(data, i + i) ^ code ^ val;
            result[i] = (char) val;
        }

        return new String(result);
    }

    /**
     * Puts back the msGraphics state and the native clip and transform captured in the
     * constructor; the player's own state is left as it is.
     */
    public void restoreGraphicsState() {
        msGraphicsStateBackup.restoreState(msGraphics);
        awtGraphicsStateBackup.applyTo(msGraphics.getNativeObject());
    }

    /**
     * Installs outState.deepClone() as the current state; the saved stack is left as it is.
     */
    public void restoreState(MetafilePlayerState outState) {
        state = (MetafilePlayerState) outState.deepClone();
    }

    /**
     * The pushed object is kept as the saved state, and editing continues on state.clone().
     */
    public void saveState() {
        savedStates.push(state);
        // save last state and set to next state with the same data
        state = (MetafilePlayerState) state.clone();
    }

    /**
     * relative is a negative count of levels: -2 pops twice, while 0 or a positive value pops
     * nothing, and popping stops early when the stack runs out. Both apply caches are reset
     * because the popped state may hold a different pen, brush or font. The transform, and with it
     * the clip, is then reapplied to the graphics.
     */
    public void restoreState(int relative) {
        m_graphicsState = 0;
        m_fontApplied = 0;

        while (relative++ < 0 && !savedStates.isEmpty()) {
            state = savedStates.pop();
        }

        applyCurrentTransform();
    }

    /**
     * LEFTMULTIPLY builds current × transform, so the new matrix acts on points before the current
     * world transform; RIGHTMULTIPLY builds transform × current, so it acts after it. A null
     * current transform counts as identity, and an unknown operation replaces the transform
     * outright. The argument is cloned before use, so the caller's matrix is not stored.
     */
    public void modifyTransform(AffineTransform transform, int operation) {
        AffineTransform newTransform = null;
        switch (operation) {
            case MWT_IDENTITY:
                newTransform = new AffineTransform();
                break;
            case MWT_LEFTMULTIPLY:
                if (state.m_userTransform != null) {
                    newTransform = (AffineTransform) state.m_userTransform.clone();
                    newTransform.concatenate(transform);
                } else {
                    newTransform = (AffineTransform) transform.clone();
                }
                break;
            case MWT_RIGHTMULTIPLY:
                newTransform = (AffineTransform) transform.clone();
                if (state.m_userTransform != null) {
                    newTransform.concatenate(state.m_userTransform);
                }
                break;
            default:
                newTransform = (AffineTransform) transform.clone();
        }

        applyTransform(newTransform);
    }

    /**
     * Window and viewport setters change state.m_window or state.m_viewport and rebuild the
     * map-mode transform, which in turn reapplies the world transform and clip.
     */
    void setWindowOrg(int x, int y) {
        state.m_window.setLocation(x, y);
        recalculateTransform();
    }

    void setWindowSize(int width, int height) {
        state.m_window.setSize(width, height);
        // The isotropic viewport adjustment must run before recalculateTransform so the rebuilt
        // transform sees the adjusted viewport.
        fixViewport();
        recalculateTransform();
    }

    /**
     * Relative form of setWindowOrg: the offsets are added to the current origin.
     */
    public void offsetWindow(int x, int y) {
        setWindowOrg(state.m_window.x + x, state.m_window.y + y);
    }

    void setViewportOrg(int x, int y) {
        state.m_viewport.setLocation(x, y);
        recalculateTransform();
    }

    public void offsetViewport(int x, int y) {
        setViewportOrg(state.m_viewport.x + x, state.m_viewport.y + y);
    }

    void setViewportSize(int width, int height) {
        state.m_viewport.setSize(width, height);
        fixViewport();
        recalculateTransform();
    }

    /**
     * The Point and Dimension overloads update the rectangle and recalculate the transform,
     * without the isotropic viewport adjustment that the int overloads run.
     */
    public void setWindowOrg(Point point) {
        state.m_window.setLocation(point);
        recalculateTransform();
    }

    public void setWindowSize(Dimension dimension) {
        state.m_window.setSize(dimension);
        recalculateTransform();
    }

    public void setViewportOrg(Point point) {
        state.m_viewport.setLocation(point);
        recalculateTransform();
    }

    public void setViewportSize(Dimension dimension) {
        state.m_viewport.setSize(dimension);
        recalculateTransform();
    }

    /**
     * Scales the window size by xNum/xDenom and yNum/yDenom, rounding as scaleRectSize does, then
     * adjusts the viewport in isotropic mode and rebuilds the transform.
     */
    public void scaleWindow(int xNum, int xDenom, int yNum, int yDenom) {
        scaleRectSize(state.m_window, xNum, xDenom, yNum, yDenom);
        fixViewport();
        recalculateTransform();
    }

    public void scaleViewport(int xNum, int xDenom, int yNum, int yDenom) {
        scaleRectSize(state.m_viewport, xNum, xDenom, yNum, yDenom);
        fixViewport();
        recalculateTransform();
    }

    /**
     * Outside WMF mode, a change to mode 7 or 8 resets the extents; other modes keep window and
     * viewport, whose origins still set the translation. The mode is stored even when unchanged,
     * and the transform is always rebuilt.
     */
    public void setMapMode(int mapMode) {
        if (mapMode != state.mapMode && !wmfMode)// When mode is changed,
        // window and viewport are reset
        {
            switch (mapMode) {
                case 7:
                    // Viewport in device pixels, vertical axis is directed upwards
                    state.m_viewport.setSize(deviceSize.width, -deviceSize.height);
                    // Window in 0.1 mm units
                    state.m_window.setSize(deviceSizeMM.width * 10,
                            deviceSizeMM.height * 10);
                    break;
                case 8:
                    state.m_viewport.setSize(1, 1);
                    state.m_window.setSize(1, 1);
                    break;
            }
        }

        state.mapMode = mapMode;
        fixViewport();
        recalculateTransform();
    }

    /**
     * Returns a copy, so a caller cannot change the world transform through it.
     */
    AffineTransform getTransform() {
        return (AffineTransform) state.m_userTransform.clone();
    }

    /**
     * null resets the world transform to identity; a given matrix is cloned before it is stored.
     */
    public void setTransform(AffineTransform transform) {
        if (transform != null) {
            applyTransform((AffineTransform) transform.clone());
        } else {
            applyTransform(new AffineTransform());
        }
    }

    public void setClip(Shape clip) {
        applyClip(clip);
    }

    /**
     * Maps the shape through state.m_transform, world and map mode together, because userClip is
     * kept in the space after that transform.
     */
    public void modifyClipUser(Shape shape, int operation)
            throws MetafilesException {
        if (state.m_transform != null) {
            modifyClip(state.m_transform.createTransformedShape(shape), operation);
        } else {
            modifyClip(shape, operation);
        }
    }

    /**
     * Combines shape with state.userClip and applies the result, a null clip meaning the whole
     * surface. AND without a clip takes the shape as it is and ignores a null shape. OR is skipped
     * without a clip, since the surface is already unbounded, and a null shape clears the clip.
     * XOR and DIFF stand the device rectangle in for a missing clip or shape, so DIFF with no clip
     * keeps the device area outside the shape. COPY replaces the clip, null clearing it.
     */
    public void modifyClip(Shape shape, int operation) throws MetafilesException {
        Shape currentClip = state.userClip;
        switch (operation) {
            case RGN_AND:
                if (currentClip != null) {
                    if (shape == null) {
                        return;
                    }
                    Area result = new Area(currentClip);
                    result.intersect(new Area(shape));
                    applyClip(result);
                } else {
                    applyClip(shape);
                }
                break;
            case RGN_OR:
                if (currentClip != null) {
                    if (shape == null) {
                        applyClip(null);
                        return;
                    }
                    Area result = new Area(currentClip);
                    result.add(new Area(shape));
                    applyClip(result);
                }
                break;
            case RGN_XOR:
                if (currentClip == null) {
                    currentClip = new Rectangle(new Point(0, 0), deviceSize);
                }
                if (shape == null) {
                    shape = new Rectangle(new Point(0, 0), deviceSize);
                }
                Area result = new Area(currentClip);
                result.exclusiveOr(new Area(shape));
                applyClip(result);
                break;
            case RGN_DIFF:
                if (currentClip == null) {
                    currentClip = new Rectangle(new Point(0, 0), deviceSize);
                }
                if (shape == null) {
                    shape = new Rectangle(new Point(0, 0), deviceSize);
                }
                result = new Area(currentClip);
                result.subtract(new Area(shape));
                applyClip(result);
                break;
            case RGN_COPY:
                applyClip(shape);
                break;
            default:
                throw new MetafilesException("Unknown region operation");
        }
    }

    /**
     * The current path is already in the same space as userClip, so it is combined without further
     * transform; the operation consumes it.
     */
    public void selectClipPath(int operation) throws MetafilesException {
        if (state.m_currentPath != null) {
            modifyClip(state.m_currentPath, operation);
            state.m_currentPath = null;
        }
    }

    /**
     * Translates the existing clip in its own space; with no clip there is nothing to move.
     */
    public void offsetClip(int offX, int offY) {
        if (state.userClip == null) {
            return;
        }
        Shape userClip;
        userClip = AffineTransform.getTranslateInstance(offX, offY)
                .createTransformedShape(state.userClip);
        applyClip(userClip);
    }

    public void setBgMode(int mode) {
        // 2 is OPAQUE
        state.useBackgroundColor = mode == 2;
        // The apply cache is cleared so the next draw reconfigures the graphics for the new mode.
        m_graphicsState = 0;
    }

    public void setArcDirection(int direction) {
        state.arcDirection = direction;
    }

    /**
     * The colour is mapped when stored, and the cache is always cleared because the back colour
     * may be the paint currently on the graphics.
     */
    public void setBgColor(Color color) {
        state.backcolor = mapColor(color);
        m_graphicsState = 0;
    }

    /**
     * Only the text cache is cleared, since pen or brush paint does not depend on the text colour.
     */
    public void setTextColor(Color color) {
        state.textColor = mapColor(color);
        if (m_graphicsState == APPLIED_TEXT) {
            m_graphicsState = 0;
        }
    }

    public void setTextAlign(int textAlign) {
        state.textAlign = textAlign;
    }

    /**
     * Extra spacing that drawPolyText adds between glyphs when an item has no dx array.
     */
    public void setTextCharExtra(int textCharExtra) {
        state.textCharExtra = textCharExtra;
    }

    /**
     * Clamped to 1..100: 0.5 becomes 1 and 250 becomes 100.
     */
    public void setMiterLimit(float miterLimit) {
        if (miterLimit < 1) {
            miterLimit = 1;
        }
        if (miterLimit > 100) {
            miterLimit = 100;
        }
        state.miterLimit = miterLimit;
    }

    /**
     * The path is built in post-transform space, but drawing goes through the full graphics
     * transform, so the path is mapped back with the inverse; a transform that cannot be inverted
     * returns the path unchanged.
     */
    Shape getUserSpaceCurrentPath() {
        if (state.m_transform != null) {
            try {
                return state.m_transform.createInverse()
                        .createTransformedShape(state.m_currentPath);
            } catch (NoninvertibleTransformException e) {
            }
        }
        return state.m_currentPath;
    }

    // PATH OPERATIONS
    public void strokeCurrentPath() {
        // Strokes with the current pen and keeps the path, so a later fill or clip can still use
        // it.
        if (state.m_currentPath == null) {
            return;
        }

        gdiStroke(getUserSpaceCurrentPath());
    }

    /**
     * gdiFill does not set a paint, so the brush is applied here first; the path is kept.
     */
    public void fillCurrentPath() {
        if (state.m_currentPath == null) {
            return;
        }

        applyCurrentBrush();
        gdiFill(getUserSpaceCurrentPath());
    }

    /**
     * Replaces curves with line segments whose tolerance is a thousandth of the bounds' width plus
     * height, so a 600x400 path uses 1.0. Any exception leaves the path as it was.
     */
    public void flattenCurrentPath() {
        if (state.m_currentPath == null) {
            return;
        }
        try {
            GeneralPath newPath = new GeneralPath(state.m_currentPath.getWindingRule());
            Rectangle rectangle = state.m_currentPath.getBounds();
            double flatness = (rectangle.getWidth() + rectangle.getHeight()) / 1000f;
            PathIterator pit = state.m_currentPath.getPathIterator(null, flatness);
            newPath.append(pit, false);
            state.m_currentPath = newPath;
        } catch (Exception ex) {
        }
    }

    /**
     * Path points are converted into post-transform space as they are added, so later world or
     * map-mode changes do not move segments already in the path; a path must exist, as created by
     * beginPath.
     */
    void pathMoveTo(int x, int y) {
        if (state.m_transform != null) {
            Point2D.Float p = new Point2D.Float(x, y);
            state.m_transform.transform(p, p);
            state.m_currentPath.moveTo(p.x, p.y);
        } else {
            state.m_currentPath.moveTo(x, y);
        }
    }

    void pathLineTo(int x, int y) {
        if (state.m_transform != null) {
            Point2D.Float p = new Point2D.Float(x, y);
            state.m_transform.transform(p, p);
            state.m_currentPath.lineTo(p.x, p.y);
        } else {
            state.m_currentPath.lineTo(x, y);
        }
    }

    /**
     * The six coordinates are transformed in one call, as three points.
     */
    void pathBezierTo(int x1, int y1, int x2, int y2, int x3, int y3) {
        if (state.m_transform != null) {
            float[] ps = {x1, y1, x2, y2, x3, y3};
            state.m_transform.transform(ps, 0, ps, 0, 6);
            state.m_currentPath.curveTo(ps[0], ps[1], ps[2], ps[3], ps[4],
                    ps[5]);
        } else {
            state.m_currentPath.curveTo(x1, y1, x2, y2, x3, y3);
        }
    }

    /**
     * Adds the points as a separate figure starting at points[0], then moves back to the earlier
     * current point so a following LineTo continues from there; at least one point is needed.
     */
    void pathPolyLine(Point[] points) {
        Point2D curPoint = state.m_currentPath.getCurrentPoint();

        if (state.m_transform != null) {
            Point2D[] trPoints = new Point2D[points.length];
            state.m_transform.transform(points, 0, trPoints, 0, points.length);

            state.m_currentPath
                    .moveTo((float) trPoints[0].getX(), (float) trPoints[0].getY());
            for (int i = 1; i < trPoints.length; i++) {
                state.m_currentPath
                        .lineTo((float) trPoints[i].getX(), (float) trPoints[i].getY());
            }
        } else {
            state.m_currentPath.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < points.length; i++) {
                state.m_currentPath.lineTo(points[i].x, points[i].y);
            }

        }

        if (curPoint != null) {
            state.m_currentPath.moveTo((float) curPoint.getX(), (float) curPoint.getY());
        }
    }

    /**
     * Adds line segments for points[start..end) continuing the current figure; all points are
     * transformed even when only part of them is used. The player position becomes the last used
     * point, in logical units.
     */
    void pathPolyLineTo(Point[] points, int start, int end) {
        if (state.m_transform != null) {
            Point2D[] trPoints = new Point2D[points.length];
            state.m_transform.transform(points, 0, trPoints, 0, points.length);
            for (int i = start; i < end; i++) {
                state.m_currentPath.lineTo((float) trPoints[i].getX(),
                        (float) trPoints[i].getY());
            }
        } else {
            for (int i = start; i < end; i++) {
                state.m_currentPath.lineTo(points[i].x, points[i].y);
            }

        }
        if (start < end) {
            move(points[end - 1].x, points[end - 1].y);
        }
    }

    /**
     * The points are a start point plus groups of three (two controls and an end), so the length
     * must be 1 + 3n. The curves form their own figure, and the earlier current point is restored
     * afterwards.
     */
    void pathPolyBezier(Point[] points) {
        Point2D curPoint = state.m_currentPath.getCurrentPoint();

        if (state.m_transform != null) {
            Point2D[] trPoints = new Point2D[points.length];
            state.m_transform.transform(points, 0, trPoints, 0, points.length);
            state.m_currentPath
                    .moveTo((float) trPoints[0].getX(), (float) trPoints[0].getY());
            for (int i = 1; i < points.length; i += 3) {
                state.m_currentPath.curveTo((float) trPoints[i].getX(),
                        (float) trPoints[i].getY(), (float) trPoints[i + 1].getX(),
                        (float) trPoints[i + 1].getY(),
                        (float) trPoints[i + 2].getX(),
                        (float) trPoints[i + 2].getY());
            }
        } else {
            state.m_currentPath.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < points.length; i += 3) {
                state.m_currentPath.curveTo(points[i].x, points[i].y,
                        points[i + 1].x, points[i + 1].y, points[i + 2].x,
                        points[i + 2].y);
            }

        }
        if (curPoint != null) {
            state.m_currentPath.moveTo((float) curPoint.getX(), (float) curPoint.getY());
        }
    }

    /**
     * Adds one cubic per group of three points from start, continuing the figure; end - start must
     * be a multiple of three, which polyBezierTo ensures.
     */
    void pathPolyBezierTo(Point[] points, int start, int end) {
        if (state.m_transform != null) {
            Point2D[] trPoints = new Point2D[points.length];
            state.m_transform.transform(points, 0, trPoints, 0, points.length);
            for (int i = start; i < end; i += 3) {
                state.m_currentPath.curveTo((float) trPoints[i].getX(),
                        (float) trPoints[i].getY(),
                        (float) trPoints[i + 1].getX(),
                        (float) trPoints[i + 1].getY(),
                        (float) trPoints[i + 2].getX(),
                        (float) trPoints[i + 2].getY());
            }
        } else {
            for (int i = start; i < end; i += 3) {
                state.m_currentPath.curveTo(points[i].x, points[i].y,
                        points[i + 1].x, points[i + 1].y, points[i + 2].x,
                        points[i + 2].y);
            }
        }
        if (start < end) {
            move(points[end - 1].x, points[end - 1].y);
        }
    }

    /**
     * Appends the shape unconnected and restores the earlier current point, so the figure under
     * way is not continued from the shape.
     */
    void pathShape(Shape shape) {
        Point2D point = state.m_currentPath.getCurrentPoint();
        if (state.m_transform != null) {
            shape = state.m_transform.createTransformedShape(shape);
        }
        state.m_currentPath.append(shape, false);
        if (point != null) {
            state.m_currentPath.moveTo((float) point.getX(), (float) point.getY());
        }
    }

    /**
     * Appends the shape joined to the current figure, maps the path's new current point back to
     * logical units and calls moveTo, which with drawToPath set also adds a moveTo there and
     * updates the position. Coordinates are truncated to int, and if the inverse fails the point
     * stays in transformed units.
     */
    void pathShapeTo(Shape shape) {
        if (state.m_transform != null) {
            shape = state.m_transform.createTransformedShape(shape);
        }
        state.m_currentPath.append(shape, true);
        Point2D point = state.m_currentPath.getCurrentPoint();
        if (state.m_transform != null) {
            try {
                state.m_transform.inverseTransform(point, point);
            } catch (NoninvertibleTransformException e) {
            }
        }
        moveTo((int) point.getX(), (int) point.getY());
    }

    /**
     * Each non-empty polygon becomes a closed figure, and null or empty ones are skipped. After
     * closePath the path's current point is the first point of the last polygon; mapped back to
     * logical units and truncated, that point becomes the position.
     */
    void pathPolyPolygons(Point[][] polygons) {
        for (int j = 0; j < polygons.length; j++) {
            Point[] polygon = polygons[j];
            if (polygon == null || polygon.length < 1) {
                continue;
            }
            if (state.m_transform != null) {
                Point2D[] trPoints = new Point2D.Float[polygon.length];
                state.m_transform.transform(polygon, 0, trPoints, 0, polygon.length);
                state.m_currentPath.moveTo((float) trPoints[0].getX(),
                        (float) trPoints[0].getY());

                for (int i = 1; i < polygon.length; i++) {
                    state.m_currentPath.lineTo((float) trPoints[i].getX(),
                            (float) trPoints[i].getY());
                }
                state.m_currentPath.closePath();
            } else {
                state.m_currentPath.moveTo(polygon[0].x, polygon[0].y);
                for (int i = 1; i < polygon.length; i++) {
                    state.m_currentPath.lineTo(polygon[i].x, polygon[i].y);
                }
                state.m_currentPath.closePath();
            }
        }
        Point2D point = state.m_currentPath.getCurrentPoint();
        if (point != null) {
            if (state.m_transform != null) {
                try {
                    state.m_transform.inverseTransform(point, point);
                } catch (NoninvertibleTransformException e) {
                }
            }
            move((int) point.getX(), (int) point.getY());
        }
    }

    /**
     * Starts a new figure when building a path; the position is updated either way.
     */
    public void moveTo(int x, int y) {
        if (drawToPath) {
            pathMoveTo(x, y);
        }
        move(x, y);
    }

    /**
     * Outside a path, strokes one segment from the current position with the current pen; the
     * position then moves to (x, y).
     */
    public void lineTo(int x, int y) {
        if (drawToPath) {
            pathLineTo(x, y);
        } else {
            gdiStroke(new Line2D.Float(posX(), posY(), x, y));
        }
        move(x, y);
    }

    /**
     * The curve starts at the current position, with (x1,y1) and (x2,y2) as controls, and ends at
     * (x3,y3), which becomes the position.
     */
    public void bezierTo(int x1, int y1, int x2, int y2, int x3, int y3) {
        if (drawToPath) {
            pathBezierTo(x1, y1, x2, y2, x3, y3);
        } else {
            gdiStroke(new CubicCurve2D.Float(posX(), posY(), x1, y1, x2, y2, x3, y3));
        }
        move(x3, y3);
    }

    /**
     * Ignored outside a path; any exception from closing is swallowed.
     */
    public void closeFigure() {
        if (drawToPath) {
            try {
                state.m_currentPath.closePath();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The path starts with moveTo(0,0) so it always has a current point, which pathPolyLine,
     * pathShape and others read. The winding rule is taken from the state at this moment.
     */
    public void beginPath() {
        drawToPath = true;
        state.m_currentPath = new GeneralPath(state.getWindingRule());
        state.m_currentPath.moveTo(0, 0);
    }

    /**
     * Drops the path without drawing; endPath, by contrast, keeps it for a later stroke, fill or
     * clip.
     */
    public void abortPath() {
        drawToPath = false;
        state.m_currentPath = null;
    }

    public void endPath() {
        drawToPath = false;
    }

    // OUTPUT OPERATIONS
    public void polyLine(Point[] points) {
        // Fewer than two points draws nothing and leaves the position. Otherwise the points are
        // stroked as one path so joins apply between segments, and the position moves to the last
        // point.
        if (points.length < 2) {
            return;
        }
        if (drawToPath) {
            pathPolyLine(points);
        } else {
            GeneralPath path = new GeneralPath(state.getWindingRule());
            path.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < points.length; i++) {
                Point point = points[i];
                path.lineTo(point.x, point.y);
            }
            moveTo(points[points.length - 1].x, points[points.length - 1].y);
            gdiStroke(path);
        }
    }

    /**
     * Draws from the current position through points[start..end), where end is start +
     * segmentCount clamped to the array length; for example, start 2 and count 5 over 5 points
     * give end 5. The position ends at points[end - 1].
     */
    public void polyLineTo(Point[] points, int start, int segmentCount) {
        int end = start + segmentCount;
        if (end > points.length) {
            end = points.length;
        }
        if (drawToPath) {
            pathPolyLineTo(points, start, end);
        } else {
            GeneralPath path = new GeneralPath(state.getWindingRule());
            path.moveTo(posX(), posY());

            for (int i = start; i < end; i++) {
                Point point = points[i];
                path.lineTo(point.x, point.y);
            }
            moveTo(points[end - 1].x, points[end - 1].y);
            gdiStroke(path);
        }
    }

    /**
     * Each polyline is drawn on its own, so one with fewer than two points is simply skipped.
     */
    public void polyPolyLine(Point[][] points) {
        for (int i = 0; i < points.length; i++) {
            polyLine(points[i]);
        }
    }

    public void polyLineTo(Point[] points) {
        polyLineTo(points, 0, points.length);
    }

    /**
     * Needs at least four points; each group of three after the first gives one cubic, and the
     * position ends at the last point.
     */
    public void polyBezier(Point[] points) {
        if (points.length < 4) {
            return;
        }
        if (drawToPath) {
            pathPolyBezier(points);
        } else {
            GeneralPath path = new GeneralPath(state.getWindingRule());
            path.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < points.length; i += 3) {
                Point cp1 = points[i];
                Point cp2 = points[i + 1];
                Point endPoint = points[i + 2];
                path.curveTo(cp1.x, cp1.y, cp2.x, cp2.y, endPoint.x, endPoint.y);
            }
            moveTo(points[points.length - 1].x, points[points.length - 1].y);
            gdiStroke(path);
        }
    }

    public void polyBezierTo(Point[] points, int start, int segmentCount) {
        // end covers segmentCount curves of three points each; if that runs past the array it is
        // cut to the length and rounded down to whole curves. Example: start 0, count 4 and 10
        // points give 12, then 10, minus 10 % 3 = 1, so 9 and three curves.
        int end = start + segmentCount * 3;
        if (end > points.length) {
            end = points.length;
            end -= ((end - start) % 3);
        }

        if (drawToPath) {
            pathPolyBezierTo(points, start, end);
        } else {
            GeneralPath path = new GeneralPath(state.getWindingRule());
            path.moveTo(posX(), posY());
            for (int i = start; i < end; i += 3) {
                Point cp1 = points[i];
                Point cp2 = points[i + 1];
                Point endPoint = points[i + 2];
                path.curveTo(cp1.x, cp1.y, cp2.x, cp2.y, endPoint.x, endPoint.y);
                // The position moves after each curve, so it ends at the last drawn end point.
                move(endPoint.x, endPoint.y);
            }
            gdiStroke(path);
        }
    }

    public void polyBezierTo(Point[] points) {
        // Uses as many whole curves as fit: 7 points give 2 curves, and the last point is unused.
        polyBezierTo(points, 0, points.length / 3);
    }

    /**
     * In a path the shape becomes its own figure; otherwise it is stroked and the position does
     * not change.
     */
    public void drawShape(Shape shape) {
        if (drawToPath) {
            pathShape(shape);
        } else {
            gdiStroke(shape);
        }
    }

    /**
     * Outside a path the shape is stroked joined to the current position, then its segments are
     * walked to find the last end point, which becomes the position. SEG_CLOSE does not change the
     * tracked point, and an empty shape leaves the position as it was.
     */
    public void drawShapeTo(Shape shape) {
        if (drawToPath) {
            pathShapeTo(shape);
        } else {
            GeneralPath path = new GeneralPath(state.getWindingRule());
            path.moveTo(posX(), posY());
            path.append(shape, true);
            gdiStroke(path);
            PathIterator pathIterator = shape.getPathIterator(null);
            if (pathIterator.isDone()) {
                return;// Nothing to draw
            }
            // Iterate to last point
            float x = posX(), y = posY();
            float[] coords = new float[6];
            while (!pathIterator.isDone()) {
                switch (pathIterator.currentSegment(coords)) {
                    case PathIterator.SEG_MOVETO:
                    case PathIterator.SEG_LINETO:
                        x = coords[0];
                        y = coords[1];
                        break;
                    case PathIterator.SEG_QUADTO:
                        x = coords[2];
                        y = coords[3];
                        break;
                    case PathIterator.SEG_CUBICTO:
                        x = coords[4];
                        y = coords[5];
                        break;
                }
                pathIterator.next();
            }
            move((int) x, (int) y);
        }
    }

    /**
     * Fills with the current brush; ignored while a path is being built.
     */
    public void fillShape(Shape shape) {
        if (drawToPath) {
            return;
        }
        applyCurrentBrush();
        gdiFill(shape);
    }

    /**
     * The brush is applied before the backup is read, so the composite restored afterwards is the
     * one the brush and rop2 set, not the override. Unlike the other fillShape, this one also
     * fills while a path is being built.
     */
    public void fillShape(Composite composite, Shape shape) {
        // Fill and reset composite
        applyCurrentBrush();
        Composite backup = m_graphics.getComposite();
        m_graphics.setComposite(composite);
        gdiFill(shape);
        m_graphics.setComposite(backup);
    }

    private GraphicsPath polygonToPath(Point[][] polygons) {
        GraphicsPath gp = new GraphicsPath(state.getWindingRule());
        for (int j = 0; j < polygons.length; j++) {
            Point[] polygon = polygons[j];
            if (polygon == null || polygon.length < 1) {
                continue;
            }
            for (int i = 1; i < polygon.length; i++) {
                gp.addLine((float) polygon[i - 1].getX(),
                        (float) polygon[i - 1].getY(),
                        (float) polygon[i].getX(),
                        (float) polygon[i].getY());
            }
            gp.closeFigure();
        }
        return gp;
    }

    /**
     * Fills before stroking so the outline is drawn on top of the fill; the position becomes the
     * first point of the last non-empty polygon, where closePath leaves it.
     */
    public void strokeAndFillPolyPolygon(Point[][] polygons) {
        if (drawToPath) {
            pathPolyPolygons(polygons);
        } else {
            GeneralPath path = new GeneralPath(state.getWindingRule());
            for (int j = 0; j < polygons.length; j++) {
                Point[] polygon = polygons[j];
                if (polygon == null || polygon.length < 1) {
                    continue;
                }
                path.moveTo(polygon[0].x, polygon[0].y);
                for (int i = 1; i < polygon.length; i++) {
                    path.lineTo(polygon[i].x, polygon[i].y);
                }
                path.closePath();
            }
            Point2D point = path.getCurrentPoint();
            if (point != null) {
                move((int) point.getX(), (int) point.getY());
            }

            applyCurrentBrush();
            gdiFill(path);
            gdiStroke(path);
        }
    }

    public void strokeAndFillPolygon(Point[] polygon) {
        Point[][] polygons = {polygon};
        strokeAndFillPolyPolygon(polygons);
    }

    /**
     * Works like gdiStroke but applies the pen through applyCurrentPen16, which keeps source-over
     * instead of the rop2 composite. For a cosmetic pen the shape is moved into metafile space and
     * drawn under the base transform only, so the stroke width is not scaled by world or map mode.
     */
    private void gdiStroke16(Shape shape) {
        // For safety reasons, save old stroke
        Stroke stroke = m_graphics.getStroke();

        // Java draw method use current stroke, so apply pen and mapping
        applyCurrentPen16();
        if (state.m_currentPen.isGeometric()) {
            // simple draw
            m_graphics.draw(shape);
        } else {
            AffineTransform userToMetafile = state.m_transform != null ? state.m_transform
                    : new AffineTransform();
            // Correct rectangles when flipping transformation is applied
            boolean flippedTransform = (userToMetafile.getType() & AffineTransform.TYPE_FLIP) != 0;
            // On each flipped axis the rectangle copy gets its origin moved to the far edge and
            // that extent negated before it is transformed.
            if (flippedTransform && shape instanceof Rectangle) {
                Rectangle rect = (Rectangle) ((Rectangle) shape).clone();
                // AWT Rectangle in normalized internally, directions are ignored
                if (userToMetafile.getScaleX() < 0) {
                    rect.x += rect.width;
                    rect.width = -rect.width;
                }
                if (userToMetafile.getScaleY() < 0) {
                    rect.y += rect.height;
                    rect.height = -rect.height;
                }
                shape = rect;
            }

            // Transform the shape to metafile device space
            Shape transShape = userToMetafile.createTransformedShape(shape);

            // Now save graphics object and draw transformed shape with base
            // transform applied only
            AffineTransform currentTransform = m_graphics.getTransform();
            // The graphics transform is put back right after the draw, so later calls still see
            // the full transform.
            m_graphics.setTransform(awtBaseTransform);
            m_graphics.draw(transShape);
            m_graphics.setTransform(currentTransform);

            // Restore the saved stroke if the pen left a non-basic one
            if (m_graphicsState == APPLIED_PEN
                    && !(m_graphics.getStroke() instanceof BasicStroke)) {
                m_graphics.setStroke(stroke);
            }
        }
    }

    /**
     * Same as strokeAndFillPolyPolygon, but the outline goes through gdiStroke16, so rop2 only
     * changes its antialiasing.
     */
    public void strokeAndFillPolyPolygon16(Point[][] polygons) {
        if (drawToPath) {
            pathPolyPolygons(polygons);
        } else {
            GeneralPath path = new GeneralPath(state.getWindingRule());
            for (int j = 0; j < polygons.length; j++) {
                Point[] polygon = polygons[j];
                if (polygon == null || polygon.length < 1) {
                    continue;
                }
                path.moveTo(polygon[0].x, polygon[0].y);
                for (int i = 1; i < polygon.length; i++) {
                    path.lineTo(polygon[i].x, polygon[i].y);
                }
                path.closePath();
            }
            Point2D point = path.getCurrentPoint();
            if (point != null) {
                move((int) point.getX(), (int) point.getY());
            }

            applyCurrentBrush();
            gdiFill(path);
            gdiStroke16(path);
        }
    }

    public void strokeAndFillPolygon16(Point[] polygon) {
        Point[][] polygons = {polygon};
        strokeAndFillPolyPolygon16(polygons);
    }

    /**
     * Draws with whatever composite, transform and clip the graphics already has; no pen or brush
     * is applied here.
     */
    public void drawImage(RenderedImage image, AffineTransform transform) {
        m_graphics.drawRenderedImage(image, transform);
    }

    /**
     * Sets the native composite directly; the next pen, brush or font apply may replace it with
     * the rop2 composite.
     */
    public void setComposite(Composite composite) {
        m_graphics.setComposite(composite);
    }

    /**
     * Draws an image so that the source parallelogram maps onto the target parallelogram;
     * the affine transform is found by solving two 3x3 linear systems
     *
     * @param image               image to draw
     * @param targetParallelogram on the screen
     * @param sourceParallelogram source coordinates
     */
    public void drawImage(RenderedImage image, Point2D[] targetParallelogram,
                          Point2D[] sourceParallelogram) {
        // Each system solves x' = a·sx + b·sy + c (and likewise for y') for the three corner
        // pairs, and after calculate the values arrays hold a, b and c. Example: source
        // (0,0),(10,0),(0,10) and target (5,5),(25,5),(5,25) give x' = 2x + 5 and y' = 2y + 5. A
        // fourth corner is not read.
        GaussMethod gmx = new GaussMethod(3), gmy = new GaussMethod(3);
        double sx = sourceParallelogram[0].getX(), sy = sourceParallelogram[0]
                .getY();
        gmx.coefs[0][0] = sx;
        gmx.coefs[0][1] = sy;
        gmx.coefs[0][2] = 1;
        gmx.values[0] = targetParallelogram[0].getX();
        gmy.coefs[0][0] = sx;
        gmy.coefs[0][1] = sy;
        gmy.coefs[0][2] = 1;
        gmy.values[0] = targetParallelogram[0].getY();

        sx = sourceParallelogram[1].getX();
        sy = sourceParallelogram[1].getY();
        gmx.coefs[1][0] = sx;
        gmx.coefs[1][1] = sy;
        gmx.coefs[1][2] = 1;
        gmx.values[1] = targetParallelogram[1].getX();
        gmy.coefs[1][0] = sx;
        gmy.coefs[1][1] = sy;
        gmy.coefs[1][2] = 1;
        gmy.values[1] = targetParallelogram[1].getY();

        sx = sourceParallelogram[2].getX();
        sy = sourceParallelogram[2].getY();
        gmx.coefs[2][0] = sx;
        gmx.coefs[2][1] = sy;
        gmx.coefs[2][2] = 1;
        gmx.values[2] = targetParallelogram[2].getX();

        gmy.coefs[2][0] = sx;
        gmy.coefs[2][1] = sy;
        gmy.coefs[2][2] = 1;
        gmy.values[2] = targetParallelogram[2].getY();

        try {
            // If either system throws CantFindRootsException the image is not drawn; otherwise the
            // x row of the matrix comes from gmx and the y row from gmy, in AffineTransform's m00,
            // m10, m01, m11, m02, m12 order.
            gmx.calculate();
            gmy.calculate();

            // Prepare affine transform
            AffineTransform transform = new AffineTransform(gmx.values[0],
                    gmy.values[0], gmx.values[1], gmy.values[1], gmx.values[2],
                    gmy.values[2]);
            m_graphics.drawRenderedImage(image, transform);
        } catch (CantFindRootsException e) {
        }
    }

    /**
     * Maps the high 16 bits of a raster operation onto a composite or a fill, then crops the image
     * to the part of sourceRect inside it and scales it onto targetRect. Example: SRCCOPY
     * (0x00CC0020) gives 0xCC, which takes the default branch and draws with source-over, while
     * 0xF0 only fills the target with the brush. The composite in place on entry is restored at
     * the end.
     */
    public void drawImage(int rasterOperation, BufferedImage image,
                          Rectangle targetRect, Rectangle sourceRect) {
        // Raster operation as only high 16 bits
        int ropIndex = rasterOperation >> 16;

        // Perform transformation between raster codes and composite
        BufferedImage imageToDraw = null;// On default we don't draw the image
        Composite oldComp = m_graphics.getComposite();// Used to restore
        // composite after
        // processing

        switch (ropIndex) {
            // 0x00 and 0xFF ignore the image and fill the target with mapped black or white; the
            // previous paint is put back afterwards.
            case 0x00:
            case 0xFF: {
                Paint backup = m_graphics.getPaint();
                m_graphics.setComposite(SrcComposite);
                m_graphics
                        .setPaint(mapColor(ropIndex == 0 ? Color.BLACK : Color.WHITE));
                m_graphics.fill(targetRect);
                m_graphics.setPaint(backup);
                break;
            }
            case 0x11:
                m_graphics.setComposite(SrcDstOrNotComposite);
                imageToDraw = image;
                break;
            case 0x33:
                m_graphics.setComposite(SrcNotComposite);
                imageToDraw = image;
                break;
            case 0x44:
                m_graphics.setComposite(SrcDstNotAndComposite);
                imageToDraw = image;
                break;
            case 0x55: {// Invert destination: XOR with white
                Paint backup = m_graphics.getPaint();
                m_graphics.setComposite(SrcDstXorComposite);
                m_graphics.setPaint(Color.WHITE);
                m_graphics.fill(targetRect);
                m_graphics.setPaint(backup);
                break;
            }
            // 0x5a XORs the brush into the target without drawing the image.
            case 0x5a:
                fillShape(SrcDstXorComposite, targetRect);
                break;
            case 0x66:
                m_graphics.setComposite(SrcDstXorComposite);
                imageToDraw = image;
                break;
            case 0x88:
                m_graphics.setComposite(SrcDstAndComposite);
                imageToDraw = image;
                break;
            // 0xC0 paints the brush first and then ANDs the image onto it; 0xFB ORs the brush in,
            // then draws the image with SrcNotDstOr.
            case 0xC0:
                fillShape(SrcComposite, targetRect);
                m_graphics.setComposite(SrcDstAndComposite);
                imageToDraw = image;
                break;
            case 0xBB:
                m_graphics.setComposite(SrcNotDstOrComposite);
                imageToDraw = image;
                break;
            case 0xEE:
                m_graphics.setComposite(SrcDstOrComposite);
                imageToDraw = image;
                break;
            case 0xF0:
                fillShape(SrcComposite, targetRect);
                break;
            case 0xFB:
                fillShape(SrcDstOrComposite, targetRect);
                m_graphics.setComposite(SrcNotDstOrComposite);
                imageToDraw = image;
                break;
            default:
                m_graphics.setComposite(SrcComposite);
                imageToDraw = image;
        }

        // Any exception while cropping or drawing is swallowed, so an image that cannot be drawn
        // is skipped and playback goes on.
        if (imageToDraw != null) {
            try {
                Object[] retvalues = CropImage(imageToDraw, targetRect, sourceRect);
                imageToDraw = (BufferedImage) retvalues[0];
                targetRect = (Rectangle) retvalues[1];

                if (imageToDraw != null) {
                    double tempX = 1;
                    double tempY = 1;
                    // Translates to the target corner and scales the cropped image to the target
                    // size: a 200x100 image drawn into a 100x50 target is scaled by 0.5 on both
                    // axes.
                    AffineTransform imageToGraphics = AffineTransform.getTranslateInstance(
                            targetRect.x * tempX, targetRect.y * tempY);
                    imageToGraphics.scale(targetRect.getWidth() / imageToDraw.getWidth(),
                            targetRect.getHeight() / imageToDraw.getHeight());
                    Shape clipBackup;
                    try {
                        m_graphics.drawRenderedImage(imageToDraw, imageToGraphics);
                    } catch (RasterFormatException e) {
                        // Only this exact message gets a retry with the clip reduced to its
                        // bounding rectangle; other raster errors are rethrown and then caught by
                        // the outer handler.
                        if (!e.getMessage().equals("(x + width) is outside of Raster"))
                            throw e;
                        // Retry with the clip reduced to its bounds, then restore the clip
                        clipBackup = m_graphics.getClip();
                        updateClip(m_graphics.getClipBounds());
                        try {
                            m_graphics.drawRenderedImage(imageToDraw, imageToGraphics);
                        } finally {
                            updateClip(clipBackup);
                        }
                    }
                }
            } catch (Exception ex) {
                // skip images that cannot be drawn
            }
        }
        m_graphics.setComposite(oldComp);
    }

    /**
     * Returns {image, targetRect}, with sourceRect clamped to the image and the target shrunk by
     * the same fractions that were cut away. Example: a 100x100 image, source (-20,0,100,100) and
     * target (0,0,200,200) give leftCut 20/100 = 0.2, source (0,0,80,100) and target
     * (40,0,160,200). A source wholly outside the image gives {null, null}, and a null source
     * leaves the image and target unchanged.
     */
    Object[] CropImage(BufferedImage image, Rectangle targetRect, Rectangle sourceRect) {
        // Cut fractions relative to the source rectangle
        float leftCut = 0f;
        float rightCut = 0f;
        float topCut = 0f;
        float bottomCut = 0f;

        Dimension imageSize = new Dimension(image.getWidth(), image.getHeight());

        if (sourceRect != null) {
            int left = sourceRect.x;
            int right = sourceRect.x + sourceRect.width;

            int top = sourceRect.y;
            int bottom = sourceRect.y + sourceRect.height;
            // Image totally outbound source rectangle, returning without
            // content -- nothing to draw
            if (left >= imageSize.width || top >= imageSize.height || right < 0
                    || bottom < 0) {
                return new Object[]{null, null};
            }
            if (left < 0) {
                leftCut = (float) (-left / sourceRect.getWidth());
                left = 0;
            }
            if (top < 0) {
                topCut = (float) (-top / sourceRect.getHeight());
                top = 0;
            }
            if (right > imageSize.width) {
                rightCut = (float) ((right - imageSize.width) / sourceRect.getWidth());
                right = imageSize.width;
            }
            if (bottom > imageSize.height) {
                bottomCut = (float) ((bottom - imageSize.height) / sourceRect.getHeight());
                bottom = imageSize.height;
            }

            sourceRect = new Rectangle(left, top, right - left, bottom - top);
        }

        // If any cuts detected, correct target rect to
        // draw all visible
        if (leftCut + rightCut + topCut + bottomCut > 0.000001) {
            targetRect = new Rectangle(
                    (int) (targetRect.x + leftCut * targetRect.width + .5),
                    (int) (targetRect.y + topCut * targetRect.height + .5),
                    (int) (targetRect.width - (leftCut + rightCut) * targetRect.width + .5),
                    (int) (targetRect.height - (topCut + bottomCut) * targetRect.height + .5));
        }

        // Size of source and image don't equal
        if (sourceRect != null &&
                (sourceRect.x != 0 || sourceRect.y != 0 || sourceRect.width < imageSize.width || sourceRect.height < imageSize.height)) {
            // Crop image from
            return new Object[]{image.getSubimage(sourceRect.x, sourceRect.y,
                    sourceRect.width, sourceRect.height), targetRect
            };
        }
        // just return source without changes
        return new Object[]{image, targetRect};
    }

    public void setPolyFillMode(int mode) {
        // Anything but WINDING (2) is ALTERNATE (1)
        if (mode != 2) {
            mode = 1;
        }
        state.polyFillMode = mode;
    }

    /**
     * Only stored; it takes effect when applyCurrentRop2 next runs from a pen, brush or font
     * apply.
     */
    public void setRop2(int rop2) {
        state.rop2 = rop2;
    }

    private void applyCurrentRop2_prev() {
        if (state.rop2 > 0 && state.rop2 < m_rop2CompositesMap.length) {
            m_graphics.setComposite(m_rop2CompositesMap[state.rop2]);
            if (Rop2ForceNoAA[state.rop2]) {
                m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_OFF);
                m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            } else {
                m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHintValueAA);
                m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, renderingHintValueTextAA);
            }
        } else {
            m_graphics.setComposite(SrcComposite);
            m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHintValueAA);
            m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, renderingHintValueTextAA);
        }
    }

    /**
     * Values 1 to 16 select the composite from the per-instance table; other values use
     * source-over with the captured hints. A rop2 marked in Rop2ForceNoAA turns all antialiasing
     * off. Otherwise the current font picks the text mode in this order: hard off, ClearType (LCD
     * HRGB), antialias on, else the captured hints. LCD contrast is the captured value, or 140
     * when none was captured. state.m_font must be set for this branch.
     */
    private void applyCurrentRop2() {
        if (state.rop2 > 0 && state.rop2 < m_rop2CompositesMap.length) {
            m_graphics.setComposite(m_rop2CompositesMap[state.rop2]);
            // uses rop2 param for render hints
            if (Rop2ForceNoAA[state.rop2]) {
                m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_OFF);
                m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            } else {
                if (state.m_font.isHardAntiAliasingOff()) {
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
                } else if (state.m_font.isClearTypeOn()) {
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
                    if (renderingHintValueCLR == null)
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
                    else
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
                } else if (state.m_font.isAntiAliasingOn()) {
                    if (renderingHintValueCLR == null)
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
                    else
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                } else {
                    m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHintValueAA);
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, renderingHintValueTextAA);
                    if (renderingHintValueCLR != null)
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
                }
            }
        } else {
            m_graphics.setComposite(SrcComposite);
            m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHintValueAA);
            m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, renderingHintValueTextAA);
            if (renderingHintValueCLR != null)
                m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
        }
    }

    /**
     * Same hint rules as applyCurrentRop2, but the composite is always source-over, so rop2 only
     * changes antialiasing.
     */
    private void applyCurrentRop2_Pen16() {
        if (state.rop2 > 0 && state.rop2 < m_rop2CompositesMap.length) {
            // uses rop2 param for render hints
            m_graphics.setComposite(SrcComposite);
            if (Rop2ForceNoAA[state.rop2]) {
                m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_OFF);
                m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            } else {
                if (state.m_font.isHardAntiAliasingOff()) {
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
                } else if (state.m_font.isClearTypeOn()) {
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
                    if (renderingHintValueCLR == null)
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
                    else
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
                } else if (state.m_font.isAntiAliasingOn()) {
                    if (renderingHintValueCLR == null)
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
                    else
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                } else {
                    m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHintValueAA);
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, renderingHintValueTextAA);
                    if (renderingHintValueCLR != null)
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
                }
            }
        } else {
            m_graphics.setComposite(SrcComposite);
            m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHintValueAA);
            m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, renderingHintValueTextAA);
            if (renderingHintValueCLR != null)
                m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
        }
    }

    private void applyCurrentRop2_Brush16() {
        if (state.rop2 > 0 && state.rop2 < m_rop2CompositesMap.length) {
            // uses rop2 param for render hints
            m_graphics.setComposite(SrcComposite);
            if (Rop2ForceNoAA[state.rop2]) {
                m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_OFF);
                m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            } else {
                if (state.m_font.isHardAntiAliasingOff()) {
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
                } else if (state.m_font.isClearTypeOn()) {
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
                    if (renderingHintValueCLR == null)
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
                    else
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
                } else if (state.m_font.isAntiAliasingOn()) {
                    if (renderingHintValueCLR == null)
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
                    else
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                } else {
                    m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHintValueAA);
                    m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, renderingHintValueTextAA);
                    if (renderingHintValueCLR != null)
                        m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
                }
            }
        } else {
            m_graphics.setComposite(SrcComposite);
            m_graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHintValueAA);
            m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, renderingHintValueTextAA);
            if (renderingHintValueCLR != null)
                m_graphics.setRenderingHint(RenderingHints.KEY_TEXT_LCD_CONTRAST, renderingHintValueCLR);
        }
    }

    /**
     * Gets the font name of the first WmfCreateFontIndirectRecord that has one,
     * or the generic sans serif family name
     *
     * @return font name
     */
    private String getFirstFontName() {
        // Needs setRecords first; records are scanned in collection order, and a null collection
        // goes straight to the fallback.
        if (records != null) {
            for (IMetafileRecord r : records) {
                if (r instanceof WmfCreateFontIndirectRecord) {
                    WmfCreateFontIndirectRecord _r = (WmfCreateFontIndirectRecord) r;
                    String fontName = _r.getFontName(this);
                    if (fontName != null) {
                        return fontName;
                    }
                }
            }
        }
        return FontFamily.getGenericSansSerif().getName();
    }

    /**
     * Single-item form of drawPolyText.
     */
    public void drawText(MetafileImage parent, TextData text, int graphicsMode, float xScale, float yScale) {
        drawPolyText(parent, new TextData[]{text}, graphicsMode, xScale, yScale);
    }

    /**
     * Draw PolyText functionality
     *
     * @param parent      parent image
     * @param texts       array of TextData
     * @param graphicsMode graphics mode
     * @param xScale      X scale deviation
     * @param yScale      Y scale deviation
     */
    public void drawPolyText(MetafileImage parent, TextData[] texts, int graphicsMode, float xScale, float yScale) {
        // Draws each item in turn with the current font, text colour, alignment and background
        // mode. The font is applied once, and ascent and height come from the font metrics at that
        // point, so all items share them. Each item gets its own transform from the world
        // transform and the font's baseline angle, lays out a glyph vector, positions glyphs from
        // dx or the char extra, aligns from textAlign and draws. Afterwards it restores the world
        // transform and any clip it set.
        if (texts == null) {
            return;
        }
        String fontName = state.m_font != null ? state.m_font.getFaceName() : null;
        boolean symbolize = false; // Symbolize - add F0 to unicode
        // A face equal to one of the symbol names, ignoring case, makes the text symbolized
        // further down.
        if (fontName != null) {
            for (int i = 0; i < symbolFilenamePatterns.length; i++) {
                if (symbolFilenamePatterns[i].compareToIgnoreCase(fontName) == 0) {
                    symbolize = true;
                    break;
                }
            }
        }

        // select to implicitly apply font used later
        int graphicsModeToApply = wmfMode ? 2 : graphicsMode;

        // For a non-placeable WMF without embedded EMF, a pictorial face whose charset is not 2 is
        // swapped for the first font named in the records, keeping its size and style, and
        // symbolizing is turned off.
        if (parent.isWmf() && parent instanceof WmfMetafileImage && ((WmfMetafileImage) parent)
                .isNotPlaceableWithoutEmbeddedEmf() && state.m_font.getFontCharset() != 2
                && isPictorialFont(fontName)) {
            symbolize = false;
            // Replace the pictorial font with the first font named in the records
            Font curJavaFont = graphicsModeToApply == 2 ?
                    state.m_font.getFontAdvanced() :
                    state.m_font.getFontCompatible();
            Font nativeObject = com.aspose.ms.System.Drawing.Font.newFont(getFirstFontName(),
                    curJavaFont.getSize(), curJavaFont.getStyle()).getNativeObject();
            Font newJavaFont = nativeObject.deriveFont(curJavaFont.getStyle(), curJavaFont.getSize());
            FontData fontData = new FontData(newJavaFont);
            EmfFont replaceSymbolFont = new EmfFont(this, fontData);
            fontName = replaceSymbolFont.getFaceName();
            applyFont(graphicsModeToApply, replaceSymbolFont);
        } else {
            applyFont(graphicsModeToApply);
        }

        // Save transformation matrix to apply
        AffineTransform transformBackup = state.m_userTransform;

        Point2D.Float reference = new Point2D.Float();
        int ascent;
        int height;
        AffineTransform oldMipmap = null;
        // Taken from the applied font before any per-item transform is set, so every item uses the
        // same ascent and height.
        FontMetrics fontMetrics = m_graphics.getFontMetrics();
        ascent = fontMetrics.getMaxAscent();
        height = fontMetrics.getHeight();

        for (int i = 0; i < texts.length; i++) {
            TextData text = texts[i];
            String textString = text.getText();
            int bytesPerNonASCIIChar = 1;
            // Items without a Unicode string are decoded from their bytes with the font charset,
            // or charset 1 without a font; that charset's byte count per non-ASCII char then sets
            // how many dx entries such a char consumes.
            if (textString == null) {
                int charsetId;
                if (state.m_font != null) {
                    charsetId = state.m_font.getFontCharset();
                } else {
                    charsetId = 1;
                }
                textString = charsets.GetCharset(charsetId).decode(text.getTextMB());
                // number of bytes represents one non-ASCII char, to use in stretching
                bytesPerNonASCIIChar = charsets.GetCharset(charsetId).getNumberOfBytes();
            }

            Shape clipBackup = null;
            if (textString != null && textString.length() != 0) {
                // ETO_OPAQUE fills the item rectangle with the back colour before the text;
                // ETO_CLIPPED intersects the clip with that rectangle and keeps the old clip to
                // restore at the end of the item.
                if ((text.getOptions() & EmfExtTextOutOptions.ETO_OPAQUE) != 0) {
                    applyBackColor();
                    gdiFill(text.getRcl());
                }
                if ((text.getOptions() & EmfExtTextOutOptions.ETO_CLIPPED) != 0) {
                    clipBackup = m_graphics.getClip();
                    m_graphics.clip(text.getRcl());
                }

                // Prepare parameters for coordinate transformation
                double refX = text.getReference().x;
                double refY = text.getReference().y;
                float dxScale = 1;
                // Mode 2 starts from the world transform and rotates about the reference point by
                // minus the baseline angle read in degrees, so 90 gives -π/2.
                if (graphicsMode == 2) {
                    AffineTransform tempTransform = transformBackup;
                    if (tempTransform != null) {
                        tempTransform = (AffineTransform) tempTransform.clone();
                    } else {
                        tempTransform = new AffineTransform();
                    }

                    // When viewport and window have opposite signs on an axis the mapping flips
                    // that axis, so the text is first mirrored about the reference point on each
                    // flipped axis and rotated by the baseline angle, with the sign reversed when
                    // exactly one axis flips.
                    if ((float) state.m_viewport.width * state.m_window.width < 0
                            || (float) state.m_viewport.height * state.m_window.height < 0) {
                        tempTransform.translate(text.getReference().x, text.getReference().y);

                        tempTransform
                                .scale(((float) state.m_viewport.width) * state.m_window.width < 0 ? -1
                                        : 1,
                                        ((float) state.m_viewport.height)
                                                * state.m_window.height < 0 ? -1
                                                : 1);

                        tempTransform
                                .rotate((-state.m_font.getBaselineAngle() / 180f)
                                        * Math.PI
                                        * (((float) state.m_viewport.width)
                                        * state.m_window.width
                                        * state.m_viewport.height
                                        * state.m_window.height < 0 ? -1
                                        : 1));
                        tempTransform.translate(-text.getReference().x, -text.getReference().y);
                    }

                    tempTransform.rotate(-state.m_font.getBaselineAngle() * Math.PI / 180f,
                            text.getReference().x, text.getReference().y);
                    applyTransform(tempTransform);
                } else {
                    // Compatible mode rotates about the reference point and then applies the
                    // extent ratio: X is scaled by xScale/|yScale| and Y only takes the sign of
                    // yScale. Example: xScale 2 and yScale -4 give scale(0.5, -1). A zero scale on
                    // either axis skips this step.
                    AffineTransform tempTransform = null;
                    double angle = (-state.m_font.getBaselineAngle() / 180f) * Math.PI;
                    tempTransform = transformBackup == null ? new AffineTransform()
                            : (AffineTransform) transformBackup.clone();
                    tempTransform.translate(text.getReference().x, text.getReference().y);
                    tempTransform.rotate(angle);
                    // Make extend handling here
                    if (Math.abs(xScale) > 0 && Math.abs(yScale) > 0) {
                        tempTransform.scale(xScale / Math.abs(yScale), yScale < 0 ? -1 : 1);
                    }

                    tempTransform.translate(-text.getReference().x, -text.getReference().y);
                    applyTransform(tempTransform);
                }

                // Non-placeable WMF text with a selected face uses a uniform map-mode scale: the X
                // scale is replaced by the Y scale, shears and offsets are kept, and oldMipmap
                // holds the original for dx spacing, the reference point and the restore after the
                // loop.
                boolean doTextStretchingByWidth = wmfMode && !((WmfMetafileImage) parent).isPlaceable() // WMF specific
                        && !state.m_font.getFaceName().equals(""); // Font should be selected
                if (doTextStretchingByWidth) {
                    if (state.m_mapModeTransform != null) {
                        oldMipmap = state.m_mapModeTransform;
                        double scaleY = oldMipmap.getScaleY();

                        state.m_mapModeTransform = new AffineTransform(
                                scaleY,
                                oldMipmap.getShearY(),
                                oldMipmap.getShearX(),
                                scaleY,
                                oldMipmap.getTranslateX(),
                                oldMipmap.getTranslateY()
                        );

                    }
                    // Reapplies the item transform, which applyTransform stored as
                    // state.m_userTransform, together with the changed map-mode transform.
                    applyCurrentTransform();
                }

                // Chars whose high byte is zero are moved into the 0xF000 block, so 0x41 becomes
                // 0xF041; all other chars are kept.
                if (symbolize) {
                    char[] textChars = textString.toCharArray();
                    for (int charIndex = 0; charIndex < textChars.length; charIndex++) {
                        if ((textChars[charIndex] & 0xff00) == 0) {
                            textChars[charIndex] |= 0xf000;
                        }
                    }
                    textString = new String(textChars);
                }

                GlyphVector glyphVector;

                // Glyph-index text reads its bytes as 16-bit indices in the compatible font, RTL
                // text is laid out right to left, and anything else gets plain layout.
                if ((text.getOptions() & EmfExtTextOutOptions.ETO_GLYPH_INDEX) != 0) {
                    glyphVector = convertIndexedTextToGlyph(text.getTextMB());
                } else if ((text.getOptions() & EmfExtTextOutOptions.ETO_RTLREADING) != 0) {

                    char[] textArr = textString.toCharArray();

                    glyphVector = m_graphics.getFont().layoutGlyphVector(
                            m_graphics.getFontRenderContext(), textArr, 0,
                            textArr.length, Font.LAYOUT_RIGHT_TO_LEFT);
                } else {
                    glyphVector = m_graphics.getFont().createGlyphVector(
                            m_graphics.getFontRenderContext(), textString);
                }

                float width = -1;
                if (text.getDx() != null) {
                    int[] dx = text.getDx();

                    if ((text.getOptions() & EmfExtTextOutOptions.ETO_RTLREADING) != 0) {
                        // Inverse array
                        int[] revertedDx = new int[dx.length];
                        for (int idx = 0; idx < dx.length; idx++) {
                            revertedDx[idx] = dx[dx.length - 1 - idx];
                        }
                        dx = revertedDx;

                    }

                    int glyphCount = glyphVector.getNumGlyphs();

                    // For RTL text set char indices as reverse, if not, they
                    // will come in logical order
                    int[] charIndexes = glyphVector.getGlyphCharIndices(0,
                            glyphCount, null);
                    if (charIndexes[0] > charIndexes[charIndexes.length - 1]) {
                        int count = charIndexes.length / 2;
                        for (int index = 0; index < count; index++) {
                            int temp;
                            temp = charIndexes[index];
                            charIndexes[index] = charIndexes[charIndexes.length
                                    - 1 - index];
                            charIndexes[charIndexes.length - 1 - index] = temp;
                        }
                    }

                    float currAbsolutePos = 0;
                    int dxIndex = 0;

                    // Each glyph's advance is the sum of as many dx entries as its char takes: one
                    // for ASCII, bytesPerNonASCIIChar otherwise. Example with two bytes per char,
                    // text "aé" and dx {8, 6, 6}: 'a' advances 8 and 'é' advances 12. Missing dx
                    // entries add nothing.
                    for (int j = 0; j < glyphCount; j++) {
                        float desiredRelativeGlyphPos = 0; // Advance of this glyph
                        // A non-ASCII char may take several dx entries
                        int bytesInChar = (textString.charAt(charIndexes[j]) > 0x7F) ?
                                bytesPerNonASCIIChar : 1;
                        for (int l = 0; l < bytesInChar; l++) {
                            if (dxIndex < dx.length) {
                                desiredRelativeGlyphPos += dx[dxIndex];
                            }
                            dxIndex++;
                        }

                        // The ratio undoes the uniform map-mode scale on horizontal spacing: with
                        // old scales 2 and 1 it is 2, so dx 10 places the next glyph 20 units on,
                        // matching 10 units under the old X scale.
                        double xToYRatio = oldMipmap != null ? oldMipmap.getScaleX()
                                / oldMipmap.getScaleY() : 1;
                        // With stretching and a multibyte charset each glyph is also scaled
                        // horizontally to fill its advance: desired advance over natural advance,
                        // times the ratio.
                        if (doTextStretchingByWidth && bytesPerNonASCIIChar > 1) {

                            double glyphWidth = glyphVector.getGlyphMetrics(j).getAdvanceX();

                            AffineTransform glyphAT =
                                    doTextStretchingByWidth ?
                                            AffineTransform.getScaleInstance(
                                                    (desiredRelativeGlyphPos / glyphWidth) * xToYRatio,
                                                    1.) : new AffineTransform();

                            glyphVector.setGlyphTransform(j, glyphAT);
                        }
                        // Glyphs are placed at the accumulated position, so the layout's own
                        // advances are replaced by the dx values.
                        glyphVector.setGlyphPosition(j, new Point2D.Float(
                                currAbsolutePos, 0));
                        currAbsolutePos += desiredRelativeGlyphPos
                                * xToYRatio;

                        // Recomputed on each pass; the final value, the last glyph's position plus
                        // the width of its logical bounds, is used as the text width.
                        width = (float) glyphVector.getGlyphPosition(j).getX()
                                + (float) glyphVector.getGlyphLogicalBounds(
                                glyphCount - 1).getBounds2D().getWidth();

                    }

                } else if (state.textCharExtra != 0) {
                    // Each glyph j after the first moves right by j times the extra, and index
                    // glyphCount, the end position, moves by glyphCount times it; extra 2 shifts
                    // glyph 3 by 6.
                    int glyphCount = glyphVector.getNumGlyphs();
                    float textCharExtra = state.textCharExtra;
                    for (int j = 1; j < glyphCount; j++) {
                        glyphVector.setGlyphPosition(j, new Point2D.Float(
                                (float) glyphVector.getGlyphPosition(j).getX() + (textCharExtra * j),
                                0));
                    }
                    glyphVector
                            .setGlyphPosition(
                                    glyphCount,
                                    new Point2D.Float(
                                            (float) glyphVector.getGlyphPosition(glyphCount).getX()
                                                    + (textCharExtra * glyphCount),
                                            0));
                }

                // Handle alignment
                int textAlign = state.textAlign;
                // Width is the dx-based width when one was computed, else the logical bounds
                // rounded; height is the font height from the metrics.
                Rectangle2D rect = glyphVector.getLogicalBounds();
                Dimension textSize = new Dimension((int) (width >= 0 ? width : rect.getWidth() + .5),
                        height);

                // Determine reference point
                if (shouldUseCurrentPosAsReferencePt(parent, textAlign)) {
                    refX = posX();
                    refY = posY();
                }

                // The reference was given under the old map-mode scale, so it is rescaled to the
                // uniform one: refX times the old X scale over the new X scale, and likewise for
                // Y.
                if (oldMipmap != null) {
                    refX = refX * oldMipmap.getScaleX() / state.m_mapModeTransform.getScaleX();
                    refY = refY * oldMipmap.getScaleY() / state.m_mapModeTransform.getScaleY();
                }
                // Calculate text start coordinate: horizontal alignment (right = 2, center = 6)
                switch (textAlign & 6) {
                    // Right alignment ends the text at the reference, and centre puts its middle
                    // there using integer half width.
                    case 2:
                        refX -= textSize.width;
                        break;
                    case 6:
                        refX -= textSize.width / 2;
                        break;
                }
                // Vertical alignment (bottom = 8, baseline = 24)
                switch (textAlign & 0x18) {
                    // Bottom moves up by the full height; baseline moves up by the ascent, so
                    // glyphs drawn at refY + ascent sit with their baseline on the reference.
                    // Example: reference y 100 and ascent 12 give refY 88 and the baseline at 100.
                    // Top alignment leaves refY alone.
                    case 8:
                        refY -= textSize.height;
                        break;
                    case 24:
                        refY -= ascent;
                        break;
                }

                // Fill text background rectangle when the attribute is set
                if (state.useBackgroundColor) {
                    // Opaque background mode fills the text box with the back colour, which
                    // changes the paint, so the text colour is applied afterwards.
                    applyBackColor();
                    m_graphics.fill(new Rectangle2D.Double(refX, refY, textSize.width,
                            textSize.height));
                }

                applyTextColor();
                // Glyphs are placed with their baseline at refY + ascent, the top-left of the text
                // box being (refX, refY).
                m_graphics.drawGlyphVector(glyphVector, (float) refX, (float) refY + ascent);

                // Recorded only when the target is a bounds evaluator; the current graphics
                // transform is stored with each operation.
                if (m_textOutOps != null) {
                    m_textOutOps.add(new TextOutOperation((float) refX, (float) refY + ascent,
                            textString, m_graphics.getFont(), m_graphics.getColor(),
                            m_graphics.getTransform()));
                }

                if (state.m_font.isUnderline() || state.m_font.isStrikeOut()) {
                    // Line thickness is height/22, for example 1 for a 22-pixel font; the
                    // underline sits one thickness above the box bottom and the strikeout half the
                    // ascent above it.
                    float lineWidth = height / 22f;

                    m_graphics.setStroke(new BasicStroke(lineWidth));
                    if (state.m_font.isUnderline()) {
                        m_graphics.draw(new Line2D.Float((float) refX + lineWidth, (float) refY + textSize.height - lineWidth, (float) refX + textSize.width
                                - lineWidth,
                                (float) refY + textSize.height - lineWidth));
                    }

                    if (state.m_font.isStrikeOut()) {
                        m_graphics.draw(new Line2D.Float((float) refX + lineWidth, (float) refY + textSize.height - ascent / 2f, (float) refX + textSize.width
                                - lineWidth,
                                (float) refY + textSize.height - ascent / 2f));
                    }
                }

                // With TA_UPDATECP the position moves to the right end of the text, rounded refX
                // plus width; Y stays.
                if (shouldUpdateCurrentPosAfterTextOutput(textAlign)) {
                    move((int) Math.round(refX) + textSize.width, posY());
                }

                // Restore transformation matrix to apply
                applyTransform(transformBackup);
                // Restored after applyTransform, which sets the graphics clip from the state, so
                // the clip from before this item is what remains in place.
                if ((text.getOptions() & EmfExtTextOutOptions.ETO_CLIPPED) != 0) {
                    updateClip(clipBackup);
                }
            }
        }

        // The map-mode transform is put back and the world transform is reapplied with it.
        if (oldMipmap != null) {
            state.m_mapModeTransform = oldMipmap;
            applyTransform(state.m_userTransform); // Recompute transform
        }
    }

    /**
     * Looks in the shared cache first and stores the FontFamilyHelper answer per face name, so
     * repeated faces skip the helper.
     */
    private boolean isPictorialFont(String fontName) {
        Boolean isPictorialVal = PICTORIAL_FONT_CACHE_TBL.get(fontName);
        if (isPictorialVal != null)
            return isPictorialVal;

        isPictorialVal = FontFamilyHelper.isPictorialFont(fontName);
        PICTORIAL_FONT_CACHE_TBL.put(fontName, isPictorialVal);
        return isPictorialVal;
    }

    /**
     * Non-placeable WMF never uses the current position as reference; otherwise bit 1
     * (TA_UPDATECP) decides. The position is still moved after output, since
     * shouldUpdateCurrentPosAfterTextOutput ignores the file type.
     */
    private boolean shouldUseCurrentPosAsReferencePt(MetafileImage parent, int textAlign) {
        if (wmfMode && !((WmfMetafileImage) parent).isPlaceable()) {
            return false;
        }
        // TA_UPDATECP
        return (textAlign & 1) == 1;
    }

    private boolean shouldUpdateCurrentPosAfterTextOutput(int textAlign) {
        return (textAlign & 1) == 1;
    }

    // Handles
    public void setObject(int index, Object object) {
        // Stores the object at a fixed index, padding the list with nulls first when the index is
        // past the end. Example: size 2 and index 5 add nulls at 2, 3 and 4 and the object at 5. A
        // negative index appends the object at the end.
        if (index >= 0 && index < handles.size()) {
            handles.set(index, object);
        } else {
            // Fill array up to the index with nulls
            handles.ensureCapacity(index + 1);
            for (int i = handles.size(); i < index; i++) {
                handles.add(null);
            }
            handles.add(object);
        }
    }

    /**
     * Out-of-range indices give null, just as deleted slots do.
     */
    Object getObject(int index) {
        if (index >= 0 && index < handles.size()) {
            return handles.get(index);
        } else {
            return null;
        }
    }

    /**
     * null for an empty slot, a bad index or any object that is not a RegionData.
     */
    public RegionData getRegionObject(int index) throws MetafilesException {
        Object reg = getObject(index);
        if (reg instanceof RegionData) {
            return (RegionData) reg;
        }
        return null;
    }

    public int addObject(Object object) {
        // Reuse the first free slot
        for (int i = 0; i < handles.size(); i++) {
            if (handles.get(i) == null) {
                handles.set(i, object);
                return i;
            }
        }
        handles.add(object);
        return handles.size() - 1;
    }

    public void selectObject(int index) {
        Object obj;
        // A negative index is a stock object number with the high bit set, so 0x80000007 picks the
        // black pen. Stock numbers past the table, handles beyond the list and empty slots are
        // ignored. A pen or brush clears only its own apply cache, a font clears the font cache,
        // and a region becomes the clip.
        if (index < 0) {
            index &= 0x7fffffff;
            if (index < stockedObjects.length) {
                obj = stockedObjects[index];
            } else {
                obj = null;
            }
        } else {
            if (index >= handles.size()) {
                return;
            }
            obj = handles.get(index);
        }

        if (obj == null) {
            return;
        }

        if (obj instanceof EmfPen) {
            state.m_currentPen = (EmfPen) obj;
            if (m_graphicsState == APPLIED_PEN) {
                m_graphicsState = 0;
            }
        } else if (obj instanceof EmfBrush) {
            state.m_currentBrush = (EmfBrush) obj;
            if (m_graphicsState == APPLIED_BRUSH) {
                m_graphicsState = 0;
            }
        } else if (obj instanceof EmfFont) {
            state.m_font = (EmfFont) obj;
            m_fontApplied = 0;
        } else if (obj instanceof RegionData) {
            setClip((RegionData) obj);
        }
    }

    public void deleteObject(int index) {
        // Empties the slot without shrinking the list so other handles keep their indices; an
        // object already selected into the state stays selected.
        if (index >= 0 && index < handles.size()) {
            handles.set(index, null);
        }
    }

    private void move(int x, int y) {
        position.move(x, y);
    }

    public int posX() {
        return position.x;
    }

    public int posY() {
        return position.y;
    }

    // APPLY OPERATIONS
    private void applyCurrentPen() {
        // Skips when the pen is already on the graphics; otherwise the pen configures the graphics
        // through this player, then rop2 sets composite and hints.
        if (m_graphicsState == APPLIED_PEN) {
            return;
        }
        m_graphicsState = APPLIED_PEN;

        if (state.m_currentPen != null) {
            state.m_currentPen.applyTo(this);
        }
        applyCurrentRop2();
    }

    private void applyCurrentPen16() {
        // Same as applyCurrentPen, but with the rop2 step that keeps source-over.
        if (m_graphicsState == APPLIED_PEN) {
            return;
        }
        m_graphicsState = APPLIED_PEN;

        if (state.m_currentPen != null) {
            state.m_currentPen.applyTo(this);
        }
        applyCurrentRop2_Pen16();
    }

    private void applyCurrentBrush() {
        // Same caching as applyCurrentPen: the brush applies itself, then the rop2 composite and
        // hints follow.
        if (m_graphicsState == APPLIED_BRUSH) {
            return;
        }
        m_graphicsState = APPLIED_BRUSH;

        if (state.m_currentBrush != null) {
            state.m_currentBrush.ApplyTo(this);
        }
        applyCurrentRop2();
    }

    private void applyCurrentBrush16() {
        if (m_graphicsState == APPLIED_BRUSH) {
            return;
        }
        m_graphicsState = APPLIED_BRUSH;

        if (state.m_currentBrush != null) {
            state.m_currentBrush.ApplyTo(this);
        }
        applyCurrentRop2_Brush16();
    }

    private void applyTextColor() {
        // Sets only the paint; composite and hints stay as the last pen, brush or font left them.
        if (m_graphicsState == APPLIED_TEXT) {
            return;
        }
        m_graphicsState = APPLIED_TEXT;

        if (state.textColor != null) {
            m_graphics.setPaint(state.textColor);
        }
    }

    private void applyBackColor() {
        if (m_graphicsState == APPLIED_BACKCOLOR) {
            return;
        }
        m_graphicsState = APPLIED_BACKCOLOR;

        if (state.backcolor != null) {
            m_graphics.setPaint(state.backcolor);
        }
    }

    private void applyFont(int graphicsMode) {
        applyFont(graphicsMode, state.m_font);
    }

    private void applyFont(int graphicsMode, EmfFont specificFont) {
        // Graphics mode 1 marks the compatible font and any other mode the advanced one; the font
        // applies itself for that mode, then rop2 sets hints that depend on the font's
        // antialiasing flags.
        int fontState = graphicsMode == 1 ? APPLIED_FONT_COMPATIBLE
                : APPLIED_FONT_ADVANCED;
        if (m_fontApplied == fontState) {
            return;
        }
        m_fontApplied = fontState;

        if (specificFont != null) {
            specificFont.applyTo(this, graphicsMode);
        }
        applyCurrentRop2();
    }

    private void applyTransform(AffineTransform transform) {
        // Stores the argument as the world transform, null meaning identity, then builds
        // state.m_transform as world followed by map mode, and the graphics transform as that
        // followed by awtBaseTransform. Example: world scale 2 and map-mode translate(10,0) send
        // (1,1) to (2,2) and then to (12,2) before the base. The clip is recomputed because its
        // user-space form depends on m_transform.
        if (transform == null) {
            transform = new AffineTransform();
        }
        state.m_userTransform = transform;
        // Cloned so the preConcatenate calls below leave the stored world transform untouched.
        transform = (AffineTransform) transform.clone();
        if (state.m_mapModeTransform != null) {
            transform.preConcatenate(state.m_mapModeTransform);
        }
        state.m_transform = new AffineTransform(transform);
        if (awtBaseTransform != null) {
            transform.preConcatenate(awtBaseTransform);
        }
        m_graphics.setTransform(transform);
        state.effectiveClip = null;
        applyCurrentClip();
    }

    /**
     * Reapplies the stored world transform, as needed after the map-mode transform changes.
     */
    protected void applyCurrentTransform() {
        applyTransform(state.m_userTransform);
    }

    private void recalculateTransform() {
        // Modes 2 to 6 use fixed physical units per logical unit with Y pointing up; for example,
        // mode 6 with 3.78 dpmm gives 3.78 × 25.4 / 1440 ≈ 0.067 pixels per unit. Modes 7 and 8
        // take viewport extent over window extent, and mode 1 is one to one. Unknown modes return
        // without touching the map-mode transform.
        double translateX = 0;
        double translateY = 0;

        // Transform is reflected vertically
        double scaleX, scaleY;
        double mmpi = 25.4;
        switch (state.mapMode) {
            case 1: // 1 <-> 1
                scaleY = scaleX = 1.0;
                translateX = translateY = 0.0;
                break;
            case 2:
                scaleX = dpmmX / 10;
                scaleY = -dpmmY / 10;
                break;
            case 3:
                scaleX = dpmmX / 100;
                scaleY = -dpmmY / 100;
                break;
            case 4:
                scaleX = dpmmX * mmpi / 100;
                scaleY = -dpmmY * mmpi / 100;
                break;
            case 5:
                scaleX = dpmmX * mmpi / 1000;
                scaleY = -dpmmY * mmpi / 1000;
                break;
            case 6:
                scaleX = dpmmX * mmpi / (72 * 20);
                scaleY = -dpmmY * mmpi / (72 * 20);
                break;
            case 7:
            case 8:
                scaleX = state.m_viewport.getWidth() / state.m_window.getWidth();
                scaleY = state.m_viewport.getHeight() / state.m_window.getHeight();
                break;
            default:
                return;
        }

        // Create translation relative to device origin
        translateX = -state.m_window.x * scaleX + state.m_viewport.x;
        translateY = -state.m_window.y * scaleY + state.m_viewport.y;
        AffineTransform newTransform = AffineTransform.getTranslateInstance(translateX, translateY);
        newTransform.scale(scaleX, scaleY);
        state.m_mapModeTransform = newTransform;
        // Operation requires application transform
        applyCurrentTransform();
    }

    private void applyClip(Shape newClip) {
        // Clears both cached clips so applyCurrentClip rebuilds them from the new user clip.
        state.effectiveClip = null;
        state.deviceClip = null;
        state.userClip = newClip;
        applyCurrentClip();
    }

    void updateClip(Shape nativeClip) {
        // null removes the native clip; a shape that reduces to a Rectangle2D.Double at least as
        // wide or as high as the bounds of a new Region is treated as unbounded and also removes
        // it.
        if (nativeClip == null) {
            m_graphics.setClip(null);
        } else {
            Shape clip = GraphicsUtils.asRectangle(nativeClip);
            if (clip instanceof Rectangle2D.Double) {
                // Clips as large as an infinite region are dropped
                Rectangle regionBounds = new Region().getBounds();
                if (((Rectangle2D.Double) clip).getWidth() >= regionBounds.width
                        || ((Rectangle2D.Double) clip).getHeight() >= regionBounds.height) {
                    m_graphics.setClip(null);
                } else {
                    m_graphics.setClip(clip);
                }
            } else {
                m_graphics.setClip(nativeClip);
            }
        }
    }

    private void applyCurrentClip() {
        // Builds deviceClip as the user clip intersected with the clip the graphics had at
        // construction, either one alone when the other is null. It then maps that through the
        // inverse of state.m_transform, since the graphics reads clips in its current user space.
        // If the transform cannot be inverted, the device clip is used unmapped. With neither clip
        // set, or with a cached effectiveClip, the cached value, possibly null, is reapplied.
        if (state.effectiveClip == null
                && (awtGraphicsStateBackup.getClip() != null || state.userClip != null)) {
            if (state.deviceClip == null) {
                if (awtGraphicsStateBackup.getClip() != null) {
                    if (state.userClip != null) {
                        Area area = new Area(state.userClip);
                        area.intersect(new Area(awtGraphicsStateBackup.getClip()));
                        state.deviceClip = area;
                    } else {
                        state.deviceClip = awtGraphicsStateBackup.getClip();
                    }
                } else {
                    state.deviceClip = state.userClip;
                }
            }

            if (state.m_transform != null) {
                try {
                    AffineTransform inverse = state.m_transform.createInverse();
                    state.effectiveClip = inverse.createTransformedShape(state.deviceClip);
                } catch (NoninvertibleTransformException ex) {
                    state.effectiveClip = state.deviceClip;
                }
            } else {
                state.effectiveClip = state.deviceClip;
            }
            updateClip(state.effectiveClip);
        } else {
            updateClip(state.effectiveClip);
        }
    }

    // DRAW OPERATIONS (internal)
    private void gdiStroke(Shape shape) {
        // A pen must be selected; the constructor selects a stock one. Geometric pens draw under
        // the full transform, so their width scales with world and map mode, while cosmetic pens
        // are drawn below under the base transform only, so their width is not scaled.
        applyCurrentPen();
        if (state.m_currentPen.isGeometric()) {
            // simple draw
            m_graphics.draw(shape);
        } else {
            AffineTransform userToMetafile = state.m_transform != null ? state.m_transform
                    : new AffineTransform();
            // Correct rectangles when flipping transformation is applied
            boolean flippedTransform = (userToMetafile.getType() & AffineTransform.TYPE_FLIP) != 0;
            if (flippedTransform && shape instanceof Rectangle) {
                Rectangle rect = (Rectangle) ((Rectangle) shape).clone();
                // AWT Rectangle in normalized internally, directions are ignored
                if (userToMetafile.getScaleX() < 0) {
                    rect.x += rect.width;
                    rect.width = -rect.width;
                }
                if (userToMetafile.getScaleY() < 0) {
                    rect.y += rect.height;
                    rect.height = -rect.height;
                }
                shape = rect;
            }

            // Transform the shape to metafile device space
            Shape transShape = userToMetafile.createTransformedShape(shape);

            // Now save graphics object and draw transformed shape with base
            // transform applied only
            AffineTransform currentTransform = m_graphics.getTransform();
            m_graphics.setTransform(awtBaseTransform);
            m_graphics.draw(transShape);
            m_graphics.setTransform(currentTransform);
        }
    }

    private void gdiFill(Shape shape) {
        // Fills under awtBaseTransform followed by state.m_transform, set explicitly instead of
        // relying on the graphics transform, and puts the previous transform back in finally. No
        // paint is set here, so callers apply the brush or back colour first.
        AffineTransform userToMetafile = state.m_transform != null ? state.m_transform
                : new AffineTransform();

        {
            AffineTransform transform = new AffineTransform(awtBaseTransform);
            transform.concatenate(userToMetafile);
            AffineTransform currentTransform = m_graphics.getTransform();
            try {
                m_graphics.setTransform(transform);
                m_graphics.fill(shape);
            } finally {
                m_graphics.setTransform(currentTransform);
            }
        }
    }

    private void gdiFill16(Shape shape) {
        AffineTransform userToMetafile = state.m_transform != null ? state.m_transform
                : new AffineTransform();

        Shape transShape = userToMetafile.createTransformedShape(shape);

        // Now save graphics object and draw transformed shape with base
        // transform applied only
        AffineTransform currentTransform = m_graphics.getTransform();
        m_graphics.setTransform(awtBaseTransform);
        m_graphics.fill(transShape);
        m_graphics.setTransform(currentTransform);
    }

    public void setBrushOrg(int x, int y) {
        // Stored in the state only.
        state.brushOrgX = x;
        state.brushOrgY = y;
    }

    // INTERNAL METHODS

    private void fixViewport() {
        // Only isotropic mode keeps the viewport aspect ratio
        if (state.mapMode != 7) {
            return;
        }

        // Both axes take the smaller scale magnitude while keeping each axis's sign, and the
        // viewport is resized to window times that scale. Example: window 1000x500 and viewport
        // 800x800 give scales 0.8 and 1.6, so the viewport becomes 800x400.
        double scaleX = state.m_viewport.getWidth() / state.m_window.getWidth();
        double scaleY = state.m_viewport.getHeight() / state.m_window.getHeight();
        double signX = signum(scaleX);
        double signY = signum(scaleY);

        // Select the smaller scale for both axes
        double scale = Math.min(Math.abs(scaleX), Math.abs(scaleY));

        // Apply fixed scale to width and height
        state.m_viewport.setSize(
                (int) (state.m_window.width * scale * signX + .5),
                (int) (state.m_window.height * scale * signY + .5));
    }

    private void scaleRectSize(Rectangle rect, int xNum, int xDenom, int yNum,
            int yDenom) {
        // Multiplies each side by num/denom in double arithmetic and adds 0.5 before truncating:
        // 100 × 3/2 gives 150.5, stored as 150.
        Dimension size = rect.getSize();
        rect.setSize((int) (size.getWidth() * xNum / xDenom + .5),
                (int) (size.getHeight() * yNum / yDenom + .5));
    }

    // String manipulation
    public final String decodeMB(int charsetId, byte[] textMB) {
        // Uses the charset collection chosen in the constructor.
        return charsets.GetCharset(charsetId).decode(textMB);
    }

    public final Color mapColor(Color source) {
        // Setters pass colours through here, so colours stored in the state are already mapped.
        return m_colorMap.mapColor(source);
    }

    // font methods
    private GlyphVector convertIndexedTextToGlyph(byte[] byteIndexes) {
        // Two bytes per index, low byte first, so {0x24, 0x01} gives 0x0124; a trailing odd byte
        // is ignored. The glyphs always come from the compatible font.
        int[] intIndexes = new int[byteIndexes.length / 2];
        // Glyph indexes are little-endian 16-bit values
        for (int idx = 0; idx < intIndexes.length; idx++) {
            intIndexes[idx] = ((byteIndexes[idx * 2 + 1] & 0xff) << 8)
                    | (byteIndexes[idx * 2] & 0xff);
        }
        return state.m_font.getFontCompatible().createGlyphVector(
                m_graphics.getFontRenderContext(), intIndexes);
    }

    public boolean isPenColorDiff() {

        // True unless the brush is solid and the pen paint equals its colour; with no pen paint,
        // it is true when the brush colour is set. Non-solid brushes always give true.
        boolean result = true;
        EmfBrush brush = state.m_currentBrush;
        if (brush instanceof EmfSolidBrush) {
            if (state.m_currentPen != null && state.m_currentPen.getPaint() != null) {
                result = !state.m_currentPen.getPaint()
                        .equals(((EmfSolidBrush) brush).getColor());
            } else {
                result = ((EmfSolidBrush) brush).getColor() != null;
            }
        }
        return result;
    }

    public Graphics2D getAwtGraphics() {
        return m_graphics;
    }

    public Graphics getMsGraphics() {
        return msGraphics;
    }

    public MetafilePlayerState getState() {
        return state;
    }

    public double getDpmmX() {
        return dpmmX;
    }

    public void setDpmmX(double dpmmX) {
        this.dpmmX = dpmmX;
    }

    public double getDpmmY() {
        return dpmmY;
    }

    public void setDpmmY(double dpmmY) {
        this.dpmmY = dpmmY;
    }

    public Dimension getDeviceSize() {
        return deviceSize;
    }

    public void setDeviceSize(Dimension deviceSize) {
        this.deviceSize = deviceSize;
    }

    public Dimension getDeviceSizeMM() {
        return deviceSizeMM;
    }

    public void setDeviceSizeMM(Dimension deviceSizeMM) {
        this.deviceSizeMM = deviceSizeMM;
    }

    public boolean isWmfMode() {
        return wmfMode;
    }

    public void setWmfMode(boolean wmfMode) {
        // Must be set before setMapMode and text output, which both read it.
        this.wmfMode = wmfMode;
    }

    /**
     * Gets brush scale
     *
     * @return brush scale
     */
    public float getBrushScale() {
        return brushScale;
    }

    /**
     * Sets brush scale
     *
     * @param brushScale is brush scale
     */
    public void setBrushScale(float brushScale) {
        this.brushScale = brushScale;
    }

    /**
     * Stores EMF+ image (derived from EMF+ metafile data) to disk as a file
     *
     * @param emfPlusImage EMF+ image record
     * @param destFile     output file name
     */
    public static void storeEmfPlusImage(EmfPlusImage emfPlusImage, String destFile) {
        // Writes the bitmap's raw pixel data or its compressed data, or the metafile buffer; any
        // other kind of image data writes nothing.
        if (emfPlusImage.getImageData() instanceof EmfPlusBitmap) {
            EmfPlusBitmap emfPlusBitmap = (EmfPlusBitmap) emfPlusImage.getImageData();

            if (emfPlusBitmap.getBitmapData() instanceof EmfPlusBitmapData) {
                EmfPlusBitmapData bmpData = (EmfPlusBitmapData) emfPlusBitmap.getBitmapData();
                storeBytesAsFile(bmpData.getPixelData(), destFile);
            }
            else if (emfPlusBitmap.getBitmapData() instanceof EmfPlusCompressedImage) {
                EmfPlusCompressedImage compressedImage = (EmfPlusCompressedImage) emfPlusBitmap.getBitmapData();
                storeBytesAsFile(compressedImage.getData(), destFile);
            }
        }

        if (emfPlusImage.getImageData() instanceof EmfPlusMetafile) {
            EmfPlusMetafile emfPlusMetafile = (EmfPlusMetafile) emfPlusImage.getImageData();
            storeBytesAsFile(emfPlusMetafile.getMetafileData().getBuffer(), destFile);
        }
    }

    /**
     * Stores specified byte buffer representing file content to file on disk
     *
     * @param bytes    byte buffer (file content)
     * @param destFile output file name
     */
    public static void storeBytesAsFile(byte[] bytes, String destFile) {
        // Open or create the file for reading and writing
        FileStream out = new FileStream(destFile, 4, 3);
        // The stream is closed even when the write fails.
        try {
            out.write(bytes, 0, bytes.length);
        } finally {
            out.close();
        }
    }

    public Collection<IMetafileRecord> getRecords() {
        return records;
    }

    public void setRecords(Collection<IMetafileRecord> records) {
        // getFirstFontName reads these records when it replaces a pictorial font.
        this.records = records;
    }
}
