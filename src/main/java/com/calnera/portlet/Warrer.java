package com.calnera.portlet;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.Target;
import org.apache.tools.ant.taskdefs.War;

/**
 * Ant war task set up to run outside of an Ant build
 */
final class Warrer extends War {

    private final PortletMaker owner;
    public Warrer(PortletMaker owner) {
        this.owner = owner;
        // War needs a Project and a Target to execute outside an Ant build, so they are created
        // here.
        project = new Project();
        project.init();
        taskType = "war";
        taskName = "war";
        target = new Target();
    }
}
