/*
 * Produces XML audit reports of history entries for business objects or relationships chosen by
 * physical id, within an optional date window. mxMain reads command-line options through the
 * shared static argProc, then calls get. get runs one query of the chosen kind, keeps each
 * object's history entries whose time falls strictly inside the window, and passes the survivors
 * to processObject, which returns one report string per object. The static SC and user values are
 * written into every report header.
 */
package matrix.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.UUID;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.Context;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.db.RelationshipQuery;
import matrix.db.RelationshipQueryIterator;
import matrix.db.RelationshipWithSelect;

public class GetObjectAudit
{
  static String SC = "";
  static String user = "creator";
  
  protected static StdArgs argProc = new StdArgs("GetObjectAudit",false, false);
  
  /**
   * Selects whether get runs a business-object Query or a RelationshipQuery over the same where
   * expression.
   */
  public enum Kind  implements StdArgs.EnumeratedArgs<Kind>
  {
    BUSINESS_OBJECT,
    CONNECTION; 
  }

    /**
     * Registers the accepted options once at class load, before any mxMain call runs process on
     * its args.
     */
    static
    {
    argProc.addStringList("physicalids", "PhysicalIDs", true);
    argProc.addEnumType  ("kind", "Object Kind (bus/conn)", Kind.class, Kind.BUSINESS_OBJECT, true);
    argProc.addString    ("from", "Audit From Date (default: EEE MMM dd, yyyy hh:mm:ss a z)", false);
    argProc.addString    ("to",   "Audit To Date (default: EEE MMM dd, yyyy hh:mm:ss a z)", false);
    argProc.addString    ("dateformat", "Date Format (e.g. MM/dd/yyyy HH:mm:ss)", false);

  }

  public static String mxMain(Context context, String[] args) throws Exception
  {
    argProc.process(args);
    StringList gPhysicalids = (StringList) argProc.getValueList("physicalids", "", new String[] {});
    Kind kind  = argProc.getValue    ("kind", Kind.BUSINESS_OBJECT);
    String dateFormat = argProc.getValue ("dateformat","");

    // Reports are concatenated with no separator; the final id list is not returned from here.
    return String.join("",get(context,
                              gPhysicalids,
                              kind,
                              argProc.getValue("from",""),
                              argProc.getValue("to",""),
                              dateFormat
                              ).reports()
                       );
 
  }

  /**
   * The two lists grow together, so finalpids.get(i) is the physical id that produced
   * reports.get(i).
   */
  public record GetResults(
    java.util.List<String> reports,
    java.util.List<String> finalpids
  ){}


  public static GetResults get(Context context, 
                                java.util.List<String> gPhysicalIds,
                                Kind kind,
                                String from,
                                String to,
                                String dateFormat
                                ) throws Exception
  {
    
    // The same format parses the from and to bounds and every history.time entry, so all of them
    // must share it.
    SimpleDateFormat dm = new SimpleDateFormat (dateFormat.isEmpty() ?"EEE MMM dd, yyyy hh:mm:ss a z" : dateFormat );
    
    // Empty bounds open the window: 0 for from and Long.MAX_VALUE for to.
    long fromEpoch = from.isEmpty() ? 0: dm.parse(from).getTime();
    long toEpoch   = to  .isEmpty() ? Long.MAX_VALUE : dm.parse(to).getTime();
    java.util.List<String> reports = new ArrayList<String>();
    java.util.List<String> finalpids = new ArrayList<String>();
    StringBuffer finalpidslst = new StringBuffer();

    for(int x=0;x<gPhysicalIds.size();x++){//convert array to string
      String pid = gPhysicalIds.get(x);
      // A quote would end the quoted literal in the where expression, so such ids are rejected
      // before querying.
      if (pid != null && pid.indexOf('\'') >= 0)
        throw new MatrixException("Invalid physicalid: '" + pid + "'");
      finalpidslst.append(pid+",");
    };

    // history.xml, history and history.time are read back as parallel lists indexed alike.
    StringList processing = StringList.asList("type","physicalid", "cestamp",
                                                  "history.xml","history","history.time");
    // Example: ids A and B give finalpidslst "A,B," and the expression physicalid matchlist 'A,B,'
    // ','.
    String wexp = "physicalid matchlist '"+finalpidslst+"' ','";

    switch(kind){
      case BUSINESS_OBJECT:
        Query q = new Query();
        q.setVaultPattern("*");
        q.setWhereExpression(wexp);

        // try-with-resources closes the iterator even when parsing a time throws.
        try(QueryIterator qi = q.getIterator(context, processing,(short) (5000));){
        while(qi.hasNext())
        {
          BusinessObjectWithSelect bws = qi.next();;
          String physicalid = bws.getSelectData("physicalid");
          String cestamp = bws.getSelectData("cestamp");
          StringList xmlH= bws.getSelectHolder().getSelectDataList("history.xml");
          StringList h   = bws.getSelectHolder().getSelectDataList("history");
          StringList ths = bws.getSelectHolder().getSelectDataList("history.time");
          String adminType = bws.getSelectData("type");
        
        java.util.List<String> fH = new ArrayList<String>();
        java.util.List<String> jH = new ArrayList<String>();
        if(ths!=null){
          long tmpEpoch =0 ;
          for(int t =0;t<ths.size();t++){
            // The first six characters of each time entry are dropped before parsing; both bounds
            // are exclusive, so an entry exactly at from or to is left out.
            tmpEpoch = dm.parse(ths.get(t).substring(6)).getTime();
            if(tmpEpoch > fromEpoch && tmpEpoch < toEpoch){
              fH.add(xmlH.get(t));
              jH.add(h.get(t));
            }
          }
        }
        // Objects with no entry in the window produce neither a report nor a final id.
        if (fH.size()>0){
          finalpids.add(physicalid);
          reports.add(processObject(context,"businessObject",adminType,physicalid,cestamp,fH,jH));
        }
        };

        };
        break;
        case CONNECTION:
         
        RelationshipQuery rQuery = new RelationshipQuery();
        rQuery.setVaultPattern("*");
        rQuery.setWhereExpression(wexp);
        try(RelationshipQueryIterator rqi =rQuery.getIterator(context, processing,(short) (5000));){
          

          while(rqi.hasNext()){
            RelationshipWithSelect rsws = rqi.next();
           
            String physicalid = rsws.getSelectData("physicalid");
            String cestamp = rsws.getSelectData("cestamp");
            StringList xmlH= rsws.getSelectHolder().getSelectDataList("history.xml");
            StringList h   = rsws.getSelectHolder().getSelectDataList("history");
            StringList ths = rsws.getSelectHolder().getSelectDataList("history.time");
            String adminType = rsws.getSelectData("type");
          
          java.util.List<String> fH = new ArrayList<String>();
          java.util.List<String> jH = new ArrayList<String>();
          if(ths!=null){
            long tmpEpoch =0 ;
            for(int t =0;t<ths.size();t++){
              // Same filtering as the business-object branch, but the report uses the relationship
              // tag.
              tmpEpoch = dm.parse(ths.get(t).substring(6)).getTime();
              if(tmpEpoch > fromEpoch && tmpEpoch < toEpoch){
                fH.add(xmlH.get(t));
                jH.add(h.get(t));
              }
            }
          }
          if (fH.size()>0){
            finalpids.add(physicalid);
            reports.add(processObject(context,"relationship",adminType,physicalid,cestamp,fH,jH));
          }
        };}
        break;
        
        default:
        break;
      };

        return new GetResults(
            reports,
            finalpids 
          );
        }

  /**
   * Builds one report element: a header with date, security context, tenant, transaction and user,
   * then the tag element holding physical id, cestamp, type and the filtered history.xml
   * fragments.
   */
  static String processObject(Context context,
                             String tag,
                             String adminType,
                             String physicalid,
                             String cestamp,
                             java.util.List<String> fH ,
                             java.util.List<String> jH) throws Exception{
  
  // The date attribute is the current time in milliseconds multiplied by 1000.
  String date = (""+(System.currentTimeMillis()*1000L));
  String tenant = context.getTenant();
  // Each report gets a fresh upper-case hex transaction id from a random UUID with dashes removed.
  String transaction = UUID.randomUUID().toString().replace("-","").toUpperCase();
  StringBuffer sb = new StringBuffer();
  //start the report element
  sb.append("<report date=\""+date+"\"");
  sb.append(" securitycontext=\""+SC+"\"");
  sb.append(" tenant=\""+tenant+"\"");
  sb.append(" transaction=\""+transaction+"\"");
  sb.append(" user=\""+user+"\">\n");

  sb.append("<"+tag+" action=\"add\">\n");
  sb.append("<physicalid>"+physicalid+"</physicalid>\n");
  sb.append("<cestamp>"+cestamp+"</cestamp>\n");
  sb.append("<adminType>"+adminType+"</adminType>\n");

    for(int xml =0; xml<fH.size();xml++){
           // Every closing history tag in a fragment gets creating, empty rawhistory and new uid
           // elements inserted before it, so each entry carries its own uid.
           sb.append(fH.get(xml).replace("</history>",
            "  <creating>FALSE</creating>\n"+
            "      <rawhistory>"+""+"</rawhistory>\n"+
            "      <uid>"+UUID.randomUUID().toString().replace("-","").toUpperCase()+"</uid>\n"+
            "    </history>"));
    }

    sb.append ("</"+tag+">\n");
    sb.append ("</report>\n");

    return sb.toString();
  }
}
