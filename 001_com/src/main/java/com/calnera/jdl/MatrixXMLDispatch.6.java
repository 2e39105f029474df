package com.calnera.jdl;

import java.util.Hashtable;

/**
 * Dispatches calls received as XML: decodes each call's arguments, runs the
 * matching method on the target object, and writes the encoded result back out.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    /*--------------------------------------Business Object Dispatch----------------------------------------*/
    static private bosContext dispatch_bosBusinessObject(MatrixSession sess, java.io.BufferedWriter out, java.io.ByteArrayOutputStream baos, Hashtable cntx_obj_table, MatrixXMLSerializable xml_obj, bosBusinessObject obj, int method, String key, String mname, int tagLevel) throws Exception {
        // Decodes one call on a bosBusinessObject from xml_obj at tagLevel, runs the call that the
        // method number selects on obj, and writes the reply through xml_obj to out. The reply is
        // a root element named mname at level 0. The result sits under it as returnVal at level 1,
        // and a call with no result writes only the root. Every case calls obj without a check, so
        // obj must not be null. sess may be null, and each use of it is guarded.
        bosContext cntx_obj = null;
        // stackTrace starts empty. Each case overwrites it from the stackTrace tag before the
        // call, and it is the only value shared between the decode step and the switch-back step
        // of a case.
        String stackTrace = "";
        // Each case follows the same order. It decodes all arguments, then the stackTrace tag,
        // then switches the session and the object into XML mode when a trace came in. It then
        // makes the call, switches them back, and only after that resets the writer and encodes
        // the reply. The method number alone picks the call, so renumbering a case changes which
        // call an existing request runs.
        switch (method) {
            case 0: {
                                                        // The tag name decides which value is read. Locals
                                                        // are passed to the call by position, so the call's
                                                        // argument order, not the local's name, decides
                                                        // where a tag's value ends up.
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // Struct arguments decode themselves from their tag
                                                        // through their constructor. Every
                                                        // bosActiveVisualsSt in this method is read this way
                                                        // from the visuals tag.
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        // The trace goes to both the session and the target
                                                        // object before the call, so both hold it while the
                                                        // call runs. When sess is null only obj receives it.
                                                        // Nothing here catches exceptions. If the call
                                                        // throws, the lines that leave XML mode are skipped
                                                        // and the exception reaches the caller.
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectSt _returnVal = (bosBusinessObjectSt)(obj.open(sess, _id, _visuals));
                                                        // After the call the session always leaves XML mode
                                                        // and has its trace cleared. This happens even when
                                                        // the request brought no trace and this case never
                                                        // switched the session on.
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        // The object leaves XML mode only when this case
                                                        // switched it on. Only the flag is cleared here, and
                                                        // this method makes no call that clears the trace it
                                                        // set on obj.
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        // reset is called with out and baos only after the
                                                        // call has returned, so a call that throws writes no
                                                        // part of this reply. encodeStart opens the root at
                                                        // level 0 before the result is encoded one level
                                                        // below it. If a struct result is null, its encode
                                                        // call throws NullPointerException after the root
                                                        // has been started.
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 1: {
                                                        // Name, type and rev are read in that order and
                                                        // reach openTNR in the same order, ahead of visuals.
                                                        String _name = (String)(xml_obj.decodeString("name",tagLevel));
                                                        String _type = (String)(xml_obj.decodeString("type",tagLevel));
                                                        String _rev = (String)(xml_obj.decodeString("rev",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectSt _returnVal = (bosBusinessObjectSt)(obj.openTNR(sess, _name, _type, _rev, _visuals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 2: {
                                                        String _name = (String)(xml_obj.decodeString("name",tagLevel));
                                                        String _type = (String)(xml_obj.decodeString("type",tagLevel));
                                                        String _rev = (String)(xml_obj.decodeString("rev",tagLevel));
                                                        // Same as case 1 with the vault tag added as the
                                                        // fourth string, before visuals.
                                                        String _vault = (String)(xml_obj.decodeString("vault",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectSt _returnVal = (bosBusinessObjectSt)(obj.openTNRV(sess, _name, _type, _rev, _vault, _visuals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 3: {
                                                        // The locals hold the type, name, revision and vault
                                                        // tags in that order, and getObjectId receives them
                                                        // in the same order.
                                                        String _name = (String)(xml_obj.decodeString("type",tagLevel));
                                                        String _vault = (String)(xml_obj.decodeString("name",tagLevel));
                                                        String _plcy = (String)(xml_obj.decodeString("revision",tagLevel));
                                                        String _owner = (String)(xml_obj.decodeString("vault",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        // The result is a plain String, encoded with
                                                        // encodeString rather than through a struct.
                                                        String _returnVal = (String)(obj.getObjectId(sess, _name, _vault, _plcy, _owner));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    xml_obj.encodeString("returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 4: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosIconSt _returnVal = (bosIconSt)(obj.getIcon(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 5: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosIconSt _returnVal = (bosIconSt)(obj.getImage(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 6: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusObjOwnerSt _returnVal = (bosBusObjOwnerSt)(obj.getOwner(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 7: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusObjOwnerSt _returnVal = (bosBusObjOwnerSt)(obj.getAltOwner1(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 8: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusObjOwnerSt _returnVal = (bosBusObjOwnerSt)(obj.getAltOwner2(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 9: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusObjBasicsSt _returnVal = (bosBusObjBasicsSt)(obj.getBasics(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 10: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // attr is decoded as a bosBusObjBasicsSt, the same
                                                        // struct type that case 9 returns from getBasics.
                                                        bosBusObjBasicsSt _attr = (bosBusObjBasicsSt)(new bosBusObjBasicsSt(xml_obj, "attr", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.update(sess, _id, _attr));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        // Array results are encoded through the
                                                        // four-argument bosArrays helper at level 1 under
                                                        // returnVal.
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 11: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The getHidden tag sets the flag passed to
                                                        // getAttributes.
                                                        boolean _getHidden = (boolean)(xml_obj.decodeBoolean("getHidden",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusObjAttributeSt _returnVal = (bosBusObjAttributeSt)(obj.getAttributes(sess, _id, _getHidden));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 12: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // Array arguments come through bosArrays helpers
                                                        // given the tag name and tagLevel. The same helper
                                                        // name with a fourth argument encodes an array
                                                        // reply.
                                                        bosStringSt[] _attributes = (bosStringSt[])(bosArrays.bosStringStArray(xml_obj, "attributes", tagLevel));
                                                        // The attribute list comes before the getHidden
                                                        // flag, in both the decode and the call.
                                                        boolean _getHidden = (boolean)(xml_obj.decodeBoolean("getHidden",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusObjAttributeSt _returnVal = (bosBusObjAttributeSt)(obj.getAttributesFromList(sess, _id, _attributes, _getHidden));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 13: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        boolean _getHidden = (boolean)(xml_obj.decodeBoolean("getHidden",tagLevel));
                                                        // systemName is read after getHidden and passed last
                                                        // to getAttributesWithUnits.
                                                        String _systemName = (String)(xml_obj.decodeString("systemName",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusObjAttributeWithUnitsSt _returnVal = (bosBusObjAttributeWithUnitsSt)(obj.getAttributesWithUnits(sess, _id, _getHidden, _systemName));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 14: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosStringSt[] _attributes = (bosStringSt[])(bosArrays.bosStringStArray(xml_obj, "attributes", tagLevel));
                                                        boolean _getHidden = (boolean)(xml_obj.decodeBoolean("getHidden",tagLevel));
                                                        // Same as case 13 with the attribute list inserted
                                                        // after id, so systemName is again the last
                                                        // argument.
                                                        String _systemName = (String)(xml_obj.decodeString("systemName",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusObjAttributeWithUnitsSt _returnVal = (bosBusObjAttributeWithUnitsSt)(obj.getAttributesWithUnitsFromList(sess, _id, _attributes, _getHidden, _systemName));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 15: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The attributes tag is decoded here as an array of
                                                        // bosAttributeSt for setAttributes.
                                                        bosAttributeSt[] _attrVals = (bosAttributeSt[])(bosArrays.bosAttributeStArray(xml_obj, "attributes", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.setAttributes(sess, _id, _attrVals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 16: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosStringSt[] _values = (bosStringSt[])(bosArrays.bosStringStArray(xml_obj, "attrNames", tagLevel));
                                                        // The flag comes from the getHidden tag and is
                                                        // passed as the last argument. The list of names
                                                        // comes from attrNames, while cases 12 and 14 read
                                                        // their list from attributes.
                                                        boolean _displayType = (boolean)(xml_obj.decodeBoolean("getHidden",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosAttrLiteSt[] _returnVal = (bosAttrLiteSt[])(obj.getAttributeValues(sess, _id, _values, _displayType));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosAttrLiteStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 17: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The same attributes tag name is decoded here as
                                                        // bosAttrLiteSt, the element type case 16 returns.
                                                        bosAttrLiteSt[] _attrVals = (bosAttrLiteSt[])(bosArrays.bosAttrLiteStArray(xml_obj, "attributes", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.setAttributeValues(sess, _id, _attrVals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 18: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        boolean _showHidden = (boolean)(xml_obj.decodeBoolean("showHidden",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosProgramSt[] _returnVal = (bosProgramSt[])(obj.getMethods(sess, _id, _showHidden));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosProgramStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 19: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        boolean _showHidden = (boolean)(xml_obj.decodeBoolean("showHidden",tagLevel));
                                                        // The nonWeb tag is passed fourth and the web tag
                                                        // fifth, both after showHidden. Swapping these two
                                                        // lines swaps the flags getForms sees.
                                                        boolean _display = (boolean)(xml_obj.decodeBoolean("nonWeb",tagLevel));
                                                        boolean _web = (boolean)(xml_obj.decodeBoolean("web",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosFormSt[] _returnVal = (bosFormSt[])(obj.getForms(sess, _id, _showHidden, _display, _web));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosFormStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 20: {
                                                        // The four tags match case 3 except the third, which
                                                        // is rev here and revision in case 3. A request for
                                                        // exists must use rev.
                                                        String _name = (String)(xml_obj.decodeString("type",tagLevel));
                                                        String _vault = (String)(xml_obj.decodeString("name",tagLevel));
                                                        String _plcy = (String)(xml_obj.decodeString("rev",tagLevel));
                                                        String _owner = (String)(xml_obj.decodeString("vault",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        // exists returns a primitive boolean, so the reply
                                                        // goes through encodeBoolean and has no struct to be
                                                        // null.
                                                        boolean _returnVal = (boolean)(obj.exists(sess, _name, _vault, _plcy, _owner));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    xml_obj.encodeBoolean("returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 21: {
                                                        // Create receives the type, name, revision and vault
                                                        // tags in that order, then visuals, then the policy
                                                        // tag. _plcy holds the revision and _obj holds the
                                                        // policy.
                                                        String _name = (String)(xml_obj.decodeString("type",tagLevel));
                                                        String _vault = (String)(xml_obj.decodeString("name",tagLevel));
                                                        String _plcy = (String)(xml_obj.decodeString("revision",tagLevel));
                                                        String _owner = (String)(xml_obj.decodeString("vault",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        // The policy tag is read after visuals. It is the
                                                        // last argument to Create.
                                                        String _obj = (String)(xml_obj.decodeString("policy",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectReturnSt _returnVal = (bosBusinessObjectReturnSt)(obj.Create(sess, _name, _vault, _plcy, _owner, _visuals, _obj));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 22: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.Remove(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 23: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // rename receives the newtype, newname and newrev
                                                        // tags in that order after id.
                                                        String _newtype = (String)(xml_obj.decodeString("newtype",tagLevel));
                                                        String _newname = (String)(xml_obj.decodeString("newname",tagLevel));
                                                        String _newplcy = (String)(xml_obj.decodeString("newrev",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.rename(sess, _id, _newtype, _newname, _newplcy));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 24: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        // The tags newtype, newname, newrev, newvault and
                                                        // newpolicy reach change in that order after
                                                        // visuals. Each local holds the tag named on its own
                                                        // line, whatever the local's name.
                                                        String _newname = (String)(xml_obj.decodeString("newtype",tagLevel));
                                                        String _newrev = (String)(xml_obj.decodeString("newname",tagLevel));
                                                        String _newvault = (String)(xml_obj.decodeString("newrev",tagLevel));
                                                        String _newplcy = (String)(xml_obj.decodeString("newvault",tagLevel));
                                                        String _newpolicy = (String)(xml_obj.decodeString("newpolicy",tagLevel));
                                                        // icon is decoded as raw bytes with decodeByteArray.
                                                        // It is the only binary argument in this method.
                                                        byte[] _icon = (byte[]) (xml_obj.decodeByteArray("icon", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectReturnSt _returnVal = (bosBusinessObjectReturnSt)(obj.change(sess, _id, _visuals, _newname, _newrev, _newvault, _newplcy, _newpolicy, _icon));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 25: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        // createCopy receives the newname, newrev and
                                                        // newvault tags as its three strings after visuals,
                                                        // then the copyFiles and copyHistory flags in that
                                                        // order.
                                                        String _newrev = (String)(xml_obj.decodeString("newname",tagLevel));
                                                        String _newvault = (String)(xml_obj.decodeString("newrev",tagLevel));
                                                        String _newplcy = (String)(xml_obj.decodeString("newvault",tagLevel));
                                                        // The copyFiles tag fills _includeFiles and
                                                        // copyHistory fills _includeHistory. Their order
                                                        // decides which flag createCopy gets first.
                                                        boolean _includeFiles = (boolean)(xml_obj.decodeBoolean("copyFiles",tagLevel));
                                                        boolean   _includeHistory = (boolean)(xml_obj.decodeBoolean("copyHistory",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectReturnSt _returnVal = (bosBusinessObjectReturnSt)(obj.createCopy(sess, _id, _visuals, _newrev, _newvault, _newplcy, _includeFiles, _includeHistory));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 26: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        String _returnVal = (String)(obj.getLattice(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0); xml_obj.encodeString("returnVal", 1, _returnVal);    
                                                        break;
                                                    }

            case 27: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        String _lattice = (String)(xml_obj.decodeString("lattice",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.setLattice(sess, _id, _lattice));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 28: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        String _rltnshpID = (String)(xml_obj.decodeString("relation",tagLevel));
                                                        // The from tag sets the boolean side flag. The
                                                        // relation tag and the targetID tag come before and
                                                        // after it.
                                                        boolean _side = (boolean)(xml_obj.decodeBoolean("from",tagLevel));
                                                        String _targetId = (String)(xml_obj.decodeString("targetID",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosRelationshipReturnSt _returnVal = (bosRelationshipReturnSt)(obj.connect(sess, _id, _visuals, _rltnshpID, _side, _targetId));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 29: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        String _rltnshpID = (String)(xml_obj.decodeString("relation",tagLevel));
                                                        // Same relation, from and targetID tags as case 28,
                                                        // without visuals.
                                                        boolean _side = (boolean)(xml_obj.decodeBoolean("from",tagLevel));
                                                        String _targetId = (String)(xml_obj.decodeString("targetID",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.disconnect(sess, _id, _rltnshpID, _side, _targetId));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 30: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The relID tag fills _rltnshpID and is the only
                                                        // argument after id.
                                                        String _rltnshpID = (String)(xml_obj.decodeString("relID",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.disconnectRelID(sess, _id, _rltnshpID));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 31: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        String _rltnshpID = (String)(xml_obj.decodeString("relation",tagLevel));
                                                        boolean _side = (boolean)(xml_obj.decodeBoolean("from",tagLevel));
                                                        String _targetId = (String)(xml_obj.decodeString("targetID",tagLevel));
                                                        // Same layout as case 28 plus the relID tag, passed
                                                        // last to dropConnect.
                                                        String _destID = (String)(xml_obj.decodeString("relID",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosRelationshipReturnSt _returnVal = (bosRelationshipReturnSt)(obj.dropConnect(sess, _id, _visuals, _rltnshpID, _side, _targetId, _destID));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 32: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        // revise receives the newrev and newvault tags as
                                                        // its two strings after visuals, and the
                                                        // inheritFiles tag as its flag.
                                                        String _newname = (String)(xml_obj.decodeString("newrev",tagLevel));
                                                        String _newrev = (String)(xml_obj.decodeString("newvault",tagLevel));
                                                        boolean _copyFiles = (boolean)(xml_obj.decodeBoolean("inheritFiles",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectReturnSt _returnVal = (bosBusinessObjectReturnSt)(obj.revise(sess, _id, _visuals, _newname, _newrev, _copyFiles));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 33: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        // reviseToObject receives the newid tag after
                                                        // visuals, and the inheritFiles tag as its flag, the
                                                        // same flag tag case 32 uses.
                                                        String _newID = (String)(xml_obj.decodeString("newid",tagLevel));
                                                        boolean _copyFiles = (boolean)(xml_obj.decodeBoolean("inheritFiles",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectReturnSt _returnVal = (bosBusinessObjectReturnSt)(obj.reviseToObject(sess, _id, _visuals, _newID, _copyFiles));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 34: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.promote(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 35: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.demote(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 36: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.override(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 37: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // enable receives only the state tag after id.
                                                        String _state = (String)(xml_obj.decodeString("state",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.enable(sess, _id, _state));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 38: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // disable takes the same state tag as case 37.
                                                        String _state = (String)(xml_obj.decodeString("state",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.disable(sess, _id, _state));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 39: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The signature and sigComment tags are passed after
                                                        // id in that order.
                                                        String _signature = (String)(xml_obj.decodeString("signature",tagLevel));
                                                        String _comments = (String)(xml_obj.decodeString("sigComment",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.approve(sess, _id, _signature, _comments));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 40: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // Same signature and sigComment tags as case 39,
                                                        // sent to ignore.
                                                        String _signature = (String)(xml_obj.decodeString("signature",tagLevel));
                                                        String _comments = (String)(xml_obj.decodeString("sigComment",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.ignore(sess, _id, _signature, _comments));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 41: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // Same signature and sigComment tags as case 39,
                                                        // sent to reject.
                                                        String _signature = (String)(xml_obj.decodeString("signature",tagLevel));
                                                        String _comments = (String)(xml_obj.decodeString("sigComment",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.reject(sess, _id, _signature, _comments));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 42: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        String _state = (String)(xml_obj.decodeString("state",tagLevel));
                                                        // The state tag comes before the scheduleDate tag.
                                                        String _date = (String)(xml_obj.decodeString("scheduleDate",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.schedule(sess, _id, _state, _date));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 43: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The interface to add is read from the name tag.
                                                        String _interface = (String)(xml_obj.decodeString("name",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.addInterface(sess, _id, _interface));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 44: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The interface to remove is read from the name tag,
                                                        // as in case 43.
                                                        String _interface = (String)(xml_obj.decodeString("name",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.removeInterface(sess, _id, _interface));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 45: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.lock(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 46: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.unlock(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 47: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The comment tag supplies the text passed to
                                                        // reserve.
                                                        String _lockText = (String)(xml_obj.decodeString("comment",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.reserve(sess, _id, _lockText));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 48: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.unreserve(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 49: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.lockForUpdate(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 50: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // methodName is read after id and passed as the
                                                        // method to run.
                                                        String _methodName = (String)(xml_obj.decodeString("methodName",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        // execute has no result, so nothing is captured from
                                                        // the call.
                                                        obj.execute(sess, _id, _methodName);
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        // With no result, the reply is only the root element
                                                        // named mname.
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   
                                                        break;
                                                    }

            case 51: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        String _returnVal = (String)(obj.getDefaultFormat(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0); xml_obj.encodeString("returnVal", 1, _returnVal);    
                                                        break;
                                                    }

            case 52: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The state tag is read into _signature and passed
                                                        // as the second argument to current.
                                                        String _signature = (String)(xml_obj.decodeString("state",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.current(sess, _id, _signature));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 53: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // actual receives the state tag and then the date
                                                        // tag after id.
                                                        String _signature = (String)(xml_obj.decodeString("state",tagLevel));
                                                        String _duration = (String)(xml_obj.decodeString("date",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.actual(sess, _id, _signature, _duration));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 54: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // start receives the state tag and then the date
                                                        // tag, in the same layout as case 53.
                                                        String _signature = (String)(xml_obj.decodeString("state",tagLevel));
                                                        String _duration = (String)(xml_obj.decodeString("date",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.start(sess, _id, _signature, _duration));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 55: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // end receives the state tag and then the date tag,
                                                        // in the same layout as cases 53 and 54.
                                                        String _signature = (String)(xml_obj.decodeString("state",tagLevel));
                                                        String _duration = (String)(xml_obj.decodeString("date",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.end(sess, _id, _signature, _duration));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 56: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // This case reads the duration tag, not date, as the
                                                        // third argument.
                                                        String _signature = (String)(xml_obj.decodeString("state",tagLevel));
                                                        String _duration = (String)(xml_obj.decodeString("duration",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.duration(sess, _id, _signature, _duration));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 57: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosStringSt[] _returnVal = (bosStringSt[])(obj.access(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosStringStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 58: {
                                                        // stateAccess receives the state tag after id.
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        String _signature = (String)(xml_obj.decodeString("state",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosStringSt[] _returnVal = (bosStringSt[])(obj.stateAccess(sess, _id, _signature));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosStringStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 59: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosStateSt[] _returnVal = (bosStateSt[])(obj.states(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosStateStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 60: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The fromState tag is passed before the toState
                                                        // tag.
                                                        String _params = (String)(xml_obj.decodeString("fromState",tagLevel));
                                                        String _betweenStates = (String)(xml_obj.decodeString("toState",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosSignatureSt[] _returnVal = (bosSignatureSt[])(obj.signatures(sess, _id, _params, _betweenStates));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosSignatureStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 61: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosFileSt[] _returnVal = (bosFileSt[])(obj.files(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosFileStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 62: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        // The limit is decoded as a short. checkHidden
                                                        // supplies the flag, and visuals is read before
                                                        // both.
                                                        short _queryLimit = (short)(xml_obj.decodeShort("limit",tagLevel));
                                                        boolean _displayType = (boolean)(xml_obj.decodeBoolean("checkHidden",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosRelationshipSt[] _returnVal = (bosRelationshipSt[])(obj.relationsFrom(sess, _id, _visuals, _queryLimit, _displayType));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosRelationshipStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 63: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        // Same argument layout as case 62 for relationsTo:
                                                        // visuals, then a short limit, then the checkHidden
                                                        // flag.
                                                        short _queryLimit = (short)(xml_obj.decodeShort("limit",tagLevel));
                                                        boolean _displayType = (boolean)(xml_obj.decodeBoolean("checkHidden",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosRelationshipSt[] _returnVal = (bosRelationshipSt[])(obj.relationsTo(sess, _id, _visuals, _queryLimit, _displayType));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosRelationshipStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 64: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        // Same argument layout as cases 62 and 63 for
                                                        // relationsAll.
                                                        short _queryLimit = (short)(xml_obj.decodeShort("limit",tagLevel));
                                                        boolean _displayType = (boolean)(xml_obj.decodeBoolean("checkHidden",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosRelationshipSt[] _returnVal = (bosRelationshipSt[])(obj.relationsAll(sess, _id, _visuals, _queryLimit, _displayType));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosRelationshipStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 65: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosStringSt[] _returnVal = (bosStringSt[])(obj.history(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosStringStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 66: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        // promotable returns a primitive boolean, replied
                                                        // through encodeBoolean as in case 20.
                                                        boolean _returnVal = (boolean)(obj.promotable(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    xml_obj.encodeBoolean("returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 67: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // previousRevision takes visuals after id and
                                                        // returns a single struct. A null result throws on
                                                        // encode.
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectSt _returnVal = (bosBusinessObjectSt)(obj.previousRevision(sess, _id, _visuals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 68: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // nextRevision uses the same layout as case 67.
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectSt _returnVal = (bosBusinessObjectSt)(obj.nextRevision(sess, _id, _visuals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 69: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // Same arguments as cases 67 and 68, but the result
                                                        // is an array encoded through bosArrays.
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessObjectSt[] _returnVal = (bosBusinessObjectSt[])(obj.revisions(sess, _id, _visuals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosBusinessObjectStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 70: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        String _returnVal = (String)(obj.nextSequence(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0); xml_obj.encodeString("returnVal", 1, _returnVal);    
                                                        break;
                                                    }

            case 71: {
                                                        // boList is a plain String array read with
                                                        // decodeStringArray, not a bosStringSt array from
                                                        // bosArrays. This call takes no id tag.
                                                        String[] _boList = (String[]) (xml_obj.decodeStringArray("boList", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.revokeAll(sess, _boList));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 72: {
                                                        // Same boList decoding as case 71. The grants list
                                                        // follows as bosAccessDelegationSt structs.
                                                        String[] _boList = (String[]) (xml_obj.decodeStringArray("boList", tagLevel));
                                                        bosAccessDelegationSt[] _grants = (bosAccessDelegationSt[])(bosArrays.bosAccessDelegationStArray(xml_obj, "grants", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.grant(sess, _boList, _grants));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 73: {
                                                        String[] _boList = (String[]) (xml_obj.decodeStringArray("boList", tagLevel));
                                                        // Grantees arrive as a bosStringSt array from the
                                                        // grantees tag, while boList stays a plain String
                                                        // array.
                                                        bosStringSt[] _granteeList = (bosStringSt[])(bosArrays.bosStringStArray(xml_obj, "grantees", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.revoke(sess, _boList, _granteeList));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 74: {
                                                        String[] _boList = (String[]) (xml_obj.decodeStringArray("boList", tagLevel));
                                                        // Same tags and types as case 72 (boList and
                                                        // grants), sent to revokeAccesses instead of grant.
                                                        bosAccessDelegationSt[] _grants = (bosAccessDelegationSt[])(bosArrays.bosAccessDelegationStArray(xml_obj, "grants", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosClientTaskSt[] _returnVal = (bosClientTaskSt[])(obj.revokeAccesses(sess, _boList, _grants));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosClientTaskStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 75: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosAccessDelegationSt[] _returnVal = (bosAccessDelegationSt[])(obj.getAccessAll(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosAccessDelegationStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 76: {
                                                        // Here grantor is decoded before id and passed to
                                                        // the call first.
                                                        String _grantor = (String)(xml_obj.decodeString("grantor",tagLevel));
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosAccessDelegationSt[] _returnVal = (bosAccessDelegationSt[])(obj.getAccessForGrantor(sess, _grantor, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosAccessDelegationStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 77: {
                                                        // grantee is decoded before id and passed first,
                                                        // matching the layout of case 76.
                                                        String _grantee = (String)(xml_obj.decodeString("grantee",tagLevel));
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosAccessDelegationSt[] _returnVal = (bosAccessDelegationSt[])(obj.getAccessForGrantee(sess, _grantee, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosAccessDelegationStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 78: {
                                                        // grantKey is decoded before id and passed first.
                                                        String _grantKey = (String)(xml_obj.decodeString("grantKey",tagLevel));
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosAccessDelegationSt[] _returnVal = (bosAccessDelegationSt[])(obj.getAccessForGrantKey(sess, _grantKey, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosAccessDelegationStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 79: {
                                                        // grantee is decoded before grantor, and both come
                                                        // before id. The call receives them in that order.
                                                        String _grantee = (String)(xml_obj.decodeString("grantee",tagLevel));
                                                        String _grantor = (String)(xml_obj.decodeString("grantor",tagLevel));
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        // Unlike case 80 with the same tags, this call
                                                        // returns a single struct. It is encoded directly,
                                                        // and a null result throws on encode.
                                                        bosAccessDelegationSt _returnVal = (bosAccessDelegationSt)(obj.getAccessForGranteeGrantor(sess, _grantee, _grantor, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 80: {
                                                        // Same three tags in the same order as case 79, but
                                                        // the result is an array encoded through bosArrays.
                                                        String _grantee = (String)(xml_obj.decodeString("grantee",tagLevel));
                                                        String _grantor = (String)(xml_obj.decodeString("grantor",tagLevel));
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosAccessDelegationSt[] _returnVal = (bosAccessDelegationSt[])(obj.getAccessesForGranteeGrantor(sess, _grantee, _grantor, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosAccessDelegationStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 81: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosStringSt[] _returnVal = (bosStringSt[])(obj.getGrantees(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosStringStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 82: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosStringSt[] _returnVal = (bosStringSt[])(obj.getGrantors(sess, _id));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosStringStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 83: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The select list comes from the objectSelect tag
                                                        // and returns a single bosSelectObjectsSt struct.
                                                        bosStringSt[] _objectSelect = (bosStringSt[])(bosArrays.bosStringStArray(xml_obj, "objectSelect", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosSelectObjectsSt _returnVal = (bosSelectObjectsSt)(obj.select(sess, _id, _objectSelect));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 84: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        short _expandLevel = (short)(xml_obj.decodeShort("level",tagLevel));
                                                        String _objWhereClause = (String)(xml_obj.decodeString("objWhereClause",tagLevel));
                                                        String _relWhereClause = (String)(xml_obj.decodeString("relWhereClause",tagLevel));
                                                        short _queryLimit = (short)(xml_obj.decodeShort("limit",tagLevel));
                                                        boolean _displayType = (boolean)(xml_obj.decodeBoolean("checkHidden",tagLevel));
                                                        // Here visuals is decoded last, after limit and
                                                        // checkHidden, and is passed last to expand. This
                                                        // differs from cases 62 to 64, where it comes right
                                                        // after id.
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosExpansionSt _returnVal = (bosExpansionSt)(obj.expand(sess, _id, _expandLevel, _objWhereClause, _relWhereClause, _queryLimit, _displayType, _visuals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 85: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        short _expandLevel = (short)(xml_obj.decodeShort("level",tagLevel));
                                                        String _objWhereClause = (String)(xml_obj.decodeString("objWhereClause",tagLevel));
                                                        String _relWhereClause = (String)(xml_obj.decodeString("relWhereClause",tagLevel));
                                                        // The name tag fills _symbolicNameArray and the
                                                        // workspaceUser tag fills _stringResourceID. Both go
                                                        // to expandTable after the two where clauses and
                                                        // before the limit.
                                                        String _symbolicNameArray = (String)(xml_obj.decodeString("name",tagLevel));
                                                        String _stringResourceID = (String)(xml_obj.decodeString("workspaceUser",tagLevel));
                                                        short _queryLimit = (short)(xml_obj.decodeShort("limit",tagLevel));
                                                        boolean _displayType = (boolean)(xml_obj.decodeBoolean("checkHidden",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosExpansionSt _returnVal = (bosExpansionSt)(obj.expandTable(sess, _id, _expandLevel, _objWhereClause, _relWhereClause, _symbolicNameArray, _stringResourceID, _queryLimit, _displayType, _visuals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 86: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The relPattern and typePattern tags are passed
                                                        // before the objectSelect and relSelect lists.
                                                        String _relationshipPattern = (String)(xml_obj.decodeString("relPattern",tagLevel));
                                                        String _objectPattern = (String)(xml_obj.decodeString("typePattern",tagLevel));
                                                        bosStringSt[] _objectSelects = (bosStringSt[])(bosArrays.bosStringStArray(xml_obj, "objectSelect", tagLevel));
                                                        bosStringSt[] _relationshipSelects = (bosStringSt[])(bosArrays.bosStringStArray(xml_obj, "relSelect", tagLevel));
                                                        // getTo is passed before getFrom. Both follow the
                                                        // two select lists.
                                                        boolean _getTo = (boolean)(xml_obj.decodeBoolean("getTo",tagLevel));
                                                        boolean _getFrom = (boolean)(xml_obj.decodeBoolean("getFrom",tagLevel));
                                                        // The recurse tag is decoded as a short and passed
                                                        // after the two direction flags.
                                                        short _recurseToLevel = (short)(xml_obj.decodeShort("recurse",tagLevel));
                                                        String _objectWhere = (String)(xml_obj.decodeString("objWhereClause",tagLevel));
                                                        // The relationship where clause comes from the
                                                        // relWhere tag, not relWhereClause as in cases 84
                                                        // and 85. The object where clause still comes from
                                                        // objWhereClause.
                                                        String _relationshipWhere = (String)(xml_obj.decodeString("relWhere",tagLevel));
                                                        short _queryLimit = (short)(xml_obj.decodeShort("limit",tagLevel));
                                                        boolean _displayType = (boolean)(xml_obj.decodeBoolean("checkHidden",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosSelectExpandSt _returnVal = (bosSelectExpandSt)(obj.expandSelect(sess, _id, _relationshipPattern, _objectPattern, _objectSelects, _relationshipSelects, _getTo, _getFrom, _recurseToLevel, _objectWhere, _relationshipWhere, _queryLimit, _displayType));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 87: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // structureName is read after id and before the
                                                        // short level.
                                                        String _structureName = (String)(xml_obj.decodeString("structureName",tagLevel));
                                                        short _expandLevel = (short)(xml_obj.decodeShort("level",tagLevel));
                                                        String _objWhereClause = (String)(xml_obj.decodeString("objWhereClause",tagLevel));
                                                        String _relWhereClause = (String)(xml_obj.decodeString("relWhereClause",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosExpansionSt _returnVal = (bosExpansionSt)(obj.expandIntoStructuredSet(sess, _id, _structureName, _expandLevel, _objWhereClause, _relWhereClause, _visuals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 88: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // Unlike case 87, this call takes no level. The sort
                                                        // shorts follow the two where clauses.
                                                        String _structureName = (String)(xml_obj.decodeString("structureName",tagLevel));
                                                        String _objWhereClause = (String)(xml_obj.decodeString("objWhereClause",tagLevel));
                                                        String _relWhereClause = (String)(xml_obj.decodeString("relWhereClause",tagLevel));
                                                        // The three sort settings are shorts read from their
                                                        // own tags. The sortBySelect tag fills _sortKey,
                                                        // which is passed just before visuals.
                                                        short _sortObjectType = (short)(xml_obj.decodeShort("sortObjectType",tagLevel));
                                                        short _sortDataType = (short)(xml_obj.decodeShort("sortDataType",tagLevel));
                                                        short _sortDirection = (short)(xml_obj.decodeShort("sortDirection",tagLevel));
                                                        String _sortKey = (String)(xml_obj.decodeString("sortBySelect",tagLevel));
                                                        bosActiveVisualsSt _visuals = (bosActiveVisualsSt)(new bosActiveVisualsSt(xml_obj, "visuals", tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosExpansionSt _returnVal = (bosExpansionSt)(obj.expandIntoStructuredSetOneLevelSort(sess, _id, _structureName, _objWhereClause, _relWhereClause, _sortObjectType, _sortDataType, _sortDirection, _sortKey, _visuals));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 89: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The getHidden tag fills _displayType, the only
                                                        // flag passed to getBusinessInterfaces.
                                                        boolean _displayType = (boolean)(xml_obj.decodeBoolean("getHidden",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosBusinessTypeSt[] _returnVal = (bosBusinessTypeSt[])(obj.getBusinessInterfaces(sess, _id, _displayType));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosBusinessTypeStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 90: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The access tag is decoded as a short mask, and the
                                                        // reply is the boolean that checkAccess returns.
                                                        short _mask = (short)(xml_obj.decodeShort("access",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        boolean _returnVal = (boolean)(obj.checkAccess(sess, _id, _mask));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    xml_obj.encodeBoolean("returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 91: {
                                                        String _objectId = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The id, userName and stateName tags reach
                                                        // getAccessMask in that order.
                                                        String _role_or_group = (String)(xml_obj.decodeString("userName",tagLevel));
                                                        String _state = (String)(xml_obj.decodeString("stateName",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        int _returnVal = (int)(obj.getAccessMask(sess, _objectId, _role_or_group, _state));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        // The result is an int, so this is the one case that
                                                        // replies through encodeInteger.
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    xml_obj.encodeInteger("returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 92: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // flags is decoded as a short, as in every
                                                        // version-info case from 92 to 98.
                                                        short _flags = (short)(xml_obj.decodeShort("flags",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosVcFileBranchVersionInfoSt[] _returnVal = (bosVcFileBranchVersionInfoSt[])(obj.getAllVcFileBranchVersionInfo(sess, _id, _flags));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosVcFileBranchVersionInfoStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 93: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        short _flags = (short)(xml_obj.decodeShort("flags",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosVcFileVersionInfoSt[] _returnVal = (bosVcFileVersionInfoSt[])(obj.getAllVcFileVersionInfo(sess, _id, _flags));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosVcFileVersionInfoStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 94: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        short _flags = (short)(xml_obj.decodeShort("flags",tagLevel));
                                                        // vcindex is an int. subfolder and specification
                                                        // follow it, in that order.
                                                        int _setIdIndex = (int)(xml_obj.decodeInteger("vcindex",tagLevel));
                                                        String _path = (String)(xml_obj.decodeString("subfolder",tagLevel));
                                                        String _lasFilteringSpecification = (String)(xml_obj.decodeString("specification",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosVcFileVersionInfoSt[] _returnVal = (bosVcFileVersionInfoSt[])(obj.getVcFolderFileInfo(sess, _id, _flags, _setIdIndex, _path, _lasFilteringSpecification));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosVcFileVersionInfoStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 95: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        short _flags = (short)(xml_obj.decodeShort("flags",tagLevel));
                                                        // Same as case 94 without subfolder. The
                                                        // specification tag comes right after vcindex.
                                                        int _setIdIndex = (int)(xml_obj.decodeInteger("vcindex",tagLevel));
                                                        String _lasFilteringSpecification = (String)(xml_obj.decodeString("specification",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosVcFileBranchVersionInfoSt _returnVal = (bosVcFileBranchVersionInfoSt)(obj.getVcFileBranchVersionInfo(sess, _id, _flags, _setIdIndex, _lasFilteringSpecification));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 96: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        short _flags = (short)(xml_obj.decodeShort("flags",tagLevel));
                                                        // subfolder comes before filename, and specification
                                                        // is last.
                                                        int _setIdIndex = (int)(xml_obj.decodeInteger("vcindex",tagLevel));
                                                        String _path = (String)(xml_obj.decodeString("subfolder",tagLevel));
                                                        String _fileName = (String)(xml_obj.decodeString("filename",tagLevel));
                                                        String _lasFilteringSpecification = (String)(xml_obj.decodeString("specification",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosVcFileBranchVersionInfoSt _returnVal = (bosVcFileBranchVersionInfoSt)(obj.getVcFolderBranchVersionInfo(sess, _id, _flags, _setIdIndex, _path, _fileName, _lasFilteringSpecification));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);   _returnVal.encode(xml_obj, "returnVal", 1);   
                                                        break;
                                                    }

            case 97: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        short _flags = (short)(xml_obj.decodeShort("flags",tagLevel));
                                                        // Same arguments as case 95. The result is an array
                                                        // encoded through bosArrays.
                                                        int _setIdIndex = (int)(xml_obj.decodeInteger("vcindex",tagLevel));
                                                        String _lasFilteringSpecification = (String)(xml_obj.decodeString("specification",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosVcFileSubBranchInfoSt[] _returnVal = (bosVcFileSubBranchInfoSt[])(obj.getVcFileSubBranchInfo(sess, _id, _flags, _setIdIndex, _lasFilteringSpecification));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosVcFileSubBranchInfoStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 98: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        short _flags = (short)(xml_obj.decodeShort("flags",tagLevel));
                                                        // Same arguments as case 96. The result is an array
                                                        // of sub-branch info.
                                                        int _setIdIndex = (int)(xml_obj.decodeInteger("vcindex",tagLevel));
                                                        String _path = (String)(xml_obj.decodeString("subfolder",tagLevel));
                                                        String _fileName = (String)(xml_obj.decodeString("filename",tagLevel));
                                                        String _lasFilteringSpecification = (String)(xml_obj.decodeString("specification",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosVcFileSubBranchInfoSt[] _returnVal = (bosVcFileSubBranchInfoSt[])(obj.getVcFolderSubBranchInfo(sess, _id, _flags, _setIdIndex, _path, _fileName, _lasFilteringSpecification));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosVcFileSubBranchInfoStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            case 99: {
                                                        String _id = (String)(xml_obj.decodeString("id",tagLevel));
                                                        // The vcindex tag, used as the set index in cases 94
                                                        // to 98, fills _asynchronousCallIndex here.
                                                        int _asynchronousCallIndex = (int)(xml_obj.decodeInteger("vcindex",tagLevel));
                                                        stackTrace = (String) (xml_obj.decodeString("stackTrace", tagLevel));  
                                                        if( stackTrace != "" ) { if( sess != null ) { sess.setXML(true); sess.setXMLStackTrace(stackTrace); } obj.setXML(true); obj.setXMLStackTrace(stackTrace); }
                                                        bosStringSt[] _returnVal = (bosStringSt[])(obj.getAsynchronousStatus(sess, _id, _asynchronousCallIndex));
                                                        if( sess != null ) { sess.setXML(false); sess.setXMLStackTrace(""); }
                                                        if( stackTrace != "" ) { obj.setXML(false); }
                                                        xml_obj.reset(out, baos);   xml_obj.encodeStart(mname, null ,0);    bosArrays.bosStringStArray(xml_obj, "returnVal", 1, _returnVal);   
                                                        break;
                                                    }

            // An unknown method number decodes nothing, calls nothing, does not reset the writer
            // and writes no reply. The caller gets the same null as for every other number.
            default: {}
        } 
        // No case assigns cntx_obj, so this returns null for every method number.
        return cntx_obj;
    }


}
