/*
 * Takes parsed printer commands from the parser's blocking queue, applies them to shared page
 * state (two fonts, colour states, page model, logical page cursor) and turns text, underlines,
 * rectangle fills and plot output into drawables placed on PageInfo pages in a result queue. Text
 * commands are split into lines and either open a new GlyphRun or extend the open one. Other
 * commands call back into this object through execute(this), and every non-cursor command closes
 * the open run. Pages are created lazily: resetPage only raises a flag, and the next flushed
 * drawable queues a new PageInfo whose canvas collects later drawables. When the loop ends or
 * throws, the finally block queues a PageInfo marked last.
 */
package com.aspose.pcl.composer;

import com.aspose.h.paint.SolidBrushValue;
import com.aspose.h.scene.PathBuilder;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.pcl.color.ColorState;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.commands.TextCommand;
import com.aspose.pcl.commands.pcl5.cursor.CursorCommand;
import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.document.ColorSpaceType;
import com.aspose.pcl.document.PclColor;
import com.aspose.pcl.document.PclDocument;
import com.aspose.pcl.document.PclFont;
import com.aspose.pcl.fonts.FontFactory;
import com.aspose.pcl.fonts.reader.FontReader;
import com.aspose.pcl.page.AreaFill;
import com.aspose.pcl.page.LogicalPage;
import com.aspose.pcl.page.PageModel;
import com.aspose.pcl.page.PageModelFactory;
import com.aspose.pcl.page.Pcl5LogicalPage;
import com.aspose.pcl.page.Pcl5PageModel;
import com.aspose.pcl.page.PclRaster;
import com.aspose.pcl.page.RectArea;
import com.aspose.pcl.page.SixValueEnum;
import com.aspose.pcl.parser.PclParser;
import com.aspose.pcl.patterns.PatternReader;
import com.aspose.pcl.plot.DefaultPlot;
import com.aspose.pcl.plot.FillArea;
import com.aspose.pcl.plot.Plot;
import com.aspose.pcl.text.CursorOperations;
import com.aspose.pcl.text.DefaultFontHelper;
import com.aspose.pcl.text.FontHelper;
import com.aspose.pcl.text.TextMetrics;
import com.aspose.rendering.drawing.ColorValue;
import com.aspose.rendering.drawing.FontDescriptor;
import com.aspose.rendering.drawing.Matrix2;
import com.aspose.rendering.drawing.PenValue;
import com.aspose.rendering.fonts.FontManager;
import com.aspose.rendering.model.CanvasInfo;
import com.aspose.rendering.model.GlyphRun;
import com.aspose.rendering.model.PageInfo;
import com.aspose.rendering.model.PathInfo;
import com.aspose.rendering.model.RenderVisitor;

import java.awt.FontMetrics;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.BlockingQueue;

/**
 * 
 * Class, that render commands to resulting PageInfo queue.
 *
 */
public final class PclComposer implements Composer 
{    
    /**
     * Source of the command queue that run() reads from; it must be set, through the constructor
     * or setParser, before run() starts.
     */
    private PclParser parser;
    /**
     * Receives each page when its first drawable is flushed, before the rest of its content is
     * added, and finally the end marker.
     */
    private BlockingQueue<PageInfo> resultQueue;
    
    /**
     * Both fonts start as 12-point Courier New; the constructors then resolve them through
     * textMetrics.
     */
    private PclFont primaryFont = new PclFont(FontFactory.createFont("Courier New", 12.0F, 0));
    private PclFont secondaryFont = new PclFont(FontFactory.createFont("Courier New", 12.0F, 0));
    /**
     * Chooses which font getActiveFont returns, and with it the font used to measure text, space
     * lines and draw underlines.
     */
    private boolean primaryFontActive = true;
    /**
     * Starts true so the first flushed drawable opens the first page; flushCurrent clears it and
     * resetPage raises it again.
     */
    private boolean needsNewPage = true;
    
    /**
     * Foreground for text and fills; pops, id selection, palette control and plots can replace the
     * object.
     */
    private ColorState currentColorState = new ColorState(1);
    /**
     * Key that cases 6 and 2 of controlColorStates use in colorStateMap.
     */
    private int paletteControlId = 0;
    /**
     * Saved colour states by id. putCurrentColorStateById stores the live object, while
     * controlColorStates case 6 stores a clone.
     */
    private Map<Integer, ColorState> colorStateMap = new HashMap<Integer, ColorState>();
    /**
     * Used as a stack: push adds at the head and poll removes from the head, so the last state
     * pushed is restored first.
     */
    private LinkedList<ColorState> colorStateStack = new LinkedList<ColorState>();
    private PclColor defaultColor = new PclColor((short)0, (short)0, (short)0);
    private PclColor pendingColor = null;
    /**
     * Only stored and returned here.
     */
    private boolean sourceTransparent = false;
    
    /**
     * The second factory argument is the orientation, matching the initial pageOrientation of 0,
     * as later create calls pass (paperSize, orientation).
     */
    private Pcl5PageModel pageModel = PageModelFactory.create(2, 0);
    /**
     * Values above 1 make flushCurrent turn each new page's canvas 180 degrees about its centre.
     */
    private int pageOrientation = 0;
    /**
     * Changed only by setCurrentPaperTray or by a page-parameters command whose source maps to a
     * tray other than -1.
     */
    private int paperTray = 0;
    /**
     * Holds the cursor, rotation and text state. It is built on pageModel and gets setPageModel
     * each time this class replaces the model.
     */
    private LogicalPage logicalPage;
    
    /**
     * Built on the logical page that exists when the composer is constructed.
     */
    private PclRaster raster;
    
    /**
     * Gets the current colour state when a plot starts and hands back its canvases and colour
     * state when it ends.
     */
    private DefaultPlot plot;
    private RectArea rectArea = new RectArea();
        
    private FontReader  fontReader = new FontReader();
    
    private PatternReader  patternReader = new PatternReader();
    
    /**
     * The page most recently put on resultQueue.
     */
    private PageInfo currentPageItem;
    /**
     * Canvas of the current page; each flushed drawable is added to it until resetPage forces a
     * new page.
     */
    private CanvasInfo pageGroup;
    
    // drawable to be added to the current page
    private RenderVisitor currentDrawable;
    
    /**
     * The open text run. When it is null, the next text line starts a new GlyphRun; non-cursor
     * commands and createNewPage set it to null.
     */
    private GlyphRun textObject;
    
    private FontHelper fontHelper = new DefaultFontHelper(this);
    
    private TextMetrics textMetrics = new TextMetrics();
       
    /**
     * run() decodes text with this charset only when the field is not the literal assigned here.
     */
    private String charset = "ISO-8859-1";
    
    /**
     * Only stored and returned here.
     */
    private byte[] printableSymbols;
    
    /**
     * When true, text lines and rightward x moves also draw underline paths.
     */
    private boolean underline;
    
    /**
     * Collects every command handled since the last createNewPage, which replaces it with an empty
     * stack.
     */
    private Stack<Command> commandStack = new Stack<Command>();
    
    /**
     * Saved cursor points, with the most recent at index 0, so push and pop act last-in,
     * first-out.
     */
    private List<Point2D.Float> cursorPositions = new ArrayList<Point2D.Float>();
    
    /**
     * Leaves parser and resultQueue null. run() and flushCurrent need both, and setParser can
     * supply the parser.
     */
    public PclComposer()
    {
        // resolve the default fonts through the text metrics
        primaryFont.setResolvedFont(textMetrics.resolveFont(primaryFont.getBaseFont().getName()));
        secondaryFont.setResolvedFont(textMetrics.resolveFont(secondaryFont.getBaseFont().getName()));
        // The field initialisers have already built pageModel, which the logical page needs; the
        // raster and plot are made after the page they use.
        logicalPage = new Pcl5LogicalPage(pageModel);
        raster = new PclRaster(logicalPage);
        plot = new DefaultPlot(this);
    }
    
    /**
     * Same setup as the default constructor, plus the two queues that run() and flushCurrent use.
     */
    public PclComposer(PclParser parser, BlockingQueue<PageInfo> resultQueue)
    {
        this.parser = parser;
        this.resultQueue = resultQueue;
        // resolve the default fonts through the text metrics
        primaryFont.setResolvedFont(textMetrics.resolveFont(primaryFont.getBaseFont().getName()));
        secondaryFont.setResolvedFont(textMetrics.resolveFont(secondaryFont.getBaseFont().getName()));
        logicalPage = new Pcl5LogicalPage(pageModel);
        raster = new PclRaster(logicalPage);
        plot = new DefaultPlot(this);
    }
    
    /**
     * Renders commands from queue produced by the parser and places the resulting pages (PageInfo objects) to resulting queue.
     */
    @Override
    public final void run() 
    {
        // The outer try turns an IOException from decoding or reading text into a
        // RuntimeException; the finally block still queues the end marker.
        try 
        {
            Command command = null;
            try 
            {
                // take() blocks until the parser supplies a command; an interrupt becomes a
                // RuntimeException.
                command = (Command) parser.getCommandsQueue().take();
            } 
            catch (InterruptedException ex) 
            {
                throw new RuntimeException(ex);
            }

            // Every command is checked before it is handled, so the end command that stops the
            // loop is never executed, even when it is the first command taken.
            while (!command.isEnd()) {
                // Commands whose class name contains the package segment ".raster." are skipped
                // entirely: they are not pushed or executed, and they leave the open text run in
                // place.
                if (!command.getClass().getName().contains(".raster.")) {
                   commandStack.push(command);

                   // Text commands are drawn here rather than through execute.
                   if (command.isText()) {
                      TextCommand cmd = (TextCommand) command;
                      String text = cmd.getText();

                      if (charset != "ISO-8859-1") {
                        // String(byte[], String) throws UnsupportedEncodingException, an
                        // IOException, for an unknown charset name, which the outer catch
                        // rethrows.
                        text = new String(text.getBytes(), charset);
                      }

                      if (text.equals("C")) {
                        System.out.println();
                      }

                      // readLine splits on \n, \r or \r\n and drops the terminators, so "ab\ncd"
                      // yields "ab" and then "cd", and a trailing newline adds no empty line.
                      LineNumberReader sr =
                        new LineNumberReader(new StringReader(text));
                      String line = null;
                      while ((line = sr.readLine()) != null) {
                        // The check runs before every line. createNewPage clears textObject, so
                        // the first line on a new page always opens a new run.
                        if (!CursorOperations.isPageStarted(logicalPage)) {
                          createNewPage();
                        }

                        String str = line;
                        // The measured width is used for the underline, the run's extent and the
                        // cursor advance.
                        Rectangle2D size =
                          textMetrics.measureString(str, getActiveFont());
                        // The underline starts at the cursor x before the advance and spans the
                        // measured width.
                        if (underline) {
                          addUnderline(logicalPage.getCursorPosition().x, (float) size.getWidth(), false);
                        }

                        if (textObject == null) {
                          addText(str, size);
                        } else {
                          RectangleF rect = textObject.getBounds();
                          Rectangle2D.Float rrect =
                            new Rectangle2D.Float(rect.getX(),
                                      rect.getY(), rect.getWidth(), rect.getHeight());
                          PointF origin = textObject.getOrigin();
                          Point2D.Float torigin =
                            new Point2D.Float(origin.getX(), origin.getY());
                          // canAppendText compares the run's bounds, origin, font name and size
                          // with the logical page; if it refuses, the line starts a separate run
                          // at the cursor.
                          boolean isAdd =
                            CursorOperations.canAppendText(logicalPage,
                                  rrect,
                                  torigin,
                                  this.textObject.getFont().getName(), this.textObject.getFont().getSize());
                          if (!isAdd) {
                            addText(str, size);
                          } else {
                            textObject.appendText(str, (float) size.getWidth());
                          }
                        }

                        // Since readLine removes line terminators, ch is the last visible or
                        // control character; an empty line counts as a space.
                        char ch = str.isEmpty() ? ' ' : str.charAt(str.length() - 1);
                        // A line ending in a printable character, for example "abc" with 'c' = 99,
                        // moves the cursor right by its width. A line ending in a control code up
                        // to 13, such as a tab (9), moves to a new line instead.
                        if (ch > 13) {
                          CursorOperations.moveXRelative(logicalPage, (float) size.getWidth());
                        } else {
                          CursorOperations.newLine(logicalPage,
                                  getActiveFont().getLineSpacing());
                        }
                      }
                      sr.close();
                   } else {
                    // Every other command acts by calling back into this composer.
                    command.execute(this);
                    // cursor commands keep the current text run open
                    if (!(command instanceof CursorCommand)) {
                      textObject = null;
                    }
                  }
                }

                // The next command is fetched at the end of the body so the loop condition tests
                // it before it is handled.
                try {
                    command = (Command) parser.getCommandsQueue().take();
                } catch (InterruptedException exc) {
                    throw new RuntimeException(exc);
                }
            }
        } 
        catch (IOException ex) 
        {
            throw new RuntimeException(ex);
        }
        finally
        {
            try 
            {
                // The zero-size page flagged as last tells consumers that no more pages follow.
                PageInfo lastItem = new PageInfo(0.0F, 0.0F);
                lastItem.setLast(true);

                resultQueue.put(lastItem);
            }
            catch (InterruptedException e) 
            {
                throw new RuntimeException ("Exception catched: ", e);
            } 
        }
    }
    
    /**
     * cursor true means value is an absolute x and false means it is an offset. Only a positive
     * value draws an underline, from the old x to the new x.
     */
    @Override
    public final void moveXPosition(float value, boolean cursor)
    {
        if (underline && value > 0)
        {
            // x before the move, used as the underline's left end. After an absolute move from 300
            // back to 100, the underline range 300..100 is empty and addUnderline draws nothing.
            float realRight = logicalPage.getCursorPosition().x;
            if (cursor)
            {
                CursorOperations.moveXAbsolute(logicalPage, value);
            }
            else
            {
                CursorOperations.moveXRelative(logicalPage, value);
            }
            
            // the new position is absolute in both cases
            addUnderline(realRight, logicalPage.getCursorPosition().x, true);
        }
        else
        {
            if (cursor)
            {
                CursorOperations.moveXAbsolute(logicalPage, value);
            }
            else
            {
                CursorOperations.moveXRelative(logicalPage, value);                
            }
        }
    }
    
    @Override
    public final void moveYPosition(float value, boolean cursor)
    {
        // Vertical moves never draw underlines.
        if (cursor)
        {
            CursorOperations.moveYAbsolute(logicalPage, value);
        }
        else
        {
            CursorOperations.moveYRelative(logicalPage, value);
        }
    }
    
    @Override
    public final  void performLineFeed()
    {
        // Uses the active font's line spacing; the half line feed below uses half of it, so a
        // spacing of 50 moves 25.
        CursorOperations.lineFeed(logicalPage, getActiveFont().getLineSpacing());
    }
    
    @Override
    public final void performHalfLineFeed()
    {
        CursorOperations.lineFeed(logicalPage, getActiveFont().getLineSpacing() * 0.5F);
    }

    @Override
    public final void performCarriageReturn()
    {
        CursorOperations.carriageReturn(logicalPage);
    }
    
    @Override
    public final void performSpace()
    {
        // Without an open run, a space only moves the cursor by one character and draws nothing.
        if (textObject == null)
        {
            CursorOperations.advanceCharacters(logicalPage, 1);
        }
        else
        {
            RectangleF rect = this.textObject.getBounds();            
            Rectangle2D.Float rrect = new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());

            PointF origin = this.textObject.getOrigin();
            Point2D.Float torigin = new Point2D.Float(origin.getX(), origin.getY());
                        
            // Same test as for text lines: the space joins the run only if the run can still be
            // extended at the cursor.
            boolean isAdd = CursorOperations.canAppendText(logicalPage, rrect, torigin, this.textObject.getFont().getName(), this.textObject.getFont().getSize());
 
            if(!isAdd)
            {
                CursorOperations.advanceCharacters(logicalPage, 1);
            }
            else
            {
                // The space width comes from the logical page's text state, and both the run and
                // the cursor advance by it.
                float width = CursorOperations.getSpaceWidth(this.logicalPage.getTextState());
                this.textObject.appendText(" ", width);
                CursorOperations.moveXRelative(this.logicalPage, width);
            }
            
        }
    }
    
    @Override
    public final void performBackspace()
    {
        CursorOperations.backspace(logicalPage);
    }
    
    @Override
    public final void performHorizontalTab()
    {
        // Advances eight character cells from the cursor rather than to a tab stop.
        CursorOperations.advanceCharacters(logicalPage, 8);
    }
    
    @Override
    public final void pushCursorPosition()
    {
        // A clone is stored so later cursor moves do not change the saved point; it is inserted at
        // index 0 to sit on top.
        cursorPositions.add(0,(Point2D.Float)this.logicalPage.getCursorPosition().clone());
    }
    
    @Override
    public final void popCursorPosition()
    {
        // An unmatched pop is ignored.
        if (!cursorPositions.isEmpty())
        {
            // The removed point itself becomes the cursor object.
            logicalPage.setCursorPosition(cursorPositions.remove(0));
        }
    }
    
    @Override
    public final void setPrimaryFontAsActive()
    {
        primaryFontActive = true;
    }
    
    @Override
    public final void setSecondaryFontAsActive()
    {
        primaryFontActive = false;
    }
    
    @Override
    public final boolean isPrimaryFontActive()
    {
        return primaryFontActive;
    }
    
    @Override
    public final void createNewPage()
    {
        // Only marks the page. The PageInfo is created when something is flushed, so a page with
        // no drawables is never queued and two calls in a row give one page.
        resetPage();
        
        currentDrawable = null;
        textObject = null;
        commandStack = new Stack<Command>();
    }
    
    @Override
    public final void changeActiveHMI(boolean cursor)
    {
    }
    
    @Override
    public final  void startCurrentRaster(int rasterType)
    {
    }
    
    @Override
    public final  void endCurrentRaster(boolean cursor)
    {
    }

    private void addText(String value, Rectangle2D textRect)
    {
        // The baseline is found from the cursor, shifted by the negated horizontal and vertical
        // font offsets, with the text width.
        Point2D.Float baseline = CursorOperations.getBaseline(logicalPage, -getActiveFont().getHorizontalOffset(), -getActiveFont().getVerticalOffset(), (float)textRect.getWidth());
        
        FontDescriptor fontDescriptor = FontManager.getInstance().getFontDescriptor(getActiveFont().getFamilyName(), getActiveFont().getSize(), getActiveFont().getStyle());

        
        // The text colour comes from the current colour state. The second colour is
        // convertColor(null), which is ColorValue.EMPTY.
        textObject = new GlyphRun(fontDescriptor, 
                convertColor(currentColorState.F), 
                convertColor(null),                 
                new PointF(baseline.x, baseline.y), 
                value,
                new SizeF((float)textRect.getWidth(), (float)textRect.getHeight()), 
                0.0F);
       
        if (logicalPage.getRotation() != 0) 
        {
            // The quadrant count is -rotation/90 in integer arithmetic about the cursor: 90 gives
            // -1 and 270 gives -3, while 45 gives 0, so an identity transform is still set.
            java.awt.geom.AffineTransform trans = AffineTransform.getQuadrantRotateInstance(-logicalPage.getRotation()/90, logicalPage.getCursorPosition().x, logicalPage.getCursorPosition().y);

            double[] mdata = new double[6];            
            // getMatrix fills the six values in the order m00, m10, m01, m11, m02, m12, and they
            // are passed to Matrix2 in that order.
            trans.getMatrix(mdata);
            Matrix2 matrix = new Matrix2((float)mdata[0], (float)mdata[1],(float) mdata[2],(float)mdata[3],(float) mdata[4],(float) mdata[5]);
            textObject.setTransform(matrix);
        }

        currentDrawable = textObject;

        // The run is flushed at once, so later appendText calls change an object that is already
        // on the page canvas.
        flushCurrent();
    }
    
    private void flushCurrent()
    {
        // Does nothing when there is no current drawable.
        if (currentDrawable != null)
        {
            if (needsNewPage)
            {
                // The page size is taken from the page model in force when the first drawable
                // arrives, not when the page was reset.
                currentPageItem = new PageInfo(pageModel.width, pageModel.height);
                
                try
                {
                    resultQueue.put(currentPageItem);
                }
                catch (InterruptedException e)
                {
                   throw new RuntimeException ("Exception catched: ", e);
                }

                pageGroup = new CanvasInfo();
                
                // Orientations above 1 rotate the canvas 180 degrees about the page centre; for a
                // page 600 wide and 800 high, the pivot is (300, 400).
                if (pageOrientation > 1)
                {
                    Matrix2 matrix = new Matrix2();
                    matrix.rotateAt(180.0F, new PointF(pageModel.width / 2.0F, pageModel.height / 2.0F));

                    pageGroup.setTransform(matrix);
                }
                currentPageItem.setCanvas(pageGroup);
                
                needsNewPage = false;
            }
            // Later drawables keep joining this canvas until resetPage raises needsNewPage.
            pageGroup.add(currentDrawable);
        }
    }
    
    private PclFont getActiveFont()
    {
        return primaryFontActive ? primaryFont : secondaryFont;
    }

    private void resetPage()
    {
        // Unlike createNewPage, this keeps textObject, currentDrawable and commandStack.
        needsNewPage = true;
        logicalPage.reset();
    }
    
    //accessors

    @Override
    public final FontHelper getFontHelper()
    {
        return fontHelper;
    }

    @Override
    public final PclFont getCurrentFont(boolean cursor)
    {
         // cursor true selects the primary font and false the secondary font; neither choice
         // changes which font is active.
         return cursor ? primaryFont : secondaryFont;
    }

    @Override
    public final void setCurrentFont(PclFont value, boolean cursor)
    {
        // Metrics are refreshed before the font is stored, so text measured afterwards uses them.
        value.updateMetrics();
        if (cursor)
        {
            primaryFont = value;
        }
        else
        {
            secondaryFont = value;
        }
    }

    @Override
    public final PclFont getCurrentPrimaryFont()
    {
        return primaryFont;
    }
    
    @Override
    public final void setCurrentPrimaryFont(PclFont value)
    {
        primaryFont = value;
        value.updateMetrics();
    }
    
    @Override
    public final PclFont getCurrentSecondaryFont()
    {
        return secondaryFont;
    }
    
    @Override
    public final void setCurrentSecondaryFont(PclFont value)
    {
        secondaryFont = value;
        value.updateMetrics();
    }
    
    
    //Color and palette controls

    @Override
    public final ColorState getCurrentColorState()
    {
        return currentColorState;
    } 
    
    @Override
    public final void setCurrentColorState(ColorState value)
    {
        currentColorState = value;
    }
    
    @Override
    public final void setCurrentColorStateById(int cursor)
    {
        // An unknown id leaves the current state unchanged.
        ColorState newState = colorStateMap.get(cursor);
        if (newState != null)
        {
            // The outgoing state's transferTo receives the new state before the switch, as in
            // popCurrentColorState.
            currentColorState.transferTo(newState);   
            currentColorState = newState;
        }
    }
    
    @Override
    public final void putCurrentColorStateById(int cursor)
    {
        // Stores the live object, so later changes to the current state show in this entry.
        colorStateMap.put(cursor, currentColorState );
    }
    
    @Override
    public final void pushCurrentColorState()
    {
        // Pushes at the head, where popCurrentColorState polls.
        colorStateStack.push(currentColorState);
    }
    
    @Override
    public final void popCurrentColorState()
    {
        // LinkedList.poll returns null when the stack is empty.
        ColorState newState = colorStateStack.poll();
        if (newState != null)
        {
            currentColorState.transferTo(newState);   
            currentColorState = newState;
        }
    }
    
    @Override
    public final Map<Integer, ColorState> getColorStateMap()
    {
        // Returns the live map, so callers' changes affect this composer.
        return colorStateMap;
    } 

    @Override
    public final LinkedList<ColorState> getColorStateStack()
    {
        return colorStateStack;
    } 

    @Override
    public final void controlColorStates(int cursor)
    {
        // 0 clears all saved states and resets both the state and the id; 1 empties only the
        // stack; 6 saves a clone under paletteControlId; 2 removes that entry unless the id is 0
        // and starts a fresh state. Other values do nothing. For example, with id 5, case 6 stores
        // a clone under 5 and a later case 2 removes key 5.
        switch (cursor)
        {
            case 0:
                colorStateMap.clear();
                currentColorState = new ColorState(1);
                paletteControlId = 0;
                
                break;
                
            case 1:
                colorStateStack.clear();
                break;
                
            case 6:
                ColorState newState = (ColorState)currentColorState.clone(); 
                colorStateMap.put(paletteControlId, newState);
                
                break;
                
            case 2:
                
                if (paletteControlId != 0 && colorStateMap.containsKey(paletteControlId))
                {
                    colorStateMap.remove(paletteControlId);
                }
                
                currentColorState = new ColorState(1);

                break;
        }
    }

    @Override
    public final int getPaletteControlId() 
    {
        return paletteControlId;
    }
    
    @Override
    public final void setPaletteControlId(int value)
    {
        paletteControlId = value;
    }
    
    @Override
    public final boolean isSourceTransparent()
    {
        return sourceTransparent;
    }
    
    @Override
    public final void setSourceTransparent(boolean cursor)
    {
        sourceTransparent = cursor;
    }
    
    @Override
    public final PageModel getCurrentPageModel()
    {
        return pageModel;
    }
    
    @Override
    public final void setCurrentPageModel(PageModel cursor)
    {   
        // Only a Pcl5PageModel is accepted, because the field and the factory use that type.
        if (! (cursor instanceof Pcl5PageModel) )
        {
            throw new IllegalArgumentException("Must be Pcl5PageModel");
        }

        pageModel = (Pcl5PageModel)cursor;
        logicalPage.setPageModel(cursor);
        // Resetting makes the next drawable open a page with the new model's size.
        resetPage();
    }
    
    
    @Override
    public final int getCurrentPageOrientation()
    {
        return pageOrientation;
    }
        
    @Override
    public final  void setCurrentPageOrientation(int cursor)
    {
        // Setting the same orientation returns early without resetting the page.
        if (pageOrientation == cursor)
        {
            return;
        }
        
        pageOrientation = cursor;        
        // The model is rebuilt for the current paper size in the new orientation.
        pageModel = PageModelFactory.create(pageModel.paperSize, pageOrientation);
        
        logicalPage.setPageModel(pageModel);
        
        resetPage();
    }
    
    @Override
    public final int getCurrentPaperTray()
    {
        return paperTray;
    }
    
    @Override
    public final void setCurrentPaperTray(int cursor)
    {
        paperTray = cursor;
    }
    
    @Override
    public final LogicalPage getCurrentLogicalPage()
    {
        return logicalPage;
    }
    
    @Override
    public final void setCurrentLogicalPage(LogicalPage cursor)
    {
        logicalPage = cursor;
    }
    
    @Override
    public final byte[] getCurrentPrintableSymbols()
    {
        return printableSymbols;
    }

    @Override
    public final void setCurrentPrintableSymbols(byte[] cursor)
    {
        printableSymbols = cursor;
    }   
    
    @Override
    public final void setPageParameters(PageParametersCommand cursor)
    {
        boolean needsReset = false;
        // Negative values in the command mean unchanged. Orientation is applied first, so a
        // paper-size change below builds its model with the new orientation.
        if (cursor.getOrientation() >= 0 && cursor.getOrientation() != pageOrientation)
        {
            pageOrientation = cursor.getOrientation();
            pageModel = PageModelFactory.create(pageModel.paperSize, pageOrientation);
            logicalPage.setPageModel(pageModel);
            needsReset = true;
        }
        
        if( cursor.getPaperSize() >= 0 && cursor.getPaperSize() != pageModel.paperSize)
        {
            Pcl5PageModel newModel = PageModelFactory.create(cursor.getPaperSize(), pageOrientation);

            // The logical page releases its old model before it receives a copy of the new one.
            logicalPage.releasePageModel();
            pageModel = newModel.copy();
            logicalPage.setPageModel(pageModel);

            needsReset = true;
        }
        if (cursor.getPaperSource() >= 0)
        {
            int tray = PageModelFactory.getPaperTray(cursor.getPaperSource());
            if (tray != -1 && paperTray != tray)
            {
                paperTray = tray;
            }
        }

        // resetPage is called only when updateParameters returns true; needsReset is passed to it
        // as input, so a changed size or orientation alone does not reset here.
        if (logicalPage.updateParameters(cursor, needsReset))
        {
            logicalPage.recalculateLayout();
            logicalPage.reset();
            resetPage();
        }
    } 
    
    @Override
    public final void setPrintDirection(int direction)
    {
        FontMetrics metrics = getActiveFont().getFontMetrics();

        metrics.getHeight();
        metrics.getAscent();
        metrics.getDescent();

        getActiveFont().getLineSpacing();
            
        this.logicalPage.setPrintDirection(direction);
    }
    
    @Override
    public final PclRaster getRaster()
    {
        return raster;
    }
    
    @Override
    public final void setRaster(PclRaster cursor)
    {
        raster = cursor;
    }
    
    @Override
    public final  Plot getPlot()
    {
        return plot;
    }
    
    @Override
    public final void startCurrentPlot(int orientation)
    {
        // A negative orientation switches the page to reverse landscape before the plot starts;
        // endCurrentPlot switches it back to portrait.
        if (orientation < 0)
            this.setCurrentPageOrientation(SixValueEnum.REVERSE_LANDSCAPE.ordinal());

        // The plot starts from the current colour state and hands back its own state when it ends.
        plot.setColorState(currentColorState);

        plot.start(orientation);

        // An incompatible plot starts a new page unless orientation is -1.
        if (!CursorOperations.isPlotCompatible(plot, this.logicalPage) && orientation != -1)
        {
            createNewPage();
          }
      }

    @Override
    public final void endCurrentPlot(boolean dropPlot) 
    {
        ColorState newColorState = plot.getColorState();
        // Colour changes made inside the plot carry over to later text and fills.
        currentColorState = newColorState;
        
        if (dropPlot)
        {
            // The cursor point is changed in place to the plot's final pen position.
            logicalPage.getCursorPosition().x = plot.getPenPosition().x;
            logicalPage.getCursorPosition().y = plot.getPenPosition().y;
        }

        List<CanvasInfo> drawables = plot.getCanvases();

        // Each plot canvas is flushed as one drawable; the first one may open a new page.
        for (CanvasInfo drawable : drawables) 
        {
            currentDrawable = drawable;
            flushCurrent();
        }
        
        if (plot.getOrientation() < 0)
        {
            this.setCurrentPageOrientation(SixValueEnum.PORTRAIT.ordinal());
        }
    }

    @Override
    public final RectArea getRectArea()
    {
        return rectArea;
    }
    
    @Override
    public final void setRectArea(RectArea cursor)
    {
        rectArea = cursor;
    }

    @Override
    public final void fillCurrentRectangularArea(AreaFill shade)
    {
        // The fill's pattern or shade gives the colour, painted over the current foreground.
        FillArea fillArea = patternReader.b(shade);
        fillArea.a(currentColorState.F);

        // The rectangle starts at the cursor and reaches right and down by the current size.
        rectArea.a = logicalPage.getCursorPosition().x;
        rectArea.b = logicalPage.getCursorPosition().y;

        // Nothing is drawn when both width and height are zero or negative.
        if (rectArea.c <= 0 && rectArea.d <= 0)
        {
            return;
        }

        PathInfo pathInfo = new PathInfo();
        // Each size is clamped at zero, so when one is positive and the other is not, for example
        // 100 and -5, a 100 by 0 rectangle is still added.
        pathInfo.addFigure(PathBuilder.fromRectangle(new RectangleF(rectArea.a, rectArea.b, Math.max(rectArea.c, 0), Math.max(rectArea.d, 0))));
        pathInfo.setBrush(new SolidBrushValue(convertColor(fillArea.a())));

        // As for text, the rectangle turns in whole quadrants about the cursor.
        if (logicalPage.getRotation() != 0)
        {
            // The pivot is the rectangle's corner at the cursor, and the quadrant count is worked
            // out as for text.
            java.awt.geom.AffineTransform trans = AffineTransform.getQuadrantRotateInstance(-logicalPage.getRotation()/90, rectArea.a, rectArea.b);
            double[] mdata = new double[6];
            trans.getMatrix(mdata);
            pathInfo.setTransform(new Matrix2((float)mdata[0], (float)mdata[1],(float) mdata[2],(float)mdata[3],(float) mdata[4],(float) mdata[5]));
        }

        currentDrawable = pathInfo;

        flushCurrent();
    }

    @Override
    public final FontReader  getFontReader()
    {
        return fontReader;
    }

    @Override
    public final  PatternReader getPatternReader()
    {
        return patternReader;
    }
    
    @Override
    public final void setUnderline(boolean value)
    {
        underline = value;
        // The flag is also passed to the font helper.
        fontHelper.setUnderline(value);
    }
    
    @Override
    public final boolean getUnderline()
    {
        return underline;
    }

    /**
     * With reverse false, width is a length from left; with reverse true, it is already the
     * absolute right x. An empty or backward range draws nothing.
     */
    private void addUnderline(float left, float width,boolean reverse)
    {
        // a relative value is a width from the left position
        if (!reverse)
        {
            width = left + width;    
        }

        if (left >= width)
        {
            return;
        }

        // The line sits 0.68 times the font size above the cursor y; for a 12-point font, that is
        // 8.16 units up.
        float linePos = logicalPage.getCursorPosition().y - getActiveFont().getSize() *  0.68F;
        PathInfo pathInfo = PathInfo.createLine(
                new PointF(left, linePos), new PointF(width, linePos));

        // The thickness grows with the font size: 12/11 gives about 1.09, or about 1.64 for bold.
        float weight = getActiveFont().getSize() / 11.0F;
        if (getActiveFont().isBold())
        {
            weight *= 1.5f;
        }

        // The colour comes from the active font, not from the current colour state.
        pathInfo.setPen(new PenValue(convertColor(getActiveFont().getColor()), weight));
        currentDrawable = pathInfo;
        
        flushCurrent();
    }

    @Override
    public final PclDocument getDocument()
    {
        return null;
    }

    @Override
    public final void setParser(PclParser parser)
    {
        this.parser = parser;
    }
    
    public static ColorValue convertColor(PclColor color)
    {
        // A null colour maps to ColorValue.EMPTY, as used for the text background.
        if (color == null)
        {
            return ColorValue.EMPTY;
        }
        
        ColorSpace.getInstance(ColorSpace.CS_sRGB);
        // CMY components are inverted against 255, so CMY (0, 255, 100) becomes RGB (255, 0, 155).
        if (color.colorSpace.equals(ColorSpaceType.CMY))
            return ColorValue.fromRgb(255 - (int) color.component1, 255 - (int) color.component2, 255 - (int) color.component3);
        
        // The three components of any other colour space are cast to int and used as red, green
        // and blue.
        return ColorValue.fromRgb((int) color.component1, (int) color.component2, (int) color.component3);
    }
}
