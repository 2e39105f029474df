package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The visuals that a context holds, kept up to date by the kernel's change events.
 */
public class VisualsTest {

    @Test
    public void changedItemReplacesTheOneOfItsName() {
        Visuals visuals = new Visuals();
        visuals.getTips().add(new Tip("Weight"));
        Visuals changed = new Visuals();
        Tip active = new Tip("Weight");
        active.setActive(true);
        changed.getTips().add(active);

        visuals.applyChanges(new VisualsChangedEvent(this, new Visuals(), changed, new Visuals()));

        assertEquals(1, visuals.getTips().size());
        assertTrue(visuals.getTips().find("Weight").isActive());
    }
}
