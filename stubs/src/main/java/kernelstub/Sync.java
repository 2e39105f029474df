/*
 * Part of the database kernel stand-in (see KernelStore): the calls that the synchronization server makes of the kernel.
 */
package kernelstub;

class Sync extends KernelStore.Part {
    Sync(KernelStore store) {
        super(store);
    }
}
