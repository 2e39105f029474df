/*
 * Turns the advanced search index configuration into a Config object. The XML comes from the MQL
 * system setting SearchIndex or from a file, and both paths meet in parse. parse reads the global
 * settings (server ports, chunk and page sizes, modes, logging, language, active applications) and
 * checks numeric ones against fixed ranges. Then, for each INDEXED-VAULTS element, it builds field
 * and taxonomy groups and the BO, relationship, format and store type tables. One FieldParser
 * serves every vault, so its name map catches conflicting field or taxonomy definitions across the
 * whole document.
 */
package com.calnera.search.index;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import matrix.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**
 * Only static entry points and private helpers; parse holds the whole read order, and the helpers
 * only add to what it collects.
 */
public final class ConfigParser
{
    /**
     * Given to every Config.Field that has no extra attributes, so those fields share one map that
     * cannot be modified instead of each getting its own empty HashMap.
     */
    private static final Map emptyMap = Collections.unmodifiableMap(  new HashMap());


    /**
     * Maps a FIELD type attribute to a Config constant by whole-string, case-insensitive match. No
     * whitespace is allowed around the comma, so "NUM, PARAMETRIC" matches nothing and throws a
     * RuntimeException, which parse turns into a MatrixException.
     */
    private static final int parseType( String type )
    {
        if ( type.equalsIgnoreCase( "NUM" ) )                return Config.NUM;
        if ( type.equalsIgnoreCase( "NUM,PARAMETRIC" ) )     return Config.PARAMETRIC_NUM;
        if ( type.equalsIgnoreCase( "NUM,CLASSIFICATION" ) )     return Config.CLASSIFICATION_NUM;

        if ( type.equalsIgnoreCase( "DATE" ) )               return Config.DATE;
        if ( type.equalsIgnoreCase( "DATE,PARAMETRIC" ) )    return Config.PARAMETRIC_DATE;
        if ( type.equalsIgnoreCase( "DATE,CLASSIFICATION" ) )    return Config.CLASSIFICATION_DATE;

        if ( type.equalsIgnoreCase( "CONTENT" ) )            return Config.CONTENT;

        if ( type.equalsIgnoreCase( "BOOLEAN" ) )            return Config.BOOLEAN;
        if ( type.equalsIgnoreCase( "BOOLEAN,PARAMETRIC" ) ) return Config.PARAMETRIC_BOOLEAN;
        if ( type.equalsIgnoreCase( "BOOLEAN,CLASSIFICATION" ) ) return Config.CLASSIFICATION_BOOLEAN;

        if ( type.equalsIgnoreCase( "STRING" ) )             return Config.STRING;
        if ( type.equalsIgnoreCase( "STRING,PARAMETRIC" ) )  return Config.PARAMETRIC_STRING;
        if ( type.equalsIgnoreCase( "STRING,CLASSIFICATION" ) )  return Config.CLASSIFICATION_STRING;

        if ( type.equalsIgnoreCase( "TAXONOMY" ) )    return Config.TAXONOMY;
        if ( type.equalsIgnoreCase( "INDEXSTRING" ) ) return Config.INDEXSTRING;
        if ( type.equalsIgnoreCase( "MATCHSTRING" ) ) return Config.MATCHSTRING;

        throw new RuntimeException( "unexpected FIELD::type value <<" + type + ">>" );
    }


    /**
     * Builds one boIndexedType per type name. A BOTYPE name can list several types, and each token
     * gets its own entry with the element's exclude attributes. Without an includes attribute, an
     * entry gets every field and taxonomy of every group in mapFields. With one, it gets only the
     * groups named there.
     */
    private static Config.boIndexedType[] parseBoIndexedTypes( 
        final List                botypes,
        final MapOfFields mapFields )
    throws MatrixException
    {
        // Holds type names from all BOTYPE elements of this vault, so a type listed twice throws
        // even when the two listings are in different elements.
        final Set                 seen   = new HashSet();
        final int                 size   = botypes == null ? 0 : botypes.size();
        final List                bos    = new ArrayList();
        final Config.boIndexedType[] result = new Config.boIndexedType[ size ];
        int                       n      = 0;
        final Element[]           array  = (Element[])botypes.toArray( new Element[0] );


        for ( int i = 0; i < size; i++ )
        {
            final Element   element = array[i];
            final String    name    = element.getAttributeValue( "name" );
            // StringTokenizer skips empty tokens and does not trim, so "A,,B" gives A and B, but
            // "A, B" gives A and " B".
            final StringTokenizer names = new StringTokenizer( name, "," );

            // BOTYPE name may be a comma delimited list
            while ( names.hasMoreTokens() )
            {
                final String      botype = names.nextToken();

                if ( seen.contains( botype ) )
                {
                    throw new MatrixException( "config contains duplicate BOTYPE <<" + botype + ">>" );
                }
                seen.add( botype );

                final String      exclude = element.getAttributeValue( "excludetypes" );
                final String      excludePolicies = element.getAttributeValue( "excludepolicies" );
                final String      excludeStates   = element.getAttributeValue( "excludestates" );
                final String      includes = element.getAttributeValue( "includes" );
                // A missing includes attribute means all groups; an includes naming no known group
                // gives empty field and taxonomy arrays instead.
                if  ( includes == null )
                {
                    bos.add( new Config.boIndexedType( mapFields.taxonomies(), mapFields.fields(), 
                                                 botype, exclude, excludePolicies, excludeStates ) );
                }
                else
                {
                    // Group names are looked up exactly as split, so they must match the
                    // BOTYPEFIELDS name attributes character for character.
                    final String[]    included = StringUtils.split( includes, "," );
                    bos.add( new Config.boIndexedType( mapFields.taxonomies( included ), 
                                                 mapFields.fields( included  ),
                                                 botype, exclude, excludePolicies, excludeStates ) );
                }

                n++;
            }
        }
        // The size comes from the entries built, one per name token, not from the number of BOTYPE
        // elements.
        return (Config.boIndexedType[])bos.toArray( new Config.boIndexedType[0] );
    }


    /**
     * Builds one relIndexedType per RELATIONSHIPTYPE element. Its name is used whole, and it gets
     * only the fields and taxonomies of the groups listed in includes.
     */
    private static Config.relIndexedType[] parseRelIndexedTypes( 
        final List       reltypes,
        final MapOfFields mapFields )
    {
        final int                 n      = reltypes == null ? 0 : reltypes.size();
        final Config.relIndexedType[] result  = new Config.relIndexedType[ n   ];


        for ( int i = 0; i < n; i++ )
        {
            final Element element = (Element)reltypes.get( i );
            final String  name    = element.getAttributeValue( "name" );
            final String  exclude = element.getAttributeValue( "excluderelationships" );
            final String  includes = element.getAttributeValue( "includes" );

            // Unlike BOTYPE, there is no all-groups branch here; includes goes straight to
            // StringUtils.split.
            final String[]    included = StringUtils.split( includes, "," );
            result[i] = new Config.relIndexedType( mapFields.taxonomies( included ), 
                                          mapFields.fields( included  ),
                                          name, exclude );
        }
        return result;
    }


    /**
     * One formatIndexedType per FORMAT element. A missing excludeformats becomes an empty string,
     * so Config always receives a non-null exclude list.
     */
    private static Config.formatIndexedType[] parseFormatIndexedTypes( final List formattypes )
    {
        final int     n      = formattypes == null ? 0 : formattypes.size();
        final Config.formatIndexedType[] result = new Config.formatIndexedType[ n ];


        for ( int i = 0; i < n; i++ )
        {
            final Element element = (Element)formattypes.get( i );
            final String  name        = element.getAttributeValue( "name" );
            final String  exclude     = element.getAttributeValue( "excludeformats" );
            result[i] = new Config.formatIndexedType( name, exclude == null ? "" : exclude );
        }

        return result;
    }


    /**
     * Same pattern as formats. Both excludestores and preferredlocation turn into empty strings
     * when absent.
     */
    private static Config.storeIndexedType[] parseStoreIndexedTypes( final List storetypes )
    {
        final int     n      = storetypes == null ? 0 : storetypes.size();
        final Config.storeIndexedType[] result = new Config.storeIndexedType[ n ];


        for ( int i = 0; i < n; i++ )
        {
            final Element element = (Element)storetypes.get( i );
            final String  name        = element.getAttributeValue( "name" );
            final String  exclude     = element.getAttributeValue( "excludestores" );
            final String  preferredlocation = element.getAttributeValue( "preferredlocation" );
            result[i] = new Config.storeIndexedType( name, exclude == null ? "" : exclude,
                                            preferredlocation == null ? "" : preferredlocation );
        }

        return result;
    }


    /**
     * Collects upper-cased file extensions from the EXTENSION elements' names attributes. For
     * example names="pdf,doc" gives "PDF" and "DOC". With no EXTENSION element the result is the
     * single wildcard "*".
     */
    public static final String[] getExtensions( final List extensions ) throws MatrixException
    {
        final ArrayList accu   = new ArrayList();
        final int size         = extensions == null ? 0 : extensions.size();


        if ( size == 0 )
        {
            // The wildcard stands in for the whole extension list when none is configured.
            accu.add( "*" );
        }
        else
        {
            for ( int i = 0; i < size; i++ )
            {
                final String[] list = StringUtils.split(
                        ((Element)extensions.get( i )).getAttributeValue( "names" ).toUpperCase(), "," );
                for ( int n = 0; n < list.length; n++ )
                    accu.add( list[n] );
            }
        }
        return (String[])accu.toArray( new String[0] );
    }


    /**
     * Reads the configuration XML from the database system setting SearchIndex using an MQL print
     * command, then passes it to parse with this context.
     */
    public static Config readConfig( Context context ) throws MatrixException
    {
        // read content of config...
        final MQLCommand mql = new MQLCommand();
        mql.open( context );
        mql.executeCommand( context, "print system SearchIndex;" );
        mql.close( context );
        // The printed result carries the setting name before the value. The substring drops
        // exactly as many characters as "SearchIndex=" has, so the output must begin with that
        // prefix.
        String xml = mql.getResult().trim();
        xml = xml.substring( "SearchIndex=".length() );
        // An empty value after the prefix means the setting was never set, which gets its own
        // message instead of an XML parse error.
        if ( xml.length() != 0 )
            return parse( context, xml );
        else
            throw new MatrixException( "advanced search is not configured! (see 'set system searchindex' in mql)" );
    }


    /**
     * Reads the XML from a file and parses it with a null context. With no context,
     * translateSymbolic leaves every select unchanged, and the logger in parse is also called with
     * null.
     */
    public static Config readConfig( File file ) throws Exception
    {
        final BufferedReader    buffer = new BufferedReader( new FileReader( file ) );
        String                  line   = buffer.readLine();


        StringBuffer sb = new StringBuffer( 1024 );
        while ( line != null )
        {
            // readLine strips the line ends, so lines are joined directly with no separator
            // between them.
            sb.append( line );
            line = buffer.readLine();
        }
        buffer.close();
        return parse( null, sb.toString() );
    }


    /**
     * Parses the XML with JDOM, then reads each root child. A missing optional element gets a
     * default. A present element missing a needed attribute usually gives a null value, which
     * testValidity reports as missing. Any failure after the XML parse is logged and rethrown as a
     * MatrixException.
     */
    static Config parse( Context context, final String config ) throws MatrixException
    {
        Document doc = null;
        Logger logger=new Logger();
        try
        {
            doc = new SAXBuilder().build( new StringReader( config ) );
        }
        catch ( Exception ex )
        {
            // An XML syntax error is reported here and is not logged, because it is thrown before
            // the logging try block.
            throw new MatrixException( "error when parsing advanced search configuration: " + ex.toString() );
        }
        
        try
        {
            final Element root = doc.getRootElement();

            final Element aci = root.getChild( "ACI" );
            final String aciHost = aci == null ? null : aci.getAttributeValue( "host" );
            final String aciPort = aci == null ? null : aci.getAttributeValue( "aciport" );
            final String idxPort = aci == null ? null : aci.getAttributeValue( "idxport" );
            final String cfgPort = aci == null ? null : aci.getAttributeValue( "cfgport" );
            // ACI is required: without the element or its host, parsing stops. The three ports
            // must each lie in 1024 to 65535.
            if ( aciHost == null || aciHost.length() == 0 )
                throw new MatrixException( "Missing ACI:host value" );
            // For example aciport="80" fails here with "value <<80>> out of range: min <<1024>>
            // max <<65535>>".
            ConfigParser.testValidity( "ACI:aciport", aciPort, 1024, 65535 );
            ConfigParser.testValidity( "ACI:idxport", idxPort, 1024, 65535 );
            ConfigParser.testValidity( "ACI:cfgport", cfgPort, 1024, 65535 );

            final Element chunk = root.getChild( "CHUNK" );
            // CHUNK has no default, so leaving out the element fails with "Missing CHUNK:size
            // value".
            final String chunkSize = chunk == null ? null : chunk.getAttributeValue( "size" );
            ConfigParser.testValidity( "CHUNK:size", chunkSize, 100, 32767 );

            final Element idxchunk = root.getChild( "IDXCHUNK" );
            // The default of 1000 applies only when IDXCHUNK is absent; an IDXCHUNK without size
            // gives null and fails validation.
            final String idxchunkSize = idxchunk == null ? "1000" : idxchunk.getAttributeValue( "size" );
            ConfigParser.testValidity( "IDXCHUNK:size", idxchunkSize, 100, 100000 );
            
            
            final Element pageDb = root.getChild( "PAGE" );
            final String pageSize = pageDb == null ? "500" : pageDb.getAttributeValue("size");
            // The 32767 cap matches the largest short, so the later Short.parseShort cannot
            // overflow.
            ConfigParser.testValidity( "PAGE:size", pageSize, 1, 32767 );

            final Element maxparvalues = root.getChild ("MAXPARVALUES");
            final String maxparvaluesSize = maxparvalues == null ? "500" : maxparvalues.getAttributeValue ("size");
            ConfigParser.testValidity ("MAXPARVALUES:size", maxparvaluesSize, 10, 10000);
            
            final Element maxtaxvalues = root.getChild ("MAXTAXVALUES");
            final String maxtaxvaluesSize = maxtaxvalues == null ? "500" : maxtaxvalues.getAttributeValue ("size");
            ConfigParser.testValidity ("MAXTAXVALUES:size", maxtaxvaluesSize, 10, 10000);
            
            final Element enginestatusNode = root.getChild( "ENGINESTATUS" );
            // Engine status checking is on unless check is given. new Boolean(String) is true only
            // for "true" in any case, so any other text, "yes" for example, turns it off.
            final boolean engineStatus = enginestatusNode == null || enginestatusNode.getAttributeValue( "check" ) == null
                                 ? true : new Boolean( enginestatusNode.getAttributeValue( "check" ) ).booleanValue();

            final Element fileChunkNode = root.getChild( "FILECHUNK" );
            String fileChunkSize = fileChunkNode == null ? null : fileChunkNode.getAttributeValue( "size" );
            // FILECHUNK defaults to 100 both when the element is absent and when size is empty,
            // unlike the other size elements.
            if ( "".equals( fileChunkSize ) || fileChunkSize == null )
                fileChunkSize = "100";
            ConfigParser.testValidity( "FILECHUNK:size", fileChunkSize, 1, 500 );

            final Element maxFileNode = root.getChild( "MAXFILE" );
            String maxfileSize = maxFileNode == null ? null : maxFileNode.getAttributeValue( "size" );
            // MAXFILE is not range-checked. A non-numeric size throws NumberFormatException, which
            // the outer catch turns into a MatrixException.
            final long maxFile = ( maxfileSize == null || "".equals( maxfileSize ) ) 
                                    ? 2000000000 : Long.valueOf( maxfileSize ).longValue();
            
            final Element threadpoolNode = root.getChild( "THREADPOOL" );
            // The default of 0 threads lies inside the allowed range of 0 to 10.
            final String threadpoolSize = threadpoolNode == null ? "0" : threadpoolNode.getAttributeValue( "size" );
            ConfigParser.testValidity( "THREADPOOL:size", threadpoolSize, 0, 10 );

            final Element modeNode = root.getChild( "MODE" );
            // All three MODE flags default to true when the element or the attribute is missing;
            // otherwise they follow the same Boolean rule as ENGINESTATUS.
            final boolean ordered  = modeNode == null || modeNode.getAttributeValue( "ordered" ) == null ? true : new Boolean( modeNode.getAttributeValue( "ordered" ) ).booleanValue();
            final boolean statuspolling = modeNode == null || modeNode.getAttributeValue( "statuspolling" ) == null ? true : new Boolean( modeNode.getAttributeValue( "statuspolling" ) ).booleanValue();
            final boolean predict = modeNode == null || modeNode.getAttributeValue( "predict" ) == null ? true : new Boolean( modeNode.getAttributeValue( "predict" ) ).booleanValue();

            // option to disable access checks
            final Element accessNode = root.getChild( "ACCESS" );
            // With no ACCESS element checks stay on. Once ACCESS is present, check must say "true"
            // to keep them; a missing check attribute turns them off.
            final boolean accessCheck = accessNode == null 
                                      ? true : "true".equalsIgnoreCase( accessNode.getAttributeValue( "check" ) );
            final boolean accessUserDefined = accessNode == null 
                                              ? false : "true".equalsIgnoreCase( accessNode.getAttributeValue( "checkuserdefined" ) );

            final Element contentNode = root.getChild( "CONTENT" );
            // Extensions to remove are stored lower-cased as keys with empty values, so Config can
            // look them up without regard to case.
            final HashMap toRemove = new HashMap();
            final String removeExtensions = contentNode == null ? "" : contentNode.getAttributeValue( "remove" );
            // Both defaults apply only when CONTENT is absent. Within the element, minsize must be
            // 1 to 10 and maxsize 10 to 1000.
            final String minInitialContentSize = contentNode == null ? "3" : contentNode.getAttributeValue( "minsize" );
            final String maxInitialContentSize = contentNode == null ? "100" : contentNode.getAttributeValue( "maxsize" );
            final StringTokenizer tokenizer = new StringTokenizer( removeExtensions, "," );
            while ( tokenizer.hasMoreTokens() )
                toRemove.put( tokenizer.nextToken().toLowerCase(), "" );
            ConfigParser.testValidity( "CONTENT:minsize", minInitialContentSize, 1, 10 );
            ConfigParser.testValidity( "CONTENT:maxsize", maxInitialContentSize, 10, 1000 );
            
            final Element dbName  = root.getChild( "DATABASE" );
            final String dbNameValue = dbName == null ? null : dbName.getAttributeValue("name");
                    
            final Element translateSymbolicNode  = root.getChild( "TRANSLATE_SYMBOLIC" );
            // Program and method go to the FieldParser. Translation of select values happens only
            // when both are non-empty and a context exists.
            final String translateSymbolicProgram = translateSymbolicNode == null ? null : translateSymbolicNode.getAttributeValue("program");
            final String translateSymbolicMethod  = translateSymbolicNode == null ? null : translateSymbolicNode.getAttributeValue("method");
                    
            // A DATE_FORMAT element stops the parse.
            if ( root.getChild( "DATE_FORMAT" ) != null )
                throw new MatrixException( "DATE_FORMAT not supported nor necessary anymore" );
            
            final Element loggingNode = root.getChild( "LOGGING" );
            // Each logging flag is on only when its attribute is "true" in any case, and all are
            // off without LOGGING.
            final boolean logRequest   = loggingNode == null ? false : "true".equalsIgnoreCase( loggingNode.getAttributeValue( "request" ) );
            final boolean logResponse  = loggingNode == null ? false : "true".equalsIgnoreCase( loggingNode.getAttributeValue( "response" ) );
            final boolean logMessage   = loggingNode == null ? false : "true".equalsIgnoreCase( loggingNode.getAttributeValue( "message" ) );
            final boolean logException = loggingNode == null ? false : "true".equalsIgnoreCase( loggingNode.getAttributeValue( "exception" ) );

            final Element languageNode = root.getChild( "LANGUAGE" );
            String  defaultLanguage = languageNode == null ? null : languageNode.getAttributeValue( "default" );
            String valid = "Must be one of \"englishUTF8\" \"japaneseUTF8\" \"chineseUTF8\" \"koreanUTF8\" \"thaiUTF8\".";
            // An empty or missing default becomes englishUTF8. Other values must exactly match one
            // of the five names, case included, or parsing fails with the list of valid names.
            if ( defaultLanguage == null || "".equals( defaultLanguage ) )
                defaultLanguage = "englishUTF8";
            else if ( "japaneseUTF8".equals(defaultLanguage) || "chineseUTF8".equals(defaultLanguage) || "koreanUTF8".equals(defaultLanguage)
                    || "thaiUTF8".equals(defaultLanguage) || "englishUTF8".equals(defaultLanguage) )
                ;
            else
                throw new MatrixException( "Invalid default LANGUAGE setting.\n" + valid + "\nThis setting is only necessary to support Asian characters" );
            
            // get list of active applications
            final Iterator applications = root.getChildren( "APPLICATION" ).iterator();
            // Names of APPLICATION elements marked active="true". parseBoTypeFields uses them to
            // decide which field groups to keep.
            final List activeApplications = new LinkedList();
            while ( applications.hasNext() )
            {
                final Element element = (Element)applications.next();
                final String name = element.getAttributeValue( "name" );
                if ( "true".equalsIgnoreCase( element.getAttributeValue( "active" ) ) )
                    activeApplications.add( name );

            }
            
            final Iterator vaults = root.getChildren( "INDEXED-VAULTS" ).iterator();
            final List indexedVaults = new LinkedList();
            // Created once, outside the vault loop, so its name map covers every vault and both BO
            // and relationship groups. A field or taxonomy name used again anywhere must match its
            // earlier definition.
            final FieldParser fieldParser = new FieldParser( context, translateSymbolicProgram, translateSymbolicMethod );
            
            while ( vaults.hasNext() )
            {
                final Element elmt = (Element)vaults.next();

                final String names = elmt.getAttributeValue( "names" );
                final String excludeVaults = elmt.getAttributeValue( "excludevaults" );

                // BO and relationship groups are built by the same code from different child
                // elements, and each gets its own MapOfFields.
                final MapOfFields mapBoFields = parseBoTypeFields( fieldParser, 
                                                    elmt.getChildren( "BOTYPEFIELDS" ),
                                                    activeApplications );
                final MapOfFields mapRelFields = parseBoTypeFields( fieldParser, 
                                                    elmt.getChildren( "RELATIONSHIPTYPEFIELDS" ),
                                                    activeApplications );
                
                final List bootypes = elmt.getChildren("BOTYPE");
                final List reltypes = elmt.getChildren("RELATIONSHIPTYPE");
                final List formattypes = elmt.getChildren("FORMAT");
                final List storetypes = elmt.getChildren("STORE");
                
                final List xmlExtensions = elmt.getChildren( "EXTENSION" );
                // The arrays are built in the order the constructor arguments are evaluated,
                // format and store first and BOTYPE last. So which error is reported first for a
                // vault depends on that order.
                final Config.IndexedVault indexed = new Config.IndexedVault(
                                        names,
                                        excludeVaults, 
                                        parseFormatIndexedTypes( formattypes ),
                                        parseStoreIndexedTypes( storetypes ),
                                        getExtensions( xmlExtensions ),
                                        parseBoIndexedTypes( bootypes, mapBoFields ),
                                        parseRelIndexedTypes( reltypes, mapRelFields )
                                        );

                indexedVaults.add( indexed );
            }

            // The integer values were already checked by testValidity, so these parses cannot
            // fail. Page size becomes a short, and maxFile is passed as a long.
            return new Config( config, aciHost,
                               Integer.parseInt( aciPort ),
                               Integer.parseInt( idxPort ),
                               Integer.parseInt( cfgPort ),
                               Integer.parseInt( chunkSize ),
                               Integer.parseInt( idxchunkSize ),
                               Short.parseShort( pageSize ),
                               Integer.parseInt( maxparvaluesSize ),
                               Integer.parseInt( maxtaxvaluesSize ),
                               Integer.parseInt( threadpoolSize ),
                               dbNameValue, maxFile,
                               Integer.parseInt( fileChunkSize ),
                               logRequest, logResponse, logMessage, logException,
                               accessCheck, accessUserDefined, predict,
                               defaultLanguage,
                               toRemove,
                               Integer.parseInt( minInitialContentSize ),
                               Integer.parseInt( maxInitialContentSize ),
                               (Config.IndexedVault[])indexedVaults.toArray( new Config.IndexedVault[0] ),
                               ordered, statuspolling, engineStatus
                             );
        }
        catch ( Exception ex )
        {
            // Every error from the settings, including MatrixExceptions raised above, ends here.
            // The message is rebuilt from toString, so it starts with the class name of the
            // original exception.
            logger.log( context, "Config parsing: " + ex.toString() );
            throw new MatrixException( ex.toString() );
        }
    }

    /**
     * Returns select unchanged unless a context, a non-empty program and method, and a non-empty
     * select are all present. Otherwise it calls the named JPO method with select packed as its
     * argument and uses the String it returns.
     */
    private static String translateSymbolic( Context context, 
                                             String  translateSymbolicProgram,
                                             String  translateSymbolicMethod,
                                             String  select
                                             ) throws MatrixException
    {
        String result = select;
        
        try
        {
            if ( context != null && translateSymbolicProgram != null 
                && translateSymbolicProgram.length() > 0 && translateSymbolicMethod != null 
                && translateSymbolicMethod.length() > 0 && select != null && select.length() > 0 )
            {
                // translate symbolic names through the configured JPO
                result = JPO.invoke( context, translateSymbolicProgram, null, translateSymbolicMethod,
                                                          JPO.packArgs( select ), String.class );
            }
        }
        catch ( Exception ex )
        {
            // Any failure of the JPO call, including an exception raised inside the program, is
            // rethrown with only its message.
            throw new MatrixException( ex.getMessage() );
        }
        
        return result;
    }

    
    /**
     * Parses value with the two-argument form, then applies an inclusive range. The parsed number
     * is returned, though parse ignores it and parses the string again.
     */
    private static int testValidity(  final String property, 
        final String value, 
        final int min, 
        final int max ) throws MatrixException
    {
        final int n = ConfigParser.testValidity( property, value );
        if ( n < min || n > max )
            throw new MatrixException( property + " value <<" + n + ">> out of range: min <<" + min + ">> max <<" + max + ">>" );
        else
            return n;
    }


    /**
     * A null or empty value gives a "Missing" error and non-numeric text an "Invalid" error, each
     * naming the property. Surrounding spaces count as non-numeric, since Integer.parseInt does
     * not trim.
     */
    private static int testValidity(  final String property, 
        final String value ) throws MatrixException
    {
        if ( value == null || value.length() == 0 )
            throw new MatrixException( "Missing " + property + " value" );
        else
        {
            try
            {
                return Integer.parseInt( value );
            }
            catch ( NumberFormatException ex )
            {
                throw new MatrixException( "Invalid " + property + " value <<" + value + ">>" );
            }
        }
    }

    /**
     * Parses FIELD and TAXONOMY elements and records each by name in one map, which detects
     * field/taxonomy name clashes and conflicting redefinitions across every call on the same
     * instance. It also applies symbolic translation to field selects.
     */
    private final static class FieldParser
    {
        /**
         * Keys are field or taxonomy names. Values are the last Config.Field or Config.Taxonomy
         * stored under that name, and the instanceof checks tell the two apart.
         */
        private final Map     map        = new HashMap();
        private final Context context;
        private final String  translateSymbolicProgram;
        private final String  translateSymbolicMethod;
         
        FieldParser( Context context, 
                     String  translateSymbolicProgram,
                     String  translateSymbolicMethod
                   )
        {
            this.context = context;
            this.translateSymbolicProgram = translateSymbolicProgram;
            this.translateSymbolicMethod = translateSymbolicMethod;
         }

        /**
         * Requires name and select on each TAXONOMY. A name already used by a field throws. A name
         * reused with the same select is accepted, and the new object replaces the stored one.
         * Taxonomy selects are not translated.
         */
        final Config.Taxonomy[] parseTaxonomies( final List taxonomies ) throws MatrixException
        {
            final int               n      = taxonomies == null ? 0 : taxonomies.size();
            final Config.Taxonomy[] result = new Config.Taxonomy[ n ];


            for ( int i = 0; i < n; i++ )
            {
                final Element element = (Element)taxonomies.get( i );

                final String name = element.getAttributeValue( "name" );
                if ( name == null || name.length() == 0 )
                    throw new MatrixException( "Missing name for taxonomy <<" + i  + ">>" );

                final String selectable = element.getAttributeValue( "select" );
                if ( selectable == null || selectable.length() == 0 )
                    throw new MatrixException( "Missing select for taxonomy <<" + i + ">>" );
                
                if ( map.containsKey( name ) )
                {
                    final Object o = map.get( name );
                    if ( o instanceof Config.Field )
                        throw new RuntimeException( "invalid XML searchindex configuration: conflict between field & taxonomy named '" + name + "'" );
                    else if ( !((Config.Taxonomy)o).selectable.equals( selectable ) )
                        throw new RuntimeException( "invalid XML searchindex configuration: duplicate taxonomy '" + name + "'" );
                }
                {
                    result[i] = new Config.Taxonomy( name, selectable );
                    map.put( name, result[i] );
                }
            }
            return result;
        }


        /**
         * Builds one Config.Field per FIELD element, checking name, translated select and type in
         * that order. Besides the four core attributes, every attribute goes into the field's
         * properties map.
         */
        final Config.Field[] parseFields( final List fields ) throws MatrixException
        {
            final int       n      = fields == null ? 0 : fields.size();
            final Element[] array  = (Element[])fields.toArray( new Element[0] );
            final Config.Field[] result = new Config.Field[ n ];

            for ( int i = 0; i < n; i++ )
            {
                final Element element = array[i];

                final String name = element.getAttributeValue( "name" );
                if ( name == null || name.length() == 0 )
                    throw new MatrixException( "Missing name for field <<" + i + ">>" );

                // The select is translated before the empty check. A null select skips translation
                // and then fails as missing, and a translation that yields an empty string fails
                // the same way.
                String selectable = ConfigParser.translateSymbolic( context, translateSymbolicProgram, translateSymbolicMethod,
                                                                    element.getAttributeValue( "select" ) );
                if ( selectable == null || selectable.length() == 0 )
                    throw new MatrixException( "Missing select for field <<" + i + ">>" );
                
                final String strType = element.getAttributeValue( "type" );
                if ( strType == null || strType.length() == 0 )
                    throw new MatrixException( "Missing type for field <<" + i + ">>" );
                // The suffix test keys off the type text: "NUM,CLASSIFICATION" makes parametric
                // true and type CLASSIFICATION_NUM, while "NUM" gives false.
                final boolean parametric = strType.toLowerCase().endsWith( "parametric" ) 
                                            || strType.toLowerCase().endsWith( "classification" );
                final int  type  = parseType( strType );
                
                // Only "true" in any case makes a field sortable; absent or any other value means
                // false.
                final boolean sortable = "true".equalsIgnoreCase( element.getAttributeValue( "sortable" ) );
                if ( map.containsKey( name ) )
                {
                    final Object o = map.get( name );
                    if ( o instanceof Config.Taxonomy )
                        throw new RuntimeException( "invalid XML searchindex configuration: conflict between field & taxonomy named '" + name + "'" );
                    else
                    {
                        final Config.Field f = (Config.Field)o;
                        // A reused field name must agree on select (after translation), type,
                        // parametric and sortable. Extra properties are not compared, so two
                        // definitions that differ only there are both accepted.
                        if ( !f.name.equals( name ) 
                          || !f.selectable.equals( selectable ) 
                          || f.type != type 
                          || f.parametric != parametric
                          || f.sortable != sortable )
                            throw new RuntimeException( "invalid XML searchindex configuration: duplicate field '" + name + "'" );
                    }
                }
                {
                    // Extra attributes start as the shared empty map. A private HashMap is created
                    // only for the first extra attribute met. For example a FIELD with name, type,
                    // select and label gets properties {label=...}.
                    Map properties = ConfigParser.emptyMap;
                    boolean first = true;
                    for ( Iterator attributes = element.getAttributes().iterator(); attributes.hasNext(); )
                    {
                        final Attribute a = (Attribute)attributes.next();
                        if ( "name".equals( a.getName() )
                        ||   "type".equals( a.getName() )
                        ||   "select".equals( a.getName() )
                        ||   "sortable".equals( a.getName() ) )
                            ;
                        else
                        {
                            if ( first )
                            {
                                first = false;
                                properties = new HashMap();
                            }
                            properties.put( a.getName(), a.getValue() );
                        }
                    }

                    result[i] = new Config.Field( name, selectable, type, parametric, sortable, properties );
                    map.put( name, result[i] );
                }
            }

            return result;
        }
    }


    /**
     * Field groups keyed by their name attribute. Its methods flatten the fields or taxonomies of
     * selected groups, or of all groups, into one array.
     */
    private final static class MapOfFields extends HashMap
    {
        /**
         * Takes groups in the order of included and skips names with no group. A group named twice
         * in included adds its taxonomies twice.
         */
        public Config.Taxonomy[] taxonomies( final String[] included )
        {
            final List accu = new LinkedList();
            
            for ( int i = 0; i < included.length; i++ )
            {
                final setOfIndexedFields set = (setOfIndexedFields)this.get(  included[i] );
                if ( set != null )
                    accu.addAll( Arrays.asList( set.taxonomies ) );
            }
            return (Config.Taxonomy[])accu.toArray( new Config.Taxonomy[0] );
        }


        /**
         * Same lookup and order rules as taxonomies(String[]), applied to fields.
         */
        public Config.Field[] fields( final String[] included )
        {
            final List accu = new LinkedList();
            
            for ( int i = 0; i < included.length; i++ )
            {
                final setOfIndexedFields set = (setOfIndexedFields)this.get(  included[i] );
                if ( set != null )
                    accu.addAll( Arrays.asList( set.fields ) );
            }
            return (Config.Field[])accu.toArray( new Config.Field[0] );
        }


        /**
         * Covers every group, in HashMap iteration order, so the order of the result is not tied
         * to the XML order.
         */
        public Config.Taxonomy[] taxonomies( )
        {
            final List accu = new LinkedList();
            final Object[] array = this.values().toArray();
            
            for ( int i = 0; i < array.length; i++ )
            {
                final setOfIndexedFields set = (setOfIndexedFields)array[i];
                if ( set != null )
                    accu.addAll( Arrays.asList( set.taxonomies ) );
            }
            return (Config.Taxonomy[])accu.toArray( new Config.Taxonomy[0] );
        }


        /**
         * Every group's fields in HashMap iteration order, as the no-argument taxonomies does.
         */
        public Config.Field[] fields( )
        {
            final List accu = new LinkedList();
            final Object[] array = this.values().toArray();
            
            for ( int i = 0; i < array.length; i++ )
            {
                final setOfIndexedFields set = (setOfIndexedFields)array[i];
                if ( set != null )
                    accu.addAll( Arrays.asList( set.fields ) );
            }
            return (Config.Field[])accu.toArray( new Config.Field[0] );
        }
    }




    /**
     * Parses one group's fields before its taxonomies. So a taxonomy in the same group named like
     * one of its fields is reported by parseTaxonomies as a conflict.
     */
    private static final setOfIndexedFields parseOneBoTypeFields( 
        final FieldParser parser,
        final Element element )
    throws MatrixException
    {
        final List fields     = element.getChildren( "FIELD" );
        final List taxonomies = element.getChildren( "TAXONOMY" );
        
        // The group keeps its name attribute as the MapOfFields key, and its aefdata attribute is
        // carried along unchanged.
        return new setOfIndexedFields( 
                        element.getAttributeValue( "name" ),
                        element.getAttributeValue( "aefdata" ),
                        parser.parseFields       ( fields ),
                        parser.parseTaxonomies   ( taxonomies ) );
    }

                        
    /**
     * indexing set of fields/taxonomies for a set of types
     **/
    public final static class setOfIndexedFields
    {
        setOfIndexedFields( final String         name,
                       final String         aefdata,
                       final Config.Field[]       fields, 
                       final Config.Taxonomy[]    taxonomies )
        {
            this.name       = name;
            this.aefdata    = aefdata;
            this.fields     = fields;
            this.taxonomies = taxonomies;
        }
        public final String         name;
        public final String         aefdata;
        final Config.Field[]       fields;
        final Config.Taxonomy[]    taxonomies;
    }
    

    
    /**
     * Parses the groups whose application requirement is met, then rejects repeated field names
     * and repeated group names within this list. The list holds either the BOTYPEFIELDS or the
     * RELATIONSHIPTYPEFIELDS groups of one vault.
     */
    private static final MapOfFields parseBoTypeFields( 
        final FieldParser parser,
        final List        boTypes,
        final List        activeApplications )
    throws MatrixException
    {
        final int         n         = boTypes.size();
        final Element[]   array     = (Element[])boTypes.toArray( new Element[0] );
        final List        botypeList = new ArrayList( n );
        
        for ( int i = 0; i < n; i++ )
        {
            final Element  botype = array[i];
            final String   application = botype.getAttributeValue( "application" );
            // A group with no application attribute is always kept.
            if ( application == null || application.length() == 0 )
                botypeList.add( parseOneBoTypeFields( parser, botype ) );
            else
            {
                // The group is kept when any listed application is active, and break keeps it from
                // being added once per match. For example application="A,B" with only B active
                // adds it once. Names are compared exactly, so case matters.
                final String[] required = StringUtils.split( application, "," );
                for ( int j = 0; j < required.length; j++ )
                {
                    if ( activeApplications.contains( required[j] ) )
                    {
                        botypeList.add( parseOneBoTypeFields( parser, botype ) );
                        break;
                    }
                }
            }
        }


        final MapOfFields                   botypeFields = new MapOfFields();        
        // Unlike FieldParser's map, this check covers only the groups of this call. Here even an
        // identical field listed in two groups is an error.
        final Map fieldCheck = new HashMap();
        
        // checking for duplicate FIELDS and BOTYPE definitions
        for ( Iterator boTypeItems = botypeList.iterator(); boTypeItems.hasNext(); )
        {
            final setOfIndexedFields botype = (setOfIndexedFields)boTypeItems.next();

            for ( int i = 0; i < botype.fields.length; i++ )
            {
                final String f = botype.fields[i].name;
                if ( fieldCheck.containsKey( f ) )
                    throw new MatrixException( "duplicate FIELD in XML config: " + f );
                else
                    fieldCheck.put( f, botype );
            }
            // Group names must be unique among the kept groups; a group left out for an inactive
            // application never clashes.
            if ( botypeFields.containsKey( botype.name ) )
                throw new MatrixException( "duplicate BOTYPEFIELDS ITEM in XML config: " + botype.name );
            else
                botypeFields.put( botype.name, botype );
        }

        return botypeFields;
    }
}
