package com.calnera.portlet;

import org.jdom.Document;
import org.jdom.Element;

import java.io.File;
import java.util.Date;
import java.util.Iterator;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * compile the command portlets into the web part cab file (.CAB)  
 *
 **/

public class WebPartMaker extends PortletMaker{

  /**
   * the namespace to be used for
   * the web part properties.
   * Note this namespace has to be the same
   * as used in the support classes as well.
   */
  private static final String nameSpace="MxWebPart";

  /**
   * the class used for the web part
   **/
  private static final String supportClass="MxWebPartDriver";

  /**
   * the assembly containing the support classes 
   **/
  private static final String supportAssembly="MxWebPartSupport";
  
  /**
   * the cab file to create
   **/
  private String cabFile;

  /**
   * temporary directory to hold files to cab.
   **/
  private String tempDir;

  /**
   * the class used for the web part.
   * this is a combination of the namespace plus support class.
   **/
  private String webPartClass=nameSpace+"."+supportClass;

  /**
   * the name .DLL  of the support assembly. 
   **/
  private String supportAssemblyDll=supportAssembly+".dll";

  /**
   * Constructor for command line use.
   **/
  public WebPartMaker(Context ctx,String[] args)throws MatrixException{
    super(ctx,args);
  }

  /**
   * Constructor without arguments.
   **/
  public WebPartMaker()throws MatrixException{
    super();
  }

  /**
   * Initilize the input.
   **/
  public void init(String[] args)throws MatrixException{
    argProc.setProgramName(classForName("com.calnera.portlet.WebPartMaker").toString());
    argProc.addString("cabFile", "Cab File Name", false);
    argProc.addString("tempDir", "Temp Directory", false);
    super.init(args);//frame work...
    cabFile=argProc.getValue("cabFile",cabFile);
    if(cabFile==null){
      cabFile=destPath+".cab";
    }
    tempDir=matrixInstall+"/tmp/webPartMakerTmpDir_"+(new Date()).getTime();
    tempDir=tempDir.replaceAll("//","/");//in case matrixInstall ends with /
    tempDir=argProc.getValue("tempDir",tempDir);
  }
  
  /**
   * Main processing method.
   **/
  public void run()throws Exception{
    //create the temp directory to hold the files.
    insureEmptyDir(tempDir,null);
    //copy the support assembly.
    copyFile(templatePath+"/"+supportAssemblyDll,tempDir+"/"+supportAssemblyDll,true);
    Iterator iter=getPortlets(menu).iterator();//get the menu list.
    //process the Manifest.xml
    Document doc=getPortletDD(templatePath+"/Manifest.xml");

    Element root=doc.getRootElement();//Manifest element.
    Iterator attribs=root.getChildren().iterator();
    attribs.next();//skip the first child
    Element listElement=(Element)attribs.next();

    while(iter.hasNext()){
      Command cmd=new Command(_context,(String)iter.next());
      addWebPart(cmd);
      //add<DwpFile FileName=name.dwp>
      Element manifest=new Element("DwpFile","http://schemas.microsoft.com/WebPart/v2/Manifest").
                                setAttribute("FileName",cmd.getName()+".dwp");
      listElement.addContent(manifest);
    }
    writeDescriptor(tempDir+"/manifest.xml",doc);
    //make the cab file.
    makeCab();
    //clean up
    removeDir(new File(tempDir),null);
  }


  /**
   * make the cab file.
   **/
  private void makeCab()throws Exception{
    log("Creating a cab file: "+cabFile);
    File f=new File(cabFile);
    String parent=f.getParent();
    if(parent!=null){
      insureDir(parent);
    }
    String[] cmd={"cabarc","N",cabFile,tempDir+"\\*"};
    Process p=Runtime.getRuntime().exec(cmd);
    StreamGobbler t1=new StreamGobbler(p.getErrorStream(),null);
    StreamGobbler t2=new StreamGobbler(p.getInputStream(),null);
    t1.start();
    t2.start();
    int ret=p.waitFor();
    if(ret!=0){
      String error=t1.toString();
      log("Exit value:"+ret+":"+error);
      throw new Exception("Error occured executing command<stderr>\n"+error);
    }
    log("\n\n[stdout]"+t2.toString());
    log("\n\n[stderr]"+t1.toString());
  }


  /**
   * Generate and add a web part descriptor file.
   * Action: Create xml file: WebPart.dwp
   *	Replacing variables.
   *	Add Preferences base on whether there is properties set.
   *
   **/
  private void addWebPart(Command command)throws Exception{
    log("Creating a WebPart descriptor file: "+command.getName());
    Document doc=getPortletDD(templatePath+"/WebPart.dwp");
    Element webpart=doc.getRootElement();//WebPart...
    //Title
    webpart.addContent(new Element("Title","http://schemas.microsoft.com/WebPart/v2").setText(command.getLabel()));
    String desc=command.getDescription();
    if(desc!=null&&desc.startsWith("Command Object for")){
      desc=desc.substring("Command Object for".length());
    }
    if(desc==null||desc.equals("")){//protect against null/empty description
      desc=command.getName();
    }
    webpart.addContent(new Element("Description","http://schemas.microsoft.com/WebPart/v2").setText(desc));
    webpart.addContent(new Element("Assembly","http://schemas.microsoft.com/WebPart/v2").setText("MxWebPartSupport"));
    webpart.addContent(new Element("TypeName","http://schemas.microsoft.com/WebPart/v2").setText(webPartClass));
    //Add Preferences
    this.addPortletPreferences(webpart,command);
    //write it
    String xmlFile=tempDir+"/"+command.getName()+".dwp";
    writeDescriptor(xmlFile,doc);
  }


  /**
   * Create a element to fit the WebPart namespace.
   **/
  protected Element addPreference(String name,String value){
    Element ret=new Element(name,nameSpace);
    ret.setText(value);
    return ret;
  }

  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   **/
  static Class classForName(String className){
    try{
      return Class.forName(className);
    }catch(ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
