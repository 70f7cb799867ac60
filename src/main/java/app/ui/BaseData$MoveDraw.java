package app.ui;

import motion.MotionPath;
import platform.Scheduler;

class BaseData$MoveDraw
extends DrawCallback {
    final MotionPath path;
    final ActionCallback callback;
    final BaseData owner;

    BaseData$MoveDraw(BaseData owner, MotionPath path, ActionCallback callback) {
        this.owner = owner;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onDraw(Object source, DrawContext drawContext) {
        short[] xOffsets = this.path.getXOffsets();
        short[] yOffsets = this.path.getYOffsets();
        // The step advances before the bounds check; the move ends once moveStep reaches the
        // offsets length.
        ++this.owner.moveStep;
        // Only the xOffsets length is checked, so yOffsets must be at least as long.
        if (this.owner.moveStep >= xOffsets.length) {
            this.owner.removeDrawCallback(this.owner.moveCallback);
            this.owner.moveCallback = null;
            Scheduler.getInstance().post(new BaseData$MoveDraw$Finish(this));
            return;
        }
        // Offsets are relative to left/top and scaled: left 10, offset 4, scale 1.5 gives 16.
        int x = (int)(this.owner.getLeft() + xOffsets[this.owner.moveStep] * this.owner.moveScaleX);
        int y = (int)(this.owner.getTop() + yOffsets[this.owner.moveStep] * this.owner.moveScaleY);
        this.owner.setOffsetX(x);
        this.owner.setOffsetY(y);
    }
}
