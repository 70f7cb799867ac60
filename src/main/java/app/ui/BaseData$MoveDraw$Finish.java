package app.ui;

class BaseData$MoveDraw$Finish
implements Runnable {
    final BaseData$MoveDraw parent;

    BaseData$MoveDraw$Finish(BaseData$MoveDraw parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.owner.notifyMoveEnd(Sentinel.INSTANCE);
        if (this.parent.callback != null) {
            this.parent.owner.getListeners().removeListener(BaseData.MOVE_KEY, this.parent.callback);
        }
    }
}
