/*
 * Writes the PDF document information entries /Title, /Author, /Subject, /Keywords, /Creator and
 * /Producer from the info object returned by for_.byte_(). It then writes /CreationDate and
 * /ModDate, all between fixed opening and closing calls on output.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

public class DocumentInfo extends x {
    public DocumentInfo(q doc) {
        super(doc);
    }

    public void do__3(y output) {
        output.do__25(void_());
        output.do__28(this);
        output.case_();
        com.aspose.slides.pbdb106a0.o docInfo = for_.byte_();
        output.int__2("/Title", docInfo.if__2());
        output.int__2("/Author", docInfo.for_());
        output.int__2("/Subject", docInfo.int_());
        output.int__2("/Keywords", docInfo.try_());
        output.int__2("/Creator", docInfo.new_());
        output.int__2("/Producer", docInfo.do__2());
        // The two dates go through do__16 after extends_() converts them, not through int__2 like
        // the text entries.
        output.do__16("/CreationDate", docInfo.long_().extends_());
        output.do__16("/ModDate", docInfo.this_().extends_());
        output.char_();
        output.if__7();
    }
}
