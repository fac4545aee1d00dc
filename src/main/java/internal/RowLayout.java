/*
 * Builds Row objects for a Table from XML, then works out the row's height and its cells' offsets,
 * and finally sets cell coordinates and draws the cells. readRow adds a new Row to the table and
 * applies the attributes it recognizes. It passes Border, Cell, DefaultCellBorder and
 * DefaultCellTextInfo children to BorderRenderer, CellParser and SectionXmlReader. layoutRow lays
 * out each cell through CellParser.layoutCell and sizes the row from its cells, its fixed height
 * and any cells spanning into it. positionRow relies on the offsets layoutRow stored and adds row
 * values to them before CellParser.drawCell runs.
 */
package internal;

import aspose.pdf.BorderInfo;
import aspose.pdf.Cell;
import aspose.pdf.Color;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Rows;
import aspose.pdf.Section;
import aspose.pdf.Table;
import aspose.pdf.TextInfo;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.ly;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

final class RowLayout {
   /**
    * Shared culture passed to every case-insensitive name and value comparison in this class.
    */
   private static CultureInfo rowCulture = new CultureInfo("");

   /**
    * The row joins the table before any attribute is read, and the Rows collection is created and
    * linked on first use, so a row whose parsing throws partway stays in the table. index is only
    * passed on, unchanged, to CellParser.parseCell.
    */
   static void readRow(Pdf pdf, Section section, HeaderFooter footer, Table table, ly reader, int index) {
      Row row = new Row(table);
      if (table.getRows() == null) {
         table.setRows(new Rows());
         table.getRows().a(table);
      }

      table.getRows().a(row);
      // The table's vertical alignment is copied first, unless row.i() is true, so a
      // VerticalAlignment attribute read later overrides it.
      if (!row.i()) {
         row.setVerticalAlignment(table.getVerticalAlignment());
      }

      boolean more = reader.h();

      while(more) {
         String name = reader.u();
         String value;
         // Attributes whose value is null or empty after StringExtensions.trim are ignored, so they set nothing and
         // never raise the unknown-attribute error.
         if ((value = reader.C()) != null && StringExtensions.trim(value).length() != 0) {
            // Names match ignoring case, so "backgroundcolor" is treated the same as
            // "BackgroundColor".
            if (StringExtensions.compare(name, "BackgroundColor", true, rowCulture) == 0) {
               row.setBackgroundColor(new Color());
               ColorParser.parseInto(row.getBackgroundColor(), value);
            } else if (StringExtensions.compare(name, "IsDisabled", true, rowCulture) == 0) {
               row.isDisabled(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "FixedRowHeight", true, rowCulture) == 0) {
               row.setFixedRowHeight(DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "ID", true, rowCulture) == 0) {
               row.setID(value);
            } else if (StringExtensions.compare(name, "IsInNewPage", true, rowCulture) == 0) {
               row.isInNewPage(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "VerticalAlignment", true, rowCulture) == 0) {
               // A value other than Bottom, Center or Top is silently ignored and leaves the
               // alignment as it was, so "Middle" changes nothing.
               if (StringExtensions.compare(value, "Bottom", true, rowCulture) == 0) {
                  row.setVerticalAlignment(2);
               } else if (StringExtensions.compare(value, "Center", true, rowCulture) == 0) {
                  row.setVerticalAlignment(1);
               } else if (StringExtensions.compare(value, "Top", true, rowCulture) == 0) {
                  row.setVerticalAlignment(0);
               }
            } else if (StringExtensions.compare(name, "xmlns", true, rowCulture) == 0) {
               // namespace declarations are skipped
               ;
            } else if (StringExtensions.compare(name, "IsBroken", true, rowCulture) == 0) {
               row.isBroken(Convert.toBoolean(value));
            } else if (pdf.isXmlSchemaCheckedOnBind()) {
               throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown attribute in Row element. The attribute name is ", name, row.getID() == null ? "" : row.getID(), "."}));
            }
         }

         more = reader.i();
      }

      // When reader.s() is true at this point, no child elements are read.
      if (reader.s()) {
         return;
      }

      reader.d();
      if (!reader.s()) {
         // Nodes with x() equal to 8 are skipped and only x() equal to 1 is dispatched by name. An
         // x() of 15 named Row stops reading this row, so a nested element of that kind does not
         // end it early.
         while(reader.j()) {
            if (reader.x() != 8) {
               if (reader.x() == 15) {
                  if (StringExtensions.compare(reader.u(), "Row", true, rowCulture) == 0) {
                     return;
                  }
               } else if (reader.x() == 1) {
                  if (StringExtensions.compare(reader.u(), "Border", true, rowCulture) == 0) {
                     row.setBorder(new BorderInfo());
                     BorderRenderer.parseBorder(row.getBorder(), reader);
                  } else if (StringExtensions.compare(reader.u(), "Cell", true, rowCulture) == 0) {
                     CellParser.parseCell(pdf, section, footer, table, row, reader, index);
                  } else if (StringExtensions.compare(reader.u(), "DefaultCellBorder", true, rowCulture) == 0) {
                     row.setDefaultCellBorder(new BorderInfo());
                     BorderRenderer.parseBorder(row.getDefaultCellBorder(), reader);
                  } else if (StringExtensions.compare(reader.u(), "DefaultCellTextInfo", true, rowCulture) == 0) {
                     // The current text info is deep-cloned so that settings absent from the XML
                     // keep the row's existing values. Only the edited clone is stored back;
                     // Operators.as yields null if the clone is not a TextInfo.
                     TextInfo info = Operators.as(row.getDefaultCellTextInfo().deepClone(), TextInfo.class);
                     SectionXmlReader.readTextInfo(pdf, info, reader);
                     row.setDefaultCellTextInfo(info);
                  } else if (pdf.isXmlSchemaCheckedOnBind()) {
                     throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown sub element in Row element. The element name is ", reader.u(), "."}));
                  }
               }
            }
         }

      }
   }

   /**
    * Nothing happens for a disabled row, or for one with no cells and a zero fixed height.
    */
   static void layoutRow(Pdf pdf, Section section, Table table, Row row, PositionCursor cursor, int index) {
      if (!row.isDisabled() && (row.getCells() != null && row.getCells().size() != 0 || row.getFixedRowHeight() != 0.0F)) {
         float offset = 0.0F;
         float maxHeight = 0.0F;

         for(int i = 0; row.getCells() != null && i < row.getCells().size(); ++i) {
            Cell cell = row.getCells().get_Item(i);
            // With table.O set, each cell's offset is rebuilt from the table: for cell.e() equal
            // to 2 it is b(1) + b(2). Otherwise offsets accumulate the f() widths of the earlier
            // cells in row order.
            if (table.O) {
               offset = 0.0F;

               for(int column = 0; column < cell.e(); ++column) {
                  offset += table.b().b(column + 1);
               }
            }

            // Both offsets are set before CellParser.layoutCell runs, so the layout sees this
            // cell's current position.
            cell.b(0.0F);
            cell.a(offset);
            CellParser.layoutCell(pdf, section, table, row, cell, cursor, index);
            // Only single-row cells set maxHeight here; cells spanning rows are handled through
            // row.spanningCells below.
            if (cell.getRowSpan() == 1 && maxHeight < cell.g()) {
               maxHeight = cell.g();
            }

            if (!table.O) {
               offset += cell.f();
            }
         }

         // Running row height, raised by the alignment pass below.
         float[] rowHeight = new float[]{maxHeight};
         ContentWriter writer = pdf.r();
         float maxTop = 0.0F;
         Iterator iterator = row.getCells() == null ? null : row.getCells().iterator();

         Cell cell;
         // The first pass finds the largest a(writer) among qualifying cells, and the second
         // shifts each one by the difference so they line up. With values 4 and 10, the shifts are
         // 6 and 0. A shifted cell can make the row taller through g() + h().
         while(iterator != null && iterator.hasNext()) {
            cell = (Cell)iterator.next();
            if (isTopAligned(cell)) {
               maxTop = msMath.max(maxTop, cell.a(writer));
            }
         }

         float alignedTop = maxTop;

         for(int i = 0; row.getCells() != null && i < row.getCells().size(); ++i) {
            cell = row.getCells().get_Item(i);
            if (isTopAligned(cell)) {
               cell.e(alignedTop - cell.a(writer));
               float height;
               if ((height = cell.g() + cell.h()) > rowHeight[0]) {
                  rowHeight[0] = height;
               }
            }
         }

         maxHeight = rowHeight[0];
         // A positive fixed height always wins, even below the content height: with computed 30
         // and fixed 20 the row ends up 20.
         row.a(maxHeight < row.getFixedRowHeight() ? row.getFixedRowHeight() : maxHeight);
         if (row.getFixedRowHeight() > 0.0F) {
            row.a(row.getFixedRowHeight());
         }

         // cells spanning several rows that end in this row
         if (row.spanningCells != null && row.spanningCells.size() > 0) {
            float extraHeight = 0.0F;
            Iterator spanned = row.spanningCells.iterator();

            while(spanned.hasNext()) {
               cell = (Cell)spanned.next();
               float spanHeight = 0.0F;
               int start = table.getRows().indexOf(cell.j());

               for(int k = 0; k < cell.getRowSpan(); ++k) {
                  spanHeight += table.getRows().get_Item(start + k).c();
               }

               float overflow;
               if ((overflow = cell.g() - spanHeight) < 0.0F) {
                  cell.d(spanHeight);
               } else if (extraHeight < overflow) {
                  extraHeight = overflow;
               }
            }

            row.a(row.c() + extraHeight);
            // Once this row has grown, the sums are redone with its new height so spanning cells
            // fill exactly, and single-row cells are stretched to the row height.
            if (extraHeight > 0.0F) {
               spanned = row.spanningCells.iterator();

               while(spanned.hasNext()) {
                  cell = (Cell)spanned.next();
                  float spanHeight = 0.0F;
                  int start = table.getRows().indexOf(cell.j());

                  for(int k = 0; k < cell.getRowSpan(); ++k) {
                     spanHeight += table.getRows().get_Item(start + k).c();
                  }

                  cell.d(spanHeight);
               }

               spanned = row.getCells() == null ? null : row.getCells().iterator();

               while(spanned != null && spanned.hasNext()) {
                  Cell rowCell = (Cell)spanned.next();
                  if (rowCell.getRowSpan() == 1) {
                     rowCell.d(row.c());
                  }
               }
            }

            // Cleared so that a later layout does not process these spanning cells again.
            row.spanningCells = null;
         }

      }
   }

   static void positionRow(ContentWriter writer, Pdf pdf, Row row, ResourceRegistry layout) {
      if (!row.isDisabled()) {
         Iterator iterator = row.getCells().iterator();

         while(iterator.hasNext()) {
            Cell cell = (Cell)iterator.next();
            // The cell's i flag makes the coordinate adjustment happen once per cell, so a
            // repeated call does not add the row values twice; drawing still happens on every
            // call.
            if (!cell.i) {
               cell.a(row.d() + cell.b());
               cell.b(row.e() + cell.c());
               cell.i = true;
            }

            CellParser.drawCell(writer, pdf, row, cell, layout);
         }

      }
   }

   /**
    * Only a non-null cell with at least one paragraph, vertical alignment 0 and k() true
    * qualifies.
    */
   private static boolean isTopAligned(Cell cell) {
      if (cell != null && cell.getParagraphs() != null && cell.getParagraphs().size() != 0) {
         return cell.getVerticalAlignment() == 0 && cell.k() ? true : false;
      } else {
         return false;
      }
   }
}
