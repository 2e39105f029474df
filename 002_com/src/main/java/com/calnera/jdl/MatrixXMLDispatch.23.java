package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Map;

public class MatrixXMLDispatch extends MatrixDispatch {

    private static bosContext dispatch_bosInterface(MatrixSession session, BufferedWriter writeBuffer, ByteArrayOutputStream baos,
						   Map<String, Object> _remote_ids, MatrixXMLSerializable s, bosInterface obj, int method_id, String route_ref, String name_space, int protocol_version) throws Exception {
	bosContext _envContext_ = null;
	String context = "";
	switch (method_id) {
	case 0: {
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String _returnVal = obj.initInterface(session);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeString("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 1: {
	    boolean flag = s.decodeBoolean("flag", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.quiesce(session, flag);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 2: {
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    short _returnVal = obj.getIDL(session);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeShort("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 3: {
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    short _returnVal = obj.getSSL(session);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeShort("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 4: {
	    String[] typeNames = bosArrays.bosStringArray(s,"typeNames", protocol_version);
	    String vault = s.decodeString("vault", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosTypeInfoSt[] _returnVal = obj.getTypeInfo(session, typeNames, vault);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosTypeInfoStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 5: {
	    String[] objects = s.decodeStringArray("objects", protocol_version);
	    String[] selectStmts = bosArrays.bosStringArray(s,"selectStmts", protocol_version);
	    boolean substitute = s.decodeBoolean("substitute", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosSelectObjectsDataSt _returnVal = obj.getSelectBusinessObjectData(session, objects, selectStmts, substitute);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 6: {
	    String[] objects = s.decodeStringArray("objects", protocol_version);
	    String[] selectStmts = bosArrays.bosStringArray(s,"selectStmts", protocol_version);
	    boolean substitute = s.decodeBoolean("substitute", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosSelectObjectsDataSt _returnVal = obj.getSelectRelationshipData(session, objects, selectStmts, substitute);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 7: {
	    String[] objects = s.decodeStringArray("objects", protocol_version);
	    String[] selectStmts = bosArrays.bosStringArray(s,"selectStmts", protocol_version);
	    boolean substitute = s.decodeBoolean("substitute", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosSelectObjectsDataSt _returnVal = obj.getSelectPathData(session, objects, selectStmts, substitute);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 8: {
	    String relPattern = s.decodeString("relPattern", protocol_version);
	    String vaultPattern = s.decodeString("vaultPattern", protocol_version);
	    String relExpr = s.decodeString("relExpr", protocol_version);
	    String[] selectStmts = bosArrays.bosStringArray(s,"selectStmts", protocol_version);
	    short nlimit = s.decodeShort("nlimit", protocol_version);
	    String[] orderbys = bosArrays.bosStringArray(s,"orderbys", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosSelectObjectsDataSt _returnVal = obj.queryRelationshipData(session, relPattern, vaultPattern, relExpr, selectStmts, nlimit, orderbys);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 9: {
	    String typeName = s.decodeString("typeName", protocol_version);
	    int kind = s.decodeInteger("kind", protocol_version);
	    boolean isMaster = s.decodeBoolean("isMaster", protocol_version);
	    String[] objects = s.decodeStringArray("objects", protocol_version);
	    String[] selectStmts = bosArrays.bosStringArray(s,"selectStmts", protocol_version);
	    boolean substitute = s.decodeBoolean("substitute", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosSelectObjectsDataSt _returnVal = obj.getSelectFlatTableRowData(session, typeName, kind, isMaster, objects, selectStmts, substitute);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 10: {
	    String[] objects = s.decodeStringArray("objects", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosClientTaskSt[] _returnVal = obj.lockBusinessObjectForUpdate(session, objects);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosClientTaskStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 11: {
	    String[] objects = s.decodeStringArray("objects", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosClientTaskSt[] _returnVal = obj.lockRelationshipForUpdate(session, objects);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosClientTaskStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 12: {
	    String flatTableType = s.decodeString("flatTableType", protocol_version);
	    int flatTableKind = s.decodeInteger("flatTableKind", protocol_version);
	    String[] objects = s.decodeStringArray("objects", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosClientTaskSt[] _returnVal = obj.lockFlatTableRowForUpdate(session, flatTableType, flatTableKind, objects);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosClientTaskStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 13: {
	    String vaultPattern = s.decodeString("vaultPattern", protocol_version);
	    String modified = s.decodeString("modified", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosLatticeObjectsSt _returnVal = obj.getDeletedBusinessObjects(session, vaultPattern, modified);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 14: {
	    String vaultPattern = s.decodeString("vaultPattern", protocol_version);
	    String modified = s.decodeString("modified", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosLatticeObjectsSt _returnVal = obj.getDeletedRelationships(session, vaultPattern, modified);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 15: {
	    String id = s.decodeString("id", protocol_version);
	    String ceStamp = s.decodeString("ceStamp", protocol_version);
	    boolean isBusObj = s.decodeBoolean("isBusObj", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    boolean _returnVal = obj.checkCEStampOnLatticeObject(session, id, ceStamp, isBusObj);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeBoolean("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 16: {
	    String[] ids = s.decodeStringArray("objects", protocol_version);
	    String[] ceStamps = s.decodeStringArray("ceStamps", protocol_version);
	    boolean isBusObj = s.decodeBoolean("isBusObj", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosLatticeObjectsSt _returnVal = obj.checkCEStampOnLatticeObjects(session, ids, ceStamps, isBusObj);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 17: {
	    String id = s.decodeString("id", protocol_version);
	    boolean isBusObj = s.decodeBoolean("isBusObj", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.updateCEStampOnLatticeObject(session, id, isBusObj);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 18: {
	    String id = s.decodeString("id", protocol_version);
	    String updateStamp = s.decodeString("updateStamp", protocol_version);
	    boolean isBusObj = s.decodeBoolean("isBusObj", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.setUpdateStampOnLatticeObject(session, id, updateStamp, isBusObj);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 19: {
	    bosAddPathParamsSt addParams = new bosAddPathParamsSt(s, "addParams", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String _returnVal = obj.addPath(session, addParams);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeString("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 20: {
	    String pathOid = s.decodeString("pathOid", protocol_version);
	    boolean noError = s.decodeBoolean("noError", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.deletePath(session, pathOid, noError);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 21: {
	    String pathOid = s.decodeString("pathOid", protocol_version);
	    bosPathElementSt[] srval = bosArrays.bosPathElementStArray(s,"srval", protocol_version);
	    bosAttrLiteSt[] list = bosArrays.bosAttrLiteStArray(s,"list", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.modifyPath(session, pathOid, srval, list);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 22: {
	    String id = s.decodeString("id", protocol_version);
	    String _pathtype = s.decodeString("pathtype", protocol_version);
	    boolean isBusObj = s.decodeBoolean("isBusObj", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.deleteAllPaths(session, id, _pathtype, isBusObj);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 25: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 27: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 29: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 31: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 33: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 35: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 37: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 39: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 41: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 43: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 45: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 47: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 49: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 52: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 54: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 56: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 58: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 60: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 62: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 64: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 66: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 70: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 72: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 74: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 76: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 78: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 80: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 82: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 83: {
	    String iIndexConfig = s.decodeString("iIndexConfig", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.setIndexConfig(session, iIndexConfig);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 84: {
	    String iIndexConfig = s.decodeString("iIndexConfig", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.setIndexConfigCustom(session, iIndexConfig);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 86: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 88: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 90: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 92: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 94: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 96: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 98: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 100: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 102: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 104: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 106: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 108: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 110: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 112: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 114: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 116: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 117: {
	    String str = s.decodeString("str", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.writeString(session, str);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 118: {
	    String className = s.decodeString("className", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    byte[] _returnVal = obj.classLoader(session, className);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeByteArray("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 119: {
	    String className = s.decodeString("className", protocol_version);
	    String[] construct = bosArrays.bosStringArray(s,"construct", protocol_version);
	    String methodName = s.decodeString("methodName", protocol_version);
	    String[] params = bosArrays.bosStringArray(s,"params", protocol_version);
	    boolean local = s.decodeBoolean("local", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosMQLResultSt _returnVal = obj.invokeClass(session, className, construct, methodName, params, local);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 120: {
	    String key = s.decodeString("key", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String _returnVal = obj.getEnvValue(session, key);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeString("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 121: {
	    String str = s.decodeString("str", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.logString(session, str);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 122: {
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String _returnVal = obj.getComputedClassPath(session);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeString("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 123: {
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    boolean _returnVal = obj.isJPOTrace(session);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeBoolean("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 124: {
	    String[] fromList = bosArrays.bosStringArray(s,"fromList", protocol_version);
	    String[] toList = bosArrays.bosStringArray(s,"toList", protocol_version);
	    String[] ccList = bosArrays.bosStringArray(s,"ccList", protocol_version);
	    String[] bccList = bosArrays.bosStringArray(s,"bccList", protocol_version);
	    String[] replyToList = bosArrays.bosStringArray(s,"replyToList", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosJavaMailSt _returnVal = obj.getJavaMailInfo(session, fromList, toList, ccList, bccList, replyToList);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 125: {
	    String iTraceName = s.decodeString("iTraceName", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    boolean _returnVal = obj.getMxTraceFlag(session, iTraceName);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeBoolean("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 126: {
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String _returnVal = obj.getTraceTypes(session);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeString("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 127: {
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String _returnVal = obj.getCurrentTime(session);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeString("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 128: {
	    int year = s.decodeInteger("year", protocol_version);
	    int month = s.decodeInteger("month", protocol_version);
	    int day = s.decodeInteger("day", protocol_version);
	    int hours = s.decodeInteger("hours", protocol_version);
	    int minutes = s.decodeInteger("minutes", protocol_version);
	    int seconds = s.decodeInteger("seconds", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String _returnVal = obj.convertTime(session, year, month, day, hours, minutes, seconds);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeString("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 129: {
	    String iTimeValInServerTZ = s.decodeString("iTimeValInServerTZ", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String _returnVal = obj.convertServerTime(session, iTimeValInServerTZ);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeString("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 131: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 132: {
	    String[] boList = s.decodeStringArray("boList", protocol_version);
	    boolean noerror = s.decodeBoolean("noerror", protocol_version);
	    boolean allDeletes = s.decodeBoolean("allDeletes", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosLatticeObjectsSt _returnVal = obj.removeLatticeObjects(session, boList, noerror, allDeletes);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 134: {
	    String remoteRef = s.decodeString("remoteRef", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    _remote_ids.remove(remoteRef);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 135: {
	    String eventMonitor = s.decodeString("eventMonitor", protocol_version);
	    String[] physicalIds = bosArrays.bosStringArray(s,"physicalIds", protocol_version);
	    bosIntegerSt[] objectTypes = bosArrays.bosIntegerStArray(s,"objectTypes", protocol_version);
	    bosIntegerSt[] eventTypes = bosArrays.bosIntegerStArray(s,"eventTypes", protocol_version);
	    String[] eventTimestamp = bosArrays.bosStringArray(s,"eventTimestamp", protocol_version);
	    String[] eventDetails = bosArrays.bosStringArray(s,"eventDetails", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.purge(session, eventMonitor, physicalIds, objectTypes, eventTypes, eventTimestamp, eventDetails);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 136: {
	    String eventMonitor = s.decodeString("eventMonitor", protocol_version);
	    String ceStamp = s.decodeString("ceStamp", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.purgeCEStamp(session, eventMonitor, ceStamp);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 137: {
	    String eventMonitor = s.decodeString("eventMonitor", protocol_version);
	    String[] ceStampList = bosArrays.bosStringArray(s,"ceStampList", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.purgeCEStamps(session, eventMonitor, ceStampList);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 138: {
	    String sequenceDefinition = s.decodeString("sequenceDefinition", protocol_version);
	    String item = s.decodeString("item", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    boolean _returnVal = obj.validateItemInSequence(session, sequenceDefinition, item);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeBoolean("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 139: {
	    String name = s.decodeString("name", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosUniqueKeySt _returnVal = obj.openUniqueKey(session, name);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    _returnVal.encode(s, "returnVal", 1);

	    return _envContext_;
	}
	case 140: {
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String[] _returnVal = obj.listAllUniqueKeys(session);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosStringArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 141: {
	    String name = s.decodeString("name", protocol_version);
	    boolean flag = s.decodeBoolean("flag", protocol_version);
	    boolean derived = s.decodeBoolean("derived", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String[] _returnVal = obj.listUniqueKeys(session, name, flag, derived);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosStringArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 142: {
	    String kind = s.decodeString("kind", protocol_version);
	    String name = s.decodeString("name", protocol_version);
	    boolean showHidden = s.decodeBoolean("showHidden", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String[] _returnVal = obj.getAttributes(session, kind, name, showHidden);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosStringArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 143: {
	    String kind = s.decodeString("kind", protocol_version);
	    String name = s.decodeString("name", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    boolean _returnVal = obj.hasChildren(session, kind, name);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    s.encodeBoolean("returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 144: {
	    String name = s.decodeString("name", protocol_version);
	    boolean showHidden = s.decodeBoolean("showHidden", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosPathTypeSt[] _returnVal = obj.getPathChildren(session, name, showHidden);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosPathTypeStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 145: {
	    String kind = s.decodeString("kind", protocol_version);
	    String name = s.decodeString("name", protocol_version);
	    boolean showHidden = s.decodeBoolean("showHidden", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String[] _returnVal = obj.getParents(session, kind, name, showHidden);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosStringArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 146: {
	    String id = s.decodeString("id", protocol_version);
	    String name = s.decodeString("name", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosClientTaskSt[] _returnVal = obj.addInterface(session, id, name);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosClientTaskStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 147: {
	    String id = s.decodeString("id", protocol_version);
	    String name = s.decodeString("name", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosClientTaskSt[] _returnVal = obj.removeInterface(session, id, name);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosClientTaskStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 148: {
	    String id = s.decodeString("id", protocol_version);
	    bosAttrLiteSt[] atts = bosArrays.bosAttrLiteStArray(s,"attributes", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosClientTaskSt[] _returnVal = obj.setAttributeValues(session, id, atts);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosClientTaskStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 149: {
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    obj.getJdbcInfo(session);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);

	    return _envContext_;
	}
	case 150: {
	    String[] ids = bosArrays.bosStringArray(s,"ids", protocol_version);
	    bosObjectCloneInfoSt[] inputs = bosArrays.bosObjectCloneInfoStArray(s,"inputs", protocol_version);
	    bosComposeePropertySt[] props = bosArrays.bosComposeePropertyStArray(s,"props", protocol_version);
	    bosIntegerSt[] attIndex = bosArrays.bosIntegerStArray(s,"attIndex", protocol_version);
	    bosAttrLiteSt[] atts = bosArrays.bosAttrLiteStArray(s,"atts", protocol_version);
	    int relMode = s.decodeInteger("relMode", protocol_version);
	    String[] relIds = bosArrays.bosStringArray(s,"relIds", protocol_version);
	    bosCloneRelInfoSt[] relInputs = bosArrays.bosCloneRelInfoStArray(s,"relInputs", protocol_version);
	    String[] partialRels = bosArrays.bosStringArray(s,"partialRels", protocol_version);
	    int typeCompMode = s.decodeInteger("typeCompMode", protocol_version);
	    String[] partialCompRels = bosArrays.bosStringArray(s,"partialCompRels", protocol_version);
	    String[] includedIds = bosArrays.bosStringArray(s,"includedIds", protocol_version);
	    bosComposeePropertySt[] relProps = bosArrays.bosComposeePropertyStArray(s,"relProps", protocol_version);
	    bosIntegerSt[] relAttIndex = bosArrays.bosIntegerStArray(s,"relAttIndex", protocol_version);
	    bosAttrLiteSt[] relAtts = bosArrays.bosAttrLiteStArray(s,"relAtts", protocol_version);
	    bosGlobalCloneInfoSt globalInfo = new bosGlobalCloneInfoSt(s, "globalInfo", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosNameValueSt[] _returnVal = obj.batchClone(session, ids, inputs, props, attIndex, atts, relMode, relIds, relInputs, partialRels, typeCompMode, partialCompRels, includedIds, relProps, relAttIndex, relAtts, globalInfo);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosNameValueStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 151: {
	    String[] ids = bosArrays.bosStringArray(s,"ids", protocol_version);
	    bosObjectReviseInfoSt[] inputs = bosArrays.bosObjectReviseInfoStArray(s,"inputs", protocol_version);
	    bosComposeePropertySt[] props = bosArrays.bosComposeePropertyStArray(s,"props", protocol_version);
	    bosIntegerSt[] attIndex = bosArrays.bosIntegerStArray(s,"attIndex", protocol_version);
	    bosAttrLiteSt[] atts = bosArrays.bosAttrLiteStArray(s,"atts", protocol_version);
	    int relMode = s.decodeInteger("relMode", protocol_version);
	    String[] relIds = bosArrays.bosStringArray(s,"relIds", protocol_version);
	    bosReviseRelInfoSt[] relInputs = bosArrays.bosReviseRelInfoStArray(s,"relInputs", protocol_version);
	    String[] partialRels = bosArrays.bosStringArray(s,"partialRels", protocol_version);
	    int typeCompMode = s.decodeInteger("typeCompMode", protocol_version);
	    String[] partialCompRels = bosArrays.bosStringArray(s,"partialCompRels", protocol_version);
	    String[] includedIds = bosArrays.bosStringArray(s,"includedIds", protocol_version);
	    bosComposeePropertySt[] relProps = bosArrays.bosComposeePropertyStArray(s,"relProps", protocol_version);
	    bosIntegerSt[] relAttIndex = bosArrays.bosIntegerStArray(s,"relAttIndex", protocol_version);
	    bosAttrLiteSt[] relAtts = bosArrays.bosAttrLiteStArray(s,"relAtts", protocol_version);
	    bosGlobalCloneInfoSt globalInfo = new bosGlobalCloneInfoSt(s, "globalInfo", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosNameValueSt[] _returnVal = obj.batchRevise(session, ids, inputs, props, attIndex, atts, relMode, relIds, relInputs, partialRels, typeCompMode, partialCompRels, includedIds, relProps, relAttIndex, relAtts, globalInfo);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosNameValueStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 152: {
	    String[] ids = bosArrays.bosStringArray(s,"ids", protocol_version);
	    String[] rels = bosArrays.bosStringArray(s,"rels", protocol_version);
	    bosObjectCloneInfoSt[] inputs = bosArrays.bosObjectCloneInfoStArray(s,"inputs", protocol_version);
	    bosComposeePropertySt[] props = bosArrays.bosComposeePropertyStArray(s,"props", protocol_version);
	    bosIntegerSt[] attIndex = bosArrays.bosIntegerStArray(s,"attIndex", protocol_version);
	    bosAttrLiteSt[] atts = bosArrays.bosAttrLiteStArray(s,"atts", protocol_version);
	    String targetComposer = s.decodeString("targetComposer", protocol_version);
	    int relMode = s.decodeInteger("relMode", protocol_version);
	    String[] relIds = bosArrays.bosStringArray(s,"relIds", protocol_version);
	    bosCloneRelInfoSt[] relInputs = bosArrays.bosCloneRelInfoStArray(s,"relInputs", protocol_version);
	    String[] partialRels = bosArrays.bosStringArray(s,"partialRels", protocol_version);
	    bosComposeePropertySt[] relProps = bosArrays.bosComposeePropertyStArray(s,"relProps", protocol_version);
	    bosIntegerSt[] relAttIndex = bosArrays.bosIntegerStArray(s,"relAttIndex", protocol_version);
	    bosAttrLiteSt[] relAtts = bosArrays.bosAttrLiteStArray(s,"relAtts", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosNameValueSt[] _returnVal = obj.batchCloneUnder(session, ids, rels, inputs, props, attIndex, atts, targetComposer, relMode, relIds, relInputs, partialRels, relProps, relAttIndex, relAtts);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosNameValueStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 153: {
	    int requestedCount = s.decodeInteger("requestedCount", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    String[] _returnVal = obj.generateUUIDList(session, requestedCount);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosStringArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	case 154: {
	    bosQuerySt params = new bosQuerySt(s, "params", protocol_version);
	    String[] orderbys = bosArrays.bosStringArray(s,"orderbys", protocol_version);
	    short pageSize = s.decodeShort("pageSize", protocol_version);
	    short pageSizeCallback = s.decodeShort("pageSizeCallback", protocol_version);
	    String className = s.decodeString("className", protocol_version);
	    String methodName = s.decodeString("methodName", protocol_version);
	    String correlationInfo = s.decodeString("correlationInfo", protocol_version);
	    boolean isBusObj = s.decodeBoolean("isBusObj", protocol_version);
	    String stackTrace = s.decodeString("stackTrace", protocol_version);
	    if ((stackTrace != null) && !(stackTrace.equals(""))) {
		session.setXML(true);
		session.setXMLStackTrace(stackTrace);
		obj.setXML(true);
		obj.setXMLStackTrace(stackTrace);
	    } else {
		session.setXML(false);
		session.setXMLStackTrace("");
		obj.setXML(false);
		obj.setXMLStackTrace("");

	    }

	    bosClientTaskSt[] _returnVal = obj.updateAccessList(session, params, orderbys, pageSize, pageSizeCallback, className, methodName, correlationInfo, isBusObj);
	    s.reset(writeBuffer, baos);
	    s.encodeStart(name_space, null, 0);
	    bosArrays.bosClientTaskStArray(s,"returnVal", 1, _returnVal);

	    return _envContext_;
	}
	default:
	    break;
	}
	return _envContext_;
    }

    private static String getRefFromObject(
	    Map<String, Object> _remote_ids, Object _obj) throws Exception {
	Date date = new Date();
	String ref = _obj.toString() + ":" + date.getTime();
	_remote_ids.put(ref, _obj);
	return ref;
    }
}
