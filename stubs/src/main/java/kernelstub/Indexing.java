/*
 * Part of the database kernel stand-in (see KernelStore): the calls of the search indexer, the portlet makers, the schema tools and the monitor client.
 */
package kernelstub;

class Indexing extends KernelStore.Part {
    Indexing(KernelStore store) {
        super(store);
    }
}
