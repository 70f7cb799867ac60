/*
 * Carries the data for one click, the clicked BaseData control and a DataBlock list item, both
 * null until set; ClickCallback receives it as its payload.
 */
package app.ui;

import platform.DataBlock;

public class ClickInfo {
    private DataBlock listItem;
    private BaseData clickedControl;

    public void setClickedControl(BaseData clickedControl) {
        this.clickedControl = clickedControl;
    }

    public void setListItem(DataBlock listItem) {
        this.listItem = listItem;
    }

    public BaseData getClickedControl() {
        return this.clickedControl;
    }

    public DataBlock getListItem() {
        return this.listItem;
    }
}
