/*
 * Stands in for a printer job by drawing each page of the assigned printable into an in-memory
 * image and writing it to a PNG file. print(attributes) asks the page's Printable to draw pages 0,
 * 1, 2 and so on until it stops reporting PAGE_EXISTS, scaling each image to the requested media
 * size before saving it. The output directory, base name and extension come from a
 * MockPrintService set with setPrintService when it overrides them, and otherwise from fixed
 * defaults. Drawing and paper size use the page format given to the two-argument setPrintable.
 */
package com.aspose.ms.core.System.Drawing.Printing.Mock;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.awt.filter.AsposeAffineTransformOp;

import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;

import javax.imageio.ImageIO;
import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

/**
 * This class is realization of a printer for testing purposes
 */
public class MockPrinterJob extends PrinterJob {
    /**
     * Relative path, so it is resolved against the working directory.
     */
    private static final String PRINTING_IMAGE_FILE_PATH = "src/test/resources/com/aspose/ms/core/System/Drawing/Printing/Mock/";
    /**
     * Starts as an empty Book and is replaced by setPageable, which rejects null, so it is never
     * null.
     */
    private Pageable mDocument = new Book();
    private PageFormat pageFormat;
    private PrintService printService;
    private int copies;
    private String jobName;

    /**
     * Wraps the printable in an OpenBook whose format is a fresh default PageFormat, since
     * defaultPage returns its argument unchanged.
     */
    public void setPrintable(Printable printable) {
        setPageable(new OpenBook (defaultPage(new PageFormat()), printable));
    }

    public void setPrintService(PrintService service) {
        printService = service;
    }

    private Printable getPrintable() {
        throw new NotImplementedException();
    }

    public void setPrintable(Printable printable, PageFormat format) {
        // The single-argument call installs the pageable first, then the given format is kept for
        // drawing and paper size in print.
        setPrintable(printable);
        pageFormat = format;
    }

    /**
     * Rejecting null keeps mDocument usable for getPageable.
     */
    public void setPageable(Pageable document) throws NullPointerException {
        if (document != null) {
            mDocument = document;
        } else {
            throw new NullPointerException();
        }
    }

    private Pageable getPageable() {
        return mDocument;
    }

    public boolean printDialog() throws HeadlessException {
        throw new NotImplementedException();
    }

    public PageFormat pageDialog(PageFormat page) throws HeadlessException {
        throw new NotImplementedException();
    }

    /**
     * Returns the same object, not an adjusted copy.
     */
    public PageFormat defaultPage(PageFormat page) {
        return page;
    }

    public PageFormat validatePage(PageFormat page) {
        throw new NotImplementedException();
    }

    public void print() throws PrinterException {
        throw new NotImplementedException();
    }

    /**
     * Pageable that gives the same format and printable for any page index; -1 is
     * Pageable.UNKNOWN_NUMBER_OF_PAGES, so only the printable's return value ends printing.
     */
    private class OpenBook implements Pageable {
        private PageFormat mFormat;
        private Printable mPainter;

        OpenBook(PageFormat format, Printable painter) {
            mFormat = format;
            mPainter = painter;
        }

        public int getNumberOfPages() {
            return -1;
        }

        public PageFormat getPageFormat(int pageIndex) {
            return mFormat;
        }

        public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException {
            return mPainter;
        }
    }

    /**
     * Expects the attribute set to hold a Chromaticity and a Media that is a MediaSizeName.
     * Synchronized, so two calls on one job cannot interleave pages.
     */
    public synchronized void print(PrintRequestAttributeSet attributes) {

        // Page index passed to the printable and used in file names; with all defaults the first
        // page goes to the test resources directory as image__0.png.
        int currentPageNumber = 0;

        OrientationRequested orientationRequested = (OrientationRequested)attributes.get(OrientationRequested.class);

        // getting chromaticity
        Chromaticity chromaticity = (Chromaticity)attributes.get(Chromaticity.class);

        // file for the first printed page
        File file = new File(getFilePath() + getFileName() + "_" + currentPageNumber + getExtension());

        // create java.awt.image.BufferedImage from page sizes
        BufferedImage javaImage = prepareImage(
        (int) pageFormat.getPaper().getWidth(), (int) pageFormat.getPaper().getHeight(), chromaticity.equals(Chromaticity.COLOR));

        Graphics javaGraphics = javaImage.createGraphics();
        // the page is drawn in the orientation of the page format, onto the unturned paper
        ((java.awt.Graphics2D) javaGraphics).transform(new AffineTransform(pageFormat.getMatrix()));

        // get printable
        Printable p = this.getPageable().getPrintable(0);

        // printable writes to the graphic component
        try {
            // A page is written only after its print call reports PAGE_EXISTS, so the file named
            // for the index that returns NO_SUCH_PAGE is never created.
            while (p.print(javaGraphics, pageFormat, currentPageNumber) == Printable.PAGE_EXISTS) {

                // The cast requires the requested Media to be a MediaSizeName.
                BufferedImage imageForPrinting = scalePicturedImage(javaImage, MediaSize.getMediaSizeForName((MediaSizeName) attributes.get(Media.class)));

                // Always encoded as PNG, whatever extension the file name carries.
                ImageIO.write(imageForPrinting, "PNG", file);

                currentPageNumber++;

                file = new File(getFilePath() + getFileName() + "_" + currentPageNumber + getExtension());

                // create java.awt.image.BufferedImage from page sizes
                javaImage = prepareImage(
                (int) pageFormat.getPaper().getWidth(), (int) pageFormat.getPaper().getHeight(), chromaticity.equals(Chromaticity.COLOR));

                // The previous graphics is disposed before the new image's graphics replaces it,
                // and the finally block disposes whichever one is current.
                javaGraphics.dispose();
                javaGraphics = javaImage.createGraphics();
                ((java.awt.Graphics2D) javaGraphics).transform(new AffineTransform(pageFormat.getMatrix()));
            }
        } catch (Exception e) {
            // Any failure, including an I/O error while writing, is printed and ends the loop, and
            // pages already written stay on disk.
            e.printStackTrace();
        } finally {
            javaGraphics.dispose();
        }

    }

    // scale BufferedImage for correct DPI
    private BufferedImage scalePicturedImage(BufferedImage picturedImage, MediaSize mediaSize) {
        // Scales to the media size in millimetres times 10 pixels: getX(1000) gives millimetres,
        // so A4 becomes 2100 by 2970 pixels, and an image 612 wide is scaled by about 3.43
        // horizontally.
        AffineTransform tx = new AffineTransform();

        tx.scale(
        mediaSize.getX(1000) * 10 / picturedImage.getWidth(),
        mediaSize.getY(1000) * 10 / picturedImage.getHeight());
        // Bilinear interpolation smooths the enlarged page.
        AsposeAffineTransformOp op = new AsposeAffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);

        return op.filter(picturedImage, null);
    }

    /**
     * Falls back to the test resources directory when the service is not a MockPrintService or
     * sets no path; the result is joined directly to the name, so an override needs its trailing
     * separator.
     */
    private String getFilePath() {
        if (printService instanceof MockPrintService) {
            MockPrintService mockPrintService = (MockPrintService)printService;
            if (mockPrintService.getFilePath() != null) {
                return mockPrintService.getFilePath();
            }
        }
        return PRINTING_IMAGE_FILE_PATH;
    }

    /**
     * Default base name image_, to which print adds an underscore and the page number.
     */
    private String getFileName() {

        if (printService instanceof MockPrintService) {
            MockPrintService mockPrintService = (MockPrintService)printService;
            if (mockPrintService.getFileNameWithoutPrefix() != null) {
                return mockPrintService.getFileNameWithoutPrefix();
            }
        }
        return "image_";
    }

    /**
     * The extension is appended as is, so it must carry its leading dot.
     */
    public String getExtension() {
        if (printService instanceof MockPrintService) {
            MockPrintService mockPrintService = (MockPrintService)printService;
            if (mockPrintService.getFileExtension() != null) {
                return mockPrintService.getFileExtension();
            }
        }
        return ".png";
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public int getCopies() {
        throw new NotImplementedException();
    }

    public String getUserName() {
        throw new NotImplementedException();
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        throw new NotImplementedException();
    }

    public void cancel() {
        throw new NotImplementedException();
    }

    public boolean isCancelled() {
        throw new NotImplementedException();
    }

    /**
     * Colour requests get 24-bit RGB and anything else 8-bit grayscale; the size is the paper size
     * in points cut to int, so 595.27 becomes 595.
     */
    private BufferedImage prepareImage(int imageWidth, int imageHeight, boolean color) {
        int imageType;

        if (color) {
            imageType = BufferedImage.TYPE_INT_RGB;
        } else {
            imageType = BufferedImage.TYPE_BYTE_GRAY;
        }

        BufferedImage javaImage = new BufferedImage(imageWidth, imageHeight, imageType);
        // a page starts as white paper
        java.awt.Graphics2D paper = javaImage.createGraphics();
        paper.setColor(java.awt.Color.WHITE);
        paper.fillRect(0, 0, imageWidth, imageHeight);
        paper.dispose();
        return javaImage;
    }
}
