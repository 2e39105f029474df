/*
 * Reads and writes arrays of strings and of the bos structure types through two serializers:
 * MatrixSerializable for a plain sequential stream and MatrixXMLSerializable for named,
 * level-tagged entries. Every element type gets four overloads: plain decode, plain encode, XML
 * decode and XML encode. Each array is written as its length followed by the elements in index
 * order, and each decoder reads back that same layout. Structures decode through their own
 * constructors that take the serializer and encode through their own encode methods. The XML forms
 * also wrap the array in a start/end pair at the caller's level and place its contents one level
 * deeper.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.util.ArrayList;
import java.util.List;

// Static helpers that decode and encode arrays of the bos structure types, in plain and XML-based forms.
public class bosArrays
{

    /**
     * Validates a length read from a stream before it drives a loop, and returns the value
     * unchanged. Zero passes, so an empty array decodes to a zero-length result.
     */
    private static int checkedCount(int count)
        throws Exception
    {
        // A negative count would make the decode loop run zero times and quietly return an empty
        // array, which hides the bad input. This check raises an exception instead; for example,
        // -3 gives "Invalid array count: -3".
        if (count < 0) {
            throw new Exception("Invalid array count: " + count);
        }
        return count;
    }

    /**
     * Reads a count, then that many strings in order. The count must come first because nothing
     * else in the stream marks where the array ends.
     */
    public static String[] bosStringArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        // The list is not presized from the count, so memory grows only with the strings actually
        // decoded rather than with whatever count was read.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            list.add(s.decodeString());
        }
        // Converts to an exactly sized array; a count of 0 yields a zero-length array, not null.
        String a[] = list.toArray(new String[list.size()]);
        return a;
    }

    /**
     * Writes the layout that the matching decoder above reads: length first, then each string by
     * index. A null array throws NullPointerException at array.length before anything is written.
     */
    public static void bosStringArray(MatrixSerializable s,String array[])
        throws Exception
    {
        int max = array.length;
        // The length goes out before any element, so a reader knows how many strings follow; an
        // empty array writes only the value 0.
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            s.encodeString(array[i]);
        }
    }

    /**
     * Reads an array wrapped in a named start/end pair, with the count and elements one level
     * below the wrapper.
     */
    public static String[] bosStringArray(MatrixXMLSerializable s,String name,int level)
        throws Exception
    {
        // The post-increment passes the caller's level to decodeStart and then raises the local
        // copy for the children. With level 2, the start is read at 2 and the count and elements
        // at 3. The caller's own variable is unaffected because ints are passed by value.
        s.decodeStart(name,level++);
        // The count entry is named "count" and sits at the inner level, matching what the XML
        // encoder writes.
        int count = checkedCount(s.decodeInteger("count",level));
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            // Elements are looked up by index-based names, "element.0", "element.1" and so on, so
            // the order and the count must agree with what was written.
            list.add(s.decodeString("element."+i,level));
        }
        String a[] = list.toArray(new String[list.size()]);
        // Restores the wrapper level so decodeEnd matches decodeStart; with the example above the
        // end is read at 2. If any element throws, control leaves before decodeEnd and the partial
        // list is dropped.
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * Writes the XML form that the decoder above reads: a start entry, a "count" entry, one
     * "element.i" entry per index, then an end entry.
     */
    public static void bosStringArray (MatrixXMLSerializable s, String name, int level, String array[])
        throws Exception
    {
        // Like the decoder, this starts at the caller's level and moves one level deeper for the
        // contents. Passing null as the second argument is the same in every XML encoder here.
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            // For a two-string array at level 1, this writes element.0 and element.1 at level 2
            // after count=2, then closes at level 1.
            s.encodeString("element."+i,level,array[i]);
        }
        // Lowering the level again keeps encodeEnd at the same level as encodeStart, so the pair
        // brackets the contents correctly.
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Same count-then-elements pattern as the string version. Each element is built by the
     * bosAttrLiteSt constructor, which reads its own fields from the stream.
     */
    public static bosAttrLiteSt[] bosAttrLiteStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosAttrLiteSt> list = new ArrayList<bosAttrLiteSt>();
        for (int i = 0; i < count; i++) {
            // Elements are constructed one after another from the same stream, so each constructor
            // has to consume exactly its own fields for the next one to start in the right place.
            list.add(new bosAttrLiteSt(s));
        }
        bosAttrLiteSt a[] = list.toArray(new bosAttrLiteSt[list.size()]);
        return a;
    }
    
    /**
     * Delegates each element to its own encode method after writing the length. A null slot in the
     * array throws NullPointerException when its encode is called, after earlier elements have
     * already been written.
     */
    public static void bosAttrLiteStArray(MatrixSerializable s,bosAttrLiteSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosAttrLiteSt: the wrapper is read at the caller's level, and each element's
     * constructor receives its "element.i" name and the inner level.
     */
    public static bosAttrLiteSt[] bosAttrLiteStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosAttrLiteSt> list = new ArrayList<bosAttrLiteSt>();
        for (int i = 0; i < count; i++) {
            // The element constructor gets the deeper level, so any fields inside it nest under
            // that level, not the wrapper's.
            list.add(new bosAttrLiteSt(s,"element."+i,level));
        }
        bosAttrLiteSt a[] = list.toArray(new bosAttrLiteSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosAttrLiteSt; each element writes itself under its index name at the level
     * one deeper than the wrapper.
     */
    public static void bosAttrLiteStArray (MatrixXMLSerializable s, String name, int level, bosAttrLiteSt array[])
        throws Exception
    {
        // The start entry goes out before the count, mirroring the decoder, which reads
        // decodeStart before the count.
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosActiveFilterSt with the same rules: a negative count raises an exception,
     * zero gives an empty array.
     */
    public static bosActiveFilterSt[] bosActiveFilterStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosActiveFilterSt> list = new ArrayList<bosActiveFilterSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosActiveFilterSt(s));
        }
        bosActiveFilterSt a[] = list.toArray(new bosActiveFilterSt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosActiveFilterSt; the result can be read back only by a decoder that
     * expects the length first.
     */
    public static void bosActiveFilterStArray(MatrixSerializable s,bosActiveFilterSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosActiveFilterSt; the start entry is read at the caller's level, and the
     * count and elements one level below it.
     */
    public static bosActiveFilterSt[] bosActiveFilterStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosActiveFilterSt> list = new ArrayList<bosActiveFilterSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosActiveFilterSt(s,"element."+i,level));
        }
        bosActiveFilterSt a[] = list.toArray(new bosActiveFilterSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosActiveFilterSt; an empty array still produces a start entry, count=0 and an
     * end entry.
     */
    public static void bosActiveFilterStArray (MatrixXMLSerializable s, String name, int level, bosActiveFilterSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosReviseRelInfoSt; the elements are returned in stream order.
     */
    public static bosReviseRelInfoSt[] bosReviseRelInfoStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosReviseRelInfoSt> list = new ArrayList<bosReviseRelInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosReviseRelInfoSt(s));
        }
        bosReviseRelInfoSt a[] = list.toArray(new bosReviseRelInfoSt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosReviseRelInfoSt, written in index order so that decoding restores the
     * same order.
     */
    public static void bosReviseRelInfoStArray(MatrixSerializable s,bosReviseRelInfoSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosReviseRelInfoSt; the name passed in must match the name used when encoding
     * for decodeStart and decodeEnd to find the wrapper.
     */
    public static bosReviseRelInfoSt[] bosReviseRelInfoStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosReviseRelInfoSt> list = new ArrayList<bosReviseRelInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosReviseRelInfoSt(s,"element."+i,level));
        }
        bosReviseRelInfoSt a[] = list.toArray(new bosReviseRelInfoSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosReviseRelInfoSt; the same name brackets the start and end entries.
     */
    public static void bosReviseRelInfoStArray (MatrixXMLSerializable s, String name, int level, bosReviseRelInfoSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosComposeeEntrySt; every entry is produced by the type's stream
     * constructor.
     */
    public static bosComposeeEntrySt[] bosComposeeEntryStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosComposeeEntrySt> list = new ArrayList<bosComposeeEntrySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosComposeeEntrySt(s));
        }
        bosComposeeEntrySt a[] = list.toArray(new bosComposeeEntrySt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosComposeeEntrySt; the length comes from array.length, so any null slots
     * are still counted.
     */
    public static void bosComposeeEntryStArray(MatrixSerializable s,bosComposeeEntrySt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosComposeeEntrySt; the element names run from element.0 to element.(count-1).
     */
    public static bosComposeeEntrySt[] bosComposeeEntryStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosComposeeEntrySt> list = new ArrayList<bosComposeeEntrySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosComposeeEntrySt(s,"element."+i,level));
        }
        bosComposeeEntrySt a[] = list.toArray(new bosComposeeEntrySt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosComposeeEntrySt with the same start, count, elements and end order.
     */
    public static void bosComposeeEntryStArray (MatrixXMLSerializable s, String name, int level, bosComposeeEntrySt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosComposeePropertySt; the count is checked before any element is read.
     */
    public static bosComposeePropertySt[] bosComposeePropertyStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosComposeePropertySt> list = new ArrayList<bosComposeePropertySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosComposeePropertySt(s));
        }
        bosComposeePropertySt a[] = list.toArray(new bosComposeePropertySt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosComposeePropertySt.
     */
    public static void bosComposeePropertyStArray(MatrixSerializable s,bosComposeePropertySt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosComposeePropertySt; decodeEnd is called at the level that was given to
     * decodeStart.
     */
    public static bosComposeePropertySt[] bosComposeePropertyStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosComposeePropertySt> list = new ArrayList<bosComposeePropertySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosComposeePropertySt(s,"element."+i,level));
        }
        bosComposeePropertySt a[] = list.toArray(new bosComposeePropertySt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosComposeePropertySt; for three elements at level 0 it writes count=3 and
     * element.0 to element.2 at level 1.
     */
    public static void bosComposeePropertyStArray(MatrixXMLSerializable s, String name, int level, bosComposeePropertySt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosNameValueSt; each pair is constructed from the stream in turn.
     */
    public static bosNameValueSt[] bosNameValueStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosNameValueSt> list = new ArrayList<bosNameValueSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosNameValueSt(s));
        }
        bosNameValueSt a[] = list.toArray(new bosNameValueSt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosNameValueSt; the elements are not checked, so a null entry fails when its
     * encode is called.
     */
    public static void bosNameValueStArray(MatrixSerializable s,bosNameValueSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosNameValueSt, nested one level under the named wrapper.
     */
    public static bosNameValueSt[] bosNameValueStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosNameValueSt> list = new ArrayList<bosNameValueSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosNameValueSt(s,"element."+i,level));
        }
        bosNameValueSt a[] = list.toArray(new bosNameValueSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosNameValueSt, the counterpart of the decoder above.
     */
    public static void bosNameValueStArray (MatrixXMLSerializable s, String name, int level, bosNameValueSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosObjectCloneInfoSt, following the same count-then-elements layout.
     */
    public static bosObjectCloneInfoSt[] bosObjectCloneInfoStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosObjectCloneInfoSt> list = new ArrayList<bosObjectCloneInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosObjectCloneInfoSt(s));
        }
        bosObjectCloneInfoSt a[] = list.toArray(new bosObjectCloneInfoSt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosObjectCloneInfoSt.
     */
    public static void bosObjectCloneInfoStArray(MatrixSerializable s,bosObjectCloneInfoSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosObjectCloneInfoSt; a failing element skips decodeEnd because the exception
     * is thrown straight out.
     */
    public static bosObjectCloneInfoSt[] bosObjectCloneInfoStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosObjectCloneInfoSt> list = new ArrayList<bosObjectCloneInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosObjectCloneInfoSt(s,"element."+i,level));
        }
        bosObjectCloneInfoSt a[] = list.toArray(new bosObjectCloneInfoSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosObjectCloneInfoSt.
     */
    public static void bosObjectCloneInfoStArray (MatrixXMLSerializable s, String name, int level, bosObjectCloneInfoSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosObjectReviseInfoSt; a count of 0 returns an empty array without reading
     * any elements.
     */
    public static bosObjectReviseInfoSt[] bosObjectReviseInfoStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosObjectReviseInfoSt> list = new ArrayList<bosObjectReviseInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosObjectReviseInfoSt(s));
        }
        bosObjectReviseInfoSt a[] = list.toArray(new bosObjectReviseInfoSt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosObjectReviseInfoSt.
     */
    public static void bosObjectReviseInfoStArray(MatrixSerializable s,bosObjectReviseInfoSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosObjectReviseInfoSt, using the same level arithmetic as the string version.
     */
    public static bosObjectReviseInfoSt[] bosObjectReviseInfoStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosObjectReviseInfoSt> list = new ArrayList<bosObjectReviseInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosObjectReviseInfoSt(s,"element."+i,level));
        }
        bosObjectReviseInfoSt a[] = list.toArray(new bosObjectReviseInfoSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosObjectReviseInfoSt.
     */
    public static void bosObjectReviseInfoStArray (MatrixXMLSerializable s, String name, int level, bosObjectReviseInfoSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosCloneRelInfoSt.
     */
    public static bosCloneRelInfoSt[] bosCloneRelInfoStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosCloneRelInfoSt> list = new ArrayList<bosCloneRelInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosCloneRelInfoSt(s));
        }
        bosCloneRelInfoSt a[] = list.toArray(new bosCloneRelInfoSt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosCloneRelInfoSt, with the length written first.
     */
    public static void bosCloneRelInfoStArray(MatrixSerializable s,bosCloneRelInfoSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosCloneRelInfoSt; the count is read before the elements and sets how many
     * index names are requested.
     */
    public static bosCloneRelInfoSt[] bosCloneRelInfoStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosCloneRelInfoSt> list = new ArrayList<bosCloneRelInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosCloneRelInfoSt(s,"element."+i,level));
        }
        bosCloneRelInfoSt a[] = list.toArray(new bosCloneRelInfoSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosCloneRelInfoSt.
     */
    public static void bosCloneRelInfoStArray (MatrixXMLSerializable s, String name, int level, bosCloneRelInfoSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosHistorySt; the entries keep the order in which they appear in the stream.
     */
    public static bosHistorySt[] bosHistoryStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosHistorySt> list = new ArrayList<bosHistorySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosHistorySt(s));
        }
        bosHistorySt a[] = list.toArray(new bosHistorySt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosHistorySt.
     */
    public static void bosHistoryStArray(MatrixSerializable s,bosHistorySt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosHistorySt; the wrapper name comes from the caller, while the inner names
     * "count" and "element.i" are fixed.
     */
    public static bosHistorySt[] bosHistoryStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosHistorySt> list = new ArrayList<bosHistorySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosHistorySt(s,"element."+i,level));
        }
        bosHistorySt a[] = list.toArray(new bosHistorySt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosHistorySt.
     */
    public static void bosHistoryStArray (MatrixXMLSerializable s, String name, int level, bosHistorySt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosIconSt, with each icon built by its stream constructor.
     */
    public static bosIconSt[] bosIconStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosIconSt> list = new ArrayList<bosIconSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosIconSt(s));
        }
        bosIconSt a[] = list.toArray(new bosIconSt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosIconSt.
     */
    public static void bosIconStArray(MatrixSerializable s,bosIconSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosIconSt one level below the wrapper.
     */
    public static bosIconSt[] bosIconStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosIconSt> list = new ArrayList<bosIconSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosIconSt(s,"element."+i,level));
        }
        bosIconSt a[] = list.toArray(new bosIconSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosIconSt.
     */
    public static void bosIconStArray (MatrixXMLSerializable s, String name, int level, bosIconSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Plain decode of bosVaultSt, the last type in this set, following the same count check and
     * element loop.
     */
    public static bosVaultSt[] bosVaultStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosVaultSt> list = new ArrayList<bosVaultSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosVaultSt(s));
        }
        bosVaultSt a[] = list.toArray(new bosVaultSt[list.size()]);
        return a;
    }
    
    /**
     * Plain encode of bosVaultSt.
     */
    public static void bosVaultStArray(MatrixSerializable s,bosVaultSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }
    
    /**
     * XML decode of bosVaultSt; the local level is lowered again before decodeEnd to match the
     * start entry.
     */
    public static bosVaultSt[] bosVaultStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosVaultSt> list = new ArrayList<bosVaultSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosVaultSt(s,"element."+i,level));
        }
        bosVaultSt a[] = list.toArray(new bosVaultSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * XML encode of bosVaultSt; like every XML encoder here it leaves the caller's level
     * unchanged, so sibling entries written afterwards stay at the caller's level.
     */
    public static void bosVaultStArray (MatrixXMLSerializable s, String name, int level, bosVaultSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

}
