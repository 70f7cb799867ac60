package app.ui;

import platform.Scheduler;

class BaseData$AnimationDraw
extends DrawCallback {
    final AnimationState state;
    final int targetIndex;
    final BaseData owner;
    final ActionCallback callback;

    BaseData$AnimationDraw(BaseData owner, AnimationState state, int targetIndex, ActionCallback callback) {
        this.owner = owner;
        this.state = state;
        this.targetIndex = targetIndex;
        this.callback = callback;
    }

    @Override
    public void onDraw(Object source, DrawContext drawContext) {
        // At the target draw the state callback is removed and the finish step is posted to the
        // scheduler rather than run here.
        if (this.state.index == this.targetIndex) {
            this.owner.removeDrawCallback(this.state.callback);
            this.state.dispose();
            this.owner.animationCallbacks.remove(this.callback);
            Scheduler.getInstance().post(new BaseData$AnimationDraw$Finish(this));
        }
        // Still increments after dispose resets index to 0, so it reads 1 afterwards.
        this.state.index++;
    }
}
