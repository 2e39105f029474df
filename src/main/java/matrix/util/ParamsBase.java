package matrix.util;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosObjectIdentifiersSt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import matrix.db.Attribute;
import matrix.db.AttributeList;
import matrix.db.BusinessInterface;
import matrix.db.BusinessInterfaceList;
import matrix.db.Visuals;

/**
 * Base class for the parameter builders
 *
 * @param <T> The sub class type for setter return values
 */
public abstract class ParamsBase<T extends ParamsBase<T>> {
    /**
     * A reference to 'this'
     */
    protected T self;
    private String _organization = "";
    private String _project = "";
    private boolean _clearOrg = false;
    private boolean _clearProject = false;
    private String _description = "";
    private String _updateStamp = "";

    /**
     * An internal attribute list
     */
    protected AttributeList _attributeList;

    /**
     * An internal argument list
     */
    protected String[] _args;
    private String _owner = "";
    BusinessInterfaceList _interfaceList;

    /**
     * Identifiers
     */
    protected bosObjectIdentifiersSt _ids = new bosObjectIdentifiersSt();
    private Visuals _visuals;

    /**
     * Constructor
     */
    public ParamsBase() {
        // These are the default identifier settings: order numbers 0, unique major/minor ids on,
        // and the other flags off. Subclasses start from them.
        _ids.majorOrder = 0;
        _ids.minorOrder = 0;
        _ids.majorMinorOrder = false;
        _ids.uniqueMajMinorIds = true;
        _ids.keepRevision = false;
        _ids.majorIdVersionId = false;
        // Starting with an empty array means getArgumentList() does not return null unless
        // setArgumentList(null) is called.
        _args = new String[0];

        //noinspection unchecked
        self = (T) this;
    }

    /**
     * Get the owner name
     *
     * @return the owner string value
     */
    public String getOwner() {
        return _owner;
    }

    /**
     * Set the owner name to the value
     *
     * @param owner the owner name
     * @return this instance
     */
    public T setOwner(String owner) {
        _owner = owner;
        return self;
    }

    /**
     * Get the organization
     *
     * @return the organization name
     */
    public String getOrganization() {
        return _organization;
    }

    /**
     * Set the organization to the name
     *
     * @param organization name
     * @return this instance
     */
    public T setOrganization(String organization) {
        _organization = organization;
        return self;
    }

    /**
     * Get the name of the project
     *
     * @return name of the project
     */
    public String getProject() {
        return _project;
    }

    /**
     * Set the project name
     *
     * @param project the name to set for the project
     * @return this instance
     */
    public T setProject(String project) {
        _project = project;
        return self;
    }

    /**
     * Set the flag to clear the organization value
     *
     * @param clearOrg The value to reassign the internal
     * @return this instance
     */
    public T setClearOrg(boolean clearOrg) {
        _clearOrg = clearOrg;
        return self;
    }

    /**
     * Get the clear organization flag
     *
     * @return the flag value
     */
    public boolean getClearOrg() {
        return _clearOrg;
    }

    /**
     * Set the clear project flag
     *
     * @param clearProject the flag value to pass in
     * @return this instance
     */
    public T setClearProject(boolean clearProject) {
        _clearProject = clearProject;
        return self;
    }

    /**
     * Get the clear projects flag
     *
     * @return the clear project flag
     */
    public boolean getClearProject() {
        return _clearProject;
    }

    /**
     * Get the description
     *
     * @return the description string
     */
    public String getDescription() {
        return _description;
    }

    /**
     * Set the description
     *
     * @param description the description string to set
     * @return this instance
     */
    public T setDescription(String description) {
        _description = description;
        return self;
    }

    /**
     * Get the current update stamp
     *
     * @return the update stamp
     */
    public String getUpdateStamp() {
        return _updateStamp;
    }

    /**
     * Set the update stamp
     *
     * @param updateStamp the update stamp value
     * @return this instance
     */
    public T setUpdateStamp(String updateStamp) {
        _updateStamp = updateStamp;
        return self;
    }

    /**
     * get the attribute list
     *
     * @return the attribute list
     */
    public AttributeList getAttributeList() {
        return _attributeList;
    }

    /**
     * Set the internal attribute list
     *
     * @param attributes the attribute list
     * @return this instance
     */
    public T setAttributeList(AttributeList attributes) {
        _attributeList = attributes;
        return self;
    }

    /**
     * Get the internal business interface list value
     *
     * @return the business interface list
     */
    public BusinessInterfaceList getInterfaceList() {
        return _interfaceList;
    }

    /**
     * Set the interface list
     *
     * @param interfaceList the interface list
     * @return this instance
     */
    public T setInterfaceList(BusinessInterfaceList interfaceList) {
        _interfaceList = interfaceList;
        return self;
    }

    /**
     * Set the interface list from a set of names of objects to create and map to
     * each interface object
     *
     * @param interfaceNames the names of the interfaces
     * @return this instance
     */
    protected T setInterfaceList(String[] interfaceNames) {
        _interfaceList = Arrays.asList(interfaceNames).stream()
            .map((name) -> new BusinessInterface(name, null)).collect(Collectors.toCollection(BusinessInterfaceList::new));
        return self;
    }

    /**
     * Set the physical id
     *
     * @param physicalId the value to assign
     * @return this instance
     */
    public T setPhysicalId(String physicalId) {
        _ids.physicalId = physicalId;
        return self;
    }

    /**
     * Get the internal physical id
     *
     * @return the physical id
     */
    public String getPhysicalId() {
        return _ids.physicalId;
    }

    /**
     * Set the logical id
     *
     * @param logicalId the value to assign
     * @return this instance
     */
    public T setLogicalId(String logicalId) {
        _ids.logicalId = logicalId;
        return self;
    }

    /**
     * Get the logical id
     *
     * @return the logical id
     */
    public String getLogicalId() {
        return _ids.logicalId;
    }

    /**
     * Set the version id
     *
     * @param versionId the value to assign
     * @return this instance
     */
    public T setVersionId(String versionId) {
        _ids.versionId = versionId;
        return self;
    }

    /**
     * Get the version id
     *
     * @return the version id
     */
    public String getVersionId() {
        return _ids.versionId;
    }

    /**
     * Set the major id
     *
     * @param majorId the value to assign
     * @return this instance
     */
    public T setMajorId(String majorId) {
        _ids.majorId = majorId;
        return self;
    }

    /**
     * Get the major id
     *
     * @return the major id
     */
    public String getMajorId() {
        return _ids.majorId;
    }

    /**
     * Set the content url
     *
     * @param contentURL the value to assign
     * @return this instance
     */
    public T setContentURL(String contentURL) {
        _ids.contentURL = contentURL;
        return self;
    }

    /**
     * Get the content url
     *
     * @return the content url string
     */
    public String getContentURL() {
        return _ids.contentURL;
    }

    /**
     * Set the program argument list
     *
     * @param args the value to set
     * @return this instance
     */
    public T setArgumentList(String[] args) {
        _args = args;
        return self;
    }

    /**
     * Get the program argument list
     *
     * @return the arguments identifier list
     */
    public String[] getArgumentList() {
        return _args;
    }

    /**
     * Get an array of lite attributes for the attribute list
     *
     * @return array of attributes transcoded to bosAttrLiteSt for passing into
     * PEM
     */
    public bosAttrLiteSt[] getBosAttrLiteStList() {
        // A null attribute list gives an empty array rather than null.
        if (_attributeList == null)
            return new bosAttrLiteSt[0]; // Return empty

        // nameIndex is never incremented, so every entry carries 0.
        int nameIndex = 0;

        java.util.List<bosAttrLiteSt> list = new ArrayList<>();
        for (Attribute attr : _attributeList) {
            // The value list is copied into an array for each attribute.
            String[] a = attr.getValueList().toArray(new String[0]);
            bosAttrLiteSt st = new bosAttrLiteSt(attr.getName(), attr.isMultiLine(),
                attr.hasResetOnClone(), attr.hasResetOnRevision(), attr.getMaxLength(), attr.getValue(), a,
                attr.isHidden(), 0, attr.getMinKind(), attr.getMaxKind(), nameIndex, attr.isSingleVal(),
                attr.isMultiVal(), attr.isRangeVal());
            list.add(st);
        }

        return list.toArray(new bosAttrLiteSt[0]);
    }

    /**
     * Set the attribute list with a list of lite sts
     *
     * @param bosAttrLiteSts array of bosAttrLiteSt to set
     */
    protected void setAttributeList(bosAttrLiteSt[] bosAttrLiteSts) {
        // Each bosAttrLiteSt becomes one Attribute through its constructor, keeping the input
        // order.
        _attributeList = Arrays.asList(bosAttrLiteSts).stream()
            .map(Attribute::new).collect(Collectors.toCollection(AttributeList::new));
    }

    /**
     * Return the list of interface names
     *
     * @return string array of interface names
     */
    public String[] getInterfaces() {
        // A null interface list gives an empty array rather than null.
        if (_interfaceList == null)
            return new String[0]; // Return empty

        return StringList.asList(_interfaceList.stream().map((bi) -> bi.getName()).collect(Collectors.toList()))
            .toArray(new String[0]);
    }

    /**
     * Get the internal visual value
     *
     * @return The visual structure
     */
    public bosActiveVisualsSt getVisuals() {
        // Without visuals, the shared empty visuals structure is returned instead of null.
        if (_visuals == null)
            return Visuals.getEmptyVisuals();

        return _visuals.getActiveVisuals();
    }

    /**
     * Set the visual value
     *
     * @param visuals the visual value to set
     * @return this instance
     */
    public T setVisuals(Visuals visuals) {
        _visuals = visuals;
        return self;
    }

    /**
     * Return a BOS pem identifier structure
     *
     * @return the identifier set
     */
    public bosObjectIdentifiersSt getBosObjectIdentifiersSt() {
        // This returns the live identifier structure, so changes made through it change this
        // object.
        return _ids;
    }

    @Override
    public T clone() {
        // The copy goes through reflection, so the runtime class needs a public no-argument
        // constructor.
        return (T) clone((Object) this);
    }

    /**
     * Makes a shallow copy of a bean by passing each getter value to the
     * matching setter of a new instance
     *
     * @param param The object to copy
     * @return copied object
     */
    public static Object clone(Object param) {
        Class<?> clazz = param.getClass();

        try {
            // A class without an accessible no-argument constructor fails here, and the failure is
            // wrapped in the RuntimeException below.
            Object ret = clazz.getDeclaredConstructor().newInstance();

            for (Method method : clazz.getMethods()) {
                if (method.getName().startsWith("set")) {
                    final String name = method.getName().substring(3);
                    Object value = null;
                    Class<?> type;
                    if (method.getParameterTypes().length > 0) {
                        type = method.getParameterTypes()[0];
                    } else {
                        // Setter without a parameter, compare against Boolean
                        type = Boolean.class;
                    }
                    Method get = null;
                    try {
                        // If neither getX nor isX exists, the NoSuchMethodException from the is
                        // lookup escapes and fails the whole copy.
                        get = clazz.getMethod("get" + name);
                    } catch (NoSuchMethodException e) {
                        get = clazz.getMethod("is" + name);
                    }

                    // Values are copied only when the getter's return type equals the setter's
                    // first parameter type exactly. Boxed and primitive types, and subtypes, do
                    // not match.
                    if (get.getReturnType().equals(type)) {
                        value = get.invoke(param);
                        // The value is passed as a single argument, so a setter with a different
                        // number of parameters makes invoke throw.
                        method.invoke(ret, value);
                    }
                }
            }

            if (param instanceof ParamsBase) {
                ((ParamsBase<?>) ret)._visuals = ((ParamsBase<?>) param)._visuals;
            }

            return ret;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
