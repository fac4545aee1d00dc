package internal;

import aspose.pdf.Graph;
import aspose.pdf.GraphNote;
import aspose.pdf.Section;

/** Reads a Note element of a Graph into a graph note and draws a graph's note. */
final class NoteSerializer
{
    private NoteSerializer()
    {
    }

    /** Adds a note to the graph and reads the Note element into it. */
    static void read(Section section, Graph graph, com.aspose.ms.System.Xml.ly reader)
    {
        GraphNote note = new GraphNote();
        graph.getGraphNotes().add(note);
        ImageNoteXml.readNote(section, note, reader);
    }

    /**
     * Applies the note's text settings to the writer and writes its content at the note's
     * position from the graph's position.
     */
    static void write(ContentWriter writer, Graph graph, GraphNote note)
    {
        if (note.getContent() == null)
            return;
        writer.setFont(writer.getFont(note.getTextInfo()), note.getTextInfo().getFontSize());
        ColorParser.applyColor(writer, note.getTextInfo().getColor(), "both");
        writer.setCharSpacing(note.getTextInfo().getCharSpace());
        writer.setOverline(note.getTextInfo().isOverline());
        writer.setRenderingMode(note.getTextInfo().getRenderingMode());
        writer.setStrikeOut(note.getTextInfo().isStrikeOut());
        writer.setUnderline(note.getTextInfo().isUnderline());
        writer.setWordSpacing(note.getTextInfo().getWordSpace());
        writer.writeText(note.getTextInfo(), note.getContent(), graph.getPositionX() + note.getPositionX(),
                graph.getPositionY() + note.getPositionY(), note.getVerticalTextRotationAngle());
    }
}
