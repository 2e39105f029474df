package matrix.db;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

import matrix.util.MatrixException;
import matrix.util.StringResource;

/**
  class to filetransfer using new  newFileInputOutputStream classes
 */
public class Transport implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
    Context
    */
    protected Context _context = null;
  /**
   * Constructs a new Transport object.
   * 
   * @param context The context.
   */
    public Transport(Context context) {
       _context = context;
    }
  /**
   * Uploads a file.
   * 
   * @param fileNameAndPath The file name and path.
   * @param relativeFileNameAndPath The file name relative to the client machine.
   * @param deleteSource True to delete the source file.
   * @param overWriteDestination True to overwrite the destination file.
   * @exception MatrixException If the operation fails.
   */
    public void upload(String fileNameAndPath,String relativeFileNameAndPath, boolean deleteSource,boolean overWriteDestination)
       throws MatrixException {
      //This code has been added to accomodate different 
      //directory separators in other OS.
      fileNameAndPath = StringResource.adjustFileSeparator(fileNameAndPath);
       try {
      java.io.File fileIn = new java.io.File(fileNameAndPath);
      FileInputStream in = new FileInputStream(fileIn);
      FileUploadOutputStream out = new FileUploadOutputStream(_context, relativeFileNameAndPath, overWriteDestination);
      // doFileIO closes both streams only after a complete copy; if the copy fails, the streams
      // are left open.
      doFileIO(in,out,out.getBlockSize());
      // The source file is deleted only after the copy has succeeded; the result of delete() is
      // ignored.
      if (deleteSource) {
        java.io.File sourceFile = new java.io.File(fileNameAndPath);
        sourceFile.delete();
      }

    }
    catch (Exception ex) {
      // Client tasks are posted on upload failure only; download failures do not do this.
      _context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
       
    }
  /**
   * Downloads a file to the client.
   * 
   * @param relativeFileNameAndPath The file name relative to the client machine .
   * @param fileNameAndPath The file name and path on the client machine.
   * @param deleteSource True to delete the source file.
   * @param overWriteDestination True to overwrite the destination file.
   * @exception MatrixException If the operation fails.
   */
    public void download(String relativeFileNameAndPath,String fileNameAndPath,boolean deleteSource,boolean overWriteDestination)
    throws MatrixException {
        try {
        //This code has been added to accomodate different 
        //directory separators in other OS.
        String tempString = fileNameAndPath;
        
        fileNameAndPath = StringResource.adjustFileSeparator(tempString);

      java.io.File fileOut = new java.io.File(fileNameAndPath);
      
      // An existing file with overwrite off returns quietly, without an error and without
      // contacting the server.
      if( fileOut.exists() && !overWriteDestination ){
         return;
      }
      else {
        // make the parent directories of the target file
        String temp = fileOut.getParent();
        if(temp != null){
               java.io.File tmpFile = new java.io.File(temp);
               // Creates any missing parent directories before the file is opened; a false result
               // from mkdirs is ignored.
               tmpFile.mkdirs();
            }
         }

        // open streams
        FileOutputStream out = new FileOutputStream(fileOut);
        FileDownloadInputStream in = new FileDownloadInputStream(_context, relativeFileNameAndPath, deleteSource);

            doFileIO (in, out, in.getBlockSize());
        } catch (Exception e) {
             throw new MatrixException(e.toString());
        }
    }
    /*
    This internal function is common used for both the upload and download methods
    */
    private void doFileIO(InputStream  in, OutputStream out,int buffSize)
      throws IOException {
         byte[] buf = new byte[buffSize];
         int count;

         // read returns -1 at end of stream; a count of 0 writes nothing and the loop goes on.
         while ((count = in.read(buf, 0, buffSize)) >= 0) {
            out.write(buf, 0, count);
         }
         in.close();
         out.flush();
         out.close();        
   }
  /**
   * Downloads a file into the given stream.
   */
    public void download(String relativeFileNameAndPath, boolean deleteSource, java.io.OutputStream out)
      throws MatrixException{

      try {
         FileDownloadInputStream in = new FileDownloadInputStream(_context, relativeFileNameAndPath, deleteSource);
          // The caller's stream is flushed and closed here when the transfer finishes.
          doFileIO (in, out, in.getBlockSize());
         } catch (Exception e) {
            throw new MatrixException(e.toString());
         }
      }
   
}
