package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpression;
import com.calnera.jdl.bosExpressionNameSt;
import com.calnera.jdl.bosExpressionSt;
import com.calnera.jdl.bosStringSt;

/**
 * Stateless client stub for the remote bosExpression interface. Every operation takes its own
 * session and names the expression; no remote handle is kept.
 */
public class bosExpressionImpl extends bosErrorObjectImpl 
		implements bosExpression {
	
	public bosExpressionImpl() throws Exception {
	}
		
	public void setStackTrace(String stackTrace) throws Exception {
		if (ms != null) {
			ms.setStackTrace(stackTrace);
		}
	}
	public void setStackTrace(MatrixSession ms, String stackTrace) 
			throws Exception {
		// Keeps a session set earlier. The argument only fills an empty slot.
		if (this.ms == null) this.ms = ms;
		if (this.ms != null) {
			this.ms.setStackTrace(stackTrace);
		}
	}	
	public String getStackTrace() throws Exception {
		if (ms == null) {
			return "";
		} else {
			return ms.getStackTrace();
		}
	}
	public boolean getOriginTrace() throws Exception {
		if (ms == null) {
			return false;
		} else {
			return ms.getOriginTrace();
		}
	}
	public String getXMLStackTrace() throws Exception {
		return "";
	}
	public void setXMLStackTrace(String  stackTrace) throws Exception {
	}
	public boolean getXML() throws Exception {
		return false;
	}
	public void setXML(boolean xml) throws Exception {
	}
	
	private final String cls = "bosExpression";

	/**
	 * Calls Matrix interface bosExpression.open.
	 * @param ms remote MatrixSession.
	 * @param name parameter of String.
	 * @return bosExpressionSt result.
	 * @throws Exception
	 */
	public bosExpressionSt open(MatrixSession ms, 
			String name) throws Exception {
		int level;
		MatrixXMLSerializable x;
		// The session comes from the parameter, not the field. A null ms therefore fails at
		// getOriginTrace below; there is no null check as in the stack-trace accessors.
		x = new MatrixXMLSerializable(ms);
		level = 0;
		x.encodeStart(cls, null, level++);
		x.encodeStart("open", null, level++);
		x.encodeString("name", level, name);
		// An empty string, not "NOTHING", marks an absent trace in this class.
		x.encodeString("stackTrace", level, 
				(ms.getOriginTrace()) ? StackTrace.get() : "");
		x.encodeEnd("open", --level);
		x.encodeEnd(cls, --level);
		x.reset();
		// Levels must pair exactly. Each encodeStart/decodeStart with level++ has an
		// encodeEnd/decodeEnd with --level, and the counter returns to 0.
		x.decodeStart(cls, level++);
		bosExpressionSt _returnVal 
				= new bosExpressionSt(x, "returnVal", level);
		x.decodeEnd(cls, --level);
		return _returnVal;
	}
	
	/**
	 * Calls Matrix interface bosExpression.update.
	 * @param ms remote MatrixSession.
	 * @param name parameter of String.
	 * @param value parameter of String.
	 * @param description parameter of String.
	 * @throws Exception
	 */
	public  void update(MatrixSession ms, 
			String name, 
			String value, 
			String description) throws Exception {
		int level;
		MatrixXMLSerializable x;
		x = new MatrixXMLSerializable(ms);
		level = 0;
		x.encodeStart(cls, null, level++);
		x.encodeStart("update", null, level++);
		x.encodeString("name", level, name);
		x.encodeString("value", level, value);
		x.encodeString("description", level, description);
		x.encodeString("stackTrace", level, 
				(ms.getOriginTrace()) ? StackTrace.get() : "");
		x.encodeEnd("update", --level);
		x.encodeEnd(cls, --level);
		x.reset();
		x.decodeStart(cls, level++);
		// Opening and closing the reply element still consumes and checks the reply, even though
		// update returns nothing.
		x.decodeEnd(cls, --level);
	}
	
	/**
	 * Calls Matrix interface bosExpression.create.
	 * @param ms remote MatrixSession.
	 * @param name parameter of String.
	 * @throws Exception
	 */
	public  void Create(MatrixSession ms, 
			String name) throws Exception {
		int level;
		MatrixXMLSerializable x;
		x = new MatrixXMLSerializable(ms);
		level = 0;
		x.encodeStart(cls, null, level++);
		x.encodeStart("create", null, level++);
		x.encodeString("name", level, name);
		x.encodeString("stackTrace", level, 
				(ms.getOriginTrace()) ? StackTrace.get() : "");
		x.encodeEnd("create", --level);
		x.encodeEnd(cls, --level);
		x.reset();
		x.decodeStart(cls, level++);
		x.decodeEnd(cls, --level);
	}
	
	/**
	 * Calls Matrix interface bosExpression.remove.
	 * @param ms remote MatrixSession.
	 * @param name parameter of String.
	 * @throws Exception
	 */
	public  void Remove(MatrixSession ms, 
			String name) throws Exception {
		int level;
		MatrixXMLSerializable x;
		x = new MatrixXMLSerializable(ms);
		level = 0;
		x.encodeStart(cls, null, level++);
		x.encodeStart("remove", null, level++);
		x.encodeString("name", level, name);
		x.encodeString("stackTrace", level, 
				(ms.getOriginTrace()) ? StackTrace.get() : "");
		x.encodeEnd("remove", --level);
		x.encodeEnd(cls, --level);
		x.reset();
		x.decodeStart(cls, level++);
		x.decodeEnd(cls, --level);
	}
	
	/**
	 * Calls Matrix interface bosExpression.rename.
	 * @param ms remote MatrixSession.
	 * @param name parameter of String.
	 * @param newname parameter of String.
	 * @throws Exception
	 */
	public  void rename(MatrixSession ms, 
			String name, 
			String newname) throws Exception {
		int level;
		MatrixXMLSerializable x;
		x = new MatrixXMLSerializable(ms);
		level = 0;
		x.encodeStart(cls, null, level++);
		x.encodeStart("rename", null, level++);
		x.encodeString("name", level, name);
		x.encodeString("newname", level, newname);
		x.encodeString("stackTrace", level, 
				(ms.getOriginTrace()) ? StackTrace.get() : "");
		x.encodeEnd("rename", --level);
		x.encodeEnd(cls, --level);
		x.reset();
		x.decodeStart(cls, level++);
		x.decodeEnd(cls, --level);
	}
	
	/**
	 * Calls Matrix interface bosExpression.createCopy.
	 * @param ms remote MatrixSession.
	 * @param name parameter of String.
	 * @param newname parameter of String.
	 * @throws Exception
	 */
	public  void createCopy(MatrixSession ms, 
			String name, 
			String newname) throws Exception {
		int level;
		MatrixXMLSerializable x;
		x = new MatrixXMLSerializable(ms);
		level = 0;
		x.encodeStart(cls, null, level++);
		x.encodeStart("createCopy", null, level++);
		x.encodeString("name", level, name);
		x.encodeString("newname", level, newname);
		x.encodeString("stackTrace", level, 
				(ms.getOriginTrace()) ? StackTrace.get() : "");
		x.encodeEnd("createCopy", --level);
		x.encodeEnd(cls, --level);
		x.reset();
		x.decodeStart(cls, level++);
		x.decodeEnd(cls, --level);
	}
	
	/**
	 * Calls Matrix interface bosExpression.list.
	 * @param ms remote MatrixSession.
	 * @param showHidden parameter of boolean.
	 * @param namePattern parameter of bosStringSt[].
	 * @return bosExpressionNameSt[] result.
	 * @throws Exception
	 */
	public bosExpressionNameSt[] list(MatrixSession ms, 
			boolean showHidden, 
			bosStringSt[] namePattern) throws Exception {
		int level;
		MatrixXMLSerializable x;
		x = new MatrixXMLSerializable(ms);
		level = 0;
		x.encodeStart(cls, null, level++);
		x.encodeStart("list", null, level++);
		x.encodeBoolean("showHidden", level, showHidden);
		// namePattern is encoded as an array element after showHidden. The remote side reads the
		// fields in this order.
		bosArrays.bosStringStArray(x, "namePattern", level, namePattern);
		x.encodeString("stackTrace", level, 
				(ms.getOriginTrace()) ? StackTrace.get() : "");
		x.encodeEnd("list", --level);
		x.encodeEnd(cls, --level);
		x.reset();
		x.decodeStart(cls, level++);
		bosExpressionNameSt[] _returnVal 
				= bosArrays.bosExpressionNameStArray(x, "returnVal", level);
		x.decodeEnd(cls, --level);
		return _returnVal;
	}
	
	
	
}
