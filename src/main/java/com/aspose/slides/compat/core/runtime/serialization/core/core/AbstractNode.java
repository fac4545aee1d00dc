/*
 * Base for serialization nodes named by a namespace URI and a local name, with abstract hooks that
 * read nodes, write content and write attributes through a PresetDashStyle writer and an
 * EmfArcRecord stream.
 */
package com.aspose.slides.compat.core.runtime.serialization.core.core;

import com.aspose.slides.compat.core.io.EmfArcRecord;

abstract class AbstractNode {
   public String namespaceUri;
   public String localName;

   public abstract void readNodes(PresetDashStyle writer, EmfArcRecord stream);

   public abstract void writeContent(PresetDashStyle writer, EmfArcRecord stream, boolean nested);

   public abstract void writeAttributes(PresetDashStyle writer, EmfArcRecord stream, Object value);

   /**
    * The default accepts any other node, even null; subclasses narrow it.
    */
   public boolean matches(AbstractNode other) {
      return true;
   }

   public abstract boolean isSimple();
}
