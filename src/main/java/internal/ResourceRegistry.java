package internal;

import aspose.pdf.BorderInfo;
import aspose.pdf.Color;
import aspose.pdf.MarginInfo;
import aspose.pdf.Paragraphs;
import aspose.pdf.Section;

/**
 * A page of the laid-out document: its size, margins, border, rotation and background, the
 * paragraphs placed on it (body, header/footer and the fixed lists drawn before them), its number,
 * and the pages before and after it.
 */
public final class ResourceRegistry
{
    /** The background colour bands of a page, top first. */
    static final class BackgroundColors extends java.util.ArrayList<LineItem>
    {
        /** A band of {@code color} from {@code position} down. */
        void add(Color color, float position)
        {
            add(new LineItem(color, position));
        }

        /** {@link #add(Color, float)} under the paragraph layout's name. */
        void a(Color color, float position)
        {
            add(color, position);
        }
    }

    Paragraphs primaryFixedParagraphs;
    Paragraphs secondaryFixedParagraphs;
    Paragraphs precedingParagraphs;
    Paragraphs followingParagraphs;
    /** Paragraphs the page holds back to place at its end (their height stays free while a table is split). */
    Paragraphs pendingParagraphs;
    /** The page's number in the document's numbering format. */
    String pageNumberText;
    /** The page's index among the document's pages. */
    int index;
    int id;
    /** The page object number the model keeps for a paragraph placed on it. */
    int page;
    /** The page object number the attachment layout keeps for a paragraph placed on it. */
    int pageInfo;
    Object context;

    private float pageWidth;
    private float pageHeight;
    private MarginInfo margin = new MarginInfo();
    private BorderInfo pageBorder;
    private MarginInfo pageBorderMargin = new MarginInfo();
    private int rotation;
    private final BackgroundColors backgroundColors = new BackgroundColors();
    private String backgroundImageFile;
    private int backgroundImageType;
    private float backgroundImageScale = 1f;
    private boolean backgroundImageBlackWhite;
    private Paragraphs paragraphs;
    private Paragraphs headerFooterParagraphs;
    private int pageNumber;
    private ResourceRegistry previousPage;
    private ResourceRegistry nextPage;
    private Section section;

    float getPageWidth() { return pageWidth; }
    void setPageWidth(float value) { pageWidth = value; }
    float getPageHeight() { return pageHeight; }
    void setPageHeight(float value) { pageHeight = value; }
    MarginInfo getMargin() { return margin; }
    BorderInfo getPageBorder() { return pageBorder; }
    void setPageBorder(BorderInfo value) { pageBorder = value; }
    MarginInfo getPageBorderMargin() { return pageBorderMargin; }
    void setPageBorderMargin(MarginInfo value) { pageBorderMargin = value; }
    int getRotation() { return rotation; }
    void setRotation(float value) { rotation = (int) value; }
    BackgroundColors getBackgroundColors() { return backgroundColors; }
    /** {@link #getBackgroundColors()} under the paragraph layout's name. */
    BackgroundColors k() { return backgroundColors; }
    /** {@link #getParagraphs()} under the section layout's name (the paragraphs laid out on the page). */
    Paragraphs f() { return paragraphs; }
    String getBackgroundImageFile() { return backgroundImageFile; }
    void setBackgroundImageFile(String value) { backgroundImageFile = value; }
    int getBackgroundImageType() { return backgroundImageType; }
    void setBackgroundImageType(int value) { backgroundImageType = value; }
    float getBackgroundImageScale() { return backgroundImageScale; }
    void setBackgroundImageScale(float value) { backgroundImageScale = value; }
    boolean isBackgroundImageBlackWhite() { return backgroundImageBlackWhite; }
    void setBackgroundImageBlackWhite(boolean value) { backgroundImageBlackWhite = value; }
    Paragraphs getParagraphs() { return paragraphs; }
    Paragraphs getPendingParagraphs() { return pendingParagraphs; }
    void setParagraphs(Paragraphs value) { paragraphs = value; }
    Paragraphs getHeaderFooterParagraphs() { return headerFooterParagraphs; }
    void setHeaderFooterParagraphs(Paragraphs value) { headerFooterParagraphs = value; }
    int getPageNumber() { return pageNumber; }
    void setPageNumber(int value) { pageNumber = value; }
    ResourceRegistry getPreviousPage() { return previousPage; }
    void setPreviousPage(ResourceRegistry value) { previousPage = value; }
    ResourceRegistry getNextPage() { return nextPage; }
    void setNextPage(ResourceRegistry value) { nextPage = value; }
    ResourceRegistry getNext() { return nextPage; }
    Section getSection() { return section; }
    void setSection(Section value) { section = value; }
}
