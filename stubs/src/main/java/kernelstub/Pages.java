/*
 * Part of the database kernel stand-in (see KernelStore): the calls of the web pages: frame contexts, programs, wizards, sets, workspaces and type icons.
 */
package kernelstub;

class Pages extends KernelStore.Part {
    Pages(KernelStore store) {
        super(store);
    }
}
