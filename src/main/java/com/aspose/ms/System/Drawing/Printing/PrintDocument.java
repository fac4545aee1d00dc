/*
 * Holds a print job's name, printer, default page settings and a byte stream of content, and
 * prints through an asynchronous AsyncDoPrint task. print(WebView) starts an OAuth flow in the
 * given view. print() needs an existing OAuth entry, starts the task, waits on printStatus and
 * then checks the job status for the stored job id. toFile writes the stream to a temporary file,
 * and setPrintStatus sets the status that print waits on.
 */
package com.aspose.ms.System.Drawing.Printing;

import android.util.Log;
import android.webkit.WebView;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ComponentModel.BrowsableAttribute;
import com.aspose.ms.System.ComponentModel.DefaultValueAttribute;
import com.aspose.ms.System.ComponentModel.DesignerSerializationVisibilityAttribute;
import com.aspose.ms.System.IO.Path;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PrintDocument {
    private String documentName = "document";
    private PrinterSettings printerSettings = new PrinterSettings();
    /**
     * Must come after printerSettings in field order; cloning keeps edits to this document's page
     * settings off the printer's own default object.
     */
    private PageSettings defaultPageSettings = printerSettings.getDefaultPageSettings().deepClone();
    /**
     * Once setDefaultPageSettings runs, setPrinterSettings stops replacing the page settings.
     */
    private boolean defaultPageSettingsSet;
    private boolean originAtMargins = false;
    private ByteArrayOutputStream stream = null;
    /**
     * Volatile so the wait loop in print sees each write made through setPrintStatus, which may
     * come from another thread; holds one of the PrintStatus codes.
     */
    private volatile int printStatus = 0;
    private String printJobId = null;

    public class PrintStatus {
        public static final int NotYetPrinted = 0;
        public static final int Connection = 1;
        public static final int SentToPrint = 2;
        public static final int Failure = 3;
    }

    @DefaultValueAttribute(stringValue = "document", type = String.class)
    public void setDocumentName(String value) {
        if (value == null) {
            // Null is stored as the empty string, so getDocumentName never returns null.
            value = "";
        }

        documentName = value;
    }

    @DefaultValueAttribute(stringValue = "document", type = String.class)
    public String getDocumentName() {
        return documentName;
    }

    public void print(WebView webView) {
        PrintOauth oauth = new PrintOauth(this, webView);
        oauth.startWebView();
    }

    /**
     * Requires an OAuth entry. Blocks, checking every 2 seconds, until the status leaves
     * Connection. An interrupt is logged, kept on the thread and throws. A job status of 0 or 1 throws.
     */
    public void print() {
        if (!OAuth.isEntry()) {
            throw new OAuthException();
        }
        startAsyncPrint();
        try {
            // Only Connection keeps the loop waiting; any other status ends it at the next check.
            while (printStatus == PrintStatus.Connection) {
                TimeUnit.SECONDS.sleep(2);
            }

        } catch (InterruptedException e) {
            Log.e("ASPOSE", "", e);
            Thread.currentThread().interrupt();
            throw new InvalidPrintExeption();
        }

        if (printStatus == PrintStatus.Failure) {
            throw new InvalidPrintExeption();
        }
        // Uses the id stored through setPrintJobId; any job status other than 0 or 1 counts as
        // success.
        switch (PrintJob.getPrintJobStatus(getPrintJobId())) {
            case 1:
                throw new InvalidPrintExeption();
            case 0:
                throw new InvalidPrintExeption();
            default:
        }
    }

    public void setStream(ByteArrayOutputStream stream) {
        this.stream = stream;
    }

    @DefaultValueAttribute(boolValue = false, type = boolean.class)
    public boolean getOriginAtMargins() {
        return originAtMargins;
    }

    @DefaultValueAttribute(boolValue = false, type = boolean.class)
    public void setOriginAtMargins(boolean value) {
        originAtMargins = value;
    }

    @DesignerSerializationVisibilityAttribute(visibility = 0)
    @BrowsableAttribute(browsable = false)
    public PageSettings getDefaultPageSettings() {
        return defaultPageSettings;
    }

    @DesignerSerializationVisibilityAttribute(visibility = 0)
    @BrowsableAttribute(browsable = false)
    public void setDefaultPageSettings(PageSettings value) {
        if (value == null) {
            // A null value becomes a new PageSettings over a new PrinterSettings and still counts
            // as explicitly set.
            value = new PageSettings();
        }

        defaultPageSettings = value;
        defaultPageSettingsSet = true;
    }

    @DesignerSerializationVisibilityAttribute(visibility = 0)
    @BrowsableAttribute(browsable = false)
    public PrinterSettings getPrinterSettings() {
        return printerSettings;
    }

    @DesignerSerializationVisibilityAttribute(visibility = 0)
    @BrowsableAttribute(browsable = false)
    public void setPrinterSettings(PrinterSettings value) {
        if (value == null) {
            value = new PrinterSettings();
        }

        printerSettings = value;
        if (!defaultPageSettingsSet) {
            // Takes the printer's default page settings object as returned, with no deepClone
            // here, unlike the field initializer.
            defaultPageSettings = printerSettings
                    .getDefaultPageSettings();
        }
    }

    public String getPrintJobId() {
        return printJobId;
    }

    public void setPrintJobId(String printJobId) {
        this.printJobId = printJobId;
    }

    /**
     * Throws ArgumentNullException when no stream is set. A write failure deletes the file and
     * throws a RuntimeException.
     */
    protected final File toFile() {
        // The temporary path is requested before the stream check, so it is requested even when
        // the call then throws.
        File tempFile = new File(Path.getTempFileName());

        if (stream != null) {
            // try-with-resources closes the output before the catch block runs, so the file can be
            // deleted there.
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                out.write(stream.toByteArray());
            } catch (IOException e) {
                tempFile.delete();
                throw new RuntimeException(e);
            }
        } else {
            throw new ArgumentNullException("stream");
        }
        return tempFile;
    }

    protected final void startAsyncPrint() {
        // The status is set before the task starts, so print's wait loop cannot read an old status
        // and return before the task reports.
        printStatus = PrintStatus.Connection;
        new AsyncDoPrint().execute(this);
    }

    protected final void setPrintStatus(int status) {
        printStatus = status;
    }

}
