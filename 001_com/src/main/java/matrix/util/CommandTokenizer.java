/*
 * Splits a command string into tokens, one per nextToken call, with spaces as separators and
 * double-quoted text kept as one token. A read position shared by nextToken, nextChar and
 * whatsLeft only moves forward, and the end of input shows up as a MatrixException that nextToken
 * catches.
 */
package matrix.util;

/*
 * USAGE:
 * CommandTokenizer commandTokenizer = new CommandTokenizer(command);
 * while ((token = (commandTokenizer.nextToken())) != null) {
 * 
 * }
 * 
 */
public class CommandTokenizer {
    private String _command;

    private int _next;

    public CommandTokenizer(String command) {
        _command =command;
    }

    public String nextToken() {
        StringBuffer sb = new StringBuffer();
        try {
            boolean quoteOn = false;
            boolean startToken = false;
            char c;
            while (true) {
                c = nextChar();
                // Spaces before a token are skipped, and the space that ends a token is consumed.
                // For add "my file" x, the calls return add, then my file, then x, then null.
                if (c == ' ' && !quoteOn) {
                    if (startToken) {
                        break;
                    }
                } else if (c == '"') {
                    if (quoteOn) {
                        break;
                    }
                    quoteOn = true;
                } else {
                    startToken = true;
                    sb.append(c);
                }
            }
        } catch (MatrixException e) {
            // end of command reached
        }
        // An empty quoted pair also returns null, the same as end of input.
        return (sb.length() > 0) ? sb.toString() : null;
    }

    private char nextChar() throws MatrixException {
        if (_command == null || _next >= _command.length()) {
            throw new MatrixException();
        }
        return _command.charAt(_next++);
    }

    public String whatsLeft() {
        return (_command != null && _next < _command.length()) ? _command
                .substring(_next) : null;
    }
}
