/*
 * Part of the database kernel stand-in (see KernelStore): the API's reads: selects, where clauses, admin lists and traces.
 */
package kernelstub;

class Reads extends KernelStore.Part {
    Reads(KernelStore store) {
        super(store);
    }
}
