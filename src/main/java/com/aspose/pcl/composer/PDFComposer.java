package com.aspose.pcl.composer;

import com.aspose.pcl.color.ColorState;
import com.aspose.pcl.commands.TextCommand;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;
import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.document.PclDocument;
import com.aspose.pcl.document.RectElement;
import com.aspose.pcl.document.Section;
import com.aspose.pcl.document.TextRun;
import com.aspose.pcl.document.Shape;
import com.aspose.pcl.document.TextBlock;
import com.aspose.pcl.document.PclFont;
import com.aspose.pcl.document.RasterElement;
import com.aspose.pcl.document.PageSetup;
import com.aspose.pcl.document.DocumentElement;
import com.aspose.pcl.document.PathElement;
import com.aspose.pcl.document.PclColor;
import com.aspose.pcl.fonts.reader.FontReader;
import com.aspose.pcl.fonts.FontFactory;
import com.aspose.pcl.page.LogicalPage;
import com.aspose.pcl.page.PageModelFactory;
import com.aspose.pcl.page.PageModel;
import com.aspose.pcl.page.SixValueEnum;
import com.aspose.pcl.page.AreaFill;
import com.aspose.pcl.page.Pcl5PageModel;
import com.aspose.pcl.page.Pcl5LogicalPage;
import com.aspose.pcl.page.PclRaster;
import com.aspose.pcl.page.RectArea;
import com.aspose.pcl.patterns.PatternReader;
import com.aspose.pcl.text.FontHelper;
import com.aspose.pcl.text.CursorOperations;
import com.aspose.pcl.text.DefaultFontHelper;
import com.aspose.pcl.text.TextMetrics;
import com.aspose.pcl.plot.FillArea;
import com.aspose.pcl.plot.DefaultPlot;
import com.aspose.pcl.parser.PclParser;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Composes a PclDocument from the commands delivered by the parser.
 */
public class PDFComposer implements Composer {


    /**
     * Scale rate for fonts
     */
    public static final float FONT_SCALE = CursorOperations.a();

    /**
     * The default selected paper tray index.
     */
    public static final int DEFAULT_PAPER_SOURCE = 0;
    /**
     * Parser delivering the commands
     */
    private PclParser parser;

    // current, temporary data
    /**
     * Primary font to use
     */
    private PclFont primaryFont = new PclFont(FontFactory.a("Courier New", 12.0F, 0));
    /**
     * Secondary font to use
     */
    private PclFont secondaryFont = new PclFont(FontFactory.a("Courier New", 12.0F, 0));

    /**
     * true if primary font should be used
     */
    private boolean primaryFontActive = true;
    /**
     * The current color state.
     */
    private ColorState currentColorState = new ColorState(1);
    /**
     * Id of current palette being filled.
     */
    private int paletteControlId = 0;
    /**
     * Map of PCL color states with id
     */
    private Map<Integer, ColorState> colorStateMap = new HashMap<Integer, ColorState>();
    /**
     * Stack of color states
     */
    private LinkedList<ColorState> colorStateStack = new LinkedList<ColorState>();
    /**
     * true if white pixels are transparent
     */
    private boolean sourceTransparent = true;
    /**
     * initial page model
     */
    private Pcl5PageModel pageModel = PageModelFactory.a(2, 0);
    /**
     * current page orientation
     */
    private int pageOrientation = 0;
    /**
     * current paper source (selected paper tray index)
     */
    private int paperTray = DEFAULT_PAPER_SOURCE;
    /**
     * the current logical page
     */
    private Pcl5LogicalPage logicalPage;
    /**
     * The raster context being currently filled.
     */
    private PclRaster raster;
    /**
     * The plot being currently filled.
     */
    private DefaultPlot plot;
    /**
     * rectangular area to fill
     */
    private RectArea rectArea = new RectArea();
    /**
     * Font reader
     */
    private FontReader fontReader = new FontReader();
    /**
     * Pattern reader
     */
    private PatternReader patternReader = new PatternReader();

    /**
     * document being composed
     */
    private PclDocument document = new PclDocument();

    /**
     * current Section of the document
     */
    private Section currentSection;
    /**
     * current Element of the document
     */
    private DocumentElement currentElement;
    /**
     * current TextRun of the document
     */
    private TextRun currentTextRun;
    /**
     * Total number of sections in document
     */
    private int sectionCount = 0;
    /**
     * Is there a need to start new section?
     */
    private boolean needsNewSection = true;
    /**
     * Is current text run underlined?
     */
    private boolean underline = false;

    /**
     * Font Helper for underline output
     */
    private DefaultFontHelper fontHelper = new DefaultFontHelper(this);

    /**
     * Metrics
     */
    private TextMetrics textMeasurer = new TextMetrics();

    /**
     * The Charset for String.getBytes
     */
    private String charset = "ISO-8859-1";
    /**
     * Current symbol set
     */
    private byte[] printableSymbols;
    /**
     * Stack of executed commands
     */
    private LinkedList<Command> commandStack = new LinkedList<Command>();
    /**
     * Saved cursor positions
     */
    private List<Point2D.Float> cursorPositions = new ArrayList<Point2D.Float>();

    /**
     * PCL 6 pass-through mode flag
     */
    private boolean pcl6PassThrough = false;

    /**
     * If true, PCL 6 page is started.
     */
    private boolean pcl6PageBegun;

    /**
     * Creates new PDFComposer
     */
    public PDFComposer() {
        super();
        // Both default fonts get their metrics from the shared TextMetrics before any text is
        // measured.
        primaryFont.a(textMeasurer.a(primaryFont.a().i()));
        secondaryFont.a(textMeasurer.a(secondaryFont.a().i()));
        // The logical page must exist before the raster context, which is built on it. initSection
        // runs last, so the first section uses the initial page model.
        logicalPage = new Pcl5LogicalPage(pageModel);
        raster = new PclRaster(logicalPage);
        plot = new DefaultPlot(this);
        initSection();
    }

    /**
     * Performs transformation
     */
    @Override
    public void run() {
        try {
            Command command = (Command) parser.getCommandsQueue().take();

            // The command for which b() is true ends the loop and is never executed, even when it
            // is the first command taken.
            while (!command.b()) {
                executeCommand(command);

                command = (Command) parser.getCommandsQueue().take();
            }
        } catch (InterruptedException ei) {
        } catch (IOException ee) {
            throw new RuntimeException(ee);
        } finally {
            // remove empty sections
            removeEmptySections();
        }
    }


    // - - -
    // * positioning *

    /**
     * Moves the cursor on a horizontal axis
     *
     * @param val     the desired x position in decipoints
     * @param decipts whether value is  set in points or in character columns
     */
    @Override
    public void moveXPosition(float val, boolean decipts) {
        // With underline on, a forward move becomes space text, so the gap joins a text run. Zero
        // or negative moves only move the cursor.
        if (underline && val > 0.0f) {

            float cursorLeft = logicalPage.s().x;

            if (decipts) {
                CursorOperations.d(logicalPage, val);
            } else {
                CursorOperations.c(logicalPage, val);
            }

            float cursorRight = logicalPage.s().x;

            logicalPage.v();

            if (cursorLeft < cursorRight) {
                // Number of spaces = ceil(distance / width of one space in the active font).
                // Example: distance 100 and space width 30 give ceil(3.33) = 4 spaces.
                char[] valueSize = new char[(int) Math.ceil(
                        (cursorRight - cursorLeft)
                                / (float) textMeasurer.a(" "
                                , getActiveFont()).getWidth())];
                // At least one space is emitted whenever the cursor moved right.
                if (valueSize.length == 0) {
                    valueSize = new char[1];
                }

                Arrays.fill(valueSize, ' ');
                logicalPage.s().x = cursorLeft;
                addTextLine(new String(valueSize));
            }
        } else {
            if (decipts) {
                CursorOperations.d(logicalPage, val);
            } else {
                CursorOperations.c(logicalPage, val);
            }
        }
    }

    /**
     * Moves the cursor on the vertical axis
     *
     * @param val
     * @param absolute
     */
    @Override
    public void moveYPosition(float val, boolean absolute) {
        if (absolute) {
            CursorOperations.f(logicalPage, val);
        } else {
            CursorOperations.e(logicalPage, val);
        }
    }

    // - - -

    /**
     * Performs line feed (LF)
     */
    @Override
    public void performLineFeed() {
        CursorOperations.b(logicalPage, getActiveFont().g());
    }

    /**
     * Performs half line feed
     */
    @Override
    public void performHalfLineFeed() {
        CursorOperations.b(logicalPage, getActiveFont().g() * 0.5f);
    }

    /**
     * Performs carriage return (CR)
     */
    @Override
    public void performCarriageReturn() {
        CursorOperations.i(logicalPage);
    }

    /**
     * Performs space character output.
     */
    @Override
    public void performSpace() {
        // Without an open text run the space is only a cursor move.
        if (currentTextRun == null) {
            // Default (non-text) space
            CursorOperations.a(logicalPage, 1);
            return; // skipping whole method execution at this point
        }

        // Element width is stored as width * FONT_SCALE (see startTextLine), so it is divided back
        // before the area check.
        Rectangle2D.Float areCheckRect = CursorOperations.a(currentElement.a()
                , currentElement.b()
                , currentElement.c() / FONT_SCALE
                , currentElement.d());
        Point2D.Float areCheckPoint = new Point2D.Float(currentElement.a(), currentElement.b());

        // Check if we're still in the same area
        if (!CursorOperations.b(logicalPage, areCheckRect, areCheckPoint, currentTextRun.b.g(), currentTextRun.b.f())) {
            // Default behaviour
            CursorOperations.a(logicalPage, 1);
            return; // skipping whole method execution at this point
        }

        // Getting space width & adding it to the text
        float sw = CursorOperations.g(logicalPage.k());
        // The space is added to the element width times FONT_SCALE, like text.
        currentTextRun.a += " ";
        // Changing area size
        currentElement.c(currentElement.c() + sw * FONT_SCALE);

        // Modifying next cursor position
        CursorOperations.c(logicalPage, sw);
    }

    /**
     * Performs backspace (BS)
     */
    @Override
    public void performBackspace() {
        CursorOperations.j(logicalPage);
    }

    /**
     * Performs horizontal tab (HT)
     */
    @Override
    public void performHorizontalTab() {
        CursorOperations.a(logicalPage, 8);
    }

    /**
     * Pushes current cursor position
     */
    @Override
    public void pushCursorPosition() {
        // The list is used as a stack with its head at index 0. The point is cloned so later
        // cursor moves do not change the saved copy.
        cursorPositions.add(0, (Point2D.Float) logicalPage.s().clone());
    }

    /**
     * Pops current cursor position
     */
    @Override
    public void popCursorPosition() {
        // An unmatched pop is ignored.
        if (!cursorPositions.isEmpty()) {
            logicalPage.a(cursorPositions.remove(0));
        }
    }

    // - - -

    @Override
    public void setPrimaryFontAsActive() {
        primaryFontActive = true;
        changeActiveHMI(primaryFontActive);
    }

    @Override
    public boolean isPrimaryFontActive() {
        return primaryFontActive;
    }

    @Override
    public void setSecondaryFontAsActive() {
        primaryFontActive = false;
        changeActiveHMI(primaryFontActive);
    }

    @Override
    public void createNewPage() {
        // The page state is reset before the run is dropped, so the next text starts a new block
        // after a marker.
        resetPageState();
        endTextRun(true);
        commandStack = new LinkedList<Command>();
    }

    @Override
    public void changeActiveHMI(boolean flag) {
    }

    /**
     * Starts current raster element filling
     * @param type - raster image type
     */
    @Override
    public void startCurrentRaster(int type) {
        raster.u = currentColorState;
        raster.c(type);

        // When CursorOperations.a rejects the raster for the logical page, a new page is started before
        // the element is appended.
        if (!CursorOperations.a(raster, logicalPage)) {
            createNewPage();
        }

        RasterElement re = new RasterElement();
        // c is set only for positive n(); otherwise the RasterElement's own default stays.
        if(raster.n() > 0){
			re.c = raster.n();
		}

        if (!(patternReader.b).c()) {
            re.e = patternReader.a(currentColorState.F);
            re.f = true;
        }

        currentElement = re;

        // The element is appended now and filled in later by endCurrentRaster.
        appendCurrentElement();

    }

    /**
     * Stops current raster element filling
     * @param me if true will return the rest of raster
     */
    @Override
    public void endCurrentRaster(boolean me) {
        // This is a no-op unless a raster is the current element, so setPrintDirection can call it
        // unconditionally.
        if (currentElement == null || !(currentElement instanceof RasterElement)) {
            return;
        }

        RasterElement imgEl = (RasterElement) currentElement;

        if (me) {
            imgEl.d = raster.a();
        } else {
            imgEl.d = raster.f();
        }

        imgEl.a(raster.p().x);
        imgEl.b(raster.p().y);
        imgEl.a = raster.q();
        // Width and height are the raster dimensions multiplied by q(), the same factor stored in
        // a.
        currentElement.c(raster.h() * raster.q());
        currentElement.d(raster.j() * raster.q());
        // When a color is set and the source is not transparent, a white copy with the same
        // position and size is appended after the image, with f cleared.
        if (imgEl.e != null && !sourceTransparent) {
            RasterElement mask = (RasterElement) imgEl.clone();
            mask.e = new PclColor((short) 255, (short) 255, (short) 255);
            mask.f = false;
            currentElement = mask;
            appendCurrentElement();
        }
    }

    /**
     * Starts/appends current plot.
     *
     * @param plotState one of PlotState or -1 if orientation change only
     */
    @Override
    public void startCurrentPlot(int plotState) {
        if (plotState < 0) {
            setCurrentPageOrientation(SixValueEnum.REVERSE_LANDSCAPE.ordinal());
        }

        plot.a(currentColorState);
        plot.a(plotState);

        if (!CursorOperations.a(plot, logicalPage)) {
            // A page is started only for states other than -1.
            if (plotState != -1) {
                createNewPage();
            }
        }
    }

    /**
     * Stops current plot element filling
     * @param me if true the cursor is moved to the plot position
     */
    @Override
    public void endCurrentPlot(boolean me) {
        setCurrentColorState(plot.B());
        if (me) {
            logicalPage.s().x = plot.q().x;
            logicalPage.s().y = plot.q().y;
        }
        for (Object pEl : plot.e()) {
            addElement((PathElement) pEl);
        }

        // Returns to PORTRAIT; setCurrentPageOrientation starts a new section when this changes
        // the orientation.
        if (plot.A() < 0) {
            setCurrentPageOrientation(SixValueEnum.PORTRAIT.ordinal());
        }
    }

    /**
     * Fills plot area in order specified.
     */
    @Override
    public void fillCurrentRectangularArea(AreaFill pathContext) {
        FillArea fa = patternReader.b(pathContext);
        fa.a(currentColorState.F);

        PclColor fillColor = fa.a();


        rectArea.a = logicalPage.s().x;
        rectArea.b = logicalPage.s().y;


        // Nothing is added when both width and height are zero or negative.
        if (rectArea.c > 0 || rectArea.d > 0) {

            RectArea rr = rectArea;
            int rotation = logicalPage.h();


            // The origin is the cursor with the height added to y, then shifted by rotation.
            // Example with a=100, b=200, d=50: 0 gives (100, 250), 90 gives (200, 150), 180 gives
            // (100, 50), 270 gives (0, 150). Any other rotation value keeps the 0-degree origin.
            float xs = rr.a, ys = rr.b + rr.d;
            switch (rotation) {
                case 0:
                    break;
                case 90:
                    xs += 2.0f * rr.d;
                    ys = rr.b - rr.d;
                    break;
                case 180:
                    xs = rr.a;
                    ys = rr.b - 3.0f * rr.d;
                    break;
                case 270:
                    xs = rr.a - 2.0f * rr.d;
                    ys = rr.b - rr.d;
                    break;
            }

            PathElement rPE = new PathElement(rr.c, rr.d);
            rPE.a = xs;
            rPE.b = ys;

            Shape sh = new RectElement(0, rr.d, rr.c, rr.d);
            ((RectElement) sh).g.d = (fillColor);
            ((RectElement) sh).g.e = true;
            rPE.c.add(sh);
            rPE.e.l = logicalPage.h();
            addElement(rPE);
        }
    }


    /**
     * Makes the given path element current and appends it to the current section
     *
     * @param pathElement
     */
    private void addElement(PathElement pathElement) {
        currentElement = pathElement;
        appendCurrentElement();
    }


    /**
     * Executes command, or appends text to element
     */
    final void executeCommand(Command command) throws UnsupportedEncodingException, IOException {
        // Every command is recorded, text included. createNewPage replaces this stack, so only the
        // current page's commands are kept.
        commandStack.push(command);

        // Non-text commands end the current text run, but keep the current element.
        // CursorCommand is exempt, so text can continue across it.
        if (!command.a()) {
            if (!(command instanceof CursorCommand)) {
                endTextRun(false);
            }
            command.a(this);
        } else {
            String sTxt = ((TextCommand) command).d();

            if (this.charset != "ISO-8859-1") {
                sTxt = new String(sTxt.getBytes(), this.charset);
            }

            // Text is split on \n, \r or \r\n. A trailing terminator yields no extra empty line,
            // and empty text yields no lines at all.
            LineNumberReader lnr = new LineNumberReader(new StringReader(sTxt));

            String lTxt = null;


            while ((lTxt = lnr.readLine()) != null) {
                // The page check runs before each line, so one text command can span several
                // pages.
                if (!CursorOperations.h(logicalPage)) {
                    createNewPage();
                }

                addTextLine(lTxt);

            }
            lnr.close();
        }
    }

    /**
     * Adds a text line to appropriate section
     *
     * @param text
     */
    public void addTextLine(String text) {

        Rectangle2D rectSize = textMeasurer.a(text, getActiveFont());

        // if has different font kind or is in another area
        if (currentTextRun != null && currentElement != null) {
            // Check if we're still in the same area
            Rectangle2D.Float areCheckRect = CursorOperations.a(currentElement.a()
                    , currentElement.b()
                    , currentElement.c() / FONT_SCALE
                    , currentElement.d());
            Point2D.Float areCheckPoint = new Point2D.Float(currentElement.a(), currentElement.b());

            // Check if we're still in the same area
            if (!CursorOperations.a(logicalPage, areCheckRect, areCheckPoint, currentTextRun.b.g(), currentTextRun.b.f())) {
                startTextLine(text, rectSize);
            } else {
                currentTextRun.a += text;
                logicalPage.s().x = currentElement.a();

                // Compute new area
                float nw = (float) rectSize.getWidth() * FONT_SCALE;
                ((Rectangle2D.Float) rectSize).width = currentElement.c() / FONT_SCALE + (float) rectSize.getWidth();

                // Element width c() is kept multiplied by FONT_SCALE, so only the scaled width of
                // the new text is added.
                currentElement.c(currentElement.c() + nw);
            }
        } else {
            // Start new run
            startTextLine(text, rectSize);
        }


        CursorOperations.c(logicalPage, (float) rectSize.getWidth());
    }

    private void startTextLine(String text, Rectangle2D rectSize) {
        // Recalculating pos
        Point2D.Float trPos = CursorOperations.a(logicalPage
                , -getActiveFont().h() // horizontal compensation
                , -getActiveFont().i()
                , (float) rectSize.getWidth());

        currentElement = new TextBlock();
        // Rotation is stored on the block only when it is nonzero.
        if (logicalPage.h() != 0) {
			((TextBlock) currentElement).a = logicalPage.h();
		}

        // Setting area params
        currentElement.a(trPos.x);
        currentElement.b(trPos.y);
        // Width is stored scaled by FONT_SCALE and height unscaled; every reader of c() must
        // divide by FONT_SCALE.
        currentElement.c((float) rectSize.getWidth() * FONT_SCALE);
        currentElement.d((float) rectSize.getHeight());

        // register
        appendCurrentElement();

        // proceeding
        if (text != null) {
            currentTextRun = new TextRun(text);
            currentTextRun.b = getActiveFont().d();

            currentTextRun.b.a(patternReader.a(currentColorState.F));

            ((TextBlock) currentElement).b.add(currentTextRun);
        }
    }

    /**
     * Appends current element to current section
     */
    private void appendCurrentElement() {
        // The first element appended after a page reset is preceded by a marker TextBlock with one
        // empty run and a(true). No new Section is created here; the marker goes into the current
        // section. removeEmptySections relies on this marker.
        if (needsNewSection) {
            // Creating empty text run
            TextRun emptyTextRun = new TextRun();

            TextBlock emptyText = new TextBlock();
            emptyText.b.add(emptyTextRun);
            emptyText.a(true);

            // Register
            currentSection.c.add(emptyText);

            // Increase section count
            sectionCount++;

            needsNewSection = false;
        }
        currentSection.c.add(currentElement);
    }

    /**
     * Creates a new section for the current page model and adds it to the document
     */
    private void initSection() {
        currentSection = new Section();
        // The section is added to the document at once. Sections that stay empty are removed only
        // when run() ends.
        document.getSections().add(currentSection);
        // Orientation values above 1 give the section b = 180.
        if (pageOrientation > 1) {
            currentSection.b = 180.0f;
        }

        PageSetup ps = new PageSetup();
        ps.b = pageModel.c;
        ps.a = pageModel.b;

        currentSection.a = ps;
    }

    /**
     * @return the font currently in use
     */
    private PclFont getActiveFont() {
        if (primaryFontActive) {
            return primaryFont;
        } else {
            return secondaryFont;
        }
    }

    /**
     * Resets page state
     */
    private void resetPageState() {
        // Clearing the element forces the next text into a new TextBlock. needsNewSection makes
        // the next appended element get a marker block.
        currentElement = null;
        needsNewSection = true;
        logicalPage.c();
    }

    /**
     * Ends current text run
     *
     * @param addToPage if true, the current element is dropped as well
     */
    private void endTextRun(boolean addToPage) {
        currentTextRun = null;
        if (addToPage) {
			currentElement = null;
		}
    }


    /**
     * Goes through sections, removes elements without content and
     * sections that hold no content
     */
    private void removeEmptySections() {
        // Sections are collected first and removed after the loop, so the index walk over
        // getSections() is not disturbed.
        List<Section> removedSections = new ArrayList<Section>();

        for (int i = 0; i < document.getSections().size(); i++) {
            Section section = document.getSections().get(i);

            if (section.c.size() == 0) {

                removedSections.add(section);
                continue;
            }

            // True once an element with content was found
            boolean emptySectionRemovalRequired = false;

            // List to save empty elements to
            List<DocumentElement> toRemoveList = new ArrayList<DocumentElement>();

            // Registering empty elements
            for (int j = 0; j < section.c.size(); j++) {
                DocumentElement docElement = section.c.get(j);
                // Marker blocks count as content here, so they survive this pass and are handled
                // separately below.
                if (hasContent(docElement)) {
                    emptySectionRemovalRequired = true;
                } else {
                    toRemoveList.add(docElement);
                }
            }


            // Removing empty elements
            for (DocumentElement doce : toRemoveList) {
                section.c.remove(doce);
            }

            // Section without any content is removed
            if (!emptySectionRemovalRequired) {
                removedSections.add(section);
            }

            // Remove the last element if it's an empty marker text block
            if (section.c.size() > 0) {
                DocumentElement doc = section.c.get(section.c.size() - 1);

                if (doc instanceof TextBlock
                        && ((TextBlock) doc).e()) {
                    TextRun text = ((TextBlock) doc).b.get(0);

                    // The trailing marker is dropped only when its first run has null text.
                    if (text.a == null) {
                        section.c.remove(doc);
                    }
                }
            }
        }

        for (Section s : removedSections) {
            document.getSections().remove(s);
        }

    }

    /**
     * Returns whether the document element holds content
     *
     * @param docel
     * @return true if the document element has content to keep
     */
    private static boolean hasContent(DocumentElement docel) {
        // Marker blocks always count as content. A TextBlock with no runs falls through to the
        // final branch and counts as empty.
        if (docel instanceof TextBlock
                && (((TextBlock) docel).e())) {
            return true;
        }

        if ((docel instanceof TextBlock) && (((TextBlock) docel)).b.size() != 0) {
            TextBlock textEl = (TextBlock) docel;

            for (int i = 0; i < textEl.b.size(); i++) {
                TextRun text = (textEl.b.get(i));

                if (text.a.trim().length() > 0
                        || text.b.n()) {
                    return true;
                }
            }
            return false;
        } else {
            // Raster elements always count as content. A PathElement is empty only when both c and
            // d are empty. Any other element type counts as empty.
            if (!(docel instanceof RasterElement)) {
                if (docel instanceof PathElement) {
                    PathElement pathEl = (PathElement) docel;

                    if (pathEl.c.size() <= 0
                            && pathEl.d.size() <= 0) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * @return Returns the document.
     */
    @Override
    public PclDocument getDocument() {
        return document;
    }

    /**
     * @return Returns font helper.
     */
    @Override
    public FontHelper getFontHelper() {
        return fontHelper;
    }

    /**
     * @param isPrimaryFont whether the primary font is requested
     * @return the primary or the secondary font
     */
    @Override
    public PclFont getCurrentFont(boolean isPrimaryFont) {
        return isPrimaryFont ? primaryFont : secondaryFont;
    }

    /**
     * @param plotFont The font to set.
     * @param isPrimaryFont whether the primary font is set
     */
    @Override
    public void setCurrentFont(PclFont plotFont, boolean isPrimaryFont) {
        if (isPrimaryFont) {
            primaryFont = plotFont;
        } else {
            secondaryFont = plotFont;
        }
    }

    /**
     * @return Returns the primaryFont.
     */
    @Override
    public PclFont getCurrentPrimaryFont() {
        return primaryFont;
    }

    /**
     * @param primaryFont The primaryFont to set.
     */
    @Override
    public void setCurrentPrimaryFont(PclFont primaryFont) {
        this.primaryFont = primaryFont;
        // Unlike setCurrentFont, these setters call k() on the new font.
        primaryFont.k();
    }

    /**
     * @return Returns the secondaryFont.
     */
    @Override
    public PclFont getCurrentSecondaryFont() {
        return secondaryFont;
    }

    /**
     * @param secondaryFont The secondaryFont to set.
     */
    @Override
    public void setCurrentSecondaryFont(PclFont secondaryFont) {
        this.secondaryFont = secondaryFont;
        secondaryFont.k();
    }

    /**
     * @return the currentColorState
     */
    @Override
    public ColorState getCurrentColorState() {
        return currentColorState;
    }

    /**
     * @param currentCState the currentColorState to set
     */
    @Override
    public void setCurrentColorState(ColorState currentCState) {
        // Null or equal states are ignored. a() is called on the previous state with the new one
        // before the reference is replaced.
        if (currentCState != null && !this.currentColorState.equals(currentCState)) {
            this.currentColorState.a(currentCState);
            this.currentColorState = currentCState;
        }
    }

    /**
     * Sets current color state by id.
     * @param id
     */
    @Override
    public void setCurrentColorStateById(int id) {
        ColorState cs = colorStateMap.get(id);
        // Unknown ids are ignored. There is no equality check here, unlike setCurrentColorState.
        if (cs != null) {
            currentColorState.a(cs);
            currentColorState = cs;
        }
    }

    /**
     * Puts current palette to map.
     * @param id
     */
    @Override
    public void putCurrentColorStateById(int id) {
        // The current state object itself is stored, so later changes to it show in the map. Mode
        // 6 of controlColorStates stores a clone instead.
        colorStateMap.put(id, currentColorState);
    }

    /**
     * Pushes current palette onto stack.
     */
    @Override
    public void pushCurrentColorState() {
        colorStateStack.push(currentColorState);
    }

    /**
     * Pops current palette from stack.
     */
    @Override
    public void popCurrentColorState() {
        // LinkedList.poll returns null when the stack is empty.
        ColorState cs = colorStateStack.poll();
        if (cs != null) {
            currentColorState.a(cs);
            currentColorState = cs;
        }
    }

    /**
     * @return the colorStateMap
     */
    @Override
    public Map<Integer, ColorState> getColorStateMap() {
        return colorStateMap;
    }

    /**
     * @return the colorStateStack
     */
    @Override
    public LinkedList<ColorState> getColorStateStack() {
        return colorStateStack;
    }

    /**
     * Controls color palette.
     *
     * @param mode
     */
    @Override
    public void controlColorStates(int mode) {
        ColorState cs = null;

        switch (mode) {
            case 6:
                // copy current palette to the controlled id
                cs = (ColorState) currentColorState.clone();
                colorStateMap.put(paletteControlId, cs);
                break;
            case 2:
                // drop the controlled palette and reset the current one
                if (paletteControlId != 0
                        && colorStateMap.containsKey(paletteControlId)) {
                    colorStateMap.remove(Integer.valueOf(paletteControlId));
                }

                currentColorState = new ColorState(1);
                break;
            case 0:
                // reset all palettes
                colorStateMap.clear();
                currentColorState = new ColorState(1);
                paletteControlId = 0;
                break;
            case 1:
                // clear the palette stack
                colorStateStack.clear();
                break;
            // Unknown modes are ignored.
            default:
                break;
        }
    }

    /**
     * @return the paletteControlId
     */
    @Override
    public int getPaletteControlId() {
        return paletteControlId;
    }

    /**
     * @param paletteControlId the paletteControlId to set
     */
    @Override
    public void setPaletteControlId(int paletteControlId) {
        this.paletteControlId = paletteControlId;
    }

    /**
     * @return the sourceTransparent
     */
    @Override
    public boolean isSourceTransparent() {
        return sourceTransparent;
    }

    /**
     * @param sourceTransparent the sourceTransparent to set
     */
    @Override
    public void setSourceTransparent(boolean sourceTransparent) {
        this.sourceTransparent = sourceTransparent;
    }

    /**
     * @return the pageModel
     */
    @Override
    public PageModel getCurrentPageModel() {
        return pageModel;
    }

    /**
     * @param pageModel the pageModel to set
     */
    @Override
    public void setCurrentPageModel(PageModel pageModel) {
        // The type check runs before the PCL 6 check, so a wrong type throws even after a PCL 6
        // page has begun.
        if (!(pageModel instanceof Pcl5PageModel)) {
            throw new IllegalArgumentException("Must be Pcl5PageModel");
        }
        if (pcl6PageBegun) {
            return;
        }
        this.pageModel = (Pcl5PageModel) pageModel;
        logicalPage.a(pageModel);
        resetPageState();
        // Every accepted call starts a new section, even when the model is unchanged.
        initSection();
    }

    /**
     * @return the pageOrientation
     */
    @Override
    public int getCurrentPageOrientation() {
        return pageOrientation;
    }

    /**
     * @param pageOrientation the pageOrientation to set
     */
    @Override
    public void setCurrentPageOrientation(int pageOrientation) {
        // Repeating the current orientation does nothing and starts no section.
        if (this.pageOrientation == pageOrientation) {
            return;
        }
        if (pcl6PageBegun) {
            return;
        }

        this.pageOrientation = pageOrientation;
        // The model keeps its a value and takes the new orientation.
        this.pageModel = PageModelFactory.a(this.pageModel.a, this.pageOrientation);
        logicalPage.a(this.pageModel);
        resetPageState();
        initSection();
    }

    /**
     * @return the paperTray
     */
    @Override
    public int getCurrentPaperTray() {
        return paperTray;
    }

    /**
     * @param newPaperTray the paperTray to set
     */
    @Override
    public void setCurrentPaperTray(int newPaperTray) {
        if (pcl6PageBegun) {
            return;
        }
        paperTray = newPaperTray;
    }

    /**
     * @return the logicalPage
     */
    @Override
    public LogicalPage getCurrentLogicalPage() {
        return logicalPage;
    }

    /**
     * @param logicalPage
     */
    @Override
    public void setCurrentLogicalPage(LogicalPage logicalPage) {
        if (!(logicalPage instanceof Pcl5LogicalPage)) {
            throw new IllegalArgumentException("Must be Pcl5LogicalPage");
        }
        this.logicalPage = (Pcl5LogicalPage) logicalPage;
    }

    /**
     * @return the printableSymbols
     */
    @Override
    public byte[] getCurrentPrintableSymbols() {
        return printableSymbols;
    }

    /**
     * @param printableSymbols the printableSymbols to set
     */
    @Override
    public void setCurrentPrintableSymbols(byte[] printableSymbols) {
        this.printableSymbols = printableSymbols;
    }

    /**
     * Applies page params, makes new section as a result
     *
     * @param pageParams
     */
    @Override
    public void setPageParameters(PageParametersCommand pageParams) {
        if (pcl6PageBegun) {
            return;
        }
        boolean pageChanged = false;
        boolean sectionSetupChanged = false;

        // Negative parameter values mean "not given" and leave the setting alone. Orientation is
        // applied first, so a new model below is built with it.
        if (pageParams.f() >= 0
                && pageParams.f() != pageOrientation) {
            pageOrientation = pageParams.f();
            this.pageModel = PageModelFactory.a(this.pageModel.a, pageOrientation);
            logicalPage.a(this.pageModel);
            pageChanged = true;
            sectionSetupChanged = true;
        }

        if (pageParams.d() >= 0
                && pageParams.d() != this.pageModel.a) {
            // Setting new pageModel
            Pcl5PageModel pageModel = PageModelFactory.a(pageParams.d(), pageOrientation);

            // End current page
            logicalPage.e();

            // Setting new page
            this.pageModel = pageModel.k();
            logicalPage.a(this.pageModel);
            pageChanged = true;

            sectionSetupChanged = true;
        }

        if (pageParams.e() >= 0) {
            int pp = PageModelFactory.a(pageParams.e());

            // A tray that maps to -1 is ignored.
            if (pp != -1
                    && (paperTray != pp)) {
                paperTray = pp;
            }
        }

        // This runs even when nothing above changed; its result decides the page reset below.
        boolean pageReset = logicalPage.a(pageParams, pageChanged);

        // The new section is created before any page reset, so the reset's marker lands in that
        // section.
        if (sectionSetupChanged) {
            initSection();
        }

        if (pageReset) {
            logicalPage.d();
            logicalPage.c();
            resetPageState();
        }
    }

    /**
     * @param orientation
     */
    @Override
    public void setPrintDirection(int orientation) {
        if (pcl6PageBegun) {
            return;
        }
        // An open raster is finished with the old direction before the direction changes.
        endCurrentRaster(false);

        PclFont activeFont = getActiveFont();
        activeFont.f();
        activeFont.h();
        activeFont.i();
        activeFont.g();

        logicalPage.a(orientation);
    }

    /**
     * @param und
     */
    @Override
    public void setUnderline(boolean und) {
        underline = und;
        fontHelper.a(und);
    }

    /**
     * @return
     */
    @Override
    public boolean getUnderline() {
        return underline;
    }

    /**
     * @return the raster
     */
    @Override
    public PclRaster getRaster() {
        return raster;
    }

    /**
     * @param raster the raster to set
     */
    @Override
    public void setRaster(PclRaster raster) {
        this.raster = raster;
    }

    /**
     * @return the plot
     */
    @Override
    public DefaultPlot getPlot() {
        return plot;
    }

    /**
     * @return the rectArea
     */
    @Override
    public RectArea getRectArea() {
        return rectArea;
    }

    /**
     * @param rectArea the rectArea to set
     */
    @Override
    public void setRectArea(RectArea rectArea) {
        this.rectArea = rectArea;
    }

    /**
     * @return the fontReader
     */
    @Override
    public FontReader getFontReader() {
        return fontReader;
    }

    /**
     * @return
     */
    @Override
    public PatternReader getPatternReader() {
        return patternReader;
    }

    /**
     * @param parser
     */
    @Override
    public void setParser(PclParser parser) {
        this.parser = parser;
    }

    /**
     * @param currentSection
     */
    final void setCurrentSection(Section currentSection) {
        this.currentSection = currentSection;
    }

    /**
     * @param document
     */
    final void setDocument(PclDocument document) {
        this.document = document;
    }

    public void setPlot(DefaultPlot plot) {
        this.plot = plot;
    }

    public boolean isPcl6PassThrough() {
        return pcl6PassThrough;
    }

    public void setPcl6PassThrough(boolean pcl6PassThrough) {
        this.pcl6PassThrough = pcl6PassThrough;
    }

    public boolean isPcl6PageBegun() {
        return pcl6PageBegun;
    }

    public void setPcl6PageBegun(boolean pcl6PageBegun) {
        this.pcl6PageBegun = pcl6PageBegun;
    }

} // end of class
