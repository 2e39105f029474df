/*
 * Gathers the settings for adding a path in one fluent builder: getParams makes a fresh instance,
 * and each setter returns this so calls can be chained before the getters read the values back. No
 * field is checked, so unset strings stay null and isBus stays false.
 */
package matrix.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import matrix.util.ParamsBase;

public class AddPathParams extends ParamsBase<AddPathParams> {

    private String         _objectId;
    private String         _iPathType;
    /**
     * Starts as an empty growable list, so addPathElement works without a prior setPathElements. A
     * later setPathElements drops any elements added before it.
     */
    private List<Path.Element> _iPathElements = new ArrayList<>();
    private boolean        _isBus;
    private String         _serviceName;
    private String         _key;

    public static AddPathParams getParams()
    {
        return new AddPathParams();
    }

    public AddPathParams setOwningObjectId(String objectId)
    {
        _objectId = objectId;
        return this;
    }

    public AddPathParams setPathType(String pathType)
    {
        _iPathType = pathType;
        return this;
    }

    public AddPathParams setPathElements(Path.Element[] pathElements)
    {
        // Copied into a growable list, so a later addPathElement works and edits to the
        // caller's array do not show through.
        _iPathElements = new ArrayList<>(Arrays.asList(pathElements));
        return this;
    }

    public AddPathParams addPathElement(Path.Element pathElement)
    {
        _iPathElements.add(pathElement);
        return this;
    }

    public AddPathParams setServiceName(String serviceName)
    {
        _serviceName = serviceName;
        return this;
    }

    public AddPathParams setKey(String key)
    {
        _key = key;
        return this;
    }

    public String getOwningObjectId()
    {
        return _objectId;
    }

    public String getPathType()
    {
        return _iPathType;
    }

    public List<Path.Element> getPathElements()
    {
        // Returns the held list itself rather than a copy, so a caller's changes to it alter these
        // params.
        return _iPathElements;
    }


    public String getServiceName()
    {
        return _serviceName;
    }

    public String getKey()
    {
        return _key;
    }

    public AddPathParams setIsBus(boolean b) {
        _isBus = b;
        return this;
    }

    public boolean isBus() {
        return _isBus;
    }
}
