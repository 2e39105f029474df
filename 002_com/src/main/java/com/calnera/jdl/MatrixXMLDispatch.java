package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import java.lang.reflect.Method;
import java.util.Map;

import java.util.Date;

/**************************************************************************
 * Matrix Java Proxy Class for XML Encoding/Dispatch
 *
 * Decodes the XML argument encodings of a call, dispatches the call and
 * encodes its results.
 *
 * Routes an incoming XML request to a method of a bos* object by numeric method index and writes
 * the encoded result into the serializer. Each dispatch method handles one class; an index with no
 * matching case encodes nothing and still returns null.
 *
 * Static dispatch helpers that route XML requests for lattice, person and policy
 * objects to their matching operations and write the results back through the
 * serializer.
 *
 * Server-side XML dispatch for relationship requests. Each case decodes its arguments from the
 * request serializer, sets the stack trace state, calls one bosRelationship method, then reuses
 * the same serializer to write the reply.
 *
 * Private static helpers that decode XML request fields, apply the XML stack trace to the
 * session and the target object, run the matching call, and write the reply for the loader,
 * iterator, command, monitor and location families.
 */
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

  /**
   * Dispatches a bosContext call by its trid. The arguments are decoded from
   * xmlser, the method is called on bos_context and any result is encoded back
   * into xmlser. Each call also passes the XML stack trace on to mxsession and
   * bos_context. Returns bos_context after a reset, null otherwise.
   */
  private static bosContext dispatch_bosContext(MatrixSession mxsession, 
                                        BufferedWriter bos, 
                                        ByteArrayOutputStream bab, 
                                        Map<String, Object> m,
                                        MatrixXMLSerializable xmlser, 
                                        bosContext bos_context, 
                                        int trid, 
                                        String method_name,
                                        String return_name,
                                        int decode_level) 
                                        throws Exception{

    String temp_stackTrace;

      // In every case the arguments are decoded first, then the stack trace. The XML flag and the
      // stack trace are then set on both the session and bos_context, the bos_context method is
      // called, and only after that is xmlser reset onto bos and bab to encode the reply. A
      // missing or empty stackTrace turns XML mode off and stores "" on both objects.
      switch (trid) {
      case 0: // user
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        // XML mode is on only for a non-null, non-empty stack trace. Null and "" both switch it
        // off and store "" rather than null.
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        
        String r_user = bos_context.get_user();

        // The reply is begun only after the getter has run, so an exception from get_user leaves
        // nothing written for this call.
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("user",1, r_user);
        
        break;
      case 1: // role
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        
        String r_role = bos_context.get_role();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("role",1, r_role);
        
        break;
      case 2: // password
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_password = bos_context.get_password();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("password",1, r_password);
        
        break;
      case 3: // set lattice
        String temp_lattice = xmlser.decodeString("lattice",decode_level);
        String temp1_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp1_stackTrace!=null && !temp1_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp1_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp1_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        // bos_context is updated before the reply is started and before the session is touched, so
        // it changes even if the session setter is missing.
        bos_context.set_lattice(temp_lattice);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set lattice only if mxsession supports this method
        try {
            // The setter is looked up by name with a String parameter, so a session class without
            // setLattice(String) throws NoSuchMethodException, which the empty catch absorbs. A
            // null lattice makes getClass() throw, and that is absorbed the same way.
            Method ml = mxsession.getClass().getMethod("setLattice",temp_lattice.getClass() );
            ml.invoke(mxsession, temp_lattice);
          }
          catch (Exception e) {
          }
           // This runs after the try block whether or not setLattice was found, so the session's
           // vault follows the lattice in both cases.
           mxsession.setVault(temp_lattice);// the session's vault follows the lattice
       break;
      case 4: // lattice
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }                
        String r_lattice = bos_context.get_lattice();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("lattice",1, r_lattice);
        
      break;
      case 5: // tenant
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_tenant = bos_context.get_tenant();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("tenant",1, r_tenant);
      break;
      case 6: // tenant uid
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_tenant_uid = bos_context.get_tenantUid();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("tenantUid",1, r_tenant_uid);
      break;
      case 7: // set lang
        String temp_lang = xmlser.decodeString("lang",decode_level);
        String temp2_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp2_stackTrace!=null && !temp2_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp2_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp2_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.set_lang(temp_lang);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set lang only if mxsession supports this method
        try {
            // Like the other optional setters, setLang is found reflectively. A session class
            // without it keeps its own language, while bos_context has already been updated above.
            Method ml = mxsession.getClass().getMethod("setLang",temp_lang.getClass() );
            ml.invoke(mxsession, temp_lang);
          }
          catch (Exception e) {
          }
      break;
      case 8: // lang
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_lang = bos_context.get_lang();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("lang",1, r_lang);
      break;
      case 9: // os
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_os = bos_context.get_os();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("os",1, r_os);
      break;
      case 10: // set tz
        String temp_tz = xmlser.decodeString("tz",decode_level);
        String temp5_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp5_stackTrace!=null && !temp5_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp5_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp5_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.set_tz(temp_tz);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set tz only if mxsession supports this method
        try {
            // If setTz(String) is absent or the value is null, the session time zone is left as it
            // was, but bos_context already holds the new value.
            Method ml = mxsession.getClass().getMethod("setTz",temp_tz.getClass() );
            ml.invoke(mxsession, temp_tz);
          }
          catch (Exception e) {
          }
      break;
      case 11: // tz
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_tz = bos_context.get_tz();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("tz",1, r_tz);
      break;
      case 12: // clienthost
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_clienthost = bos_context.get_clienthost();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("clienthost",1, r_clienthost);
      break;
      case 13: // ipaddress
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_ipaddress = bos_context.get_ipaddress();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("ipaddress",1, r_ipaddress);
      break;
      case 14: // macaddress
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_macaddress = bos_context.get_macaddress();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("macaddress",1, r_macaddress);
      break;
      case 15: // set custom data
        String temp_customData = xmlser.decodeString("customData",decode_level);
      
        // mark the custom data as coming from an XML ADK call
        try {
      	  // The marker is added only when it is absent, so custom data that already carries
      	  // XML_ADK_CALL passes through unchanged and is never marked twice.
      	  if(!temp_customData.contains("XML_ADK_CALL")){
      		  // The result is "XML_ADK_CALL", a one-byte separator, then "true". When the incoming
      		  // data is not empty, a second one-byte separator and the data follow. For data "abc"
      		  // that gives "XML_ADK_CALL" + sep7 + "true" + sep6 + "abc". For empty data it gives
      		  // only "XML_ADK_CALL" + sep7 + "true".
      		  temp_customData = "XML_ADK_CALL" + new String(new byte[] {7}, "ISO-8859-1") + "true" + 
      		      ((temp_customData.length()>0)? (new String(new byte[] {6}, "ISO-8859-1") + temp_customData): "");
      	  }
      	  
        }
        catch (Exception e) {
        	
        }
        // The stack trace is decoded after the custom data argument, as in every case: call
        // arguments first, stackTrace last.
        String temp6_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp6_stackTrace!=null && !temp6_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp6_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp6_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        // The stored value is the marked custom data, not the raw decoded string, so
        // get_customData later returns it with the marker.
        bos_context.set_customData(temp_customData);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set custom data only if mxsession supports this method
        try {
            // The session gets the same marked value as bos_context. The lookup uses
            // temp_customData.getClass(), so a null value throws here and the session setter is
            // skipped.
            Method ml = mxsession.getClass().getMethod("setCustomData",temp_customData.getClass() );
            ml.invoke(mxsession, temp_customData);
          }
          catch (Exception e) {
          }
      break;
      case 16: // custom data
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_custom_data = bos_context.get_customData();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("customData",1, r_custom_data);
      break;
    case 17: // set online instance
        String temp_onlineInstance = xmlser.decodeString("onlineInstance",decode_level);
        String temp7_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp7_stackTrace!=null && !temp7_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp7_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp7_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.set_onlineInstance(temp_onlineInstance);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set the online instance only if mxsession supports this method
        try {
            // An absent setOnlineInstance leaves the session unchanged, and the exception is
            // discarded.
            Method ml = mxsession.getClass().getMethod("setOnlineInstance",temp_onlineInstance.getClass() );
            ml.invoke(mxsession, temp_onlineInstance);
          }
          catch (Exception e) {
          }
      break;
    case 18: // online instance
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_online_instance = bos_context.get_onlineInstance();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("onlineInstance",1, r_online_instance);
      break;
    case 19: // set transaction listener list key
        String temp_transactionListenerListKey = xmlser.decodeString("transactionListenerListKey",decode_level);
        String temp8_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp8_stackTrace!=null && !temp8_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp8_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp8_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }
        bos_context.set_transactionListenerListKey(temp_transactionListenerListKey);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set the listener list key only if mxsession supports this method
        try {
            // The same optional-setter rule applies: a missing method or a null key is silently
            // skipped.
            Method ml = mxsession.getClass().getMethod("setTransactionListenerListKey",temp_transactionListenerListKey.getClass() );
            ml.invoke(mxsession, temp_transactionListenerListKey);
          }
          catch (Exception e) {
          }
      break;
    case 20: // transaction listener list key
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_transaction_listener_list_key = bos_context.get_transactionListenerListKey();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("transactionListenerListKey",1, r_transaction_listener_list_key);
      break;
      case 21: // set
        String temp_extra = xmlser.decodeString("extra",decode_level);
        String temp_stackTrace1 = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace1!=null && !temp_stackTrace1.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace1);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace1);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bosContextSetSt set_returnVal = bos_context.set(temp_extra);

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        // The returned structure encodes itself under "returnVal" at level 1, below the return
        // element started at level 0.
        set_returnVal.encode(xmlser,"returnVal",1);
        
      break;
      case 22: // reset
        String temp_tenant = xmlser.decodeString("tenant", decode_level);
        String temp_user = xmlser.decodeString("user", decode_level);
        String temp_passwd = xmlser.decodeString("passwd", decode_level);
        String temp_lattice_i = xmlser.decodeString("lattice", decode_level);
        String temp_clienthost = xmlser.decodeString("clienthost", decode_level);
        String temp_ipaddress = xmlser.decodeString("ipaddress", decode_level);
        String temp_macaddress = xmlser.decodeString("macaddress", decode_level);
        // The argument name here is "customdata" in lower case, while "set custom data" decodes
        // "customData". Each name must match what the caller encodes.
        String temp_customdata = xmlser.decodeString("customdata", decode_level);

        // mark the custom data as coming from an XML ADK call
        try {
      	  // This is the same marking rule as "set custom data": the marker and "true" come first,
      	  // and any existing data follows after the second separator. Data that already holds the
      	  // marker is left as it is.
      	  if(!temp_customdata.contains("XML_ADK_CALL")){
      		temp_customdata = "XML_ADK_CALL" + new String(new byte[] {7}, "ISO-8859-1") + "true" + 
      		         ((temp_customdata.length()>0)? (new String(new byte[] {6}, "ISO-8859-1") + temp_customdata): "");
      	  }
      	  
        }
        catch (Exception e) {
        	
        }
        	
        String temp_onlineInstance_i = xmlser.decodeString("onlineInstance", decode_level);
        String temp_indexPassword_i = xmlser.decodeString("indexPassword", decode_level);
        String temp_extra_i = xmlser.decodeString("extra", decode_level);
        String temp9_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp9_stackTrace!=null && !temp9_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp9_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp9_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }
        // All eleven values are passed in decode order, with the custom data already marked. The
        // tenant is first and extra is last.
        bosContextSetSt reset_returnVal = bos_context.reset(
           temp_tenant, temp_user, temp_passwd, temp_lattice_i,
           temp_clienthost, temp_ipaddress, temp_macaddress, 
           temp_customdata, temp_onlineInstance_i, temp_indexPassword_i, 
           temp_extra_i);

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        reset_returnVal.encode(xmlser,"returnVal",1);
        
        // This is the only case that returns bos_context. Every other trid, including unknown
        // ones, falls through to the final return null.
        return bos_context;
        
      case 23: // get
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        
        // The call has no result value, so the reply holds only the start element.
        bos_context.get();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 24: // branch
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.branch();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 25: // begin transaction
        // The transaction info is decoded as a structure under "info" before the stack trace is
        // read.
        bosTransactionInfoSt temp_info = new bosTransactionInfoSt(xmlser, "info", decode_level);
        String temp10_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp10_stackTrace!=null && !temp10_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp10_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp10_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.start(temp_info);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 26: // commit transaction
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.commit();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 27: // abort transaction
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.abort();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 28: // resume transaction
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.resume();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 29: // check commit
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        // The boolean from checkCommit is sent as "returnVal".
        boolean check_returnVal = bos_context.checkCommit();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeBoolean("returnVal",1, check_returnVal);
      break;
      case 30: // get CE stamp
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String ce_returnVal = bos_context.getCEStamp();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("returnVal",1, ce_returnVal);
      break;
      case 31: // create workspace
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String cw_returnVal = bos_context.createWorkspace();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("returnVal",1, cw_returnVal);
      break;
      case 32: // get workspace
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String gw_returnVal = bos_context.getWorkspace();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("returnVal",1, gw_returnVal);
      break;
      case 33: // purge workspace
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.purgeWorkspace();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 34: // delete workspace
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.deleteWorkspace();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 35: // delete workspace file
        String temp_filename = xmlser.decodeString("fileName",decode_level);
        String temp11_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp11_stackTrace!=null && !temp11_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp11_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp11_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.deleteWorkspaceFile(temp_filename);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 36: // set password
        String temp_curPassword = xmlser.decodeString("currentPassword", decode_level);
        String temp_newPassword = xmlser.decodeString("newPassword", decode_level);
        String temp_verPassword = xmlser.decodeString("verifyPassword", decode_level);
        String temp12_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp12_stackTrace!=null && !temp12_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp12_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp12_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        // All three password strings are passed through as decoded, and the returned status is
        // encoded as "returnVal".
        bosStatusSt sp_returnVal = bos_context.setPassword(temp_curPassword, temp_newPassword, temp_verPassword);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        sp_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 37: // get password status
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        // The integer password status is sent unchanged as "returnVal".
        int gps_returnVal = bos_context.getPasswordStatus();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeInteger("returnVal",1, gps_returnVal);
      break;
      case 38: // get default visuals
      // The flag is read under "showHidden" before the stack trace.
      boolean gdv_showHiddenList = xmlser.decodeBoolean("showHidden", decode_level);
      String temp13_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp13_stackTrace!=null && !temp13_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp13_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp13_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosAllVisualsSt gdv_returnVal = bos_context.getDefaultVisuals(gdv_showHiddenList);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      gdv_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 39: // apply tip change
      // The active tips are decoded before the instances, and both come before the stack trace.
      bosActiveVisualsSt atc_activeTips = new bosActiveVisualsSt(xmlser, "activeTips", decode_level);
      bosInstancesSt atc_instances = new bosInstancesSt(xmlser, "instances", decode_level);
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosInstancesWithTipsSt atc_returnVal = bos_context.applyTipChange(atc_activeTips, atc_instances);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      atc_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 40: // apply cue change
      bosActiveVisualsSt acc_activeCues = new bosActiveVisualsSt(xmlser, "activeCues", decode_level);
      bosInstancesSt acc_instances = new bosInstancesSt(xmlser, "instances", decode_level);
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosInstancesWithCuesSt acc_returnVal = bos_context.applyCueChange(acc_activeCues, acc_instances);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      acc_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 41: // apply filter change
      bosActiveVisualsSt afc_activeFilters = new bosActiveVisualsSt(xmlser, "activeFilters", decode_level);
      bosInstancesSt afc_instances = new bosInstancesSt(xmlser, "instances", decode_level);
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosInstancesWithFiltersSt afc_returnVal = bos_context.applyFilterChange(afc_activeFilters, afc_instances);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      afc_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 42: // apply view change
      // The active visuals are decoded under "visuals", not "views".
      bosActiveVisualsSt avc_views = new bosActiveVisualsSt(xmlser, "visuals", decode_level);
      bosInstancesSt avc_instances = new bosInstancesSt(xmlser, "instances", decode_level);
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else  {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosInstancesWithVisualsSt avc_returnVal = bos_context.applyViewChange(avc_views, avc_instances);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      avc_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 43: // apply visuals change
      // Here "visuals" is decoded as a whole bosAllVisualsSt, unlike the active-visuals structure
      // in "apply view change".
      bosAllVisualsSt avc_visuals = new bosAllVisualsSt(xmlser, "visuals", decode_level);
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.applyVisualsChange(avc_visuals);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 44: // get person roles
      boolean gpr_showHidden = xmlser.decodeBoolean("showHidden", decode_level);
      String temp14_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp14_stackTrace!=null && !temp14_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp14_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp14_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      String[] gpr_returnVal = bos_context.getPersonRoles(gpr_showHidden);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      // The role array is encoded through bosArrays under "returnVal" at level 1.
      bosArrays.bosStringArray(xmlser,"returnVal",1,gpr_returnVal);
      break;
      case 45: // is assigned
      String ia_roleName = xmlser.decodeString("name", decode_level);
      String temp15_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp15_stackTrace!=null && !temp15_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp15_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp15_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      boolean ia_returnVal = bos_context.isAssigned(ia_roleName);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      xmlser.encodeBoolean("returnVal",1, ia_returnVal);
      break;
      case 46: // reset role
      String rr_roleName = xmlser.decodeString("name", decode_level);
      String temp16_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp16_stackTrace!=null && !temp16_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp16_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp16_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }   
      // resetRole returns a vault name. It is encoded as the call's result and also copied onto
      // the session below.
      String temp_vault = bos_context.resetRole(rr_roleName);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      xmlser.encodeString("returnVal",1, temp_vault);
      
      // The session role is set only after resetRole has returned. If resetRole throws, the
      // session keeps its old role and vault.
      mxsession.setRole(rr_roleName); // keep the session's role and vault in step
      mxsession.setVault(temp_vault);
      break;
      case 47: // get client task
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      // The client tasks are returned as an array and encoded through bosArrays.
      bosClientTaskSt[] gtc_returnVal = bos_context.getClientTask();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      bosArrays.bosClientTaskStArray(xmlser,"returnVal",1, gtc_returnVal);
      break;
      case 48: // save env
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.saveEnv();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 49: // restore env
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.restoreEnv();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 50: // set trace
      String st_filename = xmlser.decodeString("filename", decode_level);
      // The trace parameters are read from the element named "type".
      String st_traceParameters = xmlser.decodeString("type", decode_level);
      boolean st_traceOnFlag = xmlser.decodeBoolean("onFlag", decode_level);
      boolean st_traceAllFlag = xmlser.decodeBoolean("allFlag", decode_level);
      String temp17_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp17_stackTrace!=null && !temp17_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp17_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp17_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.setTrace(st_filename, st_traceParameters, st_traceOnFlag, st_traceAllFlag);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 51: // print trace
      String t_type = xmlser.decodeString("type", decode_level);
      String t_msg = xmlser.decodeString("msg", decode_level);
      String temp18_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp18_stackTrace!=null && !temp18_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp18_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp18_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.printTrace(t_type, t_msg);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 52: // print trace start
      String pts_type = xmlser.decodeString("type", decode_level);
      String pts_msg = xmlser.decodeString("msg", decode_level);
      String temp19_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp19_stackTrace!=null && !temp19_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp19_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp19_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.printTraceStart(pts_type, pts_msg);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 53: // print trace end
      String pte_type = xmlser.decodeString("type", decode_level);
      String pte_msg = xmlser.decodeString("msg", decode_level);
      String temp20_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp20_stackTrace!=null && !temp20_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp20_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp20_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.printTraceEnd(pte_type, pte_msg);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 54: // mxtrace log
      // The error level is decoded as a short and passed on as it is.
      short mxl_errorLevel = xmlser.decodeShort("errorLevel", decode_level);
      String mxl_message = xmlser.decodeString("msg", decode_level);
      String temp21_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp21_stackTrace!=null && !temp21_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp21_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp21_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.mxtraceLog(mxl_errorLevel, mxl_message);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 55: // get connect lic warning
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      String gcl_returnVal = bos_context.getConnectLicWarning();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      xmlser.encodeString("returnVal",1, gcl_returnVal);
      break;
      case 56: // logout
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.logout();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 57: // is logged out
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      boolean w_returnVal = bos_context.isLoggedOut();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      xmlser.encodeBoolean("returnVal",1, w_returnVal);
      break;
      case 58: // get server time
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      // The server time comes back as an int and is encoded as an integer.
      int gt_returnVal = bos_context.getServerTime();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      xmlser.encodeInteger("returnVal",1, gt_returnVal);
      break;
      case 59: // invalidate
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.invalidate();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      
      break;
      case 60: // alter immutability
	      String type_ai = xmlser.decodeString("type", decode_level);
	      String trigger_ai = xmlser.decodeString("trigger", decode_level);
	      // The lock flag is read as "lock" between the trigger and arg1. The arguments are
	      // decoded in the same order in which they are passed.
	      boolean bool_ai = xmlser.decodeBoolean("lock", decode_level);
	      String arg1_ai = xmlser.decodeString("arg1", decode_level);
	      String arg2_ai = xmlser.decodeString("arg2", decode_level);
	      String arg3_ai = xmlser.decodeString("arg3", decode_level);
	      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
	      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
	        mxsession.setXML(true);
	        mxsession.setXMLStackTrace(temp_stackTrace);
	        bos_context.setXML(true);
	        bos_context.setXMLStackTrace(temp_stackTrace);
	      }
	      else {
	        mxsession.setXML(false);
	        mxsession.setXMLStackTrace("");
	        bos_context.setXML(false);
	        bos_context.setXMLStackTrace("");
	      }
	      bos_context.alterImmutability(type_ai, trigger_ai, bool_ai, arg1_ai, arg2_ai, arg3_ai);
	      xmlser.reset(bos,bab);
	      xmlser.encodeStart(return_name, null, 0);
      break;
      case 61: // set transaction parameters
        // The transaction data is decoded as a structure under "tData".
        bosTransactionInfoSt tData = new bosTransactionInfoSt(xmlser, "tData", decode_level);
        String temp22_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp22_stackTrace!=null && !temp22_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp22_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp22_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bosStatusSt stp_returnVal = bos_context.setTransactionParameters(tData);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        stp_returnVal.encode(xmlser,"returnVal", 1);
      break;      
      case 62: // get transaction parameters
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosTransactionInfoSt gtp_returnVal = bos_context.getTransactionParameters();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      gtp_returnVal.encode(xmlser,"returnVal", 1);
      break;
      case 63: // clear all transaction parameters
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosStatusSt catp_returnVal = bos_context.clearAllTransactionParameters();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      catp_returnVal.encode(xmlser,"returnVal", 1);
      break;
     
      // An unknown trid decodes nothing, writes no reply and returns null.
      default:
      break;
      }

    // Every case except "reset" ends here with null.
    return null;
  }


    /**
     * Handles calls on a select data loader: hash 0 and 2 set it up, 1 and 3 load by object ids.
     * Every branch returns null, and an unknown hash writes no reply at all.
     */
    private static bosContext dispatch_bosSelectDataLoader(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream stream, Map<String, Object> map, MatrixXMLSerializable ser, bosSelectDataLoader target, int hash, String uri, String globalString, int version)
        throws Exception {

        bosContext context = null;
        String message = "";

        switch(hash) {

        case 0: {

            boolean isBusObj = ser.decodeBoolean("isBusObj", version);

            bosSelectableMapSt[] selectablesPerType = bosArrays.bosSelectableMapStArray(ser, "selectablesPerType", version);

            boolean substitute = ser.decodeBoolean("substitute", version);

            // A non-empty stack trace switches the session and the target into XML mode
            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The XML mode is applied before the call so that the call itself runs with the trace
            // of this request.
            target.init(isBusObj, selectablesPerType, substitute);

            // The reply is reset and started only after the call returns. If the call throws,
            // nothing of this reply has been written to the writer or stream yet.
            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        case 1: {

            String[] oids = bosArrays.bosStringArray(ser, "oids", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosSelectObjectsDataSt returnVal = target.load(oids);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            // The reply field is always encoded with version 1, whatever version the request was
            // decoded with.
            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 2: {

            boolean isBusObj = ser.decodeBoolean("isBusObj", version);

            bosSelectableMapSt[] selectablesPerType = bosArrays.bosSelectableMapStArray(ser, "selectablesPerType", version);

            boolean substitute = ser.decodeBoolean("substitute", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // This is the link target variant of case 0. It takes the same three fields but calls
            // initWithLinkTarget, so the matching load call is case 3, not case 1.
            target.initWithLinkTarget(isBusObj, selectablesPerType, substitute);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        case 3: {

            String[] oids = bosArrays.bosStringArray(ser, "oids", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosSelectObjectsDataWithLinkTargetSt returnVal = target.loadWithLinkTarget(oids);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        default: break;

        }

        return context;
    }

    /**
     * Handles calls on an object events iterator: 0 reads the page size, 1 sets it up, 2 returns
     * the next page of events and 3 purges. Every branch returns null.
     */
    private static bosContext dispatch_bosObjectEventsIterator(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream stream, Map<String, Object> map, MatrixXMLSerializable ser, bosObjectEventsIterator target, int hash, String uri, String globalString, int version)
        throws Exception {

        bosContext context = null;
        String message = "";

        switch(hash) {

        case 0: {

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The page size is read as a short, although case 1 decodes it from the request as an
            // int.
            short returnVal = target.get_pageSize();

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            // The value goes back under the field name "pageSize", not "returnVal" as in the other
            // branches.
            ser.encodeShort("pageSize", 1, returnVal);

 break; }

        case 1: {

            String eventMonitor = ser.decodeString("eventMonitor", version);

            String vaultPattern = ser.decodeString("vaultPattern", version);

            String flatTableName = ser.decodeString("flatTableName", version);

            bosIntegerSt[] objectTypes = bosArrays.bosIntegerStArray(ser, "objectTypes", version);

            bosIntegerSt[] eventTypes = bosArrays.bosIntegerStArray(ser, "eventTypes", version);

            String[] busObjSelects = bosArrays.bosStringArray(ser, "busObjSelects", version);

            String[] relSelects = bosArrays.bosStringArray(ser, "relSelects", version);

            boolean bSubstitute = ser.decodeBoolean("bSubstitute", version);

            boolean bDistinct = ser.decodeBoolean("bDistinct", version);

            boolean bPurgeAll = ser.decodeBoolean("bPurgeAll", version);

            // The page size is decoded as an int here, while case 0 reports it back as a short.
            int pageSize = ser.decodeInteger("pageSize", version);

            boolean bScopedPurge = ser.decodeBoolean("bScopedPurge", version);

            // The stack trace is decoded last, after all twelve call arguments, and is applied
            // before init runs.
            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            target.init(eventMonitor, vaultPattern, flatTableName, objectTypes, eventTypes, busObjSelects, relSelects, bSubstitute, bDistinct, bPurgeAll, pageSize, bScopedPurge);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        case 2: {

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosObjectEventSt[] returnVal = target.next();

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            // The event array is written through bosArrays under "returnVal" with version 1, the
            // same way the single-value replies are written.
            bosArrays.bosObjectEventStArray(ser, "returnVal", 1, returnVal);

 break; }

        case 3: {

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // Purge returns nothing, so the reply is only the started envelope with no fields.
            target.purge();

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        default: break;

        }

        return context;
    }

    /**
     * Handles MQL command calls. Cases 0 and 1 run a command or a formatted command, case 2 sends
     * a string to the caller, and cases 3 and 4 are the stream versions that also take a procPack
     * array. Every branch returns null.
     */
    private static bosContext dispatch_bosMQLCommand(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream stream, Map<String, Object> map, MatrixXMLSerializable ser, bosMQLCommand target, int hash, String uri, String globalString, int version)
        throws Exception {

        bosContext context = null;
        String message = "";

        switch(hash) {

        case 0: {

            String cmd = ser.decodeString("cmd", version);

            boolean allowMultipleOverride = ser.decodeBoolean("allowMultipleOverride", version);

            boolean historyOff = ser.decodeBoolean("historyOff", version);

            boolean triggerOff = ser.decodeBoolean("triggerOff", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The session is passed into the command so it runs with the XML mode just set on it.
            bosMQLResultSt returnVal = target.executeCmd(session, cmd, allowMultipleOverride, historyOff, triggerOff);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 1: {

            boolean historyOff = ser.decodeBoolean("historyOff", version);

            boolean triggerOff = ser.decodeBoolean("triggerOff", version);

            boolean resultToMyCaller = ser.decodeBoolean("resultToMyCaller", version);

            // The fmt string and the args array are passed on as separate fields. This branch does
            // not combine them itself.
            String fmt = ser.decodeString("fmt", version);

            String[] args = bosArrays.bosStringArray(ser, "args", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The argument order here is historyOff, triggerOff, resultToMyCaller, fmt, args. This
            // differs from the order of case 0, so the two must not be swapped.
            bosMQLResultSt returnVal = target.executeCmdWithFormat(session, historyOff, triggerOff, resultToMyCaller, fmt, args);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 2: {

            String str = ser.decodeString("str", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // This call returns nothing, so only the empty started reply is written.
            target.stringToMyCaller(session, str);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        case 3: {

            // The procPack array is decoded first and passed first, before cmd.
            String[] procPack = bosArrays.bosStringArray(ser, "procPack", version);

            String cmd = ser.decodeString("cmd", version);

            boolean historyOff = ser.decodeBoolean("historyOff", version);

            boolean triggerOff = ser.decodeBoolean("triggerOff", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosMQLResultSt returnVal = target.executeStreamCmd(session, procPack, cmd, historyOff, triggerOff);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 4: {

            String[] procPack = bosArrays.bosStringArray(ser, "procPack", version);

            boolean historyOff = ser.decodeBoolean("historyOff", version);

            boolean triggerOff = ser.decodeBoolean("triggerOff", version);

            // The wire name is "resultToCaller" here, while case 1 uses "resultToMyCaller" for its
            // matching flag.
            boolean resultToCaller = ser.decodeBoolean("resultToCaller", version);

            String fmt = ser.decodeString("fmt", version);

            String[] args = bosArrays.bosStringArray(ser, "args", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosMQLResultSt returnVal = target.executeStreamCmdWithFormat(session, procPack, historyOff, triggerOff, resultToCaller, fmt, args);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        default: break;

        }

        return context;
    }

    /**
     * Handles monitor calls. Case 0 monitors the server and case 1 monitors contexts with filter
     * fields. Every branch returns null.
     */
    private static bosContext dispatch_bosMonitor(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream stream, Map<String, Object> map, MatrixXMLSerializable ser, bosMonitor target, int hash, String uri, String globalString, int version)
        throws Exception {

        bosContext context = null;
        String message = "";

        switch(hash) {

        case 0: {

            boolean getXSD = ser.decodeBoolean("getXSD", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosMonitorResultSt returnVal = target.monitorServer(session, getXSD);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 1: {

            boolean getXSD = ser.decodeBoolean("getXSD", version);

            boolean idle = ser.decodeBoolean("idle", version);

            // The age is passed through as a raw int. No range is checked here.
            int age = ser.decodeInteger("age", version);

            boolean bActiveSession = ser.decodeBoolean("bActiveSession", version);

            boolean bSummary = ser.decodeBoolean("bSummary", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The getXSD flag is decoded in both cases and is passed first to each monitor call.
            bosMonitorResultSt returnVal = target.monitorContext(session, getXSD, idle, age, bActiveSession, bSummary);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        default: break;

        }

        return context;
    }

    /**
     * Handles location calls: 0 looks up a location, 1 purges an entry, 2 lists files, 3 validates
     * a sync and 4 updates file data. Every branch returns null.
     */
    private static bosContext dispatch_bosLocation(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream stream, Map<String, Object> map, MatrixXMLSerializable ser, bosLocation target, int hash, String uri, String globalString, int version)
        throws Exception {

        bosContext context = null;
        String message = "";

        switch(hash) {

        case 0: {

            String name = ser.decodeString("name", version);

            String storeName = ser.decodeString("storeName", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosLocationSt returnVal = target.getLocation(name, storeName);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 1: {

            String location = ser.decodeString("location", version);

            String id = ser.decodeString("id", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // Purge returns nothing, so the reply carries no fields.
            target.purge(location, id);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        case 2: {

            String location = ser.decodeString("location", version);

            String store = ser.decodeString("store", version);

            String prefix = ser.decodeString("prefix", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The returned proxy array is written through bosArrays as "returnVal" with version 1.
            bosBusinessObjectProxySt[] returnVal = target.nextElemsInListFiles(location, store, prefix);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            bosArrays.bosBusinessObjectProxyStArray(ser, "returnVal", 1, returnVal);

 break; }

        case 3: {

            String store = ser.decodeString("store", version);

            String sourcelocation = ser.decodeString("sourcelocation", version);

            String destinationLocation = ser.decodeString("destinationLocation", version);

            // Both time limits, beforeCTime and beforeATime, are decoded as strings and passed
            // through without being parsed here.
            String beforeCTime = ser.decodeString("beforeCTime", version);

            boolean synchronizedFiles = ser.decodeBoolean("synchronizedFiles", version);

            String beforeATime = ser.decodeString("beforeATime", version);

            boolean allTenants = ser.decodeBoolean("allTenants", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The arguments must stay in this order: store, source, destination, beforeCTime,
            // synchronizedFiles, beforeATime, allTenants. The two string times sit on either side
            // of a boolean.
            bosBusinessObjectProxySt[] returnVal = target.syncValidate(store, sourcelocation, destinationLocation, beforeCTime, synchronizedFiles, beforeATime, allTenants);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            bosArrays.bosBusinessObjectProxyStArray(ser, "returnVal", 1, returnVal);

 break; }

        case 4: {

            // The wire field names are "storename" and "location", which differ from the local
            // variable names. Any change must keep the wire names.
            String storeName = ser.decodeString("storename", version);

            String locationName = ser.decodeString("location", version);

            String[] list = bosArrays.bosStringArray(ser, "list", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // This call returns nothing, so only the started envelope is written back.
            target.updateFileAux(storeName, locationName, list);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        default: break;

        }

        return context;
    }


	/**
	 * Handles bosVersion calls. Every case takes no arguments besides the session, so the only
	 * field read from the request is "stackTrace". The method always returns null; the result
	 * travels through mxSer, not the return value.
	 */
	private static bosContext dispatch_bosVersion(MatrixSession session,
			BufferedWriter writer, ByteArrayOutputStream writerll, Map<String, Object> instanceMap, MatrixXMLSerializable mxSer,
			bosVersion classInstance, int methodIndex, String methodName, String iName, int decodeStyle) throws Exception
	{
		// Stays null on every path here, so callers get no bosContext from these dispatchers.
		bosContext returnVal = null;
		String stackTrace = "";
		// Case numbers must match the index the client sends for each method. Renumbering or
		// reordering cases changes which method a request reaches.
		switch(methodIndex)
		{
		case 0: // getVersion:()Ljava/lang/String;
			{
				String r;
				// Reads the optional "stackTrace" field after any arguments. For methods with
				// arguments, the decode order follows the order the fields are read in each case.
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				// Both the session and the target object are set on every call, either on with the
				// trace or off with an empty trace. This keeps state from an earlier request from
				// carrying over. A null trace and an empty trace both turn the mode off.
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				// The call runs before the writer is reset. If it throws, nothing has been written
				// for this request and the exception propagates to the caller.
				r = classInstance.getVersion(session); 
				// Resets the serializer onto the response streams, so the reply starts clean after
				// the decode phase.
				mxSer.reset(writer, writerll);
				// Opens the response element named by iName. The return value is encoded below it
				// at level 1.
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 1: // getServerName:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getServerName(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 2: // getServerVersion:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getServerVersion(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 3: // getDriverName:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getDriverName(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 4: // getDriverFlavor:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getDriverFlavor(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 5: // getDriverVersion:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getDriverVersion(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 6: // getHost:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getHost(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 7: // getUser:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getUser(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 8: // getServerType:()S
			{
				// Unlike the string getters, this case returns a short, so it is encoded with
				// encodeShort. The encoder must match the declared return type.
				short r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getServerType(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeShort("returnVal", 1, r);
			}
			break;
		case 9: // getServerBits:()I
			{
				// An int result, encoded with encodeInteger.
				int r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getServerBits(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeInteger("returnVal", 1, r);
			}
			break;
		case 10: // getLicenseApplication:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getLicenseApplication(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		}
		return returnVal;
	}

	/**
	 * Handles bosAssociation calls. It follows the same decode, set trace mode, call, reset and
	 * encode sequence as the other dispatchers.
	 */
	private static bosContext dispatch_bosAssociation(MatrixSession session,
			BufferedWriter writer, ByteArrayOutputStream writerll, Map<String, Object> instanceMap, MatrixXMLSerializable mxSer,
			bosAssociation classInstance, int methodIndex, String methodName, String iName, int decodeStyle) throws Exception
	{
		bosContext returnVal = null;
		String stackTrace = "";
		switch(methodIndex)
		{
		case 0: // open:(Ljava/lang/String;)Lcom/calnera/jdl/bosAssociationAttrbSt;
			{
				bosAssociationAttrbSt r;
				// Decodes the argument fields before "stackTrace". Each name must match the field
				// name the client encodes.
				String name = 
					mxSer.decodeString("name", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.open(session, name); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				// The result object encodes itself. A null return from open would throw here,
				// after the reset and start element have already been written.
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 1: // list:(Z)[Lcom/calnera/jdl/bosAdminObjSt;
			{
				bosAdminObjSt[] r;
				boolean showhidden = 
					mxSer.decodeBoolean("showHidden", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.list(session, showhidden); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				// Arrays are written through the bosArrays helpers, which are chosen by element
				// type.
				bosArrays.bosAdminObjStArray(mxSer, "returnVal", 1, r);
			}
			break;
		case 2: // getPeopleInAssociation:(Ljava/lang/String;Z)[Ljava/lang/String;
			{
				String[] r;
				// This argument is read from the field "name", not "Association".
				String Association = 
					mxSer.decodeString("name", decodeStyle);	
				boolean expand = 
					mxSer.decodeBoolean("expand", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getPeopleInAssociation(session, Association, expand);
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				bosArrays.bosStringArray(mxSer, "returnVal", 1, r);
			}
			break;
		}
		return returnVal;
	}

	/**
	 * Handles bosAttributeType calls. Indices 0 to 2 are open, getDimension and list.
	 */
	private static bosContext dispatch_bosAttributeType(MatrixSession session,
			BufferedWriter writer, ByteArrayOutputStream writerll, Map<String, Object> instanceMap, MatrixXMLSerializable mxSer,
			bosAttributeType classInstance, int methodIndex, String methodName, String iName, int decodeStyle) throws Exception
	{
		bosContext returnVal = null;
		String stackTrace = "";
		switch(methodIndex)
		{
		case 0: // open:(Ljava/lang/String;)Lcom/calnera/jdl/bosAttributeTypeAttrbSt;
			{
				bosAttributeTypeAttrbSt r;
				String name = 
					mxSer.decodeString("name", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.open(session, name); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 1: // getDimension:(Ljava/lang/String;)Lcom/calnera/jdl/bosAdminObjSt;
			{
				bosAdminObjSt r;
				String name = 
					mxSer.decodeString("name", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getDimension(session, name); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				// As with open, the returned bosAdminObjSt encodes itself, so a null result would
				// fail here.
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 2: // list:(Z)[Lcom/calnera/jdl/bosAdminObjSt;
			{
				bosAdminObjSt[] r;
				boolean showhidden = 
					mxSer.decodeBoolean("showHidden", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.list(session, showhidden); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				bosArrays.bosAdminObjStArray(mxSer, "returnVal", 1, r);
			}
			break;
		}
		return returnVal;
	}

	/**
	 * Handles bosDimension calls. Most cases read "name" and "vault" in that order, followed by
	 * any boolean flag, and only then "stackTrace".
	 */
	private static bosContext dispatch_bosDimension(MatrixSession session,
			BufferedWriter writer, ByteArrayOutputStream writerll, Map<String, Object> instanceMap, MatrixXMLSerializable mxSer,
			bosDimension classInstance, int methodIndex, String methodName, String iName, int decodeStyle) throws Exception
	{
		bosContext returnVal = null;
		String stackTrace = "";
		switch(methodIndex)
		{
		case 0: // getAttributeTypes:(Ljava/lang/String;Ljava/lang/String;Z)[Ljava/lang/String;
			{
				String[] r;
				// The dimension name is sent in the "name" field.
				String dimension = 
					mxSer.decodeString("name", decodeStyle);
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				boolean showHidden = 
					mxSer.decodeBoolean("showHidden", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				// The arguments are passed in the same order they were decoded: name, vault, then
				// showHidden.
				r = classInstance.getAttributeTypes(session, dimension, vault, showHidden); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				bosArrays.bosStringArray(mxSer, "returnVal", 1, r);
			}
			break;
		case 1: // open:(Ljava/lang/String;Ljava/lang/String;)Lcom/calnera/jdl/bosDimensionSt;
			{
				bosDimensionSt r;
				String name = 
					mxSer.decodeString("name", decodeStyle);
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.open(session, name, vault); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 2: // getUnits:(Ljava/lang/String;Ljava/lang/String;Z)[Lcom/calnera/jdl/bosUnitSt;
			{
				bosUnitSt[] r;
				String name = 
					mxSer.decodeString("name", decodeStyle);
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				boolean showHidden = 
					mxSer.decodeBoolean("showHidden", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getUnits(session, name, vault, showHidden); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				bosArrays.bosUnitStArray(mxSer, "returnVal", 1, r);
			}
			break;
		case 3: // getDefaultUnit:(Ljava/lang/String;Ljava/lang/String;)Lcom/calnera/jdl/bosUnitSt;
			{
				bosUnitSt r;
				String name = 
					mxSer.decodeString("name", decodeStyle);
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getDefaultUnit(session, name, vault); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 4: // getSystemUnit:(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lcom/calnera/jdl/bosUnitSt;
			{
				bosUnitSt r;
				// This case uses its own lowercase field names, "dimname", "unitname" and
				// "systemname", instead of "name". They are read before "vault".
				String dimName = 
					mxSer.decodeString("dimname", decodeStyle);
				String unitName = 
					mxSer.decodeString("unitname", decodeStyle);
				String systemName = 
					mxSer.decodeString("systemname", decodeStyle);
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getSystemUnit(session, dimName, unitName, systemName, vault); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 5: // list:(Ljava/lang/String;Z)[Lcom/calnera/jdl/bosAdminObjSt;
			{
				bosAdminObjSt[] r;
				// list takes only a vault and a flag, with no name. This is the one bosDimension
				// case that does not read the "name" field.
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				boolean showHidden = 
					mxSer.decodeBoolean("showHidden", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.list(session, vault, showHidden); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				bosArrays.bosAdminObjStArray(mxSer, "returnVal", 1, r);
			}
			break;
		}
		return returnVal;
	}


    /**
     * Decodes one request for a business object, selected by the operation code in major, and
     * writes the reply through encoder. Each case reads its arguments from encoder under fixed
     * field names in a fixed order, with minor passed to every read. It then sets the XML
     * stack-trace state on both session and object, calls one method on object, resets the encoder
     * onto writer and streamOut, and encodes the result under "returnVal" at level 1. The method
     * itself always returns null; the reply exists only in what the encoder writes. A major with
     * no matching case decodes nothing, writes nothing and returns null. The context parameter is
     * not read here. Any exception from decoding, from the object call or from encoding leaves
     * this method; in that case the encoder has not been reset for a reply in this call.
     */
    private static bosContext dispatch_bosBusinessObject(MatrixSession session,
                                    BufferedWriter writer,
                                    ByteArrayOutputStream streamOut,
                                    Map<String, Object> context,
                                    MatrixXMLSerializable encoder,
                                    bosBusinessObject object,
                                    int major,
                                    String request,
                                    String response,
                                    int minor
                                   ) throws Exception
    {
        // This value is never reassigned, so every caller receives null. Callers must read the
        // reply from the stream, not from this return value.
        bosContext returnVal = null;
        // This variable is shared by every case that takes an object id. Each such case assigns it
        // from the request before use, so no value carries over from one call to the next.
        String id;
        // Starts as an empty string, so a case that never decodes a trace would count as "no
        // trace". Every case shown does decode it before the branch that tests it.
        String stackTrace="";
        // Each case value is an operation number that the client must send with exactly the same
        // meaning. Renumbering a case, or reusing a number for another operation, changes which
        // object method a given request runs.
        switch (major) {

        // Fields are read in the order the request carries them. The "visuals" structure follows
        // "id", and "stackTrace" comes last. Moving a decode call may make later reads pick up the
        // wrong element.
        case 0: id = encoder.decodeString("id",minor);
                bosActiveVisualsSt varbosActiveVisuals_0_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
                // The stack-trace field is always read after all of the operation's own arguments
                // and before the object call. This lets the XML state be set before object does
                // any work.
                stackTrace = encoder.decodeString("stackTrace",minor);
                // Null and the empty string both mean that no trace was sent, so XML mode is
                // switched off. Any other value, including whitespace, switches it on.
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	// Session and object are both set in every branch, never just one. This is
                	// because the flags persist on them: if the "off" branch were skipped, a trace
                	// from an earlier request would stay active for this one.
                	session.setXML(false);
                	// The stored trace is reset to the empty string rather than left as it was.
                	// This keeps a stale trace from an earlier call from being reported with this
                	// call.
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	// XML mode and the trace are stored on both the session and the object, so
                	// either one can report the caller's trace while the operation runs.
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
                // The object call runs only after every argument has been decoded and the XML
                // state has been set. If it throws, nothing is encoded for this request.
                bosBusinessObjectSt varbosBusinessObjectSt_0_0 = object.open(session,id,varbosActiveVisuals_0_1);
                // The encoder is reset onto the output only after the call returns, because
                // decoding has to be complete first. Resetting earlier would drop any request
                // fields not yet read.
                encoder.reset(writer, streamOut);
                // Opens the reply element named by response. Every case opens it before writing
                // its "returnVal" field at level 1.
                encoder.encodeStart(response, null, 0);
                // The returned structure encodes itself, so a null result from open would fail
                // here with an exception rather than producing an empty reply.
                varbosBusinessObjectSt_0_0.encode(encoder,"returnVal",1);
                break;

        // name, type and rev are declared in this case and are reused by case 20. That works
        // because a switch body is a single scope. Case 20 assigns all three before use, so no
        // value from here leaks into it.
        case 1: String name = encoder.decodeString("name",minor);
                String type = encoder.decodeString("type",minor);
                String rev = encoder.decodeString("rev",minor);
                // In this case "visuals" comes after the three name fields, and this order must
                // match the request layout.
                bosActiveVisualsSt varbosActiveVisuals_1_3 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
                // The arguments are passed as name, type, rev even though they are decoded as
                // name, type, rev. The positional order into openTNR is what ties each field to
                // its role.
                bosBusinessObjectSt varbosBusinessObjectSt_1_0 = object.openTNR(session,name,type,rev,varbosActiveVisuals_1_3);
                encoder.reset(writer, streamOut);
                encoder.encodeStart(response, null, 0);
                varbosBusinessObjectSt_1_0.encode(encoder,"returnVal",1);
                break;

        // Local names carry case and position suffixes to avoid clashing with variables declared
        // in earlier cases of the same switch scope.
        case 2: String name_2_0 = encoder.decodeString("name",minor);
                String type_2_1 = encoder.decodeString("type",minor);
                String rev_2_2 = encoder.decodeString("rev",minor);
                // vault is declared here and reassigned in case 20.
                String vault = encoder.decodeString("vault",minor);
                bosActiveVisualsSt varbosActiveVisuals_2_4 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
                // The argument order passed to openTNRV is name, type, rev, vault, then visuals.
                bosBusinessObjectSt varbosBusinessObjectSt_2_0 = object.openTNRV(session,name_2_0,type_2_1,rev_2_2,vault,varbosActiveVisuals_2_4);
                encoder.reset(writer, streamOut);
                encoder.encodeStart(response, null, 0);
                varbosBusinessObjectSt_2_0.encode(encoder,"returnVal",1);
                break;

        // This case reads "type" before "name" and uses the field name "revision", not "rev". A
        // client sending "rev" here would not supply this argument.
        case 3: String type_3_0 = encoder.decodeString("type",minor);
                String name_3_1 = encoder.decodeString("name",minor);
                String revision = encoder.decodeString("revision",minor);
                String vault_3_3 = encoder.decodeString("vault",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
                // A single string result is written directly with encodeString rather than through
                // a structure's encode method.
                String returnVal_3_0 = object.getObjectId(session,type_3_0,name_3_1,revision,vault_3_3);
                encoder.reset(writer, streamOut);
                encoder.encodeStart(response, null, 0);
                encoder.encodeString("returnVal",1,returnVal_3_0);
                break;
       // From here on, cases 4 through 9 take only "id" and the trace.
       case 4: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // getIcon and getImage (case 5) both return the same icon structure type, and the
               // encoding is identical.
               bosIconSt varbosIconSt_4_0 = object.getIcon(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosIconSt_4_0.encode(encoder,"returnVal",1);
               break;
       case 5: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosIconSt varbosIconSt_5_0 = object.getImage(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosIconSt_5_0.encode(encoder,"returnVal",1);
               break;
       case 6: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 6, 7 and 8 all return an owner structure, for owner, organization and
               // project respectively.
               bosBusObjOwnerSt varbosBusObjOwnerSt_6_0 = object.getOwner(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjOwnerSt_6_0.encode(encoder,"returnVal",1);
               break;
       case 7: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusObjOwnerSt varbosBusObjOwnerSt_7_0 = object.getOrganization(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjOwnerSt_7_0.encode(encoder,"returnVal",1);
               break;
       case 8: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusObjOwnerSt varbosBusObjOwnerSt_8_0 = object.getProject(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjOwnerSt_8_0.encode(encoder,"returnVal",1);
               break;
       case 9: id = encoder.decodeString("id",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusObjBasicsSt varbosBusObjBasicsSt_9_0 = object.getBasics(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjBasicsSt_9_0.encode(encoder,"returnVal",1);
               break;
       case 10: id = encoder.decodeString("id",minor);
               // The attribute structure is read from the request under the field name "attr" and
               // passed straight to update.
               bosBusObjBasicsSt varbosBusObjBasicsSt_10_1 = new bosBusObjBasicsSt(encoder,"attr",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Operations that change the object return an array of client tasks, encoded
               // through bosArrays rather than element by element here.
               bosClientTaskSt[] varbosClientTaskSt_10_0 = object.update(session,id,varbosBusObjBasicsSt_10_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               // The array helper is passed the field name and level. How it handles a null array
               // depends on bosArrays.
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_10_0);
               break;
       case 11: id = encoder.decodeString("id",minor);
               // A boolean flag read after "id". A missing or wrongly placed field here shifts the
               // trace read that follows.
               boolean getHidden = encoder.decodeBoolean("getHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusObjAttributeSt varbosBusObjAttributeSt_11_0 = object.getAttributes(session,id,getHidden);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjAttributeSt_11_0.encode(encoder,"returnVal",1);
               break;
       case 12: id = encoder.decodeString("id",minor);
               // String arrays in this case are read through bosArrays, whereas cases 79–82 use
               // encoder.decodeStringArray for "boList". The two readers are not interchangeable
               // without matching the request format.
               String[] attributes = bosArrays.bosStringArray(encoder,"attributes",minor);
               boolean getHidden_12_2 = encoder.decodeBoolean("getHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // The attribute list restricts which attributes are returned. getHidden is passed
               // last.
               bosBusObjAttributeSt varbosBusObjAttributeSt_12_0 = object.getAttributesFromList(session,id,attributes,getHidden_12_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjAttributeSt_12_0.encode(encoder,"returnVal",1);
               break;
       case 13: id = encoder.decodeString("id",minor);
               boolean getHidden_13_1 = encoder.decodeBoolean("getHidden",minor);
               // The system name follows getHidden in the request, which is the reverse of the
               // argument roles in case 14, where the attribute list comes before both.
               String systemName = encoder.decodeString("systemName",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // getAttributesWithUnits takes getHidden before systemName, matching the decode
               // order.
               bosBusObjAttributeWithUnitsSt varbosBusObjAttributeWithUnitsSt_13_0 = object.getAttributesWithUnits(session,id,getHidden_13_1,systemName);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjAttributeWithUnitsSt_13_0.encode(encoder,"returnVal",1);
               break;
       case 14: id = encoder.decodeString("id",minor);
               String[] attributes_14_1 = bosArrays.bosStringArray(encoder,"attributes",minor);
               boolean getHidden_14_2 = encoder.decodeBoolean("getHidden",minor);
               String systemName_14_3 = encoder.decodeString("systemName",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusObjAttributeWithUnitsSt varbosBusObjAttributeWithUnitsSt_14_0 = object.getAttributesWithUnitsFromList(session,id,attributes_14_1,getHidden_14_2,systemName_14_3);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusObjAttributeWithUnitsSt_14_0.encode(encoder,"returnVal",1);
               break;
       case 15: id = encoder.decodeString("id",minor);
               // This case reads full attribute structures, while case 17 reads the lighter
               // bosAttrLiteSt form under the same field name "attributes".
               bosAttributeSt[] attributes_15_1 = bosArrays.bosAttributeStArray(encoder,"attributes",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_15_0 = object.setAttributes(session,id,attributes_15_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_15_0);
               break;
       case 16: id = encoder.decodeString("id",minor);
               String[] attrNames = bosArrays.bosStringArray(encoder,"attrNames",minor);
               boolean getHidden_16_2 = encoder.decodeBoolean("getHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Returns lite attribute values for the named attributes only.
               bosAttrLiteSt[] varbosAttrLiteSt_16_0 = object.getAttributeValues(session,id,attrNames,getHidden_16_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAttrLiteStArray(encoder, "returnVal",1,varbosAttrLiteSt_16_0);
               break;
       case 17: id = encoder.decodeString("id",minor);
               bosAttrLiteSt[] attributes_17_1 = bosArrays.bosAttrLiteStArray(encoder,"attributes",minor);
               stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_17_0 = object.setAttributeValues(session,id,attributes_17_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_17_0);
               break;
       case 18: id = encoder.decodeString("id",minor);
               boolean showHidden = encoder.decodeBoolean("showHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosProgramSt[] varbosProgramSt_18_0 = object.getMethods(session,id,showHidden);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosProgramStArray(encoder, "returnVal",1,varbosProgramSt_18_0);
               break;
       case 19: id = encoder.decodeString("id",minor);
               boolean showHidden_19_1 = encoder.decodeBoolean("showHidden",minor);
               // nonWeb and web are two separate flags read in that order. Swapping them in the
               // request would swap which forms are requested.
               boolean nonWeb = encoder.decodeBoolean("nonWeb",minor);
               boolean web = encoder.decodeBoolean("web",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosFormSt[] varbosFormSt_19_0 = object.getForms(session,id,showHidden_19_1,nonWeb,web);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosFormStArray(encoder, "returnVal",1,varbosFormSt_19_0);
               break;
       // This case reuses the variables declared in cases 1 and 2. The decode order is type, name,
       // rev, vault, which differs from case 1's name, type, rev.
       case 20: type = encoder.decodeString("type",minor);
               name = encoder.decodeString("name",minor);
               rev = encoder.decodeString("rev",minor);
               vault = encoder.decodeString("vault",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // The existence check returns a plain boolean, encoded directly.
               boolean returnVal_20_0 = object.exists(session,type,name,rev,vault);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeBoolean("returnVal",1,returnVal_20_0);
               break;
       // The whole creation request arrives as one structure under "createInfoSt". No separate
       // "id" is read.
       case 21: bosCreateBusinessObjectSt varbosCreateBusinessObjectSt_21_0 = new bosCreateBusinessObjectSt(encoder,"createInfoSt",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_21_0 = object.createWith(session,varbosCreateBusinessObjectSt_21_0);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_21_0.encode(encoder,"returnVal",1);
               break;
       // The same field name "createInfoSt" carries a different structure type here, so the
       // operation number alone decides how it is parsed.
       case 22: bosCreateComposeeSt varbosCreateComposeeSt_22_0 = new bosCreateComposeeSt(encoder,"createInfoSt",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_22_0 = object.createComposeeWith(session,varbosCreateComposeeSt_22_0);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_22_0.encode(encoder,"returnVal",1);
               break;
       case 23: id = encoder.decodeString("id",minor);
               // The flag field is named "noError" here and "noerror" in case 24. Field names are
               // case-sensitive, so each case must receive its own spelling.
               boolean noError = encoder.decodeBoolean("noError",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // The object method is called as Remove, with a capital letter, and must be called
               // exactly that way.
               bosClientTaskSt[] varbosClientTaskSt_23_0 = object.Remove(session,id,noError);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_23_0);
               break;
       case 24: id = encoder.decodeString("id",minor);
               boolean noerror = encoder.decodeBoolean("noerror",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Unlike case 23, this returns the lattice objects structure instead of a task
               // array.
               bosLatticeObjectsSt varbosLatticeObjectsSt_24_0 = object.removeGetAllObjects(session,id,noerror);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosLatticeObjectsSt_24_0.encode(encoder,"returnVal",1);
               break;
       case 25: id = encoder.decodeString("id",minor);
               String newtype = encoder.decodeString("newtype",minor);
               String newname = encoder.decodeString("newname",minor);
               String newrev = encoder.decodeString("newrev",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_25_0 = object.rename(session,id,newtype,newname,newrev);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_25_0);
               break;
       case 26: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_26_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               String newtype_26_2 = encoder.decodeString("newtype",minor);
               String newname_26_3 = encoder.decodeString("newname",minor);
               String newrev_26_4 = encoder.decodeString("newrev",minor);
               String newvault = encoder.decodeString("newvault",minor);
               String newpolicy = encoder.decodeString("newpolicy",minor);
               // The icon bytes are decoded last among the arguments, just before the trace.
               byte[] icon = encoder.decodeByteArray("icon",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // All optional changes travel together. Which ones apply depends on change itself,
               // not on this dispatcher.
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_26_0 = object.change(session,id,varbosActiveVisualsSt_26_1,newtype_26_2,newname_26_3,newrev_26_4,newvault,newpolicy,icon);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_26_0.encode(encoder,"returnVal",1);
               break;
       case 27: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_27_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               String newname_27_2 = encoder.decodeString("newname",minor);
               String newrev_27_3 = encoder.decodeString("newrev",minor);
               String newvault_27_4 = encoder.decodeString("newvault",minor);
               String physicalId = encoder.decodeString("physicalId",minor);
               String logicalId = encoder.decodeString("logicalId",minor);
               String majorId = encoder.decodeString("majorId",minor);
               String versionId = encoder.decodeString("versionId",minor);
               // copyFiles and copyHistory are read in that order after the four id strings, and
               // are passed in the same positions.
               boolean copyFiles = encoder.decodeBoolean("copyFiles",minor);
               boolean copyHistory = encoder.decodeBoolean("copyHistory",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Twelve arguments are passed positionally. Inserting a field means updating the
               // decode order, the argument list and the client together.
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_27_0 = object.createCopy(session,id,varbosActiveVisualsSt_27_1,newname_27_2,newrev_27_3,newvault_27_4,physicalId,logicalId,majorId,versionId,copyFiles,copyHistory);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_27_0.encode(encoder,"returnVal",1);
               break;
       case 28: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_28_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               // The clone info and the global clone info are separate structures, read in that
               // order after "visuals".
               bosObjectCloneInfoSt varbosObjectCloneInfoSt_28_2 = new bosObjectCloneInfoSt(encoder,"cloneInfoSt",minor);
               bosGlobalCloneInfoSt varbosGlobalCloneInfoSt_28_3 = new bosGlobalCloneInfoSt(encoder,"globalInfoSt",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_28_0 = object.createLogicalCopy(session,id,varbosActiveVisualsSt_28_1,varbosObjectCloneInfoSt_28_2,varbosGlobalCloneInfoSt_28_3);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_28_0.encode(encoder,"returnVal",1);
               break;
       case 29: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String returnVal_29_0 = object.getLattice(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeString("returnVal",1,returnVal_29_0);
               break;
       case 30: id = encoder.decodeString("id",minor);
               String lattice = encoder.decodeString("lattice",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_30_0 = object.setLattice(session,id,lattice);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_30_0);
               break;
       case 31: id = encoder.decodeString("id",minor);
               // The connection details arrive as one structure under "connectSt".
               bosCreateConnectionSt varbosCreateConnectionSt_31_1 = new bosCreateConnectionSt(encoder,"connectSt",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosRelationshipReturnSt varbosRelationshipReturnSt_31_0 = object.connectWith(session,id,varbosCreateConnectionSt_31_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosRelationshipReturnSt_31_0.encode(encoder,"returnVal",1);
               break;
       case 32: id = encoder.decodeString("id",minor);
               String relation = encoder.decodeString("relation",minor);
               // "from" chooses the direction of the relationship and comes between relation and
               // targetID.
               boolean from = encoder.decodeBoolean("from",minor);
               String targetID = encoder.decodeString("targetID",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_32_0 = object.disconnect(session,id,relation,from,targetID);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_32_0);
               break;
       case 33: id = encoder.decodeString("id",minor);
               // This case disconnects by relationship id instead of by relation, direction and
               // target.
               String relID = encoder.decodeString("relID",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_33_0 = object.disconnectRelID(session,id,relID);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_33_0);
               break;
       case 34: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_34_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               String relation_34_2 = encoder.decodeString("relation",minor);
               boolean from_34_3 = encoder.decodeBoolean("from",minor);
               String targetID_34_4 = encoder.decodeString("targetID",minor);
               String relID_34_5 = encoder.decodeString("relID",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosRelationshipReturnSt varbosRelationshipReturnSt_34_0 = object.dropConnect(session,id,varbosActiveVisualsSt_34_1,relation_34_2,from_34_3,targetID_34_4,relID_34_5);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosRelationshipReturnSt_34_0.encode(encoder,"returnVal",1);
               break;
       case 35: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_35_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               bosObjectReviseInfoSt varbosObjectReviseInfoSt_35_2 = new bosObjectReviseInfoSt(encoder,"reviseInfoSt",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_35_0 = object.revise(session,id,varbosActiveVisualsSt_35_1,varbosObjectReviseInfoSt_35_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_35_0.encode(encoder,"returnVal",1);
               break;
       case 36: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_36_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               String newid = encoder.decodeString("newid",minor);
               boolean inheritFiles = encoder.decodeBoolean("inheritFiles",minor);
               // The composee entries are read through bosArrays between inheritFiles and
               // minorRevision. Their position fixes where the two booleans are found.
               bosComposeeEntrySt[] composeeEntryList = bosArrays.bosComposeeEntryStArray(encoder,"composeeEntryList",minor);
               boolean minorRevision = encoder.decodeBoolean("minorRevision",minor);
               boolean withTriggers = encoder.decodeBoolean("withTriggers",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Eight arguments are passed in decode order, with "visuals" as the third.
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_36_0 = object.reviseToObject(session,id,varbosActiveVisualsSt_36_1,newid,inheritFiles,composeeEntryList,minorRevision,withTriggers);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_36_0.encode(encoder,"returnVal",1);
               break;
       case 37: id = encoder.decodeString("id",minor);
               String newid_37_1 = encoder.decodeString("newid",minor);
               boolean inheritFiles_37_2 = encoder.decodeBoolean("inheritFiles",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_37_0 = object.insertRevisionBeforeObject(session,id,newid_37_1,inheritFiles_37_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_37_0.encode(encoder,"returnVal",1);
               break;
       case 38: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 38–40 take only "id" and return task arrays from promote, demote and
               // override.
               bosClientTaskSt[] varbosClientTaskSt_38_0 = object.promote(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_38_0);
               break;
       case 39: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_39_0 = object.demote(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_39_0);
               break;
       case 40: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_40_0 = object.override(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_40_0);
               break;
       case 41: id = encoder.decodeString("id",minor);
               String state = encoder.decodeString("state",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_41_0 = object.enable(session,id,state);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_41_0);
               break;
       case 42: id = encoder.decodeString("id",minor);
               String state_42_1 = encoder.decodeString("state",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_42_0 = object.disable(session,id,state_42_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_42_0);
               break;
       case 43: id = encoder.decodeString("id",minor);
               String signature = encoder.decodeString("signature",minor);
               String sigComment = encoder.decodeString("sigComment",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 43–45 share the same layout: signature, then sigComment. Only the object
               // method differs: approve, ignore or reject.
               bosClientTaskSt[] varbosClientTaskSt_43_0 = object.approve(session,id,signature,sigComment);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_43_0);
               break;
       case 44: id = encoder.decodeString("id",minor);
               String signature_44_1 = encoder.decodeString("signature",minor);
               String sigComment_44_2 = encoder.decodeString("sigComment",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_44_0 = object.ignore(session,id,signature_44_1,sigComment_44_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_44_0);
               break;
       case 45: id = encoder.decodeString("id",minor);
               String signature_45_1 = encoder.decodeString("signature",minor);
               String sigComment_45_2 = encoder.decodeString("sigComment",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_45_0 = object.reject(session,id,signature_45_1,sigComment_45_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_45_0);
               break;
       case 46: id = encoder.decodeString("id",minor);
               String state_46_1 = encoder.decodeString("state",minor);
               // The date is passed to schedule as the string it was received as. No parsing
               // happens here.
               String scheduleDate = encoder.decodeString("scheduleDate",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_46_0 = object.schedule(session,id,state_46_1,scheduleDate);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_46_0);
               break;
       case 47: id = encoder.decodeString("id",minor);
               String name_47_1 = encoder.decodeString("name",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_47_0 = object.addInterface(session,id,name_47_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_47_0);
               break;
       case 48: id = encoder.decodeString("id",minor);
               String name_48_1 = encoder.decodeString("name",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_48_0 = object.removeInterface(session,id,name_48_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_48_0);
               break;
       case 49: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 49–53 take only "id" and return task arrays.
               bosClientTaskSt[] varbosClientTaskSt_49_0 = object.lock(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_49_0);
               break;
       case 50: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_50_0 = object.unlock(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_50_0);
               break;
       case 51: id = encoder.decodeString("id",minor);
               String comment = encoder.decodeString("comment",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // reserve is the only call in this group that also takes a comment.
               bosClientTaskSt[] varbosClientTaskSt_51_0 = object.reserve(session,id,comment);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_51_0);
               break;
       case 52: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_52_0 = object.unreserve(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_52_0);
               break;
       case 53: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_53_0 = object.lockForUpdate(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_53_0);
               break;
       case 54: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String returnVal_54_0 = object.getDefaultFormat(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeString("returnVal",1,returnVal_54_0);
               break;
       case 55: id = encoder.decodeString("id",minor);
               String state_55_1 = encoder.decodeString("state",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_55_0 = object.current(session,id,state_55_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_55_0);
               break;
       case 56: id = encoder.decodeString("id",minor);
               String state_56_1 = encoder.decodeString("state",minor);
               String date = encoder.decodeString("date",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 56–58 pass state and date strings unchanged, to actual, start and end
               // respectively.
               bosClientTaskSt[] varbosClientTaskSt_56_0 = object.actual(session,id,state_56_1,date);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_56_0);
               break;
       case 57: id = encoder.decodeString("id",minor);
               String state_57_1 = encoder.decodeString("state",minor);
               String date_57_2 = encoder.decodeString("date",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_57_0 = object.start(session,id,state_57_1,date_57_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_57_0);
               break;
       case 58: id = encoder.decodeString("id",minor);
               String state_58_1 = encoder.decodeString("state",minor);
               String date_58_2 = encoder.decodeString("date",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_58_0 = object.end(session,id,state_58_1,date_58_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_58_0);
               break;
       case 59: id = encoder.decodeString("id",minor);
               String state_59_1 = encoder.decodeString("state",minor);
               String duration = encoder.decodeString("duration",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_59_0 = object.duration(session,id,state_59_1,duration);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_59_0);
               break;
       case 60: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // The access names come back as a plain string array.
               String[] varString_60_0 = object.access(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStringArray(encoder, "returnVal",1,varString_60_0);
               break;
       case 61: id = encoder.decodeString("id",minor);
               String state_61_1 = encoder.decodeString("state",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String[] varString_61_0 = object.stateAccess(session,id,state_61_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStringArray(encoder, "returnVal",1,varString_61_0);
               break;
       case 62: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosStateSt[] varbosStateSt_62_0 = object.states(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStateStArray(encoder, "returnVal",1,varbosStateSt_62_0);
               break;
       case 63: id = encoder.decodeString("id",minor);
               String fromState = encoder.decodeString("fromState",minor);
               String toState = encoder.decodeString("toState",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosSignatureSt[] varbosSignatureSt_63_0 = object.signatures(session,id,fromState,toState);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosSignatureStArray(encoder, "returnVal",1,varbosSignatureSt_63_0);
               break;
       case 64: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosFileSt[] varbosFileSt_64_0 = object.files(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosFileStArray(encoder, "returnVal",1,varbosFileSt_64_0);
               break;
       case 65: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_65_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               // limit is decoded as a short here and in cases 66, 67, 92 and 93, but as an int in
               // case 69. The encoded width must match each case.
               short limit = encoder.decodeShort("limit",minor);
               boolean checkHidden = encoder.decodeBoolean("checkHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Cases 65–67 share one layout and differ only in direction: relationsFrom,
               // relationsTo or relationsAll.
               bosRelationshipSt[] varbosRelationshipSt_65_0 = object.relationsFrom(session,id,varbosActiveVisualsSt_65_1,limit,checkHidden);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosRelationshipStArray(encoder, "returnVal",1,varbosRelationshipSt_65_0);
               break;
       case 66: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_66_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               short limit_66_2 = encoder.decodeShort("limit",minor);
               boolean checkHidden_66_3 = encoder.decodeBoolean("checkHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosRelationshipSt[] varbosRelationshipSt_66_0 = object.relationsTo(session,id,varbosActiveVisualsSt_66_1,limit_66_2,checkHidden_66_3);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosRelationshipStArray(encoder, "returnVal",1,varbosRelationshipSt_66_0);
               break;
       case 67: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_67_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
               short limit_67_2 = encoder.decodeShort("limit",minor);
               boolean checkHidden_67_3 = encoder.decodeBoolean("checkHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosRelationshipSt[] varbosRelationshipSt_67_0 = object.relationsAll(session,id,varbosActiveVisualsSt_67_1,limit_67_2,checkHidden_67_3);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosRelationshipStArray(encoder, "returnVal",1,varbosRelationshipSt_67_0);
               break;
       case 68: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosHistorySt[] varbosHistorySt_68_0 = object.history(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosHistoryStArray(encoder, "returnVal",1,varbosHistorySt_68_0);
               break;
       case 69: id = encoder.decodeString("id",minor);
               // Filtered history reads nine arguments in a fixed sequence. The events list comes
               // first and the int limit comes last before the trace.
               String[] events = bosArrays.bosStringArray(encoder,"events",minor);
               boolean excludeEvents = encoder.decodeBoolean("excludeEvents",minor);
               String user = encoder.decodeString("user",minor);
               String fromDate = encoder.decodeString("fromDate",minor);
               String toDate = encoder.decodeString("toDate",minor);
               boolean last = encoder.decodeBoolean("last",minor);
               String state_69_6 = encoder.decodeString("state",minor);
               boolean descending = encoder.decodeBoolean("descending",minor);
               int limit_69_8 = encoder.decodeInteger("limit",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Arguments are passed in exactly the decode order.
               bosHistorySt[] varbosHistorySt_69_0 = object.filteredHistory(session,id,events,excludeEvents,user,fromDate,toDate,last,state_69_6,descending,limit_69_8);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosHistoryStArray(encoder, "returnVal",1,varbosHistorySt_69_0);
               break;
       case 70: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               boolean returnVal_70_0 = object.promotable(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeBoolean("returnVal",1,returnVal_70_0);
               break;
       case 71: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_71_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectSt varbosBusinessObjectSt_71_0 = object.previousRevision(session,id,varbosActiveVisualsSt_71_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectSt_71_0.encode(encoder,"returnVal",1);
               break;
       case 72: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_72_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectSt varbosBusinessObjectSt_72_0 = object.nextRevision(session,id,varbosActiveVisualsSt_72_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectSt_72_0.encode(encoder,"returnVal",1);
               break;
       case 73: id = encoder.decodeString("id",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_73_1 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectSt[] varbosBusinessObjectSt_73_0 = object.revisions(session,id,varbosActiveVisualsSt_73_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosBusinessObjectStArray(encoder, "returnVal",1,varbosBusinessObjectSt_73_0);
               break;
       case 74: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String returnVal_74_0 = object.nextMinorSequence(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeString("returnVal",1,returnVal_74_0);
               break;
       case 75: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String returnVal_75_0 = object.nextMajorSequence(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeString("returnVal",1,returnVal_75_0);
               break;
       case 76: id = encoder.decodeString("id",minor);
               String versionId_76_1 = encoder.decodeString("versionId",minor);
               // order is an int read after versionId, and is passed to addAsMajorRevision.
               int order = encoder.decodeInteger("order",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_76_0 = object.addAsMajorRevision(session,id,versionId_76_1,order);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_76_0.encode(encoder,"returnVal",1);
               break;
       case 77: id = encoder.decodeString("id",minor);
               String majorId_77_1 = encoder.decodeString("majorId",minor);
               int order_77_2 = encoder.decodeInteger("order",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_77_0 = object.addAsMinorRevision(session,id,majorId_77_1,order_77_2);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_77_0.encode(encoder,"returnVal",1);
               break;
       case 78: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessObjectReturnSt varbosBusinessObjectReturnSt_78_0 = object.removeRevisionFromChain(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosBusinessObjectReturnSt_78_0.encode(encoder,"returnVal",1);
               break;
       // boList is read with encoder.decodeStringArray, unlike the bosArrays string reads
       // elsewhere. No single "id" is used, because the call applies to every listed object.
       case 79: String[] boList = encoder.decodeStringArray("boList",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_79_0 = object.revokeAll(session,boList);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_79_0);
               break;
       case 80: String[] boList_80_0 = encoder.decodeStringArray("boList",minor);
               // The grants are access delegation structures read after the object list. Case 82
               // uses the same layout for revokeAccesses.
               bosAccessDelegationSt[] grants = bosArrays.bosAccessDelegationStArray(encoder,"grants",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_80_0 = object.grant(session,boList_80_0,grants);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_80_0);
               break;
       case 81: String[] boList_81_0 = encoder.decodeStringArray("boList",minor);
               // The grantees are names read through bosArrays after the object list.
               String[] grantees = bosArrays.bosStringArray(encoder,"grantees",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_81_0 = object.revoke(session,boList_81_0,grantees);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_81_0);
               break;
       case 82: String[] boList_82_0 = encoder.decodeStringArray("boList",minor);
               bosAccessDelegationSt[] grants_82_1 = bosArrays.bosAccessDelegationStArray(encoder,"grants",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosClientTaskSt[] varbosClientTaskSt_82_0 = object.revokeAccesses(session,boList_82_0,grants_82_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosClientTaskStArray(encoder, "returnVal",1,varbosClientTaskSt_82_0);
               break;
       case 83: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessDelegationSt[] varbosAccessDelegationSt_83_0 = object.getAccessAll(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAccessDelegationStArray(encoder, "returnVal",1,varbosAccessDelegationSt_83_0);
               break;
       // In cases 84–88 the grantor, grantee or grant key comes before "id" in the request, the
       // reverse of most cases.
       case 84: String grantor = encoder.decodeString("grantor",minor);
               id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessDelegationSt[] varbosAccessDelegationSt_84_0 = object.getAccessForGrantor(session,grantor,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAccessDelegationStArray(encoder, "returnVal",1,varbosAccessDelegationSt_84_0);
               break;
       case 85: String grantee_85_0 = encoder.decodeString("grantee",minor);
               id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessDelegationSt[] varbosAccessDelegationSt_85_0 = object.getAccessForGrantee(session,grantee_85_0,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAccessDelegationStArray(encoder, "returnVal",1,varbosAccessDelegationSt_85_0);
               break;
       case 86: String grantKey = encoder.decodeString("grantKey",minor);
               id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessDelegationSt[] varbosAccessDelegationSt_86_0 = object.getAccessForGrantKey(session,grantKey,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAccessDelegationStArray(encoder, "returnVal",1,varbosAccessDelegationSt_86_0);
               break;
       case 87: String grantee_87_0 = encoder.decodeString("grantee",minor);
               String grantor_87_1 = encoder.decodeString("grantor",minor);
               id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Case 87 returns one delegation structure. Case 88 uses the same inputs but
               // returns an array.
               bosAccessDelegationSt varbosAccessDelegationSt_87_0 = object.getAccessForGranteeGrantor(session,grantee_87_0,grantor_87_1,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosAccessDelegationSt_87_0.encode(encoder,"returnVal",1);
               break;
       case 88: String grantee_88_0 = encoder.decodeString("grantee",minor);
               String grantor_88_1 = encoder.decodeString("grantor",minor);
               id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessDelegationSt[] varbosAccessDelegationSt_88_0 = object.getAccessesForGranteeGrantor(session,grantee_88_0,grantor_88_1,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosAccessDelegationStArray(encoder, "returnVal",1,varbosAccessDelegationSt_88_0);
               break;
       case 89: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String[] varString_89_0 = object.getGrantees(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStringArray(encoder, "returnVal",1,varString_89_0);
               break;
       case 90: id = encoder.decodeString("id",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String[] varString_90_0 = object.getGrantors(session,id);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStringArray(encoder, "returnVal",1,varString_90_0);
               break;
       case 91: id = encoder.decodeString("id",minor);
               // The select expressions are read through bosArrays. "substitute" follows them.
               String[] objectSelect = bosArrays.bosStringArray(encoder,"objectSelect",minor);
               boolean substitute = encoder.decodeBoolean("substitute",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosSelectObjectsSt varbosSelectObjectsSt_91_0 = object.select(session,id,objectSelect,substitute);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosSelectObjectsSt_91_0.encode(encoder,"returnVal",1);
               break;
       case 92: id = encoder.decodeString("id",minor);
               // level is declared here as a short and reused by cases 93 and 95. objWhereClause
               // and relWhereClause are likewise declared here and reassigned in cases 93 and 95,
               // each before use.
               short level = encoder.decodeShort("level",minor);
               String objWhereClause = encoder.decodeString("objWhereClause",minor);
               String relWhereClause = encoder.decodeString("relWhereClause",minor);
               short limit_92_4 = encoder.decodeShort("limit",minor);
               boolean checkHidden_92_5 = encoder.decodeBoolean("checkHidden",minor);
               // In this case "visuals" is the last argument, read after checkHidden, whereas most
               // cases read it straight after "id".
               bosActiveVisualsSt varbosActiveVisualsSt_92_6 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosExpansionSt varbosExpansionSt_92_0 = object.expand(session,id,level,objWhereClause,relWhereClause,limit_92_4,checkHidden_92_5,varbosActiveVisualsSt_92_6);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosExpansionSt_92_0.encode(encoder,"returnVal",1);
               break;
       case 93: id = encoder.decodeString("id",minor);
               level = encoder.decodeShort("level",minor);
               objWhereClause = encoder.decodeString("objWhereClause",minor);
               relWhereClause = encoder.decodeString("relWhereClause",minor);
               // name_93_4 and workspaceUser sit between the where clauses and the limit.
               String name_93_4 = encoder.decodeString("name",minor);
               String workspaceUser = encoder.decodeString("workspaceUser",minor);
               short limit_93_6 = encoder.decodeShort("limit",minor);
               boolean checkHidden_93_7 = encoder.decodeBoolean("checkHidden",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_93_8 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosExpansionSt varbosExpansionSt_93_0 = object.expandTable(session,id,level,objWhereClause,relWhereClause,name_93_4,workspaceUser,limit_93_6,checkHidden_93_7,varbosActiveVisualsSt_93_8);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosExpansionSt_93_0.encode(encoder,"returnVal",1);
               break;
       case 94: id = encoder.decodeString("id",minor);
               String relPattern = encoder.decodeString("relPattern",minor);
               String typePattern = encoder.decodeString("typePattern",minor);
               String[] objectSelect_94_3 = bosArrays.bosStringArray(encoder,"objectSelect",minor);
               String[] relSelect = bosArrays.bosStringArray(encoder,"relSelect",minor);
               boolean getTo = encoder.decodeBoolean("getTo",minor);
               boolean getFrom = encoder.decodeBoolean("getFrom",minor);
               // recurse is a short between getFrom and objWhereClause. This case's relationship
               // filter field is named "relWhere", not "relWhereClause".
               short recurse = encoder.decodeShort("recurse",minor);
               String objWhereClause_94_8 = encoder.decodeString("objWhereClause",minor);
               String relWhere = encoder.decodeString("relWhere",minor);
               short limit_94_10 = encoder.decodeShort("limit",minor);
               boolean checkHidden_94_11 = encoder.decodeBoolean("checkHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               // Thirteen arguments are passed positionally in decode order.
               bosSelectExpandSt varbosSelectExpandSt_94_0 = object.expandSelect(session,id,relPattern,typePattern,objectSelect_94_3,relSelect,getTo,getFrom,recurse,objWhereClause_94_8,relWhere,limit_94_10,checkHidden_94_11);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosSelectExpandSt_94_0.encode(encoder,"returnVal",1);
               break;
       case 95: id = encoder.decodeString("id",minor);
               String structureName = encoder.decodeString("structureName",minor);
               level = encoder.decodeShort("level",minor);
               objWhereClause = encoder.decodeString("objWhereClause",minor);
               relWhereClause = encoder.decodeString("relWhereClause",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_95_5 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosExpansionSt varbosExpansionSt_95_0 = object.expandIntoStructuredSet(session,id,structureName,level,objWhereClause,relWhereClause,varbosActiveVisualsSt_95_5);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosExpansionSt_95_0.encode(encoder,"returnVal",1);
               break;
       case 96: id = encoder.decodeString("id",minor);
               String structureName_96_1 = encoder.decodeString("structureName",minor);
               String objWhereClause_96_2 = encoder.decodeString("objWhereClause",minor);
               String relWhereClause_96_3 = encoder.decodeString("relWhereClause",minor);
               // The three sort codes are shorts whose meaning is defined by the object method,
               // not here. They are read in the order object type, data type, direction.
               short sortObjectType = encoder.decodeShort("sortObjectType",minor);
               short sortDataType = encoder.decodeShort("sortDataType",minor);
               short sortDirection = encoder.decodeShort("sortDirection",minor);
               String sortBySelect = encoder.decodeString("sortBySelect",minor);
               bosActiveVisualsSt varbosActiveVisualsSt_96_8 = new bosActiveVisualsSt(encoder,"visuals",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosExpansionSt varbosExpansionSt_96_0 = object.expandIntoStructuredSetOneLevelSort(session,id,structureName_96_1,objWhereClause_96_2,relWhereClause_96_3,sortObjectType,sortDataType,sortDirection,sortBySelect,varbosActiveVisualsSt_96_8);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosExpansionSt_96_0.encode(encoder,"returnVal",1);
               break;
       case 97: id = encoder.decodeString("id",minor);
               boolean getHidden_97_1 = encoder.decodeBoolean("getHidden",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosBusinessTypeSt[] varbosBusinessTypeSt_97_0 = object.getBusinessInterfaces(session,id,getHidden_97_1);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosBusinessTypeStArray(encoder, "returnVal",1,varbosBusinessTypeSt_97_0);
               break;
       case 98: id = encoder.decodeString("id",minor);
               // The access code is a short passed unchanged to checkAccess, which returns a
               // boolean.
               short access = encoder.decodeShort("access",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               boolean returnVal_98_0 = object.checkAccess(session,id,access);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               encoder.encodeBoolean("returnVal",1,returnVal_98_0);
               break;
       case 99: id = encoder.decodeString("id",minor);
               String userName = encoder.decodeString("userName",minor);
               String stateName = encoder.decodeString("stateName",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosAccessMaskSt varbosAccessMaskSt_99_0 = object.getAccessMask(session,id,userName,stateName);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosAccessMaskSt_99_0.encode(encoder,"returnVal",1);
               break;
       case 100: id = encoder.decodeString("id",minor);
               // flags is declared here as a short and reused by cases 101–106, each of which
               // assigns it before use.
               short flags = encoder.decodeShort("flags",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileBranchVersionInfoSt[] varbosVcFileBranchVersionInfoSt_100_0 = object.getAllVcFileBranchVersionInfo(session,id,flags);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcFileBranchVersionInfoStArray(encoder, "returnVal",1,varbosVcFileBranchVersionInfoSt_100_0);
               break;
       case 101: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileVersionInfoSt[] varbosVcFileVersionInfoSt_101_0 = object.getAllVcFileVersionInfo(session,id,flags);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcFileVersionInfoStArray(encoder, "returnVal",1,varbosVcFileVersionInfoSt_101_0);
               break;
       case 102: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
               // vcindex and subfolder are declared here. vcindex is reused by cases 103–111 and
               // subfolder by cases 104 and 106. specification is also declared here and reused by
               // cases 103–106.
               int vcindex = encoder.decodeInteger("vcindex",minor);
               String subfolder = encoder.decodeString("subfolder",minor);
               String specification = encoder.decodeString("specification",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileVersionInfoSt[] varbosVcFileVersionInfoSt_102_0 = object.getVcFolderFileInfo(session,id,flags,vcindex,subfolder,specification);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcFileVersionInfoStArray(encoder, "returnVal",1,varbosVcFileVersionInfoSt_102_0);
               break;
       case 103: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
               vcindex = encoder.decodeInteger("vcindex",minor);
               specification = encoder.decodeString("specification",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileBranchVersionInfoSt varbosVcFileBranchVersionInfoSt_103_0 = object.getVcFileBranchVersionInfo(session,id,flags,vcindex,specification);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosVcFileBranchVersionInfoSt_103_0.encode(encoder,"returnVal",1);
               break;
       case 104: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
               vcindex = encoder.decodeInteger("vcindex",minor);
               subfolder = encoder.decodeString("subfolder",minor);
               // filename is declared here and reused by case 106.
               String filename = encoder.decodeString("filename",minor);
               specification = encoder.decodeString("specification",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileBranchVersionInfoSt varbosVcFileBranchVersionInfoSt_104_0 = object.getVcFolderBranchVersionInfo(session,id,flags,vcindex,subfolder,filename,specification);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               varbosVcFileBranchVersionInfoSt_104_0.encode(encoder,"returnVal",1);
               break;
       case 105: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
               vcindex = encoder.decodeInteger("vcindex",minor);
               specification = encoder.decodeString("specification",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileSubBranchInfoSt[] varbosVcFileSubBranchInfoSt_105_0 = object.getVcFileSubBranchInfo(session,id,flags,vcindex,specification);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcFileSubBranchInfoStArray(encoder, "returnVal",1,varbosVcFileSubBranchInfoSt_105_0);
               break;
       case 106: id = encoder.decodeString("id",minor);
               flags = encoder.decodeShort("flags",minor);
               vcindex = encoder.decodeInteger("vcindex",minor);
               subfolder = encoder.decodeString("subfolder",minor);
               filename = encoder.decodeString("filename",minor);
               specification = encoder.decodeString("specification",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcFileSubBranchInfoSt[] varbosVcFileSubBranchInfoSt_106_0 = object.getVcFolderSubBranchInfo(session,id,flags,vcindex,subfolder,filename,specification);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcFileSubBranchInfoStArray(encoder, "returnVal",1,varbosVcFileSubBranchInfoSt_106_0);
               break;
       // Cases 107–110 read vcindex before id, and pass it before id to the object.
       case 107: vcindex = encoder.decodeInteger("vcindex",minor);
               id = encoder.decodeString("id",minor);
               // modPath, recursive and config are declared here and reused by cases 108–110.
               String modPath = encoder.decodeString("modPath",minor);
               boolean recursive = encoder.decodeBoolean("recursive",minor);
               String config = encoder.decodeString("config",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcModuleInfoSt[] varbosVcModuleInfoSt_107_0 = object.getModuleInfo(session,vcindex,id,modPath,recursive,config);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcModuleInfoStArray(encoder, "returnVal",1,varbosVcModuleInfoSt_107_0);
               break;
       case 108: vcindex = encoder.decodeInteger("vcindex",minor);
               id = encoder.decodeString("id",minor);
               modPath = encoder.decodeString("modPath",minor);
               recursive = encoder.decodeBoolean("recursive",minor);
               config = encoder.decodeString("config",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcModuleBranchInfoSt[] varbosVcModuleBranchInfoSt_108_0 = object.getModuleBranchInfo(session,vcindex,id,modPath,recursive,config);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcModuleBranchInfoStArray(encoder, "returnVal",1,varbosVcModuleBranchInfoSt_108_0);
               break;
       case 109: vcindex = encoder.decodeInteger("vcindex",minor);
               id = encoder.decodeString("id",minor);
               modPath = encoder.decodeString("modPath",minor);
               recursive = encoder.decodeBoolean("recursive",minor);
               config = encoder.decodeString("config",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcModuleVersionInfoSt[] varbosVcModuleVersionInfoSt_109_0 = object.getModuleVersionInfo(session,vcindex,id,modPath,recursive,config);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcModuleVersionInfoStArray(encoder, "returnVal",1,varbosVcModuleVersionInfoSt_109_0);
               break;
       // This case reads config before recursive, and getModuleHrefInfo takes them in that order.
       // Cases 107–109 read recursive first.
       case 110: vcindex = encoder.decodeInteger("vcindex",minor);
               id = encoder.decodeString("id",minor);
               modPath = encoder.decodeString("modPath",minor);
               config = encoder.decodeString("config",minor);
               recursive = encoder.decodeBoolean("recursive",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               bosVcModuleHrefInfoSt[] varbosVcModuleHrefInfoSt_110_0 = object.getModuleHrefInfo(session,vcindex,id,modPath,config,recursive);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosVcModuleHrefInfoStArray(encoder, "returnVal",1,varbosVcModuleHrefInfoSt_110_0);
               break;
       // This case reads id before vcindex, the reverse of cases 107–110.
       case 111: id = encoder.decodeString("id",minor);
               vcindex = encoder.decodeInteger("vcindex",minor);
                stackTrace = encoder.decodeString("stackTrace",minor);
                if ( (stackTrace == null) || (stackTrace.equals("")) )
                {
                	session.setXML(false);
                	session.setXMLStackTrace("");
                	object.setXML(false);
                	object.setXMLStackTrace("");
                }
                else
                {
                	session.setXML(true);
                	session.setXMLStackTrace(stackTrace);
                	object.setXML(true);
                	object.setXMLStackTrace(stackTrace);
                }
               String[] varString_111_0 = object.getAsynchronousStatus(session,id,vcindex);
               encoder.reset(writer, streamOut);
               encoder.encodeStart(response, null, 0);
               bosArrays.bosStringArray(encoder, "returnVal",1,varString_111_0);
               break;
        }
        // Always null: every case writes its result through the encoder and leaves returnVal
        // unset.
        return returnVal;
    }


	/**
	 * Decodes the arguments of one bosBusinessObjectFile method chosen by methodId, calls that
	 * method on o, and writes its reply with the reply tag. It always returns null. An unknown
	 * methodId matches no case, so nothing is decoded, called or encoded. Any exception from
	 * decoding or from the call is thrown on before serial.reset, so no reply is started here in
	 * that case.
	 */
	private static bosContext dispatch_bosBusinessObjectFile(MatrixSession conn, BufferedWriter sos, ByteArrayOutputStream baos, Map<String, Object> ht, MatrixXMLSerializable serial, bosBusinessObjectFile o, int methodId, String strDebugClientInfo, String _replyObjectTag, int version) throws Exception
	{
		bosContext c = null;
		String message = "";
		// n stays 0 and is passed as the third argument of every encodeStart below.
		int n = 0;

		// In every case the named arguments are decoded first, then the hidden stackTrace
		// argument, then the call is made, and only then is the reply started. Keep that order
		// when adding a case.
		switch(methodId)
		{
			case 0:   // checkinFromServer
			{
				// The wire tags do not always match the local names: _replicate comes from
				// "append" and _vault from "store". The tags are what the sender writes, so keep
				// them as they stand.
				boolean _unlock = serial.decodeBoolean("unlock",version);
				boolean _replicate = serial.decodeBoolean("append",version);
				String _format = serial.decodeString("format", version);
				String _vault = serial.decodeString("store",version);
				String[] _files = bosArrays.bosStringArray(serial,"files",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				// A non-empty trace turns XML mode on for both the session and the object. An
				// empty or absent trace turns it off and clears the trace on both, so a value set
				// by an earlier request on the same conn or o does not carry over into this call.
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				// The call runs before serial.reset, so the request is fully read before the
				// serializer is switched to writing the reply.
				bosClientTaskSt[] _returnVal = o.checkinFromServer( _unlock,  _replicate,  _format,  _vault,  _files);
				// Resets the serializer onto sos and baos for the reply. It must come before
				// encodeStart.
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				// The array result goes under "returnVal". The 1 passed here is also used by every
				// other reply encoding in this method.
				bosArrays.bosClientTaskStArray(serial,"returnVal",1,_returnVal);
				break;
			}
			case 1:   // checkoutToServer
			{
				boolean _lock = serial.decodeBoolean("lock",version);
				String _format = serial.decodeString("format", version);
				String[] _files = bosArrays.bosStringArray(serial,"files",version);
				String _directory = serial.decodeString("directory",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosClientTaskSt[] _returnVal = o.checkoutToServer( _lock,  _format,  _files,  _directory);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				bosArrays.bosClientTaskStArray(serial,"returnVal",1,_returnVal);
				break;
			}
			case 2:   // checkoutForView
			{
				boolean _lock = serial.decodeBoolean("lock",version);
				String _format = serial.decodeString("format", version);
				String[] _files = bosArrays.bosStringArray(serial,"files",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosStringReturnSt _returnVal = o.checkoutForView( _lock,  _format,  _files);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				// A single struct result encodes itself under "returnVal".
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 3:   // startCheckout
			{
				String _format = serial.decodeString("format", version);
				String _file = serial.decodeString("file",version);
				// The "lock" tag feeds the write-access flag of startCheckout.
				boolean _WriteAccess = serial.decodeBoolean("lock",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosFileInfoSt _returnVal = o.startCheckout( _format,  _file,  _WriteAccess);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 4:   // startFileCheckout
			{
				String _file = serial.decodeString("file",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosFileTransportSt _returnVal = o.startFileCheckout( _file);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 5:   // getNextBlock
			{
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				// getNextBlock takes no named arguments, only the hidden trace.
				bosFileTransportSt _returnVal = o.getNextBlock();
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 6:   // endCheckout
			{
				String _file = serial.decodeString("file",version);
				boolean _WriteAccess = serial.decodeBoolean("lock",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosClientTaskSt[] _returnVal = o.endCheckout( _file,  _WriteAccess);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				bosArrays.bosClientTaskStArray(serial,"returnVal",1,_returnVal);
				break;
			}
			case 7:   // startCheckin
			{
				String _file = serial.decodeString("file",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				int _returnVal = o.startCheckin( _file);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				// An int result is written with encodeInteger, not as a struct.
				serial.encodeInteger("returnVal",1,_returnVal);
				break;
			}
			case 8:   // startFileCheckin
			{
				String _file = serial.decodeString("file",version);
				// The transport struct decodes itself from the "data" element. It is read after
				// "file" and before the trace.
				bosFileTransportSt _FileInfo = new bosFileTransportSt( serial, "data",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				// This call has no return value, so the reply holds only its start element.
				o.startFileCheckin( _file,  _FileInfo);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				break;
			}
			case 9:   // putNextBlock
			{
				// putNextBlock reads only the "data" struct before the trace.
				bosFileTransportSt _FileInfo = new bosFileTransportSt( serial, "data",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				o.putNextBlock( _FileInfo);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				break;
			}
			case 10:   // endCheckin
			{
				String _format = serial.decodeString("format", version);
				String _vault = serial.decodeString("store",version);
				String _file = serial.decodeString("file",version);
				// _name is read from the "host" tag.
				String _name = serial.decodeString("host",version);
				boolean _replicate = serial.decodeBoolean("append",version);
				boolean _unlock = serial.decodeBoolean("unlock",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosClientTaskSt[] _returnVal = o.endCheckin( _format,  _vault,  _file,  _name,  _replicate,  _unlock);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				bosArrays.bosClientTaskStArray(serial,"returnVal",1,_returnVal);
				break;
			}
			case 11:   // openForView
			{
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosStringReturnSt _returnVal = o.openForView();
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 12:   // checkoutFCSList
			{
				// The proxy array is read from "bop", followed by the "lightWeight" flag.
				bosBusinessObjectProxySt[] _bop = bosArrays.bosBusinessObjectProxyStArray(serial,"bop",version);
				boolean _lightWeightCheckout = serial.decodeBoolean("lightWeight",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosFCSReturnSt[] _returnVal = o.checkoutFCSList( _bop,  _lightWeightCheckout);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				bosArrays.bosFCSReturnStArray(serial,"returnVal",1,_returnVal);
				break;
			}
			case 13:   // checkinFCSBegin
			{
				boolean _replicate = serial.decodeBoolean("append",version);
				String _format = serial.decodeString("format", version);
				String _vault = serial.decodeString("store",version);
				String _file = serial.decodeString("file",version);
				// "isFlattable" feeds _isFlat.
				boolean _isFlat = serial.decodeBoolean("isFlattable",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosFCSReturnSt _returnVal = o.checkinFCSBegin( _replicate,  _format,  _vault,  _file,  _isFlat);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 14:   // checkinFCSEnd
			{
				bosBusinessObjectProxySt _bop = new bosBusinessObjectProxySt( serial, "bop",version);
				// The "fromprecheckin" flag is passed as isPreCheckinNeeded.
				boolean isPreCheckinNeeded = serial.decodeBoolean("fromprecheckin",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosFCSReturnSt _returnVal = o.checkinFCSEnd( _bop,  isPreCheckinNeeded);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 15:   // checkReplicationStatus
			{
				bosBusinessObjectProxySt[] _inList = bosArrays.bosBusinessObjectProxyStArray(serial,"inList",version);
				boolean _inLockFiles = serial.decodeBoolean("lockFiles",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosReplicationCheckSt _returnVal = o.checkReplicationStatus( _inList,  _inLockFiles);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 16:   // copyOnWrite
			{
				bosBusinessObjectProxySt[] _inList = bosArrays.bosBusinessObjectProxyStArray(serial,"inList",version);
				// Both proxy lists are decoded in the order inList, then copyList. The call
				// receives them in that same order.
				bosBusinessObjectProxySt[] _copyList = bosArrays.bosBusinessObjectProxyStArray(serial,"copyList",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosCopyOnWriteCheckSt _returnVal = o.copyOnWrite( _inList,  _copyList);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 17:   // syncMetadata
			{
				bosBusinessObjectProxySt _bop = new bosBusinessObjectProxySt( serial, "bop",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				o.syncMetadata( _bop);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				break;
			}
			case 18:   // checkinVcFCSBegin
			{
				String _file = serial.decodeString("file",version);
				// "vcfile" is decoded as an integer, not as a file name.
				int _vcFile = serial.decodeInteger("vcfile",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosFCSReturnSt _returnVal = o.checkinVcFCSBegin( _file,  _vcFile);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 19:   // getCheckoutFCSLocation
			{
				String _format = serial.decodeString("format", version);
				String _file = serial.decodeString("file",version);
				String _locationStoreOverride = serial.decodeString("locationStoreOverride",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosLocationSt _returnVal = o.getCheckoutFCSLocation( _format,  _file,  _locationStoreOverride);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 20:   // getVcFCSLocation
			{
				// Here _file is an int read from "vcindex".
				int _file = serial.decodeInteger("vcindex",version);
				String _locationStoreOverride = serial.decodeString("locationStoreOverride",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosLocationSt _returnVal = o.getVcFCSLocation( _file,  _locationStoreOverride);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 21:   // getCheckinFCSLocation
			{
				String _locationOverride = serial.decodeString("locationOverride",version);
				// _filePrefixOverride is read from the "store" tag.
				String _filePrefixOverride = serial.decodeString("store",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosLocationSt _returnVal = o.getCheckinFCSLocation( _locationOverride,  _filePrefixOverride);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				_returnVal.encode(serial,"returnVal",1);
				break;
			}
			case 22:   // doubleCheckDelete
			{
				// The file names come from "hashnames", the suffix from "store", and the
				// traversable flag from "sorted".
				String[] _fileNames = bosArrays.bosStringArray(serial,"hashnames",version);
				String _fileSuffix = serial.decodeString("store",version);
				String _vaultFileLocation = serial.decodeString("location",version);
				boolean _isTraversable = serial.decodeBoolean("sorted",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosBusinessObjectProxySt[] _returnVal = o.doubleCheckDelete( _fileNames,  _fileSuffix,  _vaultFileLocation,  _isTraversable);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				// The returned proxies are written with the array encoder under "returnVal".
				bosArrays.bosBusinessObjectProxyStArray(serial,"returnVal",1,_returnVal);
				break;
			}
			case 23:   // printmessage
			{
				// The message text is read from "msg".
				String _message = serial.decodeString("msg",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				o.printmessage( _message);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				break;
			}
			case 24:   // retrievePhysicals
			{
				// The business object id is read from the "fileid" tag.
				String _businessObjectId = serial.decodeString("fileid",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				bosBusinessObjectProxySt[] _returnVal = o.retrievePhysicals( _businessObjectId);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				bosArrays.bosBusinessObjectProxyStArray(serial,"returnVal",1,_returnVal);
				break;
			}
			case 25:   // invalidate
			{
				bosBusinessObjectProxySt _bop = new bosBusinessObjectProxySt( serial, "bop",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				o.invalidate( _bop);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				break;
			}
			case 26:   // setId
			{
				// Here the id comes from the "id" tag.
				String _businessObjectId = serial.decodeString("id",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				o.setId( _businessObjectId);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				break;
			}
			case 27:   // registerPostCommitHandler
			{
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				// Like getNextBlock, registerPostCommitHandler takes only the hidden trace, and
				// its reply is just the start element.
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				o.registerPostCommitHandler();
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				break;
			}
			case 28:   // updateAccessDate
			{
				String _format = serial.decodeString("format", version);
				// The file name is read from "filename" here, while other cases read it from
				// "file".
				String _file = serial.decodeString("filename",version);
				String _location = serial.decodeString("location",version);
				String _store = serial.decodeString("store",version);
				boolean _isFlatTable = serial.decodeBoolean("isFlatTable",version);
				// Get hidden argument
				String _xmlStackTraceString = serial.decodeString("stackTrace",version);
				if(_xmlStackTraceString!=null && !_xmlStackTraceString.equals(""))
				{
					conn.setXML(true);
					conn.setXMLStackTrace(_xmlStackTraceString);
					o.setXML(true);
					o.setXMLStackTrace(_xmlStackTraceString);
				}
				else
				{
					conn.setXML(false);
					conn.setXMLStackTrace("");
					o.setXML(false);
					o.setXMLStackTrace("");
				}
				o.updateAccessDate( _format,  _file,  _location,  _store,  _isFlatTable);
				serial.reset(sos,baos);
				serial.encodeStart(_replyObjectTag,null,n);
				break;
			}
		}
		// c is never assigned, so every path returns null.
		return c;
	}


    /**
     * Routes one lattice request, selected by ID, to the matching operation on retObj and encodes
     * its result. IDs 0 to 4 map to open, list, listInPartition, listAll and getIcons; any other
     * ID matches no case, so nothing is decoded or written and the method just returns null.
     */
    private static bosContext dispatch_bosLattice(
    MatrixSession session, BufferedWriter out, ByteArrayOutputStream bos, Map<String, Object> request,
    MatrixXMLSerializable decoder, bosLattice retObj, int ID,
    String xmlns, String correlationId, int methodVersion
    )
    throws Exception {
        // Stays null on every path through this method, so callers always receive null from it.
        bosContext contextLocalVar = null;
        String latticeBackupServiceName_localVar = "";

        switch (ID) {
            case 0:
                // The method request arguments

                    String name = decoder.decodeString("name", methodVersion);
                    // Every case decodes stackTrace last, after its own arguments, so the decode
                    // order in each case follows the order the arguments are read from the
                    // request.
                    String stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        // The session and retObj are both set on every request, including the
                        // empty case, so a flag left over from an earlier request is never carried
                        // into this one.
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        // A null or empty stackTrace turns XML stack traces off and stores an
                        // empty string rather than null on both the session and retObj.
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // The operation runs before decoder.reset, so if it throws, nothing has been
                // written yet through the reset writer and buffer for this request.
                bosLatticeAttrbSt returnVal = retObj.open(session, name);
                // Resetting switches the decoder from reading the request to writing the response
                // into out and bos; all argument decoding must finish before this line.
                decoder.reset(out, bos);
                // The response is keyed by the request's correlationId so the reply can be matched
                // to its request.
                decoder.encodeStart(correlationId, null, 0);
                returnVal.encode(decoder, "returnVal", 1);
                break;
            case 1:
                // The method request arguments

                    boolean showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    // Reuses the variable declared in case 0; Java switch cases share one scope,
                    // so later cases assign rather than redeclare it.
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // returnVal1 is shared by cases 1 to 3, which all return vault arrays encoded the
                // same way.
                bosVaultSt[] returnVal1 = retObj.list(session, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosVaultStArray(decoder, "returnVal", 1, returnVal1);
                break;
            case 2:
                // The method request arguments

                    String partitionName = decoder.decodeString("vault", methodVersion);
                    showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                returnVal1 = retObj.listInPartition(session, partitionName, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosVaultStArray(decoder, "returnVal", 1, returnVal1);
                break;
            case 3:
                // The method request arguments

                    showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                returnVal1 = retObj.listAll(session, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosVaultStArray(decoder, "returnVal", 1, returnVal1);
                break;
            case 4:
                // The method request arguments

                    String[] vaults = bosArrays.bosStringArray(decoder, "vaults", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                bosIconSt[] returnVal2 = retObj.getIcons(session, vaults);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosIconStArray(decoder, "returnVal", 1, returnVal2);
                break;
        }
        return contextLocalVar;
    }

    /**
     * Routes one person request, selected by ID, to open, list, getAccessMask, isAssigned or
     * getIndirectSecurityContexts. An unmatched ID writes nothing and returns null, like the other
     * dispatchers here.
     */
    private static bosContext dispatch_bosPerson(
    MatrixSession session, BufferedWriter out, ByteArrayOutputStream bos, Map<String, Object> request,
    MatrixXMLSerializable decoder, bosPerson retObj, int ID,
    String xmlns, String correlationId, int methodVersion
    )
    throws Exception {
        // Never assigned, so this method always returns null.
        bosContext contextLocalVar = null;
        String latticeBackupServiceName_localVar = "";

        switch (ID) {
            case 0:
                // The method request arguments

                    String name = decoder.decodeString("name", methodVersion);
                    boolean showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    String stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // Unlike lattice and policy open, person open also takes the showHidden flag.
                bosPersonAttrbSt returnVal = retObj.open(session, name, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                returnVal.encode(decoder, "returnVal", 1);
                break;
            case 1:
                // The method request arguments

                    showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                bosAdminObjSt[] returnVal1 = retObj.list(session, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosAdminObjStArray(decoder, "returnVal", 1, returnVal1);
                break;
            case 2:
                // The method request arguments

                    String userName = decoder.decodeString("userName", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // The single access mask result encodes itself under "returnVal", in the same way
                // as the open results.
                bosAccessMaskSt returnVal2 = retObj.getAccessMask(session, userName);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                returnVal2.encode(decoder, "returnVal", 1);
                break;
            case 3:
                // The method request arguments

                    String personName = decoder.decodeString("personName", methodVersion);
                    String groupRoleName = decoder.decodeString("groupRoleName", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // A primitive boolean is written directly through encodeBoolean rather than
                // through an array or struct encoder.
                boolean returnVal3 = retObj.isAssigned(session, personName, groupRoleName);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                decoder.encodeBoolean("returnVal", 1, returnVal3);
                break;
            case 4:
                // The method request arguments

                    name = decoder.decodeString("name", methodVersion);
                    showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // The string array result is written through bosStringArray with version 1, the
                // same helper name used to decode string arrays in the lattice dispatcher.
                String[] returnVal4 = retObj.getIndirectSecurityContexts(session, name, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosStringArray(decoder, "returnVal", 1, returnVal4);
                break;
        }
        return contextLocalVar;
    }

    /**
     * Routes one policy request, selected by ID, to open, list, getIcons or getRevisionString. An
     * unmatched ID writes nothing and returns null.
     */
    private static bosContext dispatch_bosPolicy(
    MatrixSession session, BufferedWriter out, ByteArrayOutputStream bos, Map<String, Object> request,
    MatrixXMLSerializable decoder, bosPolicy retObj, int ID,
    String xmlns, String correlationId, int methodVersion
    )
    throws Exception {
        // Never assigned, so this method always returns null.
        bosContext contextLocalVar = null;
        String latticeBackupServiceName_localVar = "";

        switch (ID) {
            case 0:
                // The method request arguments

                    String policyName = decoder.decodeString("name", methodVersion);
                    String stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                bosPolicyAttrbSt returnVal = retObj.open(session, policyName);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                returnVal.encode(decoder, "returnVal", 1);
                break;
            case 1:
                // The method request arguments

                    boolean showHidden = decoder.decodeBoolean("showHidden", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                bosAdminObjSt[] returnVal1 = retObj.list(session, showHidden);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosAdminObjStArray(decoder, "returnVal", 1, returnVal1);
                break;
            case 2:
                // The method request arguments

                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                bosIconSt[] returnVal2 = retObj.getIcons(session);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                bosArrays.bosIconStArray(decoder, "returnVal", 1, returnVal2);
                break;
            case 3:
                // The method request arguments

                    policyName = decoder.decodeString("name", methodVersion);
                    // The major and minor revision numbers are read from the "majorIdx" and
                    // "minorIdx" elements, in that order, before stackTrace.
                    int majorRevision = decoder.decodeInteger("majorIdx", methodVersion);
                    int minorRevision = decoder.decodeInteger("minorIdx", methodVersion);
                    stackTraceStr = decoder.decodeString("stackTrace", methodVersion);

                    // Enable XML stack traces only when the client sent one
                    if (stackTraceStr != null && !stackTraceStr.equals("")) {
                        session.setXML(true);
                        session.setXMLStackTrace(stackTraceStr);
                        retObj.setXML(true);
                        retObj.setXMLStackTrace(stackTraceStr);
                    }
                    else {
                        session.setXML(false);
                        session.setXMLStackTrace("");
                        retObj.setXML(false);
                        retObj.setXMLStackTrace("");
                    }


                // The computed revision string is returned as a single string under "returnVal".
                String returnVal3 = retObj.getRevisionString(session, policyName, majorRevision, minorRevision);
                decoder.reset(out, bos);
                decoder.encodeStart(correlationId, null, 0);
                decoder.encodeString("returnVal", 1, returnVal3);
                break;
        }
        return contextLocalVar;
    }


  /**
  * Reads the XML request for a program operation, applies its stack trace to the
  * session and program, runs the program method selected by the method index,
  * and writes the XML response.
  */
  static private bosContext dispatch_bosProgram(MatrixSession session, BufferedWriter out, ByteArrayOutputStream baos, Map<String, Object> params, MatrixXMLSerializable xser, bosProgram obj, int methodIndex, String boName, String responseName, int urlProtocol) throws Exception {

    // No case assigns this, so the method always returns null whatever the index.
    bosContext methodContext = null;
    String _xml = "";

    // An index with no matching case decodes nothing, calls nothing and writes no response; the
    // method still returns null.
    switch (methodIndex) { 

      // Every case follows the same order. It decodes the method's own arguments, then the
      // "stackTrace" field, then applies the trace, then calls the program. Only after that does
      // it reset the serializer and write the response. If the program call throws, nothing is
      // written for the response here.
      case 0: { // set_code()
        String code = xser.decodeString("code", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        // A null or empty trace turns XML tracing off and clears the stored trace on both the
        // session and the program. This stops a trace from an earlier request carrying over into
        // this one. The same rule is repeated in every case below, and the session and program
        // must be kept in step.
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).set_code(code);
        // Reset only after decoding is finished and the call has returned, so all request fields
        // have been read before the serializer is pointed at the response output.
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 1: { // get_code()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        String returnValPCObject = ((bosProgram)obj).get_code();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        // The result is written under the name "code" rather than "returnVal", unlike the other
        // cases that return a value.
        xser.encodeString("code", 1, returnValPCObject);
        break;
      }
      case 2: { // open()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).open();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 3: { // update()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).update();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 4: { // Remove()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).Remove();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 5: { // rename()
        // The new name is read before the stack trace, following the pattern of arguments first.
        String newname = xser.decodeString("newname", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).rename(newname);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 6: { // exists()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        // Boolean results are encoded as "returnVal" at level 1, inside the response element
        // started just above.
        boolean returnValNative = ((bosProgram)obj).exists();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 7: { // list()
        // The flag is passed straight to list() and decides whether hidden programs are included.
        boolean showHidden = xser.decodeBoolean("showHidden", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosProgramSt[] returnValPCObject = ((bosProgram)obj).list(showHidden);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        // Arrays are written through the bosArrays helpers rather than encoded element by element
        // here.
        bosArrays.bosProgramStArray(xser, "returnVal", 1, returnValPCObject);
        break;
      }
      case 8: { // getIcons()
        // The "programs" array is read before "vault", and both are read before the stack trace.
        String[] programs = bosArrays.bosStringArray(xser, "programs", urlProtocol);
        String vault = xser.decodeString("vault", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosIconSt[] returnValPCObject = ((bosProgram)obj).getIcons(programs, vault);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        bosArrays.bosIconStArray(xser, "returnVal", 1, returnValPCObject);
        break;
      }
      case 9: { // isJavaProgram()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isJavaProgram();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 10: { // isEklProgram()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isEklProgram();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 11: { // isMqlProgram()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isMqlProgram();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 12: { // doesNeedContext()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).doesNeedContext();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 13: { // isExecuting()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isExecuting();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 14: { // isFrameProgram()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isFrameProgram();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 15: { // isBusinessWizard()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isBusinessWizard();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 16: { // doesUseExternalInterface()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).doesUseExternalInterface();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 17: { // isMethod()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isMethod();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 18: { // isFunction()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isFunction();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 19: { // hasMasterFrame()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).hasMasterFrame();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 20: { // hasStatusFrame()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).hasStatusFrame();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 21: { // startWizard()
        String[] argList = bosArrays.bosStringArray(xser, "argList", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        // encode is called on the returned frame with no null check, so a null result throws
        // NullPointerException after the response has already been started.
        bosFrameSt returnValPCObject = ((bosProgram)obj).startWizard(argList);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 22: { // getNextFrame()
        // The RPE array is decoded with the same helper in every frame-navigation case and in
        // setRPE and setRPEValue.
        bosRPESt[] rpe = bosArrays.bosRPEStArray(xser, "rpe", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).getNextFrame(rpe);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 23: { // getPreviousFrame()
        bosRPESt[] rpe = bosArrays.bosRPEStArray(xser, "rpe", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).getPreviousFrame(rpe);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 24: { // reloadCurrentFrame()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).reloadCurrentFrame();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 25: { // getMasterFrame()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).getMasterFrame();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 26: { // getStatusFrame()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).getStatusFrame();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 27: { // executeButton()
        // The button name is read before the RPE array, and both are passed to executeButton in
        // that order.
        String buttonName = xser.decodeString("buttonName", urlProtocol);
        bosRPESt[] rpe = bosArrays.bosRPEStArray(xser, "rpe", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).executeButton(buttonName, rpe);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 28: { // setRPE()
        bosRPESt[] rpe = bosArrays.bosRPEStArray(xser, "rpe", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).setRPE(rpe);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 29: { // setRPEValue()
        bosRPESt[] rpe = bosArrays.bosRPEStArray(xser, "rpe", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).setRPEValue(rpe);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 30: { // associateBusinessObject()
        // The request field names differ from the local names. "boName" fills name and "rev" fills
        // revision. The boName parameter of this method is not what is used here.
        String type = xser.decodeString("type", urlProtocol);
        String name = xser.decodeString("boName", urlProtocol);
        String revision = xser.decodeString("rev", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).associateBusinessObject(type, name, revision);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 31: { // getFrameImage()
        String frameName = xser.decodeString("frameName", urlProtocol);
        String fieldId = xser.decodeString("fieldId", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        // The icon result is encoded directly. A null return fails in the same way as the frame
        // results.
        bosIconSt returnValPCObject = ((bosProgram)obj).getFrameImage(frameName, fieldId);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 32: { // execute()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        // The status result is encoded directly, with no null check.
        bosStatusSt returnValPCObject = ((bosProgram)obj).execute();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 33: { // executeWithArgs()
        String[] inputArgs = bosArrays.bosStringArray(xser, "inputArgs", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        // The input arguments go to the program as the decoded array. The status returned is
        // encoded directly.
        bosProgramStatusSt returnValPCObject = ((bosProgram)obj).executeWithArgs(inputArgs);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 34: { // close()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).close();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
    }
    return methodContext;
  }


  /**
   * XML dispatch routine for bosRelationship operations: reads the arguments of a request,
   * applies the stack trace settings to the session and relationship, runs the matching
   * relationship call and writes the result back.
   */
  private static bosContext dispatch_bosRelationship(MatrixSession session, BufferedWriter writeBuffer, ByteArrayOutputStream byteOutStream, Map<String, Object> replyMap, MatrixXMLSerializable ss, bosRelationship object, int opName, String replyTag, String replyName, int dsType)
      throws Exception
  {
    // Nothing in this method assigns a value here, so every path returns null.
    bosContext context = null;
    String xmlStackTrace = "";
    
    // opName selects the relationship call, 0 through 26. Any other value matches no case, so
    // nothing is decoded, no call is made and nothing is written to the reply streams.
    switch (opName) {
    case 0: 
      // In every case the operation's own arguments are decoded before "stackTrace". Keep that
      // order when adding or changing arguments so each case reads its fields in the same sequence
      // as the others.
      String sid = ss.decodeString("id", dsType);
      boolean lock = ss.decodeBoolean("getHidden", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      // A null or empty "stackTrace" turns XML mode off and clears the trace on both the session
      // and the relationship. Because both branches always set all four values, state from an
      // earlier request on the same session or object never carries into this one.
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // The "getHidden" field of the request is passed here as the lock flag for open.
      bosRelationshipAttrbSt r0 = object.open(session, sid, lock);
      

      // The serializer is reset only after the call returns. If the call throws, the exception
      // leaves this method before any reply is started, so no partial reply is written here. All
      // request fields must be decoded before this reset, because the same serializer then becomes
      // the reply writer.
      ss.reset(writeBuffer, byteOutStream);
      // Every reply starts with replyName. The result, if any, follows under the tag "returnVal"
      // with level 1.
      ss.encodeStart(replyName, null, 0);
      r0.encode(ss, "returnVal", 1);
      break;
    case 1: 
      String sid1 = ss.decodeString("id", dsType);
      
      // The attribute structure reads itself from the serializer under "att". Construction
      // therefore consumes request input and must stay before the "stackTrace" decode.
      bosRelationshipAttrbSt r1 = new bosRelationshipAttrbSt(ss, "att", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // update returns client tasks, which are written back as an array, as in most mutating
      // cases.
      bosClientTaskSt[] r1a = object.update(session, sid1, r1);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r1a);
      break;
    case 2: 
      String sid2 = ss.decodeString("id", dsType);
      boolean noError2 = ss.decodeBoolean("noError", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r2 = object.Remove(session, sid2, noError2);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r2);
      break;
    case 3: 
      String sid2a = ss.decodeString("id", dsType);
      // This case reads the flag from the field "noerror", all lowercase. The Remove case above
      // reads "noError". The request field name must match the spelling used here.
      boolean noError2a = ss.decodeBoolean("noerror", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // Unlike Remove, this call returns a lattice structure, which encodes itself rather than
      // going through bosArrays.
      bosLatticeObjectsSt r2ph1 = object.removeGetAllDelObjects(session, sid2a, noError2a);
      
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r2ph1.encode(ss, "returnVal", 1);
      break;
    case 4: 
      String sid2b = ss.decodeString("id", dsType);
      java.lang.String type = ss.decodeString("newTypeName", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // setRelationshipType returns nothing. The reply therefore contains only the start element
      // written below.
      object.setRelationshipType(session, sid2b, type);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      break;
    case 5: 
      String sid3 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r3 = object.freeze(session, sid3);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r3);
      break;
    case 6: 
      String sid4 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // Boolean results are written directly with encodeBoolean instead of through a structure or
      // array helper.
      boolean r4 = object.isFrozen(session, sid4);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      ss.encodeBoolean("returnVal", 1, r4);
      break;
    case 7: 
      String sid5 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r5 = object.thaw(session, sid5);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r5);
      break;
    case 8: 
      String sid5a = ss.decodeString("id", dsType);
      java.lang.String comments = ss.decodeString("comment", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r5a = object.reserve(session, sid5a, comments);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r5a);
      break;
    case 9: 
      String sid5b = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r5b = object.unreserve(session, sid5b);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r5b);
      break;
    case 10: 
      String sid6 = ss.decodeString("id", dsType);
      java.lang.String interfaceName6 = ss.decodeString("name", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r6 = object.addInterface(session, sid6, interfaceName6);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r6);
      break;
    case 11: 
      String sid7 = ss.decodeString("id", dsType);
      java.lang.String interfaceName7 = ss.decodeString("name", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r7 = object.removeInterface(session, sid7, interfaceName7);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r7);
      break;
    case 12: 
      String sid8 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r8 = object.lockForUpdate(session, sid8);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r8);
      break;
    case 13: 
      String sid9 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosHistorySt[] r9 = object.history(session, sid9);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosHistoryStArray(ss, "returnVal", 1, r9);
      break;
    case 14: 
      String id = ss.decodeString("id", dsType);
      // The event list is read as a string array under "events". The exclude flag, user, dates and
      // paging fields follow in this fixed order.
      String[] events = bosArrays.bosStringArray(ss, "events", dsType);
      boolean exclude = ss.decodeBoolean("excludeEvents", dsType);
      java.lang.String user = ss.decodeString("user", dsType);
      java.lang.String fromDate = ss.decodeString("fromDate", dsType);
      java.lang.String toDate = ss.decodeString("toDate", dsType);
      // The request field "last" is passed as the totalRows argument, and "descending" is passed
      // as sortDsc.
      boolean totalRows = ss.decodeBoolean("last", dsType);
      boolean sortDsc = ss.decodeBoolean("descending", dsType);
      // The limit is passed through unchanged. No range check is done here.
      int limit = ss.decodeInteger("limit", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosHistorySt[] r999 = object.filteredHistory(session, id, events, exclude, user, fromDate, toDate, totalRows, sortDsc, limit);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosHistoryStArray(ss, "returnVal", 1, r999);
      break;
    case 15: 
      String sid10 = ss.decodeString("id", dsType);
      // The visuals structure decodes itself from the request under "visuals" before the stack
      // trace is read.
      bosActiveVisualsSt r10a = new bosActiveVisualsSt(ss, "visuals", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosRelationshipSt r10 = object.getRelationshipInfo(session, sid10, r10a);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r10.encode(ss, "returnVal", 1);
      break;
    case 16: 
      String sid11 = ss.decodeString("id", dsType);
      
      // Same visuals decoding as case 15. Here it is used to fetch the relationship root business
      // object rather than the relationship info.
      bosActiveVisualsSt r11a = new bosActiveVisualsSt(ss, "visuals", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosBusinessObjectSt r11 = object.getRelationshipRoot(session, sid11, r11a);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r11.encode(ss, "returnVal", 1);
      break;
    case 17: 
      String sid12 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosRelationshipChangeSt r12 = object.getRelationshipChangeSt(session, sid12);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r12.encode(ss, "returnVal", 1);
      break;
    case 18: 
      String objectId13 = ss.decodeString("id", dsType);
      // The request field "attrNames" supplies the attribute list, and "getHidden" is passed as
      // getState.
      java.lang.String[] atts = bosArrays.bosStringArray(ss, "attrNames", dsType);
      boolean getState = ss.decodeBoolean("getHidden", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosAttrLiteSt[] r13 = object.getAttributeValues(session, objectId13, atts, getState);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosAttrLiteStArray(ss, "returnVal", 1, r13);
      break;
    case 19: 
      String sid14 = ss.decodeString("id", dsType);
      boolean getHidden14 = ss.decodeBoolean("getHidden", dsType);
      java.lang.String systemOfUnits14 = ss.decodeString("systemName", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // The unit system name is passed as given. Cases 19 and 20 differ only in whether an
      // explicit attribute list ("attributes") limits the result.
      bosRelationshipAttrWithUnitsSt r14a = object.getAttributesWithUnits(session, sid14, getHidden14, systemOfUnits14);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r14a.encode(ss, "returnVal", 1);
      break;
    case 20: 
      String sid15 = ss.decodeString("id", dsType);
      java.lang.String[] atts15 = bosArrays.bosStringArray(ss, "attributes", dsType);
      boolean getHidden15 = ss.decodeBoolean("getHidden", dsType);
      java.lang.String systemOfUnits15 = ss.decodeString("systemName", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosRelationshipAttrWithUnitsSt r15 = object.getAttributesWithUnitsFromList(session, sid15, atts15, getHidden15, systemOfUnits15);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r15.encode(ss, "returnVal", 1);
      break;
    case 21: 
      String sid17 = ss.decodeString("id", dsType);
      
      // The attribute values to set are decoded as an array under "attributes" before the stack
      // trace.
      bosAttrLiteSt[] r16a = bosArrays.bosAttrLiteStArray(ss, "attributes", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r16 = object.setAttributeValues(session, sid17, r16a);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r16);
      break;
    case 22: 
      String sid17a = ss.decodeString("id", dsType);
      // The access mask is decoded as a short and passed unchanged to checkAccess.
      short mask = ss.decodeShort("access", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      boolean r17a = object.checkAccess(session, sid17a, mask);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      ss.encodeBoolean("returnVal", 1, r17a);
      break;
    case 23: 
      String id18 = ss.decodeString("id", dsType);
      // Three flags select which of the owner, organization and project values below are applied.
      // The flags and values are passed positionally, so their order in the call must match.
      boolean access = ss.decodeBoolean("withOwner", dsType);
      boolean access2 = ss.decodeBoolean("withOrganization", dsType);
      boolean access3 = ss.decodeBoolean("withProject", dsType);
      java.lang.String ownerId = ss.decodeString("owner", dsType);
      java.lang.String ownerId2 = ss.decodeString("organization", dsType);
      java.lang.String ownerId3 = ss.decodeString("project", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // setOwnership returns nothing. As with case 4, the reply holds only its start element.
      object.setOwnership(session, id18, access, access2, access3, ownerId, ownerId2, ownerId3);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      break;
    case 24: 
      String oid19 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosBusObjOwnerSt[] r19 = object.getOwnership(session, oid19);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosBusObjOwnerStArray(ss, "returnVal", 1, r19);
      break;
    case 25: 
      String objectId20 = ss.decodeString("id", dsType);
      boolean getState20 = ss.decodeBoolean("getHidden", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosBusinessTypeSt[] r20 = object.getBusinessInterfaces(session, objectId20, getState20);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosBusinessTypeStArray(ss, "returnVal", 1, r20);
      break;
    case 26: 
      String oid21 = ss.decodeString("id", dsType);
      // The select expressions are read as a string array under "objectSelect". "substitute" is
      // forwarded as given.
      java.lang.String[] objectSelect21 = bosArrays.bosStringArray(ss, "objectSelect", dsType);
      boolean substitute21 = ss.decodeBoolean("substitute", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // The select result structure encodes itself into the reply under "returnVal".
      bosSelectObjectsSt r21 = object.select(session, oid21, objectSelect21, substitute21);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r21.encode(ss, "returnVal", 1);
      break;
    }
    
    return context;
  }


    /**
     * Decodes the arguments for one bosRelationshipType method, selected by methodIntVal (0 to 9),
     * calls that method on thisObj and writes its result into ms under the element "returnVal".
     * Any other methodIntVal does nothing and writes nothing. The return value is always null,
     * since o is never assigned.
     */
    private static bosContext dispatch_bosRelationshipType(MatrixSession parent,
                                                           BufferedWriter out,
                                                           ByteArrayOutputStream b,
                                                           Map<String, Object> map,
                                                           MatrixXMLSerializable ms,
                                                           bosRelationshipType thisObj,
                                                           int methodIntVal,
                                                           String dummy,
                                                           String rootName,
                                                           int dummyInt)

             throws Exception
    {

    bosContext   o         = null;
    String       logicalName = "";

    String stackTrace = "";
    switch (methodIntVal)
      {

        case 0:
        {
          // Arguments must be decoded in the order the client encoded them, with stackTrace always
          // last. Reordering these reads or dropping one shifts every later field.
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          // A non-empty stackTrace turns XML mode on for both the session and the target object. A
          // null or empty one turns it off and clears any earlier trace, so state from one request
          // never carries into the next.
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // The call runs only after the XML flag and stack trace are set on both parent and
          // thisObj, so it sees the trace sent with this request rather than one left over from an
          // earlier one.
          bosRelationshipTypeAttrbSt ret=thisObj.open(parent,name, showHidden);
          // The output is reset only after the call returns. If the call throws, the exception
          // propagates and no partial response is written.
          ms.reset(out, b);
          // The root element is opened at level 0, and the return value is nested under it at
          // level 1.
          ms.encodeStart(rootName, null, 0);
          // If open returns null, this line throws and no response body is written.
          ret.encode(ms, "returnVal", 1);
        }
        break;
        case 1:
        {
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // The list call takes no name; only showHidden selects which types are returned.
          bosRelationshipTypeSt[] ret=thisObj.list(parent,showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosRelationshipTypeStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 2:
        {
          String[]         types;
          // Unlike the other cases, this one decodes a string array of types instead of a single
          // name.
          types = bosArrays.bosStringArray(ms,"types", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // Icons are looked up for every name in types, and the result is written as an array
          // under "returnVal".
          bosIconSt[] ret=thisObj.getIcons(parent,types);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosIconStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 3:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // Children are written with the same array encoder that list uses, so the client reads
          // both results in the same shape.
          bosRelationshipTypeSt[] ret=thisObj.getChildren(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosRelationshipTypeStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 4:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // Parents come back as plain names rather than structures, so the result is encoded as a
          // string array.
          String[] ret=thisObj.getParents(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosStringArray(ms,"returnVal", 1, ret);
        }
        break;
        case 5:
        {
          String          name=ms.decodeString("name", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // hasChildren and isAbstract return a single boolean, written with encodeBoolean rather
          // than an array encoder.
          boolean ret=thisObj.hasChildren(parent,name);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          ms.encodeBoolean("returnVal", 1, ret);
        }
        break;
        case 6:
        {
          String          name=ms.decodeString("name", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          boolean ret=thisObj.isAbstract(parent,name);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          ms.encodeBoolean("returnVal", 1, ret);
        }
        break;
        case 7:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          // alsoInherited is read after showHidden and must keep that position in the request.
          boolean         alsoInherited=ms.decodeBoolean("alsoInherited", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // With alsoInherited set, getMethods is given the flag to include methods from parent
          // types as well as those defined on this one.
          bosProgramSt[] ret=thisObj.getMethods(parent,name, showHidden, alsoInherited);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosProgramStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 8:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          String[] ret=thisObj.getAttributes(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosStringArray(ms,"returnVal", 1, ret);
        }
        break;
        case 9:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          // nonWeb and web are read in that order, and getForms receives them in the same order.
          boolean         nonWeb=ms.decodeBoolean("nonWeb", dummyInt);
          boolean         web=ms.decodeBoolean("web", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          bosFormSt[] ret=thisObj.getForms(parent,name, showHidden, nonWeb, web);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosFormStArray(ms,"returnVal", 1, ret );
        }
        break;
      }
    return(o);
  }
  /**
   * Decodes the arguments for one bosPathType method, selected by methodIntVal (0 to 9), calls it
   * on thisObj and writes the result into ms under "returnVal". The case numbering and argument
   * order match dispatch_bosRelationshipType, so the same method index means the same operation
   * for both types. An unmatched methodIntVal writes nothing, and the method always returns null.
   */
  private static bosContext dispatch_bosPathType(MatrixSession parent,
                                                 BufferedWriter out,
                                                 ByteArrayOutputStream b,
                                                 Map<String, Object> map,
                                                 MatrixXMLSerializable ms,
                                                 bosPathType thisObj,
                                                 int methodIntVal,
                                                 String dummy,
                                                 String rootName,
                                                 int dummyInt)

             throws Exception
    {

    bosContext   o         = null;
    String       logicalName = "";

    String stackTrace = "";
    switch (methodIntVal)
      {

        case 0:
        {
          // As above, the field order name, showHidden, stackTrace must match the order the client
          // encoded them in.
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          // XML mode and the stack trace are set or cleared on both session and object before
          // every call, so no request inherits the previous one's setting.
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // The call comes after the flag setup and before ms.reset, so a thrown exception leaves
          // the output untouched.
          bosPathTypeAttrbSt ret=thisObj.open(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          // A null result from open would throw here, before any return value is written.
          ret.encode(ms, "returnVal", 1);
        }
        break;
        case 1:
        {
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          bosPathTypeSt[] ret=thisObj.list(parent,showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosPathTypeStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 2:
        {
          String[]         types;
          // The types array replaces the name argument in this case only.
          types = bosArrays.bosStringArray(ms,"types", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          bosIconSt[] ret=thisObj.getIcons(parent,types);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosIconStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 3:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // Children use the same array encoder as list, so clients parse both results alike.
          bosPathTypeSt[] ret=thisObj.getChildren(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosPathTypeStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 4:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // Parent names are returned as strings, not as bosPathTypeSt structures.
          String[] ret=thisObj.getParents(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosStringArray(ms,"returnVal", 1, ret);
        }
        break;
        case 5:
        {
          String          name=ms.decodeString("name", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // The result is a single boolean, written at level 1 under the root element.
          boolean ret=thisObj.hasChildren(parent,name);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          ms.encodeBoolean("returnVal", 1, ret);
        }
        break;
        case 6:
        {
          String          name=ms.decodeString("name", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          boolean ret=thisObj.isAbstract(parent,name);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          ms.encodeBoolean("returnVal", 1, ret);
        }
        break;
        case 7:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          // The decoding order showHidden then alsoInherited must stay in step with the client's
          // encoding.
          boolean         alsoInherited=ms.decodeBoolean("alsoInherited", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          bosProgramSt[] ret=thisObj.getMethods(parent,name, showHidden, alsoInherited);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosProgramStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 8:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          String[] ret=thisObj.getAttributes(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosStringArray(ms,"returnVal", 1, ret);
        }
        break;
        case 9:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          // nonWeb is read before web, and getForms takes them in that same order.
          boolean         nonWeb=ms.decodeBoolean("nonWeb", dummyInt);
          boolean         web=ms.decodeBoolean("web", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          bosFormSt[] ret=thisObj.getForms(parent,name, showHidden, nonWeb, web);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosFormStArray(ms,"returnVal", 1, ret );
        }
        break;
      }
    return(o);
  }


    /**
     * Handles one role request, decodes its arguments from minp and writes the reply through the
     * same serializer. Both the session and the role object keep their XML trace settings after
     * this method returns.
     */
    private static bosContext dispatch_bosRole(MatrixSession ctx, BufferedWriter bos, ByteArrayOutputStream bAos, Map<String, Object> hs, MatrixXMLSerializable minp, bosRole bxo, int methodId,
            String methodName, String s, int format) throws Exception {
        bosContext cntxt = null;
        String stateId = "";
        // methodId selects the role method; a non-empty stackTrace switches both session and role into XML trace mode
        switch (methodId) {
            case 0:
                String roleName = minp.decodeString("name", format);
                boolean showHidden = minp.decodeBoolean("showHidden", format);
                String stackTrace = minp.decodeString("stackTrace", format);
                // A null stackTrace is handled the same as an empty one, so a missing argument
                // turns tracing off.
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    // Tracing is turned off explicitly here. Without this, a trace switched on by
                    // an earlier request would stay on for this one, because ctx and bxo hold the
                    // flag between calls.
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                // The role call runs before minp.reset. If it throws, nothing has been written to
                // bos or bAos yet, and the exception goes to the caller.
                bosRoleAttrbSt resp6 = bxo.open(ctx, roleName, showHidden);

                // The reset has to come after every decode call. Decoding reads from minp, and
                // reset points it at the output streams.
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                String returnVal = "returnVal";
                // The result is always encoded under the name "returnVal" with index 1, as in
                // every other case in this class.
                resp6.encode(minp, returnVal, 1);

                break;

            case 1:

                // Unlike cases 0, 3 and 4, this case reads no "name" argument, because list covers
                // every role.
                showHidden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }

                bosAdminObjSt[] resp0 = bxo.list(ctx, showHidden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                // An array result goes through a bosArrays helper rather than an encode method on
                // the element type.
                bosArrays.bosAdminObjStArray(minp, returnVal, 1, resp0);

                break;

            case 2:

                showHidden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }

                String[] resp12 = bxo.listTopLevel(ctx, showHidden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosStringArray(minp, returnVal, 1, resp12);

                break;

            case 3:
                roleName = minp.decodeString("name", format);
                showHidden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }

                bosAssignmentSt[] resp4 = bxo.getAssignments(ctx, roleName, showHidden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosAssignmentStArray(minp, returnVal, 1, resp4);

                break;

            case 4:

                roleName = minp.decodeString("name", format);
                showHidden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }

                // This is the same decode and encode shape as case 3, but it calls
                // getPGSCAssignments instead of getAssignments.
                bosAssignmentSt resp44[] = bxo.getPGSCAssignments(ctx, roleName, showHidden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosAssignmentStArray(minp, returnVal, 1, resp44);

                break;

            case 5:

                roleName = minp.decodeString("name", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }

                // The result is a plain boolean, so minp encodes it directly without a helper.
                boolean reshc = bxo.hasChildren(ctx, roleName);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                minp.encodeBoolean(returnVal, 1, reshc);

                break;

            default:
                break;

        }

        return cntxt;
    }

    /**
     * Handles one set request with the same decode, trace, call, reset and encode order as
     * dispatch_bosRole.
     */
    private static bosContext dispatch_bosSet(MatrixSession ctx, BufferedWriter bos, ByteArrayOutputStream bAos, Map<String, Object> hs, MatrixXMLSerializable minp, bosSet bxo, int methodId,
            String methodName, String s, int format) throws Exception {
        bosContext cntxt = null;
        String stateId = "";
        // methodId selects the set method; a non-empty stackTrace switches both session and set into XML trace mode
        switch (methodId) {
            case 0:
                String setName = minp.decodeString("name", format);
                // The visuals argument is decoded by the bosActiveVisualsSt constructor from minp.
                // It is read before stackTrace, following the same decode order as the other
                // arguments.
                bosActiveVisualsSt actVisuals = new bosActiveVisualsSt(minp, "visuals", format);
                String stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                bosBusinessObjectSt[] resp3 = bxo.getMembers(ctx, setName, actVisuals);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                String returnVal = "returnVal";
                bosArrays.bosBusinessObjectStArray(minp, returnVal, 1, resp3);

                break;

            case 1:
                setName = minp.decodeString("name", format);
                // The member list is decoded with decodeStringArray under the key "objects". Cases
                // 4 and 6 read their string arrays through bosArrays.bosStringArray instead.
                String[] busIde = minp.decodeStringArray("objects", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                // setMembers returns nothing, so the reply has only the start element written by
                // encodeStart and no returnVal.
                bxo.setMembers(ctx, setName, busIde);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);

                break;

            case 2:
                setName = minp.decodeString("name", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                // Remove returns nothing, so the reply is only the start element.
                bxo.Remove(ctx, setName);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);

                break;

            case 3:
                boolean showShiddden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                // This case reads only the showHidden argument and no set name, because it lists
                // all sets.
                bosAdminObjSt[] resp = bxo.list(ctx, showShiddden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosAdminObjStArray(minp, returnVal, 1, resp);
                break;
            case 4:

                setName = minp.decodeString("name", format);

                // The select keys are read under "objectSelect" and passed unchanged to
                // bxo.select.
                String[] objectSelects = bosArrays.bosStringArray(minp, "objectSelect", format);

                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                bosSelectObjectsDataSt resp7 = bxo.select(ctx, setName, objectSelects);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                resp7.encode(minp, returnVal, 1);

                break;

            case 5:

                setName = minp.decodeString("name", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                int respc = bxo.count(ctx, setName);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                minp.encodeInteger(returnVal, 1, respc);

                break;

            case 6:
                setName = minp.decodeString("name", format);
                // The request key is "index", but the value is passed to subsetSelect as its
                // offset argument.
                int offset = minp.decodeInteger("index", format);
                // The offset and count are passed through without any range check here. Any bounds
                // handling is left to subsetSelect.
                int count = minp.decodeInteger("count", format);

                objectSelects = bosArrays.bosStringArray(minp, "objectSelect", format);

                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                bosSelectObjectsDataSt resp9 = bxo.subsetSelect(ctx, setName, offset, count, objectSelects);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                resp9.encode(minp, returnVal, 1);

                break;

            case 7:

                setName = minp.decodeString("name", format);
                // These reuse the offset and count variables declared in case 6. That works
                // because all cases share one switch scope, so they are assigned again here before
                // use.
                offset = minp.decodeInteger("index", format);
                count = minp.decodeInteger("count", format);
                actVisuals = new bosActiveVisualsSt(minp, "visuals", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                bosBusinessObjectSt[] resp10 = bxo.subset(ctx, setName, offset, count, actVisuals);

                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosBusinessObjectStArray(minp, returnVal, 1, resp10);

                break;

            case 8:
                setName = minp.decodeString("name", format);
                String sortKey = minp.decodeString("sortKey", format);
                // Direction and sort data type are decoded as shorts and passed unchanged to sort.
                short direction = minp.decodeShort("direction", format);
                short dataType = minp.decodeShort("sortDataType", format);
                // The persistent flag is forwarded to sort along with the other sort arguments.
                boolean persistent = minp.decodeBoolean("persistent", format);
                actVisuals = new bosActiveVisualsSt(minp, "visuals", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bxo.setXML(true);
                    bxo.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bxo.setXML(false);
                    bxo.setXMLStackTrace("");
                }
                bosBusinessObjectSt resp11[] = bxo.sort(ctx, setName, sortKey, direction, dataType, persistent, actVisuals);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosBusinessObjectStArray(minp, returnVal, 1, resp11);
                break;

            default:
                break;

        }

        return cntxt;
    }

    /**
     * Handles one store request in the same order as the role and set dispatchers. Argument keys
     * differ by method: cases 0 to 2 use "name", cases 3 to 5 use "storeName", and case 6 uses
     * "store".
     */
    private static bosContext dispatch_bosStore(MatrixSession ctx, BufferedWriter bos, ByteArrayOutputStream bAos, Map<String, Object> hs, MatrixXMLSerializable minp, bosStore bsto, int methodId,
            String methodName, String s, int format) throws Exception {
        bosContext cntxt = null;
        String stateId = "";
        // methodId selects the store method; a non-empty stackTrace switches both session and store into XML trace mode
        switch (methodId) {
            case 0:

                String storeName = minp.decodeString("name", format);
                String stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // The returned attribute structure encodes itself into minp under "returnVal".
                bosStoreAttrbSt resp = bsto.open(ctx, storeName);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                String returnVal = "returnVal";
                resp.encode(minp, returnVal, 1);

                break;

            case 1:
                boolean showHidden = minp.decodeBoolean("showHidden", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                bosAdminObjSt[] resp2 = bsto.list(ctx, showHidden);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosAdminObjStArray(minp, returnVal, 1, resp2);

                break;

            case 2:
                storeName = minp.decodeString("name", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                bosLocationSt resp0 = bsto.getStore(ctx, storeName);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                resp0.encode(minp, returnVal, 1);

                break;
            case 3:
                // The store name is read under "storeName" here, not "name" as in cases 0 to 2.
                storeName = minp.decodeString("storeName", format);
                String locateOverride = minp.decodeString("locationOverride", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // The string result of preCheckin is encoded as a single string under "returnVal".
                String resp3 = bsto.preCheckin(ctx, storeName, locateOverride);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                minp.encodeString(returnVal, 1, resp3);

                break;
            case 4:
                storeName = minp.decodeString("storeName", format);
                locateOverride = minp.decodeString("locationOverride", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // This case takes the same two arguments as preCheckin but returns a location
                // structure, which encodes itself.
                bosLocationSt resp4 = bsto.getFcsInfo(ctx, storeName, locateOverride);
                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                resp4.encode(minp, returnVal, 1);

                break;

            case 5:
                storeName = minp.decodeString("storeName", format);
                String srcLocation = minp.decodeString("srcLocation", format);
                String destLocation = minp.decodeString("destLocation", format);
                // The proxy list is decoded before stackTrace, in the same argument order as the
                // other cases.
                bosBusinessObjectProxySt[] inList = bosArrays.bosBusinessObjectProxyStArray(minp, "inList", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // sync returns a proxy array that is encoded back through bosArrays under
                // "returnVal".
                bosBusinessObjectProxySt[] resp5 = bsto.sync(ctx, storeName, srcLocation, destLocation, inList);

                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                returnVal = "returnVal";
                bosArrays.bosBusinessObjectProxyStArray(minp, returnVal, 1, resp5);

                break;

            case 6:
                // This case reads the store name under the key "store" and the object under "id".
                storeName = minp.decodeString("store", format);
                srcLocation = minp.decodeString("srcLocation", format);
                destLocation = minp.decodeString("destLocation", format);
                String busId = minp.decodeString("id", format);

                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // synchronize returns nothing, so the reply is only the start element.
                bsto.synchronize(ctx, storeName, srcLocation, destLocation, busId);

                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);

                break;

            case 7:
                String sitename = minp.decodeString("sitename", format);
                stackTrace = minp.decodeString("stackTrace", format);
                if (stackTrace != null && !stackTrace.equals("")) {
                    ctx.setXML(true);
                    ctx.setXMLStackTrace(stackTrace);
                    bsto.setXML(true);
                    bsto.setXMLStackTrace(stackTrace);
                } else {
                    ctx.setXML(false);
                    ctx.setXMLStackTrace("");
                    bsto.setXML(false);
                    bsto.setXMLStackTrace("");
                }
                // cloudmove returns nothing, so only encodeStart is written after it completes.
                bsto.cloudmove(ctx, sitename);

                minp.reset(bos, bAos);
                minp.encodeStart(s, null, 0);
                break;

            default:
                break;

        }

        return cntxt;
    }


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
