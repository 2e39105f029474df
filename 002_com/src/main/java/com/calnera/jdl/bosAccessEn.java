/*
 * Defines a fixed set of access codes as a type-safe enumeration. Each of the 54 entries pairs a
 * compile-time int, numbered 0 to 53, with a shared static bosAccessEn instance that holds that
 * same int. Callers can pass the instances around as typed values and read their number with
 * value(). Where a constant expression is required, such as a switch case label, they use the
 * underscore int constants instead. The instances are built in declaration order when the class is
 * first initialised.
 */
package com.calnera.jdl;

/**
 * An instance carries only its int. The public constructor accepts any int, including numbers
 * outside 0 to 53, so new bosAccessEn(5) is a different object from CLOCK, and only value() shows
 * that the two match.
 */
public class bosAccessEn
{
  /**
   * Overwrites the field's default of 0, because the field initialiser runs before this
   * assignment.
   */
  public bosAccessEn(int value){
    __value = value;

  }
  /**
   * Returns the stored code; for example, CLOCK.value() yields 5, which equals _CLOCK, so the
   * result can serve as the selector of a switch over the underscore constants.
   */
  public int value(){
    return __value;
  }

  /**
   * Assigned only in the constructor and never changed afterwards by this class, so an instance's
   * code is fixed once it is built.
   */
  private int __value = 0;

  //constants
  public static final int _CREADACCESS = 0;
  /**
   * These instances are plain static fields set during class initialisation, so comparing with ==
   * only works against these same shared objects, not against freshly constructed ones.
   */
  public static bosAccessEn CREADACCESS = new bosAccessEn(_CREADACCESS);
  public static final int _CMODIFY = 1;
  public static bosAccessEn CMODIFY = new bosAccessEn(_CMODIFY);
  public static final int _CDELETE = 2;
  public static bosAccessEn CDELETE = new bosAccessEn(_CDELETE);
  public static final int _CCHECKOUT = 3;
  public static bosAccessEn CCHECKOUT = new bosAccessEn(_CCHECKOUT);
  public static final int _CCHECKIN = 4;
  public static bosAccessEn CCHECKIN = new bosAccessEn(_CCHECKIN);
  public static final int _CLOCK = 5;
  public static bosAccessEn CLOCK = new bosAccessEn(_CLOCK);
  public static final int _CUNLOCK = 6;
  public static bosAccessEn CUNLOCK = new bosAccessEn(_CUNLOCK);
  public static final int _CGRANT = 7;
  public static bosAccessEn CGRANT = new bosAccessEn(_CGRANT);
  public static final int _CREVOKE = 8;
  public static bosAccessEn CREVOKE = new bosAccessEn(_CREVOKE);
  public static final int _CCHANGEOWNER = 9;
  public static bosAccessEn CCHANGEOWNER = new bosAccessEn(_CCHANGEOWNER);
  public static final int _CCREATE = 10;
  public static bosAccessEn CCREATE = new bosAccessEn(_CCREATE);
  public static final int _CPROMOTE = 11;
  public static bosAccessEn CPROMOTE = new bosAccessEn(_CPROMOTE);
  public static final int _CDEMOTE = 12;
  public static bosAccessEn CDEMOTE = new bosAccessEn(_CDEMOTE);
  public static final int _CENABLE = 13;
  public static bosAccessEn CENABLE = new bosAccessEn(_CENABLE);
  public static final int _CDISABLE = 14;
  public static bosAccessEn CDISABLE = new bosAccessEn(_CDISABLE);
  public static final int _COVERRIDE = 15;
  public static bosAccessEn COVERRIDE = new bosAccessEn(_COVERRIDE);
  public static final int _CSCHEDULE = 16;
  public static bosAccessEn CSCHEDULE = new bosAccessEn(_CSCHEDULE);
  public static final int _CREVISE = 17;
  public static bosAccessEn CREVISE = new bosAccessEn(_CREVISE);
  public static final int _CCHANGELATTICE = 18;
  public static bosAccessEn CCHANGELATTICE = new bosAccessEn(_CCHANGELATTICE);
  public static final int _CCHANGENAME = 19;
  public static bosAccessEn CCHANGENAME = new bosAccessEn(_CCHANGENAME);
  public static final int _CCHANGEPOLICY = 20;
  public static bosAccessEn CCHANGEPOLICY = new bosAccessEn(_CCHANGEPOLICY);
  public static final int _CCHANGETYPE = 21;
  public static bosAccessEn CCHANGETYPE = new bosAccessEn(_CCHANGETYPE);
  public static final int _CFROMCONNECT = 22;
  public static bosAccessEn CFROMCONNECT = new bosAccessEn(_CFROMCONNECT);
  public static final int _CTOCONNECT = 23;
  public static bosAccessEn CTOCONNECT = new bosAccessEn(_CTOCONNECT);
  public static final int _CFROMDISCONNECT = 24;
  public static bosAccessEn CFROMDISCONNECT = new bosAccessEn(_CFROMDISCONNECT);
  public static final int _CTODISCONNECT = 25;
  public static bosAccessEn CTODISCONNECT = new bosAccessEn(_CTODISCONNECT);
  public static final int _CFREEZE = 26;
  public static bosAccessEn CFREEZE = new bosAccessEn(_CFREEZE);
  public static final int _CTHAW = 27;
  public static bosAccessEn CTHAW = new bosAccessEn(_CTHAW);
  public static final int _CEXECUTE = 28;
  public static bosAccessEn CEXECUTE = new bosAccessEn(_CEXECUTE);
  public static final int _CMODIFYFORM = 29;
  public static bosAccessEn CMODIFYFORM = new bosAccessEn(_CMODIFYFORM);
  public static final int _CVIEWFORM = 30;
  public static bosAccessEn CVIEWFORM = new bosAccessEn(_CVIEWFORM);
  public static final int _CSHOW = 31;
  public static bosAccessEn CSHOW = new bosAccessEn(_CSHOW);
  public static final int _CMAJORREVISE = 32;
  public static bosAccessEn CMAJORREVISE = new bosAccessEn(_CMAJORREVISE);
  public static final int _CAPPROVE = 33;
  public static bosAccessEn CAPPROVE = new bosAccessEn(_CAPPROVE);
  public static final int _CREJECT = 34;
  public static bosAccessEn CREJECT = new bosAccessEn(_CREJECT);
  public static final int _CIGNORE = 35;
  public static bosAccessEn CIGNORE = new bosAccessEn(_CIGNORE);
  public static final int _CRESERVE = 36;
  public static bosAccessEn CRESERVE = new bosAccessEn(_CRESERVE);
  public static final int _CUNRESERVE = 37;
  public static bosAccessEn CUNRESERVE = new bosAccessEn(_CUNRESERVE);
  public static final int _CCHANGESOV = 38;
  public static bosAccessEn CCHANGESOV = new bosAccessEn(_CCHANGESOV);
  public static final int _CADDINTERFACE = 39;
  public static bosAccessEn CADDINTERFACE = new bosAccessEn(_CADDINTERFACE);
  public static final int _CREMOVEINTERFACE = 40;
  public static bosAccessEn CREMOVEINTERFACE = new bosAccessEn(_CREMOVEINTERFACE);
  public static final int _CBRANCHCHANGENAME = 41;
  public static bosAccessEn CBRANCHCHANGENAME = new bosAccessEn(_CBRANCHCHANGENAME);
  public static final int _CBRANCHINIT = 42;
  public static bosAccessEn CBRANCHINIT = new bosAccessEn(_CBRANCHINIT);
  public static final int _CBRANCHDELETE = 43;
  public static bosAccessEn CBRANCHDELETE = new bosAccessEn(_CBRANCHDELETE);
  public static final int _CBRANCHMODIFY = 44;
  public static bosAccessEn CBRANCHMODIFY = new bosAccessEn(_CBRANCHMODIFY);
  public static final int _CBRANCHFROM = 45;
  public static bosAccessEn CBRANCHFROM = new bosAccessEn(_CBRANCHFROM);
  public static final int _CBRANCHRESTORE = 46;
  public static bosAccessEn CBRANCHRESTORE = new bosAccessEn(_CBRANCHRESTORE);
  public static final int _CBRANCHMERGE = 47;
  public static bosAccessEn CBRANCHMERGE = new bosAccessEn(_CBRANCHMERGE);
  public static final int _CCONTENTRESERVE = 48;
  public static bosAccessEn CCONTENTRESERVE = new bosAccessEn(_CCONTENTRESERVE);
  public static final int _CCONTENTUNRESERVE = 49;
  public static bosAccessEn CCONTENTUNRESERVE = new bosAccessEn(_CCONTENTUNRESERVE);
  public static final int _CBRANCHACTIVATE = 50;
  public static bosAccessEn CBRANCHACTIVATE = new bosAccessEn(_CBRANCHACTIVATE);
  public static final int _CBRANCHDEACTIVATE = 51;
  public static bosAccessEn CBRANCHDEACTIVATE = new bosAccessEn(_CBRANCHDEACTIVATE);
  /**
   * CALLACCESS and CNONE close the sequence at 52 and 53, so 53 is the highest code held by any
   * shared instance.
   */
  public static final int _CALLACCESS = 52;
  public static bosAccessEn CALLACCESS = new bosAccessEn(_CALLACCESS);
  public static final int _CNONE = 53;
  public static bosAccessEn CNONE = new bosAccessEn(_CNONE);
}
