/*
 * Node built from a SerializationInfo that snapshots each member's type and name into parallel
 * arrays, along with the info's namespace and type name. matches compares two such snapshots, and
 * readNodes writes the outermost type name of every member. writeContent writes the member count,
 * names, type headers and type details, while writeAttributes streams the member values of a
 * SerializationInfo passed in. Index i in nodes and names refers to the same member.
 */
package com.aspose.slides.compat.core.runtime.serialization.core.core;

import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Type;
import com.aspose.slides.compat.core.io.EmfArcRecord;
import com.aspose.slides.chars.console.runtime.serialization.SerializationInfo;
import com.aspose.slides.chars.console.runtime.serialization.SerializedFieldCollection;

class NodeListEntry extends AbstractNode {
   private Type[] nodes;
   private String[] names;

   public NodeListEntry(Type type, SerializationInfo info) {
      super();
      // Both arrays take their length from getCount, so an info with zero members yields empty
      // arrays.
      this.nodes = new Type[info.getCount()];
      this.names = new String[info.getCount()];
      SerializedFieldCollection entries = info.getEntries();
      int index = 0;

      while (entries.hasNext()) {
         this.nodes[index] = entries.getType();
         this.names[index] = entries.getName();
         ++index;
      }

      this.namespaceUri = info.getNamespace();
      this.localName = info.getTypeName();
   }

   public boolean matches(AbstractNode other) {
      if (!(other instanceof NodeListEntry)) {
         return false;
      } else {
         NodeListEntry entry = (NodeListEntry)other;
         // The cheap checks come first: member count, then namespace and local name, and only then
         // the per-member loop.
         if (this.nodes.length != entry.nodes.length) {
            return false;
         } else if (!StringHelper.equals(this.namespaceUri, entry.namespaceUri)) {
            return false;
         } else if (!StringHelper.equals(this.localName, entry.localName)) {
            return false;
         } else {
            // Order counts: entries whose members are (A, B) and (B, A) fail at i = 0 even though
            // they hold the same set.
            for (int i = 0; i < this.nodes.length; ++i) {
               // Types are compared by reference, so equal but distinct Type instances do
               // not match.
               if (this.nodes[i] != entry.nodes[i]) {
                  return false;
               }

               if (!StringHelper.equals(this.names[i], entry.names[i])) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   public void readNodes(PresetDashStyle writer, EmfArcRecord stream) {
      Type[] types;
      int count = (types = this.nodes).length;

      for(int i = 0; i < count; ++i) {
         Type type;
         // walk up to the outermost type
         for(type = types[i]; type.hasParent(); type = type.getParent()) {
         }

         // One name is written per member, so two members that share an outer type write that name
         // twice.
         writer.writeTypeName(stream, type.getName());
      }

   }

   public void writeContent(PresetDashStyle writer, EmfArcRecord stream, boolean nested) {
      // Layout is the count, then every name, then every type header, then every type detail, each
      // pass in the same index order; writeTypeHeader is static and needs no writer instance.
      stream.writeInt(this.nodes.length);
      String[] nameArray;
      int count = (nameArray = this.names).length;

      int i;
      String name;
      for(i = 0; i < count; ++i) {
         name = nameArray[i];
         stream.writeString(name);
      }

      Type[] typeArray;
      count = (typeArray = this.nodes).length;

      for(i = 0; i < count; ++i) {
         Type type = typeArray[i];
         PresetDashStyle.writeTypeHeader(stream, type);
      }

      count = (typeArray = this.nodes).length;

      for(i = 0; i < count; ++i) {
         Type detailType = typeArray[i];
         writer.writeTypeDetails(stream, detailType);
      }

   }

   public void writeAttributes(PresetDashStyle writer, EmfArcRecord stream, Object value) {
      // Values come from the argument and not the stored arrays; the argument must be a
      // SerializationInfo, or the cast throws ClassCastException.
      SerializedFieldCollection entries = ((SerializationInfo)value).getEntries();

      while(entries.hasNext()) {
         writer.writeAttribute(stream, entries.getType(), entries.getValue());
      }

   }

   public boolean isSimple() {
      return true;
   }
}
