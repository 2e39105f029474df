package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class MatrixXMLDispatch
	extends MatrixDispatch {

	/**
	 * Reads one XML-encoded call from the input stream, resolves or allocates the target object,
	 * and dispatches the method to the per-class handler. The reply is written through the
	 * serializer, whose output is redirected by the handler's reset(out, buf_out). The returned
	 * value is a bosContext only when a handler produces one; otherwise it is null.
	 */
	public static bosContext dispatch(MatrixSession session,
									  MatrixBufferedInputStream in,
									  BufferedWriter out,
									  ByteArrayOutputStream buf_out,
									  Map<String, Object> references)
	throws Exception {

		// A call arrives as nested tags in this order: the class name, an optional constructor
		// element with the same name as the class carrying argc and argc string arguments, an
		// optional remoteRef naming an existing object, and then the method element.
		MatrixXMLSerializable serializable = new MatrixXMLSerializable(in);
		int tagnr = 0;
		String className = serializable.parseTag(tagnr++);
		String[] argv = new String[0];
		String refName = null;
		String methodName = serializable.parseTag(tagnr++);

		// A repeated class name marks the constructor element. Its properties hold argc, and the
		// arguments that follow feed the alloc call chosen by argument count further down.
		if (methodName.equals(className)) {
			Properties props = serializable.getProperties();
			if (props != null) {
				// A missing argc property makes valueOf fail with NumberFormatException, and a
				// negative value is rejected below. A count of zero leaves argv empty, so the
				// allocating branches that read argv[0] throw ArrayIndexOutOfBoundsException.
				int argc = Integer.valueOf(props.getProperty("argc")).intValue();
				if (argc < 0) {
					throw new IllegalArgumentException("argc: " + argc);
				}
				List<String> args = new ArrayList<String>();
				// Each argument is its own child element at the current tagnr depth and must be
				// closed before the next one is read. With argc=2 the loop reads two elements and
				// argv gets length 2.
				for (int i = 0; i < argc; i++) {
					String tag = serializable.parseTag(tagnr);
					args.add(serializable.parseString(true));
					serializable.decodeEnd(tag, tagnr);
				}
				argv = args.toArray(new String[args.size()]);
			}
			// The constructor tag took the number after the class tag, but its closing tag is
			// matched one level down. The counter is stepped back so decodeEnd pairs with the
			// right depth before the real method tag is read.
			tagnr--;

			serializable.decodeEnd(methodName, tagnr);
			methodName = serializable.parseTag(tagnr++);
		}

		if (methodName.equals("remoteRef")) {
			refName = serializable.parseString(true);

			// Same depth correction as for the constructor tag. The remoteRef element sits at the
			// method level, so its end is decoded at the lower number before the next tag is
			// parsed.
			tagnr--;

			serializable.decodeEnd(methodName, tagnr);
			methodName = serializable.parseTag(tagnr++);
		}

		// The lookup key is method first and class second, for example "get_name.bosContext" when
		// the method is get_name on class bosContext.
		String methodkey = methodName + "." + className;
		int index = lookup(methodkey);
		bosContext retObj = null;

		// major[index] picks the target class and minor[index] the method within it. Both come
		// from lookup() on the key "method.class"; a key for a class not listed here matches no
		// case and only the closing tag is written.
		switch (major[index]) {
			case 357:	// Interface
				retObj = dispatch_bosInterface(session, out, buf_out, references, serializable, session.getInterface(), minor[index], methodName, className, tagnr);
				break;

			case 244:	// Base Object
				{
					bosBaseObject obj=null;
					// With a remoteRef the object is taken from the caller's reference map, and a
					// name that is not in the map gives null. Without one, a new object must be
					// allocated. This branch has no alloc cases, so obj stays null here.
					if (refName != null) {
						obj = (bosBaseObject)references.get(refName);
					} else {
						bosInterface inf=session.getInterface();
						switch (argv.length) {
						}						
					}

					retObj = dispatch_bosBaseObject(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
					// A remoteRef is sent back only for objects allocated in this call, so the
					// client can address the same instance on later requests. Calls that named an
					// existing reference get no new one.
					if (refName == null) {
						// Return the remote reference of the newly allocated object
						serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
					}
				}
				break;

			case 248:	// Context
				{
					bosContext obj=null;
					if (refName != null) {
						obj = (bosContext)references.get(refName);
					} else {
						bosInterface inf=session.getInterface();
						// The number of constructor arguments selects the alloc variant: six for
						// allocContext and two for allocExternalContext. Any other count leaves
						// obj null.
						switch (argv.length) {
							case 6:
								obj = inf.allocContext(session, argv[0], argv[1], argv[2], argv[3], argv[4], argv[5]);
								break;
							case 2:
								// For the two-argument form the values in argv are not used; the
								// session id and, when origin tracing is on, a stack trace are
								// passed instead.
								obj = inf.allocExternalContext(session, session.getSessionId(), (session.getOriginTrace() ? StackTrace.get() : ""));
								break;
						}													
					}

					retObj = dispatch_bosContext(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
					if (refName == null) {
						// Return the remote reference of the newly allocated object
						serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
					}
				}
				break;

			case 251:	// DataLoader
			{	
				bosSelectDataLoader obj=null;
				if (refName != null) {
					obj = (bosSelectDataLoader)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					obj = inf.allocSelectDataLoader(session);													
				}

				retObj = dispatch_bosSelectDataLoader(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}break;

			case 267:	// BusinessObject
			{
				bosBusinessObject obj=null;

				// Classes without a remoteRef branch get a fresh object on every call and return
				// no reference. No state carries over between calls on these types.
				obj = session.getInterface().allocBusinessObject(session);

				retObj = dispatch_bosBusinessObject(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}				
			case 285:	// Person
			{
				bosPerson obj=null;

				obj = session.getInterface().allocPerson(session);

				retObj = dispatch_bosPerson(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}				
			
			case 270:	// BusinessType
			{
				bosBusinessType obj=null;

				obj = session.getInterface().allocBusinessType(session);

				retObj = dispatch_bosBusinessType(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}				
			case 258:	// Version
			{
				bosVersion obj=null;

				obj = session.getInterface().allocVersion(session);

				retObj = dispatch_bosVersion(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}				
						
			case 262:	// AttributeType
			{
				bosAttributeType obj=null;

				obj = session.getInterface().allocAttributeType(session);

				retObj = dispatch_bosAttributeType(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}				
			case 271:	// BusinessInterface
			{
				bosBusinessInterface obj=null;

				obj = session.getInterface().allocBusinessInterface(session);

				retObj = dispatch_bosBusinessInterface(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}				
			case 268:	// BusinessObjectFile
			{
				bosBusinessObjectFile obj=null;
				if (refName != null) {
					obj = (bosBusinessObjectFile)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					obj = inf.allocBusinessObjectFile(session, argv[0]);
				}
				retObj = dispatch_bosBusinessObjectFile(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}break;
			case 323:	// ToolSet
			{
				bosToolSet obj=null;

				obj = session.getInterface().allocToolSet(session);

				retObj = dispatch_bosToolSet(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}
			case 314:	// Role
			{
				bosRole obj=null;

				obj = session.getInterface().allocRole(session);

				retObj = dispatch_bosRole(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}
			case 308:	// Relationship
			{
				bosRelationship obj=null;

				obj = session.getInterface().allocRelationship(session);

				retObj = dispatch_bosRelationship(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}
			break;

			case 310:	// RelationshipType
			{
				bosRelationshipType obj=null;

				obj = session.getInterface().allocRelationshipType(session);

				retObj = dispatch_bosRelationshipType(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}break;
			
			case 312:	// PathType
			{
				bosPathType obj=null;

				obj = session.getInterface().allocPathType(session);

				retObj = dispatch_bosPathType(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}break;
			
			case 260:	// Association
			{
				bosAssociation obj=null;

				obj = session.getInterface().allocAssociation(session);

				retObj = dispatch_bosAssociation(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}break;
			
			case 299:	// PathQueryIterator
			{
				bosPathQueryIterator obj=null;
				
				if (refName != null) {
					obj = (bosPathQueryIterator)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					// The single constructor argument is parsed as a short. A value that is not
					// numeric, or that falls outside -32768..32767, throws NumberFormatException.
					obj = inf.allocPathQueryIterator(session, Short.valueOf(argv[0]).shortValue());														
				}
				retObj = dispatch_bosPathQueryIterator(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}break;
			
			case 294:	// QueryIterator
			{
				bosQueryIterator obj=null;
				
				if (refName != null) {
					obj = (bosQueryIterator)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					obj = inf.allocQueryIterator(session, Short.valueOf(argv[0]).shortValue());														
				}
				retObj = dispatch_bosQueryIterator(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}break;

			case 295:	// RelationshipQueryIterator
			{
				bosRelationshipQueryIterator obj=null;
				
				if (refName != null) {
					obj = (bosRelationshipQueryIterator)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					obj = inf.allocRelationshipQueryIterator(session, Short.valueOf(argv[0]).shortValue());
				}
				retObj = dispatch_bosRelationshipQueryIterator(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}break;
			
			case 293:	// Query
			{
				bosQuery obj=null;

				obj = session.getInterface().allocQuery(session);

				retObj = dispatch_bosQuery(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}
			break;

			case 279:	// Group
			{
				bosGroup obj=null;

				obj = session.getInterface().allocGroup(session);

				retObj = dispatch_bosGroup(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}break;
			
			case 287:	// Policy
			{
				bosPolicy obj=null;

				obj = session.getInterface().allocPolicy(session);

				retObj = dispatch_bosPolicy(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}break;
			
			case 302:	// FlatTableQueryIterator
			{
				bosFlatTableQueryIterator obj=null;
				
				if (refName != null) {
					obj = (bosFlatTableQueryIterator)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					obj = inf.allocFlatTableQueryIterator(session, Short.valueOf(argv[0]).shortValue());														
				}
				retObj = dispatch_bosFlatTableQueryIterator(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}break;
			
			case 300:	// FlatTableRow
			{
				bosFlatTableRow obj=null;

				obj = session.getInterface().allocFlatTableRow(session);

				retObj = dispatch_bosFlatTableRow(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}break;
			
			case 277:	// Format
			{
				bosFormat obj=null;

				obj = session.getInterface().allocFormat(session);

				retObj = dispatch_bosFormat(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}break;
			
			case 275:	// Filter
			{
				bosFilter obj=null;

				obj = session.getInterface().allocFilter(session);

				retObj = dispatch_bosFilter(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}break;
			
			case 304:	// ExpandIterator
			{
				bosExpandIterator obj=null;
				if (refName != null) {
					obj = (bosExpandIterator)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					obj = inf.allocExpandIterator(session, Short.valueOf(argv[0]).shortValue());
				}
				retObj = dispatch_bosExpandIterator(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
				break;

			}

			case 254:	// ObjectEventsIterator
			{
				bosObjectEventsIterator obj=null;
				
				if (refName != null) {
					obj = (bosObjectEventsIterator)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					obj = inf.allocObjectEventsIterator(session);													
				}
				retObj = dispatch_bosObjectEventsIterator(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}break;
			
			case 273:	// Cue
			{
				bosCue obj=null;

				obj = session.getInterface().allocCue(session);

				retObj = dispatch_bosCue(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}			
			case 352:	// PageObject
			{
				bosPageObject obj=null;

				obj = session.getInterface().allocPageObject(session);

				retObj = dispatch_bosPageObject(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}			
			case 350:	// ResourceObject
			{
				bosResourceObject obj=null;

				obj = session.getInterface().allocResourceObject(session);

				retObj = dispatch_bosResourceObject(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}			
			case 317:	// Store
			{
				bosStore obj=null;

				obj = session.getInterface().allocStore(session);

				retObj = dispatch_bosStore(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}				
			case 354:	// Transport
			{
				bosTransport obj=null;

				obj = session.getInterface().allocTransport(session);

				retObj = dispatch_bosTransport(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}				
			case 315:	// Set
			{
				bosSet obj=null;

				obj = session.getInterface().allocSet(session);

				retObj = dispatch_bosSet(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}				
			case 255:	// MQLCommand
			{
				bosMQLCommand obj=null;
				
				obj = session.getInterface().allocMQLCommand(session);

				retObj = dispatch_bosMQLCommand(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}
			case 320:	// Table
			{
				bosTable obj=null;

				obj = session.getInterface().allocTable(session);

				retObj = dispatch_bosTable(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}				
			case 256:	// Monitor
			{
				bosMonitor obj=null;
				
				obj = session.getInterface().allocMonitor(session);

				retObj = dispatch_bosMonitor(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}
			case 257:	// Location
			{
				bosLocation obj=null;
				if (refName != null) {
					obj = (bosLocation)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					obj = inf.allocLocation(session);
				}
				retObj = dispatch_bosLocation(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}
			break;

			case 276:	// Form
			{
				bosForm obj=null;
				if (refName != null) {
					obj = (bosForm)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					obj = inf.allocForm(session, argv[0]);
				}

				retObj = dispatch_bosForm(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}
			break;
			
			case 318:	// Structure
			{
				bosStructure obj=null;

				obj = session.getInterface().allocStructure(session);

				retObj = dispatch_bosStructure(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
			}
			break;
			
			case 266:	// Dimension
			{
				bosDimension obj=null;
				
				obj = session.getInterface().allocDimension(session);

				retObj = dispatch_bosDimension(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}
			case 341:	// WebReport
			{
				bosWebReport obj=null;
				
				obj = session.getInterface().allocWebReport(session);

				retObj = dispatch_bosWebReport(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}
			case 282:	// Lattice
			{
				bosLattice obj=null;
				
				obj = session.getInterface().allocLattice(session);

				retObj = dispatch_bosLattice(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}
			case 280:	// IconMail
			{
				bosIconMail obj=null;
				if (refName != null) {
					obj = (bosIconMail)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					// No arguments gives a plain IconMail. Two arguments are a number and a
					// string, for example ("5","x") gives allocIconMailWithNumber(session, 5,
					// "x"). Any other count leaves obj null.
					switch (argv.length) {
					case 0:
						obj = inf.allocIconMail(session);
						break;
					case 2:
						obj = inf.allocIconMailWithNumber(session, Integer.valueOf(argv[0]).intValue(), argv[1]);
						break;
					}

				}

				retObj = dispatch_bosIconMail(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}
			break;
			
			case 288:	// Program
			{
				bosProgram obj=null;
				if (refName != null) {
					obj = (bosProgram)references.get(refName);
				} else {
					bosInterface inf=session.getInterface();
					// Program has three constructors chosen by argument count: 1, 4 or 6
					// arguments. Any other count leaves obj null.
					switch (argv.length) {
					case 1:
						obj = inf.allocProgram(session, argv[0]);
						break;
					case 4:
						obj = inf.allocProgramBO(session, argv[0], argv[1], argv[2], argv[3]);
						break;
					case 6:
						obj = inf.allocProgramBORel(session, argv[0], argv[1], argv[2], argv[3], argv[4], argv[5]);
						break;
					}
				}

				retObj = dispatch_bosProgram(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				if (refName == null) {
					// Return the remote reference of the newly allocated object
					serializable.encodeString("remoteRef", 1, getRefFromObject(references, obj));
				}
			}
			break;
			case 328:	// Expression
			{
				bosExpression obj=null;
				
				obj = session.getInterface().allocExpression(session);

				retObj = dispatch_bosExpression(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}
			case 348:	// NamedUserLicense
			{
				bosNamedUserLicense obj=null;

				obj = session.getInterface().allocNamedUserLicense(session);

				retObj = dispatch_bosNamedUserLicense(session, out, buf_out, references, serializable, obj, minor[index], methodName, className, tagnr);
				break;
			}
		}

		// The closing tag of the outer class element is always written at depth 0, whichever case
		// ran, including when no case matched.
		serializable.encodeEnd(className, 0);
		return retObj;
	}

	/**
	 * Handles the name, description and icon accessors of a base object, with subindex taken from
	 * minor[]. Every call decodes an optional stackTrace after its own arguments. The reply starts
	 * with reset, then opens the class element at depth 0 and adds any return value at depth 1.
	 * This handler always returns null.
	 */
	private static bosContext dispatch_bosBaseObject(MatrixSession fs,
													 BufferedWriter out,
													 ByteArrayOutputStream buf_out,
													 Map<String, Object> ht,
													 MatrixXMLSerializable st,
													 bosBaseObject obj,
													 int subindex,
													 String methodName,
													 String className,
													 int tagnr)
		throws Exception {

		bosContext ret = null;
		String name = "";
		switch (subindex) {
			case 0:	// set_name
				name = st.decodeString("name", tagnr);
				// The stackTrace element must be decoded after the method's own arguments, in
				// request order. A null or empty value turns XML mode off on both the session and
				// the object, and a non-empty value turns it on with that trace.
				String xmlST = st.decodeString("stackTrace", tagnr);
				if ((xmlST == null) || xmlST.equals("")) {
					fs.setXML(false);
					fs.setXMLStackTrace("");
					obj.setXML(false);
					obj.setXMLStackTrace("");
				}
				else {
					fs.setXML(true);
					fs.setXMLStackTrace(xmlST);
					obj.setXML(true);
					obj.setXMLStackTrace(xmlST);
				}				
				obj.set_name(name);
				// reset must come before encodeStart so the reply is written to out/buf_out and
				// not into the request state. The setter cases encode only the empty class start.
				st.reset(out, buf_out);
				st.encodeStart(className, null, 0);
				break;
			case 1:	// get_name
				xmlST = st.decodeString("stackTrace", tagnr);
				if ((xmlST == null) || xmlST.equals("")) {
					fs.setXML(false);
					fs.setXMLStackTrace("");
					obj.setXML(false);
					obj.setXMLStackTrace("");
				}
				else {
					fs.setXML(true);
					fs.setXMLStackTrace(xmlST);
					obj.setXML(true);
					obj.setXMLStackTrace(xmlST);
				}				
				name = obj.get_name();
				st.reset(out, buf_out);
				st.encodeStart(className, null, 0);
				// The getter result goes one level below the class element (depth 1), which
				// matches how dispatch writes remoteRef.
				st.encodeString("name", 1, name);
				break;
			case 2:	// set_description
				String description = st.decodeString("description", tagnr);
				xmlST = st.decodeString("stackTrace", tagnr);
				if ((xmlST == null) || xmlST.equals("")) {
					fs.setXML(false);
					fs.setXMLStackTrace("");
					obj.setXML(false);
					obj.setXMLStackTrace("");
				}
				else {
					fs.setXML(true);
					fs.setXMLStackTrace(xmlST);
					obj.setXML(true);
					obj.setXMLStackTrace(xmlST);
				}				
				obj.set_description(description);
				st.reset(out, buf_out);
				st.encodeStart(className, null, 0);		
				break;
			case 3:	// get_description
				xmlST = st.decodeString("stackTrace", tagnr);
				if ((xmlST == null) || xmlST.equals("")) {
					fs.setXML(false);
					fs.setXMLStackTrace("");
					obj.setXML(false);
					obj.setXMLStackTrace("");
				}
				else {
					fs.setXML(true);
					fs.setXMLStackTrace(xmlST);
					obj.setXML(true);
					obj.setXMLStackTrace(xmlST);
				}				
				description = obj.get_description();				
				st.reset(out, buf_out);
				st.encodeStart(className, null, 0);				
				st.encodeString("description", 1, description);
				break;
			case 4:	// void set_icon(byte[] icon)
				byte[] icon= st.decodeByteArray("icon", tagnr);
				xmlST = st.decodeString("stackTrace", tagnr);
				if ((xmlST == null) || xmlST.equals("")) {
					fs.setXML(false);
					fs.setXMLStackTrace("");
					obj.setXML(false);
					obj.setXMLStackTrace("");
				}
				else {
					fs.setXML(true);
					fs.setXMLStackTrace(xmlST);
					obj.setXML(true);
					obj.setXMLStackTrace(xmlST);
				}				
				obj.set_icon(icon);
				st.reset(out, buf_out);
				st.encodeStart(className, null, 0);
				break;
			case 5:	// get_icon
				xmlST = st.decodeString("stackTrace", tagnr);
				if ((xmlST == null) || xmlST.equals("")) {
					fs.setXML(false);
					fs.setXMLStackTrace("");
					obj.setXML(false);
					obj.setXMLStackTrace("");
				}
				else {
					fs.setXML(true);
					fs.setXMLStackTrace(xmlST);
					obj.setXML(true);
					obj.setXMLStackTrace(xmlST);
				}				
				icon = obj.get_icon();
				st.reset(out, buf_out);
				st.encodeStart(className, null, 0);
				st.encodeByteArray("icon", 1, icon);
				break;
		}


		return ret;
	}
}
