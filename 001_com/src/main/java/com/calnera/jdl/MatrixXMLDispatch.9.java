package com.calnera.jdl;

public class MatrixXMLDispatch extends MatrixDispatch
 {
 // Decodes the arguments for the bosBusinessInterface call selected by minor, runs it and encodes the result.
 private static bosContext dispatch_bosBusinessInterface(MatrixSession session, java.io.BufferedWriter out_stream, java.io.ByteArrayOutputStream data_stream,
									java.util.Hashtable inputHash, MatrixXMLSerializable byteSer,
									bosBusinessInterface obj, 
									int minor, String fnc, String cls, int level) throws Exception
{
	 // cntx_obj is never assigned in this method, so every call returns null. That includes a
	 // minor that matches no case.
	 bosContext cntx_obj = null;
	 bosBusinessTypeAttrbSt returnVal;
	 bosBusinessTypeSt[] returnValSeq;
	 bosIconSt[] returnValArray;
	 bosStringSt[] returnValStringArray;
	 bosFindLikeSt returnValFindLikeSt;
	 String stackTrace = "";
	 // minor selects the interface method. With no default case, an unmatched minor decodes
	 // nothing, writes nothing to out_stream and returns null.
	 switch (minor)
	 {
	 
		case 0 :
		 {
			 // Arguments are decoded at the caller's level in the order name, vault, stackTrace.
			 // Every case here reads stackTrace after its call arguments.
			 String name = 			 byteSer.decodeString("name", level);
			 String vaultName = 			 byteSer.decodeString("vault", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
				 // A stack trace that is not the empty literal puts obj, and the session when
				 // there is one, into XML mode before the call, so the call runs with the client's
				 // trace attached.
				 if(stackTrace != "") {
						if ( session != null)
							{
								session.setXML(true);
							    session.setXMLStackTrace(stackTrace); }
						obj.setXML(true);
						obj.setXMLStackTrace(stackTrace);
				 }
				 
		   returnVal = obj.open(session, name, vaultName);

		     // After the call the session always leaves XML mode and has its trace cleared,
		     // whether or not a trace was sent.
		     if ( session != null)
			     {
		     		session.setXML(false);
		     		session.setXMLStackTrace("");
			     }
		     
		   // On obj only the XML flag is switched off, and only when a trace was sent. The trace
		   // string set on obj is left as it was.
		   if(stackTrace != ""){
		   		obj.setXML(false);
		   }
		   

		   
						/*Now Serializing the Stream for client */
						byteSer.reset(out_stream, data_stream);
				 		// The reply is started only after the call has returned: the class name at
				 		// level 0, then the result one level below under the name returnVal.
				 		byteSer.encodeStart(cls, null, 0);
			     // encode is called on the returned struct itself, so a null result from open
			     // throws a NullPointerException after the start element has been written.
			     returnVal.encode(byteSer, "returnVal", 1);
		   
		     
		     
		 break; } 
	 case 1 :
		 {
		     String vaultName = 			 byteSer.decodeString("vault", level);
		     // The flag arrives under the name showHidden and is passed to list as hidden.
		     boolean hidden = 			 byteSer.decodeBoolean("showHidden", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   returnValSeq = obj.list(session, vaultName, hidden);

		   
		     if ( session != null)
		     {
		     	 session.setXML(false);
			     session.setXMLStackTrace("");
		     }
		     
		     if(stackTrace != ""){
		     		obj.setXML(false);
		     }

			
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
			     bosArrays.bosBusinessTypeStArray(byteSer, "returnVal", 1, returnValSeq);
		   
						

		 break; 
		 
		 } 
	 case 2 :
		 {
		     String vaultName = 			 byteSer.decodeString("vault", level);
		     boolean hidden = 			 byteSer.decodeBoolean("showHidden", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   returnValSeq = obj.listTopLevel(session, vaultName, hidden);
		   
		     if ( session != null)
		     {
		     	session.setXML(false);
			     session.setXMLStackTrace("");
		     }
		     if(stackTrace != ""){
		     		obj.setXML(false);
		     }

		   byteSer.reset(out_stream, data_stream);
		   byteSer.encodeStart(cls, null, 0);
			     bosArrays.bosBusinessTypeStArray(byteSer, "returnVal", 1, returnValSeq);

		   
		   
		 break; 
		 
		 } 
	 case 3 :
		 {
		     // types is decoded as an array of string structs ahead of the vault name.
		     bosStringSt[] types = bosArrays.bosStringStArray(byteSer, "types", level);
		     String vaultName = 			 byteSer.decodeString("vault", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   returnValArray = obj.getIcons(session, types, vaultName);

		   
		     if ( session != null)
		     {
		     	session.setXML(false);
			     session.setXMLStackTrace("");
		     }	   
		     if(stackTrace != ""){
		     	obj.setXML(false);
		     }
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   bosArrays.bosIconStArray(byteSer, "returnVal", 1, returnValArray);

		   
		   		 
		 break; 
		 
		 } 
	 case 4 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String vaultName = 			 byteSer.decodeString("vault", level);
		     boolean hidden = 			 byteSer.decodeBoolean("showHidden", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   returnValSeq = obj.getChildren(session, name, vaultName, hidden);

		     if ( session != null)
		     {
		     	session.setXML(false);
			     session.setXMLStackTrace("");
		     }
		     
		     if(stackTrace != ""){
		     		obj.setXML(false);
		     }
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   bosArrays.bosBusinessTypeStArray(byteSer, "returnVal", 1, returnValSeq);

		   
		   
		 break; 
		 
		 } 
	 case 5 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String vaultName = 			 byteSer.decodeString("vault", level);
		     boolean hidden = 			 byteSer.decodeBoolean("showHidden", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
				 if(stackTrace != "") {
						if ( session != null)
							{
								session.setXML(true);
							    session.setXMLStackTrace(stackTrace); }
						obj.setXML(true);
						obj.setXMLStackTrace(stackTrace);
				 }
		   returnValStringArray = obj.getParents(session, name, vaultName, hidden);

		   
		     if ( session != null)
		     {
		     	session.setXML(false);
			     session.setXMLStackTrace("");
		     }
		     if(stackTrace != ""){
		     		obj.setXML(false);
		     }
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		     bosArrays.bosStringStArray(byteSer, "returnVal", 1, returnValStringArray);


		   
		   
		 break; 
		 
		 } 
	 case 6 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String vaultName = 			 byteSer.decodeString("vault", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
				 if(stackTrace != "") {
						if ( session != null)
							{
								session.setXML(true);
							    session.setXMLStackTrace(stackTrace); }
						obj.setXML(true);
						obj.setXMLStackTrace(stackTrace);
				 }
		   // The boolean result needs no struct wrapper and is encoded directly as returnVal at
		   // level 1.
		   boolean returnValHasChildren = obj.hasChildren(session, name, vaultName);

		   
		     if ( session != null)
		     {
		     	session.setXML(false);
			     session.setXMLStackTrace("");
		     }
		     if(stackTrace != ""){
		     		obj.setXML(false);
		     }
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   byteSer.encodeBoolean("returnVal", 1, returnValHasChildren);

		   
		   
		 break; 
		 
		 } 
	 case 7 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String vaultName = 			 byteSer.decodeString("vault", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   boolean returnValIsAbstract = obj.isAbstract(session, name, vaultName);

		     if ( session != null)
		     {
		     	session.setXML(false);
			     session.setXMLStackTrace("");
		     }
		     if(stackTrace != ""){
		     		obj.setXML(false);
		     }
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   byteSer.encodeBoolean("returnVal", 1, returnValIsAbstract);


		   
		   		 
		 break; 
		 } 
	 case 8 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String vaultName = 			 byteSer.decodeString("vault", level);
		     // The value sent as showHidden is passed as the showCompiled argument, and the one
		     // sent as alsoInherited as showInherited.
		     boolean showCompiled = 			 byteSer.decodeBoolean("showHidden", level);
		     boolean showInherited = 			 byteSer.decodeBoolean("alsoInherited", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   bosProgramSt[] returnValProgSt = obj.getMethods(session, name, vaultName, showCompiled, showInherited);

		   
		     if ( session != null)
		     {
		     	session.setXML(false);
			     session.setXMLStackTrace("");
		     }		   
		     if(stackTrace != ""){
		     	obj.setXML(false);
		     }  
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
			     bosArrays.bosProgramStArray(byteSer, "returnVal", 1, returnValProgSt);

		   
		   
		 break; 
	 }
	 case 9 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String vaultName = 			 byteSer.decodeString("vault", level);
		     // Here the value sent as showHidden is passed as the showInherited argument.
		     boolean showInherited = 			 byteSer.decodeBoolean("showHidden", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   bosStringSt[] returnValAttrbSt = obj.getAttributes(session, name, vaultName, showInherited);

		   
		     if ( session != null)
		     {
		    	 session.setXML(false);
			     session.setXMLStackTrace("");
		     }
		     if(stackTrace != ""){
		     	obj.setXML(false);
		     }
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		     bosArrays.bosStringStArray(byteSer, "returnVal", 1, returnValAttrbSt);


		   
		   		 
		 break; 
		 } 
	 case 10 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String vaultName = 			 byteSer.decodeString("vault", level);
		     boolean showInherited = 			 byteSer.decodeBoolean("showHidden", level);
		     // The flag sent as nonWeb is passed to getForms as excluded. It is read after
		     // showHidden and before web.
		     boolean excluded = 			 byteSer.decodeBoolean("nonWeb", level);
		     boolean web = 			 byteSer.decodeBoolean("web", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   bosFormSt[] returnValFormMethodArray = obj.getForms(session, name, vaultName, showInherited, excluded, web);

		   
		     if ( session != null)
		     {
		    	 session.setXML(false);
			     session.setXMLStackTrace("");
		     }
		     if(stackTrace != ""){
		    	 obj.setXML(false);
		     }
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   bosArrays.bosFormStArray(byteSer, "returnVal", 1, returnValFormMethodArray);

		   
		   		 
		 break; 
		 
		 } 
	 case 11 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String vaultName = 			 byteSer.decodeString("vault", level);
		     // The value sent as showHidden is passed to getFindLikeInfo as web.
		     boolean web = 			 byteSer.decodeBoolean("showHidden", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
				 if(stackTrace != "") {
						if ( session != null)
							{
								session.setXML(true);
							    session.setXMLStackTrace(stackTrace); }
						obj.setXML(true);
						obj.setXMLStackTrace(stackTrace);
				 }
		   returnValFindLikeSt = obj.getFindLikeInfo(session, name, vaultName, web);

		   
		     if ( session != null)
		     {
		     	session.setXML(false);
			     session.setXMLStackTrace("");
		     }
		     if(stackTrace != ""){
		     	obj.setXML(false);
		     }
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   // As with open, a null struct from getFindLikeInfo throws a NullPointerException here,
		   // after the start element.
		   returnValFindLikeSt.encode(byteSer, "returnVal", 1);

		   
		   				 
		 break; 
		 } 
	 }
		return cntx_obj;
}       
 // Decodes the arguments for the bosCue call selected by minor, runs it and encodes the result.
 private static bosContext dispatch_bosCue(MatrixSession session, java.io.BufferedWriter out_stream, java.io.ByteArrayOutputStream data_stream,
								java.util.Hashtable inputHash, MatrixXMLSerializable byteSer,
								bosCue obj, 
								int minor, String fnc, String cls, int level) throws Exception
{
				 // As in the business-interface dispatcher, cntx_obj is never assigned, so this
				 // method always returns null. With no default case, an unknown minor writes no
				 // reply.
				 bosContext cntx_obj = null;
	 String stackTrace = "";
	 bosCueAttrbSt returnBosCueAttrbSt;
	 bosStringSt[] returnValList;
	 bosVisualCueSt returnCueSt;
	 bosVisualCueSt visualCue;
	 switch (minor) 
	 {
	 
		case 0 :
		 {
			 String name = 			 byteSer.decodeString("name", level);
			 // A cue is addressed by its name together with a workspace user. Both are read before
			 // stackTrace.
			 String ws = 			 byteSer.decodeString("workspaceUser", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
				 if(stackTrace != "") {
						if ( session != null)
							{
								session.setXML(true);
							    session.setXMLStackTrace(stackTrace); }
						obj.setXML(true);
						obj.setXMLStackTrace(stackTrace);
				 }
		   returnBosCueAttrbSt = obj.open(session, name, ws);
		     if ( session != null)
		     {
		    	 session.setXML(false);
			     session.setXMLStackTrace("");
		     }
		     if(stackTrace != ""){
		     	obj.setXML(false);
		     }
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		     // A null struct returned by open throws a NullPointerException here, after the start
		     // element.
		     returnBosCueAttrbSt.encode(byteSer, "returnVal", 1);

		   
		 break; 
		 
		 } 
	 case 1 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String ws = 			 byteSer.decodeString("workspaceUser", level);
		     // The attribute struct is built straight from the stream under the name att, between
		     // the workspace user and the stack trace.
		     bosCueAttrbSt att = 			 new bosCueAttrbSt(byteSer, "att", level);
	    		 stackTrace = 			 byteSer.decodeString("stackTrace", level);
	    		 if(stackTrace != "") {
	    				if ( session != null)
	    					{
	    						session.setXML(true);
	    					    session.setXMLStackTrace(stackTrace); }
	    				obj.setXML(true);
	    				obj.setXMLStackTrace(stackTrace);
	    		 } 
		   // update returns nothing, so the reply for this case is only the start element, with no
		   // returnVal.
		   obj.update(session, name, ws, att);
		   if ( session != null)
		   {
			   session.setXML(false);
		   session.setXMLStackTrace("");
		}
			if(stackTrace != ""){
				obj.setXML(false);
			}
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   
		 break; 
		 
		 } 
	 case 2 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String ws = 			 byteSer.decodeString("workspaceUser", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   // Remove has no result either; the client gets just the start element as confirmation.
		   obj.Remove(session, name, ws);
		   
		   if ( session != null)
		   {
			   session.setXML(false);
		   session.setXMLStackTrace("");
		}
			if(stackTrace != ""){
				obj.setXML(false);
			}
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);

		   
		 break; 
		 
		 } 
	 case 3 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String ws = 			 byteSer.decodeString("workspaceUser", level);
		     // The new name is read under the field name newname, after the current name and
		     // workspace user.
		     String newName = 			 byteSer.decodeString("newname", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
				 if(stackTrace != "") {
						if ( session != null)
							{
								session.setXML(true);
							    session.setXMLStackTrace(stackTrace); }
						obj.setXML(true);
						obj.setXMLStackTrace(stackTrace);
				 }
		   // rename returns nothing, so only the start element is encoded.
		   obj.rename(session, name, ws, newName);
		   
		   if ( session != null)
		   {
			   session.setXML(false);
		   session.setXMLStackTrace("");
		}
			if(stackTrace != ""){
				obj.setXML(false);
			}
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   
		 break; 
		 
		 } 
	 case 4 :
		 {
		     // This case decodes a single flag, sent as showHidden, and no name or workspace user.
		     // The flag is passed to list.
		     boolean ws = 			 byteSer.decodeBoolean("showHidden", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
				 if(stackTrace != "") {
						if ( session != null)
							{
								session.setXML(true);
							    session.setXMLStackTrace(stackTrace); }
						obj.setXML(true);
						obj.setXMLStackTrace(stackTrace);
				 }
		   returnValList = obj.list(session, ws);
		   if ( session != null)
		   {
			   session.setXML(false);
		   session.setXMLStackTrace("");
		}
			if(stackTrace != ""){
				obj.setXML(false);
			}
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
				 		bosArrays.bosStringStArray(byteSer, "returnVal", 1, returnValList);

		   
		 break; 
		 
		 } 
	 case 5 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String ws = 			 byteSer.decodeString("workspaceUser", level);
		     // The cue to create is decoded as a whole struct under the name cue, before the stack
		     // trace.
		     bosVisualCueSt cue = 			 new bosVisualCueSt(byteSer, "cue", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
				 if(stackTrace != "") {
						if ( session != null)
							{
								session.setXML(true);
							    session.setXMLStackTrace(stackTrace); }
						obj.setXML(true);
						obj.setXMLStackTrace(stackTrace);
				 }
		   // Create returns nothing; the reply is the start element alone.
		   obj.Create(session, name, ws, cue);
		   
		   if ( session != null)
		   {
			   session.setXML(false);
		   session.setXMLStackTrace("");
		}
			if(stackTrace != ""){
				obj.setXML(false);
			}
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);

		   
		 break; 
		 
		 } 
	 case 6 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String ws = 			 byteSer.decodeString("workspaceUser", level);
		     String newName = 			 byteSer.decodeString("newname", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
				 if(stackTrace != "") {
						if ( session != null)
							{
								session.setXML(true);
							    session.setXMLStackTrace(stackTrace); }
						obj.setXML(true);
						obj.setXMLStackTrace(stackTrace);
				 }
		   // createCopy reads name, workspace user and newname in the same order as rename, but
		   // returns the new cue, which is encoded below.
		   returnCueSt = obj.createCopy(session, name, ws, newName);
		   if ( session != null)
		   {
			   session.setXML(false);
		   session.setXMLStackTrace("");
		}
			if(stackTrace != ""){
				obj.setXML(false);
			}
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   // A null cue from createCopy throws a NullPointerException here, after the start
		   // element.
		   returnCueSt.encode(byteSer, "returnVal", 1);

		   
		   		 
		 break; 
		 
		 } 
	 case 7 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String ws = 			 byteSer.decodeString("workspaceUser", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   // The existence check is sent back as a plain boolean returnVal at level 1.
		   boolean valExists = obj.exists(session, name, ws);
		   if ( session != null)
		   {
			   session.setXML(false);
		   session.setXMLStackTrace("");
		}
			if(stackTrace != ""){
				obj.setXML(false);
			}
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   byteSer.encodeBoolean("returnVal", 1, valExists);

		   
				 
		 break; 
		 
		 } 
	 case 8 :
		 {
		     String name = 			 byteSer.decodeString("name", level);
		     String ws = 			 byteSer.decodeString("workspaceUser", level);
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
			 if(stackTrace != "") {
					if ( session != null)
						{
							session.setXML(true);
						    session.setXMLStackTrace(stackTrace); }
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
			 }
		   returnCueSt = obj.getVisualCue(session, name, ws);
		   if ( session != null)
		   {
			   session.setXML(false);
		   session.setXMLStackTrace("");
		}
			if(stackTrace != ""){
				obj.setXML(false);
			}
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);
		   // A null cue from getVisualCue throws a NullPointerException here, after the start
		   // element.
		   returnCueSt.encode(byteSer, "returnVal", 1);
			  		 
		 break; 
		 
		 } 
	 case 9 :
		 {
		     // The whole visual cue is the only argument. It carries no separate name or workspace
		     // user and is read before stackTrace.
		     visualCue = 			 new bosVisualCueSt(byteSer, "cue", level);
		     
			 stackTrace = 			 byteSer.decodeString("stackTrace", level);
				 if(stackTrace != "") {
						if ( session != null)
							{
								session.setXML(true);
							    session.setXMLStackTrace(stackTrace); }
						obj.setXML(true);
						obj.setXMLStackTrace(stackTrace);
				 }
		   // setVisualCue returns nothing, so only the start element is encoded for this case.
		   obj.setVisualCue(session, visualCue);

		   
		   if ( session != null)
		   {
			   session.setXML(false);
		   session.setXMLStackTrace("");
		}
			if(stackTrace != ""){
				obj.setXML(false);
			}
				 		byteSer.reset(out_stream, data_stream);
				 		byteSer.encodeStart(cls, null, 0);

		   
		 break; 
		 
		 } 
	 }
	 return cntx_obj;
 }
}
