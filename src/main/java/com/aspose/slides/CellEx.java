/*
 * Represents one table cell that sits at the crossing of a RowEx and a ColumnEx, and holds its
 * spans, merge master, borders, fill, margins and text layout settings. readFrom fills these from
 * a DrawingML cell element and writeTo emits them again, leaving out values equal to the defaults.
 * Position and size are not stored but derived from the offsets of the row, the column and the
 * neighbouring cells. The right and bottom borders are the left and top borders of the
 * neighbouring cells, so adjacent cells share those objects. The split methods break a merged
 * block in two by choosing a new master cell and re-pointing mergedInto on the covered cells.
 */
package com.aspose.slides;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.ArgumentOutOfRangeException;

public class CellEx implements ajo
{
    private ColumnEx column;
    private RowEx row;

    /**
     * Spans start at 1 so that a cell read without gridSpan or rowSpan covers only itself; writeTo
     * omits them while they stay 1.
     */
    int rowSpan = 1;
    int colSpan = 1;

    TextFrameEx textFrame;

    private LineFormatEx borderLeft;
    private LineFormatEx borderTop;

    private LineFormatEx borderDiagonalDown;
    private LineFormatEx borderDiagonalUp;

    FillFormatEx fillFormat;
    XmlElement cell3D = null;

    ExtensionList cellExtLst = null;
    ExtensionList tcPrExtLst = null;

    /**
     * These defaults must match the literals in readFrom and writeTo, since writeTo skips tcPr
     * content and margin attributes whenever a value equals them.
     */
    double marginLeft = 7.2;
    double marginRight = 7.2;
    double marginTop = 3.6;
    double marginBottom = 3.6;

    /**
     * Null for a master or unmerged cell; otherwise this points to the cell whose spans cover this
     * one, and writeTo then emits hMerge or vMerge instead of its own properties.
     */
    CellEx mergedInto = null;
    private byte textVerticalType = 0;
    private byte textAnchorType = 0;
    private byte horzOverflow = 1;
    private boolean anchorCenter = false;
    private static final AttributeNameList HORZ_OVERFLOW_VALUES = new AttributeNameList(new String[] { "overflow", "clip" });

    CellEx(RowEx row, ColumnEx column)
    {
        this.row = row;
        this.column = column;

        textFrame = new TextFrameEx(this);
        textFrame.throws_ = new go(this);

        borderLeft = new LineFormatEx(this);
        borderTop = new LineFormatEx(this);

        borderDiagonalDown = new LineFormatEx(this);
        borderDiagonalUp = new LineFormatEx(this);

        fillFormat = new FillFormatEx(this);
    }

    void readFrom(XmlElement aP_Element, int round_col, int round_row,
                  int tableW, int tableH)
    {
        String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";

        // Spans are read outside the tcPr check, so they apply even when tcPr is absent; without
        // tcPr the margins and text settings keep their current values.
        textFrame.do__14(aP_Element, "txBody", ns);

        XmlElement pr = aP_Element.byte__3("tcPr", ns);

        colSpan = aP_Element.do__14("gridSpan", "", 1);
        rowSpan = aP_Element.do__14("rowSpan", "", 1);

        if (pr != null)
        {
            this.getBorderLeft().do__3(pr.byte__3("lnL", ns));
            // There are no right or bottom fields here: these getters return the left and top
            // borders of the neighbouring cells, so reading lnR and lnB writes into those cells.
            this.getBorderRight().do__3(pr.byte__3("lnR", ns));
            this.getBorderTop().do__3(pr.byte__3("lnT", ns));
            this.getBorderBottom().do__3(pr.byte__3("lnB", ns));

            this.getBorderDiagonalDown().do__3(pr.byte__3("lnTlToBr", ns));
            this.getBorderDiagonalUp().do__3(pr.byte__3("lnBlToTr", ns));

            cell3D = pr.byte__3("cell3D", ns);

            this.getFillFormat().do__3(pr);

            XmlElement ePr = pr.byte__3("extLst", ns);
            if (ePr != null) this.tcPrExtLst = new ExtensionList(ePr);

            setMarginLeft(pr.do__21("marL", "", 7.2));
            setMarginRight(pr.do__21("marR", "", 7.2));
            setMarginTop(pr.do__21("marT", "", 3.6));
            setMarginBottom(pr.do__21("marB", "", 3.6));

            setHorzOverflow((byte) pr.do__30(HORZ_OVERFLOW_VALUES, "horzOverflow", "", 1));

            setTextVerticalType((byte) pr.do__30(TextFrameEx.default_, "vert", "", 0));
            setTextAnchorType((byte) pr.do__30(TextFrameEx.boolean_, "anchor", "", 0));
            setAnchorCenter(pr.do__19("anchorCtr", "", false));
        }

        XmlElement extLst = aP_Element.byte__3("extLst", ns);
        if (extLst != null) this.cellExtLst = new ExtensionList(extLst);
    }

    void writeTo(XmlElement p_Element, String prefix, String elementName)
    {
        String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
        XmlElement cell_el = p_Element.do__3(prefix, elementName);


        if (textFrame != null)
        {
            textFrame.if__2(cell_el, "txBody", ns);
        }

        // cell properties are written only for non-merged cells that differ from defaults
        if (getMergedInto() == null &&
                (getBorderLeft().do__7() ||
                        getBorderRight().do__7() ||
                        getBorderTop().do__7() ||
                        getBorderBottom().do__7() ||
                        getBorderDiagonalDown().do__7() ||
                        getBorderDiagonalUp().do__7() ||
                        getFillFormat().getFillType() != -1 ||
                        getMarginLeft() != 7.2 ||
                        getMarginRight() != 7.2 ||
                        getMarginTop() != 3.6 ||
                        getMarginBottom() != 3.6 ||
                        getHorzOverflow() != 1 ||
                        getTextVerticalType() != 0 ||
                        getTextAnchorType() != 0 ||
                        getAnchorCenter()))
        {

            XmlElement tcPr = cell_el.do__3("tcPr", ns);

            getBorderLeft().do__8(tcPr, "lnL");
            getBorderRight().do__8(tcPr, "lnR");
            getBorderTop().do__8(tcPr, "lnT");
            getBorderBottom().do__8(tcPr, "lnB");
            getBorderDiagonalDown().do__8(tcPr, "lnTlToBr");
            getBorderDiagonalUp().do__8(tcPr, "lnBlToTr");

            if (cell3D != null)
                tcPr.appendChild(cell3D);

            getFillFormat().for_(tcPr);

            if (this.tcPrExtLst != null)
                tcPrExtLst.do__2(tcPr);

            tcPr.if__14("marL", "", getMarginLeft(), 7.2);
            tcPr.if__14("marR", "", getMarginRight(), 7.2);
            tcPr.if__14("marT", "", getMarginTop(), 3.6);
            tcPr.if__14("marB", "", getMarginBottom(), 3.6);

            tcPr.do__31(HORZ_OVERFLOW_VALUES, "horzOverflow", "", horzOverflow, 1);

            tcPr.do__31(TextFrameEx.default_, "vert", "", getTextVerticalType(), 0);
            tcPr.do__31(TextFrameEx.boolean_, "anchor", "", getTextAnchorType(), 0);

            tcPr.do__20("anchorCtr", "", getAnchorCenter(), false);

        } else
        {
            // An empty tcPr is still emitted for merged cells and default cells, so the element is
            // always present.
            cell_el.do__3("tcPr", ns);
        }

        if (this.cellExtLst != null)
            cellExtLst.do__2(cell_el);

        if (getMergedInto() != null)
        {
            // A covered cell writes hMerge when its master lies in another column; if it shares
            // the master's column, it is below the master and repeats the master's gridSpan. The
            // row check works the same way with vMerge and rowSpan.
            if (getMergedInto().column != this.column)
                cell_el.if__11("hMerge", "", true);
            else cell_el.if__8("gridSpan", "", getMergedInto().colSpan);

            if (getMergedInto().row != this.row)
                cell_el.if__11("vMerge", "", true);
            else cell_el.if__8("rowSpan", "", getMergedInto().rowSpan);

        } else
        {
            // Unmerged or master cells write their own spans, with 1 given as the value to leave
            // out.
            cell_el.do__15("gridSpan", "", colSpan, 1);
            cell_el.do__15("rowSpan", "", rowSpan, 1);
        }
    }

    /**
     * Copies formatting only: row, column, spans and mergedInto stay as they are, and only the
     * left and top borders are copied because right and bottom belong to neighbours. cell3D and
     * both extension lists are shared by reference, not cloned.
     */
    void copyFrom(CellEx aSrc)
    {
        textFrame.do__16(aSrc.textFrame);

        borderLeft.do__2(aSrc.borderLeft);
        borderTop.do__2(aSrc.borderTop);
        borderDiagonalDown.do__2(aSrc.borderDiagonalDown);
        borderDiagonalUp.do__2(aSrc.borderDiagonalUp);

        fillFormat.do__2(aSrc.fillFormat);
        cell3D = aSrc.cell3D;

        cellExtLst = aSrc.cellExtLst;
        tcPrExtLst = aSrc.tcPrExtLst;

        marginLeft = aSrc.marginLeft;
        marginRight = aSrc.marginRight;
        marginTop = aSrc.marginTop;
        marginBottom = aSrc.marginBottom;

        textVerticalType = aSrc.textVerticalType;
        textAnchorType = aSrc.textAnchorType;
        horzOverflow = aSrc.horzOverflow;

        anchorCenter = aSrc.anchorCenter;
    }

    public double getOffsetX()
    {
        return column.if__2;
    }

    public double getOffsetY()
    {
        return row.if__2;
    }

    public int getFirstRowIndex() { return column.do__3(getOffsetY()); }
    public int getFirstColumnIndex() { return row.do__3(getOffsetX()); }

    CellEx getRightCell()
    {
        // The row's do__3 turns this cell's X offset into an index, and the cell returned for
        // if__2 of that index is the one to the right. getRightCell then resolves it to its
        // master, while findRightCell keeps the raw cell.
        CellEx rc = row.do__2(row.if__2(row.do__3(getOffsetX())));

        return rc.mergedInto == null ? rc : rc.mergedInto;
    }

    CellEx findRightCell()
    {
        return row.do__2(row.if__2(row.do__3(getOffsetX())));
    }

    public double getWidth()
    {
        // Width is the distance between offsets, so it covers every spanned column up to the next
        // cell on the right; getHeight works the same way downward.
        return findRightCell().getOffsetX() - getOffsetX();
    }

    CellEx getBottomCell()
    {
        CellEx rc = column.do__2(column.if__2(column.do__3(getOffsetY())));

        return rc.mergedInto == null ? rc : rc.mergedInto;
    }

    CellEx findBottomCell()
    {
        return column.do__2(column.if__2(column.do__3(getOffsetY())));
    }

    public double getHeight()
    {
        return findBottomCell().getOffsetY() - getOffsetY();
    }

    /**
     * Adds the minimal heights of the rowSpan rows starting at the first row index; for example,
     * rowSpan 2 over rows with minimal heights 10 and 15 gives 25.
     */
    public double getMinimalHeight()
    {
        int ri = getFirstRowIndex();
        TableEx t = row.do__2;
        double calc_height = 0.0;

        int ir;
        for (ir = 0; ir < rowSpan; ir++)
        {
            calc_height += t.getRows().get_Item(ri + ir).getMinimalHeight();
        }

        return calc_height;
    }

    public LineFormatEx getBorderLeft() { return borderLeft; }
    public LineFormatEx getBorderTop() { return borderTop; }

    public LineFormatEx getBorderRight() { return findRightCell().borderLeft; };
    public LineFormatEx getBorderBottom() { return findBottomCell().borderTop; };

    public LineFormatEx getBorderDiagonalDown() { return borderDiagonalDown; }
    public LineFormatEx getBorderDiagonalUp() { return borderDiagonalUp; }

    public FillFormatEx getFillFormat() { return fillFormat; }

    public double getMarginLeft() { return marginLeft; }
    public void setMarginLeft(double value) { marginLeft = value; }

    public double getMarginRight() { return marginRight; }
    public void setMarginRight(double value) { marginRight = value; }

    public double getMarginTop() { return marginTop; }
    public void setMarginTop(double value) { marginTop = value; }

    public double getMarginBottom() { return marginBottom; }
    public void setMarginBottom(double value) { marginBottom = value; }

    public byte getTextVerticalType()
    {
        return textVerticalType;
    }

    public void setTextVerticalType(byte value)
    {
        textVerticalType = value;
    }

    public byte getTextAnchorType()
    {
        return textAnchorType;
    }

    public void setTextAnchorType(byte value)
    {
        textAnchorType = value;
    }

    byte getHorzOverflow() { return horzOverflow; }
    void setHorzOverflow(byte value) { horzOverflow = value; }

    public boolean getAnchorCenter()
    {
        return anchorCenter;
    }

    public void setAnchorCenter(boolean value)
    {
        anchorCenter = value;
    }

    CellEx getMergedInto()
    {
        return mergedInto;
    }

    // the names the table row code calls these by
    CellEx try_() { return getMergedInto(); }
    int case_() { return getFirstRowIndex(); }
    RowEx byte_() { return getRow(); }

    public int getColSpan()
    {
        return colSpan;
    }

    public int getRowSpan()
    {
        return rowSpan;
    }

    public TextFrameEx getTextFrame()
    {
        return textFrame;
    }
    /**
     * Only indexes from 1 to colSpan - 1 are allowed, so both parts keep at least one column; for
     * colSpan 3 that means 1 or 2.
     */
    public void splitByColSpan(int index){
        if(index >= 1 && index < colSpan){
            splitAtColumn(index);
        }
        else
            throw  new ArgumentOutOfRangeException("Index must be grater than 0 and less than ColSpan.");
    }
    /**
     * Example: a master at column 2 with colSpan 5 and rowSpan 2, split at 2, makes the cell at
     * column 4 the new master with colSpan 3. Columns 5 and 6 of the first row and columns 4 to 6
     * of the second row then point to it, and this cell keeps colSpan 2.
     */
    void splitAtColumn(final int splidedColumnId){
        int firstColumnIndex = getFirstColumnIndex();
        int column = firstColumnIndex + splidedColumnId;
        int fristRowIndex = getFirstRowIndex();
        CellEx newMergeCell =row.do__2(column);
        newMergeCell.colSpan = this.colSpan - splidedColumnId;
        newMergeCell.rowSpan = rowSpan;
        // The new master may have been covered by this cell before, so its own link is cleared
        // before other cells point to it.
        newMergeCell.mergedInto = null;
        for (int i1 = 1; i1< newMergeCell.colSpan; i1++) {
            row.do__2( column + i1).mergedInto = newMergeCell;
        }
        for (int i1 = 1; i1< newMergeCell.rowSpan; i1++) {
            RowEx r1 = this.column.do__2(fristRowIndex + i1).row;
            for (int i2 = 0; i2< newMergeCell.colSpan; i2++) {
                r1.do__2(column + i2).mergedInto = newMergeCell;
            }
        }
        // copyFrom comes before the do__23 call on the text frame, so that call is applied after
        // this cell's text frame has been passed to do__16.
        newMergeCell.copyFrom(this);
        newMergeCell.getTextFrame().do__23("");
        this.colSpan = splidedColumnId;
        // The owning table is notified through void_ only after all spans and mergedInto links are
        // consistent.
        row.do__2.void_();
    }
    public  void splitByRowSpan(int index){
        if(index >= 1 && index < rowSpan){
            splitAtRow(index);
        }
        else
            throw  new ArgumentOutOfRangeException("Index must be grater than 0 and less than RowSpan.");
    }
    /**
     * This mirrors splitAtColumn along the other axis: the new master is in this cell's column at
     * row first + splidedRowIdx. It takes the remaining rowSpan, and every cell in its block
     * except itself is pointed at it.
     */
    void splitAtRow(final int splidedRowIdx){
        int firstColumnIndex = getFirstColumnIndex();
        final int rowPosition = getFirstRowIndex();
        final int row = rowPosition + splidedRowIdx;
        CellEx newMergeCell =this.column.do__2(row);
        newMergeCell.colSpan = this.colSpan;
        newMergeCell.rowSpan = this.rowSpan - splidedRowIdx;
        newMergeCell.mergedInto = null;
        RowEx r1 = newMergeCell.row;
        for (int i1 = 1; i1< newMergeCell.colSpan; i1++) {
            r1.do__2(firstColumnIndex + i1).mergedInto = newMergeCell;
        }
        for (int i1 = 1; i1< newMergeCell.rowSpan; i1++) {
            RowEx r2 = this.column.do__2(row + i1).row;
            for (int i2 = 0; i2< newMergeCell.colSpan; i2++) {
                r2.do__2(firstColumnIndex + i2).mergedInto = newMergeCell;
            }
        }
        newMergeCell.copyFrom(this);
        newMergeCell.getTextFrame().do__23("");
        this.rowSpan = splidedRowIdx;
        this.row.do__2.void_();
    }
    public void splitByHeight(double splitHeight){
        // round the height to whole EMUs (12700 per point)
        splitHeight = msMath.round(splitHeight * 12700.0)/12700.0;
        double _minimalHeight = getMinimalHeight();
        if(splitHeight<=0 || splitHeight >= _minimalHeight ){
            throw  new ArgumentOutOfRangeException("Splitting height must be in greater than 0 and less than cell's minimal height");
        }
        TableEx table = row.do__2;
        int ri = getFirstRowIndex();
        int rci = ri;
        // Whole rows that fit are consumed. For example, with row minimal heights 20 and 30 and a
        // split at 35, the first row is used up and 15 remains for the second row. With a split at
        // 20, 0 remains and the split lands on the row boundary.
        while (table.getRows().get_Item(rci).getMinimalHeight() <= splitHeight){
            splitHeight -= table.getRows().get_Item(rci).getMinimalHeight();
            rci++;
        }
        // A remainder above this threshold goes to for__2 on the current row, and the split is
        // then made after that row. A smaller remainder splits at the row boundary already
        // reached.
        if(splitHeight>3.937007874015748e-05){
            table.getRows().get_Item(rci).for__2(splitHeight);
            rci ++;
        }
        splitAtRow(rci - ri);
    }
    public  void splitByWidth(double splitWidth){
        double _width = getWidth();
        if(splitWidth<=0 || splitWidth>=_width){
            throw  new ArgumentOutOfRangeException("Splitting height must be in greater than 0 and less than cell's height");
        }
        double targetX = getOffsetX() + splitWidth;
        // The table's do__24 maps the absolute X position to a column index, and the split index
        // is taken relative to this cell's first column. splitAtColumn does no range check of its
        // own, so it depends on the width check above.
        int sp = row.do__2.do__24(targetX) - getFirstColumnIndex();
        splitAtColumn(sp);
    }

    RowEx getRow()
    {
        return row;
    }

    ColumnEx getColumn()
    {
        return column;
    }

    TableEx getTable() { return row.do__2; }

    btp getTableCell()
    {
        // Looks up this cell's entry in the table's this_() array, indexed first by row and then
        // by column.
        return row.do__2.this_()[getFirstRowIndex()][getFirstColumnIndex()];
    }

    public BaseSlideEx getSlide()
    {
        return row.getSlide();
    }

    public PresentationEx getPresentation()
    {
        return row.getPresentation();
    }


    /**
     * Static accessor for the row of a given cell.
     */
    static RowEx rowOf(CellEx cell)
    {
        return cell.row;
    }
}
