/*
 * Check-in stream filter that wraps the underlying output in a byte counter and prints the count
 * when the stream closes. Check-out streams pass through unchanged. `init` only stores the
 * location info and parameter element it is given.
 */
package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.fcs.FCSStreamFilter;
import com.calnera.fcs.fcs.FcsContext;
import com.calnera.fcs.fcs.Location;
import com.calnera.fcs.fcs.LocationInfo;
import org.jdom.Element;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TestFilter implements FCSStreamFilter{

    private Element _params;
    private LocationInfo _info;
    
    static class MyFilteredOutputStream extends FilterOutputStream{
        private int _bytesWritten;

        public MyFilteredOutputStream(OutputStream out){
            super(out);
        }

        /**
         * `FilterOutputStream.write(byte[])` also routes through here, so those bytes are counted;
         * single bytes written directly through `write(int)` are not.
         */
        public void write(byte[] b, int off, int len) throws IOException{
            super.write(b,off,len);
            _bytesWritten += len;
        }

        public void close() throws IOException {
            super.close();
            // Printed after the underlying stream has been closed.
            System.out.println("Number of bytes written by the filter: " + _bytesWritten);
        }
    }


    public OutputStream getCheckinStream(FcsContext context, Location l, OutputStream underlyingStream) throws FcsException{
        return new MyFilteredOutputStream(underlyingStream);
    }
    public InputStream getCheckoutStream(FcsContext context, Location l,InputStream underlyingStream ) throws Exception{
        return underlyingStream;
    }

    public void init(LocationInfo info, Element params) {
        _info = info;
        _params = params;
    }
}
