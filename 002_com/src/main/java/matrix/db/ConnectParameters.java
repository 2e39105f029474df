/*
 * Holds the settings for creating a relationship between two business objects and converts them to
 * and from the bosCreateConnectionSt structure. The base class supplies owner, organization,
 * project, attributes, interfaces and identifiers, and this class adds the relationship type,
 * direction flag, target id and source id. Setters return this so calls can be chained.
 * getBosCreateConnectionSt packs the fields for sending, and init fills them back from a
 * MatrixSerializable. exec opens the source object and asks it to connect with these parameters,
 * so setSource must be called before exec.
 */
package matrix.db;

import com.calnera.jdl.bosCreateConnectionSt;
import com.calnera.jni.MatrixSerializable;

import matrix.util.MatrixException;
import matrix.util.ParamsBase;

public class ConnectParameters extends ParamsBase<ConnectParameters>
{
	/**
	 * Target object id. It starts as an empty string rather than null, so getBosCreateConnectionSt
	 * passes "" when no target has been set.
	 */
	private String _target = "";
	private String 				    _relType 	= "";
	/**
	 * Passed unchanged as the from argument of bosCreateConnectionSt, and defaults to true when
	 * setFrom is never called.
	 */
	private boolean 		   		_from 		= true;
	/**
	 * Unlike the other fields it has no initial value, and only exec reads it;
	 * bosCreateConnectionSt does not carry it.
	 */
	private String                  _source;

	public static ConnectParameters getParams(){
		return new ConnectParameters();
	}	
	public ConnectParameters()
	{
		super();
	}

	@Deprecated
	public ConnectParameters(String owner,
							 String organization,
							 String project,
							 String physicalId,
							 String logicalId,
							 String nmajorId,
							 String updateStamp,
							 AttributeList attributes,
							 BusinessInterfaceList interfaceList)
	{
		// Applies the same setters as the fluent API. This overload leaves the argument list at
		// whatever the base class starts with.
		setOwner(owner);
		setOrganization(organization);
		setProject(project);
		setUpdateStamp(updateStamp);
		setAttributeList(attributes);
		setInterfaceList(interfaceList);
		setPhysicalId(physicalId);
		setLogicalId(logicalId);
		setMajorId(nmajorId);
	}

	@Deprecated
	public ConnectParameters(String owner,
									  String organization,
									  String project,
									  String physicalId,
									  String logicalId,
									  String nmajorId,
									  String updateStamp,
									  AttributeList attributes,
									  BusinessInterfaceList interfaceList,
									  String argumentList[])
	{
		setOwner(owner);
		setOrganization(organization);
		setProject(project);
		setUpdateStamp(updateStamp);
		setAttributeList(attributes);
		setInterfaceList(interfaceList);
		setPhysicalId(physicalId);
		setLogicalId(logicalId);
		setMajorId(nmajorId);
		setArgumentList(argumentList);
	}

	public ConnectParameters setTarget(String target)
	{
		_target = target;
		return this;
	}
	public String getTarget()
	{
		return _target;
	}
	public ConnectParameters setFrom(boolean from)
	{
		_from = from;
		return this;
	}
	public ConnectParameters setRelType(String relType)
	{
		_relType = relType;
		return this;
	}
	public String getRelType()
	{
		return _relType;
	}

    public boolean getFrom()
    {
        return _from;
    }

    /**
     * Arguments are positional and must follow the bosCreateConnectionSt constructor's order.
     * Several are Strings, so swapping two of them would still compile but would send the values
     * in the wrong slots.
     */
    public bosCreateConnectionSt getBosCreateConnectionSt()
    {
        return new bosCreateConnectionSt(
        		getVisuals(), 
        		_relType, 
        		_from, 
        		_target, 
        		getInterfaces(), 
        		getBosAttrLiteStList(), 
        		getOwner(), 
        		getOrganization(), 
        		getProject(), 
        		getUpdateStamp(), 
        		getBosObjectIdentifiersSt(), 
        		getClearOrg(), 
        		getClearProject(), 
        		getArgumentList());
    }
    
    public ConnectParameters init(MatrixSerializable ms) throws Exception
    {
        bosCreateConnectionSt st          = new bosCreateConnectionSt(ms);
        
        // The structure carries no visuals, so init replaces any earlier visuals with a fresh
        // Visuals object rather than keeping them.
        setVisuals(new Visuals());

        _relType                          = st.relation;
        _from                             = st.from;
        _target                           = st.targetID;
        setInterfaceList(st.interfaceTypeNames);
        setAttributeList(st.attributes);
        setOwner(st.owner);
        setOrganization(st.organization);
        setProject(st.project);
        setUpdateStamp(st.upstamp);
        // The identifiers are written straight into the base class field _ids, with no setter in
        // between.
        _ids                              = st.ids;
        setClearOrg(st.clearOrg);
        setClearProject(st.clearProject);
        setArgumentList(st.args);

        return self;
    }


	public ConnectParameters setRelType(RelationshipType relType)
	{
		// Stores only the type's name. A null relType throws NullPointerException here.
		return setRelType(relType.getName());
	}
    public ConnectParameters setTarget(BusinessObject target)
    {
        return setTarget(target.getObjectId());
    }
    public ConnectParameters setSource(BusinessObject source)
    {
        return setSource(source.getObjectId());
    }
	public ConnectParameters setSource(String source)
	{
		_source = source;
		return this;
	}
	public String getSource()
	{
		return _source;
	}
	/**
	 * Opens the business object named by _source, then hands this object to its connect. Failures
	 * from either call come back as MatrixException.
	 */
	public Relationship exec(Context ctx)  throws MatrixException
	{
		return BusinessObject.open(ctx, _source).connect(ctx, this);
	}

}
