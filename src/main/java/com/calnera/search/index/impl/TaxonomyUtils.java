package com.calnera.search.index.impl;

import com.autonomy.aci.AciAction;
import com.autonomy.aci.AciConnection;
import com.autonomy.aci.AciResponse;
import com.autonomy.aci.AciResponseChecker;
import com.autonomy.aci.ActionParameter;
import com.autonomy.aci.exceptions.AciException;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;
import matrix.util.StringUtils;
import com.calnera.search.Taxonomy;
import com.calnera.search.index.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * Taxonomy Utility functions
 */
abstract class TaxonomyUtils {

    /**
     * The Autonomy ACI XML namespace
     */
    public static final String AUTN_ACI_URN = "http://schemas.autonomy.com/aci/";

    /**
     * The namespace object for Autonomy ACI
     */
    public static final Namespace AUTN_NS = Namespace.getNamespace("autn", AUTN_ACI_URN);

    /**
     * The last issued hash
     */
    private static String _random = "";


    // flag to see if the taxonomies have changed or not
    public static boolean _changed = false;

    /**
     * Find the root taxonomy
     * 
     * @param config The config object
     * @return The root taxonomy
     * @throws MatrixException If an error occurs
     */
    public static final String findRootTaxonomy(Config config) throws MatrixException {
        return findTaxonomy(config, config.dbname + "_" + "EnoviaTaxonomies");
    }

    /**
     * Find the root taxonomy
     * 
     * @param config The config object
     * @param conn The AciConnection
     * @return The root taxonomy
     * @throws MatrixException If an error occurs
     */
    public static final String findRootTaxonomy(Config config, AciConnection conn) throws MatrixException {
        return findTaxonomy(config, conn, config.dbname + "_" + "EnoviaTaxonomies");
    }

    /**
     * Find a taxonomy
     * 
     * @param config The config object
     * @param taxonomy The taxonomy name
     * @return The taxonomy
     * @throws MatrixException If an error occurs
     */
    public static final String findTaxonomy(Config config, String taxonomy) throws MatrixException {
        AciConnection conn = new AciConnection(config.acihost, config.aciport);
        conn.setRetries(1);
        return findTaxonomy(config, conn, taxonomy);
    }

    /**
     * Find a taxonomy
     * 
     * @param config The config object
     * @param conn The AciConnection
     * @param taxonomy The taxonomy name
     * @return The taxonomy
     * @throws MatrixException If an error occurs
     */
    public static final String findTaxonomy(Config config, AciConnection conn, String taxonomy) throws MatrixException {
        try {
            AciAction action = new AciAction("CategoryGetTaxonomyRoots");
            AciResponse resp = conn.aciActionExecute(action).findFirstOccurrence("autn:name");

            while (resp != null) {
                String name = resp.getTagValue("autn:name");
                String category = resp.getTagValue("autn:category_id");
                if (name.equals(taxonomy)) {
                    return category;
                }
                resp = resp.next().findFirstOccurrence("autn:name");
            }

            return null;
        } catch (AciException e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Create the root taxonomy
     * 
     * @param config The config object
     * @return The taxonomy
     * @throws MatrixException If an error occurs
     */
    public static final String createRootTaxonomy(Config config) throws MatrixException {
        try {
            String rootTaxonomy = config.dbname + "_" + "EnoviaTaxonomies";
            AciConnection conn = new AciConnection(config.acihost, config.aciport);
            conn.setRetries(1);
            AciResponse resp;

            AciAction actionCreate = new AciAction("CategoryCreate");
            actionCreate.setParameter(new ActionParameter("Name", rootTaxonomy));
            String rootTaxonomyHash = getHash(rootTaxonomy);
            actionCreate.setParameter(new ActionParameter("Category", rootTaxonomyHash));
            resp = conn.aciActionExecute(actionCreate);

            AciAction actionSetDetails = new AciAction("CategorySetDetails");
            actionSetDetails.setParameter(new ActionParameter("Category", rootTaxonomyHash));
            actionSetDetails.setParameter(new ActionParameter("TaxonomyRoot", "true"));
            resp = conn.aciActionExecute(actionSetDetails);
            if (!checkResponse(resp)) {
                throw new MatrixException(resp.toString());
            }

            return rootTaxonomy;
        } catch (AciException e) {
            throw new MatrixException(e.getMessage());
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Process child nodes.
     * 
     * @param response The response.
     * @return The children
     * @throws MatrixException If an error occurs
     */
    private static final Taxonomy[] processTaxonomies(AciResponse response) throws MatrixException {
        ArrayList elements = new ArrayList();

        AciResponse resp = response.findFirstOccurrence("autn:child");

        while (resp != null) {
            String name = resp.getTagValue("autn:childname");
            elements.add(new myTaxonomy(name));
            resp = resp.next(); // "autn:child"
        }

        Object[] array = elements.toArray(new Taxonomy[0]);
        Taxonomy[] order = new Taxonomy[array.length];
        System.arraycopy(array, 0, order, 0, array.length);

        return order;
    }

    private static boolean checkResponse(AciResponse response) throws Exception {
        AciResponseChecker.check(response);
        return response.checkForSuccess();
    }
    /**
     * Get the child taxonomies of the specified taxonomy
     * 
     * @param config The config object
     * @param id The taxonomy ID
     * @return The taxonomies
     * @throws MatrixException If an error occurs
     */
    public static final Taxonomy[] childrenTaxonomiesOf(Config config, String id) throws MatrixException {
        try {
            Taxonomy[] taxonomies = new Taxonomy[0];
            AciAction action = new AciAction("CategoryGetHierDetails");
            action.setParameter(new ActionParameter("Category", id));

            AciConnection conn = new AciConnection(config.acihost, config.aciport);
            conn.setRetries(1);
            AciResponse resp = conn.aciActionExecute(action);

            if (!checkResponse(resp)) {
                throw new MatrixException("Unable to find taxonomy <<" + "EnoviaTaxonomies" + ">>");
            }
            int numChildren = Integer.parseInt(resp.getTagValue("autn:numchildren"));
            if (numChildren > 0) {
                resp = resp.findFirstOccurrence("autn:children");
                if (resp == null) {
                    throw new MatrixException("No nodes could be processed on the" + " <<" + config.dbname
                        + "_" + "EnoviaTaxonomies" + ">>" + " taxonomy ");
                }
                taxonomies = processTaxonomies(resp);
            }
            return taxonomies;
        } catch (AciException e) {
            throw new MatrixException(e.getMessage());
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Build the taxonomies. 
     * 
     * @param context The matrix context
     * @param config The config object
     * @param taxonomies A Map of taxonomies to build indexed by the root taxonomy name; the value of each entry is a Set of Strings delimited by the BEL character.  Each
     *                   String in the set represents a branch of the taxonomy to build.
     * @param trace If true, delete the existing root taxonomy first and also write the XML to the trace directory
     * @throws MatrixException If an error occurs
     */
    public static final void buildTaxonomies(Context context, Config config, Map taxonomies,
        boolean trace)
        throws MatrixException {

        Document doc = buildTaxonomiesXMLDoc(context, config, taxonomies);

        // delete the existing category
        if (trace) {
            AciConnection conn = new AciConnection(config.acihost, config.aciport);
            conn.setRetries(1);
            conn.setTimeout(0);
            String rootTaxonomy = findRootTaxonomy(config, conn);
            if (rootTaxonomy != null) {
                deleteTaxonomy(config, conn, rootTaxonomy);
            }
        }

        String xml = getXMLString(doc);

        if (trace) {
            // if we want to trace it, just spit it to a file as well
            try {
                String traceFolder = IndexingUtils.runCommand(context, "print system inivar MX_TRACE_FILE_PATH;");
                traceFolder = traceFolder.replaceAll("MX_TRACE_FILE_PATH = ", "");

                String filePath = traceFolder + File.separatorChar + "indexing.taxonomy";
                FileWriter writer = new FileWriter(filePath);
                writer.write(xml);
                writer.close();
            } catch (IOException e) {
                throw new MatrixException(e.getMessage());
            }
        }

        // send the new category
        postTaxonomyXML(context, config, xml);

    }

    /**
     * Get XML string of the passed in Document
     * 
     * @param doc The document
     * @return The XML string
     * @throws MatrixException If an error occurs
     */
    public static final String getXMLString(Document doc) throws MatrixException {
        StringWriter writer = new StringWriter();
        XMLOutputter out = new XMLOutputter(Format.getCompactFormat());
        try {
            out.output(doc, writer);
        } catch (IOException e) {
            throw new MatrixException(e);
        }
        return writer.toString();
    }

    /**
     * Build the taxonomy's XML document 
     * 
     * @param context The matrix context
     * @param config The config object
     * @param taxonomies A Map of taxonomies to build indexed by the root taxonomy name; the value of each entry is a Set of Strings delimited by the BEL character.  Each
     *                   String in the set represents a branch of the taxonomy to build.
     * @return The XML Document
     * @throws MatrixException If an error occurs
     */
    public static final Document buildTaxonomiesXMLDoc(Context context, Config config, Map taxonomies) throws MatrixException {

        Document doc = new Document();

        Element categories = new Element("categories", AUTN_NS);

        // create the root of the xml doc   
        doc.setRootElement(categories);

        // create the root taxonomy
        AutnCategoryElem root = new AutnCategoryElem(config.dbname + "_" + "EnoviaTaxonomies", true, 0);

        categories.addContent(root);

        // build all the categories
        Iterator itr = taxonomies.keySet().iterator();
        while (itr.hasNext()) {
            String topCategory = (String) itr.next();
            AutnCategoryElem rootCategory = new AutnCategoryElem(topCategory, true, 0);

            root.addContent(rootCategory);

            Element parent = rootCategory;

            Set branches = (Set) taxonomies.get(topCategory);
            branches.remove("");
            for (Iterator itrList = branches.iterator(); itrList.hasNext();) {
                parent = rootCategory;
                String line = (String) itrList.next();
                String[] lineElements = StringUtils.split(line, "\u0007");
                for (int i = 0; i < lineElements.length; i++) {
                    String category = lineElements[i];
                    Element element = parent.getChild(category);
                    if (element == null) {
                        element = new AutnCategoryElem(category, false, i);
                        parent.addContent(element);
                    }
                    parent = element;
                }
            }
        }

        return doc;
    }

    /**
     * Import the taxonomy XML over HTTP to Autonomy.
     * 
     * @param context The matrix context
     * @param config The config object
     * @param xml The taxonomy XML
     * @return boolean
     * @throws MatrixException If an error occurs
     */
    public static final boolean postTaxonomyXML(Context context, Config config, String xml) throws MatrixException {

        boolean rtn = true;
        OutputStreamWriter wr;
        BufferedReader rd;
        StringBuffer sb;

        _changed = false;

        try {
            String action = "/action=CategoryImportFromXML&BuildNow=true";
            URL url = new URL("http" , config.acihost, config.aciport, action);

            StringBuffer data = new StringBuffer();
            data.append("ImportXML=").append(URLEncoder.encode(xml, "UTF-8"));

            // Send data
            URLConnection conn = url.openConnection();
            conn.setDoOutput(true);
            wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data.toString());
            wr.flush();

            // Get the response
            rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            sb = new StringBuffer();
            String line;
            while ((line = rd.readLine()) != null) {
                sb.append(line).append("\n");
            }
            wr.close();
            rd.close();

            Document doc;
            try {
                SAXBuilder builder = new SAXBuilder();
                builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                doc = builder.build(new StringReader(sb.toString()));
                Element response = (Element) XPath.selectSingleNode(doc, "/autnresponse/response");
                if (!response.getText().equalsIgnoreCase("SUCCESS")) {
                    // error
                    Element ret = (Element) XPath.selectSingleNode(doc, "/autnresponse/responsedata/error/errordescription");
                    throw new MatrixException(ret.getText().toString());
                } else {
                    Element numCats = (Element) XPath.selectSingleNode(doc, "/autnresponse/responsedata/autn:importedcategories/autn:numcats");
                    updateStatus(context, numCats.getText());
                }
            } catch (JDOMException e) {
                // a response that can't be parsed or queried is treated as success
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }

        return rtn;
    }
    
    private static void updateStatus(Context context, String numCategories) throws MatrixException {
    	if ( !"0".equals(numCategories) && !"".equals(numCategories) ) {
	    	try {
	    		String result = IndexingUtils.runCommand(context, "list vault ADMINISTRATION select name property[SearchIndexStats].value dump '|';");
	    		String newValue = "";
	    		if ( (result.indexOf("|") >= 0) && (result.indexOf("<ID>") >= 0) ) {
	    			String value = result.substring("ADMINISTRATION|<ID>".length(), result.indexOf("</ID>"));
	    			int id = Integer.valueOf(value);
	    			id ++;
	    			newValue = "<ID>" + id + "</ID>";
	    		}
	    		else {
	    			newValue = "<ID>" + "1" + "</ID>";
	    		}
	    		context.commit();
	    		context.start(true);
	    		IndexingUtils.runCommand(context, "modify vault ADMINISTRATION property SearchIndexStats value '" + newValue + "'");
	    		context.commit();
	    	}
	    	catch (Exception ex) {
	    		throw new MatrixException(ex);
	    	}
	    	finally {
	    		if (!context.isTransactionActive()) {
	    			context.start(false);
	    		}
	    	}
    	}
    }

	/**
	 * Build the taxonomies.
	 * 
	 * @param context The matrix context
	 * @param config The config object
	 * @param taxonomies The taxonomies
	 * @throws MatrixException If an error occurs
	 */
	public static final void buildTaxonomies_OBSOLETE(Context context, Config config, Config.Taxonomy[] taxonomies) throws MatrixException {
		AciConnection conn = new AciConnection(config.acihost, config.aciport);
		conn.setRetries(1);
		conn.setTimeout(0);
		String rootTaxonomy = findRootTaxonomy(config, conn);
		if (rootTaxonomy != null) {
			deleteTaxonomy(config, conn, rootTaxonomy);
		}

		rootTaxonomy = createRootTaxonomy(config);
		try {
			for (int i = 0; i < taxonomies.length; i++) {
				AciResponse resp;
				AciAction action = new AciAction("CategoryImportFromDocs");
				action.setParameter(new ActionParameter("TaxonomyName", taxonomies[i].name));
				action.setParameter(new ActionParameter("DatabaseMatch", config.dbname));
				action.setParameter(new ActionParameter("PathField", taxonomies[i].name + "Taxonomy"));
				action.setParameter(new ActionParameter("Separator", ","));
				action.setParameter(new ActionParameter("NumResults", "100000000"));
				action.setParameter(new ActionParameter("Parent", rootTaxonomy));
				resp = conn.aciActionExecute(action);
				if (!checkResponse(resp)) {
					if (!resp.getTagValue("errorid", "").equals("CLASSSERVERCATEGORYIMPORTFROMDOCS4033")) {
						throw new MatrixException(resp.toString());
					} else {
						// this error is only traced, processing continues
						context.printTrace("searchindex", "got CLASSSERVERCATEGORYIMPORTFROMDOCS4033 error from Autonomy");
					}
				}
				String idCategory = findTaxonomy(config, conn, taxonomies[i].name);
				AciAction action2 = new AciAction("CategoryMove");
				action2.setParameter(new ActionParameter("Category", idCategory));
				action2.setParameter(new ActionParameter("Parent", rootTaxonomy));
				AciResponse resp2 = conn.aciActionExecute(action2);
				if (!checkResponse(resp2)) {
					throw new MatrixException(resp2.toString());
				}
			}
		} catch (AciException e) {
			throw new MatrixException(e.getMessage());
		} catch (Exception e) {
			throw new MatrixException(e.getMessage());
		} finally {
			buildCategory(conn, rootTaxonomy);
		}
	}

    /**
     * Build the specified taxonomy
     * 
     * @param conn The AciConnection
     * @param taxonomy The taxonomy
     * @throws MatrixException If an error occurs
     */
    private static final void buildCategory(AciConnection conn, String taxonomy) throws MatrixException {
        AciAction action;
        AciResponse resp;
        try {
            action = new AciAction("CategoryBuild");
            action.setParameter(new ActionParameter("Category", taxonomy));
            resp = conn.aciActionExecute(action);
            if (!checkResponse(resp)) {
                throw new MatrixException(resp.toString());
            }

        } catch (AciException e) {
            throw new MatrixException(e.getMessage());
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Delete a taxonomy
     *
     * @param config The config object
     * @param conn The AciConnection
     * @param taxonomy The taxonomy
     * @throws MatrixException If an error occurs
     */
    private static final void deleteTaxonomy(Config config, AciConnection conn, String taxonomy) throws MatrixException {
        try {
            AciAction action = new AciAction("CategoryDelete");
            action.setParameter(new ActionParameter("Category", taxonomy));
            AciResponse resp = conn.aciActionExecute(action);
            if (!checkResponse(resp)) {
                throw new MatrixException(resp.toString());
            }
        } catch (AciException e) {
            throw new MatrixException(e.getMessage());
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }

    /**
     * Get a unique hash number
     * 
     * @param name The name of the Autonomy category
     * @return A decimal string of at most 18 digits, different from the previously issued one
     */
    private static final synchronized String getHash(String name) {
        String last = _random;

        _random = String.valueOf(Math.abs(System.nanoTime()));
        while (last.equals(_random)) {
            _random = String.valueOf(Math.abs(System.nanoTime()));
        }
        // keep only the last 18 digits
        if (_random.length() > 18) {
            _random = _random.substring(_random.length() - 18);
        }

        return _random;
    }

    /**
     * AutnCategoryElem class
     *
     */
    public static final class AutnCategoryElem extends Element {

        /**
         * ctor
         * 
         * @param name The name
         * @param taxonomyRoot If the element is a taxonomy root
         * @param level The level of the category
         */
        public AutnCategoryElem(String name, boolean taxonomyRoot, int level) {
            super("category", AUTN_NS);

            Element element;
            element = new Element("name", AUTN_NS);
            element.addContent(new Text(name));
            this.addContent(element);

            element = new Element("id", AUTN_NS);

            String nextHash = getHash(name);

            element.addContent(new Text(nextHash));
            this.addContent(element);

            Element details = new Element("details", AUTN_NS);

            if (taxonomyRoot) {
                Element activeE = new Element("active", AUTN_NS).addContent(new Text("true"));
                details.addContent(activeE);

                Element rootE = new Element("taxonomyroot", AUTN_NS).addContent(new Text("true"));
                details.addContent(rootE);
            }
            
            Element userFields = new Element("userfields", AUTN_NS);
            Element levelE = new Element("level", AUTN_NS).addContent(new Text(String.valueOf(level)));
            userFields.addContent(levelE);
            details.addContent(userFields);
            
            this.addContent(details);
        }

        /**
         * Get the child category element with the given name
         * 
         * @param name The name of the category
         * @return The child element
         */
        @Override
        public Element getChild(String name) {
            List elements = this.getChildren("category", namespace);
            Iterator itr = elements.iterator();
            while (itr.hasNext()) {
                Element element = (Element) itr.next();
                Element category = element.getChild("name", namespace);
                if (category != null) {
                    if (name.equals(category.getText())) {
                        return element;
                    }
                }
            }
            return null;
        }
    }

    /**
     * myTaxonomy class - Concrete class of Taxonomy
     *
     */
    private static final class myTaxonomy extends Taxonomy {

        /**
         * ctor
         * 
         * @param name The name
         */
        myTaxonomy(String name) {
            super(name, null);
        }
    }
}
