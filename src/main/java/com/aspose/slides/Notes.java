/*
 * Represents the notes page attached to a slide and exposes its text as a text frame. The
 * container-based constructor finds the notes atom and drawing records, loads shapes and
 * background, picks the first shape whose text body has type 2 as the notes text, applies stored
 * properties, and links the paragraphs back to this object. Text reads and writes go through that
 * chosen property record, while follow-master flags live on the notes atom. Scheme colors are
 * resolved by walking from the parent slide toward the main master while the notes follow the
 * master scheme.
 */
package com.aspose.slides;

import com.aspose.slides.RecordList;
import com.aspose.slides.EscherRecord;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.InvalidOperationException;

import java.awt.Color;

public final class Notes extends BaseSlide implements ITextBox, ajq {
    Slide slide;
    aul notesContainer;
    asp notesAtom;
    /**
     * Both stay null until the constructor finds a shape with valid text of body type 2; while
     * null, getText returns an empty string and getParagraphs returns null.
     */
    ya notesShape = null;
    PropertyRecord notesText = null;
    TextRuler textRuler;

    /**
     * This constructor sets no container, atom or notes text, so getParagraphs returns null here
     * and the owner link is skipped.
     */
    Notes(Slide slide) {
        super(slide.getParentPresentation());

        this.slide = slide;

        textRuler = new TextRuler();

        /* Links the paragraphs of the Notes to this text frame */
        ParagraphCollection paragraphs = getParagraphs();

        if (paragraphs != null) {
            paragraphs.owner = this;
        }
    }

    Notes(Slide slide, aul mainMaster) throws CloneNotSupportedException {
        super(slide.getParentPresentation());

        this.slide = slide;

        notesContainer = mainMaster;

        /* Retrieves NotesAtom record */
        textRuler = new TextRuler();
        // Record type 1009 must be present as an asp child, otherwise construction stops with
        // PptException.
        bhq tempVar = notesContainer.findChild(1009);
        notesAtom = (tempVar instanceof asp) ? (asp)tempVar : null;
        if (notesAtom == null) {
            throw new PptException("Notes creating error. NotesAtom record not found.");
        }

        /* Retrieves Drawing record */
        bhq _tempVar = notesContainer.findChild(1036);
        // A missing drawing record stops construction with InvalidOperationException.
        drawingRecord = (_tempVar instanceof auf) ? (auf)_tempVar : null;
        if (drawingRecord == null) {
            throw new InvalidOperationException("Notes creating error. Drawing record not found.");
        }
        //Loads shape list
        ShapeCollection.addShapes(getGroupShapes(drawingRecord.getDataContainer().getChildren()), this, shapeFactory,
                false, false);
        // Each ya child whose first child is a background ShapeRecord creates a Background; the
        // loop does not break, so the last such child wins.
        RecordList groupChild = drawingRecord.getDataContainer().getChildren();
        for (int i = 0; i < groupChild.size(); ++i) {
            Object tempVar2 = groupChild.get_Item(i);
            ya rec = tempVar2 instanceof ya ? (ya)tempVar2 : null;
            if (rec != null) {
                Object tempVar3 = rec.getChildren().get_Item(0);
                ShapeRecord frec = tempVar3 instanceof ShapeRecord ? (ShapeRecord)tempVar3 : null;
                if (frec != null && frec.isBackground()) {
                    background = new Background(this, rec);
                }
            }
        }

        // Without any background shape record, the factory builds one from the same children.
        if (background == null) {
            background = shapeFactory.createBackground(groupChild);
        }

        initProperties();
        initShapeList();

        tags = new TagCollection(this);

        /* Retrieve Shape's textbody */
        yc notesShapeTree = drawingRecord.getDataContainer().getShapeTree();
        if (notesShapeTree != null) {

            for (int i = 0; i < notesShapeTree.getChildren().size(); i++) {
                Object tempVar4 = notesShapeTree.getChildren().get_Item(i);
                ya shapeContainer = tempVar4 instanceof ya ? (ya)tempVar4 : null;

                if (shapeContainer != null) {
                    EscherRecord tempVar5 = shapeContainer.getRecord(61453);
                    PropertyRecord shapeOptionsRec = tempVar5 instanceof PropertyRecord ? (PropertyRecord)tempVar5 : null;
                    // The search stops at the first match, so with several qualifying shapes only
                    // the first becomes the notes text; type 2 is also the value getFrameType
                    // reports.
                    if (shapeOptionsRec != null && shapeOptionsRec.getTextInfo().isValid() &&
                            shapeOptionsRec.getTextBody().
                                            getType() == 2) {
                        notesShape = shapeContainer;
                        notesText = shapeOptionsRec;
                        break;
                    }
                }
            }
        }

        /* Loads properties to all shapes in shape list */
        ArrayList drawingShapes = getDrawingShapes(groupChild);
        // Properties come from the container's binary tags and are applied to the drawing shapes
        // gathered from the same children used above.
        applyProperties(slideLoader.loadProperties(notesContainer.getBinaryTags()), drawingShapes);

        ParagraphCollection paragraphs = getParagraphs();

        /* Links the paragraphs of the Notes to this text frame */
        if (paragraphs != null) {
            paragraphs.owner = this;
        }
    }

    /**
     * Only the first yc in the list is searched, and only its direct ya and yc children are
     * collected; with no yc the result is empty.
     */
    ArrayList getGroupShapes(RecordList groupShapes) {
        ArrayList alGroupShapes = new ArrayList();

        // Checking if the tree contains the group shape container
        RecordList shapeContainer = null;

        for (int i = 0; i < groupShapes.size(); i++) {
            if (groupShapes.get_Item(i) instanceof yc) {
                shapeContainer = ((yc)groupShapes.get_Item(i)).getChildren();
                break;
            }
        }

        // If notes in group container
        if (shapeContainer != null) {
            for (int i = 0; i < shapeContainer.size(); i++) {
                if (shapeContainer.get_Item(i) instanceof ya || shapeContainer.get_Item(i) instanceof yc) {
                    alGroupShapes.addItem(shapeContainer.get_Item(i));
                }
            }
        }

        return alGroupShapes;
    }

    com.aspose.ms.System.Drawing.Color do__5(int index) {
        return getSchemeColorEntry(index);
    }

    com.aspose.ms.System.Drawing.Size getSlideCore() {
        return getParentPresentation().getFontsContainer();
    }

    SlideData getSlideData() {
        return new SlideData(notesContainer, null);
    }

    /**
     * Both arguments are ignored; the animations are built from this page's shapes.
     */
    Animations getTiming(int effectFlags, short grBitsPPT10) {
        return new Animations(getShapes());
    }

    Shape findShape(int shapeId) {
        return getShapes().do__2(shapeId);
    }

    public Slide getParentSlide() {
        return slide;
    }

    public long getSlideId() {
        return notesContainer.getSlideId();
    }

    public boolean getFollowMasterObjects() {
        return notesAtom.getFollowMasterObjects();
    }

    public void setFollowMasterObjects(boolean value) {
        notesAtom.setFollowMasterObjects(value);
    }

    public boolean getFollowMasterScheme() {
        return notesAtom.getFollowMasterScheme();
    }

    public void setFollowMasterScheme(boolean value) {
        notesAtom.setFollowMasterScheme(value);
    }

    public boolean getFollowMasterBackground() {
        return notesAtom.getFollowMasterBackground();
    }

    public void setFollowMasterBackground(boolean value) {
        notesAtom.setFollowMasterBackground(value);
    }

    public void textChanged() {
    }

    public String getText() {

        if (notesText != null && notesText.getTextInfo().isValid()) {
            return notesText.getTextBody().getText();
        } else {
            return "";
        }
    }

    /**
     * Throws NullPointerException when no notes text was found, since getParagraphs then returns
     * null.
     */
    public void setText(String value) {
        getParagraphs().setText(value);
    }

    public ParagraphCollection getParagraphs() {

        if (notesText != null && notesText.getTextInfo().isValid()) {
            return notesText.getTextBody().getParagraphs();
        } else {
            return null;
        }
    }

    ll getContainer() {
        return notesContainer;
    }

    com.aspose.ms.System.Drawing.Color getSchemeColorEntry(int index) {
        Notes noteToGetColorSchemeFrom = this;
        Slide slideToGetColorSchemeFrom = getParentSlide();

        // The walk continues while these notes follow the master scheme and the current slide is
        // not a MainMaster.
        while (!((noteToGetColorSchemeFrom.getFollowMasterScheme() == false) ||
                (slideToGetColorSchemeFrom instanceof MainMaster))) {
            // The master id is masked to its unsigned 32-bit value; zero means no master link, so
            // the walk jumps straight to the main master, otherwise it follows the id and stops if
            // no slide has it.
            if ((slideToGetColorSchemeFrom.slideAtom.int__3() & 0x00000000FFFFFFFFL) == 0) {
                slideToGetColorSchemeFrom = slideToGetColorSchemeFrom.getParentPresentation().getMainMaster();
            } else {
                Slide masterSlide = slideToGetColorSchemeFrom.getParentPresentation().
                        getSlideById(slideToGetColorSchemeFrom.slideAtom.int__3());
                if (masterSlide == null) {
                    break;
                }
                slideToGetColorSchemeFrom = masterSlide;
            }
        }
        jr colorScheme = null;
        // Example: a slide with master id 0 and notes following the scheme reaches the main master
        // in one step, and the main master's notes scheme is used, or this page's own if the main
        // master has no notes.
        if (slideToGetColorSchemeFrom instanceof MainMaster) {
            Notes tempVar = slideToGetColorSchemeFrom.getNotes();
            Notes noteMaster = tempVar;
            if (noteMaster != null) {
                colorScheme = noteMaster.notesContainer.getColorScheme();
            } else {
                colorScheme = notesContainer.getColorScheme();
            }
        } else {
            // A walk that stopped early, or notes that do not follow the master scheme, use this
            // page's own scheme.
            colorScheme = notesContainer.getColorScheme();
        }
        return arq.toSchemeColor(colorScheme.getEntry(index));
    }

    /**
     * Gets the color for the given scheme color index.
     *
     * @param index Scheme color index.
     * @return The scheme color.
     */

    public com.aspose.slides.imaging.bitmap.Color2 getSchemeColor(int index) {
        // The scheme color is carried across through its packed ARGB integer.
        return com.aspose.slides.imaging.bitmap.Color2.fromArgb(getSchemeColorEntry(index).toArgb());
    }

    BaseSlide getBaseSlide() {
        return presentation.getMainMaster().getNotes();
    }

    /**
     * Identity comparison: only the main master's own notes object counts as the master.
     */
    public boolean isMasterSlide() {
        return (this == presentation.getMainMaster().getNotes());
    }

    com.aspose.ms.System.Drawing.Size getDrawingContext() {
        return getParentPresentation().getFontsContainer();
    }

    ani getStyle(int type, short level) {
        return presentation.getMainMaster().getStyle(type, level);
    }

    Shape getShape(int index) {
        return presentation.getMainMaster().getNotes().getShapeAt(index);
    }

    public com.aspose.slides.TextRuler getTextRuler() {
        return textRuler;
    }

    public BaseSlide getSlide() {
        return getParentSlide();
    }

    /**
     * The style comes from the presentation, keyed by the parent slide's id, type 2 and the given
     * level.
     */
    public ani getMasterStyle(short levelnumber) {
        Slide slide = getParentSlide();

        return slide.getParentPresentation().getStyle(slide.getSlideId(), 2, levelnumber);
    }

    public int getFrameType() {
        return 2;
    }
}
