/*
 * Splits a command string into space-separated tokens, with double quotes grouping words;
 * nextToken and whatsLeft share the _next read position.
 */
package matrix.util;

/**
 * Class Matrix commands tokenizer.
 *
 */

public class CommandTokenizer
{
private String _command;
private int _next;

/**
 *
 * @param command String
 */

public CommandTokenizer(String command) {
    _command = command;
}

/**
 *
 * @return String
 */

public String nextToken() {
StringBuffer result = new StringBuffer();
try {
   boolean quoted = false;
   boolean started = false;
   for (;;) {
    char c = nextChar();
    // Spaces before a token are skipped, while spaces inside quotes are appended; for a "b c" d
    // the tokens are a, b c, d.
    if (c == ' ' && !quoted) {
      if (started) break;
      } else if (c == '"') {
        if (quoted) break;
        quoted = true;
        } else {
          started = true;
          result.append(c);
          }
    }
   } catch (MatrixException exception) {
     /* End of command ends the token */
     }
// An empty quoted pair or the end of input yields null.
return result.length() > 0 ? result.toString() : null;
}

private char nextChar() throws MatrixException {
if ((_command == null) || (_next >= _command.length())) {
   throw new MatrixException();
   }
return _command.charAt(_next++);
}

/**
 *
 * @return String
 */

public String whatsLeft() {
return (_command == null || _next >= _command.length()) ? null : _command.substring(_next);
}

}
