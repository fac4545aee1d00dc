/*
 * Builds a PclDocument from the parser's command queue: runInner takes each command and executes
 * it against this composer, which turns text, raster and plot output into elements appended to the
 * current PclSection. Text is appended to the open TextRun while the layout checks allow the block
 * to grow; otherwise a new TextElement is started. Drawing state lives in currentState, with a
 * stack behind pushState and popState, and any page model, orientation or paper change opens a new
 * section. After flushPage creates a PDFComposer, later non-control commands are forwarded to it.
 * When the run ends, empty elements and sections are pruned, and setParser must be called before
 * run.
 */
package com.aspose.pcl.composer;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.commands.control.ControlCommand;
import com.aspose.pcl.commands.control.PageControlCommand;
import com.aspose.pcl.commands.TextCommand;
import com.aspose.pcl.document.PclDocument;
import com.aspose.pcl.document.PclSection;
import com.aspose.pcl.document.TextRun;
import com.aspose.pcl.document.TextElement;
import com.aspose.pcl.document.PatternSource;
import com.aspose.pcl.document.PaintSource;
import com.aspose.pcl.document.PclFont;
import com.aspose.pcl.document.PclBlock;
import com.aspose.pcl.document.PageSize;
import com.aspose.pcl.document.PclElement;
import com.aspose.pcl.document.RasterImage;
import com.aspose.pcl.document.RasterElement;
import com.aspose.pcl.document.RasterRegion;
import com.aspose.pcl.fonts.reader.FontReader;
import com.aspose.pcl.fonts.DeviceFont;
import com.aspose.pcl.fonts.FontFactory;
import com.aspose.pcl.graphics.DrawState;
import com.aspose.pcl.page.AreaFill;
import com.aspose.pcl.graphics.PatternScope;
import com.aspose.pcl.graphics.Pcl6LogicalPage;
import com.aspose.pcl.graphics.PresetDashStyle;
import com.aspose.pcl.graphics.ElevenValueEnum;
import com.aspose.pcl.graphics.PointPairHolder;
import com.aspose.pcl.page.RectArea;
import com.aspose.pcl.page.PageModel;
import com.aspose.pcl.page.LogicalPage;
import com.aspose.pcl.page.PclRaster;
import com.aspose.pcl.util.PclUtils;
import com.aspose.pcl.text.TextMetrics;
import com.aspose.pcl.text.DefaultFontHelper;
import com.aspose.pcl.text.FontHelper;
import com.aspose.pcl.plot.PclPlot;
import com.aspose.pcl.plot.PlotAccess;
import com.aspose.pcl.plot.Plot;
import com.aspose.pcl.patterns.PatternReader;
import com.aspose.pcl.patterns.PatternReaderImpl;
import com.aspose.pcl.color.ColorState;
import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;
import com.aspose.pcl.parser.PclParser;

import java.awt.FontMetrics;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class Pcl6PdfComposer implements Composer {
	
	/**
	 * Widths stored on elements are in scaled units: measured text widths are multiplied by this
	 * factor on the way in and divided by it whenever an element's extent is rebuilt for a layout
	 * check.
	 */
	private static float unitScale = PclUtils.getUnitScale();	
	// ======================================================================================================
	// Document elements
	private PclDocument document = new PclDocument();			
	/**
	 * Section that receives every appended element; initSection replaces it whenever the page
	 * setup changes.
	 */
	private PclSection currentSection;
	private PclElement currentArea; // used for both Text and PclRaster areas
	/**
	 * Run that further text and spaces are appended to; null means the next text opens a new
	 * TextElement. runInner clears it before any non-text command runs.
	 */
	private TextRun currentText;
	// ======================================================================================================
	// Support classes
	private FontReader fontReader = new FontReader();
	/**
	 * Built in the constructor with this composer; putPattern writes directly into its pattern
	 * maps and current pattern.
	 */
	private PatternReaderImpl patternReader;
	private DefaultFontHelper fontHelper = new DefaultFontHelper(this);
	private TextMetrics textMeasurer = new TextMetrics();

	/**
	 * Default font; the constructor replaces its descriptor with the one PclPlot finds for its
	 * name.
	 */
	private PclFont currentFont = new PclFont(
			FontFactory.createFont("Courier New", 12f, 0));
	private Pcl6LogicalPage logicalPage;
	private PointPairHolder raster;
	private PclPlot plot;

	//Parser
	private PclParser parser;

	//Document parameters
	private boolean firstPage = true;
	/**
	 * Values above 1 make initSection rotate new sections by 180 degrees; changing it rebuilds
	 * pageModel for the same paper size.
	 */
	private int orientation = 0;
	private ElevenValueEnum pageModel = PresetDashStyle.forPaperSize(2, 0);
	private int paperTray = 0;
	private int sectionCount = 0;

	/**
	 * LinkedList.push adds at the head, so index 0 is the most recently saved state, not the first
	 * one pushed.
	 */
	private LinkedList<DrawState> stateStack = new LinkedList<DrawState>();
	private DrawState currentState = new DrawState();
	/**
	 * Counts pushes minus pops; getState treats a depth equal to this value as the live
	 * currentState.
	 */
	private int stateDepth;
	
	/**
	 * Order matters: the cursor is copied from logicalPage only after that page exists, and the
	 * raster is built over the same page. initSection runs last, so the first section takes the
	 * default page model.
	 */
	public Pcl6PdfComposer(){
		this.currentFont.setDescriptor(PclPlot.findDescriptor(currentFont.getDescriptor().getName()));
		this.logicalPage = new Pcl6LogicalPage(pageModel);
		this.currentState.cursorPosition = logicalPage.getCursorPosition();
		this.raster = new PointPairHolder(logicalPage); 
		this.plot = new PclPlot(this);
		this.patternReader = new PatternReaderImpl(this);
		//Create first section
		initSection();
	}

	/**
	 * Blocks on the parser's queue until an end-of-job command arrives; the parser must already be
	 * set, or reading its queue fails with a NullPointerException.
	 */
	public final void run(){
		this.runInner();
	}
	
	// ======================================================================================================
	// Executing the commands
	
	private LinkedList<Command> pendingCommands = new LinkedList<Command>();
	/**
	 * Null until flushPage creates it; while it is set, runInner forwards commands to it instead
	 * of executing them here.
	 */
	private PDFComposer pdfComposer;
	private byte[] printableSymbols;
	/**
	 * Every command is checked before it is run: the loop stops when the command taken is
	 * end-of-job, even the first one, and that command itself is never executed. An interrupt
	 * ends the loop silently, and empty sections are still pruned in finally.
	 */
	private void runInner() {
		Command currentCommand; 

		try {
			while (!(currentCommand = (Command) parser.getCommandsQueue().take()).isEndOfJob()) {
				// Once flushPage has created a PDFComposer, non-control commands go to it. Page
				// control commands are skipped; continue still takes the next
				// command. Any other control command ends the delegation, restores the saved state
				// and leaves the loop.
				if(pdfComposer != null)	{
					if(!(currentCommand instanceof ControlCommand)) {
						this.pdfComposer.executeCommand(currentCommand);
					}
					else if(currentCommand instanceof PageControlCommand) {
						continue;
					}
					else {
						this.pdfComposer = null;
						popState();
						break;
					}
				}
				else {
					// push puts the newest command at the head, so this list is ordered newest
					// first; createNewPage replaces it with an empty list.
					pendingCommands.push(currentCommand);

					if(!(currentCommand instanceof TextCommand)) {
						// A non-text command ends the open run, so later text starts a new block,
						// but the current area is kept for raster and pattern commands.
						clearCurrentText(false);
					}
					currentCommand.execute(this);
				}
			}
		} catch (InterruptedException e) {
		} catch (IOException e) {
			// IOException is rethrown unchecked; the finally block still prunes empty sections
			// first.
			throw new RuntimeException(e);
		}
		finally {
			// Remove empty sections
			removeEmptySections();
		}
	}

	/**
	 * A relative value shifts the cursor by newXPos; otherwise it is moved to newXPos. Unlike
	 * moveYPosition, the cursor is not rescaled and the plot pen is not moved.
	 */
	public final void moveXPosition(float newXPos, boolean isRelative) {
		if(isRelative) {
			PclUtils.shiftX(logicalPage, newXPos);
		}
		else {
			PclUtils.moveX(logicalPage, newXPos);
		}		
	}

	public final void moveYPosition(float newYPos, boolean isRelative) {
		if(isRelative) {
			PclUtils.shiftY(logicalPage, newYPos);
		}
		else {
			PclUtils.moveY(logicalPage, newYPos);
		}
		// After the move, the cursor is rescaled by the page scale and the text transform scales,
		// and y is negated. Example: cursor (10, 20), page scale 2, scaleX and scaleY 1 gives (20,
		// -40).
		logicalPage.setCursorPosition(
				new Point2D.Float(
						this.logicalPage.getCursorPosition().x * this.logicalPage.getScale() * this.currentState.textTransform.scaleX,
						this.logicalPage.getCursorPosition().y * (-this.logicalPage.getScale() * this.currentState.textTransform.scaleY)
						)
				);
		// Keeps the plot pen on the new cursor, measured at offset (0, 0).
		this.plot.moveTo(PclUtils.toPlotPosition(logicalPage, currentState, 0, 0));
	}

	public final void performLineFeed() {
		// Advances by one line spacing of the current font; performHalfLineFeed uses 0.5 of it.
		PclUtils.lineFeed(logicalPage, currentFont.getLineSpacing());
	}

	public final void performHalfLineFeed() {
		PclUtils.lineFeed(logicalPage, 0.5f * currentFont.getLineSpacing());
	}

	public final void performCarriageReturn() {
		PclUtils.carriageReturn(logicalPage);
	}

	public final void performSpace() {
        // With no open run, a space only advances the cursor by one character cell and adds
        // nothing to the document.
        if(currentText == null)
        {
            PclUtils.advanceCharacters(this.logicalPage, 1);
        }
        else
        {
        	
            // Rebuilds the open block's extent in page units, dividing the stored width by
            // unitScale, so the rotated-block check compares like units.
            java.awt.geom.Rectangle2D.Float destination =
            		PclUtils.createRectangle(currentArea.getX(), currentArea.getY(),
            				currentArea.getWidth() / unitScale, currentArea.getHeight());

            if (!PclUtils.canExtendRotatedBlock(logicalPage,
                    this.currentState.textTransform.rotation,
                    destination,
                    new Point2D.Float(currentArea.getX(), currentArea.getY()),
                    this.currentText.font.getLineSpacing(),
                    this.currentText.font.getPitch(),
                    currentFont.getSpacing()))
            {
                // When the block cannot grow, the cursor still advances but the run keeps its
                // text, so the next text opens a new block.
                PclUtils.advanceCharacters(this.logicalPage, 1);
            }
            else
            {
                // The space width comes from the page's HMI. Example: a width of 7.2 units grows
                // the stored area width by 7.2 * unitScale, and moveX is then called with 7.2.
                float horizontalMovement = PclUtils.hmiToWidth(logicalPage.getHmi());
                this.currentText.text += " ";
                currentArea.setWidth(currentArea.getWidth() + horizontalMovement * unitScale);
                PclUtils.moveX(this.logicalPage, horizontalMovement);

            }
        }
    }

	public final void performBackspace() {
		PclUtils.backspace(logicalPage);
	}

	public final void performHorizontalTab() {
		// A tab always advances eight character cells, whatever the current column.
		PclUtils.advanceCharacters(logicalPage, 8);
	}
	
	public final void pushCursorPosition() {
		//Empty implementation
	}

	public final void popCursorPosition() {
		//Empty implementation
	}
	
	public final void setPrimaryFontAsActive() {
		//Empty implementation for this composer
	}

	/**
	 * This composer keeps a single font, so the primary font is always reported as active.
	 */
	public final boolean isPrimaryFontActive() {
		return true;
	}

	public final void setSecondaryFontAsActive() {
		//Empty implementation for this composer
	}
	
	/**
	 * resetPage sets firstPage again, so the next appended element is preceded by a new
	 * placeholder. No new section is opened; elements keep going to currentSection.
	 */
	public final void createNewPage() {
        resetPage();
        clearCurrentText(true);
        pendingCommands = new LinkedList<Command>();
    }

	/**
	 * Plot blocks are moved into the section, and the cursor is set to the pen position, before
	 * pending patterns are flushed.
	 */
	public final void finishPlot() {
        endCurrentPlot(true);
        this.patternReader.flushPatterns();
    }

	public final void changeActiveHMI(boolean value) {
		//Empty implementation
	}
	
	/**
	 * A fresh RasterRegion is built from the current state and appended at once; endCurrentRaster
	 * later fills in the same object, which the section already references.
	 */
	public final void startCurrentRaster(int jobId) {
        appendCurrentArea();
        appendCurrentSection();
    }
	
	public final void endCurrentRaster(boolean isPlot) {
        // Ends quietly when nothing or a non-raster element is open, as after text output or a
        // cleared page.
        if (currentArea == null || !(currentArea instanceof RasterElement))
        {
            return;
        }

        RasterElement area = (RasterElement) currentArea;
        area.data = raster.getData();
        area.transform = raster.getTransform();

		area.setX(raster.getDestination().x);
		area.setY(raster.getDestination().y);        
        // The raster's scale is stored as its reciprocal. Example: a raster scale of 2 gives an
        // element scale of 0.5.
        area.scaleX = 1.0f / raster.getScaleX();
        area.scaleY = 1.0f / raster.getScaleY();
        area.setWidth(this.raster.getWidth());
        area.setHeight(this.raster.getHeight());

        // Only a pattern brush (see appendCurrentArea) on an opaque source adds a second,
        // non-solid copy with a white brush after the area. currentArea then points at that copy,
        // so later calls such as rememberColorMask act on it.
        if (area.brush != null && !this.currentState.sourceTransparent)
        {
            // Add a copy of the area with a white brush
            RasterElement areaMask = (RasterElement)area.clone();

            areaMask.brush = new PatternSource((short) 255, (short) 255, (short) 255);
            areaMask.solid = false;

            currentArea = areaMask;
            appendCurrentSection();
        }
    }
	
	/**
	 * appendCurrentArea replaces currentArea with a new RasterRegion built from the current state;
	 * that region is not added to the section here.
	 */
	public final void putPattern(int patternId, PatternScope scope) {
            // End current raster
            appendCurrentArea();

            if(this.currentArea == null || !(this.currentArea instanceof RasterElement)) return;

            // The pattern image keeps both the source size in pixels and the raster's output size,
            // along with the state's pattern mode and any pattern color.
            RasterImage image = new RasterImage(patternId, this.raster.getSourceWidth(), this.raster.getSourceHeight());
            image.setWidth(this.raster.getWidth());
            image.setHeight(this.raster.getHeight());
            image.setPatternMode(this.currentState.patternMode);

            if(this.currentState.patternColor != null)
            {
                image.setPatternColor(this.currentState.patternColor);
            }

            Map patterns = null;
            // TEMPORARY patterns go into the map held in the pattern reader's composer state, PAGE
            // patterns into the page map, and every other scope into the permanent map. Map.put
            // replaces an earlier pattern with the same id.
            switch (scope)
            {
                case TEMPORARY:
                    patterns = this.patternReader.composer.currentState.temporaryPatterns;
                    break;

                case PAGE:
                    patterns = this.patternReader.pagePatterns;
                    break;

                default:
                    patterns = this.patternReader.permanentPatterns;
                    break;
            }

            patterns.put(patternId, image);
            // The new image becomes the current pattern that rememberColorMask later attaches a
            // mask to.
            this.patternReader.currentPattern = image;
        }

	public final void rememberColorMask() {
        // Finishing the raster first copies its data into the open area, and that data is then
        // taken as the mask.
        endCurrentRaster(false);

        if (this.currentArea == null || !(this.currentArea instanceof RasterElement))
            return;

        RasterElement shapeArea = (RasterElement) this.currentArea;
        // A raster with no data leaves the current pattern without a mask.
        if (shapeArea.data == null) return;

        // Remember mask and transform for later use.
        ((RasterImage)this.patternReader.currentPattern).setMask(shapeArea.data);
        ((RasterImage)this.patternReader.currentPattern).setMaskTransform(shapeArea.transform);
    }
    
	public final void startCurrentPlot(int plotId) {
		this.plot.startPlot(plotId);
	}    
	
	public final void endCurrentPlot(boolean isClipped) {
        // Does nothing until startCurrentPlot has started a plot.
        if(!this.plot.started) return;

        if(isClipped)
        {
            // With isClipped, the text cursor follows the pen, so later text continues where the
            // plot ended.
            this.logicalPage.getCursorPosition().x = this.plot.getPenPosition().x;
            this.logicalPage.getCursorPosition().y = this.plot.getPenPosition().y;
        }

        List<PclBlock> areas = this.plot.getBlocks();
        // Each plot block is appended in order through currentArea, so after the loop currentArea
        // is the last block.
        for (PclBlock area : areas) {
            this.currentArea = area;
            this.appendCurrentSection();
        }
    }
	
	public final void fillCurrentRectangularArea(AreaFill areaBounds) {
		//Empty implementation
    }
	
	/**
	 * Despite its name, this only prepares a new raster element as currentArea; callers append it
	 * to the section themselves when needed.
	 */
	private void appendCurrentArea()
    {
        // The raster takes the current state before its angle is read.
        this.raster.applyState(currentState);

        RasterElement area = new RasterRegion();

        // Only a positive angle is copied; zero or negative angles leave the region's default.
        if (raster.getAngle() > 0) {
        	((RasterRegion)area).angle = raster.getAngle();
		}
        
        PatternSource brush = currentState.brush;
        
        // Check to see if we have a PatternSource rather than a Solid Color.
        if (currentState.brush != null && brush.kind == PaintSource.Pattern) 
        {
        	((RasterRegion)area).brush = (currentState.brush);
        	((RasterRegion)area).solid = (false);
        }

        currentArea = area;
    } 
    	
	// ======================================================================================================
	// TextBlock operations
	
	public final void showText(char[] chars, int[] codes, int[] unicodes, boolean isTransparent) {
        // Text becomes a TextElement only for a resolved device font that is not drawn
        // transparent; in every other case the plot renders the glyphs, and the cursor and open
        // run are left to it.
        boolean drawText = currentFont.isResolved() && currentFont.getFontSource() != null && currentFont.getFontSource() instanceof DeviceFont;        
        if(!drawText || isTransparent) {
            plot.plotText(chars, codes, unicodes, isTransparent);
            return;
        }

        String text = new String(chars);
        Rectangle2D textSize = this.textMeasurer.measure(text, currentFont);

        // Both a run and an area must be open; after a page reset the area is null, so a leftover
        // run is never extended.
        if (this.currentText != null && currentArea != null)
        {
            Rectangle2D.Float textArea =
            		PclUtils.createRectangle(
            				currentArea.getX(), currentArea.getY(),
                            currentArea.getWidth() / unitScale, currentArea.getHeight());

            if (!PclUtils.canExtendBlock(logicalPage,
                    textArea,
                    new Point2D.Float(currentArea.getX(), currentArea.getY()),
                    this.currentText.font.getLineSpacing(),
                    this.currentText.font.getPitch(),
                    currentFont.getSpacing())
                )
            {
                addTextBlock(text, textSize);
            }
            else
            {
                this.currentText.text += text;
                // When merging, the cursor x is reset to the block start and textSize is widened
                // to the whole merged width. The final moveX therefore gets the width of the whole
                // block. Example: area 30 units wide plus new text 10 gives textSize width 40 and
                // an area width of 40 * unitScale.
                this.logicalPage.getCursorPosition().x = currentArea.getX();
                float originalWidth = ((float)(textSize.getWidth())) * unitScale;
                textSize.setRect(
                		textSize.getX(),
                		textSize.getY(),
                		currentArea.getWidth() / unitScale + (float)(textSize.getWidth()),
                		textSize.getHeight());
                currentArea.setWidth(currentArea.getWidth() + originalWidth);
            }
        }
        else
        {
            addTextBlock(text, textSize);
        }

        // Every path ends here; for a new block the width is just that of the new text.
        PclUtils.moveX(this.logicalPage, (float)(textSize.getWidth()));
    }
	
	public final void flushPage() {
        // The PDFComposer is created once and shares this composer's parser and document; runInner
        // forwards commands to it from now on.
        if (this.pdfComposer == null)
        {
        	pdfComposer = new PDFComposer();
        	pdfComposer.setParser(this.parser);
        	pdfComposer.setPcl6PassThrough(true);
        	pdfComposer.setDocument(document);
        }

        // The flag tells the PDF composer whether a page was already begun, which is true when
        // nothing has been appended since the last page reset.
        if (firstPage)
        {
        	pdfComposer.setPcl6PageBegun(true);
        }

        // The current section and cursor are handed over, so its output continues on the same
        // page.
        pdfComposer.setCurrentSection(currentSection);
        
        // Pass the current cursor position to the PDF composer
        pdfComposer.getCurrentLogicalPage().setCursorPosition(this.logicalPage.getCursorPosition());
    }
	
	private void addTextBlock(String text, Rectangle2D textSize) {
        // The font offsets are negated so that the block's position compensates for them.
        Point2D.Float textPos = PclUtils.computeTextPosition(this.logicalPage,
                -this.currentFont.getOffsetX(),
                -this.currentFont.getOffsetY(),
                (float)(textSize.getWidth())
        );

        TextElement textElement = new TextElement();
        this.currentArea = textElement;
        if (currentState.textTransform.rotation != 0) {
			textElement.rotation = (currentState.textTransform.rotation);
		}
        
        currentArea.setX(textPos.x);
        currentArea.setY(textPos.y);
        // Width is stored scaled by unitScale, while height stays in measured units.
        currentArea.setWidth(((float)(textSize.getWidth())) * unitScale);
        currentArea.setHeight((float)(textSize.getHeight()));
        // The element is appended before its run is attached; the section holds the reference, so
        // the run added below still appears.
        appendCurrentSection();

        // With null text the element stays empty and currentText keeps its previous run.
        if (text != null)
        {
	        currentText = new TextRun(text);
	        currentText.font = currentFont.copy();
	        // The run gets its own copy of the font, so later font changes do not alter text
	        // already placed; the plot uses the same copy.
	        this.plot.setTextFont(currentText.font);
            ((TextElement) currentArea).runs.add(currentText);
        }
    }
	
	private void appendCurrentSection() {
        // The first element of each page is preceded by a placeholder TextElement with a run built
        // with no text; firstPage is cleared so this happens once until resetPage.
        if (firstPage)
        {
        	TextRun blankRun = new TextRun();
        	TextElement blankText = new TextElement();
        	blankText.runs.add(blankRun);
        	blankText.setPlaceholder(true);
        	currentSection.elements.add(blankText);
            sectionCount++;
            this.firstPage = false;
        }

        currentSection.elements.add(currentArea);
    }
	
	private void initSection() {
        // The section is added to the document at once, so one that never receives content is
        // removed by removeEmptySections.
        currentSection = new PclSection();
        document.getSections().add(currentSection);

        if(orientation > 1)
        {
            currentSection.rotation = 180f;
        }

        PageSize pageSize = new PageSize();
        // The section size is copied from the page model in force when the section is created.
        pageSize.height = this.pageModel.height;
        pageSize.width = this.pageModel.width;

        currentSection.pageSize = pageSize;
    }

	/**
	 * The open run is not cleared here; callers that need that call clearCurrentText.
	 */
	private void resetPage() {
        currentArea = null;
        firstPage = true;
        this.logicalPage.resetCursor();
    }

	private void clearCurrentText(boolean clearShape) {
        if(currentText != null)
        {
            PclElement block = currentArea;
        }
        // The elements already appended stay in the section; only the link to the run, and
        // optionally the area, is dropped.
        currentText = null;

        if (clearShape)
        {
        	currentArea = null;
        }
    }
	
	private void removeEmptySections() {
        // Sections and elements are collected first and removed after each scan, so the index
        // loops never see a list shrinking under them.
        List<PclSection> removableSections = new ArrayList<PclSection>();

        for(int i = 0; i < this.document.getSections().size(); i++) {
            PclSection section = ((PclSection)this.document.getSections().get(i));
	        if(section.elements.size() == 0)
	        {
	            // -- This section is empty - remove it.
	            removableSections.add(section);
	        }
	        else
	        {
	            boolean hasContent = false;

	            // -- Check whether this section really has textual or raster content.
	            // -- Remove all empty elements.
	            List<PclElement> removableAreas = new ArrayList<PclElement>();

	            for (int j = 0; j < section.elements.size(); j++)
	            {
	            	PclElement block = section.elements.get(j);
	                // Elements without content, such as a run of only spaces in a non-symbol font,
	                // are dropped, and any kept element marks the section as having content.
	                if(!hasContent(block))
	                {
	                    removableAreas.add(block);
	                }
	                else
	                {
	                    hasContent = true;
	                }
	            }

	            // -- Remove empty areas.
	            for(PclElement pclBlock: removableAreas) {
	            	section.elements.remove(pclBlock);
	            }	            

	            if(!hasContent)
	            {
	                removableSections.add(section);
	            }

	            // A placeholder at the end of a section is removed if its first run has null text,
	            // which is the case when nothing was written into it.
	            if (section.elements.size() > 0)
	            {
	                // -- If the last block is a placeholder TextElement and its first
	                // -- TextRun is empty, then we must delete it.

	            	PclElement lastBlock = section.elements.get(section.elements.size() - 1);

	                if (lastBlock instanceof TextElement)
	                {
	                	TextElement tb = (TextElement)lastBlock;
	                    if (tb.isPlaceholder())
	                    {
		                    TextRun tr = tb.runs.get(0);
		                    if (tr.text == null)
		                    {
		                    	section.elements.remove(lastBlock);
		                    }
	                    }
	                }
	            }
	        }
        }

        for(PclSection section: removableSections) {
        	this.document.getSections().remove(section);
        }
    }
       
	// ======================================================================================================
	// Drawing
	
	private static boolean hasContent(PclElement block) {
        // -- Returns true if this block has textual or any other non-textual content;
        // -- returns false - otherwise

        boolean result = false;

        if (block instanceof TextElement)
        {
            TextElement tb = (TextElement)block;
            // Placeholders count as content, so they survive the element pass and are handled only
            // by the trailing check in removeEmptySections.
            if (tb.isPlaceholder())
            {
                // -- Placeholder text elements are always kept.
                return true; 
            }

            if (tb.runs.size() != 0)
            {
                // The first run with non-blank text, or in a symbol font, counts; symbol fonts
                // count even for blank text, since their glyphs may draw in space positions.
                for (int j = 0; j < tb.runs.size(); j++)
                {
                    TextRun tr = tb.runs.get(j);
                    if (tr.text.trim().length() > 0)
                    {
                        return true;
                    }
                    
                    if(tr.font.isSymbolFont()){
                        return true;
                    }
                }
            }
        }
        else if(block instanceof RasterElement)
        {
            result = true;
        }
        else if(block instanceof PclBlock)
        {
            PclBlock shape = (PclBlock)block;
            // A block counts only if it has at least one path or fill.
            if (shape.paths.size() > 0 || shape.fills.size() > 0)
            {
                result = true;
            }
        }

        return result;
    }	
	
	public final PclDocument getDocument() {
        return document;
    }

	public final FontHelper getFontHelper() {
        return this.fontHelper;
    }

	/**
	 * isPrinting is ignored; the same single font is returned.
	 */
	public final PclFont getCurrentFont(boolean isPrinting) {
        return currentFont;
    }
	
	public final void setCurrentFont(PclFont font, boolean isTextComponentFont) {
        // An unresolved font gets the descriptor PclPlot finds for its name before it is stored;
        // isTextComponentFont is ignored.
        if(!font.isResolved())
        {
            font.setDescriptor(PclPlot.findDescriptor(font.getDescriptor().getName()));
        }
        currentFont = font;
    }

	public final PclFont getCurrentPrimaryFont() {
        return currentFont;
    }

	/**
	 * Same resolution as setCurrentFont, but the font is stored before its descriptor is looked
	 * up.
	 */
	public final void setCurrentPrimaryFont(PclFont value) {
        currentFont = value;
        if(!currentFont.isResolved())
        {
            currentFont.setDescriptor(PclPlot.findDescriptor(currentFont.getDescriptor().getName()));
        }
    }

	/**
	 * No secondary font is kept, so this returns null and the setter does nothing.
	 */
	public final PclFont getCurrentSecondaryFont() {
        return null;
    }

	public final void setCurrentSecondaryFont(PclFont value) {
    }

	public final DrawState getCurrentState() {
        return currentState;
    }

	/**
	 * Example: after two pushes stateDepth is 2; getState(2) returns currentState, while
	 * getState(0) returns the stack head, which is the second state pushed.
	 */
	public final DrawState getState(int depth) {
        if(depth == this.stateDepth)
        {
            return this.currentState;
        }

        return this.stateStack.get(depth);
    }

	public final int getStateDepth() {
        return stateDepth;
    }

	public final void pushState() {
        // The cursor is copied into the state before cloning so that popState can restore it.
        this.currentState.cursorPosition = (Point2D.Float) this.logicalPage.getCursorPosition().clone();
        this.stateStack.push((DrawState) this.currentState.clone());
        // The pattern reader is synced before the saved copy goes on the stack and depth
        // increases.
        this.patternReader.syncState();
        stateDepth++;        
    }

	public final void popState() {    	
        this.patternReader.syncState();
        // On an empty stack LinkedList.pop throws NoSuchElementException, so pushes and pops must
        // pair up.
        this.currentState = this.stateStack.pop();
        // A clone of the saved cursor is set, so later moves do not change the stored state.
        this.logicalPage.setCursorPosition((Point2D.Float)this.currentState.cursorPosition.clone());
        stateDepth--;
    }

	public final void resetState() {
        // Stack and depth are unchanged, and unlike the constructor the cursor is not copied into
        // the new state.
        this.currentState = new DrawState();
    }

	/**
	 * This composer does not track color states: the getters return null or 0 and the setters do
	 * nothing.
	 */
	public final ColorState getCurrentColorState() {
        return null;
    }

	public final void setCurrentColorState(ColorState value) {
    	//Empty implementation
    }

	public final void setCurrentColorStateById(int colorPaletteId) {
    	//Empty implementation
    }

	public final void putCurrentColorStateById(int colorPaletteId) {
    	//Empty implementation
    }

	public final void pushCurrentColorState() {
    	//Empty implementation
    }

	public final void popCurrentColorState() {
    	//Empty implementation
    }

	public final Map<Integer, ColorState> getColorStateMap() {
        return null;
    }

	public final LinkedList<ColorState> getColorStateStack() {
        return null;
    }

	public final void controlColorStates(int stateOperation) {
    	//Empty implementation
    }

	public final int getPaletteControlId() {
        return 0;
    }

	public final void setPaletteControlId(int value) {
    	//Empty implementation
    }

	/**
	 * The flag lives in currentState, so pushState and popState save and restore it;
	 * endCurrentRaster reads it to decide on a mask copy.
	 */
	public final boolean isSourceTransparent() {
        return this.currentState.sourceTransparent;
    }

	public final void setSourceTransparent(boolean value) {
        this.currentState.sourceTransparent = value;
    }

	public final PageModel getCurrentPageModel() {
        return this.pageModel;
    }

	public final void setCurrentPageModel(PageModel pageModel) {
        // Only ElevenValueEnum models are accepted; any other PageModel throws
        // IllegalArgumentException.
        if(!(pageModel instanceof ElevenValueEnum)) {
            throw new IllegalArgumentException("Must be Pcl6PageModel.");
        }

        this.pageModel = (ElevenValueEnum)pageModel;
        this.logicalPage.setPageModel(pageModel);
        // A new section is opened on every call, even when the same model is set again.
        this.resetPage();
        this.initSection();
    }

	public final int getCurrentPageOrientation() {
        return this.orientation;
    }

	public final void setCurrentPageOrientation(int value) {
        // Setting the same orientation again is a no-op; otherwise the model is rebuilt for the
        // same paper size and a new section is opened.
        if(this.orientation != value)
        {
            this.orientation = value;
            this.pageModel = PresetDashStyle.forPaperSize(this.pageModel.paperSize, this.orientation);
            this.logicalPage.setPageModel(this.pageModel);
            this.resetPage();
            this.initSection();
        }
    }

	public final int getCurrentPaperTray() {
        return this.paperTray;
    }

	public final void setCurrentPaperTray(int value) {
        this.paperTray = value;
    }

	public final LogicalPage getCurrentLogicalPage() {
        return logicalPage;
    }

	public final void setCurrentLogicalPage(LogicalPage value) {
        // Only a Pcl6LogicalPage is accepted; the raster and plot built in the constructor are not
        // rebuilt for the new page.
        if(!(value instanceof Pcl6LogicalPage)) {
            throw new IllegalArgumentException("Must be Pcl6LogicalPage.");
        }

        logicalPage = (Pcl6LogicalPage)value;
    }

	public final byte[] getCurrentPrintableSymbols() {
        return printableSymbols;
    }

	public final void setCurrentPrintableSymbols(byte[] value) {
        printableSymbols = value;
    }

	public final void setPageParameters(PageParametersCommand pageParameters) {
        // Negative parameters mean not given. Steps run in order: orientation, paper size, then
        // media name or custom size only when no paper size was given.
        boolean isPageSetupChanged = false;
        boolean isPageChanged = false;

        // try set orientation
        if(pageParameters.getOrientation() >= 0 && pageParameters.getOrientation() != this.orientation)
        {
            this.orientation = pageParameters.getOrientation();
            // The model is rebuilt for the current paper size so its dimensions follow the new
            // orientation.
            this.pageModel = PresetDashStyle.forPaperSize(this.pageModel.paperSize, this.orientation);
            this.logicalPage.setPageModel(this.pageModel);
            isPageSetupChanged = true;
            isPageChanged = true;
        }

        // try set page Size
        ElevenValueEnum newPageModel = null;
        if(pageParameters.getPaperSize() >= 0 && pageParameters.getPaperSize() != this.pageModel.paperSize)
        {
            newPageModel = PresetDashStyle.forPaperSize(pageParameters.getPaperSize(), this.orientation);
            this.logicalPage.prepareForPageChange();
            this.pageModel = newPageModel.copy();
            this.logicalPage.setPageModel(this.pageModel);
            isPageSetupChanged = true;
            isPageChanged = true;
        }

        // This local, not the field, records whether a media name lookup found a model.
        ElevenValueEnum pageModel = null;
        if (pageParameters.getPaperSize() < 0 && pageParameters.getMediaName() != null)
        {
            pageModel = newPageModel = PresetDashStyle.forMediaName(
                    pageParameters.getMediaName(), this.orientation);
            if (newPageModel != null)
            {
                this.logicalPage.prepareForPageChange();
                this.pageModel = newPageModel.copy();
                this.logicalPage.setPageModel(this.pageModel);
                isPageSetupChanged = true;
                isPageChanged = true;
            }
        }

        // set exact page dimensions
        if (pageParameters.getPaperSize() < 0 && pageModel == null)
        {
            if (pageParameters.getCustomWidth() > 0 && pageParameters.getCustomHeight() > 0)
            {
                this.logicalPage.prepareForPageChange();
                this.pageModel = PresetDashStyle.forCustomSize(
                        pageParameters.getCustomWidth(),
                        pageParameters.getCustomHeight(),
                        pageParameters.getMediaName(),
                        this.orientation);
                this.logicalPage.setPageModel(this.pageModel);
                isPageSetupChanged = true;
                isPageChanged = true;
            }
        }

        // try set paperTray
        if (pageParameters.getPaperSource() >= 0)
        {
            // A tray of -1 from the mapping is ignored, and a tray change alone opens no new
            // section.
            int newPaperTray = PresetDashStyle.toPaperTray(pageParameters.getPaperSource());
            if (newPaperTray != -1 && this.paperTray != newPaperTray)
            {
                this.paperTray = newPaperTray;
            }
        }

        // apply changes        
        if (isPageSetupChanged)
        {
            this.initSection();
        }

        if (isPageChanged)
        {
            this.logicalPage.applyPageChange();
            this.logicalPage.resetCursor();
            this.resetPage();
        }    	
    }

	public final void setPrintDirection(int value) {
        // Any open raster is finished before the direction changes, so its area uses the old
        // direction.
        this.endCurrentRaster(false);

        FontMetrics metrics = this.currentFont.getFontMetrics();
        metrics.getHeight();
        metrics.getAscent();
        metrics.getDescent();
        this.currentFont.getLineSpacing();
        logicalPage.setPrintDirection(value);
    }
	
	public final void setUnderline(boolean value) {
    }

	/**
	 * Underline is not tracked; setUnderline does nothing and this always returns false.
	 */
	public final boolean getUnderline() {
        return false;
    }

	public final PclRaster getRaster() {
        return raster;
    }

	public final void setRaster(PclRaster value) {
        // Only a PointPairHolder is accepted; any other raster throws IllegalArgumentException.
        if (!(value instanceof PointPairHolder))
        {
            throw new IllegalArgumentException("Only instance of Pcl6Raster can be set in Pcl6PdfComposer");
        }
        this.raster = (PointPairHolder)value;
    }

	public final PlotAccess getPlotAccess() {
        return plot;
    }

	/**
	 * Rectangular areas are not supported: the getter returns null and the setter does nothing.
	 */
	public final RectArea getRectArea() {
        return null;
    }

	public final void setRectArea(RectArea value) {
    	//Empty implementation
    }

	public final FontReader getFontReader() {
        return fontReader;
    }

	public final PatternReader getPatternReader(){
        return this.patternReader;
    }

	@Override
	public final Plot getPlot() {
		return plot;
	}

	@Override
	public final void setParser(PclParser parser) {
		this.parser = parser;
	}
    
    /**
     * Resets the logical page and the patterns to their defaults.
     */
    public final void resetDefaults() {
        //reset Logical Page
        logicalPage.setOrigin(Pcl6LogicalPage.DEFAULT_ORIGIN);
        logicalPage.setResolution(300f);
       
        //reset patterns
        patternReader.reset();
    }

}
