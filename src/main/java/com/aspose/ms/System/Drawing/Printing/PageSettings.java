/*
 * Holds one page's print options (colour, orientation, margins, paper size, paper source and
 * resolution) for a PrinterSettings instance. The getters for these six options each check that
 * the printer is valid first and throw InvalidPrinterException if it is not. Paper size, paper
 * source and resolution start in a default state. While a flag is set, the getter asks the
 * resolved printer's capabilities for its default and caches any non-null answer. The matching
 * setter stores a non-null value and clears the flag. The no-argument getBounds, getPrintableArea
 * and deepClone read the fields directly, so they see only what an earlier getter or setter left
 * there.
 */
package com.aspose.ms.System.Drawing.Printing;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;

@SerializableAttribute
public class PageSettings implements ICloneable {
	private boolean color;
	private boolean landscape;
	private PaperSize paperSize;
	private PaperSource paperSource;
	private PrinterResolution printerResolution;
	/**
	 * While true, getPrinterResolution replaces the field with the printer's default on each call,
	 * and setPrinterResolution clears it; the two flags below work the same way for paper source
	 * and paper size.
	 */
	protected boolean printerResolutionDefault = true;
	protected boolean paperSourceDefault = true;
	protected boolean paperSizeDefault = true;
	/**
	 * Starts as a new Margins; setMargins also accepts null, after which getBounds and
	 * getPrintableArea throw NullPointerException.
	 */
	private Margins margins = new Margins();
    /**
     * Fixed at 16 on both axes; nothing in this class changes them.
     */
    private float hardMarginX = 16;
    private float hardMarginY = 16;
	private PrinterSettings printerSettings;
	public PageSettings() 
	{
		this(new PrinterSettings());
	}
	/**
	 * Copies each option through the printer's default PageSettings getters, so an invalid printer
	 * throws here; the default flags stay true, so later gets may still replace the copied values.
	 */
	public PageSettings(PrinterSettings printerSettings) 
	{
		new RectangleF();
		setPrinterSettings(printerSettings);
		color = printerSettings.getDefaultPageSettings().getColor();
		landscape = printerSettings.getDefaultPageSettings().getLandscape();
		
		paperSize = printerSettings.getDefaultPageSettings().getPaperSize();
		paperSource = printerSettings.getDefaultPageSettings().getPaperSource();
		printerResolution = printerSettings.getDefaultPageSettings().getPrinterResolution();
	}
	/**
	 * Used by deepClone: stores the values as given without validity checks and leaves the three
	 * default flags true for the caller to overwrite.
	 */
	PageSettings(PrinterSettings printerSettings, boolean color, boolean landscape, PaperSize paperSize, PaperSource paperSource, PrinterResolution printerResolution) {
	    new RectangleF();
        setPrinterSettings(printerSettings);
        this.color = color;
        this.landscape = landscape;
        this.paperSize = paperSize;
        this.paperSource = paperSource;
        this.printerResolution = printerResolution;

    }	
	/**
	 * Paper size minus margins, placed at the top-left margin, with width and height swapped in
	 * landscape. Example: 850 by 1100 paper with margins of 100 gives 650 by 900 at (100, 100), or
	 * 900 by 650 in landscape.
	 */
	public com.aspose.ms.System.Drawing.Rectangle getBounds() {
		int width, height, defWidth, defHeight;
		defWidth = paperSize.getWidth();
		defHeight = paperSize.getHeight();
		width = defWidth - (margins.getLeft() + margins.getRight());
		height = defHeight - (margins.getTop() + margins.getBottom());
		if (landscape) {
		    int temp = width; width = height; height = temp;
		}
		return new Rectangle(margins.getLeft(), margins.getTop(), width, height);
	}
	/**
	 * The whole page at (0, 0), turned in landscape. The paper size is this page's own, or the
	 * printer's for the job (grid) while this page keeps the default one.
	 */
	public com.aspose.ms.System.Drawing.Rectangle getBounds(com.aspose.imaging.internal.driver.DriverGrid grid) {
		PaperSize size = paperSizeDefault ? grid.getPaperSize() : paperSize;
		int width = size.getWidth();
		int height = size.getHeight();
		if (getLandscape()) {
			int temp = width; width = height; height = temp;
		}
		return new Rectangle(0, 0, width, height);
	}
	public boolean getColor() {
		if (!printerSettings.isValid())
		{
			throw new InvalidPrinterException(printerSettings);
		}
		return color;
	}
	public void setColor(boolean value) {
		color = value;
	}
	public boolean getLandscape() {
		if (!printerSettings.isValid())
		{
			throw new InvalidPrinterException(printerSettings);
		}
		return landscape;
	}
	public void setLandscape(boolean value) {
		landscape = value;
	}
	public Margins getMargins() {
		if (!printerSettings.isValid())
		{
			throw new InvalidPrinterException(printerSettings);
		}
		return margins;
	}
	public void setMargins(Margins value) {
		margins = value ;
	}
	public PaperSize getPaperSize() {
		if (!printerSettings.isValid())
		{
			throw new InvalidPrinterException(printerSettings);
		}
		// Until the flag is cleared, each call queries the printer again; at each failed step the
		// value already held is returned.
		if (paperSizeDefault) 
		{
			// A printer with exactly this name skips the lookup and keeps the stored size;
			// getPrinterResolution makes the same check, but getPaperSource does not.
			if ("Save to Google Docs".equals(printerSettings.getPrinterName())) {
				return paperSize;
			}
			printerSettings.resolvePrinter();
			if (printerSettings.printer == null) {
				return paperSize;
			}
			PrinterCapabilities printerCapabilites;
			if ((printerCapabilites = printerSettings.printer.getPrinterCapabilities()) == null) {
				return paperSize;
			}
			PaperSize defsize = printerCapabilites.findDefaultPaperSize();
			if (defsize != null) {
				paperSize = defsize;
			}
		}
		return paperSize;
	}
	public void setPaperSize(PaperSize value) {
		// A null value is ignored and leaves the default flag as it was.
		if (value != null) {
			paperSize = value;
			paperSizeDefault = false;
		}
	}
	public PaperSource getPaperSource() {
		if (!printerSettings.isValid())
		{
			throw new InvalidPrinterException(printerSettings);
		}
		if (paperSourceDefault) {
			printerSettings.resolvePrinter();
			if (printerSettings.printer == null) {
				return paperSource;
			}
			PrinterCapabilities printerCapabilites;
			if ((printerCapabilites = printerSettings.printer
					.getPrinterCapabilities()) == null) {
				return paperSource;
			}
			PaperSource defsrc = printerCapabilites.findDefaultPaperSource();
			if (defsrc != null) {
				paperSource = defsrc;
			}
		}
		return paperSource;
	}
	public void setPaperSource(PaperSource value) {
		if (value!=null){
			paperSource = value;
			paperSourceDefault = false;
		}
	}
	public PrinterResolution getPrinterResolution() {
		if (!printerSettings.isValid())
		{
			throw new InvalidPrinterException(printerSettings);
		}
		if (printerResolutionDefault) {
			if ("Save to Google Docs".equals(printerSettings.getPrinterName())) {
				return printerResolution;
			}
			printerSettings.resolvePrinter();
			if (printerSettings.printer == null) {
				return printerResolution;
			}
			PrinterCapabilities printerCapabilites;
			if ((printerCapabilites = printerSettings.printer.getPrinterCapabilities()) == null) {
				return printerResolution;
			}
			PrinterResolution prres = printerCapabilites.findDefaultResolutions();
			if (prres != null) {
				printerResolution = prres;
			}
		}
		return printerResolution;
	}
	public void setPrinterResolution(PrinterResolution value) {
		if (value !=null){
			printerResolutionDefault = false;
			
			printerResolution = value;
		}
	}
	public PrinterSettings getPrinterSettings() {
		return printerSettings;
	}
	public void setPrinterSettings(PrinterSettings value) {
		printerSettings = value;
	}
	
	public float getHardMarginX() { 
        return hardMarginX;
    }
    public float getHardMarginY() {
        return hardMarginY;
    }
    /**
     * Uses the same arithmetic as getBounds, in floats, but never swaps for landscape: 850 by 1100
     * paper with margins of 100 always gives 650 by 900 at (100, 100).
     */
    public RectangleF getPrintableArea()
    {
        int width, height;


        int defWidth, defHeight;

        
        defWidth = paperSize.getWidth();
        defHeight = paperSize.getHeight();

        width = defWidth - (margins.getLeft() + margins.getRight());
        height = defHeight - (margins.getTop() + margins.getBottom());

        return new RectangleF(margins.getLeft(), margins.getTop(), width, height);
    }
    @Override
    public PageSettings deepClone() 
    {
        // Resolution and source are rebuilt only when present; otherwise the clone gets null.
        PrinterResolution prnres = null;
        if (printerResolution != null) {
            prnres = new PrinterResolution(printerResolution.getX(), printerResolution.getY(), printerResolution.getKind());
        }
        PaperSource prnsrc = null;
        if (paperSource != null) {
            prnsrc = new PaperSource(paperSource.getSourceName(), paperSource.getKind());
        }
        // Paper size is always rebuilt, so a null paper size throws here. The kind is copied
        // through getKind, so a raw kind above 118 becomes 0 in the clone, and isDefault is not
        // carried over.
        PaperSize prnsize = new PaperSize(paperSize.getPaperName(),paperSize.getWidth(), paperSize.getHeight());
        prnsize.setKind(paperSize.getKind());

        // The clone shares this PrinterSettings object, and copying the flags lets it keep
        // resolving defaults the same way.
        PageSettings ps = new PageSettings(printerSettings, color, landscape, prnsize, prnsrc, prnres);
        ps.paperSizeDefault = paperSizeDefault;
        ps.paperSourceDefault = paperSourceDefault;
        ps.printerResolutionDefault = printerResolutionDefault;
        // Margins are cloned, so changing one page's margins leaves the other's alone.
        ps.setMargins((Margins) margins.deepClone());

        return ps;
    }
    
    @Override
    public String toString() {
    	// Builds a format string with placeholders {0} to {5}, which StringExtensions.format fills
    	// in field order from the raw fields, bypassing the getters' checks.
    	String extra = "[PageSettings: Color={0}";
    	
    	extra = StringExtensions.plusEqOperator(extra,", Landscape={1}");
    	extra = StringExtensions.plusEqOperator(extra,", Margins={2}");
    	extra = StringExtensions.plusEqOperator(extra,", PaperSize={3}");
    	extra = StringExtensions.plusEqOperator(extra,", PaperSource={4}");
    	extra = StringExtensions.plusEqOperator(extra,", PrinterResolution={5}");
    	extra = StringExtensions.plusEqOperator(extra,"]");
    	
    	
    	return StringExtensions.format(extra,
                color,  landscape,  margins, paperSize, paperSource, printerResolution);

             
    }
}
