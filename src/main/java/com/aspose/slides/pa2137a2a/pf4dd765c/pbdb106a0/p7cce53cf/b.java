/*
 * Provides a partial javax.print PrintService whose subclasses supply the name, the attribute set,
 * the supported categories and the default values. The base class answers flavor queries from the
 * protected docFlavors list. It answers category and single-attribute queries by scanning whatever
 * the abstract getters return. Print jobs are created as a_2 objects that are given this service,
 * and toString labels the service as "Custom: " followed by getName().
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p7cce53cf;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.ObjectExtensions;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintServiceAttributeListener;

public abstract class b implements PrintService {
  /**
   * Starts empty, so until a subclass adds entries getSupportedDocFlavors yields a zero-length
   * array and isDocFlavorSupported returns false.
   */
  protected List<DocFlavor> docFlavors = new List<DocFlavor>();

  @Override
  public abstract String getName();

  @Override
  public DocPrintJob createPrintJob() {
    // Each call builds a new job bound to this service; jobs are not cached or shared between
    // calls.
    return new a_2(this);
  }

  @Override
  public void addPrintServiceAttributeListener(PrintServiceAttributeListener prnserviceattrlistener) {
    throw new NotImplementedException();
  }

  @Override
  public void removePrintServiceAttributeListener(PrintServiceAttributeListener prnserviceattrlistener) {
    throw new NotImplementedException();
  }

  @Override
  public abstract PrintServiceAttributeSet getAttributes();

  @Override
  public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
    // getAttributes() is rebuilt on every lookup; the first attribute that ObjectExtensions.equals matches
    // against category is returned, or null if none matches.
    for (Attribute attr : getAttributes().toArray()) {
      if (ObjectExtensions.equals(attr.getClass(), category)) {
        return (T)attr;
      }
    }
    return null;
  }

  @Override
  public DocFlavor[] getSupportedDocFlavors() {
    // The array is sized to the list's current count and keeps the list order.
    return docFlavors.toArray(new DocFlavor[docFlavors.size()]);
  }

  @Override
  public boolean isDocFlavorSupported(DocFlavor flavor) {
    return docFlavors.contains(flavor);
  }

  @Override
  public abstract Class<?>[] getSupportedAttributeCategories();

  @Override
  public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
    // Scans the subclass's category array linearly and stops at the first match; an empty array or
    // an unlisted category gives false. With c's table, Copies.class gives true and Sides.class
    // gives false.
    for (Class c : getSupportedAttributeCategories()) {
      if (ObjectExtensions.equals(c, category)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public abstract Object getDefaultAttributeValue(Class<? extends Attribute> category);

  @Override
  public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
    if(flavor != null)
      throw new NotImplementedException();
    if(attributes != null)
      throw new NotImplementedException();
    return null;
  }

  @Override
  public boolean isAttributeValueSupported(Attribute attribute, DocFlavor flavor, AttributeSet attributes) {
    return false;
  }

  @Override
  public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
    return null;
  }

  @Override
  public ServiceUIFactory getServiceUIFactory() {
    throw new NotImplementedException();

  }

  @Override
  public String toString() {
    // For a service whose getName() returns "TestPrinter", this yields "Custom: TestPrinter".
    return new StringBuffer().append("Custom: ").append(getName()).toString();
  }
}
