package matrix.db;

import com.calnera.jdl.bosGlobalCloneInfoSt;

/**
 * A structure containing all of the optional parameters for CloneForRevise.
 * @see BusinessObject
 */
public final class GlobalCloneReviseParameters
{
  /**
   * Holds the values handed on unchanged by getBosGlobalCloneInfoSt, so each setter writes
   * straight into the struct rather than into a copy.
   */
  private bosGlobalCloneInfoSt _globalInfo;

  public GlobalCloneReviseParameters()
  {
    init();
  }

  private void init()
  {
    // Every flag is set to false and args to an empty array, so a caller that sets nothing passes
    // a fully filled struct with no null args.
    _globalInfo = new bosGlobalCloneInfoSt();
    _globalInfo.behaveAsRevision = false;
    _globalInfo.useFixedPoint = false;
    _globalInfo.useWysiwygClone = false;
    _globalInfo.args = new String[0];
  }

  /**
   * Method to record Behave As Revison parameter
   * @param behaveAsRevision boolean value indicating whether to use behaveAsRevision parameter
   * @return GlobalCloneReviseParameters Object GlobalCloneReviseParameters object .
   */
  public GlobalCloneReviseParameters setBehaveAsRevison(boolean behaveAsRevision)
  {
    // Returns this so that calls can be chained, as in new
    // GlobalCloneReviseParameters().setUseFixedPoint(true).setUseWysiwygClone(true).
    _globalInfo.behaveAsRevision = behaveAsRevision;
    return this;
  }

  /**
   * Method to access Behave As Revision parameter
   * @return boolean value indicating whether to use behaveAsRevision parameter
   */
  public boolean isBehaveAsRevison()
  {
    return _globalInfo.behaveAsRevision;
  }

  /**
   * Method to record Use Fixed Point parameter
   * @param useFixedPoint boolean value indicating whether to use useFixedPoint parameter
   * @return GlobalCloneReviseParameters Object GlobalCloneReviseParameters object .
   */
  public GlobalCloneReviseParameters setUseFixedPoint(boolean useFixedPoint)
  {
    _globalInfo.useFixedPoint = useFixedPoint;
    return this;
  }

  /**
   * Method to access Use Fixed Point parameter
   * @return boolean value indicating whether to use useFixedPoint parameter
   */
  public boolean useFixedPoint()
  {
    return _globalInfo.useFixedPoint;
  }

  /**
   * Method to record wysiwygclone flag
   * @param useWysiwygClone boolean value indicating whether to use wysiwygClone parameter
   * @return GlobalCloneReviseParameters Object GlobalCloneReviseParameters object .
   */
  public GlobalCloneReviseParameters setUseWysiwygClone(boolean useWysiwygClone)
  {
    _globalInfo.useWysiwygClone = useWysiwygClone;
    return this;
  }

  /**
   * Method to access wysiwygclone flag
   * @return boolean value indicating whether to use wysiwygClone parameter
   */
  public boolean useWysiwygClone()
  {
    return _globalInfo.useWysiwygClone;
  }

  /**
   * Method to get bosGlobalCloneInfoSt object
   * @return bosGlobalCloneInfoSt object
   * @exclude
   */
  public bosGlobalCloneInfoSt getBosGlobalCloneInfoSt()
  {
    // Hands out the live struct rather than a copy, so any later setter call also changes what the
    // caller already holds.
    return _globalInfo;
  }
}
