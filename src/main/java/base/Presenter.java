package base;

/**
 * Presents an entry's content; an entry without one returns null from createPresenter.
 */
public interface Presenter {
}
