/*
 * Sentinel subtype that carries a BaseData control as its event payload.
 */
package app.ui;

public class FrameHolder
extends Sentinel {
    private BaseData control;

    public void setControl(BaseData control) {
        this.control = control;
    }

    public BaseData getControl() {
        return this.control;
    }
}
