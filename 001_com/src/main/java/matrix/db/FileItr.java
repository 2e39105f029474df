package matrix.db;

import matrix.util.ListItr;

/**
 * Iterator for a FileList object. It is used to traverse a 
 * FileList object. For example,
 * <pre>
 * public void listClientTaskFiles(ClientTask task)
 * {
 *   for (FileItr fileItr = new FileItr(task.getFiles());
 *        fileItr.next(); )
 *   {
 *     File currentFile = fileItr.obj();
 *     System.out.println("file: " + currentFile.getName());
 *   }
 * }
 * </pre>
 *
 */
public class FileItr extends ListItr
{
  /**
   * This is a source-control identifier string. Nothing in this file reads it.
   */
  static final   String RCSID = "$Id: FileItr.java.rca 1.3.14.1 Mon Aug  6 22:47:51 2007 jdoe Experimental jdoe $";
  
  /**
   * Constructs a FileItr for the FileList.
   *
   * @param <code>list</code> the list to iterate over
   */
  public FileItr (FileList list)
  {
    // Iteration order and end-of-list handling come from ListItr. This class only narrows the
    // element type.
    super(list);
  }

  /**
   * Gets current object (File)
   *
   * @return current object, null if end reached.
   */
  public File obj()
  {
    // The cast assumes the list holds only File objects, which FileList's typed addElement
    // encourages.
    return (File) value();
  }
}
