/*
 * Part of the database kernel stand-in (see KernelStore): the calls of the other server programs: FCS store tools, crawler, audit, analyzers, event monitors.
 */
package kernelstub;

class Tools extends KernelStore.Part {
    Tools(KernelStore store) {
        super(store);
    }
}
