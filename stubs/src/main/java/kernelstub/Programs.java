/*
 * Part of the database kernel stand-in (see KernelStore): server programs (JPOs) run in this process, and the store, format and file calls behind the FCS tickets.
 */
package kernelstub;

class Programs extends KernelStore.Part {
    Programs(KernelStore store) {
        super(store);
    }
}
