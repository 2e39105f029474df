package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

public class MatrixXMLDispatch extends MatrixDispatch {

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


}
