/*
 * Reads nested Bookmarks and Bookmark XML elements into Bookmark objects, and separately turns a
 * Bookmarks tree into outline entries. readBookmarks calls itself for each Bookmarks element found
 * inside a Bookmark, attaching each inner list to its parent bookmark before reading it, and
 * passes any non-empty list to doc.setBookmarks once it is read. addBookmarks walks a tree depth
 * first, resolves each bookmark's title, page and y position, and hands them to the ContentWriter.
 * Page number and actions go to the ContentWriter through its outlinePageNumber and outlineActions
 * fields just before each addOutline call. readBookmarks uses only its arguments plus the culture
 * and numberFormat fields, while addBookmarks also needs outlineBuilder and document to be set
 * first.
 */
package internal;

import aspose.pdf.Bookmark;
import aspose.pdf.Bookmarks;
import aspose.pdf.Cell;
import aspose.pdf.Graph;
import aspose.pdf.Heading;
import aspose.pdf.Image;
import aspose.pdf.LinkAction;
import aspose.pdf.Paragraph;
import aspose.pdf.Pdf;
import aspose.pdf.Segment;
import aspose.pdf.Text;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.ly;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Turns a tree of bookmarks into outline entries, and reads that tree from the bookmark elements
 * of the XML input.
 */
final class BookmarkReader
{

    /**
     * addBookmarks hands each entry's page number and actions to this builder through its fields,
     * so only one entry can be built at a time.
     */
    ContentWriter outlineBuilder;
    /**
     * Used only by addBookmarks, to resolve a bookmark's LinkParagraphID through getObjectByID. It
     * must be set before addBookmarks reaches any bookmark that has a link ID.
     */
    Pdf document;
    /**
     * Every name comparison in readBookmarks uses this culture with ignore-case set to true, so
     * "bookmark", "BOOKMARK" and "Bookmark" all match the same element or attribute.
     */
    private CultureInfo culture = new CultureInfo("");
    /**
     * A fixed en-US format, so a YPosition such as "12.5" reads the same whatever the default
     * locale is.
     */
    private NumberFormatInfo numberFormat = new CultureInfo("en-US", false).getNumberFormat();

    /**
     * Adds each bookmark under parentId in list order, then its children under the new id, depth
     * first. A child therefore comes right after its parent and before the parent's next sibling.
     */
    final void addBookmarks(int parentId, Bookmarks bookmarks)
    {
        // outlineBuilder must be set before this runs, since every bookmark writes to its fields.
        // An empty list adds nothing, and the recursion goes exactly as deep as the bookmarks are
        // nested.
        for (int i = 0; i < bookmarks.size(); i++)
        {
            // Bookmarks are read by index, so siblings become outline entries in list order.
            Bookmark bookmark = bookmarks.get_Item(i);

            // -1 marks "no page yet"; the fallbacks below resolve it.
            int pageNumber = -1;
            // This is the bookmark's own YPosition. It stays in use unless the link resolves
            // below.
            float yPosition = bookmark.getYPosition();
            // Starts as an empty string, not null, so the segment concatenation below and the
            // length test further down both work when nothing is found.
            String title = "";
            // It is assigned inside the condition below. The && means getObjectByID is called only
            // when the ID is non-null.
            Object objectByID = null;
            // Only a link that resolves to an object in the document replaces the bookmark's own y
            // position and page number. An ID that finds nothing keeps the bookmark's values.
            if (bookmark.getLinkParagraphID() != null && (objectByID = this.document.getObjectByID(bookmark.getLinkParagraphID())) != null)
            {
                // From here on the linked object is used as a Paragraph for its position, page and
                // type checks.
                Paragraph paragraph = Operators.as(objectByID, Paragraph.class);

                // This replaces the bookmark's YPosition rather than adding to it, so a YPosition
                // attribute has no effect once the link resolves.
                yPosition = paragraph.r();
                // The value is taken as it is. If it is -1, the fallbacks further down still pick
                // the bookmark's own page or page 1.
                pageNumber = paragraph.v();

                // A linked title is only looked for on Text or Heading paragraphs. Any other type
                // leaves title empty, so the bookmark's own title is used.
                if (paragraph instanceof Text ||
                    paragraph instanceof Heading)
                {
                    // without an own title the bookmark takes the text of the linked paragraph
                    if (bookmark.getTitle() == null || StringExtensions.trim(bookmark.getTitle()).length() == 0)
                    {
                        // When this gives null, title stays empty and the bookmark's own title is
                        // taken below.
                        Text text = Operators.as(paragraph, Text.class);
                        // A Text with zero segments is skipped here, so the empty title falls
                        // through to the bookmark's own title.
                        if (text != null && text.getSegments().size() != 0)
                        {
                            // The raw iterator yields Objects, which are cast to Segment one at a
                            // time.
                            Iterator iterator = text.getSegments().iterator();
                            // Every segment is appended in iteration order, with nothing trimmed.
                            while (iterator.hasNext())
                            {
                                // Segment contents are joined with no separator, so segments
                                // "Chapter " and "One" give the title "Chapter One".
                                title = StringExtensions.concat(title, ((Segment) iterator.next()).getContent());
                            }
                        }
                    }
                }
                // Images and graphs add one more offset on top of the paragraph's value.
                if (paragraph instanceof Image ||
                    paragraph instanceof Graph)
                {
                    // Example: a value of 100 from r() and 20 from t() gives 120. An image inside
                    // a cell then also gets the cell sum added below.
                    yPosition += paragraph.t();
                }

                // A paragraph inside a cell adds three cell-based amounts to the y position.
                if (paragraph.o() != null)
                {
                    // Checked for every linked paragraph type, so this offset can stack with the
                    // image or graph offset above.
                    Cell cell = paragraph.o();
                    // The three terms are added as they are. For example, y 120 with terms 5, 2
                    // and 3 becomes 130.
                    yPosition += cell.i().r() + cell.j().e() + cell.c();
                }
            }

            // The bookmark's own title is used only when the linked text gave nothing. This also
            // covers a linked Text with no segments and a link that did not resolve.
            if (title.length() == 0 && bookmark.getTitle() != null)
            {
                // Only null is excluded here, so a blank or whitespace-only own title is still
                // copied. That is why a blank title can end up as the entry's title when the
                // linked text gave nothing.
                title = bookmark.getTitle();
            }
            // Page order: the linked paragraph first, then the bookmark's own page number, then
            // page 1 when both are -1.
            if (pageNumber == -1)
            {
                // Example: the link gave -1 and the bookmark's PageNumber is 3, so the entry goes
                // to page 3.
                pageNumber = bookmark.getPageNumber();
            }

            // Reached with -1 only when neither the link nor the bookmark supplied a page.
            if (pageNumber == -1)
            {
                // Example: no link and no PageNumber gives -1 twice, so the entry lands on page 1.
                pageNumber = 1;
            }

            // Set on every pass, so no entry can take a page number left over from the bookmark
            // before it.
            this.outlineBuilder.outlinePageNumber = pageNumber;
            // Actions are passed on only when the list is non-empty.
            if (bookmark.a != null && bookmark.a.size() > 0)
            {
                // The field now refers to this bookmark's own action list. When this branch is
                // skipped, the field still holds the null written after the previous bookmark.
                this.outlineBuilder.outlineActions = bookmark.a;
            }
            // The returned id is the parent for this bookmark's children below.
            int outlineId = this.outlineBuilder.addOutline(title, parentId, bookmark.isExpanded(), yPosition);
            // Cleared right after the call, so the next bookmark never takes this one's actions.
            this.outlineBuilder.outlineActions = null;

            // Recursion happens after outlineActions has been cleared, so a child never inherits
            // its parent's actions. It also happens after addOutline, so the parent id already
            // exists when the children are added.
            if (bookmark.getChildBookmarks() != null)
            {
                // The children use the id just returned as their parent, which nests them under
                // this entry.
                this.addBookmarks(outlineId, bookmark.getChildBookmarks());
            }
        }
    }

    /**
     * Reads one Bookmarks element. When parent is given, the new list becomes the parent's
     * children; otherwise it ends up as the document's bookmarks.
     */
    final void readBookmarks(Pdf doc, Bookmark parent, ly xmlReader)
    {
        // Returns before any list is made, so the parent gets no child list at all in this case.
        if (xmlReader.s())
        {
            // doc.setBookmarks is not reached on this path either, so the document's bookmarks are
            // also left as they were.
            return;
        }
        // The list is attached to the parent before anything is read. A Bookmarks element with no
        // Bookmark inside still gives the parent an empty, non-null child list.
        Bookmarks bookmarks = new Bookmarks();
        // parent is null for the top-level call. Nested calls pass the Bookmark whose element
        // contains this Bookmarks element.
        if (parent != null)
        {
            // The list is attached before any child is added, so the children read below appear in
            // the parent's list as they are added.
            parent.setChildBookmarks(bookmarks);
        }

        // The second s() check below tests the reader after this call.
        xmlReader.d();
        // The child list is already attached by this point, so this return leaves the parent with
        // an empty list.
        if (xmlReader.s())
        {
            // Returning here skips setBookmarks, so an empty top-level list does not replace the
            // document's bookmarks.
            return;
        }
        // If j() returns false before an end tag is seen, the loop still ends and the list read so
        // far is kept and passed on below.
        while (xmlReader.j())
        {
            // Nodes of kind 8 are skipped with no other effect.
            if (xmlReader.x() == 8)
            {
                // Control goes straight back to j() for the next node.
                continue;
            }

            // The closing Bookmarks tag ends this list. The nested loop further down stops at the
            // closing Bookmark tag instead, so each level stops at its own end tag.
            if (xmlReader.x() == 15 && StringExtensions.compare(xmlReader.u(), "Bookmarks", true, culture) == 0)
            {
                // The break leads to the setBookmarks step below. A kind-15 node with any other
                // name is passed over without effect.
                break;
            }

            // Nodes of other kinds, and kind-15 nodes not named Bookmarks, are passed over without
            // effect.
            if (xmlReader.x() == 1)
            {
                // The comparison is on the whole name, so a nested "Bookmarks" element does not
                // count as a "Bookmark" here.
                if (StringExtensions.compare(xmlReader.u(), "Bookmark", true, culture) == 0)
                {
                    // Attributes not present keep whatever values the Bookmark constructor gives.
                    Bookmark newBookmark = new Bookmark();

                    // next2 changes only through h() and i(). Every path through the loop body,
                    // including the continue for empty values, calls i() before the next test, and
                    // a path that did not would leave next2 true.
                    boolean next2 = xmlReader.h();
                    while (next2)
                    {
                        // The name and the value are read together, before the branches below, for
                        // the attribute the reader is on now.
                        String attrName = xmlReader.u();
                        String attrValue = xmlReader.C();
                        // Empty values are skipped before the names are checked, so an unknown
                        // attribute with an empty value never throws, even with schema checking
                        // on.
                        if (attrValue == null || StringExtensions.trim(attrValue).length() == 0)
                        {
                            // Blank values are skipped whatever their name. A blank Title
                            // therefore leaves the title unset, which lets addBookmarks take the
                            // linked text instead.
                            next2 = xmlReader.i();
                            continue;
                        }

                        // Attribute names match whole and ignore case, so "isexpanded" works as
                        // well.
                        if (StringExtensions.compare(attrName, "IsExpanded", true, culture) == 0)
                        {
                            // No exception from Convert.toBoolean is caught here, so one raised
                            // for this value leaves readBookmarks. The same holds for the number
                            // parses below.
                            newBookmark.isExpanded(Convert.toBoolean(attrValue));
                        }
                        else if (StringExtensions.compare(attrName, "LinkParagraphID", true, culture) == 0)
                        {
                            // Only the ID is stored here. addBookmarks looks it up later through
                            // getObjectByID, and an ID that finds nothing makes the bookmark fall
                            // back to its own values.
                            newBookmark.setLinkParagraphID(attrValue);
                        }
                        else if (StringExtensions.compare(attrName, "PageNumber", true, culture) == 0)
                        {
                            // addBookmarks uses this page only when the linked paragraph did not
                            // give one.
                            newBookmark.setPageNumber(Convert.toInt32(attrValue));
                        }
                        else if (StringExtensions.compare(attrName, "Title", true, culture) == 0)
                        {
                            // The value is stored as written, with no trimming, so leading or
                            // trailing spaces are kept in the title.
                            newBookmark.setTitle(attrValue);
                        }
                        else if (StringExtensions.compare(attrName, "YPosition", true, culture) == 0)
                        {
                            // Parsed with the fixed en-US format held in numberFormat.
                            newBookmark.setYPosition((float) Convert.toDouble(attrValue, numberFormat));
                        }
                        else if (StringExtensions.compare(attrName, "WebUrl", true, culture) == 0)
                        {
                            // WebUrl and FileName each add a separate link action, type 2 for a
                            // web URL and type 1 for a file name. A bookmark with both attributes
                            // gets two actions, in attribute order.
                            Bookmark bookmark = newBookmark;
                            // A new LinkAction is made for each WebUrl attribute.
                            LinkAction la = new LinkAction();
                            la.setLinkActionType(2);
                            la.setWebUrl(attrValue);
                            // The action goes onto the bookmark here. addBookmarks later passes
                            // the bookmark's action list to the outline builder when it is
                            // non-empty.
                            bookmark.addLinkAction(la);
                        }
                        else if (StringExtensions.compare(attrName, "FileName", true, culture) == 0)
                        {
                            Bookmark bookmark = newBookmark;
                            // A FileName attribute gets its own separate LinkAction, made the same
                            // way as the WebUrl one.
                            LinkAction la = new LinkAction();
                            la.setLinkActionType(1);
                            la.setFileName(attrValue);
                            bookmark.addLinkAction(la);
                        }
                        else if (StringExtensions.compare(attrName, "MenuItems", true, culture) == 0)
                        {
                            // MenuItems holds a space-separated list of names, and each one known
                            // below adds its fixed number, from 0 to 68. Each token must match a
                            // whole name, so "FilePrint" and "FilePrintSetup" cannot be confused
                            // whatever their order.
                            Bookmark bookmark = newBookmark;
                            // Names are split on the space character only. A tab between two names
                            // stays inside one token, which then matches no name and is dropped.
                            char[] chars1 = {' '};
                            // It is made the same way as the culture field, once for each
                            // MenuItems attribute, and is used for the menu name comparisons
                            // below.
                            CultureInfo culture1 = new CultureInfo("");

                            // Splitting gives one token for each space-separated piece of the
                            // attribute value.
                            String[] items = StringExtensions.split(attrValue, chars1);
                            // The check guards the loop against a null result from the split.
                            if (items != null)
                            {
                                // Unknown menu names are dropped with no error, even when schema
                                // checking is on. Duplicate names call addMenuItem once for each
                                // copy.
                                for (int i = 0; i < items.length; i++)
                                {
                                    // Trimming removes whitespace at the ends, so a token
                                    // "FileClose\n" is matched as FileClose and adds 6.
                                    String item = StringExtensions.trim(items[i]);
                                    // Only non-null tokens go through the name checks.
                                    if (item != null)
                                    {
                                        // Worked example: "FileSaveAs viewzoomfitpage" adds 3 and
                                        // then 24, because the comparison ignores case.
                                        if (StringExtensions.compare(item, "FileOrganizerOpenOrganizer", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(0, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "FileCreatePDFFromScanner", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(1, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "FileCreatePDFFromWebPage", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(2, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "FileSaveAs", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(3, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "FileSaveCopy", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(4, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "FileAttachToEmail", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(5, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "FileClose", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(6, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "FileProperties", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(7, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "FilePrintSetup", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(8, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "FilePrint", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(9, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "FileExit", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(10, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "EditCheckSpelling", true, culture1) == 0)
                                        {
                                            // Names beginning with Edit take the numbers 11 to 14.
                                            HyperlinkSetter.addMenuItem(11, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "EditFind", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(12, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "EditSearch", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(13, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "EditPreferences", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(14, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewGoToFirstPage", true, culture1) == 0)
                                        {
                                            // Names beginning with View take the numbers 15 to 56,
                                            // in the order of this chain.
                                            HyperlinkSetter.addMenuItem(15, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewGoToPreviousPage", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(16, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewGoToNextPage", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(17, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewGoToLastPage", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(18, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewGoToPage", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(19, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewGoToPreviousView", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(20, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewGoToNextView", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(21, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewZoomZoomTo", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(22, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewZoomActualSize", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(23, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewZoomFitPage", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(24, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewZoomFitWidth", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(25, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewZoomFitHeight", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(26, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewZoomFitVisible", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(27, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewPageDisplaySinglePage", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(28, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewPageDisplaySinglePageContinuous", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(29, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewPageDisplayTwoUp", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(30, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewPageDisplayTwoUpContinuous", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(31, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsAdvancedEditing", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(32, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsCommentMarkup", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(33, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsEdit", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(34, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsFile", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(35, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsFind", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(36, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsForms", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(37, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsMeasuring", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(38, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsObjectData", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(39, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsPageDisplay", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(40, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsPageNavigation", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(41, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsPrintProduction", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(42, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsRedAction", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(43, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsSelectZoom", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(44, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsTasks", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(45, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsTypewriter", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(46, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewToolBarsPropertiesBar", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(47, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewNavigationPanelsArticles", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(48, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewNavigationPanelsAttachments", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(49, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewNavigationPanelsBookmarks", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(50, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewNavigationPanelsComments", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(51, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewNavigationPanelsFields", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(52, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewNavigationPanelsLayers", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(53, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewNavigationPanelsModelTree", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(54, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewNavigationPanelsPages", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(55, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "ViewNavigationPanelsSignatures", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(56, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "DocumentInsertPages", true, culture1) == 0)
                                        {
                                            // Names beginning with Document take the numbers 57 to
                                            // 62.
                                            HyperlinkSetter.addMenuItem(57, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "DocumentExtractPages", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(58, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "DocumentDeletePages", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(59, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "DocumentCropPages", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(60, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "DocumentRotatePages", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(61, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "DocumentAttachFile", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(62, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "WindowFullScreenMode", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(63, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "BookmarksExpandCurrentBookmark", true, culture1) == 0)
                                        {
                                            // The two Bookmarks names take 64 and 65. The last
                                            // three names, starting at PageImagesPrintPages, take
                                            // 66 to 68.
                                            HyperlinkSetter.addMenuItem(64, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "BookmarksHighlightCurrentBookmark", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(65, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "PageImagesPrintPages", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(66, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "MiscellaneousZoomIn", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(67, bookmark);
                                        }
                                        else if (StringExtensions.compare(item, "MiscellaneousZoomOut", true, culture1) == 0)
                                        {
                                            HyperlinkSetter.addMenuItem(68, bookmark);
                                        }
                                    }
                                }
                            }
                        }
                        else if (doc.isXmlSchemaCheckedOnBind())
                        {
                            // Only attributes with a non-blank value and a name outside the list
                            // above get here. With schema checking off, they are ignored.
                            throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown attribute in Bookmark element. The attribute name is ", attrName, "."}));
                        }

                        // This advances to the next attribute for every non-blank attribute,
                        // whether or not it was recognised.
                        next2 = xmlReader.i();
                    }

                    // With the attributes done, the content of the Bookmark element comes next.
                    // The only child element it accepts is a nested Bookmarks list.
                    xmlReader.d();
                    // When s() is true, the loop below is skipped and the bookmark is added with
                    // no children.
                    if (!xmlReader.s())
                    {
                        // The loop runs until a kind-15 node named Bookmark is seen or j() returns
                        // false.
                        while (xmlReader.j())
                        {
                            if (xmlReader.x() == 8)
                            {
                                // Kind-8 nodes inside a Bookmark are skipped, the same as at the
                                // list level.
                                continue;
                            }

                            // A nested readBookmarks call stops at its own Bookmarks end tag. That
                            // is why the loop here can go on to this Bookmark end tag after such a
                            // call returns.
                            if (xmlReader.x() == 15 && StringExtensions.compare(xmlReader.u(), "Bookmark", true, culture) == 0)
                            {
                                break;
                            }

                            // Nodes of other kinds inside a Bookmark are passed over.
                            if (xmlReader.x() == 1)
                            {
                                // Each nested Bookmarks element replaces the child list of
                                // newBookmark, so when there are two such elements, only the later
                                // one stays attached.
                                if (StringExtensions.compare(xmlReader.u(), "Bookmarks", true, culture) == 0)
                                {
                                    // Recursion with newBookmark as parent, so the inner list
                                    // becomes its children. Any depth of nesting works the same
                                    // way.
                                    this.readBookmarks(doc, newBookmark, xmlReader);
                                }
                                else if (doc.isXmlSchemaCheckedOnBind())
                                {
                                    // With schema checking off, an unknown element inside a
                                    // Bookmark is left unread by this loop, which moves on to the
                                    // next node.
                                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown sub element in Bookmark element. The element name is ", xmlReader.u(), "."}));
                                }
                            }
                        }
                    }

                    // Added after its children are read, and added even when it has none. Sibling
                    // order matches the order in the XML.
                    bookmarks.add(newBookmark);
                }
                else if (doc.isXmlSchemaCheckedOnBind())
                {
                    // For example, a Title element placed directly in Bookmarks throws here when
                    // checking is on. When checking is off, it is ignored.
                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown sub element in Bookmarks element. The element name is ", xmlReader.u(), "."}));
                }
            }
        }
        // Every nested call also passes its own list to doc.setBookmarks. The outermost call
        // finishes last, so the top-level list is the one left on the document. A top-level list
        // with no bookmarks leaves the document's bookmarks unchanged.
        if (bookmarks.size() > 0)
        {
            // A nested list reaches here as well and is, for a moment, both the parent's children
            // and the document's bookmarks, until the outer call replaces it.
            doc.setBookmarks(bookmarks);
        }
    }
}
