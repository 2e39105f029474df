/*
 * Part of the database kernel stand-in (see KernelStore): file calls on the kernel's machine.
 * FileUploadOutputStream's upload ("startUpload" / "putNextBlock" / "endUpload.bosTransport")
 * writes a file into the context's workspace, where FileDownloadInputStream's download (Pages)
 * reads; "checkinFromServer" checks files of the kernel's machine (a name relative to the
 * workspace, or a full path) into an object, "openForView" checks out every file of the object
 * and "checkoutForView" those named, into the workspace or the folder given, answering their
 * paths: each as MQL "checkin|checkout bus ID server" (Tools) does it. A store's selectables that
 * it was not given answer the kernel's defaults (storeDefault).
 */
package kernelstub;

import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosStringReturnSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosTransportInfoSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Transformer;

class Files extends KernelStore.Part {
    /** The uploads under way, by their number (the transport info's fd). */
    final Map<String, KernelStore.Transfer> uploads = new HashMap<>();

    Files(KernelStore store) {
        super(store);
    }

    /** A store's value where it was given none: type captured, protocol file, hashed where it keeps its files in a folder. */
    static String storeDefault(KernelStore.Admin store, String select) {
        switch (select) {
            case "type": return "captured";
            case "protocol": return "file";
            case "hashed": return Reads.field(store, "path").isEmpty() ? "FALSE" : "TRUE";
            default: return null;
        }
    }

    @Override
    boolean call(KernelStore.Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        switch (op) {
            case "startUpload.bosTransport": {
                String name = in.decodeString();
                Path file = Paths.get(Reads.workspace(c), name);
                if (java.nio.file.Files.exists(file) && !in.decodeBoolean())
                    throw KernelStore.error(KernelStore.EXISTS, 2, op + ": '" + name + "' already exists in the workspace");
                KernelStore.Transfer t = new KernelStore.Transfer();
                t.file = file.toString();
                t.in = new ByteArrayOutputStream();
                int fd = ++store.next;
                uploads.put("" + fd, t);
                new bosTransportInfoSt(t.file, fd, MatrixKernel.MEMORY_BLOCK_SIZE, false, false).encode(out);
                return true;
            }
            case "putNextBlock.bosTransport":
                KernelStore.named(uploads, "upload", "" + new bosTransportInfoSt(in).fd, op).in.write(Transformer.decrypt(new bosFileTransportSt(in).fileData));
                return true;
            case "endUpload.bosTransport": {
                String fd = "" + new bosTransportInfoSt(in).fd;
                KernelStore.Transfer t = KernelStore.named(uploads, "upload", fd, op);
                java.nio.file.Files.createDirectories(Paths.get(t.file).getParent());
                java.nio.file.Files.write(Paths.get(t.file), t.in.toByteArray());
                uploads.remove(fd);
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    boolean stateful(KernelStore.Ctx c, String handle, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        KernelStore.Transfer t = store.transfers.get(handle);
        String method = op.substring(0, op.indexOf('.'));
        if (t == null || !op.endsWith(".bosBusinessObjectFile") || !List.of("checkinFromServer", "openForView", "checkoutForView").contains(method))
            return false;
        store.loggedIn(c, op);
        KernelStore.Bus b = store.bus(t.bus, op);
        List<String> paths = new ArrayList<>();
        switch (method) {
            case "checkinFromServer": {
                boolean unlock = in.decodeBoolean(), append = in.decodeBoolean();
                String format = in.decodeString(), into = in.decodeString();
                for (bosStringSt f : bosArrays.bosStringStArray(in)) {
                    mql(c, "checkin bus $1 server format $2 store $3 " + (append || !paths.isEmpty() ? "append " : "") + "$4", b.id, format, into,
                        Paths.get(Reads.workspace(c)).resolve(f.str).toString());
                    paths.add(f.str);
                }
                if (unlock)
                    b.locker = null;
                bosArrays.bosClientTaskStArray(out, KernelStore.NO_TASKS);
                return true;
            }
            case "openForView":
                for (String[] f : Tools.files(b))
                    paths.add(checkout(c, b, f[0], f[1], Reads.workspace(c)));
                break;
            default: {
                boolean lock = in.decodeBoolean();
                String format = in.decodeString();
                List<String> names = Reads.list(bosArrays.bosStringStArray(in));
                String directory = in.decodeString();
                for (String[] f : Tools.files(b))
                    if (f[0].equals(format) && (names.isEmpty() || names.contains(f[1])))
                        paths.add(checkout(c, b, format, f[1], directory.isEmpty() ? Reads.workspace(c) : directory));
                if (lock)
                    b.locker = c.user;
            }
        }
        new bosStringReturnSt(KernelStore.strings(paths), KernelStore.NO_TASKS).encode(out);
        return true;
    }

    /** A file of the object written to a folder of the kernel's machine; answers its path. */
    String checkout(KernelStore.Ctx c, KernelStore.Bus b, String format, String name, String directory) throws Exception {
        java.nio.file.Files.createDirectories(Paths.get(directory));
        mql(c, "checkout bus $1 server format $2 file $3 $4", b.id, format, name, directory);
        return Paths.get(directory, name).toString();
    }

    /** An MQL command of the store; its error becomes the kernel's error. */
    void mql(KernelStore.Ctx c, String command, String... args) throws Exception {
        bosMQLResultSt r = store.mql(c, command, args);
        if (r.status == 0)
            throw KernelStore.error(KernelStore.NOT_FOUND, 2, r.errors[0].str.trim());
    }
}
