package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusObjAttributeWithUnitsSt;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosCreateBusinessObjectSt;
import com.calnera.jdl.bosCreateComposeeSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jni.MatrixSerializable;

/**
 * Client-side proxy for business object operations. Each method packs its arguments into a
 * MatrixSerializable, sends them to the kernel under an operation name of the form
 * "<op>.bosBusinessObject", and decodes the reply from the same serializer.
 */
public class bosBusinessObjectImpl extends bosErrorObjectImpl implements bosBusinessObject
{

    /**
     * Arguments are encoded in a fixed order: name, data array, units flag, list. The receiver
     * reads them positionally, so reordering, adding or dropping a field changes the wire format.
     */
    @Override
    public bosBusObjAttributeWithUnitsSt getAttributesWithUnitsFromList(MatrixSession ms,
		String name,
		String[] data,
		boolean units,
		String list
		)
	throws Exception {

			// The session is stored on the instance, so after this call the field holds the
			// session of the most recent call, not the first one.
			this.ms = ms;

			 // Picks the stack trace sent with the request. A non-empty XML trace wins. Otherwise
			 // the current trace is captured only when origin tracing is on; when it is off the
			 // trace is set to "".
			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosBusObjAttributeWithUnitsSt result;
        try
        {

            // A fresh serializer per call keeps request bytes from an earlier call out of this
            // request.
            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			// The data array goes through bosArrays, so its length framing matches what the
			// bosArrays decoders expect.
			bosArrays.bosStringArray(ser,data);
			ser.encodeBoolean(units);
			ser.encodeString(list);

			// In non-JNI mode the dispatch returns the reply and the serializer is reset onto it.
			// In JNI mode that return value is ignored and reset() is called with no argument
			// before decoding. The last argument tells doStatelessDispatch which of these two
			// modes applies.
			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAttributesWithUnitsFromList.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAttributesWithUnitsFromList.bosBusinessObject",ser.scan(),false); ser.reset(); }

			// Decoding must follow the reply layout exactly, because nothing else in this method
			// checks the reply.
			result = new bosBusObjAttributeWithUnitsSt(ser);

        }
        catch (Exception _exc)
        {
            // The origin trace is cleared before rethrowing, so the captured trace does not carry
            // over into the next call on this object.
            if (getOriginTrace())
                setStackTrace("");
            // The exception is rethrown unchanged and no partial result is returned.
            throw _exc;
        }

        // The same clearing happens on success. Both paths must clear only when origin tracing is
        // on, because that is the only case in which a trace was captured here.
        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Sends the attribute structures and returns the client tasks the server produces for the
     * change.
     */
    @Override
    public bosClientTaskSt[] setAttributes(MatrixSession ms,
		String name,
		bosAttributeSt[] data
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosClientTaskSt[] result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			// Attribute structures are written by bosArrays.bosAttributeStArray, so their
			// per-element layout is owned there.
			bosArrays.bosAttributeStArray(ser,data);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"setAttributes.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"setAttributes.bosBusinessObject",ser.scan(),false); ser.reset(); }

			// The reply is an array of client tasks, decoded by bosArrays with its own length
			// prefix.
			result = bosArrays.bosClientTaskStArray(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Fetches attribute values for the names in data. The units flag is passed through to the
     * server.
     */
    @Override
    public bosAttrLiteSt[] getAttributeValues(MatrixSession ms,
		String name,
		String[] data,
		boolean units
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosAttrLiteSt[] result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			bosArrays.bosStringArray(ser,data);
			// The units flag comes last in this request. Its position relative to name and data is
			// part of the wire format.
			ser.encodeBoolean(units);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAttributeValues.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAttributeValues.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = bosArrays.bosAttrLiteStArray(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Same wire pattern as setAttributes, but the payload uses the lighter bosAttrLiteSt element
     * type.
     */
    @Override
    public bosClientTaskSt[] setAttributeValues(MatrixSession ms,
		String name,
		bosAttrLiteSt[] data
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosClientTaskSt[] result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			bosArrays.bosAttrLiteStArray(ser,data);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"setAttributeValues.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"setAttributeValues.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = bosArrays.bosClientTaskStArray(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Lists programs attached as methods. The inherited flag is sent after the name.
     */
    @Override
    public bosProgramSt[] getMethods(MatrixSession ms,
		String name,
		boolean inherited
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosProgramSt[] result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			ser.encodeBoolean(inherited);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getMethods.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getMethods.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = bosArrays.bosProgramStArray(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Three booleans follow the name in the order alphaOrder, inheritedForms, activesOnly.
     * Swapping two of them still produces valid bytes, so a mistake here would go unnoticed.
     */
    @Override
    public bosFormSt[] getForms(MatrixSession ms,
		String name,
		boolean alphaOrder,
		boolean inheritedForms,
		boolean activesOnly
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosFormSt[] result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			ser.encodeBoolean(alphaOrder);
			ser.encodeBoolean(inheritedForms);
			ser.encodeBoolean(activesOnly);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getForms.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getForms.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = bosArrays.bosFormStArray(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Asks the server whether an object with this name, type, revision and vault exists. The
     * strings are sent in that exact order.
     */
    @Override
    public boolean exists(MatrixSession ms,
		String name,
		String type,
		String rev,
		String vault
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        boolean result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			ser.encodeString(type);
			ser.encodeString(rev);
			ser.encodeString(vault);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"exists.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"exists.bosBusinessObject",ser.scan(),false); ser.reset(); }

			// The reply is a single boolean.
			result = ser.decodeBoolean();

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * The whole request body comes from data.encode, so the field order is defined by
     * bosCreateBusinessObjectSt.
     */
    @Override
    public bosBusinessObjectReturnSt createWith(MatrixSession ms,
		bosCreateBusinessObjectSt data
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosBusinessObjectReturnSt result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			// No name string precedes the payload here, unlike most other operations in this
			// class.
			data.encode(ser);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"createWith.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"createWith.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = new bosBusinessObjectReturnSt(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Same shape as createWith, but the payload is a bosCreateComposeeSt and the operation name
     * differs.
     */
    @Override
    public bosBusinessObjectReturnSt createComposeeWith(MatrixSession ms,
		bosCreateComposeeSt data
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosBusinessObjectReturnSt result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			data.encode(ser);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"createComposeeWith.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"createComposeeWith.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = new bosBusinessObjectReturnSt(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * The method is named Remove, but the operation string sent is "remove.bosBusinessObject" in
     * lower case. The server matches on that string, not on the Java method name.
     */
    @Override
    public bosClientTaskSt[] Remove(MatrixSession ms,
		String name,
		boolean disconnect
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosClientTaskSt[] result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			// The disconnect flag follows the name.
			ser.encodeBoolean(disconnect);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = bosArrays.bosClientTaskStArray(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Removal variant whose reply is a bosLatticeObjectsSt instead of a task list. The query flag
     * follows the name.
     */
    @Override
    public bosLatticeObjectsSt removeGetAllObjects(MatrixSession ms,
		String name,
		boolean query
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosLatticeObjectsSt result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			ser.encodeBoolean(query);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"removeGetAllObjects.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"removeGetAllObjects.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = new bosLatticeObjectsSt(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Four strings are sent in the order name, oldName, newName, vault.
     */
    @Override
    public bosClientTaskSt[] rename(MatrixSession ms,
		String name,
		String oldName,
		String newName,
		String vault
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosClientTaskSt[] result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			ser.encodeString(oldName);
			ser.encodeString(newName);
			ser.encodeString(vault);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"rename.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"rename.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = bosArrays.bosClientTaskStArray(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Sends one combined change request with this field order: name, active visuals structure,
     * newName, desc, policy, vault, currentState, visuals bytes.
     */
    @Override
    public bosBusinessObjectReturnSt change(MatrixSession ms,
		String name,
		bosActiveVisualsSt data,
		String newName,
		String desc,
		String policy,
		String vault,
		String currentState,
		byte[] visuals
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosBusinessObjectReturnSt result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			// The visuals structure is encoded inline between the name and newName, so its encoded
			// length shifts every field after it.
			data.encode(ser);
			ser.encodeString(newName);
			ser.encodeString(desc);
			ser.encodeString(policy);
			ser.encodeString(vault);
			ser.encodeString(currentState);
			// The raw visuals bytes are written last, as a byte array.
			ser.encodeByteArray(visuals);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"change.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"change.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = new bosBusinessObjectReturnSt(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

}
