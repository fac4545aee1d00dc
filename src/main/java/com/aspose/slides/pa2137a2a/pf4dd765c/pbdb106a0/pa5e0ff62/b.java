/*
 * Connects the surrounding code to javax.print. Static helpers list services, look them up and
 * test them by name. Instance helpers convert plain values to and from standard print attributes
 * such as sides, collation, copies, page ranges, destination and trays. A lookup by name goes
 * through PrintServiceLookup with a PrinterName attribute and takes the first match. Two private
 * helpers draw a labelled 100-unit grid, one through the y graphics wrapper and one on a
 * Graphics2D page.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.pa5e0ff62;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.ArgumentException;
import com.aspose.slides.pa2137a2a.pbdb106a0.ea;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ap;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.p6a2feef8.ai;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.s;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.y;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Locale;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.SheetCollate;
import javax.print.attribute.standard.Sides;

public class b
{

    public static String[] getServiceNames(){
        // A null flavor with null attributes asks for every service the lookup knows; finding none
        // yields an empty name array.
        PrintService[] psArr = PrintServiceLookup.lookupPrintServices(null, null);
        String[] res = new String[psArr.length];
        for (int i = 0; i < psArr.length; i++)
            res[i] = psArr[i].getName();
        return res;
    }

    public static String getDefaultServiceName(){
        PrintService srv = PrintServiceLookup.lookupDefaultPrintService();
        // Yields null when the platform reports no default printer.
        return (srv == null) ? null : srv.getName();
    }

    private static PrintService lookupService(String serviceName){
        PrintService[] psArr;

        AttributeSet attribs = new HashAttributeSet();
        // The name is matched through a PrinterName attribute in the default locale, and the
        // lookup implementation decides what counts as a match.
        attribs.add(new PrinterName(serviceName, Locale.getDefault()));

        psArr = PrintServiceLookup.lookupPrintServices(null, attribs);

        if( psArr.length == 0) return null;

        // When several services match, the first one in the lookup's result is used.
        return psArr[0];
    }

    public static boolean isServiceAvailable(String serviceName){
        // Only reports whether a matching service was found; the service object itself is not
        // kept.
        return (lookupService(serviceName) != null);
    }

    public static void openService(String serviceName, ai js){
        lookupService(serviceName);
    }


    public static void configureService(String serviceName, ai js){
        throw new NotImplementedException();
    }

    public PrintService[] getPrintableServices() {
        // Returns only the services that accept the service-formatted PRINTABLE flavor.
        return PrintServiceLookup.lookupPrintServices(DocFlavor.SERVICE_FORMATTED.PRINTABLE, null);
    }

    public PrintRequestAttributeSet createRequestAttributes(ai js ){
        PrintRequestAttributeSet prpas = new HashPrintRequestAttributeSet();
        return prpas;
    }

    public Pageable getPageable() {
        return null;
    }

    public DocPrintJob createPrintJob() {
        return null;
    }



    public boolean isDuplexSides(Sides value){
        if (value == null) return false;
        // Any non-null value other than ONE_SIDED counts as duplex, including DUPLEX,
        // TWO_SIDED_LONG_EDGE and TWO_SIDED_SHORT_EDGE; null counts as one-sided.
        return (value != Sides.ONE_SIDED);
    }

    public Sides toSides(boolean mode) {
        // Round-trips with isDuplexSides, so isDuplexSides(toSides(m)) returns m for both values
        // of m.
        return (mode) ? Sides.DUPLEX : Sides.ONE_SIDED;
    }

    public SheetCollate toSheetCollate(boolean mode){
        return (mode) ? SheetCollate.COLLATED : SheetCollate.UNCOLLATED;
    }


    public Copies toCopies(int copies) {
        // The Copies constructor throws IllegalArgumentException for values below 1, so 0 or a
        // negative count fails here.
        return new Copies(copies);
    }


    public int getMaxCopies(CopiesSupported maxCopies){
        int[][] ranges = maxCopies.getMembers();
        // Accepts only a single contiguous range. CopiesSupported(1, 99) gives {{1,99}} and
        // returns 99, and CopiesSupported(5) gives {{5,5}} and returns 5.
        if( ranges.length == 1 && ranges[0].length == 2)
            return ranges[0][1];

        throw new ArgumentException("Invalid CopiesSupported value");
    }

    public int getLastPage(PageRanges pr){
        int[][] ranges = pr.getMembers();
        // For example, PageRanges(1, 10) gives {{1,10}} and 10. A set such as "1-3,5" has two
        // ranges and throws ArgumentException.
        if( ranges.length == 1 && ranges[0].length == 2)
            return ranges[0][1];

        throw new ArgumentException("Invalid PageRanges value");
    }

    public int getFirstPage(PageRanges pr){
        int[][] ranges = pr.getMembers();
        // Applies the same single-range rule as getLastPage, so PageRanges(3, 7) returns 3.
        if( ranges.length == 1 && ranges[0].length == 2)
            return ranges[0][0];

        throw new ArgumentException("Invalid PageRanges value");
    }

    public PageRanges toPageRanges(int firstSlide, int lastSlide){
        // PageRanges throws IllegalArgumentException when the first page is below 1 or the last
        // page is before the first.
        return new PageRanges(firstSlide, lastSlide);
    }

    public Destination toDestination(String location){
        try {
            // The string must parse as a URI, for example "file:out.prn"; a syntax error is
            // rethrown wrapped in ea.
            return new Destination(new URI(location));
        } catch (URISyntaxException e) {
            throw new ea(e);
        }
    }


    public String[] getTrayNames(Media[] medias){
        ArrayList<String> traysNames = new ArrayList<String>();

        for (Media media1 : medias) {
            // Keeps only MediaTray entries, in their original order; size names and other Media
            // kinds are skipped.
            if( media1 instanceof MediaTray )
                traysNames.add(media1.getName());
        }

        return traysNames.toArray(new String[traysNames.size()]);
    }




    /* Draws a labelled grid over the bounds of the given graphics. */
    private void drawRulerOnPage(y gr, ap p, s f) {
        // Vertical lines run from rect.new_() while below rect.byte_(), and horizontal lines run
        // from rect.char_() while below rect.if__3(), both in steps of xpad.
        RectangleF rect = gr.boolean_();

        int startX = (int) rect.new_();
        int startY = (int) rect.char_();
        int ypad = 10;
        int xpad = 100;
        // Example: with new_() 0 and byte_() 250, lines and labels fall at 0, 100 and 200, leaving
        // startX at 300.
        for (; startX < rect.byte_(); startX = startX + xpad) {
            gr.if__16(p, startX, rect.char_(), startX, rect.if__3());
            gr.do__79(String.valueOf(startX), f, p.if__2(), startX, rect.char_() + ypad);
        }
        String lvs = String.valueOf((int) rect.byte_());
        // After the loop, startX is one step past the last line, so startX - xpad is that last
        // line's x. The right-edge value is written there, shifted by the for__2() value of
        // gr.do__130 for that text.
        gr.do__79(lvs, f, p.if__2(), startX - xpad, rect.char_() + ypad + gr.do__130(lvs, f).for__2());

        for (; startY < rect.if__3(); startY = startY + xpad) {
            gr.if__16(p, rect.new_(), startY, rect.byte_(), startY);
            gr.do__79(String.valueOf(startY), f, p.if__2(),
                    rect.new_() + ypad, startY);
        }

        // Likewise, startY - xpad is the last horizontal line, where the bottom-edge value is
        // written.
        gr.do__79(String.valueOf((int) rect.if__3()), f,
                p.if__2(), rect.new_() + ypad, startY - xpad + gr.do__130(lvs, f).for__2());
        gr.do__29(p, rect);
    }

    /* Draws a labelled grid over the imageable area of the page. */
    private void drawRuler(Graphics2D g2d, PageFormat pf){
        Font f = new Font("Arial", Font.PLAIN, 10);
        g2d.setFont(f);
        g2d.setColor(Color.BLACK);
        g2d.setPaint(Color.BLACK);

        int startX = 0;
        int startY = 0;
        // The int casts truncate the imageable size, so a width of 451.3 becomes 451.
        int width = (int)pf.getImageableWidth();
        int height = (int)pf.getImageableHeight();
        int ypad = 10;
        int xpad = 100;
        // With a width of 595, labels fall at 0 through 500 and startX ends at 600.
        for (; startX < width; startX = startX + xpad) {
            g2d.drawLine(startX, 0, startX, height);
            g2d.drawString(String.valueOf( startX), startX, 0 + ypad);
        }
        // startX - xpad is the last drawn column (500 in that example), where the full width is
        // written 30 units lower than the column labels.
        g2d.drawString(String.valueOf(width), startX - xpad, 0 + ypad + 30);

        for (; startY < height; startY = startY + xpad) {
            g2d.drawLine(0, startY, width, startY);
            g2d.drawString(String.valueOf( startY), 0 + ypad, startY);
        }

        // The full height is written beside the last drawn row, 30 units further down.
        g2d.drawString(String.valueOf(height), 0 + ypad, startY - xpad + 30);
    }

}
