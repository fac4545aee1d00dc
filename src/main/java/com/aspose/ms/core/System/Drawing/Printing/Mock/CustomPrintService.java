/*
 * Abstract base for a print service: subclasses supply the name, the service attributes, the
 * supported categories and the defaults, and this class answers flavor, category and attribute
 * queries on top of them and hands out print jobs. The constructor lists only the pageable and
 * printable service-formatted flavors, so flavor checks accept those two unless a subclass adds to
 * the protected list. Listener registration lazily creates one shared notifier under the instance
 * lock and drops it when the last listener leaves; wakeNotifier pokes it when one exists.
 */
package com.aspose.ms.core.System.Drawing.Printing.Mock;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.ObjectExtensions;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintServiceAttributeListener;

public abstract class CustomPrintService implements PrintService {

    /**
     * Flavors reported as supported; a subclass may add entries after this base constructor has
     * run.
     */
    protected List<DocFlavor> flavors;

    public CustomPrintService() {
        flavors = new List();

        flavors.addItem(DocFlavor.SERVICE_FORMATTED.PAGEABLE);
        flavors.addItem(DocFlavor.SERVICE_FORMATTED.PRINTABLE);
    }

    public abstract String getName();

    /**
     * Each call returns a new job bound to this service.
     */
    public DocPrintJob createPrintJob() {
        return new CustomDocPrintJob(this);
    }

    /**
     * Null means no listeners: it is created by the first add and reset to null when removal
     * empties it, and it is read and written under the instance lock everywhere except
     * getNotifier.
     */
    private CustomServiceNotifier notifier = null;

    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
        // Locking on this keeps add, remove and wake from racing on the notifier field.
        synchronized (this) {
            if (listener == null) {
                return;
            }
            if (notifier == null) {
                notifier = new CustomServiceNotifier(this);
            }
            notifier.addListener(listener);
        }
    }

    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
        synchronized (this) {
            if ((listener == null) || (notifier == null)) {
                return;
            }

            notifier.removeListener(listener);

            // Stopping and dropping an empty notifier lets the next add start a fresh one instead
            // of reusing a stopped one.
            if (notifier.isEmpty()) {
                notifier.stopNotifier();
                notifier = null;
            }
        }
    }

    void wakeNotifier() {
        synchronized (this) {
            if (notifier != null) {
                notifier.wake();
            }
        }
    }

    public abstract PrintServiceAttributeSet getAttributes();

    /**
     * Matches on the exact runtime class with equals, not assignability, so an instance of a
     * subclass of category is not found; it returns null when nothing matches and asks
     * getAttributes for the set again on every call.
     */
    public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
        for (Attribute attribute : getAttributes().toArray()) {
            if (ObjectExtensions.equals(attribute.getClass(), category)) {
                return (T)attribute;
            }
        }
        return null;
    }

    public DocFlavor[] getSupportedDocFlavors() {
        // A new array is built on each call, so a caller changing it leaves the list alone.
        return flavors.toArray(new DocFlavor[flavors.size()]);
    }

    public boolean isDocFlavorSupported(DocFlavor flavor) {
        return flavors.contains(flavor);
    }

    public abstract Class<?>[] getSupportedAttributeCategories();

    /**
     * Each declared category is compared for equality only, so a subclass of a listed category
     * reports false.
     */
    public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
        for (Class<?> clz : getSupportedAttributeCategories()) {
            if (ObjectExtensions.equals(clz, category)) {
                return true;
            }
        }
        return false;
    }

    public abstract Object getDefaultAttributeValue(Class<? extends Attribute> category);

    /**
     * A non-null flavor or attribute set throws NotImplementedException; with both null the base
     * answers null.
     */
    public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
        if (flavor != null) {
            throw new NotImplementedException();
        }
        if (attributes != null) {
            throw new NotImplementedException();
        }
        return null;
    }

    /**
     * Every value is reported unsupported in the base, whatever its flavor or context.
     */
    public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) {
        return false;
    }

    /**
     * A service attribute (such as PrinterName) is unsupported unless the service has that value;
     * any other attribute is unsupported when its category is. Null when all are supported.
     */
    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        if (attributes == null) {
            return null;
        }
        AttributeSet unsupported = new HashAttributeSet();
        for (Attribute attribute : attributes.toArray()) {
            // Example with MockPrintService: Copies(2) is checked by category only, and Copies is
            // listed, so it passes; a PrinterName other than the service's own is not among its
            // service attributes and is collected.
            boolean supported = attribute instanceof PrintServiceAttribute
                ? getAttributes().containsValue(attribute)
                : isAttributeCategorySupported(attribute.getCategory());
            if (!supported) {
                unsupported.add(attribute);
            }
        }
        // An empty result becomes null, so callers test for null rather than for an empty set.
        return unsupported.isEmpty() ? null : unsupported;
    }

    public ServiceUIFactory getServiceUIFactory() {
        throw new NotImplementedException();
    }

    public String toString() {
        return "Custom: " + getName();
    }

    public CustomServiceNotifier getNotifier() {
        return this.notifier;
    }
}
