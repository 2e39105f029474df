/*
 * Part of the database kernel stand-in (see KernelStore): the calls that the web-service clients (federated vault, version control) make of the kernel.
 */
package kernelstub;

class Services extends KernelStore.Part {
    Services(KernelStore store) {
        super(store);
    }
}
