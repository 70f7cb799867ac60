package app.ui;

class BaseData$AnimationDraw$Finish
implements Runnable {
    final BaseData$AnimationDraw parent;

    BaseData$AnimationDraw$Finish(BaseData$AnimationDraw parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.owner.notifyAnimationEnd(Sentinel.INSTANCE);
        if (this.parent.callback != null) {
            this.parent.owner.removeAnimationCallback(this.parent.callback);
        }
    }
}
