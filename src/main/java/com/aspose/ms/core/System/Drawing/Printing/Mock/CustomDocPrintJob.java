/*
 * Runs one document through a MockPrinterJob for the owning service. print builds a request from
 * the service defaults and the caller's attributes, then forces a MediaSizeName and a
 * chromaticity. It copies the job-level attributes into this job's set, chooses a Printable and
 * PageFormat from the data, prints, and reports progress to the registered PrintJobListeners. Only
 * one print call may run at a time on a job, and the busy flag is guarded by this object. The
 * listener list is guarded by the list itself.
 */
package com.aspose.ms.core.System.Drawing.Printing.Mock;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintJobAttribute;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttribute;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobEvent;
import javax.print.event.PrintJobListener;

/**
 * A print job of a custom print service: a Printable or Pageable document is rendered page by
 * page through a MockPrinterJob, on the media, printable area, orientation and colour of the
 * request (the service's defaults where the request has none).
 */
class CustomDocPrintJob implements DocPrintJob {
    private final CustomPrintService service;
    /**
     * Gains the job attributes of every print call and is never cleared. A later print replaces a
     * value only when it has the same category.
     */
    private final PrintJobAttributeSet jobAttributes = new HashPrintJobAttributeSet();
    private final List<PrintJobListener> jobListeners = new ArrayList<>();
    /**
     * Read and written only inside synchronized (this), so the check and the set in print cannot
     * interleave between threads.
     */
    private boolean printing;

    CustomDocPrintJob(CustomPrintService service) {
        this.service = service;
    }

    public PrintService getPrintService() {
        return service;
    }

    public PrintJobAttributeSet getAttributes() {
        return jobAttributes;
    }

    public void addPrintJobListener(PrintJobListener listener) {
        synchronized (jobListeners) {
            // Null is ignored, but duplicates are kept, so a listener added twice receives each
            // event twice.
            if (listener != null) jobListeners.add(listener);
        }
    }

    public void removePrintJobListener(PrintJobListener listener) {
        synchronized (jobListeners) {
            // List.remove drops only the first matching entry.
            jobListeners.remove(listener);
        }
    }

    /**
     * Job attributes do not change after printing, so there is nothing to report to these listeners.
     */
    public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
    }

    /**
     * Does nothing, matching the empty add method above.
     */
    public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
    }

    public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
        synchronized (this) {
            // A second call while a print is running fails at once and leaves the running print's
            // flag untouched.
            if (printing) throw new PrintException("already printing");
            printing = true;
        }
        try {
            DocFlavor flavor = doc.getDocFlavor();
            // On every failure path below, JOB_FAILED is sent before the exception. The finally
            // block still sends NO_MORE_EVENTS and clears the flag.
            if (!service.isDocFlavorSupported(flavor)) {
                notifyEvent(PrintJobEvent.JOB_FAILED);
                throw new CustomPrintJobFlavorException("invalid flavor", flavor);
            }
            Object data;
            try {
                data = doc.getPrintData();
            } catch (IOException e) {
                notifyEvent(PrintJobEvent.JOB_FAILED);
                throw new PrintException(e);
            }

            // Service defaults go in first, so the caller's attributes added next replace any
            // default of the same category.
            PrintRequestAttributeSet request = new HashPrintRequestAttributeSet();
            addDefault(request, Chromaticity.class);
            addDefault(request, Media.class);
            addDefault(request, Copies.class);
            addDefault(request, JobName.class);
            if (attributes != null) request.addAll(attributes);
            // A missing Media, or one that is not a MediaSizeName such as a tray, is replaced by
            // ISO A4. pageFormat's cast to MediaSizeName relies on this.
            if (!(request.get(Media.class) instanceof MediaSizeName)) {
                request.add(MediaSizeName.ISO_A4);
            }
            if (request.get(Chromaticity.class) == null) {
                request.add(Chromaticity.COLOR);
            }
            // Only members that are also PrintJobAttribute are copied into the job's own set.
            for (Attribute attribute : request.toArray()) {
                if (attribute instanceof PrintJobAttribute) jobAttributes.add(attribute);
            }

            MockPrinterJob printerJob = new MockPrinterJob();
            printerJob.setPrintService(service);
            Copies copies = (Copies) request.get(Copies.class);
            // With no Copies attribute the job prints one copy.
            printerJob.setCopies(copies == null ? 1 : copies.getValue());
            JobName jobName = (JobName) request.get(JobName.class);
            if (jobName != null) printerJob.setJobName(jobName.getValue());

            // For a Pageable, only page 0's Printable and PageFormat are used, so the request's
            // media and orientation do not shape the page here.
            if (data instanceof Pageable) {
                Pageable pageable = (Pageable) data;
                printerJob.setPrintable(pageable.getPrintable(0), pageable.getPageFormat(0));
            } else if (data instanceof Printable) {
                printerJob.setPrintable((Printable) data, pageFormat(request));
            } else {
                notifyEvent(PrintJobEvent.JOB_FAILED);
                throw new PrintException("print data is not a Printable or Pageable");
            }
            // DATA_TRANSFER_COMPLETE is sent before printing starts. If printerJob.print throws,
            // JOB_COMPLETE is skipped and only NO_MORE_EVENTS follows.
            notifyEvent(PrintJobEvent.DATA_TRANSFER_COMPLETE);
            printerJob.print(request);
            notifyEvent(PrintJobEvent.JOB_COMPLETE);
        } finally {
            // Sent on every exit, successful or not, and before the busy flag is cleared.
            notifyEvent(PrintJobEvent.NO_MORE_EVENTS);
            synchronized (this) {
                printing = false;
            }
        }
    }

    private void addDefault(PrintRequestAttributeSet request, Class<? extends Attribute> category) {
        Object value = service.getDefaultAttributeValue(category);
        // A null default or one that is not a request attribute is skipped, since instanceof is
        // false for both.
        if (value instanceof PrintRequestAttribute) request.add((Attribute) value);
    }

    /**
     * Paper of the requested media size in points (1/72 inch), with the printable area of the
     * request or the whole sheet, turned as the requested orientation says.
     */
    private static PageFormat pageFormat(PrintRequestAttributeSet request) {
        MediaSize mediaSize = MediaSize.getMediaSizeForName((MediaSizeName) request.get(Media.class));
        Paper paper = new Paper();
        // Inches times 72 gives points. ISO A4 is about 8.27 by 11.69 inches, which gives roughly
        // 595.3 by 841.9 points.
        double width = mediaSize.getX(MediaSize.INCH) * 72.0;
        double height = mediaSize.getY(MediaSize.INCH) * 72.0;
        paper.setSize(width, height);
        MediaPrintableArea area = (MediaPrintableArea) request.get(MediaPrintableArea.class);
        if (area != null) {
            float[] xywh = area.getPrintableArea(MediaPrintableArea.INCH);
            // The printable area is also converted from inches to points; for example an x of 1
            // inch becomes 72.
            paper.setImageableArea(xywh[0] * 72.0, xywh[1] * 72.0, xywh[2] * 72.0, xywh[3] * 72.0);
        } else {
            // With no printable area in the request, the whole sheet is imageable.
            paper.setImageableArea(0, 0, width, height);
        }
        PageFormat pageFormat = new PageFormat();
        pageFormat.setPaper(paper);
        Object orientation = request.get(OrientationRequested.class);
        // Only the two landscape values change the format. Portrait, reverse portrait or no
        // orientation keep PageFormat's default portrait.
        if (OrientationRequested.LANDSCAPE.equals(orientation)) {
            pageFormat.setOrientation(PageFormat.LANDSCAPE);
        } else if (OrientationRequested.REVERSE_LANDSCAPE.equals(orientation)) {
            pageFormat.setOrientation(PageFormat.REVERSE_LANDSCAPE);
        }
        return pageFormat;
    }

    private void notifyEvent(int reason) {
        List<PrintJobListener> targets;
        synchronized (jobListeners) {
            // A snapshot is taken so listeners run outside the lock and may add or remove
            // listeners while being notified.
            targets = new ArrayList<>(jobListeners);
        }
        PrintJobEvent event = new PrintJobEvent(this, reason);
        for (PrintJobListener listener : targets) {
            switch (reason) {
                case PrintJobEvent.DATA_TRANSFER_COMPLETE:
                    listener.printDataTransferCompleted(event);
                    break;
                case PrintJobEvent.JOB_COMPLETE:
                    listener.printJobCompleted(event);
                    break;
                case PrintJobEvent.JOB_FAILED:
                    listener.printJobFailed(event);
                    break;
                // Any other reason, NO_MORE_EVENTS included, is delivered as printJobNoMoreEvents.
                default:
                    listener.printJobNoMoreEvents(event);
                    break;
            }
        }
    }
}
