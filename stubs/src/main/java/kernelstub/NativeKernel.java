/*
 * Stand-in for the database kernel run in this process: the Java side of the native library
 * stubs/src/main/c/eMatrix.jni.c, whose functions hand each native method of
 * com.calnera.jni.MatrixKernel to the static method of the same name here. The dispatch calls go on
 * to the kernel stand-in (KernelStandIn) over RMI, so that this path and the RMI path share one
 * store; its host ("localhost:1099") comes from the system property matrix.kernel.host or the
 * environment variable MATRIX_KERNEL_HOST. The calls with no database behind them do the plain thing.
 * Streamed MQL (executeStreamCmd, executeStreamCmdWithFormat, as MQLResultStream sends it): the
 * kernel stand-in answers the command as the plain one of its form, and each line of it goes to the
 * handler program MQLResultStreamHandler run here, on the caller's thread (where MQLResultStream
 * keeps its processor), with the caller's inputs and the line, until it answers other than 0; the
 * answer itself holds the command's errors.
 */
package kernelstub;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.rmi.Naming;
import java.util.Arrays;

import matrix.db.Context;
import matrix.db.JPOSupport;

public class NativeKernel {
    static MatrixKernelRemote kernel;
    /** The answer of this thread's last call, which getResult hands out piece by piece. */
    static final ThreadLocal<ByteBuffer> result = new ThreadLocal<>();

    public static void initialize() {
    }

    public static void dbStartup() {
    }

    public static void dbShutdown() {
    }

    public static void gdbInit(boolean makeworkerjvm) {
    }

    public static boolean isMqlVerbose() {
        return false;
    }

    public static String computedClassPath() {
        return System.getProperty("java.class.path");
    }

    /** The kernel's cipher is not known here: the bytes stay as they are. */
    public static void crypt(byte[] data, int num) {
    }

    public static int statelessDispatch(MatrixSession session, String sessionId, String op, byte[] data) throws Exception {
        if (op.startsWith("executeStreamCmd"))
            return stream(session, sessionId, op, data);
        return answer(kernel().doStatelessDispatch(copy(session), sessionId, op, data, true));
    }

    public static int statefulDispatch(MatrixSession session, String op, byte[] data) throws Exception {
        return answer(kernel().doStatefulDispatch(copy(session), op, data, true));
    }

    /** Streamed MQL (see above): the inputs lead; the rest is what the plain command of that form takes. */
    static int stream(MatrixSession session, String sessionId, String op, byte[] data) throws Exception {
        MatrixSerializable in = new MatrixSerializable(), head = new MatrixSerializable();
        in.reset(data);
        String[] inputs = bosArrays.bosStringArray(in);
        bosArrays.bosStringArray(head, inputs);
        in.reset(kernel().doStatelessDispatch(copy(session), sessionId, op.replace("Stream", ""),
            Arrays.copyOfRange(data, head.scan().length, data.length), true));
        bosMQLResultSt result = new bosMQLResultSt(in);
        Context context = new Context(session);
        Object handler = JPOSupport.newInstance(Indexing.STREAM_HANDLER, context, new String[0], 0, true, false);
        Indexing.stream(inputs, result, chunk -> JPOSupport.invokeObject(handler, "processChunk", context, chunk, false));
        MatrixSerializable out = new MatrixSerializable();
        result.encode(out);
        return answer(out.scan());
    }

    public static int allocContext(String sessionId) throws Exception {
        return answer(kernel().doAllocContext(sessionId));
    }

    /** The kernel stand-in keeps nothing for a context handle: there is nothing to free. */
    public static void freeContext(byte[] context) {
    }

    public static int getResult(byte[] ret, int length) {
        ByteBuffer b = result.get();
        int n = b == null ? 0 : Math.min(length, b.remaining());
        if (n > 0)
            b.get(ret, 0, n);
        return n;
    }

    static int answer(byte[] data) {
        result.set(ByteBuffer.wrap(data));
        return data.length;
    }

    /** The session as the RMI path sends it: its settings, without the kernel interface it holds. */
    static MatrixSession copy(MatrixSession s) {
        return s == null ? null : new MatrixSession(s);
    }

    static synchronized MatrixKernelRemote kernel() throws Exception {
        if (kernel == null) {
            String host = System.getProperty("matrix.kernel.host", System.getenv("MATRIX_KERNEL_HOST"));
            if (host == null)
                throw new Exception("the kernel stand-in's host is not set (system property matrix.kernel.host or environment variable MATRIX_KERNEL_HOST)");
            Object server = Naming.lookup("//" + host + "/eMatrixServer");
            // the server interface is package-private in com.calnera.jdl
            Method getKernel = Class.forName("com.calnera.jdl.eMatrixServer").getMethod("getKernel");
            getKernel.setAccessible(true);
            kernel = (MatrixKernelRemote) getKernel.invoke(server);
        }
        return kernel;
    }
}
