/*
 * Reads a run of binary records from a byte array and turns each one into a typed record object.
 * readRecords walks the range one header at a time and passes each body's offset and length to
 * createRecord. createRecord picks a class from the record type, builds it over the shared buf and
 * then applies the header. do__2 and do__4 forward to these two unchanged, and the class keeps no
 * fields, so calls don't depend on one another.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * Splits a byte range into records and builds the matching bhq subclass for each type.
 */
class RecordReader {
    /**
     * Each record has a 2-byte header, a 2-byte type and a 4-byte body length, followed by the
     * body. Reading stops at type 0, at a length that is negative or runs past buf, or when the
     * range is used up. Records read before the stop are still returned.
     */
    static ArrayList readRecords(Object owner, byte[] buf, int pos, int length) {
        // The list is returned even when nothing was read, so callers get an empty list rather
        // than null.
        ArrayList result = new ArrayList();
        // The original pos is kept because pos itself advances through the loop and the end test
        // compares against start + length.
        int start = pos;
        // Declared outside the loop so the while condition can test the last type read.
        int type;

        // The first header is read even when length is 0.
        do
        {
            // Example: with pos 0, length 20 and a first record of type 1000 and body length 4,
            // the header sits at 0 and 1, the type at 2 and 3, the length at 4 to 7 and the body
            // at 8 to 11. pos ends at 12, and since 12 + 4 < 20 the next header is read at 12.
            int recPos = pos;
            // The header is not interpreted here; it goes unchanged to createRecord, which applies
            // it to the record.
            short header = apt.do__2(buf, pos);
            pos += 2;
            // pos now points just past the type, where the 4-byte body length begins.
            type = apt.if__2(buf, pos);
            pos += 2;
            // Type 0 consumes only 4 bytes and ends the loop.
            if (type != 0) {
                // Example: with buf.length 100 and pos 8 after the length field, a recLength of 92
                // ends exactly at the end of buf and is accepted, while 93 triggers the break.
                int recLength = apt.int_(buf, pos);
                pos += 4;
                // The bound is the end of buf, not start + length.
                if (recLength < 0 || recLength > buf.length - pos) {
                    // Breaking here skips the while test, and the record whose length failed is
                    // neither built nor counted.
                    break;
                }

                // This goes through the overload without params, so records reached through
                // readRecords always see null params.
                bhq rec = RecordReader.createRecord(owner, header, type, pos, recLength, buf);
                // pos moves past the body whether or not a record is kept, so the following
                // records stay in step.
                pos += recLength;
                if (rec != null) {
                    // position is the offset of the record's 2-byte header, 8 bytes before its
                    // body.
                    rec.position = recPos;
                    // Records are appended in the order they appear in buf.
                    result.addItem(rec);
                }
            }
        } while (type != 0 && (pos + 4 < start + length));
        // The loop ends on type 0, on a rejected length, or once pos + 4 is no longer below start
        // + length. For example, with start 0 and length 20, a record ending at 16 stops the loop
        // because 20 < 20 fails, so a tail of 4 bytes or fewer is never read as a header.
        return result;
    }

    /**
     * Same as the full overload with params set to null, so types that take params receive null
     * here.
     */
    static bhq createRecord(Object owner, short header, int typeRec, int pos, int length, byte[] buf) {
        // Only the params argument differs from the full overload; every other value is passed
        // through as is.
        return createRecord(owner, header, typeRec, pos, length, buf, null);
    }

    /**
     * Maps a record type to its class. Every type gets a record, because unlisted types fall to
     * the default case.
     */
    static bhq createRecord(Object owner, short header, int typeRec, int pos, int length, byte[] buf, bso params) {
        // Every branch below, including the default, assigns a newly constructed object, so record
        // is set before setHeader runs.
        bhq record;

        // Each case receives buf with the body's position and length inside it.
        switch (typeRec) {
            // A new record type needs its own case here. Without one it still parses, but as the
            // default class, and nothing reports the gap.
            case 1000:
                record = new sz(owner, typeRec, pos, length, buf);
                break;

            case 1001:
                record = new ta(owner, typeRec, pos, length, buf);
                break;

            case 1002:
                record = new vn(owner, typeRec, pos, length, buf);
                break;

            case 1006:
                record = new aun(owner, typeRec, pos, length, buf);
                break;

            case 1007:
                record = new bom(owner, typeRec, pos, length, buf);
                break;

            case 1008:
                record = new aul(owner, typeRec, pos, length, buf);
                break;

            case 1009:
                record = new asp(owner, typeRec, pos, length, buf);
                break;

            case 1010:
                record = new vs(owner, typeRec, pos, length, buf);
                break;

            case 1011:
                record = new boz(owner, typeRec, pos, length, buf);
                break;

            case 1016:
                record = new auk(owner, typeRec, pos, length, buf);
                break;

            case 1017:
                // The named classes in this switch are built the same way as the others, with
                // owner, type, body position, body length and buf.
                record = new TransitionRecord(owner, typeRec, pos, length, buf);
                break;

            case 1018:
                record = new bph(owner, typeRec, pos, length, buf);
                break;

            case 1023:
                record = new cgd(owner, typeRec, pos, length, buf);
                break;

            case 1024:
                record = new cge(owner, typeRec, pos, length, buf);
                break;

            case 1025:
                record = new bjs(owner, typeRec, pos, length, buf);
                break;

            // Types 1033 and 1034 are built without the owner, as are 4026, 4051, 4055, 4068,
            // 4082, 4083 and 4120.
            case 1033:
                // The owner argument is not available to this constructor; anything it needs must
                // come from typeRec, pos, length or buf.
                record = new yw(typeRec, pos, length, buf);
                break;

            case 1034:
                record = new yx(typeRec, pos, length, buf);
                break;

            case 1035:
                record = new aug(owner, typeRec, pos, length, buf);
                break;

            case 1036:
                record = new auf(owner, typeRec, pos, length, buf);
                break;

            case 1040:
                record = new asb(owner, typeRec, pos, length, buf);
                break;

            case 1041:
                record = new arz(owner, typeRec, pos, length, buf);
                break;

            case 1042:
                record = new asa(owner, typeRec, pos, length, buf);
                break;

            case 1052:
                record = new bjf(owner, typeRec, pos, length, buf);
                break;

            case 1053:
                record = new bje(owner, typeRec, pos, length, buf);
                break;

            case 2000:
                record = new auj(owner, typeRec, pos, length, buf);
                break;

            case 2005:
                record = new adn(owner, typeRec, pos, length, buf);
                break;

            case 2020:
                record = new bqp(owner, typeRec, pos, length, buf);
                break;

            case 2021:
                record = new bqo(owner, typeRec, pos, length, buf);
                break;

            case 2022:
                record = new bqn(owner, typeRec, pos, length, buf);
                break;

            case 2023:
                record = new bqq(owner, typeRec, pos, length, buf);
                break;

            case 2032:
                record = new jr(owner, typeRec, pos, length, buf);
                break;

            case 2040:
                record = new zm(owner, typeRec, pos, length, buf);
                break;

            case 2041:
                record = new zl(owner, typeRec, pos, length, buf);
                break;

            case 3009:
                record = new yy(owner, typeRec, pos, length, buf);
                break;

            case 3011:
                record = new atb(owner, typeRec, pos, length, buf);
                break;

            // Only types 3998 to 4002, 4006, 4008, 4010, 4056, 4063, 4082, 4087 to 4090 and 4117
            // receive params; all other types ignore it.
            case 3998:
                // When reached through readRecords or the six-argument overload, params is null,
                // so these constructors receive null.
                record = new auc(owner, typeRec, pos, length, buf, params);
                break;

            case 3999:
                record = new bvt(owner, typeRec, pos, length, buf, params);
                break;

            case 4000:
                record = new bvj(owner, typeRec, pos, length, buf, params);
                break;

            case 4001:
                record = new bsj(owner, typeRec, pos, length, buf, params);
                break;

            case 4002:
                record = new dt(owner, typeRec, pos, length, buf, params);
                break;

            // Type 4003 is the only one handed the raw header in its constructor. setHeader still
            // runs on it afterwards.
            case 4003:
                // The header reaches this constructor and setHeader both, so it is applied twice
                // to this record type.
                record = new cfi(owner, typeRec, pos, length, buf, header);
                break;

            case 4006:
                record = new bxq(owner, typeRec, pos, length, buf, params);
                break;

            // Type 4008 builds a bvh and returns it wrapped in bvj, the same class that type 4000
            // gets directly.
            case 4008:
                // The bvh is constructed first with all arguments, including params, and the
                // wrapping bvj receives only that object.
                record = new bvj(new bvh(owner, typeRec, pos, length, buf, params));
                break;

            case 4010:
                // TextSpecInfoAtom is one of the types that takes params, so its behaviour here
                // may differ between the two createRecord overloads.
                record = new TextSpecInfoAtom(owner, typeRec, pos, length, buf, params);
                break;

            case 4012:
                record = new zo(owner, typeRec, pos, length, buf);
                break;

            case 4013:
                record = new zq(owner, typeRec, pos, length, buf);
                break;

            case 4014:
                record = new zr(owner, typeRec, pos, length, buf);
                break;

            case 4015:
                record = new zp(owner, typeRec, pos, length, buf);
                break;

            case 4023:
                record = new acv(owner, typeRec, pos, length, buf);
                break;

            case 4026:
                record = new fy(typeRec, pos, length, buf);
                break;

            case 4035:
                record = new yz(owner, typeRec, pos, length, buf);
                break;

            case 4040:
                record = new bqy(owner, typeRec, pos, length, buf);
                break;

            case 4041:
                record = new agl(owner, typeRec, pos, length, buf);
                break;

            case 4044:
                record = new yj(owner, typeRec, pos, length, buf);
                break;

            case 4045:
                record = new yk(owner, typeRec, pos, length, buf);
                break;

            case 4046:
                record = new yp(owner, typeRec, pos, length, buf);
                break;

            case 4049:
                record = new yq(owner, typeRec, pos, length, buf);
                break;

            case 4051:
                record = new yn(typeRec, pos, length, buf);
                break;

            case 4055:
                record = new yl(typeRec, pos, length, buf);
                break;

            case 4056:
                record = new box(owner, typeRec, pos, length, buf, params);
                break;

            case 4057:
                record = new agt(owner, typeRec, pos, length, buf);
                break;

            case 4058:
                record = new agu(owner, typeRec, pos, length, buf);
                break;

            case 4063:
                record = new cfh(owner, typeRec, pos, length, buf, params);
                break;

            case 4068:
                record = new ym(typeRec, pos, length, buf);
                break;

            case 4071:
                record = new bhn(owner, typeRec, pos, length, buf);
                break;

            case 4074:
                record = new zb(owner, typeRec, pos, length, buf);
                break;

            case 4078:
                record = new yh(owner, typeRec, pos, length, buf);
                break;

            case 4080:
                record = new TextBodyContainer(owner, typeRec, pos, length, buf);
                break;

            case 4081:
                record = new BinaryRecord(owner, typeRec, pos, length, buf);
                break;

            case 4082:
                // Type 4082 is the only case that takes params while also being built without the
                // owner.
                record = new akj(typeRec, pos, length, buf, params);
                break;

            case 4083:
                record = new akk(typeRec, pos, length, buf);
                break;

            case 4085:
                record = new cfw(owner, typeRec, pos, length, buf);
                break;

            case 4086:
                record = new mk(owner, typeRec, pos, length, buf);
                break;

            case 4087:
                record = new np(owner, typeRec, pos, length, buf, params);
                break;

            case 4088:
                record = new aep(owner, typeRec, pos, length, buf, params);
                break;

            case 4089:
                record = new ags(owner, typeRec, pos, length, buf, params);
                break;

            case 4090:
                record = new adv(owner, typeRec, pos, length, buf, params);
                break;

            case 4091:
                record = new yi(owner, typeRec, pos, length, buf);
                break;

            case 4100:
                record = new yv(owner, typeRec, pos, length, buf);
                break;

            case 4101:
                record = new zc(owner, typeRec, pos, length, buf);
                break;

            case 4102:
                record = new ye(owner, typeRec, pos, length, buf);
                break;

            case 4103:
                record = new yu(owner, typeRec, pos, length, buf);
                break;

            case 4109:
                record = new yt(owner, typeRec, pos, length, buf);
                break;

            case 4110:
                record = new yf(owner, typeRec, pos, length, buf);
                break;

            case 4111:
                record = new zd(owner, typeRec, pos, length, buf);
                break;

            case 4112:
                record = new zf(owner, typeRec, pos, length, buf);
                break;

            case 4113:
                record = new za(owner, typeRec, pos, length, buf);
                break;

            case 4114:
                record = new yg(owner, typeRec, pos, length, buf);
                break;

            case 4115:
                record = new ze(owner, typeRec, pos, length, buf);
                break;

            case 4116:
                record = new an(owner, typeRec, pos, length, buf);
                break;

            case 4117:
                record = new bhf(owner, typeRec, pos, length, buf, params);
                break;

            case 4120:
                record = new yo(typeRec, pos, length, buf);
                break;

            case 5000:
                record = new bgi(owner, typeRec, pos, length, buf);
                break;

            case 5001:
                record = new bgh(owner, typeRec, pos, length, buf);
                break;

            case 5002:
                record = new bgg(owner, typeRec, pos, length, buf);
                break;

            case 5003:
                record = new en(owner, typeRec, pos, length, buf);
                break;

            case 6002:
                record = new aws(owner, typeRec, pos, length, buf);
                break;

            case 11003:
                record = new cgw(owner, typeRec, pos, length, buf);
                break;

            case 11008:
                record = new agn(owner, typeRec, pos, length, buf);
                break;

            case 11009:
                record = new cgv(owner, typeRec, pos, length, buf);
                break;

            case 11010:
                record = new ft(owner, typeRec, pos, length, buf);
                break;

            case 11011:
                record = new fs(owner, typeRec, pos, length, buf);
                break;

            case 11016:
                record = new auy(owner, typeRec, pos, length, buf);
                break;

            case 11017:
                record = new auz(owner, typeRec, pos, length, buf);
                break;

            case 12000:
                record = new kj(owner, typeRec, pos, length, buf);
                break;

            case 12001:
                record = new ki(owner, typeRec, pos, length, buf);
                break;

            case 12004:
                record = new kl(owner, typeRec, pos, length, buf);
                break;

            case 12005:
                record = new kk(owner, typeRec, pos, length, buf);
                break;

            // Type 12052 gets only owner and buf, with no position or length.
            case 12052:
                // typeRec, pos and length are all left out, so mg receives only owner and buf.
                // setHeader still applies the header afterwards.
                record = new mg(owner, buf);
                break;

            case 61733:
                record = new cab(owner, typeRec, pos, length, buf);
                break;

            case 61735:
                record = new cbc(owner, typeRec, pos, length, buf);
                break;

            case 61736:
                record = new caa(owner, typeRec, pos, length, buf);
                break;

            case 61738:
                record = new bzw(owner, typeRec, pos, length, buf);
                break;

            case 61739:
                record = new bzv(owner, typeRec, pos, length, buf);
                break;

            case 61740:
                record = new bzy(owner, typeRec, pos, length, buf);
                break;

            case 61741:
                record = new cae(owner, typeRec, pos, length, buf);
                break;

            case 61742:
                record = new cah(owner, typeRec, pos, length, buf);
                break;

            case 61743:
                record = new cde(owner, typeRec, pos, length, buf);
                break;

            case 61744:
                record = new cdf(owner, typeRec, pos, length, buf);
                break;

            case 61745:
                record = new cdh(owner, typeRec, pos, length, buf);
                break;

            case 61746:
                record = new bzz(owner, typeRec, pos, length, buf);
                break;

            case 61756:
                record = new bzx(owner, typeRec, pos, length, buf);
                break;

            case 61757:
                record = new cdd(owner, typeRec, pos, length, buf);
                break;

            case 61761:
                record = new cdg(owner, typeRec, pos, length, buf);
                break;

            case 61762:
                record = new cdm(owner, typeRec, pos, length, buf);
                break;

            case 61764:
                record = new caf(owner, typeRec, pos, length, buf);
                break;

            case 61765:
                record = new cdi(owner, typeRec, pos, length, buf);
                break;

            // Any unlisted type becomes a cfo, so createRecord never returns null.
            default:
                // The default class receives the same five arguments as most listed cases, so
                // unknown records keep their type, position and length.
                record = new cfo(owner, typeRec, pos, length, buf);
                break;
        }
        // The header is applied after construction and replaces any version, instance or extended
        // value a constructor set.
        record.setHeader(header);
        // The returned object is never null, because each branch above constructs one.
        return record;
    }

    // The names the containers call: readRecords and the createRecord that takes params.
    static ArrayList do__2(Object owner, byte[] buf, int pos, int length) {
        // Pure forwarding: any change to record parsing belongs in readRecords, and it then holds
        // for this entry point too.
        return readRecords(owner, buf, pos, length);
    }

    static bhq do__4(Object owner, short header, int typeRec, int pos, int length, byte[] buf, bso params) {
        // Unlike the path through readRecords, this forwards the caller's params, so types that
        // take params receive them here.
        return createRecord(owner, header, typeRec, pos, length, buf, params);
    }
}
