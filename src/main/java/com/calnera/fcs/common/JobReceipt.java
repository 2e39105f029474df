/*
 * Builds the receipt an FCS job returns: a 'receipt' XML tree holding a copy of the ticket's mcs
 * block, an fcs element and response-data elements, with user parameters kept beside it in memory.
 * A receipt is either built from a JobTicket, taking the ticket's agent time difference and
 * registering itself on the context, or parsed from an exported string through JobBase. A parsed
 * receipt may carry a factory that getResponses uses to wrap each response element.
 */
package com.calnera.fcs.common;

import com.calnera.fcs.fcs.FcsContext;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class JobReceipt extends JobBase {

	private static final long serialVersionUID = 1L;

	public static final RequestResponse NULL_RESPONSE = new RequestResponse() {

	};

	public static class UserParam {
		private String _name;
		private String _value;

		public UserParam(String name, String value) {
			_name = name;
			_value = value;
		}

		public String getName() {
			return _name;
		}

		public String getValue() {
			return _value;
		}
	}

	/**
	 * User parameters are never added to _root, so getExportStr leaves them out.
	 */
	private ArrayList _userParams = new ArrayList();
	/**
	 * Taken from the ticket and returned by getTimeDiff in place of the agent lookup; it stays
	 * zero for parsed receipts.
	 */
	private long _timeDiff;

	private Supplier<? extends RequestResponse> _factory;

	/**
	 * An empty receipt, for subclasses that carry the receipt in another form.
	 */
	protected JobReceipt() {
		super();
	}

	public JobReceipt(String receipt) throws FcsException {
		super(receipt, null);

	}

	public JobReceipt(JobTicket ticket, FcsContext context) throws FcsException {
		super(ticket.getMCSInfo());
		_timeDiff = ticket.getTimeDiff();
		Element fcs = new Element("fcs");
		_root.addContent(fcs);
		context.setReceipt(this);
	}

	/**
	 * Parses a receipt whose responses getResponses returns as responses the factory makes.
	 */
	public JobReceipt(String receipt, Supplier<? extends RequestResponse> factory) throws FcsException {
		this(receipt);
		_factory = factory;
	}

	protected long getTimeDiff() {
		return _timeDiff;
	}

	public String getTargetPage() {
		return _root.getChildTextTrim("targetPage");
	}

	public String getErrorPage() {
		return _root.getChildTextTrim("errorPage");
	}

	/**
	 * Without a factory the raw response-data Elements come back as they are, not RequestResponse
	 * objects.
	 */
	public List getResponses() {
		List list = _root.getChildren("response-data");
		if (_factory == null)
			return list;
		// Each response element read into a response the factory makes.
		List responses = new ArrayList();
		for (Object e : list) {
			RequestResponse response = _factory.get();
			// Each response shares the receipt's own element rather than a copy, so changing it
			// changes this receipt.
			response._root = (Element) e;
			responses.add(response);
		}
		return responses;
	}

	public void addUserParam(String name, String value) {
		_userParams.add(new UserParam(name, value));
	}

	public List getUserParams() {
		return _userParams;
	}

	public void addResponse(RequestResponse response) {
		_root.addContent(response.getRoot());
	}

	protected String getRootName() {
		return "receipt";
	}

	protected int getItemsCount() {
		return getResponses().size();
	}

}
