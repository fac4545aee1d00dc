/*
 * An ODF document part whose element factory maps office and config element names to the classes
 * that represent them. The factory is a single static instance, so the registrations made when the
 * class loads apply to every container. getElementFactory hands that shared instance back, while
 * the constructor only passes the document on to the base part.
 */
package com.aspose.slides;

import com.aspose.ms.lang.Operators;

class OdfSettingsContainer extends OdfDocumentPart
{
  /**
   * The factory is built with the office namespace, and each registration below passes its own
   * namespace explicitly.
   */
  static ElementFactory elementFactory = new ElementFactory("urn:oasis:names:tc:opendocument:xmlns:office:1.0");
  static final String OFFICE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";

  static final String XLINK_NAMESPACE = "http://www.w3.org/1999/xlink";

  static final String CONFIG_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:config:1.0";

  static final String PRESENTATION_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";

  static final String OPENOFFICE_NAMESPACE = "http://openoffice.org/2004/office";

  static final String SMIL_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0";

  static final String ANIMATION_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:animation:1.0";

  static Class configNamesClass;
  static Class configItemElementClass;
  static Class settingsElementClass;

  // Registers the element types that make up a settings document.
  static
  {
    ElementFactory factory = elementFactory;
    Class type = settingsElementClass;
    if (type == null) {
      type = settingsElementClass = new SettingsElement[0].getClass().getComponentType();
    }
    // document-settings and settings both map to SettingsElement, so either root name produces the
    // same element class.
    factory.register("urn:oasis:names:tc:opendocument:xmlns:office:1.0", "document-settings", 
      Operators.arrayOf(type));
    factory = elementFactory;
    // The cached class is checked again before each use, so every registration gets the resolved
    // class, whatever ran before it.
    type = settingsElementClass;
    if (type == null) {
      type = settingsElementClass = new SettingsElement[0].getClass().getComponentType();
    }
    factory.register("urn:oasis:names:tc:opendocument:xmlns:office:1.0", "settings", 
      Operators.arrayOf(type));
    factory = elementFactory;
    // Every name in ConfigNames.NAMES, in the config namespace, is registered to ConfigNames in a
    // single call.
    String[] names = ConfigNames.NAMES;
    type = configNamesClass;
    if (type == null) {
      type = configNamesClass = new ConfigNames[0].getClass().getComponentType();
    }
    factory.registerAll("urn:oasis:names:tc:opendocument:xmlns:config:1.0", names, 
      Operators.arrayOf(type));
    factory = elementFactory;
    type = configItemElementClass;
    if (type == null) {
      type = configItemElementClass = new ConfigItemElement[0].getClass().getComponentType();
    }
    // config-item is registered on its own, to ConfigItemElement, after the bulk config names.
    factory.register("urn:oasis:names:tc:opendocument:xmlns:config:1.0", "config-item", 
      Operators.arrayOf(type));
  }

  public OdfSettingsContainer(ati odfdocument)
  {
    super(odfdocument);
  }

  protected ElementFactory getElementFactory()
  {
    // This returns the shared static factory, not a copy made for this instance.
    return elementFactory;
  }
}
